/*
 * Runs one round-based screen of a drag-and-drop subtraction puzzle on a 1024x576 stretched stage.
 * Each round picks four digits that can form two equal differences, shows them on a home row at
 * y=135, and lets the player drag each one into one of four slots at y=335 that are read as slot0
 * − slot1 = slot2 − slot3. show() builds the batch, stage and labels and then calls
 * createSubject(), which rebuilds the stage, draws new numbers through getRankNumberFromArray()
 * and getAskSiteFromArray(), and attaches one drag listener per number. Each drop is checked with
 * ishaveNumber() for occupancy, isAllPlace() for completeness and isRight() for the equation; a
 * correct answer runs congrution(), whose animation ends by calling createSubject() again, while a
 * wrong one sends every number home and calls wrong(). The four listeners share the
 * offsetX/offsetY grab offset, and round progress lives in successCount.
 */
package cn.belvinex.kids.study.math.balance;

import cn.belvinex.kids.study.math.countonebyone.ActorLine3;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * A libGDX Screen that owns almost no assets of its own: images, sounds, label style and the
 * xiaoxinxinlist/daxinxinlist actors all live on the MathBalanceGameStage passed in and are reused
 * every round, so this class repositions them, re-adds them and re-attaches listeners instead of
 * creating new ones.
 */
public class Screen1 implements Screen {
    /**
     * Source of every shared actor, list and sound used below; it must be fully loaded before
     * show() runs, since show() and createSubject() read from it at once.
     */
    MathBalanceGameStage game;
    /**
     * Created in show() and disposed in hide(), so it exists only while the screen is shown.
     */
    public SpriteBatch batch;
    /**
     * Recreated on every show() and disposed in hide(); render() and resize() dereference it, so
     * neither may run before show().
     */
    Stage stage;

    Label lName;
    /**
     * Holds the fixed error text set in show(); createSubject() pushes it behind game.bg each
     * round and wrong() brings it forward.
     */
    Label label;
    Label label2;

    int k = 1;
    int isShake = 0;
    /**
     * Distance from the dragged actor's bottom-left corner to the finger, recorded on touchDown;
     * all four listeners write to these same two fields, and touchDragged subtracts them so the
     * actor does not jump to put its corner under the finger.
     */
    float offsetX = 0;
    float offsetY = 0;

    Music music2;

    int count;
    /**
     * Count of correct answers in the current cycle of eight; it is also the index of the next
     * daxinxinlist actor that congrution() animates, and it wraps back to 0 once it reaches 8.
     */
    int successCount = 0;
    /**
     * Set by the first correct check and cleared only by createSubject(), so congrution() runs at
     * most once per round even if another completed drop is checked during its 1.5 s animation.
     */
    boolean celebrating = false;

    /**
     * Used as a set in isAllPlace(): keys are slot x values, so its size counts how many different
     * slots the four numbers occupy.
     */
    HashMap<Float, Float> map = new HashMap<>();

    /**
     * Pool of the digits 0 to 9, shuffled so its first two entries are a random distinct pair.
     */
    ArrayList<Integer> list1 = new ArrayList<>();
    /**
     * The round's four values; entry i is the index into the i-th game digit list (mathImageList,
     * math2ImageList, math4ImageList, math5ImageList).
     */
    ArrayList<Integer> list2 = new ArrayList<>();
    /**
     * Filled with nine scale values from 1 up to 2.7 each time show() runs.
     */
    ArrayList<Float> listdaxiao = new ArrayList<>();

    /**
     * A shuffled permutation of 0..3: the number at home position k is
     * math3ImageList.get(list3.get(k)), and listener k, every occupancy check and every reset use
     * that mapping.
     */
    ArrayList<Integer> list3 = new ArrayList<>();


    /**
     * Only stores the game; batch, stage and labels are built later in show().
     */
    public Screen1(MathBalanceGameStage newgame){
        this.game = newgame;
    }

    /**
     * Each frame it makes the stage the input processor, clears the screen and advances then draws
     * the stage; the drop checks and the celebration chain run inside stage.act(), not inside the
     * touch callbacks themselves.
     */
    @Override
    public void render(float delta) {

        //舞台接收输入
        Gdx.input.setInputProcessor(stage);

        // Only the colour buffer is cleared; the stage then redraws every actor from scratch.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //舞台逻帧刷新
        batch.begin();
        // Advances every running action, including the moveTo-then-run sequences queued on drop
        // and the 1.5 s animation from congrution(), so their Runnables fire here on a later
        // frame.
        stage.act(Gdx.graphics.getDeltaTime());
        stage.draw();
        batch.end();

        //设置spriteBatch为新的视口（投影矩阵）
        batch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch.begin();
        batch.end();
    }


