/*
 * Lets the child explore colours: colour images sit in a five-column grid drawn as a frame of
 * lines. Tapping one plays its spoken name, shows its text in the top label, pulses it, and
 * repaints every grid line and the top band in the matching entry of ActorLine2.clist. show()
 * builds a new batch and 1024×576 stage, replaces the game's shared stage and calls
 * createSubject(), which rebuilds all actors, while render() advances and draws that stage.
 */
package cn.belvinex.kids.study.shapecolor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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

import java.util.Random;

public class Screen2 implements Screen {
	public SpriteBatch batch;
	Music music2;
	Label label;
	Label label2;
	Label lName;
	int k=1;
	int isShake=0;
	int count;
	float imagew;
	float imageh;
	float offsetX=0;
	float offsetY=0;
	int index=0;
	int successCount=0;
	Random random=new Random();
	ActorLine2 bottomLine;
	ActorLine2 leftLine;
	ActorLine2 rightLine;
	ActorLine2 topLine;
	ActorLine2 middleLine;
	ActorLine2 divider1;
	ActorLine2 divider2;
	ActorLine2 divider3;
	ActorLine2 divider4;
	int disk =100;
	ActorLine3 topBand;
	BaseShapeColorGameStage game;
	
	
	
	public Screen2( BaseShapeColorGameStage game) {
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
		// Resets the batch to window pixels after the stage draw; the begin/end pair after it
		// draws nothing.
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
		
		successCount = 0;
		
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();


		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		
		
		
		label = new Label("", game.labelStyle);
		label2 = new Label("识识颜色", game.labelStyle);


		label.setPosition(700, 530);
		label2.setPosition(160, 500);

		index=0;
		
		// 获取随机数，根据产生的随机数加载响应的图片
		
		index=random.nextInt(game.colorImageList.size()-1);
		
		
		for(int i=0; i<game.colorImageList.size();i++)
		{
		
			game.colorImageList.get(i).setColor(1f,1f, 1f, 1f);
			
		}
	
		createSubject(index);
		
	}

	// 创建颜色形状
	public void createSubject(int index) {
		// Removes all actors. The lines and top band are recreated below, and the click listeners
		// read those fields at tap time, so they always recolour the set now on the stage.
		game.stage.clear();

		game.stage.addActor(game.bg);
		
		// Recreated on each call and added right after the background, so it draws beneath the
		// labels, buttons and grid.
		topBand = new ActorLine3(0,525,1007,525,0,110);
		
		
		game.stage.addActor(topBand);
		
		game.stage.addActor(label);
		
		

		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		game.stage.addActor(game.musicImage);
		game.stage.addActor(game.homeImage);

		game.stage.addActor(game.jiantou3);

		game.stage.addActor(label2);


		this.index=index;
		successCount = 0;
		
		game.colorImageList.get(index).setScale(1.0f);
		
		game.colorImageList.get(index).clear();
		
		imagew = game.colorImageList.get(index).getWidth();
		imageh = game.colorImageList.get(index).getHeight();
		
		
		// 外框、中间横线与竖线组成的网格
		bottomLine = new ActorLine2(5,100,900,100);
		leftLine = new ActorLine2(5,100,5,470);
		rightLine = new ActorLine2(900,100,900,470);
		topLine = new ActorLine2(5,470,900,470);
		// The frame spans x 5–900 and y 100–470; the line at y=285 splits it into two rows of 185
		// units.
		middleLine = new ActorLine2(5,285,900,285);
		
		// Verticals every 180 units from x=180 split the frame into five columns: 5–180, 180–360,
		// 360–540, 540–720 and 720–900.
		divider1 = new ActorLine2(180,100,180,470);
		divider2 = new ActorLine2(360,100,360,470);
		divider3 = new ActorLine2(540,100,540,470);
		divider4 = new ActorLine2(720,100,720,470);
		
		game.stage.addActor(bottomLine);
		game.stage.addActor(leftLine);
		game.stage.addActor(rightLine);
		game.stage.addActor(topLine);
		game.stage.addActor(middleLine);
		
		game.stage.addActor(divider1);
		game.stage.addActor(divider2);
		game.stage.addActor(divider3);
		game.stage.addActor(divider4);
		

		for (int i = 0; i < game.colorImageList.size(); i++) {
			
			game.colorImageList.get(i).setScale(0.42f);
			game.colorImageList.get(i).clear();
			game.colorImageList.get(i).setColor(1f,1f, 1f, 1f);
			game.stage.addActor(game.colorImageList.get(i));
			// Five per row: x = col·180 + 20 and y = row·200 + 130, so i = 6 (column 1, row 1)
			// lands at (200, 330), and the first row sits in the lower band.
			game.colorImageList.get(i).setPosition(i % 5 * (200-20)+20, (i/5) * 200+130);

			// Listeners are added each time createSubject() runs; the clear() call just above
			// removes the ones from the previous call.
			game.colorImageList.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// 结束当前所有动作
										
					event.getTarget().clearActions();
					
					SequenceAction sa = Actions.sequence(
							Actions.scaleTo(0.48f, 0.48f, 0.5f),
							Actions.scaleTo(0.42f, 0.42f, 0.5f)
							);
					event.getTarget().addAction(sa);
					
					

					for(int i=0; i<game.colorImageList.size();i++)
					{
						// The tapped actor is matched by its name, which must equal its list index
						// as a string; that index selects the sound, the text and the colour.
						if(event.getTarget().getName().equals(""+i))
						{
							game.colorSoundZhList.get(i).play();
							
							label.setText(game.colorStringList.get(i));
							
							// ActorLine2.clist is indexed by the same position as colorImageList,
							// so it needs at least as many entries.
							bottomLine.setCc(ActorLine2.clist[i]);
							
							leftLine.setCc(ActorLine2.clist[i]);
							rightLine.setCc(ActorLine2.clist[i]);
							topLine.setCc(ActorLine2.clist[i]);
							middleLine.setCc(ActorLine2.clist[i]);
							
							divider1.setCc(ActorLine2.clist[i]);
							divider2.setCc(ActorLine2.clist[i]);
							divider3.setCc(ActorLine2.clist[i]);
							divider4.setCc(ActorLine2.clist[i]);
							
							topBand.setCc(ActorLine2.clist[i]);
							
							break;
						}
						
					}
					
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

	}

}
