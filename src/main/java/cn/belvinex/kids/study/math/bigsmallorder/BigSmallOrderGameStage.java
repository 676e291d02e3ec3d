/*
 * Builds the stage for a four-screen game. The constructor fixes a stretched 1024 by 576 viewport,
 * creates screens s0 to s3 and a bitmap font, and registers every texture and sound path with
 * game.am. init() must run after those assets are available, because it fetches each one by the
 * same path and type. It then fills the Image and Sound lists and fields that the screens read,
 * and wires the side buttons. The four fruit images switch screens, musicImage toggles
 * game.musicsong, and homeImage tears the stage down and hands control to a new
 * BaseMenuGame2Stage.
 */
package cn.belvinex.kids.study.math.bigsmallorder;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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

public class BigSmallOrderGameStage extends StageP {
    public Stage stage;
    Studygame game;
    public Image musicImage;
    Image homeImage;
    Sound dsound;
    public Label.LabelStyle labelStyle;

    public Image fruit_a;
    public Image fruit_b;
    public Image fruit_c;
    public Image fruit_d;

    Screen s0;
    Screen s1;
    Screen s2;
    Screen s3;

    Image jiantou3;
    Image jiantou2;

    float program = 0;
    boolean isclose = true;

    int s0index = 0;

    int index;
    public Image bg;
    Image mathcar;

    Image mathnonumber;
    Image mathxiaoyu;
    Image mathdayu;
    Image mathtrain;
    Image mathtrain2;

    Image math_triangle;
    Image math_bar;

    Image mathsquareshang;
    Image mathsquarexia1;
    Image mathsquarexia2;
    Image mathsquarexia3;

    ArrayList<Sound> mathsoundList = new ArrayList<Sound>();
    ArrayList<Image> mathImageList = new ArrayList<Image>();
    ArrayList<Image> p2ImageList = new ArrayList<Image>();
    ArrayList<Image> p3ImageList = new ArrayList<Image>();

    ArrayList<Image> daxinxinlist = new ArrayList<Image>();
    ArrayList<Image> xiaoxinxinlist = new ArrayList<Image>();
    ArrayList<Image> math2ImageList = new ArrayList<Image>();
    ArrayList<Sound> wrList = new ArrayList<Sound>();

    ArrayList<Sound> asksoundlist = new ArrayList<Sound>();

    boolean isLoadSuccess = false;

    boolean xx=true;

    public BigSmallOrderGameStage(Studygame g) {
        game = g;
        // Scaling.stretch maps the fixed 1024 by 576 world onto any window size, so every
        // coordinate used in init, such as x 919 for the side column, is in that virtual space;
        // the true argument to update centres the camera on it.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        // load only registers paths with game.am and fetches nothing, so init has to wait until
        // those assets can be retrieved.
        load();
    }

    private void load() {
        // The screens get this stage so they can read its images, sounds and labelStyle, but they
        // are built before init, when those fields are still null and the lists empty.
        s0 = new Screen0(BigSmallOrderGameStage.this);
        s1 = new Screen1(BigSmallOrderGameStage.this);
        s2 = new Screen2(BigSmallOrderGameStage.this);
        s3 = new Screen3(BigSmallOrderGameStage.this);

        // The font is created directly rather than through game.am, which is why the home button
        // disposes labelStyle.font on its own.
        BitmapFont font = new BitmapFont(
                Gdx.files.internal("data/math/bigsmallfnt.fnt"),Gdx.files.internal("data/math/bigsmallfnt.png"), false);
        labelStyle = new Label.LabelStyle(
                font, font.getColor());

        game.am.load("data/math/mathbg4.jpg", Texture2.class);
        game.am.load("data/k1.png", Texture2.class);
        game.am.load("data/k2.png", Texture2.class);
        game.am.load("data/k3.png", Texture2.class);
        game.am.load("data/k4.png", Texture2.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/bingo.mp3", Sound.class);
        game.am.load("data/k14.png", Texture2.class);
        game.am.load("data/k13.png", Texture2.class);
        game.am.load("data/jiantou3.png", Texture2.class);
        game.am.load("data/math/sound_compare_big.mp3", Sound.class);
        game.am.load("data/math/sound_compare_small.mp3", Sound.class);

        game.am.load("data/math/mathcar.png", Texture2.class);

        game.am.load("data/math/mathsquare_shang.png", Texture2.class);
        game.am.load("data/math/mathsquare_xia.png", Texture2.class);

        // This registers sound1 to sound10 but only mathnumber1 to mathnumber9; init repeats the
        // same pattern when fetching, so the two loops must change together.
        for (int i = 1; i <= 10; i++) {
            game.am.load("data/math/sound" + i + ".mp3", Sound.class);
            if (i < 10)
                game.am.load("data/math/mathnumber" + i + ".png", Texture2.class);
        }

        game.am.load("data/math/mathyellowsquare.jpg", Texture2.class);
        game.am.load("data/math/mathyellowsquare2.jpg", Texture2.class);

        game.am.load("data/square/xinxin1.png", Texture2.class);
        game.am.load("data/square/xinxin2.png", Texture2.class);
        game.am.load("data/math/mathnonumber.png", Texture2.class);
        game.am.load("data/math/math_triangle.png", Texture2.class);
        game.am.load("data/math/math_bar.jpg", Texture2.class);
        game.am.load("data/math/mathdayu.png", Texture2.class);
        game.am.load("data/math/mathxiaoyu.png", Texture2.class);
        game.am.load("data/math/mathtrain.png", Texture2.class);
        game.am.load("data/math/mathtrain2.png", Texture2.class);
        game.am.load("data/math/jiantou2.png", Texture2.class);

    }

    public void init() {
        game.setLoadFalse();
        bg = new Image(game.am.get("data/math/mathbg4.jpg", Texture2.class));

        musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
        homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
        jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));

