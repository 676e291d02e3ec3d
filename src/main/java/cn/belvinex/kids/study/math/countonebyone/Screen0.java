/*
 * Shows one number at a time: the image at index guan slides in from the left and its sound plays,
 * with guan+1 biscuits laid out beside it to count. The up1 and up2 actors step guan down or up
 * through 0..9, wrapping at either end, and each step rebuilds the stage through createSubject.
 * All actors belong to the shared game object, so this screen repositions and re-wires them rather
 * than owning them. show must run before render, resize or createSubject, because it creates the
 * stage and batch they use.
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

public class Screen0 implements Screen {
     public SpriteBatch batch;
     int k=1;
    Stage stage;

    int isShake=0;

    float offsetX=0, offsetY=0;

    Music music2;
    int successCount=0;

    int guan=0;

    Label label;
    Label label2;

    int count;

    Label lName;

    CountonebyoneGameStage game;

    public Screen0(CountonebyoneGameStage game){
        this.game =game;
    }

    public void render(float delta) {

        // Input goes to this screen's stage on every frame, so it takes over from whichever screen
        // ran before.
        Gdx.input.setInputProcessor(stage);
        //执行之前我们加的 Action
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();

        batch.end();

        // The begin/end pair after this draws nothing.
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
         // Every position used here is in this 1024x576 world, stretched to fill the window
         // whatever its aspect ratio.
         ScalingViewport scalingViewport = new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
         stage = new Stage(scalingViewport);                      //将视口赋予舞台Stage

         label = new Label("",game.labelStyle);
         label2 = new Label("初识数字",game.labelStyle);
         label.setPosition(700, 540);
         label2.setPosition(420, 540);
         game.up1.setPosition(750, 120);
         game.up2.setPosition(750, 300);

         // Actor.clear drops both actions and listeners, so listeners added by an earlier show do
         // not pile up and make one click step guan more than once.
         game.up1.clear();
         game.up2.clear();

         game.up1.addListener(new ClickListener(){
             @Override
             public void clicked(InputEvent event, float x, float y) {

                 event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.5f), Actions.scaleTo(1, 1,0.5f)));
                 // Example: at guan 0 a click on up1 wraps to 9, showing the image at index 9 with
                 // ten biscuits.
                 guan--;
                 if(guan<0){
                     guan=9;
                 }
                 createSubject();

             }});
         game.up2.addListener(new ClickListener(){
             @Override
             public void clicked(InputEvent event, float x, float y) {

                 event.getTarget().addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f,0.5f), Actions.scaleTo(1, 1,0.5f)));
                 guan++;
                 if(guan>9){
                     guan=0;
                 }
                 createSubject();
             }});

         createSubject();
     }

    /**
     * Rebuilds the stage from scratch, adding actors back to front so bg sits behind the rest; the
     * image, sound and biscuit lists each need at least ten entries, since guan runs 0..9.
     */
    public void createSubject() {
        stage.clear();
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

        stage.addActor(game.up1);
        stage.addActor(game.up2);

        game.mathImageList.get(guan).setScale(1.0f);
        stage.addActor(game.mathImageList.get(guan));
        game.mathImageList.get(guan).setPosition(0,150);
        // Clearing drops a slide still running and the replay listener from an earlier visit, so
        // each visit gets one slide and one listener.
        game.mathImageList.get(guan).clear();
        game.mathImageList.get(guan).addAction(Actions.moveTo(200,150,1));

        game.mathsoundList.get(guan).play();

        // Lays out guan+1 biscuits three per row, 100 apart from (400,150); for guan 4 they land
        // at (400,150), (500,150), (600,150), (400,250) and (500,250).
        for(int i=0;i<=guan;i++) {
            stage.addActor(game.bingganImageList.get(i));
            game.bingganImageList.get(i).setPosition(i%3*100+400,i/3*100+150);
            game.bingganImageList.get(i).clear();
        }

        game.mathImageList.get(guan).addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.mathsoundList.get(guan).play();
            }});
    }
    @Override
    public void resume() {
      }

    @Override
    public void hide() {
        // Nulling after dispose makes a second hide do nothing; show builds fresh objects.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
        if (stage != null) {
            stage.dispose();
            stage = null;
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {

    }

 }
