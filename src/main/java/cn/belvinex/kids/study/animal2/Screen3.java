/*
 * Runs one round after another of a drag-to-place picture puzzle on a libGDX stage, which it
 * rebuilds from actors held by game. show creates the batch and a stretched 1024×576 stage, dims
 * every whole picture, then calls createSubject with three distinct random picture indices from
 * randomCommon. createSubject lays each chosen picture out as a 2×2 grid of tiles, lifts the same
 * quarter out of all three grids and gives each lifted tile a drag listener. A drop within 40
 * units of the tile's home slides the tile in, raises successCount and places a pooled item; the
 * third success schedules createSubject again after one second. render only acts and draws the
 * stage, so every animation and every change of round happens inside stage.act.
 */
package cn.belvinex.kids.study.animal2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.DelayAction;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Random;

/**
 * Keeps the layout of a round in fields because the anonymous listeners and Runnables made in
 * createSubject read them later, at drop time, not when they are created.
 */
public class Screen3 implements Screen {

    /**
     * Shared holder of the stage, pictures, tile grids, sounds and pool; createSubject adds these
     * actors rather than making its own, so actions and listeners on them carry over between
     * rounds unless they are cleared.
     */
    BaseAnimalGameStage game;
    int k = 1;
    int isShake = 0;
    /**
     * One pair serves every tile listener: each touchDown overwrites it, and the touchDragged and
     * touchUp of that same drag read it back.
     */
    float offsetX = 0, offsetY = 0; //点击时与原点的偏移
    /**
     * Counts tiles snapped home this round; createSubject resets it to 0, and because exactly
     * three tiles are lifted per round, reaching 3 means the round is solved.
     */
    int successCount=0;//成功的数量
    /**
     * Bottom-left stage positions of the three assembled pictures, set in createSubject to
     * (50,100), (350,100) and (600,100); drop targets and item positions are computed from these
     * together with the width and height fields below.
     */
    float dex0x,dex0y,dex1x,dex1y,dex2x,dex2y;
    // 动物宽高
    float dex0w,dex0h,dex1w,dex1h,dex2w,dex2h;
    ArrayList<String> clickList = new ArrayList<String>();
    int count=0;
    /**
     * Factors from stage units to screen pixels, set in show and used only to place the items
     * appended to game.game.plist.
     */
    float blx,bly;
    /**
     * Copies of dex[0], dex[1] and dex[2] from the latest createSubject call.
     */
    int index,indexa,indexb;
    Random random=new Random();
    /**
     * Indices into game.fruitImageList, game.trlist and game.fruitSoundZhList for the current
     * round; the success callbacks read this field when they fire, so they use whatever round is
     * current at that moment.
     */
    int[] dindex;
    /**
     * Created anew in each show, after the previous one is disposed.
     */
    public SpriteBatch batch;
    Music music2;
    Label lName;
    Label label,label2;

    /**
     * Stores only the shared game object; the stage, batch and first round are built later, in
     * show.
     */
    public Screen3(BaseAnimalGameStage game) {
        this.game=game;
    }

    /**
     * Called every frame; advances and draws the stage, where all game logic runs as actions and
     * listeners.
     */
    @Override
    public void render(float delta) {
        // show replaces game.stage, so pointing input at it on every frame keeps touches going to
        // the stage that is actually drawn.
        Gdx.input.setInputProcessor(game.stage);
        // Clears only the colour buffer, to whatever clear colour is set at the time.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        //------------ 先显示需要使用舞台显示的元素 -------------


        batch.begin();
        // Advancing actions here is what plays the one-second snap moves and the one-second delay
        // before a new round; without act, a correct drop would never be counted and no new round
        // would start.
        game.stage.act(Gdx.graphics.getDeltaTime()); // 舞台主动
        game.stage.draw();
        batch.end();

        // 此设置 告诉 投影矩阵 ，我们的画面尺寸，用当前设备的分辨率
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();
        batch.end();
    }

