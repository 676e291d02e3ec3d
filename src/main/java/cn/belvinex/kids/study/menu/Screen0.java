/*
 * Builds the first menu screen. show makes a fresh stretched 1024 by 576 stage, stores it in
 * game.stage and calls createSubject. createSubject reassembles the background from BaseMenuGame's
 * eight tiles and puts fruit_a inside one of them, and clicking fruit_a slides every tile group
 * off-screen over four seconds. render acts and draws that stage, and hide disposes it along with
 * the batch, so show has to run before the next render.
 */
package cn.belvinex.kids.study.menu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0 implements Screen{	
	Label lName;
	Label label;
	Label label2;
	int level =1;
	BaseMenuGame game;
	public SpriteBatch batch;

	int isShake =0;
	float offsetX =0f;
	float offsetY =0f;
	Music music2;
	Group[][] glist;
	private ClickListener fruitListener;
	int count;
 int successCount =0;
    public Screen0(BaseMenuGame game){
    	this.game = game;
    }
	@Override
	public void show() {	
		System.out.println("show");
		successCount =0;
		batch = new SpriteBatch();
		ScalingViewport vp = new ScalingViewport(Scaling.stretch,1024f, 576f, new OrthographicCamera());
		game.stage = new Stage(vp);

		label = new Label("",game.labelStyle);
		label2 = new Label("识识形状",game.labelStyle);
		label.setPosition(700, 530);
		label2.setPosition(160, 500);

		createSubject();
	}

	public void createSubject() {
		// Clearing first keeps repeated calls from stacking actors. The tiles come from
		// game.imageTr, and adding an Image to a new Group removes it from any earlier group.
		game.stage.clear();

		glist = new Group[2][4];

		for (int i = 0; i <2; i++) {
			for (int j = 0; j < game.imageTr[0].length; j++) {
				glist[i][j] = new  Group();
				glist[i][j].addActor(game.imageTr[i][j]);
				game.stage.addActor(glist[i][j]);

				// Row i sits at y imageh*i and column j at x imagew*j, so with 256 by 288 tiles
				// glist[1][2] lands at (512, 288).
				glist[i][j].setPosition(game.imagew*j, game.imageh*i);
			}	
		}
		glist[0][1].addActor(game.fruit_a);
		// fruit_a is a shared Image that outlives each show, so the previous listener is removed
		// before a new one is added. Otherwise every show would add another listener, and one
		// click would fire them all.
		if (fruitListener != null) game.fruit_a.removeListener(fruitListener);
		   game.fruit_a.addListener(fruitListener = new ClickListener()
		    {  
			@Override
		     public void clicked(InputEvent event, float x, float y)
		              {			
				// The outer columns move sideways to x -400 or 1424, past the 1024-wide view. The
				// middle columns leave through the bottom at y -400 or the top at 976, and each
				// move takes 4 seconds.
				glist[0][0].addAction(Actions.moveTo(-400,0,4));
				glist[1][0].addAction(Actions.moveTo(-400,576,4));

				glist[0][1].addAction(Actions.moveTo(200,-400,4));
				glist[1][1].addAction(Actions.moveTo(200,976,4));

				glist[0][2].addAction(Actions.moveTo(1224,-400,4));
				glist[1][2].addAction(Actions.moveTo(1224,976,4));

				glist[0][3].addAction(Actions.moveTo(1424,0,4));
				glist[1][3].addAction(Actions.moveTo(1424,576,4));
            }
    	 });

	
      ActorProgressBar apb = new ActorProgressBar(0,0,0,0);
      game.stage.addActor(apb);
	}

	@Override
	public void render(float delta) {
		// Set every frame because game.stage is replaced on each show.
		Gdx.input.setInputProcessor(game.stage);	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
		batch.end();
		// This second pass uses a projection in raw window pixels, independent of the stage's 1024
		// by 576 viewport.
		batch.getProjectionMatrix().setToOrtho2D(0, 0,  Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
	
		
		batch.end();
	}			

	@Override
	public void dispose() {
	}

	@Override
	public void hide() {
		batch.dispose();
		game.stage.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}
	@Override
	public void resume(){
	}
}
