/*
 * Acts as the libGDX game root that owns the sprite batch, three asset managers, two particle
 * pools and one field per game stage. create() loads the loading-screen images synchronously,
 * shows a loading screen, and then queues menu and game assets that are loaded in the background.
 * Each render() lets the current screen draw, advances both background managers and averages their
 * progress into program. When program reaches 1, it calls init() on every non-null stage whose
 * isload flag is still false, then draws and prunes the particle effects in plist. getIsShowAD()
 * fetches a "~"-separated remote value and stores its fields in HC on the render thread.
 */
package cn.belvinex.studygameios;

import cn.belvinex.kids.study.HC;
import cn.belvinex.kids.study.StartEvent;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureAtlas2;
import cn.belvinex.kids.study.TextureAtlasLoader2;
import cn.belvinex.kids.study.TextureLoader2;
import cn.belvinex.kids.study.animal2.BaseAnimalGameStage;
import cn.belvinex.kids.study.animalfruit.fruit.Fruit2GameStage;
import cn.belvinex.kids.study.animalfruit.fruitTureOver.FruitTureoverGameStage;
import cn.belvinex.kids.study.freefont.FreeListener;
import cn.belvinex.kids.study.home.BaseHomeGameStage;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.kids.study.math.balance.MathBalanceGameStage;
import cn.belvinex.kids.study.math.baseoperation.BaseOperationGameStage;
import cn.belvinex.kids.study.math.bigsmallorder.BigSmallOrderGameStage;
import cn.belvinex.kids.study.math.car.MathCarGameStage;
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
import cn.belvinex.kids.util.FrameRate;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.net.HttpStatus;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

/**
 * Only stagebegin is created in this class; every other stage field stays null until something
 * outside assigns it, and render() skips null stages.
 */
public class Studygame extends Game {

    /**
     * Mean of am's and loadAm's progress, each in 0..1, rewritten every frame. For example, am at
     * 1 and loadAm at 0.5 give 0.75. Stage init() runs only when this is exactly 1.
     */
    public float program = 0;
    public Stage stageLoading;
    public SpriteBatch batch;
    /**
     * Has the Texture2 and TextureAtlas2 loaders registered, but nothing is queued on it here. An
     * AssetManager with nothing queued reports progress 1, so program then tracks loadAm alone as
     * (1 + p) / 2.
     */
    public AssetManager am;
    /**
     * Holds the menu, logo and music assets queued by load(); it is advanced one step per frame by
     * update() in render().
     */
    public AssetManager loadAm;
    /**
     * Holds only the loading-screen background and bar pieces, loaded with finishLoading() inside
     * create().
     */
    public AssetManager loadAm2;
    public BaseShapeColorGameStage stageShapeColorGame;
    public GetSquareGameStage stageGetSquareGame;
    public BaseHomeGameStage stagebegin;//开始界面
    public BaseMenuGame2Stage stagehome;//主菜单
    public BaseAnimalGameStage stageAnimal;//动物游戏
    public Fruit2GameStage stageFruit2Game;//水果游戏
    public FruitTureoverGameStage stageFruitTureoverGame;//翻牌游戏
    public BaseOperationGameStage stageOperationGame;//加减法游戏
    public BigSmallOrderGameStage stageBigSmallOrderGame;//比大小游戏
    public CountonebyoneGameStage stageCountonebyoneGame;//数数游戏
    public PuzzleSimple3GameStage stagePuzzleSimple3Game;
    public reversethinkGameStage stagereversethinkGame;//逆向思维
    public MathBalanceGameStage stageMathBalanceGame;//天平比较大小
    public MathCarGameStage stageMathCarGame;
    public MathTrainGameStage stageMathTrainGame;//数火车
    public MathWriteGame2Stage stageMathWriteGame2;
    public BaseTangramsStage stageBaseTangrams;//七巧板拼图
    public PuzzleFruitStage stagePuzzleFruit;//百变拼图
    public PuzzleNumberStage stagePuzzleNumber;
    public PlaneStage stagePlane;//飞行棋游戏
    public SwapPuzzleStage stageSwapPuzzle;
    public StudyOutFoodStage stageOutFood;

