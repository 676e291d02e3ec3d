/*
 * Builds and runs one round of an eight-piece picture puzzle for the level in game.guan. show()
 * rebuilds the batch and stage, then createSubject() fills the stage with shared actors from game,
 * a dim outline, the hidden full picture and eight pieces cut from it. Some pieces start in their
 * slots, chosen by game.hard, and the rest can be dragged. When the count of snapped pieces
 * reaches 2, 4 or 6 for hard levels 0, 1 and anything else, the full picture is shown with sounds
 * and bursts of pooled stars. render() drives the stage every frame.
 */
package cn.belvinex.kids.study.puzzle.fruit;

import cn.belvinex.kids.study.MyUtil;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen0 implements Screen {
 
	int k = 1;
 
	/**
	 * Owner of the shared actors, sounds, lists, pools and the level and difficulty values read
	 * throughout; it must be set before show() runs.
	 */
	PuzzleFruitStage game;
	public Screen0(PuzzleFruitStage g) {
		game = g;
	}
	
	
	public SpriteBatch batch;
 
	Stage stage;
 
	int isShake = 0;
	
	Image aptimage;
	Image pImage;
	Label label;
	Label label2;
	Label lName;
	
	float offsetX = 0;
	float offsetY = 0;
	int successCount = 0;
	/**
	 * Piece position at touchDown, restored when a drop misses its slot.
	 */
	float touchBeforx = 0;
	float touchBefory = 0;
	
	boolean isVertica = false;
	
	/**
	 * Holds the eight pieces; a piece's index, also stored as its actor name, fixes its slot
	 * (index % cols across, index / cols up).
	 */
	ArrayList<Image> ptlist;
	
	Music music2;
	int count;
 
	@Override
	public void show() {
		System.out.println("show");
		// show() may run again for each new round, so the counter restarts and the old batch and
		// stage are disposed before new ones are made.
		successCount = 0;
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
 
		if (stage != null) stage.dispose();
		// Stage works in a fixed 1024 x 576 space stretched to the window, so every coordinate
		// below is in these units.
		stage = new Stage(
				new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera()));
		
		label = new Label("\u6c34\u679c\u62fc\u56fe", game.labelStyle);	
		label2 = new Label("\u6c34\u679c\u62fc\u56fe", game.labelStyle);	
		lName=new Label(" ",game.labelStyle2);
		lName.setPosition(0, 370);
		label.setPosition(650, 520);
		label2.setPosition(770, 520);
		createSubject();
	
	}
 
	public void createSubject() {

		// Removes every actor so createSubject() can rebuild the scene from scratch.
		stage.clear();

		stage.addActor(game.bg);

		ActorLine3 actorline=new ActorLine3(750, 0, 750, 576, 0, 10);
		stage.addActor(actorline);
		
		stage.addActor(game.puzzlefruitback);
		game.puzzlefruitback.setPosition(0, 476);
		game.puzzlefruitback.setScale(1);
		// The back image is shared and re-added on each rebuild; clear() drops its old actions and
		// listeners so touches do not stack another home jump.
		game.puzzlefruitback.clear();
		
		stage.addActor(lName);
		
		
		game.puzzlefruitback.setOrigin(game.puzzlefruitback.getWidth()/2, game.puzzlefruitback.getHeight()/2);
		game.puzzlefruitback.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				game.puzzlefruitback.setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {
				game.puzzlefruitback.setScale(1);
				// Releasing the back image switches to the home screen.
				game.game.setScreen(game.homeScreen);
				super.touchUp(event, x, y, pointer, button);
			}
		});
		
		stage.addActor(label2);
		
		// Levels 2, 5 and 15 use a tall picture cut into 2 columns by 4 rows; all others use 4
		// columns by 2 rows.
		if(game.guan == 2||game.guan == 5||game.guan == 15){
			isVertica = true;
		}else{
			isVertica = false;
		}
		
		stage.addActor(game.fruitImageList.get(game.guan));
		// Same reason as the back image: clear() keeps one sound listener per rebuild on the
		// shared fruit image.
		game.fruitImageList.get(game.guan).clear();
		game.fruitImageList.get(game.guan).addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.fruitsoundList.get(game.guan).play();			
			}		
		});	
		game.fruitImageList.get(game.guan).setRotation(0);
		// Right-aligns the fruit image at x 740 and top-aligns it at stage height 576.
		game.fruitImageList.get(game.guan).setPosition(740-game.fruitImageList.get(game.guan).getWidth(), 576-game.fruitImageList.get(game.guan).getHeight());
		
		// Textures are looked up by level number and must already be loaded in game.game.am.
		Texture outlineTexture=game.game.am.get("data/fruit2/ap"+game.guan+".png",Texture.class);
		aptimage=new Image(outlineTexture);
		aptimage.setPosition(120,120);
		// Dark, mostly transparent tint turns the outline into a placement guide.
		aptimage.setColor(0.2f, 0.2f, 0.2f, 0.2f);
		stage.addActor(aptimage);
		
		Texture pictureTexture=game.game.am.get("data/fruit2/p"+game.guan+".jpg",Texture.class);
		pImage=new Image(pictureTexture);
		pImage.setPosition(aptimage.getX(), aptimage.getY());
		pImage.clear();
		pImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.fruitsoundList.get(game.guan).play();			
				
			}		
		});	
		stage.addActor(pImage);
		// toBack() places the full picture behind the background, hiding it until a completed
		// puzzle brings it to the front.
		pImage.toBack();
		
		
		if(!isVertica){
		// split() returns rows from the top of the picture, but stage y grows upward. Bottom row
		// regions[1] therefore becomes indices 0 to 3 and regions[0] becomes 4 to 7, so index / cols
		// counts rows from the bottom.
		TextureRegion[][] regions=TextureRegion.split(pictureTexture, pictureTexture.getWidth()/4, pictureTexture.getHeight()/2);
		ptlist=new ArrayList<Image>();
		
		for (int i = 0; i < 4; i++) {
			ptlist.add(new Image(regions[1][i])) ;
			stage.addActor(ptlist.get(i));
			ptlist.get(i).setOrigin(ptlist.get(i).getWidth()/2, ptlist.get(i).getHeight()/2);
			ptlist.get(i).setScale(0.5f);
			// Levels 4, 9, 11 and 12 start the tray stacks at y 30 instead of 150.
			if(game.guan == 4||game.guan == 9||game.guan == 11||game.guan == 12){
				// Pieces are half scale in the tray; each stacks at half its height plus a 20 px
				// gap, in a column at x 900 for indices 0 to 3 and x 780 for 4 to 7.
				ptlist.get(i).setPosition(900, i*(ptlist.get(i).getHeight()/2+20)+30);
			}else{
			ptlist.get(i).setPosition(900, i*(ptlist.get(i).getHeight()/2+20)+150	);
			}
			ptlist.get(i).setName(""+i);
		}
		for (int i = 4; i < 8; i++) {
			ptlist.add(new Image(regions[0][i-4])) ;
			stage.addActor(ptlist.get(i));
			ptlist.get(i).setScale(0.5f);
			ptlist.get(i).setOrigin(ptlist.get(i).getWidth()/2, ptlist.get(i).getHeight()/2);
			if(game.guan == 4||game.guan == 9||game.guan == 11||game.guan == 12){
				ptlist.get(i).setPosition(780, (i-4)*(ptlist.get(i).getHeight()/2+20)+30);
			}else{
			ptlist.get(i).setPosition(780, (i-4)*(ptlist.get(i).getHeight()/2+20)+150	);
			}
			ptlist.get(i).setName(""+i);
		}
		}else{
			// In the vertical layout regions[3] is the bottom row, so indices 0 and 1 take it and the
			// rows climb two indices at a time.
			TextureRegion[][] regions=TextureRegion.split(pictureTexture, pictureTexture.getWidth()/2, pictureTexture.getHeight()/4);
			ptlist=new ArrayList<Image>();
			
			for (int i = 0; i < 2; i++) {
				ptlist.add(new Image(regions[3][i])) ;
				stage.addActor(ptlist.get(i));
				ptlist.get(i).setOrigin(ptlist.get(i).getWidth()/2, ptlist.get(i).getHeight()/2);
				ptlist.get(i).setScale(0.5f);
				ptlist.get(i).setPosition(900, i*(ptlist.get(i).getHeight()/2+20)+150	);
				ptlist.get(i).setName(""+i);
			}
			for (int i = 2; i < 4; i++) {
				ptlist.add(new Image(regions[2][i-2])) ;
				stage.addActor(ptlist.get(i));
				ptlist.get(i).setScale(0.5f);
				ptlist.get(i).setOrigin(ptlist.get(i).getWidth()/2, ptlist.get(i).getHeight()/2);
				ptlist.get(i).setPosition(900, i*(ptlist.get(i).getHeight()/2+20)+150	);
				ptlist.get(i).setName(""+i);
			}
			for (int i = 4; i < 6; i++) {
				ptlist.add(new Image(regions[1][i-4])) ;
				stage.addActor(ptlist.get(i));
				ptlist.get(i).setScale(0.5f);
				ptlist.get(i).setOrigin(ptlist.get(i).getWidth()/2, ptlist.get(i).getHeight()/2);
				ptlist.get(i).setPosition(780, (i-4)*(ptlist.get(i).getHeight()/2+20)+150	);
				ptlist.get(i).setName(""+i);
			}
			for (int i = 6; i < 8; i++) {
				ptlist.add(new Image(regions[0][i-6])) ;
				stage.addActor(ptlist.get(i));
				ptlist.get(i).setScale(0.5f);
				ptlist.get(i).setOrigin(ptlist.get(i).getWidth()/2, ptlist.get(i).getHeight()/2);
				ptlist.get(i).setPosition(780, (i-4)*(ptlist.get(i).getHeight()/2+20)+150	);
				ptlist.get(i).setName(""+i);
			}
		}
		// Pieces 0 and 7 always start at full scale in their slots and get no drag listener, since
		// the loop below covers indices 1 to 6 only.
		ptlist.get(0).setScale(1);
		ptlist.get(0).setPosition(aptimage.getX(), aptimage.getY());
		
		ptlist.get(7).setScale(1);
		// Horizontal example for piece 7: x = 120 + width/4 * (7 % 4) = 120 + 3 * width/4, y = 120
		// + height/2 * (7 / 4) = 120 + height/2.
		ptlist.get(7).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(7%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(7/(isVertica?2:4)));
		
		for (int i = 1; i < ptlist.size()-1; i++) {
			// clear() removes earlier actions and listeners before the drag listener is attached.
			ptlist.get(i).clear();
			ptlist.get(i).addListener(new ClickListener(){
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					
					touchBeforx = event.getTarget().getX();
					touchBefory = event.getTarget().getY();
					// Remembers where inside the piece it was grabbed, so dragging keeps that
					// point under the pointer instead of jumping the corner to it.
					offsetX=event.getStageX()-event.getTarget().getX();
					offsetY=event.getStageY()-event.getTarget().getY();
					event.getTarget().toFront();
					// A picked-up piece grows to full size so it can be matched against its slot.
					event.getTarget().setScale(1);
					return super.touchDown(event, x, y, pointer, button);
				}
				
				public void touchUp(InputEvent event, float x, float y,
						int pointer, int button) {
					super.touchUp(event, x, y, pointer, button);
					
					// Drop test uses the piece's corner, pointer minus grab offset. Horizontal
					// example for piece 5: the slot corner is at x 120 + width/4, y 120 +
					// height/2, and the drop must land within 40 px of it.
					int pieceIndex = Integer.valueOf(event.getTarget().getName());
					// snap the piece into its slot when dropped within 40 px of it
					if(event.getStageX()-offsetX < aptimage.getX()+40+aptimage.getWidth()/(isVertica?2:4)*(pieceIndex%(isVertica?2:4)) 					
							&& (event.getStageX()-offsetX) > aptimage.getX()+-40+aptimage.getWidth()/(isVertica?2:4)*(pieceIndex%(isVertica?2:4))
							&& event.getStageY()-offsetY > aptimage.getX()+-40+aptimage.getHeight()/(isVertica?4:2)*(pieceIndex/(isVertica?2:4))
							&& event.getStageY()-offsetY < aptimage.getX()+40+aptimage.getHeight()/(isVertica?4:2)*(pieceIndex/(isVertica?2:4))){				
						
							game.fruitwater.play();
							// A placed piece stays placed and counts once.
							event.getTarget().clearListeners();
						// Snaps the piece to its exact slot and counts it only after the move
						// action has run.
						event.getTarget().addAction(Actions.sequence(
								Actions.moveTo(
								aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(pieceIndex%(isVertica?2:4)), 
								aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(pieceIndex/(!isVertica?4:2))),
								
								Actions.run(new Runnable() {
									
									@Override
									public void run() {	
										
										successCount++;										
										// Required count equals the pieces left draggable: hard 0
										// pre-places 0, 1, 3, 4, 6 and 7, leaving 2; hard 1
										// pre-places 0, 1, 4 and 7, leaving 4; otherwise only 0
										// and 7 are placed, leaving 6.
										if(game.hard==0){
											if(successCount >=2){
												// Brings the hidden full picture over all pieces,
												// then plays the success sound and three star bursts
												// at pieces 5, 6 and 7.
												pImage.toFront();
												game.wrList.get(2).play();
												playStar(ptlist.get(5).getX(), ptlist.get(5).getY());
												playStar(ptlist.get(6).getX(), ptlist.get(6).getY());
												playStar(ptlist.get(7).getX(), ptlist.get(7).getY());
												lName.setText(game.fruitStringList.get(game.guan));
												// pImage already has scale 1, so this scaleTo acts
												// as a one-second pause before the fruit sound
												// plays.
												pImage.addAction(Actions.sequence(
														Actions.scaleTo(1, 1, 1),
														Actions.run(new Runnable() {
															
															@Override
															public void run() {
																game.fruitsoundList.get(game.guan).play();					
															}
														})));
											
											}											
										}
										else if(game.hard==1){
											if(successCount >=4){
												pImage.toFront();
												game.wrList.get(2).play();
												playStar(ptlist.get(5).getX(), ptlist.get(5).getY());
												playStar(ptlist.get(6).getX(), ptlist.get(6).getY());
												playStar(ptlist.get(7).getX(), ptlist.get(7).getY());
												lName.setText(game.fruitStringList.get(game.guan));
												pImage.addAction(Actions.sequence(
														Actions.scaleTo(1, 1, 1),
														Actions.run(new Runnable() {
															
															@Override
															public void run() {
																game.fruitsoundList.get(game.guan).play();					
															}
														})));
											
											}											
										}
										else{
											if(successCount >=6){
												pImage.toFront();
												game.wrList.get(2).play();
												playStar(ptlist.get(5).getX(), ptlist.get(5).getY());
												playStar(ptlist.get(6).getX(), ptlist.get(6).getY());
												playStar(ptlist.get(7).getX(), ptlist.get(7).getY());
												lName.setText(game.fruitStringList.get(game.guan));
												pImage.addAction(Actions.sequence(
														Actions.scaleTo(1, 1, 1),
														Actions.run(new Runnable() {
															
															@Override
															public void run() {
																game.fruitsoundList.get(game.guan).play();					
															}
														})));
											
											}											
										
										}
										
									}
								})));
						
					}else{
						// A missed drop plays the sound at index 0, shrinks the piece back to half
						// scale and returns it to its tray spot.
						game.wrList.get(0).play();			
						event.getTarget().setScale(0.5f);
						event.getTarget().setPosition(touchBeforx, touchBefory);
					
					}
				}
				
				@Override
				public void touchDragged(InputEvent event, float x, float y,
						int pointer) {
						// Casting the pointer position to int moves the piece in whole-unit steps
						// before the grab offset is subtracted.
						event.getTarget().setX((int)event.getStageX()-offsetX);
						event.getTarget().setY((int)event.getStageY()-offsetY);			
				}
				
			});
		}
		// Difficulty 0 places four more pieces in their slots and removes their listeners, leaving
		// pieces 2 and 5 to drag.
		if(game.hard==0){
			ptlist.get(1).clear();
			ptlist.get(3).clear();
			ptlist.get(4).clear();
			ptlist.get(6).clear();
			ptlist.get(1).setScale(1);
			ptlist.get(1).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(1%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(1/(isVertica?2:4)));
		
			ptlist.get(3).setScale(1);
			ptlist.get(3).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(3%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(3/(isVertica?2:4)));
		
			ptlist.get(4).setScale(1);
			ptlist.get(4).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(4%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(4/(isVertica?2:4)));
		
			ptlist.get(6).setScale(1);
			ptlist.get(6).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(6%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(6/(isVertica?2:4)));
		}else if(game.hard==1){
			// Difficulty 1 also places pieces 1 and 4, leaving pieces 2, 3, 5 and 6 to drag.
			ptlist.get(1).clear();
			ptlist.get(4).clear();
			ptlist.get(1).setScale(1);
			ptlist.get(1).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(1%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(1/(isVertica?2:4)));
		
			ptlist.get(4).setScale(1);
			ptlist.get(4).setPosition(aptimage.getX()+aptimage.getWidth()/(isVertica?2:4)*(4%(isVertica?2:4)), aptimage.getY()+aptimage.getHeight()/(isVertica?4:2)*(4/(!isVertica?4:2)));
		}
	}
	/**
	 * Launches 40 pooled star images from (x, y); each spins, moves and shrinks to zero together
	 * over one random duration, then removes itself and returns to game.poolxingxing.
	 */
	private void playStar(float x,float y){
		for(int i = 0; i < 40; i++){
			final Image star = game.poolxingxing.obtain();
			star.setScale(1);
			// Subtracting the origin centres the star on the given point.
			star.setPosition(x-star.getOriginX(),y-star.getOriginY());
	
			float d = MyUtil.RandomFloat(0.5f, 1f);		
			// Random offsets within the bounds -200 to 200; tx also serves as the rotation in
			// degrees.
			float tx = MyUtil.RandomInt(-200, 200);
			float ty = MyUtil.RandomInt(-200, 200);
			
			MoveByAction m = Actions.moveBy(tx, ty , d);
			ScaleToAction s = Actions.scaleTo(0, 0, d);
			RotateByAction r = Actions.rotateBy(tx, d);
			RunnableAction run = Actions.run(new Runnable() {
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(r,m,s),run));		
	
		stage.addActor(star);
		}
	}
 
	@Override
	public void render(float delta) {
		// The stage is made the input processor on every frame, so it keeps receiving touches once
		// this screen shows.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Actions advance before drawing, so snaps, the completion pause and star bursts progress
		// once per frame.
		stage.act(Gdx.graphics.getDeltaTime());
		stage.draw();
		batch.end();
		batch.getProjectionMatrix().setToOrtho2D(0, 0,
				Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		batch.end();
	}
 
	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the 1024 x 576 space after a window resize.
		stage.getViewport().update(width, height, true);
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
		if (batch != null) batch.dispose();
		if (stage != null) stage.dispose();
		// Nulling the fields lets the null checks in show() skip disposing them a second time.
		batch = null;
		stage = null;
	}
}