    /**
     * Called when the screen becomes visible: resets progress, builds rendering objects and
     * labels, clears leftover state on the shared daxinxinlist/xiaoxinxinlist actors and starts
     * the first round.
     */
    @Override
    public void show(){
        System.out.println("show");
        successCount = 0;
        batch = new SpriteBatch();

        // All coordinates in this file are virtual units in a 1024x576 space; Scaling.stretch
        // fills the window without keeping the aspect ratio, so slot positions such as (5,335)
        // keep their layout at any window size.
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024,576, new OrthographicCamera() );
        stage = new Stage(viewport);

        //创建文字
        label = new Label("", game.labelStyle);

        label2 = new Label("平衡式（减法-减法）", game.labelStyle);

        // Placed near the top at (300,510); its text is set once here, and the rounds only change
        // its z-order.
        label.setPosition(300, 510);
        label.setText("错误！两边等式不相等");

        label2.setPosition(550,540);

        // Appended on every show(), so repeated visits add another nine entries each time.
        listdaxiao.add(1F);
        listdaxiao.add(1.3F);
        listdaxiao.add(1.5F);
        listdaxiao.add(1.7F);
        listdaxiao.add(1.9F);
        listdaxiao.add(2.1F);
        listdaxiao.add(2.3F);
        listdaxiao.add(2.5F);
        listdaxiao.add(2.7F);

        //初始化小任务
        for(int i=0;i<game.xiaoxinxinlist.size();i++){
            // Actor.clear() removes actions and listeners left from an earlier visit, so an
            // animation still running on these shared actors cannot fire createSubject() on the
            // new stage.
            game.xiaoxinxinlist.get(i).clear();
            game.daxinxinlist.get(i).clear();
        }

