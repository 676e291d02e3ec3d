/*
 * Runs a play-along piano screen for a fixed note sequence. show() builds a fresh Stage on a
 * stretched 1024x576 viewport, and createSubject() attaches actors owned by the shared game
 * object, lays out the key rows at 77-unit spacing and wires one touch listener per key. A key
 * press plays that key's sound, starts a star burst through playStar and passes the key index to
 * clickSongHandle. clickSongHandle checks the index against the parsed xiaoxingxing notes and
 * moves the raised zlist marker on to the next note. A drag listener on the shared group turns
 * sliding across the row into presses and releases of single keys, and hide() disposes the stage
 * and batch, so show() must run again before render().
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

public class Screen2 implements Screen {

    /**
     * Supplies every reused actor, sound list and the star pool; this screen only positions, wires
     * and animates them.
     */
    PianoStage game;
    
    public Screen2(PianoStage game){
    	this.game = game;
    }
	int k = 1;
	int isShake = 0;
	Label label;
	Label label2;
	Label lName;
	int count;
	float offsetX = 0;
	float offsetY = 0;
	public SpriteBatch batch;
	Stage stage;
	int successCount = 0;
	int guan = 0;
	/**
	 * Left edge of key 0; every key, marker and hit-test x coordinate below is computed from it,
	 * with keys 77 units wide.
	 */
	float whitefirstx =0;
	/**
	 * Star bursts start 30 units right of the pressed key's left edge, at height playwhitey.
	 */
	float playwhitefirstx = 30;
	float playwhitey = 120;


	/**
	 * Held in a field, so the same group and its children are added to each new Stage that show()
	 * creates.
	 */
	Group group = new Group();
	String [] xiaoxingxingArray;
	/**
	 * Splits into 42 tokens; each must parse as an integer, and a note n uses zlist entry n-1 and
	 * is matched by key index n+1.
	 */
	String  xiaoxingxing = "1-1-5-5-6-6-5-4-4-3-3-2-2-1-5-5-4-4-3-3-2-5-5-4-4-3-3-2-1-1-5-5-6-6-5-4-4-3-3-2-2-1";
	ArrayList<Integer> xiaoxingxingList = new ArrayList<Integer>();
	/**
	 * Position in xiaoxingxingList of the note the player must press next.
	 */
	int songindex = 0;
	@Override
	public void render(float delta) {
		// Reset on every frame, so input goes to whichever Stage the latest show() created.
		Gdx.input.setInputProcessor(stage);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Advancing actions before drawing is what moves, spins, shrinks and finally pools the
		// star images.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		// Maps the batch to window pixels, while the stage itself draws through its own 1024x576
		// stretched viewport.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

	
		batch.begin();
	
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera, so the 1024x576 world stays stretched over the whole
		// window after a resize.
		stage.getViewport().update(width, height, true);
	}

	Music music2;

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		// A new batch and stage are made on each show() because hide() disposes and nulls both.
		batch = new SpriteBatch();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,576, new OrthographicCamera());
		stage = new Stage(viewport);

		label = new Label("", game.labelStyle);
		label2 = new Label("小星星", 	game.labelStyle);
		label.setPosition(700,	540);
		label2.setPosition(760, 	410);
		createSubject();
	
 
	}
    
	public void createSubject(){
		// The stage is new on every show(), but clearing first keeps a second call on the same
		// stage from stacking duplicate actors.
		stage.clear();	
		xiaoxingxingArray = xiaoxingxing.split("-");
		System.out.println("zhaopengyouArray.size=>"+xiaoxingxingArray.length);
		// Clearing first stops a repeated call from appending a second copy of the song to the
		// list.
		xiaoxingxingList.clear();
		for (int i = 0; i < xiaoxingxingArray.length; i++) {
			System.out.print(xiaoxingxingArray[i]+" ");
			xiaoxingxingList.add(Integer.valueOf(xiaoxingxingArray[i]));
	
		}
		
	
	    
		
		// The group goes in first, so the labels, fruit images and icons added after it are drawn
		// on top of the keyboard.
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

		for (int i = 0; i < game.clist.size(); i++) {
			group.addActor(game.clist.get(i));
			// Example: clist entry 0 sits at x = 0 + 3 + 154 = 157, a 3-unit inset over key 2, and
			// each later entry is one key width further right.
			game.clist.get(i).setPosition(whitefirstx+3+154 +i*77, 400);
		
		}
		
		for (int i = 0; i < game.zlist.size(); i++) {
			group.addActor(game.zlist.get(i));
			// Entry j sits at x = 154 + 77j, the left edge of key j+2; toBack() hides it behind
			// the keys until beginSong or clickSongHandle brings it forward.
			game.zlist.get(i).setPosition(whitefirstx+154 +i*77, 170);
			game.zlist.get(i).toBack();
		}
		
		
		// These nine actors sit at multiples 0, 1, 3, 4, 6, 7, 8, 10 and 11 of 77, shifted 32
		// units left and 99 up; entry 0 omits whitefirstx, which matches the others only while
		// whitefirstx is 0.
		game.while3List.get(0).setPosition(-32, 99);
		game.while3List.get(1).setPosition(whitefirstx+-32 +77, 99);
		game.while3List.get(2).setPosition(whitefirstx+-32 +231, 99);
		game.while3List.get(3).setPosition(whitefirstx+-32 +308, 99);
		game.while3List.get(4).setPosition(whitefirstx+-32 +462, 99);
		game.while3List.get(5).setPosition(whitefirstx+-32 +539, 99);
		game.while3List.get(6).setPosition(whitefirstx+-32 +616, 99);
		game.while3List.get(7).setPosition(whitefirstx+-32 +770, 99);
		game.while3List.get(8).setPosition(whitefirstx+-32 +847, 99);
		for (int i = 0; i < game.whileactorlist.size(); i++) {
			group.addActor(game.whileactorlist.get(i));
			game.whileactorlist.get(i).setPosition(whitefirstx+i *77, 00);
			// clear() drops actions and listeners from an earlier show(), so the ClickListener
			// added below becomes the first listener, which the group drag handler casts to.
			game.whileactorlist.get(i).clear();
		}

		
		for (int i = 0; i < game.while3List.size(); i++) {
			group.addActor(game.while3List.get(i));
			game.while3List.get(i).clear();
		}
		

		// Each of the twelve listeners follows one pattern: mark the key pressed, burst stars
		// above it, play the sound at the same index, then report the index to the song check.
		game.whileactorlist.get(0).addListener(new ClickListener() {
			int value;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		
				
				System.out.println("sssss" + 0);
				game.whileactorlist.get(0).setPress();
				playStar(playwhitefirstx+whitefirstx +0, playwhitey);
				game.soundlist.get(0).play();
				clickSongHandle(0);
				// Returning the ClickListener result keeps the usual pressed tracking, and a true
				// result lets this listener receive the matching touchUp.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 0);
				game.whileactorlist.get(0).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});

		
		game.whileactorlist.get(1).addListener(new ClickListener() {
			

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 1);
				game.whileactorlist.get(1).setPress();
				playStar(playwhitefirstx+whitefirstx +77, playwhitey);
				game.soundlist.get(1).play();
				clickSongHandle(1);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 1);
				game.whileactorlist.get(1).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		game.whileactorlist.get(2).addListener(new ClickListener() {
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 2);
				game.whileactorlist.get(2).setPress();
				playStar(playwhitefirstx+whitefirstx +77*2, playwhitey);
				game.soundlist.get(2).play();
				clickSongHandle(2);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 2);
				game.whileactorlist.get(2).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		game.whileactorlist.get(3).addListener(new ClickListener() {
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 3);
				game.whileactorlist.get(3).setPress();
				playStar(playwhitefirstx+whitefirstx +77*3, playwhitey);
				game.soundlist.get(3).play();
				clickSongHandle(3);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 3);
				game.whileactorlist.get(3).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		game.whileactorlist.get(4).addListener(new ClickListener() {
	
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 4);
				game.whileactorlist.get(4).setPress();
				playStar(playwhitefirstx+whitefirstx +77*4, playwhitey);
				game.soundlist.get(4).play();
				clickSongHandle(4);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 4);
				game.whileactorlist.get(4).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		game.whileactorlist.get(5).addListener(new ClickListener() {
		
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 5);
				game.whileactorlist.get(5).setPress();
				playStar(playwhitefirstx+whitefirstx +77*5, playwhitey);
				game.soundlist.get(5).play();
				clickSongHandle(5);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("dddd" + 5);
				game.whileactorlist.get(5).setDefault();
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		game.whileactorlist.get(6).addListener(new ClickListener() {
	
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 6);
				game.whileactorlist.get(6).setPress();
				playStar(playwhitefirstx+whitefirstx +77*6, playwhitey);
				game.soundlist.get(6).play();
				clickSongHandle(6);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.whileactorlist.get(6).setDefault();
				System.out.println("dddd" + 6);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		game.whileactorlist.get(7).addListener(new ClickListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 7);
				game.whileactorlist.get(7).setPress();
				playStar(playwhitefirstx+whitefirstx +77*7, playwhitey);
				game.soundlist.get(7).play();
				clickSongHandle(7);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.whileactorlist.get(7).setDefault();
				System.out.println("dddd" + 7);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		

		
		game.whileactorlist.get(8).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 8);
				game.whileactorlist.get(8).setPress();
				playStar(playwhitefirstx+whitefirstx +77*8, playwhitey);
				game.soundlist.get(8).play();
				clickSongHandle(8);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.whileactorlist.get(8).setDefault();
				System.out.println("dddd" + 8);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		

		
		game.whileactorlist.get(9).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 9);
				game.whileactorlist.get(9).setPress();
				playStar(playwhitefirstx+whitefirstx +77*9, playwhitey);
				game.soundlist.get(9).play();
				clickSongHandle(9);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.whileactorlist.get(9).setDefault();
				System.out.println("dddd" + 9);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		

		
		game.whileactorlist.get(10).addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 10);
				game.whileactorlist.get(10).setPress();
				playStar(playwhitefirstx+whitefirstx +77*10, playwhitey);
				game.soundlist.get(10).play();
				clickSongHandle(10);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.whileactorlist.get(10).setDefault();
				System.out.println("dddd" + 10);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		

		
		// Index 11 is the highest key the drag handler below touches, so whileactorlist needs at
		// least twelve entries.
		game.whileactorlist.get(11).addListener(new ClickListener() {
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				System.out.println("sssss" + 11);
				game.whileactorlist.get(11).setPress();
				playStar(playwhitefirstx+whitefirstx +77*11, playwhitey);
				game.soundlist.get(11).play();
				clickSongHandle(11);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				game.whileactorlist.get(11).setDefault();
				System.out.println("dddd" + 11);
				super.touchUp(event, x, y, pointer, button);
			}
		});

		
		// The group persists between show() calls, so old drag handlers are removed to avoid
		// firing each press twice.
		group.clearListeners();
		
		group.addListener(new ClickListener() {
			
			
			// Sliding across the keyboard presses the key under the finger and releases all others
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				
				
				System.out.println("group");
			
				// Coordinates are local to the group, which sits at (0, 0), so they line up with
				// the key positions set above.
				for (int i = 0; i < game.whileactorlist.size(); i++) {
					
					// The key counts only when x is at least 10 units past its left edge. Example:
					// x = 200 gives i = 2 (154 < 200 < 231, and 46 ≥ 10), while x = 160 lies only
					// 6 units in and triggers nothing, so the previous key stays down.
					if (x > whitefirstx+i*77 && x < (whitefirstx+(i + 1) * 77 )&& Math.abs(x-(whitefirstx+i*77)) >= 10) {

						
						// A key that is already held is not pressed again, so resting on one key
						// does not replay its sound or stars; this relies on ispress staying true
						// while the key is down.
						if (game.whileactorlist.get(i).ispress) {
							break;
						}
						((ClickListener) game.whileactorlist.get(i).getListeners().first()).touchDown(event, x, y,
								pointer, pointer);
						// Every other key is released after the new press, so only one key stays
						// down while sliding; the bound of 11 is fixed, not taken from the list
						// size.
						for (int j = i + 1; j <=11; j++) {

							((ClickListener) game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y,
									pointer, pointer);

						}
						
						for (int j = i - 1; j >= 0; j--) {

							((ClickListener) game.whileactorlist.get(j).getListeners().first()).touchUp(event, x, y,
									pointer, pointer);
				
						}
					
					}
				}
				
				

			}
			
			

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

						// Only the key under the lifted finger is released, with no 10-unit
						// margin; if x lies outside every key, nothing is released here.
						for (int i = 0; i < game.whileactorlist.size(); i++) {
							if (x > whitefirstx+i*77 && x < (whitefirstx+(i + 1) * 77)) {
								((ClickListener) game.whileactorlist.get(i).getListeners().first()).touchUp(event, x, y,
										pointer, pointer);
								break;
							}
						}

				super.touchUp(event, x, y, pointer, button);
			}

		
		});
		beginSong();
	}
    
	private void beginSong(){
		// Only an index past the end is reset; an index equal to the size would still fail in the
		// lookup below.
		if (songindex > xiaoxingxingList.size()) {
			songindex = 0;
		}
		for (int j = 0; j < game.zlist.size(); j++) {
			game.zlist.get(j).toBack();	
		}
	
		// All markers go behind the keys, then only the current note's marker is raised. Example:
		// the first note is 1, so zlist entry 0 over key 2 is shown.
		game.zlist.get(xiaoxingxingList.get(songindex) - 1).toFront();
	}
	

	
	// Advances the song when the expected key is pressed; wraps around and plays a sound at the end
	private void clickSongHandle(int index){
				// The expected key is the note value plus one. Example: note 1 needs index 2 and
				// note 5 needs index 6; any other index leaves the song where it is.
				if(index == xiaoxingxingList.get(songindex)+1){
					game.zlist.get(xiaoxingxingList.get(songindex) - 1).toBack();
					songindex++;
					System.out.println("songindex"+songindex+" size="+xiaoxingxingList.size());
					// After the last of the 42 notes, the third wrList sound plays and the song
					// starts again from its first note.
					if(songindex >= xiaoxingxingList.size()){
						game.wrList.get(2).play();
						songindex =0;
	
					}
					game.zlist.get(xiaoxingxingList.get(songindex) - 1).toFront();
				}
	}
    
	private void playStar(float x, float y) {

		// Each press takes 40 images from the pool, so repeated presses put many short-lived
		// actors on the stage at once.
		for (int i = 0; i < 40; i++) {

			Image actor = game.poolxingxing.obtain();

			// Pooled stars come back with the scale of 0 left by their last animation, so the
			// scale is reset here. Subtracting the origin places the star's origin at (x, y).
			actor.setScale(1);
			actor.setPosition(x - actor.getOriginX(), y - actor.getOriginY());

			float duration = MyUtil.RandomFloat(0.5f, 1f);

			// The same random value dx is used for both the x offset and the rotation in degrees.
			// Each star lasts 0.5 to 1 s.
			float dx = MyUtil.RandomInt(-200, 200);
			float dy = MyUtil.RandomInt(-200, 200);
			MoveByAction moveByAction = Actions.moveBy(dx, dy, duration);
			// Scaling to 0 shrinks each star away over the same random duration as its move and
			// rotation.
			ScaleToAction scaleToAction = Actions.scaleTo(0, 0, duration);

			RotateByAction rotateByAction = Actions.rotateBy(dx, duration);

			// The star is taken off the stage before it goes back to the pool, so a later obtain()
			// never returns an actor that is still drawn.
			RunnableAction runAction = Actions.run(new Runnable() {
				
				@Override
				public void run() {
					actor.remove();
					game.poolxingxing.free(actor);

				}
			});

			// The sequence runs the removal only after all three parallel animations have
			// finished.
			actor.addAction(Actions.sequence(Actions.parallel(rotateByAction, moveByAction, scaleToAction), runAction));

			stage.addActor(actor);
		}
	}
	

	@Override
	public void hide() {
		// The null checks make a second call a no-op, so dispose() after hide() does not dispose
		// the same objects twice.
		if (stage != null) {
			stage.dispose();
			stage = null;
		}
		if (batch != null) {
			batch.dispose();
			batch = null;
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
		// Releases the same stage and batch that hide() does, so either lifecycle call frees them.
		hide();
	}
}
