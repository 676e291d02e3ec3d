/*
 * Runs a xylophone song lesson: pressing or sliding over bars 0 to 7 plays their sounds and star
 * bursts, while a row of note tiles at the top shows the next notes of a fixed melody. show builds
 * the batch and stage and calls createSubject, which parses the melody, lays out the background,
 * grid lines, bars and labels, wires the bar and drag listeners, and calls beginSong to fill the
 * first row of tiles. Each bar's touchDown calls clickSongHandle, which advances songindex only
 * when the expected bar is hit, removes the matched tile, updates the percentage label and loads
 * the next nine tiles once a row is used up. hide releases what show created.
 */
package cn.belvinex.kids.study.music.xylo;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.music.piano.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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
	Stage stage;
    int k=1;	
    int isShake=0;
    float offsetX=0,offsetY=0;
    int successCount=0;
    int guan=0;
    float whitefirstx=0;
    float playwhitefirstx=30;
    float playwhitey=120;
    Group group=new Group();//背景和木琴条
    Group tgroup=new Group();//放最上面9个球的选中状态，用于生成
    /**
     * Notes run from 1 to 8 and are separated by dashes; a note minus one is both the bar index
     * and the tile pool index. There are 43 notes, so the rows of nine cover 0-8, 9-17, 18-26,
     * 27-35 and finally 36-42, which has only seven tiles.
     */
    String yifengqian="5-8-6-8-5-3-5-2-3-5-3-5-6-8-5-6-5-3-5-1-3-2-3-2-1-2-3-6-5-3-5-6-5-8-6-5-3-5-2-5-2-3-2";
    String[] yifengqianArray;
    ArrayList<Integer> yifengqianList=new ArrayList<Integer>();
    /**
     * This is the index of the next expected note in yifengqianList.
     */
    int songindex=0;
    /**
     * Tiles of the current row of nine, where slot = note index % 9; slot positions match the
     * 96-wide grid cells.
     */
    ArrayList<Image> rowList=new ArrayList<Image>();
    /**
     * Whole percent of the melody played, using integer division: 20 of 43 notes gives 2000/43 =
     * 46.
     */
    int sondprogress;
    XyloStage game;
    Music music2;
 
    public Screen3(XyloStage game) {
    	super();
    	this.game=game;
			}

    	
	@Override
	public void render(float delta) {
		// Set on every frame, so touches always reach the stage that show created most recently.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(Gdx.gl.GL_COLOR_BUFFER_BIT);
		batch.begin();
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();

		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
			

	}

	@Override
	public void resize(int width, int height) {
		// The viewport stretches the fixed 1024x576 world to the window, and true recentres the
		// camera so world (0,0) stays at the bottom-left corner.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {

		System.out.println("show");
		// songindex is not reset here, and group and tgroup are fields that are not recreated, so
		// showing the screen again carries on the melody from the same note.
		successCount=0;
		sondprogress=0;
		{
			// hide disposes batch and stage and sets them to null, so show must run before render
			// or resize use them.
			batch = new SpriteBatch();
			ScalingViewport mViewPort = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

			stage = new Stage(mViewPort);
			label=new Label("",game.labelStyle);
			label2= new Label("一分钱完成度："+sondprogress+"%",game.labelStyle);
			label.setPosition(700, 540);
			label2.setPosition(420, 420);
			createSubject();
		}
	}
	Label label,lName,label2;
	public void createSubject(){
		stage.clear();
		yifengqianArray=yifengqian.split("-");
		System.out.println("xiaomaolelist.size=>"+yifengqianArray.length);
		// Cleared first so that repeated calls do not append the melody a second time.
		yifengqianList.clear();
		for(int i=0;i<yifengqianArray.length;i++){
			System.out.print(yifengqianArray[i]+" ");
			yifengqianList.add(Integer.valueOf(yifengqianArray[i]));
		}

		stage.addActor(group);
		group.addActor(game.bg);
		ActorLine3 line1=new ActorLine3(0,528,1024,528,5,96);
		stage.addActor(line1);
		// The lines at y 480 and 572 bound the tile row placed at y 480, and the vertical lines at
		// x 96 to 864 separate its 96-wide slots.
		ActorLine3 line2=new ActorLine3(0,480,1024,480,0,8);
		ActorLine3 line3=new ActorLine3(0,572,1024,572,0,8);
		stage.addActor(line2);
		stage.addActor(line3);
		for(int i=0;i<9;i++){
			float x=(i+1)*96;
			ActorLine3 line=new ActorLine3(x,480,x,576,0,8);
			stage.addActor(line);
		}
		// Actors added later are drawn on top, so the tiles, labels and icons appear over the
		// background and bars that are held in group.
		stage.addActor(tgroup);
		stage.addActor(label);
		stage.addActor(game.fruit_a);
		stage.addActor(game.fruit_b);
		stage.addActor(game.fruit_c);
		stage.addActor(game.fruit_d);
		stage.addActor(game.musicImage);
		stage.addActor(game.homeImage);
		stage.addActor(game.jiantou3);
		stage.addActor(label2);
		group.setPosition(0,0);
		// Bars are spaced 90 apart starting at x 100, so bar 3 sits at x 370. clear() removes old
		// listeners and actions, so the listener added below becomes each bar's first listener,
		// which the drag handler depends on, and showing the screen again does not stack
		// listeners.
		for(int i=0;i<game.xyloactorlist.size();i++){
			group.addActor(game.xyloactorlist.get(i));
			game.xyloactorlist.get(i).clear();
			game.xyloactorlist.get(i).setPosition(whitefirstx+100+(i*90), 150);
			game.xyloactorlist.get(i).setDefault();
		}

		// Bars 0 to 7 each get this same listener with their own index: touchDown marks the bar
		// pressed, bursts stars, checks the melody and plays the sound at that index, and touchUp
		// releases the bar.
		game.xyloactorlist.get(0).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+0);
						game.xyloactorlist.get(0).setPress();
						// A named target centres the burst 40 units into the bar at half the
						// target's height; otherwise the burst starts at the touch point.
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(0).getX()+40,(game.xyloactorlist.get(0).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(0);
						game.soundlist.get(0).play();
						// Returning ClickListener's result lets it track the press, so the
						// matching touchUp reaches this bar.
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+0);
						game.xyloactorlist.get(0).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(1).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+1);
						game.xyloactorlist.get(1).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(1).getX()+40,(game.xyloactorlist.get(1).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(1);
						game.soundlist.get(1).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+1);
						game.xyloactorlist.get(1).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(2).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+2);
						game.xyloactorlist.get(2).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(2).getX()+40,(game.xyloactorlist.get(2).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(2);
						game.soundlist.get(2).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+2);
						game.xyloactorlist.get(2).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(3).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+3);
						game.xyloactorlist.get(3).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(3).getX()+40,(game.xyloactorlist.get(3).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(3);
						game.soundlist.get(3).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+3);
						game.xyloactorlist.get(3).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(4).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+4);
						game.xyloactorlist.get(4).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(4).getX()+40,(game.xyloactorlist.get(4).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(4);
						game.soundlist.get(4).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+4);
						game.xyloactorlist.get(4).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(5).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+5);
						game.xyloactorlist.get(5).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(5).getX()+40,(game.xyloactorlist.get(5).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(5);
						game.soundlist.get(5).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+5);
						game.xyloactorlist.get(5).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(6).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+6);
						game.xyloactorlist.get(6).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(6).getX()+40,(game.xyloactorlist.get(6).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(6);
						game.soundlist.get(6).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+6);
						game.xyloactorlist.get(6).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});
		game.xyloactorlist.get(7).addListener(
				new ClickListener(){
					@Override
					public boolean touchDown(InputEvent event, float x,
											 float y, int pointer, int button) {
						System.out.println("sssss"+7);
						game.xyloactorlist.get(7).setPress();
						if (event.getTarget().getName() != null) {

							playStar(game.xyloactorlist.get(7).getX()+40,(game.xyloactorlist.get(7).getY() + event.getTarget().getHeight()/2));

						} else {
							playStar(x, y);
						}
						clickSongHandle(7);
						game.soundlist.get(7).play();
						return super.touchDown(event, x, y, pointer, button);
					}
					@Override
					public void touchUp(InputEvent event, float x,
										float y, int pointer, int button) {
						System.out.println("dddd"+7);
						game.xyloactorlist.get(7).setDefault();
						super.touchUp(event, x, y, pointer, button);
					}



				});


		// group is a field reused on every show, so old drag listeners are removed to stop them
		// from stacking.
		group.clearListeners();
		// 滑动时按下手指所在的木琴条，并松开其余的木琴条
		group.addListener(new ClickListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Lifting the finger anywhere over the group releases every bar.
				for(int i=0;i<game.xyloactorlist.size();i++){
					game.xyloactorlist.get(i).setDefault();
				}
				super.touchUp(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				for(int i=0;i<game.xyloactorlist.size();i++){

					// Finds the bar under the finger: bar i spans from 100+i*90 to 100+(i+1)*90,
					// so x 225 falls on bar 1 (190 to 280).
					if((x>(whitefirstx+100+(i*90) ))&&(x<(whitefirstx+100+((i+1)*90)  ))){
						// The first 30 units of each bar are a dead zone, so x 210 on bar 1
						// triggers nothing, and sliding across a bar edge does not strike the bar
						// immediately.
						if(Math.abs(x-(whitefirstx+100+(i*90)))< 30){
							continue;
						}
						// Returning while the bar under the finger is still pressed makes a drag
						// within one bar strike it only once.
						if(game.xyloactorlist.get(i).ispress){
							return;
						}

						((ClickListener)  game.xyloactorlist.get(i).getListeners().first()).touchDown(event, x, y, pointer, pointer);
						// Every other bar from 0 to 7 gets touchUp, so only the bar under the
						// finger stays pressed.
						for(int j=i+1;j<=7;j++){


							((ClickListener)  game.xyloactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);

						}
						for(int j=i-1;j>=0;j--){


							((ClickListener)  game.xyloactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);

						}
					}

				}

			}
		});
		beginSong();

	}
	/**
	 * Rebuilds the tile row for the page that holds songindex and shows only the tiles not yet
	 * played, so progress carries over when the screen is shown again.
	 */
	private void beginSong() {
		rowList.clear();
		tgroup.clear();
		// An index past the end restarts the melody at 0.
		if(songindex>yifengqianList.size()){
			songindex=0;
		}
		sondprogress=songindex*100/yifengqianList.size();
		label2.setText("一分钱完成度："+sondprogress+"%");
		// Loads the whole page of nine: with songindex 20 the page starts at 18 and loads notes 18
		// to 26, and the bound on size trims the last page to seven tiles.
		for(int i=songindex-songindex%9;i<songindex-songindex%9+9&&i<yifengqianList.size();i++){
			rowList.add(game.pooltlist.get(yifengqianList.get(i)-1).obtain());
		}
		// Slots before songindex%9 are already played; with songindex 20, slots 0 and 1 are
		// skipped and the tiles appear from x 192.
		for(int i=songindex%9;i<rowList.size();i++){
			tgroup.addActor(rowList.get(i));
			rowList.get(i).setPosition(i*96,480);
		}
	}

	/**
	 * A press that does not match the expected note changes nothing, so wrong bars only make their
	 * sound.
	 */
	private void clickSongHandle(int pressindex) {
		if(pressindex==(yifengqianList.get(songindex)-1)){
			// Removes the tile in the slot of the note just matched, which clears the row from
			// left to right.
			tgroup.removeActor(rowList.get(songindex%9));
			songindex++;
			sondprogress=songindex*100/yifengqianList.size();
			label2.setText("一分钱完成度："+sondprogress+"%");

			System.out.println("songindex"+songindex+" size="+yifengqianList.size());
			// The label already shows 100% because 43*100/43 is computed before songindex is reset
			// below.
			if(songindex>=(yifengqianList.size())){
				game.wrList.get(2).play();
				for(int i=0;i<9;i++){
					// Celebration bursts go over the centre of each of the nine tile slots at y
					// 528, which is the middle of the row, and over the centre of each of bars 0
					// to 7.
					playSlowStar(i*96 + 48, 528);
				}
				for(int i=0;i<8;i++){
					playSlowStar(game.xyloactorlist.get(i).getX()+game.xyloactorlist.get(i).getWidth()/2,  game.xyloactorlist.get(i).getY()+game.xyloactorlist.get(i).getHeight()/2);
				}
				songindex=0;
			}
			// Runs after every ninth match and after the melody restarts: songindex 9 loads notes
			// 9 to 17, and 36 loads the seven notes 36 to 42.
			if(songindex%9==0){
				rowList.clear();
				for(int i=songindex;i<songindex+9;i++){
					if(i<yifengqianList.size()){
						rowList.add(game.pooltlist.get(yifengqianList.get(i)-1).obtain());
					}
					
				}		
				for(int i=0;i<rowList.size();i++){
					tgroup.addActor(rowList.get(i));
					rowList.get(i).setPosition(i*96,480);
				}
			}


		}

	}

	@Override
	public void hide() {
		// The null checks make a later dispose, which calls hide again, do nothing.
		if(batch!=null){
			batch.dispose();
			batch=null;
		}
		if(stage!=null){
			stage.dispose();
			stage=null;
		}
	}
	@Override
	public void pause() {

	}
	@Override
	public void resume() {

	}
	@Override
	public void dispose() {
		hide();
	}
	/**
	 * Scatters 40 pooled star images from (x, y): each one moves up to 200 units on each axis,
	 * spins by the same number of degrees as its horizontal move and shrinks to nothing over 0.3
	 * to 0.6 seconds.
	 */
	private void playStar(float x,float y) {
		for(int i=0;i<40;i++){
			final Image star=	game.poolxingxing.obtain();
			star.setScale(1);
			// Offsetting by the origin puts the star's origin point, and not its corner, on (x,
			// y).
			star.setPosition(x-star.getOriginX(),y-star.getOriginY());
			float duration=MyUtil.RandomFloat(0.3f,0.6f);
			float dx=MyUtil.RandomInt(-200,200);
			MoveByAction move = Actions.moveBy(dx, MyUtil.RandomInt(-200,200), duration);
			ScaleToAction scale=Actions.scaleTo(0, 0,duration);
			RotateByAction rotate=Actions.rotateBy(dx,duration);
			// After the animation the star leaves the stage and goes back to the pool so it can be
			// obtained again.
			RunnableAction run= Actions.run(new Runnable() {
			
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(
					Actions.parallel(rotate,move,scale),
						run) );
			stage.addActor(star);
		}
	}
	/**
	 * Same burst as playStar but with longer animations of 0.5 to 1 second, used when the whole
	 * melody is finished.
	 */
	private void playSlowStar(float x,float y) {
		for(int i=0;i<40;i++){
			final Image star=	game.poolxingxing.obtain();
			star.setScale(1);
			star.setPosition(x-star.getOriginX(),y-star.getOriginY());
			float duration=MyUtil.RandomFloat(0.5f,1f);
			float dx=MyUtil.RandomInt(-200,200);
			MoveByAction move = Actions.moveBy(dx, MyUtil.RandomInt(-200,200), duration);
			ScaleToAction scale=Actions.scaleTo(0, 0,duration);
			RotateByAction rotate=Actions.rotateBy(dx,duration);
			RunnableAction run= Actions.run(new Runnable() {

				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(
					Actions.parallel(rotate,move,scale),
					run) );
			stage.addActor(star);
		}
	}
	}
