/*
 * Runs one round of a 4x4 picture puzzle on a libGDX stage. show builds a fresh batch and a
 * 1024x576 stage, then createSubject lays out the level chosen by game.guan. It cuts that level's
 * texture into sixteen tiles, slides twelve of them straight to their grid cells, and sends four
 * random ones to a tray on the right for the player to drag. A drop within 40 units of a tile's
 * cell snaps it in. The fourth snap reveals the whole picture and fires star bursts, and one
 * second later game.guan advances and createSubject runs again.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.actions.RotateByAction;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class Screen1 implements Screen {
	private HashMap<String,Image> allBoxs;
	int k=1;
	int isShake=0;
	public SpriteBatch batch;
	Stage stage;
	/**
	 * Distance from the touch point to the dragged tile's lower-left corner, set on touchDown and
	 * used on drag and drop; one pair serves every tile listener.
	 */
	float offsetX = 0,offsetY=0;
	Label lName,label,label2;
	 Music music2;
	 /**
	  * Counts tiles snapped into place in the current level; reset to 0 by show and createSubject,
	  * and four snaps end the level.
	  */
	 int successCount=0;
	 /**
	  * Whether the faint hint tiles are shown; it is not reset between levels, so createSubject
	  * reuses the last choice made with the help button.
	  */
	 boolean ishelp=true;
	PuzzleSimple3GameStage game;
	int count;
	/**
	 * trlist holds the sixteen draggable tiles and trlist2 the sixteen hint tiles, both indexed so
	 * entry i belongs at column i%4, row i/4 counted up from the bottom.
	 */
	ArrayList<Image> trlist=new ArrayList<Image>();
	ArrayList<Image> trlist2=new ArrayList<Image>();
	/**
	 * Holds the hint tiles at the board origin; it is added to the stage before the tiles, so
	 * tiles draw above it.
	 */
	Group tr2group=new Group();
	/**
	 * list1 is a shuffle of 0..15 whose first four entries are copied to list2, the tiles the
	 * player must place; list3 is a shuffle of the four tray slots.
	 */
	ArrayList<Integer> list1=new ArrayList<Integer>();
	ArrayList<Integer> list2=new ArrayList<Integer>();
	ArrayList<Integer> list3=new ArrayList<Integer>();
	Random  random= new Random();
	public Screen1(PuzzleSimple3GameStage game){
		this.game = game;		
	}
	@Override
	public void render(float dt) {
		// Set every frame so input always goes to the current stage, which show replaces each time
		// it runs.
		Gdx.input.setInputProcessor(stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		batch.begin();
			// Advances all tile, star and delay actions, including the delayed level change,
			// before drawing.
			stage.act(Gdx.graphics.getDeltaTime());
			stage.draw();
		batch.end();
		
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();
	
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recenters the camera so the 1024x576 world stays aligned inside the
		// stretched window.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		successCount = 0;
		// The previous batch and stage are disposed first because show can run again each time
		// this screen is set.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();

		// Stretch scaling keeps every coordinate below in a fixed 1024x576 world whatever the
		// window size.
		ScalingViewport v=new ScalingViewport(Scaling.stretch,1024,576,new OrthographicCamera());
		if (stage != null) stage.dispose();
		stage = new Stage(v);
		label=new Label("", game.labelStyle);
		label2=new Label("简单拼图", game.labelStyle);
		label.setPosition(430, 80);
		label2.setPosition(450, 540);
		
	
		createSubject();
	}
	/**
	 * Rebuilds the whole stage for the level in game.guan; it is called from show and again from
	 * the delayed runnable at the end of each level, so it clears the stage and the shared lists
	 * first.
	 */
	public void createSubject(){
		successCount=0;
		// Removes every actor, including stars and tiles from the last level, so everything is
		// re-added below.
		stage.clear();
		game.isthree=0;
		stage.addActor(game.bg);
		
		// Four ActorLine3 actors with endpoints at 98 and 512, the corners of a square framing the
		// board that starts at 100.
		ActorLine3 l1=new ActorLine3(98,98,512,98,0,3);
		ActorLine3 l2=new ActorLine3(98,98,98,512,0,3);
		ActorLine3 l3=new ActorLine3(512,512,512,98,0,3);
		ActorLine3 l4=new ActorLine3(512,512,98,512,0,3);
		stage.addActor(l1);
		stage.addActor(l2);
		stage.addActor(l3);
		stage.addActor(l4);
		
	
		// clear drops actions and listeners left on this level's picture from an earlier round.
		game.pplist.get(game.guan).clear();
		stage.addActor(game.pplist.get(game.guan));
		game.pplist.get(game.guan).setPosition(104,104);
		// toBack puts the full picture at index 0, below even the background, until the round is
		// won and it is brought to the front.
		game.pplist.get(game.guan).toBack();
		
		stage.addActor(game.help);
		stage.addActor(game.back);
		stage.addActor(game.right);
		stage.addActor(game.right2);
		stage.addActor(game.three);
		stage.addActor(game.four);
		
		
		game.back.setPosition(0, 527);
		game.help.setPosition(98, 527);
		game.right.setPosition(195, 527);
		game.three.setPosition(259, 527);
		
		game.right2.setPosition(419, 527);
		game.four.setPosition(371, 527);
		
		
		game.three.clear();
		// The first click sets isthree to 1 and switches to game.s0; while isthree is 1 a click
		// only moves right2. isthree is reset to 0 at the start of every createSubject.
		game.three.addListener(new ClickListener(){
			public void clicked(InputEvent e,float x,float y){
				System.out.println("isthree="+game.isthree);
					if(game.isthree==1){
						game.right2.setPosition(307, 527);
					}else{
						game.isthree=1;
						game.right2.setPosition(307, 527);
						game.game.setScreen(game.s0);
					}	
				
			}
		});
		// Removes listeners and actions left from an earlier round; four gets no new listener
		// here.
		game.four.clear();
		
		// right is placed behind or in front according to the persisted hint setting, the same way
		// the help button toggles it.
		if(ishelp==false){
			game.right.toBack();
		}else{
			game.right.toFront();
		}
		
		
		stage.addActor(this.tr2group);
		stage.addActor(label2);
		
		
		trlist.clear();
		TextureRegion[][] regions;
		// Levels 0 to 10 use the p images and later levels use b images numbered from 0, so
		// game.guan 13 loads b2.jpg; each tile is a quarter of the picture actor's width and
		// height.
		if(game.guan<11){
			regions=TextureRegion.split(game.game.am.get("data/puzzle/p"+game.guan+".jpg", Texture2.class), 
					(int)(game.pplist.get(game.guan).getWidth()/4),(int)(game.pplist.get(game.guan).getHeight()/4));
		}else{
			regions=TextureRegion.split(game.game.am.get("data/puzzle/b"+(game.guan-11)+".jpg", Texture2.class), 
					(int)(game.pplist.get(game.guan).getWidth()/4),(int)(game.pplist.get(game.guan).getHeight()/4));
		}
		
		// Split rows run from the texture's top while stage y grows upward, so the bottom row
		// regions[3] becomes names 0 to 3; a tile's name fixes its target cell, e.g. name 5 is
		// regions[2][1], column 1, row 1.
		Image image=new Image(regions[3][0]);
		image.setName(0+"");
		trlist.add(image);
		  image=new Image(regions[3][1]);
		  image.setName(1+"");
		trlist.add(image);
		  image=new Image(regions[3][2]);
		  image.setName(2+"");
		trlist.add(image);
		  image=new Image(regions[3][3]);
		  image.setName(3+"");
		trlist.add(image);
		  image=new Image(regions[2][0]);
		  image.setName(4+"");
		trlist.add(image);
		   image=new Image(regions[2][1]);
		   image.setName(5+"");
		trlist.add(image);
		   image=new Image(regions[2][2]);
		   image.setName(6+"");
		trlist.add(image);
		    image=new Image(regions[2][3]);
		    image.setName(7+"");
		trlist.add(image);
		    image=new Image(regions[1][0]);
		    image.setName(8+"");
		trlist.add(image);
		    image=new Image(regions[1][1]);
		    image.setName(9+"");
		trlist.add(image);
		    image=new Image(regions[1][2]);
		    image.setName(10+"");
		trlist.add(image);
		    image=new Image(regions[1][3]);
		    image.setName(11+"");
		trlist.add(image);
		    image=new Image(regions[0][0]);
		    image.setName(12+"");
		trlist.add(image);
		    image=new Image(regions[0][1]);
		    image.setName(13+"");
		trlist.add(image);
		    image=new Image(regions[0][2]);
		    image.setName(14+"");
		trlist.add(image);
		    image=new Image(regions[0][3]);
		    image.setName(15+"");
		trlist.add(image);
				
		  
		   
		   // Only the list fields filled by these calls are used; the returned lists are ignored.
		   getRankNumberFromArray();//随机顺序
		   getAskSiteFromArray();//随机位置
		   
		   for(int i=0;i<trlist.size();i++){
			   
			   stage.addActor(trlist.get(i));
			   
			   trlist.get(i).clear();
			   // Every tile starts at (900, 576); the first moveTo holds it there for (i+1)*0.3
			   // seconds, so tiles leave one after another.
			   trlist.get(i).setPosition(900, 576);
				   // Tiles listed in list2 become the player's pieces; the j-th one slides to tray
				   // slot list3.get(j), laid out two per row 180 apart, so slot 3 lands at (830,
				   // 300).
				   if(list2.contains(new Integer(i))==true){
					   if(list2.get(0).equals(new Integer(i))){
						   trlist.get(i).addAction(Actions.sequence(Actions.moveTo(900,576,(i+1)*0.3f),
								   Actions.moveTo(
								   650+(((list3.get(0)%2)*180)), 120+(((list3.get(0)/2)*180)),0.3f
									)));
						   
					   }else if(list2.get(1).equals(new Integer(i))){
						   trlist.get(i).addAction(Actions.sequence(Actions.moveTo(900,576,(i+1)*0.3f),
									Actions.moveTo(
										650+(((list3.get(1)%2)*180)), 120+(((list3.get(1)/2)*180)),0.3f
											)));
					   
					   }else if(list2.get(2).equals(new Integer(i))){
						   trlist.get(i).addAction(Actions.sequence(Actions.moveTo(900,576,(i+1)*0.3f),
								   Actions.moveTo(
										650+(((list3.get(2)%2)*180)), 120+(((list3.get(2)/2)*180)),0.3f
											)));
					   
					   }else if(list2.get(3).equals(new Integer(i))){
						   trlist.get(i).addAction(Actions.sequence(Actions.moveTo(900,576,(i+1)*0.3f),
									   Actions.moveTo(
										650+(((list3.get(3)%2)*180)), 120+(((list3.get(3)/2)*180)),0.3f
											)));
					   
					   }
					   // Only the four chosen tiles get a drag listener; the other twelve are
					   // never interactive.
					   trlist.get(i).addListener(new ClickListener() {
						   
							public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
								// Storing the offset stops the tile from jumping to put its corner
								// under the finger while dragging.
								offsetX = event.getStageX()-event.getTarget().getX();
								offsetY = event.getStageY()-event.getTarget().getY();
								// Draws the held tile above the other tiles and the hint group.
								event.getTarget().toFront();
								return super.touchDown(event, x, y, pointer, button);
							}
							public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
								super.touchUp(event, x, y, pointer, button);
								

								System.out.println("event.getTarget().getName()="+event.getTarget().getName());
								
								Integer iname=(Integer.valueOf(event.getTarget().getName()));
								System.out.println("iname="+iname);
								// Target cell from the tile's name, with a 3-unit gap between
								// cells: for name 6 with a 400x400 picture, desx = 100 + 2*103 =
								// 306 and desy = 100 + 1*103 = 203.
								float desx=100+ (iname%4)*(game.pplist.get(game.guan).getWidth()/4+3);
								float desy=100+(iname/4)*(game.pplist.get(game.guan).getHeight()/4+3);
								// The drop counts only if the tile's lower-left corner is strictly
								// within 40 units of the target on both axes; otherwise the wrong
								// sound plays and the tile stays where it was dropped.
								if(event.getStageX()-offsetX>(desx-40)&& event.getStageX()-offsetX<(desx+40)&&event.getStageY()-offsetY>(desy-40)&&event.getStageY()-offsetY<(desy+40)){
									game.fruitwater.play();
									// moveTo without a duration snaps the tile at once; the
									// counter runs after it in the sequence.
									MoveToAction action=Actions.moveTo(desx,desy);
									SequenceAction sq0=new SequenceAction(action,Actions.run(new Runnable() {
								
										@Override
										public void run() {
											successCount++;
											// The fourth snap completes the round, since only four
											// tiles are draggable and each is counted once.
											if(successCount>=4){
												game.wrList.get(1).play();
												game.pplist.get(game.guan).toFront();
												// Nine bursts at the inner grid corners, 1 to 3 cell
												// steps from the board origin at 100 on each axis.
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*1+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*1+100);
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*2+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*1+100);
												
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*3+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*1+100);
												
												
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*1+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*2+100);
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*2+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*2+100);
												
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*3+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*2+100);
												
												
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*1+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*3+100);
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*2+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*3+100);
												
												playStar(((game.pplist.get(game.guan).getWidth()/4+3))*3+100, 
														((game.pplist.get(game.guan).getHeight()/4+3))*3+100);
												
												
												// Hints are removed and the tiles sent behind so the
												// full picture, brought forward above, covers the
												// board.
												tr2group.clear();
												for(int i=0;i<trlist.size();i++){
													trlist.get(i).toBack();
												}
												// After one second guan increments, wrapping from 18
												// to 0, and the board is rebuilt; the delay rides on
												// the picture actor so stage.act advances it.
												DelayAction delay=Actions.delay(1f, Actions.run(new Runnable() {
													
													@Override
													public void run() {
														game.guan++;
														if(game.guan>=18){
															game.guan=0;
														}
														
														
														createSubject();
													}
												}));
												
												// game.guan is still the finished level here,
												// because the increment happens only when the delay
												// ends.
												game.pplist.get(game.guan).addAction(delay);
	
											}
											
										}
									}));
									event.getTarget().addAction(sq0);
									// Removing the listeners stops a placed tile from being
									// dragged again or counted twice.
									event.getTarget().clearListeners();
								}else{
									game.wrList.get(0).play();
								}

							}
							public void touchDragged(InputEvent event, float x, float y, int pointer) {
								// The stage point is cast to int before the offset is subtracted.
								event.getTarget().setX((int)event.getStageX()-offsetX);
								event.getTarget().setY((int)event.getStageY()-offsetY);
							}
						});
				   }else{
					   
					   trlist.get(i).addAction(Actions.sequence(Actions.moveTo(900,576,(i+1)*0.3f),
							   Actions.moveTo(100+(i%4)*(game.pplist.get(game.guan).getWidth()/4+3), 100+(i/4)*(game.pplist.get(game.guan).getHeight()/4+3),0.3f)
									));
				   }
			   
		   }
		   
		   // A second split gives hint tiles separate from the draggable ones, in the same
		   // bottom-row-first order.
		   TextureRegion[][] hintRegions;
		   if(game.guan<11){
				hintRegions=TextureRegion.split(game.game.am.get("data/puzzle/p"+game.guan+".jpg", Texture2.class), 
						(int)(game.pplist.get(game.guan).getWidth()/4),(int)(game.pplist.get(game.guan).getHeight()/4));
		   }else{
			   hintRegions=TextureRegion.split(game.game.am.get("data/puzzle/b"+(game.guan-11)+".jpg", Texture2.class), 
						(int)(game.pplist.get(game.guan).getWidth()/4),(int)(game.pplist.get(game.guan).getHeight()/4));
		   }
		   trlist2.clear();
		   trlist2.add(new Image(hintRegions[3][0]));
		   trlist2.add(new Image(hintRegions[3][1]));
		   trlist2.add(new Image(hintRegions[3][2]));
		   trlist2.add(new Image(hintRegions[3][3]));
		   trlist2.add(new Image(hintRegions[2][0]));
		   trlist2.add(new Image(hintRegions[2][1]));
		   trlist2.add(new Image(hintRegions[2][2]));
		   trlist2.add(new Image(hintRegions[2][3]));
		   trlist2.add(new Image(hintRegions[1][0]));
		   trlist2.add(new Image(hintRegions[1][1]));
		   trlist2.add(new Image(hintRegions[1][2]));
		   trlist2.add(new Image(hintRegions[1][3]));
		   trlist2.add(new Image(hintRegions[0][0]));
		   trlist2.add(new Image(hintRegions[0][1]));
		   trlist2.add(new Image(hintRegions[0][2]));
		   trlist2.add(new Image(hintRegions[0][3]));
		   
				   
		   tr2group.setPosition(100, 100);
		   tr2group.clear();
		   for(int i=0;i<trlist2.size();i++){
			   // Hint tiles are attached only when help is on; each sits at its cell relative to
			   // the group at (100, 100), matching the board cells.
			   if(ishelp){
				   tr2group.addActor(trlist2.get(i));
			   }
			   trlist2.get(i).setColor(0.6f, 0.3f, 0.3f, 0.3f);
			   trlist2.get(i).setPosition((i%4)*(game.pplist.get(game.guan).getWidth()/4+3), (i/4)*(game.pplist.get(game.guan).getHeight()/4+3));
		   }
	
		game.help.clear();
		// Toggling help either empties the hint group and sends right behind, or re-adds all
		// sixteen hints with a gray tint and brings right forward.
		game.help.addListener(new ClickListener(){
			public void clicked(InputEvent e,float x,float y){
				if(ishelp==true){
					ishelp=false;
					tr2group.clear();
					game.right.toBack();
				}else{
					ishelp=true;
					game.right.toFront();
					tr2group.clear();
					
				    for(int i=0;i<trlist2.size();i++){
				    	tr2group.addActor(trlist2.get(i));
				    	trlist2.get(i).setColor(0.6f, 0.6f, 0.6f, 0.3f);
				    	trlist2.get(i).setPosition((i%4)*(game.pplist.get(game.guan).getWidth()/4+3), (i/4)*(game.pplist.get(game.guan).getHeight()/4+3));
				    }
				}
			}
		});
		
    }
	/**
	 * Shuffles 0..15 and keeps the first four in list2, so the four draggable tiles are distinct
	 * and can come from anywhere on the board.
	 */
	private ArrayList<Integer> getRankNumberFromArray() {
		list1.clear();
		for(int i=0;i<16;i++){
			list1.add(i);
		}
		list2.clear();
		Collections.shuffle(list1);
		
		list2.add(list1.get(0));
		list2.add(list1.get(1));
		list2.add(list1.get(2));
		list2.add(list1.get(3));
		
		
		return list2;
		
	}
	/**
	 * Shuffles the four tray slots 0..3 in list3 so the pieces' tray positions also vary.
	 */
	private ArrayList<Integer> getAskSiteFromArray() {
		list3.clear();
		for(int i=0;i<4;i++){
			list3.add(i);
		}
		Collections.shuffle(list3);
		return list3;
		
	}
	
	/**
	 * Spawns 40 pooled star images at (x, y). Each moves by random offsets within -200 and 200 on
	 * both axes while shrinking to zero and rotating by its x offset, over a MyUtil duration
	 * bounded by 0.5 and 1 second, then removes itself and returns to game.poolxingxing.
	 */
	private void playStar(float x,float y){
		int distance=-200;
		for(int i=0;i<40;i++){
			final Image star=game.poolxingxing.obtain();
			System.out.println("playStar");
			// Pooled stars come back scaled to 0 by their last burst, so scale is reset before
			// reuse.
			star.setScale(1);
			// Subtracting the origin centers the star's origin on the burst point.
			star.setPosition(x-star.getOriginX(), y-star.getOriginY());
			float time=MyUtil.RandomFloat(0.5f, 1f);
			float dx=MyUtil.RandomInt(distance, -distance);
			MoveByAction m=Actions.moveBy(dx, MyUtil.RandomInt(distance, -distance), time);
			ScaleToAction s=Actions.scaleTo(0,0,time);
			RotateByAction r=Actions.rotateBy(dx,time);
			RunnableAction run=Actions.run(new Runnable() {
				
				@Override
				public void run() {
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			ParallelAction p=Actions.parallel(r,m,s);
			SequenceAction q=Actions.sequence(p,run);
			star.addAction(q);
			stage.addActor(star);
			
		}
		
	}

	@Override
	public void hide() {
		System.out.println("hide");
	}

	@Override
	public void pause() {
		System.out.println("pause");
	}

	@Override
	public void resume() {
		System.out.println("resume");
	}

	/**
	 * Fields are nulled after disposing so the null checks in show do not dispose them twice.
	 */
	@Override
	public void dispose() {
		System.out.println("dispose");
		if(stage!=null){
			stage.dispose();
			stage=null;
		}
		if(batch!=null){
			batch.dispose();
			batch=null;
		}
	}
	
	private void congrution(){

	
	}
	/**
	 * Maps a point to an index: column from (x-10)/160 and row from (y-150)/160, with row 0 giving
	 * the column and any other row the column plus 6; for (330, 400) it returns 2+6 = 8.
	 */
	private int getidByxy(float x,float y){

		int sx=(int)((x-10)/160);
		int sy=(int)((y-150)/160);
		if(sy==0){
		return sx;
		}else{
			return sx+6;
		}
		
	}

}
