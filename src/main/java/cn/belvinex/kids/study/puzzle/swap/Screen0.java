/*
 * Runs one level of a 4x4 swap puzzle with libGDX scene2d. show loads the level picture chosen by
 * game.guan, cuts it into sixteen pieces, lays them out solved and wires the side buttons. The
 * auto button calls create, which scatters the pieces into random slots. The manual button calls
 * create2manual, which leaves the board solved for the player to mix by dragging until the stop
 * button accepts the mix. Both rebuild the stage and give every piece a drag listener that swaps
 * it with the slot it lands near, sharing XYlistTemp (board order), xyArray (slot coordinates) and
 * the grab offset. When all sixteen pieces sit at their home coordinates, the board is removed,
 * the full picture is raised and playStar bursts stars over it.
 */
package cn.belvinex.kids.study.puzzle.swap;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.music.guzhen.XY;
import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import java.util.Random;

public class Screen0 implements Screen
{
	/**
	 * Pieces of the level picture indexed [row][col] from the top-left, as TextureRegion.split
	 * cuts them; the rest of the class indexes rows and columns 0 to 3 directly and create expects
	 * 16 pieces.
	 */
	TextureRegion[][] regions;
	/**
	 * Slot coordinates, one per board position; entry k = row*4+col of imageList holds that
	 * Puzzle's home x/y, and pieces snap to these on every drop.
	 */
	ArrayList<XY> xyArray;
	/**
	 * The sixteen Puzzle objects in imageList row-major order; each shuffle reads it and then
	 * refills it, so the next shuffle starts from the same order.
	 */
	ArrayList<Puzzle> XYlist;
	/**
	 * Current board order: the piece at index i occupies slot i of xyArray; the drag listeners
	 * swap entries here and the win check scans it.
	 */
	ArrayList<Puzzle> XYlistTemp;
	Sprite[][] spriteList;
	public SpriteBatch batch;
	Image rightImage;
	/**
	 * Distance from the touched piece's corner to the pointer at touchDown; one pair shared by all
	 * piece listeners and read back in touchDragged and touchUp.
	 */
	float offsetX = 0;
	float offsetY = 0;
	/**
	 * Number of pieces found at their home coordinates by the latest check; 16 means the picture
	 * is complete.
	 */
	int successCount = 0;
	/**
	 * Added to the grid coordinates, so column 0 starts at x = 84 and the bottom row at y = 130.
	 */
	int baseX = 84;
	int baseY = 130;
	int margin = 85;
	/**
	 * Fixed 4x4 grid of Puzzle objects; each keeps the home coordinates set in show, while the
	 * image it shows may come from another texture row (see the image exchange in show).
	 */
	Puzzle[][] imageList;
	/**
	 * Holds the piece images so they can be positioned, raised and removed together; a solved
	 * board clears it.
	 */
	Group group;
	boolean islook = false;
	/**
	 * Stays false in manual mode until the stop button finds at least one piece away from home;
	 * while false, swaps skip the win check.
	 */
	boolean manualShuffleDone = false; // 标记是否已完成手动打乱
	float scaleX;
	float scaleY;
	Label label;
	/**
	 * Owner of the shared stage, asset manager, buttons, sounds, star pool and the level counter
	 * guan.
	 */
	SwapPuzzleStage game;

	public Screen0(SwapPuzzleStage game)
	{
		this.game = game;
	}

	@Override
	public void render(float delta)
	{
		// Set on every frame, so the stage receives touches again whenever this screen becomes
		// current.
		Gdx.input.setInputProcessor(game.stage);

		batch.begin();
		// Advances actions such as star bursts using the frame time read from Gdx.graphics rather
		// than the delta parameter.
		game.stage.act(Gdx.graphics.getDeltaTime());
		game.stage.draw();

		batch.end();

	}

	@Override
	public void resize(int width, int height)
	{
		// The true flag recenters the camera so the 1024x576 virtual area stays aligned after a
		// resize.
		game.stage.getViewport().update(width, height, true);
	}