        // Must come last: createSubject() needs the stage, label and label2 created above.
        createSubject();
    }

    // 生成题目
    public void createSubject(){
        // Builds one full round. Order matters: the stage is emptied, actors are re-added in draw
        // order (later adds draw on top), progress actors are laid out, new numbers are drawn, and
        // a fresh listener is attached to each number. celebrating is reset first so this round's
        // correct answer can run congrution() again.
        celebrating = false;
        //画布清零
        stage.clear();

        // Emptied here and refilled once list2 is known, so it always holds exactly this round's
        // four actors.
        game.math3ImageList.clear();

        stage.addActor(game.bg);
        stage.addActor(label);
        // game.bg was added just before, so toBack() puts the label behind it; it stays hidden
        // until wrong() calls toFront().
        label.toBack();

        ActorLine3 line;
        line = new ActorLine3(0,530,1024,530,0,5);
        stage.addActor(line);

        line = new ActorLine3(920,300,0,300,0,5);
        stage.addActor(line);

        //批量添加图形到画布中
        stage.addActor(game.fruit_a);
        stage.addActor(game.fruit_b);
        stage.addActor(game.fruit_c);
        stage.addActor(game.fruit_d);

        stage.addActor(game.musicImage);
        stage.addActor(game.homeImage);
        stage.addActor(game.jiantou3);

        stage.addActor(label2);

        //初始化任务信心
        for(int i=0;i<game.xiaoxinxinlist.size();i++){
            // Each xiaoxinxinlist actor sits in a row along y=540 at x = i*40+5, for example i=3
            // gives x=125; the matching daxinxinlist actor is sent to the back so it is hidden
            // until earned. daxinxinlist must be at least as long as xiaoxinxinlist.
            stage.addActor(game.xiaoxinxinlist.get(i));
            game.xiaoxinxinlist.get(i).setPosition(i*40+5, 540);

            stage.addActor(game.daxinxinlist.get(i));
            game.daxinxinlist.get(i).toBack();
        }

        // The first successCount daxinxinlist actors are shrunk to 0.2 and laid over the row slots
        // congrution() flew them to, for example successCount=3 fills x=5, 45 and 85.
        for(int i=0;i<successCount;i++){
            game.daxinxinlist.get(i).setScale(0.2f);
            game.daxinxinlist.get(i).setPosition(i*40+5, 540);
            game.daxinxinlist.get(i).toFront();
        }

        // After the eighth success the counter restarts and every daxinxinlist actor goes behind
        // the background in this same call, so the row is never drawn full and the next cycle
        // starts empty.
        if(successCount>=8){
            successCount = 0;
            for(int i=0;i<game.daxinxinlist.size();i++) {
                game.daxinxinlist.get(i).toBack();
            }
        }

        //天平初始化
        getRankNumberFromArray();
        getAskSiteFromArray();
        // Entry i comes from the i-th digit list at index list2.get(i); for list2=[3,7,4,6] the
        // actors are mathImageList[3], math2ImageList[7], math4ImageList[4] and math5ImageList[6].
        // Each list needs indexes up to 9.
        game.math3ImageList.add(game.mathImageList.get(list2.get(0)));
        game.math3ImageList.add(game.math2ImageList.get(list2.get(1)));
        game.math3ImageList.add(game.math4ImageList.get(list2.get(2)));
        game.math3ImageList.add(game.math5ImageList.get(list2.get(3)));

        //将数字和格子加到画布中
        for(int i=0;i<4;i++){
            // The number actors are reused every round, so clear() drops the listener and actions
            // from the previous round; without it each round would stack another drag listener on
            // the same actor.
            stage.addActor(game.math3ImageList.get(i));
            stage.addActor(game.balance_math_squarelist.get(i));
            game.math3ImageList.get(i).clear();
        }
        // Slot corners are x=5, 265, 515, 765 at y=335; ishaveNumber(), isRight() and isAllPlace()
        // compare actor positions against these exact values.
        game.balance_math_squarelist.get(0).setPosition(5, 335);
        game.balance_math_squarelist.get(1).setPosition(265, 335);
        game.balance_math_squarelist.get(2).setPosition(515, 335);
        game.balance_math_squarelist.get(3).setPosition(765, 335);


        stage.addActor(game.mathdengyi);
        stage.addActor(game.mathjian1);
        stage.addActor(game.mathjian2);

        // The three game actors sit between the slots at y=360: at x=160 between slots 0 and 1, at
        // x=415 between slots 1 and 2, and at x=665 between slots 2 and 3, matching the l1-l2 ==
        // r1-r2 reading in isRight().
        game.mathdengyi.setPosition(415, 360);
        game.mathjian1.setPosition(160, 360);
        game.mathjian2.setPosition(665, 360);


        // Home row at y=135 in the same x columns as the slots. Because list3 is shuffled, the
        // value under each column is scrambled; with list3=[2,0,3,1], home 0 shows
        // math3ImageList[2], which holds list2[2].
        game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
        game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
        game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
        game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

        //加监听器
        game.math3ImageList.get(list3.get(0)).addListener(new ClickListener(){
            // Listener for the number at home 0. touchDown stores the grab offset in the shared
            // fields and raises the actor above the others so it draws on top while dragged;
            // returning ClickListener's result lets this listener keep receiving the drag and
            // release.
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Drops are tested on the actor's would-be corner (touch minus grab offset): a
                // slot accepts a corner within 40 units on either side of its x and between y 295
                // and 375, exclusive. Example: offset (20,10) and release at (290,360) give corner
                // (270,350), which lands in slot 1.
                super.touchUp(event, x, y, pointer, button);

                //放进第一个格子
                if((event.getStageX()-offsetX<45)&&(event.getStageX()-offsetX>-35)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    // moveTo without a duration snaps the actor to the slot corner, and the
                    // following run executes only once that move has finished, during a later
                    // stage.act(), so the checks inside already see the new position.
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(5,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(5,335,0)){
                                // Another number already sits exactly on this slot: wrList entry 0
                                // plays and only the dropped number returns home, while the one
                                // already there stays.
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            }else if(isAllPlace()){
                                // All four slots now hold different numbers, so the equation is
                                // judged; wrList entry 2 plays on success and entry 0 on failure.
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    // On a wrong equation all four numbers go back to their home
                                    // columns, so the player rebuilds the whole equation; wrong()
                                    // then reveals the label until the next createSubject() hides
                                    // it.
                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                // Only some slots are filled: the actor's name is parsed as an
                                // integer and minus one picks a mathsoundList entry, so name "6"
                                // plays index 5. A non-numeric name makes Integer.valueOf throw
                                // NumberFormatException.
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<305)&&(event.getStageX()-offsetX>225)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    //放进第二个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(265,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(265,335,0)){
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            }else if(isAllPlace()){

                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<555)&&(event.getStageX()-offsetX>475)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    //放进第三个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(515,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(515,335,0)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<805)&&(event.getStageX()-offsetX>725)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    //放进第四个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(765,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(765,335,0)){
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(0)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else{
                    // Released outside all four zones: wrList entry 0 plays and the number returns
                    // to home 0 at (5,135) at once, with no action sequence.
                    game.wrList.get(0).play();

                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer){
                // Keeps the grab point under the finger by setting the corner to touch minus
                // offset; the touch position is truncated to int before the offset is subtracted.
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });

        // Listener for the number at home 1, built the same way as the home-0 listener; only the
        // index passed to ishaveNumber(), 1, and the home position (265,135) differ.
        game.math3ImageList.get(list3.get(1)).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                
                //放进第一个格子
                if((event.getStageX()-offsetX<45)&&(event.getStageX()-offsetX>-35)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) { 	

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(5,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(5,335,1)){
                                game.wrList.get(0).play();
                                // The slot is taken by another number, so this one goes back to
                                // its own home at (265,135).
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                // Plays the sound picked from this actor's numeric name, minus
                                // one, as in the home-0 listener.
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<305)&&(event.getStageX()-offsetX>225)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    //放进第二个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(265,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(265,335,1)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }
                //放进第三个格子
                else if((event.getStageX()-offsetX<555)&&(event.getStageX()-offsetX>475)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                // Snaps to slot 2 at (515,335); the run below judges the drop once the move has
                // finished.
                event.getTarget().addAction(Actions.sequence(Actions.moveTo(515,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(515,335,1)){
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }
                //放进第四个格子
                else if((event.getStageX()-offsetX<805)&&(event.getStageX()-offsetX>725)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(765,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(765,335,1)){
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(1)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else{
                    game.wrList.get(0).play();

                    // Dropped outside every slot: back to home 1 at (265,135).
                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer){
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });

        // Listener for the number at home 2; its occupancy checks pass 2 and its own resets go to
        // (515,135).
        game.math3ImageList.get(list3.get(2)).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                //放进第一个格子
                if((event.getStageX()-offsetX<45)&&(event.getStageX()-offsetX>-35)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)){

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(5,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(5,335,2)){
                                game.wrList.get(0).play();

                                // The slot is occupied, so the number returns to home 2 at
                                // (515,135).
                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<305)&&(event.getStageX()-offsetX>225)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    //放进第二个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(265,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(265,335,2)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<555)&&(event.getStageX()-offsetX>475)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    //放进第三个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(515,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(515,335,2)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<805)&&(event.getStageX()-offsetX>725)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    //放进第四个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(765,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(765,335,2)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                            }else if(isAllPlace()){
                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(2)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else{
                    game.wrList.get(0).play();

                    // Dropped outside every slot: back to home 2.
                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer){
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });

        // Listener for the number at home 3; its occupancy checks pass 3 and its own resets go to
        // (765,135).
        game.math3ImageList.get(list3.get(3)).addListener(new ClickListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
                offsetX = event.getStageX() - event.getTarget().getX();
                offsetY = event.getStageY() - event.getTarget().getY();
                
                event.getTarget().toFront();
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                //放进第一个格子
                if((event.getStageX()-offsetX<45)&&(event.getStageX()-offsetX>-35)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(5,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(5,335,3)){
                                game.wrList.get(0).play();
                                // The slot is occupied, so the number returns to home 3 at
                                // (765,135).
                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            }else if(isAllPlace()){

                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<305)&&(event.getStageX()-offsetX>225)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    //放进第二个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(265,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(265,335,3)){
                                game.wrList.get(0).play();
                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            }else if(isAllPlace()){

                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<555)&&(event.getStageX()-offsetX>475)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    //放进第三个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(515,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(515,335,3)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            }else if(isAllPlace()){

                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else if((event.getStageX()-offsetX<805)&&(event.getStageX()-offsetX>725)&&(event.getStageY()-offsetY>295)&&(event.getStageY()-offsetY<375)) {

                    //放进第四个格子
                    event.getTarget().addAction(Actions.sequence(Actions.moveTo(765,335),Actions.run(new Runnable(){
                        @Override
                        public void run(){
                            //判断格子是否为空
                            if(ishaveNumber(765,335,3)){
                                game.wrList.get(0).play();

                                game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                            }else if(isAllPlace()){

                                if(isRight()){
                                    game.wrList.get(2).play();
                                    congrution();
                                }else{
                                    game.wrList.get(0).play();

                                    game.math3ImageList.get(list3.get(0)).setPosition(5, 135);
                                    game.math3ImageList.get(list3.get(1)).setPosition(265, 135);
                                    game.math3ImageList.get(list3.get(2)).setPosition(515, 135);
                                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);

                                    wrong();
                                }
                            }else{
                                int soundIndex = Integer.valueOf(game.math3ImageList.get(list3.get(3)).getName()) -1;
                                game.mathsoundList.get(soundIndex).play();
                            }
                        }
                    })));
                }else{
                    game.wrList.get(0).play();

                    // Dropped outside every slot: back to home 3.
                    game.math3ImageList.get(list3.get(3)).setPosition(765, 135);
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer){
                // Same drag rule as the other listeners, using the shared offset written by this
                // listener's touchDown.
                event.getTarget().setX((int)event.getStageX()-offsetX);
                event.getTarget().setY((int)event.getStageY()-offsetY);
            }
        });
    }

    //判断是否这个格子里已经有数字
    private boolean ishaveNumber(float x, float y, int whichone) {
        // Returns true at the first other number whose corner is exactly (x,y). whichone is the
        // caller's home index, so the number just snapped there is skipped and does not count as
        // the occupant. Example: the home-1 number dropped on (5,335) while the home-3 number
        // already sits there matches at i=3. Exact float comparison holds because slot positions
        // only come from moveTo or setPosition with the same literal values.
        boolean flag = false;
        for(int i=0;i<4;i++){
            if(i!=whichone){
                if((game.math3ImageList.get(list3.get(i)).getX()==x)&&(game.math3ImageList.get(list3.get(i)).getY()==y)){
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    //判断天平是否平衡
    private boolean isRight(){
        // Reads each number's slot from its x and its value from its name: x=5 gives l1, 265 gives
        // l2, 515 gives r1 and 765 gives r2. A slot with no number keeps 0, but callers only reach
        // here after isAllPlace() is true, so all four are set.
        boolean flag = false;

        //统计左右两边的数字是多少
        int l1 = 0;
        int l2 = 0;
        int r1 = 0;
        int r2 = 0;
        for(int i=0;i<4;i++){
            if(game.math3ImageList.get(list3.get(i)).getX()==5){
                l1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            }else if(game.math3ImageList.get(list3.get(i)).getX()==265){
                l2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            }else if(game.math3ImageList.get(list3.get(i)).getX()==515){
                r1 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            }else if(game.math3ImageList.get(list3.get(i)).getX()==765){
                r2 = Integer.valueOf(game.math3ImageList.get(list3.get(i)).getName());
            }
        }
        System.out.println("l1="+l1+" l2="+l2+" r1="+r1+" r2="+r2);

        // Balanced when l1-l2 == r1-r2, which is the same as l1+r2 == l2+r1. With round values a,
        // b, a+1, b-1, placing (a+1, a) and (b, b-1) gives 1 == 1, while (a, a+1) and (b, b-1)
        // gives -1 vs 1 and fails.
        if((l1-l2)==(r1-r2)){
            flag = true;
        }
        return flag;
    }

    //判断是否所有数字都被放在天秤里
    private boolean isAllPlace(){
        // True only when every number sits on the slot row (y=335) and their x values are all
        // different. Example: two numbers at x=265 leave the map with three keys, so the result is
        // false.
        boolean flag = false;
        if((game.math3ImageList.get(list3.get(0)).getY()==335)&&(game.math3ImageList.get(list3.get(1)).getY()==335)&&(game.math3ImageList.get(list3.get(2)).getY()==335)&&(game.math3ImageList.get(list3.get(3)).getY()==335)){
            // Cleared on each call so keys from an earlier check cannot count toward this one;
            // putting a repeated x only replaces its entry, which is why the size measures
            // distinct slots.
            map.clear();
            map.put(game.math3ImageList.get(list3.get(0)).getX(), game.math3ImageList.get(list3.get(0)).getX());
            map.put(game.math3ImageList.get(list3.get(1)).getX(), game.math3ImageList.get(list3.get(1)).getX());
            map.put(game.math3ImageList.get(list3.get(2)).getX(), game.math3ImageList.get(list3.get(2)).getX());
            map.put(game.math3ImageList.get(list3.get(3)).getX(), game.math3ImageList.get(list3.get(3)).getX());
            if(map.size()>=4){
                flag = true;
            }
        }
        System.out.println("isflag="+flag);
        return flag;
    }

    //答对了
    private void congrution(){
        // Set here and cleared only by createSubject(), so a second completed check within the
        // same round returns early without moving another actor or counting twice.
        if(celebrating){
            return;
        }
        celebrating = true;

        // Keeps the index within 0..7 even though createSubject() already wraps the counter at 8.
        if(successCount>=8){
            successCount = 0;
        }
        // The next daxinxinlist actor starts below the visible area at (100,-100), drawn above
        // everything at scale 0.2.
        game.daxinxinlist.get(successCount).setPosition(100, -100);
        game.daxinxinlist.get(successCount).toFront();
        game.daxinxinlist.get(successCount).setScale(0.2f);
        // Two parallel tracks: scale grows from 0.2 to 1 over 0.5 s and then shrinks back over 1
        // s, while the actor moves to (300,200) and then to its row slot. The run fires after 1.5
        // s and starts the next round. The slot x is computed now, before the increment:
        // successCount=2 gives x=85.
        game.daxinxinlist.get(successCount).addAction(Actions.parallel(Actions.sequence(Actions.scaleTo(1,1,0.5f), Actions.scaleTo(0.2f,0.2f,1f)),
                Actions.sequence(Actions.moveTo(300, 200, 0.5f), Actions.moveTo(successCount*40+5, 540,1f), Actions.run(new Runnable(){
                    @Override
                    public void run() {
                        createSubject();
                    }
                }))));
        // Incremented after the animation is built, so the next createSubject() lays out indexes
        // 0..successCount-1, which includes the actor just animated.
        successCount++;
    }

    //答错了
    private void wrong(){
        // Only changes z-order: the label hidden behind game.bg in createSubject() becomes
        // visible, and the number actors were already sent home by the caller.
        label.toFront();
    }

    //从0-9中随机取两个数字，并生成另外两个数字
    private ArrayList<Integer> getRankNumberFromArray(){
        // Takes two distinct digits a<b from 0..9 and appends a+1 and b-1, so a+b == (a+1)+(b-1)
        // and the four values can always be split into two equal differences.
        list1.clear();
        for(int i=0;i<10;i++){
            list1.add(i);
        }

        list2.clear();
        Collections.shuffle(list1);
        list2.add(list1.get(0));
        list2.add(list1.get(1));
        // list1 holds distinct values, so after sorting list2[0] is strictly smaller than
        // list2[1]; the check below therefore always takes the else branch. Example: 7 and 3
        // become [3,7] and then [3,7,4,6].
        Collections.sort(list2);

        // Prints a+b, the common pair sum that makes the equation solvable.
        int result  = list2.get(0) + list2.get(1);
        System.out.println("result=>"+result);

        if(list2.get(0)>list2.get(1)){
            list2.add(list2.get(0)-1);
            list2.add(list2.get(1)+1);
        }else{
            // a is at most 8 and b at least 1, so a+1 and b-1 stay within 0..9 and remain valid
            // digit-list indexes. When b = a+1 the values repeat, for example 4 and 5 give
            // [4,5,5,4].
            list2.add(list2.get(0)+1);
            list2.add(list2.get(1)-1);
        }

        // Debug output of the four values on one line.
        for(int i=0;i<list2.size();i++){
            System.out.print("list2=>"+ list2.get(i)+" ");
        }
        return list2;
    }

    //得到打乱顺序的数字位置
    private ArrayList<Integer> getAskSiteFromArray(){
        // Returns a fresh random order of 0..3 that decides which of the four numbers sits at each
        // home column.
        list3.clear();
        for(int i=0;i<4;i++){
            list3.add(i);
        }

        Collections.shuffle(list3);

        for(int i=0;i<list3.size();i++){
            System.out.println(list3.get(i)+" ");
        }
        return list3;
    }

    /**
     * Updates the stretch viewport to the new window size and recenters its camera, so virtual
     * coordinates stay 1024x576.
     */
    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void pause(){

    }

    @Override
    public void resume(){

    }

    /**
     * Releases the batch and stage built in show(); show() must run again before this screen
     * renders. The shared game actors and sounds are left alone.
     */
    @Override
    public void hide(){
        batch.dispose();
        stage.dispose();
    }

    /**
     * Nothing left to release here, since hide() already disposes the batch and stage.
     */
    @Override
    public void dispose(){
    }


}
