/*
 * Runs one round of a drag-and-place number game on a libGDX stage. show lays twenty number tiles
 * from the shared game object along a fixed track, records each tile's position, then calls
 * createSubject. createSubject moves three random tiles into a row below, and the child drags each
 * one back to its recorded spot. Each of the three drag listeners tests the drop against a box
 * around the tile's home point and counts hits in successCount. After the third hit,
 * congratulations plays stars everywhere and, after a one-second background action, calls
 * createSubject for a new round.
 */
package cn.belvinex.kids.study.math.train;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.music.guzhen.XY;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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
import java.util.Collections;

public class Screen0 implements Screen {

	// 1.游戏一开始，把所有的数字摆好（20个数字）锁定位置，并记录每个数字的x,y坐标,
	// 2.随机生成排列好的序号集合，并取前三个元素集合。
	// 3.当拖到该数字原来的位置时，通知当前拖动成功，并进行计数（成功计数）
	// 当累加到3时，进行星星与拍手音效
	// 4.进入下一题，清空所有计数，包括成功计数。
	
    public SpriteBatch batch;
    Stage stage;
    MathTrainGameStage game;
    Label lName;//没什么用了
    int count;//也没什么用
    int k=1;
    
    /**
     * Pointer offset from the touched tile's lower-left corner, set on touchDown. All three
     * listeners share it, so it always belongs to the tile touched last.
     */
    float offsetX=0;
    float offsetY=0;
    /**
     * Tiles placed correctly in the current round. It is reset in show and createSubject, and
     * reaching 3 triggers congratulations.
     */
    int successCount=0;
    int guan = 0;
    /**
     * Home point of each tile, indexed by tile number. show appends to it, so entries 0-19 hold
     * the fixed coordinates set below.
     */
    ArrayList<XY> xylist=new ArrayList<XY>();
    ArrayList<Integer> list1 = new ArrayList<Integer>(); //乱序集合，又含有20个元素0-19
    ArrayList<Integer> list2 = new ArrayList<Integer>(); //排好序的前三个数目，保存点击的哪一个前，三个元素
    ArrayList<Float> listdaxiao = new ArrayList<Float>();//大小关系集合
    ArrayList<Integer> list3 = new ArrayList<Integer>();//询问三次数字时，存放是第几的数组
    
    public Screen0(MathTrainGameStage game)
    {
    	this.game = game;
    }
    @Override
    public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        batch.begin();
        
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        
        batch.end();
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
      
