/*
 * Runs one libGDX screen of a drag-and-drop arithmetic puzzle. Each round shows an addition row
 * and a subtraction row with their results already placed, and four number tiles parked in a
 * column on the right; the player drags the tiles into the four empty operand cells. show builds a
 * fresh Stage and batch and calls createSubject, which rebuilds the stage from actors owned by the
 * PuzzleNumberStage, draws new operands through getAskSiteFromArray and attaches a drag listener
 * to each tile. Once whatSquareisRight finds the column empty, the top row's sum and the bottom
 * row's difference are read back from tile positions. A full match runs congratulations, whose
 * star flight ends by calling createSubject for the next round; a mismatch runs wrongdo, which
 * sends every tile home. The listeners share the grab offset, inHand and rowValues, so only one
 * drag is tracked at a time.
 */
package cn.belvinex.kids.study.puzzle.number;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.puzzle.fruit.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Screen0 implements Screen {

    /**
     * Created in show and disposed in hide, so it is only valid between those two calls.
     */
    public SpriteBatch batch;
    /**
     * Owner of the reused tiles, operator images, markers, stars, sounds and lists. This screen
     * repositions and re-adds them each round rather than building its own, apart from the label
     * and the divider.
     */
    PuzzleNumberStage game;
    /**
     * Rebuilt on each show and emptied by stage.clear at the start of every createSubject, so
     * actors stay in it only for the current round.
     */
    Stage stage;
    int k = 1;

    int isShake = 0;        //判断-->是否有物体在摇晃

    /**
     * Grab offset, set at touchDown: the stage touch point minus the tile's position. touchDragged
     * subtracts it so the tile keeps the same spot under the finger, and touchUp subtracts it so
     * the tile's own corner, not the finger, is tested against each cell. Together with offsetY it
     * is shared by all four tile listeners.
     */
    float offsetX = 0;
    float offsetY = 0;

    Label label, label2;
    Image aptimage, pImage;


    /**
     * Reset to 4 in show and in createSubject; it is only read to decide whether the full answer
     * check runs.
     */
    int notsuccessCount = 4;        //还留在右侧、没有放进格子的数字个数
    /**
     * Also the index of the next big star in daxinxinlist. It counts up to 8, and createSubject
     * then resets it to 0, so it stays within 0..8.
     */
    int successCount = 0;        //答对题目的计数器
    /**
     * Set by congratulations and cleared by createSubject. It stops a second completed answer
     * during the 1.5 second star flight from counting the round twice.
     */
    boolean celebrating = false;

    float touchBeforx = 0;    //触摸前的X
    float touchBefory = 0;  //触摸前的Y

    /**
     * Layout in the 1024x576 stage. Board cells are at x = boardX and boardX+270, on rows topRowY (top) and
     * bottomRowY (bottom). The home column is at x = homeX with slots at homeY + n*135.
     */
    int boardX = 20;
    /**
     * With the offsets used in createSubject, the top row's markers sit at y = 360 and the bottom
     * row's at y = 180, 50 above each row.
     */
    int topRowY = 310;
    int bottomRowY = 130;
    /**
     * whatSquareisRight counts a tile as parked only when its x equals this value exactly, so
     * every return to the column must go through setPosition(homeX, ...).
     */
    int homeX = 880;
    int homeY = 20;

    /**
     * Indexes of the two addition tiles in game.numlist1. Each is in 0..8, they are never equal,
     * and getAskSiteFromArray redraws them every round.
     */
    int jia1;
    int jia2;
    /**
     * Indexes of the two subtraction tiles in game.numlist2, each in 0..18. getAskSiteFromArray
     * swaps them when needed so that jian1 is always the larger.
     */
    int jian1;
    int jian2;
    /**
     * Indexes of the result images: result_jia = jia1 + jia2 + 1 into numlist1result, and
     * result_jian = jian1 - jian2 - 1 into numlist2result. The listeners undo the +1 and -1 before
     * comparing. For example, jia1 = 3 and jia2 = 5 give result_jia = 9, so the check wants a
     * top-row sum of 8.
     */
    int result_jia;
    int result_jian;

    ArrayList<Integer> rowValues = new ArrayList<Integer>();

    int pjia1;
    int pjia2;
    int pjian1;
    int pjian2;
    int presult_jia;
    int presult_jian;

    /**
     * getRankNumberFromArray refills this with 1..9 and shuffles it, then takes its first three
     * entries.
     */
    ArrayList<Integer> list1 = new ArrayList<Integer>();        //生成数字
    ArrayList<Integer> list2 = new ArrayList<Integer>();        //供使用数字


    ArrayList<Float> listdaxiao = new ArrayList<Float>();

    /**
     * Permutation of 0..3 giving the column slot of jia1, jia2, jian1 and jian2, in that order.
     * Every snap-back and wrongdo read it, and only getAskSiteFromArray rebuilds it.
     */
    ArrayList<Integer> homeSlots = new ArrayList<Integer>();


    ArrayList<Image> ptlist;
    Music music2;
    /**
     * Source of the operand draws. The home-slot shuffle uses Collections.shuffle's own randomness
     * instead.
     */
    Random random = new Random();

    int count;

    /**
     * Stores the owner only; nothing is built until show.
     */
    public Screen0(PuzzleNumberStage game) {
        this.game = game;
    }


    @Override
    public void render(float delta) {

        // Setting the processor on every frame means the stage gets touches as soon as this screen
        // renders, with no separate call when it becomes current.
        Gdx.input.setInputProcessor(stage);
        // Only the color buffer is cleared, to whatever clear color was last set with
        // glClearColor.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        //画舞台
        batch.begin();
        // Advances every actor's actions, including the snap, wrong-answer and star animations
        // whose run callbacks do the answer checking and start new rounds. Those callbacks
        // therefore fire here inside render, not inside the touch handlers.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();

        // Resets the batch projection to window pixels after the stage has drawn; the begin and
        // end that follow draw nothing.
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.begin();
        batch.end();


    }

    /**
     * Resets the counters, creates the batch and a stage whose ScalingViewport stretches a
     * 1024x576 world over the window, creates the title label, then builds the first round.
     */
    @Override
    public void show() {

        System.out.println("show");
          notsuccessCount = 4;
        // successCount returns to 0 here, so the star row starts empty every time the screen is
        // shown.
        successCount = 0;


        // A new SpriteBatch on each show; hide disposes it.
        batch = new SpriteBatch();

        // 添加ScalingViewport视口
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,
                576, new OrthographicCamera());
        //将视口添加到Stage舞台
        stage = new Stage(viewport);
        // The label is created once per show and re-added by every createSubject after the stage
        // is cleared.
        label = new Label("数学运算拼图", game.labelStyle);
        // (450, 530) is in world units, near the top edge of the 576-high world.
        label.setPosition(450, 530);
        //清除大小星星上的动作
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            // clear() drops both actions and listeners from each star. No leftover flight, and no
            // createSubject callback at its end, resumes when the stars are re-added to the new
            // stage. This loop relies on daxinxinlist being at least as long as xiaoxinxinlist.
            game.xiaoxinxinlist.get(i).clear();
            game.daxinxinlist.get(i).clear();
        }
        //获取题目

        createSubject();

    }

    public void createSubject() {

        // Removes every actor from the stage, including the previous round's tiles, markers and
        // any star bursts still flying. Everything needed is added back below.
        stage.clear();
          notsuccessCount = 4;
        // Clearing celebrating here lets congratulations run once more in the new round.
        celebrating = false;
        // The wrong-answer marker starts hidden at scale 0, just below the bottom-left edge, which
        // is the same start point wrongdo resets it to.
        game.bigwrong.setPosition(0, -96);
        game.bigwrong.setScale(0);
        stage.addActor(game.bigwrong);

        // The right and error markers are added before game.bg, so they are drawn beneath it until
        // a check calls toFront on one of them.
        stage.addActor(game.right);
        stage.addActor(game.right2);
        stage.addActor(game.error);
        stage.addActor(game.error2);
        // A right marker and an error marker share one spot per row: (750, 360) for the top row
        // and (750, 180) for the bottom. The check chooses which one shows by bringing it to
        // front.
        game.right.setPosition(750, topRowY + 50);
        game.error.setPosition(750, topRowY + 50);
        game.right2.setPosition(750, bottomRowY + 50);
        game.error2.setPosition(750, bottomRowY + 50);

        stage.addActor(game.bg);
        stage.addActor(label);

        // Recreated each round, since stage.clear removed the previous divider.
        ActorLine3 divider = new ActorLine3(850, 0, 850, 576, 0, 10);
        stage.addActor(divider);


        // Each small star sits at x = i*40 + 5 along y = 540; for example, the third is at x = 85.
        // The big star with the same index is added too, but sent to the back.
        for (int i = 0; i < game.xiaoxinxinlist.size(); i++) {
            stage.addActor(game.xiaoxinxinlist.get(i));
            game.xiaoxinxinlist.get(i).setPosition(i * 40 + 5, 540);
            stage.addActor(game.daxinxinlist.get(i));
            game.daxinxinlist.get(i).toBack();
        }


        for (int i = 0; i < successCount; i++) {    //创建右上角的正确的大星星
            // Scale 0.2 and the same x as the small star put a won round's big star over its small
            // one.
            game.daxinxinlist.get(i).setScale(0.2f);
            game.daxinxinlist.get(i).setPosition(i * 40 + 5, 540);
            game.daxinxinlist.get(i).toFront();
        }

        // After eight wins the row resets: successCount goes back to 0 and all big stars are sent
        // back, undoing the loop above that had just brought them forward. Both loops need
        // daxinxinlist to hold at least eight stars.
        if (successCount>=8){
            successCount = 0;
            for (int i = 0; i < game.daxinxinlist.size(); i++) {
                game.daxinxinlist.get(i).toBack();
            }
        }

        // Added after bg so it draws on top. Its listeners are not touched here.
        stage.addActor(game.quit);
        game.quit.setPosition(750, 480);


        // This must run before any numlist lookup below, because it sets jia1, jia2, jian1, jian2
        // and the shuffled homeSlots.
        getAskSiteFromArray();




        // The four cell backgrounds go in before the tiles, so a tile dropped on a cell draws over
        // it.
        for (int i=0;i<4;i++){
            stage.addActor(game.bggrouplist.get(i));
        }
        // The addition tiles and the addition result come from different lists: the tiles from
        // numlist1, and the result from numlist1result at index result_jia.
        stage.addActor(game.numlist1.get(jia1));
        stage.addActor(game.numlist1.get(jia2));
        stage.addActor(game.numlist1result.get(result_jia));
        stage.addActor(game.imagejia);
        stage.addActor(game.imagedengyi1);

        // Board cells sit at x = boardX (left) and boardX+270 (right). The rows sit at y = topRowY
        // (addition) and bottomRowY (subtraction). Operators go at +135, equals signs at +405 and
        // results at +540 on the same row.
        game.bggrouplist.get(0).setPosition(boardX+0,topRowY);
        game.bggrouplist.get(1).setPosition(boardX+270,topRowY);
        game.bggrouplist.get(2).setPosition(boardX+0,bottomRowY);
        game.bggrouplist.get(3).setPosition(boardX+270,bottomRowY);


        // Each tile's home slot is homeX = 880, y = homeY + homeSlots.get(k)*135. Here k is 0, 1, 2, 3
        // for jia1, jia2, jian1, jian2, giving y values 20, 155, 290 or 425. Example: homeSlots =
        // [2,0,3,1] puts jia1 at y=290 and jia2 at y=20.
        game.numlist1.get(jia1).setPosition(homeX, homeY+homeSlots.get(0) * 135);
        // The plus sign sits between the two top cells at x = 155. The equals sign goes at x = 425
        // and the result at x = 560.
        game.imagejia.setPosition(boardX+135,topRowY);

        game.numlist1.get(jia2).setPosition(homeX, homeY+homeSlots.get(1) * 135);
        game.imagedengyi1.setPosition(boardX+135+270,topRowY);
        // The addition result is fixed on the board; only the two operands are left for the
        // player.
        game.numlist1result.get(result_jia).setPosition(boardX + 270+270, topRowY);


        // The subtraction row mirrors the addition row, using numlist2, numlist2result, the minus
        // sign and the second equals sign.
        stage.addActor(game.numlist2.get(jian1));
        stage.addActor(game.numlist2.get(jian2));
        stage.addActor(game.numlist2result.get(result_jian));
        stage.addActor(game.imagejian);
        stage.addActor(game.imagedengyi2);
        game.numlist2.get(jian1).setPosition(homeX, homeY+homeSlots.get(2) * 135);
        game.imagejian.setPosition(boardX+135,bottomRowY);

        game.numlist2.get(jian2).setPosition(homeX, homeY+homeSlots.get(3) * 135);
        game.imagedengyi2.setPosition(boardX+135+270,bottomRowY);
        game.numlist2result.get(result_jian).setPosition(boardX + 270+270, bottomRowY);
        // clear() removes the actions and listeners that earlier rounds put on these reused tiles.
        // Without it, each round that reuses a tile would stack another listener, and a single
        // drop would run the check several times.
        game.numlist1.get(jia1).clear();
        game.numlist1.get(jia2).clear();
        game.numlist2.get(jian1).clear();
        game.numlist2.get(jian2).clear();

        // jia1's drag handling: touchDown records the grab, touchDragged follows the finger, and
        // touchUp decides where the tile lands.
        game.numlist1.get(jia1).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // Offset example: a tile at (880, 290) touched at stage point (900, 320) gives
                // offsets (20, 30). Every later handler subtracts these to get the tile's own
                // corner.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                // toFront keeps the dragged tile above the other tiles and the cell backgrounds
                // while it moves.
                event.getTarget().toFront();
                inHand = event.getTarget();

                // Returning the ClickListener result, which is true for an accepted press, is what
                // makes scene2d route the later touchDragged and touchUp of this pointer to this
                // listener.
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // super.touchUp lets ClickListener clear its pressed state. The drop handling
                // below runs on every release, whether or not it counts as a click.
                super.touchUp(event, x, y, pointer, button);

                // Top-left cell test: the tile's corner must lie strictly within 40 of (20, 310),
                // which means x in (-20, 60) and y in (270, 350). With the offsets from the
                // touchDown example, a release at (45, 345) puts the corner at (25, 315) and lands
                // here.
                if (event.getStageX()-offsetX < boardX + 0 + 40 && event.getStageX()-offsetX > boardX + 0 - 40 && event.getStageY()-offsetY > topRowY-40 && event.getStageY()-offsetY < topRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, topRowY)) {
                        // wrList index 0 is the refusal sound, used both for occupied cells and
                        // for drops outside every cell.
                        game.wrList.get(0).play();
                        // This listener belongs to jia1, so its home slot is homeSlots.get(0). The
                        // other three listeners use indexes 1, 2 and 3.
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(0)* 135);
                        return;
                    }

                    // moveTo with no duration snaps the tile to the exact cell origin, so the
                    // exact float comparisons in isHavePerson and in the checks below match it.
                    // The sequence only runs on the next stage.act, so by the time the check runs
                    // the tile is already in place.
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // Played on every accepted drop, whether or not the answer turns out
                            // right.
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                // rowValues is shared scratch space, cleared before each use. It
                                // holds tile values, not actors.
                                rowValues.clear();
                                // Collects the top-row values by exact y. The order follows jia1,
                                // jia2, jian1, jian2, not left to right.
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                      rowValues.add(jia1);
                                }
                                 if (game.numlist1.get(jia2).getY()==topRowY){
                                     rowValues.add(jia2);
                                 }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                // Each tile's list index is used directly as its number value.
                                // Order does not matter for the sum, so the top row's two tiles
                                // are just added. This relies on exactly two tiles sitting at y ==
                                // topRowY. That holds once all four have left the column, because each
                                // cell accepts only one tile.
                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    // The list is reused for the bottom row. It must be cleared
                                    // before the second pass, or get(0) and get(1) would still
                                    // hold top-row values.
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    // Every tile on the bottom row goes into rowValues. The one
                                    // whose x is exactly the left cell's x becomes ppjian1, the
                                    // minuend, because subtraction depends on which side a number
                                    // is on.
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                    if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                    if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                    if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                    if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    // -1 marks that no partner was found; it stays -1 only if
                                    // ppjian1 matches neither entry.
                                    int ppjian2 = -1;
                                    // ppjian2 is whichever bottom-row value is not ppjian1. If
                                    // both entries equal ppjian1, the second test wins and ppjian2
                                    // takes rowValues.get(0).
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    // Subtraction check, undoing the -1 in result_jian. Example:
                                    // jian1 = 12 and jian2 = 4 give result_jian = 7, so the left
                                    // bottom tile minus the right one must equal 8. Tiles 12 and 4
                                    // in that order pass; 4 and 12 give -8 and fail.
                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        // Both right markers come forward only when both rows
                                        // pass; congratulations then sends both error markers to
                                        // the back.
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        // A failed bottom row raises error2, beside the bottom row
                                        // at y = 180, after wrongdo has started the animation that
                                        // sends every tile home.
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    // A failed top-row sum skips the bottom check entirely and
                                    // raises error, beside the top row at y = 360.
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }

                        }
                    })));
                } else if (event.getStageX() -offsetX< boardX + 270+40 && event.getStageX()-offsetX > boardX + 270-40&& event.getStageY()-offsetY  > topRowY-40 && event.getStageY()-offsetY  < topRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, topRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(0) * 135);
                        return;
                    }

                    // Top-right cell, origin (290, 310), reached when the corner lies in x (250,
                    // 330) and y (270, 350). The callback repeats the full check from the top-left
                    // branch, so whichever tile lands last triggers it.
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }  else if (event.getStageX() - offsetX< boardX + 0+40 && event.getStageX()-offsetX > boardX + 0 - 40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(0)* 135);
                        return;
                    }

                    // Bottom-left cell, origin (20, 130), for corners in x (-20, 60) and y (90,
                    // 170). The tile here becomes ppjian1, the minuend, in the check.
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                } else if (event.getStageX() - offsetX< boardX + 270+40 && event.getStageX()-offsetX> boardX + 270-40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(0)* 135);
                        return;
                    }

                    // Bottom-right cell, origin (290, 130), for corners in x (250, 330) and y (90,
                    // 170). The tile here is the subtrahend.
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }
                else {
                    //粘回去
                    game.wrList.get(0).play();
                    // A release outside all four windows sends the tile back to its home slot,
                    // even if it was sitting in a cell before the drag. This covers releases over
                    // the column and between cells.
                    event.getTarget().setPosition(homeX, homeY+homeSlots.get(0)* 135);
                }

            }


            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Drag position is stage position minus the grab offset. The int cast applies only
                // to the stage coordinate, so the result can still have a fraction. That is why a
                // dragged tile never equals homeX exactly.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);


            }
        });

        // Same drag logic as jia1's listener, but the home slot is homeSlots.get(1).
        game.numlist1.get(jia2).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                // touchDown on any tile replaces the shared offsets and inHand. The last tile
                // pressed is therefore the one that the drop tests and isHavePerson refer to.
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                event.getTarget().toFront();
                inHand = event.getTarget();

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Only the final release position decides where the tile goes; the path of the
                // drag plays no part.
                super.touchUp(event, x, y, pointer, button);

                if (event.getStageX()-offsetX < boardX + 0 + 40 && event.getStageX()-offsetX > boardX + 0 - 40 && event.getStageY()-offsetY > topRowY-40 && event.getStageY()-offsetY < topRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, topRowY)) {
                        game.wrList.get(0).play();
                        // For jia2, an occupied cell sends the tile to slot homeSlots.get(1). With
                        // homeSlots [2, 0, 3, 1] that slot is y = 20.
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(1)* 135);
                        return;
                    }

                    // Acceptance only places the tile. Whether the answer is right is decided once
                    // the column is empty, so the first three drops never trigger a win or a
                    // wrong-answer animation.
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                // It does not matter which tile triggered the check: both rows are
                                // rebuilt from all four tiles' current positions.
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                      rowValues.add(jia1);
                                }
                                 if (game.numlist1.get(jia2).getY()==topRowY){
                                     rowValues.add(jia2);
                                 }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                // Top-row example: jia1 = 3 and jia2 = 5 make result_jia = 9, so
                                // the two top tiles must have values summing to 8. Tiles valued 3
                                // and 5 pass in either cell.
                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                    if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                    if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                    if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                    if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }

                        }
                    })));
                } else if (event.getStageX() -offsetX< boardX + 270+40 && event.getStageX()-offsetX > boardX + 270-40&& event.getStageY()-offsetY  > topRowY-40 && event.getStageY()-offsetY  < topRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, topRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(1) * 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }  else if (event.getStageX() - offsetX< boardX + 0+40 && event.getStageX()-offsetX > boardX + 0 - 40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(1)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }
                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }
                            }
                        }
                    })));
                } else if (event.getStageX() - offsetX< boardX + 270+40 && event.getStageX()-offsetX> boardX + 270-40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(1)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }
                else {
                    //粘回去
                    game.wrList.get(0).play();
                    event.getTarget().setPosition(homeX, homeY+homeSlots.get(1)* 135);
                }

            }


            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);


            }
        });

        // Same drag logic, home slot homeSlots.get(2). Any tile can go in any cell, since the check
        // reads values from positions.
        game.numlist2.get(jian1).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                event.getTarget().toFront();
                inHand = event.getTarget();

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // The cell windows are 80 by 80 around each origin and lie far apart, 270 across
                // and 180 down, so at most one branch matches a release.
                if (event.getStageX()-offsetX < boardX + 0 + 40 && event.getStageX()-offsetX > boardX + 0 - 40 && event.getStageY()-offsetY > topRowY-40 && event.getStageY()-offsetY < topRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, topRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(2)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                      rowValues.add(jia1);
                                }
                                 if (game.numlist1.get(jia2).getY()==topRowY){
                                     rowValues.add(jia2);
                                 }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                // The top row is checked first. When both rows are wrong, only the
                                // top-row failure is reported and only error is raised.
                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                    if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                    if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                    if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                    if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }

                        }
                    })));
                } else if (event.getStageX() -offsetX< boardX + 270+40 && event.getStageX()-offsetX > boardX + 270-40&& event.getStageY()-offsetY  > topRowY-40 && event.getStageY()-offsetY  < topRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, topRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(2) * 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }  else if (event.getStageX() - offsetX< boardX + 0+40 && event.getStageX()-offsetX > boardX + 0 - 40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(2)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }
                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }
                            }
                        }
                    })));
                } else if (event.getStageX() - offsetX< boardX + 270+40 && event.getStageX()-offsetX> boardX + 270-40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(2) * 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }
                else {
                    //粘回去
                    game.wrList.get(0).play();
                    event.getTarget().setPosition(homeX, homeY+homeSlots.get(2)* 135);
                }


            }



            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);


            }
        });

        // Same drag logic, home slot homeSlots.get(3).
        game.numlist2.get(jian2).addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();

                event.getTarget().toFront();
                inHand = event.getTarget();

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // Every window lies left of x = 330, so a release over the column at x = 880
                // always falls through to the snap-back at the end.
                if (event.getStageX()-offsetX < boardX + 0 + 40 && event.getStageX()-offsetX > boardX + 0 - 40 && event.getStageY()-offsetY > topRowY-40 && event.getStageY()-offsetY < topRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, topRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(3)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                      rowValues.add(jia1);
                                }
                                 if (game.numlist1.get(jia2).getY()==topRowY){
                                     rowValues.add(jia2);
                                 }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                    if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                    if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                    if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                    if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    // Passing both checks calls congratulations from the callback
                                    // of the last tile dropped. The tiles stay on the board until
                                    // createSubject clears the stage after the star flight.
                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }

                        }
                    })));
                } else if (event.getStageX() -offsetX< boardX + 270+40 && event.getStageX()-offsetX > boardX + 270-40&& event.getStageY()-offsetY  > topRowY-40 && event.getStageY()-offsetY  < topRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, topRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(3) * 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, topRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }  else if (event.getStageX() - offsetX< boardX + 0+40 && event.getStageX()-offsetX > boardX + 0 - 40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40) {

                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 0, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(3)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 0, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }
                            }
                        }
                    })));
                } else if (event.getStageX() - offsetX< boardX + 270+40 && event.getStageX()-offsetX> boardX + 270-40&& event.getStageY()-offsetY  > bottomRowY-40 && event.getStageY() -offsetY < bottomRowY + 40){
                    //格子里已有数字，不让放下
                    if (isHavePerson(boardX + 270, bottomRowY)) {
                        game.wrList.get(0).play();
                        event.getTarget().setPosition(homeX, homeY+homeSlots.get(3)* 135);
                        return;
                    }

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(boardX + 270, bottomRowY), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            game.fruitwater.play();

                            //答案校验
                            notsuccessCount = whatSquareisRight();

                            //右侧没有剩下的数字，说明全部已放进格子
                            if (notsuccessCount == 0) {
                                rowValues.clear();
                                if (game.numlist1.get(jia1).getY()==topRowY){
                                    rowValues.add(jia1);
                                }
                                if (game.numlist1.get(jia2).getY()==topRowY){
                                    rowValues.add(jia2);
                                }
                                if (game.numlist2.get(jian1).getY()==topRowY){
                                    rowValues.add(jian1);
                                }
                                if (game.numlist2.get(jian2).getY()==topRowY){
                                    rowValues.add(jian2);
                                }

                                if (rowValues.get(0)+rowValues.get(1)==result_jia-1){
                                    rowValues.clear();
                                    //第二行左边格子里的是被减数
                                    int ppjian1 = 0;
                                    if (game.numlist1.get(jia1).getY()==bottomRowY){  rowValues.add(jia1);

                                        if (game.numlist1.get(jia1).getX()==boardX + 0){  ppjian1 = jia1;}}

                                    if (game.numlist1.get(jia2).getY()==bottomRowY){  rowValues.add(jia2);
                                        if (game.numlist1.get(jia2).getX()==boardX + 0){  ppjian1 = jia2;}}

                                    if (game.numlist2.get(jian1).getY()==bottomRowY){  rowValues.add(jian1);
                                        if (game.numlist2.get(jian1).getX()==boardX + 0){  ppjian1 = jian1;}}

                                    if (game.numlist2.get(jian2).getY()==bottomRowY){  rowValues.add(jian2);
                                        if (game.numlist2.get(jian2).getX()==boardX + 0){  ppjian1 = jian2;}}
                                    int ppjian2 = -1;
                                    if (ppjian1==rowValues.get(0)){ppjian2=rowValues.get(1); }
                                    if (ppjian1==rowValues.get(1)){ppjian2=rowValues.get(0); }

                                    System.out.println("ppjian2="+ppjian2);

                                    if (ppjian1-ppjian2==result_jian+1){
                                        //答案全部正确，赢得这局
                                        System.out.println("create() 过关");
                                        game.right.toFront();
                                        game.right2.toFront();

                                        congratulations();

                                    }else {//假
                                        wrongdo();
                                        game.error2.toFront();
                                    }

                                }else {//假
                                    wrongdo();
                                    game.error.toFront();
                                }

                            }
                        }
                    })));
                }
                else {
                    //粘回去
                    game.wrList.get(0).play();
                    // jian2 returns to homeSlots.get(3). Each tile's slot stays fixed for the
                    // round, so repeated refusals put it back in the same place.
                    event.getTarget().setPosition(homeX, homeY+homeSlots.get(3)* 135);
                }



            }



            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // No bounds are enforced while dragging: a tile can be dragged off the 1024x576
                // world and comes back only through the drop tests on release.
                event.getTarget().setX((int) event.getStageX() - offsetX);
                event.getTarget().setY((int) event.getStageY() - offsetY);


            }
        });


    }

    /**
     * Counts the tiles still parked in the column. It returns 0 only when all four have been
     * placed, and because each cell takes one tile, that means every cell is filled. For example,
     * after the third accepted drop it returns 1.
     */
    private int whatSquareisRight() {

        int inColumn = 0;

        // The test uses exact float equality on x. This works because tiles in the column are
        // always put there with setPosition(homeX, ...). A tile dragged anywhere else has a
        // different x.
        if (game.numlist1.get(jia1).getX()==homeX) inColumn++;
        if (game.numlist1.get(jia2).getX()==homeX) inColumn++;
        if (game.numlist2.get(jian1).getX()==homeX) inColumn++;
        if (game.numlist2.get(jian2).getX()==homeX) inColumn++;

        return inColumn;
    }

    /**
     * Plays wrList index 3, then flies the big cross. During the first second it grows to scale 2
     * while moving to (300, 300); during the next it shrinks to 0 while moving off to (1120, -96).
     * The callback that sends the tiles home runs only after that second leg, so the wrong answer
     * stays visible for 2 seconds.
     */
    private void wrongdo() {


        game.wrList.get(3).play();
        game.bigwrong.toFront();
        // The running animation is dropped and position and scale are reset first, so a second
        // wrong answer restarts the animation from the same start point.
        game.bigwrong.clearActions();
        game.bigwrong.setPosition(0, -96);
        game.bigwrong.setScale(0);
        game.bigwrong.addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(2, 2, 1),
                Actions.scaleTo(0, 0, 1)), Actions.sequence(
                Actions.moveTo(300, 300, 1), Actions.moveTo(1120, -96, 1),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        // Each tile goes to homeX at its own homeSlots slot, which also makes
                        // whatSquareisRight count it as parked again.
                        game.numlist1.get(jia1).setPosition(homeX, homeY+homeSlots.get(0) * 135);
                        game.numlist1.get(jia2).setPosition(homeX, homeY+homeSlots.get(1) * 135);
                        game.numlist2.get(jian1).setPosition(homeX, homeY+homeSlots.get(2) * 135);
                        game.numlist2.get(jian2).setPosition(homeX, homeY+homeSlots.get(3) * 135);
                    }
                }))));
    }

    /**
     * Runs once per round because of celebrating. It sends the error markers back, plays wrList
     * index 2, bursts stars over all four cells, and flies big star number successCount from (100,
     * -100) into its place in the star row. The flight's callback starts the next round.
     */
    private void congratulations() {
        if (celebrating) {
            return;
        }
        celebrating = true;

        game.error.toBack();
        game.error2.toBack();
        game.wrList.get(2).play();

        // Each burst is centred 65 right of and 65 above a cell origin; for example, (85, 195) for
        // the bottom-left cell.
        playStar(boardX + 0+65, bottomRowY + 65);
        playStar(boardX + 270+65, bottomRowY + 65);
        playStar(boardX + 0+65, topRowY + 65);
        playStar(boardX + 270+65,  topRowY + 65);
        game.imagedengyi1.clear();


        // The star is chosen by successCount before the increment below. With successCount 2, star
        // 2 flies to x = 85, y = 540, and the next createSubject shows stars 0 to 2 there.
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // Scale and move run in parallel and both last 1.5 seconds. The star scales from 0.2 up to
        // 1 and back, while moving to (300, 200) and then on to its slot. createSubject runs at
        // the end of the move sequence.
        game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1, 1, 0.5f),
                Actions.scaleTo(0.2f, 0.2f, 1)), Actions.sequence(Actions.moveTo(300, 200, 0.5f),
                Actions.moveTo(successCount * 40 + 5, 540, 1), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        createSubject();
                    }
                }))));

        // Incremented straight away rather than when the flight ends, so createSubject's star loop
        // already includes this round's star.
        successCount++;

    }


    /** The tile last taken up: it is not an occupant of the cell it is dropped on. */
    Actor inHand;

    /**
     * True when any of the four tiles other than the one in hand sits exactly on (x, y).
     */
    private boolean isHavePerson(float x, float y) {

        // A cell counts as taken only when a tile's corner equals its origin exactly, which holds
        // for tiles put there by the snap in touchUp. Example: with jia2 snapped to (290, 310), a
        // later drop of jian1 on the top-right cell returns true, and jian1 goes home.
        if ((game.numlist1.get(jia1) != inHand && game.numlist1.get(jia1).getX() == x && game.numlist1.get(jia1).getY() == y) ||
                (game.numlist1.get(jia2) != inHand && game.numlist1.get(jia2).getX() == x && game.numlist1.get(jia2).getY() == y) ||
                (game.numlist2.get(jian1) != inHand && game.numlist2.get(jian1).getX() == x && game.numlist2.get(jian1).getY() == y) ||
                (game.numlist2.get(jian2) != inHand && game.numlist2.get(jian2).getX() == x && game.numlist2.get(jian2).getY() == y))
            return true;
        else
            return false;
    }

    /**
     * Starts 40 pooled star images at (x, y). Each one moves, spins and shrinks to nothing over
     * one random duration, then removes itself and goes back to poolxingxing.
     */
    private void playStar(float x, float y) {


        for (int i = 0; i < 40; i++) {
            // A freed image keeps the state it ended in, which is scale 0 after the scale action,
            // so setScale(1) undoes that.
            final Image star = game.poolxingxing.obtain();
            star.setScale(1);
            // Subtracting the origin puts the image's origin point on (x, y).
            star.setPosition(x - star.getOriginX(), y - star.getOriginY());

            // Each star's duration in seconds, shared by its move, scale and rotate actions.
            float zheng = MyUtil.RandomFloat(0.5f, 1);

            // rx and ry are drawn through MyUtil.RandomInt with bounds -200 and 200. rx is also
            // used as the rotation in degrees, so a star thrown further sideways spins further,
            // and the sign of rx sets the spin direction.
            float rx = MyUtil.RandomInt(-200, 200);
            float ry = MyUtil.RandomInt(-200, 200);

            MoveByAction move = Actions.moveBy(rx, ry, zheng);
            ScaleToAction scale = Actions.scaleTo(0, 0, zheng);
            RotateByAction rotate = Actions.rotateBy(rx, zheng);

            RunnableAction remove = Actions.run(new Runnable() {
                @Override
                public void run() {
                    star.remove();
                    // The image is removed before it is freed, so a pooled image is off the stage
                    // whenever it is handed out again.
                    game.poolxingxing.free(star);
                }
            });

            star.addAction(Actions.sequence(Actions.parallel(rotate, move, scale), remove));

            // Stars are added after the tiles, so they draw above them.
            stage.addActor(star);
        }

    }

    /**
     * Returns three distinct values from 1 to 9 in ascending order: 1..9 is shuffled and its first
     * three entries are sorted. A shuffle starting 7, 2, 9 returns [2, 7, 9]. The returned list is
     * the list2 field itself, so the next call clears and refills that same list.
     */
    private ArrayList<Integer> getRankNumberFromArray() {    //返回三数之大小


        list1.clear();
        for (int i = 1; i < 10; i++) {
            list1.add(i);
        }

        list2.clear();

        Collections.shuffle(list1);

        list2.add(list1.get(0));
        list2.add(list1.get(1));
        list2.add(list1.get(2));


        Collections.sort(list2);

        for (int i = 0; i < list2.size(); i++) {
            System.out.println(list2.get(i) + " ");
        }


        return list2;
    }

    /**
     * Draws one round. jia1 and jia2 come from 0..8 and jian1 and jian2 from 0..18; each pair is
     * redrawn until its values differ, the jian pair is ordered, and the two result indexes are
     * derived. result_jia falls in 2..16 and result_jian in 0..17. numlist1 and numlist2 therefore
     * need at least 9 and 19 entries, and numlist1result and numlist2result at least 17 and 18.
     */
    private  void getAskSiteFromArray(){


        homeSlots.clear();

        jia1 = random.nextInt(9);
        jia2 = random.nextInt(9);
        jian1 = random.nextInt(19);
        jian2 = random.nextInt(19);

        // homeSlots starts as 0 to 3 and is shuffled below. It becomes a permutation giving each of
        // the four tiles its own home slot.
        homeSlots.add(0);
        homeSlots.add(1);
        homeSlots.add(2);
        homeSlots.add(3);

        // Both values are redrawn, not just one, and the loop ends only on an unequal pair.
        while (jia1==jia2){
            jia1 = random.nextInt(9);
            jia2 = random.nextInt(9);
        }
        while (jian1==jian2){
            jian1 = random.nextInt(19);
            jian2 = random.nextInt(19);
        }

        // The swap makes jian1 - jian2 at least 1, so result_jian is never negative. Example:
        // draws of 4 and 12 become jian1 = 12 and jian2 = 4, giving result_jian = 7.
        if (jian1<jian2){
            int temp = jian1;
            jian1 = jian2;
            jian2 = temp;
        }

        result_jian = jian1-jian2-1;

        // Example: jia1 = 0 and jia2 = 1 give the smallest index, 2; 8 and 7 give the largest, 16.
        result_jia = jia1+jia2+1;

        // Shuffled last. createSubject, the snap-backs and wrongdo all read the result until the
        // next draw.
        Collections.shuffle(homeSlots);

    }

    /**
     * Sends all four markers to the back. Given the order createSubject adds actors, that puts
     * them behind game.bg.
     */
    private void  setallrighterrortoback(){

        game.error.toBack();
        game.error2.toBack();
        game.right.toBack();
        game.right2.toBack();



    }

    @Override
    public void resize(int width, int height) {
        // centerCamera true recentres the 1024x576 camera. With Scaling.stretch the world fills
        // the whole window, so a change of aspect ratio distorts the view rather than letterboxing
        // it.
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
        // hide frees the stage and batch and show recreates both, so neither may be used between
        // hide and the next show.
        stage.dispose();
        batch.dispose();
    }

    @Override
    public void dispose() {


    }

    /**
     * Writes the current framebuffer to a numbered PNG. It is a non-static inner class, so an
     * instance needs an enclosing Screen0.
     */
    public class ScreenshotFactory {
        /**
         * Next number to try. It persists across calls, so one factory does not re-probe names it
         * has already passed.
         */
        private int counter = 1;

        public void saveScreenshot() {
            try {
                FileHandle file;
                // Tries screenshot1.png, screenshot2.png and so on until a name is free. The path
                // is relative, so it resolves against the process working directory.
                while (true) {
                    file = new FileHandle("screenshot" + (counter++) + ".png");
                    if (!file.exists())
                        break;
                }
                // Reads the whole window with flipY false, so the rows are kept in the order the
                // framebuffer returns them.
                Pixmap pixmap = getScreenshot(0, 0, Gdx.graphics.getWidth(),
                        Gdx.graphics.getHeight(), false);
                PixmapIO.writePNG(file, pixmap);
                // The pixmap holds native memory, so it is disposed once it has been written.
                pixmap.dispose();
            } catch (Exception ignored) {
            }
        }

        /**
         * Reads a w by h region as an RGBA8888 pixmap. With flipY it reverses the row order in
         * place, going through a temporary array.
         */
        private Pixmap getScreenshot(int x, int y, int w, int h, boolean flipY) {
            Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);
            if (flipY) {
                ByteBuffer pixels = pixmap.getPixels();
                // Four bytes per pixel. For example, w = 1024 and h = 576 give 2,359,296 bytes, at
                // 4,096 bytes per line.
                int numBytes = w * h * 4;
                byte[] lines = new byte[numBytes];
                int numBytesPerLine = w * 4;
                for (int i = 0; i < h; i++) {
                    // Output row i is copied from source row h-1-i, so for h = 3, source rows 2, 1
                    // and 0 become rows 0, 1 and 2.
                    pixels.position((h - i - 1) * numBytesPerLine);
                    pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
                }
                // clear resets the buffer's position to 0, so put writes the flipped rows from the
                // start, over the original pixels.
                pixels.clear();
                pixels.put(lines);
            }
            return pixmap;
        }
    }

}
