/*
 * Runs one screen of a libGDX note-tapping game. show builds a stage over a fixed 1024x576 world,
 * and createSubject fills it with five rows of tiles that scroll down one row for each accepted
 * tap. pslist holds the notes in order. The shared counter index points at the next note, and only
 * the black tile of row index % 5 accepts it, playing the mapped sound from game.slist. After each
 * accepted tap the row played before is lifted four slots above the current note, so five rows
 * cover the whole sequence. When the last note is played, createSubject resets all state and the
 * sequence starts over.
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

public class Screen0 implements Screen {

	public SpriteBatch batch;
	Image xiaomaole1;
	Image xiaomaole2;
	Image xiaomaole3;
	Image xiaomaole4;
	/**
	 * Five rows; row i is built from game.wlistN and game.bN with N = i + 1.
	 */
	ArrayList<BlockWB> bwblist;
	float scaleX;
	float scaleY;
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * Position in pslist of the next note, from 0 to pslist.size(); row index % 5 is the only row
	 * that accepts a tap.
	 */
	int index = 0;
	Group actorGroup;
	int indextemp = 0;
	/**
	 * One flag per row, set while that row's scroll action runs, so repeated taps are ignored
	 * until it ends.
	 */
	boolean isclick1 = false;
	boolean isclick2 = false;
	boolean isclick3 = false;
	boolean isclick4 = false;
	boolean isclick5 = false;
	private static final int successCountTotal = 4;
	ArrayList<Image> subjectList = new ArrayList<>();
	/**
	 * Seconds taken by the 150-unit scroll after each accepted note.
	 */
	float downtime = 0.1f;
	
	BlockWB wblist;
	/**
	 * Each entry gives the column of the black tile (pindex) and the sound to play (sindex); in
	 * this file the two are always equal.
	 */
	ArrayList<SoundIndex> pslist;

	BaseWbBlockPuzzleStage game;

	public Screen0(BaseWbBlockPuzzleStage game) {
		this.game = game;
	}

	@Override
	public void render(float delta) {
		// Reassigned every frame, so the stage gets input back if another processor was set in the
		// meantime.
		Gdx.input.setInputProcessor(game.stage);
		batch.begin();

		// Uses the frame time from Gdx.graphics rather than the delta parameter; actions such as
		// the 0.1 s scroll advance by it.
		game.stage.act(Gdx.graphics.getDeltaTime());

		game.stage.draw();

		batch.end();

	}



	@Override
	public void show() {
		Gdx.input.setInputProcessor(game.stage);
		// The previous batch and stage are disposed before being replaced, so calling show again
		// does not keep the old native resources.
		if (batch != null) {
			batch.dispose();
		}
		batch = new SpriteBatch();
		float scW = Gdx.graphics.getWidth();
		float scH = Gdx.graphics.getHeight();
		scaleX = scW / 1024f;
		scaleY = scH / 576f;

		// Stretch scaling maps the fixed 1024x576 world onto any window size, distorting it if the
		// aspect ratios differ.
		ScalingViewport sv = new ScalingViewport(Scaling.stretch, 1024, 576,
				new OrthographicCamera());
		if (game.stage != null) {
			game.stage.dispose();
		}
		game.stage = new Stage(sv);

		createSubject();
	}

	/**
	 * Rebuilds the puzzle; it is called from show and from the row listeners once index passes the
	 * last note, so it must reset every counter and flag and clear the stage before adding actors
	 * again.
	 */
	void createSubject() {
				game.stage.clear();
				index = 0;
				indextemp = 0;
				isclick1 = false;
				isclick2 = false;
				isclick3 = false;
				isclick4 = false;
				isclick5 = false;
				actorGroup=new Group();
				pslist = new ArrayList<>();
				// The sequence holds 54 notes, so a round ends on row 3, whose tap plays index 53
				// (53 % 5 = 3).
				pslist.add(new SoundIndex(0, 0));
				pslist.add(new SoundIndex(0, 0));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(7, 7));
				pslist.add(new SoundIndex(4, 4));
				subjectList.clear();
				pslist.add(new SoundIndex(3, 3));
				pslist.add(new SoundIndex(3, 3));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(0, 0));
				pslist.add(new SoundIndex(0, 0));
				pslist.add(new SoundIndex(0, 0));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(7, 7));
				pslist.add(new SoundIndex(4, 4));
				pslist.add(new SoundIndex(3, 3));
				pslist.add(new SoundIndex(3, 3));
				pslist.add(new SoundIndex(3, 3));
				pslist.add(new SoundIndex(5, 5));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(1, 1));
				pslist.add(new SoundIndex(2, 2));
				pslist.add(new SoundIndex(0, 0));


				// The order of addActor is the drawing order: bg at the back, the scrolling row
				// group next, and the remaining images drawn over the rows.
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

				game.bg.setTouchable(Touchable.disabled);
				game.b1.clear();
				game.b2.clear();
				game.b3.clear();
				game.b4.clear();
				game.b5.clear();

				BlockWB item1=new BlockWB(0,game.wlist,game.b1);
				BlockWB item2=new BlockWB(1,game.wlist2,game.b2);
				BlockWB item3=new BlockWB(2,game.wlist3,game.b3);
				BlockWB item4=new BlockWB(3,game.wlist4,game.b4);
				BlockWB item5=new BlockWB(4,game.wlist5,game.b5);

				bwblist=new ArrayList<>();
				bwblist.add(item1);
				bwblist.add(item2);
				bwblist.add(item3);
				bwblist.add(item4);
				bwblist.add(item5);
				// Row i sits at y = i*150 and column j at x = j*90 + 152; for example, column 2 of
				// row 1 is at (332, 150). The black tile takes the column given by pslist.get(i),
				// so the first five notes land on rows 0 to 4.
				for(int i=0;i<bwblist.size();i++){
					for(int j=0;j<bwblist.get(i).getWlist().size();j++){
						actorGroup.addActor(bwblist.get(i).getWlist().get(j));
						bwblist.get(i).getWlist().get(j).setPosition(j*90+152,i*150);
					}

					actorGroup.addActor(bwblist.get(i).getBlackImage());
					bwblist.get(i).getBlackImage().setPosition(pslist.get(i).getPindex()*90+152,i*150);
				}


				// All five listeners follow one pattern and differ only in the row they accept,
				// the row they recycle (the previous one, mod 5) and the y of the pooled object
				// they add.
				bwblist.get(0).getBlackImage().addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event,float x,float y){

						// Every tap, accepted or not, adds an object from game.game.pool2 to
						// game.game.plist at x 70 and a y that rises by 100 per row (50 for row
						// 0).
						game.game.plist.add(game.game.pool2.obtain());
						game.game.plist.get(game.game.plist.size()-1).setPosition(70,50);

						// isclick1 blocks repeated clicks on this row until the 150-unit scroll
						// ends. A click on a row that is not the current one (index % 5) is ignored.
						if(!isclick1){
							if(index>=pslist.size() || index % 5 != 0){
								return;
							}else{
								isclick1=true;
							}

							// The sound is chosen by the note's sindex, so game.slist needs at
							// least 8 entries for the largest value used here, 7.
							game.slist.get(pslist.get(index).getSindex()).play();
							MoveByAction moveBy1 = Actions.moveBy(0, -150, downtime);

							// The scroll and the flag reset run in sequence, so the flag clears
							// only after the move ends. After n notes the group is at y = -150n,
							// so a row holding note k at y = k*150 shows at screen y (k - n)*150;
							// notes n to n+3 fill 0 to 450.
							actorGroup.addAction(Actions.sequence(moveBy1,Actions.run(new Runnable() {
								@Override
								public void run() {
									isclick1=false;
								}
							})));

							// At the first note no row has been played yet, so nothing is
							// recycled.
							if(index==0) {
								index++;
								return;
							}

							// Clicking row 0 at index n (n = 5, 10, ...) means row 4 was just
							// played. Row 4 is moved to note n+4, the slot just above row 3. For n
							// = 5 it goes to y = 9*150 = 1350 within the scrolled group.
							int k = index + 4;
							for (int j = 0; j < bwblist.get(4).getWlist().size(); j++) {
								bwblist.get(4).getWlist().get(j).setPosition(j * 90+152, k * 150);
							}
							// Near the end k passes the last note; the white tiles still move, but
							// the black tile keeps its old position.
							if (k <pslist.size() ) {
								bwblist.get(4).getBlackImage().setPosition(pslist.get(k).getPindex() * 90+152, k * 150);
							}

							index++;

							// Unlike the other rows, row 0 rebuilds without playing
							// game.wrongRightSound.
							if(index>=pslist.size()){
								createSubject();
							}
						}else{
							System.out.println("000000");
						}

					}
				});
				bwblist.get(1).getBlackImage().addListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event,float x,float y){

						game.game.plist.add(game.game.pool2.obtain());
						game.game.plist.get(game.game.plist.size()-1).setPosition(70,150);


						if(!isclick2){
							if(index>=pslist.size() || index % 5 != 1){
								return;
							}else{
								isclick2=true;
							}

							game.slist.get(pslist.get(index).getSindex()).play();
							MoveByAction moveBy1 = Actions.moveBy(0, -150, downtime);

							actorGroup.addAction(Actions.sequence(moveBy1,Actions.run(new Runnable() {
								@Override
								public void run() {
									isclick2=false;
								}
							})));

							// Row 1 recycles row 0; at index 6, row 0 moves to note 10, at y =
							// 1500.
							int k = index + 4;
							System.out.println("k"+k);
							for (int j = 0; j < bwblist.get(0).getWlist().size(); j++) {
								bwblist.get(0).getWlist().get(j).setPosition(j * 90+152, k * 150);
							}
							if (k < pslist.size()) {
								bwblist.get(0).getBlackImage().setPosition(pslist.get(k).getPindex() * 90+152, k * 150);
							}

							index++;

							if(index>=pslist.size()){
								// Plays the first sound of game.wrongRightSound before the round
								// is rebuilt.
								game.wrongRightSound.get(0).play();
								createSubject();
							}
						}
						else{
							System.out.println("11111");
						}

					}
				});
				// Rows 2 to 4 use capture listeners, which get the click during the capture phase,
				// before normal listeners on the same actor; the click logic is the same as for
				// rows 0 and 1.
				bwblist.get(2).getBlackImage().addCaptureListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event,float x,float y){

						game.game.plist.add(game.game.pool2.obtain());
						game.game.plist.get(game.game.plist.size()-1).setPosition(70,250);


						if(!isclick3){
							if(index>=pslist.size() || index % 5 != 2){
								return;
							}else{
								isclick3=true;
							}

							game.slist.get(pslist.get(index).getSindex()).play();
							MoveByAction moveBy1 = Actions.moveBy(0, -150, downtime);

							actorGroup.addAction(Actions.sequence(moveBy1,Actions.run(new Runnable() {
								@Override
								public void run() {
									isclick3=false;
								}
							})));

							// Row 2 recycles row 1, lifting it to note index + 4.
							int k = index + 4;
							System.out.println("k"+k);
							for (int j = 0; j < bwblist.get(1).getWlist().size(); j++) {
								bwblist.get(1).getWlist().get(j).setPosition(j * 90+152, k * 150);
							}
							if (k < pslist.size()) {
								bwblist.get(1).getBlackImage().setPosition(pslist.get(k).getPindex() * 90+152, k * 150);
							}

							index++;

							if(index>=pslist.size()){
								game.wrongRightSound.get(0).play();
								createSubject();
							}
						}
						else{
							System.out.println("22222");
						}

					}
				});

		bwblist.get(3).getBlackImage().addCaptureListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event,float x,float y){

						game.game.plist.add(game.game.pool2.obtain());
						game.game.plist.get(game.game.plist.size()-1).setPosition(70,350);


						if(!isclick4){
							if(index>=pslist.size() || index % 5 != 3){
								return;
							}else{
								isclick4=true;
							}

							game.slist.get(pslist.get(index).getSindex()).play();
							MoveByAction moveBy1 = Actions.moveBy(0, -150, downtime);

							actorGroup.addAction(Actions.sequence(moveBy1,Actions.run(new Runnable() {
								@Override
								public void run() {
									isclick4=false;
								}
							})));

							// Row 3 recycles row 2. The tap at index 53 plays the final note; k is
							// then 57, past the end, so only the white tiles move before the
							// rebuild.
							int k = index + 4;
							System.out.println("k"+k);
							for (int j = 0; j < bwblist.get(2).getWlist().size(); j++) {
								bwblist.get(2).getWlist().get(j).setPosition(j * 90+152, k * 150);
							}
							if (k < pslist.size()) {
								bwblist.get(2).getBlackImage().setPosition(pslist.get(k).getPindex() * 90+152, k * 150);
							}

							index++;

							if(index>=pslist.size()){
								game.wrongRightSound.get(0).play();
								createSubject();
							}
						}
						else{
							System.out.println("22222");
						}

					}
				});
		bwblist.get(4).getBlackImage().addCaptureListener(new ClickListener(){
					@Override
					public void clicked(InputEvent event,float x,float y){
							game.game.plist.add(game.game.pool2.obtain());
							game.game.plist.get(game.game.plist.size()-1).setPosition(70,450);

							if(!isclick5){
								if(index>=pslist.size() || index % 5 != 4){
									return;
								}else{
									isclick5=true;
								}

								game.slist.get(pslist.get(index).getSindex()).play();
								MoveByAction moveBy1 = Actions.moveBy(0, -150, downtime);

								actorGroup.addAction(Actions.sequence(moveBy1,Actions.run(new Runnable() {
									@Override
									public void run() {
										isclick5=false;
									}
								})));

								// Row 4 recycles row 3, and the next tap on row 0 in turn recycles
								// row 4.
								int k = index + 4;
								System.out.println("k"+k);
								for (int j = 0; j < bwblist.get(3).getWlist().size(); j++) {
									bwblist.get(3).getWlist().get(j).setPosition(j * 90+152, k * 150);
								}
								if (k < pslist.size()) {
									bwblist.get(3).getBlackImage().setPosition(pslist.get(k).getPindex() * 90+152, k * 150);
								}

								index++;

								if(index>=pslist.size()){
									game.wrongRightSound.get(0).play();
									createSubject();
								}
							}
							else{
								System.out.println("22222");
							}

					}
				});

			}

	// Returns n distinct random ints in [min, max], or null if that is impossible.
	public static int[] randomCommon(int min, int max, int n){
		// The range holds max - min + 1 values; for example, min 1 and max 3 allow n up to 3.
		if (n > (max - min + 1) || max < min) {
			return null;
		}
		int[] result = new int[n];
		int count = 0;
		// Draws uniformly and discards duplicates by scanning the values kept so far, so the loop
		// takes longer as n nears the range size; n = 0 returns an empty array.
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
	public void resize(int width, int height) {
		// Passing true re-centres the camera on the 1024x576 world after each size change.
		game.stage.getViewport().update(width, height, true);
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
		// The batch is set to null so a later show or dispose does not release it a second time.
		if (batch != null) {
			batch.dispose();
			batch = null;
		}
		if (game.stage != null) {
			// The stage is held by game, so disposing it here also affects any other code that
			// uses game.stage.
			game.stage.dispose();
		}
	}


}
