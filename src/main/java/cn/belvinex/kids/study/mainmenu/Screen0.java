/*
 * Builds and runs a six-page main menu (pages 0 to 5) on a libGDX stage that this screen creates
 * in show() and stores in the holder's game.stage field. show() counts visits, may fire a one-time
 * rating call or a repeated call on game.game.se at a visit threshold, then builds a stretched
 * 1024x576 stage and draws the page saved in game.game.menuguan. create() wipes the stage and
 * re-adds shared actors owned by the holder, strips their old listeners and actions, and attaches
 * new looping animations and click handlers. Arrow handlers call create() with a neighbouring page
 * number; tile handlers tear down the home stage, switch to the loading screen and then construct
 * the chosen game stage.
 */
package cn.belvinex.kids.study.mainmenu;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import cn.belvinex.kids.study.HC;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.animal2.BaseAnimalGameStage;
import cn.belvinex.kids.study.animalfruit.fruit.Fruit2GameStage;
import cn.belvinex.kids.study.animalfruit.fruitTureOver.FruitTureoverGameStage;
import cn.belvinex.kids.study.home.BaseHomeGameStage;
import cn.belvinex.kids.study.math.balance.MathBalanceGameStage;
import cn.belvinex.kids.study.math.baseoperation.BaseOperationGameStage;
import cn.belvinex.kids.study.math.bigsmallorder.BigSmallOrderGameStage;
import cn.belvinex.kids.study.math.countonebyone.CountonebyoneGameStage;
import cn.belvinex.kids.study.math.sameshape.StudyOutFoodStage;
import cn.belvinex.kids.study.math.train.MathTrainGameStage;
import cn.belvinex.kids.study.math.write.MathWriteGame2Stage;
import cn.belvinex.kids.study.music.abc.AbcStage;
import cn.belvinex.kids.study.music.guzhen.GuzhenStage;
import cn.belvinex.kids.study.music.piano.PianoStage;
import cn.belvinex.kids.study.music.piano2.PianoStage2;
import cn.belvinex.kids.study.music.whileblackBlock.BaseWbBlockPuzzleStage;
import cn.belvinex.kids.study.music.xylo.XyloStage;
import cn.belvinex.kids.study.puzzle.fruit.PuzzleFruitStage;
import cn.belvinex.kids.study.puzzle.number.PuzzleNumberStage;
import cn.belvinex.kids.study.puzzle.plane.PlaneStage;
import cn.belvinex.kids.study.puzzle.simple3.PuzzleSimple3GameStage;
import cn.belvinex.kids.study.puzzle.swap.SwapPuzzleStage;
import cn.belvinex.kids.study.reversethink.reversethinkGameStage;
import cn.belvinex.kids.study.shapecolor.BaseShapeColorGameStage;
import cn.belvinex.kids.study.shapecolor.square.GetSquareGameStage;
import cn.belvinex.kids.study.tangrams.BaseTangramsStage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Path;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class Screen0  implements Screen {

	/**
	 * Created in show() and disposed in hide(), so render() may only run between those two calls.
	 */
	public SpriteBatch batch;
	/**
	 * Preferences file "game"; it holds the firstRate flag that show() reads and writes.
	 */
	Preferences preferences;
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * Holder of the stage and of every shared menu actor; the actors outlive each stage and are
	 * re-added on every create() call.
	 */
	BaseMenuGame2Stage game;
	/**
	 * Page now shown, 0 to 5; arrow handlers set it before calling create() so it tracks the
	 * visible page.
	 */
	int guan = 0;
	Array<Path<Vector2>> paths = new Array<Path<Vector2>>();
	/**
	 * Only stores the holder; batch and stage are made in show(), so nothing that touches them may
	 * run before show().
	 */
	public Screen0(BaseMenuGame2Stage game){
		
		this.game = game;
	}
	@Override
	public void render(float delta) {
		// Re-set on every frame so input keeps reaching the current game.stage, which show()
		// replaces with a new Stage on each visit, even if other code changed the processor.
		Gdx.input.setInputProcessor(game.stage);
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		
		// The Stage built in show() draws with its own batch, made by the Stage constructor, not
		// with this screen's batch.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		
		batch.end();
		
		// Resets this batch's projection to window pixel coordinates on every frame, so it tracks
		// window size changes without a resize hook.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.begin();
		
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the 1024x576 world, and the stretch scaling then
		// fills the whole window with it.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		System.out.println("show");
		batch = new SpriteBatch();
		// Counts menu visits; the threshold test below resets it, so the counter only grows
		// without limit while game.game.se is null.
		game.game.intoAppCount++;
		preferences = Gdx.app.getPreferences("game");
		boolean firstRate;
		// Defaults to false, so the first time the threshold is reached takes the rateAppSelf
		// branch.
		firstRate=preferences.getBoolean("firstRate",false);
		if(game.game.se!=null){
			game.game.se.setADLayoutParamsNo();
			// The branch runs on every Nth visit: with a threshold of 3, visits 1 and 2 pass,
			// visit 3 runs it and resets the count to 0, and visit 6 runs it again.
			if(game.game.intoAppCount >= HC.howMayCountIsToAd) {
				game.game.intoAppCount = 0;
				
				// Only the first threshold hit calls rateAppSelf; the flag is flushed at once so
				// later hits, even after a restart, call setchaping instead.
				if(firstRate){
					game.game.se.setchaping();
				}else{
					game.game.se.rateAppSelf();
					preferences.putBoolean("firstRate", true);
					preferences.flush();
				}
			}
		}
		
		// Every coordinate used in create() is in this 1024x576 virtual space; stretch scaling
		// ignores the window's aspect ratio.
		ScalingViewport viewPort = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		
		 // Replaces the stage that hide() disposed; the holder's actors from the old stage are
		 // re-added by create().
		 game.stage = new Stage(viewPort);
		
		// create() writes menuguan, so returning to this screen reopens the page shown last.
		guan = game.game.menuguan;
		
		create(guan);
	}

	@Override
	public void hide() {
		// Both are rebuilt by show(), so the screen can be shown again after being hidden.
		batch.dispose();
		game.stage.dispose();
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
	
	/**
	 * Reused across create() calls; on page 0 it holds the bar and three squares so the whole set
	 * sways as one unit.
	 */
	Group gdaxiao = new Group();
	/**
	 * Clears the stage, adds the background first so it draws behind everything, then builds the
	 * page for mguan and records it in game.game.menuguan. Shared actors get clear() before new
	 * listeners or actions; without it each visit would stack another handler and another forever
	 * action on the same actor. A value outside 0 to 5 leaves only the background.
	 */
	private void create(final int mguan) {
		// Removes every actor from the stage root, including those added by the previous page.
		game.stage.clear();
		game.stage.addActor(game.bg);
		// Page 0: four tiles in the top row at x 110, 310, 510, 710 (y 400) and logo tiles in a
		// second row at y 200.
		if(mguan == 0){
			game.game.menuguan = 0;
			// Each page takes its own arrow actors from the two lists, by an index tied to the
			// page number.
			game.stage.addActor(game.jiantouList.get(1));
			game.stage.addActor(game.jiantouList2.get(0));
			// x = 1024-164 = 860 puts the arrow against the right edge of the 1024-wide world.
			game.jiantouList.get(1).setPosition(1024-164, 0);
			game.jiantouList2.get(0).setPosition(0, 0);
			
			game.stage.addActor(game.buttonList.get(0));
			// (1024-424)/2 = 300, which centres a span 424 wide horizontally.
			game.buttonList.get(0).setPosition((1024-424)/2, 10);
			
			// Drops the handler from the previous visit so one click moves exactly one page.
			game.jiantouList.get(1).clear();
			game.jiantouList.get(1).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 1;
					create(guan);
				}
			});
			game.jiantouList2.get(0).clear();
			// On page 0 the left arrow leaves the menu for the home stage instead of paging;
			// unlike the tile handlers it makes no layout call on game.game.se.
			game.jiantouList2.get(0).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					game.game.stagebegin = new BaseHomeGameStage(game.game);
				}
			});
			
			game.m6.clear();
			
			game.m3.clear();
			game.stage.addActor(game.m6);
			game.stage.addActor(game.m3);
			game.m6.setPosition(310, 23);
			game.m3.setPosition(610, 23);
			// Rotation is reset to 0 so the swing always starts from upright: +20 degrees, 0, -20,
			// 0, two seconds each, an eight-second cycle.
			game.m6.setRotation(0);
			game.m6.addAction(forever(sequence(rotateTo(20,2),rotateTo(0,2),rotateTo(-20,2),rotateTo(0,2))));
			game.m3.setRotation(0);
			game.m3.addAction(forever(sequence(rotateTo(20,2),rotateTo(0,2),rotateTo(-20,2),rotateTo(0,2))));
			// Indices 0 to 3 are used below, so the list must hold at least four actors.
			for(int i = 0;i<game.mathf1list.size();i++){
				game.stage.addActor(game.mathf1list.get(i));
				game.mathf1list.get(i).clear();
			}
			// The four actors sit on the corners of a rectangle spanning x 125 to 245 and y 445 to
			// 495.
			game.mathf1list.get(0).setPosition(125, 445);
			game.mathf1list.get(1).setPosition(125+120, 445);
			game.mathf1list.get(2).setPosition(125+120,495);
			game.mathf1list.get(3).setPosition(125, 495);
				   
			
			// Each actor starts one corner ahead of the previous one and moves one corner every
			// two seconds in the same direction, so all four circulate around the rectangle
			// without meeting.
			game.mathf1list.get(0).addAction(forever(sequence(moveTo(125+120,445,2),moveTo(125+120,495,2),moveTo(125,495,2),moveTo(125,445,2))));
			game.mathf1list.get(1).addAction(forever(sequence( moveTo(125+120,495,2),moveTo(125,495,2),moveTo(125,445,2),moveTo(125+120,445,2))));
			game.mathf1list.get(2).addAction(forever(sequence( moveTo(125,495,2),moveTo(125,445,2),moveTo(125+120,445,2),moveTo(125+120,495,2))));
			game.mathf1list.get(3).addAction(forever(sequence( moveTo(125,445,2),moveTo(125+120,445,2),moveTo(125+120,495,2),moveTo(125,495,2))));
		
			// The label and the tile square share position 110,400; the square is added later, so
			// it sits above the label and receives the clicks.
			Label label = new Label("数一数", game.labelStyle);
			game.stage.addActor(label);
			label.setPosition(110, 400);
			label.setWidth(188);
			label.setHeight(50);
			label.setAlignment(Align.center);
			game.stage.addActor(game.menusquareMathlist.get(0));
			game.menusquareMathlist.get(0).setPosition(110, 400);
			game.menusquareMathlist.get(0).clear();
			
			// Order matters: first clear game.game.am, then clear and dispose the home stage, then
			// switch to the loading screen, set the ad layout if se exists, and only then build
			// the game stage and store it on game.game. The other tile handlers follow the same
			// sequence.
			game.menusquareMathlist.get(0).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageCountonebyoneGame = new CountonebyoneGameStage(game.game);
				}
			});
			// On a Group, clear() also removes children, so the bar and squares are re-added below
			// without duplicates.
			gdaxiao.clear();
			game.stage.addActor(gdaxiao);
			gdaxiao.addActor(game.math_barmenu);
			gdaxiao.setPosition(330, 470);
			// Pivot at the bar's centre so the group rotates around the bar.
			gdaxiao.setOrigin(game.math_barmenu.getWidth()/2, game.math_barmenu.getHeight()/2);
			game.stage.addActor(game.math_trianglemenu);
			game.math_trianglemenu.setPosition(380, 445);
			for(int i = 0;i<3;i++){
				gdaxiao.addActor(game.mathyellowsquare2list.get(i));
				game.mathyellowsquare2list.get(i).setPosition(80, 100);
			}
			// These are coordinates relative to the group, which itself sits at 330,470; they
			// override the 80,100 set in the loop.
			game.mathyellowsquare2list.get(0).setPosition(3, 8);
			game.mathyellowsquare2list.get(1).setPosition(34, 8);
			game.mathyellowsquare2list.get(2).setPosition(123, 8);
			gdaxiao.clearActions();
			gdaxiao.setRotation(0);
			// rotateTo starts from the current angle, so after reaching -10 the loop swings
			// straight back to +10 over two seconds; the cycle lasts six seconds.
			gdaxiao.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			Label label1 = new Label("大小排序", game.labelStyle);
			game.stage.addActor(label1);
			label1.setPosition(310, 400);
			label1.setWidth(188);
			label1.setHeight(50);
			label1.setAlignment(Align.center);
			game.stage.addActor(game.menusquareMathlist.get(1));
			game.menusquareMathlist.get(1).setPosition(310, 400);
			game.menusquareMathlist.get(1).clear();
			game.menusquareMathlist.get(1).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageBigSmallOrderGame = new BigSmallOrderGameStage(game.game);
				}
			});
			Label label2 = new Label("10内加减", game.labelStyle);
			game.stage.addActor(label2);
			label2.setPosition(510, 400);
			label2.setWidth(188);
			label2.setHeight(50);
			label2.setAlignment(Align.center);
			// Indices 0 to 6 are used below, so the list must hold at least seven actors.
			for(int i = 0;i<game.mathoperation1menulist.size();i++){
				game.stage.addActor(game.mathoperation1menulist.get(i));
			}
			
			// Items 4 and 6 share one spot and items 3 and 1 another; in each pair one starts
			// transparent, so only its partner is visible at first.
			game.mathoperation1menulist.get(2).setPosition(515, 475);
			game.mathoperation1menulist.get(4).setPosition(550, 475);
			game.mathoperation1menulist.get(6).setPosition(550, 475);
			game.mathoperation1menulist.get(6).setColor(1,1,1,0);
			game.mathoperation1menulist.get(0).setPosition(585, 475);
			game.mathoperation1menulist.get(5).setPosition(620, 472);
			game.mathoperation1menulist.get(3).setPosition(655, 475);
			game.mathoperation1menulist.get(1).setPosition(655, 475);
			game.mathoperation1menulist.get(1).setColor(1,1,1,0);
			
			game.mathoperation1menulist.get(4).clear();
			game.mathoperation1menulist.get(6).clear();
			game.mathoperation1menulist.get(3).clear();
			game.mathoperation1menulist.get(1).clear();
			// Paired fades are opposite: over eight seconds item 4 goes to 1, fades to 0, holds 0,
			// and returns, while item 6 goes to 0, rises to 1, holds 1, and fades out, so the pair
			// cross-fades.
			game.mathoperation1menulist.get(4).addAction(forever(sequence(alpha(1.0f,2),alpha(0f,2),alpha(0f,2),alpha(1.0f,2))));
			game.mathoperation1menulist.get(6).addAction(forever(sequence(alpha(0f,2),alpha(1.0f,2),alpha(1.0f,2),alpha(0f,2))));
			game.mathoperation1menulist.get(3).addAction(forever(sequence(alpha(1.0f,2),alpha(0f,2),alpha(0f,2),alpha(1.0f,2))));
			game.mathoperation1menulist.get(1).addAction(forever(sequence(alpha(0f,2),alpha(1.0f,2),alpha(1.0f,2),alpha(0f,2))));
		
			
			
			
			game.stage.addActor(game.menusquareMathlist.get(2));
			game.menusquareMathlist.get(2).setPosition(510, 400);
			game.menusquareMathlist.get(2).clear();
			game.menusquareMathlist.get(2).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageOperationGame = new BaseOperationGameStage(game.game);
				}
			});
			// Placeholder slot: a label, the swinging question-mark actor and a square that gets
			// no click listener.
			Label label3 = new Label("制作中", game.labelStyle);
			game.stage.addActor(label3);
			label3.setPosition(710, 400);
			label3.setWidth(188);
			label3.setHeight(50);
			label3.setAlignment(Align.center);
			game.stage.addActor(game.wenhaomenu);
			game.wenhaomenu.setPosition(710+48, 450);
			// Only the horizontal pivot is centred; the vertical origin stays as it was.
			game.wenhaomenu.setOriginX(game.wenhaomenu.getWidth()/2);
			game.wenhaomenu.setRotation(0);
			game.wenhaomenu.clear();
			game.wenhaomenu.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			
		
			game.stage.addActor(game.menusquareMathlist.get(3));
			game.menusquareMathlist.get(3).setPosition(710, 400);
			// Second row: each logo image is itself the click target, with no separate square over
			// it.
			game.stage.addActor(game.mathcar_logo);
			game.mathcar_logo.setPosition(110, 200);
			game.mathcar_logo.clear();
			game.mathcar_logo.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageOutFood = new StudyOutFoodStage(game.game);
				}
			});
			game.stage.addActor(game.trainmath_logo);
			game.trainmath_logo.setPosition(310, 200);
			game.trainmath_logo.clear();
			game.trainmath_logo.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageMathTrainGame = new MathTrainGameStage(game.game);
				}
			});
			game.stage.addActor(game.writemath_logo);
			game.writemath_logo.setPosition(510, 200);
			game.writemath_logo.clear();
			game.writemath_logo.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageMathWriteGame2 = new MathWriteGame2Stage(game.game);
				}
			});
			game.stage.addActor(game.balance_math_logo);
			game.balance_math_logo.setPosition(710, 200);
			game.balance_math_logo.clear();
			game.balance_math_logo.addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageMathBalanceGame = new MathBalanceGameStage(game.game);
				}
			});
		}else if(mguan==1){
			// Page 1: shape and colour games.
			game.game.menuguan = 1;
			game.stage.addActor(game.jiantouList.get(2));
			game.stage.addActor(game.jiantouList2.get(1));
			game.jiantouList.get(2).setPosition(1024-164, 0);
			game.jiantouList2.get(1).setPosition(0, 0);
			
			game.stage.addActor(game.buttonList.get(1));
			game.buttonList.get(1).setPosition((1024-424)/2, 10);
			
			game.jiantouList.get(2).clear();
			game.jiantouList.get(2).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 2;
					create(guan);
				}
			});
			
			game.jiantouList2.get(1).clear();
			game.jiantouList2.get(1).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 0;
					create(guan);
				}
			});
			// p0 follows eight waypoints, three seconds each: x goes 160, 305, 490, 675, 820 while
			// y goes 65, 135, 160, 135, 65, then it retraces the path back, a 24-second cycle.
			game.p0.clear();
			game.stage.addActor(game.p0);
			game.p0.setPosition(160, 65);
			SequenceAction action = sequence(moveTo(160+145,65+70,3),moveTo(160+145+185,65+95,3),moveTo(160+145+185+185,65+70,3),moveTo(160+145+185+185+145,65,3),moveTo(160+145+185+185,65+70,3),moveTo(160+145+185,65+95,3),moveTo(160+145,65+70,3),moveTo(160,65,3));
			game.p0.addAction(forever(action));
			Label label = new Label("形状颜色", game.labelStyle);
			game.stage.addActor(label);
			label.setPosition(110, 400);
			label.setWidth(188);
			label.setHeight(50);
			label.setAlignment(Align.center);
			game.stage.addActor(game.shapemenu1);
			game.stage.addActor(game.shapemenu2);
			game.shapemenu1.clear();
			game.shapemenu2.clear();
			game.shapemenu2.setColor(1, 1, 1, 0);
			// (1024-724)/2 = 150 centres a 724-wide span. Both shapes take their origin from
			// shapemenu1's size so they pivot on the same point.
			game.shapemenu1.setPosition((1024-724)/2, 450);
			game.shapemenu2.setPosition((1024-724)/2, 450);
			game.shapemenu1.setOrigin(game.shapemenu1.getWidth()/2, game.shapemenu1.getHeight()/2);
			game.shapemenu2.setOrigin(game.shapemenu1.getWidth()/2, game.shapemenu1.getHeight()/2);
			// The parallel ends only when the ten-second spin ends, but the eight-second fade
			// sequence is done by then; shapemenu1 holds alpha 1 and shapemenu2 alpha 0 for the
			// last two seconds of each cycle.
			game.shapemenu1.addAction(forever(parallel(rotateBy(360,10),sequence(alpha(1.0f,2),alpha(0f,2),alpha(0f,2),alpha(1.0f,2)))));
			game.shapemenu2.addAction(forever(parallel(rotateBy(360,10),sequence(alpha(0f,2),alpha(1.0f,2),alpha(1.0f,2),alpha(0f,2)))));
			//增加进入游戏  选关
			game.stage.addActor(game.menusquareShapeColorlist.get(0));
			game.menusquareShapeColorlist.get(0).setPosition(110, 400);
			game.menusquareShapeColorlist.get(0).clear();
			game.menusquareShapeColorlist.get(0).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageShapeColorGame = new BaseShapeColorGameStage(game.game);
				}
			});
			
			Label label1 = new Label("颜色加减", game.labelStyle);
			game.stage.addActor(label1);
			label1.setPosition(310, 400);
			label1.setWidth(188);
			label1.setHeight(50);
			label1.setAlignment(Align.center);
			// Item 4 is reused from page 0, where a fade action may have left it partly
			// transparent; clear() removes that action and alpha is forced back to 1.
			game.stage.addActor(game.mathoperation1menulist.get(4));
			game.mathoperation1menulist.get(4).clear();
			game.mathoperation1menulist.get(4).setColor(1, 1, 1, 1);
			game.mathoperation1menulist.get(4).setPosition(351, 465);
			game.stage.addActor(game.mathoperation1menulist.get(5));
			game.mathoperation1menulist.get(5).setPosition(414, 460);
			for(int i = 0;i<game.shapejianmenulist.size();i++) {
				game.stage.addActor(game.shapejianmenulist.get(i));
			}
			
			// Items 2 and 3 are stacked at 445,465 and cross-fade with opposite eight-second alpha
			// cycles; their origins are centred on each item.
			game.shapejianmenulist.get(0).setPosition(315,465);
			game.shapejianmenulist.get(1).setPosition(385, 465);
			game.shapejianmenulist.get(2).setPosition(445, 465);
			game.shapejianmenulist.get(3).setPosition(445, 465);
			game.shapejianmenulist.get(2).setOrigin(game.shapejianmenulist.get(2).getWidth()/2, game.shapejianmenulist.get(2).getHeight()/2);
			game.shapejianmenulist.get(3).setOrigin(game.shapejianmenulist.get(3).getWidth()/2, game.shapejianmenulist.get(3).getHeight()/2);
			game.shapejianmenulist.get(2).clear();
			game.shapejianmenulist.get(3).clear();
			game.shapejianmenulist.get(2).addAction(forever(sequence(alpha(1,2),alpha(0,2),alpha(0,2),alpha(1,2))));
			game.shapejianmenulist.get(3).addAction(forever(sequence(alpha(0,2),alpha(1,2),alpha(1,2),alpha(0f,2))));
			
			
			game.stage.addActor(game.menusquareShapeColorlist.get(1));
			game.menusquareShapeColorlist.get(1).setPosition(310, 400);
			game.menusquareShapeColorlist.get(1).clear();
			game.menusquareShapeColorlist.get(1).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stagereversethinkGame = new reversethinkGameStage(game.game);
				}
			});
			
			Label label2 = new Label("接方块", game.labelStyle);
			game.stage.addActor(label2);
			label2.setPosition(510, 400);
			label2.setWidth(188);
			label2.setHeight(50);
			label2.setAlignment(Align.center);
			game.getsquare1.clear();
			game.getsquare2.clear();
			game.stage.addActor(game.getsquare1);
			game.stage.addActor(game.getsquare2);
			game.getsquare1.setPosition(510, 450);
			game.getsquare2.setPosition(650, 450+90);
			// A moveTo without a duration is instant: square 1 slides from x 510 to 650 over four
			// seconds, holds two seconds, then jumps back; square 2 drops from y 540 to 470 in the
			// same rhythm.
			game.getsquare1.addAction(forever(sequence(moveTo(650,450,4),moveTo(650,450,2),moveTo(510,450))));
			game.getsquare2.addAction(forever(sequence(moveTo(650,450+20,4),moveTo(650,450+20,2),moveTo(650,450+90))));
			
			game.stage.addActor(game.menusquareShapeColorlist.get(2));
			game.menusquareShapeColorlist.get(2).setPosition(510, 400);
			game.menusquareShapeColorlist.get(2).clear();
			game.menusquareShapeColorlist.get(2).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageGetSquareGame = new GetSquareGameStage(game.game);
				}
			});
			
			Label label3 = new Label("制作中", game.labelStyle);
			game.stage.addActor(label3);
			label3.setPosition(710, 400);
			label3.setWidth(188);
			label3.setHeight(50);
			label3.setAlignment(Align.center);
			game.stage.addActor(game.wenhaomenu);
			game.wenhaomenu.setPosition(710+48, 450);
			game.wenhaomenu.setOriginX(game.wenhaomenu.getWidth()/2);
			game.wenhaomenu.clear();
			game.wenhaomenu.setRotation(0);
			game.wenhaomenu.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			
			game.stage.addActor(game.menusquareShapeColorlist.get(3));
			game.menusquareShapeColorlist.get(3).setPosition(710, 400);
		}
		else if(mguan == 2){
			// Page 2: fruit and animal games.
			game.game.menuguan = 2;
			
			game.stage.addActor(game.jiantouList2.get(2));
			game.jiantouList2.get(2).setPosition(0, 0);
			
			game.stage.addActor(game.buttonList.get(2));
			game.buttonList.get(2).setPosition((1024-424)/2, 10);
			
			game.jiantouList2.get(2).clear();
			game.jiantouList2.get(2).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 1;
					create(guan);
				}
			});
			
			game.stage.addActor(game.jiantouList.get(3));
			game.jiantouList.get(3).setPosition(1024-164, 0);
			game.jiantouList.get(3).clear();
			game.jiantouList.get(3).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 3;
					create(guan);
				}
			});
			
			//鱼游
			game.stage.addActor(game.fish);
			game.fish.clear();
			game.fish.setPosition(320, 100);
			// Swims from x 320 to 600 and back, eight seconds each way.
			game.fish.addAction(forever(sequence(moveTo(600, 100,8),moveTo(320, 100,8))));
			Label label = new Label("认识水果 ", game.labelStyle2);
			game.stage.addActor(label);
			label.setPosition(110, 400);
			label.setWidth(188);
			label.setHeight(50);
			label.setAlignment(Align.center);
			
			game.stage.addActor(game.fruitmenulist1.get(0));
			game.stage.addActor(game.fruitmenulist1.get(1));
			game.stage.addActor(game.fruitmenulist1.get(2));
			game.stage.addActor(game.fruitmenulist1.get(3));
			game.stage.addActor(game.fruitmenulist1.get(4));
			game.stage.addActor(game.fruitmenulist1.get(5));			
			
			
			// Six actors in a three-by-two grid, 60 apart in x and 50 in y; for example i=4 gives
			// (180, 500).
			for(int i = 0;i<6;i++) {
				game.fruitmenulist1.get(i).clear();
				game.fruitmenulist1.get(i).setPosition(120+(i%3)*60, 450+(i/3)*50);	
				game.fruitmenulist1.get(i).setScale(0);
				// The delay is a scaleTo that holds scale 0. Each item pops in after i*0.5 s,
				// holds for 5-i*0.5 s and shrinks over 0.5 s, so every cycle lasts 5.5 s: the
				// items appear one by one and vanish together.
				game.fruitmenulist1.get(i).addAction(forever(sequence(scaleTo(0,0, (i)*0.5f),scaleTo(1,1),scaleTo(1,1,5-i*0.5f),scaleTo(0,0,0.5f))));
				
			}
			
			
		
			
			game.stage.addActor(game.menusquareAnimallist.get(0));
			game.menusquareAnimallist.get(0).setPosition(110, 400);
			game.menusquareAnimallist.get(0).clear();
			game.menusquareAnimallist.get(0).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					// This tile uses the top layout variant rather than the bottom one.
					if(game.game.se != null ) game.game.se.setADLayoutParamsTopM150();
					game.game.stageFruit2Game = new Fruit2GameStage(game.game);
				}
			});
			
			Label label1 = new Label("认识动物 ", game.labelStyle2);
			game.stage.addActor(label1);
			label1.setPosition(310, 400);
			label1.setWidth(188);
			label1.setHeight(50);
			label1.setAlignment(Align.center);
			game.stage.addActor(game.animalmenu1);
			// Dark, mostly transparent tint behind the animal icons.
			game.animalmenu1.setColor(0.2f, 0.2f, 0.2f, 0.2f);
			game.animalmenu1.setPosition(340, 440);
			
			game.stage.addActor(game.animalmenulist1.get(0));
			game.stage.addActor(game.animalmenulist1.get(1));
			game.stage.addActor(game.animalmenulist1.get(2));
			game.stage.addActor(game.animalmenulist1.get(3));
			// The first item's size sets the spacing of the two-by-two grid.
			float width = game.animalmenulist1.get(0).getWidth(),height = game.animalmenulist1.get(0).getHeight();
			for(int i = 0;i<4;i++) {
				game.animalmenulist1.get(i).clear();
				
				game.animalmenulist1.get(i).setPosition(340+(i%2)*(width), 440+(i/2)*height);
				
				game.animalmenulist1.get(i).setScale(0);
				// Cycle per item: (i+1)*0.5 + (3-i*0.5) + 0.5 = 4 seconds for every i, so the
				// staggered pop-ins stay in step from loop to loop.
				game.animalmenulist1.get(i).addAction(forever(sequence(scaleTo(0,0, (i+1)*0.5f),scaleTo(1,1),scaleTo(1,1,3-i*0.5f),scaleTo(0,0),scaleTo(0,0,0.5f))));
			}
			
			game.stage.addActor(game.menusquareAnimallist.get(1));
			game.menusquareAnimallist.get(1).setPosition(310, 400);
			game.menusquareAnimallist.get(1).clear();
			game.menusquareAnimallist.get(1).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageAnimal = new BaseAnimalGameStage(game.game);
				}
			});
			
			Label label2 = new Label("水果翻翻看 ", game.labelStyle2);
			game.stage.addActor(label2);
			label2.setPosition(510, 400);
			label2.setWidth(188);
			label2.setHeight(50);
			label2.setAlignment(Align.center);
			
			// Indices 0 to 7 are used, so the list needs at least eight actors; items 0 to 3 form
			// a fixed two-by-two grid with a step of 50+5 = 55.
			for(int i = 0;i<game.fruitbacklist.size();i++){
				game.stage.addActor(game.fruitbacklist.get(i));
			}
			for(int i = 0;i<4;i++){
				game.fruitbacklist.get(i).setPosition( 549+(i%2)*(50+5), 440+(i/2)*(50+5));
			}
			// Items 4 to 7 cover the same four cells. Each cover holds (i-3)*0.5 s, vanishes
			// instantly, stays hidden 3-(i-4)*0.5 s, then reappears; every cycle is 3.5 s, so
			// covers open one by one and close together.
			for(int i = 4;i<8;i++){
				game.fruitbacklist.get(i).setPosition( 549+((i-4)%2)*(50+5), 440+((i-4)/2)*(50+5));
				game.fruitbacklist.get(i).clear();
				game.fruitbacklist.get(i).setScale(1);
				game.fruitbacklist.get(i).addAction(forever(sequence(scaleTo(1,1, (i-3)*0.5f),scaleTo(0,0),scaleTo(0,0,3-(i-4)*0.5f),scaleTo(1,1))));
			}
			
			game.stage.addActor(game.menusquareAnimallist.get(2));
			game.menusquareAnimallist.get(2).setPosition(510, 400);
			game.menusquareAnimallist.get(2).clear();
			game.menusquareAnimallist.get(2).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageFruitTureoverGame = new FruitTureoverGameStage(game.game);
				}
			});
			
			Label label3 = new Label("制作中", game.labelStyle);
			game.stage.addActor(label3);
			label3.setPosition(710, 400);
			label3.setWidth(188);
			label3.setHeight(50);
			label3.setAlignment(Align.center);
			
			game.stage.addActor(game.wenhaomenu);
			game.wenhaomenu.setPosition(710+48, 450);
			game.wenhaomenu.setOriginX(game.wenhaomenu.getWidth()/2);
			game.wenhaomenu.clear();
			game.wenhaomenu.setRotation(0);
			game.wenhaomenu.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			
			game.stage.addActor(game.menusquareAnimallist.get(3));
			game.menusquareAnimallist.get(3).setPosition(710, 400);
		}else if(mguan == 3){
			// Page 3: puzzle games.
			game.game.menuguan = 3;
			
			game.stage.addActor(game.jiantouList.get(4));
			game.jiantouList.get(4).setPosition(1024-164, 0);
			game.jiantouList.get(4).clear();
			game.jiantouList.get(4).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 4;
					create(guan);
				}
			});
			game.jiantouList2.get(3).setPosition(0, 0);
			game.stage.addActor(game.jiantouList2.get(3));
			game.jiantouList2.get(3).clear();
			game.jiantouList2.get(3).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 2;
					create(guan);
				}
			});
			
			game.stage.addActor(game.buttonList.get(3));
			game.buttonList.get(3).setPosition((1024-424)/2, 10);
			
			for(int i = 0;i<4;i++) {
				game.stage.addActor(game.puzzlemenulist1.get(i));
				// Two-by-two grid from (460, 120) with a step of 50-5 = 45 in both directions.
				game.puzzlemenulist1.get(i).setPosition(510-50+(i%2)*(50-5), 120+(i/2)*(50-5));
			}
			Label label = new Label("拖拉拼图", game.labelStyle2);
			game.stage.addActor(label);
			label.setPosition(110, 400);
			label.setWidth(188);
			label.setHeight(50);
			label.setAlignment(Align.center);
			
			for(int i = 0;i<game.puzzlemenu3list1.size();i++) {
				game.stage.addActor(game.puzzlemenu3list1.get(i));
				// Three-column grid from (152, 440) with a 35-unit step; the row index is i/3.
				game.puzzlemenu3list1.get(i).setPosition(152+(i%3)*35f, 440+(i/3)*35f);
			}
			
			game.stage.addActor(game.menusquarePuzzlelist.get(0));
			game.menusquarePuzzlelist.get(0).setPosition(110, 400);
			game.menusquarePuzzlelist.get(0).clear();
			game.menusquarePuzzlelist.get(0).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stagePuzzleSimple3Game = new PuzzleSimple3GameStage(game.game);
				}
			});
			
			game.stage.addActor(game.math_puzzle_logo);
			game.math_puzzle_logo.setPosition(310, 400);
			game.math_puzzle_logo.clear();
			game.math_puzzle_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stagePuzzleNumber = new PuzzleNumberStage(game.game);
				}
			});
			game.stage.addActor(game.tangram_logo);
			game.tangram_logo.setPosition(510, 400);
			game.tangram_logo.clear();
			game.tangram_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageBaseTangrams = new BaseTangramsStage(game.game);
				}
			});
			game.stage.addActor(game.fruitpuzzle_logo);
			game.fruitpuzzle_logo.setPosition(710, 400);
			game.fruitpuzzle_logo.clear();
			game.fruitpuzzle_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stagePuzzleFruit = new PuzzleFruitStage(game.game);
				}
			});
			
			game.stage.addActor(game.puzzle_manual_logo);
			game.puzzle_manual_logo.setPosition(110, 200);
			game.puzzle_manual_logo.clear();
			game.puzzle_manual_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageSwapPuzzle = new SwapPuzzleStage(game.game);
				}
			});
			game.stage.addActor(game.plane_logo);
			game.plane_logo.setPosition(310, 200);
			game.plane_logo.clear();
			game.plane_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stagePlane = new PlaneStage(game.game);
				}
			});
			
			// Placeholder in the second row at 510,200, with the question mark shifted to 558,250.
			Label label1 = new Label("制作中", game.labelStyle);
			game.stage.addActor(label1);
			label1.setPosition(510, 200);
			label1.setWidth(188);
			label1.setHeight(50);
			label1.setAlignment(Align.center);
			
			game.stage.addActor(game.wenhaomenu);
			game.wenhaomenu.setPosition(558, 250);
			game.wenhaomenu.setOriginX(game.wenhaomenu.getWidth()/2);
			game.wenhaomenu.clear();
			game.wenhaomenu.setRotation(0);
			game.wenhaomenu.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			game.stage.addActor(game.menusquarePuzzlelist.get(3));
			game.menusquarePuzzlelist.get(3).setPosition(510, 200);
		}else if(mguan == 4){
			// Page 4: music games.
			game.game.menuguan = 4;
			game.stage.addActor(game.jiantouList.get(5));
			game.jiantouList.get(5).setPosition(1024-164, 0);
			game.jiantouList.get(5).clear();
			game.jiantouList.get(5).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 5;
					create(guan);
				}
			});
			game.jiantouList2.get(4).setPosition(0, 0);
			game.stage.addActor(game.jiantouList2.get(4));
			game.jiantouList2.get(4).clear();
			game.jiantouList2.get(4).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan = 3;
					create(guan);
				}
			});
			game.stage.addActor(game.buttonList.get(4));
			game.buttonList.get(4).setPosition((1024-424)/2, 10);
			
			game.stage.addActor(game.music_abc_logo);
			game.music_abc_logo.setPosition(110, 400);
			game.music_abc_logo.clear();
			game.music_abc_logo.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageAbc = new AbcStage(game.game);
				}
			});
			game.stage.addActor(game.music_guzhen_logo);
			game.music_guzhen_logo.setPosition(310, 400);
			game.music_guzhen_logo.clear();
			game.music_guzhen_logo.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageGuzhen = new GuzhenStage(game.game);
				}
			});
			
			game.stage.addActor(game.music_piano_2_logo);
			game.music_piano_2_logo.setPosition(510, 400);
			game.music_piano_2_logo.clear();
			game.music_piano_2_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					// The two piano tiles and the white-black tile use the top layout variant; the
					// other tiles on this page use the bottom one.
					if(game.game.se != null ) game.game.se.setADLayoutParamsTopM150();
					game.game.stagePiano2 = new PianoStage2(game.game);
				}
			});
			game.stage.addActor(game.music_piano_logo);
			game.music_piano_logo.setPosition(710, 400);
			game.music_piano_logo.clear();
			game.music_piano_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsTopM150();
					game.game.stagePiano = new PianoStage(game.game);
				}
			});
			
			game.stage.addActor(game.music_whiteblack_logo);
			game.music_whiteblack_logo.setPosition(110, 200);
			game.music_whiteblack_logo.clear();
			game.music_whiteblack_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsTopM150();
					game.game.stageWbBlockPuzzle = new BaseWbBlockPuzzleStage(game.game);
				}
			});
			game.stage.addActor(game.music_xylo_logo);
			game.music_xylo_logo.setPosition(310, 200);
			game.music_xylo_logo.clear();
			game.music_xylo_logo.addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					//设置新的舞台
					game.game.am.clear();//清空资源
					game.game.stagehome.clear();
					game.game.stagehome.dispose();
					game.game.setScreen(game.game.loadscreen);
					if(game.game.se != null ) game.game.se.setADLayoutParamsBottomM150();
					game.game.stageXylo = new XyloStage(game.game);
				}
			});
			
			Label label = new Label("制作中", game.labelStyle);
			game.stage.addActor(label);
			label.setPosition(510, 200);
			label.setWidth(188);
			label.setHeight(50);
			label.setAlignment(Align.center);
			game.stage.addActor(game.wenhaomenu);
			game.wenhaomenu.setPosition(558, 250);
			game.wenhaomenu.setOriginX(game.wenhaomenu.getWidth()/2);
			game.wenhaomenu.clear();
			game.wenhaomenu.setRotation(0);
			game.wenhaomenu.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			
			// A fresh Image is built from the texture fetched by path on every visit to this page,
			// unlike the reused square actors on the other pages.
			Image menusquare = new Image(game.game.loadAm.get("data/math/mathsquare_xian.png",Texture2.class));
			game.stage.addActor(menusquare);
			menusquare.setPosition(510, 200);
		
		}else if(mguan == 5){
			// Page 5 is the last page, so there is no right arrow.
			game.game.menuguan = 5;
			
			// Reuses page 4's left-arrow actor; clear() swaps its handler so here it leads back to
			// page 4.
			game.jiantouList2.get(4).setPosition(0, 0);
			game.stage.addActor(game.jiantouList2.get(4));
			game.jiantouList2.get(4).clear();
			game.jiantouList2.get(4).addListener(new ClickListener(){
				@Override
				public void clicked(InputEvent event, float x, float y) {
					guan =4;
					create(guan);
				}
			});
			game.stage.addActor(game.buttonList.get(5));
			game.buttonList.get(5).setPosition((1024-424)/2, 10);
			
			// Each toBack() puts its actor at index 0, so all three end up behind the background
			// and stay hidden until a tile brings them forward.
			game.stage.addActor(game.halfbg);
			game.stage.addActor(game.pingfeng_02);
			
			game.halfbg.toBack();
			game.pingfeng_02.toBack();
			game.stage.addActor(game.xuanguan_close);
			game.xuanguan_close.toBack();
			
			game.stage.addActor(game.goodmenulist.get(0));
			game.stage.addActor(game.goodmenulist.get(1));
			game.stage.addActor(game.goodmenulist.get(2));
			game.stage.addActor(game.goodmenulist.get(3));
			game.stage.addActor(game.goodmenulist.get(4));
			game.goodmenulist.get(0).setPosition(160, 470);
			game.goodmenulist.get(1).setPosition(160+60, 470);
			game.goodmenulist.get(2).setPosition(160-45, 410);
			game.goodmenulist.get(3).setPosition(160+60-45, 410);
			game.goodmenulist.get(4).setPosition(160+60+60-45, 410);
			
			// Items 0 and 1 swing -10 then +10 degrees and items 2 to 4 the opposite way, one
			// second per step, a four-second cycle.
			for(int i = 0;i<game.goodmenulist.size();i++){
				game.goodmenulist.get(i).clear();
				game.goodmenulist.get(i).setOrigin(game.goodmenulist.get(i).getWidth()/2, game.goodmenulist.get(i).getHeight()/2);
				game.goodmenulist.get(i).setRotation(0);
				if(i < 2){
					game.goodmenulist.get(i).addAction(forever(sequence(rotateTo(-10,1),rotateTo(0,1),rotateTo(10,1),rotateTo(0,1))));
				}else{
					game.goodmenulist.get(i).addAction(forever(sequence(rotateTo(10,1),rotateTo(0,1),rotateTo(-10,1),rotateTo(0,1))));
				}
			}
			
			game.stage.addActor(game.menusquareFuMulist.get(0));
			game.menusquareFuMulist.get(0).setPosition(110, 400);
			game.menusquareFuMulist.get(0).clear();
			game.menusquareFuMulist.get(0).addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					// Brought forward in this order so the close actor ends on top of the panel
					// and the half background.
					game.halfbg.toFront();
					game.pingfeng_02.toFront();
					game.xuanguan_close.toFront();
					
					
					
					// Only listeners are replaced; the panel's handler from the other tile would
					// otherwise stay attached as well.
					game.pingfeng_02.clearListeners();
					game.pingfeng_02.addListener(new ClickListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							game.pingfeng_02.clearActions();
							// The delayed run goes on the touched actor, while touchUp clears
							// pingfeng_02's actions; when that actor is pingfeng_02, releasing
							// before one second cancels the run, so the press must be held.
							event.getTarget().addAction(sequence(delay(1),Actions.run(new Runnable() {
								@Override
								public void run() {
									System.out.println("pingfeng_02  run goto Rate");
									game.pingfeng_02.toBack();
									game.halfbg.toBack();
									game.xuanguan_close.toBack();
									if(game.game.se!=null){
										game.game.se.rateApp();
									}
								}
							})));
							return super.touchDown(event, x, y, pointer, button);
						}
						
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							System.out.println("pingfeng_02  touchUp goto Rate");
							game.pingfeng_02.clearActions();
							
							
							super.touchUp(event, x, y, pointer, button);
						}
						
					});
					// Closing sends all three overlay actors behind the background again.
					game.xuanguan_close.clear();
					game.xuanguan_close.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							game.pingfeng_02.toBack();
							game.halfbg.toBack();
							game.xuanguan_close.toBack();
						}
					});
					
					
					
				}
			});
			game.share_logo.setPosition(310, 400);
			game.share_logo.clear();
			// Opens the same overlay as the first tile, but a held press on the panel calls share
			// instead of rateApp.
			game.share_logo.addListener(new ClickListener(){

				@Override
				public void clicked(InputEvent event, float x, float y) {
					game.halfbg.toFront();
					game.pingfeng_02.toFront();
					game.xuanguan_close.toFront();
					
					
					
					game.pingfeng_02.clearListeners();
					
					game.pingfeng_02.addListener(new ClickListener(){
						@Override
						public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
							game.pingfeng_02.clearActions();
							event.getTarget().addAction(sequence(delay(1),Actions.run(new Runnable() {
								@Override
								public void run() {
									System.out.println("pingfeng_02  run goto Rate");
									game.pingfeng_02.toBack();
									game.halfbg.toBack();
									game.xuanguan_close.toBack();
									if(game.game.se!=null){
										game.game.se.share();
									}
								}
							})));
							return super.touchDown(event, x, y, pointer, button);
						}
						
						@Override
						public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
							System.out.println("pingfeng_02  touchUp goto Rate");
							game.pingfeng_02.clearActions();
							
							
							super.touchUp(event, x, y, pointer, button);
						}
						
					});
					game.xuanguan_close.clear();
					game.xuanguan_close.addListener(new ClickListener() {
						@Override
						public void clicked(InputEvent event, float x, float y) {
							game.pingfeng_02.toBack();
							game.halfbg.toBack();
							game.xuanguan_close.toBack();
						}
					});
					
				}
			});
			
			// Placeholder at 310,400 with the question mark at 358,450 and the second square on
			// top.
			Label label = new Label("制作中", game.labelStyle);
			game.stage.addActor(label);
			label.setPosition(310, 400);
			label.setWidth(188);
			label.setHeight(50);
			label.setAlignment(Align.center);
			
			game.stage.addActor(game.wenhaomenu);
			game.wenhaomenu.setPosition(310+48, 450);
			game.wenhaomenu.setOriginX(game.wenhaomenu.getWidth()/2);
			game.wenhaomenu.clear();
			game.wenhaomenu.setRotation(0);
			game.wenhaomenu.addAction(forever(sequence(rotateTo(10,2),rotateTo(0,2),rotateTo(-10,2))));
			game.stage.addActor(game.menusquareFuMulist.get(1));
			game.menusquareFuMulist.get(1).setPosition(310, 400);
		
		}
	}

}
