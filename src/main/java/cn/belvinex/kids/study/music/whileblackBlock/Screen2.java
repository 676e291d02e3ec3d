/*
 * Runs a tap-the-black-tile music exercise on a libGDX stage with a 1024x576 virtual size. show()
 * builds a fresh stage and batch, then calls createSubject(). createSubject() lays out five rows
 * of tiles in one group, loads a 34-note list and puts a click listener on each row's black tile.
 * The rows are recycled. The shared index names the next note, and only the row holding it
 * (index%5) reacts. Each accepted tap plays that note's sound, scrolls the group down one row and
 * lifts the row just passed five rows up to carry note index+4. After the last note a sound plays
 * and the puzzle is rebuilt.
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

public class Screen2 implements Screen {
	float offsetX = 0;float offsetY = 0;
	public SpriteBatch batch;
	BaseWbBlockPuzzleStage game;
	Group actorGroup;
	/**
	 * Five rows. Row i starts at y = i*150 in actorGroup coordinates and serves the notes whose
	 * index%5 equals i.
	 */
	ArrayList<BlockWB> bwblist;
	float scaleX,scaleY;
	/**
	 * Notes in play order. Each entry's pindex picks the black tile's column, and its sindex picks
	 * the sound in game.slist.
	 */
	ArrayList<SoundIndex> pslist;
	/**
	 * index is the position in pslist of the next note to tap. It advances only on an accepted tap
	 * and is reset by createSubject.
	 */
	int index = 0;int indextemp = 0;
	private static final int successCountTotal = 4;
	/**
	 * One flag per row. Each is set while that row's scroll animation runs, so a second tap on
	 * that row within downtime is ignored, and the run action at the end of the move clears it.
	 */
	boolean isclick1 = false,isclick2=false,isclick3 = false,isclick4 = false,isclick5=false;
	BlockWB wblist;
	/**
	 * Seconds each one-row scroll takes.
	 */
	float downtime =0.1f;

	Image xiaomaole1,xiaomaole2,xiaomaole3,xiaomaole4;

	public Screen2(final BaseWbBlockPuzzleStage game){
		this.game = game;
	}
	
	 @Override
    public void render(final float dt) {

		 // Set every frame, so input follows game.stage even when show() has replaced it.
		 Gdx.input.setInputProcessor(game.stage);
		 batch.begin();
		 // Steps actions with the Gdx frame time rather than dt. This is what advances the scroll
		 // animations and their flag resets.
		 game.stage.act(Gdx.graphics.getDeltaTime());
		 game.stage.draw();
		 batch.end();
    }

	@Override
	public void show() {
		Gdx.input.setInputProcessor(game.stage);
		// An earlier batch is disposed before it is replaced, so repeated show() calls do not keep
		// old native batches alive.
		if (batch != null) batch.dispose();
		batch = new SpriteBatch();
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		// Ratio of the real screen to the 1024x576 design size. For example, a 2048x1152 window
		// gives 2 on both axes.
		scaleX = screenWidth / 1024;
		scaleY = screenHeight / 576;
		

		// Scaling.stretch maps the 1024x576 world onto the whole window, so every position below
		// is in those units.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576,new OrthographicCamera());
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(viewport);
		

		createSubject();

	}
	void createSubject(){
		// Removing every actor lets createSubject run again at the end of a round without adding
		// duplicates.
		game.stage.clear();
		index = 0;	indextemp = 0;
		isclick1 = false;isclick2=false;isclick3 = false;isclick4 = false;isclick5=false;
		actorGroup = new Group();
		pslist = new ArrayList<SoundIndex>();

		// Each note passes the same number twice, so a tile's column matches its sound index.
		// Column p sits at x = 152 + p*90, so 4 gives 512.
		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(5, 5));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(5, 5));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(5, 5));

		pslist.add(new SoundIndex(4, 4));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(7, 7));
		pslist.add(new SoundIndex(6, 6));
		pslist.add(new SoundIndex(5, 5));
		pslist.add(new SoundIndex(4, 4));


		pslist.add(new SoundIndex(2, 2));
		pslist.add(new SoundIndex(4, 4));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(2, 2));

		pslist.add(new SoundIndex(3, 3));
		pslist.add(new SoundIndex(4, 4));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(2, 2));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(4, 4));

		pslist.add(new SoundIndex(2, 2));
		pslist.add(new SoundIndex(3, 3));

		pslist.add(new SoundIndex(4, 4));
		pslist.add(new SoundIndex(4, 4));

		pslist.add(new SoundIndex(2, 2));

		pslist.add(new SoundIndex(0, 0));
		pslist.add(new SoundIndex(3, 3));

		pslist.add(new SoundIndex(2, 2));
		pslist.add(new SoundIndex(1, 1));

		pslist.add(new SoundIndex(0, 0));
		pslist.add(new SoundIndex(1, 1));

		pslist.add(new SoundIndex(0, 0));




		

		// Add order sets drawing order: bg sits behind the tile group, and the remaining images
		// draw over it.
		game.stage.addActor(game.bg);
		game.stage.addActor(actorGroup);
		game.stage.addActor(game.touming);
		game.stage.addActor(game.fruit_a);
		game.stage.addActor(game.fruit_b);
		game.stage.addActor(game.fruit_c);
		game.stage.addActor(game.fruit_d);
		
		game.stage.addActor(game.musicImage);
		game.stage.addActor(game.homeImage);
		game.stage.addActor(game.jiantou3);

		// The background takes no hits, so touches pass to the actors drawn over it.
		game.bg.setTouchable(Touchable.disabled);
		//生成题目  初始化黑块位置宽度

		game.b1.clear();
		game.b2.clear();
		game.b3.clear();
		game.b4.clear();
		game.b5.clear();
		// Each row gets its number plus its own tile list and holder from game. The same game
		// fields are read again on every rebuild.
		BlockWB wb1 = new BlockWB(0, game.wlist,game.b1);
		BlockWB wb2 = new BlockWB(1, game.wlist2,game.b2);
		BlockWB wb3 = new BlockWB(2, game.wlist3,game.b3);
		BlockWB wb4 = new BlockWB(3, game.wlist4,game.b4);
		BlockWB wb5 = new BlockWB(4, game.wlist5,game.b5);
		bwblist = new ArrayList<BlockWB>();
		bwblist.add(wb1);
		bwblist.add(wb2);
		bwblist.add(wb3);
		bwblist.add(wb4);
		bwblist.add(wb5);
		for(int i=0;i<bwblist.size();i++){
			for(int j=0;j<bwblist.get(i).getWlist().size();j++){
				actorGroup.addActor(bwblist.get(i).getWlist().get(j));
				// Tile j of row i goes to x = j*90+152, y = i*150. For example, row 2 tile 1 lands
				// at (242, 300).
				bwblist.get(i).getWlist().get(j).setPosition(j*90+152, i*150); }
			actorGroup.addActor(bwblist.get(i).getBlackImage());
			// The first five notes fill rows 0 to 4, with row i's black tile taking the column of
			// note i.
			bwblist.get(i).getBlackImage().setPosition((152+pslist.get(i).getPindex()*90), i*150);
			//黑块的添加
			 }
	
		//当前使用的黑块
		bwblist.get(0).getBlackImage().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Every tap on this tile, accepted or not, takes an object from pool2 into plist
				// at a fixed spot for this row. The later rows use y 150, 250, 350 and 450.
				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 50);

				if(isclick1 == false){
					// Only the row holding the current note accepts. Row 0 holds notes 0, 5, 10
					// and so on, and a tap after the last note returns here.
					if(index >= pslist.size() || index%5 != 0) return;
					isclick1 = true;
					game.slist.get(pslist.get(index).getSindex()).play();
						
					
						
						
					// Moving the whole group down 150 brings the next row to where this one was,
					// so after n taps the group is offset by -150n.
					MoveByAction moveAction1 = Actions.moveBy(0, -150, downtime) ;
					actorGroup.addAction(Actions.sequence(moveAction1,Actions.run(new Runnable(){
						@Override
						public void run() {
							isclick1 = false;
						}		
					})));
					

					// On the very first note there is no passed row to recycle, because row 4
					// still holds note 4.
					if(index == 0){
						index++;return;
					}
					
					// Row 4 held note index-1, which has just scrolled out. It moves to y =
					// (index+4)*150, five rows above, to carry note index+4; at index 5 it goes to
					// y 1350 for note 9.
					int k=index+4;
					for(int i=0;i<bwblist.get(4).getWlist().size();i++){
						bwblist.get(4).getWlist().get(i).setPosition(i*90+152, k*150 );
					}
					// Past the last note only the white tiles move, and the black tile keeps its
					// old place.
					if(k<pslist.size())
					bwblist.get(4).getBlackImage().setPosition((152+pslist.get(k).getPindex()*90),  k*150);
					index++;
					
					// Once all 34 notes are played, the success sound plays and createSubject
					// rebuilds everything, resetting index and the flags.
					if(index >= pslist.size()){
						game.wrongRightSound.get(0).play();
						createSubject();
					}
				}else{
					System.out.println("000000");
				}
				
			}
			
		});
		bwblist.get(1).getBlackImage().addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 150);

				if(isclick2 == false){

					// Row 1 takes notes 1, 6, 11 and so on.
					if(index >= pslist.size() || index%5 != 1) return;
					isclick2 = true;
					game.slist.get(pslist.get(index).getSindex()).play();

					

					MoveByAction moveAction1 = Actions.moveBy(0, -150, downtime) ;
					actorGroup.addAction(Actions.sequence(moveAction1,Actions.run(new Runnable(){
						@Override
						public void run() {
							isclick2 = false;
						}		
					})));
					

					// Row 0 is recycled here with no first-note check, because index is at least 1
					// and row 0 always holds the note just finished.
					int k=index+4;
					System.out.println("k"+k);
					for(int i=0;i<bwblist.get(0).getWlist().size();i++){
						bwblist.get(0).getWlist().get(i).setPosition(i*90+152, k*150 );
					}
					if(k<pslist.size())
					bwblist.get(0).getBlackImage().setPosition((152+pslist.get(k).getPindex()*90), k*150);
					index++;
					
					if(index >= pslist.size()){
						
						game.wrongRightSound.get(0).play();
						createSubject();
					}
				}else{
					System.out.println("11111");
				}
					
				
			}
			
		});
		// Rows 2 to 4 listen in the capture phase, which libGDX runs before listeners added with
		// addListener.
		bwblist.get(2).getBlackImage().addCaptureListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 250);

				if(isclick3 == false){

					// Row 2 takes notes 2, 7, 12 and so on, and recycles row 1.
					if(index >= pslist.size() || index%5 != 2) return;
					isclick3 = true;
					game.slist.get(pslist.get(index).getSindex()).play();


					MoveByAction moveAction1 = Actions.moveBy(0, -150, downtime) ;
					actorGroup.addAction(Actions.sequence(moveAction1,Actions.run(new Runnable(){
						@Override
						public void run() {
							isclick3 = false;
						}		
					})));
			

					int k=index+4;
					System.out.println("k"+k);
					
					for(int i=0;i<bwblist.get(1).getWlist().size();i++){
						bwblist.get(1).getWlist().get(i).setPosition(i*90+152, k*150);
					}
					if(k<pslist.size())
					bwblist.get(1).getBlackImage().setPosition((152+pslist.get(k).getPindex()*90), k*150);
					index++;
					
					if(index >= pslist.size()){
						
						game.wrongRightSound.get(0).play();
						createSubject();
					}
					
				}else{
					System.out.println("22222");
				}
					
			
			}
			
		});
		bwblist.get(3).getBlackImage().addCaptureListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 350);

				if(isclick4 == false){

					// Row 3 takes notes 3, 8, 13 and so on, and recycles row 2.
					if(index >= pslist.size() || index%5 != 3) return;
					isclick4 = true;
					game.slist.get(pslist.get(index).getSindex()).play();


					MoveByAction moveAction1 = Actions.moveBy(0, -150, downtime) ;
					actorGroup.addAction(Actions.sequence(moveAction1,Actions.run(new Runnable(){
						@Override
						public void run() {
							isclick4 = false;
						}		
					})));
			

					int k=index+4;
					System.out.println("k"+k);
					
					for(int i=0;i<bwblist.get(2).getWlist().size();i++){
						bwblist.get(2).getWlist().get(i).setPosition(i*90+152, k*150);
					}
					if(k<pslist.size())
					bwblist.get(2).getBlackImage().setPosition((152+pslist.get(k).getPindex()*90), k*150);
					index++;
					
					if(index >= pslist.size()){
						
						game.wrongRightSound.get(0).play();
						createSubject();
					}
					
				}else{
					System.out.println("22222");
				}
					
			
			}
			
		});
		bwblist.get(4).getBlackImage().addCaptureListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.game.plist.add(game.game.pool2.obtain());
				game.game.plist.get(game.game.plist.size()-1).setPosition(70, 450);

				if(isclick5 == false){

					// Row 4 takes notes 4, 9, 14 and so on, and recycles row 3.
					if(index >= pslist.size() || index%5 != 4) return;
					isclick5 = true;
					game.slist.get(pslist.get(index).getSindex()).play();


					MoveByAction moveAction1 = Actions.moveBy(0, -150, downtime) ;
					actorGroup.addAction(Actions.sequence(moveAction1,Actions.run(new Runnable(){
						@Override
						public void run() {
							isclick5 = false;
						}		
					})));

					int k=index+4;
					System.out.println("k"+k);
					
					for(int i=0;i<bwblist.get(3).getWlist().size();i++){
						bwblist.get(3).getWlist().get(i).setPosition(i*90+152, k*150);
					}
					if(k<pslist.size())
					bwblist.get(3).getBlackImage().setPosition((152+pslist.get(k).getPindex()*90), k*150);
					index++;
					
					if(index >= pslist.size()){
						
						game.wrongRightSound.get(0).play();
						createSubject();
					}
					
				}else{
					System.out.println("22222");
				}
					
			
			}
			
		});
		
		
	}
	/**
	 * Returns n distinct ints, each from min to max-1, since Math.random() is below 1. Returns
	 * null when n exceeds max-min (or 1 when max equals min) or max is less than min.
	 */
	public static int[] randomCommon(int min, int max, int n){
		// With min 3, max 3 and n 1 the check passes because the bound is raised to 1, and the
		// loop then always draws 3.
		if (n > Math.max(max - min, 1) || max < min){
			return null;
		}
		int[] result = new int[n];
		int count = 0;
		// Draws are rejection-sampled: a value equal to an earlier pick is discarded and drawn
		// again, so when n nears max-min the last picks can take many tries.
		while(count < n) {
			// The cast truncates, so with min 2 and max 5 the draw is 2, 3 or 4.
			int num = (int) (Math.random() * (max - min)) + min;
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
	public void resize(int width, int height) {
		// Passing true recenters the camera on the 1024x576 world after each resize.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void dispose() {
		// Nulling after disposal lets show() and a second dispose() skip the freed batch.
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
	}
}
