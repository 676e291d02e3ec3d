/*
 * Runs one round of a grid quiz: a random cell of the 5x5 game.k_num2Array is shown as the prompt,
 * and four choices are laid out beneath it. The correct choice is a cell that shares neither the
 * prompt's row nor its column, and each of the three wrong ones shares one of them. Clicking the
 * correct one plays a sound, takes an object from game.game.pool into game.game.plist, and calls
 * createSubject to build a new round on the same stage; a wrong click only plays a sound. show
 * makes the stage and scale factors that createSubject and render rely on.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class Screen1 implements Screen  {
    reversethinkGameStage game;
    public SpriteBatch batch;
    float offsetX = 0f;
    float offsetY = 0f;
    int baseX = 280;
    int baseY = 50;
    int spacing = 260;
    int successCount = 0;
    int gridX = 30;
    int gridY = 120;
    int count = 10;
    int resultRight = 0;
    int targetRight = 10;
    int index = 0;
    int pickOne = 0;
    int pickTwo = 0;
    int pickThree = 1;
    int randomRow = 0;
    int randomCol = 0;
    /**
     * Window pixels per stage unit, set in show from the 1024x576 design size.
     */
    float scaleX;
    float scaleY;
    Image resultImage;
    Image resultImage2;
    Group group;
    Thread thread;

    List<Integer> list;
    Sprite[][] spriteList;
    ArrayList<Image> subjectList;
    ArrayList<Image> rlist1;
    ArrayList<Image> rlist2;


    public Screen1(final reversethinkGameStage game) {
        this.game = game;
    }

    @Override
    public void show() {
        Gdx.input.setInputProcessor(game.stage);
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        Viewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);

        subjectList = new ArrayList<Image>();
        float realWidth = Gdx.graphics.getWidth();
        float realHight = Gdx.graphics.getHeight();
        scaleX = realWidth / 1024;
        scaleY = realHight / 576;

        subjectList.clear();
        createSubject();

    }

    @Override
    public void render(float delta) {
        Gdx.input.setInputProcessor(game.stage);
        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera on the 1024x576 world after the resize.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void dispose() {
        if (batch != null) batch.dispose();
        batch = null;
    }

    void createSubject() {
        // Every actor is removed, then the shared ones are added back; bg goes first so it is
        // drawn behind everything added later.
        game.stage.clear();
        successCount = 0;
        game.stage.addActor(game.bg);
        game.stage.addActor(game.resultLabel);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);
        game.stage.addActor(game.jiantou3);
        Random rnd = new Random();
        randomRow = rnd.nextInt(5); //0-4
        randomCol = rnd.nextInt(5);  //0-4
        for (int r = 0; r < 5; r++) {
            for (int c = 0; c < 5; c++) {
                // Actor.clear drops each cell's listeners and actions, so click handlers from a
                // previous round do not stay attached when new ones are added below.
                game.k_num2Array[r][c].clear();
            }
        }
        game.stage.addActor(game.k_num2Array[randomRow][randomCol]);
        System.out.println("r1=" + randomRow + " r2=" + randomCol);
        rlist1 = new ArrayList<Image>();
        rlist2 = new ArrayList<Image>();
        //第一组干扰项
        for (int ii = 0; ii <= 4; ii++) {
            // rlist1 collects the prompt's row without the prompt, then its column without it: 4 +
            // 4 = 8 cells at indices 0 to 7, the same range passed to randomCommon.
            if (randomCol != ii) {
                rlist1.add(game.k_num2Array[randomRow][ii]);
            }
        }
        for (int i = 0; i <= 4; i++) {
            if (randomRow != i) {
                rlist1.add(game.k_num2Array[i][randomCol]);
            }
        }
        //第二组干扰项
        for (int i = 0; i <= 4; i++) {
            for (int ii = 0; ii <= 4; ii++) {
                // These are the cells off both the prompt's row and its column: 4 x 4 = 16, at
                // indices 0 to 15, matching rnd.nextInt(16).
                if (i != randomRow && ii != randomCol) {
                    rlist2.add(game.k_num2Array[i][ii]);
                }
            }
        }
        //从第一组干扰项随机取3个
        int[] wrongChoices = randomCommon(0, 7, 3);
        //从第二组干扰项中随机取一个
        int rightChoice = rnd.nextInt(16);
        game.stage.addActor(rlist2.get(rightChoice));
        game.stage.addActor(rlist1.get(wrongChoices[0]));
        game.stage.addActor(rlist1.get(wrongChoices[1]));
        game.stage.addActor(rlist1.get(wrongChoices[2]));

        // Added after the choices so it is drawn on top of them.
        game.stage.addActor(game.remark);

        ArrayList<Image> imageArrayList = new ArrayList<Image>();
        imageArrayList.add(rlist2.get(rightChoice));
        imageArrayList.add(rlist1.get(wrongChoices[0]));
        imageArrayList.add(rlist1.get(wrongChoices[1]));
        imageArrayList.add(rlist1.get(wrongChoices[2]));
        // Shuffling puts the correct answer in a random slot; the slots land at x 20, 240, 460 and
        // 680, all at y 100.
        Collections.shuffle(imageArrayList);
        game.k_num2Array[randomRow][randomCol].setPosition(400, 300);
        for (int i = 0; i < 4; i++) {
            imageArrayList.get(i).setPosition(i * 220 + 20, 100);
        }

        rlist2.get(rightChoice).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.wrongRightSound.get(0).play();
                game.game.plist.add(game.game.pool.obtain());
                // The stage point (480, 450) is scaled by the window ratios; a 2048x1152 window
                // gives (960, 900).
                game.game.plist.get(game.game.plist.size() - 1).setPosition(scaleX * 480, scaleY * 450);
                // A new round starts at once: createSubject clears the stage and the listeners of
                // every cell, this one included, before it attaches fresh ones.
                createSubject();

            }
        });
        rlist1.get(wrongChoices[0]).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Wrong clicks play entry 2 and leave the round unchanged.
                game.wrongRightSound.get(2).play();

            }
        });
        rlist1.get(wrongChoices[1]).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.wrongRightSound.get(2).play();

            }
        });
        rlist1.get(wrongChoices[2]).addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.wrongRightSound.get(2).play();

            }
        });

    }

    /**
     * Returns n distinct ints, or null when n exceeds max - min + 1 or max < min. Draws fall in
     * min to max.
     */
    public static int[] randomCommon(int min, int max, int n) {
        int count = 0;
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        int[] result = new int[n];
        // draw until n distinct values not already in result are collected
        while (count < n) {
            // Math.random's [0, 1) is scaled to [0, max - min + 1) and truncated: with min 0 and
            // max 7, the draws are 0 through 7.
            int index = (int) (Math.random() * (max - min + 1)) + min;
            boolean notSame = true;
            for (int i = 0; i < count; i++)
                if (index == result[i]) {
                    notSame = false;
                    break;
                }
            // Repeats are thrown away and drawn again, so the loop runs until n distinct values
            // are found.
            if (notSame) {
                result[count] = index;
                count++;
            }
        }
        return result;
    }

}
