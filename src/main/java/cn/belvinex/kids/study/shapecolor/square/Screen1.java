/*
 * Runs a falling-square game on a libGDX stage, backed by the physics world in Demo01, whose units
 * are one tenth of the 1024x576 stage pixels. A tap on the background drops the current level's
 * square and sets the four bars moving. Each render frame then copies body positions onto their
 * images until physics.isover turns true. On that frame the world's contacts are read once to
 * decide whether the square hit its level's bar, and delayed actions then either award a star
 * through congrution or raise a dialog whose click resets the drop. The fields guan, successCount,
 * state, isgo and ischangeguan are shared between render and these callbacks, and the background
 * listener is re-added only after an outcome, so a new drop cannot start mid-fall.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen1 implements Screen {
    public SpriteBatch batch;

    float offsetX = 0;
    float offsetY = 0;

    /**
     * Number of correct landings in the current cycle; it picks the next big star and restarts
     * from 0 once it reaches 8.
     */
    int successCount = 0;

    /**
     * Current level, 0 to 3: it selects the square slist(guan) and the bar that counts as correct,
     * body1 for level 0 up to body4 for level 3.
     */
    int guan = 0;

    /**
     * True from the tap that drops the square until congrution or the dialog click resets it;
     * while true, render makes the square image follow its body.
     */
    boolean isgo = false;

    Demo01 physics;
    /**
     * Ensures each landing is handled once: render clears it on every falling frame and sets it
     * again on the first frame after the fall ends.
     */
    boolean ischangeguan = true;
    Group group;
    GetSquareGameStage game;

    public Screen1(GetSquareGameStage game) {
        group = new Group();
        this.game = game;
    }

    /**
     * Ratio of the real screen to the 1024x576 virtual size, set in show; for example a 2048x1152
     * screen gives 2.0 for both.
     */
    float scaleX;

    float scaleY;
    Stage stage;
    ArrayList<Image> subjectList;

    // 返回0 都不属于；1正确；2错误
    int state;

    /**
     * 绘制屏幕
     */
    @Override
    public void render(float delta) {
        // Reset on every frame, so the stage receives input even though show sets the processor
        // before the stage exists.
        Gdx.input.setInputProcessor(stage);
        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        if (!physics.isover) {
            // Bodies live in tenth-scale world units, so a body at (20, 15) puts its image at
            // (200, 150) stage pixels.
            game.xlist.get(0).setPosition(physics.body1.getPosition().x * 10, physics.body1.getPosition().y * 10);
            game.xlist.get(1).setPosition(physics.body2.getPosition().x * 10, physics.body2.getPosition().y * 10);
            game.xlist.get(2).setPosition(physics.body3.getPosition().x * 10, physics.body3.getPosition().y * 10);
            game.xlist.get(3).setPosition(physics.body4.getPosition().x * 10, physics.body4.getPosition().y * 10);
            physics.draw();
            if (isgo) {
                // The square image is drawn half a world unit (5 pixels) below its body's
                // position.
                game.slist.get(guan).setPosition(physics.sbody1.getPosition().x * 10, (physics.sbody1.getPosition().y - 0.5f) * 10);
                ischangeguan = false;
                // Once the falling square is between world heights 30 and 37.6, the next level's
                // square is shown at the drop spot; after level 3 that is square 0 again.
                if (physics.sbody1.getPosition().y < 37.6f && physics.sbody1.getPosition().y > 30)
                    if (guan >= 3) {
                        game.slist.get(0).setPosition(488, 476);
                        game.slist.get(0).toFront();
                    } else {
                        game.slist.get(guan + 1).setPosition(488, 476);
                        game.slist.get(guan + 1).toFront();
                    }
            }
        } else {
            if (!ischangeguan) {
                ischangeguan = true;
                // The played square's image is held at y 150 while the result plays instead of
                // tracking its body.
                game.slist.get(guan).setPosition(game.slist.get(guan).getX(), 150);
                // A contact may list sbody1 as fixture A or as fixture B, so both orders are
                // checked. The else branch below mirrors this one with the fixtures swapped. Only
                // contacts whose shapes touch count, not those whose bounding boxes just overlap.
                for (int i = 0; i < physics.world.getContactCount(); i++) {
                    if (!physics.world.getContactList().get(i).isTouching()) continue;
                    if (physics.world.getContactList().get(i).getFixtureA().getBody().getUserData().toString().equals("sbody1")) {
                        String body = physics.world.getContactList().get(i).getFixtureB().getBody().getUserData().toString();
                        // State 1 means the square landed on the bar for this level, and 2 means
                        // any other bar or the floor. Only contacts that involve sbody1 change it.
                        if (guan == 0 && body.equals("body1")) {
                            state = 1;
                        } else if (guan == 1 & body.equals("body2")) {
                            state = 1;
                        } else if (guan == 2 & body.equals("body3")) {
                            state = 1;
                        } else if (guan == 3 & body.equals("body4")) {
                            state = 1;
                        } else {
                            state = 2;
                        }
                        // Pulses the played square to 110% and back over 1 s in total; the bar it
                        // hit pulses alongside.
                        game.slist.get(guan).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f)));
                        if (body.equals("body1")) {
                            // The Runnable reads state when it runs, 1 s later, so when several
                            // contacts involve sbody1 the value left by the last one in the loop
                            // decides the outcome.
                            game.xlist.get(0).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (state == 2) {
                                        game.wrongRightSound.get(2).play();
                                        game.fish_dialog2.toFront();
                                    } else {
                                        congrution();
                                    }
                                }
                            })));
                        } else if (body.equals("body2")) {
                            game.xlist.get(1).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (state == 2) {
                                        game.wrongRightSound.get(2).play();
                                        game.fish_dialog2.toFront();
                                    } else {
                                        congrution();
                                    }
                                }
                            })));
                        }
                        if (body.equals("body3")) {
                            game.xlist.get(2).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (state == 2) {
                                        game.wrongRightSound.get(2).play();
                                        game.fish_dialog2.toFront();
                                    } else {
                                        congrution();
                                    }
                                }
                            })));
                        }
                        if (body.equals("body4")) {
                            game.xlist.get(3).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                @Override
                                public void run() {
                                    if (state == 2) {
                                        game.wrongRightSound.get(2).play();
                                        game.fish_dialog2.toFront();
                                    } else {
                                        congrution();
                                    }
                                }
                            })));
                        } else if (body.equals("groud")) {
                            missOnFloor();
                        }
                    } else {
                        if (physics.world.getContactList().get(i).getFixtureB().getBody().getUserData().toString().equals("sbody1")) {
                            String body = physics.world.getContactList().get(i).getFixtureA().getBody().getUserData().toString();
                            if (guan == 0 && body.equals("body1")) {
                                state = 1;
                            } else if (guan == 1 & body.equals("body2")) {
                                state = 1;
                            } else if (guan == 2 & body.equals("body3")) {
                                state = 1;
                            } else if (guan == 3 & body.equals("body4")) {
                                state = 1;
                            } else {
                                state = 2;
                            }
                            game.slist.get(guan).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f)));
                            if (body.equals("body1")) {
                                game.xlist.get(0).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (state == 2) {
                                            game.wrongRightSound.get(2).play();
                                            game.fish_dialog2.toFront();
                                        } else {
                                            congrution();
                                        }
                                    }
                                })));
                            } else if (body.equals("body2")) {
                                game.xlist.get(1).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (state == 2) {
                                            game.wrongRightSound.get(2).play();
                                            game.fish_dialog2.toFront();
                                        } else {
                                            congrution();
                                        }
                                    }
                                })));
                            }
                            if (body.equals("body3")) {
                                game.xlist.get(2).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (state == 2) {
                                            game.wrongRightSound.get(2).play();
                                            game.fish_dialog2.toFront();
                                        } else {
                                            congrution();
                                        }
                                    }
                                })));
                            }
                            if (body.equals("body4")) {
                                game.xlist.get(3).addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.5f), Actions.scaleTo(1, 1, 0.5f), Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (state == 2) {
                                            game.wrongRightSound.get(2).play();
                                            game.fish_dialog2.toFront();
                                        } else {
                                            congrution();
                                        }
                                    }
                                })));
                            } else if (body.equals("groud")) {
                                missOnFloor();
                            }
                        }
                    }
                }


                // guan moves to the next level before the delayed callbacks run, so they see the
                // new value; for example after level 3 it wraps to 0, and congrution then sends
                // slist(3) back as the square just played.
                guan++;
                if (guan > 3) {
                    guan = 0;
                }
            }
        }

        stage.draw();
        batch.end();
    }

    /**
     * 初始化环境
     */
    @Override
    public void show() {
        Gdx.input.setInputProcessor(stage);
        // Everything created here is disposed in hide, so each show builds a fresh batch, stage
        // and physics world.
        batch = new SpriteBatch();
        // 纵向
        ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

        stage = new Stage(scalingViewport);
        float screenWidth = Gdx.graphics.getWidth();
        float screenHeight = Gdx.graphics.getHeight();

        scaleX = screenWidth / 1024;
        scaleY = screenHeight / 576;
        createSubject();
    }


    /**
     * 创建题目
     */
    void createSubject() {
        // Starts a new round from scratch: actors from a previous call are removed and all
        // counters and flags are reset.
        stage.clear();
        successCount = 0;
        guan = 0;
        state = 0;
        ischangeguan = true;
        stage.addActor(game.bg);
        stage.addActor(game.resultLabel);
        //返回键
        stage.addActor(game.homeImage);
        // Small stars form a row at y 540, 40 pixels apart, starting at x 5. Big stars are sent
        // behind the background until earned, so daxinxinlist must be at least as long as
        // xiaoxinxinlist.
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            stage.addActor(game.xiaoxinxinlist.get(i));

            game.xiaoxinxinlist.get(i).setPosition(i * 40 + 5, 540);

            stage.addActor(game.daxinxinlist.get(i));
            game.daxinxinlist.get(i).toBack();

        }
        // The physics view is 102.4 by 57.6 world units, a tenth of the stage, which matches the
        // factor of 10 used in render.
        physics = new Demo01(new ScalingViewport(Scaling.stretch, 1024 / 10f, 576 / 10f, new OrthographicCamera()));

        stage.addActor(game.xlist.get(0));
        stage.addActor(game.xlist.get(1));
        stage.addActor(game.xlist.get(2));
        stage.addActor(game.xlist.get(3));
        // Squares are added from 3 down to 0, so square 0 ends on top. Only square 0 is placed at
        // the drop spot; the others go behind the background.
        stage.addActor(game.slist.get(3));
        stage.addActor(game.slist.get(2));
        stage.addActor(game.slist.get(1));
        stage.addActor(game.slist.get(0));


        game.slist.get(0).setPosition(488, 476);
        game.slist.get(1).toBack();
        game.slist.get(2).toBack();
        game.slist.get(3).toBack();

        stage.addActor(group);
        bgaddListener();

        //弹框提示
        game.fish_dialog2.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                //继续
                physics.isover = false;
                isgo = false;
                if (guan == 0) {
                    game.slist.get(3).toBack();
                } else {
                    // guan has already advanced past the level just played, so the played square
                    // is guan - 1, or 3 when guan wrapped to 0.
                    game.slist.get(guan - 1).toBack();
                }


                physics.sbody1.setTransform(45, -54, 0);
                event.getTarget().toBack();
                bgaddListener();
            }
        });

        stage.addActor(game.fish_dialog2);
        game.fish_dialog2.toBack();

        // The dialog stays on the stage and is only moved behind or in front of the background to
        // hide or show it.
        game.fish_dialog2.setPosition(400, 300);


    }

    private void bgaddListener() {
        // Clearing first ensures that only one start listener is ever attached to the background.
        game.bg.clearListeners();
        game.bg.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                //点击屏幕开始游戏
                physics.isover = false;
                // Starts the square at world (48.8, 47.9), about the stage point (488, 479) just
                // above where the next square is previewed, moving downward at 18 units per
                // second.
                physics.sbody1.setTransform(48.8f, 47.9f, 0);
                isgo = true;
                physics.sbody1.setLinearVelocity(0, -18);
                // All four bars get the same horizontal speed, taken from physics.linearVelocity.
                physics.body1.setLinearVelocity(physics.linearVelocity, 0);
                physics.body2.setLinearVelocity(physics.linearVelocity, 0);
                physics.body3.setLinearVelocity(physics.linearVelocity, 0);
                physics.body4.setLinearVelocity(physics.linearVelocity, 0);

                // The listener removes itself so a second tap cannot restart a fall in progress;
                // congrution or the dialog click re-adds it.
                game.bg.clearListeners();
            }
        });
    }


    /**
     * The square fell between two bars onto the floor: a miss like a wrong bar, shown after the
     * same 1 s pulse.
     */
    private void missOnFloor() {
        // The 1 s delay matches the pulse before the bar callbacks, so a floor miss is reported at
        // the same moment as a wrong bar.
        game.slist.get(guan).addAction(Actions.delay(1, Actions.run(new Runnable() {
            @Override
            public void run() {
                game.wrongRightSound.get(2).play();
                game.fish_dialog2.toFront();
            }
        })));
    }


    /**
     * Rewards a correct landing with a big star, plays sound 0, and resets the drop the same way
     * the dialog click does.
     */
    private void congrution() {
        // After eight stars the cycle restarts: all big stars go behind the background and index 0
        // is reused, so daxinxinlist needs at least eight entries.
        if (successCount >= 8) {
            successCount = 0;
            for (int j = 0; j < game.daxinxinlist.size(); j++) {
                game.daxinxinlist.get(j).toBack();
            }
        }
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // The star grows from 0.2 to full size while flying to (300, 200) in 0.5 s, then shrinks
        // back over 1 s into its slot on the small-star row; for example successCount 2 lands at x
        // 85.
        game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1)), Actions.sequence(Actions.moveTo(300, 200, 0.5f), Actions.moveTo(successCount * 40 + 5, 540, 1))));

        game.wrongRightSound.get(0).play();
        physics.isover = false;
        isgo = false;
        if (guan == 0) {
            game.slist.get(3).toBack();
        } else {
            game.slist.get(guan - 1).toBack();
        }


        physics.sbody1.setTransform(45, -54, 0);

        // The count rises only after it has been used as the star index and slot position above.
        successCount++;
        bgaddListener();
    }


    /**
     * Returns null when n exceeds the count of min..max or when max < min. Each draw lies in
     * min..max.
     */
    public static int[] randomCommon(int min, int max, int n) {
        // A request for zero numbers passes this check and returns an empty array.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        int count = 0;
        while (count < n) {
            // Math.random() is below 1, so the draw covers min to max inclusive; for example min 1
            // and max 4 give values 1 through 4.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean flag = true;
            // A number already drawn is rejected and drawn again, so the loop slows as n
            // approaches the size of the range.
            for (int j = 0; j < count; j++) {
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        return result;
    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the virtual area after each resize.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Releases what show and createSubject created; dispose itself frees nothing, so cleanup
        // depends on hide being called.
        stage.dispose();
        batch.dispose();
        physics.dispose();
    }

    @Override
    public void dispose() {

    }
}
