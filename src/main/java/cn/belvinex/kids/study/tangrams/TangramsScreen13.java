/*
 * Runs one drag-and-drop shape puzzle level on a libGDX stage. show() builds a fresh stretched
 * 1024x576 stage, places eleven draggable pieces and eleven outline images at fixed coordinates,
 * attaches a drag listener to each piece, then calls showTangrams() to add everything to the
 * stage. On release, each listener checks whether the piece's lower-left corner is less than 30
 * units from a free slot on both axes; if so it records the slot, animates the piece onto it and
 * removes the piece's listeners, otherwise it plays a miss sound. The shared successCount reaches
 * 11 once every slot's move has finished, which adds a dialog whose click switches screens.
 * render() must keep running for the moves and that count to progress.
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
 * A Screen whose whole level is built in show(). It reads images, sounds, the label style and the
 * screen list from game, and replaces game.stage with its own stage each time it is shown.
 */
public class TangramsScreen13 implements Screen {

	/**
	 * Holder of the shared stage field, the background actors, the sound list and the piece
	 * images. show() writes a new Stage into game.stage, so code that reads game.stage afterwards
	 * sees this screen's stage.
	 */
	BaseTangramsStage game;
	/**
	 * Recreated on every show() after the previous one is disposed; render only opens and closes
	 * it around drawing the stage.
	 */
	public SpriteBatch batch;
	/**
	 * The eleven draggable pieces. Indices 0-7 can fill any of the eight slots at x 650 and 741,
	 * and indices 8-10 any of the three slots at x 675.
	 */
	ArrayList<Image> imagelist;
	/**
	 * The eleven outline images, set at the same coordinates the pieces snap to. Outline i does
	 * not restrict which piece may fill its slot.
	 */
	ArrayList<Image> imagelistc;
	Label lName;
	Music music2;
	int k = 1;
	int isShake = 0;

	int count;
	ArrayList<TwoPoint> pointListGreen1;
	/**
	 * Slots already taken by pieces 8-10. Their touchUp handlers add to it and read it through
	 * getIsTwoPoint.
	 */
	ArrayList<TwoPoint> pointListGreen2;
	ArrayList<TwoPoint> pointListGreen3;
	/**
	 * Slots already taken by pieces 0-7, written and read the same way. Because all eight of those
	 * listeners share it, the first piece to reach a slot claims it.
	 */
	ArrayList<TwoPoint> pointListGreen4;
	ArrayList<TwoPoint> pointListredCircle;
	ArrayList<TwoPoint> pointListredSquen;
	ArrayList<TwoPoint> pointListsquen;
	ArrayList<TwoPoint> pointListyellow1;
	ArrayList<TwoPoint> pointListyellow2;
	int index =0;
	/**
	 * Reaches the stage only from the success callback, once successCount is at least 11, so its
	 * click listener cannot fire before the puzzle is complete.
	 */
	Image dialogImage;
	/**
	 * Counts completed placements, not drops. It is incremented only by the Runnable that runs
	 * after a snap move ends, so the eleventh increment comes one second after the last correct
	 * drop.
	 */
	int successCount=0;
	/**
	 * Text of the label that showTangrams places at (840, 530).
	 */
	String guanString;

	/**
	 * Only stores game; nothing is built here. Pieces, listeners and the stage are all set up in
	 * show(), which libGDX calls when setScreen makes this screen current.
	 */
	public TangramsScreen13(BaseTangramsStage game) {
		this.game = game;
	}

