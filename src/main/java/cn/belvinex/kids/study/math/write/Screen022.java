/*
 * Runs a digit-tracing screen: show() builds a stretched 1024x576 stage and calls createSubject(),
 * which rebuilds the scene for subject index guan, plays that subject's sound and wires input.
 * Dragging game.test across an ordered list of checkpoints paints green circles into a 512x576
 * Pixmap, and each paint is uploaded to a Texture shown by an Image over the left half of the
 * stage. Stage y grows upward while Pixmap y grows downward, so pixmap writes go through adjustY.
 * setAutoOne and setAutoOneleaf replay points one per second as actions on game.test, and
 * setAutoOne needs the pixmap and texture that createSubject creates. hide and dispose share one
 * release routine.
 */
package cn.belvinex.kids.study.math.write;

import cn.belvinex.kids.study.music.guzhen.XY;
import cn.belvinex.kids.study.puzzle.simple3.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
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

public class Screen022 implements Screen {

    public SpriteBatch batch;
    Stage stage;
    Texture texture;
    TextureRegion region;
    Image image;
    Label label, label2, lName;
    int k = 1;
    int isShake = 0;
    Music music2;
    /**
     * Grab offset between the touch point and game.test's corner, set on touchDown so the actor
     * follows the finger without jumping to it.
     */
    float offsetX = 0, offsetY = 0;
    int successCount = 0;
    MathWriteGame2Stage game;
    /**
     * CPU-side drawing surface; marks are painted here and then copied into texture with
     * texture.draw(pixmap, 0, 0).
     */
    Pixmap pixmap;
    /**
     * Last painted point in pixmap coordinates (y already flipped), the start of the gap that
     * addPoint fills.
     */
    float lastX;
    float lastY;
    /**
     * Ordered checkpoints in stage coordinates; touchDragged only advances forward through them
     * from oneindex.
     */
    ArrayList<XY> setautoList;
    Group leafGroup = new Group();
    /**
     * Brush radius in pixels for every fillCircle call.
     */
    int radiu = 22;
    /**
     * Squared gap threshold for caculatePoint: 22 * 22 / 2 is integer division, 484 / 2 = 242, so
     * circles are added until neighbours are under about 15.6 px apart.
     */
    float distance = radiu * radiu / 2;
    /**
     * guan indexes game.image2List and game.soundList; the back listener keeps it in 0..19.
     * oneindex is the last checkpoint reached in the current press.
     */
    int guan = 0, oneindex = 0;
    int count;
    /**
     * Kept so createSubject can detach the previous listener from game.fruit_a before adding a new
     * one; otherwise each rebuild would stack another listener and one click would step guan
     * several times.
     */
    private ClickListener backListener;

    public Screen022(MathWriteGame2Stage game2) {
        this.game = game2;
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Actions such as the timed sequences in setAutoOne only advance here, so they pause
        // whenever render is not called.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();
        // The stage works in a fixed 1024x576 virtual space stretched to the window, so all
        // hard-coded positions below are in that space.
        ScalingViewport view = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(view);
        label = new Label("", game.labelStyle);
        label2 = new Label("临摹数字", game.labelStyle);
        label.setPosition(700, 540);
        label2.setPosition(530, 520);
        createSubject();
    }

    /**
     * Rebuilds the whole scene for the current guan; it is called from show() and again from the
     * back listener after guan changes.
     */
    public void createSubject() {
        stage.clear();
        stage.addActor(game.bg);
        stage.addActor(label);
        // Earlier texture and pixmap are released before new blank ones replace them; the null
        // checks also cover the state after releaseResources has nulled both.
        if (texture != null) texture.dispose();
        texture = new Texture(512, 576, Pixmap.Format.RGBA8888);
        if (pixmap != null) pixmap.dispose();
        pixmap = new Pixmap(512, 576, Pixmap.Format.RGBA8888);
        // image2List and soundList must hold at least guan + 1 entries, i.e. 20 given the wrap to
        // 19.
        stage.addActor(game.image2List.get(guan));
        game.soundList.get(guan).play();//引入语音数字
        game.image2List.get(guan).setPosition(106, 188);

        Gdx.input.setInputProcessor(stage);
        // Vertical divider at x = 512, the right edge of the 512-wide drawing texture.
        ActorLine3 line = new ActorLine3(512f, 0f, 512f, 576f, 0, 10);
        stage.addActor(line);
        stage.addActor(label2);
        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.fruit_a);