	@Override
	public void show()
	{
		// Stretch scaling maps a fixed 1024x576 world onto any window, so every position set below
		// is in that world space.
		ScalingViewport stageViewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
		// show runs once per level; the stage and batch from the previous visit are disposed
		// before new ones replace them.
		if (game.stage != null) game.stage.dispose();
		game.stage = new Stage(stageViewport);

		if (batch != null) batch.dispose();
		batch = new SpriteBatch();

		islook = false;
		// Calculate the ratio
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		scaleX = screenWidth / 1280;
		scaleY = screenHeight / 720;
		Texture2 pic = null;

		// Levels 0 to 10 use p<guan>.jpg and higher levels use b<guan-11>.jpg; guan 13, for
		// example, loads b2.jpg. The next button wraps guan after 17, so the b series runs from 0
		// to 6.
		if (game.guan <= 10)
		{
			// AssetManager.get only returns assets already loaded, so each level picture must be
			// loaded before this screen is shown.
			pic = game.game.am.get("data/puzzle/p" + game.guan + ".jpg", Texture2.class);
		}
		else
		{
			pic = game.game.am.get("data/puzzle/b" + (game.guan - 11) + ".jpg", Texture2.class);
		}
		label = new Label("", game.labelStyle);
		label.setPosition(180/2, 520);
		// Full picture used as the hint; it sits behind the background until the help button
		// raises it.
		rightImage = new Image(pic);
		// Quarter sizes use integer division, so for a 402-pixel-wide picture each piece is 100
		// wide and the last two pixel columns belong to no piece.
		int widthXiao = pic.getWidth() / 4;
		int heightXiao = pic.getHeight() / 4;
		regions = TextureRegion.split(pic, widthXiao, heightXiao);
		spriteList = new Sprite[regions.length][regions[0].length];
		imageList = new Puzzle[regions.length][regions[0].length];
		XYlistTemp = new ArrayList<>();
		group = new Group();

		XYlist = new ArrayList<>();
		xyArray = new ArrayList<>();

		// Each piece gets its own Sprite and Image wrapped in a Puzzle; home positions are
		// assigned afterwards, one row per loop.
		for (int row = 0; row < regions.length; row++)
		{
			for (int col = 0; col < regions[0].length; col++)
			{
				TextureRegion textureRegion = regions[row][col];
				Sprite sprite=new Sprite(textureRegion);
				spriteList[row][col] = sprite;
				
				Image image = new Image(sprite);

				imageList[row][col] = new Puzzle(image);

			}
		}

		// Home x is col*widthXiao + col + baseX, leaving a one-pixel gap per column; with
		// 100-pixel pieces column 2 gets 200 + 2 + 84 = 286. The index is row*4+col, matching the
		// order entries are appended to xyArray.
		for (int col = 0; col < regions[0].length; col++)
		{
			imageList[0][col].setOrx(spriteList[0][col].getRegionX() + col + baseX);// 格子宽度*col
			// Home y for imageList row 0 uses the region y of texture row 1, giving heightXiao + 1
			// + baseY.
			imageList[0][col].setOry(spriteList[1][col].getRegionY() + (1) + baseY);// 格子高度*row
			imageList[0][col].setIndex(col);
			xyArray.add(new XY(imageList[0][col].getOrx(), imageList[0][col].getOry()));
		}
		for (int col = 0; col < regions[0].length; col++)
		{
			// Row 1 sits at 2*heightXiao + 2 + baseY.
			imageList[1][col].setOrx(spriteList[1][col].getRegionX() + col + baseX);// 格子宽度*col
			imageList[1][col].setOry(spriteList[2][col].getRegionY() + (2) + baseY);// 格子高度*row
			imageList[1][col].setIndex(col + 4);
			xyArray.add(new XY(imageList[1][col].getOrx(), imageList[1][col].getOry()));
		}
		for (int col = 0; col < regions[0].length; col++)
		{
			// Row 2 sits at 3*heightXiao + 3 + baseY, the highest on screen because scene2d y
			// grows upward.
			imageList[2][col].setOrx(spriteList[2][col].getRegionX() + col + baseX);// 格子宽度*col
			imageList[2][col].setOry(spriteList[3][col].getRegionY() + (3) + baseY);// 格子高度*row
			imageList[2][col].setIndex(col + 8);
			xyArray.add(new XY(imageList[2][col].getOrx(), imageList[2][col].getOry()));
		}
		for (int col = 0; col < regions[0].length; col++)
		{
			// Row 3 takes region y 0 and sits at baseY, the bottom row.
			imageList[3][col].setOrx(spriteList[3][col].getRegionX() + col + baseX);// 格子宽度*col
			imageList[3][col].setOry(spriteList[0][col].getRegionY() + (0) + baseY);// 格子高度*row
			imageList[3][col].setIndex(col + 12);
			xyArray.add(new XY(imageList[3][col].getOrx(), imageList[3][col].getOry()));
		}

		// Exchanging images between rows 0 and 2 puts texture row 0, the top of the picture, at
		// the highest home y and texture row 2 one step above the bottom, so the solved board
		// shows the picture upright; the Puzzle objects keep their coordinates and only their
		// images move.
		Image tempImage;
		for (int col = 0; col < 4; col++)
		{
			tempImage = imageList[0][col].getImage();
			imageList[0][col].setImage(imageList[2][col].getImage());
			imageList[2][col].setImage(tempImage);
		}

		// XYlist可用于存储顺序

		for (int row = 0; row < regions.length; row++)
		{
			for (int col = 0; col < regions[0].length; col++)
			{
				XYlist.add(imageList[row][col]);

			}

		}

		// Removes every actor, including shared buttons left from an earlier level; actors are
		// then added back and draw in the order added.
		game.stage.clear();

		game.stage.addActor(rightImage);

		// Added after rightImage, so the background covers the hint picture until it is brought to
		// the front.
		game.stage.addActor(game.bg);

		game.stage.addActor(game.puzzleword);
		game.puzzleword.setPosition(650, 531);
		rightImage.setPosition(85, 133);

		// -----
		// autobutton按钮事件
		// -----

		game.puzzle_autobutton.clear();
		// Its listeners were cleared just before, so repeated show calls do not stack handlers on
		// this shared button.
		game.stage.addActor(game.puzzle_autobutton);
		// Origin at the button's centre makes the 1.1 press scaling grow evenly around the middle.
		game.puzzle_autobutton.setOrigin(game.puzzle_autobutton.getWidth()/2, game.puzzle_autobutton.getHeight()/2);
		game.puzzle_autobutton.setPosition(600, 400);
		game.puzzle_autobutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				// touchDown and touchDragged keep the enlarged scale while the pointer is held;
				// touchUp restores it and then acts.
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				// Releasing the auto button runs create, which randomizes the board and rebuilds
				// the stage.
				create();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// -----
		// nextbutton按钮事件
		// -----

		game.stage.addActor(game.puzzle_nextbutton);
		game.puzzle_nextbutton.setPosition(800, 400);
		game.puzzle_nextbutton.setOrigin(game.puzzle_nextbutton.getWidth()/2, game.puzzle_nextbutton.getHeight()/2);
		game.puzzle_nextbutton.clear();
		game.puzzle_nextbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				// guan advances before the screen switch, and any value above 17 wraps to 0, so
				// levels cycle through 0 to 17.
				game.guan++;
				if (game.guan > 17)
				{
					game.guan = 0;
				}
				// Passing game.screen0 to setScreen means the show that runs next reads the
				// advanced guan.
				game.game.setScreen(game.screen0);
				super.touchUp(event, x, y, pointer, button);
			}

		});
		// -----
		// backbutton按钮事件
		// -----
		game.stage.addActor(game.puzzle_backbutton);
		game.puzzle_backbutton.setPosition(800, 320);
		game.puzzle_backbutton.clear();
		game.puzzle_backbutton.setOrigin(game.puzzle_backbutton.getWidth()/2, game.puzzle_backbutton.getHeight()/2);
		game.puzzle_backbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				// Returns to game.homescreen without changing guan.
				game.game.setScreen(game.homescreen);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// -----
		// 看图按钮按下事件
		// -----
		game.stage.addActor(game.puzzle_helpbutton);
		game.puzzle_helpbutton.setPosition(800, 240);
		game.puzzle_helpbutton.clear();
		game.puzzle_helpbutton.setOrigin(game.puzzle_helpbutton.getWidth()/2, game.puzzle_helpbutton.getHeight()/2);
		game.puzzle_helpbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				// While the help button is held, the full picture is raised above everything,
				// covering the board.
				rightImage.toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				rightImage.toFront();
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				// Sending it to the back again puts it behind the background that was added after
				// it.
				rightImage.toBack();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// -----
		// manualbutton按钮事件
		// -----
		game.stage.addActor(game.puzzle_manualbutton);
		game.puzzle_manualbutton.setPosition(600, 320);
		game.puzzle_manualbutton.setOrigin(game.puzzle_manualbutton.getWidth()/2, game.puzzle_manualbutton.getHeight()/2);
		game.puzzle_manualbutton.clear();
		game.puzzle_manualbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				// Releasing the manual button calls create2manual, which keeps the board solved
				// and waits for the player to mix it.
				create2manual();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		
		// group is added last so pieces draw above the buttons; in show the pieces have no
		// listeners yet and cannot be dragged.
		game.stage.addActor(group);

		for (int m = 0; m < XYlist.size(); m++)
		{

			group.addActor(XYlist.get(m).getImage());
			// Each piece starts at its home coordinates, so the board first appears solved.
			XYlist.get(m).getImage().setPosition(XYlist.get(m).orx, XYlist.get(m).ory);
		}
		group.setPosition(0, 0);
		
	}

	/**
	 * Shuffles the pieces into random slots, then rebuilds the stage for auto mode and attaches
	 * drag-and-swap listeners to each piece. It relies on show having filled XYlist with the
	 * sixteen pieces; the manual button is not added back after stage.clear, so it is absent in
	 * this mode.
	 */
	private void create()
	{
		Random rand = new Random();
		int pick = 0;

		// 打乱顺序 XYlist
		int size = XYlist.size();
		XYlistTemp.clear();
		System.out.println("size=" + size);
		// Draws pieces without replacement. remaining counts the pieces still in XYlist, so pick is a
		// valid index only while XYlist holds exactly 16 entries on entry. The piece drawn at step
		// n goes to slot n, so XYlistTemp ends as a random arrangement in which entry i sits at
		// slot i.
		for (int n = 0, remaining = 16; n < size; n++, remaining--)
		{
			pick = rand.nextInt(remaining);

			// The n-th if block gives the drawn piece the home coordinates of the n-th imageList
			// cell in row-major order, which is also xyArray entry n; for n = 5 that is
			// imageList[1][1].
			if (n == 0)
			{
				XYlist.get(pick).setX(imageList[0][0].getOrx());
				XYlist.get(pick).setY(imageList[0][0].getOry());

			}
			if (n == 1)
			{
				XYlist.get(pick).setX(imageList[0][1].getOrx());
				XYlist.get(pick).setY(imageList[0][1].getOry());
			}
			if (n == 2)
			{
				XYlist.get(pick).setX(imageList[0][2].getOrx());
				XYlist.get(pick).setY(imageList[0][2].getOry());
			}
			if (n == 3)
			{
				XYlist.get(pick).setX(imageList[0][3].getOrx());
				XYlist.get(pick).setY(imageList[0][3].getOry());
			}
			if (n == 4)
			{
				XYlist.get(pick).setX(imageList[1][0].getOrx());
				XYlist.get(pick).setY(imageList[1][0].getOry());
			}
			if (n == 5)
			{
				XYlist.get(pick).setX(imageList[1][1].getOrx());
				XYlist.get(pick).setY(imageList[1][1].getOry());
			}
			if (n == 6)
			{
				XYlist.get(pick).setX(imageList[1][2].getOrx());
				XYlist.get(pick).setY(imageList[1][2].getOry());
			}
			if (n == 7)
			{
				XYlist.get(pick).setX(imageList[1][3].getOrx());
				XYlist.get(pick).setY(imageList[1][3].getOry());
			}
			if (n == 8)
			{
				XYlist.get(pick).setX(imageList[2][0].getOrx());
				XYlist.get(pick).setY(imageList[2][0].getOry());
			}
			if (n == 9)
			{
				XYlist.get(pick).setX(imageList[2][1].getOrx());
				XYlist.get(pick).setY(imageList[2][1].getOry());
			}
			if (n == 10)
			{
				XYlist.get(pick).setX(imageList[2][2].getOrx());
				XYlist.get(pick).setY(imageList[2][2].getOry());
			}
			if (n == 11)
			{
				XYlist.get(pick).setX(imageList[2][3].getOrx());
				XYlist.get(pick).setY(imageList[2][3].getOry());
			}
			if (n == 12)
			{
				XYlist.get(pick).setX(imageList[3][0].getOrx());
				XYlist.get(pick).setY(imageList[3][0].getOry());
			}
			if (n == 13)
			{
				XYlist.get(pick).setX(imageList[3][1].getOrx());
				XYlist.get(pick).setY(imageList[3][1].getOry());
			}
			if (n == 14)
			{
				XYlist.get(pick).setX(imageList[3][2].getOrx());
				XYlist.get(pick).setY(imageList[3][2].getOry());
			}
			if (n == 15)
			{
				XYlist.get(pick).setX(imageList[3][3].getOrx());
				XYlist.get(pick).setY(imageList[3][3].getOry());
			}
			XYlistTemp.add(XYlist.get(pick));
			XYlist.remove(pick);

		}
		// 将数据复原到XYlist，因为打乱已经保存在xyListTemp中
		for (int row = 0; row < regions.length; row++)
		{
			for (int col = 0; col < regions[0].length; col++)
			{
				// The draw loop left XYlist empty; refilling it in row-major order lets the next
				// press of the auto button draw from all sixteen again.
				XYlist.add(imageList[row][col]);

			}

		}
		rightImage.setPosition(85, 133);
		// Rebuilds the stage from scratch, like show, so actors from the previous mode disappear.
		game.stage.clear();

		game.stage.addActor(rightImage);

		game.stage.addActor(game.bg);

		game.stage.addActor(game.puzzleword);

		// The label is added here and again further down; addActor on an actor already in the
		// stage moves it to the end, so the later call sets its draw order.
		game.stage.addActor(label);
		label.setPosition(600, 500);
		label.setText("状态：自动打乱已完成，请拼图");

		game.puzzleword.setPosition(650, 531);

		game.stage.addActor(game.puzzle_nextbutton);
		game.puzzle_nextbutton.setPosition(800, 400);
		game. puzzle_nextbutton.setOrigin(game.puzzle_nextbutton.getWidth()/2, game.puzzle_nextbutton.getHeight()/2);
		game.puzzle_nextbutton.clear();
		game.puzzle_nextbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				game.guan++;
				if (game.guan > 17)
				{
					game.guan = 0;
				}
				game.game.setScreen(game.screen0);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		game.stage.addActor(game.puzzle_backbutton);
		game.puzzle_backbutton.setPosition(800, 320);
		game.puzzle_backbutton.clear();
		game. puzzle_backbutton.setOrigin(game.puzzle_backbutton.getWidth()/2, game.puzzle_backbutton.getHeight()/2);
		game.puzzle_backbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				game.game.setScreen(game.homescreen);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// -----
		// autobutton按钮事件
		// -----
		game.puzzle_autobutton.clear();
		game.stage.addActor(game.puzzle_autobutton);
		game. puzzle_autobutton.setOrigin(game.puzzle_autobutton.getWidth()/2, game.puzzle_autobutton.getHeight()/2);
		game.puzzle_autobutton.setPosition(600, 400);
		// Re-registered so the auto button can reshuffle from this mode.
		game.puzzle_autobutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);

				create();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		game.stage.addActor(game.puzzle_helpbutton);
		game.puzzle_helpbutton.setPosition(800, 240);
		game.puzzle_helpbutton.clear();
		game.puzzle_helpbutton.setOrigin(game.puzzle_helpbutton.getWidth()/2, game.puzzle_helpbutton.getHeight()/2);
		game.puzzle_helpbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				rightImage.toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				rightImage.toFront();
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				rightImage.toBack();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		game.stage.addActor(label);

		System.out.println("XYlistTemp.size()=" + XYlistTemp.size());

		// Group cleared and re-added after the buttons so the pieces draw on top of them.
		group.clear();
		game.stage.addActor(group);
		group.setPosition(0, 0);
		for (int m = 0; m < XYlistTemp.size(); m++)
		{

			// Each image is placed at the slot coordinates the shuffle assigned to its Puzzle.
			XYlistTemp.get(m).getImage().setPosition(XYlistTemp.get(m).getX(), XYlistTemp.get(m).getY());

			group.addActor(XYlistTemp.get(m).getImage());
			// Earlier listeners are removed so each piece carries one drag handler even after
			// repeated shuffles.
			XYlistTemp.get(m).getImage().clear();

			XYlistTemp.get(m).getImage().addListener(new ClickListener()
			{
				// Board index of the piece being dragged, found at touchDown; -1 until then.
				int fromIndex = -1;

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
				{
					// Offset from the piece's lower-left corner to the pointer, kept so the piece
					// does not jump under the pointer while dragged.
					offsetX = event.getStageX() - event.getTarget().getX();
					offsetY = event.getStageY() - event.getTarget().getY();

					// Raises the piece inside group so it draws over the others while moving.
					event.getTarget().toFront();

					// 找出哪块拼板，记录到fromIndex中
					Image myimage;
					// Looks up the touched Image by identity in the current board order to learn
					// which slot it came from.
					for (int j = 0; j < XYlistTemp.size(); j++)
					{
						myimage = XYlistTemp.get(j).getImage();
						if (myimage.equals(event.getTarget()))
						{
							fromIndex = j;
							break;
						}

					}

					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					// Start value larger than any accepted distance; only slots closer than 110
					// can replace it.
					int nearestDistance = 90000;
					int myxian = -1;
					int mycha = -1;
					for (int j = 0; j < XYlistTemp.size(); j++)
					{
						// 横纵距离之和
						mycha = (int) Math.abs(XYlistTemp.get(j).getX() - (event.getStageX() - offsetX)) + (int) Math.abs(XYlistTemp.get(j).getY() - (event.getStageY() - offsetY));

						// The drop point is pointer minus grab offset, where the piece's corner
						// lands; mycha is its Manhattan distance to slot j. A corner at (290, 140)
						// next to a slot at (286, 131) gives 4 + 9 = 13, under 110, so that slot
						// wins unless another is closer; on a tie the lower index wins because the
						// test is strict.
						if (mycha < nearestDistance)
						{
							if (mycha < 110)
							{
								nearestDistance = mycha;
								myxian = j;
							}

						}
					}
					// No slot within 110: the piece returns to the slot it was taken from and the
					// board order is unchanged.
					if (myxian == -1)
					{
						event.getTarget().setX(xyArray.get(fromIndex).x);
						event.getTarget().setY(xyArray.get(fromIndex).y);

						game.dsound.play();
					}
					else
					{
						game.dsound.play();
						// 移动后交换两个的坐标位置

						Puzzle temp = XYlistTemp.get(fromIndex);

						// Swaps the two board entries, then snaps each piece's image and stored
						// x/y to the xyArray coordinates of its new index, keeping entry i at slot
						// i. When myxian equals fromIndex the swap changes nothing and the piece
						// simply snaps back.
						XYlistTemp.set(fromIndex, XYlistTemp.get(myxian));
						XYlistTemp.set(myxian, temp);
						XYlistTemp.get(fromIndex).getImage().setPosition(xyArray.get(fromIndex).x, xyArray.get(fromIndex).y);
						XYlistTemp.get(fromIndex).setX(xyArray.get(fromIndex).x);
						XYlistTemp.get(fromIndex).setY(xyArray.get(fromIndex).y);
						XYlistTemp.get(myxian).getImage().setPosition(xyArray.get(myxian).x, xyArray.get(myxian).y);
						XYlistTemp.get(myxian).setX(xyArray.get(myxian).x);
						XYlistTemp.get(myxian).setY(xyArray.get(myxian).y);

						// Recounts after every swap; a piece counts only when its stored x/y equal
						// its home orx/ory exactly, and both come from the same integer sums.
						successCount = 0;

						for (int n = 0; n < XYlistTemp.size(); n++)
						{
							System.out.println("XYlistTemp.get(" + n + ").getOrx()=" + XYlistTemp.get(n).getOrx() + " XYlistTemp.get(" + n + ").getX()=" + XYlistTemp.get(n).getX() + " XYlistTemp.get(" + n + ").getOry()=" + XYlistTemp.get(n).getOry() + " XYlistTemp.get(" + n + ").getY()=" + XYlistTemp.get(n).getY());
							if (XYlistTemp.get(n).getOrx() == XYlistTemp.get(n).getX() && XYlistTemp.get(n).getOry() == XYlistTemp.get(n).getY())
							{
								successCount++;
							}
						}

						System.out.println("successCount=>" + successCount);
						// All sixteen pieces at home means the picture is complete.
						if (successCount == 16)
						{
							// Removing the pieces and raising rightImage shows the whole picture
							// in their place; the auto and help buttons are pushed to the back of
							// the stage.
							group.clear();
							game.rightSound.play();
							rightImage.toFront();
							label.setPosition(540, 500);
							label.setText("状态：拼图已完成，请选择下一个拼图或是返回");
							game.puzzle_autobutton.toBack();
							game.puzzle_helpbutton.toBack();
							// Six bursts in two columns, at x 184 and 384, each at three heights
							// over the board.
							playStar(184, 230);
							playStar(184, 330);
							playStar(184, 430);
							playStar(384, 230);
							playStar(384, 330);
							playStar(384, 430);
						}
					}

				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{
					// Follows the pointer minus the grab offset; the stored x/y is not updated
					// until touchUp assigns a slot.
					event.getTarget().setX((int) event.getStageX() - offsetX);
					event.getTarget().setY((int) event.getStageY() - offsetY);

				}
			});
		}

	}
	
	/**
	 * Starts manual mixing: every piece keeps its home slot, so the board begins solved and the
	 * player drags pieces to mix it before pressing the stop button. It rebuilds the stage like
	 * create, puts the stop button where the manual button was, and gives the pieces listeners
	 * whose win check waits for manualShuffleDone.
	 */
	public void create2manual()
	{
	    // Reset so that swaps made while mixing cannot trigger the win check.
	    manualShuffleDone = false;

		int size = XYlist.size();
		XYlistTemp.clear();
		System.out.println("size=" + size);
		// Unlike create, nothing is drawn at random: entry n keeps index n and gets the n-th
		// row-major home coordinates, which are its own.
		for (int n = 0; n < size; n++)
		{

			if (n == 0)
			{
				XYlist.get(n).setX(imageList[0][0].getOrx());
				XYlist.get(n).setY(imageList[0][0].getOry());

			}
			if (n == 1)
			{
				XYlist.get(n).setX(imageList[0][1].getOrx());
				XYlist.get(n).setY(imageList[0][1].getOry());
			}
			if (n == 2)
			{
				XYlist.get(n).setX(imageList[0][2].getOrx());
				XYlist.get(n).setY(imageList[0][2].getOry());
			}
			if (n == 3)
			{
				XYlist.get(n).setX(imageList[0][3].getOrx());
				XYlist.get(n).setY(imageList[0][3].getOry());
			}
			if (n == 4)
			{
				XYlist.get(n).setX(imageList[1][0].getOrx());
				XYlist.get(n).setY(imageList[1][0].getOry());
			}
			if (n == 5)
			{
				XYlist.get(n).setX(imageList[1][1].getOrx());
				XYlist.get(n).setY(imageList[1][1].getOry());
			}
			if (n == 6)
			{
				XYlist.get(n).setX(imageList[1][2].getOrx());
				XYlist.get(n).setY(imageList[1][2].getOry());
			}
			if (n == 7)
			{
				XYlist.get(n).setX(imageList[1][3].getOrx());
				XYlist.get(n).setY(imageList[1][3].getOry());
			}
			if (n == 8)
			{
				XYlist.get(n).setX(imageList[2][0].getOrx());
				XYlist.get(n).setY(imageList[2][0].getOry());
			}
			if (n == 9)
			{
				XYlist.get(n).setX(imageList[2][1].getOrx());
				XYlist.get(n).setY(imageList[2][1].getOry());
			}
			if (n == 10)
			{
				XYlist.get(n).setX(imageList[2][2].getOrx());
				XYlist.get(n).setY(imageList[2][2].getOry());
			}
			if (n == 11)
			{
				XYlist.get(n).setX(imageList[2][3].getOrx());
				XYlist.get(n).setY(imageList[2][3].getOry());
			}
			if (n == 12)
			{
				XYlist.get(n).setX(imageList[3][0].getOrx());
				XYlist.get(n).setY(imageList[3][0].getOry());
			}
			if (n == 13)
			{
				XYlist.get(n).setX(imageList[3][1].getOrx());
				XYlist.get(n).setY(imageList[3][1].getOry());
			}
			if (n == 14)
			{
				XYlist.get(n).setX(imageList[3][2].getOrx());
				XYlist.get(n).setY(imageList[3][2].getOry());
			}
			if (n == 15)
			{
				XYlist.get(n).setX(imageList[3][3].getOrx());
				XYlist.get(n).setY(imageList[3][3].getOry());
			}
			XYlistTemp.add(XYlist.get(n));
		}
		// XYlist was only read in the loop above, so it is emptied before the row-major refill to
		// avoid holding 32 entries.
		XYlist.clear();

		for (int row = 0; row < regions.length; row++)
		{
			for (int col = 0; col < regions[0].length; col++)
			{
				XYlist.add(imageList[row][col]);

			}

		}

		rightImage.setPosition(85, 133);
		game.stage.clear();

		game.stage.addActor(rightImage);

		game.stage.addActor(game.bg);

		game.stage.addActor(label);

		label.setPosition(520, 500);
		label.setText("状态：请手动拖拉打乱拼图后，点停止打乱按钮");
		game.stage.addActor(game.puzzleword);
		game.puzzleword.setPosition(650, 531);

		game.stage.addActor(game.puzzle_nextbutton);
		game.puzzle_nextbutton.setPosition(800, 400);
		game.puzzle_nextbutton.setOrigin(game.puzzle_nextbutton.getWidth()/2, game.puzzle_nextbutton.getHeight()/2);
		game.puzzle_nextbutton.clear();
		game.puzzle_nextbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				game.guan++;
				if (game.guan > 17)
				{
					game.guan = 0;
				}
				game.game.setScreen(game.screen0);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		game.stage.addActor(game.puzzle_backbutton);
		game.puzzle_backbutton.setPosition(800, 320);
		game.puzzle_backbutton.clear();

		game.puzzle_backbutton.setOrigin(game.puzzle_backbutton.getWidth()/2, game.puzzle_backbutton.getHeight()/2);
		game.puzzle_backbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);

				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				game.game.setScreen(game.homescreen);
				super.touchUp(event, x, y, pointer, button);
			}

		});

		// -----
		// 不要使用自动打乱了
		// -----
		game.puzzle_autobutton.clear();

		// The auto button lost its listeners just above and is not re-added after stage.clear, so
		// mixing cannot switch to a random shuffle.
		game.stage.addActor(game.puzzle_stopmanualbutton);
		game.puzzle_stopmanualbutton.clear();
		game.puzzle_stopmanualbutton.setOrigin(game.puzzle_stopmanualbutton.getWidth()/2, game.puzzle_stopmanualbutton.getHeight()/2);
		// Takes the manual button's position at 600, 320.
		game.puzzle_stopmanualbutton.setPosition(600, 320);
		game.puzzle_stopmanualbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				// 测试是否是正确位置，然后再判断是否需要提示打乱成功！
				successCount = 0;

				// A mix is accepted only if at least one piece is away from home; all sixteen at
				// home means the board was not changed.
				for (int n = 0; n < XYlistTemp.size(); n++)
				{

					System.out.println("XYlistTemp.get(" + n + ").getOrx()=" + XYlistTemp.get(n).getOrx() + " XYlistTemp.get(" + n + ").getX()=" + XYlistTemp.get(n).getX() + " XYlistTemp.get(" + n + ").getOry()=" + XYlistTemp.get(n).getOry() + " XYlistTemp.get(" + n + ").getY()=" + XYlistTemp.get(n).getY());
					if (XYlistTemp.get(n).getOrx() == XYlistTemp.get(n).getX() && XYlistTemp.get(n).getOry() == XYlistTemp.get(n).getY())
					{
						successCount++;
					}
				}

				System.out.println("successCount=>" + successCount);
				// Board still solved: the flag stays false and the label asks the player to mix
				// again.
				if (successCount == 16)
				{
					label.setPosition(500, 500);
					label.setText("状态：手动打乱失败，拼图还是完整的，请再打乱");
				}
				else
				{
				    // Setting the flag enables the win check in the piece listeners; the stop
				    // button is pushed to the back of the stage.
				    manualShuffleDone = true;
					label.setPosition(600, 500);
					label.setText("状态：手动打乱已完成，请拼图");
					game.puzzle_stopmanualbutton.toBack();
				}
				super.touchUp(event, x, y, pointer, button);
			}

		});

		game.stage.addActor(game.puzzle_helpbutton);
		game.puzzle_helpbutton.setPosition(800, 240);
		game.puzzle_helpbutton.clear();
		game.puzzle_helpbutton.setOrigin(game.puzzle_helpbutton.getWidth()/2, game.puzzle_helpbutton.getHeight()/2);
		game.puzzle_helpbutton.addListener(new ClickListener()
		{

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1.1f);
				rightImage.toFront();
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer)
			{
				event.getTarget().setScale(1.1f);
				rightImage.toFront();
				super.touchDragged(event, x, y, pointer);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				event.getTarget().setScale(1f);
				rightImage.toBack();
				super.touchUp(event, x, y, pointer, button);
			}

		});

		game.stage.addActor(label);

		System.out.println("XYlistTemp.size()=" + XYlistTemp.size());

		group.clear();
		game.stage.addActor(group);
		group.setPosition(0, 0);
		for (int m = 0; m < XYlistTemp.size(); m++)
		{

			XYlistTemp.get(m).getImage().setPosition(XYlistTemp.get(m).getX(), XYlistTemp.get(m).getY());
			group.addActor(XYlistTemp.get(m).getImage());
			// Clears earlier handlers so each piece keeps exactly one drag listener.
			XYlistTemp.get(m).getImage().clear();

			XYlistTemp.get(m).getImage().addListener(new ClickListener()
			{
				// Board index of the dragged piece, set by the identity search in touchDown.
				int fromIndex = -1;

				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
				{
					offsetX = event.getStageX() - event.getTarget().getX();
					offsetY = event.getStageY() - event.getTarget().getY();

					event.getTarget().toFront();

					// 找出哪块拼板，记录到fromIndex中
					Image myimage;
					for (int j = 0; j < XYlistTemp.size(); j++)
					{
						myimage = XYlistTemp.get(j).getImage();
						if (myimage.equals(event.getTarget()))
						{
							fromIndex = j;
							break;
						}

					}

					return super.touchDown(event, x, y, pointer, button);
				}

				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					super.touchUp(event, x, y, pointer, button);
					int nearestDistance = 90000;
					int myxian = -1;
					int mycha = -1;
					for (int j = 0; j < XYlistTemp.size(); j++)
					{
						// 横纵距离之和
						mycha = (int) Math.abs(XYlistTemp.get(j).getX() - (event.getStageX() - offsetX)) + (int) Math.abs(XYlistTemp.get(j).getY() - (event.getStageY() - offsetY));

						// Same nearest-slot search as in create: Manhattan distance from the
						// dropped corner, accepted only under 110, lower index on ties.
						if (mycha < nearestDistance)
						{
							if (mycha < 110)
							{
								nearestDistance = mycha;
								myxian = j;
							}

						}
					}
					// No slot within 110: the piece returns to its own slot.
					if (myxian == -1)
					{
						event.getTarget().setX(xyArray.get(fromIndex).x);
						event.getTarget().setY(xyArray.get(fromIndex).y);

						game.dsound.play();
					}
					else
					{
						game.dsound.play();
						// 移动后交换两个的坐标位置

						Puzzle temp = XYlistTemp.get(fromIndex);

						XYlistTemp.set(fromIndex, XYlistTemp.get(myxian));
						XYlistTemp.set(myxian, temp);
						// After the swap each piece snaps to the xyArray coordinates of its new
						// index, so entry i stays at slot i.
						XYlistTemp.get(fromIndex).getImage().setPosition(xyArray.get(fromIndex).x, xyArray.get(fromIndex).y);
						XYlistTemp.get(fromIndex).setX(xyArray.get(fromIndex).x);
						XYlistTemp.get(fromIndex).setY(xyArray.get(fromIndex).y);
						XYlistTemp.get(myxian).getImage().setPosition(xyArray.get(myxian).x, xyArray.get(myxian).y);
						XYlistTemp.get(myxian).setX(xyArray.get(myxian).x);
						XYlistTemp.get(myxian).setY(xyArray.get(myxian).y);

						// Until the stop button accepts a mix, swaps only rearrange the board, so
						// dragging it back to the solved state while mixing is not treated as a
						// win.
						if (manualShuffleDone)
						{

							successCount = 0;

							for (int n = 0; n < XYlistTemp.size(); n++)
							{

								System.out.println("XYlistTemp.get(" + n + ").getOrx()=" + XYlistTemp.get(n).getOrx() + " XYlistTemp.get(" + n + ").getX()=" + XYlistTemp.get(n).getX() + " XYlistTemp.get(" + n + ").getOry()=" + XYlistTemp.get(n).getOry() + " XYlistTemp.get(" + n + ").getY()=" + XYlistTemp.get(n).getY());
								if (XYlistTemp.get(n).getOrx() == XYlistTemp.get(n).getX() && XYlistTemp.get(n).getOry() == XYlistTemp.get(n).getY())
								{
									successCount++;
								}
							}

							System.out.println("successCount=>" + successCount);
							if (successCount == 16)
							{
								group.clear();
								game.rightSound.play();
								rightImage.toFront();
								label.setPosition(540, 500);
								label.setText("状态：拼图已完成，请选择下一个拼图或是返回");
								// Same finish as in create, except the stop button is pushed back
								// instead of the auto button.
								game.puzzle_stopmanualbutton.toBack();
								game.puzzle_helpbutton.toBack();
								playStar(184, 230);
								playStar(184, 330);
								playStar(184, 430);
								playStar(384, 230);
								playStar(384, 330);
								playStar(384, 430);
							}
						}

					}

				}

				@Override
				public void touchDragged(InputEvent event, float x, float y, int pointer)
				{
					// Moves the piece with the pointer, keeping the grab offset; slot data changes
					// only on release.
					event.getTarget().setX((int) event.getStageX() - offsetX);
					event.getTarget().setY((int) event.getStageY() - offsetY);

				}
			});
		}

	}
	

	/**
	 * Nothing is released when the screen is hidden; the stage and batch are replaced and disposed
	 * on the next show.
	 */
	@Override
	public void hide()
	{
	}

	/**
	 * Spawns 40 pooled star images at (x, y) that fly out, spin and shrink to nothing in parallel
	 * over 0.5 to 1 second, then remove themselves and return to the pool. Stars go straight onto
	 * the stage, not into group, so clearing the board does not remove them.
	 */
	private void playStar(final float x, final float y)
	{
		for (int i = 0; i < 40; i++)
		{
			final Image star = game.poolxingxing.obtain();
			// Pooled stars come back at scale 0 from their last shrink, so scale is reset before
			// reuse.
			star.setScale(1f);
			// Subtracting the origin centres the star's origin on (x, y).
			star.setPosition(x - star.getOriginX(), y - star.getOriginY());
			float duration = MyUtil.RandomFloat(0.5f, 1f);
			float dx = MyUtil.RandomInt(-200, 200);
			// Vertical travel is drawn separately from dx, using MyUtil's range for -200 and 200.
			MoveByAction move = Actions.moveBy(dx, MyUtil.RandomInt(-200, 200), duration);
			ScaleToAction scale = Actions.scaleTo(0, 0, duration);
			// Reuses dx, so the turn in degrees equals the horizontal travel.
			RotateByAction rotate = Actions.rotateBy(dx, duration);
			// Runs only after the parallel actions end, so a star is freed once it has shrunk
			// away.
			RunnableAction remove = Actions.run(new Runnable()
			{
				@Override
				public void run()
				{
					star.remove();
					game.poolxingxing.free(star);
				}
			});
			star.addAction(Actions.sequence(Actions.parallel(rotate, move, scale), remove));
			game.stage.addActor(star);
		}
	}

	@Override
	public void pause()
	{
	}

	@Override
	public void resume()
	{
	}

	/**
	 * Empty; the stage and batch this screen creates are disposed only when show replaces them.
	 */
	@Override
	public void dispose()
	{
	}
}
