/*
 * Runs a counting drill: a number from 0 to 9 is picked at random and shown with its sound, and
 * the player drags biscuits from the right side into a grid on the left. Each accepted drop
 * records the biscuit's number in havelist, plays the sound for the count so far and locks that
 * biscuit. Once the count reaches guan+1 a success sound plays, and congrution flies a
 * daxinxinlist actor to the score row before drawing a new number and rebuilding the round. While
 * a biscuit is dragged, alinelist lines join the pointer to each biscuit already placed.
 * successCount keeps the score across rounds and is reset after eight wins.
 */
package cn.belvinex.kids.study.math.countonebyone;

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
import java.util.Random;

public class Screen1 implements Screen {
    public SpriteBatch batch;
     int k=1;
    Stage stage;

    int isShake=0;

    float offsetX=0, offsetY=0;

    Music music2;

    int successCount=0;

    boolean isFall=false;

    Label label;
    Label label2;

    int count;

    Label lName;
    int guan=0;
    Random random=new Random();

    /**
     * Numbers, parsed from actor names, of the biscuits dropped this round in drop order; its size
     * is the count the player has reached.
     */
    ArrayList<Integer> havelist=new ArrayList<Integer>();
    /**
     * Entry i joins the dragged biscuit to the i-th placed biscuit.
     */
    ArrayList<ActorLine> alinelist=new ArrayList<ActorLine >();

    CountonebyoneGameStage game;

    public Screen1(CountonebyoneGameStage game){
        this.game =game;
    }

    public void render(float delta) {
        // Input goes to this stage on every frame, taking over from the screen that ran before.
        Gdx.input.setInputProcessor(stage);
        //执行之前我们加的 Action
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        batch.end();

        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
        batch.begin();

        batch.end();
     }

     public void resize(int width, int height) {
         stage.getViewport().update(width, height, true);
     }

     public void show() {
         System.out.println("show");

         successCount = 0;
         batch = new SpriteBatch();
         ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
         stage = new Stage(scalingViewport);                      //将视口赋予舞台Stage


         label = new Label("",game.labelStyle);
         label2 = new Label("拖拉饼干到左边",game.labelStyle);
         label.setPosition(700, 530);
         label2.setPosition(370, 540);

         // nextInt(10) gives 0..9, the index of the number shown.
         guan=random.nextInt(10);


         // Lines start collapsed at the origin and faint, and stay behind the background until a
         // drag brings them forward.
         for(int i=0;i<10;i++) {
             alinelist.add(new ActorLine(0, 0, 0, 0));
             alinelist.get(i).setColor(0.3f, 0.3f, 0.3f, 0.2f);
         }
         // Strips actions and listeners the shared actors kept from an earlier visit.
         for(int i=0;i<game.xiaoxinxinlist.size();i++){
             game.xiaoxinxinlist.get(i).clear();
             game.daxinxinlist.get(i).clear();
         }

         createSubject();
     }

