/*
 * Runs a listen-and-pick quiz. Each round plays the spoken name of a randomly chosen shape, shows
 * its text, and lays it out beside its two list neighbours in three slots in random order. Tapping
 * the target plays one feedback sound and, after one second, starts a new round through
 * createSubject(); tapping a neighbour plays a different feedback sound. show() sets up the batch,
 * the 1024×576 stage, the sound button and the first target, and the sound button replays the
 * current target's name. The current target lives in the index field, which both the button
 * listener and the round-restart action read.
 */
package cn.belvinex.kids.study.shapecolor;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.Random;

public class Screen1 implements Screen {
	public SpriteBatch batch;
	Music music2;
	Label label;
	Label label2;
	Label lName;
	int k=1;
	int isShake=0;
	int count;
	float offsetX=0;
	float offsetY=0;
	/**
	 * Holds the current target's position in the shape lists; the sound-button listener reads it
	 * at click time.
	 */
	int index=0;
	int successCount=0;
	Random random=new Random();
	FruitSoundAn soundButton;
	BaseShapeColorGameStage game;
	
	public Screen1( BaseShapeColorGameStage game) {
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
		
		label2 = new Label("听声识形状", game.labelStyle);
		
		
		index=0;
		
		Texture2 tex = game.game.am.get("data/an/sound_logo_1.png",Texture2.class);
		// Splitting by the texture's full size yields a single region that covers the whole image.
		TextureRegion tr = TextureRegion.split(tex, tex.getWidth(),tex.getHeight())[0][0];
		TextureRegionDrawable trd = new TextureRegionDrawable(tr);
		
		Texture2 tex2 = game.game.am.get("data/an/sound_logo_2.png",Texture2.class);
		TextureRegion tr2 = TextureRegion.split(tex2, tex2.getWidth(),tex2.getHeight())[0][0];
		TextureRegionDrawable trd2 = new TextureRegionDrawable(tr2);
		
		Texture2 tex3 = game.game.am.get("data/an/sound_logo_3.png",Texture2.class);
		TextureRegion tr3 = TextureRegion.split(tex3, tex3.getWidth(),tex3.getHeight())[0][0];
		TextureRegionDrawable trd3 = new TextureRegionDrawable(tr3);
		
	    soundButton=new FruitSoundAn(tex,trd,trd2,trd3);
	
		soundButton.setPosition(240, 350);
		
		// All shapes get full opacity and 0.7 scale once here; createSubject() only moves them and
		// replaces their listeners.
		for(int i=0; i<game.shapeImageList.size();i++)
		{
			
			game.shapeImageList.get(i).setColor(1f,1f, 1f, 1f);

			game.shapeImageList.get(i).setScale(0.7f);
		}

		
		// 获取随机数，根据产生的随机数加载响应的图片
		
		index=random.nextInt(game.shapeImageList.size());
		
		
		// Added once in show(); it reads the index field when tapped, so it plays the current
		// round's target.
		soundButton.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				soundButton.click();
				
				game.shapeSoundZhList.get(index).play();
				
			}

			
		});
	
		
		createSubject(index);
			
		
	}

	
	// 创建14种形状
	public void createSubject(int index) {
		// Everything, including soundButton and both labels, is re-added on each round because the
		// stage is cleared here.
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

		
		game.stage.addActor(soundButton);
		
		// Triggers the button's click() at the start of each round, the same call a tap makes.
		soundButton.click();

		
		
		game.stage.addActor(label2);

		label.setPosition(450, 540);
		label2.setPosition(160, 500);
		
		
		label.setText(game.shapeStringList.get(index));

        game.stage.addActor(game.shapeImageList.get(index));
	
        // The target's name plays automatically when each round is built, not only when the button
        // is tapped.
        game.shapeSoundZhList.get(index).play();
        // clear() removes this actor's old actions and listeners, including a wrong-answer
        // listener from a round where it was a neighbour, before the target listener is added.
        game.shapeImageList.get(index).clear();

        
        game.shapeImageList.get(index).addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				game.wrList.get(2).play();
				
				Action nextRound =Actions.run(new Runnable() {
					
					@Override
					public void run() {
						
						// The field is set explicitly because the parameter named index shadows
						// it, and the sound button reads the field.
						Screen1.this.index=random.nextInt(game.shapeImageList.size());
						
						createSubject(Screen1.this.index);
						
					}
				});
				
				// Delays the next round by one second after a correct tap, so the feedback sound
				// starts before the layout changes.
				SequenceAction sa2 =  Actions.sequence(Actions.delay(1),nextRound);
				event.getTarget().addAction(sa2);
				
			}
        	
        });
		
        
        int leftindex=index-1;
        int rightindex=index+1;

        // The bounds 0 and 13 make the neighbours wrap around indices 0–13: index 0 gives left 13
        // and right 1, and index 13 gives left 12 and right 0.
        if(leftindex<0)
        {
        	leftindex=13;
        }
        
        if(rightindex>13)
        {
        	rightindex=0;
        }
        
        
        game.stage.addActor(game.shapeImageList.get(rightindex));
        game.stage.addActor(game.shapeImageList.get(leftindex));
        
        
		// Picks which of three slots (x=50, 330, 610) holds the target: 0 left, 1 middle, 2 right.
		int targetSlot = random.nextInt(3);

		
		// With index 5 and targetSlot 2, shape 6 sits at x=50, shape 4 at x=330 and shape 5 at
		// x=610, all at y=120.
		if(targetSlot==0)
		{
			game.shapeImageList.get(index).setPosition(50, 120);
			game.shapeImageList.get(leftindex).setPosition(330, 120);
			game.shapeImageList.get(rightindex).setPosition(610, 120);
		}
		else if(targetSlot==1)
		{
			game.shapeImageList.get(leftindex).setPosition(50, 120);
			game.shapeImageList.get(index).setPosition(330, 120);
			game.shapeImageList.get(rightindex).setPosition(610, 120);
		
		}
		else if(targetSlot==2)
		{
			game.shapeImageList.get(rightindex).setPosition(50, 120);
			game.shapeImageList.get(leftindex).setPosition(330, 120);
			game.shapeImageList.get(index).setPosition(610, 120);
		}
		else
		{
			game.shapeImageList.get(index).setPosition(50, 120);
			game.shapeImageList.get(leftindex).setPosition(330, 120);
			game.shapeImageList.get(rightindex).setPosition(610, 120);
		}
		
        
        // Cleared after positioning, so only the wrong-answer listener below remains on each
        // neighbour, even if it was the target last round.
        game.shapeImageList.get(leftindex).clear();
        game.shapeImageList.get(rightindex).clear();
        
        
        game.shapeImageList.get(leftindex).addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
		
				game.wrList.get(0).play();
				
			}
        	
        });
        
        game.shapeImageList.get(rightindex).addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.wrList.get(0).play();
				
			}
        	
        });
        
        
	}

	/**
	 * Returns n distinct ints from min to max inclusive. It draws with Math.random() and rejects
	 * repeats by scanning the values kept so far. It returns null when n exceeds the range size or
	 * max < min, which also guarantees the loop can finish. With min 0, max 13 and n 3, it gives
	 * three different values from 0 to 13.
	 */
	public static int[] randomCommon(int min, int max, int n){  
        if (n > (max - min + 1) || max < min) {  
            return null;  
        }  
        int[] result = new int[n];  
        int count = 0;  
        while(count < n) {  
            int num = (int) (Math.random() * (max - min + 1)) + min;  
            boolean flag = true;  
            for (int j = 0; j < count; j++) {  
                if(num == result[j]){  
                    flag = false;  
                    break;  
                }  
            }  
            if(flag){  
                result[count] = num;  
                count++;  
            }  
        }  
        return result;  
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
