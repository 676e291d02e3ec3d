/*
 * Runs a repeating picture puzzle on a libGDX stage. Two random, distinct values from 0 to 9 are
 * shown at the top with two crossing lines between them. Below are three 2x2 grids, and only one
 * of them is built from those two values alone. show creates a fresh batch and a stretch-scaled
 * 1024x576 stage, picks the pair, and calls createSubject, which clears the stage and rebuilds
 * every actor for one round. Clicking the frame over the matching grid plays a sound, spawns three
 * pooled objects and starts the next round through createSubject; the other two frames only play a
 * sound. The pool alldata, the pair and the round counter guan are shared by show, createSubject
 * and that click listener.
 */
package cn.belvinex.kids.study.reversethink;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Random;

/**
 * Holds the current pair, the pool of wrong candidates and the round counter between rounds, while
 * the stage, frames, sounds and decorations it draws all live on game.
 */
public class Screen2 implements Screen {
    Label label;
    reversethinkGameStage game;
    Label lName;

    public Screen2(reversethinkGameStage game) {
        this.game = game;
    }

    public SpriteBatch batch;
    int k = 1;
    int isShake = 0;
    float offsetX = 0;
    float offsetY = 0;

    ActorLine3 ask1;
    ActorLine3 ask2;

    ActorLine jia1;
    ActorLine2 jia2;

    Label label2;

    /**
     * Values 0 to 9 minus the current pair, so it holds exactly eight entries when createSubject
     * runs, which is why that method draws wrong positions with nextInt(8).
     */
    ArrayList<Integer> alldata = new ArrayList<Integer>();
    /**
     * index and indexa are the pair handed to createSubject, and they always differ because each
     * draw loops until they do.
     */
    int index = 0;
    int indexa = 1;
    /**
     * Taken from alldata, so each wrong value differs from both values of the pair and from the
     * other wrong value.
     */
    int wrongindexa = 0;
    int wrongindexb = 0;
    int successCount = 0;
    Music music2;

    Random random = new Random();

    float imagew;
    float imageh;
    float fw;
    float fh;
    int disk = 100;

    /**
     * Incremented at the start of every createSubject, and its parity picks one of two grid
     * layouts; show does not reset it, so the alternation carries over across visits to this
     * screen.
     */
    int guan = 0;
    int count;

    @Override
    public void render(float delta) {
        // Set on every frame because show replaces game.stage with a new Stage, so input must
        // follow whichever stage is current.
        Gdx.input.setInputProcessor(game.stage);

        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        // Maps this batch to window pixels with the origin at the bottom left; the stage is
        // unaffected because it draws through its own viewport and batch.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();

        batch.end();
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;

        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();
        // Scale factors from the 1024x576 design size to the window, used by the click listener to
        // place pooled objects in window pixels; a 2048x1152 window gives 2 for both.
        fw = width / 1024;
        fh = height / 576;

        // Disposing the previous batch before making a new one keeps repeated show calls from
        // piling up native resources.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        // Scaling.stretch maps the 1024x576 world onto the whole window whatever its aspect ratio,
        // so every position set below is in that world space.
        ScalingViewport viewport =  new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // The old stage is disposed before it is replaced, since every show builds a complete new
        // scene.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);

        // Refilled on every show, so the pair removal below always starts from all ten values.
        alldata.clear();
        for(int i=0;i<10;i++) {
            alldata.add(i);
        }

        label = new Label("", game.labelStyle);
        label2 = new Label("颜色相加等于什么", game.labelStyle);

        label.setPosition(700, 530);
        label2.setPosition(300, 500);

        index = 0;
        indexa = 1;
        // Draws the pair; if indexa comes up equal to index, for example 4 and 4, it is drawn
        // again until it differs.
        index = random.nextInt(10);
        indexa = random.nextInt(10);
        while(indexa == index) {
            indexa = random.nextInt(10);
        }


        // The Integer cast selects remove(Object), which deletes the value rather than the element
        // at that position; with the pair 3 and 7 the list becomes [0,1,2,4,5,6,8,9].
        alldata.remove((Integer) index);
        alldata.remove((Integer) indexa);



        createSubject(index, indexa);
    }

