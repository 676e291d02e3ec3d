/*
 * Builds a piano play screen on a stretched 1024x576 stage. show creates the batch and stage.
 * createSubject parses the song string into xiaomaolelist and lays out the background, the quit
 * button, the animal sprites and the key actors, all shared through game. The first eight keys
 * each get a touch listener that marks the key pressed, bursts pooled stars, plays its sound and
 * makes the animal above it hop. A drag listener on the enclosing group calls those key listeners,
 * so sliding a finger plays the keys in turn. render acts and draws the stage; hide disposes it,
 * so show must run again before the next render.
 */
package cn.belvinex.kids.study.music.piano2;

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
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen{
	PianoStage2 game;
	Stage stage;
	public SpriteBatch batch;
		int k=1;
		int isShake=0;
		float offsetX=0,offsetY=0;
		int successCount=0;
		int guan=0;
		/**
		 * Left x of the first key. Key i spans whitefirstx+keyGap*i to whitefirstx+keyGap*(i+1),
		 * so with 100 and 100, key 2 covers 300 to 400.
		 */
		float whitefirstx=100;
		/**
		 * Added to a key's left x to place its star burst; key 2 bursts at 50+100+200 = 350, at
		 * height playwhitey.
		 */
		float playwhitefirstx=50;
		float playwhitey=120;
		Group group= new Group();
		/**
		 * Dash-separated integers parsed by createSubject; every token must parse with
		 * Integer.valueOf or createSubject throws NumberFormatException.
		 */
		String xiaomaole="1-1-3-3-5-5-5-5-6-6-6-8-5-4-4-6-6-3-3-3-3-2-2-2-2-5-5-1-1-1-3-5-5-5-5-6-6-6-8-5-4-4-4-6-3-3-3-3-3-2-2-2-3-1";	
		String[] xiaomaoleArray; 
		ArrayList<Integer> xiaomaolelist = new ArrayList<Integer>();
		Music music2;
		float keyGap=100;
		int count;
		float offy=218; 
		int songindex=0;
		public Screen0(PianoStage2 game){
			this.game = game;
		}

		@Override
		public void render(float delta) {
			// Set every frame so input goes to the stage built by the latest show.
			Gdx.input.setInputProcessor(stage);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.begin();
			// Acting before drawing advances hops and star bursts by the frame time, so the frame
			// shows their updated positions.
			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();
			batch.end();

			// Resets the batch projection to window pixels, independent of the stage's own
			// 1024x576 camera.
			batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

			batch.begin();

			
			batch.end();
		}
		

		
		Label label;
		Label lName;
		Label label2;
		@Override
		public void show() {
			System.out.println("show");
			successCount=0;
			// The batch and stage are made here and disposed in hide, and render and resize use
			// both, so show must come before them.
			batch = new SpriteBatch();
			// Stretch scaling maps 1024x576 virtual units onto any window, so every position below
			// is in those units.
			stage=new Stage(new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera()));
			label=new Label("", game.labelStyle);
			label2=new Label("小毛驴", game.labelStyle);
			label.setPosition(700, 540);
			label2.setPosition(760, 410);	
			createSubject();
		}
		public void createSubject() {
			// Empties the stage so a repeated call leaves no old actors or stars; group and the
			// game's actors are reused and re-added.
			stage.clear();			
			xiaomaoleArray=xiaomaole.split("-");
			// Cleared so a repeated call does not append the song a second time.
			xiaomaolelist.clear();
			System.out.println("xiaomaolelist.size=>"+xiaomaoleArray.length);
			for(int i=0;i<xiaomaoleArray.length;i++){
				System.out.print(xiaomaoleArray[i]+" ");
				xiaomaolelist.add(Integer.valueOf(xiaomaoleArray[i]));
			}
			stage.addActor(group);			
			// The background is added first so it draws behind the keys and animals added after
			// it.
			group.addActor(game.bg);
			group.setPosition(0, 0);
			
			
			group.addActor(game.quit);
			game.quit.setPosition(928, 480);
			
			for(int i=0;i<game.pianoAnimalList.size();i++){
				group.addActor(game.pianoAnimalList.get(i));
				
				// Animal i sits above key i at y 218, e.g. animal 3 at x 100+300 = 400.
				game.pianoAnimalList.get(i).setPosition(whitefirstx+keyGap*i, 218);				
				// Actor.clear drops any hop still running and any listener left from an earlier
				// call.
				game.pianoAnimalList.get(i).clear();
			}

			for(int i=0;i<game.whileactorlist.size();i++){
				group.addActor(game.whileactorlist.get(i));
				// Key i is laid out at the bottom edge, e.g. key 3 at x 400, y 0.
				game.whileactorlist.get(i).setPosition(whitefirstx+keyGap*i, 0);
				// Clearing removes listeners from an earlier call, so each key ends up with only
				// the listener added below; the group drag code relies on that through
				// getListeners().first().
				game.whileactorlist.get(i).clear();	

			}
			
			// Indexes 0 to 7 are used here and below, so whileactorlist, soundlist and
			// pianoAnimalList need at least eight entries. Touch down marks the key pressed,
			// bursts stars, plays its sound and hops its animal up 80 in 0.5 s, then back to y 218
			// in 0.5 s.
			game.whileactorlist.get(0).addListener(new ClickListener(){
				int touchCount;
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+0);					
					game.whileactorlist.get(0).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*0,playwhitey);
					game.soundlist.get(0).play();
					clickSongHandle(0);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					// The target x is read before the hop starts; the hop only moves vertically,
					// so this is the laid-out x.
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(0).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					// Clearing first stops a hop still running, so a quick second tap restarts it
					// instead of stacking two moves; moveTo still ends at 218.
					game.pianoAnimalList.get(0).clear();						
					game.pianoAnimalList.get(0).addAction(hop);	
					// Returning super's result lets ClickListener track the touch so the matching
					// touchUp reaches this listener.
					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("dddd"+0);
					// Clearing the flag makes WhileActor draw its released drawable again.
					game.whileactorlist.get(0).setDefault();
					
					super.touchUp(event, x, y, pointer, button);
				}

			});
			
			// Same steps as key 0, with index 1; keys 2 to 7 below repeat them with their own
			// index.
			game.whileactorlist.get(1).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+1);					
					game.whileactorlist.get(1).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*1,playwhitey);
					game.soundlist.get(1).play();
					clickSongHandle(1);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(1).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(1).clear();						
					game.pianoAnimalList.get(1).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("dddd"+1);
					game.whileactorlist.get(1).setDefault();
					
					super.touchUp(event, x, y, pointer, button);
				}

			});	
			game.whileactorlist.get(2).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+2);					
					game.whileactorlist.get(2).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*2,playwhitey);
					game.soundlist.get(2).play();
					clickSongHandle(2);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(2).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(2).clear();						
					game.pianoAnimalList.get(2).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("dddd"+2);
					game.whileactorlist.get(2).setDefault();
					super.touchUp(event, x, y, pointer, button);
				}
			});	
			game.whileactorlist.get(3).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+3);					
					game.whileactorlist.get(3).setPress();
					// Key 3's burst centre: 50+100+300 = 450, at y 120.
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*3,playwhitey);
					game.soundlist.get(3).play();
					clickSongHandle(3);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(3).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(3).clear();						
					game.pianoAnimalList.get(3).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("dddd"+3);
					game.whileactorlist.get(3).setDefault();
					super.touchUp(event, x, y, pointer, button);
				}

			});	
			game.whileactorlist.get(4).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+4);					
					game.whileactorlist.get(4).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*4,playwhitey);
					game.soundlist.get(4).play();
					clickSongHandle(4);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(4).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(4).clear();						
					game.pianoAnimalList.get(4).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("dddd"+4);
					game.whileactorlist.get(4).setDefault();
					super.touchUp(event, x, y, pointer, button);
				}

			});	
			game.whileactorlist.get(5).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+5);					
					game.whileactorlist.get(5).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*5,playwhitey);
					game.soundlist.get(5).play();
					clickSongHandle(5);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(5).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(5).clear();						
					game.pianoAnimalList.get(5).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("dddd"+5);
					game.whileactorlist.get(5).setDefault();
					super.touchUp(event, x, y, pointer, button);
				}

			});	
			game.whileactorlist.get(6).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+6);					
					game.whileactorlist.get(6).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*6,playwhitey);
					game.soundlist.get(6).play();
					clickSongHandle(6);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(6).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(6).clear();						
					game.pianoAnimalList.get(6).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					game.whileactorlist.get(6).setDefault();
					System.out.println("dddd"+6);
					super.touchUp(event, x, y, pointer, button);
				}

			});	
			game.whileactorlist.get(7).addListener(new ClickListener(){
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					System.out.println("sssss"+7);					
					game.whileactorlist.get(7).setPress();
					Screen0.this.playStar(playwhitefirstx+whitefirstx+keyGap*7,playwhitey);
					game.soundlist.get(7).play();
					clickSongHandle(7);
					MoveByAction moveUp = Actions.moveBy(0, 80, 0.5f);
					MoveToAction moveBack = Actions.moveTo(game.pianoAnimalList.get(7).getX(),218,0.5f);
					SequenceAction hop = new SequenceAction(moveUp,moveBack);
					game.pianoAnimalList.get(7).clear();						
					game.pianoAnimalList.get(7).addAction(hop);	

					return super.touchDown(event, x, y, pointer, button);
					
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					game.whileactorlist.get(7).setDefault();
					System.out.println("dddd"+7);
					super.touchUp(event, x, y, pointer, button);
				}

			});	
			// group persists across createSubject calls, so its old drag listener is removed
			// before this one is added.
			group.clearListeners();
			group.addListener(new ClickListener(){
			
				// A drag maps x to key i where whitefirstx+keyGap*i < x <
				// whitefirstx+keyGap*(i+1); x 250 gives key 1, and x exactly on a border matches
				// no key.
				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer) {
									
					System.out.println("group");
					for(int i=0;i<game.whileactorlist.size();i++){
						if(x>whitefirstx+keyGap*i&&x<whitefirstx+keyGap*(i+1)){
							
							// Within 1 unit of the key's left edge nothing happens, e.g. x 200.5
							// over key 1.
							if(Math.abs(x-(whitefirstx+i*keyGap))<1){
								return;
							}
							// An already pressed key returns early, so moving within one key does
							// not replay its sound and stars on every drag event.
							if(game.whileactorlist.get(i).ispress){
								return;
								
							}
							//按下当前的
							((ClickListener)game.whileactorlist.get(i).getListeners().first()).touchDown(event, x, y, pointer, pointer);
							//松开其余的
							for(int j=i+1;j<8;j++){
								((ClickListener)game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
							}
							// With the loop above, every other key from 0 to 7 is sent touchUp, so
							// only the key under the finger stays pressed.
							for(int j=i-1;j>=0;j--){
								((ClickListener)game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y, pointer, pointer);
							}
							
							break;
						}
					}
				}
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
					// Releases the key under the lifted finger, found with the same strict bounds
					// as in touchDragged.
					for(int i=0;i<game.whileactorlist.size();i++){
						if(x>whitefirstx+keyGap*i&&x<whitefirstx+keyGap*(i+1)){
							((ClickListener)game.whileactorlist.get(i).getListeners().first()).touchUp(event, x, y, pointer, pointer);
							break;
						}
					}
					// Lifting outside the keyboard span, 100 to 100+size*100, resets only the
					// first key found still pressed.
					if(x<whitefirstx||x>whitefirstx+game.whileactorlist.size()*keyGap){
						
						for(int i=0;i<game.whileactorlist.size();i++){
							if(game.whileactorlist.get(i).ispress){
								game.whileactorlist.get(i).setDefault();
								break;
							}
						}
					
					}
					
					
					super.touchUp(event, x, y, pointer, button);
				}
				
			});
			beginSong();
			
			
			
		}

		private void beginSong() {
			// songindex goes back to 0 only once it exceeds the list size, e.g. 55 with a 54-entry
			// list.
			if(songindex>xiaomaolelist.size()){
				songindex=0;
			}
		}
		
		private void playStar(float x,float y){
			
			// Each burst takes 40 images from the pool; every one is freed back when its own
			// animation ends.
			for (int i = 0; i < 40; i++) {
				final Image star = game.poolxingxing.obtain();
				star.setScale(1);
				// Subtracting the origin places each star's origin on the burst centre.
				star.setPosition(x-star.getOriginX(), y-star.getOriginY());
				float time =MyUtil.RandomFloat(0.5f, 1f);
				float ox = MyUtil.RandomInt(-200, 200);
				float oy = MyUtil.RandomInt(-200, 200);
				MoveByAction moveBy = Actions.moveBy(ox, oy, time);
				ScaleToAction scaleTo = Actions.scaleTo(0, 0, time);
				// ox serves as both the x offset and the rotation, so ox 150 moves a star 150
				// right while spinning it 150 degrees.
				RotateByAction rotateBy = Actions.rotateBy(ox, time);
				// Runs after the parallel move, spin and shrink finish, removing the star and
				// freeing it so the pool can reuse it.
				RunnableAction run = Actions.run(new Runnable() {
					
					@Override
					public void run() {
						star.remove();
						game.poolxingxing.free(star);
					}
				});
				
				star.addAction(Actions.sequence(Actions.parallel(rotateBy,moveBy,scaleTo),run));
				// Stars go on the stage, not in group, so they draw above the keys added earlier.
				stage.addActor(star);
			}
		}
		private void clickSongHandle(int nthKeyPressed){
		}
		@Override
		public void dispose() {
			
		}

		@Override
		public void hide() {
			// Both are rebuilt in show, so showing this screen again works after hide.
			batch.dispose();
			stage.dispose();
		}

		@Override
		public void pause() {
			
		}

		@Override
		public void resize(int width, int height) {
			// Passing true centres the camera on the 1024x576 virtual area after each resize.
			stage.getViewport().update(width, height, true);
		}

		@Override
		public void resume() {
			
		}
		

}
