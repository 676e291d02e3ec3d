/*
 * Runs an animated addition lesson on a libGDX screen. show() rebuilds the SpriteBatch and a
 * 1024×576 stretched Stage, then createSubject lays out one sum and chains Actions that reveal the
 * first number, the operator, the second number, the equals sign and the result, each with a
 * sound. Counters for each operand scale in and finally slide together into one grid. Apart from
 * the grid lines and the title label, every actor and sound comes from the shared game object and
 * is reused each round, so a round clears the stage and the reused actors' old actions and
 * listeners before adding them again. Click listeners overwrite jia1, jia2 and result and call
 * createSubject again, render() drives the stage, and dispose() releases what show() created.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;

public class Screen0  implements Screen {

    public SpriteBatch batch;
    int k = 1;
    int isShake = 0;
    /**
     * First operand, kept in 1..9. It is used as a 1-based index (jia1-1) into the game's
     * per-number lists, so any other value would index out of range.
     */
    int jia1;
    /**
     * Second operand, also 1..9 and also used as jia2-1 into the per-number lists.
     */
    int jia2;
    float offsetX = 0;
    float offsetY = 0;
    Stage stage;
    Label lName;
    Music music2;

    BaseOperationGameStage  game;
    int count;
    /**
     * Only stores the game object, which supplies the actors, sounds and label style. Nothing is
     * built until show() runs.
     */
    public Screen0(BaseOperationGameStage game){
        this.game=game;
    }

    @Override
    public void render(float delta) {
        // Setting the input processor on every frame keeps this stage receiving clicks even if
        // something else replaced the processor.
        Gdx.input.setInputProcessor(stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        // Acting the stage with the frame delta is what advances every chained Action below.
        // Without it nothing animates and none of the Actions.run callbacks fire, so the lesson
        // would stop after the layout.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();


        // Resets the batch projection to window pixels, independent of the stage's 1024×576 world
        // coordinates.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();

        batch.end();

    }

    /**
     * Number of stars already awarded. congrution uses it as the index into daxinxinlist and to
     * pick the star's slot along the top edge.
     */
    int successCount = 0;

    @Override
    public void show() {
        System.out.println("show");
        // Star count restarts whenever the screen is shown again.
        successCount=0;
        // show() can run more than once. Disposing the previous batch and stage first keeps their
        // native resources from being abandoned when new ones replace them.
        if (batch != null) {
            batch.dispose();
        }
        if (stage != null) {
            stage.dispose();
        }
        batch = new SpriteBatch();
        // With Scaling.stretch, the world is always 1024×576 whatever the window size. Every
        // hard-coded position in this class is in that space, and the aspect ratio is stretched
        // rather than letterboxed.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

        stage = new Stage(viewport);

        // Created once per show(). Because createSubject calls stage.clear(), the label is added
        // back on each round.
        label2 = new Label("加法表", game.labelStyle);
        label2.setPosition(810, 540);
        // Every show starts on the sum 1 + 1 = 2.
        createSubject(1, 1, 2);

    }
    /**
     * Pool of 1..9 that getRankNumberFromArray shuffles. It is refilled on each call.
     */
    ArrayList<Integer> list1 = new ArrayList<>();
    /**
     * The three numbers picked from list1, sorted. The same list object is returned and
     * overwritten on each call.
     */
    ArrayList<Integer> list2 = new ArrayList<>();
    ArrayList<Float> listdaxiao = new ArrayList<>();

    /**
     * Holds a shuffled 0, 1, 2 for getAskSiteFromArray. It is refilled and returned on each call.
     */
    ArrayList<Integer> list3 = new ArrayList<>();
    /**
     * The sum jia1 + jia2, up to 18. It is used as result-1 into the sound and result-image lists.
     */
    int result;

    Label label2;

    /**
     * Rebuilds the stage for one sum and starts the reveal chain. Each later step runs from the
     * Actions.run at the end of the previous step, so the order is fixed: first number, plus sign,
     * second number, equals sign, result, then the merge of the counters. Calling it again
     * restarts from the top with new operands.
     */
    public void createSubject(int jia1, int jia2, int result) {

        this.jia1 = jia1;
        this.jia2 = jia2;
        this.result = result;

        // Removes every actor, including the grid lines, so line() must build them again below.
        stage.clear();
        stage.addActor(game.bg);

        // The lines go right after the background so that everything added later draws on top of
        // them.
        line();
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);;
        stage.addActor(game.fruit_d);
        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.jiantou3);
        stage.addActor(label2);
        // Step button that moves to the next sum in order.
        game.mathoperationjia1.setPosition(680, 423);
        stage.addActor(game.mathoperationjia1);
        // Actor.clear() drops the listener and actions left from the previous round. Without it,
        // each round would stack another listener, and one click would call createSubject several
        // times.
        game. mathoperationjia1.clear();
      game. mathoperationjia1.addListener(new ClickListener() {
          @Override
          public void clicked(InputEvent event, float x, float y) {
                    // Walks the table in order: incrementing jia2 past 9 resets it to 1 and bumps
                    // jia1, and jia1 past 9 wraps to 1. For example, 3 + 9 becomes 4 + 1, and 9 +
                    // 9 becomes 1 + 1.
                    Screen0.this.jia2++;
                    if (Screen0.this.jia2 > 9) {
                        Screen0.this.jia2 = 1;
                        Screen0.this.jia1++;
                        if (Screen0.this.jia1 > 9) {
                            Screen0.this.jia1 = 1;
                        }
                    }
                createSubject(Screen0.this.jia1, Screen0.this.jia2, Screen0.this.jia1 + Screen0.this.jia2);
            }

        });

        // Builds the left number column, one row per number 1..9. The loop's k shadows the field
        // k.
        for (int k = 0; k < 9; k++) {
           // Clearing drops listeners and actions from the previous round, including a move still
           // running from an earlier createSubject.
           game. mathimagelsitother.get(k).clear();
            game.mathimagelsit1.get(k).clear();
            game.mathimagelsit2.get(k).clear();

         // Row k sits at y = 520 - k*50 at scale 0.4: y = 520 for 1, down to y = 120 for 9. These
         // match the 50-pixel rows drawn in line().
         game.mathimagelsitother.get(k).setScale(0.4f);
         game.mathimagelsitother.get(k).setPosition(5, 520 - k * 50);
            // mathimagelsit1 is added before mathimagelsitother at the same spot. That way the
            // mathimagelsitother entry draws above it and is the one that receives clicks.
            stage.addActor(game.mathimagelsit1.get(k));
          game. mathimagelsit1.get(k).setScale(0.4f);
        game.mathimagelsit1.get(k).setPosition(5, 520 - k * 50);
            stage.addActor(game.mathimagelsitother.get(k));
           game.mathimagelsitother.get(k).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The clicked actor's name is read as the number. Names must be decimal
                    // integers, or Integer.valueOf throws NumberFormatException.
                    String name = event.getTarget().getName();
                    Integer integer = Integer.valueOf(name);
                    Screen0.this.jia1= integer;
                    // Choosing a row always starts that row at jia1 + 1.
                    Screen0.this.jia2 = 1;
                    Screen0.this.result = Screen0.this.jia1 + Screen0.this.jia2;
                    createSubject(Screen0.this.jia1, Screen0.this.jia2, Screen0.this.result);
                }

            });


        }

        // Lays out jia1 counters around x = 120. Up to 6 use two columns at x 120 and 175, with
        // rows at y 278, 199 and 120. For example, 4 gives a 2×2 block. From 7 upward the columns
        // shift to x 145 and 200, and a third column at x 90 holds items 6 to 8. A single counter
        // sits centred at x 145.
        if (this.jia1 == 1) {
          game. f1lsit.get(0).setPosition(120 + 25, 198 + 80);
        } else if (this.jia1 == 2) {
          game. f1lsit.get(0).setPosition(120, 198 + 80);
          game. f1lsit.get(1).setPosition(120 + 55, 198 + 80);
        } else if (this.jia1 == 3) {
           game.f1lsit.get(0).setPosition(120, 198 + 80);
        game.f1lsit.get(1).setPosition(120 + 55, 198 + 80);
      game. f1lsit.get(2).setPosition(120, 198 - 79 + 80);
        } else if (this.jia1 == 4) {
          game. f1lsit.get(0).setPosition(120, 198 + 80);
         game. f1lsit.get(1).setPosition(120 + 55, 198 + 80);
         game. f1lsit.get(2).setPosition(120, 198 - 79 + 80);
        game.f1lsit.get(3).setPosition(120 + 55, 198 - 79 + 80);
        } else if (this.jia1 == 5) {
        game.f1lsit.get(0).setPosition(120, 198 + 80);
       game. f1lsit.get(1).setPosition(120 + 55, 198 + 80);
        game.f1lsit.get(2).setPosition(120, 198 - 79 + 80);
        game.f1lsit.get(3).setPosition(120 + 55, 198 - 79 + 80);
        game.f1lsit.get(4).setPosition(120, 198 - 79 - 79 + 80);
        } else if (this.jia1 == 6) {
          game. f1lsit.get(0).setPosition(120, 198 + 80);
            game.f1lsit.get(1).setPosition(120 + 55, 198 + 80);
           game. f1lsit.get(2).setPosition(120, 198 - 79 + 80);
         game.  f1lsit.get(3).setPosition(120 + 55, 198 - 79 + 80);
         game.  f1lsit.get(4).setPosition(120, 198 - 79 - 79 + 80);
           game.  f1lsit.get(5).setPosition(120 + 55, 198 - 79 - 79 + 80);
        } else if (this.jia1 == 7) {
         game.   f1lsit.get(0).setPosition(120 + 25, 198 + 80);
          game.  f1lsit.get(1).setPosition(120 + 25 * 2 + 30, 198 + 80);
          game.   f1lsit.get(2).setPosition(120 + 25, 198 - 79 + 80);
         game.   f1lsit.get(3).setPosition(120 + 25 * 2 + 30, 198 - 79 + 80);
           game. f1lsit.get(4).setPosition(120 + 25, 198 - 79 - 79 + 80);
         game.   f1lsit.get(5).setPosition(120 + 25 * 2 + 30, 198 - 79 - 79 + 80);
         game.   f1lsit.get(6).setPosition(120 + 25 - 55, 198 + 80);
        } else if (this.jia1 == 8) {
           game.  f1lsit.get(0).setPosition(120 + 25, 198 + 80);
          game.   f1lsit.get(1).setPosition(120 + 25 * 2 + 30, 198 + 80);
          game.   f1lsit.get(2).setPosition(120 + 25, 198 - 79 + 80);
        game.     f1lsit.get(3).setPosition(120 + 25 * 2 + 30, 198 - 79 + 80);
          game.   f1lsit.get(4).setPosition(120 + 25, 198 - 79 - 79 + 80);
            game.  f1lsit.get(5).setPosition(120 + 25 * 2 + 30, 198 - 79 - 79 + 80);
        game.     f1lsit.get(6).setPosition(120 + 25 - 55, 198 + 80);
        game.     f1lsit.get(7).setPosition(120 + 25 - 55, 198 - 79 + 80);
        } else if (this.jia1 == 9) {
       game.       f1lsit.get(0).setPosition(120 + 25, 198 + 80);
      game.       f1lsit.get(1).setPosition(120 + 25 * 2 + 30, 198 + 80);
       game.      f1lsit.get(2).setPosition(120 + 25, 198 - 79 + 80);
      game.       f1lsit.get(3).setPosition(120 + 25 * 2 + 30, 198 - 79 + 80);
      game.       f1lsit.get(4).setPosition(120 + 25, 198 - 79 - 79 + 80);
       game.      f1lsit.get(5).setPosition(120 + 25 * 2 + 30, 198 - 79 - 79 + 80);
      game.       f1lsit.get(6).setPosition(120 + 25 - 55, 198 + 80);
          game.   f1lsit.get(7).setPosition(120 + 25 - 55, 198 - 79 + 80);
            game. f1lsit.get(8).setPosition(120 + 25 - 55, 198 - 79 - 79 + 80);
        }

        // This is the same actor as row jia1 in the left column. Its old actions are cleared, then
        // it grows from 0.4 to full size while flying to (95, 413) over 1 s. Only after that does
        // the chain continue.
        game.mathimagelsit1.get(jia1-1).clear();
        game.mathimagelsit1.get(jia1-1).addAction(Actions.sequence(Actions.parallel
                (Actions.moveTo(95, 413, 1.0f),Actions.scaleTo(1,1,1))
                ,Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Sound index jia1-1 matches the number just shown.
                        game.mathsoundList.get(Screen0.this.jia1-1).play();
                        // Arrow 0 goes under the first operand at (136, 350).
                        game.mathoperationjiantoulist.get(0).setPosition(125+11,350);
                        stage.addActor(game.mathoperationjiantoulist.get(0));
                        // All counters start at scale 0.1. Items after the first get their own 0.5
                        // s scale-up, while item 0 gets the same scale-up inside the sequence that
                        // continues the chain. So all counters grow together, and the next step
                        // begins when item 0 finishes.
                        for(int i=0;i<Screen0.this.jia1;i++) {
                          game.  f1lsit.get(i).clear();
                     game.       f1lsit.get(i).setScale(0.1f);
                            if(i>0) {
                              game. f1lsit.get(i).addAction(Actions.scaleTo(1,1,0.5f));
                            }
                        }
                        // Counters are added only after their actions are reset and their scale is
                        // set, so they never show at a leftover size.
                        for(int i=0;i<Screen0.this.jia1;i++) {

                            stage.addActor(game.f1lsit.get(i));
                        }

                     game.   f1lsit.get(0).addAction(Actions.sequence(Actions.scaleTo(1,1,0.5f)
                                ,Actions.run(new Runnable() {
                                    @Override
                                    public void run() {
                                    // Operator image 0 is placed between the operands at (225,
                                    // 433), with sound 0.
                                    stage.addActor(game.mathoperationlist.get(0));

                                   game.mathoperationlist.get(0).setPosition(225,433);
                                       game.mathoperationSoundlist.get(0).play();

                                       // Clearing removes any action left from an earlier round.
                                       // The moveTo targets the spot the actor already holds, so
                                       // it works as a 0.7 s pause before the second number
                                       // appears.
                                       game. mathoperationlist.get(0).clear();
                                       game.mathoperationlist.get(0).addAction
                                               (Actions.sequence(Actions.moveTo(225,433,0.7f),Actions.run(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       // Second operand: sound jia2-1, image at (295, 413),
                                                       // and arrow 1 below it at (336, 350).
                                                       game.mathsoundList.get(Screen0.this.jia2-1).play();
                                                       game.mathimagelsit2.get(Screen0.this.jia2-1).setPosition(200+95,413);
                                                       stage.addActor(game.mathimagelsit2.get(Screen0.this.jia2-1));
                                                     game.  mathoperationjiantoulist.get(1).setPosition(246+11+79,350);
                                                       stage.addActor(game.mathoperationjiantoulist.get(1));
                                                       for(int i=0;i<Screen0.this.jia2;i++) {

                                                        stage.addActor(game.f2lsit.get(i));
                                                       }
                                                       // The same pattern as the first operand, moved
                                                       // right. Two columns sit at x 318 and 373, and a
                                                       // single counter at x 338. From 7 upward the columns
                                                       // are at x 338 and 393, with the extra column at x
                                                       // 283.
                                                       if (Screen0.this.jia2 == 1) {
                                                          game.f2lsit.get(0).setPosition(338,  198+80);
                                                       } else if (Screen0.this.jia2 == 2) {
                                                          game.f2lsit.get(0).setPosition(318,  198+80);
                                                        game.f2lsit.get(1).setPosition(318+55,  198+80);
                                                       } else if (Screen0.this.jia2 == 3) {
                                                          game.f2lsit.get(0).setPosition(318,  198+80);
                                                          game.f2lsit.get(1).setPosition(318+55,  198+80);
                                                         game.f2lsit.get(2).setPosition(318,  198-79+80);
                                                       } else if (Screen0.this.jia2 == 4) {
                                                         game.f2lsit.get(0).setPosition(318,  198+80);
                                                         game.f2lsit.get(1).setPosition(318+55,  198+80);
                                                         game.f2lsit.get(2).setPosition(318,  198-79+80);
                                                       game.f2lsit.get(3).setPosition(318+55,  198-79+80);
                                                       } else if (Screen0.this.jia2 == 5) {
                                                        game.f2lsit.get(0).setPosition(318,  198+80);
                                                       game.f2lsit.get(1).setPosition(318+55,  198+80);
                                                       game.f2lsit.get(2).setPosition(318,  198-79+80);
                                                       game.f2lsit.get(3).setPosition(318+55,  198-79+80);
                                                       game.f2lsit.get(4).setPosition(318,  198+80-79-79);
                                                       } else if (Screen0.this.jia2 == 6) {
                                                         game.f2lsit.get(0).setPosition(318,  198+80);
                                                        game.f2lsit.get(1).setPosition(318+55,  198+80);
                                                        game.f2lsit.get(2).setPosition(318,  198-79+80);
                                                       game.f2lsit.get(3).setPosition(318+55,  198-79+80);
                                                        game.f2lsit.get(4).setPosition(318,  198+80-79-79);
                                                       game.f2lsit.get(5).setPosition(318+55,  198+80-79-79);
                                                       } else if (Screen0.this.jia2 == 7) {
                                                         game.f2lsit.get(0).setPosition(318+20,  198+80);
                                                        game.f2lsit.get(1).setPosition(318+55*2-35,  198+80);
                                                         game.f2lsit.get(2).setPosition(318+20,  198-79+80);
                                                       game.f2lsit.get(3).setPosition(318+55*2-35,  198-79+80);
                                                         game.f2lsit.get(4).setPosition(318+20,  198+80-79-79);
                                                         game.f2lsit.get(5).setPosition(318+55*2-35,  198+80-79-79);

                                                         game.f2lsit.get(6).setPosition(318-35,  198+80);
                                                       } else if (Screen0.this.jia2 == 8) {
                                                        game.f2lsit.get(0).setPosition(318+20,  198+80);
                                                        game.f2lsit.get(1).setPosition(318+55*2-35,  198+80);
                                                        game. f2lsit.get(2).setPosition(318+20,  198-79+80);
                                                       game.f2lsit.get(3).setPosition(318+55*2-35,  198-79+80);
                                                         game.f2lsit.get(4).setPosition(318+20,  198+80-79-79);
                                                         game.f2lsit.get(5).setPosition(318+55*2-35,  198+80-79-79);

                                                         game.f2lsit.get(6).setPosition(318-35,  198+80);
                                                    game.f2lsit.get(7).setPosition(318-35,  198-79+80);
                                                       } else if (Screen0.this.jia2 == 9) {
                                                          game.f2lsit.get(0).setPosition(318+20,  198+80);
                                                          game.f2lsit.get(1).setPosition(318+55*2-35,  198+80);
                                                          game.f2lsit.get(2).setPosition(318+20,  198-79+80);
                                                          game.f2lsit.get(3).setPosition(318+55*2-35,  198-79+80);
                                                          game.f2lsit.get(4).setPosition(318+20,  198+80-79-79);
                                                          game.f2lsit.get(5).setPosition(318+55*2-35,  198+80-79-79);

                                                          game.f2lsit.get(6).setPosition(318-35,  198+80);
                                                          game.f2lsit.get(7).setPosition(318-35,  198-79+80);

                                                        game.f2lsit.get(8).setPosition(318-35,  198+80-79-79);
                                                       }
                                                       // Same scale-in scheme as the first operand: item 0
                                                       // carries the sequence that goes on to the equals
                                                       // sign.
                                                       for(int i=0;i<Screen0.this.jia2;i++) {
                                                           game.f2lsit.get(i).clear();
                                                           game.f2lsit.get(i).setScale(0.1f);
                                                           if(i>0)
                                                          {
                                                              game.f2lsit.get(i).addAction(Actions.scaleTo(1,1,0.5f));
                                                          }
                                                       }

                                                       game.f2lsit.get(0).addAction(Actions.sequence(
                                                               Actions.scaleTo(1,1,0.5f)
                                                               ,Actions.run(new Runnable() {
                                                                   @Override
                                                                   public void run() {
                                                                       //等号
                                                                     stage.addActor(  game.mathoperationlist.get(2));
                                                                        // Operator image 2 at (425, 433) with sound 2. The
                                                                        // moveTo to its own position again acts as a pause,
                                                                        // here 0.8 s, before the result.
                                                                        game.mathoperationlist.get(2).setPosition(425,433);
                                                                       game.  mathoperationSoundlist.get(2).play();
                                                                       game.mathoperationlist.get(2).clear();
                                                                      game. mathoperationlist.get(2).addAction(
                                                                                Actions.sequence(Actions.moveTo(425,433,0.8f)
                                                                                        ,Actions.run(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                                //结果
                                                                                              game.mathsoundList.get(Screen0.this.result-1).play();
                                                                                                stage.addActor(game. mathimagelsitresult.get(Screen0.this.result-1));
                                                                                               game. mathimagelsitresult.get(Screen0.this.result-1).setPosition(530,413);
                                                                                             // Arrow 2 goes under the result at (571, 350).
                                                                                             game.  mathoperationjiantoulist.get(2).setPosition(477+15+79,350);
                                                                                                stage.addActor( game.mathoperationjiantoulist.get(2));
                                                                                              // toBack() moves arrows 0 and 1 to the start of the
                                                                                              // stage's draw order, before the background.
                                                                                              // Anything drawn over them then hides them.
                                                                                              game.  mathoperationjiantoulist.get(0).toBack();
                                                                                              game.  mathoperationjiantoulist.get(1).toBack();
                                                                                                // Moves the first operand's counters into a combined
                                                                                                // grid near the result. Item i goes to x = 495 +
                                                                                                // 55*(i%4), y = 278 - 79*(i/4). For example, i = 5
                                                                                                // lands at (550, 199). For 1 + 1 the single counter
                                                                                                // goes to x 605 instead.
                                                                                                for(int i=0;i<Screen0.this.jia1;i++) {
                                                                                                    if(Screen0.this.jia1==1&&Screen0.this.jia2==1)
                                                                                              {
                                                                                               game.    f1lsit.get(0).addAction(
                                                                                                            Actions.moveTo(495+80+30,  198+80,1)
                                                                                                    );
                                                                                            }
                                                                                            else

                                                                                                {
                                                                                                       game. f1lsit.get(i).addAction(
                                                                                                        Actions.moveTo((i%4)*55+495,  198+80-(i/4)*79,1)
                                                                                                );
                                                                                            }
                                                                                            }
                                                                                                // The second operand's counters continue the
                                                                                                // numbering: counter j gets combined index i = jia1
                                                                                                // + j, and indices below jia1 are skipped. For
                                                                                                // example, in 3 + 2 its counters take i = 3 and 4,
                                                                                                // at (660, 278) and (495, 199).
                                                                                                for(int i=0;i<Screen0.this.jia1+Screen0.this.jia2;i++) {

                                                                                                    if(i<Screen0.this.jia1)
                                                                                                    {

                                                                                                    }
                                                                                                    else {
                                                                                                        // Indices 0 to 11 fill a 4-wide, 3-row grid. Indices
                                                                                                        // 12 to 14 go to a fifth column at x 715, and 15 to
                                                                                                        // 17 to a column at x 440, top to bottom. The
                                                                                                        // highest index is 17, because the sum is at most
                                                                                                        // 18.
                                                                                                        if(i<12)
                                                                                                       game.f2lsit.get(i-Screen0.this.jia1).addAction(
                                                                                                                Actions.moveTo((i%4)*55+495,  198+80-(i/4)*79,1)
                                                                                                        );
                                                                                                        else if(i>=12&&i<=14){
                                                                                                            game.f2lsit.get(i-Screen0.this.jia1).addAction(
                                                                                                                    Actions.moveTo(495+55*4,  198+80-((i-12))*79,1)
                                                                                                            );
                                                                                                        }
                                                                                                        else if(i>=15&&i<=17){
                                                                                                            game.f2lsit.get(i-Screen0.this.jia1).addAction(
                                                                                                                    Actions.moveTo(495-55,  198+80-((i-15))*79,1)
                                                                                                            );
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }))
                                                                        );
                                                                   }
                                                               })

                                                       ));
                                                   }
                                               })));

                                    }
                                })  ));
                    }
                } )));

    }

    /**
     * Adds the ruled grid as fresh actors, since stage.clear() removes the previous ones. The
     * values mirror the layout. The left column spans x 0 to 65, with a rule every 50 units from y
     * 523 down, which brackets the number rows. The main panel spans x 65 to 780 and y 123 to 523,
     * with a rule at y 423 under the equation row.
     */
    private void line() {

        ActorLine3 line1=new ActorLine3(65,576,65,120,0,5);
        stage.addActor(line1);

        ActorLine3 line3=new ActorLine3(3,576,3,120,0,5);
        stage.addActor(line3);

        ActorLine3 line6=new ActorLine3(0,573,65,573,0,5);
        stage.addActor(line6);

        // Nine rules at y = 523 - i*50, from 523 down to 123.
        for (int i = 0; i < 9; i++) {
            ActorLine3 line9=new ActorLine3(0,523-i*50,65,523-i*50,0,5);
            stage.addActor(line9);
        }

        ActorLine3 line7=new ActorLine3(65,523,780,523,0,5);
        stage.addActor(line7);

        ActorLine3 line8=new ActorLine3(65,423,780,423,0,5);
        stage.addActor(line8);


        ActorLine3 line2=new ActorLine3(65,123,780,123,0,5);
        stage.addActor(line2);

        ActorLine3 line4=new ActorLine3(780,123,780,523,0,5);
        stage.addActor(line4);
    }

    /**
     * Star reward. It starts at (100, -100) at scale 0.2. Over 0.5 s it grows to full size while
     * flying to (300, 200). Over the next 1 s it shrinks back to 0.2 while moving to its slot on
     * the top row. When the move finishes, the run restarts the lesson.
     */
    private void congrution() {

        // Needs daxinxinlist to hold more than successCount entries.
        game.daxinxinlist.get(successCount).setPosition(100, -100);
         game. daxinxinlist.get(successCount).toFront();
         game. daxinxinlist.get(successCount).setScale(0.2f);
          game. daxinxinlist.get(successCount).addAction(
                  Actions.parallel(
                          Actions.sequence(Actions.scaleTo(1, 1, 0.5f)
                          ,Actions.scaleTo(0.2f,0.2f,1)),
                          Actions.sequence(Actions.moveTo(300, 200, 0.5f),
                                  Actions.moveTo(successCount * (35+5) + 5, 540, 1f)
                                  ,Actions.run(new Runnable() {
                                      @Override
                                      public void run() {
                                          // Once the star reaches its slot, the lesson starts
                                          // again from 1 + 1.
                                          createSubject(1, 1, 2);
                                      }
                                  })))
          );
        // Counted now, not when the star lands, so a second call during the animation picks the
        // next star and slot.
        successCount++;

    }

    /**
     * 获取题目的数字列表
     */
    private ArrayList<Integer> getRankNumberFromArray() {
        // Picks three distinct numbers from 1..9 by shuffling the pool and taking its first three,
        // then sorts them ascending. For example, a shuffle starting 7, 2, 5 returns [2, 5, 7].
        list1.clear();
        for (int i = 1; i < 10; i++) {
            list1.add(i);
        }
        list2.clear();
        Collections.shuffle(list1);
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));
        Collections.sort(list2);
        for (int i = 0; i < list2.size(); i++) {
            System.out.println(list2.get(i) + " ");
        }

        return list2;
    }

    /**
     * 获取被屏蔽的位置
     */
    private ArrayList<Integer> getAskSiteFromArray() {
        // Returns 0, 1 and 2 in random order, each exactly once.
        list3.clear();
        for (int i = 0; i < 3; i++) {
            list3.add(i);
        }
        Collections.shuffle(list3);
        for (int i = 0; i < list3.size(); i++) {
            System.out.println(list3.get(i) + " ");
        }

        return list3;
    }
    @Override
    public void resize(int width, int height) {
        // Uses the stage built by show(), so it relies on show() having run first. The final true
        // re-centres the camera on the 1024×576 world.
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

    }

    @Override
    public void dispose() {
        // Nulling after disposal means that a second dispose(), or the checks in show(), skips
        // resources that were already released.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }
}
