/*
 * Builds and runs a drag-and-drop shape-matching level on a 1024x576 stage: six piece images start
 * on the left, and matching outline images sit at their target spots on the right. On release,
 * each piece's listener tests the piece's bottom-left corner against one or more 60x60 windows
 * around a target point. On a hit it glides to that point over one second and stops responding to
 * input. A miss plays a different sound and leaves the piece where it was dropped. Slot lists
 * shared between interchangeable pieces keep two pieces from claiming the same point. When the
 * sixth glide finishes, a dialog appears, and clicking it switches to another level screen.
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

public class TangramsScreen16 implements Screen {
	/**
	 * Shared holder that supplies the stage, background and button images, piece images, sounds,
	 * label style and level list; show() replaces its stage field.
	 */
	BaseTangramsStage game;
	public SpriteBatch batch;
	
	Image dialogImage;
	/**
	 * Draggable pieces by fixed index: 0-2 fit any of three points, 3 fits one point, and 4-5 fit
	 * either of two points.
	 */
	ArrayList<Image> imagelist;
	/**
	 * Outline images, indexed like imagelist; each one is placed on one of the points the pieces
	 * snap to.
	 */
	ArrayList<Image> imagelistc;
	Label lName;
	String guanString;
	int k = 1;
	
	int isShake = 0;
	int count;
	
//	存储不相交的点
	ArrayList<TwoPoint> pointListsquen;
	ArrayList<TwoPoint> pointListyellow1;
	ArrayList<TwoPoint> pointListyellow2;
	/**
	 * Points already taken by pieces 0-2. A point is added here as soon as a piece is accepted,
	 * before its glide finishes.
	 */
	ArrayList<TwoPoint> pointListGreen1;
	/**
	 * Points already taken by pieces 4 and 5, kept the same way as pointListGreen1.
	 */
	ArrayList<TwoPoint> pointListGreen2;
	ArrayList<TwoPoint> pointListGreen3;
	ArrayList<TwoPoint> pointListGreen4;
	ArrayList<TwoPoint> pointListredCircle;
	ArrayList<TwoPoint> pointListredSquen;
	
	Music music2;
	int index = 0;
	
	public TangramsScreen16(BaseTangramsStage game) {
		this.game = game;
	}
	
	@Override
	public void render(float delta) {
		// Reset on every frame, so input goes to whatever stage show() last put in game.stage.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Advancing actions here is what moves a snapped piece along its one-second glide; the
		// success count only changes once that glide has run to its end.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();

		// Sizes the batch's projection to the window in pixels; nothing is drawn in the begin/end
		// pair that follows.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();

		batch.end();
	}
	/**
	 * Counts finished snap glides. Each piece clears its listeners once it is accepted, so it can
	 * add at most one, and the sixth one shows the dialog.
	 */
	int successCount = 0;
	@Override
	public void show() {
		System.out.println("show");
		// Reset on each show so that coming back to the level does not carry over the earlier
		// count.
		successCount =0;
		
		// The batch and stage are rebuilt on each show, and the old ones are disposed first.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		
		imagelist = new ArrayList<Image>();
		imagelistc =  new ArrayList<Image>();
		// Stretches a fixed 1024x576 virtual area to the window, so every hard-coded coordinate in
		// this class is in that space, whatever the screen size.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		
		dialogImage = new Image(this.game.game.am.get("data/fish_dialog.png", Texture2.class));
		// Actor.clear removes any actions and listeners before the click handler below is
		// attached.
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		// The dialog is only added to the stage when successCount reaches 6, so this click cannot
		// fire before the level is done.
		dialogImage.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Opens the screen at index 17 of levelScreenList when the finish dialog is
				// clicked.
				game.game.setScreen(game.levelScreenList.get(17));
			}
		});
		
