/*
 * Runs one drag-and-drop tangram level on a libGDX stage. show builds a fresh stretched 1024×576
 * stage, takes fourteen draggable pieces and fourteen outline images from lists held by game,
 * places them, and gives each piece its own listener. A piece whose lower-left corner is dropped
 * within 30 units of a free slot for its group glides there, claims the slot and stops responding;
 * when the glide ends, successCount goes up. Pieces 1–3, 5–9 and 10–13 share slots through
 * occupancy lists checked by getIsTwoPoint, while pieces 0 and 4 each have one slot. At 14
 * placements a dialog appears that leads to entry 10 of game.levelScreenList.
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

//鱼
public class TangramsScreen9 implements Screen {

	Music music2;
	/**
	 * Recreated on every show, with the previous instance disposed first; render begins and ends
	 * it around the stage's act and draw.
	 */
	public SpriteBatch batch;
	int isShake = 0;
	int index = 0;
	int k = 1;
	ArrayList<TwoPoint> pointListsquen;
	/**
	 * Slots already taken among the five shared by pieces 5–9: (624,318), (692,318), (760,318),
	 * (624,251) and (760,251).
	 */
	ArrayList<TwoPoint> pointListyellow1;
	ArrayList<TwoPoint> pointListyellow2;
	/**
	 * Slots already taken among the four bottom-row slots at y 228 shared by pieces 10–13: x 590,
	 * 657, 724 and 791.
	 */
	ArrayList<TwoPoint> pointListredSquen;
	/**
	 * Slots already taken among the three shared by pieces 1–3: (668,453), (613,387) and
	 * (725,387). A matching drop adds its slot here, so a later piece dropped on that slot gets
	 * the miss sound.
	 */
	ArrayList<TwoPoint> pointListredCircle;
	int count;
	/**
	 * Draggable pieces, indexed 0–13. The index decides the start position and which slot group
	 * the piece's listener accepts.
	 */
	ArrayList<Image> imagelist;
	/**
	 * Outline images marking the targets. Entry i comes from the outline list that matches the
	 * source list of imagelist entry i, and each sits at a coordinate the listeners snap pieces
	 * to.
	 */
	ArrayList<Image> imagelistc;
	Label lName;
	/**
	 * Counts pieces whose glide into a slot has finished, not drops. The limit of 14 equals the
	 * number of slots: 1 + 1 + 3 + 4 + 5.
	 */
	int successCount = 0;
	/**
	 * Completion dialog. It is built in show but put on the stage only when successCount reaches
	 * 14.
	 */
	Image dialogImage;
	/**
	 * Shared holder of the stage, the piece and outline lists, sounds, background actors and the
	 * screen switcher. show replaces its stage field.
	 */
	BaseTangramsStage game;

	/**
	 * Only stores the holder. Every list, the stage and the batch are created in show, so render
	 * and showTangrams need show to have run first.
	 */
	public TangramsScreen9(BaseTangramsStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Runs every frame because show replaces game.stage with a new Stage, and input must go to
		// whichever stage is current.
		Gdx.input.setInputProcessor(game.stage);
		// Clears only the color buffer, using whatever clear color the GL state already holds,
		// since none is set here.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Acting the stage advances the one-second MoveToActions, and their trailing Runnables
		// increment successCount. A drop therefore counts only once frames keep rendering for a
		// second after it.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		// Sets the batch projection to window pixels. The stage draws through the camera of its
		// own viewport, so this does not change where pieces appear.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true centres the camera on the 1024×576 virtual area. With stretch scaling,
		// stage coordinates stay in that range at any window size, so the hard-coded slot
		// coordinates keep lining up with the outlines.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		// A new visit starts from zero, so all 14 pieces must be placed again before the dialog
		// shows.
		successCount = 0;
		// Releases the batch from an earlier show before replacing it, so repeat visits do not
		// keep old batches alive.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		imagelist = new ArrayList<Image>();
		imagelistc = new ArrayList<Image>();
		// Stretch scaling maps 1024×576 virtual units onto the whole window without letterboxing.
		// Every position and drop range in this file is in these units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch,
				1024, 576,
				new OrthographicCamera());
		// The previous stage, with any pieces and the dialog from an earlier visit, is disposed. A
		// new one is installed on game, which render then acts, draws and feeds input to.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		// AssetManager.get expects the texture to be loaded already; it does not load it on
		// demand.
		dialogImage = new Image(game.game.am.get("data/fish_dialog.png",
				Texture2.class));
		dialogImage.clear();
		// Virtual coordinates, with the origin at the lower left of the 1024×576 area.
		dialogImage.setPosition(250, 250);
		// Tapping the dialog switches to entry 10 of game.levelScreenList. The dialog is put on
		// the stage only when successCount reaches 14, so this can't fire before the puzzle is
		// done.
		dialogImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.setScreen(game.levelScreenList.get(10));
			}

		});
		// New lists on every show, so slots claimed in an earlier visit are free again.
		pointListsquen = new ArrayList<TwoPoint>();
		pointListyellow1 = new ArrayList<TwoPoint>();
		pointListyellow2 = new ArrayList<TwoPoint>();
		pointListredCircle = new ArrayList<TwoPoint>();
		pointListredSquen = new ArrayList<TwoPoint>();
		// Pieces are added in the same order as the outlines below, so imagelist index i and
		// imagelistc index i come from matching lists (imageList4a and imageListc4a, and so on).
		// imageList4a is read at 0, 2, 1, and its outline list in the same order.
		imagelist.add(game.imageList4.get(0));
		imagelist.add(game.imageList4a.get(0));
		imagelist.add(game.imageList4a.get(2));
		imagelist.add(game.imageList4a.get(1));
		imagelist.add(game.imageList8.get(0));
		imagelist.add(game.imageList3.get(0));
		imagelist.add(game.imageList3.get(1));
		imagelist.add(game.imageList3.get(2));
		imagelist.add(game.imageList3.get(3));
		imagelist.add(game.imageList3.get(4));
		imagelist.add(game.imageList10.get(0));
		imagelist.add(game.imageList10.get(1));
		imagelist.add(game.imageList10.get(2));
		imagelist.add(game.imageList10.get(3));
		// Outlines are taken from the c-lists on game with the same indices as the pieces above.
		imagelistc.add(game.imageListc4.get(0));
		imagelistc.add(game.imageListc4a.get(0));
		imagelistc.add(game.imageListc4a.get(2));
		imagelistc.add(game.imageListc4a.get(1));
		imagelistc.add(game.imageListc8.get(0));
		imagelistc.add(game.imageListc3.get(0));
		imagelistc.add(game.imageListc3.get(1));
		imagelistc.add(game.imageListc3.get(2));
		imagelistc.add(game.imageListc3.get(3));
		imagelistc.add(game.imageListc3.get(4));
		imagelistc.add(game.imageListc10.get(0));
		imagelistc.add(game.imageListc10.get(1));
		imagelistc.add(game.imageListc10.get(2));
		imagelistc.add(game.imageListc10.get(3));
		// These fourteen coordinates are the exact moveTo targets in the listeners. Moving one
		// outline means changing its moveTo target, its ±30 drop range and its getIsTwoPoint
		// arguments in every listener of that group.
		imagelistc.get(0).setPosition(668, 385);
		imagelistc.get(1).setPosition(668, 453);
		imagelistc.get(2).setPosition(613, 387);
		imagelistc.get(3).setPosition(725, 387);
		// Index 4 marks the single slot used only by imagelist index 4. Its drop range, 669–729 by
		// 223–283, touches no other zone.
		imagelistc.get(4).setPosition(699, 253);
		// Indices 5–9 mark the five yellow-group slots, two rows 67 units apart at y 318 and 251.
		// The lower row has no middle slot at x 692.
		imagelistc.get(6).setPosition(624, 318);
		imagelistc.get(5).setPosition(692, 318);
		imagelistc.get(7).setPosition(760, 318);
		imagelistc.get(8).setPosition(624, 251);
		imagelistc.get(9).setPosition(760, 251);
		// Indices 10–13 mark the bottom row at y 228, spaced 67 apart: 590, 657, 724, 791. Any of
		// pieces 10–13 may fill any of them.
		imagelistc.get(10).setPosition(791, 228);
		imagelistc.get(11).setPosition(590, 228);
		imagelistc.get(12).setPosition(657, 228);
		imagelistc.get(13).setPosition(724, 228);
		// Resets each piece's start position, because these Image objects are held in game's lists
		// and keep whatever position a previous visit left.
		imagelist.get(8).setPosition(140, 500);
		imagelist.get(0).setPosition(140, 400);
		imagelist.get(1).setPosition(140, 300);
		imagelist.get(2).setPosition(140, 200);
		imagelist.get(3).setPosition(140, 100);
		// Start positions use columns x 140, 300 and 400 with rows y 100–500. Every start x is
		// below 560, the lowest left edge of any drop range, so releasing a piece without moving
		// it always plays the miss sound.
		imagelist.get(4).setPosition(300, 500);
		imagelist.get(5).setPosition(300, 400);
		imagelist.get(6).setPosition(300, 300);
		imagelist.get(7).setPosition(300, 200);
		imagelist.get(9).setPosition(400, 200);
		imagelist.get(10).setPosition(400, 500);
		imagelist.get(11).setPosition(400, 400);
		imagelist.get(12).setPosition(400, 300);
		imagelist.get(13).setPosition(400, 100);
		// Piece 0 has a single slot at (668,385) and no occupancy list, because no other piece can
		// reach that slot.
		imagelist.get(0).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Each of the fourteen listeners keeps its own offsetX and offsetY, so two pieces
				// dragged at once keep their own grab offsets.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				// Moves the piece to the end of the stage's actor order, so it draws above other
				// pieces and above the outlines, which showTangrams adds after the pieces.
				event.getTarget().toFront();
				// ClickListener's touchDown returns true when it takes the touch. That return is
				// what makes the stage send the later touchDragged and touchUp of this pointer to
				// this listener.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// The cast truncates only the stage coordinate; subtracting the float offset keeps
				// a fraction. Example: grabbing at stage x 150.7 on a piece at x 140 gives offsetX
				// 10.7, and dragging to 620.4 puts the piece at 620 − 10.7 = 609.3.
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				// Lets ClickListener clear its pressed state before the drop is judged, whichever
				// branch follows.
				super.touchUp(event, x, y, pointer, button);
				// Tests where the lower-left corner would sit, release point minus grab offset,
				// against an open 60×60 box around (668,385). Example: a corner at (690,370)
				// matches; a corner at x 698 does not, because the bounds are strict.
				if (event.getStageX() - offsetX > 638
						&& event.getStageX() - offsetX < 698
						&& event.getStageY() - offsetY > 355
						&& event.getStageY() - offsetY < 415) {
					// Entry 2 of game.wrongRightSound plays on every accepted drop, entry 1 on
					// every miss, and entry 0 once the count reaches 14.
					game.wrongRightSound.get(2).play();
					// Glides over one second to the exact slot. A drop up to 29 units off on
					// either axis still ends perfectly aligned with the outline.
					MoveToAction action = Actions.moveTo(668, 385, 1);
					// The Runnable runs only after the move completes. successCount therefore
					// trails the drop by a second, and the dialog appears when the last glide
					// finishes.
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									// Uses >= rather than ==, so the sound and the dialog are
									// triggered by whichever Runnable pushes the count to 14 or
									// past it.
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										// Added last, so it draws above every piece and is the
										// topmost actor hit by a tap in its area.
										game.stage.addActor(dialogImage);
									}
								}
							}));
					// The action lives on the actor, not on the listener, so it still runs after
					// the listeners are cleared on the next line.
					event.getTarget().addAction(action1);
					// Removes every listener on the piece, this one included. A placed piece then
					// cannot be dragged away or counted a second time.
					event.getTarget().clearListeners();
					// Skips the miss sound below.
					return;
				}
				// A miss leaves the piece where it was dropped with its listener still attached,
				// so it can be picked up and tried again.
				game.wrongRightSound.get(1).play();
			}

		});

		// Piece 4 has its own single slot at (699,253) and no occupancy list. Its handler differs
		// from piece 0's only in the target and the drop box.
		imagelist.get(4).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Taken at touch-down so the piece does not jump to put its corner under the
				// finger when the drag starts.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The box is 669–729 by 223–283. Example: a corner at (705,240) is inside and
				// snaps to (699,253); a corner at (730,240) is outside by one unit and plays the
				// miss sound.
				if (event.getStageX() - offsetX > 669
						&& event.getStageX() - offsetX < 729
						&& event.getStageY() - offsetY > 223
						&& event.getStageY() - offsetY < 283) {
					game.wrongRightSound.get(2).play();
					// Same one-second glide and trailing count as every other accepted drop.
					MoveToAction action = Actions.moveTo(699, 253, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					event.getTarget().clearListeners();
					return;
				}
				// Reached only when the drop box did not match; the piece keeps its listener.
				game.wrongRightSound.get(1).play();
			}

		});

		// Pieces 1, 2 and 3 each get a copy of this three-branch handler. Whichever branch first
		// matches a free slot in pointListredCircle wins.
		imagelist.get(1).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// First branch: slot (668,453), box 638–698 by 423–483. Its y range does not
				// overlap the 357–417 of the other two slots, so at most one branch's box can
				// contain a given corner.
				if (event.getStageX() - offsetX > 638
						&& event.getStageX() - offsetX < 698
						&& event.getStageY() - offsetY > 423
						&& event.getStageY() - offsetY < 483
						&& getIsTwoPoint(668, 453, pointListredCircle)) {
					// Reached only if the corner is in the box and getIsTwoPoint finds (668,453)
					// not yet recorded. Example: after piece 2 has taken it, piece 1 dropped at
					// (670,450) fails here, matches no other box, and plays the miss sound.
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(668, 453, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					// The slot is recorded at the drop, not when the glide ends, so a second piece
					// released during the one-second glide cannot claim the same slot.
					pointListredCircle.add(new TwoPoint(668, 453));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 583
						&& event.getStageX() - offsetX < 643
						&& event.getStageY() - offsetY > 357
						&& event.getStageY() - offsetY < 417
						&& getIsTwoPoint(613, 387, pointListredCircle)) {
					// Second slot (613,387), box 583–643 by 357–417. Its x range stops at 643,
					// short of the third slot's 695, so a corner between them matches neither.
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(613, 387, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					// Recording the slot and clearing listeners happen together, so each of the
					// three red-circle slots ends up with exactly one piece.
					pointListredCircle.add(new TwoPoint(613, 387));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 695
						&& event.getStageX() - offsetX < 755
						&& event.getStageY() - offsetY > 357
						&& event.getStageY() - offsetY < 417
						&& getIsTwoPoint(725, 387, pointListredCircle)) {
					// Third slot (725,387), box 695–755 by 357–417.
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(725, 387, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(725, 387));
					event.getTarget().clearListeners();
				} else {
					// A corner outside all three boxes, or inside the box of a slot already in
					// pointListredCircle, lands here.
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Same handler as the one on piece 1, repeated for piece 2. Changing a slot coordinate
		// means editing all three copies and the matching outline position.
		imagelist.get(2).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Same first-slot test as piece 1's listener. Because the list is shared, a slot
				// taken by piece 1 or 3 is refused here.
				if (event.getStageX() - offsetX > 638
						&& event.getStageX() - offsetX < 698
						&& event.getStageY() - offsetY > 423
						&& event.getStageY() - offsetY < 483
						&& getIsTwoPoint(668, 453, pointListredCircle)) {
					game.wrongRightSound.get(2).play();
					// Glides to the top slot. successCount rises only after the move.
					MoveToAction action = Actions.moveTo(668, 453, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(668, 453));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 583
						&& event.getStageX() - offsetX < 643
						&& event.getStageY() - offsetY > 357
						&& event.getStageY() - offsetY < 417
						&& getIsTwoPoint(613, 387, pointListredCircle)) {
					game.wrongRightSound.get(2).play();
					// Glides to the left slot (613,387).
					MoveToAction action = Actions.moveTo(613, 387, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(613, 387));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 695
						&& event.getStageX() - offsetX < 755
						&& event.getStageY() - offsetY > 357
						&& event.getStageY() - offsetY < 417
						&& getIsTwoPoint(725, 387, pointListredCircle)) {
					game.wrongRightSound.get(2).play();
					// Glides to the right slot (725,387).
					MoveToAction action = Actions.moveTo(725, 387, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(725, 387));
					event.getTarget().clearListeners();
				} else {
					// Miss sound; piece 2 stays draggable.
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Third copy of the red-circle handler, this one for piece 3. Once pieces 1 and 2 are
		// placed, only the one remaining slot can accept it.
		imagelist.get(3).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Worked case: with (668,453) and (613,387) already recorded, a corner at
				// (720,390) fails the first two branches and matches the third box (695–755,
				// 357–417), so piece 3 snaps to (725,387).
				if (event.getStageX() - offsetX > 638
						&& event.getStageX() - offsetX < 698
						&& event.getStageY() - offsetY > 423
						&& event.getStageY() - offsetY < 483
						&& getIsTwoPoint(668, 453, pointListredCircle)) {
					game.wrongRightSound.get(2).play();
					// Same glide-then-count sequence as the other pieces.
					MoveToAction action = Actions.moveTo(668, 453, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(668, 453));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 583
						&& event.getStageX() - offsetX < 643
						&& event.getStageY() - offsetY > 357
						&& event.getStageY() - offsetY < 417
						&& getIsTwoPoint(613, 387, pointListredCircle)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(613, 387, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(613, 387));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 695
						&& event.getStageX() - offsetX < 755
						&& event.getStageY() - offsetY > 357
						&& event.getStageY() - offsetY < 417
						&& getIsTwoPoint(725, 387, pointListredCircle)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(725, 387, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredCircle.add(new TwoPoint(725, 387));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Pieces 10–13 each get a copy of this four-branch handler. All four slots sit on y 228,
		// so every box spans y 198–258 and only x picks the slot.
		imagelist.get(10).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// First branch: slot (791,228), box 761–821. The branches run right slot first,
				// then 590, 657, 724. Their boxes never overlap, so the order affects nothing.
				if (event.getStageX() - offsetX > 761
						&& event.getStageX() - offsetX < 821
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(791, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Glides to (791,228); the slot was checked free in pointListredSquen just
					// before.
					MoveToAction action = Actions.moveTo(791, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					// Recorded immediately so the other three bottom-row pieces refuse this slot
					// from now on.
					pointListredSquen.add(new TwoPoint(791, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 560
						&& event.getStageX() - offsetX < 620
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(590, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Slot (590,228), box 560–620. The gaps 620–627, 687–694 and 754–761 between
					// boxes belong to no slot. Example: a corner at x 623 plays the miss sound.
					MoveToAction action = Actions.moveTo(590, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(590, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 627
						&& event.getStageX() - offsetX < 687
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(657, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Slot (657,228), box 627–687.
					MoveToAction action = Actions.moveTo(657, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(657, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 694
						&& event.getStageX() - offsetX < 754
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(724, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Slot (724,228), box 694–754.
					MoveToAction action = Actions.moveTo(724, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(724, 228));
					event.getTarget().clearListeners();
				} else {
					// Miss: the corner is outside the bottom-row band, in a gap between boxes, or
					// on a slot already in pointListredSquen.
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the bottom-row handler for piece 11, sharing pointListredSquen with pieces 10,
		// 12 and 13.
		imagelist.get(11).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Example: with (791,228) already taken by piece 10, a corner at (800,230) fails
				// this branch, fits no other box, and ends at the miss sound.
				if (event.getStageX() - offsetX > 761
						&& event.getStageX() - offsetX < 821
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(791, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Glide target; it matches outline imagelistc index 10.
					MoveToAction action = Actions.moveTo(791, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(791, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 560
						&& event.getStageX() - offsetX < 620
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(590, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Glide target; it matches outline imagelistc index 11.
					MoveToAction action = Actions.moveTo(590, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(590, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 627
						&& event.getStageX() - offsetX < 687
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(657, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(657, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(657, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 694
						&& event.getStageX() - offsetX < 754
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(724, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(724, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(724, 228));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the bottom-row handler for piece 12.
		imagelist.get(12).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Whichever of the four pieces reaches a slot first owns it. The others can then
				// only use the slots still missing from pointListredSquen.
				if (event.getStageX() - offsetX > 761
						&& event.getStageX() - offsetX < 821
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(791, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(791, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(791, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 560
						&& event.getStageX() - offsetX < 620
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(590, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(590, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(590, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 627
						&& event.getStageX() - offsetX < 687
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(657, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Glide target; it matches outline imagelistc index 12.
					MoveToAction action = Actions.moveTo(657, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(657, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 694
						&& event.getStageX() - offsetX < 754
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(724, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(724, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(724, 228));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the bottom-row handler for piece 13. Once the other three are placed, only the
		// one remaining free slot accepts it.
		imagelist.get(13).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Example: with 791, 590 and 657 recorded, a corner at (730,220) fails the first
				// three branches and matches the 694–754 box, so the piece snaps to (724,228).
				if (event.getStageX() - offsetX > 761
						&& event.getStageX() - offsetX < 821
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(791, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(791, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(791, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 560
						&& event.getStageX() - offsetX < 620
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(590, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(590, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(590, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 627
						&& event.getStageX() - offsetX < 687
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(657, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(657, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(657, 228));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 694
						&& event.getStageX() - offsetX < 754
						&& event.getStageY() - offsetY > 198
						&& event.getStageY() - offsetY < 258
						&& getIsTwoPoint(724, 228, pointListredSquen)) {
					game.wrongRightSound.get(2).play();
					// Glide target; it matches outline imagelistc index 13.
					MoveToAction action = Actions.moveTo(724, 228, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListredSquen.add(new TwoPoint(724, 228));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Pieces 5–9 each get a copy of this five-branch handler over pointListyellow1. The slots
		// are (624,318), (692,318), (760,318), (624,251) and (760,251).
		imagelist.get(5).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Upper row boxes are y 288–348, lower row y 221–281. The upper-row x boxes are
				// 594–654, 662–722 and 730–790, and the lower row uses only the first and last.
				if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(624, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					// Glides to the upper-left slot, which matches outline imagelistc index 6.
					MoveToAction action = Actions.moveTo(624, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					// Recording at drop time keeps the other four yellow-group pieces from
					// claiming this slot during the glide.
					pointListyellow1.add(new TwoPoint(624, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 662
						&& event.getStageX() - offsetX < 722
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(692, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					// Upper-middle slot (692,318).
					MoveToAction action = Actions.moveTo(692, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(692, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(760, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					// Upper-right slot (760,318).
					MoveToAction action = Actions.moveTo(760, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(624, 251, pointListyellow1)) {
					// Lower-left slot (624,251).
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 251));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(760, 251, pointListyellow1)) {
					// Lower-right slot (760,251).
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 251));
					event.getTarget().clearListeners();
				} else {
					// Miss. Example: a corner at (700,255) is in no yellow box, because the x
					// 662–722 box exists only on the upper row. That area is piece 4's slot, so
					// piece 5 is refused there.
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the yellow-group handler for piece 6.
		imagelist.get(6).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Same five boxes and the same branch order, checked against the shared
				// pointListyellow1.
				if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(624, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					// Glide target (624,318), the same coordinate as outline index 6.
					MoveToAction action = Actions.moveTo(624, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 662
						&& event.getStageX() - offsetX < 722
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(692, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(692, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(692, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(760, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(624, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 251));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(760, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 251));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the yellow-group handler for piece 7.
		imagelist.get(7).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Any of pieces 5–9 may fill any of the five yellow slots. Only occupancy limits
				// the choice.
				if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(624, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 662
						&& event.getStageX() - offsetX < 722
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(692, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(692, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(692, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(760, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(624, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 251));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(760, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 251));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the yellow-group handler for piece 8, which starts at (140,500), far from every
		// drop box.
		imagelist.get(8).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Example: with (624,318) taken, a corner at (630,300) fails the first branch,
				// matches no other box, and plays the miss sound.
				if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(624, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 662
						&& event.getStageX() - offsetX < 722
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(692, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(692, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(692, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(760, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(624, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 251));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(760, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 251));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Copy of the yellow-group handler for piece 9, usually the last of the five; it can only
		// fill the slot still free.
		imagelist.get(9).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Same five-branch test. When it succeeds for the last free yellow slot, all five
				// yellow entries are recorded.
				if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(624, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 662
						&& event.getStageX() - offsetX < 722
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(692, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(692, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(692, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 288
						&& event.getStageY() - offsetY < 348
						&& getIsTwoPoint(760, 318, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 318, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 318));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 594
						&& event.getStageX() - offsetX < 654
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(624, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(624, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(624, 251));
					event.getTarget().clearListeners();
				} else if (event.getStageX() - offsetX > 730
						&& event.getStageX() - offsetX < 790
						&& event.getStageY() - offsetY > 221
						&& event.getStageY() - offsetY < 281
						&& getIsTwoPoint(760, 251, pointListyellow1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(760, 251, 1);
					SequenceAction action1 = new SequenceAction(action,
							Actions.run(new Runnable() {
								@Override
								public void run() {
									successCount++;
									if (successCount >= 14) {
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
							}));
					event.getTarget().addAction(action1);
					pointListyellow1.add(new TwoPoint(760, 251));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

		});

		// Must run after every list and listener above is set up, because it adds these pieces and
		// outlines to the new stage.
		showTangrams();
	}

	// true when the slot at (x, y) has not been filled yet
	private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> pointList) {
		// Starts false so the early return inside the loop reports the slot as taken.
		boolean isFree = false;
		// Linear scan of at most the five entries any list here receives. An empty list skips the
		// loop and the slot counts as free.
		for (int i = 0; i < pointList.size(); i++) {
			if (x == pointList.get(i).getX() && y == pointList.get(i).getY()) {
				// Both x and y must match. A point sharing only one coordinate, such as (624,251)
				// against (624,318), does not block.
				return isFree;
			}
		}
		// No stored point matched, so the slot is free.
		isFree = true;
		return isFree;
	}

	public void showTangrams() {
		// Removes every actor, so the screen starts without the dialog, which the Runnables add
		// back only at 14 placements.
		game.stage.clear();
		// Order of addActor is draw order. The background goes first, then the game's back and
		// music images, then the pieces, then the outlines.
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);
		// Pieces are added before outlines, so an outline draws over a piece until that piece is
		// touched and toFront lifts it.
		for (int i = 0; i < imagelist.size(); i++) {
			game.stage.addActor(imagelist.get(i));
		}
		// Outlines sit on the right, at x 590–791, away from the start columns. A tap on a piece's
		// start spot is not blocked by an outline above it.
		for (int c = 0; c < imagelistc.size(); c++) {
			game.stage.addActor(imagelistc.get(c));
		}
		// The Chinese text names this as the ninth level; it is drawn with game.labelStyle at the
		// top right.
		Label label = new Label("第9关", game.labelStyle);
		label.setPosition(860, 530);
		game.stage.addActor(label);
	}

	/**
	 * Leaves the stage and batch in place; the next show disposes them before creating new ones.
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
	 * Releases nothing. The batch and stage made in show are disposed only when show runs again.
	 */
	@Override
	public void dispose() {

	}
}
