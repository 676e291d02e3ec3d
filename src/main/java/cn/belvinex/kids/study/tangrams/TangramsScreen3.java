/*
 * Runs one tangram-style level in which eleven loose pieces are dragged onto matching outline
 * slots, on a stage with a virtual 1024 by 576 view. show() builds a fresh batch and stage, takes
 * the pieces and outlines from lists held by the shared BaseTangramsStage, positions them,
 * attaches one drag listener per piece and finally calls showTangrams() to put everything on the
 * stage. On release, each listener tests whether the piece's lower-left corner lies within 30
 * units of an allowed slot, then either animates the piece into that slot or plays a rejection
 * sound. Pieces of the same shape share a list of taken slots that getIsTwoPoint checks. When
 * successCount, raised as each snap animation ends, reaches 11, a dialog appears that leads to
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

/**
 * Screen whose whole level state is rebuilt in show(); the owner passed in supplies the stage,
 * sounds, piece images, label style and screen list, and has its stage field replaced here.
 */
public class TangramsScreen3 implements Screen {


	/**
	 * Shared owner of the stage, the piece and outline image lists, the sound list and the list of
	 * level screens; show() swaps its stage for a new one.
	 */
	BaseTangramsStage game;
	/**
	 * Only stores the owner, so imagelist, imagelistc, batch and the slot lists stay null until
	 * show() runs.
	 */
	public TangramsScreen3(BaseTangramsStage game) {
		this.game = game;
	}

	/**
	 * Recreated on every show(), after the previous batch is disposed.
	 */
	public SpriteBatch batch;
	int count;
	/**
	 * Completion dialog, put on the stage only once successCount reaches 11; clicking it switches
	 * screens.
	 */
	Image dialogImage;
	/**
	 * The eleven draggable pieces, in an order the listeners rely on: the listener on
	 * imagelist.get(i) hard-codes slot coordinates that equal the position of imagelistc.get(i).
	 */
	ArrayList<Image> imagelist;
	/**
	 * Outline images, index-aligned with imagelist; only their positions are set here, and those
	 * positions are the snap targets written into the listeners.
	 */
	ArrayList<Image> imagelistc;
	/**
	 * Slots already claimed by pieces 1 and 2; each slot list is shared by the two pieces of one
	 * shape, so either piece may fill either slot but both cannot take the same one.
	 */
	ArrayList<TwoPoint> pointListsquen;
	/**
	 * Slots (660,355) and (529,355) claimed by pieces 5 and 6.
	 */
	ArrayList<TwoPoint> pointListyellow1;
	/**
	 * Slots (660,310) and (529,310) claimed by pieces 3 and 4.
	 */
	ArrayList<TwoPoint> pointListyellow2;
	/**
	 * Slots (550,240) and (653,240) claimed by pieces 7 and 8.
	 */
	ArrayList<TwoPoint> pointListredCircle;
	/**
	 * Slots (625,332) and (625,265) claimed by pieces 9 and 10.
	 */
	ArrayList<TwoPoint> pointListredSquen;
	Label lName;
	Music music2;
	