    public GuzhenStage stageGuzhen;
    public PianoStage stagePiano;
    public PianoStage2 stagePiano2;
    public BaseWbBlockPuzzleStage stageWbBlockPuzzle;
    public XyloStage stageXylo;
    public AbcStage stageAbc;

    /**
     * Both fields hold separate LoadSreen instances built in create(); only s0 is passed to
     * setScreen there.
     */
    public Screen s0;
    public Screen loadscreen;
    /**
     * Pools built in particleEffects() from the two single-emitter effects, with 4 initial and at
     * most 14 free instances each.
     */
    public ParticleEffectPool pool;
    public ParticleEffectPool pool2;
    public int menuguan = 0;
    public int intoAppCount = 0;
    boolean isActive = true;

    Image load_bg;
    Image load_logo;
    /**
     * Set on the first frame where loadAm is complete, so the music and loading images are fetched
     * only once.
     */
    boolean loadaminit = false;
    /**
     * Filled with 100 images that all share the same load_blue texture; the size check only adds
     * them while the list holds 10 or fewer.
     */
    ArrayList<Image> loadblacklist = new ArrayList<Image>();


    /**
     * Stays null until loadAm finishes; render() only sets it to loop and does not start it.
     */
    public Music musicsong;
    public FreeListener freeListener;

    /**
     * Leaves se null; the two-argument constructor also stores the start event.
     */
    public Studygame(FreeListener freeListener){
        this.freeListener = freeListener;
    }

    public Studygame(FreeListener freeListener, StartEvent se){
        this.freeListener = freeListener;
        this.se = se;
    }

    /**
     * 雪花的左右飘
     */
    public ParticleEffect dustParticles = new ParticleEffect();
    /**
     * Loaded from a second particle file; only one of its emitters is kept, and it becomes the
     * template for pool2.
     */
    public ParticleEffect dustParticles2 = new ParticleEffect();

    /**
     * Copies of every emitter loaded into each effect, taken before the effect's own list is
     * cleared, so they survive the clear.
     */
    public Array<ParticleEmitter> emitters;
    public Array<ParticleEmitter> emitters2;

    /**
     * Never assigned in this class, so it stays 0 and particleEffects() keeps emitter 0 of each
     * file.
     */
    int index; //current emitter
    FrameRate frameRate;

    /**
     * Effects added here are drawn each frame once program is at least 1 and removed when
     * isComplete() turns true.
     */
    public ArrayList<ParticleEffect> plist = new ArrayList<ParticleEffect>();


    public StartEvent se;

    String TAG = "whc";


