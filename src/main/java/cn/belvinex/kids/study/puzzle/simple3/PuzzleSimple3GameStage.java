/*
 * Sets up the puzzle game in two phases around game.am. The constructor fits a stretched 1024 by
 * 576 view to the window and calls load, which creates the three screens, builds the label font
 * and requests every texture and sound by path. init needs those assets ready: it reads them back
 * into images, paired picture lists, a pool of star images and a list of feedback sounds. It then
 * wires the back and quit buttons and switches to the home screen with background music.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class PuzzleSimple3GameStage extends StageP {
    public Stage stage;
    Screen homescreen;
    Screen s1;
    Screen s0;
    public Image bg;
    Image quit;
    Image back;
    Image help;
    /**
     * LoadSreen reads this and shows it as a percentage of 100.
     */
    float program = 0;
    public Image musicImage;
    Image homeImage;
    Image right, right2, three, four;
    boolean isclose = true;
    public Label.LabelStyle labelStyle;
    public int guan;
    int isthree = 1;
    Sound fruitwater;
    /**
     * Index 0 holds data/wrong.mp3 and index 1 holds data/duile.wav, in the order init adds them.
     */
    ArrayList<Sound> wrList = new ArrayList<>();
    /**
     * mlist and pplist run in parallel: entry i of one belongs with entry i of the other, and each
     * holds 18 after init.
     */
    ArrayList<Image> mlist = new ArrayList<>();
    ArrayList<Image> pplist = new ArrayList<>();
    Pool<Image> poolxingxing;
    boolean isLoadSuccess = false;
    boolean xx = true;
    Studygame game;

    public PuzzleSimple3GameStage(Studygame game) {
        super();
        this.game = game;
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        // true centres the camera on the 1024 by 576 view, so stage coordinates start at the
        // lower-left corner.
        this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        load();
    }

    private void load() {
        s0 = new Screen0(this);
        s1 = new Screen1(this);
        homescreen = new homeScreen(this);
        isclose = false;


        // This font is created directly rather than through game.am, so the quit handler has to
        // dispose it on its own.
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/fruit2/fruittureoverfnt.fnt"), Gdx.files.internal("data/fruit2/fruittureoverfnt.png"), false);
        labelStyle = new Label.LabelStyle(font, font.getColor());
        game.am.load("data/puzzle/puzzlebg1.jpg", Texture2.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/fruit2/fruitwater.mp3", Sound.class);
        game.am.load("data/xingxing.png", Texture2.class);
        game.am.load("data/puzzle/quit3.png", Texture2.class);
        game.am.load("data/puzzle/help.png", Texture2.class);
        game.am.load("data/puzzle/back.png", Texture2.class);



        // These paths must match the ones init reads back: p0 to p10 and m0 to m10, then a0 to a6
        // and b0 to b6.
        for (int i = 0; i < 11; i++) {
            game.am.load("data/puzzle/p" + i + ".jpg", Texture2.class);
            game.am.load("data/puzzle/m" + i + ".jpg", Texture2.class);
        }
        for (int i = 0; i < 7; i++) {
            game.am.load("data/puzzle/b" + i + ".jpg", Texture2.class);
            game.am.load("data/puzzle/a" + i + ".jpg", Texture2.class);
        }
        game.am.load("data/puzzle/right.png", Texture2.class);
        game.am.load("data/puzzle/three.png", Texture2.class);
        game.am.load("data/puzzle/four.png", Texture2.class);


    }

    public void init() {
        game.setLoadFalse();
        bg = new Image(game.am.get("data/puzzle/puzzlebg1.jpg", Texture2.class));
        fruitwater = game.am.get("data/fruit2/fruitwater.mp3", Sound.class);
        quit = new Image(game.am.get("data/puzzle/quit3.png", Texture2.class));
        right = new Image(game.am.get("data/puzzle/right.png", Texture2.class));
        right2 = new Image(game.am.get("data/puzzle/right.png", Texture2.class));
        three = new Image(game.am.get("data/puzzle/three.png", Texture2.class));
        four = new Image(game.am.get("data/puzzle/four.png", Texture2.class));
        help = new Image(game.am.get("data/puzzle/help.png", Texture2.class));
        back = new Image(game.am.get("data/puzzle/back.png", Texture2.class));
        back.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(homescreen);
            }
        });
        for (int i = 0; i < 11; i++) {
            Image img = new Image(game.am.get("data/puzzle/m" + i + ".jpg", Texture2.class));
            img.setName("" + i);
            mlist.add(img);
            pplist.add(new Image(game.am.get("data/puzzle/p" + i + ".jpg", Texture2.class)));
        }
        for (int i = 0; i < 7; i++) {
            Image img = new Image(game.am.get("data/puzzle/a" + i + ".jpg", Texture2.class));
            // Names continue from 11, so the images are named 0 to 17 and each name equals the
            // image's index in mlist.
            img.setName("" + (i + 11));
            mlist.add(img);
            pplist.add(new Image(game.am.get("data/puzzle/b" + i + ".jpg", Texture2.class)));
        }

        // Keeps up to 100 free star images, starting with room for 50. Each new star is 50 by 50
        // and centred for rotation and scaling, and each colour channel is set from 0.7 up to 1.1,
        // which Color clamps to 1.
        poolxingxing = new Pool<Image>(50, 100) {
            @Override
            protected Image newObject() {
                Image image = new Image(game.am.get("data/xingxing.png", Texture2.class));
                image.setSize(50, 50);
                image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
                image.setColor((float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, (float) (Math.random() * 0.4f) + 0.7f, 1);
                return image;
            }
        };



        quit.clear();


        // Places the quit button near the top-right corner of the 1024 by 576 view.
        quit.setPosition(973, 527);
        quit.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                // Unloads every asset from game.am, then clears and disposes
                // game.stagePuzzleSimple3Game and frees the separately made label font. After that
                // it goes to the load screen and builds a new menu stage.
                game.am.clear();
                game.stagePuzzleSimple3Game.clear();
                game.stagePuzzleSimple3Game.dispose();
                labelStyle.font.dispose();
                game.setScreen(game.loadscreen);
                game.stagehome = new BaseMenuGame2Stage(game);
            }
        });
        wrList.add(game.am.get("data/wrong.mp3", Sound.class));
        wrList.add(game.am.get("data/duile.wav", Sound.class));
        // Switches screens only after every image list, the star pool and the sound list are
        // filled.
        game.setScreen(homescreen);
        // Music is optional; when present it loops at 40 percent volume.
        if (game.musicsong != null) {
            game.musicsong.play();
            game.musicsong.setVolume(0.4f);
            game.musicsong.setLooping(true);
        }

    }

}