	int k = 1;
	int isShake = 0;
	int index = 0;
	/**
	 * Number of pieces whose one-second snap animation has finished; reset in show(), and 11, the
	 * size of imagelist, ends the level.
	 */
	int successCount = 0;
	@Override
	public void render(float delta) {
		// Pointing input at game.stage every frame keeps touches going to the stage object that
		// show() most recently created.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Uses the frame time from Gdx.graphics rather than the delta argument; the one-second
		// moveTo actions advance by this amount each frame.
		game.stage.act(Gdx.graphics.getDeltaTime());
		
		game.stage.draw();
		batch.end();
		// Resets the batch projection to raw screen pixels; the stage draws through its own
		// stretched viewport, not through this projection.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		
		batch.begin();
		
		
		batch.end();
		
		
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera so the 1024 by 576 virtual area keeps covering the
		// whole window; with Scaling.stretch the aspect ratio is not preserved.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		
		// Reset so a replayed level needs all 11 pieces placed again.
		successCount = 0;

		// The previous batch is released before replacement so a second show() does not keep two
		// alive.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		imagelist = new ArrayList<Image>();
		imagelistc = new ArrayList<Image>();
		// Stretch scaling to a 1024 by 576 world; every position and drop window below is in these
		// virtual units, not screen pixels.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		// The old stage is disposed and replaced, so anything holding the old one, the input
		// processor included, must be pointed at the new one, as render does.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		
		// Fetched through the owner's asset manager, so this texture must already be loaded under
		// this path.
		dialogImage  = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		// The Image is created anew on each show(), so its click listener is attached exactly
		// once.
		dialogImage.addListener(
			new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					
					// Clicking the completion dialog moves on to the screen at index 4 of
					// levelScreenList.
					game.game.setScreen(game.levelScreenList.get(4));
					
				}
			}
		);
		
		
		// Fresh lists on each show(), so every slot starts unclaimed.
		pointListsquen = new ArrayList<TwoPoint>();
		pointListyellow1 = new ArrayList<TwoPoint>();
		pointListyellow2 = new ArrayList<TwoPoint>();
		pointListredCircle = new ArrayList<TwoPoint>();
		pointListredSquen = new ArrayList<TwoPoint>();
		
		// Order matters: indices 1 and 2, 3 and 4, 5 and 6, 7 and 8, 9 and 10 must each be two
		// pieces of one shape, because each pair shares a slot list in its listeners.
		imagelist.add(game.imageList7a.get(0));
		imagelist.add(game.imageList8.get(0));
		imagelist.add(game.imageList8.get(1));
		imagelist.add(game.imageList5.get(0));
		imagelist.add(game.imageList5.get(1));
		imagelist.add(game.imageList5a.get(0));
		imagelist.add(game.imageList5a.get(1));
		imagelist.add(game.imageList2.get(0));
		imagelist.add(game.imageList2.get(1));
		imagelist.add(game.imageList10a.get(0));
		imagelist.add(game.imageList10a.get(1));


		// Same source indices in the same order as imagelist, taken from the matching outline
		// lists, which keeps index i of both lists aligned.
		imagelistc.add(game.imageListc7a.get(0));
		imagelistc.add(game.imageListc8.get(0));
		imagelistc.add(game.imageListc8.get(1));
		imagelistc.add(game.imageListc5.get(0));
		imagelistc.add(game.imageListc5.get(1));
		imagelistc.add(game.imageListc5a.get(0));
		imagelistc.add(game.imageListc5a.get(1));
		imagelistc.add(game.imageListc2.get(0));
		imagelistc.add(game.imageListc2.get(1));
		imagelistc.add(game.imageListc10a.get(0));
		imagelistc.add(game.imageListc10a.get(1));

		
		// These are the exact snap points used by the listeners; moving an outline here requires
		// changing the moveTo coordinates, window bounds and TwoPoint values in the matching
		// listener too.
		imagelistc.get(0).setPosition(600, 400);
		imagelistc.get(1).setPosition(595, 420);
		imagelistc.get(2).setPosition(655, 420);

		imagelistc.get(9).setPosition(625, 332);
		imagelistc.get(10).setPosition(625, 265);
		
		imagelistc.get(5).setPosition(660, 355);
		imagelistc.get(6).setPosition(529, 355);

		imagelistc.get(3).setPosition(660, 310);
		imagelistc.get(4).setPosition(529, 310);

		imagelistc.get(7).setPosition(550, 240);
		imagelistc.get(8).setPosition(653, 240);
	
		// Starting spots for the loose pieces, in columns at x 200, 300 and 400, left of the
		// outline area that spans x 529 to 660.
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
		
		
		
		// Piece 0 has a single slot, (600,400), so it needs no list of claimed slots; every later
		// listener follows this touchDown, touchUp and touchDragged pattern.
		imagelist.get(0).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						// Offset from the piece's lower-left corner to the touch point in stage
						// units; a piece at (200,400) touched at (230,420) gives (30,20), and
						// subtracting it later keeps the grabbed point under the finger.
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						// Raising the touched piece lifts it above the outlines, which
						// showTangrams adds after the pieces and which would otherwise draw over
						// it.
						event.getTarget().toFront();
						// Returning the superclass result keeps ClickListener's pressed tracking;
						// a true result is what makes the stage route the later drag and release
						// of this touch here.
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
							// Tests the piece's corner against an open window 30 units either side
							// of (600,400): a corner at (585,410) snaps, while a corner at x
							// exactly 570 or 630 is rejected.
							if (event.getStageX()-offsetX>570 && event.getStageX()-offsetX<630 && event.getStageY()-offsetY>370 && event.getStageY()-offsetY<430) {
								
								// Sound index 2 marks an accepted drop, 1 a rejected one, and 0
								// the finished level.
								game.wrongRightSound.get(2).play();
								MoveToAction action = Actions.moveTo(600,
										400, 1);
								// The Runnable runs only after the one-second move ends, so
								// successCount and the dialog wait until the piece has arrived.
								SequenceAction seq = new SequenceAction(
										action, Actions
												.run(new Runnable() {
													public void run() {
														successCount ++;
														
														// At 11 every piece has landed, and the dialog is
														// added after all current actors so it draws on top.
														if (successCount >= 11) {
															game.wrongRightSound.get(0).play();
															game.stage.addActor(dialogImage);
														}
													}
												}));
								event.getTarget().addAction(seq);
								// Dropping all listeners keeps the placed piece from being dragged
								// again; the queued move action still runs, because actions are
								// separate from listeners.
								event.getTarget().clearListeners();

							} else {
								// On a miss the piece stays where it was dropped and remains
								// draggable.
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						// The cast truncates only the stage coordinate; the float offset is
						// subtracted afterwards, so the piece's corner stays offset by the grab
						// point's fraction.
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Pieces 1 and 2 share the slots (595,420) and (655,420), recorded in pointListsquen.
		imagelist.get(1).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
							// Each window is 60 units wide around its slot; the two x ranges meet
							// at 625, so a corner at exactly x 625 matches neither and falls to
							// the final else.
							if (event.getStageX()-offsetX>565 && event.getStageX()-offsetX<625 && event.getStageY()-offsetY>390 && event.getStageY()-offsetY<450) {
								
								// A slot already in pointListsquen makes getIsTwoPoint return
								// false, so a drop on the partner's slot is rejected even inside
								// the window.
								if (getIsTwoPoint(595, 420, pointListsquen)) {
									

									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(595,
											420, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									// The slot is claimed at drop time, before the animation ends,
									// so the partner piece cannot take it during the one-second
									// move.
									pointListsquen.add(new TwoPoint(595, 420));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							} else if (event.getStageX()-offsetX>625 && event.getStageX()-offsetX<685 && event.getStageY()-offsetY>390 && event.getStageY()-offsetY<450){
								if (getIsTwoPoint(655, 420, pointListsquen)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(655,
											420, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListsquen.add(new TwoPoint(655, 420));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							}else {
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Same two slots and shared list as piece 1; whichever of the pair lands first takes its
		// slot, and the other must use the remaining one.
		imagelist.get(2).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}
					

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
							if (event.getStageX()-offsetX>565 && event.getStageX()-offsetX<625 && event.getStageY()-offsetY>390 && event.getStageY()-offsetY<450) {
								if (getIsTwoPoint(595, 420, pointListsquen)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(595,
											420, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListsquen.add(new TwoPoint(595, 420));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							} else if (event.getStageX()-offsetX>625 && event.getStageX()-offsetX<685 && event.getStageY()-offsetY>390 && event.getStageY()-offsetY<450){
								if (getIsTwoPoint(655, 420, pointListsquen)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(655,
											420, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListsquen.add(new TwoPoint(655, 420));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							}else {
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});

		// Pieces 3 and 4 share the slots (660,310) and (529,310) in pointListyellow2, with windows
		// at x 630 to 690 and 499 to 559, both at y 280 to 340.
		imagelist.get(3).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						

							
							// The right-hand slot is tested first; the two windows do not overlap,
							// so this order never changes the outcome.
							if (event.getStageX()-offsetX>630 && event.getStageX()-offsetX<690 && event.getStageY()-offsetY>280 && event.getStageY()-offsetY<340) {
								if (getIsTwoPoint(660, 310, pointListyellow2)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(660,
											310, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow2.add(new TwoPoint(660, 310));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							} else if (event.getStageX()-offsetX>499 && event.getStageX()-offsetX<559 && event.getStageY()-offsetY>280 && event.getStageY()-offsetY<340) {
								

								// Left-hand slot at (529,310), the position given to outline 4.
								if (getIsTwoPoint(529, 310, pointListyellow2)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(529,
											310, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow2.add(new TwoPoint(529, 310));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							}else {
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Same slots and shared list as piece 3.
		imagelist.get(4).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						

							if (event.getStageX()-offsetX>630 && event.getStageX()-offsetX<690 && event.getStageY()-offsetY>280 && event.getStageY()-offsetY<340) {
								if (getIsTwoPoint(660, 310, pointListyellow2)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(660,
											310, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow2.add(new TwoPoint(660, 310));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							} else if (event.getStageX()-offsetX>499 && event.getStageX()-offsetX<559 && event.getStageY()-offsetY>280 && event.getStageY()-offsetY<340) {
								if (getIsTwoPoint(529, 310, pointListyellow2)) {
									game.wrongRightSound.get(2).play();
									MoveToAction action = Actions.moveTo(529,
											310, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow2.add(new TwoPoint(529, 310));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							}else {
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});

		// Pieces 5 and 6 share the slots (660,355) and (529,355) in pointListyellow1, with windows
		// at y 325 to 385; a corner at (650,330) therefore snaps up to (660,355).
		imagelist.get(5).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						

							if (event.getStageX()-offsetX>630 && event.getStageX()-offsetX<690 && event.getStageY()-offsetY>325 && event.getStageY()-offsetY<385) {
								// The sound plays before the action is queued, so feedback is
								// immediate while the move itself takes one second.
								if (getIsTwoPoint(660, 355, pointListyellow1)) {
									game.wrongRightSound.get(2).play();

									MoveToAction action = Actions.moveTo(660,
											355, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow1.add(new TwoPoint(660, 355));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							} else if (event.getStageX()-offsetX>499 && event.getStageX()-offsetX<559 && event.getStageY()-offsetY>325 && event.getStageY()-offsetY<385) {
								if (getIsTwoPoint(529, 355, pointListyellow1)) {
									game.wrongRightSound.get(2).play();

									MoveToAction action = Actions.moveTo(529,
											355, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow1.add(new TwoPoint(529, 355));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							}else {
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Mirror of piece 5, sharing pointListyellow1.
		imagelist.get(6).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						

							if (event.getStageX()-offsetX>630 && event.getStageX()-offsetX<690 && event.getStageY()-offsetY>325 && event.getStageY()-offsetY<385) {
								if (getIsTwoPoint(660, 355, pointListyellow1)) {
									game.wrongRightSound.get(2).play();

									MoveToAction action = Actions.moveTo(660,
											355, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow1.add(new TwoPoint(660, 355));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							} else if (event.getStageX()-offsetX>499 && event.getStageX()-offsetX<559 && event.getStageY()-offsetY>325 && event.getStageY()-offsetY<385) {
								if (getIsTwoPoint(529, 355, pointListyellow1)) {
									game.wrongRightSound.get(2).play();

									MoveToAction action = Actions.moveTo(529,
											355, 1);
									SequenceAction seq = new SequenceAction(
											action, Actions
													.run(new Runnable() {
														public void run() {
															successCount ++;
															
															if (successCount >= 11) {
																game.wrongRightSound.get(0).play();
																game.stage.addActor(dialogImage);
															}
														}
													}));
									
									event.getTarget().addAction(seq);
									pointListyellow1.add(new TwoPoint(529, 355));
									event.getTarget().clearListeners();
								} else {
									game.wrongRightSound.get(1).play();

								}
							}else {
								game.wrongRightSound.get(1).play();

							}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Pieces 7 and 8 share the slots (550,240) and (653,240) in pointListredCircle, with
		// windows at x 520 to 580 and 623 to 683, both at y 210 to 270.
		imagelist.get(7).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						
						// A corner with x between 580 and 623 lies in neither window and is
						// rejected.
						if (event.getStageX()-offsetX>520 && event.getStageX()-offsetX<580 && event.getStageY()-offsetY>210 && event.getStageY()-offsetY<270) {
							if (getIsTwoPoint(550, 240, pointListredCircle)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(550, 240,
										1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredCircle.add(new TwoPoint(550, 240));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						} else if (event.getStageX()-offsetX>623 && event.getStageX()-offsetX<683 && event.getStageY()-offsetY>210 && event.getStageY()-offsetY<270) {
							if (getIsTwoPoint(653, 240, pointListredCircle)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(653,
										240, 1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredCircle.add(new TwoPoint(653, 240));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						}else {
							game.wrongRightSound.get(1).play();

						}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Same slots and shared list as piece 7.
		imagelist.get(8).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						
						if (event.getStageX()-offsetX>520 && event.getStageX()-offsetX<580 && event.getStageY()-offsetY>210 && event.getStageY()-offsetY<270) {
							if (getIsTwoPoint(550, 240, pointListredCircle)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(550, 240,
										1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredCircle.add(new TwoPoint(550, 240));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						} else if (event.getStageX()-offsetX>623 && event.getStageX()-offsetX<683 && event.getStageY()-offsetY>210 && event.getStageY()-offsetY<270) {
							if (getIsTwoPoint(653, 240, pointListredCircle)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(653,
										240, 1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredCircle.add(new TwoPoint(653, 240));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						}else {
							game.wrongRightSound.get(1).play();

						}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Pieces 9 and 10 share the stacked slots (625,332) and (625,265) in pointListredSquen;
		// their windows span y 302 to 362 and 235 to 295, so a corner between y 295 and 302 is
		// rejected.
		imagelist.get(9).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						
						
						// Upper slot; both windows use x 595 to 655, so only y decides between the
						// two slots.
						if (event.getStageX()-offsetX>595 && event.getStageX()-offsetX<655 && event.getStageY()-offsetY>302 && event.getStageY()-offsetY<362) {
							if (getIsTwoPoint(625, 332, pointListredSquen)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(625, 332,
										1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredSquen.add(new TwoPoint(625, 332));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						} else if (event.getStageX()-offsetX>595 && event.getStageX()-offsetX<655 && event.getStageY()-offsetY>235 && event.getStageY()-offsetY<295) {
							if (getIsTwoPoint(625, 265, pointListredSquen)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(625, 265,
										1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredSquen.add(new TwoPoint(625, 265));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						}else {
							game.wrongRightSound.get(1).play();

						}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Same slots and shared list as piece 9.
		imagelist.get(10).addListener(
				new ClickListener() {
					float offsetX, offsetY;
					@Override
					public boolean touchDown(InputEvent event, float x,
							float y, int pointer, int button) {
						offsetX = event.getStageX()-event.getTarget().getX();
						offsetY = event.getStageY()-event.getTarget().getY();
						
						event.getTarget().toFront();
						return super.touchDown(event, x, y, pointer, button);
					}

					@Override
					public void touchUp(InputEvent event, float x, float y,
							int pointer, int button) {
						super.touchUp(event, x, y, pointer, button);
						if (event.getStageX()-offsetX>595 && event.getStageX()-offsetX<655 && event.getStageY()-offsetY>302 && event.getStageY()-offsetY<362) {
							if (getIsTwoPoint(625, 332, pointListredSquen)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(625, 332,
										1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredSquen.add(new TwoPoint(625, 332));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						} else if (event.getStageX()-offsetX>595 && event.getStageX()-offsetX<655 && event.getStageY()-offsetY>235 && event.getStageY()-offsetY<295) {
							if (getIsTwoPoint(625, 265, pointListredSquen)) {
								game.wrongRightSound.get(2).play();

								MoveToAction action = Actions.moveTo(625, 265,
										1);
								SequenceAction seq = new SequenceAction(action,
										Actions.run(new Runnable() {
											public void run() {
												successCount ++;
												
												if (successCount >= 11) {
													game.wrongRightSound.get(0).play();
													game.stage.addActor(dialogImage);
												}
											}
										}));

								event.getTarget().addAction(seq);
								pointListredSquen.add(new TwoPoint(625, 265));
								event.getTarget().clearListeners();
							} else {
								game.wrongRightSound.get(1).play();

							}
						}else {
							game.wrongRightSound.get(1).play();

						}
					}

					@Override
					public void touchDragged(InputEvent event, float x,
							float y, int pointer) {
						event.getTarget().setX((int) event.getStageX()-offsetX);
						event.getTarget().setY((int) event.getStageY()-offsetY);
					}
				});
		
		// Must come last, because it clears the stage and then adds the actors set up above
		// together with the shared background and buttons.
		showTangrams();
	}

	// Returns true while the given target position is not yet taken in the list.
	private boolean getIsTwoPoint(int pointX, int pointY,
			ArrayList<TwoPoint> pointList) {
		// A match found in the scan returns false at once; the flag becomes true only after the
		// loop. With the list [(595,420)], asking for (655,420) returns true and asking for
		// (595,420) returns false; an empty list returns true.
		boolean isTwoPoint = false;
		for (int i = 0; i < pointList.size(); i++) {
			if (pointX == pointList.get(i).getX()
					&& pointY == pointList.get(i).getY()) {
				return isTwoPoint;
			}
		}
		isTwoPoint = true;
		return isTwoPoint;
	}
	
	/**
	 * Fills the stage's actor list from empty and expects show() to have filled imagelist and
	 * imagelistc already.
	 */
	public void showTangrams() {
		// Clearing removes every actor and action already on the stage, including a dialog that
		// was added.
		game.stage.clear();
		// Added first so these shared actors draw beneath the pieces.
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);

		for (int i = 0; i < imagelist.size(); i++) {
			game.stage.addActor(imagelist.get(i));
		}

		// Outlines are added after the pieces, so they draw over them until a touched piece is
		// raised with toFront.
		for (int i = 0; i < imagelistc.size(); i++) {
			game.stage.addActor(imagelistc.get(i));
		}
		
		// Level caption in the owner's label style, placed near the top-right corner of the 1024
		// by 576 view.
		Label label = new Label("第3关",game.labelStyle);
		label.setPosition(860, 530);
		game.stage.addActor(label);

	}

	
	/**
	 * Nothing is saved on pause; the animations simply stop advancing while render is not called.
	 */
	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Nothing is released here; the batch and stage are disposed at the start of the next show()
	 * instead.
	 */
	@Override
	public void hide() {
		
	}

	@Override
	public void dispose() {
		

	}

}
