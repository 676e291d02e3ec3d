/*
 * A stage for the guzheng music activity. The constructor sets a stretched 1024x576 viewport and
 * queues textures and five note sounds on the game's shared asset manager. init must run only
 * after that loading has finished, because it fetches each asset with get. It builds the quit
 * button, the sound list, the guzheng image, ten string images, the background and a snowflake
 * pool, then switches the game to the first screen and stops any menu music. Pressing quit clears
 * the asset manager and disposes this stage before going back to the game's load screen with a new
 * home menu stage.
 */
package cn.belvinex.kids.study.music.guzhen;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureLoader2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class GuzhenStage extends StageP {
    Screen screen0;
    Screen screen1;
    Screen screen2;
    Screen screen3;
    public SpriteBatch batch;
    public Stage stage;
    public Image bg;
    Image rabbit1;
    Pool<Image> poolxingxing;
    /**
     * Loading fraction from 0 to 1; LoadSreen multiplies it by 100 and truncates it for its
     * percent label.
     */
    float program = 0.0F;

    Image guzheng;
    ArrayList<Image> guzhen_xian = new ArrayList<Image>();
    /**
     * Filled in init in file order _1, _2, _3, _5, _6, so index 3 holds forte_3_5 and index 4
     * holds forte_3_6.
     */
    ArrayList<Sound> soundlist = new ArrayList<Sound>();
    Image quit;
    boolean isLoadSuccess = false;
    boolean xx = true;
    Pool<Image> poolguzhensign;
    Studygame game;

    public GuzhenStage(Studygame game) {
        this.game = game;
        // Stretch maps the 1024x576 virtual area onto the whole window with no bars, at the cost
        // of aspect distortion; passing true to update centres the camera.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        load();

    }

    private void load() {
        batch = new SpriteBatch();
        // Registering the loader here makes any later Texture2 load through game.am use
        // TextureLoader2.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
        screen0 = new Screen0(this);
        screen1 = new Screen0(this);
        screen2 = new Screen0(this);
        screen3 = new Screen0(this);
        BitmapFont lablefnt1 = new BitmapFont(Gdx.files.internal("data/music/xylofnt.fnt"), Gdx.files.internal("data/music/xylofnt.png"), false);
        lablefnt1.dispose();
        // These calls only queue the assets; get succeeds only after the manager has finished
        // loading, which init relies on.
        game.am.load("data/music/xylobg.jpg", Texture.class);
        game.am.load("data/music/guzheng.png", Texture.class);
        game.am.load("data/music/guzhen_xian.png", Texture.class);
        game.am.load("data/music/rabbit1.png", Texture.class);
        game.am.load("data/music/rabbit2.png", Texture.class);
        game.am.load("data/music/forte_3_1.ogg", Sound.class);
        game.am.load("data/music/forte_3_2.ogg", Sound.class);
        game.am.load("data/music/forte_3_3.ogg", Sound.class);
        game.am.load("data/music/forte_3_5.ogg", Sound.class);
        game.am.load("data/music/forte_3_6.ogg", Sound.class);
        game.am.load("data/music/snow.png", Texture.class);
        game.am.load("data/music/close.png", Texture.class);

    }

    public void init() {
        game.setLoadFalse();

        quit = new Image(MyUtil.setFilter(game.am.get("data/music/close.png", Texture.class)));
        quit.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clearing unloads every asset in the manager, so nothing fetched in init may be
                // used after this line. This is why the stage is cleared and disposed before the
                // screen changes.
                game.am.clear();
                game.stageGuzhen.clear();
                game.stageGuzhen.dispose();
                game.setScreen(game.loadscreen);
                // The home menu stage is created after the clear, so it queues its own assets on
                // the emptied manager.
                game.stagehome=new BaseMenuGame2Stage(game);

            }
        });

        soundlist.add(game.am.get("data/music/forte_3_1.ogg", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_2.ogg", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_3.ogg", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_5.ogg", Sound.class));
        soundlist.add(game.am.get("data/music/forte_3_6.ogg", Sound.class));

        guzheng = new Image(MyUtil.setFilter(game.am.get("data/music/guzheng.png", Texture.class)));
        guzheng.setColor(Color.YELLOW);

        /**
         * 创建古筝弦
         */
        for (int i = 0; i < 10; i++) {
            Image image = new Image(MyUtil.setFilter(game.am.get("data/music/guzhen_xian.png", Texture.class)));
            image.setName(i + "");
            guzhen_xian.add(image);
        }

        bg = new Image(game.am.get("data/music/xylobg.jpg", Texture.class));

        /**
         * 彩色的雪
         */
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image flake = new Image(game.am.get("data/music/snow.png", Texture.class));
                flake.setSize(50, 50);
                // Putting the origin at the centre makes any later rotation or scaling of a flake
                // pivot on its middle.
                flake.setOrigin(flake.getWidth() / 2, flake.getHeight() / 2);
                flake.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f,
                        (float) (Math.random() * 0.4f) + 0.7f, 1);
                return flake;

            }
        };

               /*
        第一次加载游戏截面
         */
        game.setScreen(screen0);
        // The menu music may never have been created, hence the null check before stopping it.
        if (game.musicsong != null) {
            game.musicsong.stop();

        }

    }

    @Override
    public void dispose() {
        // The batch created in load is separate from the stage's own batch, so it is freed here
        // after super.dispose.
        super.dispose();
        batch.dispose();
    }

}