//		字符串第16关
		guanString = "第16关";

		// The lists are recreated on each show, so every point is free again when the level
		// restarts.
		pointListsquen = new ArrayList<TwoPoint>();
		pointListyellow1 = new ArrayList<TwoPoint>();
		pointListyellow2 = new ArrayList<TwoPoint>();
		pointListGreen1 = new ArrayList<TwoPoint>();
		pointListGreen2 = new ArrayList<TwoPoint>();
		pointListGreen3 = new ArrayList<TwoPoint>();
		pointListGreen4 = new ArrayList<TwoPoint>();
		pointListredCircle = new ArrayList<TwoPoint>();
		pointListredSquen = new ArrayList<TwoPoint>();
		// Pieces are taken from the holder's shared image lists; the index each gets here decides
		// which listener and which targets it uses below.
		imagelist.add(0, game.imageList4a.get(0));
		imagelist.add(1, game.imageList4a.get(1));
		imagelist.add(2, game.imageList4a.get(2));
		imagelist.add(3, game.imageList4.get(0));
		imagelist.add(4, game.imageList10a.get(0));
		imagelist.add(5, game.imageList10a.get(1));
		
		imagelistc.add(0, game.imageListc4a.get(0));
		imagelistc.add(1, game.imageListc4a.get(1));
		imagelistc.add(2, game.imageListc4a.get(2));
		imagelistc.add(3, game.imageListc4.get(0));
		imagelistc.add(4, game.imageListc10a.get(0));
		imagelistc.add(5, game.imageListc10a.get(1));
		
		// Each outline sits exactly on one of the points a piece snaps to, for example (612,353)
		// for a point open to pieces 0-2.
		imagelistc.get(0).setPosition(612,353);
		imagelistc.get(1).setPosition(725, 353);
		imagelistc.get(2).setPosition(668, 218);
		imagelistc.get(3).setPosition(668, 352);
		imagelistc.get(4).setPosition(700, 282);
		
		imagelistc.get(5).setPosition(724, 282);
		// Starting spots: pieces 0-2 stacked at x=140 and pieces 3-5 at x=300, all far from the
		// target windows on the right.
		imagelist.get(0).setPosition(140, 400);
		imagelist.get(1).setPosition(140, 300);
		imagelist.get(2).setPosition(140, 200);
		imagelist.get(3).setPosition(300, 200);
		imagelist.get(4).setPosition(300, 300);
		imagelist.get(5).setPosition(300, 400);
		// Piece 3 has one target, (668,352), and needs no slot list because no other piece shares
		// it.
		imagelist.get(3).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Stores where the pointer sits inside the piece, so dragging keeps that grip
				// instead of jumping the piece's corner to the pointer.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				// Lifts the piece above everything, outlines included, while it is dragged.
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Tests the piece's bottom-left corner, with strict bounds 30 units either side of
				// the target: x in (638,698) and y in (322,382).
				if ((event.getStageX() - offsetX) > 638 && (event.getStageX() - offsetX) < 698 &&
						event.getStageY() - offsetY > 322 && event.getStageY() - offsetY < 382 ) {
					
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(668, 352, 1);
					// The count goes up only after the glide, because the sequence runs the
					// Runnable once the move is complete.
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
					// Removing every listener freezes the accepted piece, so it can't be dragged
					// off again or counted twice.
					event.getTarget().clearListeners();
				}else {
					// Any release outside the window plays the miss sound and leaves the piece
					// where it was dropped.
					game.wrongRightSound.get(1).play();
				}
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Only the stage coordinate is truncated to an int; the float offset is then
				// subtracted, so the result can still be fractional.
				event.getTarget().setX((int)event.getStageX() - offsetX);
				event.getTarget().setY((int)event.getStageY() - offsetY);
			}
		});
		
		// Piece 4 can take (700,282) or (724,282). The two x windows, (670,730) and (694,754),
		// overlap between 694 and 730.
		imagelist.get(4).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 670 && (event.getStageX() - offsetX) < 730 &&
						event.getStageY() - offsetY > 252 && event.getStageY() - offsetY < 312 ) {
//					判断是否重合
					if (getIsTwoPoint(700, 282, pointListGreen2)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(700, 282, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen2.add(new TwoPoint(700,282));
						event.getTarget().clearListeners();
						return;
					}
				}
				// Worked case: with (700,282) taken, a drop at (710,280) fails the check above and
				// lands here, since 710 lies in (694,754), and it snaps to 724.
				if ((event.getStageX() - offsetX) > 694 && (event.getStageX() - offsetX) < 754 &&
						event.getStageY() - offsetY > 252 && event.getStageY() - offsetY < 312 ) {
//					判断是否重合
					if (getIsTwoPoint(724, 282, pointListGreen2)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(724, 282, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen2.add(new TwoPoint(724,282));
						event.getTarget().clearListeners();
						return;
					}
				}
				
				// Reached when no window matched or when every matching point was already taken.
				game.wrongRightSound.get(1).play();
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int)event.getStageX() - offsetX);
				event.getTarget().setY((int)event.getStageY() - offsetY);
			}
		});
	
		// Piece 5 follows the same rules as piece 4 and shares pointListGreen2 with it, so
		// together they fill both points once each.
		imagelist.get(5).addListener(new ClickListener(){
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 670 && (event.getStageX() - offsetX) < 730 &&
						event.getStageY() - offsetY > 252 && event.getStageY() - offsetY < 312 ) {
//					判断是否重合
					if (getIsTwoPoint(700, 282, pointListGreen2)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(700, 282, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen2.add(new TwoPoint(700,282));
						event.getTarget().clearListeners();
						return;
					}
				}
				if ((event.getStageX() - offsetX) > 694 && (event.getStageX() - offsetX) < 754 &&
						event.getStageY() - offsetY > 252 && event.getStageY() - offsetY < 312 ) {
//					判断是否重合
					if (getIsTwoPoint(724, 282, pointListGreen2)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(724, 282, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen2.add(new TwoPoint(724,282));
						event.getTarget().clearListeners();
						return;
					}
				}
				
				game.wrongRightSound.get(1).play();
			}
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int)event.getStageX() - offsetX);
				event.getTarget().setY((int)event.getStageY() - offsetY);
			}
		});
	// Pieces 0-2 each have this same listener. Its three windows are centred on (612,353),
	// (725,353) and (668,218) and do not overlap, and it uses pointListGreen1.
	imagelist.get(0).addListener(new ClickListener(){
		float offsetX, offsetY;
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			offsetX = event.getStageX() - event.getTarget().getX();
			offsetY = event.getStageY() - event.getTarget().getY();
			event.getTarget().toFront();
			return super.touchDown(event, x, y, pointer, button);
		}
		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			// Window for (612,353): x in (582,642) and y in (323,383), both bounds strict.
			if ((event.getStageX() - offsetX) > 582 && (event.getStageX() - offsetX) < 642 &&
					event.getStageY() - offsetY > 323 && event.getStageY() - offsetY < 383 ) {
//				判断是否重合
				
				if (getIsTwoPoint(612, 353, pointListGreen1) ){
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(612, 353, 1);
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
//					添加不相交的点
					pointListGreen1.add(new TwoPoint(612,353));
					event.getTarget().clearListeners();
					return;
				}	
				
			}
			if ((event.getStageX() - offsetX) > 695 && (event.getStageX() - offsetX) < 755 &&
					event.getStageY() - offsetY > 323 && event.getStageY() - offsetY < 383 ) {
//				判断是否重合
				if (getIsTwoPoint(725, 353, pointListGreen1)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(725, 353, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen1.add(new TwoPoint(725,353));
						event.getTarget().clearListeners();
						return;
			 	}
			}
			if ((event.getStageX() - offsetX) > 638 && (event.getStageX() - offsetX) < 698 &&
					event.getStageY() - offsetY > 188 && event.getStageY() - offsetY < 248 ) {
//				判断是否重合
				if (getIsTwoPoint(668, 218, pointListGreen1)){
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(668, 218, 1);
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
//					添加不相交的点
					pointListGreen1.add(new TwoPoint(668,218));
					event.getTarget().clearListeners();
					return;
				}
			} 
			
			// A miss leaves the listener in place, so the piece can be dragged again.
			game.wrongRightSound.get(1).play();
		}
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			event.getTarget().setX((int)event.getStageX() - offsetX);
			event.getTarget().setY((int)event.getStageY() - offsetY);
		}
	});
	
	// Same rules as piece 0's listener and the same shared slot list, so pieces 0-2 fill the three
	// points in whatever order they are dropped.
	imagelist.get(1).addListener(new ClickListener(){
		float offsetX, offsetY;
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			offsetX = event.getStageX() - event.getTarget().getX();
			offsetY = event.getStageY() - event.getTarget().getY();
			event.getTarget().toFront();
			return super.touchDown(event, x, y, pointer, button);
		}
		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			if ((event.getStageX() - offsetX) > 582 && (event.getStageX() - offsetX) < 642 &&
					event.getStageY() - offsetY > 323 && event.getStageY() - offsetY < 383 ) {
//				判断是否重合
				if (getIsTwoPoint(612, 353, pointListGreen1)){
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(612, 353, 1);
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
//					添加不相交的点
					pointListGreen1.add(new TwoPoint(612,353));
					event.getTarget().clearListeners();
					return;
				}	
				
			}
			if ((event.getStageX() - offsetX) > 695 && (event.getStageX() - offsetX) < 755 &&
					event.getStageY() - offsetY > 323 && event.getStageY() - offsetY < 383 ) {
//				判断是否重合
				if (getIsTwoPoint(725, 353, pointListGreen1)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(725, 353, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen1.add(new TwoPoint(725,353));
						event.getTarget().clearListeners();
						return;
			 	}
			}
			if ((event.getStageX() - offsetX) > 638 && (event.getStageX() - offsetX) < 698 &&
					event.getStageY() - offsetY > 188 && event.getStageY() - offsetY < 248 ) {
//				判断是否重合
				if (getIsTwoPoint(668, 218, pointListGreen1)){
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(668, 218, 1);
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
//					添加不相交的点
					pointListGreen1.add(new TwoPoint(668,218));
					event.getTarget().clearListeners();
					return;
				}
			} 
			
			game.wrongRightSound.get(1).play();
		}
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			event.getTarget().setX((int)event.getStageX() - offsetX);
			event.getTarget().setY((int)event.getStageY() - offsetY);
		}
	});
	
	// The third of the interchangeable pieces, with the same windows and slot list as pieces 0 and
	// 1.
	imagelist.get(2).addListener(new ClickListener(){
		float offsetX, offsetY;
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			offsetX = event.getStageX() - event.getTarget().getX();
			offsetY = event.getStageY() - event.getTarget().getY();
			event.getTarget().toFront();
			return super.touchDown(event, x, y, pointer, button);
		}
		@Override
		public void touchUp(InputEvent event, float x, float y,
				int pointer, int button) {
			super.touchUp(event, x, y, pointer, button);
			if ((event.getStageX() - offsetX) > 582 && (event.getStageX() - offsetX) < 642 &&
					event.getStageY() - offsetY > 323 && event.getStageY() - offsetY < 383 ) {
//				判断是否重合
				if (getIsTwoPoint(612, 353, pointListGreen1)){
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(612, 353, 1);
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
//					添加不相交的点
					pointListGreen1.add(new TwoPoint(612,353));
					event.getTarget().clearListeners();
					return;
				}	
				
			}
			if ((event.getStageX() - offsetX) > 695 && (event.getStageX() - offsetX) < 755 &&
					event.getStageY() - offsetY > 323 && event.getStageY() - offsetY < 383 ) {
//				判断是否重合
				if (getIsTwoPoint(725, 353, pointListGreen1)){
						game.wrongRightSound.get(2).play();
//						将小方块移到大方块一个位置
						final MoveToAction action = Actions.moveTo(725, 353, 1);
						final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
							@Override
							public void run() {
								successCount++;
								if(successCount >= 6){
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
						}));
						event.getTarget().addAction(action1);
//						添加不相交的点
						pointListGreen1.add(new TwoPoint(725,353));
						event.getTarget().clearListeners();
						return;
			 	}
			}
			if ((event.getStageX() - offsetX) > 638 && (event.getStageX() - offsetX) < 698 &&
					event.getStageY() - offsetY > 188 && event.getStageY() - offsetY < 248 ) {
//				判断是否重合
				if (getIsTwoPoint(668, 218, pointListGreen1)) {
					game.wrongRightSound.get(2).play();
//					将小方块移到大方块一个位置
					final MoveToAction action = Actions.moveTo(668, 218, 1);
					final SequenceAction action1 = new SequenceAction(action, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							if(successCount >= 6){
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
					}));
					event.getTarget().addAction(action1);
//					添加不相交的点
					pointListGreen1.add(new TwoPoint(668,218));
					event.getTarget().clearListeners();
					return;
				}
			} 
			
			game.wrongRightSound.get(1).play();
		}
		@Override
		public void touchDragged(InputEvent event, float x, float y,
				int pointer) {
			event.getTarget().setX((int)event.getStageX() - offsetX);
			event.getTarget().setY((int)event.getStageY() - offsetY);
		}
	});
	
		// Must come after the stage is recreated and every piece is set up, because it fills
		// game.stage.
		showTangrams();
	}
	
