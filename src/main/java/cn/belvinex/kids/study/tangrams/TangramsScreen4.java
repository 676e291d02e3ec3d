/*
 * Runs one drag-and-drop level on a libGDX stage. show() builds a new stage with a stretched
 * 1024x576 viewport and takes eleven draggable piece images and eleven outline images from the
 * shared BaseTangramsStage lists. It pins the outlines at their target positions and gives each
 * piece a listener. A piece dropped within 30 units of an allowed target slides onto it and loses
 * its listeners; any other drop leaves the piece where it was released and only plays a sound.
 * Pieces of one kind share their targets through a slot list, so each target takes one piece. When
 * slide callbacks have counted eleven placements, a dialog is added whose click opens the next
 * screen.
 */
package cn.belvinex.kids.study.tangrams;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

/**
 * Per-run state lives in fields that show() reassigns, so each show() starts the level over with
 * new slot lists, a zeroed counter, a new batch and a new stage.
 */
public class TangramsScreen4 implements Screen{

	/**
	 * Shared owner of the stage, images, sounds, label style and screen list. This screen replaces
	 * game.stage in show() and reads everything else from it.
	 */
	BaseTangramsStage game;

	public TangramsScreen4(BaseTangramsStage game){
		this.game = game;
	}
	int k =1;
	/**
	 * Recreated by show(), which disposes the previous one first; render() begins and ends it
	 * around the stage draw.
	 */
	public SpriteBatch batch;
	int isShake = 0;
	int index = 0;
	/**
	 * Targets already claimed by piece 4 or 5, so it holds at most (660,308) and (660,375). A
	 * target is added here at drop time, before its slide ends.
	 */
	ArrayList<TwoPoint> pointListsquen;
	/**
	 * Targets already claimed by piece 8, 9 or 10, so it holds at most (715,199), (630,199) and
	 * (545,199).
	 */
	ArrayList<TwoPoint> pointListyellow1;
	ArrayList<TwoPoint> pointListyellow2;
	ArrayList<TwoPoint> pointListredCircle;
	/**
	 * Targets already claimed by piece 6 or 7, so it holds at most (605,242) and (673,242).
	 */
	ArrayList<TwoPoint> pointListredSquen;
	/**
	 * The eleven draggable pieces. The index fixes each piece's start position and which targets
	 * its listener accepts.
	 */
	ArrayList<Image> imagelist;
	/**
	 * The eleven outlines, in the same index order as imagelist. Outline i sits on a target that
	 * piece i's listener accepts.
	 */
	ArrayList<Image> imagelistc;
	Label lName;
	Music music2;
	/**
	 * Built in show() but kept off the stage until the eleventh counted placement.
	 */
	Image dialogImage;
	int count;
	//成功计数
	int successCount;
	
