/*
 * Runs one screen of a balance-equation game: four number images are dragged from a bottom tray
 * into four slots that sit around a plus sign, an equals sign and a minus sign, until the left sum
 * equals the right difference. show builds the stage and calls createSubject, which picks four
 * indices, fetches one image from each of four image lists on the shared game object, shuffles
 * their tray order and attaches a drag listener to each. Every drop snaps to a slot, and then
 * ishaveNumber, isAllPlace and isRight choose between an error sound, a hint sound, a full reset
 * with the error label, or congrution. congrution flies a star into the progress bar and, when the
 * flight ends, calls createSubject for the next round. The star count, the grab offsets and the
 * picked indices live in fields shared by all four listeners.
 */
package cn.belvinex.kids.study.math.balance;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveTo;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.parallel;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import cn.belvinex.kids.study.math.countonebyone.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A libGDX Screen whose whole scene is rebuilt by createSubject each round. Positions are world
 * units of the 1024x576 viewport: slots sit at y 335, the tray at y 135 and the star bar at y 540.
 */
public class Screen3 implements Screen {
    /**
     * Shared object that supplies the background, label style, number images, slot squares, sign
     * images, star lists and sound lists. This screen adds them to its own stage each round and
     * clears their actions and listeners.
     */
    MathBalanceGameStage game;
    Stage stage;
    Label label, label2, lName;
    int k = 1;
    Music music2;
    int isShake = 0;
    int count;
    /**
     * Distance from the touch point to the dragged image's lower-left corner, captured in
     * touchDown and subtracted in touchDragged and touchUp so the image keeps its grip point
     * instead of jumping to the finger. One pair is shared by all four listeners and holds the
     * value from the most recent touchDown on any image.
     */
    float offsetX = 0, offsetY = 0;
    /**
     * Stars earned in the current run of eight. It indexes the next star in daxinxinlist and its
     * bar slot x = successCount * 40 + 5, and it wraps back to 0 at 8 in both createSubject and
     * congrution.
     */
    int successCount = 0;
    /**
     * True while a star flight is running. congrution returns early while it is set, so a second
     * correct answer cannot start a second flight.
     */
    boolean isFlying = false;
    /**
     * Used by isAllPlace as a set of the four images' x values. Keys and values are the same
     * number, and only the size is read.
     */
    HashMap<Float, Float> map = new HashMap<Float, Float>();
    /**
     * The digits 0 to 9 in shuffled order. Its first two entries become the chosen pair in
     * getRankNumberFromArray.
     */
    ArrayList<Integer> list1 = new ArrayList<Integer>();
    /**
     * Four indices into mathImageList, math2ImageList, math4ImageList and math5ImageList, in that
     * order, filled by getRankNumberFromArray.
     */
    ArrayList<Integer> list2 = new ArrayList<Integer>();
    ArrayList<Float> listdaxiao = new ArrayList<Float>();
    /**
     * A shuffled 0 to 3. Entry k is the index in math3ImageList of the image whose home is tray
     * slot k, and the k-th listener block below handles that image.
     */
    ArrayList<Integer> list3 = new ArrayList<Integer>();
    public SpriteBatch batch;

    /**
     * Only keeps the game reference. Stage and batch creation waits for show, because hide
     * disposes both and show must make fresh ones.
     */
    public Screen3(MathBalanceGameStage game) {
        this.game = game;
    }