    /**
     * The order matters here. Loaders are registered before any Texture2 load, the loading-screen
     * assets finish before the first screen is set, and load() then only queues the rest.
     */
    @Override
    public void create() {

        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();
        batch = new SpriteBatch();
        am = new AssetManager();
        //使能够通过路径来装载纹理
        am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        am.setLoader(TextureAtlas2.class, new TextureAtlasLoader2(new InternalFileHandleResolver()));

        loadAm = new AssetManager();
        //使能够通过路径来装载纹理
        loadAm.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));

        loadAm2 = new AssetManager();
        //使能够通过路径来装载纹理
        loadAm2.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        //加载背景和进度条
        loadAm2.load("data/load_bg2.jpg", Texture.class);
        loadAm2.load("data/loading/loading_1.png", Texture2.class);
        loadAm2.load("data/loading/loading_2.png", Texture2.class);
        loadAm2.load("data/loading/loading_3.png", Texture2.class);
        loadAm2.load("data/loading/loading_4.png", Texture2.class);
        loadAm2.load("data/loading/loading_5.png", Texture2.class);
        loadAm2.load("data/loading/loading_6.png", Texture2.class);
        loadAm2.load("data/loading/loading_7.png", Texture2.class);
        loadAm2.load("data/loading/loading_8.png", Texture2.class);
        loadAm2.load("data/loading/loading_bottom.png", Texture2.class);

        // Blocks until every asset queued on loadAm2 is loaded, so the loading screen can read
        // them on its first frame.
        loadAm2.finishLoading();


        s0 = new LoadSreen(this);
        loadscreen = new LoadSreen(this);
        // From here on, super.render() in render() draws s0.
        setScreen(s0);

        // Everything queued inside load() is fetched across later frames by loadAm.update() in
        // render().
        load();

        frameRate = new FrameRate();
    }

    /**
     * Builds the particle pools, creates the home stage and queues assets on loadAm. The load()
     * calls only add to the queue, so this returns before any of the queued files is read.
     */
    private void load() {


        // Reads the particle files synchronously, so pool and pool2 exist before the first
        // render().
        particleEffects();
        // Created before its assets are ready; its init() is deferred until render() sees program
        // equal to 1.
        stagebegin = new BaseHomeGameStage(this);
        //初始背景和logo
        loadAm.load("data/load_blue.jpg", Texture.class);
        //预加载背景和logo
        loadAm.load("data/load_bg.jpg", Texture.class);
        loadAm.load("data/load_logo.png", Texture.class);
        // The music that render() fetches into musicsong once loadAm is complete.
        loadAm.load("data/bgsong2.mp3", Music.class);
        loadAm.load("data/menu/homebg4.jpg", Texture2.class);
        loadAm.load("data/menu/bg1.png", Texture2.class);
        loadAm.load("data/menu/bg2.png", Texture2.class);
        loadAm.load("data/menu/bg3.png", Texture2.class);
        loadAm.load("data/menu/button_pintu.png", Texture2.class);
        loadAm.load("data/menu/button_yinyue.png", Texture2.class);
        loadAm.load("data/menu/button_fumu.png", Texture2.class);
        //Home界面的键与箭头
        loadAm.load("data/menu/homejiantou_dongziwu.png", Texture2.class);
        loadAm.load("data/menu/homejiantou_shuxue2.png", Texture2.class);
        loadAm.load("data/menu/homejiantou_xingzhuang.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_dongziwu.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_shuxue2.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_xingzhuang.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_shouye.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_fumu.png", Texture2.class);
        loadAm.load("data/menu/homejiantou_fumu.png", Texture2.class);

        loadAm.load("data/menu/homejiantou_yinyue.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_yinyue.png", Texture2.class);
        loadAm.load("data/menu/homejiantou_pintu.png", Texture2.class);
        loadAm.load("data/menu/homejiantou2_pintu.png", Texture2.class);
        //线
        loadAm.load("data/math/mathsquare_xian.png", Texture2.class);
        //三行六行
        loadAm.load("data/math/m3t.png", Texture2.class);
        loadAm.load("data/math/m6t.png", Texture2.class);

        loadAm.load("data/menu/f1menu.png", Texture2.class);
        loadAm.load("data/menu/math_barmenu.png", Texture2.class);
        loadAm.load("data/menu/math_trianglemenu.png", Texture2.class);
        loadAm.load("data/math/mathyellowsquare3.png", Texture2.class);
        loadAm.load("data/menu/mathoperation1menu.png", Texture2.class);
        loadAm.load("data/menu/mathoperation2menu.png", Texture2.class);
        loadAm.load("data/menu/mathoperation3menu.png", Texture2.class);
        loadAm.load("data/menu/mathoperation4menu.png", Texture2.class);
        loadAm.load("data/menu/mathoperation5menu.png", Texture2.class);
        loadAm.load("data/menu/mathoperation6menu.png", Texture2.class);
        loadAm.load("data/menu/wenhaomenu.png", Texture2.class);
        loadAm.load("data/menu/p0.png", Texture2.class);

        loadAm.load("data/menu/shapemenu1.png", Texture2.class);
        loadAm.load("data/menu/shapemenu2.png", Texture2.class);

        loadAm.load("data/menu/shapejian1.png", Texture2.class);
        loadAm.load("data/menu/shapejian2.png", Texture2.class);
        loadAm.load("data/menu/shapejian3.png", Texture2.class);
        loadAm.load("data/menu/shapejian4.png", Texture2.class);
        loadAm.load("data/menu/shapejian4.png", Texture2.class);
        loadAm.load("data/menu/getsquare1.png", Texture2.class);
        loadAm.load("data/menu/getsquare2.png", Texture2.class);
        loadAm.load("data/menu/fish_2_1.png", Texture2.class);
        loadAm.load("data/menu/fish_2_2.png", Texture2.class);
        loadAm.load("data/menu/animalmenu1.png", Texture2.class);

        loadAm.load("data/menu/fruitp0.png", Texture2.class);
        loadAm.load("data/menu/fruitp1.png", Texture2.class);

        loadAm.load("data/menu/fruitp2.png", Texture2.class);

        loadAm.load("data/menu/fruitp3.png", Texture2.class);

        loadAm.load("data/menu/fruitp4.png", Texture2.class);

        loadAm.load("data/menu/fruitp5.png", Texture2.class);

        loadAm.load("data/menu/fruitbackmenu.jpg", Texture2.class);
        loadAm.load("data/menu/fruitp0menu.jpg", Texture2.class);
        loadAm.load("data/menu/fruitp1menu.jpg", Texture2.class);

        loadAm.load("data/puzzle/m0.jpg", Texture2.class);

        loadAm.load("data/puzzle/m7.jpg", Texture2.class);

        loadAm.load("data/math/mathyellowsquare2.jpg", Texture2.class);

        /**********音乐************/
        loadAm.load("data/music/music_abc_logo.png", Texture.class);
        loadAm.load("data/music/music_guzhen_logo.png", Texture.class);
        loadAm.load("data/music/music_piano_2_logo.png", Texture.class);
        loadAm.load("data/music/music_piano_logo.png", Texture.class);
        loadAm.load("data/music/music_whiteblack_logo.png", Texture.class);
        loadAm.load("data/music/music_xylo_logo.png", Texture.class);

        loadAm.load("data/menu/good1.png", Texture2.class);
        loadAm.load("data/menu/good2.png", Texture2.class);
        loadAm.load("data/menu/good3.png", Texture2.class);
        loadAm.load("data/menu/good4.png", Texture2.class);
        loadAm.load("data/menu/good5.png", Texture2.class);
        // These four paths have no data/ prefix and resolve from the internal asset root.
        loadAm.load("share_logo.png", Texture.class);
        loadAm.load("pingfeng_02.png", Texture.class);
        loadAm.load("halfbg.png", Texture.class);
        loadAm.load("xuanguan_close.png", Texture.class);

        loadAm.load("data/fruitshape_logo.png", Texture.class);
        loadAm.load("data/trainmath_logo.png", Texture.class);
        loadAm.load("data/writemath_logo.png", Texture.class);
        loadAm.load("data/balance_math_logo.png", Texture.class);
        loadAm.load("data/math_puzzle_logo.png", Texture.class);
        loadAm.load("data/tangram_logo.png", Texture.class);
        loadAm.load("data/fruitpuzzle_logo.png", Texture.class);
        loadAm.load("data/puzzle_manual_logo.png", Texture.class);
        loadAm.load("data/menu/plane_logo.png", Texture.class);
    }

    /**
     * The screen draws first through super.render(), and the particle effects are then drawn with
     * this batch on top of it. Asset updates run between begin() and end().
     */
    @Override
    public void render() {
        super.render();
        batch.begin();
        if (am != null) {
            am.update();

        }

        // Each call loads a slice of the queue and returns; getProgress() rises toward 1 over the
        // following frames.
        loadAm.update();
        //加载机制判断

        if (loadAm.getProgress() >= 1 && !loadaminit) {
            loadaminit = true;
            // On that first pass the list is empty, so 100 images are added.
            if (loadblacklist.size() <= 10) {
                for (int i = 0; i < 100; i++) {
                    loadblacklist.add(new Image(loadAm.get("data/load_blue.jpg", Texture.class)));
                }
            }


            // The music is safe to get here because loadAm reports full progress.
            musicsong = loadAm.get("data/bgsong2.mp3", Music.class);
            musicsong.setLooping(true);
            load_bg = new Image(loadAm.get("data/load_bg.jpg", Texture.class));
            load_logo = new Image(loadAm.get("data/load_logo.png", Texture.class));


        }

        // Both managers must be fully loaded for this to reach 1. With 1 + 1, the result is
        // exactly 2 / 2 = 1.0, which is what the exact comparisons below need.
        program = (am.getProgress() + loadAm.getProgress()) / 2;
        if (stagebegin != null) {
            // Each block below follows the same rule: a non-null stage whose isload is false gets
            // init() once program is 1. If isload stays false after init(), init() is called again
            // on the next frame.
            if (program == 1 && !stagebegin.isload) {
                stagebegin.init();
            }
        }
        if (stagehome != null) {
            if (program == 1 && !stagehome.isload) {
                stagehome.init();
            }
        }
        if (stageAnimal != null) {
            if (program == 1 && !stageAnimal.isload) {
                stageAnimal.init();
            }
        }
        if (stageFruit2Game != null) {
            if (program == 1 && !stageFruit2Game.isload) {
                stageFruit2Game.init();
            }
        }
        if (stageFruitTureoverGame != null) {
            if (program == 1 && !stageFruitTureoverGame.isload) {
                stageFruitTureoverGame.init();
            }
        }
        if (stageOperationGame != null) {
            if (program == 1 && !stageOperationGame.isload) {
                stageOperationGame.init();
            }
        }

        if (stageBigSmallOrderGame != null) {
            if (program == 1 && !stageBigSmallOrderGame.isload) {
                stageBigSmallOrderGame.init();
            }
        }
        if (stageCountonebyoneGame != null) {
            if (program == 1 && !stageCountonebyoneGame.isload) {
                stageCountonebyoneGame.init();
            }
        }

        if (stagePuzzleSimple3Game != null) {
            if (program == 1 && !stagePuzzleSimple3Game.isload) {
                stagePuzzleSimple3Game.init();
            }
        }
        if (stagereversethinkGame != null) {
            if (program == 1 && !stagereversethinkGame.isload) {
                stagereversethinkGame.init();
            }
        }
        if (stageShapeColorGame != null) {
            if (program == 1 && !stageShapeColorGame.isload) {
                stageShapeColorGame.init();
            }
        }
        if (stageGetSquareGame != null) {
            if (program == 1 && !stageGetSquareGame.isload) {
                stageGetSquareGame.init();
            }
        }
        if (stageMathCarGame != null) {
            if (program == 1 && !stageMathCarGame.isload) {
                stageMathCarGame.init();
            }
        }
        if (stageMathBalanceGame != null) {
            if (program == 1 && !stageMathBalanceGame.isload) {
                stageMathBalanceGame.init();
            }
        }
        if (stageMathTrainGame != null) {
            if (program == 1 && !stageMathTrainGame.isload) {
                stageMathTrainGame.init();
            }
        }
        if (stageMathWriteGame2 != null) {
            if (program == 1 && !stageMathWriteGame2.isload) {
                stageMathWriteGame2.init();
            }
        }
        if (stageBaseTangrams != null) {
            if (program == 1 && !stageBaseTangrams.isload) {
                stageBaseTangrams.init();
            }
        }
        if (stagePuzzleFruit != null) {
            if (program == 1 && !stagePuzzleFruit.isload) {
                stagePuzzleFruit.init();
            }
        }
        if (stagePuzzleNumber != null) {
            if (program == 1 && !stagePuzzleNumber.isload) {
                stagePuzzleNumber.init();
            }
        }
        if (stageSwapPuzzle != null) {
            if (program == 1 && !stageSwapPuzzle.isload) {
                stageSwapPuzzle.init();
            }
        }
        if (stageGuzhen != null) {
            if (program == 1 && !stageGuzhen.isload) {
                stageGuzhen.init();
            }
        }
        if (stagePiano != null) {
            if (program == 1 && !stagePiano.isload) {
                stagePiano.init();
            }
        }
        if (stagePiano2 != null) {
            if (program == 1 && !stagePiano2.isload) {
                stagePiano2.init();
            }
        }

        if (stageWbBlockPuzzle != null) {
            if (program == 1 && !stageWbBlockPuzzle.isload) {
                stageWbBlockPuzzle.init();
            }
        }
        if (stageXylo != null) {
            if (program == 1 && !stageXylo.isload) {
                stageXylo.init();
            }
        }
        if (stageAbc != null) {
            if (program == 1 && !stageAbc.isload) {
                stageAbc.init();
            }
        }
        if (stagePlane != null) {
            if (program == 1 && !stagePlane.isload) {
                stagePlane.init();
            }
        }
        if (stageOutFood != null) {
            if (program == 1 && !stageOutFood.isload) {
                stageOutFood.init();
            }
        }
        // Particles are drawn only after all assets are loaded.
        if (program >= 1) {

            if (plist.size() != 0) {
                // remove(i--) steps the index back so the element that shifts into slot i is still
                // checked. For example, with [a, b, c] and a complete, a is removed, i goes to -1
                // and then 0, and b is tested next.
                for (int i = 0; i < plist.size(); i++) {

                    if (plist.get(i).isComplete()) {
                        plist.remove(i--);

                    }
                }
            }

            if (plist.size() != 0) {
                for (int i = 0; i < plist.size(); i++) {

                    // draw(batch, delta) advances each effect by the frame time and draws it, so
                    // completion is reached through these calls.
                    plist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
                }
            }

        }

        batch.end();
    }


    /**
     * Loads each effect file and keeps only the emitter at index as the effect's sole emitter. The
     * whole emitter list is copied into emitters or emitters2 first, because clearing the effect's
     * own Array would otherwise lose them. The trimmed effect is then used as the template of a
     * pool, with 4 initial and 14 maximum free objects.
     */
    public void particleEffects() {
        dustParticles.load(Gdx.files.internal("particles/snowpwhile"), Gdx.files.internal("particles/"));
        // This copy must be taken before the clear() on the next line.
        emitters = new Array<ParticleEmitter>(dustParticles.getEmitters());
        dustParticles.getEmitters().clear();
        dustParticles.getEmitters().add(emitters.get(index));
        pool = new ParticleEffectPool(dustParticles, 4, 14);

        dustParticles2.load(Gdx.files.internal("particles/snowp"), Gdx.files.internal("particles/"));
        emitters2 = new Array<ParticleEmitter>(dustParticles2.getEmitters());
        dustParticles2.getEmitters().clear();
        dustParticles2.getEmitters().add(emitters2.get(index));
        pool2 = new ParticleEffectPool(dustParticles2, 4, 14);
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    /**
     * Sets isload to true on every non-null stage field, including stagebegin. This makes render()
     * skip their init() calls until a stage resets its flag.
     */
    public void setLoadFalse() {
        if (stagehome != null)
            stagehome.setIsload(true);
        if (stageAnimal != null)
            stageAnimal.setIsload(true);
        if (stageFruit2Game != null)
            stageFruit2Game.setIsload(true);
        if (stageFruitTureoverGame != null)
            stageFruitTureoverGame.setIsload(true);
        if (stageOperationGame != null)
            stageOperationGame.setIsload(true);
        if (stageBigSmallOrderGame != null)
            stageBigSmallOrderGame.setIsload(true);
        if (stageCountonebyoneGame != null)
            stageCountonebyoneGame.setIsload(true);
        if (stagePuzzleSimple3Game != null)
            stagePuzzleSimple3Game.setIsload(true);
        if (stagereversethinkGame != null)
            stagereversethinkGame.setIsload(true);
        if (stageShapeColorGame != null)
            stageShapeColorGame.setIsload(true);
        if (stageGetSquareGame != null)
            stageGetSquareGame.setIsload(true);
        if (stageMathCarGame != null)
            stageMathCarGame.setIsload(true);
        if (stageMathBalanceGame != null)
            stageMathBalanceGame.setIsload(true);
        if (stageMathWriteGame2 != null)
            stageMathWriteGame2.setIsload(true);
        if (stageMathTrainGame != null)
            stageMathTrainGame.setIsload(true);
        if (stageBaseTangrams != null)
            stageBaseTangrams.setIsload(true);
        if (stagePuzzleFruit != null)
            stagePuzzleFruit.setIsload(true);
        if (stagePuzzleNumber != null)
            stagePuzzleNumber.setIsload(true);
        if (stageSwapPuzzle != null)
            stageSwapPuzzle.setIsload(true);
        if (stageGuzhen != null)
            stageGuzhen.setIsload(true);
        if (stagePiano != null)
            stagePiano.setIsload(true);
        if (stagePiano2 != null)
            stagePiano2.setIsload(true);
        if (stageWbBlockPuzzle != null)
            stageWbBlockPuzzle.setIsload(true);
        if (stageXylo != null)
            stageXylo.setIsload(true);
        if (stageAbc != null)
            stageAbc.setIsload(true);
        if (stagePlane != null)
            stagePlane.setIsload(true);
        if (stageOutFood != null)
            stageOutFood.setIsload(true);

        if (stagebegin != null)
            stagebegin.setIsload(true);
    }

    /**
     * batch and all asset managers are released when the app is disposed.
     */
    @Override
    public void dispose() {

        // *************这下面的方法是在杀app的时候会调用一次******************//
        System.out.println(" baseGame dispose");
        if (batch != null) {
            batch.dispose();
        }
        if (am != null) {
            am.dispose();
        }
        if (loadAm != null) {
            loadAm.dispose();
        }
        if (loadAm2 != null) {
            loadAm2.dispose();
        }
    }

    /**
     * Sends a GET request to HC.OSS_URL_IS_AD and returns at once. The body is split on "~", and
     * field 0 is only logged. Two fields set HC.has_ad from field 1; three or more also parse
     * field 2 into HC.howMayCountIsToAd. For example, "a~b~7" sets has_ad to "b" and the count to
     * 7. A body with no "~" changes nothing.
     */
    public void getIsShowAD() {
        // 创建一个HTTP请求
        Net.HttpRequest request = new HttpRequestBuilder().newRequest()
                .method("GET")
                .url(HC.OSS_URL_IS_AD)
                .build();

        Gdx.net.sendHttpRequest(request, new Net.HttpResponseListener() {
            // 注意，下面的方法不是在渲染线程中执行的，所以你不能从下面的方法中操作你的LibGDX API。但是Gdx.app.postRunnable能让你回到主线程。
            @Override
            public void handleHttpResponse(Net.HttpResponse httpResponse) {
                // Only status 200 is parsed; any other code is logged and leaves the HC fields as
                // they were.
                HttpStatus status = httpResponse.getStatus();
                if (status.getStatusCode() == 200) {
                    // 从http响应中获取结果
                    Gdx.app.log(TAG, "请求成功");
                    // The body is read inside the callback and captured as a final local so the
                    // posted runnable can use it.
                    final String result = httpResponse.getResultAsString();

                    // 回到主线程
                    Gdx.app.postRunnable(new Runnable() {
                        @Override
                        public void run() {
                            Gdx.app.error(TAG, "RESULT=>" + result);
                            if (result != null) {

                                String[] resultlist = result.split("~");
                                Gdx.app.log("whc", "----------resultlist.length=>" + resultlist.length);
                                // split() always returns at least one element, so index 0 exists
                                // even when the body has no "~".
                                Gdx.app.log("whc", "----------resultlist.length=>" + resultlist[0] + " ddddd+");
                                if (resultlist.length == 2) {
                                    HC.has_ad = resultlist[1];

                                } else if (resultlist.length >= 3) {
                                    HC.has_ad = resultlist[1];
                                    try{
                                        // If this field is not an integer, the exception is logged
                                        // and the old count is kept, while has_ad has already been
                                        // updated on the line above.
                                        HC.howMayCountIsToAd= Integer.valueOf(resultlist[2]);
                                    }catch(NumberFormatException e){
                                        Gdx.app.log("whc","dddddddd"+e.getMessage());

                                    }

                                }
                            }
                            Gdx.app.error("------------------------","RESULT=>" + result);
                        }
                    });
                } else {
                    Gdx.app.error(TAG, "请求失败, 状态码: " + status.getStatusCode());
                }
            }

            @Override
            public void failed(Throwable t) {
                Gdx.app.error(TAG, "请求失败", t);
            }

            @Override
            public void cancelled() {
                Gdx.app.log(TAG, "请求被取消");
            }
        });
    }

}