//	通过传入坐标点判断是否存在相交点
	private boolean getIsTwoPoint(int x1, int y1, ArrayList<TwoPoint> pointList) {
		// Starts true and becomes false on the first exact match; the loop stops there because one
		// match is enough.
		boolean isTwoPoint = true;
		for (int i = 0; i < pointList.size(); i++) {
			if (x1 == pointList.get(i).getX()&&
					y1 == pointList.get(i).getY()) {
				isTwoPoint = false;
				break;
			}
		}
		return isTwoPoint;
	}
	
	public void showTangrams() {
		// Clearing first drops actors from a previous round. The add order sets the draw order:
		// background, backImage, musicImage, pieces, outlines, then the level label.
		game.stage.clear();
		//background image
		game.stage.addActor(game.bg);
		
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);
		
		// Pieces are added before outlines, so outlines draw over them until a touch brings a
		// piece to the front.
		for (int i = 0; i < imagelist.size(); i++) {
			game.stage.addActor(imagelist.get(i));
		}
		for (int i = 0; i < imagelistc.size(); i++) {
			game.stage.addActor(imagelistc.get(i));
		}
		
		// The level caption is added last, so it draws above everything else in the top-right
		// corner.
		Label label = new Label(guanString, game.labelStyle);
		label.setPosition(840,530);
		game.stage.addActor(label);
	}

	@Override
	public void resize(int width, int height) {
		// Maps the fixed 1024x576 area onto the new window size and recentres the camera; the
		// stretch scaling keeps hit windows lined up with the artwork.
		game.stage.getViewport().update(width, height, true);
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
