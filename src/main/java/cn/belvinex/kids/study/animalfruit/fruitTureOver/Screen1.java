/*
 * Runs a fruit memory-matching game on a 1024x576 stretched stage, where twelve covers in a
 * six-by-two grid hide six randomly chosen fruits, each shown twice. show builds the stage and
 * calls createSubject, which rebuilds the board each round. getRankNumberFromArray picks the
 * fruits, shuffles their images into grid order and copies each fruit's name onto the cover above
 * it, so matching compares cover names. Clicks collect up to two picked cells; a matching pair
 * bursts stars and counts toward the round, while a mismatch covers both cards again after a short
 * delay. Six pairs end a round: congrution flies a heart to the top row and rebuilds the board,
 * and successCount keeps earned hearts across rounds until eight.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import cn.belvinex.kids.study.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class Screen1 implements Screen {
    public SpriteBatch batch;
    int k = 1;
    int isShake = 0;
    float offsetX = 0;
    float offsetY = 0;
    /**
     * Rounds completed and hearts earned. It survives createSubject so earned hearts are redrawn
     * in the top row, and it resets to zero after eight.
     */
    int successCount = 0;
    int count;
    /**
     * Pairs matched in the current round; createSubject resets it and the sixth match ends the
     * round.
     */
    int guan = 0;


    Stage stage;
    Label label;
    Label label2;


    /**
     * Grid indices (0 to 11) of face-up cards awaiting comparison. It holds at most two, and while
     * it holds two, further clicks are ignored.
     */
    ArrayList<Integer> pickedCards = new ArrayList<Integer>();
    ArrayList<Integer> list1 = new ArrayList<Integer>();
    ArrayList<Integer> list2 = new ArrayList<Integer>();
    ArrayList<Integer> list3 = new ArrayList<Integer>();

    /**
     * The twelve fruit images in grid order after shuffling, so index i is the fruit under cover
     * i.
     */
    ArrayList<Image> backlist = new ArrayList<Image>();
    FruitTureoverGameStage game;
    Music music2;
    Random random = new Random();
    Label lName;
    private HashMap<String, Image> allBoxs;

    public Screen1(FruitTureoverGameStage game) {

        this.game = game;

    }

    @Override
    public void render(float delta) {

        Gdx.input.setInputProcessor(stage);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();

        batch.end();

    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera, so the 1024x576 world coordinates used for every
        // position stay stretched over the whole window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        // Reset before createSubject so a newly shown screen starts with no hearts.
        successCount = 0;
        // 对所使用的外部资源进行初始化
        batch = new SpriteBatch();
        Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);
        label = new Label("", game.labelStyle);

        label2 = new Label("水果翻翻看", game.labelStyle);
        label.setPosition(430, 80);
        label2.setPosition(450, 540);

        createSubject();
    }

    public void createSubject() {

        // Clearing the stage removes the previous round's actors, so every actor is re-added below
        // in drawing order.
        stage.clear();
        pickedCards.clear();
        guan = 0;

        stage.addActor(game.bg);
        stage.addActor(game.quit);
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            // clear() drops leftover actions, such as an unfinished heart animation, before the
            // hearts are placed again.
            game.xiaoxinxinlist.get(i).clear();
            game.daxinxinlist.get(i).clear();
            stage.addActor(game.xiaoxinxinlist.get(i));
            game.xiaoxinxinlist.get(i).setPosition(i * 40 + 5, 540);
            stage.addActor(game.daxinxinlist.get(i));
            // Sent to the back, beneath the background, until earned.
            game.daxinxinlist.get(i).toBack();
        }

        // Earned hearts are shrunk onto the small-heart slots; with successCount 3, hearts 0 to 2
        // sit at x 5, 45 and 85.
        for (int i = 0; i < successCount; i++) {
            game.daxinxinlist.get(i).setScale(0.2f);
            game.daxinxinlist.get(i).setPosition(i * 40 + 5, 540);
            game.daxinxinlist.get(i).toFront();
        }

        // After eight rounds the count restarts and every big heart is hidden again.
        if (successCount >= 8) {
            successCount = 0;
            for (int i = 0; i < game.daxinxinlist.size(); i++) {
                game.daxinxinlist.get(i).toBack();
            }
        }

        stage.addActor(label2);
        //获取列表
        getRankNumberFromArray();

        // Cells are 160 units apart starting at (10, 150). Each fruit, scaled to 0.9, is centred
        // in a 150-unit box, so a 100-unit-wide image gets padX = (150 - 90) / 2 = 30.
        for (int i = 0; i < 12; i++) {
            stage.addActor(backlist.get(i));
            backlist.get(i).setScale(0.9f);
            float padX = (150 - (backlist.get(i).getWidth() * 0.9f)) / 2;
            float padY = (150 - (backlist.get(i).getHeight() * 0.9f)) / 2;
            backlist.get(i).setPosition(padX + (i % 6) * 160 + 10, padY + i / 6 * 160 + 150);
            // The cover is added after the fruit so it draws above it.
            stage.addActor(game.fruitbacklist2.get(i));
            stage.addActor(game.fruitbacklist.get(i));
            // clear() removes the previous round's click listener, so each cover carries one
            // listener per round.
            game.fruitbacklist.get(i).clear();
            game.fruitbacklist2.get(i).setPosition((i % 6) * 160 + 10, i / 6 * 160 + 150);

            game.fruitbacklist.get(i).setPosition((i % 6) * 160 + 10, i / 6 * 160 + 150);

            game.fruitbacklist.get(i).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The cell comes from the click position rather than from the target, and it
                    // indexes fruitbacklist directly.
                    int id = getidByxy(event.getStageX(), event.getStageY());
                    Integer.valueOf(event.getTarget().getName());
                    if (pickedCards.size() < 2) {
                        // Sending the cover to the back of the stage reveals the fruit beneath it.
                        event.getTarget().toBack();
                        game.fruitwater.play();
                        if (pickedCards.size() == 0) {
                            pickedCards.add(id);
                        } else {
                            if (pickedCards.get(0) == id) {
                                return;
                            } else {
                                pickedCards.add(id);
                                Integer actorId1 = Integer.valueOf(game.fruitbacklist.get(pickedCards.get(0)).getName());
                                Integer actorId2 = Integer.valueOf(game.fruitbacklist.get(pickedCards.get(1)).getName());
                                // Covers carry the fruit names parsed as numbers, so both copies
                                // of one fruit give the same value.
                                if (actorId1 == actorId2) {
                                    // Stars burst at each cell's centre, since 75 is half of the
                                    // 150-unit cell; cell 7 gives (160 + 10 + 75, 160 + 150 + 75)
                                    // = (245, 385).
                                    playStar(pickedCards.get(0) % 6 * 160 + 10 + 75, pickedCards.get(0) / 6 * 160 + 150 + 75);
                                    playStar(pickedCards.get(1) % 6 * 160 + 10 + 75, pickedCards.get(1) / 6 * 160 + 150 + 75);
                                    game.fruitsoundList.get(Integer.valueOf(game.fruitbacklist.get(pickedCards.get(0)).getName())).play();
                                    pickedCards.clear();
                                    guan++;
                                    // Six pairs clear all twelve cards and end the round.
                                    if (guan >= 6) {
                                        game.wrList.get(2).play();
                                        congrution();
                                    }

                                } else {
                                    // The scale action acts as a 0.3-second wait while both fruits
                                    // stay visible. Because pickedCards still holds two ids during
                                    // the wait, clicks are ignored.
                                    event.getTarget().addAction(Actions.sequence(
                                            Actions.scaleTo(1.0f, 1.0f, 0.3f),
                                            Actions.run(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Bringing both covers to the front hides the fruits
                                                    // again before the pick list empties.
                                                    game.fruitbacklist.get(pickedCards.get(0)).toFront();
                                                    game.fruitbacklist.get(pickedCards.get(1)).toFront();
                                                    pickedCards.clear();
                                                }
                                            })));

                                }

                            }

                        }
                    }

                }
            });
        }
    }

    private void congrution() {
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // The grow-and-shrink and the two moves run in parallel over 1.5 seconds, ending at this
        // round's slot before the board is rebuilt.
        game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.5f), Actions.scaleTo(0.2f, 0.2f, 1.0f)), Actions.sequence(Actions.moveTo(300, 200, 0.5f), Actions.moveTo(5 + successCount * 40, 540f, 1.0f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        getRankNumberFromArray();
                        createSubject();

                    }
                }))));
        // Incremented at once, before the animation ends, so the rebuild in the runnable already
        // counts this heart; the target slot above used the old value.
        successCount++;

    }

    /**
     * Chooses six distinct fruit ids from 0 to 17 by shuffling and taking the first six.
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        list1.clear();
        for (int i = 0; i < 18; i++) list1.add(i);
        list2.clear();
        Collections.shuffle(list1);
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));
        list2.add(list1.get(3));
        list2.add(list1.get(4));
        list2.add(list1.get(5));
        backlist.clear();
        // Each chosen id adds one image from each of two fruit lists, giving twelve images, two
        // per fruit.
        for (int i = 0; i < 6; i++) {
            backlist.add(game.fruitImageList.get(list2.get(i)));
            backlist.add(game.fruitImageList2.get(list2.get(i)));
        }
        Collections.shuffle(backlist);
        // Copying each fruit's name onto the cover in the same cell lets the click handler compare
        // covers without reading the fruit images.
        for (int i = 0; i < backlist.size(); i++) {
            game.fruitbacklist.get(i).setName(backlist.get(i).getName());
        }
        return list2;

    }

    /**
     * Returns 0 to 4 in random order, reusing list3, so each call reshuffles the list an earlier
     * caller received.
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        list3.clear();
        for (int i = 0; i < 5; i++) list3.add(i);

        Collections.shuffle(list3);
        return list3;

    }


    private void playStar(float x, float y) {
        for (int i = 0; i < 40; i++) {
            final Image star = game.poolxingxing.obtain();
            star.setScale(1.0f);
            // Offsetting by the origin puts the star's origin on (x, y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());
            float duration = MyUtil.RandomFloat(0.5f, 1.0f);
            // The random horizontal offset doubles as the rotation in degrees, so stars that fly
            // further sideways spin more.
            float x1 = MyUtil.RandomInt(-200, 200);
            float y1 = MyUtil.RandomInt(-200, 200);
            MoveByAction moveBy = Actions.moveBy(x1, y1, duration);
            ScaleToAction scaleTo = Actions.scaleTo(0f, 0f, duration);
            RotateByAction rotateBy = Actions.rotateBy(x1, duration);
            RunnableAction remove = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    game.poolxingxing.free(star);
                }
            });

            // Rotation, flight and shrinking run together; only after all three finish is the star
            // removed and returned to the pool.
            star.addAction(Actions.sequence(Actions.parallel(rotateBy, moveBy, scaleTo), remove));
            stage.addActor(star);
        }
    }


    @Override
    public void hide() {
        System.out.println("hide");
        releaseGraphics();
    }

    @Override
    public void pause() {
        System.out.println("pause");
    }

    @Override
    public void resume() {
        System.out.println("resume");
    }

    @Override
    public void dispose() {
        System.out.println("dispose");
        releaseGraphics();
    }

    private void releaseGraphics() {
        // Nulling after disposal lets hide and dispose both call this without disposing twice;
        // show creates new ones.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }

    // Maps a stage position to a card index in the 6x2 grid
    private int getidByxy(float stageX, float stageY) {
        // A click at (345, 400) gives x = 335 / 160 = 2 and y = 250 / 160 = 1, so the result is
        // cell 8: column 2 of the second row.
        int x = (int) ((stageX - 10) / 160);
        int y = (int) ((stageY - 150) / 160);
        if (y == 0) return x;
        else return x + 6;
    }

}
