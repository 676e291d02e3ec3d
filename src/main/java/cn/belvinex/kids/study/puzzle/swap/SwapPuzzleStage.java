/*
 * Sets up the swap-puzzle module. The constructor fits a 1024x576 stretched viewport and calls
 * load(), which creates both screens, builds the label font directly and queues every texture and
 * sound on the shared asset manager game.am. init() reads those assets with am.get, so it depends
 * on the queued assets having finished loading. It builds the images, sounds, star pool and the 18
 * level thumbnails in mlist, then switches to the home screen and starts the looping music. The
 * screens read the public and package fields (stage, bg, quit, mlist, labelStyle) and write guan
 * and stage.
 */
package cn.belvinex.kids.study.puzzle.swap;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class SwapPuzzleStage extends StageP {
    Studygame game;
    /**
     * Owned by whichever screen is showing; LoadSreen and ScreenHome each dispose it and replace
     * it with a new instance.
     */
    public Stage stage;
    public SpriteBatch batch;
    Screen screen0;
    Screen homescreen;
    Label.LabelStyle labelStyle;
    //拼图初始背景
    public Image bg;
    /*数字*/
    Image n0;
    Image n1;
    Image n2;
    Image n3;
    Image n4;
    Image n5;
    Image n6;
    Image n7;
    Image n8;
    Image n9;
    Image puzzleword;
    /*按钮*/
    Image puzzle_autobutton;
    Image puzzle_pleasebutton;
    Image puzzle_manualbutton;
    Image puzzle_nextbutton;
    Image puzzle_backbutton;
    Image puzzle_manualbuttoning;
    Image puzzle_helpbutton;
    Image puzzle_stopmanualbutton;
    public Sound rightSound;
    Sound dsound;
    public Image quit;
    /**
     * Index of the chosen level, written by the ScreenHome click handler from a thumbnail's name.
     */
    public int guan = 0;
    boolean isLoadSuccess = false;
    boolean xx = true;
    //粒子集合
    Pool<Image> poolxingxing;
    /**
     * set the game has close
     */
    boolean isclose = false;
    /**
     * loading progress
     */
    float program = 0f;
    /*存放所有图片的list*/
    ArrayList<Image> mlist = new ArrayList<Image>();

    public SwapPuzzleStage(Studygame game) {
        this.game = game;
        ScalingViewport viewport = new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera());
        this.setViewport(viewport);
        this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        load();
    }

    private void load() {
        screen0 = new Screen0(this);
        homescreen = new ScreenHome(this);
        isclose = true;

        // Created outside the asset manager, so it must be disposed on its own, as ScreenHome's
        // quit handler does.
        BitmapFont font = new BitmapFont(
                Gdx.files.internal("data/puzzle/puzzle_manualfnt.fnt"),
                Gdx.files.internal("data/puzzle/puzzle_manualfnt.png"), false);
        labelStyle = new Label.LabelStyle(font, font.getColor());

        game.am.load("data/puzzle/puzzlebg.jpg", Texture.class);

        game.am.load("data/duile.wav", Sound.class);

        game.am.load("data/fruit2/fruitwater.mp3", Sound.class);

        game.am.load("data/puzzle/puzzleword.png", Texture.class);
        game.am.load("data/puzzle/puzzle_autobutton.png", Texture.class);
        game.am.load("data/puzzle/puzzle_pleasebutton.png", Texture.class);
        game.am.load("data/puzzle/puzzle_manualbutton.png", Texture.class);
        game.am.load("data/puzzle/puzzle_nextbutton.png", Texture.class);
        game.am.load("data/puzzle/puzzle_backbutton.png", Texture.class);
        game.am.load("data/puzzle/puzzle_manualbuttoning.png", Texture.class);
        game.am.load("data/puzzle/puzzle_helpbutton.png", Texture.class);
        game.am.load("data/puzzle/puzzle_stopmanualbutton.png", Texture.class);

        game.am.load("data/xingxing.png", Texture2.class);
        game.am.load("data/puzzle/quit.png", Texture.class);

        // Queues 11 p/m pairs and 7 b/a pairs, 36 textures in all; init() turns the m and a
        // textures into thumbnails.
        for (int j = 0; j < 11; j++) {

            game.am.load("data/puzzle/p" + j + ".jpg", Texture2.class);
            game.am.load("data/puzzle/m" + j + ".jpg", Texture2.class);
        }
        for (int j = 0; j < 7; j++) {

            game.am.load("data/puzzle/b" + j + ".jpg", Texture2.class);
            game.am.load("data/puzzle/a" + j + ".jpg", Texture2.class);
        }


    }

    public void init() {
        game.setLoadFalse();
        bg = new Image(game.am.get("data/puzzle/puzzlebg.jpg",
                Texture.class));
        puzzleword = new Image(game.am.get("data/puzzle/puzzleword.png", Texture.class));
        puzzle_autobutton = new Image(game.am.get("data/puzzle/puzzle_autobutton.png", Texture.class));
        puzzle_pleasebutton = new Image(game.am.get("data/puzzle/puzzle_pleasebutton.png", Texture.class));
        puzzle_manualbutton = new Image(game.am.get("data/puzzle/puzzle_manualbutton.png", Texture.class));
        puzzle_nextbutton = new Image(game.am.get("data/puzzle/puzzle_nextbutton.png", Texture.class));
        puzzle_backbutton = new Image(game.am.get("data/puzzle/puzzle_backbutton.png", Texture.class));
        puzzle_manualbuttoning = new Image(game.am.get("data/puzzle/puzzle_manualbuttoning.png", Texture.class));
        puzzle_helpbutton = new Image(game.am.get("data/puzzle/puzzle_helpbutton.png", Texture.class));
        puzzle_stopmanualbutton = new Image(game.am.get("data/puzzle/puzzle_stopmanualbutton.png", Texture.class));

        quit = new Image(game.am.get("data/puzzle/quit.png", Texture.class));
        rightSound = game.am.get("data/duile.wav", Sound.class);
        dsound = game.am.get("data/fruit2/fruitwater.mp3", Sound.class);

        // Keeps at most 100 free stars for reuse, with room for 50 from the start.
        poolxingxing = new Pool<Image>(50, 100) {

            @Override
            protected Image newObject() {
                Image img = new Image(game.am.get("data/xingxing.png",

                        Texture2.class));


                img.setSize(50, 50);
                // Centring the origin makes scaling and rotation pivot on the middle, which
                // playStar's origin offset relies on.
                img.setOrigin(img.getWidth() / 2, img.getHeight() / 2);


                // Each colour channel gets a random value between 0.7 and 1.1, giving a light
                // random tint.
                img.setColor(0.7f + (float) (Math.random() * 0.4f),
                        0.7f + (float) (Math.random() * 0.4f),
                        0.7f + (float) (Math.random() * 0.4f), 1f);
                return img;
            }
        };
        for (int j = 0; j < 11; j++) {
            Image m = new Image(game.am.get("data/puzzle/m" + j + ".jpg",
                    Texture2.class));
            // The name carries the level index that ScreenHome parses into guan; a name that is
            // not a number would make that parse throw.
            m.setName("" + j);
            mlist.add(m);

        }
        for (int j = 0; j < 7; j++) {
            Image m = new Image(game.am.get("data/puzzle/a" + j + ".jpg",
                    Texture2.class));
            // Offset by 11 so that names run on from the m images and match the index in mlist.
            m.setName("" + (j + 11));
            mlist.add(m);

        }


        // Switching happens only after bg, quit and mlist exist, because ScreenHome.show() adds
        // them to its stage straight away.
        game.setScreen(homescreen);
        if (game.musicsong != null) {
            game.musicsong.setLooping(true);
            game.musicsong.setVolume(0.4f);
            game.musicsong.play();
        }
    }

}
