/*
 * Runs an animated subtraction demo on a scene2d Stage whose world is 1024x576 units stretched to
 * the window. Each round shows jia1 items in a grid, slides jia2 more items onto the first jia2 of
 * them, sends each covered pair to the back, then gathers the jia1 - jia2 items that are left into
 * a result grid. createSubject rebuilds the stage from actors, sounds and lists owned by the game
 * object, then starts a chain of actions in which each step's run callback starts the next, so the
 * steps play in order with no timer code. The fields jia1, jia2 and result hold the current
 * problem; those callbacks and the click listeners read them when they fire, and the listeners
 * choose the next problem and call createSubject again. show must run before createSubject, render
 * or resize because it creates the stage and batch, which hide and dispose release.
 */
package cn.belvinex.kids.study.math.baseoperation;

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

/**
 * libGDX drives this class only through the Screen callbacks: show when it becomes current, resize
 * on size changes, render once per frame, and hide or dispose when it goes away; listeners and
 * scene2d actions run only inside render.
 */
public class Screen1 implements Screen {
    /**
     * Created in show and released in releaseGraphics; render begins, ends and reprojects it
     * around the stage's own drawing.
     */
    public SpriteBatch batch;
    float stageScaleX;
    float stageScaleY;
    int count;
    /**
     * First operand of the current problem. It picks how many f1lsit items are laid out, and the
     * entries at index jia1 - 1 in mathimagelsit1 and mathsoundList, so the shared lists must be
     * long enough for it.
     */
    int jia1;
    /**
     * Second operand, taken away from jia1. The top-right button's listener keeps it between 1 and
     * jia1 - 1, so result stays at least 1 on that path.
     */
    int jia2;
    Label lName;
    /**
     * Title label. It is created in show and re-added on every createSubject, because stage.clear
     * drops it each round.
     */
    Label label2;
    Music music2;
    /**
     * Holds jia1 - jia2 on the listener paths. Step four reads it as result - 1 to index
     * mathsoundList and mathimagelsitresult, so it must be at least 1 by the time that step runs.
     */
    int result;
    /**
     * Null after hide or dispose until show builds a new one; every method that touches it depends
     * on show having run first.
     */
    Stage stage;
    int k = 1;
    int isShake = 0;
    float offsetX = 0;
    float offsetY = 0;
    int successCount = 0;
    /**
     * Scratch lists refilled by getRankNumberFromArray. That method returns list2 itself rather
     * than a new list, so a second call overwrites what an earlier caller still holds.
     */
    ArrayList<Integer> list1 = new ArrayList<Integer>();
    ArrayList<Integer> list2 = new ArrayList<Integer>();
    ArrayList<Float> listdaxiao = new ArrayList<Float>();
    /**
     * Refilled by getAskSiteFromArray, which returns this same object, with the same sharing rule
     * as list2.
     */
    ArrayList<Integer> list3 = new ArrayList<Integer>();
    /**
     * Owner of every actor, sound, list and label style shown here. The same actor instances are
     * reused each round, which is why createSubject clears and repositions them rather than
     * creating new ones.
     */
    BaseOperationGameStage game;

    /**
     * Only stores the owner; the stage, batch and first problem are built later in show, so
     * construction does no graphics work.
     */
    public Screen1(BaseOperationGameStage baseOperationGameStage) {
        this.game = baseOperationGameStage;
    }

    @Override
    public void render(float delta) {
        // Set again every frame, so while this screen renders, any input processor installed
        // elsewhere is replaced and taps reach the stage and its listeners.
        Gdx.input.setInputProcessor(stage);//设置输入处理器

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//清屏

        batch.begin();//开始绘制批处理
        // Every step of the chain built in createSubject advances here; if render is not called,
        // no move, scale or run callback fires.
        stage.act(Gdx.graphics.getDeltaTime()); //使Stage中所有角色根据刷新时间间隔Gdx.graphics.getDeltaTime()自动执行所有动作
        stage.draw();//将stage中的所有演员及其子演员绘制到屏幕上。

        batch.end();

        // Switches batch to window pixels, with the origin at the bottom left and one unit per
        // pixel. This is the same space that stageScaleX and stageScaleY convert into for the
        // game.game.plist entries.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();

        batch.end();
    }

