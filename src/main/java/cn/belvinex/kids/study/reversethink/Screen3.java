/*
 * Runs one question screen of a libGDX game: show builds a fresh stage stretched over a 1024x576
 * virtual area on the shared game object, draws two distinct values from 0 to 9 and calls
 * createSubject, which lays out the question cells, the second value and four answer choices. Only
 * the frame over the correct choice advances the game. Its click plays a sound, spawns two pooled
 * effects, draws a new pair and calls createSubject again, which clears and refills the same
 * stage. The fields index, indexa and alldata are shared by show, createSubject and that listener,
 * and alldata must hold the eight leftover values before each createSubject call.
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
import java.util.Collections;
import java.util.Random;

public class Screen3 implements Screen {
    int k = 1;
    public SpriteBatch batch;
    float offsetX = 0 ;
    float offsetY = 0 ;

    ArrayList<Integer> alldata = new ArrayList<Integer>();//0 1 2 3 4 5 6 7 8 9
    /**
     * index is the correct answer value and indexa the other value of the pair; both stay in 0 to
     * 9 and are always drawn to differ.
     */
    int index = 0 ;
    int indexa = 1 ;
    /**
     * The three wrong answer values of the current round, taken from alldata by createSubject so
     * none equals index or indexa.
     */
    int wrongindexa = 0 ;
    int wrongindexb = 0 ;
    int wrongindexc = 0 ;

    int successCount = 0 ;
    Random  random = new Random();
    int disk = 100  ;
    /**
     * Round counter incremented at the start of each createSubject and never reset here, so the
     * question layout alternates between rounds and carries over when show runs again.
     */
    int guan = 0 ;
    float imagew;
    float imageh;
    reversethinkGameStage game;
    Music music2;
    Label lName  ;
    Label  label  ;
    Label  label2  ;
    /**
     * Ratios of the real window size to the 1024x576 virtual size, set in show; for example a
     * 2048x1152 window gives 2 and 2.
     */
    float fw,fh ;

    ActorLine3 ask2;
    ActorLine jia1;
    int count;

    public Screen3(final reversethinkGameStage game) {
        this.game = game;




    }

    @Override
    public void render(float delta) {
        // Set every frame because show replaces game.stage, so input must follow the current stage
        // object.
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();


        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();


        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera so the virtual area stays stretched over the whole new
        // window.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {

        System.out.println("show");
        successCount = 0;
        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();
        fw = w/1024 ;
        fh = h/576;
        // The old batch and shared stage are disposed before being replaced, so a repeated show
        // does not keep the previous native resources alive.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();

        // Stretch scaling maps the 1024x576 units onto the whole window whatever its aspect ratio,
        // so every position in createSubject uses these units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);

        alldata.clear();
        for(int i = 0 ; i < 10; i ++){
            alldata.add(i);
        }

        label = new Label("",game.labelStyle);

         label2 = new Label("颜色相减等于什么",game.labelStyle);
        label.setPosition(700,530);
        label2.setPosition(300,500);

        index = 0;
        indexa = 1;

        // The retry loop makes the pair distinct: a draw of 4 and 4 redraws the second value until
        // it differs.
        index = random.nextInt(10);

        indexa = random.nextInt(10);
        while(indexa == index){
            indexa = random.nextInt(10);
        }
        // Integer.valueOf makes remove delete by value rather than by position; with index 3 and
        // indexa 7, alldata becomes 0,1,2,4,5,6,8,9.
        alldata.remove(Integer.valueOf(index));
        alldata.remove(Integer.valueOf(indexa));

        createSubject(index,indexa);


    }
    /**
     * Rebuilds a whole round on game.stage, with index as the correct answer and indexb as the
     * other value; alldata must already hold exactly the eight other values, or the picks below
     * may repeat a puzzle value or go out of range.
     */
    public void createSubject(int index,int indexb){
        // Clearing drops every actor of the previous round, so the background is added back first
        // to draw behind everything else.
        game.stage.clear();
        game.stage.addActor(game.bg);


        guan++;
        ArrayList<Integer> positions = new ArrayList<Integer>();
        positions.add(0);
        positions.add(1);
        positions.add(2);
        positions.add(3);
        positions.add(4);
        positions.add(5);
        positions.add(6);
        positions.add(7);

        Collections.shuffle(positions);

        int a = positions.get(0);

         int b = positions.get(1);
         int c = positions.get(2);
        // positions holds the shuffled positions 0..7, not values. After removing the two distinct puzzle
        // values, alldata holds exactly 8 entries, so this picks three distinct wrong values, none
        // equal to index or indexb.
        wrongindexa = alldata.get(a);

        wrongindexb = alldata.get(b);

        wrongindexc = alldata.get(c);
        //试题区域

        if(guan % 2 == 0){

            if(index > indexb){
                ActorLine3 a1 = new ActorLine3(200,200+182.5f,275,200+182.5f,index,75);
                game.stage.addActor(a1);
                ActorLine3 a2 = new ActorLine3(275,200+182.5f,350,200+182.5f,indexb,75);
                game.stage.addActor(a2);

                ActorLine3 a3 = new ActorLine3(200,200+257.5f,275,200+257.5f,index,75);
                game.stage.addActor(a3);

                ActorLine3 a4 = new ActorLine3(275,200+257.5f,350,200+257.5f,index,75);
                game.stage.addActor(a4);

            }else{
                ActorLine3 a1 = new ActorLine3(200,200+182.5f,275,200+182.5f,indexb,75);
                game.stage.addActor(a1);
                ActorLine3 a2 = new ActorLine3(275,200+182.5f,350,200+182.5f,indexb,75);
                game.stage.addActor(a2);

                ActorLine3 a3 = new ActorLine3(200,200+257.5f,275,200+257.5f,index,75);
                game.stage.addActor(a3);

                ActorLine3 a4 = new ActorLine3(275,200+257.5f,350,200+257.5f,indexb,75);
                game.stage.addActor(a4);
            }
        }  else{
            if(index > indexb){
                ActorLine3 a1 = new ActorLine3(200,200+182.5f,275,200+182.5f,index,75);
                game.stage.addActor(a1);
                ActorLine3 a2 = new ActorLine3(275,200+182.5f,350,200+182.5f,indexb,75);
                game.stage.addActor(a2);

                ActorLine3 a3 = new ActorLine3(200,200+257.5f,275,200+257.5f,indexb,75);
                game.stage.addActor(a3);

                ActorLine3 a4 = new ActorLine3(275,200+257.5f,350,200+257.5f,index,75);
                game.stage.addActor(a4);

            }else{
                ActorLine3 a1 = new ActorLine3(200,200+182.5f,275,200+182.5f,index,75);
                game.stage.addActor(a1);
                ActorLine3 a2 = new ActorLine3(275,200+182.5f,350,200+182.5f,index,75);
                game.stage.addActor(a2);

                ActorLine3 a3 = new ActorLine3(200,200+257.5f,275,200+257.5f,indexb,75);
                game.stage.addActor(a3);

                ActorLine3 a4 = new ActorLine3(275,200+257.5f,350,200+257.5f,indexb,75);
                game.stage.addActor(a4);
            }
        }

        // r is the slot of the correct answer; for r equal to 2 the switch gives the wrong answers
        // slots 0, 1 and 3.
        int  r = random.nextInt(4);

        // slots for the three wrong answers, skipping the slot of the right one
        int ar = 0 ;
        int br = 1 ;
        int cr = 2 ;

        switch (r){
            case 0:

                ar = 1 ;
                br = 2 ;
                cr = 3 ;
                break;
            case 1:
                ar = 0 ;
                br = 2 ;
                cr = 3 ;
                break;
            case 2:
                ar = 0 ;
                br = 1 ;
                cr = 3 ;
                break;
            case 3:
                ar = 0 ;
                br = 1 ;
                cr = 2 ;
                break;

        }




         // ask2 shows indexb spanning x 560 to 760, and jia1 sits between the grid and ask2 with
         // entry 5 of ActorLine.clist set through setCc.
         ask2 = new ActorLine3(560,200+220,760,200+220,indexb,140);
        jia1 = new ActorLine(410,200+220,550,200+220);
        jia1.setCc(ActorLine.clist[5]);
        game.stage.addActor(ask2);
        game.stage.addActor(jia1);




        // Slot s spans x from 200*s + 110 to 200*s + 260, so choices start at 110, 310, 510 and
        // 710 with 50 units between them.
        ActorLine3 line = new ActorLine3(200*r + 110,195, 200*r+260, 195, index,150);
        game.stage.addActor(line);


        ActorLine3 la = new ActorLine3(200*ar + 110,195, 200*ar+260, 195, wrongindexa,150);
        game.stage.addActor(la);
        ActorLine3 lb = new ActorLine3(200*br + 110,195, 200*br+260, 195, wrongindexb,150);
        game.stage.addActor(lb);

        ActorLine3 lc = new ActorLine3(200*cr + 110,195, 200*cr+260, 195, wrongindexc,150);
        game.stage.addActor(lc);

        game.frame1ask.setPosition(200,345);
        game.stage.addActor(game.frame1ask);

        // Each frame sits at its choice's x at y 120; frame1 always marks slot r, which is why
        // only its listener advances the round.
        game.frame1.setPosition(200*r + 110, 120);


        game.frame2.setPosition(200*ar + 110, 120);

        game.frame3.setPosition(200*br + 110, 120);

        game.frame4.setPosition(200*cr + 110, 120);

        game.stage.addActor(game.frame1);
        game.stage.addActor(game.frame2);
        game.stage.addActor(game.frame3);
        game.stage.addActor(game.frame4);
        // Actor.clear removes listeners and actions; the frames are shared across rounds, so
        // without it each createSubject would stack one more click listener on each frame.
        game.frame1.clear();
        game.frame2.clear();
        game.frame3.clear();
        game.frame4.clear();
        game.frame1.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y){

                game.wrongRightSound.get(0).play();
                // Positions are in screen pixels, so fw and fh scale the virtual points (300,300)
                // and (700,300) to the real window.
                game.game.plist.add(game.game.pool.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 300,fh * 300);
                game.game.plist.add(game.game.pool.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(fw * 700,fh * 300);


                // Screen3.this is needed because the parameter index shadows the field here;
                // alldata is then rebuilt as in show so createSubject's precondition holds.
                Screen3.this.index = random.nextInt(10);
                indexa = random.nextInt(10);
                while(indexa == Screen3.this.index){
                    indexa = random.nextInt(10);
                }

                alldata.clear();
                for(int i = 0 ; i < 10; i ++){
                    alldata.add(i);
                }

                alldata.remove(Integer.valueOf(Screen3.this.index));
                alldata.remove(Integer.valueOf(indexa));

                createSubject(Screen3.this.index,indexa);

            }
        });

        game.frame2.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y){

                // Wrong choices only play sound 2 and leave the round as it is.
                game.wrongRightSound.get(2).play();
            }
        });
        game.frame3.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y){
                game.wrongRightSound.get(2).play();

            }
        });
        game.frame4.addListener(new ClickListener(){
            public void clicked (InputEvent event, float x, float y){
                game.wrongRightSound.get(2).play();

            }
        });


        game.stage.addActor(label);
        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);

        game.stage.addActor(game.fruit_d);
        game.stage.addActor(game.musicImage);
        game.stage.addActor(game.homeImage);
        game.stage.addActor(game.jiantou3);
        game.stage.addActor(label2);
        // Stores the parameter in the field so it matches the round even if createSubject is
        // called with a value other than the field.
        this.index = index;
        successCount = 0;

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

    @Override
    public void dispose() {
        // Only this screen's batch is freed here; the stage belongs to game and is disposed when
        // show replaces it.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }
}
