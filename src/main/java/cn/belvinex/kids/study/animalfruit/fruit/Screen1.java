/*
 * Runs a fruit-matching round on a libGDX scene2d stage: two images each of nine randomly chosen
 * fruits pop into a 6-by-3 grid, and the player must tap both copies of two named fruits. Each tap
 * plays that fruit's sound, and a correct tap adds an object from game.game.pool2 to
 * game.game.plist at the tapped cell and sends the image behind the background. After four correct
 * taps a big star flies into the star row at the top, and when it lands createSubject builds the
 * next round. show must run first because it creates the stage that createSubject fills, and hide
 * disposes it.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen1 implements Screen {
    public SpriteBatch batch;
    /**
     * Ratio of window pixels to the 1024x576 stage units, set once in show; a 2048-pixel-wide
     * window gives blx 2.
     */
    float blx;
    float bly;

    int k  = 1;
    int count;
    Label label,label2;
    Stage stage;
    Label lName;
    int isShake = 0;
    float offsetX = 0;
    float offsetY = 0;
    /**
     * Kept across rounds and used as the index of the next big star in daxinxinlist; reset in show
     * and once it reaches 8 in createSubject.
     */
    int successCount = 0;//小星星到第几个
    int guan = 0;
    /**
     * A round is complete at 4, two copies of each of the two target fruits.
     */
    int success =0;//本题已找到的个数
    Music music2;
    ArrayList<Image> fruitList3 = new ArrayList<>();//随机刷新出的18个水果
    ArrayList<Integer> list1 = new ArrayList<Integer>();//用于打乱水果
    ArrayList<Integer> list2 = new ArrayList<Integer>();//随机取出9个水果，前两个为答案
    ArrayList<Float> listdaxiao=new ArrayList<>();
    ArrayList<Integer> list3 = new ArrayList<>();//找3个数字
    Random random = new Random();
    Fruit2GameStage game;


    public Screen1(Fruit2GameStage game) {
        this.game = game;
    }


    @Override
    public void show() {
        System.out.println("show");

        successCount =0;
        batch = new SpriteBatch();
        // Stretch scaling keeps a fixed 1024x576 coordinate space at any window size, so every
        // hard-coded position below refers to it.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        stage = new Stage(viewport);
        blx = Gdx.graphics.getWidth() / stage.getWidth();
        bly = Gdx.graphics.getHeight() / stage.getHeight();
        //----------------------------------------------------------
        label = new Label("", game.labelStyle);
        label2 = new Label("点出两个", game.labelStyle);
        label.setPosition(370, 400);
        label2.setPosition(220, 540);

        createSubject();

    }

    private void line() {
        // Four horizontal lines at y 5, 125, 245 and 365 plus seven vertical lines at x 3, 153 …
        // 903 frame 6 columns of 150 by 3 rows of 120, matching the fruit positions set in
        // createSubject.
        ActorLine3 line = new ActorLine3(0, 5, 900, 5, 0, 5);
        stage.addActor(line);
        ActorLine3 line1 = new ActorLine3(0, 125, 900, 125, 0, 5);
        stage.addActor(line1);
        ActorLine3 line2 = new ActorLine3(0, 245, 900, 245, 0, 5);
        stage.addActor(line2);
        ActorLine3 line3 = new ActorLine3(0, 365, 900, 365, 0, 5);
        stage.addActor(line3);
        for (int i = 0; i < 7; i++) {
            float startX, endX;
            startX = endX = i * 150+3;
            ActorLine3 line4 = new ActorLine3(startX, 5, endX, 365, 0, 5);
            stage.addActor(line4);
        }

    }

    public void createSubject() {
        // Clearing removes every actor, so the background, label, icons and stars are re-added
        // each round, the background first so it is drawn beneath everything.
        stage.clear();
        success = 0;
        stage.addActor(game.bg2);
        stage.addActor(label);
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);
        stage.addActor(game.fruit_d);
        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.jiantou3);
        // Each small star goes to its slot at x = i*40+5, while its big counterpart is sent to the
        // back behind the background.
        for(int i =0; i<game.xiaoxinxinlist.size();i++){

            game.xiaoxinxinlist.get(i).clear();
            game.daxinxinlist.get(i).clear();

            stage.addActor(game.xiaoxinxinlist.get(i));
            game.xiaoxinxinlist.get(i).setPosition(i*40+5,540);
            stage.addActor(game.daxinxinlist.get(i));
            game.daxinxinlist.get(i).toBack();
        }
        // Earned stars are shrunk to 0.2 and drawn over the small star in the same slot, e.g.
        // successCount 3 fills the slots at x 5, 45 and 85.
        for(int k=0;k<successCount;k++){
            game.daxinxinlist.get(k).setScale(0.2f);
            game.daxinxinlist.get(k).setPosition(k*40+5,540);
            game.daxinxinlist.get(k).toFront();
        }

        // Once eight stars are earned the count restarts and every big star is sent back, so the
        // new round starts with an empty row.
        if(successCount>=8){
            successCount =0;
            for(int k=0;k<game.daxinxinlist.size();k++){
                game.daxinxinlist.get(k).toBack();
            }

        }
        getRankNumberFromArray();
        for (int i = 0; i < fruitList3.size(); i++) {
            // The same images are reused every round; Actor.clear drops their old actions and
            // listeners, so click listeners do not pile up.
            fruitList3.get(i).clear();
            stage.addActor(fruitList3.get(i));

            fruitList3.get(i).setScale(0);
            // The first scaleTo from 0 to 0 only serves as a delay of i*0.3 s, so images pop in
            // one after another with a splash sound; the seventh (i=6) starts growing after 1.8 s.
            fruitList3.get(i).addAction(sequence(scaleTo(0,0,i*0.3f)
                    , run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play(.2f);

                        }
                    }),scaleTo(1,1,0.3f)));
            // Row-major placement: index i goes to column i%6 and row i/6, e.g. i=7 lands at
            // (155,125).
            fruitList3.get(i).setPosition(i%6*150+5, i/6*120+5);
            fruitList3.get(i).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The actor's name holds the fruit's index into the sound, name and image
                    // lists; the first two entries of list2 are the targets.
                    Integer name=Integer.valueOf(event.getTarget().getName());
                    game.fruitsoundList.get(name).play();

                    if(name == list2.get(0)) {
                        // The offsets 75 and 60 are half a 150x120 cell, so the object sits at the
                        // cell center, converted to window pixels by blx and bly.
                        game.game.plist.add(game.game.pool2.obtain());
                        game.game.plist.get(game.game.plist.size() - 1).setPosition(
                                blx * (event.getTarget().getX() + 75),
                                bly * (event.getTarget().getY() + 60));

                        // Moving the found image to the back puts it beneath the background added
                        // first in createSubject.
                        event.getTarget().toBack();
                        success++;
                        if (success >= 4) {
                            game.wrList.get(2).play();
                            congrution();
                        }

                    }
                    else if (name == list2.get(1)) {
                        game.game.plist.add(game.game.pool2.obtain());
                        game.game.plist.get(game.game.plist.size() - 1).setPosition(
                                blx * (event.getTarget().getX() + 75),
                                bly * (event.getTarget().getY() + 60));

                        event.getTarget().toBack();
                        success++;
                        if (success >= 4) {
                            game.wrList.get(2).play();
                            congrution();
                        }

                    }

                }
            });
        }
        label.setText("找出两个"+ game.fruitStringList.get(list2.get(0)) + ",两个"+ game.fruitStringList.get(list2.get(1)));
        line();
    }

    private void congrution() {
        // The star starts below the screen, and in parallel grows to full size while moving to
        // (300,200) for 0.5 s, then shrinks to 0.2 while flying to its slot for 1 s before the
        // next round is built.
        game.daxinxinlist.get(successCount).setPosition(100,-100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        game.daxinxinlist.get(successCount).addAction(
                parallel(sequence(scaleTo(1,1,0.5f),scaleTo(0.2f,0.2f,1f)),
                        sequence(moveTo(300,200,0.5f),moveTo(successCount*40+5,540,1f),run(new Runnable() {
                            @Override
                            public void run() {
                                getAskSiteFromArray();
                                createSubject();
                            }
                        }))

                ));
        // The slot x passed to moveTo was computed before this increment, so the star lands in its
        // own slot, and the next createSubject already counts it as earned.
        successCount++;

    }


    /**
     * Nine distinct indices from 0 to 17 go into list2; fruitList3 then gets each one's image from
     * both fruitImageList and fruitImageList2 and is shuffled so the pairs scatter over the grid.
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        list1.clear();
        for (int i = 0; i < 18; i++) {
            list1.add(i);

        }
        list2.clear();
        Collections.shuffle(list1);
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));
        list2.add(list1.get(3));
        list2.add(list1.get(4));
        list2.add(list1.get(5));
        list2.add(list1.get(6));
        list2.add(list1.get(7));
        list2.add(list1.get(8));

        fruitList3.clear();
        for (int i = 0; i < 18; i++) {
            if (i < 9) {
                fruitList3.add(game.fruitImageList.get(list2.get(i)));
            } else {
                // Full opacity and white tint are restored before the image is reused.
                game.fruitImageList2.get(list2.get(i - 9)).setColor(1, 1, 1, 1);
                fruitList3.add(game.fruitImageList2.get(list2.get(i - 9)));
            }
        }
        Collections.shuffle(fruitList3);
        return list1;

    }

    /**
     * Fills list3 with 0, 1 and 2 in random order.
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        list3.clear();
        for (int i = 0; i < 3; i++) {
            list3.add(i);

        }
        Collections.shuffle(list3);

        return list3;
    }


    @Override
    public void render(float delta) {
        // Setting the input processor every frame keeps taps going to this stage whenever this
        // screen renders.
        Gdx.input.setInputProcessor(stage);
        // clear the screen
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
        // Passing true recenters the camera so the 1024x576 area stays aligned with the new window
        // size.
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
        // show builds a fresh batch and stage, so disposing them here lets the screen be shown
        // again.
        batch.dispose();
        stage.dispose();
    }

    @Override
    public void dispose() {
    }
}