	/**
	 * Each frame routes input to the stage, clears the screen, advances the stage and then draws
	 * it.
	 */
	@Override
	public void render(float delta) {
		// This runs every frame, so the stage built in show() receives touches even if input was
		// pointed elsewhere.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
		// act runs the one-second MoveTo slides and the counting callbacks queued behind them.
		// Those callbacks fire only through this call, so successCount grows only while render
		// keeps running.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		
		// Sets the batch projection to window pixels. The stage draws through its own viewport, so
		// this affects only drawing done with batch.
		batch.getProjectionMatrix().setToOrtho2D(0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		batch.begin();	
		batch.end();
 
	}
	/**
	 * Rebuilds the whole level each time the screen is shown. The Image objects come from game's
	 * lists, so a second run repositions the same pieces and gives them new listeners.
	 */
	@Override
	public void show() {
		// Reset before any listener exists, so a replayed level needs eleven new placements before
		// the dialog appears.
		successCount =0;
		// Releases the batch from an earlier show() before replacing it.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		 imagelist = new ArrayList<Image>();
		 imagelistc = new ArrayList<Image>(); 
		// Stretch scaling maps the fixed 1024x576 world onto any window size without keeping the
		// aspect ratio. Every coordinate in this screen is in that world space, not in pixels.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		// The old stage is disposed; showTangrams() later adds the shared background, buttons and
		// images to the new one.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		
		// AssetManager.get throws if the texture has not been loaded, so this asset must be loaded
		// before the screen is shown.
		dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
		// clear() removes any actions and listeners already on the image, so the click listener
		// below is its only one.
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		// Added to the stage only after the eleventh piece is placed. Clicking it switches to
		// entry 5 of game.levelScreenList, which must exist.
		dialogImage.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
			    game.game.setScreen(game.levelScreenList.get(5)); // 进去下一关的Screen
			}
		});
		// New slot lists on every run make every shared target free again.
		pointListsquen = new ArrayList<TwoPoint>();
		pointListyellow1 = new ArrayList<TwoPoint>();
		pointListyellow2 = new ArrayList<TwoPoint>();
		pointListredCircle = new ArrayList<TwoPoint>();
		pointListredSquen = new ArrayList<TwoPoint>();
		// Pieces are taken in a fixed order. Indexes 0 to 3 each have one target. Indexes 4-5, 6-7
		// and 8-10 form groups whose members may fill any target of their group. Each source list
		// must hold enough entries, or get throws IndexOutOfBoundsException.
		imagelist.add(game.imageList1.get(0));
		imagelist.add(game.imageList1a.get(0));
		imagelist.add(game.imageList1b.get(0));
		imagelist.add(game.imageList1c.get(0));
		
		imagelist.add(game.imageList10a.get(0));
		imagelist.add(game.imageList10a.get(1));
		
		imagelist.add(game.imageList3.get(0));
		imagelist.add(game.imageList3.get(1));
		
		imagelist.add(game.imageList5a.get(0));
		imagelist.add(game.imageList5a.get(1));
		imagelist.add(game.imageList5a.get(2));
		
		// Same order as imagelist, so outline i shows a target of piece i's group.
		imagelistc.add(game.imageListc1.get(0));
		imagelistc.add(game.imageListc1a.get(0));
		imagelistc.add(game.imageListc1b.get(0));
		imagelistc.add(game.imageListc1c.get(0));
		
		imagelistc.add(game.imageListc10a.get(0));
		imagelistc.add(game.imageListc10a.get(1));
		
		imagelistc.add(game.imageListc3.get(0));
		imagelistc.add(game.imageListc3.get(1));
		
		imagelistc.add(game.imageListc5a.get(0));
		imagelistc.add(game.imageListc5a.get(1));
		imagelistc.add(game.imageListc5a.get(2));
		
		// Each outline sits exactly where the matching moveTo ends. Outline 0 at (741,242), for
		// example, matches the slide in piece 0's touchUp.
		imagelistc.get(0).setPosition(741,242);
		imagelistc.get(1).setPosition(534,242);
		imagelistc.get(2).setPosition(589,325);
		imagelistc.get(3).setPosition(684,325);
		imagelistc.get(4).setPosition(660,308);
		imagelistc.get(5).setPosition(660,375);
		imagelistc.get(6).setPosition(605,242);
		imagelistc.get(7).setPosition(673,242);
		imagelistc.get(8).setPosition(715, 199);
		imagelistc.get(9).setPosition(630, 199);
		imagelistc.get(10).setPosition(545, 199);		
		// Pieces start in columns at x 200, 300 and 400. The smallest accepted x is above 504, so
		// a piece that is never dragged cannot count as placed.
		imagelist.get(0).setPosition(200, 400);
		imagelist.get(1).setPosition(200, 300);
		imagelist.get(2).setPosition(200, 200);
		imagelist.get(3).setPosition(200, 100);
		
		imagelist.get(4).setPosition(300, 500);
		imagelist.get(5).setPosition(300, 400);
		
		imagelist.get(6).setPosition(300, 300);
		imagelist.get(7).setPosition(300, 200);
		imagelist.get(8).setPosition(300, 100);
		
		imagelist.get(9).setPosition(400, 300);
		imagelist.get(10).setPosition(400, 200);
		
		// Each of the eleven listeners keeps its own offsetX/offsetY. touchDown always sets them
		// before the drag and drop of the same touch read them.
		imagelist.get(0).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// For a piece at (200,400) touched at stage point (230,420), the offset is
				// (30,20). That grip is then kept during the drag and used again on release.
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				// Moves the piece to the end of the stage's children so it draws above the
				// outlines and the other pieces while it is held.
				event.getTarget().toFront();
				// This returns ClickListener's result. When it is true, the stage sends the drag
				// and release of this touch back to this listener.
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Lets ClickListener end its pressed state before the drop is judged.
				super.touchUp(event, x, y, pointer, button);
			
				// stageX minus offsetX is where the piece's lower-left corner lands. The box is
				// open on every side and reaches 30 to each side of the target. For target
				// (741,242) the corner needs 711<x<771 and 212<y<272, so a corner at (760,250)
				// passes and one at (771,250) fails.
				if(event.getStageX()-offsetX > 711 && event.getStageX()-offsetX < 711+60&&event.getStageY()-offsetY > 212 && event.getStageY()-offsetY < 212+60 ) {
					// Sound index 2 marks an accepted drop, 1 a rejected one, and 0 the eleventh
					// placement.
					game.wrongRightSound.get(2).play();
					// Slides the piece onto the exact target over one second, so a near drop ends
					// aligned with outline 0.
					MoveToAction action = Actions.moveTo(741, 242, 1);
					// The counter runs only after the slide finishes, so the dialog appears once
					// the last piece has settled. Several slides ending in the same act call each
					// add one.
					SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
						@Override
						public void run() {
							successCount++;
							
							// Each piece can succeed once, because it loses its listeners, so at
							// most eleven increments happen in a run and this branch runs on the
							// last one.
							if(successCount>=11){
								game.wrongRightSound.get(0).play();
								
								// Added last, the dialog draws above every piece and outline; its
								// click listener then opens the next screen.
								game.stage.addActor(dialogImage);
							}
						}					
					}));
					 event.getTarget().addAction(action2);
					 // The slide queued above keeps running. Without listeners the placed piece
					 // can no longer be dragged or counted again.
					 event.getTarget().clearListeners();	
				}else{
				   // A miss leaves the piece where it was released and only plays a sound. A tap
				   // without dragging also ends here, because the corner is still at the start
				   // position.
				   game.wrongRightSound.get(1).play();
				}
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				// The cast truncates only the pointer coordinate, then the float offset is
				// subtracted, so the same grip point stays under the finger.
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(1).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same rule as piece 0 with target (534,242): the corner must land in 504<x<564
				// and 212<y<272.
				if(event.getStageX()-offsetX > 504 && event.getStageX()-offsetX < 504+60&&event.getStageY()-offsetY > 212 && event.getStageY()-offsetY < 212 + 60) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(534, 242, 1);
					SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
						@Override
						public void run() {
							successCount++;
							
							if(successCount>=11){
								game.wrongRightSound.get(0).play();
								
								game.stage.addActor(dialogImage);
							}
						}					
					}));
					 event.getTarget().addAction(action2);
					 event.getTarget().clearListeners();	
				}else{
				   game.wrongRightSound.get(1).play();
				}
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(2).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same rule with target (589,325): the corner must land in 559<x<619 and
				// 295<y<355.
				if(event.getStageX()-offsetX > 559 && event.getStageX()-offsetX < 559+60&&event.getStageY()-offsetY > 295 && event.getStageY()-offsetY < 295+60) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(589, 325, 1);
					SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
						@Override
						public void run() {
							successCount++;
							
							if(successCount>=11){
								game.wrongRightSound.get(0).play();
								
								game.stage.addActor(dialogImage);
							}
						}					
					}));
					 event.getTarget().addAction(action2);
					 event.getTarget().clearListeners();	
				}else{
				   game.wrongRightSound.get(1).play();
				}
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		
		imagelist.get(3).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same rule with target (684,325): the corner must land in 654<x<714 and
				// 295<y<355.
				if(event.getStageX()-offsetX > 654 && event.getStageX()-offsetX < 654+60&&event.getStageY()-offsetY > 295 && event.getStageY()-offsetY < 295+60) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(684, 325, 1);
					SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
						@Override
						public void run() {
							successCount++;
							
							if(successCount>=11){
								game.wrongRightSound.get(0).play();
								
								game.stage.addActor(dialogImage);
							}
						}					
					}));
					 event.getTarget().addAction(action2);
					 event.getTarget().clearListeners();	
				}else{
				   game.wrongRightSound.get(1).play();
				}
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(4).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// The two targets are tried in order, (660,308) first. Their y ranges, 278 to 338
				// and 345 to 405, do not overlap, so at most one box matches a drop.
				if(event.getStageX()-offsetX > 630 && event.getStageX()-offsetX < 630+60&&event.getStageY()-offsetY > 278 && event.getStageY()-offsetY < 278+60) {
					// getIsTwoPoint is true while the target is free. If piece 5 already holds it,
					// control falls through to the second box and then to the miss sound.
					if(getIsTwoPoint(660,308,pointListsquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(660, 308, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 // Recorded at once rather than when the slide ends, so piece 5 is refused
						 // this target even while this piece is still moving.
						 pointListsquen.add(new TwoPoint(660, 308));
						 event.getTarget().clearListeners();	
						 // Skips the second box and the miss sound at the end.
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 630 && event.getStageX()-offsetX < 630+60&&event.getStageY()-offsetY > 345 && event.getStageY()-offsetY < 345+60) {
					if(getIsTwoPoint(660,375,pointListsquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(660, 375, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListsquen.add(new TwoPoint(660, 375));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    // Reached when no box matches, or when the matching target is already taken.
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(5).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same two boxes and the same pointListsquen as piece 4, so the two pieces fill
				// the targets in either order, one each.
				if(event.getStageX()-offsetX > 630 && event.getStageX()-offsetX < 630+60&&event.getStageY()-offsetY > 278 && event.getStageY()-offsetY < 278+60) {
					if(getIsTwoPoint(660,308,pointListsquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(660, 308, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListsquen.add(new TwoPoint(660, 308));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 630 && event.getStageX()-offsetX < 630+60&&event.getStageY()-offsetY > 345 && event.getStageY()-offsetY < 345+60) {
					if(getIsTwoPoint(660,375,pointListsquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(660, 375, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListsquen.add(new TwoPoint(660, 375));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(6).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// The two targets share y, and their x ranges, 575 to 635 and 643 to 703, do not
				// overlap, so at most one box matches.
				if(event.getStageX()-offsetX > 575 && event.getStageX()-offsetX < 575+60&&event.getStageY()-offsetY > 212 && event.getStageY()-offsetY < 212+60) {
					// pointListredSquen is shared with piece 7, so a target taken by that piece
					// fails this check.
					if(getIsTwoPoint(605,242,pointListredSquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(605, 242, 1);
						SequenceAction action2 = new SequenceAction(action,
								Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListredSquen.add(new TwoPoint(605, 242));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 643 && event.getStageX()-offsetX < 643+60&&event.getStageY()-offsetY > 212 && event.getStageY()-offsetY < 212+60) {
					if(getIsTwoPoint(673,242,pointListredSquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(673, 242, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListredSquen.add(new TwoPoint(673, 242));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(7).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same boxes and slot list as piece 6. Whichever of the two is placed first on a
				// target keeps it.
				if(event.getStageX()-offsetX > 575 && event.getStageX()-offsetX < 575+60&&event.getStageY()-offsetY > 212 && event.getStageY()-offsetY < 212+60) {
					if(getIsTwoPoint(605,242,pointListredSquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(605, 242, 1);
						SequenceAction action2 = new SequenceAction(action,
								Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListredSquen.add(new TwoPoint(605, 242));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 643 && event.getStageX()-offsetX < 643+60&&event.getStageY()-offsetY > 212 && event.getStageY()-offsetY < 212+60) {
					if(getIsTwoPoint(673,242,pointListredSquen)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(673, 242, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListredSquen.add(new TwoPoint(673, 242));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		
		imagelist.get(8).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Three targets on y 199 are tried from right to left, with x ranges 685 to 745,
				// 600 to 660 and 515 to 575 and y range 169 to 229. The x ranges do not overlap.
				if(event.getStageX()-offsetX > 685 && event.getStageX()-offsetX < 685+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					// pointListyellow1 is shared by pieces 8, 9 and 10. If piece 8 took (715,199),
					// piece 9 dropped in that box is refused and, with no other box matching,
					// hears the miss sound.
					if(getIsTwoPoint(715,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(715, 199, 1);
						SequenceAction action2 = new SequenceAction(action,
								Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(715, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 600 && event.getStageX()-offsetX < 600+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(630,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(630, 199, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(630, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 515 && event.getStageX()-offsetX < 515+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(545,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(545, 199, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(545, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    // Reached when no box matches, or when the matching target is already held by
				    // another yellow piece.
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(9).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same three boxes and slot list as piece 8.
				if(event.getStageX()-offsetX > 685 && event.getStageX()-offsetX < 685+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(715,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(715, 199, 1);
						SequenceAction action2 = new SequenceAction(action,
								Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(715, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 600 && event.getStageX()-offsetX < 600+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(630,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(630, 199, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(630, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 515 && event.getStageX()-offsetX < 515+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(545,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(545, 199, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(545, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		imagelist.get(10).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX(); // 取到手指拖动的位置减去初始开始的位置
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
			
				// Same three boxes and slot list as pieces 8 and 9. Whichever pieces come first
				// leave this one the remaining free target.
				if(event.getStageX()-offsetX > 685 && event.getStageX()-offsetX < 685+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(715,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(715, 199, 1);
						SequenceAction action2 = new SequenceAction(action,
								Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(715, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 600 && event.getStageX()-offsetX < 600+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(630,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(630, 199, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(630, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				if(event.getStageX()-offsetX > 515 && event.getStageX()-offsetX < 515+60&&event.getStageY()-offsetY > 169 && event.getStageY()-offsetY < 169+60) {
					if(getIsTwoPoint(545,199,pointListyellow1)){
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(545, 199, 1);
						SequenceAction action2 = new SequenceAction(action,Actions.run(new Runnable(){
							@Override
							public void run() {
								successCount++;
								
								if(successCount>=11){
									game.wrongRightSound.get(0).play();
									
									game.stage.addActor(dialogImage);
								}
							}					
						}));
						 event.getTarget().addAction(action2);
						 pointListyellow1.add(new TwoPoint(545, 199));
						 event.getTarget().clearListeners();	
						 return;
					}
				} 
				    game.wrongRightSound.get(1).play();
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int)event.getStageX()-offsetX);
				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});
		// Runs last, after every piece and outline has its position and listener, because it puts
		// them on the stage in list order.
		showTangrams();//显示内容
 	}
	/***
	 * 该点是否尚未被占用（不在列表中时返回true）
	 */
	private boolean getIsTwoPoint(int x ,int y ,ArrayList<TwoPoint> list){
		// A linear scan for an entry with the exact same integer coordinates. An empty list
		// returns true. With the list [(660,308)], the point (660,308) gives false and (660,375)
		// gives true.
		boolean isFree = true;
		for(int i = 0; i<list.size();i++){
			if(x == list.get(i).getX() && y == list.get(i).getY()){
				isFree = false;
				return isFree;
			}
		}
		return isFree;
		
	}
	/**
	 * 显示七巧板图案
	 */
	public void showTangrams(){
		// Removes every actor already on the stage, including a dialog left over from an earlier
		// run. The order of addActor below is the draw order: background, backImage, musicImage,
		// pieces, then outlines on top.
		game.stage.clear();
		// The background, backImage and musicImage come from game and are shared with other
		// screens; adding them here places them on the new stage.
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);
		// Pieces go on in imagelist order, so a higher index draws over a lower one until toFront
		// changes the order.
		for(int i =0 ;i <imagelist.size();i++){
			game.stage.addActor(imagelist.get(i));
		}
		for(int i =0 ;i <imagelistc.size();i++){
			game.stage.addActor(imagelistc.get(i));
		}
		//显示关卡数
		Label show_level = new Label("第4关", game.labelStyle);
		show_level.setPosition(860, 530);
		game.stage.addActor(show_level);
	}
	/**
	 * Leaves batch and stage alone; show() disposes both when the screen is shown again.
	 */
	@Override
	public void dispose() {
		
	}
	/**
	 * The stage stays in game.stage after hiding until another show() replaces it.
	 */
	@Override
	public void hide() {
		
	}
	@Override
	public void pause() {
		
	}
	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera so the 1024x576 world stays centered after the window
		// size changes.
		game.stage.getViewport().update(width, height, true);
	}
	@Override
	public void resume() {
		
	}
}
