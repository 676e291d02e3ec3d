/*
 * Runs a follow-the-melody piano exercise. show() builds a fresh SpriteBatch and a 1024x576
 * stretched stage. createSubject() lays out the key, hint and decoration actors owned by the
 * PianoStage instance, wires a touch listener to each of the twelve white keys and a drag listener
 * on their group, and then calls beginSong(). Each key press lights the key, bursts stars through
 * playStar, plays that key's sound and passes the key index to clickSongHandle, which advances
 * songindex when the press matches the expected note. The expected note is marked by z-order
 * alone: every hint actor is pushed behind the background, and only the hint for the current note
 * is brought to the front.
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

public class Screen3 implements Screen {
	public SpriteBatch batch;
	
	PianoStage game;
	int step=1;
	int isShake=0;
	int count;
	float offsetX=0;
	float offsetY=0;
	
	int successCount=0; 
	int guan=0;
	/**
	 * Left edge of white key 0 in group coordinates; key placement and every hit test count 77
	 * units per key from here.
	 */
	float whitefirstx=0;
	/**
	 * X offset added to a key's left edge when placing its star burst, with playwhitey as the
	 * burst height.
	 */
	float playwhitefirstx=30;
	float playwhitey=120;
	Stage stage;
	Label lName;
	Label label;
	Label label2;
	
	/**
	 * Holds background, keys and hints together so toBack/toFront reorder them within one layer,
	 * and so drag coordinates arrive in one space.
	 */
	Group group=new Group();
	//一分钱
	String yifengqian="5-8-6-8-5-3-5-2-3-5-3-5-6-8-5-6-5-3-5-1-3-2-3-2-1-2-3-6-5-3-5-6-5-8-6-5-3-5-2-5-2-3-2" ;
	
	/**
	 * Filled by splitting on "-" in createSubject; each token becomes one entry of yifengqianList.
	 */
	String[] yifengqianArray;
	
	/**
	 * Note numbers in play order; a value n expects key index n+1 and lights hint zlist.get(n-1).
	 * Cleared before refilling so repeated createSubject calls do not append duplicates.
	 */
	ArrayList<Integer> yifengqianList= new ArrayList<Integer>(); 
	Music music2;
	/**
	 * Position of the next expected note; show() does not reset it, so progress survives leaving
	 * and re-entering the screen.
	 */
	int songindex=0;
	
	public Screen3(PianoStage game)
	{
		this.game=game;
	}


	@Override
	public void render(float delta) {
		// Set every frame, so this stage receives input again even if another screen switched the
		// processor.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advances running actions, such as the star bursts, by the frame time before drawing.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();

		batch.end();

	}
	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera, so the 1024x576 virtual area stays mapped onto the
		// whole window.
		stage.getViewport().update(width, height, true);
	}

	

	@Override
	public void show() {
		System.out.println("show");
		successCount=0;		
	
		// The old batch and stage are disposed before being replaced, which releases their GL
		// resources when the screen is shown again.
		if (batch!=null) {
			batch.dispose();
		}
		batch=new SpriteBatch();


		// Scaling.stretch fills the window without bars, so every fixed position below is in
		// 1024x576 virtual units.
		ScalingViewport viewport=new ScalingViewport(Scaling.stretch,1024,576, new OrthographicCamera());
		if (stage!=null) {
			stage.dispose();
		}
		stage=new Stage(viewport);
		label=new Label("",game.labelStyle);
		
		label2=new Label("一分钱",game.labelStyle);
	
		label.setPosition(700, 540);
		label2.setPosition(760, 410);
	

		createSubject();
	}


	public void createSubject()
	{
		// Removes actors left on the stage before the shared actors are re-added.
		stage.clear();
	//	赋值yifengqianlist
		yifengqianArray=yifengqian.split("-");
		System.out.println("yifengqianArray.size=>"+yifengqianArray.length);
		yifengqianList.clear();
		// Integer.valueOf throws NumberFormatException on any non-integer token, so the melody
		// string must hold only numbers separated by single dashes.
		for (int i = 0; i < yifengqianArray.length; i++) {
			System.out.print(yifengqianArray[i]+" ");
			yifengqianList.add(Integer.valueOf(yifengqianArray[i]));
		}
		
		// The stage draws actors in insertion order, so the keyboard group sits below the label
		// and the icons added after it.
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
		
		for (int i = 0; i <game.clist.size() ; i++) {
			group.addActor(game.clist.get(i));
			// clist item i sits at x = 157 + 77i on the row y = 400; for example, i = 2 gives 311.
			game.clist.get(i).setPosition(whitefirstx+1*3+154+i*77, 400);
		}
		
		for (int i=0;i<game.zlist.size();i++) {
			group.addActor(game.zlist.get(i));
			// Hint i sits at x = 154 + 77i, the left edge of key i+2, which is why note n (hint
			// n-1) expects key n+1. toBack hides it behind the background until beginSong or
			// clickSongHandle raises it.
			game.zlist.get(i).setPosition(whitefirstx+154+i*77, 170);
			game.zlist.get(i).toBack();
		}
		// Nine actors at y = 99, placed at -32 plus multiples of 77 (for example 154*1.5f - 32 =
		// 199). They are added to the group after the white keys, so they draw over them.
		game.while3List.get(0).setPosition(-1*32,99);
		game.while3List.get(1).setPosition(whitefirstx+-1*32+77,99);
		game.while3List.get(2).setPosition(whitefirstx+-1*32+154*1.5f,99);
		game.while3List.get(3).setPosition(whitefirstx+-1*32+154*2,99);
		game.while3List.get(4).setPosition(whitefirstx+-1*32+154*3,99);
		
		game.while3List.get(5).setPosition(whitefirstx+-1*32+154*3.5f,99);
		game.while3List.get(6).setPosition(whitefirstx+-1*32+154*4,99);
		game.while3List.get(7).setPosition(whitefirstx+-1*32+154*5,99);
		game.while3List.get(8).setPosition(whitefirstx+-1*32+154*5.5f,99);		
		
		for (int i = 0; i < game.whileactorlist.size(); i++) {
			group.addActor(game.whileactorlist.get(i));
			// White key i covers x from 77i to 77(i+1), the same strips the drag and release hit
			// tests use.
			game.whileactorlist.get(i).setPosition(whitefirstx+77*i,0);
			// Actor.clear() drops old actions and listeners, so after repeated createSubject calls
			// each key's first listener is the one added below, which the group handler looks up
			// with getListeners().first().
			game.whileactorlist.get(i).clear();
		}
		for (int i = 0; i < game.while3List.size(); i++) {
			group.addActor(game.while3List.get(i));
			game.while3List.get(i).clear();
		}
		
		game.whileactorlist.get(0).addListener(new ClickListener(){
		
			int clickCount;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+0);
					// Marks the key pressed, so WhileActor draws its pressed texture and the drag
					// handler skips re-pressing it; touchUp clears the flag.
					game.whileactorlist.get(0).setPress();
				// Burst x is playwhitefirstx plus the key's left edge: 30 for key 0, and 30 + 77*4
				// = 338 for key 4.
				playStar(playwhitefirstx+whitefirstx+0,playwhitey);
				game.soundlist.get(0).play();
				// soundlist is indexed by key, and the same key index goes to clickSongHandle to
				// be checked against the melody.
				clickSongHandle(0);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd"+0);
				game.whileactorlist.get(0).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		
		
		game.whileactorlist.get(1).addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+1);

					game.whileactorlist.get(1).setPress();
					playStar(playwhitefirstx+whitefirstx+77,playwhitey);
					game.soundlist.get(1).play();
					clickSongHandle(1);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd"+1);

				game.whileactorlist.get(1).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(2).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+2);

					game.whileactorlist.get(2).setPress();
					playStar(playwhitefirstx+whitefirstx+154,playwhitey);
					game.soundlist.get(2).play();
					clickSongHandle(2);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd"+2);

				game.whileactorlist.get(2).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		
		
		game.whileactorlist.get(3).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+3);

					game.whileactorlist.get(3).setPress();
					// 154*1.5f equals 77*3, so each key's burst still lands at 77 times its index;
					// keys 9 to 11 use 693, 770 and 847 in the same pattern.
					playStar(playwhitefirstx+whitefirstx+154*1.5f,playwhitey);
					game.soundlist.get(3).play();
					clickSongHandle(3);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd"+3);

				game.whileactorlist.get(3).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		
		game.whileactorlist.get(4).addListener(new ClickListener(){
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+4);

					game.whileactorlist.get(4).setPress();
					playStar(playwhitefirstx+whitefirstx+154*2,playwhitey);
					game.soundlist.get(4).play();
					clickSongHandle(4);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd"+4);

				game.whileactorlist.get(4).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		
		game.whileactorlist.get(5).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+5);

					game.whileactorlist.get(5).setPress();
					playStar(playwhitefirstx+whitefirstx+154*2.5f,playwhitey);
					game.soundlist.get(5).play();
					clickSongHandle(5);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				System.out.println("dddd"+5);

				game.whileactorlist.get(5).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(6).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+6);

					game.whileactorlist.get(6).setPress();
					playStar(playwhitefirstx+whitefirstx+154*3,playwhitey);
					game.soundlist.get(6).play();
					clickSongHandle(6);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(6).setDefault();
				System.out.println("dddd"+6);

				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(7).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+7);

					game.whileactorlist.get(7).setPress();
					playStar(playwhitefirstx+whitefirstx+154*3.5f,playwhitey);
					game.soundlist.get(7).play();
					clickSongHandle(7);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(7).setDefault();
				System.out.println("dddd"+7);

				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(8).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+8);

					game.whileactorlist.get(8).setPress();
					playStar(playwhitefirstx+whitefirstx+154*4,playwhitey);
					game.soundlist.get(8).play();
					clickSongHandle(8);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(8).setDefault();
				System.out.println("dddd"+8);

				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(9).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+9);

					game.whileactorlist.get(9).setPress();
					playStar(playwhitefirstx+whitefirstx+77*9,playwhitey);
					game.soundlist.get(9).play();
					clickSongHandle(9);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(9).setDefault();
				System.out.println("dddd"+9);

				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(10).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+10);

					game.whileactorlist.get(10).setPress();
					playStar(playwhitefirstx+whitefirstx+770,playwhitey);
					game.soundlist.get(10).play();
					clickSongHandle(10);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(10).setDefault();
				System.out.println("dddd"+10);

				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		game.whileactorlist.get(11).addListener(new ClickListener(){
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
					System.out.println("sssss"+11);

					game.whileactorlist.get(11).setPress();
					playStar(playwhitefirstx+whitefirstx+847,playwhitey);
					game.soundlist.get(11).play();
					clickSongHandle(11);
					return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.whileactorlist.get(11).setDefault();
				System.out.println("dddd"+11);

				super.touchUp(event, x, y, pointer, button);
			}
			 
		});
		
		
		// Stops drag listeners piling up on the reused group across createSubject calls.
		group.clearListeners();
		group.addListener(new ClickListener(){
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				System.out.println("group");
				//滑动或者down事件处理
				for (int i = 0; i < game.whileactorlist.size(); i++) {	
					// Key i matches when x is inside its 77-wide strip and at least 10 units past
					// its left edge. For example, x = 170 matches key 2 (154 to 231), while x =
					// 160 is only 6 past that edge and matches no key.
					if (x>(whitefirstx+i*77)&&x<(whitefirstx+(i+1)*77)&&Math.abs(x-(whitefirstx+i*77))>=10) {
						//down
						if (game.whileactorlist.get(i).ispress) {
							// A held key does not replay its sound on each drag event; this return
							// also ends the whole loop.
							return;
						}else{
							((ClickListener) game.whileactorlist.get(i).getListeners().first()).touchDown(event, x, y, pointer, pointer);
							//1.up其他的
							int j=i;
							// After firing the newly reached key's own touchDown (sound, stars,
							// melody check), every other key from 0 to 11 is released, so only one
							// stays pressed.
							while (++j<=11) {
								((ClickListener) game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
							}
							int t=i;
							while (--t>=0) {
								((ClickListener) game.whileactorlist.get(t).getListeners().first()).touchUp(event, x, y, pointer, pointer);
							}
						}											
					}						
				}
			}
		
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				for (int i = 0; i < game.whileactorlist.size(); i++) {	
					// On release, only the key whose strip contains x is released, without the
					// 10-unit margin used while dragging.
					if (x>(whitefirstx+i*77)&&x<(whitefirstx+(i+1)*77)) {
						((ClickListener) game.whileactorlist.get(i).getListeners().first()).touchUp(event, x, y, pointer, pointer);
						break;
					}					
				}
				super.touchUp(event, x, y, pointer, button);
			}
		});
		// Needs yifengqianList filled and the hints already in the group, both done above.
		beginSong();
	}
	
	/**
	 * 开始曲子,显示当前音符的提示
	 */
	private void beginSong() {
		// clickSongHandle wraps songindex to 0 on reaching the list size; here it is reset only
		// when larger than the size.
		if(songindex>yifengqianList.size())
		{
			songindex=0;;
		}
		// Every hint goes behind the background, then only the hint for the expected note is
		// raised: note 5 raises zlist.get(4), which sits over key 6.
		for (int i = 0; i < game.zlist.size(); i++) {
			game.zlist.get(i).toBack();
		}
		game.zlist.get(yifengqianList.get(songindex)-1).toFront();
	}
	/**
	 * 所有音符(行)点播 处理过程
	 * @param index
	 */
	private void clickSongHandle(int index)
	{
		// A press matches when the key index equals the expected note plus one; for example,
		// expected note 3 needs key 4. Other presses change nothing, so a wrong key neither
		// advances nor resets progress.
		if (index==yifengqianList.get(songindex)+1)
		{
			game.zlist.get(yifengqianList.get(songindex)-1).toBack();
			songindex++;
			System.out.println("songindex"+songindex+" size="+yifengqianList.size());
			// Past the last note, wrList.get(2) plays and the melody restarts from its first note,
			// whose hint the line below raises.
			if (songindex>=yifengqianList.size()) {
				game.wrList.get(2).play();
				songindex=0;
				
			}
			game.zlist.get(yifengqianList.get(songindex)-1).toFront();
		}
	}
	/**
	 * 播放key时星星处理
	 * @param x
	 * @param y
	 */
	private void playStar(float x,float y)
	{
		// Each press spawns 40 pooled star images that move, spin and shrink at once over a time
		// from MyUtil.RandomFloat(.5f, 1f), then return to the pool.
		for (int i = 0; i < 40; i++) {
			final Image star = game.poolxingxing.obtain();
			// A pooled star was scaled to 0 by its last use, so its scale is reset before reuse.
			star.setScale(1.0f);
			// Subtracting the origin puts the star's origin point on (x, y); that point is also
			// the pivot for rotation and scaling.
			star.setPosition(x-(star.getOriginX()), y-(star.getOriginY()));
			float time = MyUtil.RandomFloat(.5f, 1f);
			float dx = MyUtil.RandomInt(-200, 200);
			MoveByAction moveAction = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200),time);
			ScaleToAction scaleToAction = Actions.scaleTo(0, 0,time);
			// Rotation reuses dx as degrees, so stars flung farther sideways spin more, in the
			// direction given by its sign.
			RotateByAction rotateByAction = Actions.rotateBy(dx,time);
			// Runs after the parallel motion and detaches the star from the stage before freeing
			// it, so it is off stage before the pool can hand it out again.
			RunnableAction runnableAction = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rotateByAction,
					moveAction, scaleToAction), runnableAction));
			// Stars go directly on the stage, after the group, so they draw over the keys.
			stage.addActor(star);
		}
		
	}
	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {

	}

}
