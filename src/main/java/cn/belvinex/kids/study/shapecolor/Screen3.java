/*
 * Runs one color-matching round after another on a stage owned by the game object. show() rebuilds
 * the batch, a stretched 1024x576 stage and the labels, then picks a random target index and calls
 * createSubject. createSubject repaints the stage with a 5x2 grid, a swatch of the target color
 * and ten shuffled images, three of them from the target index. Each image's click handler pulses
 * the image and counts a hit when its name equals the target index; the third hit starts a new
 * round through createSubject.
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
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen3 implements Screen {

	/**
	 * Lines forming the grid frame; they are rebuilt each round because stage.clear drops the
	 * previous ones.
	 */
	ActorLine2 bottomLine, leftLine, rightLine, topLine, middleLine,
			divider1, divider2, divider3, divider4;

	int level = 1;
	int isShake = 0;
	public SpriteBatch batch;

	float scaleX, scaleY;
	float offsetX = 0, offsetY = 0;
	int count;
	float imageh;
	float imagew;
	Label lName,label,label2;
	Music music2;
	BaseShapeColorGameStage game;

	public Screen3(BaseShapeColorGameStage g) {
		super();
		this.game = g;
	}

	@Override
	public void render(float delta) {
		// Setting the processor every frame keeps touches routed to the stage that show() last
		// created.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


		batch.begin();
		// act advances the scale pulses queued by the click handlers; without it they would never
		// run.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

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
		// Disposing before replacing releases the native resources of the batch and stage left
		// from an earlier show().
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();



		// Stretch scaling maps the 1024x576 virtual area onto the whole window, so every position
		// in this class is in those units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch,
				1024f, 576f,
				new OrthographicCamera());

		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		// Pixels per stage unit, e.g. a 2048x1152 window gives 2 on both axes; used to place
		// pooled objects in screen pixels.
		scaleX = Gdx.graphics.getWidth() / 1024f;
		scaleY = Gdx.graphics.getHeight() / 576f;

        label=new Label("", game.labelStyle);
        label2=new Label("找出这种颜色的图案", game.labelStyle);
        label.setPosition(0,300);
        label2.setPosition(160,500);

        index=0;
        index = random.nextInt(game.colorImageList.size());
		createSubject(index);
	}

	/**
	 * index is the target; indexa, indexb and indexc are its neighbours, whose images act as
	 * distractors.
	 */
	int index = 0,indexa=0,indexb=0,indexc= 0;
	int successCount=0;
	Random random=new Random();
	int disk=100;
	ArrayList<Image> subjectList=new ArrayList<Image>();
	/**
	 * The given index must be valid in all three image lists, and the lists need at least ten
	 * entries because the wrap rule below reads indices 0 to 9.
	 */
	public void createSubject(int index){
		game.stage.clear();
		subjectList.clear();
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

		this.index=index;
		successCount=0;
		for(int i=0;i<game.colorImageList.size();i++) {
			game.colorImageList.get(i).setColor(1, 1, 1, 1);
			game.shapeImageList2.get(i).setColor(1, 1, 1, 1);
			game.shapeImageList.get(i).setColor(1, 1, 1, 1);

			// Images are reused across rounds, so clear() strips old actions and click listeners;
			// without it each round would add another listener and one tap would count several
			// times.
			game.colorImageList.get(i).clear();
			game.shapeImageList2.get(i).clear();
			game.shapeImageList.get(i).clear();
			// 0.42 is the resting scale that the click pulse returns to.
			game.colorImageList.get(i).setScale(0.42f);
			game.shapeImageList2.get(i).setScale(0.42f);
			game.shapeImageList.get(i).setScale(0.42f);

			game.shapeImageList2.get(i).setRotation(0f);
		}

		imagew= game.colorImageList.get(index).getWidth();
		imageh = game.shapeImageList.get(index).getHeight();
//图片下方
		bottomLine = new ActorLine2(5, 100, 900, 100);
		leftLine = new ActorLine2(5, 100, 5, 470);
		rightLine = new ActorLine2(900, 100, 900, 470);
		topLine = new ActorLine2(5, 470, 900, 470);
		middleLine = new ActorLine2(5, 285, 900, 285);

		// Dividers every 180 units split the frame from x 5 to 900 into five columns, matching the
		// 180-unit column step of the image grid.
		divider1 = new ActorLine2(180,100,180, 470);
		divider2 = new ActorLine2(360,100,360, 470);
		divider3 = new ActorLine2(540,100,540, 470);
		divider4 = new ActorLine2(720,100,720, 470);

		game.stage.addActor(bottomLine);
		game.stage.addActor(leftLine);
		game.stage.addActor(rightLine);
		game.stage.addActor(topLine);
		game.stage.addActor(middleLine);

		game.stage.addActor(divider1);
		game.stage.addActor(divider2);
		game.stage.addActor(divider3);
		game.stage.addActor(divider4);

		// An 80-unit-thick bar from x 680 to 760 paints an 80x80 swatch in the target color, taken
		// from the ten-color palette by the same index.
		ActorLine3 stage_top = new ActorLine3(680, 520, 760, 520,this.index);//标志

		game.stage.addActor(stage_top);
		subjectList.add(game.colorImageList.get(this.index));
		subjectList.add(game.shapeImageList.get(this.index));
		subjectList.add(game.shapeImageList2.get(this.index));
		// Wraps within 0..9: target 9 gives neighbours 0, 8 and 1; target 8 gives 9, 7 and 0;
		// target 0 gives 1, 9 and 2.
		indexa=this.index+1;
		indexb=this.index-1;
		indexc=this.index+2;
		if(indexa>9){
			indexa=0;
			indexc=1;
		}
		if(indexc>9){
			indexc=0;
		}
		if(indexb<0){
			indexb=9;
		}
		subjectList.add(game.colorImageList.get(indexa));
		subjectList.add(game.shapeImageList.get(indexa));
		subjectList.add(game.shapeImageList2.get(indexa));

		subjectList.add(game.colorImageList.get(indexb));
		subjectList.add(game.shapeImageList.get(indexb));
		subjectList.add(game.shapeImageList2.get(indexb));

		subjectList.add(game.colorImageList.get(indexc));

		// Shuffling after adding places the ten images (three from the target, three from each of
		// two neighbours, one extra) in random cells.
		Collections.shuffle(subjectList);//随机
		for(int i=0;i<subjectList.size();i++) {
			game.stage.addActor(subjectList.get(i));
			// Cell i goes to column i%5 and row i/5, e.g. i=7 lands at (380, 330).
			subjectList.get(i).setPosition(i%5*180+20, i/5*200+130);
			subjectList.get(i).addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Clearing first restarts the pulse cleanly if the image is tapped again
					// mid-animation.
					event.getTarget().clearActions();
					SequenceAction sequenceAction = Actions.sequence(
							Actions.scaleTo(0.48f, 0.48f, 0.5f),
							Actions.scaleTo(0.42f, 0.42f, 0.5f));
					event.getTarget().addAction(sequenceAction);
					for(int i = 0; i< game.colorImageList.size(); i++){
						// Matches only when the tapped actor's name is the target index written as
						// a decimal string; the check does not use i, so a match breaks on the
						// first pass.
						if (event.getTarget().getName().equals(""+Screen3.this.index)) {
							successCount++;
							game.wrList.get(2).play();
							game.game.plist.add(game.game.pool2.obtain());
							// Offsets 50 units into the image, then converts to screen pixels with
							// scaleX and scaleY for the pooled object just added to the game's
							// list.
							game.game.plist.get(game.game.plist.size()-1).setPosition(scaleX*(event.getTarget().getX()+50), scaleY*(event.getTarget().getY()+50));
							// toBack puts the image at the bottom of the stage, below the
							// background added first, so it is drawn under it.
							event.getTarget().toBack();
							// Three hits end the round, matching the three images taken from the
							// target index; the next target is drawn at random and may repeat.
							if(successCount>=3){
								createSubject(new Random().nextInt(game.colorImageList.size()));
							}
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
