/*
 * Runs a tapping game over a fixed song, where five rows of tiles each show one black image at the
 * column of a note. Tapping the correct black image plays that note's sound and scrolls all rows
 * down by one row height. show builds a new stretched 1024x576 stage on the shared game object,
 * then calls createSubject. createSubject resets progress, rebuilds the song and rows, and
 * attaches one click listener per row. The field index is shared by the five listeners and decides
 * which row may respond, since row r holds notes r, r+5, r+10 and so on. After the last note a
 * sound plays and createSubject restarts from the first note, while render advances the stage's
 * actions each frame.
 */
package cn.belvinex.kids.study.music.whileblackBlock;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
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

/**
 * Follows the libGDX Screen lifecycle: show runs before render, resize and dispose do real work,
 * and pause, resume and hide do nothing.
 */
public class Screen1 implements Screen {
    public SpriteBatch batch;
    Image xiaomaole1;
    Image xiaomaole2;
    Image xiaomaole3;
    Image xiaomaole4;

    private static final int successCountTotal = 4;        // 成功次数
    BlockWB wblist;
    Group actorGroup;
     float offsetX=0;
     float offsetY=0;

    /**
     * Position of the next note to tap in soundIndexList, from 0 up to its size. Each accepted tap
     * raises it by one, and createSubject resets it.
     */
    int index = 0;
    int indextemp = 0;
    BaseWbBlockPuzzleStage game;
    /**
     * isclick1 to isclick5 each lock one row's listener while its scroll action runs, so a second
     * tap on the same row within downtime is ignored. The action's last step clears the flag.
     */
    boolean isclick1 = false;
    boolean isclick2 = false;
    boolean isclick3 = false;
    boolean isclick4 = false;
    boolean isclick5 = false;
    /**
     * Duration in seconds of each 150-unit scroll of actorGroup, and so of each row's tap lock.
     */
    float downtime = 0.1f;
    /**
     * The song in playing order. An entry's pindex picks the black image's column, and its sindex
     * picks the sound in game.slist.
     */
    ArrayList<SoundIndex> soundIndexList;
    /**
     * The five rows, by index 0 to 4. Position r is the row whose listener accepts indexes with
     * remainder r mod 5.
     */
    ArrayList<BlockWB> blockWbList;
    /**
     * Ratio of window size to the 1024x576 virtual size, set in show. For a 1920x1080 window both
     * are 1.875.
     */
    float scaleX;
    float scaleY;




    public Screen1(BaseWbBlockPuzzleStage game) {
        this.game = game;
    }

    @Override
    public void show() {
        // Points input at whatever stage the game holds now. render sets the processor again every
        // frame, so the stage created below gets input from the first frame on.
        Gdx.input.setInputProcessor(game.stage);
        // Disposing the previous batch keeps repeated show calls from piling up SpriteBatch
        // instances.
        if (batch != null) {
            batch.dispose();
        }
        batch = new SpriteBatch();


        float w = Gdx.graphics.getWidth();
        float h = Gdx.graphics.getHeight();


         scaleX=w / 1024f;
         scaleY=h / 576f;


        // 创建1024*576的屏幕
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());