    /**
     * Each call resets successCount and builds a fresh batch, viewport and stage. That lets show
     * run again after hide has released them.
     */
    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();
        // All actor positions in this class are in these 1024x576 world units; Scaling.stretch
        // fills the window without keeping the aspect ratio.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,
                new OrthographicCamera());
        stage = new Stage(viewport);

        // Styled with game.labelStyle, so the owner must have created that style before show runs.
        label2 = new Label("减法表", game.labelStyle);

        // Screen pixels per stage unit, used to place the game.game.plist entries in screen
        // coordinates; 1280x720 gives 1.25 for both. They are set in show and updated in resize.
        // Under Scaling.stretch the x and y values differ when the window is not
        // 16:9.
        stageScaleX = (float) Gdx.graphics.getWidth() / stage.getWidth();
        stageScaleY = (float) Gdx.graphics.getHeight() / stage.getHeight();

        // Places the title near the top right: 810 of 1024 units across and 540 of 576 up.
        label2.setPosition(810, 540);

        // The first round is 9 - 1 = 8; the top-right button's cycle starts from these values.
        createSubject(9, 1, 8);
    }

    /**
     * Rebuilds the stage for one problem and starts its animation. The parameters only seed the
     * fields; every later callback reads Screen1.this.jia1, jia2 and result when it runs. Needs
     * show to have run, and needs values whose minus-one indices exist in the shared lists. The
     * full chain lasts about 6.5 seconds: a 1 s move, a 0.5 s grow, a 0.7 s pause, a 0.5 s grow, 2
     * s slides, a 0.8 s pause and a 1 s gather.
     */
    public void createSubject(int jia1, int jia2, int result) {

        this.jia1 = jia1;
        this.jia2 = jia2;
        this.result = result;
        // Removes every actor, including the previous round's items and arrows. Their pending
        // actions stay attached to them, so each reused actor is cleared below before new actions
        // are added; otherwise an interrupted round's moves would resume once the actor is
        // re-added.
        stage.clear();
        // Added first, so it is the bottom child; the later toBack calls put actors underneath it.
        stage.addActor(game.bg);
        // Creates new grid lines each round, because the previous ones went away with stage.clear.
        line();
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);
        stage.addActor(game.fruit_d);
        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.jiantou3);

        stage.addActor(label2);
        // The button sits on the panel's 423 line, to the right of where the operand and result
        // images land.
        game.mathoperationjian1.setPosition(680, 423);
        stage.addActor(game.mathoperationjian1);

        // clear removes both the actions and the listeners of this actor, so the listener added
        // next is its only one. Without it, each round would stack another listener, and one tap
        // would run createSubject several times.
        game.mathoperationjian1.clear();
        // Steps to the next problem. jia2 goes up by one until it would reach jia1; then jia2
        // resets to 1 and jia1 goes down by one, wrapping from 1 back to 9.
        game.mathoperationjian1.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Screen1.this.jia2++;
                // Worked cycle: 9-1, 9-2, and so on up to 9-8. The next tap makes jia2 9, so the
                // problem becomes 8-1. After 2-1, the next tap gives jia1 = 1, which wraps to 9,
                // so the problem is 9-1 again with result 8.
                if (Screen1.this.jia2 >= Screen1.this.jia1) {
                    Screen1.this.jia2 = 1;
                    Screen1.this.jia1--;
                    if (Screen1.this.jia1 < 2) {
                        Screen1.this.jia1 = 9;
                    }
                }
                // The result is computed from the updated fields, so it matches the new pair.
                createSubject(Screen1.this.jia1, Screen1.this.jia2, Screen1.this.jia1 - Screen1.this.jia2);
            }
        });

        // Builds the left column for indices 1 to 8 at y = 120 + 50 * i, which runs from 170 up to
        // 520. This matches the 50-unit rows drawn by line(). Index 0 of these lists is not placed
        // here.
        for (int i = 1; i < 9; i++) {

            // Clears leftover actions and listeners from earlier rounds before anything new is
            // attached.
            game.mathimagelsitother.get(i).clear();
            game.mathimagelsit1.get(i).clear();
            // Only cleared here; mathimagelsit2 entries are placed and added later, in step two.
            game.mathimagelsit2.get(i).clear();
            game.mathimagelsitother.get(i).setScale(0.4f);
            game.mathimagelsitother.get(i).setPosition(5, 120 + i * 50);
            // mathimagelsit1 is added before mathimagelsitother at the same spot and scale. The
            // second one is therefore drawn on top and is hit first by touches, so it receives the
            // taps.
            stage.addActor(game.mathimagelsit1.get(i));
            game.mathimagelsit1.get(i).setScale(0.4f);
            game.mathimagelsit1.get(i).setPosition(5, 120 + i * 50);
            stage.addActor(game.mathimagelsitother.get(i));
            // One listener per icon per round, because clear above removed the earlier one.
            game.mathimagelsitother.get(i).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Uses the tapped actor's name as the new jia1. Integer.valueOf throws
                    // NumberFormatException if the name is null or not a decimal integer, so each
                    // icon needs a numeric name.
                    Integer integer = Integer.valueOf(event.getTarget().getName());
                    Screen1.this.jia1 = integer;
                    // A pick from the column always starts at jia1 - 1; for example, an icon named
                    // 6 gives 6 - 1 = 5.
                    Screen1.this.jia2 = 1;
                    Screen1.this.result = Screen1.this.jia1 - Screen1.this.jia2;
                    createSubject(Screen1.this.jia1, Screen1.this.jia2, Screen1.this.result);
                }
            });
        }
        // Lays out jia1 items, reading across, in columns 55 units apart and rows 79 apart from y
        // = 278 down. Up to six items use two columns at x = 120 and 175. For example, jia1 = 5
        // gives (120,278), (175,278), (120,199), (175,199) and (120,120). A single item is centred
        // at 145.
        if (jia1 == 1) {
            game.f1lsit.get(0).setPosition(145, 278);
        } else if (jia1 == 2) {
            game.f1lsit.get(0).setPosition(120, 278);
            game.f1lsit.get(1).setPosition(120 + 55, 278);
        } else if (jia1 == 3) {
            game.f1lsit.get(0).setPosition(120, 278);
            game.f1lsit.get(1).setPosition(120 + 55, 278);
            game.f1lsit.get(2).setPosition(120, 278 - 79);
        } else if (jia1 == 4) {
            game.f1lsit.get(0).setPosition(120, 278);
            game.f1lsit.get(1).setPosition(120 + 55, 278);
            game.f1lsit.get(2).setPosition(120, 278 - 79);
            game.f1lsit.get(3).setPosition(120 + 55, 278 - 79);
        } else if (jia1 == 5) {
            game.f1lsit.get(0).setPosition(120, 278);
            game.f1lsit.get(1).setPosition(120 + 55, 278);
            game.f1lsit.get(2).setPosition(120, 278 - 79);
            game.f1lsit.get(3).setPosition(120 + 55, 278 - 79);
            game.f1lsit.get(4).setPosition(120, 278 - 79 * 2);
        } else if (jia1 == 6) {
            game.f1lsit.get(0).setPosition(120, 278);
            game.f1lsit.get(1).setPosition(120 + 55, 278);
            game.f1lsit.get(2).setPosition(120, 278 - 79);
            game.f1lsit.get(3).setPosition(120 + 55, 278 - 79);
            game.f1lsit.get(4).setPosition(120, 278 - 79 * 2);
            game.f1lsit.get(5).setPosition(120 + 55, 278 - 79 * 2);
        } else if (jia1 == 7) {
            // From seven items on, the two columns shift right to 145 and 200. Items 6, 7 and 8
            // fill a third column at x = 90 from the top down, so 9 items form a 3x3 block between
            // x 90 and 200 and y 120 and 278.
            game.f1lsit.get(0).setPosition(145, 278);
            game.f1lsit.get(1).setPosition(145 + 55, 278);
            game.f1lsit.get(2).setPosition(145, 278 - 79);
            game.f1lsit.get(3).setPosition(145 + 55, 278 - 79);
            game.f1lsit.get(4).setPosition(145, 278 - 79 * 2);
            game.f1lsit.get(5).setPosition(145 + 55, 278 - 79 * 2);
            game.f1lsit.get(6).setPosition(145 - 55, 278);
        } else if (jia1 == 8) {
            game.f1lsit.get(0).setPosition(145, 278);
            game.f1lsit.get(1).setPosition(145 + 55, 278);
            game.f1lsit.get(2).setPosition(145, 278 - 79);
            game.f1lsit.get(3).setPosition(145 + 55, 278 - 79);
            game.f1lsit.get(4).setPosition(145, 278 - 79 * 2);
            game.f1lsit.get(5).setPosition(145 + 55, 278 - 79 * 2);
            game.f1lsit.get(6).setPosition(145 - 55, 278);
            game.f1lsit.get(7).setPosition(145 - 55, 278 - 79);
        } else if (jia1 == 9) {
            game.f1lsit.get(0).setPosition(145, 278);
            game.f1lsit.get(1).setPosition(145 + 55, 278);
            game.f1lsit.get(2).setPosition(145, 278 - 79);
            game.f1lsit.get(3).setPosition(145 + 55, 278 - 79);
            game.f1lsit.get(4).setPosition(145, 278 - 79 * 2);
            game.f1lsit.get(5).setPosition(145 + 55, 278 - 79 * 2);
            game.f1lsit.get(6).setPosition(145 - 55, 278);
            game.f1lsit.get(7).setPosition(145 - 55, 278 - 79);
            game.f1lsit.get(8).setPosition(145 - 55, 278 - 79 * 2);
        }
        // For jia1 from 2 to 9 this is one of the column icons. Clearing it drops actions left by
        // an interrupted round before it is moved out to the equation row.
        game.mathimagelsit1.get(jia1 - 1).clear();
        // Step one moves the icon to (95,413) and grows it from 0.4 to full size over 1 s, both at
        // once; the run callback fires only after both finish.
        game.mathimagelsit1.get(jia1 - 1).addAction(Actions.sequence(Actions.parallel(Actions.moveTo(95, 413, 1),
                Actions.scaleTo(1, 1, 1)), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Sounds are indexed by value minus one, like the image lists.
                game.mathsoundList.get(Screen1.this.jia1 - 1).play();
                game.mathoperationjiantoulist.get(0).setPosition(136, 350);
                stage.addActor(game.mathoperationjiantoulist.get(0));
                // Every minuend item starts at one tenth of its size, so it appears to grow in
                // place at the position set above; clear leaves that position alone.
                for (int i = 0; i < Screen1.this.jia1; i++) {
                    game.f1lsit.get(i).clear();
                    game.f1lsit.get(i).setScale(0.1f);
                    // Item 0 is skipped here because it gets its own grow below, in a sequence
                    // that also carries the next step. All items still grow together over 0.5 s.
                    if (i > 0) {
                        game.f1lsit.get(i).addAction(Actions.scaleTo(1, 1, 0.5f));
                    }
                }
                // Added after their scale is set, so the first frame already shows them small.
                for (int i = 0; i < Screen1.this.jia1; i++) {
                    stage.addActor(game.f1lsit.get(i));
                }

                // Item 0 exists for every jia1 of 1 or more, so it carries the continuation into
                // step two.
                game.f1lsit.get(0).addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // 第2部分
                        stage.addActor(game.mathoperationlist.get(1));
                        // Positioned before clear, which leaves the position alone, so the moveTo
                        // below targets the point the actor is already at.
                        game.mathoperationlist.get(1).setPosition(225, 433);
                        game.mathoperationSoundlist.get(1).play();
                        game.mathoperationlist.get(1).clear();
                        // Moving to the current position over 0.7 s changes nothing on screen; it
                        // serves as a 0.7 s pause between the sound and step two's items.
                        game.mathoperationlist.get(1).addAction(Actions.sequence(Actions.moveTo(225, 433, 0.7f),
                                Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Read from the field at run time. A round started after a restart
                                // uses the new jia2 here.
                                game.mathsoundList.get(Screen1.this.jia2 - 1).play();
                                // The second operand's image sits at (295,413), to the right of
                                // the first operand at 95 and of the operator placed at 225.
                                game.mathimagelsit2.get(Screen1.this.jia2 - 1).setPosition(295, 413);
                                stage.addActor(game.mathimagelsit2.get(Screen1.this.jia2 - 1));
                                game.mathoperationjiantoulist.get(1).setPosition(336, 350);
                                stage.addActor(game.mathoperationjiantoulist.get(1));
                                // Added before they are positioned; all of this runs in one
                                // callback, so no frame shows them at their old spots.
                                for (int i = 0; i < Screen1.this.jia2; i++) {
                                    stage.addActor(game.f2lsit.get(i));
                                }

                                // The same grid as f1lsit, shifted right. Up to six items use
                                // columns at 318 and 373, one item sits at 338, and seven to nine
                                // use 338 and 393 plus a third column at 283. For example, jia2 =
                                // 2 gives (318,278) and (373,278).
                                if (Screen1.this.jia2 == 1) {
                                    game.f2lsit.get(0).setPosition(338, 278);
                                } else if (Screen1.this.jia2 == 2) {
                                    game.f2lsit.get(0).setPosition(318, 278);
                                    game.f2lsit.get(1).setPosition(318 + 55, 278);
                                } else if (Screen1.this.jia2 == 3) {
                                    game.f2lsit.get(0).setPosition(318, 278);
                                    game.f2lsit.get(1).setPosition(318 + 55, 278);
                                    game.f2lsit.get(2).setPosition(318, 278 - 79);
                                } else if (Screen1.this.jia2 == 4) {
                                    game.f2lsit.get(0).setPosition(318, 278);
                                    game.f2lsit.get(1).setPosition(318 + 55, 278);
                                    game.f2lsit.get(2).setPosition(318, 278 - 79);
                                    game.f2lsit.get(3).setPosition(318 + 55, 278 - 79);
                                } else if (Screen1.this.jia2 == 5) {
                                    game.f2lsit.get(0).setPosition(318, 278);
                                    game.f2lsit.get(1).setPosition(318 + 55, 278);
                                    game.f2lsit.get(2).setPosition(318, 278 - 79);
                                    game.f2lsit.get(3).setPosition(318 + 55, 278 - 79);
                                    game.f2lsit.get(4).setPosition(318, 278 - 79 * 2);
                                } else if (Screen1.this.jia2 == 6) {
                                    game.f2lsit.get(0).setPosition(318, 278);
                                    game.f2lsit.get(1).setPosition(318 + 55, 278);
                                    game.f2lsit.get(2).setPosition(318, 278 - 79);
                                    game.f2lsit.get(3).setPosition(318 + 55, 278 - 79);
                                    game.f2lsit.get(4).setPosition(318, 278 - 79 * 2);
                                    game.f2lsit.get(5).setPosition(318 + 55, 278 - 79 * 2);
                                } else if (Screen1.this.jia2 == 7) {
                                    game.f2lsit.get(0).setPosition(338, 278);
                                    game.f2lsit.get(1).setPosition(338 + 55, 278);
                                    game.f2lsit.get(2).setPosition(338, 278 - 79);
                                    game.f2lsit.get(3).setPosition(338 + 55, 278 - 79);
                                    game.f2lsit.get(4).setPosition(338, 278 - 79 * 2);
                                    game.f2lsit.get(5).setPosition(338 + 55, 278 - 79 * 2);
                                    game.f2lsit.get(6).setPosition(338 - 55, 278);
                                } else if (Screen1.this.jia2 == 8) {
                                    game.f2lsit.get(0).setPosition(338, 278);
                                    game.f2lsit.get(1).setPosition(338 + 55, 278);
                                    game.f2lsit.get(2).setPosition(338, 278 - 79);
                                    game.f2lsit.get(3).setPosition(338 + 55, 278 - 79);
                                    game.f2lsit.get(4).setPosition(338, 278 - 79 * 2);
                                    game.f2lsit.get(5).setPosition(338 + 55, 278 - 79 * 2);
                                    game.f2lsit.get(6).setPosition(338 - 55, 278);
                                    game.f2lsit.get(7).setPosition(338 - 55, 278 - 79);
                                } else if (Screen1.this.jia2 == 9) {
                                    game.f2lsit.get(0).setPosition(338, 278);
                                    game.f2lsit.get(1).setPosition(338 + 55, 278);
                                    game.f2lsit.get(2).setPosition(338, 278 - 79);
                                    game.f2lsit.get(3).setPosition(338 + 55, 278 - 79);
                                    game.f2lsit.get(4).setPosition(338, 278 - 79 * 2);
                                    game.f2lsit.get(5).setPosition(338 + 55, 278 - 79 * 2);
                                    game.f2lsit.get(6).setPosition(338 - 55, 278);
                                    game.f2lsit.get(7).setPosition(338 - 55, 278 - 79);
                                    game.f2lsit.get(8).setPosition(338 - 55, 278 - 79 * 2);
                                }
                                // Same grow-in as step one: every item starts at 0.1, and all but
                                // item 0 grow to full size over 0.5 s.
                                for (int i = 0; i < Screen1.this.jia2; i++) {
                                    game.f2lsit.get(i).clear();
                                    game.f2lsit.get(i).setScale(0.1f);
                                    if (i > 0) {

                                        game.f2lsit.get(i).addAction(Actions.scaleTo(1, 1, 0.5f));

                                    }
                                }
                                // Item 0 carries the continuation into step three once its 0.5 s
                                // grow ends.
                                game.f2lsit.get(0).addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        // 第3部分
                                        if (Screen1.this.jia2 == 1) {
                                            // item 0 is moved after this chain
                                        } else if (Screen1.this.jia2 == 2) {
                                            // Each subtrahend item j from 1 to jia2 - 1 slides
                                            // onto minuend item j over 2 s. The target is read
                                            // from f1lsit when the action is built, so it is this
                                            // round's layout, and it exists only when jia2 is no
                                            // more than jia1. All slides start in this callback,
                                            // so they run in parallel.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // On arrival, an object from game.game.pool2 is
                                                    // appended to game.game.plist, so the newest one is
                                                    // the last entry, and that is what the next line
                                                    // positions.
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    // Offsets the covered item's position by 27 across
                                                    // and 40 up in stage units, then scales it to window
                                                    // pixels. For example, f1lsit 1 at (175,278) gives
                                                    // (202,318), which becomes (252.5,397.5) in a
                                                    // 1280x720 window.
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    // Order matters: f2 goes to the back first, then f1
                                                    // goes beneath it. The covered item ends up
                                                    // bottom-most with the subtrahend just above it, and
                                                    // both are drawn before game.bg.
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 3) {
                                            // Same slide for items 1 and 2, both started now, so
                                            // they travel in parallel.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 4) {
                                            // Items 1 to 3 slide together.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(3).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(3).getX(), game.f1lsit.get(3).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(3).getX() + 27), stageScaleY * (game.f1lsit.get(3).getY() + 40));
                                                    game.f2lsit.get(3).toBack();
                                                    game.f1lsit.get(3).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 5) {
                                            // Items 1 to 4 slide together.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(3).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(3).getX(), game.f1lsit.get(3).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(3).getX() + 27), stageScaleY * (game.f1lsit.get(3).getY() + 40));
                                                    game.f2lsit.get(3).toBack();
                                                    game.f1lsit.get(3).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(4).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(4).getX(), game.f1lsit.get(4).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(4).getX() + 27), stageScaleY * (game.f1lsit.get(4).getY() + 40));
                                                    game.f2lsit.get(4).toBack();
                                                    game.f1lsit.get(4).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 6) {
                                            // Items 1 to 5 slide together.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(3).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(3).getX(), game.f1lsit.get(3).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(3).getX() + 27), stageScaleY * (game.f1lsit.get(3).getY() + 40));
                                                    game.f2lsit.get(3).toBack();
                                                    game.f1lsit.get(3).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(4).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(4).getX(), game.f1lsit.get(4).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(4).getX() + 27), stageScaleY * (game.f1lsit.get(4).getY() + 40));
                                                    game.f2lsit.get(4).toBack();
                                                    game.f1lsit.get(4).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(5).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(5).getX(), game.f1lsit.get(5).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(5).getX() + 27), stageScaleY * (game.f1lsit.get(5).getY() + 40));
                                                    game.f2lsit.get(5).toBack();
                                                    game.f1lsit.get(5).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 7) {
                                            // Items 1 to 6 slide together. Their targets include
                                            // f1lsit 6, which is placed only when jia1 is at least
                                            // 7.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(3).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(3).getX(), game.f1lsit.get(3).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(3).getX() + 27), stageScaleY * (game.f1lsit.get(3).getY() + 40));
                                                    game.f2lsit.get(3).toBack();
                                                    game.f1lsit.get(3).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(4).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(4).getX(), game.f1lsit.get(4).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(4).getX() + 27), stageScaleY * (game.f1lsit.get(4).getY() + 40));
                                                    game.f2lsit.get(4).toBack();
                                                    game.f1lsit.get(4).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(5).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(5).getX(), game.f1lsit.get(5).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(5).getX() + 27), stageScaleY * (game.f1lsit.get(5).getY() + 40));
                                                    game.f2lsit.get(5).toBack();
                                                    game.f1lsit.get(5).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(6).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(6).getX(), game.f1lsit.get(6).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(6).getX() + 27), stageScaleY * (game.f1lsit.get(6).getY() + 40));
                                                    game.f2lsit.get(6).toBack();
                                                    game.f1lsit.get(6).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 8) {
                                            // Items 1 to 7 slide together. Their targets include
                                            // f1lsit 7, which is placed only when jia1 is at least
                                            // 8.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(3).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(3).getX(), game.f1lsit.get(3).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(3).getX() + 27), stageScaleY * (game.f1lsit.get(3).getY() + 40));
                                                    game.f2lsit.get(3).toBack();
                                                    game.f1lsit.get(3).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(4).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(4).getX(), game.f1lsit.get(4).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(4).getX() + 27), stageScaleY * (game.f1lsit.get(4).getY() + 40));
                                                    game.f2lsit.get(4).toBack();
                                                    game.f1lsit.get(4).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(5).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(5).getX(), game.f1lsit.get(5).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(5).getX() + 27), stageScaleY * (game.f1lsit.get(5).getY() + 40));
                                                    game.f2lsit.get(5).toBack();
                                                    game.f1lsit.get(5).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(6).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(6).getX(), game.f1lsit.get(6).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(6).getX() + 27), stageScaleY * (game.f1lsit.get(6).getY() + 40));
                                                    game.f2lsit.get(6).toBack();
                                                    game.f1lsit.get(6).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(7).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(7).getX(), game.f1lsit.get(7).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(7).getX() + 27), stageScaleY * (game.f1lsit.get(7).getY() + 40));
                                                    game.f2lsit.get(7).toBack();
                                                    game.f1lsit.get(7).toBack();
                                                }
                                            })));
                                        } else if (Screen1.this.jia2 == 9) {
                                            // Items 1 to 8 slide together. Their targets include
                                            // f1lsit 8, which is placed only when jia1 is 9.
                                            game.f2lsit.get(1).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(1).getX(), game.f1lsit.get(1).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(1).getX() + 27), stageScaleY * (game.f1lsit.get(1).getY() + 40));
                                                    game.f2lsit.get(1).toBack();
                                                    game.f1lsit.get(1).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(2).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(2).getX(), game.f1lsit.get(2).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(2).getX() + 27), stageScaleY * (game.f1lsit.get(2).getY() + 40));
                                                    game.f2lsit.get(2).toBack();
                                                    game.f1lsit.get(2).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(3).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(3).getX(), game.f1lsit.get(3).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(3).getX() + 27), stageScaleY * (game.f1lsit.get(3).getY() + 40));
                                                    game.f2lsit.get(3).toBack();
                                                    game.f1lsit.get(3).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(4).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(4).getX(), game.f1lsit.get(4).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(4).getX() + 27), stageScaleY * (game.f1lsit.get(4).getY() + 40));
                                                    game.f2lsit.get(4).toBack();
                                                    game.f1lsit.get(4).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(5).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(5).getX(), game.f1lsit.get(5).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(5).getX() + 27), stageScaleY * (game.f1lsit.get(5).getY() + 40));
                                                    game.f2lsit.get(5).toBack();
                                                    game.f1lsit.get(5).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(6).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(6).getX(), game.f1lsit.get(6).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(6).getX() + 27), stageScaleY * (game.f1lsit.get(6).getY() + 40));
                                                    game.f2lsit.get(6).toBack();
                                                    game.f1lsit.get(6).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(7).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(7).getX(), game.f1lsit.get(7).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(7).getX() + 27), stageScaleY * (game.f1lsit.get(7).getY() + 40));
                                                    game.f2lsit.get(7).toBack();
                                                    game.f1lsit.get(7).toBack();
                                                }
                                            })));
                                            game.f2lsit.get(8).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(8).getX(), game.f1lsit.get(8).getY(), 2), Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    game.game.plist.add(game.game.pool2.obtain());
                                                    game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(8).getX() + 27), stageScaleY * (game.f1lsit.get(8).getY() + 40));
                                                    game.f2lsit.get(8).toBack();
                                                    game.f1lsit.get(8).toBack();
                                                }
                                            })));
                                        }
                                        // Item 0 slides for every jia2, including 1. Its 2 s slide
                                        // starts with the others, so its callback comes at about
                                        // the same moment theirs finish, and it is the one that
                                        // continues into step four.
                                        game.f2lsit.get(0).addAction(Actions.sequence(Actions.moveTo(game.f1lsit.get(0).getX(), game.f1lsit.get(0).getY(), 2), Actions.run(new Runnable() {
                                            @Override
                                            public void run() {
                                                game.game.plist.add(game.game.pool2.obtain());
                                                game.game.plist.get(game.game.plist.size() - 1).setPosition(stageScaleX * (game.f1lsit.get(0).getX() + 27), stageScaleY * (game.f1lsit.get(0).getY() + 40));
                                                game.f2lsit.get(0).toBack();
                                                game.f1lsit.get(0).toBack();
                                                // Played once per round, when item 0 lands, not once
                                                // per covered item.
                                                game.framework.play();
                                                // 第4部分

                                                stage.addActor(game.mathoperationlist.get(2));
                                                // The second operator sits at (425,433), right of
                                                // the second operand at 295.
                                                game.mathoperationlist.get(2).setPosition(425, 433);
                                                game.mathoperationSoundlist.get(2).play();
                                                game.mathoperationlist.get(2).clear();
                                                // Another move to the current position, used as a
                                                // 0.8 s pause before the result appears.
                                                game.mathoperationlist.get(2).addAction(Actions.sequence(Actions.moveTo(425, 433, 0.8f),
                                                        Actions.run(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // result - 1 indexes both the sound and the result
                                                        // image, so result must be at least 1 here.
                                                        game.mathsoundList.get(Screen1.this.result - 1).play();
                                                        stage.addActor(game.mathimagelsitresult.get(Screen1.this.result - 1));
                                                        game.mathimagelsitresult.get(Screen1.this.result - 1).setPosition(530, 413);
                                                        // The third arrow, under the result, at 571.
                                                        stage.addActor(game.mathoperationjiantoulist.get(2));
                                                        game.mathoperationjiantoulist.get(2).setPosition(571, 350);
                                                        // The first two arrows go below game.bg, so anything
                                                        // game.bg covers is drawn over them.
                                                        game.mathoperationjiantoulist.get(0).toBack();
                                                        game.mathoperationjiantoulist.get(1).toBack();
                                                        // Items from index jia2 up to jia1 - 1 were not
                                                        // covered; they move over 1 s into a grid under the
                                                        // result. Slot k = i - jia2 goes to column k % 4 (55
                                                        // apart) and row k / 4 (79 apart, from 278 down).
                                                        for (int i = 0; i < Screen1.this.jia1; i++) {
                                                            if (i >= Screen1.this.jia2) {
                                                                // The grid starts further right when there are fewer
                                                                // items left. One item starts at 605, two start at
                                                                // 550, and three or more start at 495. For example,
                                                                // 9 - 1 leaves eight items at x 495, 550, 605 and
                                                                // 660 in rows at y 278 and 199.
                                                                if (Screen1.this.jia1 - Screen1.this.jia2 == 1) {
                                                                    game.f1lsit.get(i).addAction(Actions.moveTo(605 + (i - Screen1.this.jia2) % 4 * 55,
                                                                            278 - (i - Screen1.this.jia2) / 4 * 79, 1));
                                                                } else if (Screen1.this.jia1 - Screen1.this.jia2 == 2) {
                                                                    game.f1lsit.get(i).addAction(Actions.moveTo(550 + (i - Screen1.this.jia2) % 4 * 55,
                                                                            278 - (i - Screen1.this.jia2) / 4 * 79, 1));
                                                                } else {
                                                                    game.f1lsit.get(i).addAction(Actions.moveTo(495 + (i - Screen1.this.jia2) % 4 * 55,
                                                                            278 - (i - Screen1.this.jia2) / 4 * 79, 1));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }))
                                                );
                                            }
                                        })));


                                    }
                                })));

                            }
                        }))
                        );


                    }
                })));


            }
        })));
    }

    /**
     * Draws the board. Each call adds new ActorLine3 actors, which stage.clear removes at the
     * start of the next round. All values are in the 1024x576 world units.
     */
    private void line() {
        // Vertical lines at x = 65 and x = 3 from 576 down to 120, plus a top line at 573, frame
        // the left number column.
        ActorLine3 actorLine3 = new ActorLine3(65, 576, 65, 120, 0, 5);
        stage.addActor(actorLine3);

        ActorLine3 actorLine4 = new ActorLine3(3, 576, 3, 120, 0, 5);
        stage.addActor(actorLine4);
        ActorLine3 actorLine5 = new ActorLine3(0, 573, 65, 573, 0, 5);
        stage.addActor(actorLine5);

        // Nine lines at y = 523, 473, and so on down to 123, 50 apart across x 0 to 65. This is
        // the same spacing as the column icons placed at 120 + 50 * i in createSubject.
        for (int i = 0; i < 9; i++) {
            {
                ActorLine3 actorLine = new ActorLine3(0, 523 - 50 * i, 65, 523 - 50 * i, 0, 5);
                stage.addActor(actorLine);
            }
        }

        // Panel lines at 523, 423 and 123 from x = 65 to 780. The 423 line runs along the bottom
        // of the equation row, where the operand images sit at y = 413 and the button at 423.
        ActorLine3 actorLine = new ActorLine3(65, 523, 780, 523, 0, 5);
        stage.addActor(actorLine);
        ActorLine3 actorLine1 = new ActorLine3(65, 423, 780, 423, 0, 5);
        stage.addActor(actorLine1);
        ActorLine3 actorLine2 = new ActorLine3(65, 123, 780, 123, 0, 5);
        stage.addActor(actorLine2);

        // Closes the panel on the right, at x = 780 from 123 up to 523.
        ActorLine3 actorLine3line = new ActorLine3(780, 123, 780, 523, 0, 5);
        stage.addActor(actorLine3line);

    }

    /**
     * Flies the successCount-th star from below the screen to a slot along the top, then starts a
     * new round with createSubject(1, 1, 2).
     */
    private void congrution() {
        // y = -100 is below the 576-unit world, so the star rises into view.
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // The move targets are computed now, with the current successCount, before the increment
        // below. The first call lands at x = 5, the second at 45, then 85, and so on, at y = 540.
        // Both sequences last 1.5 s: scale 0.2 up to 1 and back down, and move through (300,200).
        game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1))
                , Actions.sequence(Actions.moveTo(300, 200, 0.5f), Actions.moveTo(successCount * 40 + 5, 540, 1),
                        Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Fires when the second move ends, 1.5 s after the call.
                                createSubject(1, 1, 2);
                            }
                        }))));

        // Raised after the action is built, so the next call uses the next star and slot. The list
        // needs an entry for each call made before show resets it.
        successCount++;
    }

    /**
     * Returns three different numbers from 1 to 9 in ascending order, and prints each one.
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        list1.clear();
        // Refills list1 with 1 to 9, so earlier contents do not matter.
        for (int i = 1; i < 10; i++) {
            list1.add(i);
        }
        list2.clear();
        // Shuffling and then taking the first three gives three distinct values. For example, [4,
        // 7, 2, ...] gives 4, 7 and 2.
        Collections.shuffle(list1);
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));

        // Sorting puts them in ascending order, so the example becomes [2, 4, 7].
        Collections.sort(list2);
        for (int i = 0; i < list2.size(); i++) {
            System.out.println(list2.get(i) + " ");
        }

        // This is the list2 field itself, which the next call clears and refills.
        return list2;
    }

    /**
     * Returns 0, 1 and 2 in a random order, and prints each one.
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        list3.clear();
        for (int i = 0; i < 3; i++) {
            list3.add(i);
        }
        // All three values are present each time; only their order changes.
        Collections.shuffle(list3);
        for (int i = 0; i < list3.size(); i++) {
            System.out.println(list3.get(i) + " ");
        }

        // This is the list3 field itself, shared with any earlier caller.
        return list3;
    }



    /**
     * Depends on show having created the stage; libGDX calls show before the first resize when a
     * screen is set.
     */
    @Override
    public void resize(int width, int height) {
        // The true argument re-centres the camera on the 1024x576 world after the viewport
        // changes.
        stage.getViewport().update(width, height, true);
        // These scale factors are used by later plist placements. For example, a 1280x720 window
        // gives 1.25 for both, and a 1280x1024 window gives 1.25 across and about 1.78 up. Entries
        // already placed keep their old positions.
        stageScaleX = (float) width / stage.getWidth();
        stageScaleY = (float) height / stage.getHeight();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Releases the stage and batch when the screen is replaced; show creates them again if the
     * screen returns.
     */
    @Override
    public void hide() {
        releaseGraphics();
    }

    /**
     * Shares the release with hide, so dispose after hide finds both fields null and releases
     * nothing twice.
     */
    @Override
    public void dispose() {
        releaseGraphics();
    }

    /**
     * Nulling each field after disposing it keeps a second call from disposing the same object
     * again.
     */
    private void releaseGraphics() {
        // Disposing the stage also releases what the stage itself owns, while the shared actors
        // remain with game.
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
        // The batch is separate from the stage, so it is released on its own.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }
}
