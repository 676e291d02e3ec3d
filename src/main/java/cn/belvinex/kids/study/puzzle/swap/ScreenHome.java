/*
 * Level-selection screen for the swap puzzle. show() rebuilds the batch, replaces game.stage with
 * a fresh stage on a 1024x576 stretched viewport, makes the prompt label, then calls showLevels().
 * showLevels() fills the stage with the background, a quit button and the 18 thumbnails. Clicking
 * a thumbnail sets game.guan from its name and switches to game.screen0. Releasing quit tears the
 * module down: it clears the shared asset manager, clears and disposes the puzzle stage, disposes
 * the label font, switches to the loading screen and creates a new menu stage.
 */
package cn.belvinex.kids.study.puzzle.swap;

import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;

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

public class ScreenHome implements Screen {
    //音效
    Music music2;

    public SpriteBatch batch;
    Label label;

    Label lName;
    /**
     * 当前关卡对应的成功完成
     */
    int successCount = 0;
    int index = 0;
    int isShake = 0;
    int count;
    int k = 1;
    SwapPuzzleStage game;
    float offsetX = 0f, offsetY = 0f;

    public ScreenHome(SwapPuzzleStage game) {
        this.game = game;
    }

    @Override
    public void render(float delta) {
        Gdx.input.setInputProcessor(game.stage);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(),
                Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
    }

    @Override
    public void resize(int width, int height) {
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        // A fresh stage on every show(). The label is built here and added in showLevels() after
        // that method clears the stage.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport);
        label = new Label("请选择关卡", game.labelStyle);
        label.setPosition(435, 520);
        showLevels();
    }

    public void showLevels() {
        // Clearing first lets showLevels() be called again without adding duplicate actors.
        game.stage.clear();
        game.stage.addActor(game.bg);
        game.stage.addActor(game.quit);
        game.quit.setPosition(928, 480);
        // quit is a shared image that gets a new listener on every call; clearing its listeners
        // first stops the teardown below from running more than once per release.
        game.quit.clear();
        game.quit.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                event.getTarget().setScale(1.1f);
                // Delegating keeps ClickListener tracking the press, so touchUp is delivered to
                // this listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                event.getTarget().setScale(1f);
                // Unloads every asset the module queued, which makes the textures behind bg, quit
                // and the thumbnails unusable from here on.
                game.game.am.clear();
                game.game.stageSwapPuzzle.clear();
                game.game.stageSwapPuzzle.dispose();
                // This font was created directly in SwapPuzzleStage.load(), not through the asset
                // manager, so am.clear() does not release it and it is disposed here.
                game.labelStyle.font.dispose();
                game.game.setScreen(game.game.loadscreen);
                game.game.stagehome = new BaseMenuGame2Stage(game.game);
                super.touchUp(event, x, y, pointer, button);


            }
        });
        game.stage.addActor(label);
        for (int i = 0; i < game.mlist.size(); i++) {
            game.stage.addActor(game.mlist.get(i));
            // With 18 thumbnails this gives three rows; e.g. i=17 sits at (100+5*140, 400-2*120) =
            // (800, 160).
            game.mlist.get(i).setPosition(100 + (i % 6) * (48 + 92), 400 - (i / 6) * 120);
            game.mlist.get(i).clear();
            game.mlist.get(i).addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // SwapPuzzleStage.init() names the thumbnails "0" to "17", so the parsed
                    // number equals the image's index in mlist.
                    Integer guanId = Integer.valueOf(event.getTarget().getName());
                    game.guan = guanId;
                    game.game.setScreen(game.screen0);
                }
            });
        }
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
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }

}
