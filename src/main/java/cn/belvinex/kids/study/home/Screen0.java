/*
 * Builds and runs the home screen on a fresh 1024×576 stretched stage stored in the shared
 * game.stage. show() places actors owned by game, starts their looping animations and wires click
 * handlers. render() then acts and draws that stage each frame, and hide() disposes the batch and
 * the stage. The start button hands off to the loading screen and builds the menu stage. The
 * agreement and privacy links open a page through game.game.se on Android, and on other platforms
 * show draggable text in topWordGroup.
 */
package cn.belvinex.kids.study.home;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.StartEvent;
import cn.belvinex.kids.study.freefont.FreeBitmapFont;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0 implements Screen {

    public SpriteBatch batch;
    Label label;
    Label label2;
    Label label3;
    Label label4;
    Label.LabelStyle labelStyle;
    Label.LabelStyle labelStyle2;
    Preferences preferences;
    FreeBitmapFont font;
    FreeBitmapFont font2;

    /**
     * Panel group moved by PanelOpenRunnable and the close and hide listeners; it is added near
     * the end of show() so it draws above earlier actors.
     */
    Group openGroup;
    /**
     * Holds the policy or agreement text while it is shown; it is moved by dragging and emptied by
     * the transparent back button.
     */
    Group topWordGroup;
    float offsetX = 0;
    /**
     * Distance between the touch point and topWordGroup's y at touch-down, so a drag moves the
     * text without it jumping to the finger.
     */
    float offsetY = 0;
    Array<Path<Vector2>> paths = new Array<Path<Vector2>>();
    Group backGroup;
    /**
     * Window size divided by the virtual 1024×576 size, set in show(); a 2048×1152 window gives
     * 2.0 for both.
     */
    float widthScale = 0;
    float heightScale = 0;
    BaseHomeGameStage game;

    public Screen0(BaseHomeGameStage game) {
        this.game = game;

    }


    @Override
    public void render(float delta) {
        // Set every frame because show() replaces game.stage.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

        // Switches the batch projection to window pixel coordinates, separate from the stage
        // camera.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        // Passing true re-centres the camera on the 1024×576 world after each size change.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        // New groups each time show() runs, so nothing attached to an earlier stage carries over.
        openGroup = new Group();
        topWordGroup = new Group();
        backGroup = new Group();
        System.out.println("show33333");
        batch = new SpriteBatch();


        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();
        // Stretch fills the window with the 1024×576 world whatever the aspect ratio; every
        // position below is in these units.
        ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        widthScale = width / 1024;
        heightScale = height / 576;
        game.stage = new Stage(scalingViewport);
        // The order of addActor calls sets the draw order: background, then backGroup, the
        // decorations and the start button.
        game.stage.addActor(game.bg);
        game.stage.addActor(backGroup);
        game.stage.addActor(game.other);
        game.stage.addActor(game.other2);
        // The version label appears only when a StartEvent object is present.
        if (game.game.se != null) {
            game.stage.addActor(game.labelversion);
        }
        game.stage.addActor(game.button);
        game.button.setPosition(386, 26);
        game.other.setPosition(861, 136);
        game.other2.setPosition(843, 146);
        // The button pulses to 1.03 and back in a two-second cycle, and the two decorations rock
        // to -30 and +30 degrees in four-second cycles.
        game.button.addAction(Actions.forever(Actions.sequence(Actions.scaleTo(1.03f, 1.03f, 1), Actions.scaleTo(1, 1, 1))));
        game.other.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-30, 2), Actions.rotateTo(0, 2))));
        game.other2.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(30, 2), Actions.rotateTo(0, 2))));
        // Clears game.game.am, clears and disposes stagebegin, switches to loadscreen and only
        // then constructs BaseMenuGame2Stage.
        game.button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.game.am.clear();
                game.game.stagebegin.clear();
                game.game.stagebegin.dispose();
                game.game.setScreen(game.game.loadscreen);

                game.game.stagehome = new BaseMenuGame2Stage(game.game);

            }
        });
        game.stage.addActor(game.shouye_buttom_privacy);
        game.stage.addActor(game.shouye_buttom_agreement);
        // The mail button joins the stage only on Android, but it is positioned and given a
        // listener on every platform.
        if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
            game.stage.addActor(game.mail);
        }
        // The links stack up the left edge with 5-unit gaps: with 30-high images, privacy sits at
        // 0, agreement at 35 and mail at 70.
        game.shouye_buttom_privacy.setPosition(0, 0);
        game.shouye_buttom_agreement.setPosition(0, game.shouye_buttom_privacy.getHeight() + 5);
        game.mail.setPosition(0, game.shouye_buttom_privacy.getHeight() + game.shouye_buttom_agreement.getHeight() + 10);

        game.mail.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                game.game.se.mail();
            }
        });

        game.shouye_buttom_agreement.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                buttom_agree();
            }
        });
        game.shouye_buttom_privacy.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                buttom_py();
            }
        });
        flower();
        // Adding an actor to a new group takes it out of its old parent, so both links move into
        // backGroup and draw beneath actors added after it.
        backGroup.addActor(game.shouye_buttom_agreement);
        backGroup.addActor(game.shouye_buttom_privacy);

        // A bold size-30 font for the title and a size-22 font for the body, both built through
        // game.game.freeListener.
        font = new FreeBitmapFont(game.game.freeListener);
        font.setBold(true)
                .setSize(30)
                .setTextColor(Color.WHITE)
                .createText("温馨提示");
        font2 = new FreeBitmapFont(game.game.freeListener);
        font2.setSize(22)
                .setTextColor(Color.WHITE)
                .createText("感谢您信任并使用,请你务必审慎阅读的《用户协议》" +
                        "如你同意，请点击『YES』开始接受我们的服务" +
                        "《隐私政策》了解详细信息，我们需要收集你的设备信息，你可以在" +
                        "『设置』中查看并管理你的授权。");
        // label3 and label4 reuse labelStyle2, so they share font2 with label2.
        labelStyle = new Label.LabelStyle(font, Color.WHITE);
        labelStyle2 = new Label.LabelStyle(font2, Color.WHITE);
        label = new Label("温馨提示", labelStyle);
        label2 = new Label("感谢您信任并使用,请你务必审慎阅读的\n                           \n" +
                "如你同意，请点击『YES』接受我们的服务\n                          \n" +
                "我们需要收集你的设备信息，你可以在\n『设置』中查看并管理你的授权。", labelStyle2);
        label3 = new Label("《用户协议》", labelStyle2);
        label3.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // These link labels act only when se exists.
                if (game.game.se != null) {
                    buttom_agree();
                }
            }
        });
        label4 = new Label("《隐私政策》", labelStyle2);
        label4.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                if (game.game.se != null) {
                    buttom_py();
                }
            }
        });
        // Reads the isFirst flag from the "game" preferences, with true as the default when it was
        // never stored.
        preferences = Gdx.app.getPreferences("game");
        preferences.getBoolean("isFirst", true);


        game.stage.addActor(openGroup);
        game.stage.addActor(topWordGroup);
        StartEvent se = game.game.se;
    }

    /**
     * Starts two endless firework loops. Each particle rises from y -50 to 450 in one second,
     * bursts stars there, drops back to -50 and waits four seconds, giving one burst every five
     * seconds.
     */
    private void flower() {
        game.stage.addActor(game.particle);
        game.stage.addActor(game.particle2);
        // The right particle starts at x 824 but is reset to 784 after its first burst, so later
        // rises go straight up at 784.
        game.particle.setPosition(824, -50);
        game.particle2.setPosition(200, -50);
        game.particle.addAction(Actions.forever(Actions.sequence(Actions.moveTo(784, 450, 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                playStar(784, 450);
                game.particle.setPosition(784, -50);
                // Only the right-hand burst plays game.framework.
                game.framework.play();
            }
        }), Actions.delay(4))));
        game.particle2.addAction(Actions.forever(Actions.sequence(Actions.moveTo(200, 450, 1), Actions.run(new Runnable() {
            @Override
            public void run() {
                playStar(200, 450);
                game.particle2.setPosition(200, -50);
            }
        }), Actions.delay(4))));
    }

    /**
     * On Android, opens the BaseHomeGameStage.yingsi page through se.html(). Elsewhere it puts the
     * policy text into topWordGroup with a transparent back button in front, which empties the
     * group when tapped. Nothing happens when se is null.
     */
    private void buttom_py() {
        if (game.game.se != null) {
            if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
                game.game.se.html(BaseHomeGameStage.yingsi);
            } else {
                topWordGroup.addActor(game.privacy_policy_word);
                topWordGroup.toFront();
                game.stage.addActor(game.back_buttom_transparent);
                game.back_buttom_transparent.setPosition(0, 0);
                game.back_buttom_transparent.toFront();
                game.back_buttom_transparent.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        topWordGroup.clear();
                        game.back_buttom_transparent.toBack();
                    }
                });
                // Aligns the text's top edge with the stage top at 576; a 1576-high image sits at
                // y -1000.
                game.privacy_policy_word.setPosition(0, 0 - game.privacy_policy_word.getHeight() + 576);
                topWordGroup.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        // Stores how far the touch is above the group's current y.
                        offsetY = event.getStageY() - topWordGroup.getY();
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        // The new y is the touch y minus the offset, clamped to the range from 0
                        // to height - 576. With 1576-high text and an offset of 300, a touch at
                        // 500 gives 200, and a touch at 1400 gives 1100, which is clamped to 1000
                        // and brings the text's bottom to the stage bottom.
                        if ((event.getStageY() - offsetY) < game.privacy_policy_word.getHeight() - 576 && (event.getStageY() - offsetY) > 0) {
                            // The cast truncates only the stage y, so the result keeps the
                            // fraction of the float offset.
                            topWordGroup.setY(((int) event.getStageY() - offsetY));
                        } else if ((event.getStageY() - offsetY) >= (game.privacy_policy_word.getHeight() - 576)) {
                            topWordGroup.setY(game.privacy_policy_word.getHeight() - 576);
                        } else if (event.getStageY() - offsetY < 0) {
                            topWordGroup.setY(0);
                        }

                        super.touchDragged(event, x, y, pointer);
                    }
                });
            }
        }
    }

    /**
     * Follows the same flow as buttom_py() for the user agreement: the yonghuxieyi page on
     * Android, and elsewhere user_agreement_word with the same back button and clamped drag.
     */
    private void buttom_agree() {

        if (game.game.se != null) {

            if (Gdx.app.getType().equals(Application.ApplicationType.Android)) {
                game.game.se.html(BaseHomeGameStage.yonghuxieyi);
            } else {
                topWordGroup.addActor(game.user_agreement_word);
                topWordGroup.toFront();
                game.stage.addActor(game.back_buttom_transparent);
                game.back_buttom_transparent.setPosition(0, 0);
                game.back_buttom_transparent.toFront();
                game.back_buttom_transparent.addListener(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        super.clicked(event, x, y);
                        topWordGroup.clear();
                        game.back_buttom_transparent.toBack();
                    }
                });
                game.user_agreement_word.setPosition(0, 0 - game.user_agreement_word.getHeight() + 576);
                topWordGroup.addListener(new ClickListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        offsetY = event.getStageY() - topWordGroup.getY();
                        return super.touchDown(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        super.touchUp(event, x, y, pointer, button);
                    }

                    @Override
                    public void touchDragged(InputEvent event, float x, float y, int pointer) {
                        // Clamps to the range from 0 to the agreement image's height minus 576.
                        if ((event.getStageY() - offsetY) < game.user_agreement_word.getHeight() - 576 && (event.getStageY() - offsetY) > 0) {
                            topWordGroup.setY(((int) event.getStageY() - offsetY));
                        } else if ((event.getStageY() - offsetY) >= (game.user_agreement_word.getHeight() - 576)) {
                            topWordGroup.setY(game.user_agreement_word.getHeight() - 576);
                        } else if (event.getStageY() - offsetY < 0) {
                            topWordGroup.setY(0);
                        }

                        super.touchDragged(event, x, y, pointer);
                    }
                });
            }

        }
    }

    /**
     * Bursts 40 pooled star images from (x, y). Each one flies to a random offset while spinning
     * and shrinking, then leaves the stage and returns to game.poolxingxing.
     */
    private void playStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            Image image = game.poolxingxing.obtain();
            // Pooled images come back scaled to 0 from their last burst, so the scale is reset
            // before reuse.
            image.setScale(1);
            // Offsets by the origin so the origin lands on (x, y): an origin of (8, 8) at (784,
            // 450) puts the image at (776, 442).
            image.setPosition(x - image.getOriginX(), y - image.getOriginY());
            // Each star gets a duration between 0.5 and 1.0 seconds and offsets between -200 and
            // 200 on each axis.
            float time = MyUtil.RandomFloat(0.5f, 1.0f);
            int randomx = MyUtil.RandomInt(-200, 200);
            int randomy = MyUtil.RandomInt(-200, 200);
            MoveByAction moveByAction = Actions.moveBy(randomx, randomy, time);
            ScaleToAction scaleToAction = Actions.scaleTo(0, 0, time);
            // The x offset is reused as degrees, so stars thrown farther sideways spin more.
            RotateByAction rotateByAction = Actions.rotateBy(randomx, time);
            RunnableAction runnableAction = Actions.run(new Runnable() {
                @Override
                public void run() {
                    image.remove();
                    // The image is removed from the stage before it goes back to the pool that
                    // obtain() draws from.
                    game.poolxingxing.free(image);
                }
            });
            // Move, rotate and scale run together, and the cleanup runs after all three finish.
            image.addAction(Actions.sequence(Actions.parallel(rotateByAction, moveByAction, scaleToAction), runnableAction));
            game.stage.addActor(image);
        }
    }

    @Override
    public void hide() {
        // Frees the batch and stage built in show(); both exist again only after the next show().
        batch.dispose();
        game.stage.dispose();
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