        // After this loop mathsoundList holds ten sounds at index n-1 for sound n, so get(4) is
        // sound5.mp3. math2ImageList holds nine images named by their number, so the image at
        // index 2 is named "3".
        for (int i = 1; i <= 10; i++) {
            mathsoundList.add(game.am.get("data/math/sound" + i + ".mp3", Sound.class));
            if (i < 10) {
                Texture2 t = game.am.get("data/math/mathnumber" + i + ".png", Texture2.class);
                t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
                Image numberImage = new Image(t);
                numberImage.setName("" + i);
                math2ImageList.add(numberImage);
            }
        }

        // The three lower square images are fetched by the same path and so share one texture;
        // each Image still keeps its own position and actions.
        mathsquareshang = new Image(game.am.get("data/math/mathsquare_shang.png", Texture2.class));
        mathsquarexia1 = new Image(game.am.get("data/math/mathsquare_xia.png", Texture2.class));
        mathsquarexia2 = new Image(game.am.get("data/math/mathsquare_xia.png", Texture2.class));
        mathsquarexia3 = new Image(game.am.get("data/math/mathsquare_xia.png", Texture2.class));

        mathnonumber = new Image(game.am.get("data/math/mathnonumber.png", Texture2.class));

        Texture2 tri = game.am.get("data/math/math_triangle.png", Texture2.class);
        tri.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        math_triangle = new Image(tri);


        mathdayu = new Image(game.am.get("data/math/mathdayu.png", Texture2.class));
        mathxiaoyu = new Image(game.am.get("data/math/mathxiaoyu.png", Texture2.class));
        mathtrain = new Image(game.am.get("data/math/mathtrain.png", Texture2.class));
        mathtrain2 = new Image(game.am.get("data/math/mathtrain2.png", Texture2.class));

        mathcar = new Image(game.am.get("data/math/mathcar.png", Texture2.class));
        jiantou2 = new Image(game.am.get("data/math/jiantou2.png", Texture2.class));
        Texture2 barTexture = game.am.get("data/math/math_bar.jpg", Texture2.class);
        barTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        math_bar = new Image(barTexture);

        // Every pass fetches the same texture, so all ten images in p2ImageList share it, and
        // setting the Linear filter again after the first pass changes nothing.
        for (int i = 1; i <= 10; i++) {
            Texture2 t = game.am.get("data/math/mathyellowsquare.jpg", Texture2.class);
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            p2ImageList.add(new Image(t));
        }

        // Thirty images for p3ImageList, again all backed by one shared texture.
        for (int i = 0; i < 30; i++) {
            Texture2 t = game.am.get("data/math/mathyellowsquare2.jpg", Texture2.class);
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            p3ImageList.add(new Image(t));
        }

        for (int i = 0; i < 8; i++) {
            Texture2 t = game.am.get("data/square/xinxin1.png", Texture2.class);
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            daxinxinlist.add(new Image(t));

        }
        // Eight entries, as in daxinxinlist; each of these images is tinted to 0.2 in every
        // channel including alpha, so it draws dark and nearly transparent.
        for (int i = 0; i < 8; i++) {
            Texture2 t = game.am.get("data/square/xinxin2.png", Texture2.class);
            t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            xiaoxinxinlist.add(new Image(t));
            xiaoxinxinlist.get(i).setColor(0.2f, 0.2f, 0.2f, 0.2f);
        }

        // The order fixes each sound's index: 0 is wrong.mp3, 1 is bingo.mp3, 2 is duile.wav.
        // Inserting ahead of an entry would shift these indexes.
        wrList.add(game.am.get("data/wrong.mp3", Sound.class));
        wrList.add(game.am.get("data/bingo.mp3", Sound.class));
        wrList.add(game.am.get("data/duile.wav", Sound.class));