    @Override
    public void show() {
        System.out.println("show");
        // Starts every visit with an empty bar and no flight pending. After a hide during a flight
        // the flight's runnable never runs, so isFlying would otherwise stay true and block every
        // later star.
        successCount = 0;
        isFlying = false;
        batch = new SpriteBatch();

        // Stretch scaling maps the fixed 1024x576 world onto any window size. Every hard-coded
        // coordinate in this class is in these world units, whatever the real screen size.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);
        // The label is created empty and then given the message that the two sides are not equal.
        // createSubject hides it behind the background, and wrong() brings it forward.
        label = new Label("", game.labelStyle);
        // Title label above the right part of the star bar.
        label2 = new Label("平衡式（+加法+-减法-）", game.labelStyle);
        label.setPosition(300, 510);
        label.setText("错误！两边等式不相等");
        label2.setPosition(550, 540);

        listdaxiao.add(1.0f);
        listdaxiao.add(1.3f);
        listdaxiao.add(1.5f);
        listdaxiao.add(1.7f);
        listdaxiao.add(1.9f);
        listdaxiao.add(2.1f);
        listdaxiao.add(2.3f);
        listdaxiao.add(2.5f);
        listdaxiao.add(2.7f);
        // Actor.clear removes actions and listeners, so a star flight still queued from an earlier
        // visit cannot reach its runnable and call createSubject. The loop takes its size from
        // xiaoxinxinlist and also indexes daxinxinlist, so daxinxinlist needs at least as many
        // entries.
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            game.xiaoxinxinlist.get(i).clear();
            game.daxinxinlist.get(i).clear();
        }
        // Builds the first round. Later rounds are built from the end of each star flight.
        createSubject();
    }

    /**
     * Rebuilds the whole stage for one question. Called once from show and again when each star
     * flight ends. The order of addActor calls sets the draw order, and toBack and toFront adjust
     * it afterwards.
     */
    public void createSubject() {
        // Removes every actor left over from the previous round, including the four number images
        // and their slot squares.
        stage.clear();
        // Emptied so the list holds exactly the four images added below, which keeps indices 0 to
        // 3 in line with the values in list3.
        game.math3ImageList.clear();
        stage.addActor(game.bg);
        stage.addActor(label);
        // Sent behind the background, which was added first, so the error text stays covered until
        // wrong() raises it.
        label.toBack();

        // Two lines: one across the full width at y 530 under the star bar, and one from x 920
        // back to 0 at y 300, between the slot row at 335 and the tray row at 135.
        ActorLine3 line = new ActorLine3(0, 530, 1024, 530, 0, 5);
        stage.addActor(line);
        ActorLine3 line1 = new ActorLine3(920, 300, 0, 300, 0, 5);
        stage.addActor(line1);
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);
        stage.addActor(game.fruit_d);

        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);

        stage.addActor(game.jiantou3);

        stage.addActor(label2);
        // Empty star outlines are laid out 40 units apart from x 5 on the bar row, so i = 3 gives
        // x 125. The big stars are added and sent to the back so they stay hidden until earned.
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            stage.addActor(game.xiaoxinxinlist.get(i));
            game.xiaoxinxinlist.get(i).setPosition(i * 40 + 5, 540);
            stage.addActor(game.daxinxinlist.get(i));
            game.daxinxinlist.get(i).toBack();
        }
        // Redraws the stars earned so far as small big-stars on top of their outlines. For
        // example, with successCount 3, stars 0, 1 and 2 are placed at x 5, 45 and 85 with scale
        // 0.2, the same scale and spot where congrution's flight ends.
        for (int i = 0; i < successCount; i++) {

            game.daxinxinlist.get(i).setScale(0.2f);
            game.daxinxinlist.get(i).setPosition(i * 40 + 5, 540);
            game.daxinxinlist.get(i).toFront();
        }
        // After the eighth star the counter restarts and every big star is sent back again. The
        // full bar is therefore seen only as the eighth flight lands, and this round opens with an
        // empty bar.
        if (successCount >= 8) {
            successCount = 0;
            for (int i = 0; i < game.daxinxinlist.size(); i++) {
                game.daxinxinlist.get(i).toBack();
            }
        }

        // Both helpers fill fields (list2 and list3) that the lookups and positioning below read,
        // so they must run first.
        getRankNumberFromArray();
        getAskSiteFromArray();
        // Takes one image from each of four source lists, so math3ImageList position i always
        // comes from source list i. The third lookup always uses index 0, because list2.get(2) is
        // fixed at 0.
        game.math3ImageList.add(game.mathImageList.get(list2.get(0)));
        game.math3ImageList.add(game.math2ImageList.get(list2.get(1)));
        game.math3ImageList.add(game.math4ImageList.get(list2.get(2)));
        game.math3ImageList.add(game.math5ImageList.get(list2.get(3)));
        // clear() strips last round's listeners and actions from each image. Without it, the
        // images would carry listeners from earlier rounds and every drop would run several
        // handlers. Each slot square is added right after its image.
        for (int i = 0; i < 4; i++) {
            stage.addActor(game.math3ImageList.get(i));
            stage.addActor(game.balance_math_squarelist.get(i));
            game.math3ImageList.get(i).clear();
        }
        // Slot squares mark the four drop targets. These exact x values, at y 335, are where drops
        // snap and what isRight and isAllPlace compare against.
        game.balance_math_squarelist.get(0).setPosition(5, 335);
        game.balance_math_squarelist.get(1).setPosition(265, 335);
        game.balance_math_squarelist.get(2).setPosition(515, 335);
        game.balance_math_squarelist.get(3).setPosition(765, 335);

        // Plus sits between slots 0 and 1, equals between slots 1 and 2, and minus between slots 2
        // and 3, so a filled row reads l1 + l2 = r1 - r2, the equation isRight checks.
        stage.addActor(game.mathdengyi);
        stage.addActor(game.mathjia1);
        stage.addActor(game.mathjian2);
        game.mathdengyi.setPosition(415, 360);
        game.mathjia1.setPosition(160, 360);
        game.mathjian2.setPosition(665, 360);

        // Image list3[k] starts under slot k at y 135. Because list3 is shuffled, the
        // left-to-right tray order changes every round, while each listener below still knows its
        // own image's home x.
        game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
        game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
        game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
        game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
        // Drag handler for the image whose home is tray slot 0. The three listeners that follow
        // repeat this logic for homes at 265, 515 and 765.
        game.math3ImageList.get(list3.get(0)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Records where inside the image the finger landed, and raises the image so it
                // draws above the slots and the other images while dragged.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                // Returns the ClickListener result so that this listener goes on to receive the
                // drag and touch-up events for this touch.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Tests the image's lower-left corner (stage point minus offset) against slot 0's
                // corner (5, 335), with a strict 40-unit margin on each axis. For example, a
                // corner at (30, 360) is 25 away on both axes and snaps, while a corner at (45,
                // 335) fails because 45 is not below 45. The slots are checked left to right and
                // the first match wins.
                if ((event.getStageX() - offsetX) < 5 + 40 && (event.getStageX() - offsetX) > 5 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    // moveTo with no duration snaps the image onto the exact slot coordinates.
                    // Because the checks run after the snap in the sequence, getX and getY already
                    // hold the exact values that ishaveNumber, isAllPlace and isRight compare with
                    // ==.
                    event.getTarget().addAction(sequence(moveTo(5, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            // Passing index 0 stops the check from finding this image itself at
                            // the slot it just snapped to.
                            if (ishaveNumber(5, 335, 0)) {
                                // Slot already taken: the error sound plays and only the dragged
                                // image goes back to its tray home, while the image already in the
                                // slot stays.
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    // A wrong full row sends all four images back to their tray
                                    // homes, so the player starts the arrangement over, and the
                                    // error label is shown.
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                // The row is not full yet, so the dropped image's number is
                                // spoken. Its name is parsed as an integer and reduced by one to
                                // index mathsoundList, so a name "1" plays sound 0.
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 265 + 40 && (event.getStageX() - offsetX) > 265 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(265, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(265, 335, 0)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 515 + 40 && (event.getStageX() - offsetX) > 515 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(515, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(515, 335, 0)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 765 + 40 && (event.getStageX() - offsetX) > 765 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(765, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(765, 335, 0)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else {
                    // Dropped outside every slot window: the error sound plays and the image
                    // returns to its tray home at x 5.
                    game.wrList.get(0).play();
                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                }

            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The cast truncates only the stage coordinate, to whole units, before the float
                // offset is subtracted, so the image follows the pointer while keeping its grip
                // point.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Same drop logic for the image whose home is tray slot 1: ishaveNumber excludes index 1,
        // and every single-image return uses x 265.
        game.math3ImageList.get(list3.get(1)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if ((event.getStageX() - offsetX) < 5 + 40 && (event.getStageX() - offsetX) > 5 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(5, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(5, 335, 1)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 265 + 40 && (event.getStageX() - offsetX) > 265 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(265, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(265, 335, 1)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 515 + 40 && (event.getStageX() - offsetX) > 515 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(515, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(515, 335, 1)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 765 + 40 && (event.getStageX() - offsetX) > 765 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(765, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(765, 335, 1)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else {
                    game.wrList.get(0).play();
                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Same drop logic for the image whose home is tray slot 2: ishaveNumber excludes index 2,
        // and every single-image return uses x 515.
        game.math3ImageList.get(list3.get(2)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if ((event.getStageX() - offsetX) < 5 + 40 && (event.getStageX() - offsetX) > 5 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(5, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(5, 335, 2)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 265 + 40 && (event.getStageX() - offsetX) > 265 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(265, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(265, 335, 2)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 515 + 40 && (event.getStageX() - offsetX) > 515 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(515, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(515, 335, 2)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 765 + 40 && (event.getStageX() - offsetX) > 765 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(765, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(765, 335, 2)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else {
                    game.wrList.get(0).play();
                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });

        // Same drop logic for the image whose home is tray slot 3: ishaveNumber excludes index 3,
        // and every single-image return uses x 765.
        game.math3ImageList.get(list3.get(3)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if ((event.getStageX() - offsetX) < 5 + 40 && (event.getStageX() - offsetX) > 5 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(5, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(5, 335, 3)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 265 + 40 && (event.getStageX() - offsetX) > 265 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(265, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(265, 335, 3)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 515 + 40 && (event.getStageX() - offsetX) > 515 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(515, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(515, 335, 3)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else if ((event.getStageX() - offsetX) < 765 + 40 && (event.getStageX() - offsetX) > 765 - 40
                        && (event.getStageY() - offsetY) > 335 - 40 && (event.getStageY() - offsetY) < 335 + 40) {
                    event.getTarget().addAction(sequence(moveTo(765, 335), run(new Runnable() {
                        @Override
                        public void run() {
                            if (ishaveNumber(765, 335, 3)) {
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            } else if (isAllPlace()) {
                                if (isRight()) {
                                    game.wrList.get(2).play();
                                    congrution();
                                } else {
                                    game.wrList.get(0).play();
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                                    wrong();
                                }
                            } else {
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) - 1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                } else {
                    game.wrList.get(0).play();
                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
            }
        });
    }

    /**
     * Reports whether any of the other three images sits exactly at (px, py), with j naming the
     * image to skip by its tray index. Exact float equality works only because drops snap through
     * moveTo to the slot coordinates. An image merely dragged near a slot, or resting in the tray
     * at y 135, never matches y 335.
     */
    private boolean ishaveNumber(float px, float py, int j) {
        boolean flag = false;
        for (int i = 0; i < 4; i++) {
            if (i != j) {
                if (game.math3ImageList.get(list3.get(i)).getX() == px
                        && game.math3ImageList.get(list3.get(i)).getY() == py) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Reads each image's number by its slot, matching on exact x alone. Tray homes share the same
     * x values as the slots, so this is meaningful only after isAllPlace has confirmed all four
     * images are at y 335. A slot with no match leaves its value at 0.
     */
    private boolean isRight() {
        boolean flag = false;
        int l1 = 0, l2 = 0, r1 = 0, r2 = 0;
        for (int i = 0; i < 4; i++) {
            if (game.math3ImageList.get(list3.get(i)).getX() == 5) {
                l1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            } else if (game.math3ImageList.get(list3.get(i)).getX() == 265) {
                l2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            } else if (game.math3ImageList.get(list3.get(i)).getX() == 515) {
                r1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            } else if (game.math3ImageList.get(list3.get(i)).getX() == 765) {
                r2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            }
        }
        System.out.println("l1=" + l1 + " l2=" + l2 + " r1=" + r1 + " r2=" + r2);
        // Checks the rearranged form of l1 + l2 = r1 - r2. For example, l1 = 3, l2 = 4, r1 = 9 and
        // r2 = 2 gives 9 == 3 + 4 + 2, so the answer is true, matching 3 + 4 = 9 - 2.
        if (r1 == (l1 + l2 + r2)) {
            flag = true;
        }
        return flag;
    }

    /**
     * True only when every image is on the slot row and no two share an x. The tray and slot rows
     * use the same x values, so the y test is what tells a placed image from one in the tray.
     */
    private boolean isAllPlace() {
        boolean isflag = false;
        if (game.math3ImageList.get(list3.get(0)).getY() == 335 && game.math3ImageList.get(list3.get(1)).getY() == 335
                && game.math3ImageList.get(list3.get(2)).getY() == 335
                && game.math3ImageList.get(list3.get(3)).getY() == 335) {
            // every slot must hold a different image
            map.clear();
            map.put(game.math3ImageList.get(list3.get(0)).getX(), game.math3ImageList.get(list3.get(0)).getX());
            map.put(game.math3ImageList.get(list3.get(1)).getX(), game.math3ImageList.get(list3.get(1)).getX());
            map.put(game.math3ImageList.get(list3.get(2)).getX(), game.math3ImageList.get(list3.get(2)).getX());
            map.put(game.math3ImageList.get(list3.get(3)).getX(), game.math3ImageList.get(list3.get(3)).getX());
            // Four entries can yield at most four keys, so this holds exactly when all four x
            // values differ. For example, two images at x 265 leave three keys and return false.
            if (map.size() >= 4) {
                isflag = true;
            }
        }
        System.out.println("isflag=" + isflag);
        return isflag;
    }

    /**
     * Flies the next star from below the screen to the centre, then into its place in the bar.
     * The caller plays the success sound. A new round starts when the flight ends.
     */
    private void congrution() {

        // A completion during a running flight is ignored here, although the caller has already
        // played the success sound.
        if (isFlying) {
            return;
        }
        isFlying = true;
        // Keeps the index within the first eight stars. createSubject normally does this reset
        // first, so this mainly covers a call made before any new round has been built.
        if (successCount >= 8) {
            successCount = 0;
        }
        // Starts the star at y -100, below the visible world, so it rises into view. toFront draws
        // it above the background and the images.
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // Scale and movement run side by side with matching phase lengths: the star is full size
        // as it reaches (300, 200) after 0.5 s, then shrinks back to 0.2 over the next second
        // while travelling to the bar, ending at the scale createSubject uses for earned stars.
        game.daxinxinlist.get(successCount).addAction(parallel(
                sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1f)),
                sequence(moveTo(300, 200, 0.5f), moveTo(successCount * 40 + 5, 540, 1f), run(new Runnable() {
                    @Override
                    public void run() {
                        // The flag is cleared before the new round is built, so the next correct
                        // answer can earn a star. createSubject also redraws this star in the bar
                        // from successCount.
                        isFlying = false;
                        createSubject();
                    }
                }))));
        // The increment happens right away, not when the flight ends, so the createSubject call at
        // the end of the flight already counts this star.
        successCount++;
    }

    /**
     * The error label was sent behind the background by createSubject. Raising it shows the
     * message until the next createSubject clears the stage.
     */
    private void wrong() {
        label.toFront();
    }

    /**
     * Picks two different digits at least 2 apart and builds the four source-list indices from
     * them. The return value is also stored in list2, which is what createSubject reads.
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        list1.clear();
        for (int i = 0; i < 10; i++) {
            list1.add(i);
        }
        list2.clear();
        // Shuffling all ten digits and taking the first two makes the pair distinct without a
        // retry loop.
        Collections.shuffle(list1);
        for (int i = 0; i < list1.size(); i++) {
            System.out.println("list1=>" + list1.get(i));
        }
        // the first two numbers must differ by at least 2
        if (Math.abs(list1.get(0) - list1.get(1)) < 2) {
            // Swaps each later entry into position 1 until one is at least 2 away from list1[0].
            // Only list1[0] - 1 and list1[0] + 1 fail, so at most two swaps are needed. For
            // example, [4, 5, 3, 8, ...] becomes [4, 3, 5, 8, ...] (still 1 away) and then [4, 8,
            // 5, 3, ...], where the gap of 4 ends the loop.
            for (int i = 1; i < 9; i++) {
                Integer temp = list1.get(1);
                list1.set(1, list1.get(i + 1));
                list1.set(i + 1, temp);
                if (Math.abs(list1.get(0) - list1.get(1)) >= 2) {
                    break;
                }
            }
        }
        for (int i = 0; i < list1.size(); i++) {
            System.out.println("list1=>" + list1.get(i));
        }
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        // Sorting puts the smaller digit first, so list2[0] ranges over 0 to 7 and list2[1] over 2
        // to 9, given a gap of at least 2.
        Collections.sort(list2);
        int sum = list2.get(0) + list2.get(1);
        System.out.println("result=>" + sum);
        list2.add(0);
        // The fourth index is the gap minus 2, which ranges from 0 to 7. For example, the pair 7
        // and 3 gives list2 = [3, 7, 0, 2].
        list2.add(Math.abs(list1.get(0) - list1.get(1)) - 2);
        for (int i = 0; i < list2.size(); i++) {
            System.out.print("list2=>" + list2.get(i) + " ");
        }
        return list2;
    }

    /**
     * Builds a random permutation of 0 to 3 in list3, which sets each image's tray home and which
     * listener block handles it. The return value is also stored in the field.
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        list3.clear();
        for (int i = 0; i < 4; i++) {
            list3.add(i);
        }
        Collections.shuffle(list3);
        for (int i = 0; i < list3.size(); i++) {
            System.out.println(list3.get(i) + " ");
        }
        return list3;
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 1024x576 world after every resize, so the
        // stretched layout stays aligned with the window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {
        // Sets the input processor every frame, so the stage receives touches whenever this screen
        // is rendering, whichever processor was set before.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        // The stage acts before it draws, so snaps, drop checks and star-flight steps take effect
        // in the same frame that shows them. The step length comes from Gdx.graphics rather than
        // the delta parameter.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Disposes the stage and batch and nulls them, so show must build fresh ones and a second
        // call skips what is already gone.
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
    public void dispose() {
        // Delegates to hide, whose null checks make disposing after an earlier hide harmless.
        hide();
    }
}