        // Checkpoints for the stroke: a short step right from (235,418) to (264,418), then down in
        // 22-unit steps to y = 237; these equal the first ten points of setAutoOne.
        setautoList = new ArrayList<>();
        setautoList.clear();
        setautoList.add(new XY(235, 418));
        setautoList.add(new XY(264, 418));
        setautoList.add(new XY(264, 391));
        setautoList.add(new XY(264, 369));
        setautoList.add(new XY(264, 347));
        setautoList.add(new XY(264, 325));
        setautoList.add(new XY(264, 303));
        setautoList.add(new XY(264, 281));
        setautoList.add(new XY(264, 259));
        setautoList.add(new XY(264, 237));

        if (backListener != null) game.fruit_a.removeListener(backListener);
        backListener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // All four fruit actors are reset to x = 919 before the clicked one is animated to
                // (875,480) then (910,480), 0.2 s each.
                game.fruit_a.setX(919);
                game.fruit_b.setX(919);
                game.fruit_c.setX(919);
                game.fruit_d.setX(919);
                event.getTarget().clearActions();
                MoveToAction moveToAction = Actions.moveTo(875, 480, 0.2f);
                MoveToAction moveToAction2 = Actions.moveTo(910, 480, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction2);
                event.getTarget().addAction(sequenceAction);
                // Steps back one subject, wrapping from 0 to 19, then rebuilds the scene for it.
                if (guan <= 0) {
                    guan = 19;
                } else {
                    guan -= 1;
                }
                createSubject();
            }
        };
        game.fruit_a.addListener(backListener);

        game.test.setPosition(217, 397);
        game.test.addListener(new InputListener() {

            private int pointer = 0;

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Offsets are taken from stage coordinates, the same space touchDragged uses to
                // reposition the actor.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                // Each new press scans the checkpoints from the first one again.
                oneindex = 0;
                // The method parameter shadows the field, which is 0, so only the first finger
                // paints; other pointers still return true, which scene2d needs to keep delivering
                // drag and up events for that touch.
                if (pointer != this.pointer)
                    return true;
                pixmap.setColor(Color.GREEN);
                // Stage x is used unchanged as pixmap x because the texture image sits at the
                // stage origin; y is flipped, e.g. stage y 418 becomes 576 - 418 = 158.
                pixmap.fillCircle((int) event.getStageX(), adjustY(event.getStageY()), radiu);
                texture.draw(pixmap, 0, 0);
                lastX = event.getStageX();
                lastY = adjustY(event.getStageY());
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Swaps in a fresh blank pixmap so the next stroke starts drawing on an empty
                // surface.
                pixmap.dispose();
                pixmap = new Pixmap(512, 576, Pixmap.Format.RGBA8888);
                super.touchUp(event, x, y, pointer, button);
            }


            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointr) {
                // Moves game.test with the finger, keeping the grab offset from touchDown.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);
                System.out.println("x=>" + event.getStageX() + " y=>" + event.getStageY());
                // Takes the first checkpoint at or after oneindex whose open ±40 box holds the
                // touch. Example: touch (250,400) matches (235,418) because 195 < 250 < 275 and
                // 378 < 400 < 458. Boxes overlap because checkpoints are 22 apart, so the lowest
                // index wins.
                for (int i = oneindex; i < setautoList.size(); i++) {
                    System.out.println("i=>" + i);
                    if (oneindex == setautoList.size()) break;
                    if (event.getStageX() > setautoList.get(i).getX() - 40 && event.getStageX() < setautoList.get(i).getX() + 40
                            && event.getStageY() > setautoList.get(i).getY() - 40 && event.getStageY() < setautoList.get(i).getY() + 40) {
                        System.out.println("k=>" + i);
                        // Fills the gap from lastX/lastY to this checkpoint, then paints the
                        // checkpoint itself and uploads the result.
                        addPoint(setautoList.get(i).getX(), setautoList.get(i).getY(), false, false);
                        lastX = setautoList.get(i).getX();
                        lastY = adjustY(setautoList.get(i).getY());
                        pixmap.setColor(Color.GREEN);
                        pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                        texture.draw(pixmap, 0, 0);
                        // oneindex is set to the match itself, not the next one, so the same
                        // checkpoint can match again, but earlier ones are no longer scanned.
                        oneindex = i;
                        break;
                    }
                }
                System.out.println("x=>" + event.getStageX());
            }

        });
        // The drawing image is added after the subject image, so the two toFront calls keep the
        // digit image and divider above the green trace. game.test is added last so it stays on
        // top.
        region = new TextureRegion(texture, 512, 576);
        image = new Image(region);
        stage.addActor(image);
        game.image2List.get(guan).toFront();
        line.toFront();
        stage.addActor(game.test);
    }

    /**
     * Adds actors from game.leaflist to leafGroup at the first eight points below, one per second,
     * as a sequence on game.test; game.leaflist needs at least eight entries.
     */
    public void setAutoOneleaf() {
        setautoList = new ArrayList<>();
        setautoList.add(new XY(203, 386));
        setautoList.add(new XY(232, 386));
        setautoList.add(new XY(232, 349));
        setautoList.add(new XY(232, 317));
        setautoList.add(new XY(232, 285));
        setautoList.add(new XY(232, 253));
        setautoList.add(new XY(232, 221));
        setautoList.add(new XY(232, 189));
        setautoList.add(new XY(232, 157));

        game.test.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(0));
                game.leaflist.get(0).setPosition(setautoList.get(0).getX(), setautoList.get(0).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(1));
                game.leaflist.get(1).setPosition(setautoList.get(1).getX(), setautoList.get(1).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(2));
                game.leaflist.get(2).setPosition(setautoList.get(2).getX(), setautoList.get(2).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(3));
                game.leaflist.get(3).setPosition(setautoList.get(3).getX(), setautoList.get(3).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(4));
                game.leaflist.get(4).setPosition(setautoList.get(4).getX(), setautoList.get(4).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(5));
                game.leaflist.get(5).setPosition(setautoList.get(5).getX(), setautoList.get(5).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(6));
                game.leaflist.get(6).setPosition(setautoList.get(6).getX(), setautoList.get(6).getY());
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                leafGroup.addActor(game.leaflist.get(7));
                game.leaflist.get(7).setPosition(setautoList.get(7).getX(), setautoList.get(7).getY());
            }
        })));
    }

    /**
     * Replays a stroke automatically: each step joins the previous point to the next one, paints
     * it and uploads it, one second apart. The sequence steps through the first ten of the eleven
     * points built here. The first step joins from whatever lastX/lastY already hold.
     */
    public void setAutoOne() {
        setautoList = new ArrayList<>();
        setautoList.add(new XY(235, 418));
        setautoList.add(new XY(264, 418));
        // Points step down by radiu: 413 - 22 = 391 through 413 - 198 = 215.
        setautoList.add(new XY(264, 413 - radiu));
        setautoList.add(new XY(264, 413 - radiu * 2));
        setautoList.add(new XY(264, 413 - radiu * 3));
        setautoList.add(new XY(264, 413 - radiu * 4));
        setautoList.add(new XY(264, 413 - radiu * 5));
        setautoList.add(new XY(264, 413 - radiu * 6));
        setautoList.add(new XY(264, 413 - radiu * 7));
        setautoList.add(new XY(264, 413 - radiu * 8));
        setautoList.add(new XY(264, 413 - radiu * 9));

        game.test.addAction(Actions.sequence(Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(0).getX(), setautoList.get(0).getY(), false, false);
                lastX = setautoList.get(0).getX();
                lastY = adjustY(setautoList.get(0).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(1).getX(), setautoList.get(1).getY(), false, false);
                lastX = setautoList.get(1).getX();
                lastY = adjustY(setautoList.get(1).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(2).getX(), setautoList.get(2).getY(), false, false);
                lastX = setautoList.get(2).getX();
                lastY = adjustY(setautoList.get(2).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(3).getX(), setautoList.get(3).getY(), false, false);
                lastX = setautoList.get(3).getX();
                lastY = adjustY(setautoList.get(3).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(4).getX(), setautoList.get(4).getY(), false, false);
                lastX = setautoList.get(4).getX();
                lastY = adjustY(setautoList.get(4).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(5).getX(), setautoList.get(5).getY(), false, false);
                lastX = setautoList.get(5).getX();
                lastY = adjustY(setautoList.get(5).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(6).getX(), setautoList.get(6).getY(), false, false);
                lastX = setautoList.get(6).getX();
                lastY = adjustY(setautoList.get(6).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(7).getX(), setautoList.get(7).getY(), false, false);
                lastX = setautoList.get(7).getX();
                lastY = adjustY(setautoList.get(7).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(8).getX(), setautoList.get(8).getY(), false, false);
                lastX = setautoList.get(8).getX();
                lastY = adjustY(setautoList.get(8).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                addPoint(setautoList.get(9).getX(), setautoList.get(9).getY(), false, false);
                lastX = setautoList.get(9).getX();
                lastY = adjustY(setautoList.get(9).getY());
                pixmap.setColor(Color.GREEN);
                pixmap.fillCircle((int) lastX, (int) lastY, radiu);
                texture.draw(pixmap, 0, 0);
            }
        }), Actions.delay(1.0f)));
    }

    /**
     * x and y are in stage coordinates; y is flipped here, while lastX/lastY are already in pixmap
     * coordinates.
     */
    public void addPoint(float x, float y, boolean isEnd, boolean isLast) {
        // With blending off, fillCircle writes the brush colour directly instead of mixing it with
        // pixels already there; SourceOver is restored afterwards for later fills.
        pixmap.setBlending(Pixmap.Blending.None);
        caculatePoint(lastX, lastY, x, adjustY(y));
        pixmap.setBlending(Pixmap.Blending.SourceOver);
    }

    // Fills circles at midpoints recursively until the gap between two points is small enough
    protected void caculatePoint(float x1, float y1, float x2, float y2) {
        float dx = x1 - x2;
        float dy = y1 - y2;
        float distanceSq = dx * dx + dy * dy;
        // Zero-length or short gaps draw nothing here; the callers paint the endpoint themselves.
        if (distanceSq >= distance) {
            float x = (x1 + x2) / 2;
            float y = (y1 + y2) / 2;
            pixmap.fillCircle((int) x, (int) y, radiu);
            caculatePoint(x1, y1, x, y);
            caculatePoint(x2, y2, x, y);
        }
    }

    //调整了PixMap的Y值
    public int adjustY(float y) {
        // The cast truncates before flipping, so y = 418.7 gives 576 - 418 = 158.
        return 576 - (int) y;
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Frees everything when the screen is left; show() and createSubject() recreate the batch,
        // stage, texture and pixmap on return.
        releaseResources();
    }

    @Override
    public void dispose() {
        releaseResources();
    }

    /**
     * Each field is nulled after disposal, so calling this from both hide and dispose releases
     * each resource only once.
     */
    private void releaseResources() {
        if (batch != null) { batch.dispose(); batch = null; }
        if (stage != null) { stage.dispose(); stage = null; }
        if (texture != null) { texture.dispose(); texture = null; }
        if (pixmap != null) { pixmap.dispose(); pixmap = null; }
    }

}
