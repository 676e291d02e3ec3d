/*
 * Runs one drag-and-drop tangram level on a stage stretched to 1024 by 576. Eight loose pieces
 * must each be dropped near a matching outline, where they snap into place. show builds a fresh
 * stage each time the screen appears, places the pieces and outlines, gives every piece a drag
 * listener, then calls showTangrams to put the actors on the stage; render only routes input to
 * that stage and draws it. A drop is judged by the piece's lower-left corner. Pieces of the same
 * shape share slots, and two point lists checked by getIsTwoPoint record which slots are taken.
 * Each accepted drop animates the piece home and then bumps successCount; the eighth shows a
 * dialog that opens another screen.
 */
package cn.belvinex.kids.study.tangrams;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class TangramsScreen8 implements Screen{


	int k=1;
	BaseTangramsStage game;
	public SpriteBatch batch;
	int isShake=0;
	int index=0;

	/**
	 * Number of pieces whose snap animation has finished. It is reset in show and reaches 8
	 * exactly when every piece in imagelist is home, because a piece stops accepting drops once it
	 * is accepted.
	 */
	int successCount=0;



	ArrayList<TwoPoint> pointListsquen;
	ArrayList<TwoPoint> pointListyellow1;
	ArrayList<TwoPoint> pointListyellow2;
	/**
	 * Slots already taken among the three shared targets at y 353 (x 572, 640 and 708), which
	 * pieces 2, 3 and 4 may fill in any order.
	 */
	ArrayList<TwoPoint> pointListredCircle;
	/**
	 * Slots already taken among the two shared targets at y 421 (x 600 and 697), which pieces 5
	 * and 6 may fill in any order.
	 */
	ArrayList<TwoPoint> pointListredSquen;


	Music music2;
	Label lName;


	/**
	 * The eight draggable pieces. Their index is the one each listener in show is attached to and
	 * the one the start positions use.
	 */
	ArrayList<Image> imagelist;
	/**
	 * The eight outline images that mark where pieces belong. They stay where show puts them and
	 * take no input.
	 */
	ArrayList<Image> imagelistc;

	/**
	 * Completion dialog. It is put on the stage only when successCount reaches 8, and tapping it
	 * leaves this screen.
	 */
	Image dialogImage;

	/**
	 * Only keeps the shared game object. The stage, batch, lists and listeners are built in show,
	 * so every showing of the screen starts a new round.
	 */
	public TangramsScreen8(BaseTangramsStage game) {
		this.game=game;
	}



	@Override
	public void dispose() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void render(float delta) {//screenframe  evry time exeute
		// show replaces game.stage with a new Stage, so the input processor is pointed at the
		// current stage every frame rather than once.
		Gdx.input.setInputProcessor(game.stage);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		// Runs the pending actions, such as the one-second snap moves and their success callbacks,
		// before drawing. The completion check therefore fires during act.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();
		batch.end();
		// Sets the batch projection to raw window pixels. The stage itself draws through its own
		// stretched viewport.
		batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());//适配
		batch.begin();
		
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
		// The true argument recentres the camera, so the 1024 by 576 world keeps filling the
		// resized window.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		System.out.println("show");

		// Resets progress so a replayed level needs all eight drops again.
		successCount=0;
		// create the camera and the SpriteBatch
		if (batch != null) batch.dispose();
		// Any batch from an earlier showing is disposed just above before it is replaced, so its
		// GPU resources are not kept.
		batch = new SpriteBatch();
		imagelist=new ArrayList<Image>();
		imagelistc=new ArrayList<Image>();

		// Stretch scaling maps a fixed 1024 by 576 world onto any window. Every coordinate below
		// (targets, hit windows, label) is in these world units, not screen pixels.
		ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,576,new OrthographicCamera());


		if (game.stage != null) game.stage.dispose();
		// The stage from the previous showing is disposed just above. This new one is then shared
		// through game.stage with showTangrams and every listener.
		game.stage=new Stage(viewport);

		dialogImage=new Image(game.game.am.get("data/fish_dialog.png",Texture2.class));
		// Actor.clear drops any actions and listeners already on the image. It must come before
		// addListener, or an earlier click handler could also run.
		dialogImage.clear();
		dialogImage.setPosition(250, 250);
		dialogImage.addListener(new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Index 9 of levelScreenList is the screen opened when the finished-level dialog
				// is tapped.
				game.game.setScreen(game.levelScreenList.get(9));

			}
		});


		// New lists on each showing, so shared slots taken in an earlier round count as free
		// again.
		pointListsquen=new ArrayList<TwoPoint>();
		pointListyellow1=new ArrayList<TwoPoint>();
		pointListyellow2=new ArrayList<TwoPoint>();
		pointListredCircle=new ArrayList<TwoPoint>();
		pointListredSquen=new ArrayList<TwoPoint>();



		// Fills the piece list from the game's shared image lists. Index 0 to 7 here is what the
		// listeners below refer to, so this order must match them.
		imagelist.add(game.imageList11.get(0));
		imagelist.add(game.imageList11c.get(0));
		imagelist.add(game.imageList3.get(0));
		imagelist.add(game.imageList3.get(1));
		imagelist.add(game.imageList3.get(2));
		imagelist.add(game.imageList1b.get(0));
		imagelist.add(game.imageList1b.get(1));
		imagelist.add(game.imageList1a.get(0));



		// Outline list in the same index order as imagelist. Index i here is the outline for piece
		// i, except that the shared slots accept any piece of that shape.
		imagelistc.add(game.imageListc11.get(0));
		imagelistc.add(game.imageListc11c.get(0));
		imagelistc.add(game.imageListc3.get(0));
		imagelistc.add(game.imageListc3.get(1));
		imagelistc.add(game.imageListc3.get(2));
		imagelistc.add(game.imageListc1b.get(0));
		imagelistc.add(game.imageListc1b.get(1));
		imagelistc.add(game.imageListc1a.get(0));

		// Target corners. Each listener snaps to one of these same coordinates, so moving an
		// outline means changing the matching hit window and moveTo in its listener too.
		imagelistc.get(0).setPosition(528, 385);
		imagelistc.get(1).setPosition(530, 339);
		imagelistc.get(2).setPosition(572, 353);
		imagelistc.get(3).setPosition(640, 353);
		imagelistc.get(4).setPosition(708, 353);
		imagelistc.get(6).setPosition(600, 421);
		imagelistc.get(5).setPosition(697, 421);
		imagelistc.get(7).setPosition(600, 288);


		// Start positions in two columns at x 200 and 300, clear of the outline area to the right.
		imagelist.get(0).setPosition(200, 400);
		imagelist.get(1).setPosition(200, 300); 
		imagelist.get(2).setPosition(200, 200);
		imagelist.get(3).setPosition(200, 100);
		imagelist.get(4).setPosition(300, 500);
		imagelist.get(5).setPosition(300, 400);
		imagelist.get(6).setPosition(300, 300);
		imagelist.get(7).setPosition(300, 200);


		// Piece 0 has a single target at (528, 385). touchDown records the grab offset,
		// touchDragged follows the pointer, and touchUp judges the drop.
		imagelist.get(0).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// Distance from the piece's lower-left corner to the touch point. Subtracting it
				// later keeps the same spot of the piece under the finger while dragging.
				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				// Accepting the press here is what makes the stage send the later drag and release
				// of this pointer to this listener.
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Stage position minus offset is the piece's lower-left corner. It must lie
				// strictly within 30 units of (528, 385). For example, a corner at (540, 370) is
				// accepted, while 558 or 355 exactly are rejected.
				if(event.getStageX()-offsetX>498&&event.getStageX()-offsetX<558&&event.getStageY()-offsetY>355&&event.getStageY()-offsetY<415){

					game.wrongRightSound.get(2).play();
					// Snaps the corner onto the target over one second, so a drop anywhere in the
					// window ends exactly aligned.
					MoveToAction action = Actions.moveTo(528, 385, 1f);
					// The run step follows the move, so successCount only rises after the
					// animation ends. The dialog therefore appears once the last piece has
					// settled.
					SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

						@Override
						public void run() {
							successCount++;
							// Uses >= rather than ==. Each piece adds one only once, so this is
							// true only in the callback of the last piece to settle.
							if(successCount>=8)
							{
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
						
					}));



					event.getTarget().addAction(sa);
					// Removes this drag listener from the piece, so a placed piece can't be
					// dragged away or counted twice.
					event.getTarget().clearListeners();
				}else{

					// Rejected drops leave the piece where it was released and keep its listener,
					// so it can be tried again.
					game.wrongRightSound.get(1).play();
				}



			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				// The cast applies only to the stage coordinate. Subtracting the float offset
				// still gives a fractional position.
				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});

		imagelist.get(1).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 1 window: a corner with x in (500, 560) and y in (309, 369) snaps to (530,
				// 339).
				if(event.getStageX()-offsetX>500&&event.getStageX()-offsetX<560&&event.getStageY()-offsetY>309&&event.getStageY()-offsetY<369){

					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(530, 339, 1f);
					SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

						@Override
						public void run() {
							successCount++;
							if(successCount>=8)
							{
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
						
					}));



					event.getTarget().addAction(sa);
					event.getTarget().clearListeners();
				}else{

					game.wrongRightSound.get(1).play();
				}



			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});


		imagelist.get(7).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 7 window: a corner with x in (570, 630) and y in (258, 318) snaps to (600,
				// 288).
				if(event.getStageX()-offsetX>570&&event.getStageX()-offsetX<630&&event.getStageY()-offsetY>258&&event.getStageY()-offsetY<318){

					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(600, 288, 1f);
					SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

						@Override
						public void run() {
							successCount++;
							if(successCount>=8)
							{
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
						
					}));



					event.getTarget().addAction(sa);
					event.getTarget().clearListeners();
				}else{

					game.wrongRightSound.get(1).play();
				}



			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});

		imagelist.get(2).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 2 can fill any of three slots 68 units apart. The windows x (542, 602),
				// (610, 670) and (678, 738) share y (323, 383) and don't overlap, so at most one
				// branch matches.
				if(event.getStageX()-offsetX>542&&event.getStageX()-offsetX<602&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){


					// A slot another piece already holds is rejected with the wrong sound, and no
					// other slot is tried.
					if(getIsTwoPoint(572, 353, pointListredCircle))
					{


						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(572, 353, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						// The slot is marked taken at drop time, not after the animation. A second
						// piece dropped there during the one-second move is already refused.
						pointListredCircle.add(new TwoPoint(572, 353));
						event.getTarget().clearListeners();



					}
					else{
						game.wrongRightSound.get(1).play();
					}

				}
				else //640
					if(event.getStageX()-offsetX>610&&event.getStageX()-offsetX<670&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){


						
					// For example, if piece 3 was already placed at 640, this returns false and
					// piece 2 stays loose where it was dropped.
					if(getIsTwoPoint(640, 353, pointListredCircle))
					{
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(640, 353, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);

						pointListredCircle.add(new TwoPoint(640, 353));
						event.getTarget().clearListeners();
						
					}
					else{
						game.wrongRightSound.get(1).play();
					}



				}else //708

				if(event.getStageX()-offsetX>678&&event.getStageX()-offsetX<738&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){


					// Last of the three shared slots. Its occupancy list is the same one pieces 3
					// and 4 use.
					if(getIsTwoPoint(708, 353, pointListredCircle))
					{
						
					game.wrongRightSound.get(2).play();
					MoveToAction action = Actions.moveTo(708, 353, 1f);
					SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

						@Override
						public void run() {
							successCount++;
							if(successCount>=8)
							{
								game.wrongRightSound.get(0).play();
								game.stage.addActor(dialogImage);
							}
						}
						
					}));



					event.getTarget().addAction(sa);
					pointListredCircle.add(new TwoPoint(708, 353));
					event.getTarget().clearListeners();
						
						
					}
					else{
						game.wrongRightSound.get(1).play();
					}



				}


				else{
					// The corner is outside all three windows.
					game.wrongRightSound.get(1).play();
				}

			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});



		//3
		imagelist.get(3).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 3 uses the same three windows and the same shared occupancy list as piece
				// 2. The first piece to take a slot keeps it.
				if(event.getStageX()-offsetX>542&&event.getStageX()-offsetX<602&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){


					if(getIsTwoPoint(572, 353, pointListredCircle))
					{
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(572, 353, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						pointListredCircle.add(new TwoPoint(572, 353));
						event.getTarget().clearListeners();
						
					}
					else{
						game.wrongRightSound.get(1).play();
					}

				}
				else //640
					if(event.getStageX()-offsetX>610&&event.getStageX()-offsetX<670&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){

						// Taken only if piece 2 or 4 claimed 640 first.
						if(getIsTwoPoint(640, 353, pointListredCircle))
						{
							
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(640, 353, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						pointListredCircle.add(new TwoPoint(640, 353));
						event.getTarget().clearListeners();
						
						
						}
						else{
							game.wrongRightSound.get(1).play();
						}



				}else //708

				if(event.getStageX()-offsetX>678&&event.getStageX()-offsetX<738&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){
						
					if(getIsTwoPoint(708, 353, pointListredCircle))
					{
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(708, 353, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						// The slot is claimed before the move finishes, like the other shared
						// slots.
						pointListredCircle.add(new TwoPoint(708, 353));
						event.getTarget().clearListeners();
						
						
					}
					else{
						game.wrongRightSound.get(1).play();
					}


				}




				else{
					game.wrongRightSound.get(1).play();
				}

			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});

		//4
		imagelist.get(4).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 4 is the third user of the three shared slots. Once pieces 2 and 3 are
				// placed, only the one remaining slot accepts it.
				if(event.getStageX()-offsetX>542&&event.getStageX()-offsetX<602&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){


					if(getIsTwoPoint(572, 353, pointListredCircle))
					{
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(572, 353, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						pointListredCircle.add(new TwoPoint(572, 353));
						event.getTarget().clearListeners();
					}
					else{
						game.wrongRightSound.get(1).play();
					}

				}
				else //640
					if(event.getStageX()-offsetX>610&&event.getStageX()-offsetX<670&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){


						if(getIsTwoPoint(640, 353, pointListredCircle))
						{
							game.wrongRightSound.get(2).play();
							MoveToAction action = Actions.moveTo(640, 353, 1f);
							SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

								@Override
								public void run() {
									successCount++;
									if(successCount>=8)
									{
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
								
							}));



							event.getTarget().addAction(sa);

							// Recorded in the list shared with pieces 2 and 3.
							pointListredCircle.add(new TwoPoint(640, 353));
							event.getTarget().clearListeners();
							
						}
						else{
							game.wrongRightSound.get(1).play();
						}



					}else //708

					if(event.getStageX()-offsetX>678&&event.getStageX()-offsetX<738&&event.getStageY()-offsetY>323&&event.getStageY()-offsetY<383){

						
						if(getIsTwoPoint(708, 353, pointListredCircle))
						{
							game.wrongRightSound.get(2).play();
							MoveToAction action = Actions.moveTo(708, 353, 1f);
							SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

								@Override
								public void run() {
									successCount++;
									if(successCount>=8)
									{
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
								
							}));



							event.getTarget().addAction(sa);
							pointListredCircle.add(new TwoPoint(708, 353));
							event.getTarget().clearListeners();
							
							
						}
						else{
							game.wrongRightSound.get(1).play();
						}



					}



					else{
						// No slot window contains the drop point.
						game.wrongRightSound.get(1).play();
					}

			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});

		imagelist.get(5).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 5 can fill either slot at y 421. The windows are x (570, 630) for 600 and
				// x (667, 727) for 697, both with y (391, 451).
				if(event.getStageX()-offsetX>570&&event.getStageX()-offsetX<630&&event.getStageY()-offsetY>391&&event.getStageY()-offsetY<451){



					// Checks pointListredSquen, which is shared only with piece 6.
					if(getIsTwoPoint(600, 421, pointListredSquen))
					{
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(600, 421, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						// Marks 600 taken, so piece 6 can then only settle at 697.
						pointListredSquen.add(new TwoPoint(600, 421));
						event.getTarget().clearListeners();
						
						
					
					}
					else{
						game.wrongRightSound.get(1).play();
					}

				}else
					if(event.getStageX()-offsetX>667&&event.getStageX()-offsetX<727&&event.getStageY()-offsetY>391&&event.getStageY()-offsetY<451){

						// For example, a corner at (700, 430) falls in this window and snaps to
						// (697, 421) if piece 6 isn't there already.
						if(getIsTwoPoint(697, 421, pointListredSquen))
						{
							game.wrongRightSound.get(2).play();
							MoveToAction action = Actions.moveTo(697, 421, 1f);
							SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

								@Override
								public void run() {
									successCount++;
									if(successCount>=8)
									{
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
								
							}));



							event.getTarget().addAction(sa);
							pointListredSquen.add(new TwoPoint(697, 421));
							event.getTarget().clearListeners();
							
							
						}
						else{
							game.wrongRightSound.get(1).play();
						}

					}



					else{
						game.wrongRightSound.get(1).play();
					}

			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});

		imagelist.get(6).addListener(new ClickListener(){
			float offsetX, offsetY;


			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				offsetX = event.getStageX()-event.getTarget().getX();
				//当前点的偏移量


				offsetY = event.getStageY()-event.getTarget().getY();
				//呈现在当前最上层


				event.getTarget().toFront();

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y,
					int pointer, int button) {

				super.touchUp(event, x, y, pointer, button);
				// Piece 6 mirrors piece 5: the same two windows and the same occupancy list, so
				// the pair fills the two slots in either order.
				if(event.getStageX()-offsetX>570&&event.getStageX()-offsetX<630&&event.getStageY()-offsetY>391&&event.getStageY()-offsetY<451){


					if(getIsTwoPoint(600, 421, pointListredSquen))
					{
						game.wrongRightSound.get(2).play();
						MoveToAction action = Actions.moveTo(600, 421, 1f);
						SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

							@Override
							public void run() {
								successCount++;
								if(successCount>=8)
								{
									game.wrongRightSound.get(0).play();
									game.stage.addActor(dialogImage);
								}
							}
							
						}));



						event.getTarget().addAction(sa);
						// Recorded at once, so piece 5 dropped here afterwards is refused.
						pointListredSquen.add(new TwoPoint(600, 421));
						event.getTarget().clearListeners();
					}
					else{
						game.wrongRightSound.get(1).play();
					}

				}else
					if(event.getStageX()-offsetX>667&&event.getStageX()-offsetX<727&&event.getStageY()-offsetY>391&&event.getStageY()-offsetY<451){

						if(getIsTwoPoint(697, 421, pointListredSquen))
						{
							game.wrongRightSound.get(2).play();
							MoveToAction action = Actions.moveTo(697, 421, 1f);
							SequenceAction sa = new SequenceAction(action,Actions.run(new Runnable(){

								@Override
								public void run() {
									successCount++;
									if(successCount>=8)
									{
										game.wrongRightSound.get(0).play();
										game.stage.addActor(dialogImage);
									}
								}
								
							}));



							event.getTarget().addAction(sa);
							// After both pieces are placed, the list holds both slots and any
							// further check would fail. Placed pieces no longer have listeners,
							// though.
							pointListredSquen.add(new TwoPoint(697, 421));
							event.getTarget().clearListeners();
							
							
						}
						else{
							game.wrongRightSound.get(1).play();
						}




					}
					else{
						game.wrongRightSound.get(1).play();
					}

			}
			//拖动
			@Override
			public void touchDragged(InputEvent event, float x, float y,
					int pointer) {

				event.getTarget().setX((int)event.getStageX()-offsetX);

				event.getTarget().setY((int)event.getStageY()-offsetY);
			}
		});

		// Runs after every listener is attached. It only adds actors to the stage, so the
		// listeners stay on the images.
		showTangrams();
	}

	// true when no piece has been placed at (x, y) yet
	private boolean getIsTwoPoint(int x, int y, ArrayList<TwoPoint> pointList) {
		// Starts free. An empty list, as right after show, means every slot is open.
		boolean isFree=true;
		for(int i=0;i<pointList.size();i++)
		{
		// Exact integer match on both coordinates. The callers pass the same constants they
		// record, so a slot is found only when claimed with these exact values.
		if(x==pointList.get(i).getX()&&y==pointList.get(i).getY())
		{
			isFree=false;
			break;
		}	
		}
		return isFree;
	}

	public void showTangrams() {
		// Empties the stage first, so repeated calls don't stack duplicate actors. The completion
		// dialog is not re-added here.
		game.stage.clear();
		// Background, back button and music toggle go first, so they draw beneath everything added
		// after them.
		game.stage.addActor(game.bg);
		game.stage.addActor(game.backImage);
		game.stage.addActor(game.musicImage);

		// Pieces are added before the outlines, so at first the outlines draw over them. toFront
		// in touchDown raises a piece while it is dragged.
		for(int i=0;i<imagelist.size();i++)
		{


			game.stage.addActor(imagelist.get(i));
		}

		// Outlines are added last, in index order.
		for(int i=0;i<imagelistc.size();i++)
		{

			game.stage.addActor(imagelistc.get(i));
		}


		// The level title, placed near the top-right of the 1024 by 576 world.
		Label lName=new Label("第8关",game.labelStyle);
		lName.setPosition(860,530);
		game.stage.addActor(lName);
	}
}
