/*
 * Runs a libGDX piano screen that teaches one fixed tune. show builds a stretched 1024x576 stage,
 * and createSubject parses the dash-separated note string into xiaomaoleList. createSubject also
 * lays out the shared key, number and decoration actors taken from PianoStage, and wires twelve
 * key listeners plus a drag listener on their group. Each press goes from its listener to playStar
 * for a star burst, to a sound from soundlist, and to clickSongHandle, which checks the key
 * against the note at songindex. The hint is the single zlist number lifted to the front:
 * beginSong sets it and clickSongHandle moves it. show must run before render or createSubject,
 * since it creates batch and stage, and hide disposes both.
 */
package cn.belvinex.kids.study.music.piano;

import cn.belvinex.kids.study.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Holds the stage and the song progress; every actor, sound and the star pool come from the
 * PianoStage passed in, and nothing here disposes them.
 */
public class Screen0 implements Screen {
	PianoStage game;
	int k=1;
	public SpriteBatch batch;
	Stage stage;
	int isShake=0;
	float offsetX=0;
	float offsetY=0;
	Music music2;
	Label label,label2,lName;
	int successCount=0,guan=0;
	int count;
	/**
	 * Left x of key 0 in group coordinates; key, number and star positions are all offsets from
	 * it, with each key 77 units wide.
	 */
	float whitefirstx=0f;
	/**
	 * Star bursts for a key start this far right of the key's left edge, at height playwhitey.
	 */
	float playwhitefirstx=30;
	float playwhitey=120;
	Group group=new Group();
	/**
	 * Each value is a note from 1 to 8; note n is played on key n+1 and hinted by zlist entry n-1,
	 * so zlist needs at least eight entries.
	 */
	String xiaomaole="1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";
	String[] xiaomaoleArray;
	ArrayList<Integer> xiaomaoleList=new ArrayList<Integer>();
	/**
	 * Index of the next expected note; show does not reset it, so progress carries over when the
	 * screen is shown again.
	 */
	int songindex=0;
	public Screen0(PianoStage _game) {
		this.game=_game;

	}

	@Override
	public void render(float delta) {
		// Set every frame because show replaces the stage, so touches always reach the current
		// one.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advances all actions, including the star flights, which free their stars back to the
		// pool when they finish.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// With stretch scaling the 1024x576 world fills the window, so the hard-coded key
		// coordinates stay valid at any size.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount=0;
		batch = new SpriteBatch();
		// Fixed world size that all positions below are written against.
		ScalingViewport vp = new ScalingViewport(Scaling.stretch, 1024,
				576, new OrthographicCamera());
		stage = new Stage(vp);


		// label starts empty; label2 shows fixed text at the upper right.
		label=new Label("",game.labelStyle);
		label2=new Label("小毛驴",game.labelStyle);
		label.setPosition(700,540);
		label2.setPosition(760,410);
		
		createSubject();
	}
	public void createSubject()
	{
		// Drops every actor from the stage so a repeated call does not add them twice.
		stage.clear();
		xiaomaoleArray=xiaomaole.split("-");
		xiaomaoleList.clear();
		System.out.println("xiaomaolelist.size=>"+xiaomaoleArray.length);
		for (int i = 0; i <xiaomaoleArray.length ; i++) {
			System.out.print(xiaomaoleArray[i]+" ");
			// Integer.valueOf throws NumberFormatException on any piece that is not a number, such
			// as the empty piece that "--" would produce.
			xiaomaoleList.add(Integer.valueOf(xiaomaoleArray[i]));
		}
		// group is a field reused across calls and is not cleared, so its old children stay;
		// re-adding an actor moves it to the end of the draw order.
		stage.addActor(group);
		group.addActor(game.bg);
		group.addActor(game.blackbg);
		stage.addActor(label);

		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);

		stage.addActor(label2);


		group.setPosition(0, 0);
		for (int i = 0; i < game.clist.size(); i++) {//第一排数字
			group.addActor(game.clist.get(i));
			// Example with whitefirstx 0: number 0 sits at x 157 and number 2 at x 311, above keys
			// 2 and 4.
			game.clist.get(i).setPosition(whitefirstx+3+154+i*77,400);
		}
		for (int i = 0; i < game.zlist.size(); i++) {//第2排数字
			group.addActor(game.zlist.get(i));
			game.zlist.get(i).setPosition(whitefirstx+154+i*77,170);
			// toBack draws every hint number first, beneath the background, until beginSong or
			// clickSongHandle brings one forward.
			game.zlist.get(i).toBack();
		}

		
		// Each piece sits 32 units left of a key boundary; boundaries 154, 385 and 693 get none.
		game.while3List.get(0).setPosition(-32,99);
		game.while3List.get(1).setPosition(whitefirstx-32+77,99);
		game.while3List.get(2).setPosition(whitefirstx-32+231,99);
		game.while3List.get(3).setPosition(whitefirstx-32+308,99);
		game.while3List.get(4).setPosition(whitefirstx-32+462,99);
		game.while3List.get(5).setPosition(whitefirstx-32+539,99);
		game.while3List.get(6).setPosition(whitefirstx-32+616,99);
		game.while3List.get(7).setPosition(whitefirstx-32+770,99);
		game.while3List.get(8).setPosition(whitefirstx-32+847,99);

