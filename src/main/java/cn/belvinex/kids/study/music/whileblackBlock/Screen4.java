/*
 * Runs a falling-tile music exercise on a shared stage. show() builds a stretched 1024x576 stage,
 * and createSubject() fills it with five rows of tiles and a 43-step note list; render() then acts
 * and draws that stage each frame. Tapping the dark tile of the row that matches the current step
 * plays that step's sound and scrolls the tile group down one row. It also moves the row that just
 * passed to the top, loaded with the step four ahead, so five rows cycle through the whole list.
 * The listeners share index and one busy flag per row, and finishing the list plays a sound and
 * rebuilds everything through createSubject().
 */
package cn.belvinex.kids.study.music.whileblackBlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveByAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class Screen4 implements Screen {
	public SpriteBatch batch;
	float offsetX=0,offsetY=0;// 像素坐标转换成世界坐标(偏移量)
	/**
	 * Position in pslist of the next step to be tapped; the listener whose row equals index%5 is
	 * the only one that accepts it.
	 */
	int index = 0;
	int indextemp=0;
	private static final int successCountTotal = 4;
	ArrayList<BlockWB> bwblist;
	ArrayList<SoundIndex> pslist;
	BlockWB wblist;
	float scaleX ;
	float scaleY ;
	/**
	 * One flag per row, set while that row's scroll is running and cleared by a run action when
	 * the move ends.
	 */
	boolean isclick1 = false,isclick2 = false,isclick3 = false,isclick4 = false,isclick5=false;
	Image xiaomaole1,xiaomaole2,xiaomaole3,xiaomaole4;
	Group blockGroup;
	/**
	 * Seconds each one-row scroll of the tile group takes.
	 */
	float downtime=0.1f;
	BaseWbBlockPuzzleStage game;

	public Screen4(BaseWbBlockPuzzleStage game) {
         this.game=game;
	}

	@Override
	public void render(float delta) {
		// Points input at game.stage every frame, so the stage built in show() is the one
		// receiving taps.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw(); 
		batch.end();

	}
	 

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the camera on the 1024x576 world, so world (0,0) stays at the
		// bottom-left corner.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
	 	Gdx.input.setInputProcessor(game.stage);
		if(batch==null) batch = new SpriteBatch();
		float screenWidth = Gdx.graphics.getWidth();  // 屏幕宽度，这里获取的是横屏后的宽度
	    float screenHeight = Gdx.graphics.getHeight(); //屏幕高度
		// Ratio of the real screen size to the 1024x576 world; for example, a 2048-pixel-wide
		// screen gives scaleX 2.0.
		scaleX= screenWidth/1024;  
	    scaleY = screenHeight/576;  
		
		ScalingViewport viewport;
		viewport = new ScalingViewport(Scaling.stretch,1024, 576, new OrthographicCamera());
		// show() can run more than once, so the previous stage is disposed before being replaced.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport); 
		createSubject();
		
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
		if(batch!=null){
			batch.dispose();
			batch=null;
		}
	}
	 
	/**
	 * 产生指定区间的不重复随机数
	* @param start 区间起始整数值
	* @param end 区间的结束整数值
	* @param n 数据生成的数量
	* @return 产生的随机数组，参数不合法时返回null
	 */
	   public static int[] randomCommon(int start, int end, int n){
	    // max is the span minus one; for example, start 3 and end 5 give max 2, so at most three
	    // distinct values, and n greater than 3 returns null.
	    int max = end-start;
	    if(n>(max+1) || end<start){
	      return null;
	    }
	    int[] result = new int[n];
	    int count = 0;
	    while(count<n){
	      // Math.random() is in [0,1), so with max 2 randD is in [0,3); the cast truncates it to
	      // 0..2, and adding start 3 gives 3..5.
	      double randD = Math.random()*(max+1);
	      int temp = (int) randD + start;
	      boolean flag = true;
	      // A drawn value already in result is thrown away and redrawn, so the loop ends only with
	      // n distinct values; retries grow as n nears max+1.
	      for(int i=0;i<count;i++){
	        if(temp == result[i]){
	          flag = false;
	          break;
	        }
	      }
	      if(flag){
	        result[count] = temp;
	        count++;
	      }else{
	        continue;
	      }
	    }
	    return result;
	   }

	  /**
	   * Resets all tap state and rebuilds the stage; it is called from show() and again from a
	   * listener once the last step is played, and clearing the stage first drops the old tile
	   * group along with any scroll still pending on it.
	   */
	  void createSubject(){
		    game.stage.clear();
		    index=0;indextemp=0;
		    isclick1 = false;isclick2 = false;isclick3 = false;isclick4 = false;isclick5=false;
	 		blockGroup = new Group();
	 	      
	 	  // Each entry gives a column through getPindex (x = column*90+152) and a sound through
	 	  // getSindex, an index into game.slist.
	 	  pslist = new ArrayList<SoundIndex>();
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(7,7));
	 	  pslist.add(new SoundIndex(5,4));
	 	  pslist.add(new SoundIndex(7,7));
	 	  pslist.add(new SoundIndex(4,4));
	 	   pslist.add(new SoundIndex(2,2));
	 	   pslist.add(new SoundIndex(4,4));
	 	   pslist.add(new SoundIndex(1,1));
	 	   pslist.add(new SoundIndex(2,2));
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(2,2));
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(5,5));
	 	  pslist.add(new SoundIndex(0,0));
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(5,5));
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(2,2));
	 	 pslist.add(new SoundIndex(4,4));
	 	 pslist.add(new SoundIndex(0,0));
	 	  pslist.add(new SoundIndex(2,2));
	 	  pslist.add(new SoundIndex(1,1));
	 	  pslist.add(new SoundIndex(2,2));
	 	  pslist.add(new SoundIndex(1,4));
	 	  pslist.add(new SoundIndex(0,2));
	 	  pslist.add(new SoundIndex(1,1));
	 	  pslist.add(new SoundIndex(2,0));
	 	  pslist.add(new SoundIndex(5,1));
	 	  pslist.add(new SoundIndex(4,2));
	 	  pslist.add(new SoundIndex(2,2));
	 	  pslist.add(new SoundIndex(4,2));
	 	  pslist.add(new SoundIndex(5,2));
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(7,7));
	 	  pslist.add(new SoundIndex(5,5));
	 	  pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(2,2));
	 	 pslist.add(new SoundIndex(4,4));
	 	  pslist.add(new SoundIndex(1,1));
	 	  pslist.add(new SoundIndex(4,4));
	 	 pslist.add(new SoundIndex(1,1));
	 	 pslist.add(new SoundIndex(2,2));
	 	  pslist.add(new SoundIndex(1,1));
	 	 
	     //背景
	     game.stage.addActor(game.bg);
	     //方块地图
	     game.stage.addActor(blockGroup);
	     //透明块
	     game.stage.addActor(game.touming);
	     game.stage.addActor(game.fruit_a);
	     game.stage.addActor(game.fruit_b);
	     game.stage.addActor(game.fruit_c);
	     game.stage.addActor(game.fruit_d);
	     //音乐
	     game.stage.addActor(game.musicImage);
	     //首页
	     game.stage.addActor(game.homeImage);
	     //箭头
	     game.stage.addActor(game.jiantou3);
	     
	     game.bg.setTouchable(Touchable.disabled);
	     
	     game.b1.clear();
	     game.b2.clear();
	     game.b3.clear();
	     game.b4.clear();
	     game.b5.clear();
	    BlockWB wb= new BlockWB(0,game.wlist,game.b1);
	   BlockWB wb1=new BlockWB(1,game.wlist2,game.b2);
	   BlockWB wb2=new BlockWB(2,game.wlist3,game.b3);
	   BlockWB wb3=new BlockWB(3,game.wlist4,game.b4);
	   BlockWB wb4=new BlockWB(4,game.wlist5,game.b5);
	   bwblist= new ArrayList<BlockWB>();
	   bwblist.add(wb);
	   bwblist.add(wb1);
	   bwblist.add(wb2);
	   bwblist.add(wb3);
	   bwblist.add(wb4);
	     // Row j sits at y = j*150, and its tile i at x = 152+90*i; for example, row 2, tile 3 is
	     // at (422,300). Each dark tile covers the column of step j, so the first five rows show
	     // steps 0 to 4.
	     for(int j=0;j<bwblist.size();j++){
	   		 for(int i=0;i<bwblist.get(j).getWlist().size();i++){
	   			 blockGroup.addActor(bwblist.get(j).getWlist().get(i));
	   			 bwblist.get(j).getWlist().get(i).setPosition(i*90+152,j*150);
	   		 }
	   		 blockGroup.addActor(bwblist.get(j).getBlackImage());
	   		 bwblist.get(j).getBlackImage().setPosition(pslist.get(j).getPindex()*90+152,j*150);			
	   	  }
	    
	     
	     // Row 0 accepts steps 0, 5, 10 and so on.
	     bwblist.get(0).getBlackImage().addListener(new ClickListener(){
			 
				@Override
				public void clicked(InputEvent event, float x, float y) { 
					
					// Every tap spawns a pooled object at x 70, accepted or not; its y grows by
					// 100 per row, from 50 for row 0 to 450 for row 4.
					game.game.plist.add(game.game.pool2.obtain());
		    		game.game.plist.get(game.game.plist.size()-1).setPosition(70,50);
		    		// Blocks repeat taps on this row until its move finishes. Each row has its own
		    		// flag; taps on other rows are refused by the index check below.
		    		if(isclick1==false){
		    			// Stops taps after the last note or on a row that is not the current one.
		    			if(index >= pslist.size() || index%5!=0 )return;
		    			isclick1=true;
						//已经点击过就不能再点击了
						game.slist.get(pslist.get(index).getSindex()).play();
					    // The group moves down one row per accepted tap, so after t taps a row at
					    // local y 150*m shows at world y 150*(m-t), which puts the next step at
					    // the bottom.
					    MoveByAction action=Actions.moveBy(0, -150,downtime);
						
				   		   blockGroup.addAction( Actions.sequence(action,Actions.run(new Runnable(){
								@Override
								public void run() {
									isclick1=false;
								}
				   		   }
				   		 ) ) ); 
						
						//第一次点击不移动方块
						if(index==0){
							// No row has passed yet on the first step, so nothing is moved to the
							// top.
							index++;
							 return;
						}
						// Row 4 held step index-1 and has just scrolled off; for example, at index
						// 5 it moves to local y 1350 with step 9, which after six taps shows at
						// world y 450, the top row.
						int k=index+4;
						  for(int i=0;i<bwblist.get(4).getWlist().size();i++){
					   			bwblist.get(4).getWlist().get(i).setPosition(i*90+152,k*150);
					   		 }
						  // Near the end k passes the last step; for example, index 39 gives k 43,
						  // so only the light tiles move and the dark tile stays where it was.
						  if(k<pslist.size()){
						  bwblist.get(4).getBlackImage().setPosition(pslist.get(k).getPindex()*90+152,k*150);
						  }
						index++;
							//曲子弹完后重新开始
							if(index >=pslist.size()){
							// Reached after the 43rd step (index 42, row 2) is tapped, when index
							// becomes 43.
							game.wrongRightSound.get(0).play();
							createSubject();
							}
					}else{
						System.out.println("000000");
					}
					
					
				}
			});
	    
	     // Row 1 accepts steps 1, 6, 11 and so on, and reuses row 0, which held the step before.
	     bwblist.get(1).getBlackImage().addListener(new ClickListener(){
			 
				@Override
				public void clicked(InputEvent event, float x, float y) { 
					
					game.game.plist.add(game.game.pool2.obtain());
		    		// Marker y for row 1.
		    		game.game.plist.get(game.game.plist.size()-1).setPosition(70,150);
		    		if(isclick2==false){
		    			if(index >= pslist.size() || index%5!=1 )return;
		    			isclick2=true;
						//已经点击过就不能再点击了
						game.slist.get(pslist.get(index).getSindex()).play();
					    MoveByAction action=Actions.moveBy(0, -150,downtime);
						
				   		   blockGroup.addAction( Actions.sequence(action,Actions.run(new Runnable(){
								@Override
								public void run() {
									isclick2=false;
								}
				   		   }
				   		 ) ) ); 
						
						// For example, index 1 gives k 5: row 0 moves from step 0 to local y 750
						// with step 5, and 5%5 is 0, so its own listener will take that step.
						int k=index+4;
						System.out.println("k"+k);
						  for(int i=0;i<bwblist.get(0).getWlist().size();i++){
					   			bwblist.get(0).getWlist().get(i).setPosition(i*90+152,k*150);
					   		 }
						  if(k<pslist.size()){
							  bwblist.get(0).getBlackImage().setPosition(pslist.get(k).getPindex()*90+152,k*150);
						  }
						index++;
							//曲子弹完后重新开始
							if(index >=pslist.size()){
							game.wrongRightSound.get(0).play();
							createSubject();
							}
					}else{
						System.out.println("11111");
					}
					
					
				}
			});
	     // Rows 2 to 4 register as capture listeners, so they react in the capture phase of the
	     // touch rather than the bubbling phase used by rows 0 and 1.
	     bwblist.get(2).getBlackImage().addCaptureListener(new ClickListener(){
			 
				@Override
				public void clicked(InputEvent event, float x, float y) { 
					
					game.game.plist.add(game.game.pool2.obtain());
		    		game.game.plist.get(game.game.plist.size()-1).setPosition(70,250);
		    		if(isclick3==false){
		    			// Accepts steps 2, 7, 12 and so on; step 42, the last one, lands here.
		    			if(index >= pslist.size() || index%5!=2 )return;
		    			isclick3=true;
						//已经点击过就不能再点击了
						game.slist.get(pslist.get(index).getSindex()).play();
					    MoveByAction action=Actions.moveBy(0, -150,downtime);
						
				   		   blockGroup.addAction( Actions.sequence(action,Actions.run(new Runnable(){
								@Override
								public void run() {
									isclick3=false;
								}
				   		   }
				   		 ) ) ); 
						
						// Row 1 held step index-1 and moves to the top, holding step index+4.
						int k=index+4;
						System.out.println("k"+k);
						  for(int i=0;i<bwblist.get(1).getWlist().size();i++){
					   			bwblist.get(1).getWlist().get(i).setPosition(i*90+152,k*150);
					   		 }
						  if(k<pslist.size()){
							  bwblist.get(1).getBlackImage().setPosition(pslist.get(k).getPindex()*90+152,k*150);
						  }
						index++;
							//曲子弹完后重新开始
							if(index >=pslist.size()){
							game.wrongRightSound.get(0).play();
							createSubject();
							}
					}else{
						System.out.println("22222");
					}
					
					
				}
			});	     
	     
	     // Row 3 accepts steps 3, 8, 13 and so on, and recycles row 2.
	     bwblist.get(3).getBlackImage().addCaptureListener(new ClickListener(){
			 
				@Override
				public void clicked(InputEvent event, float x, float y) { 
					
					game.game.plist.add(game.game.pool2.obtain());
		    		game.game.plist.get(game.game.plist.size()-1).setPosition(70,350);
		    		if(isclick4==false){
		    			if(index >= pslist.size() || index%5!=3 )return;
		    			isclick4=true;
						//已经点击过就不能再点击了
						game.slist.get(pslist.get(index).getSindex()).play();
					    MoveByAction action=Actions.moveBy(0, -150,downtime);
						
				   		   blockGroup.addAction( Actions.sequence(action,Actions.run(new Runnable(){
								@Override
								public void run() {
									isclick4=false;
								}
				   		   }
				   		 ) ) ); 
						
						// For example, index 3 gives k 7: row 2 moves from step 2 to local y 1050
						// with step 7.
						int k=index+4;
						System.out.println("k"+k);
						  for(int i=0;i<bwblist.get(2).getWlist().size();i++){
					   			bwblist.get(2).getWlist().get(i).setPosition(i*90+152,k*150);
					   		 }
						  if(k<pslist.size()){
							  bwblist.get(2).getBlackImage().setPosition(pslist.get(k).getPindex()*90+152,k*150);
						  }
						index++;
							//曲子弹完后重新开始
							if(index >=pslist.size()){
							game.wrongRightSound.get(0).play();
							createSubject();
							}
					}else{
						System.out.println("22222");
					}
					
					
				}
			});	
	     
	     // Row 4 accepts steps 4, 9, 14 and so on, and recycles row 3.
	     bwblist.get(4).getBlackImage().addCaptureListener(new ClickListener(){
			 
				@Override
				public void clicked(InputEvent event, float x, float y) { 
					
					game.game.plist.add(game.game.pool2.obtain());
		    		game.game.plist.get(game.game.plist.size()-1).setPosition(70,450);
		    		if(isclick5==false){
		    			if(index >= pslist.size() || index%5!=4 )return;
		    			isclick5=true;
						//已经点击过就不能再点击了
						game.slist.get(pslist.get(index).getSindex()).play();
					    MoveByAction action=Actions.moveBy(0, -150,downtime);
						
				   		   blockGroup.addAction( Actions.sequence(action,Actions.run(new Runnable(){
								@Override
								public void run() {
									isclick5=false;
								}
				   		   }
				   		 ) ) ); 
						
						// For example, index 4 gives k 8: row 3 leaves step 3 for step 8 at local
						// y 1200, which is world y 450 once five taps have scrolled the group.
						int k=index+4;
						System.out.println("k"+k);
						  for(int i=0;i<bwblist.get(3).getWlist().size();i++){
					   			bwblist.get(3).getWlist().get(i).setPosition(i*90+152,k*150);
					   		 }
						  if(k<pslist.size()){
							  bwblist.get(3).getBlackImage().setPosition(pslist.get(k).getPindex()*90+152,k*150);
						  }
						index++;
							//曲子弹完后重新开始
							if(index >=pslist.size()){
							game.wrongRightSound.get(0).play();
							createSubject();
							}
					}else{
						System.out.println("22222");
					}
					
					
				}
			});	     
	        
	     
	     
}
	  
}