    /**
     * Called when this screen becomes current; builds a fresh batch and stage and starts the first
     * round.
     */
    @Override
    public void show() {
        System.out.println("show");
        // Starts the count at zero; createSubject resets it again for each later round.
        successCount=0;
        // Disposes any batch left from an earlier show before replacing it, so repeated visits do
        // not keep the old one's GPU resources.
        if (batch != null) batch.dispose();
        batch = new SpriteBatch();
        // The world stays 1024×576 units at any screen size, and every position in createSubject
        // is given in these units.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()); //创建一个拉伸的ScalingViewport 随设备自动调整
        // The old stage is disposed before a new one is made; the actors reused from game are then
        // put onto the new stage by createSubject.
        if (game.stage != null) game.stage.dispose();
        game.stage = new Stage(viewport); //舞台实例
        //缩放参数
        blx = Gdx.graphics.getWidth() / game.stage.getWidth();
        // Screen pixels per world unit on each axis. A 1920×1080 window gives blx = 1920/1024 =
        // 1.875 and bly = 1080/576 = 1.875. A 1280×800 window gives 1.25 and about 1.389, because
        // the stretch viewport scales the two axes separately.
        bly = Gdx.graphics.getHeight() / game.stage.getHeight();

        // label starts empty and label2 carries the title text; label is added to the stage near
        // the start of createSubject, and label2 after the icons, so it draws above them.
        label = new Label("", game.labelStyle);
        label2 = new Label("拖拉动物拼图2", game.labelStyle);
        // Stage coordinates with the origin at bottom left: label sits at height 300 on the left
        // edge, and label2 sits near the top at (160,500).
        label.setPosition(0, 300);
        label2.setPosition(160, 500);

        //随机3个数据
        dindex = randomCommon(0, game.fruitImageList.size()-1,3);
        // Tints every picture, chosen or not, to 30% grey at 30% alpha; nothing here resets that
        // colour, so the whole pictures stay faint behind their tiles in later rounds as well.
        for(int i=0;i<game.fruitImageList.size();i++){
            game.fruitImageList.get(i).setColor(0.3f,0.3f,0.3f,0.3f);
        }
        // Starts the first round; later rounds come from the success callbacks, which call
        // createSubject directly.
        createSubject(dindex);


    }