        // 创建舞台,并赋予视口
        if (game.stage != null) game.stage.dispose();
        // game.stage must be replaced before createSubject, which clears and fills it.
        game.stage = new Stage(viewport);
        createSubject();

    }

    void createSubject() {
        // Clearing the stage drops the previous actorGroup together with any scroll action still
        // pending on it. Those actions will then never clear their flags, so the flags are reset
        // here instead.
        game.stage.clear();
        index = 0;
        indextemp=0;
        isclick1=false;
        isclick2=false;
        isclick3=false;
        isclick4=false;
        isclick5=false;

        // 歌曲
        actorGroup = new Group();

        // Builds the song anew on each call: 42 entries in four sections of 14, 7, 7 and 14. Each
        // entry passes the same value twice, so a note's column and its sound index match.
        this.soundIndexList = new ArrayList<SoundIndex>();
        // 一
        this.soundIndexList.add(new SoundIndex(0, 0));
        this.soundIndexList.add(new SoundIndex(0, 0));
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(5, 5));
        this.soundIndexList.add(new SoundIndex(5, 5));

        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(1, 1));
        this.soundIndexList.add(new SoundIndex(1, 1));
        this.soundIndexList.add(new SoundIndex(0, 0));
        //二
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(1, 1));
        // 三
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(1, 1));
        // 四
        this.soundIndexList.add(new SoundIndex(0, 0));
        this.soundIndexList.add(new SoundIndex(0, 0));
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(5, 5));
        this.soundIndexList.add(new SoundIndex(5, 5));

        this.soundIndexList.add(new SoundIndex(4, 4));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(3, 3));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(2, 2));
        this.soundIndexList.add(new SoundIndex(1, 1));
        this.soundIndexList.add(new SoundIndex(1, 1));
        this.soundIndexList.add(new SoundIndex(0, 0));







        // Actors draw in the order added, so the background lies under the rows and the later
        // images draw over them. Disabling touch on the background keeps it from taking taps that
        // miss every other actor.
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




        // The b lists are emptied before each BlockWB is built with one of them, so a restart does
        // not add to the last round's contents.
        game.b1.clear();
        game.b2.clear();
        game.b3.clear();
        game.b4.clear();
        game.b5.clear();

        BlockWB wb1 = new BlockWB(0, game.wlist,game.b1);
        BlockWB wb2 = new BlockWB(1, game.wlist2,game.b2);
        BlockWB wb3 = new BlockWB(2, game.wlist3,game.b3);
        BlockWB wb4 = new BlockWB(3, game.wlist4,game.b4);
        BlockWB wb5 = new BlockWB(4, game.wlist5,game.b5);
        this.blockWbList = new ArrayList<>();
        blockWbList.add(wb1);
        blockWbList.add(wb2);
        blockWbList.add(wb3);
        blockWbList.add(wb4);
        blockWbList.add(wb5);
        // Lays out row i at height i*150, with tile j at x = 90*j + 152. Its black image goes on
        // top at the column of note i, so rows 0 to 4 show notes 0 to 4 at the start. Example:
        // note 2 has column 4, so row 2's black image sits at (512, 300).
        for (int i = 0; i < blockWbList.size(); i++) {
            for (int j = 0; j < blockWbList.get(i).getWlist().size(); j++) {

                actorGroup.addActor((Actor) blockWbList.get(i).getWlist().get(j));
                blockWbList.get(i).getWlist().get(j).setPosition(90 * j+152, i*150);
            }
            actorGroup.addActor(blockWbList.get(i).getBlackImage());

            blockWbList.get(i).getBlackImage().setPosition(90 * soundIndexList.get(i).getPindex()+152, i*150);
        }



        // Each listener first adds an object from game.game.pool2 to game.game.plist at a height
        // tied to its row (50 here, then 150, 250, 350, 450). This happens even when the tap is
        // then rejected.
        blockWbList.get(0).getBlackImage().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.game.plist.add(game.game.pool2.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(70, 50);
                if (!isclick1) {
                    // Accepts the tap only while notes remain and index is 0, 5, 10 and so on,
                    // because row 0 holds exactly those notes.
                    if (index >= soundIndexList.size() || index % 5 != 0) {
                        return;
                    }

                    isclick1 = true;
                    // Plays the current note's sound, then scrolls every row down one row height.
                    // The lock clears when the move ends.
                    game.slist.get(soundIndexList.get(index).getSindex()).play();
                    MoveByAction moveByAction2 = Actions.moveBy(0, -150, downtime);
                    actorGroup.addAction(Actions.sequence(moveByAction2, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isclick1 = false;
                        }
                    })));

                    // At index 0 there is no used row to recycle: row 4 is still waiting for note
                    // 4, so only index advances.
                    if (index == 0) {
                        index++;
                        return;
                    }

                    // k = index + 4 is the next note for the row just used. After tapping note 5,
                    // row 4 (last used for note 4) moves to y = 9*150 = 1350. The group's offset
                    // of -150 per tap, -900 after six taps, brings that row to 450, the top row
                    // slot.
                    int k = index+4;


                        for (int j = 0; j < blockWbList.get(4).getWlist().size(); j++) {

                            blockWbList.get(4).getWlist().get(j).setPosition(90 * (j)+152, (k)*150);
                        }
                    // Once k passes the last note, the tiles still move up but the black image
                    // stays where it was.
                    if (k < soundIndexList.size()) {
                    blockWbList.get(4).getBlackImage().setPosition(90 * ( soundIndexList.get(k).getPindex())+152,(k)*150);
                    }






                    index++;

                    // After the last of the 42 notes, plays the first sound in
                    // game.wrongRightSound and rebuilds the whole round through createSubject.
                    if (index >= soundIndexList.size()) {game.wrongRightSound.get(0).play();
                        createSubject();
                        return;
                    }
                } else {
                    // A tap during this row's scroll is only logged.
                    System.out.println("000000");
                }


            }
        });

        // Same flow for row 1, which accepts index 1, 6, 11 and so on. It recycles row 0, which
        // held the note just before.
        blockWbList.get(1).getBlackImage().addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.game.plist.add(game.game.pool2.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(70, 150);
                if (!isclick2) {
                    if (index >= soundIndexList.size() || index % 5 != 1) {
                        return;
                    }

                    isclick2 = true;
                    game.slist.get(soundIndexList.get(index).getSindex()).play();
                    MoveByAction moveByAction2 = Actions.moveBy(0, -150, downtime);
                    actorGroup.addAction(Actions.sequence(moveByAction2, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isclick2 = false;
                        }
                    })));


                    // After tapping note 1, row 0 moves to y = 5*150 = 750, and its black image
                    // moves to note 5's column.
                    int k = index+4;
                    System.out.println("k"+k);

                        for (int j = 0; j < blockWbList.get(0).getWlist().size(); j++) {

                            blockWbList.get(0).getWlist().get(j).setPosition(90 * (j)+152, (k)*150);
                        }
                        if (k< soundIndexList.size()) {
                            blockWbList.get(0).getBlackImage().setPosition(90 * (soundIndexList.get(k).getPindex())+152, k*150);
                        }


                    index++;

                    if (index >= soundIndexList.size()) {game.wrongRightSound.get(0).play();
                        createSubject();
                        return;
                    }
                } else {
                    System.out.println("11111");
                }


            }
        });


        // Rows 2, 3 and 4 register their listeners in the capture phase but follow the same flow.
        // Row 2 takes indexes 2, 7, 12 and so on, and recycles row 1.
        blockWbList.get(2).getBlackImage().addCaptureListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.game.plist.add(game.game.pool2.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(70, 250);
                if (!isclick3) {
                    if (index >= soundIndexList.size() || index % 5 != 2) {
                        return;
                    }

                    isclick3 = true;
                    game.slist.get(soundIndexList.get(index).getSindex()).play();
                    MoveByAction moveByAction2 = Actions.moveBy(0, -150, downtime);
                    actorGroup.addAction(Actions.sequence(moveByAction2, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isclick3 = false;
                        }
                    })));


                    int k = index+4;
                    System.out.println("k"+k);

                    for (int j = 0; j < blockWbList.get(1).getWlist().size(); j++) {

                        blockWbList.get(1).getWlist().get(j).setPosition(90 * (j)+152, (k)*150);
                    }
                    if (k< soundIndexList.size()) {
                        blockWbList.get(1).getBlackImage().setPosition(90 * (soundIndexList.get(k).getPindex())+152, (k)*150);
                    }


                    index++;

                    if (index >= soundIndexList.size()) {game.wrongRightSound.get(0).play();
                        createSubject();
                        return;
                    }
                } else {
                    System.out.println("22222");
                }


            }
        });

        // Row 3 takes indexes 3, 8, 13 and so on, and recycles row 2.
        blockWbList.get(3).getBlackImage().addCaptureListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.game.plist.add(game.game.pool2.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(70, 350);
                if (!isclick4) {
                    if (index >= soundIndexList.size() || index % 5 != 3) {
                        return;
                    }

                    isclick4 = true;
                    game.slist.get(soundIndexList.get(index).getSindex()).play();
                    MoveByAction moveByAction2 = Actions.moveBy(0, -150, downtime);
                    actorGroup.addAction(Actions.sequence(moveByAction2, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isclick4 = false;
                        }
                    })));


                    int k = index+4;
                    System.out.println("k"+k);

                    for (int j = 0; j < blockWbList.get(2).getWlist().size(); j++) {

                        blockWbList.get(2).getWlist().get(j).setPosition(90 * (j)+152, (k)*150);
                    }
                    if (k< soundIndexList.size()) {
                        blockWbList.get(2).getBlackImage().setPosition(90 * (soundIndexList.get(k).getPindex())+152, k*150);
                    }


                    index++;

                    if (index >= soundIndexList.size()) {game.wrongRightSound.get(0).play();
                        createSubject();
                        return;
                    }
                } else {
                    System.out.println("22222");
                }


            }
        });

        // Row 4 takes indexes 4, 9, 14 and so on, and recycles row 3. The last notes 39, 40 and 41
        // fall to rows 4, 0 and 1.
        blockWbList.get(4).getBlackImage().addCaptureListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.game.plist.add(game.game.pool2.obtain());
                game.game.plist.get(game.game.plist.size() - 1).setPosition(70, 450);
                if (!isclick5) {
                    if (index >= soundIndexList.size() || index % 5 != 4) {
                        return;
                    }

                    isclick5 = true;
                    game.slist.get(soundIndexList.get(index).getSindex()).play();
                    MoveByAction moveByAction2 = Actions.moveBy(0, -150, downtime);
                    actorGroup.addAction(Actions.sequence(moveByAction2, Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            isclick5 = false;
                        }
                    })));


                    int k = index+4;
                    System.out.println("k"+k);

                    for (int j = 0; j < blockWbList.get(3).getWlist().size(); j++) {

                        blockWbList.get(3).getWlist().get(j).setPosition(90 * (j)+152, (k)*150);
                    }
                    if (k< soundIndexList.size()) {
                        blockWbList.get(3).getBlackImage().setPosition(90 * (soundIndexList.get(k).getPindex())+152, k*150);
                    }


                    index++;

                    if (index >= soundIndexList.size()) {game.wrongRightSound.get(0).play();
                        createSubject();
                        return;
                    }
                } else {
                    System.out.println("22222");
                }


            }
        });


    }

    /**
     * 返回count个 n~m 之间的随机数(不含m),与数组中已有的值不重复
     *
     * @param n 下限
     * @param m 上限
     * @param count 个数
     * @return 随机数数组,参数不合法时为null
     */
    public static int[] randomCommon(int n, int m, int count) {
        // Returns null when m < n or count exceeds (m - n).
        if (count > (m - n) || m < n) {
            return null;
        }
        // A count of zero returns an empty array. A negative count passes the check above and
        // makes this allocation throw NegativeArraySizeException.
        int[] result = new int[count];
        int i = 0;
        // Draws by rejection: a value already in result[0..i) is dropped and drawn again, so when
        // count equals m - n the last slots may take many tries. Example: n=0, m=5, count=3 might
        // give {3, 0, 4}.
        while (i < count) {
            // Math.random() lies in [0, 1), so r covers n through m - 1.
            int r = (int) (Math.random() * (m - n)) + n;
            boolean rs = true;
            // 只与已填充的位置比较
            for (int j = 0; j < i; j++) {
                if (r == result[j]) {
                    rs = false;
                    break;
                }
            }
            if (rs) {
                result[i] = r;
                i++;
            }
        }
        return result;
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recenters the camera on the 1024x576 world. With stretch scaling, that
        // world fills the whole window whatever its aspect ratio.
        game.stage.getViewport().update(width, height, true);
    }

    @Override
    public void render(float delta) {

        // Set every frame so input keeps going to game.stage, including the one show created after
        // its own call to this method.
        Gdx.input.setInputProcessor(game.stage);//设置输入监听器

        batch.begin();
        // Acting the stage runs the scroll actions and their flag resets. Without it, a tapped row
        // would stay locked.
        game.stage.act(Gdx.graphics.getDeltaTime());
        game.stage.draw();
        batch.end();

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
        // Nulling the batch lets a later show skip disposing it a second time. The stage is left
        // alone here, and the next show disposes it before making a new one.
        if (batch != null) {
            batch.dispose();
            batch = null;
        }
    }
}
