/*
 * Runs one tangram level as a libGDX screen in which ten puzzle pieces are dragged onto ten fixed
 * outline positions. show() builds a fresh stage, batch and piece lists, places the pieces and
 * outlines, attaches a drag-and-drop listener to each piece, and ends by calling showTangrams() to
 * put every actor on the stage. A drop whose corner lands within 30 units of an allowed target
 * plays a sound, animates the piece onto the target, and removes that piece's listeners. When a
 * snap animation finishes it bumps successCount, and the tenth one adds a dialog whose click
 * switches screens. render() acts and draws whatever stage show() last installed, so show() must
 * run before the first frame.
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
 * Implements the libGDX Screen lifecycle: show() builds all level state each time the screen
 * becomes current, render() advances and draws it, and resize() keeps the stage viewport matched
 * to the window.
 */
public class TangramsScreen17 implements Screen {

	/**
	 * Shared owner of the stage, the piece and outline images, the background actors, the label
	 * style and the sound list; show() replaces its stage field each time this screen is shown.
	 */
	BaseTangramsStage game;
	/**
	 * Created in show(), after any previous batch is disposed; render() uses it, so render()
	 * cannot run before show().
	 */
	public SpriteBatch batch;
	/**
	 * The ten draggable pieces, in the index order the listeners in show() rely on: index i must
	 * be dropped on the target that imagelistc.get(i) is drawn at, or on its paired slot.
	 */
	ArrayList<Image> imagelist;
	/**
	 * The ten outline images; each one is positioned exactly at a drop target coordinate, so the
	 * outlines show the player where the pieces go.
	 */
	ArrayList<Image> imagelistc;
	int k = 1;
	int isShake = 0;
	int count;
	Music music2;
	Label lName;
	int index = 0;
	/**
	 * Occupancy lists of target slots already filled, holding TwoPoint(x, y) entries; show()
	 * allocates all nine anew each time, and the drop handlers consult pointListGreen1,
	 * pointListGreen2 and pointListGreen3 through getIsTwoPoint() so that two interchangeable
	 * pieces cannot both claim the same slot.
	 */
	ArrayList<TwoPoint> pointListsquen;
	ArrayList<TwoPoint> pointListyellow1;
	ArrayList<TwoPoint> pointListyellow2;
	ArrayList<TwoPoint> pointListGreen1;
	ArrayList<TwoPoint> pointListGreen2;
	ArrayList<TwoPoint> pointListGreen3;
	ArrayList<TwoPoint> pointListGreen4;
	ArrayList<TwoPoint> pointListredSquen;
	ArrayList<TwoPoint> pointListredCircle;

	/**
	 * Completion dialog; it is created in show() but only added to the stage once successCount
	 * reaches 10.
	 */
	Image dialogImage;
	String guanString;
	/**
	 * Number of snap animations that have finished; because a placed piece loses its listeners,
	 * each of the ten pieces can add at most one, so 10 means the figure is complete.
	 */
	int successCount=0;

	/**
	 * Only stores the owner; every other field is built in show(), which therefore has to run
	 * before render() touches batch or game.stage.
	 */
	public TangramsScreen17(BaseTangramsStage g) {
		game = g;
	}

	@Override
	public void render(float delta) {
		// Set on every frame rather than once, so input always goes to the stage that the latest
		// show() call installed.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		// Actions such as the one-second snap moves and their trailing Runnables advance here, so
		// successCount only changes while frames are being rendered.
		game.stage.act(Gdx.graphics.getDeltaTime());
		// 显示Stage中的所有actor
		game.stage.draw();
		batch.end();

		// Resets the batch projection to window pixel coordinates, independent of the stage's 1024
		// by 576 viewport.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight());

		batch.begin();

		batch.end();

	}