    /** 创建卡片
     *
     */
    public void createSubject(int[] dex){
        //清理对象remove
        game.stage.clear();
        // Rebuilds the whole stage for one round from the three picture indices in dex, which must
        // be distinct, valid indices into fruitImageList and trlist. stage.clear removes every
        // actor, so the fixed scenery is added back first, then the whole pictures, then their
        // tiles on top. Only the scale of game.cicle is set here; this method does not put it on
        // the stage.
        game.cicle.setScale(0.5f);

        //调用舞台画面Stage添加布景
        game.stage.addActor(game.bg);
        // Actors draw in the order they are added, so the background and label sit under
        // everything added after them.
        game.stage.addActor(label);

        game.stage.addActor(game.fruit_a);
        game.stage.addActor(game.fruit_b);
        game.stage.addActor(game.fruit_c);
        game.stage.addActor(game.fruit_d);


        //加入音乐图标
        game.stage.addActor(game.musicImage);

        //home图标
        game.stage.addActor(game.homeImage);

        game.stage.addActor(game.jiantou3);
        game.stage.addActor(label2);

        //添加卡片对象
        index = dex[0];//对应在水果列表中的几号对象
        indexa = dex[1];//对应在水果列表中的几号对象
        indexb = dex[2];//对应在水果列表中的几号对象
        // Stored before any listener is attached, because the callbacks below index dindex when
        // they fire.
        this.dindex=dex;//对应在水果列表中的几号对象
        // Each round starts with no successes.
        successCount=0;

        // Same 0.55 scale as the tiles below; the width and height fields further down assume this
        // factor.
        game.fruitImageList.get(dex[0]).setScale(0.55f);
        game.fruitImageList.get(dex[1]).setScale(0.55f);
        game.fruitImageList.get(dex[2]).setScale(0.55f);
        // The whole pictures go on before any tile, so the tiles draw over them.
        game.stage.addActor(game.fruitImageList.get(dex[0]));
        game.stage.addActor(game.fruitImageList.get(dex[1]));
        game.stage.addActor(game.fruitImageList.get(dex[2]));

        // Actor.clear drops any actions and listeners a picture still carries, including the
        // one-second delay that an earlier round attached to it.
        game.fruitImageList.get(dex[0]).clear();
        game.fruitImageList.get(dex[1]).clear();
        game.fruitImageList.get(dex[2]).clear();

        //对二维素材image显示缩放
        game.trlist.get(dex[0])[0][0].setScale(0.55f);
        // Each picture's trlist entry is a 2×2 grid of tiles; the placement below shows that row 0
        // is the top half and row 1 the bottom half, and that column 0 is left and column 1 right.
        game.trlist.get(dex[0])[1][0].setScale(0.55f);
        game.trlist.get(dex[0])[0][1].setScale(0.55f);
        game.trlist.get(dex[0])[1][1].setScale(0.55f);

        game.trlist.get(dex[1])[0][0].setScale(0.55f);
        game.trlist.get(dex[1])[1][0].setScale(0.55f);
        game.trlist.get(dex[1])[0][1].setScale(0.55f);
        game.trlist.get(dex[1])[1][1].setScale(0.55f);

        game.trlist.get(dex[2])[0][0].setScale(0.55f);
        game.trlist.get(dex[2])[1][0].setScale(0.55f);
        game.trlist.get(dex[2])[0][1].setScale(0.55f);
        game.trlist.get(dex[2])[1][1].setScale(0.55f);

        //对二维的image可以add addlistener，添加到舞台中
        game.stage.addActor(game.trlist.get(dex[0])[0][0]);
        // All twelve tiles go on the stage, but only one tile per picture gets a listener below;
        // the other nine stay fixed in place.
        game.stage.addActor(game.trlist.get(dex[0])[1][0]);
        game.stage.addActor(game.trlist.get(dex[0])[0][1]);
        game.stage.addActor(game.trlist.get(dex[0])[1][1]);

        game.stage.addActor(game.trlist.get(dex[1])[0][0]);
        game.stage.addActor(game.trlist.get(dex[1])[1][0]);
        game.stage.addActor(game.trlist.get(dex[1])[0][1]);
        game.stage.addActor(game.trlist.get(dex[1])[1][1]);

        game.stage.addActor(game.trlist.get(dex[2])[0][0]);
        game.stage.addActor(game.trlist.get(dex[2])[1][0]);
        game.stage.addActor(game.trlist.get(dex[2])[0][1]);
        game.stage.addActor(game.trlist.get(dex[2])[1][1]);


        // 0号水果的宽高
        dex0w = game.trlist.get(dex[0])[0][0].getWidth() * 0.55f;//*0.55 是因为，上面有缩放，故乘以缩放的比例
        // Every tile of this picture is placed using the size of tile [0][0], so all four are
        // taken to be the same size. For example, a 200×160 tile gives dex0w = 110 and dex0h = 88,
        // so the four tiles sit at x 50 or 160 and y 100 or 188.
        dex0h = game.trlist.get(dex[0])[0][0].getHeight() * 0.55f;
        // Picture 0 takes the left column; its grid's right and top edges are at 50 + 2·dex0w and
        // 100 + 2·dex0h.
        dex0x = 50;
        dex0y = 100;

        //0号水果整体的坐标位置
        game.fruitImageList.get(dex[0]).setPosition(dex0x, dex0y);
        //0:左下
        game.trlist.get(dex[0])[1][0].setPosition(dex0x, dex0y);
        //1:右下
        game.trlist.get(dex[0])[1][1].setPosition(dex0x + dex0w, dex0y);
        //2:左上
        game.trlist.get(dex[0])[0][0].setPosition(dex0x, dex0y + dex0h);
        //3:右上
        game.trlist.get(dex[0])[0][1].setPosition(dex0x + dex0w, dex0y + dex0h);


        //1号水果的宽高
        dex1w = game.trlist.get(dex[1])[0][0].getWidth() * 0.55f;//*0.55 是因为，上面有缩放，故乘以缩放的比例
        // Same size rule as picture 0, read from tile [0][0] of this picture.
        dex1h = game.trlist.get(dex[1])[0][0].getHeight() * 0.55f;
        // Picture 1 starts 300 units right of picture 0, at x 350, so the two grids stay apart
        // while 2·dex0w is under 300.
        dex1x = 100 + 250;
        dex1y = 100;
        //1号水果整体的坐标位置
        game.fruitImageList.get(dex[1]).setPosition(dex1x, dex1y);
        //0:左下
        game.trlist.get(dex[1])[1][0].setPosition(dex1x, dex1y);
        //1:右下
        game.trlist.get(dex[1])[1][1].setPosition(dex1x + dex1w, dex1y);
        //2:左上
        game.trlist.get(dex[1])[0][0].setPosition(dex1x, dex1y + dex1h);
        //3:右上
        game.trlist.get(dex[1])[0][1].setPosition(dex1x + dex1w, dex1y + dex1h);

        //2号水果的宽高
        dex2w = game.trlist.get(dex[2])[0][0].getWidth() * 0.55f;//*0.55 是因为，上面有缩放，故乘以缩放的比例
        dex2h = game.trlist.get(dex[2])[0][0].getHeight() * 0.55f;
        // Picture 2 starts at x 600, 250 units right of picture 1; these x values are also the
        // columns that the scramble below uses for the lifted tiles.
        dex2x = 100 + 500;
        dex2y = 100;
        //2号水果整体的坐标位置
        game.fruitImageList.get(dex[2]).setPosition(dex2x, dex2y);
        //0:左下
        game.trlist.get(dex[2])[1][0].setPosition(dex2x, dex2y);
        //1:右下
        game.trlist.get(dex[2])[1][1].setPosition(dex2x + dex2w, dex2y);
        //2:左上
        game.trlist.get(dex[2])[0][0].setPosition(dex2x, dex2y + dex2h);
        //3:右上
        game.trlist.get(dex[2])[0][1].setPosition(dex2x + dex2w, dex2y + dex2h);



        //清除事件监听
        game.trlist.get(dex[0])[0][0].clear();
        // Clears actions and listeners left on these tiles by an earlier round that used the same
        // picture; without this, a reused tile would keep its old listener and get a second one
        // below.
        game.trlist.get(dex[0])[1][0].clear();
        game.trlist.get(dex[0])[0][1].clear();
        game.trlist.get(dex[0])[1][1].clear();

        game.trlist.get(dex[1])[0][0].clear();
        game.trlist.get(dex[1])[1][0].clear();
        game.trlist.get(dex[1])[0][1].clear();
        game.trlist.get(dex[1])[1][1].clear();

        game.trlist.get(dex[2])[0][0].clear();
        game.trlist.get(dex[2])[1][0].clear();
        game.trlist.get(dex[2])[0][1].clear();
        game.trlist.get(dex[2])[1][1].clear();


        // 扰乱拼图的位置

        Random random = new Random();
        // One quarter, 0 to 3, is chosen for the whole round, so all three pictures lose the same
        // tile: 0 is top-left, 1 bottom-left, 2 top-right and 3 bottom-right.
        int movedQuarter = random.nextInt(4);



        // Each branch moves the chosen tile of all three pictures up to y 350 and gives only those
        // three tiles a drag listener; each tile's drop target is the spot where it was placed
        // above.
        if (movedQuarter == 0) {
            //1块
            game.trlist.get(dex[0])[0][0].setPosition(600, 350);
            // dex1x - 250 = 100 and dex2x - 250 = 350, so the three lifted tiles land at x 600,
            // 100 and 350, none of them above its own picture.
            game.trlist.get(dex[1])[0][0].setPosition(dex1x-250, 350);
            game.trlist.get(dex[2])[0][0].setPosition(dex2x-250, 350);

            //1块，监听，拖动，放手
            //** 第一个水果，第一个位置 拖动时间的监听 **
            game.trlist.get(dex[0])[0][0].addListener(new ClickListener() {
                // Records where on the tile the finger grabbed it. For example, a tile at
                // (600,350) touched at stage (630,370) gives an offset of (30,20), so later
                // positions stay relative to that grip point.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    // ClickListener.touchDown returns true for an accepted press, which makes the
                    // stage send the later drag and release of this pointer to this listener.
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Lets ClickListener finish its own press tracking before the drop is judged.
                    super.touchUp(event, x, y, pointer, button);
                    // Home of picture 0's top-left tile: (50, 100 + dex0h).
                    float x2 = dex0x;
                    float y2 = dex0y + dex0h;

                    // The tile's lower-left corner is the stage position minus the grab offset,
                    // and it must lie strictly within 40 units of the home on both axes. With
                    // dex0h = 88 the home is (50,188): a release that leaves the corner at
                    // (89,150) counts, and one at (90,150) does not.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        // The sound at index 2 of wrList plays on a hit; index 0 plays on a miss.
                        game.wrList.get(2).play();
                        // Slides the tile from where it was dropped to the exact home over one
                        // second, removing the error of up to 40 units.
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        // The sequence runs the Runnable only after the move ends, so the count
                        // and the pooled item follow the visible snap.
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                // Raises the shared counter; each of the three tiles of a round
                                // adds one, in any order.
                                successCount++;

                                // Reads dindex at run time, which gives picture slot 0 of the
                                // current round.
                                game.fruitSoundZhList.get(dindex[0]).play();

                                // Takes an item from the pool and appends it, then positions the
                                // last element, which is the one just added.
                                game.game.plist.add(game.game.pool.obtain());
                                // (dex0x + dex0w, dex0y + dex0h) is the centre of picture 0's 2×2
                                // grid, scaled to screen pixels. With dex0w 110, dex0h 88 and both
                                // factors 1.875, (160, 188) becomes (300, 352.5).
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex0x+ dex0w) , bly*(dex0y + dex0h));

                                // 成功
                                if (successCount >= 3) {
                                    // The callback that brings the count to 3 starts the next
                                    // round; the one-second delay leaves the finished pictures
                                    // visible before the stage is rebuilt.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A new random set, which may repeat pictures from the
                                            // round just finished.
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            // Rebuilds the stage, resets successCount and replaces
                                            // dindex.
                                            createSubject(dex);
                                        }
                                    }));
                                    // Clearing the whole picture first leaves this delay as the
                                    // only action queued on it.
                                    game.fruitImageList.get(dindex[0]).clear();
                                    // The delay runs on the whole picture actor, so it advances
                                    // only while that picture is on the stage and stage.act is
                                    // being called.
                                    game.fruitImageList.get(dindex[0]).addAction(delay);
                                }
                            }
                        }));
                        // Queued on the tile itself, which is on the stage, so the act call in
                        // render drives it.
                        event.getTarget().addAction(path);
                        // Drops this listener at once, so a placed tile cannot be dragged again,
                        // not even during the snap.
                        event.getTarget().clearListeners();
                    }else {
                        // On a miss the tile stays where it was released and keeps its listener,
                        // so it can be dragged again.
                        game.wrList.get(0).play();
                    }

                }

                // Moves the tile under the pointer while keeping the grab offset; only the stage
                // coordinate is cast to int before the subtraction, so the pointer is cut to whole
                // units while the offset keeps its fraction.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第二个水果，第一个位置 拖动时间的监听 **
            game.trlist.get(dex[1])[0][0].addListener(new ClickListener() {
                // Same grab as for picture 0's tile: the offset is measured from the tile's
                // lower-left corner at press time, here starting from (100,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home of picture 1's top-left tile: (350, 100 + dex1h).
                    float x2 = dex1x;
                    float y2 = dex1y + dex1h;
                    // Same ±40 window, this time around (350, 100 + dex1h); starting from
                    // (100,350), the corner has to travel about 250 units to the right.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Plays the sound for picture slot 1 of the current round.
                                game.fruitSoundZhList.get(dindex[1]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Item at the centre of picture 1's grid; for example (350 + 110,
                                // 100 + 88) = (460,188) in world units becomes (862.5, 352.5)
                                // pixels at a factor of 1.875.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex1x+ dex1w) , bly*(dex1y + dex1h));

                                // 成功
                                if (successCount >= 3) {
                                    // The third success can come from any of the three tiles, so
                                    // each callback carries its own copy of this delay.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // The delay goes on picture 1, the picture whose tile
                                    // completed the round.
                                    game.fruitImageList.get(dindex[1]).clear();
                                    game.fruitImageList.get(dindex[1]).addAction(delay);
                                }
                            }
                        }));
                        // The tile starts sliding home, and the count changes only when it
                        // arrives.
                        event.getTarget().addAction(path);
                        // Removing the listener stops any new drag of this tile.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss sound; nothing else changes.
                        game.wrList.get(0).play();
                    }
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第三个水果，第一个位置 拖动时间的监听 **
            game.trlist.get(dex[2])[0][0].addListener(new ClickListener() {
                // Grab offset for picture 2's tile, which starts at (350,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home of picture 2's top-left tile: (600, 100 + dex2h).
                    float x2 = dex2x;
                    float y2 = dex2y + dex2h;
                    // Accepted when the corner lands in the open box 560..640 by (60 +
                    // dex2h)..(140 + dex2h).
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 2 of the current round.
                                game.fruitSoundZhList.get(dindex[2]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Item at the centre of picture 2's grid: (600 + dex2w, 100 +
                                // dex2h) in world units, times blx and bly.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex2x+ dex2w) , bly*(dex2y + dex2h));

                                // 成功
                                if (successCount >= 3) {
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // The delay is placed on picture 2 after anything already
                                    // queued on it is cleared.
                                    game.fruitImageList.get(dindex[2]).clear();
                                    game.fruitImageList.get(dindex[2]).addAction(delay);
                                }
                            }
                        }));
                        event.getTarget().addAction(path);
                        // The listener is removed before the move finishes, so touches during the
                        // one-second snap are ignored.
                        event.getTarget().clearListeners();
                    }else {
                        game.wrList.get(0).play();
                    }
                }

                // The tile follows the pointer freely; nothing keeps it inside the stage bounds.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });

        } else if (movedQuarter == 1) {

            //2块
            game.trlist.get(dex[0])[1][0].setPosition(100, 350);
            // The bottom-left tiles go to x 100, 350 and 600, each lifted 250 units straight up
            // from its own home row.
            game.trlist.get(dex[1])[1][0].setPosition(350, 350);
            game.trlist.get(dex[2])[1][0].setPosition(600, 350);

            //2块，监听，拖动，放手
            //** 第一个水果，2个位置 拖动时间的监听 **
            game.trlist.get(dex[0])[1][0].addListener(new ClickListener() {
                // Picture 0's bottom-left tile is grabbed from its lifted spot at (100,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // The home of a bottom-left tile is the picture's own origin, (50,100).
                    float x2 = dex0x;
                    float y2 = dex0y;

                    // Accepted for a corner inside the open box 10..90 by 60..140; the tile's
                    // starting x of 100 is already outside that range, so it has to move left as
                    // well as down.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound indexed by slot 0 of dindex.
                                game.fruitSoundZhList.get(dindex[0]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // The item goes at the grid centre, not at the tile's home, so it
                                // lands on the same point whichever quarter was lifted.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex0x+ dex0w) , bly*(dex0y + dex0h));

                                // 成功
                                if (successCount >= 3) {
                                    // The next round starts one second after the third snap.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    game.fruitImageList.get(dindex[0]).clear();
                                    game.fruitImageList.get(dindex[0]).addAction(delay);
                                }
                            }
                        }));
                        // Snap move first, callback after it.
                        event.getTarget().addAction(path);
                        // The listener is removed once the drop succeeds.
                        event.getTarget().clearListeners();
                    }else {
                        game.wrList.get(0).play();
                    }
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第二个水果，2个位置 拖动时间的监听 **
            game.trlist.get(dex[1])[1][0].addListener(new ClickListener() {
                // Grab offset for picture 1's bottom-left tile, which starts at (350,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home is (350,100), straight below where the tile starts and 250 units lower.
                    float x2 = dex1x;
                    float y2 = dex1y;


                    // The start x already equals the home x, so a straight downward drag that
                    // leaves the corner within 40 units of y 100 is enough.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 1.
                                game.fruitSoundZhList.get(dindex[1]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Centre of picture 1's grid, scaled to pixels.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex1x+ dex1w) , bly*(dex1y + dex1h));

                                // 成功
                                if (successCount >= 3) {
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // The delay goes on picture 1; clearing it first removes
                                    // anything queued there.
                                    game.fruitImageList.get(dindex[1]).clear();
                                    game.fruitImageList.get(dindex[1]).addAction(delay);
                                }
                            }
                        }));
                        // Snap animation for picture 1's bottom-left tile.
                        event.getTarget().addAction(path);
                        // No further drags of this tile after a hit.
                        event.getTarget().clearListeners();
                    }else {
                        game.wrList.get(0).play();
                    }
                }

                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第三个水果，2个位置 拖动时间的监听 **
            game.trlist.get(dex[2])[1][0].addListener(new ClickListener() {
                // Picture 2's bottom-left tile starts at (600,350), above its own home.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home is (600,100).
                    float x2 = dex2x;
                    float y2 = dex2y;


                    // Window of 560..640 by 60..140 for the corner.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 2.
                                game.fruitSoundZhList.get(dindex[2]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Grid centre of picture 2, converted with blx and bly.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex2x+ dex2w) , bly*(dex2y + dex2h));

                                // 成功
                                if (successCount >= 3) {
                                    // Next round after one second, scheduled below on picture 2.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // Anything left queued on picture 2 is dropped before the
                                    // delay is added.
                                    game.fruitImageList.get(dindex[2]).clear();
                                    game.fruitImageList.get(dindex[2]).addAction(delay);
                                }
                            }
                        }));
                        // Tile moves home over one second, then the callback runs.
                        event.getTarget().addAction(path);
                        // Listener removed so the placed tile stays put.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss: the tile stays where it was released.
                        game.wrList.get(0).play();
                    }
                }

                // Position follows the pointer minus the grab offset.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });

        } else if (movedQuarter == 2) {

            //3块
            game.trlist.get(dex[0])[0][1].setPosition(350, 350);
            // dex1x - 250 = 100, so the top-right tiles go to x 350, 100 and 600, and only picture
            // 2's tile starts above its own column.
            game.trlist.get(dex[1])[0][1].setPosition(dex1x-250, 350);
            game.trlist.get(dex[2])[0][1].setPosition(600, 350);

            //3块，监听，拖动，放手
            //** 第一个水果，3个位置 拖动时间的监听 **
            game.trlist.get(dex[0])[0][1].addListener(new ClickListener() {
                // Picture 0's top-right tile, grabbed from (350,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // The top-right home is (dex0x + dex0w, dex0y + dex0h), which is also the grid
                    // centre used for the item.
                    float x2 = dex0x+dex0w;
                    float y2 = dex0y+dex0h;


                    // With dex0w 110 and dex0h 88 the home is (160,188), and the corner must end
                    // inside 120..200 by 148..228.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 0.
                                game.fruitSoundZhList.get(dindex[0]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // In this branch the item lands exactly at the tile's home, scaled
                                // to pixels.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex0x+ dex0w) , bly*(dex0y + dex0h));

                                // 成功
                                if (successCount >= 3) {
                                    // Third snap of the round starts the one-second wait.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // Picture 0 is cleared so this delay is the only action on it.
                                    game.fruitImageList.get(dindex[0]).clear();
                                    game.fruitImageList.get(dindex[0]).addAction(delay);
                                }
                            }
                        }));
                        // Snap to (dex0x + dex0w, dex0y + dex0h) over one second.
                        event.getTarget().addAction(path);
                        // Listener gone once the tile is accepted.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss sound; the tile keeps its listener.
                        game.wrList.get(0).play();
                    }
                }

                // Follows the pointer while keeping the grip point from touchDown.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第二个水果，3个位置 拖动时间的监听 **
            game.trlist.get(dex[1])[0][1].addListener(new ClickListener() {
                // Picture 1's top-right tile, grabbed from (100,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home is (350 + dex1w, 100 + dex1h).
                    float x2 = dex1x+dex1w;
                    float y2 = dex1y+dex1h;


                    // Same ±40 test on both axes against that home.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 1.
                                game.fruitSoundZhList.get(dindex[1]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Item at the tile's own home, since for this quarter the home is
                                // the grid centre.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex1x+ dex1w) , bly*(dex1y + dex1h));

                                // 成功
                                if (successCount >= 3) {
                                    // Round change queued for one second later.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // The delay goes on picture 1 after it is cleared.
                                    game.fruitImageList.get(dindex[1]).clear();
                                    game.fruitImageList.get(dindex[1]).addAction(delay);
                                }
                            }
                        }));
                        // Tile slides into the top-right slot.
                        event.getTarget().addAction(path);
                        // Dragging is disabled for the placed tile.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss sound only.
                        game.wrList.get(0).play();
                    }
                }

                // Drag keeps the grab offset recorded at press time.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });

            //** 第三个水果，3个位置 拖动时间的监听 **
            game.trlist.get(dex[2])[0][1].addListener(new ClickListener() {
                // Picture 2's top-right tile, grabbed from (600,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home is (600 + dex2w, 100 + dex2h).
                    float x2 = dex2x+dex2w;
                    float y2 = dex2y+dex2h;


                    // For example, dex2w 110 and dex2h 88 give a home of (710,188) and a box of
                    // 670..750 by 148..228.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 2.
                                game.fruitSoundZhList.get(dindex[2]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Item at picture 2's grid centre, which here is also the tile's
                                // home.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex2x+ dex2w) , bly*(dex2y + dex2h));

                                // 成功
                                if (successCount >= 3) {
                                    // Third success leads to createSubject after one second.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // Picture 2 is cleared so only this delay is queued on it.
                                    game.fruitImageList.get(dindex[2]).clear();
                                    game.fruitImageList.get(dindex[2]).addAction(delay);
                                }
                            }
                        }));
                        // Snap animation, followed by the counting callback.
                        event.getTarget().addAction(path);
                        // The placed tile no longer responds to touches.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss: position and listener are both kept.
                        game.wrList.get(0).play();
                    }
                }

                // Same pointer-following drag as the other tiles.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });
        }else if (movedQuarter == 3) {

            //4块
            game.trlist.get(dex[0])[1][1].setPosition(600, 350);
            // The bottom-right tiles go to x 600, 350 and 100, the reverse of the picture order,
            // so the tiles of pictures 0 and 2 start above each other's pictures.
            game.trlist.get(dex[1])[1][1].setPosition(350, 350);
            game.trlist.get(dex[2])[1][1].setPosition(100, 350);

            //4块，监听，拖动，放手
            //** 第一个水果，4个位置 拖动时间的监听 **
            game.trlist.get(dex[0])[1][1].addListener(new ClickListener() {
                // Picture 0's bottom-right tile, grabbed from (600,350), above picture 2.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // The bottom-right home is (dex0x + dex0w, dex0y); with dex0w 110 that is
                    // (160,100).
                    float x2 = dex0x+dex0w;
                    float y2 = dex0y;

                    // For that example the corner must end strictly inside 120..200 by 60..140.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 0.
                                game.fruitSoundZhList.get(dindex[0]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // The item goes at the grid centre, which lies dex0h above this
                                // tile's home.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex0x+ dex0w) , bly*(dex0y + dex0h));

                                // 成功
                                if (successCount >= 3) {
                                    // Next round one second after the third snap.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // Picture 0 is cleared before the delay is attached.
                                    game.fruitImageList.get(dindex[0]).clear();
                                    game.fruitImageList.get(dindex[0]).addAction(delay);
                                }
                            }
                        }));
                        // Slide to the bottom-right slot over one second.
                        event.getTarget().addAction(path);
                        // Listener removed after the hit.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss sound; the tile can be tried again.
                        game.wrList.get(0).play();
                    }
                }

                // Pointer minus the grab offset gives the tile's corner.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第二个水果，4个位置 拖动时间的监听 **
            game.trlist.get(dex[1])[1][1].addListener(new ClickListener() {
                // Picture 1's bottom-right tile, starting at (350,350).
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home is (350 + dex1w, 100).
                    float x2 = dex1x+dex1w;
                    float y2 = dex1y;

                    // ±40 window on both axes around that home.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 1.
                                game.fruitSoundZhList.get(dindex[1]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Item at picture 1's grid centre, in pixels.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex1x+ dex1w) , bly*(dex1y + dex1h));

                                // 成功
                                if (successCount >= 3) {
                                    // The round ends after one second if this was the third snap.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // The delay goes on picture 1 after it is cleared.
                                    game.fruitImageList.get(dindex[1]).clear();
                                    game.fruitImageList.get(dindex[1]).addAction(delay);
                                }
                            }
                        }));
                        // Snap move, then the count.
                        event.getTarget().addAction(path);
                        // No more drags for this tile.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss sound.
                        game.wrList.get(0).play();
                    }
                }

                // Drag follows the pointer.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


            //** 第三个水果，4个位置 拖动时间的监听 **
            game.trlist.get(dex[2])[1][1].addListener(new ClickListener() {
                // Picture 2's bottom-right tile, starting at (100,350), above picture 0.
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    /**
                     * 偏移量记录起点坐标
                     * x 是本地的坐标位置，会跟着控件
                     * getStageX 是全局的坐标位置，不会跟着控件
                     * offsetX y的值是 移动的相对于原点位置，
                     * 移动过程中的ok和结束的时候因为这个坐标还是原点的坐标位置，所以要减去这个偏移量
                     */
                    offsetX = event.getStageX() - event.getTarget().getX();
                    offsetY = event.getStageY() - event.getTarget().getY();
                    //图片在绘画时后显示前面
                    event.getTarget().toFront();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Home is (600 + dex2w, 100), about 500 units to the right of where the tile
                    // starts.
                    float x2 = dex2x+dex2w;
                    float y2 = dex2y;


                    // With dex2w 110 the corner must end inside 670..750 by 60..140.
                    if((event.getStageX() - offsetX > x2 - 40  && event.getStageX() - offsetX < x2 + 40) && (event.getStageY() - offsetY > y2 - 40 && event.getStageY() - offsetY < y2 + 40)) {
                        game.wrList.get(2).play();
                        MoveToAction moveAction = Actions.moveTo(x2, y2, 1f);  // 移动指定位置
                        SequenceAction path = new SequenceAction(moveAction ,Actions.run(new Runnable() {
                            @Override
                            public void run() {
                                successCount++;
                                // Sound for picture slot 2.
                                game.fruitSoundZhList.get(dindex[2]).play();

                                game.game.plist.add(game.game.pool.obtain());
                                // Item at picture 2's grid centre, converted with blx and bly.
                                game.game.plist.get(game.game.plist.size() - 1).setPosition(blx*(dex2x+ dex2w) , bly*(dex2y + dex2h));

                                // 成功
                                if (successCount >= 3) {
                                    // Third success queues the new round.
                                    DelayAction delay = Actions.delay(1f, Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            int[] dex = randomCommon(0, game.fruitImageList.size()-1,3);
                                            createSubject(dex);
                                        }
                                    }));
                                    // Picture 2 is cleared so this delay runs alone on it.
                                    game.fruitImageList.get(dindex[2]).clear();
                                    game.fruitImageList.get(dindex[2]).addAction(delay);
                                }
                            }
                        }));
                        // Tile slides home over one second.
                        event.getTarget().addAction(path);
                        // Listener removed at once.
                        event.getTarget().clearListeners();
                    }else {
                        // Miss sound; the tile stays where it was released.
                        game.wrList.get(0).play();
                    }
                }

                // Moves the tile with the pointer, keeping the grab offset.
                @Override
                public void touchDragged(InputEvent event, float x, float y, int pointer) {
                    //不是局部的坐标了，原点是在左下角的屏幕坐标
                    event.getTarget().setX((int) event.getStageX() - offsetX);
                    event.getTarget().setY((int) event.getStageY() - offsetY);
                }
            });


        }

    }
    /*min     要生成的随机数的最小值
    max     要生成的随机数的最大值
    n       要生成的随机数个数*/
    public static int[] randomCommon(int min, int max, int n) {
        // Returns n distinct ints in [min, max] by drawing at random and rejecting repeats. It
        // returns null when max < min or when n is larger than the range can hold, as when
        // fruitImageList has fewer than three entries for the calls in show and in the success
        // callbacks.
        if (n > (max - min + 1) || max < min) {
            return null;
        }
        // Filled from the front; only the first count entries hold values so far.
        int[] result = new int[n];
        int count = 0;
        // The loop ends only after n distinct values are found; when n is close to the range size,
        // the late picks can take many redraws.
        while (count < n) {
            // Math.random gives [0,1), so scaling by the range size and truncating gives min..max
            // inclusive; for min 0 and max 9, a draw of 0.47 gives 4.
            int num = (int) (Math.random() * (max - min + 1)) + min;
            boolean flag = true;
            // 只与已选出的数比较
            for (int j = 0; j < count; j++) {
                // A repeat is discarded and drawn again; for example, draws of 4, 4, 7 and 1 yield
                // [4, 7, 1].
                if (num == result[j]) {
                    flag = false;
                    break;
                }
            }
            // Only a value absent from the filled part is kept and advances count.
            if (flag) {
                result[count] = num;
                count++;
            }
        }
        // Order is the order of drawing, so result[0] becomes picture slot 0 in createSubject.
        return result;
    }

    @Override
    public void resize(int width, int height) {
        // Recomputes the stretch so the 1024×576 world fills the new window; true centres the
        // camera on the world.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Leaves the stage and batch in place; show disposes and replaces both the next time it runs.
     */
    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