	/**
	 * Runs every frame: points input at the current stage, clears the screen, advances actions and
	 * draws.
	 */
	@Override
	public void render(float delta) {
		// This is set on every frame so input goes to whichever Stage game.stage currently holds,
		// which show() replaces. If another screen installs its own processor, this one takes over
		// again on the next frame.
		Gdx.input.setInputProcessor(game.stage);
		// Only the color buffer is cleared, using whatever clear color GL last had.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// act advances the MoveTo and run actions queued by the touchUp handlers. If it were not
		// called, snapped pieces would never arrive at their slots and successCount would never
		// grow.
		game.stage.act(Gdx.graphics.getDeltaTime());
		// Actors are drawn in the order showTangrams added them, except that any piece moved by
		// toFront is drawn last.
		game.stage.draw();
		batch.end();

		// Sets the batch's projection to the window size in pixels, separate from the 1024x576
		// world the stage uses. The begin/end pair that follows draws nothing.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}

	/**
	 * Passing true centers the camera in the world. With Scaling.stretch the 1024x576 world fills
	 * the whole window, so the hard-coded slot coordinates keep their meaning at any window size.
	 */
	@Override
	public void resize(int width, int height) {
		game.stage.getViewport().update(width, height, true);
	}

	/**
	 * Builds the level from scratch. It resets the counter, replaces batch and stage, creates the
	 * dialog and slot lists, positions the pieces and outlines, attaches one drag listener per
	 * piece, and finally adds all actors through showTangrams.
	 */
	@Override
	public void show() {
		System.out.println("show");
		// Reset before any listener exists, so a repeat visit counts from zero. The dialog appears
		// again only after eleven new placements.
		successCount = 0;
		// The batch from an earlier show() is released before it is replaced; on the first show()
		// it is still null.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		imagelist = new ArrayList<Image>();
		imagelistc = new ArrayList<Image>();

		// The world is always 1024x576 units. Every position, window bound and slot below is in
		// these units, not in pixels.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				 new OrthographicCamera());
		// Disposing the old stage also clears its actors. The Image objects held in game's lists
		// are added to the new stage again by showTangrams.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		// Fetched from game.game.am by path and type; the dialog sits at (250, 250) in world
		// units.
		dialogImage = new Image(game.game.am.get("data/fish_dialog.png", Texture2.class));
		// Actor.clear drops any actions and listeners, so the dialog carries only the click
		// listener added next.
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		dialogImage.addListener(new ClickListener() {
			public void clicked(InputEvent event, float x, float y) {
				// Switches to the screen stored at index 14 of game.levelScreenList.
				game.game.setScreen(game.levelScreenList.get(14));
			}
		});
		
		guanString = "第13关";
		
		// New empty lists on each show() mean every slot starts free. Pieces 0-7 record their
		// slots in pointListGreen4 and pieces 8-10 in pointListGreen3.
		pointListsquen = new ArrayList<TwoPoint>();
		pointListyellow1 = new ArrayList<TwoPoint>();
		pointListyellow2 = new ArrayList<TwoPoint>();
		pointListGreen1 = new ArrayList<TwoPoint>();
		pointListGreen2 = new ArrayList<TwoPoint>();
		pointListGreen3 = new ArrayList<TwoPoint>();
		pointListGreen4 = new ArrayList<TwoPoint>();
		pointListredCircle = new ArrayList<TwoPoint>();
		pointListredSquen = new ArrayList<TwoPoint>();

		// Pieces 0-7 come from imageList10a and pieces 8-10 from imageList10. The split matters
		// because the two groups have different snap windows and separate slot lists.
		imagelist.add(game.imageList10a.get(0));
		imagelist.add(game.imageList10a.get(1));
		imagelist.add(game.imageList10a.get(2));
		imagelist.add(game.imageList10a.get(3));
		imagelist.add(game.imageList10a.get(4));
		imagelist.add(game.imageList10a.get(5));
		imagelist.add(game.imageList10a.get(6));
		imagelist.add(game.imageList10a.get(7));
		imagelist.add(game.imageList10.get(0));
		imagelist.add(game.imageList10.get(1));
		imagelist.add(game.imageList10.get(2));

		// Outlines use the same index order: 0-7 mark the first group's eight slots and 8-10 mark
		// the second group's three.
		imagelistc.add(game.imageListc10a.get(0));
		imagelistc.add(game.imageListc10a.get(1));
		imagelistc.add(game.imageListc10a.get(2));
		imagelistc.add(game.imageListc10a.get(3));
		imagelistc.add(game.imageListc10a.get(4));
		imagelistc.add(game.imageListc10a.get(5));
		imagelistc.add(game.imageListc10a.get(6));
		imagelistc.add(game.imageListc10a.get(7));
		imagelistc.add(game.imageListc10.get(0));
		imagelistc.add(game.imageListc10.get(1));
		imagelistc.add(game.imageListc10.get(2));

		// The first group's eight slots form two columns, x 741 and x 650, with rows at y 411,
		// 343, 276 and 209.
		imagelistc.get(0).setPosition(741, 343);
		imagelistc.get(1).setPosition(741, 276);
		imagelistc.get(2).setPosition(741, 209);
		imagelistc.get(3).setPosition(741, 411);

		imagelistc.get(4).setPosition(650, 343);
		imagelistc.get(5).setPosition(650, 276);
		imagelistc.get(6).setPosition(650, 411);
		imagelistc.get(7).setPosition(650, 209);
		// The second group's three slots share one column at x 675, between the other two columns,
		// at y 394, 330 and 268.
		imagelistc.get(8).setPosition(675, 330);
		imagelistc.get(9).setPosition(675, 394);
		imagelistc.get(10).setPosition(675, 268);


		// Starting positions, left of the slots. Pieces 0-2 start at x 140, 3-7 at x 300, and 9-10
		// at x 400; piece 8 starts above piece 0 at (140, 500). Because the images come from game,
		// they are repositioned on every show().
		imagelist.get(8).setPosition(140, 500);
		imagelist.get(0).setPosition(140, 400);
		imagelist.get(1).setPosition(140, 300);
		imagelist.get(2).setPosition(140, 200);
		imagelist.get(3).setPosition(300, 100);
		imagelist.get(4).setPosition(300, 500);
		imagelist.get(5).setPosition(300, 400);
		imagelist.get(6).setPosition(300, 300);
		imagelist.get(7).setPosition(300, 200);
		imagelist.get(9).setPosition(400, 200);
		imagelist.get(10).setPosition(400, 500);

		// Each of the eleven pieces gets its own anonymous ClickListener with the same touchDown,
		// touchUp and touchDragged logic. The listeners differ only in which slots they test and
		// which list they record to.
		imagelist.get(0).addListener(new ClickListener() {
			float offsetX, offsetY;

			// toFront draws the grabbed piece above every other actor while it moves.
			// ClickListener returns true for an accepted press, and that return value is what
			// makes the stage send this listener the drag and up events that follow.
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The offsets hold where inside the piece it was grabbed, so dragging keeps that
				// point under the pointer instead of jumping the corner to it. Each of the eleven
				// listeners keeps its own offsetX and offsetY, so pieces dragged at the same time
				// keep separate offsets.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			// Decides the drop from the corner position (stageX - offsetX, stageY - offsetY). Each
			// window is 60 units square, open at both ends and centered on its slot. No two
			// windows of the group overlap, so at most one can match. A match whose slot is
			// already in pointListGreen4 counts as a miss.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// The superclass call keeps ClickListener's pressed state in step. clicked is not
				// overridden, so a press without a drag has no extra effect.
				super.touchUp(event, x, y, pointer, button);
				// Slot (741, 343) takes a corner with x in (711, 771) and y in (313, 373).
				// Example: grabbed 20 across and 15 up, then released at stage (760, 355), the
				// corner is (740, 340), which matches.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					// Sound index 2 plays on each accepted drop and index 1 on each miss. Index 0
					// plays only when the eleventh move finishes.
					game.wrongRightSound.get(2).play();

					// Moves the corner onto the slot over one second, so any drop inside the
					// window ends exactly at (741, 343).
					MoveToAction move = Actions.moveTo(741, 343, 1);
					// The run action starts only after the move finishes, so successCount counts
					// finished placements. Pieces snapped in quick succession each add one when
					// their own move ends.
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {
						@Override
						public void run() {
							successCount++;
							// There are eleven slots, each recorded once, so the eleventh finished
							// move is the one that plays index 0 and adds the dialog.
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}							
						}
					}));

					// event.getTarget() is the piece itself, since an Image has no children that
					// could be hit instead.
					event.getTarget().addAction(sequenceAction);
					// Recorded at drop time, before the move ends, so another piece released here
					// during the one-second animation already finds the slot taken.
					pointListGreen4.add(new TwoPoint(741, 343));
					// Removing every listener on the piece, this one included, locks it in place,
					// and later touches on it do nothing. This means a piece can be placed at most
					// once.
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Slot (741, 276), window y (246, 306). A corner at (700, 280) fails here
					// because 700 is not above 711. It also misses the left column's x range (620,
					// 680), so the drop ends in the miss branch.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);		
							}
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Slot (741, 209), the lowest in the right column, window y (179, 239).
					// Because the bounds are strict, a corner at (745, 239) does not match.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Slot (741, 411), the top of the right column, window y (381, 441). It is
					// tested after the lower rows, but no earlier window overlaps it, so the test
					// order never changes which slot is chosen.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// The left column starts here with slot (650, 343), window x (620, 680). A
					// corner at (681, 340) lies between the two columns' windows and matches
					// nothing.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Slot (650, 276). If pointListGreen4 already holds this point, the condition
					// fails. No other window covers the same corner, so the drop falls through to
					// the miss branch.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Slot (650, 411), window y (381, 441). A corner such as (660, 430) can only
					// match this test.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Slot (650, 209), the last of the eight; only the miss branch remains after
					// it.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));

					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss: only the sound plays. The piece keeps its listener and stays where it
					// was released, so it can be dragged again from that spot.
					game.wrongRightSound.get(1).play();
				}
			}

			// Keeps the grab point under the pointer. The cast truncates stageX to an int before
			// the float offset is subtracted; for example, stageX 300.7 with offset 20.5 sets x to
			// 279.5.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Same behavior as piece 0's listener, with its own offsets. Pieces 0-7 compete for the
		// same eight slots through the shared pointListGreen4.
		imagelist.get(1).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Example: pressed at stage (150, 320) on a piece at (140, 300) gives an offset of
				// (10, 20), and later corners are measured back from the pointer by that amount.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			// Piece 1 can fill any of the eight slots. Whichever piece of its group is dropped
			// there first takes the slot.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// If piece 0 already sits at (741, 343), pointListGreen4 holds that point.
				// Dropping piece 1 with its corner at (740, 340) then fails this test and every
				// other window, and the miss sound plays.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					// Move the corner onto (741, 343) over one second.
					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// The action is queued on the piece and advanced by stage.act in render.
					event.getTarget().addAction(sequenceAction);
					// Claims the slot now rather than when the move ends.
					pointListGreen4.add(new TwoPoint(741, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Slot (741, 276): corner x in (711, 771), y in (246, 306).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Slot (741, 209): corner x in (711, 771), y in (179, 239).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Slot (741, 411): corner x in (711, 771), y in (381, 441).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Slot (650, 343): corner x in (620, 680), y in (313, 373).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Slot (650, 276): corner x in (620, 680), y in (246, 306).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Slot (650, 411): corner x in (620, 680), y in (381, 441).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Slot (650, 209): corner x in (620, 680), y in (179, 239).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss: pointListGreen4 and successCount stay unchanged.
					game.wrongRightSound.get(1).play();
				}
			}

			// Follows the pointer by the grab offset taken in touchDown.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 2 starts at (140, 200) and tests the same eight windows in the same order.
		imagelist.get(2).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The offset is measured from the piece's current position. After a miss that is
				// the spot where it was left, not its starting point.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			// Same drop rules as pieces 0 and 1. Whether a slot is free depends on what the other
			// seven listeners have already recorded.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The && conditions run left to right, so getIsTwoPoint scans the list only when
				// the corner is already inside this window.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					// Since the window is 60 units wide, the piece can travel up to about 30 units
					// on each axis during the move.
					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					// From here on, getIsTwoPoint(741, 343, ...) returns false for every listener
					// of the group.
					pointListGreen4.add(new TwoPoint(741, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Second row of the right column, (741, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Bottom of the right column, (741, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Top of the right column, (741, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Left column, (650, 343).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Left column, (650, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Left column, (650, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Left column, (650, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss sound only; successCount counts finished moves, so it is untouched.
					game.wrongRightSound.get(1).play();
				}
			}

			// x and y are set separately, each from the current stage position minus the stored
			// offset.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 3 starts at (300, 100), the lowest starting position, and shares the eight-slot
		// rules.
		imagelist.get(3).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// A fresh press always replaces the previous offset, so each drag is measured from
				// its own grab point.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			// The release coordinates are used here, and they may differ slightly from the
			// position touchDragged last set.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Example: a corner at (720, 320) is 21 left of and 23 below (741, 343), which is
				// within 30 on both axes, so it matches.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					// Animation length is 1 in seconds, measured in the delta that stage.act
					// receives.
					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 343));
					// After this call the piece no longer reacts to touchDown, so its offset
					// fields are never used again.
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Corner example for (741, 276): (760, 300) matches, and (760, 306) does not.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Corner example for (741, 209): (712, 180) matches, just inside both lower
					// bounds.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Corner example for (741, 411): (741, 411) itself matches, since any corner
					// exactly on the slot lies inside the window.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Corner example for (650, 343): (621, 372) matches, and (620, 343) does not.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Corner example for (650, 276): (679, 247) matches.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Corner example for (650, 411): (650, 440) matches, and (650, 441) does not.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Corner example for (650, 209): (640, 200) matches.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss: the piece stays under the pointer's last position and is still
					// draggable.
					game.wrongRightSound.get(1).play();
				}
			}

			// Drag updates happen for every move event, so the piece follows the pointer
			// continuously.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 4 starts at (300, 500), the top of its column, and uses the same eight slots.
		imagelist.get(4).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// The offset is in world units, because event.getStageX and getStageY are already
				// converted through the stage's viewport.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Checked first, but since the windows do not overlap, which slot is tested first
				// does not change the outcome of a drop.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					// MoveToAction uses the default linear interpolation, so the piece travels at
					// a constant speed to the slot.
					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// Queued before the listeners are removed. Removing listeners does not affect
					// the actions already added to the piece.
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Slot (741, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Slot (741, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Slot (741, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Slot (650, 343).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Slot (650, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Slot (650, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Slot (650, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// A miss gives no position feedback beyond the sound; the piece is not sent
					// back to its start.
					game.wrongRightSound.get(1).play();
				}
			}

			// The piece can be dragged anywhere in the world, including off the visible area.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 5 starts at (300, 400) and follows the same eight-slot rules.
		imagelist.get(5).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Each listener stores its own offset, so this piece's press never disturbs
				// another piece's drag.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// When this slot is taken, a corner in its window matches no other window and the
				// drop is a miss.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// The success callback reads the shared successCount, so its value depends on
					// how many other placements have already finished.
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Slot (741, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Slot (741, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Slot (741, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Slot (650, 343).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Slot (650, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Slot (650, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Slot (650, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss sound; the piece remains draggable.
					game.wrongRightSound.get(1).play();
				}
			}

			// Same truncating drag as the other pieces.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 6 starts at (300, 300) and uses the same eight slots.
		imagelist.get(6).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Grab offset for this piece.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Example: if seven pieces of the group are already placed, only one slot is still
				// absent from pointListGreen4, so only a corner in that slot's window is accepted.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					// This adds the seventh or eighth point at most; the list never holds more
					// than eight entries, because each slot is added only while it is still free.
					pointListGreen4.add(new TwoPoint(741, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Slot (741, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Slot (741, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Slot (741, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Slot (650, 343).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Slot (650, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Slot (650, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Slot (650, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss sound; nothing is recorded.
					game.wrongRightSound.get(1).play();
				}
			}

			// Same drag handling as the others.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 7 starts at (300, 200) and is the last listener of the eight-slot group.
		imagelist.get(7).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Grab offset for this piece.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Once all eight slots hold pieces, every test here fails, but by then this
				// piece's own listeners have been removed, because it is one of the eight that
				// were placed.
				if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(741, 343, pointListGreen4)) {
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// Queued on piece 7 and advanced each frame.
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(741, 276, pointListGreen4)) {
					// Slot (741, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(741, 209, pointListGreen4)) {
					// Slot (741, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 209));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 711 && event.getStageX() - offsetX < 771
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(741, 411, pointListGreen4)) {
					// Slot (741, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(741, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(741, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 313 && event.getStageY() - offsetY < 373
						&& getIsTwoPoint(650, 343, pointListGreen4)) {
					// Slot (650, 343).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 343, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 343));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 246 && event.getStageY() - offsetY < 306
						&& getIsTwoPoint(650, 276, pointListGreen4)) {
					// Slot (650, 276).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 276, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 276));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 381 && event.getStageY() - offsetY < 441
						&& getIsTwoPoint(650, 411, pointListGreen4)) {
					// Slot (650, 411).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 411, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 411));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 620 && event.getStageX() - offsetX < 680
						&& event.getStageY() - offsetY > 179 && event.getStageY() - offsetY < 239
						&& getIsTwoPoint(650, 209, pointListGreen4)) {
					// Slot (650, 209).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(650, 209, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen4.add(new TwoPoint(650, 209));
					event.getTarget().clearListeners();
				} else {
					// Miss sound.
					game.wrongRightSound.get(1).play();
				}
			}

			// Same drag handling as the others.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 8 belongs to the second group. It tests three windows around x 675 and records
		// into pointListGreen3, so it never competes with pieces 0-7 for a slot.
		imagelist.get(8).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Grab offset for this piece; piece 8 starts at (140, 500).
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			// Three windows are tested instead of eight, still 60 units square with strict bounds
			// and centered on each slot.
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				 // Slot (675, 330) takes a corner with x in (645, 705) and y in (300, 360).
				 // Although this x range overlaps the left column of the other group, only this
				 // group's slots are tested here.
				 if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 300 && event.getStageY() - offsetY < 360
						&& getIsTwoPoint(675, 330, pointListGreen3)) {
					game.wrongRightSound.get(2).play();

					// Snap to (675, 330) over one second.
					MoveToAction move = Actions.moveTo(675, 330, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// Queued on piece 8, and it counts toward the same successCount as the first
					// group.
					event.getTarget().addAction(sequenceAction);
					// Claims the slot in the second group's list, which leaves pointListGreen4
					// untouched.
					pointListGreen3.add(new TwoPoint(675, 330));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 364 && event.getStageY() - offsetY < 424
						&& getIsTwoPoint(675, 394, pointListGreen3)) {
					// Slot (675, 394), window y (364, 424). A corner at (670, 362) lies in the
					// 4-unit gap between this window and the middle one, so it misses.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 394, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 394));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 238 && event.getStageY() - offsetY < 298
						&& getIsTwoPoint(675, 268, pointListGreen3)) {
					// Slot (675, 268), window y (238, 298). There is a 2-unit gap from 298 to 300
					// below the middle window.
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 268, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 268));
					event.getTarget().clearListeners();
				}

				else {
					// Miss: the piece stays where it was dropped and can be dragged again.
					game.wrongRightSound.get(1).play();
				}
			}

			// Same truncating drag as the other pieces.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});
		
		// Piece 9 starts at (400, 200) and shares the three slots and pointListGreen3 with pieces
		// 8 and 10.
		imagelist.get(9).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Grab offset for this piece.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				 // Example: grabbed at offset (12, 8) and released at (690, 340), the corner is
				 // (678, 332), which lies inside (645, 705) by (300, 360) and snaps to (675, 330).
				 if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 300 && event.getStageY() - offsetY < 360
						&& getIsTwoPoint(675, 330, pointListGreen3)) {
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 330, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// The placement counts once the move ends.
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 330));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 364 && event.getStageY() - offsetY < 424
						&& getIsTwoPoint(675, 394, pointListGreen3)) {
					// Slot (675, 394).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 394, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 394));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 238 && event.getStageY() - offsetY < 298
						&& getIsTwoPoint(675, 268, pointListGreen3)) {
					// Slot (675, 268).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 268, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 268));
					event.getTarget().clearListeners();
				}

				else {
					// Miss sound.
					game.wrongRightSound.get(1).play();
				}
			}

			// Same drag handling as the others.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Piece 10 starts at (400, 500), the last of the eleven listeners.
		imagelist.get(10).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Grab offset for this piece.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				 // Once pieces 8 and 9 are placed, only one of these three slots is still free for
				 // piece 10.
				 if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 300 && event.getStageY() - offsetY < 360
						&& getIsTwoPoint(675, 330, pointListGreen3)) {
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 330, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					// If this is the eleventh finished move, its callback plays index 0 and adds
					// the dialog.
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 330));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 364 && event.getStageY() - offsetY < 424
						&& getIsTwoPoint(675, 394, pointListGreen3)) {
					// Slot (675, 394).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 394, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 394));
					event.getTarget().clearListeners();
				}

				else if (event.getStageX() - offsetX > 645 && event.getStageX() - offsetX < 705
						&& event.getStageY() - offsetY > 238 && event.getStageY() - offsetY < 298
						&& getIsTwoPoint(675, 268, pointListGreen3)) {
					// Slot (675, 268).
					game.wrongRightSound.get(2).play();

					MoveToAction move = Actions.moveTo(675, 268, 1);
					SequenceAction sequenceAction = new SequenceAction(move, Actions.run(new Runnable() {

						@Override
						public void run() {
							successCount++;
							if (successCount >= 11) {
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);	
							}	
						}
					}));
					event.getTarget().addAction(sequenceAction);
					pointListGreen3.add(new TwoPoint(675, 268));
					event.getTarget().clearListeners();
				}

				else {
					// Miss sound.
					game.wrongRightSound.get(1).play();
				}
			}

			// Same drag handling as the others.
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				event.getTarget().setX((int) event.getStageX() - offsetX);
				event.getTarget().setY((int) event.getStageY() - offsetY);
			}
		});

		// Runs after every listener is attached, so the actors enter the stage ready to be
		// dragged.
		showTangrams();

	}

	// Returns true when no piece has been placed on the given target point yet.
	private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> list) {
		// Starts as true, so an empty list, as on the first drop after show(), reports the slot as
		// free.
		boolean isFree = true;
		// A linear scan that compares both coordinates. Each list holds at most eight points.
		for (int j = 0; j < list.size(); j++) {
			// Example: with list [(741, 343)], the query (741, 343) gives false, and (650, 343)
			// gives true because only one coordinate differs.
			if (x == list.get(j).getX() && y == list.get(j).getY()) {
				isFree = false;
				// Stops at the first match, so the result is false as soon as any entry equals the
				// point. The else branch only reasserts true for entries that do not match.
				break;
			} else {
				isFree = true;
			}
		}
		return isFree;
	}

	/**
	 * Fills the current stage from scratch: fixed background actors first, then pieces, then
	 * outlines, then the title label.
	 */
	public void showTangrams() {
		// Removes every actor from the stage, including the dialog if it had been added, before
		// the fixed set is added again.
		game.stage.clear();
		// The background is added first, so it draws beneath everything; the back and music images
		// come next.
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);
		// Pieces are added before the outlines, so outlines draw above the pieces until a touched
		// piece is moved forward by toFront.
		for (int i = 0; i < imagelist.size(); i++) {
			game.stage.addActor(imagelist.get(i));

		}

		for (int j = 0; j < imagelistc.size(); j++) {
				game.stage.addActor(imagelistc.get(j));
		}

		// A new Label is created on every call, using game's shared label style.
		Label guan = new Label(guanString, game.labelStyle);
		guan.setPosition(840, 530);
		game.stage.addActor(guan);
	}

	/**
	 * Leaves the stage and pieces as they are; the next show() rebuilds the batch, stage and
	 * listeners.
	 */
	@Override
	public void hide() {
	}

	/**
	 * Nothing is stopped here; render simply stops being called while the app is paused.
	 */
	@Override
	public void pause() {

	}

	/**
	 * Nothing needs restoring; once render runs again, the stage resumes acting and drawing.
	 */
	@Override
	public void resume() {

	}

	/**
	 * Nothing is released here. The batch and stage are disposed only when show() replaces them.
	 */
	@Override
	public void dispose() {

	}

}