        // Index 0 is sound_compare_big and index 1 is sound_compare_small.
        asksoundlist.add(game.am.get("data/math/sound_compare_big.mp3", Sound.class));
        asksoundlist.add(game.am.get("data/math/sound_compare_small.mp3", Sound.class));

        fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
        fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
        fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
        fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

        // The side column sits at x 919 in 96-unit steps: home at y 0 and music at 96, then
        // fruit_d, fruit_c, fruit_b and fruit_a at 192, 288, 384 and 480, each fruit drawn at
        // scale 0.64.
        musicImage.setPosition(919, 96);
        homeImage.setPosition(919, 0);

        fruit_a.setScale(0.64f);
        fruit_a.setX(919);
        fruit_a.setY(480);
        fruit_b.setScale(0.64f);
        fruit_b.setX(919);
        fruit_b.setY(384);
        fruit_c.setScale(0.64f);
        fruit_c.setX(919);
        fruit_c.setY(288);
        fruit_d.setScale(0.64f);
        fruit_d.setX(919);
        fruit_d.setY(192);

        fruit_a.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s0);
                // Every fruit handler first puts all four back at x 919, then bounces the clicked
                // one out to 875 and back to 910, so the current choice is the only fruit left 9
                // units further left. jiantou3 goes to x 929 and 10 above the clicked fruit, here
                // y 490 for fruit_a at 480.
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                // Clearing actions on jiantou3 and on the target first stops a move still running
                // from a quick earlier click, so the two moves do not run at once.
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));
                event.getTarget().clearActions();
                MoveToAction bounceOut = Actions.moveTo(875, 480, 0.2f);
                MoveToAction bounceBack = Actions.moveTo(910, 480, 0.2f);
                SequenceAction bounce = new SequenceAction(bounceOut, bounceBack);
                event.getTarget().addAction(bounce);
            }
        });

        fruit_b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s1);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                // Only this handler brings jiantou3 to the front of its parent's draw order; the
                // other three leave its layer as it is.
                jiantou3.toFront();
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));
                event.getTarget().clearActions();
                MoveToAction bounceOut = Actions.moveTo(875, 384, 0.2f);
                MoveToAction bounceBack = Actions.moveTo(910, 384, 0.2f);
                SequenceAction bounce = new SequenceAction(bounceOut, bounceBack);
                event.getTarget().addAction(bounce);
            }
        });
        fruit_c.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s2);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 298, 0.2f));
                event.getTarget().clearActions();
                MoveToAction bounceOut = Actions.moveTo(875, 288, 0.2f);
                MoveToAction bounceBack = Actions.moveTo(910, 288, 0.2f);
                SequenceAction bounce = new SequenceAction(bounceOut, bounceBack);
                event.getTarget().addAction(bounce);
            }
        });
        fruit_d.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s3);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 202, 0.2f));
                event.getTarget().clearActions();
                MoveToAction bounceOut = Actions.moveTo(875, 192, 0.2f);
                MoveToAction bounceBack = Actions.moveTo(910, 192, 0.2f);
                SequenceAction bounce = new SequenceAction(bounceOut, bounceBack);
                event.getTarget().addAction(bounce);
            }
        });

        musicImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // This is the same bounce as the fruits use, at y 96, so the music image also ends
                // at x 910. Playback then toggles based on whether game.musicsong is playing at
                // the moment of the click.
                event.getTarget().clearActions();
                MoveToAction bounceOut = Actions.moveTo(875, 96, 0.2f);
                MoveToAction bounceBack = Actions.moveTo(910, 96, 0.2f);
                SequenceAction bounce = new SequenceAction(bounceOut, bounceBack);
                event.getTarget().addAction(bounce);
                if (game.musicsong.isPlaying()) {
                    game.musicsong.pause();
                } else {
                    game.musicsong.play();
                }

            }
        });

        homeImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // The order of teardown is: game.am's contents first, then the stage's actors and
                // the stage, then the font that game.am does not hold. Only after that is the
                // loading screen shown and the menu stage created.
                game.am.clear();
                game.stageBigSmallOrderGame.clear();
                game.stageBigSmallOrderGame.dispose();
                labelStyle.font.dispose();
                game.setScreen(game.loadscreen);
                game.stagehome = new BaseMenuGame2Stage(game);
            }
        });

        // jiantou3 starts at y 576, the top edge of the virtual screen, and slides down in 0.2 s
        // to 490 beside fruit_a, which matches s0 being the first screen shown.
        jiantou3.setPosition(929, 576);
        jiantou3.clearActions();
        jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

        game.setScreen(s0);
        // game.musicsong may be null, so volume 0.3, looping and play are applied only when it
        // exists.
        if (game.musicsong != null) {
            game.musicsong.setVolume(0.3f);
            game.musicsong.setLooping(true);
            game.musicsong.play();
        }
    }

}
