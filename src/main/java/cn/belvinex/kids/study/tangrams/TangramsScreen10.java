/*
 * Runs one drag-and-drop tangram level on a stage shared through the game holder. show rebuilds
 * the stage, gathers thirteen draggable pieces and thirteen matching outlines, and places them;
 * showTangrams then adds them with the background and level label. Each piece's listener follows
 * the finger and, on release, tests whether the piece's lower-left corner lies within 30 units of
 * its target on each axis. A hit plays a sound, glides the piece onto the target, removes its
 * listeners and, once the glide ends, increments successCount. Two pairs of interchangeable pieces
 * share two targets each, tracked through getIsTwoPoint. Reaching 13 shows a dialog that leads to
 * another screen.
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

public class TangramsScreen10  implements Screen {
	/**
	 * Shared holder that supplies the stage, piece and outline images, sounds, label style and the
	 * list of level screens; show replaces its stage field in place.
	 */
	BaseTangramsStage game;
	/**
	 * Recreated on every show, and the previous batch is disposed first.
	 */
	public SpriteBatch batch;
	/**
	 * Target positions already taken by pieces 11 and 12, which may each go to (760,320) or
	 * (643,400); an entry is added only on a successful drop.
	 */
	ArrayList<TwoPoint> pointListsquen ;
	ArrayList<TwoPoint> pointListyellow1 ;
	ArrayList<TwoPoint> pointListyellow2 ;
	/**
	 * Target positions already taken by pieces 9 and 10, which may each go to (643,372) or
	 * (642,243).
	 */
	ArrayList<TwoPoint> pointListredCircle ;
	ArrayList<TwoPoint> pointListredSquen ;
	/**
	 * Draggable pieces, index-aligned with imagelistc: piece i is meant to end at the position set
	 * for outline i.
	 */
	ArrayList<Image> imagelist;
	/**
	 * Outlines showing where the pieces go; this class gives them no listeners and does not move
	 * them after show.
	 */
	ArrayList<Image> imagelistc;
	int k = 1;
	/**
	 * Completion dialog, added to the stage only once successCount reaches 13.
	 */
	Image dialogImage;
    int count;
    int isShake = 0;
	int index = 0;
	String guanString;
	Music music2;
	/**
	 * Number of pieces whose snap animation has finished; reset in show. Each piece adds at most
	 * one, because its listeners are removed on the successful drop.
	 */
	int successCount = 0;
	Label lName ;
	
	public TangramsScreen10(BaseTangramsStage game) {
		this.game=game;
	}

	@Override
	public void render(float delta) {
		// Set on every frame rather than once, so input goes to whichever stage show most recently
		// stored in game.stage.
		Gdx.input.setInputProcessor(game.stage);// 处理屏幕输入
		// Only the color buffer is cleared; the clear color is whatever the GL context currently
		// holds.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// 舞台更新
		game.stage.act(Gdx.graphics.getDeltaTime());
		// 绘制舞台
		game.stage.draw();
		
		batch.end();
		//绘制其他图形
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centers the camera on the 1024x576 world, so the stage coordinates used by
		// the drop boxes stay fixed whatever the window size.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		// Reset so re-entering the level starts from zero placed pieces.
		successCount = 0;
	    if (batch != null) batch.dispose();
	    batch = new SpriteBatch();
	    imagelist = new ArrayList<Image>();
	    imagelistc = new ArrayList<Image>();
	    // Stretch scaling maps the fixed 1024x576 world onto any window and distorts the aspect
	    // ratio if needed; all positions below are in these world units.
	    ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,new OrthographicCamera());
		// The old stage and everything on it are disposed before the new stage takes its place.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		// Image taken from the shared asset manager by path; the texture has to be loaded there
		// already.
		dialogImage = new Image(game.game.am.get("data/fish_dialog.png",Texture2.class));
		// clear removes any actions and listeners from the image before the single click listener
		// is attached.
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		dialogImage.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clicking the finishing dialog moves on to entry 11 of levelScreenList.
				game.game.setScreen(game.levelScreenList.get(11));
			}
		});
		 guanString = "第10关";
		 pointListsquen = new ArrayList<TwoPoint>();
		 pointListyellow1 = new ArrayList<TwoPoint>();
		 pointListyellow2 = new ArrayList<TwoPoint>();
		 pointListredCircle = new ArrayList<TwoPoint>();
		 pointListredSquen = new ArrayList<TwoPoint>();
		 // Order matters, because the list index is what ties a piece to its outline and to the
		 // listener built for it below.
		 imagelist.add(game.imageList6a.get(0));
		 imagelist.add(game.imageList6.get(0));
		 imagelist.add(game.imageList11.get(0));
		 imagelist.add(game.imageList11a.get(0));
		 imagelist.add(game.imageList11b.get(0));
		 imagelist.add(game.imageList11c.get(0));
		 imagelist.add(game.imageList10a.get(0));
		 imagelist.add(game.imageList9.get(0));
		 imagelist.add(game.imageList1a.get(0));
		 imagelist.add(game.imageList10.get(0));
		 imagelist.add(game.imageList10.get(1));
		 imagelist.add(game.imageList1b.get(0));
		 imagelist.add(game.imageList1b.get(1));
		 
		 // Outline i pairs with piece i. Pieces 9 and 10 share outlines 9 and 10, and pieces 11
		 // and 12 share outlines 11 and 12.
		 imagelistc.add(game.imageListc6a.get(0));
		 imagelistc.add(game.imageListc6.get(0));
		 imagelistc.add(game.imageListc11.get(0));
		 imagelistc.add(game.imageListc11a.get(0));
		 imagelistc.add(game.imageListc11b.get(0));
		 imagelistc.add(game.imageListc11c.get(0));
		 imagelistc.add(game.imageListc10a.get(0));
		 imagelistc.add(game.imageListc9.get(0));
		 imagelistc.add(game.imageListc1a.get(0));
		 imagelistc.add(game.imageListc10.get(0));
		 imagelistc.add(game.imageListc10.get(1));
		 imagelistc.add(game.imageListc1b.get(0));
		 imagelistc.add(game.imageListc1b.get(1));
		 
		 
		 // Outline positions are the snap targets. Each listener below repeats these same
		 // coordinates in its drop test and moveTo, so changing a position here means changing the
		 // matching listener too.
		 imagelistc.get(0).setPosition(568, 322);
		 imagelistc.get(1).setPosition(568, 295);
		 imagelistc.get(2).setPosition(599, 350);
		 imagelistc.get(3).setPosition(711, 350);
		 imagelistc.get(4).setPosition(709, 243);
		 imagelistc.get(5).setPosition(599, 243);
		 imagelistc.get(6).setPosition(731, 284);
		 imagelistc.get(8).setPosition(760, 248);
		 imagelistc.get(7).setPosition(620, 322);
		 imagelistc.get(9).setPosition(643, 372);
		 imagelistc.get(10).setPosition(642, 243);
		 imagelistc.get(11).setPosition(760, 320);
		 imagelistc.get(12).setPosition(643, 400);
		 
		 // Starting spots for the pieces, in three columns at x 140, 300 and 400, clear of the
		 // outline area that begins at x 568.
		 imagelist.get(8).setPosition(140, 500);
		 imagelist.get(0).setPosition(140, 400);
		 imagelist.get(1).setPosition(140, 300);
		 imagelist.get(2).setPosition(140, 200);
		 imagelist.get(3).setPosition(300,100);
		 imagelist.get(4).setPosition(300, 500);
		 imagelist.get(5).setPosition(300, 400);
		 imagelist.get(6).setPosition(300, 300);
		 imagelist.get(7).setPosition(300, 200);
		 imagelist.get(9).setPosition(400, 200);
		 imagelist.get(10).setPosition(400, 500);
		 imagelist.get(11).setPosition(400, 400);
		 imagelist.get(12).setPosition(400, 300);
		 
		 
		 // Listener for piece 0; pieces 1 to 8 use the same pattern with only their target
		 // changed. The drop test compares the piece's lower-left corner, not the pointer, against
		 // an open box extending 30 units on each side of the target.
		 imagelist.get(0).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				// Remembers where inside the piece the pointer landed, in stage units, so dragging
				// keeps that grip point under the finger instead of jumping the corner to it.
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	// Each piece listener keeps its own offsets, so a second finger on
				    	// another piece does not shift the first one.
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    // Raised above the other pieces and the outlines so it draws on top while
					    // dragged.
					    event.getTarget().toFront();
					    // Returning ClickListener's result keeps this listener receiving
					    // touchDragged and touchUp for the pointer that pressed; false would end
					    // the drag at once.
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					// Calls super first so ClickListener drops its pressed state before the drop
					// is judged.
					super.touchUp(event, x, y, pointer, button);
					// Example: releasing with the corner at (590,300) falls inside 538<x<598 and
					// 292<y<352, so the piece snaps to (568,322). At (598,300) the strict < fails,
					// the miss sound plays, and the piece stays where it was dropped.
					if((event.getStageX() - offsetX)>538&&(event.getStageX() - offsetX)<598&&
							(event.getStageY() - offsetY)>292&&(event.getStageY() - offsetY)<352 )
					{
						game.wrongRightSound.get(2).play();
						// The glide starts from wherever the piece was released and takes one
						// second.
						MoveToAction toMoveA = Actions.moveTo(568,322,1.0f);
						// The count is incremented only after the move finishes, so the completion
						// dialog appears once the last piece has landed.
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										// Thirteen pieces each count once, so this branch runs
										// when the last one lands.
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											// Added last, so the dialog draws above every piece
											// and outline.
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						// The action is queued before the listeners are cleared; clearListeners
						// removes listeners only, so the glide still runs.
						event.getTarget().addAction(seq2);
						// Removes this listener from the piece, so a placed piece cannot be
						// dragged again or counted twice.
						event.getTarget().clearListeners();
						
					}else
					{
						// Only the miss sound plays; the piece stays where it was released and can
						// be picked up again.
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 // Only the stage coordinate is truncated to an int before the offset is
					 // subtracted, so the piece follows the pointer in whole-unit steps.
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 1 uses the same handling, with target (568,295) and drop box 538<x<598,
		 // 265<y<325.
		 imagelist.get(1).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>538&&(event.getStageX() - offsetX)<598&&
							(event.getStageY() - offsetY)>265&&(event.getStageY() - offsetY)<325 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(568,295,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 2 snaps to (599,350) from the box 569<x<629, 320<y<380.
		 imagelist.get(2).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>569&&(event.getStageX() - offsetX)<629&&
							(event.getStageY() - offsetY)>320&&(event.getStageY() - offsetY)<380 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(599,350,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 3 snaps to (711,350) from the box 681<x<741, 320<y<380.
		 imagelist.get(3).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>681&&(event.getStageX() - offsetX)<741&&
							(event.getStageY() - offsetY)>320&&(event.getStageY() - offsetY)<380 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(711,350,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 4 snaps to (709,243) from the box 679<x<739, 213<y<273.
		 imagelist.get(4).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>679&&(event.getStageX() - offsetX)<739&&
							(event.getStageY() - offsetY)>213&&(event.getStageY() - offsetY)<273 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(709,243,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 5 snaps to (599,243) from the box 569<x<629, 213<y<273.
		 imagelist.get(5).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>569&&(event.getStageX() - offsetX)<629&&
							(event.getStageY() - offsetY)>213&&(event.getStageY() - offsetY)<273 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(599,243,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 6 snaps to (731,284) from the box 701<x<761, 254<y<314.
		 imagelist.get(6).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>701&&(event.getStageX() - offsetX)<761&&
							(event.getStageY() - offsetY)>254&&(event.getStageY() - offsetY)<314 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(731,284,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		 // Piece 7 snaps to (620,322) from the box 590<x<650, 292<y<352.
		 imagelist.get(7).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>590&&(event.getStageX() - offsetX)<650&&
							(event.getStageY() - offsetY)>292&&(event.getStageY() - offsetY)<352 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(620,322,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		  // Piece 8 snaps to (760,248) from the box 730<x<790, 218<y<278.
		  imagelist.get(8).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>730&&(event.getStageX() - offsetX)<790&&
							(event.getStageY() - offsetY)>218&&(event.getStageY() - offsetY)<278 )
					{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(760,248,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						event.getTarget().clearListeners();
						
					}else
					{
						game.wrongRightSound.get(1).play();
					}
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		  // Pieces 9 and 10 are the first two entries of the same image list and are
		  // interchangeable: each may fill either (643,372) or (642,243), whichever is still free.
		  imagelist.get(9).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>613&&(event.getStageX() - offsetX)<673&&
							(event.getStageY() - offsetY)>342&&(event.getStageY() - offsetY)<402 )
					{
						// getIsTwoPoint returns true when the position is not yet recorded,
						// meaning it is still free. If this target is taken, control falls through
						// to the lower-target test instead of failing here.
						if(getIsTwoPoint(643, 372, pointListredCircle))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(643,372,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
										
									}
								})
								);
						event.getTarget().addAction(seq2);
						// Recorded at release time, before the glide ends, so the other piece of
						// the pair is refused this target even while this piece is still moving.
						pointListredCircle.add(new TwoPoint(643, 372));
						event.getTarget().clearListeners();
						
						
						// Returning here skips the miss sound at the end of the method.
						return;
						}
						
					}
					// Lower target box, 612<x<672 and 213<y<273, around (642,243).
					if((event.getStageX() - offsetX)>612&&(event.getStageX() - offsetX)<672&&
							(event.getStageY() - offsetY)>213&&(event.getStageY() - offsetY)<273 )
					{
						if(getIsTwoPoint(642, 243, pointListredCircle))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(642,243,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						pointListredCircle.add(new TwoPoint(642, 243));
						event.getTarget().clearListeners();
						

						
						
						return;
						}
						
					}
						// Reached when neither box contains the corner or the matching target is
						// already taken. Example: piece 9 is placed at (643,372). Piece 10 is then
						// dropped with its corner at (650,380); it passes the first box, finds
						// that target taken, fails the second box, and ends here.
						game.wrongRightSound.get(1).play();
					
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		  // Piece 10 is identical to piece 9 and shares pointListredCircle with it, so whichever
		  // of the two lands first claims its target.
		  imagelist.get(10).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>613&&(event.getStageX() - offsetX)<673&&
							(event.getStageY() - offsetY)>342&&(event.getStageY() - offsetY)<402 )
					{
						if(getIsTwoPoint(643, 372, pointListredCircle))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(643,372,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
										
									}
								})
								);
						event.getTarget().addAction(seq2);
						pointListredCircle.add(new TwoPoint(643, 372));
						event.getTarget().clearListeners();
						
						
						return;
						}
						
					}
					if((event.getStageX() - offsetX)>612&&(event.getStageX() - offsetX)<672&&
							(event.getStageY() - offsetY)>213&&(event.getStageY() - offsetY)<273 )
					{
						if(getIsTwoPoint(642, 243, pointListredCircle))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(642,243,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						pointListredCircle.add(new TwoPoint(642, 243));
						event.getTarget().clearListeners();
						

						
						
						return;
						}
						
					}
						game.wrongRightSound.get(1).play();
					
					
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		  // Pieces 11 and 12 are the other interchangeable pair, sharing (760,320) and (643,400)
		  // through pointListsquen.
		  imagelist.get(11).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					// Box for (760,320) is 730<x<790 and 290<y<350; the nested check then refuses
					// the target if the other piece of the pair already took it.
					if((event.getStageX() - offsetX)>730&&(event.getStageX() - offsetX)<790&&
							(event.getStageY() - offsetY)>290&&(event.getStageY() - offsetY)<350 )
					{
						if(getIsTwoPoint(760, 320, pointListsquen))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(760,320,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						pointListsquen.add(new TwoPoint(760, 320));
						event.getTarget().clearListeners();
						

						
						
						
						return;
						}
						
					}
					// Box for (643,400) is 613<x<673 and 370<y<430. It overlaps the (643,372) box
					// used by pieces 9 and 10 for y between 370 and 402, but the two pairs keep
					// separate lists.
					if((event.getStageX() - offsetX)>613&&(event.getStageX() - offsetX)<673&&
							(event.getStageY() - offsetY)>370&&(event.getStageY() - offsetY)<430 )
					{
						if(getIsTwoPoint(643, 400, pointListsquen))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(643,400,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						
						pointListsquen.add(new TwoPoint(643, 400));
						event.getTarget().clearListeners();
						

						
								
						return;
						}
					}
						// Miss sound for piece 11, played when no free target's box contains the
						// corner.
						game.wrongRightSound.get(1).play();
					
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		  // Piece 12 is the same as piece 11, and the two claim targets from the same
		  // pointListsquen.
		  imagelist.get(12).addListener(new ClickListener()
			{
				float offsetX, offsetY;
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					
				    	offsetX = event.getStageX() - event.getTarget().getX();
					    offsetY = event.getStageY() - event.getTarget().getY();
					    event.getTarget().toFront();
					    return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					if((event.getStageX() - offsetX)>730&&(event.getStageX() - offsetX)<790&&
							(event.getStageY() - offsetY)>290&&(event.getStageY() - offsetY)<350 )
					{
						if(getIsTwoPoint(760, 320, pointListsquen))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(760,320,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						pointListsquen.add(new TwoPoint(760, 320));
						event.getTarget().clearListeners();
						

						
						
						
						return;
						}
						
					}
					if((event.getStageX() - offsetX)>613&&(event.getStageX() - offsetX)<673&&
							(event.getStageY() - offsetY)>370&&(event.getStageY() - offsetY)<430 )
					{
						if(getIsTwoPoint(643, 400, pointListsquen))
						{
						game.wrongRightSound.get(2).play();
						MoveToAction toMoveA = Actions.moveTo(643,400,1.0f);
						SequenceAction seq2 = new SequenceAction( toMoveA,
								Actions.run(new Runnable() {
									public void run() {
										successCount++;
										
										if(successCount>=13)
										{
											game.wrongRightSound.get(0).play();
											game.stage.addActor(dialogImage);
										}
									}
								})
								);
						event.getTarget().addAction(seq2);
						pointListsquen.add(new TwoPoint(643, 400));
						event.getTarget().clearListeners();
						

						
								
						return;
						}
						
					}
						game.wrongRightSound.get(1).play();
					
				}
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{  
					 event.getTarget().setX((int)event.getStageX()-offsetX);
					 event.getTarget().setY((int)event.getStageY()-offsetY);
				}  
			
			});
		  
		  // Stage content is assembled only after every listener is attached.
		  showTangrams();
	}
	/**
	 * Returns false if (x,y) is already in list and true otherwise, so true means the target is
	 * still free; an empty list gives true. A match needs exact equality with the entry's getX and
	 * getY.
	 */
	private boolean getIsTwoPoint(int x , int y , ArrayList<TwoPoint> list)
	{
		boolean result = false;
		
		for(int j =0 ; j < list.size();j++)
	     {
	    	 // The first match ends the search with false.
	    	 if(x==list.get(j).getX()&&y ==list.get(j).getY())
	    	 {
	    		 return result;
	    	 }
	     }
		result = true;
		return result;
	}
	/**
	 * Sets the stage's actor order: background, back and music buttons, pieces, outlines, then the
	 * label. Later actors draw on top, so outlines cover any piece that has not been brought
	 * forward with toFront.
	 */
	public void showTangrams()
	{
		// Empties the stage first, so calling this again rebuilds the scene without duplicate
		// actors.
		game.stage.clear();
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
	    game.stage.addActor(game.musicImage);
	    
		for(int j =0 ; j < imagelist.size();j++)
	       {
	    	   game.stage.addActor(imagelist.get(j));
	       }
		for(int j =0 ; j < imagelistc.size();j++)
	       {
	    	   game.stage.addActor(imagelistc.get(j));
	       }
		
		// Label built from guanString and the shared style, placed near the top right of the
		// 1024x576 world.
		Label label = new Label(guanString,game.labelStyle);
		label.setPosition(840, 530);
		game.stage.addActor(label);
	}

	/**
	 * Nothing is torn down when the screen is hidden; the stage and batch stay alive until the
	 * next show replaces them.
	 */
	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Empty: in this class the batch and stage are disposed only at the start of the next show.
	 */
	@Override
	public void dispose() {
		
	}

}
