/*
 * The first of the four screens: a free-play grid of all 15 animals, where clicking one pulses it,
 * plays its c{i} sound and shows its name. show() rebuilds the batch and the stage and creates the
 * labels, then createSubject() fills the stage with the shared background, right-hand menu and
 * animal images. render() only acts and draws game.stage.
 */
package cn.belvinex.kids.study.animal2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0  implements Screen {
	public SpriteBatch batch;
	Label lName,label,label2;
	int count;
	int k=1;
	int isShake=0;
	float offsetX,offsetY;
	int successCount;
	
	BaseAnimalGameStage game;
	Music music2;
	public Screen0(BaseAnimalGameStage game){
		
		this.offsetX=0;
		this.offsetY=0;
		this.game=game;
     
	}
	
	 

	@Override
	public void render(float delta) {
		
	// Reset every frame because other screens replace game.stage, and input must go to the current
	// one.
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
		game.stage.getViewport().update(width, height, true);
	}
	
	
	@Override
	public void show() {
		
		System.out.println("show");
successCount=0;
		
		
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();

		// The previous screen's stage is disposed here; the shared Image actors it held are
		// re-added to the new stage by createSubject().
		if (game.stage != null) game.stage.dispose();
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		 
		game.stage=new Stage(viewport);
		
		 label=new Label("",game.labelStyle);
				 label2=new Label("动物园（点击出叫声）",game.labelStyle);

		 label.setPosition(700, 530);
		 label2.setPosition(160, 500);

		 createSubject();

	}
	



	public void createSubject(){
		// Removes everything first, so calling this again rebuilds the scene without duplicate
		// actors.
		game.stage.clear();

		game.stage.addActor(game.bg);
		
		game.stage.addActor(label);


		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(game.homeImage);
		game.stage.addActor(game.jiantou3);
		game.stage.addActor(label2);

		
		
		// lay out the animals in a 5-column grid; clicking one plays its sound and shows its name
		for (int i = 0; i < game.fruitImageList.size(); i++) {
			game.fruitImageList.get(i).setScale(0.35f);
			// Actor.clear() also removes listeners and actions, so each rebuild attaches exactly
			// one ClickListener; without it every showing would add another and a click would play
			// the sound several times.
			game.fruitImageList.get(i).clear();
			// Resets any tint or alpha the image may carry.
			game.fruitImageList.get(i).setColor(Color.WHITE);
			game.stage.addActor(game.fruitImageList.get(i));

			// Five per row, 160 apart horizontally and 130 vertically: index 7 is column 2, row 1,
			// placed at (370, 230).
			game.fruitImageList.get(i).setPosition(50+(i%5)*160, (i/5)*130+100);
			game.fruitImageList.get(i).addListener(new ClickListener(){
				@Override
				public void clicked (InputEvent event, float x, float y) {
					// Clearing first means a quick second click restarts the pulse from the
					// current scale instead of running two scale actions at once.
					event.getTarget().clearActions();
					// Pulse from 0.35 up to 0.4 and back over 0.6 s in total.
					SequenceAction action1=	Actions.sequence(Actions.scaleTo(0.4f, 0.4f,0.3f),
							Actions.scaleTo(0.35f, 0.35f,0.3f));
					event.getTarget().addAction(action1);
					// Finds the clicked image's index by comparing its name with "0" to "14" as
					// set in init(); that index selects both the sound and the name.
					for (int i = 0; i < game.fruitImageList.size(); i++) {
						if (event.getTarget().getName().equals(i+"")) {
							game.fruitSoundZhList2.get(i).play();

							label.setText(game.fruitStringList.get(i));
							break;
						}
					}



				}
			});

		}




	}
	
	@Override
	public void dispose() {
		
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
}