	@Override
	public void resize(int width, int height) {
		// The third argument re-centres the camera, so the 1024 by 576 world stays stretched over
		// the whole window after a resize.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
        // Reset on every show() so a replayed level needs ten fresh placements before the dialog
        // appears again.
        successCount = 0;
		// 初始化SpriteBatch对象
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		imagelist = new ArrayList<Image>();
		imagelistc = new ArrayList<Image>();
		// Scaling.stretch maps the fixed 1024 by 576 world onto any window size without
		// letterboxing; every hard-coded coordinate below is in these world units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		// The previous stage is disposed before a new one is assigned to the shared game.stage
		// field, so render() and the listeners always work with the stage built here.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		dialogImage = new Image(game.game.am.get("data/fish_dialog.png",
				Texture2.class));
		// clear() removes any actions and listeners from the image before the single click
		// listener below is attached.
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		// The dialog is only on the stage after all ten pieces are placed, so this listener can
		// only fire once the level is finished.
		dialogImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clicking the completion dialog switches to the first screen in
				// game.levelScreenList.
				game.game.setScreen(game.levelScreenList.get(0));
			}
		});
		guanString = "第17关";
		// Occupancy lists start empty, so getIsTwoPoint() returns true for every slot until a
		// piece is dropped there.
		pointListsquen = new ArrayList<TwoPoint>();
		pointListyellow1 = new ArrayList<TwoPoint>();
		pointListyellow2 = new ArrayList<TwoPoint>();
		pointListGreen1 = new ArrayList<TwoPoint>();
		pointListGreen2 = new ArrayList<TwoPoint>();
		pointListGreen3 = new ArrayList<TwoPoint>();
		pointListGreen4 = new ArrayList<TwoPoint>();
		pointListredCircle = new ArrayList<TwoPoint>();
		pointListredSquen = new ArrayList<TwoPoint>();
		// Pieces are taken from the owner's shared image lists in a fixed order; the listener
		// attached to imagelist.get(i) below hard-codes the targets for exactly that element.
		imagelist.add(game.imageList11.get(0));
		imagelist.add(game.imageList11a.get(0));
		imagelist.add(game.imageList11a.get(2));
		imagelist.add(game.imageList11b.get(0));
		imagelist.add(game.imageList11c.get(0));
		imagelist.add(game.imageList10a.get(0));
		imagelist.add(game.imageList10a.get(1));
		imagelist.add(game.imageList10.get(0));
		imagelist.add(game.imageList10.get(1));
		imagelist.add(game.imageList5a.get(0));
		// Outlines follow the same index order as imagelist, so outline i marks where piece i
		// belongs.
		imagelistc.add(game.imageListc11.get(0));
		imagelistc.add(game.imageListc11a.get(0));
		imagelistc.add(game.imageListc11a.get(2));
		imagelistc.add(game.imageListc11b.get(0));
		imagelistc.add(game.imageListc11c.get(0));
		imagelistc.add(game.imageListc10a.get(0));
		imagelistc.add(game.imageListc10a.get(1));
		imagelistc.add(game.imageListc10.get(0));
		imagelistc.add(game.imageListc10.get(1));
		imagelistc.add(game.imageListc5a.get(0));
		// These ten positions are the snap targets used by the drop handlers: for example piece 0
		// snaps to (552, 373), where outline 0 sits, and the paired pieces 1 and 2 may take either
		// (665, 373) or (590, 420).
		imagelistc.get(0).setPosition(552, 373);
		imagelistc.get(1).setPosition(665, 373);
		imagelistc.get(2).setPosition(590, 420);
		imagelistc.get(3).setPosition(665, 260);
		imagelistc.get(4).setPosition(554, 259);
		imagelistc.get(5).setPosition(550, 306);
		imagelistc.get(6).setPosition(689, 304);
		imagelistc.get(7).setPosition(597, 396);
		imagelistc.get(8).setPosition(597, 258);
		imagelistc.get(9).setPosition(612, 455);
		// Starting positions in the left part of the 1024 by 576 world, away from the target area
		// around x 550 to 690.
		imagelist.get(8).setPosition(140, 500);
		imagelist.get(0).setPosition(140, 400);
		imagelist.get(1).setPosition(140, 300);
		imagelist.get(2).setPosition(140, 200);
		imagelist.get(3).setPosition(400, 300);
		imagelist.get(4).setPosition(300, 500);
		imagelist.get(5).setPosition(300, 400);
		imagelist.get(6).setPosition(300, 300);
		imagelist.get(7).setPosition(300, 200);
		imagelist.get(9).setPosition(400, 200);
		// Piece 0 has one target at (552, 373) and no occupancy list, because no other piece
		// competes for that slot.
		imagelist.get(0).addListener(new ClickListener() {
			float offsetX, offsetY;
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				// Stores where inside the piece the finger landed, so dragging and the drop test
				// can use the piece's bottom-left corner instead of the touch point.
				offsetX = event.getStageX() - event.getTarget().getX();
				offsetY = event.getStageY() - event.getTarget().getY();
				// Moves the piece to the end of the stage's actor list, so it draws above the
				// other pieces and the outlines while being dragged.
				event.getTarget().toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// Accepts a drop when the piece's bottom-left corner is strictly within 30 units
				// of (552, 373) on both axes; for example a corner at (560, 380) passes, since 522
				// < 560 < 582 and 343 < 380 < 403, while a corner at (582, 380) fails because the
				// bounds are exclusive.
				if ((event.getStageX() - offsetX) > 522
						&& (event.getStageX() - offsetX) < 582
						&& (event.getStageY() - offsetY) > 343
						&& (event.getStageY() - offsetY) < 403) {
					// The sound at index 2 is played on every accepted drop, index 1 on every
					// rejected drop, and index 0 once the level is complete.
					game.wrongRightSound.get(2).play();
					// The piece glides to the exact target over one second; the Runnable in the
					// sequence only runs after that move ends, so the completion dialog appears
					// after the last piece has settled.
					MoveToAction action = Actions.moveTo(552, 373, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
                                    // Counted when the animation finishes rather than at drop
                                    // time; the tenth finished animation plays the completion
                                    // sound and shows the dialog.
                                    successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					// Removing this listener right after a successful drop stops the piece from
					// being dragged off its target or counted a second time; the already-added
					// action keeps running.
					event.getTarget().clearListeners();
				} else {
					// A rejected drop leaves the piece where it was released, and the listener
					// stays attached so the player can drag it again.
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				// Places the piece's corner at the touch point minus the grab offset; the stage
				// coordinates are truncated to whole units before the offset is subtracted.
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Pieces 1 and 2 are interchangeable: each may fill either (665, 373) or (590, 420), and
		// pointListGreen2 records which of those two slots are already taken.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// The first slot is tried first; a corner inside the 60 by 60 box around (665,
				// 373) is accepted only if getIsTwoPoint() finds no piece recorded there,
				// otherwise the else-if tests the second slot.
				if ((event.getStageX() - offsetX) > 635
						&& (event.getStageX() - offsetX) < 695
						&& (event.getStageY() - offsetY) > 343
						&& (event.getStageY() - offsetY) < 403
						&& getIsTwoPoint(665, 373, pointListGreen2)) {
					game.wrongRightSound.get(2).play();

					MoveToAction action = Actions.moveTo(665, 373, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
                                    successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					// The slot is recorded at drop time, before the animation ends, so the other
					// piece of the pair is refused this slot even during the one-second move.
					pointListGreen2.add(new TwoPoint(665, 373));
					event.getTarget().clearListeners();
				} else if ((event.getStageX() - offsetX) > 560
						&& (event.getStageX() - offsetX) < 620
						&& (event.getStageY() - offsetY) > 390
						&& (event.getStageY() - offsetY) < 450
						&& getIsTwoPoint(590, 420, pointListGreen2)) {
					// Same acceptance as the first branch, for the box from (560, 390) to (620,
					// 450) around the second slot (590, 420).
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(590, 420, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen2.add(new TwoPoint(590, 420));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Same two-slot handling as piece 1 with the same pointListGreen2; if piece 1 already
		// holds (665, 373), a drop of this piece near that point fails the first branch, and,
		// being outside the second box, plays the rejection sound.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 635
						&& (event.getStageX() - offsetX) < 695
						&& (event.getStageY() - offsetY) > 343
						&& (event.getStageY() - offsetY) < 403
						&& getIsTwoPoint(665, 373, pointListGreen2)) {
					game.wrongRightSound.get(2).play();

					MoveToAction action = Actions.moveTo(665, 373, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen2.add(new TwoPoint(665, 373));
					event.getTarget().clearListeners();
				} else if ((event.getStageX() - offsetX) > 560
						&& (event.getStageX() - offsetX) < 620
						&& (event.getStageY() - offsetY) > 390
						&& (event.getStageY() - offsetY) < 450
						&& getIsTwoPoint(590, 420, pointListGreen2)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(590, 420, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen2.add(new TwoPoint(590, 420));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});

		// Piece 3 has the single target (665, 260), accepted for a corner strictly between 635 and
		// 695 in x and 230 and 290 in y.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 635
						&& (event.getStageX() - offsetX) < 695
						&& (event.getStageY() - offsetY) > 230
						&& (event.getStageY() - offsetY) < 290) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(665, 260, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});

		// Piece 4 has the single target (554, 259), accepted for a corner strictly between 524 and
		// 584 in x and 229 and 289 in y.
		imagelist.get(4).addListener(new ClickListener() {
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 524
						&& (event.getStageX() - offsetX) < 584
						&& (event.getStageY() - offsetY) > 229
						&& (event.getStageY() - offsetY) < 289) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(554, 259, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Pieces 5 and 6 form the second interchangeable pair, sharing the slots (550, 306) and
		// (689, 304) through pointListGreen1.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// For example a corner at (540, 300) is inside the box around (550, 306); it is
				// accepted only while pointListGreen1 has no (550, 306) entry, which is added in
				// this branch at drop time.
				if ((event.getStageX() - offsetX) > 520
						&& (event.getStageX() - offsetX) < 580
						&& (event.getStageY() - offsetY) > 276
						&& (event.getStageY() - offsetY) < 336
						&& getIsTwoPoint(550, 306, pointListGreen1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(550, 306, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen1.add(new TwoPoint(550, 306));
					event.getTarget().clearListeners();
				} else if ((event.getStageX() - offsetX) > 659
						&& (event.getStageX() - offsetX) < 719
						&& (event.getStageY() - offsetY) > 274
						&& (event.getStageY() - offsetY) < 334
						&& getIsTwoPoint(689, 304, pointListGreen1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(689, 304, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen1.add(new TwoPoint(689, 304));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Mirror of piece 5's handler: both listeners check and record the same two slots, so
		// whichever of the pair is dropped first takes its slot and the other must use the
		// remaining one.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 520
						&& (event.getStageX() - offsetX) < 580
						&& (event.getStageY() - offsetY) > 276
						&& (event.getStageY() - offsetY) < 336
						&& getIsTwoPoint(550, 306, pointListGreen1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(550, 306, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen1.add(new TwoPoint(550, 306));
					event.getTarget().clearListeners();
				} else if ((event.getStageX() - offsetX) > 659
						&& (event.getStageX() - offsetX) < 719
						&& (event.getStageY() - offsetY) > 274
						&& (event.getStageY() - offsetY) < 334
						&& getIsTwoPoint(689, 304, pointListGreen1)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(689, 304, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen1.add(new TwoPoint(689, 304));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Pieces 7 and 8 form the third pair, sharing (597, 396) and (597, 258) through
		// pointListGreen3; the two boxes differ only in y, 366 to 426 versus 228 to 288.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 567
						&& (event.getStageX() - offsetX) < 627
						&& (event.getStageY() - offsetY) > 366
						&& (event.getStageY() - offsetY) < 426
						&& getIsTwoPoint(597, 396, pointListGreen3)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(597, 396, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen3.add(new TwoPoint(597, 396));
					event.getTarget().clearListeners();
				} else if ((event.getStageX() - offsetX) > 567
						&& (event.getStageX() - offsetX) < 627
						&& (event.getStageY() - offsetY) > 228
						&& (event.getStageY() - offsetY) < 288
						&& getIsTwoPoint(597, 258, pointListGreen3)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(597, 258, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen3.add(new TwoPoint(597, 258));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Same two-slot logic as piece 7, checking and recording the same pointListGreen3 entries.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 567
						&& (event.getStageX() - offsetX) < 627
						&& (event.getStageY() - offsetY) > 366
						&& (event.getStageY() - offsetY) < 426
						&& getIsTwoPoint(597, 396, pointListGreen3)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(597, 396, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen3.add(new TwoPoint(597, 396));
					event.getTarget().clearListeners();
				} else if ((event.getStageX() - offsetX) > 567
						&& (event.getStageX() - offsetX) < 627
						&& (event.getStageY() - offsetY) > 228
						&& (event.getStageY() - offsetY) < 288
						&& getIsTwoPoint(597, 258, pointListGreen3)) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(597, 258, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					pointListGreen3.add(new TwoPoint(597, 258));
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});
		// Piece 9 has the single target (612, 455), accepted for a corner strictly between 582 and
		// 642 in x and 425 and 485 in y.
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
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if ((event.getStageX() - offsetX) > 582
						&& (event.getStageX() - offsetX) < 642
						&& (event.getStageY() - offsetY) > 425
						&& (event.getStageY() - offsetY) < 485) {
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(612, 455, 1);
					SequenceAction action2 = new SequenceAction(
							action,
							Actions.run(new Runnable() {

								@Override
								public void run() {
									successCount++;
                                    if(successCount>=10){
                                        game.wrongRightSound.get(0).play();
                                        game.stage.addActor(dialogImage);
                                    }
								}
							}));
					event.getTarget().addAction(action2);
					event.getTarget().clearListeners();
				} else {
					game.wrongRightSound.get(1).play();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {
				event.getTarget().setX((int) (event.getStageX()) - offsetX);
				event.getTarget().setY((int) (event.getStageY()) - offsetY);
			}
		});

		// Actors are added only after every position and listener is set up; showTangrams() clears
		// the new stage and adds them in drawing order.
		showTangrams();
	}

	// Returns false if the given target point is already taken in the list
	private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> pointList) {
		// Scans the list for an entry with exactly these coordinates and returns false on the
		// first match; an empty list, or one with no exact match, yields true, so a slot is free
		// until a drop into it has been recorded.
		boolean isCanPut = false;
		for (int k = 0; k < pointList.size(); k++) {
			if (x == pointList.get(k).getX() && y == pointList.get(k).getY()) {
				return isCanPut;
			}
		}
		// Reached only when no recorded point matches, for example (590, 420) against a list
		// holding only (665, 373).
		return true;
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

	/**
	 * Called once at the end of show(); clearing first means the stage holds exactly the
	 * background actors, the ten pieces, the ten outlines and one label, and the completion dialog
	 * is only added later by the last snap Runnable.
	 */
	public void showTangrams() {
		// 删除Stage上所有的Actor
		game.stage.clear();
		// The order of addActor below is the drawing order: background first, then backImage and
		// musicImage, then the pieces, then the outlines and the level label on top.
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);
		for (int i = 0; i < imagelist.size(); i++) {
			game.stage.addActor(imagelist.get(i));
		}
		for (int i = 0; i < imagelistc.size(); i++) {
			game.stage.addActor(imagelistc.get(i));
		}
		// A new label is created on every call from guanString, set in show(), and placed at (840,
		// 530) in the upper right of the 1024 by 576 world.
		Label lName = new Label(guanString, game.labelStyle);
		lName.setPosition(840, 530);
		game.stage.addActor(lName);
	}

	/**
	 * Nothing is released here; show() instead disposes the previous batch and stage when it
	 * replaces them.
	 */
	@Override
	public void dispose() {

	}
}