     public void createSubject() {
         stage.clear();

         havelist.clear();

         stage.addActor(game.bg);
         stage.addActor(label);
         stage.addActor(game.fruit_a);
         stage.addActor(game.fruit_b);
         stage.addActor(game.fruit_c);
         stage.addActor(game.fruit_d);
         stage.addActor(game.musicImage);
         stage.addActor(game.homeImage);
         stage.addActor(game.jiantou3);

         stage.addActor(label2);

         stage.addActor(game.mathImageList.get(guan));
         game.mathImageList.get(guan).setScale(0.5f);
         game.mathImageList.get(guan).setPosition(0,400);
         game.mathImageList.get(guan).clear();
         game.mathImageList.get(guan).addAction(Actions.moveTo(100,400,1));
         game.mathsoundList.get(guan).play();

         // Each daxinxinlist actor goes behind the background, hidden, until the next loop brings
         // earned ones forward in the score row, 40 apart from x 5.
         for(int i=0;i<game.xiaoxinxinlist.size();i++){
             stage.addActor(game.xiaoxinxinlist.get(i));
             game.xiaoxinxinlist.get(i).setPosition(5+i*40,540);
             stage.addActor(game.daxinxinlist.get(i));
             game.daxinxinlist.get(i).toBack();

         }
         for(int i=0;i<successCount;i++){
             game.daxinxinlist.get(i).setScale(0.2f);
             game.daxinxinlist.get(i).setPosition(5+i*40,540);
             game.daxinxinlist.get(i).toFront();
         }

         // After eight wins the counter restarts and all eight just shown are sent back at once,
         // emptying the score row.
         if (successCount >= 8) {
             successCount = 0;
             for (int i = 0; i < game.daxinxinlist.size(); i++) {
                 game.daxinxinlist.get(i).toBack();

             }
         }
         ActorLine3 shu=new ActorLine3(620, 0, 620, 576,0,10);
         stage.addActor(shu);


         // Biscuit i starts two per row, 90 apart from (660,120); its name must parse as an
         // integer equal to i+1, because lookups and home spots below are derived from the name.
         for(int i=0;i<game.bingganImageList.size();i++) {
             stage.addActor(game.bingganImageList.get(i));
             game.bingganImageList.get(i).setPosition(660+i%2*90,120+i/2*90);
             stage.addActor(alinelist.get(i));
             alinelist.get(i).toBack();

             // Removes the previous round's listener before a fresh one is added, which also
             // reactivates biscuits locked after a drop.
             game.bingganImageList.get(i).clear();
             game.bingganImageList.get(i).addListener(new ClickListener() {

                 @Override
                 public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                     // Grip offset from the actor's corner, so the biscuit does not jump to put
                     // its corner under the pointer while dragging.
                     offsetX = event.getStageX() - event.getTarget().getX();
                     offsetY = event.getStageY() - event.getTarget().getY();
                     event.getTarget().toFront();

                     // Collapses each line to the touch point and raises the lines, then the
                     // placed biscuits, then the dragged one, so the dragged biscuit draws on top.
                     for(int i=0;i<havelist.size();i++) {
                         alinelist.get(i).setStartPosition(event.getStageX(), event.getStageY());
                         alinelist.get(i).setEndPosition(event.getStageX(), event.getStageY());
                         alinelist.get(i).toFront();
                         game.bingganImageList.get(havelist.get(i)-1).toFront();
                         event.getTarget().toFront();
                     }

                     return super.touchDown(event, x, y, pointer, button);
                 }

                 @Override
                 public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                     super.touchUp(event, x, y, pointer, button);


                     // A drop counts only when the biscuit's corner ends left of x 600 and above y
                     // 100; otherwise it goes home.
                     if((event.getStageX()-offsetX)<600&&(event.getStageY()-offsetY)>100) {


                         havelist.add(Integer.valueOf(event.getTarget().getName()));


                         // Snaps into slot size-1 of a three-wide grid 90 apart from (190,120):
                         // the third drop lands at (370,120), the fourth at (190,210). The win
                         // check in run follows the snap.
                         event.getTarget().addAction(Actions.sequence(Actions.moveTo(190+((havelist.size()-1)%3)*90, 120+((havelist.size()-1) / 3) * 90),Actions.run(new Runnable() {
                             @Override
                             public void run() {
                                 // For guan 2 this fires on the third drop, when havelist holds
                                 // three entries.
                                 if(guan==havelist.size()-1){
                                     game.wrList.get(2).play();
                                     congrution();

                                 }
                             }
                         })));
                         // Voices the count reached, so each drop says the next number; clearing
                         // listeners then keeps a placed biscuit from being dragged again.
                         game.mathsoundList.get(havelist.size()-1).play();

                         //本题有几个拖了。同时本题的那个数字就会播放他的声音
                         event.getTarget().clearListeners();



                     }else{
                         game.wrList.get(0).play();
                         // Home spot from the name: biscuit "3" returns to (660,210), the place
                         // the layout loop gave index 2.
                         Integer biscuitNumber=Integer.valueOf(event.getTarget().getName());

                        event.getTarget().setPosition(660+(biscuitNumber-1)%2*90,120+((biscuitNumber-1)/2)*90);
                    }
                     for(int i=0;i<havelist.size();i++)
                     alinelist.get(i).toBack();
                 }

                 @Override
                 public void touchDragged(InputEvent event, float x, float y, int pointer) {
                     event.getTarget().setX((int) event.getStageX() - offsetX);
                     event.getTarget().setY((int) event.getStageY() - offsetY);

                     // Lines update only while the biscuit's corner is left of x 600, each running
                     // from the pointer to 30 in from a placed biscuit's corner.
                     if((event.getStageX()-offsetX)<600) {
                         for (int i = 0; i < havelist.size(); i++) {
                             alinelist.get(i).setStartPosition(event.getStageX(), event.getStageY());
                             alinelist.get(i).setEndPosition(game.bingganImageList.get(havelist.get(i) - 1).getX()+30, game.bingganImageList.get(havelist.get(i) - 1).getY()+30);
                         }
                     }

                 }
             });
         }
    }
    @Override
    public void resume() {
       }

    @Override
    public void hide() {
        // show must run again before this screen renders, since it builds a new stage and batch.
        stage.dispose();
        batch.dispose();
     }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Grows the daxinxinlist actor at successCount from 0.2 to 1 and back while it flies from
     * below the screen to (300,200) and then to its score slot, and only then draws a new guan and
     * rebuilds. successCount rises straight away, so the next win uses the next actor, while the
     * slot was already computed, so the first win settles at (5,540).
     */
    private void congrution() {
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1,1,0.5f),Actions.scaleTo(0.2f,0.2f,1)),Actions.sequence(Actions.moveTo(300, 200,0.5f), Actions.moveTo(5+successCount*40,540,1.0f), Actions.run(new Runnable() {
            @Override
            public void run() {
                guan=random.nextInt(10);
                createSubject();
            }
        }))));
        successCount++;
    }

 }