        batch.end();
    }

    @Override
    public void show() {
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();
        
        // Sets a virtual 1024x576 space stretched to the window, and every coordinate in this
        // class is in these units.
        stage = new Stage(new ScalingViewport(Scaling.stretch, 1024,	//舞台
                576, new OrthographicCamera()));
        
        
        
        game.label0.setPosition(30,520);//精确定位标题
        //排好位置。通过默认大小关系进行排列
        game.image2List.get(0).setPosition(750,435);
        game.image2List.get(1).setPosition(663,435);
        game.image2List.get(2).setPosition(575,435);
        game.image2List.get(3).setPosition(487,435);
        game.image2List.get(4).setPosition(399,435);
        game.image2List.get(5).setPosition(311,435);
        game.image2List.get(6).setPosition(223,435);
        game.image2List.get(7).setPosition(135,435);
        game.image2List.get(8).setPosition(47,435);
        game.image2List.get(9).setPosition(38,317);
        game.image2List.get(10).setPosition(38,227);
        
        game.image2List.get(11).setPosition(50,145);
        game.image2List.get(12).setPosition(140,145);
        game.image2List.get(13).setPosition(230,145);
        game.image2List.get(14).setPosition(326,145);
        game.image2List.get(15).setPosition(418,145);
        game.image2List.get(16).setPosition(510,145);
        game.image2List.get(17).setPosition(602,145);
        game.image2List.get(18).setPosition(694,145);
        game.image2List.get(19).setPosition(786,145);
        
        //记录全部位置
        for (int i = 0; i < 20; i++) {
        	xylist.add(new XY(game.image2List.get(i).getX(), game.image2List.get(i).getY()));
		}
        
        createSubject();//创建题目
        
    }
    //创建一个新题目
    public void createSubject()
    {
    	// Removes every actor, including stars still flying from the last round's congratulations.
    	stage.clear();//清空舞台
    	successCount = 0;
    	// Drops bg's finished actions, such as the scale-and-run sequence added by
    	// congratulations, so they don't pile up across rounds.
    	game.bg.clear();
    	stage.addActor(game.bg);
    	stage.addActor(game.label0);
    	
    	Gdx.input.setInputProcessor(stage);//获取舞台的输入焦点
    	
    	stage.addActor(game.musicImage);//加入音乐图标
    	stage.addActor(game.homeImage);//加入home图标
    	// label0 is already on the stage, and addActor first takes an actor off its parent, so
    	// this only moves it above the icons.
    	stage.addActor(game.label0);//加入label0图标
    	
    	// Tiles from earlier rounds keep the home positions they were snapped to, because only the
    	// three new tiles are moved below.
    	for (int i = 0; i < 20; i++) {
    		stage.addActor(game.image2List.get(i));
        }
    	//创建三个数...
    	getRankNumberFromArray();//更新随机生成三元素并排序
    	// For list2 = [3, 11, 17], tile 3 goes to (200,250), tile 11 to (350,250) and tile 17 to
    	// (500,250), smallest number on the left.
    	for (int i = 0; i < list2.size(); i++) {
    		game.image2List.get(list2.get(i)).setPosition(200+i*150, 250);
        }
    	//清除这三个数字原有的监听与动作
    	game.image2List.get(list2.get(0)).clear();
    	game.image2List.get(list2.get(1)).clear();
    	game.image2List.get(list2.get(2)).clear();
    	//再创建拖放注册
    	
    	
    	//注册第一个拖动事件
        game.image2List.get(list2.get(0)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //鼠标与目标左下角的偏移量，用于拖动时实时更新位置
                offsetX = event.getStageX()-event.getTarget().getX();
                offsetY = event.getStageY()-event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                //判断减去偏移值后的位置判定点在目标矩形点的范围内，则
                if(event.getStageX()-offsetX<xylist.get(list2.get(0))
                		.getX()+40&&event.getStageX()-offsetX>xylist.get(list2.get(0)).getX()+-40
                		&&event.getStageY()-offsetY>xylist.get(list2.get(0)).getY()+-40
                		&&event.getStageY()-offsetY<xylist.get(list2.get(0)).getY()+40)
                {
                	game.wrList.get(1).play();
                    // The star burst is centred 35 units right of and above the home corner.
                    playStar(xylist.get(list2.get(0)).getX()+35, xylist.get(list2.get(0)).getY()+35);
                    // With its listener gone, a placed tile can't be dragged again. The moveTo has
                    // no duration, so it snaps the tile on the next stage act.
                    event.getTarget().clearListeners();
                    event.getTarget().setScale(0.45f);
                    event.getTarget().addAction(Actions.sequence(
                        Actions.moveTo(xylist.get(list2.get(0)).getX(), xylist.get(list2.get(0)).getY()),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                // The count rises inside the action, after the snap, so
                                // congratulations starts only once the third tile is actually at
                                // home.
                                successCount++;
                                if (successCount >= 3) {
                                    congratulations();
                                }
                            }
                        })
                    ));
                }
                else
                {
                	// wrList entry 0 plays on a miss, entry 1 on a hit, and entry 2 when a round
                	// is finished.
                	game.wrList.get(0).play();
                	// A wrong drop enlarges the image from the 0.45 that every tile has to 0.5,
                	// until it is placed, and returns it to its tray spot, 200+0*150, which
                	// matches the layout in createSubject.
                	event.getTarget().setScale(0.5f,0.5f);
                	event.getTarget().setPosition(200, 250);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The stage coordinate is cut to an int before the float offset is subtracted, so
                // the tile follows the pointer in whole-unit steps.
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });
        //注册第二个拖动事件
        game.image2List.get(list2.get(1)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //鼠标与目标左下角的偏移量，用于拖动时实时更新位置
                offsetX = event.getStageX()-event.getTarget().getX();
                offsetY = event.getStageY()-event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                //判断减去偏移值后的位置判定点在目标矩形点的范围内，则
                if(event.getStageX()-offsetX<xylist.get(list2.get(1))
                		.getX()+40&&event.getStageX()-offsetX>xylist.get(list2.get(1)).getX()+-40
                		&&event.getStageY()-offsetY>xylist.get(list2.get(1)).getY()+-40
                		&&event.getStageY()-offsetY<xylist.get(list2.get(1)).getY()+40)
                {
                	game.wrList.get(1).play();
                    playStar(xylist.get(list2.get(1)).getX()+35, xylist.get(list2.get(1)).getY()+35);
                    event.getTarget().clearListeners();
                    event.getTarget().setScale(0.45f);
                    event.getTarget().addAction(Actions.sequence(
                        Actions.moveTo(xylist.get(list2.get(1)).getX(), xylist.get(list2.get(1)).getY()),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 3) {
                                    congratulations();
                                }
                            }
                        })
                    ));
                }
                else
                {
                	game.wrList.get(0).play();
                	event.getTarget().setScale(0.5f,0.5f);
                	// A miss returns the tile to its tray spot, 200+1*150.
                	event.getTarget().setPosition(350, 250);
                }
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });
        //注册第三个拖动事件
        game.image2List.get(list2.get(2)).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                //鼠标与目标左下角的偏移量，用于拖动时实时更新位置
                offsetX = event.getStageX()-event.getTarget().getX();
                offsetY = event.getStageY()-event.getTarget().getY();
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                //判断减去偏移值后的位置判定点在目标矩形点的范围内，则
                if(event.getStageX()-offsetX<xylist.get(list2.get(2))
                		.getX()+40&&event.getStageX()-offsetX>xylist.get(list2.get(2)).getX()+-40
                		&&event.getStageY()-offsetY>xylist.get(list2.get(2)).getY()+-40
                		&&event.getStageY()-offsetY<xylist.get(list2.get(2)).getY()+40)
                {
                	game.wrList.get(1).play();
                    playStar(xylist.get(list2.get(2)).getX()+35, xylist.get(list2.get(2)).getY()+35);
                    event.getTarget().clearListeners();
                    event.getTarget().setScale(0.45f);
                    event.getTarget().addAction(Actions.sequence(
                        Actions.moveTo(xylist.get(list2.get(2)).getX(), xylist.get(list2.get(2)).getY()),
                        Actions.run(new Runnable() {

                            @Override
                            public void run() {
                                successCount++;
                                if (successCount >= 3) {
                                    congratulations();
                                }
                            }
                        })
                    ));
                }
                else
                {
                	game.wrList.get(0).play();
                	event.getTarget().setScale(0.5f,0.5f);
                	// A miss returns the tile to its tray spot, 200+2*150.
                	event.getTarget().setPosition(500, 250);
                }
            }
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });

    }
    
    /**
     * Fires a burst at all twenty home points, which is 20x40 = 800 pooled stars. The one-second
     * scaleTo to 1,1 only waits if bg is already at scale 1, and then createSubject rebuilds the
     * stage.
     */
    private void congratulations(){
    	game.wrList.get(2).play();
        for (int i = 0; i < 20; i++) 
        {
            playStar(xylist.get(i).getX()+35, xylist.get(i).getY()+35);
        }
       
        
        game.bg.addAction(Actions.sequence(
            Actions.scaleTo(1,1,1),
            Actions.run(new Runnable() {

                @Override
                public void run() {
                	createSubject();
                }
            })
        ));
    	
	}
	/**
	 * Each of the 40 stars lasts a random 0.5-1 seconds. It moves by a random -200..200 on each
	 * axis, shrinks to zero and spins in parallel, then leaves the stage and goes back to the
	 * pool.
	 */
	private void playStar(float x,float y)
    {
        for (int i = 0; i <40; i++) {
        	final Image star =game.poolxingxing.obtain();
            star.setScale(1f);
            // Subtracting the origin puts the star's origin, not its corner, on the given point.
            star.setPosition(x-star.getOriginX(), y-star.getOriginY());
            float time = MyUtil.RandomFloat(0.5f, 1f);
            float posx = MyUtil.RandomInt(-200, 200);
            float posy = MyUtil.RandomInt(-200, 200);
            MoveByAction moveby = Actions.moveBy(posx,posy , time);
            ScaleToAction scale = Actions.scaleTo(0f, 0f, time);
            // The spin in degrees equals the horizontal distance, so stars flying left turn the
            // other way.
            RotateByAction rotate = Actions.rotateBy(posx, time);
            RunnableAction run = Actions.run(new Runnable() {
                @Override
                public void run() {
                    // The star is removed before it is freed, so a reused image is never still on
                    // the stage.
                    star.remove();
                    game.poolxingxing.free(star);                }
            });
            star.addAction(Actions.sequence(Actions.parallel(rotate, moveby, scale),run));
            stage.addActor(star);
        }
    	
	}
    
   
   /**
    * Takes the first three entries of a shuffle of 0-19 and sorts them, so the three are distinct.
    * For example, a shuffle starting 14, 2, 9 gives list2 = [2, 9, 14]. The caller reads the field
    * rather than the returned reference, which is the same list.
    */
   private ArrayList<Integer> getRankNumberFromArray()
   {
	   list1.clear();
	   for (int i = 0; i < 20; i++) {
		   list1.add(i);
	   }
	   list2.clear();
	   Collections.shuffle(list1);
	   int indexlist1 = 0;
	   list2.add(list1.get(indexlist1));
	   indexlist1++;
	   list2.add(list1.get(indexlist1));
	   indexlist1++;
	   list2.add(list1.get(indexlist1));
	   indexlist1++;
	   Collections.sort(list2);
	   
	   for (int i = 0; i < list2.size(); i++) {
		   System.out.println(list2.get(i)+" ");
	}
	   return list2;
   }
   
   /**
    * Fills list3 with 0, 1 and 2 in random order, for example [2, 0, 1], and prints each one.
    */
   private ArrayList<Integer> getAskSiteFromArray()
   {
	   list3.clear();
	   for (int i = 0; i < 3; i++) {
		   list3.add(i);
	   }
	   Collections.shuffle(list3);
	   for (int i = 0; i < list3.size(); i++) {
		   System.out.println(list3.get(i)+" ");
	}
	   return list3;
   }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera so the 1024x576 virtual area fills the resized window.
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        // Disposes the stage and batch that show created, so show must run again before the next
        // render.
        stage.dispose();
        batch.dispose();
    }

    @Override
    public void dispose() {
    }
}