		for (int i = 0; i < game.whileactorlist.size(); i++) {//白侧琴键

			group.addActor(game.whileactorlist.get(i));
			game.whileactorlist.get(i).setPosition(whitefirstx+i*77, 0);
			// In scene2d clear() removes an actor's actions and listeners, so listeners from an
			// earlier call do not pile up and the one added below becomes the first.
			game.whileactorlist.get(i).clear();
		}
		for (int i = 0; i < game.while3List.size(); i++) {//白侧琴键

			group.addActor(game.while3List.get(i));
			game.while3List.get(i).clear();
		}

		// The twelve key listeners differ only in keyIndex. Sound, song index and key index all
		// equal keyIndex, and the star x is the key start plus keyIndex*77.
		game.whileactorlist.get(0).addListener(new ClickListener(){
			int keyIndex=0;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+0, playwhitey);
				game.soundlist.get(0).play();
				clickSongHandle(0);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				System.out.println("dddd"+keyIndex);
				game.whileactorlist.get(keyIndex).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		game.whileactorlist.get(1).addListener(new ClickListener(){
			int keyIndex=1;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+77, playwhitey);
				game.soundlist.get(1).play();
				clickSongHandle(1);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				System.out.println("dddd"+keyIndex);
				game.whileactorlist.get(keyIndex).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(2).addListener(new ClickListener(){
			int keyIndex=2;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+154, playwhitey);
				game.soundlist.get(2).play();
				clickSongHandle(2);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				System.out.println("dddd"+keyIndex);
				game.whileactorlist.get(keyIndex).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(3).addListener(new ClickListener(){
					int keyIndex=3;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+231, playwhitey);
				game.soundlist.get(3).play();
				clickSongHandle(3);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				System.out.println("dddd"+keyIndex);
				game.whileactorlist.get(keyIndex).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(4).addListener(new ClickListener(){
			int keyIndex=4;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+308, playwhitey);
				game.soundlist.get(4).play();
				clickSongHandle(4);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				System.out.println("dddd"+keyIndex);
				game.whileactorlist.get(keyIndex).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(5).addListener(new ClickListener(){
			int keyIndex=5;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+385, playwhitey);
				game.soundlist.get(5).play();
				clickSongHandle(5);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				System.out.println("dddd"+keyIndex);
				game.whileactorlist.get(keyIndex).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(6).addListener(new ClickListener(){
			int keyIndex=6;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+462, playwhitey);
				game.soundlist.get(6).play();
				clickSongHandle(6);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				game.whileactorlist.get(keyIndex).setDefault();
				System.out.println("dddd"+keyIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(7).addListener(new ClickListener(){
					int keyIndex=7;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+539, playwhitey);
				game.soundlist.get(7).play();
				clickSongHandle(7);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				game.whileactorlist.get(keyIndex).setDefault();
				System.out.println("dddd"+keyIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(8).addListener(new ClickListener(){
					int keyIndex=8;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+616, playwhitey);
				game.soundlist.get(8).play();
				clickSongHandle(8);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				game.whileactorlist.get(keyIndex).setDefault();
				System.out.println("dddd"+keyIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(9).addListener(new ClickListener(){
					int keyIndex=9;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+693, playwhitey);
				game.soundlist.get(9).play();
				clickSongHandle(9);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				game.whileactorlist.get(keyIndex).setDefault();
				System.out.println("dddd"+keyIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(10).addListener(new ClickListener(){
					int keyIndex=10;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+770, playwhitey);
				game.soundlist.get(10).play();
				clickSongHandle(10);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				game.whileactorlist.get(keyIndex).setDefault();
				System.out.println("dddd"+keyIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		game.whileactorlist.get(11).addListener(new ClickListener(){
					int keyIndex=11;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
									 int pointer, int button) {
				System.out.println("sssss"+keyIndex);
				game.whileactorlist.get(keyIndex).setPress();
				playStar(playwhitefirstx+whitefirstx+847, playwhitey);
				game.soundlist.get(11).play();
				clickSongHandle(11);
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				game.whileactorlist.get(keyIndex).setDefault();
				System.out.println("dddd"+keyIndex);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Drag handling lives on the parent group so a finger sliding across keys can press each
		// key it enters.
		group.clearListeners();
		group.addListener(new ClickListener(){
			@Override
			public void touchDragged(InputEvent event, float x, float y,
									 int pointer) {
				System.out.println("group");
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					// Example with whitefirstx 0: x 200 lies in key 2 (154 to 231) and is 46 from
					// its edge, so key 2 is pressed; x 160 is only 6 from that edge, so no key is
					// pressed.
					if(x>whitefirstx+i*77&&x<whitefirstx+(i+1)*77){
						// ignore drags close to the key's left edge
						if(Math.abs(x-whitefirstx-i*77)<10)continue;
						// Without this return every drag event on the same key would replay its
						// sound and its star burst.
						if(game.whileactorlist.get(i).ispress)return;
						((ClickListener)game.whileactorlist.get(i).getListeners().first()).touchDown(event,x,y,pointer,pointer);
						// Releases every other key so only the one under the finger looks pressed;
						// the bound 11 needs at least twelve keys in whileactorlist.
						for (int j = i+1; j <=11; j++) {

							((ClickListener)game.whileactorlist.get(j).getListeners().first()).touchUp(event,x,y,pointer,pointer);
						}
						for (int j = i-1; j >=0; j--) {

							((ClickListener)game.whileactorlist.get(j).getListeners().first()).touchUp(event,x,y,pointer,pointer);
						}
						break;

					}
				}

			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
								int pointer, int button) {
				// Lifting the finger after a drag releases the key under it, which touchDragged
				// had pressed by calling its listener directly.
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					if(x>whitefirstx+i*77&&x<whitefirstx+(i+1)*77){

						((ClickListener)game.whileactorlist.get(i).getListeners().first()).touchUp(event,x,y,pointer,pointer);
						break;

					}
				}
				super.touchUp(event, x, y, pointer, button);
			}
			
		});
		beginSong();
		
	}
	private void beginSong()
	{
		// Brings songindex back into range when it is past the end of the list.
		if(songindex>xiaomaoleList.size())songindex=0;
		for (int i = 0; i < game.zlist.size(); i++) {
			game.zlist.get(i).toBack();
		}
		// Brings only the hint number for the current note to the front. Example: note 3 lifts
		// zlist entry 2, drawn at x 308 above key 4.
		game.zlist.get(xiaomaoleList.get(songindex).intValue()-1).toFront();
	}
	private void clickSongHandle(int index){
		// Note n is hit by key n+1. Example: a note of 5 needs the key 6 listener; any other key
		// plays its sound but does not advance.
		if(index==xiaomaoleList.get(songindex).intValue()+1)
		{
			game.zlist.get(xiaomaoleList.get(songindex).intValue()-1).toBack();
			songindex++;
			System.out.println("songindex"+songindex+" size="+xiaomaoleList.size());
			// When the last note is matched, the success sound plays, stars burst over every
			// number, and the song starts over from its first note.
			if(songindex>=xiaomaoleList.size())//score
			{
				game.wrList.get(2).play();
				for (int i = 0; i < game.zlist.size(); i++) {

					// 35 is added to the number's x, so each burst starts at a point inside that
					// number.
					playStar(whitefirstx+35+154+i*77, 432);
				}
				
				songindex=0;
			}
			// Runs after the possible reset, so after a finished song the hint shows the first
			// note again.
			game.zlist.get(xiaomaoleList.get(songindex).intValue()-1).toFront();
		
		}
	}
	private void  playStar(float x,float y)
	{


		// A local that shadows the count field; each burst takes 40 stars from the pool.
		int count=40;
		for( int i=0;i<count;i++)
		{
			Image star=game.poolxingxing.obtain();
			star.setScale(1f);
			// Subtracting the origin puts the star's origin, not its corner, on (x, y).
			star.setPosition(x-star.getOriginX(), y-star.getOriginY());
			float realMoveTime=MyUtil.RandomFloat(0.5f, 1);
			float realOutX=MyUtil.RandomInt(-200, 200);
			MoveByAction mba=Actions.moveBy(realOutX, MyUtil.RandomInt(-200, 200), realMoveTime);
			ScaleToAction sta=Actions.scaleTo(0, 0,realMoveTime);
			// Rotation in degrees equals the sideways move, so a star sent 150 units right also
			// turns 150 degrees.
			RotateByAction rta=Actions.rotateBy(realOutX,realMoveTime);
			// Runs after the move, scale and spin finish: removes the star and returns it to the
			// pool, so obtain can reuse it.
			RunnableAction ra=Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rta,mba,sta),ra));
			stage.addActor(star);
		}

    }
	@Override
	public void hide() {
		// show creates both again, so each hide and show pair stays balanced.
		batch.dispose();
		stage.dispose();
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * Nothing to release here; the shared actors and sounds come from PianoStage, and batch and
	 * stage are freed in hide.
	 */
	@Override
	public void dispose() {

	}

}