    /**
     * Builds one round for a and b, which must be distinct and already removed from alldata,
     * because the wrong values are read from alldata positions 0 to 7 and must not equal either of
     * them.
     */
    public void createSubject(int a,int b){
        // Clearing drops every actor of the previous round; bg is added first because a stage
        // draws actors in the order they were added, which keeps it underneath everything else.
        game.stage.clear();
        game.stage.addActor(game.bg);
        guan++;


        // Two distinct positions in the eight-entry pool; positions 2 and 5 in [0,1,2,4,5,6,8,9]
        // give the wrong values 2 and 5.
        int wrongPositionA = random.nextInt(8);
        int wrongPositionB = random.nextInt(8);
        while(wrongPositionB == wrongPositionA) {
            wrongPositionB = random.nextInt(8);
        }

        wrongindexa = alldata.get(wrongPositionA);
        wrongindexb = alldata.get(wrongPositionB);


        // Top row: a spans x 200 to 400 and b spans 560 to 760 at y 420, and the two lines between
        // them cross at (480, 420).
        ask1 = new ActorLine3(200,420,400,420,a,140);
        ask2 = new ActorLine3(560,420,760,420,b,140);

        jia1 = new ActorLine(410,420,550,420);
        jia2 = new ActorLine2(480, 350 ,480, 490);
        jia1.setCc(ActorLine.clist[0]);
        jia2.setCc(ActorLine2.clist[0]);

        game.stage.addActor(ask1);
        game.stage.addActor(ask2);
        game.stage.addActor(jia1);
        game.stage.addActor(jia2);

        ActorLine3 done1;
        ActorLine3 done2;
        ActorLine3 done3;

        ActorLine3 done22;


        // slot of the correct answer; the two wrong answers take the other slots
        int correctSlot = random.nextInt(3);
        int hutiIndex1 = correctSlot;
        int hutiIndex2 = 0;
        int hutiIndex3 = 0;

        // Gives the two wrong candidates the remaining slots in ascending order. For example,
        // correctSlot 1 gives slots 0 and 2.
        if(correctSlot == 0) {
            hutiIndex2 = 1;
            hutiIndex3 = 2;
        }else if(correctSlot == 1) {
            hutiIndex2 = 0;
            hutiIndex3 = 2;

        }else {
            hutiIndex2 = 0;
            hutiIndex3 = 1;
        }


        // Each slot is a 2x2 grid whose cells start at x = slot*300 + 110 and slot*300 + 185, 75
        // units apart, with rows at y 157.5 and 232.5, so slots 0, 1 and 2 start at x 110, 410 and
        // 710. In all four layouts the second slot is the correct grid with b replaced by
        // wrongindexa, and the third slot is the correct grid with a replaced by wrongindexb. On
        // even rounds the correct grid gives the larger value three cells and the smaller one
        // cell.
        if(guan%2 == 0) {
            // a never equals b here, because the pair is always distinct, so the else branch means
            // a < b.
            if(a > b) {
                //第一次

                done1 = new ActorLine3(hutiIndex1*300 + 110, 157.5f,
                        hutiIndex1*300 + 185, 157.5f,a,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex1*300 + 185, 157.5f,
                        hutiIndex1*300 + 260, 157.5f,b,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex1*300 + 110, 232.5f,
                        hutiIndex1*300 + 185, 232.5f,a,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex1*300 + 185, 232.5f,
                        hutiIndex1*300 + 260, 232.5f,a,75);
                game.stage.addActor(done2);

                //第二次
                done1 = new ActorLine3(hutiIndex2*300 + 110, 157.5f,
                        hutiIndex2*300 + 185, 157.5f,a,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex2*300 + 185, 157.5f,
                        hutiIndex2*300 + 260, 157.5f,wrongindexa,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex2*300 + 110, 232.5f,
                        hutiIndex2*300 + 185, 232.5f,a,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex2*300 + 185, 232.5f,
                        hutiIndex2*300 + 260, 232.5f,a,75);
                game.stage.addActor(done2);


                //第三次

                done1 = new ActorLine3(hutiIndex3*300 + 110, 157.5f,
                        hutiIndex3*300 + 185, 157.5f,wrongindexb,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex3*300 + 185, 157.5f,
                        hutiIndex3*300 + 260, 157.5f,b,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex3*300 + 110, 232.5f,
                        hutiIndex3*300 + 185, 232.5f,wrongindexb,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex3*300 + 185, 232.5f,
                        hutiIndex3*300 + 260, 232.5f,wrongindexb,75);
                game.stage.addActor(done2);
            }else {
                //第一次

                done1 = new ActorLine3(hutiIndex1*300 + 110, 157.5f,
                        hutiIndex1*300 + 185, 157.5f,b,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex1*300 + 185, 157.5f,
                        hutiIndex1*300 + 260, 157.5f,b,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex1*300 + 110, 232.5f,
                        hutiIndex1*300 + 185, 232.5f,a,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex1*300 + 185, 232.5f,
                        hutiIndex1*300 + 260, 232.5f,b,75);
                game.stage.addActor(done2);

                //第二次
                done1 = new ActorLine3(hutiIndex2*300 + 110, 157.5f,
                        hutiIndex2*300 + 185, 157.5f,wrongindexa,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex2*300 + 185, 157.5f,
                        hutiIndex2*300 + 260, 157.5f,wrongindexa,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex2*300 + 110, 232.5f,
                        hutiIndex2*300 + 185, 232.5f,a,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex2*300 + 185, 232.5f,
                        hutiIndex2*300 + 260, 232.5f,wrongindexa,75);
                game.stage.addActor(done2);


                //第三次

                done1 = new ActorLine3(hutiIndex3*300 + 110, 157.5f,
                        hutiIndex3*300 + 185, 157.5f,b,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex3*300 + 185, 157.5f,
                        hutiIndex3*300 + 260, 157.5f,b,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex3*300 + 110, 232.5f,
                        hutiIndex3*300 + 185, 232.5f,wrongindexb,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex3*300 + 185, 232.5f,
                        hutiIndex3*300 + 260, 232.5f,b,75);
                game.stage.addActor(done2);
            }
        }else {
            // On odd rounds the correct grid holds each value twice: diagonally when a > b (bottom
            // row a, b; top row b, a), and in rows otherwise (bottom row a, a; top row b, b).
            if(a > b) {

                //第一次
                done1 = new ActorLine3(hutiIndex1*300 + 110, 157.5f,
                        hutiIndex1*300 + 185, 157.5f,a,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex1*300 + 185, 157.5f,
                        hutiIndex1*300 + 260, 157.5f,b,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex1*300 + 110, 232.5f,
                        hutiIndex1*300 + 185, 232.5f,b,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex1*300 + 185, 232.5f,
                        hutiIndex1*300 + 260, 232.5f,a,75);
                game.stage.addActor(done2);

                //第二次

                done1 = new ActorLine3(hutiIndex2*300 + 110, 157.5f,
                        hutiIndex2*300 + 185, 157.5f,a,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex2*300 + 185, 157.5f,
                        hutiIndex2*300 + 260, 157.5f,wrongindexa,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex2*300 + 110, 232.5f,
                        hutiIndex2*300 + 185, 232.5f,wrongindexa,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex2*300 + 185, 232.5f,
                        hutiIndex2*300 + 260, 232.5f,a,75);
                game.stage.addActor(done2);



                //第三次
                done1 = new ActorLine3(hutiIndex3*300 + 110, 157.5f,
                        hutiIndex3*300 + 185, 157.5f,wrongindexb,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex3*300 + 185, 157.5f,
                        hutiIndex3*300 + 260, 157.5f,b,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex3*300 + 110, 232.5f,
                        hutiIndex3*300 + 185, 232.5f,b,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex3*300 + 185, 232.5f,
                        hutiIndex3*300 + 260, 232.5f,wrongindexb,75);
                game.stage.addActor(done2);
            }else {

                //第一次
                done1 = new ActorLine3(hutiIndex1*300 + 110, 157.5f,
                        hutiIndex1*300 + 185, 157.5f,a,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex1*300 + 185, 157.5f,
                        hutiIndex1*300 + 260, 157.5f,a,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex1*300 + 110, 232.5f,
                        hutiIndex1*300 + 185, 232.5f,b,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex1*300 + 185, 232.5f,
                        hutiIndex1*300 + 260, 232.5f,b,75);
                game.stage.addActor(done2);

                //第二次

                done1 = new ActorLine3(hutiIndex2*300 + 110, 157.5f,
                        hutiIndex2*300 + 185, 157.5f,a,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex2*300 + 185, 157.5f,
                        hutiIndex2*300 + 260, 157.5f,a,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex2*300 + 110, 232.5f,
                        hutiIndex2*300 + 185, 232.5f,wrongindexa,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex2*300 + 185, 232.5f,
                        hutiIndex2*300 + 260, 232.5f,wrongindexa,75);
                game.stage.addActor(done2);

                //第三次
                done1 = new ActorLine3(hutiIndex3*300 + 110, 157.5f,
                        hutiIndex3*300 + 185, 157.5f,wrongindexb,75);
                game.stage.addActor(done1);

                done22 = new ActorLine3(hutiIndex3*300 + 185, 157.5f,
                        hutiIndex3*300 + 260, 157.5f,wrongindexb,75);
                game.stage.addActor(done22);

                done3 = new ActorLine3(hutiIndex3*300 + 110, 232.5f,
                        hutiIndex3*300 + 185, 232.5f,b,75);
                game.stage.addActor(done3);

                done2 = new ActorLine3(hutiIndex3*300 + 185, 232.5f,
                        hutiIndex3*300 + 260, 232.5f,b,75);
                game.stage.addActor(done2);
            }

        }




        // Each frame sits at its slot's left edge at y 120, so frame1 always covers the correct
        // grid, and frame2 and frame3 cover the two grids that contain a wrong value.
        game.frame1.setPosition(hutiIndex1*300 + 110,120);
        game.frame2.setPosition(hutiIndex2*300 + 110,120);
        game.frame3.setPosition(hutiIndex3*300 + 110,120);
        game.stage.addActor(game.frame1);
        game.stage.addActor(game.frame2);

        game.stage.addActor(game.frame3);


        // The frames are the same objects in every round, and Actor.clear removes the listeners
        // added in earlier rounds, so a click fires one handler rather than one per past round.
        game.frame1.clear();
        game.frame2.clear();
        game.frame3.clear();
        // Handler for the correct grid: it plays sound 0, shows the pooled objects, then replaces
        // the whole round with a new pair.
        game.frame1.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.wrongRightSound.get(0).play();
                // Three objects are taken from the shared pool and appended to plist at design x
                // 500, 300 and 700, y 300, each multiplied by fw and fh so they land at the same
                // relative spot in window pixels.
                game.game.plist.add(game.game.pool.obtain());
                game.game.plist.get(game.game.plist.size()-1).setPosition(fw*500, fh*300);
                game.game.plist.add(game.game.pool.obtain());
                game.game.plist.get(game.game.plist.size()-1).setPosition(fw*300, fh*300);
                game.game.plist.add(game.game.pool.obtain());
                game.game.plist.get(game.game.plist.size()-1).setPosition(fw*700, fh*300);

                // Picks a new distinct pair and rebuilds the pool exactly as show does, so
                // createSubject again receives eight candidates that exclude both values.
                index = random.nextInt(10);
                indexa = random.nextInt(10);



                while(indexa == index) {

                    indexa = random.nextInt(10);
                }
                alldata.clear();
                for(int i=0;i<10;i++) {
                    alldata.add(i);
                }
                alldata.remove((Integer) index);
                alldata.remove((Integer) indexa);
                createSubject(index, indexa);
            }

        });
        // Frames over grids that contain a wrong value only play sound 2, and the round stays in
        // place until the correct frame is clicked.
        game.frame2.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.wrongRightSound.get(2).play();
            }

        });
        game.frame3.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.wrongRightSound.get(2).play();
            }

        });
        // Added after the grids and frames so the labels, images and decorations draw on top of
        // them.
        game.stage.addActor(label);
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.jiantou3);
        game.stage.addActor(label2);



        index = a;

        successCount = 0;
    }
    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the 1024x576 world, so with stretch scaling the
        // whole layout fills the resized window.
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
        // Nulling the field lets the null check in show skip disposing this batch a second time.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }

}
