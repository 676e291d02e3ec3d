/*
 * Sets up the fruit puzzle: a 1024×576 stretched viewport, its two screens, two fonts, and a list
 * of texture and sound paths passed to game.am.load with their types. init fetches the same path
 * and type pairs with game.am.get, so each pair must match between the two methods. init then
 * builds the images, the per-fruit lists, the answer sounds and a star pool before switching to
 * the home screen with looping music. The quit image's touch-up handler tears this down and builds
 * a new menu stage.
 */
package cn.belvinex.kids.study.puzzle.fruit;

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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class PuzzleFruitStage extends StageP {
    public Stage stage;
    Image puzzlefruitback, right,quit;
    Sound fruitwater;
    Screen screen0;
    Screen homeScreen;
    public Image bg;
    public Label.LabelStyle labelStyle, labelStyle2;
    Pool<Image> poolxingxing;
    public SpriteBatch batch;
    /**
     * Read by LoadSreen every frame and shown as a percentage; it is package-private, so other
     * classes in this package can update it.
     */
    float program = 0;
    boolean isclose = true;
    public int guan = 0;
    public int hard = 1;
    Studygame game;
    Sound dsound;
    ArrayList<Sound> fruitsoundList = new ArrayList<Sound>();
    ArrayList<Image> fruitImageList = new ArrayList<Image>();
    ArrayList<String> fruitStringList = new ArrayList<String>();
    ArrayList<Sound> wrList = new ArrayList<>();
    boolean isLoadSuccess = false;
    boolean isActive = true;

    public PuzzleFruitStage(Studygame studygame) {
        game = studygame;
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

      load();

    }
    private  void load(){
        screen0 = new Screen0(PuzzleFruitStage.this);

        homeScreen = new ScreenHome(PuzzleFruitStage.this);

            isclose = true;
        // These two fonts are created directly rather than through game.am, which is why the quit
        // handler disposes them by hand.
        BitmapFont bitmapFont = new BitmapFont(Gdx.files.internal("data/puzzle/puzzlefruitfnt.fnt"), Gdx.files.internal("data/puzzle/puzzlefruitfnt.png"), false);
        labelStyle = new Label.LabelStyle(bitmapFont, bitmapFont.getColor());

        BitmapFont fruitfont = new BitmapFont(Gdx.files.internal("data/fruit2/fruitfnt.fnt"), Gdx.files.internal("data/fruit2/fruitfnt.png"), false);
        labelStyle2 = new Label.LabelStyle(fruitfont, fruitfont.getColor());


        game.am.load("data/puzzle/puzzlebg.jpg", Texture.class);


        game.am.load("data/puzzle/puzzlefruitback.jpg", Texture.class);


        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/bingo.mp3", Sound.class);

        // Seventeen fruits, indices 0 to 16 inclusive, each with four files: m{i}.mp3, p{i}.png
        // loaded as Texture2, ap{i}.png and p{i}.jpg.
        for (int i = 0; i <= 16; i++) {
            game.am.load("data/fruit2/m" + i + ".mp3", Sound.class);
            game.am.load("data/fruit2/p" + i + ".png", Texture2.class);
            game.am.load("data/fruit2/ap" + i + ".png", Texture.class);
            game.am.load("data/fruit2/p" + i + ".jpg", Texture.class);
        }
        game.am.load("data/fruit2/fruitwater.mp3", Sound.class);
        game.am.load("data/puzzle/right.png", Texture2.class);
        game.am.load("data/puzzle/quit.png", Texture.class);
        game.am.load("data/xingxing.png", Texture2.class);
    }
   public void init(){
       game.setLoadFalse();



        bg = new Image(game.am.get("data/puzzle/puzzlebg.jpg", Texture.class));
        Texture backTexture = game.am.get("data/puzzle/puzzlefruitback.jpg", Texture.class);

        // Linear filtering smooths the texture when the stretch viewport scales it.
        backTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        fruitwater = game.am.get("data/fruit2/fruitwater.mp3", Sound.class);
        puzzlefruitback = new Image(backTexture);


        right = new Image(game.am.get("data/puzzle/right.png", Texture2.class));
        Texture quitTexture = game.am.get("data/puzzle/quit.png", Texture.class);
        quitTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        quit = new Image(quitTexture);
        quit.clear();
        quit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The teardown runs in this order: clear game.am, clear and dispose this stage,
                // free the fonts made in load, then show the loading screen and build a fresh menu
                // stage.
                game.am.clear();//卸载所有资源
                game.stagePuzzleFruit.clear();
                game.stagePuzzleFruit.dispose();
                labelStyle.font.dispose();
                labelStyle2.font.dispose();

                game.setScreen(game.loadscreen);
                game.stagehome = new BaseMenuGame2Stage(game);

                super.touchUp(event, x, y, pointer, button);
            }
        });

        for (int i = 0; i <= 16; i++) {

            // The sound and the image for fruit i land at index i of their lists, and the image is
            // named with that index as text, so any of the three picks out the same fruit.
            fruitsoundList.add(game.am.get("data/fruit2/m" + i + ".mp3", Sound.class));
            Texture2 fruitTexture = game.am.get("data/fruit2/p" + i + ".png", Texture2.class);
            fruitTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
            Image image = new Image(fruitTexture);
            // A centered origin makes later scaling and rotation pivot on the middle of the fruit.
            image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
            image.setName("" + i);

            fruitImageList.add(image);

        }
        initString();

        // The order is fixed: index 0 is wrong.mp3, 1 is bingo.mp3 and 2 is duile.wav.
        wrList.add(game.am.get("data/wrong.mp3", Sound.class));
        wrList.add(game.am.get("data/bingo.mp3", Sound.class));
        wrList.add(game.am.get("data/duile.wav", Sound.class));

        // The pool keeps at most 100 free stars for reuse, starts with room for 50, and calls
        // newObject only when no free star is left.
        poolxingxing = new Pool<Image>(50, 100) {

            @Override
            protected Image newObject() {
                Image xingxing = new Image(game.am.get("data/xingxing.png", Texture2.class));
                xingxing.setSize(50, 50);
                xingxing.setOrigin(xingxing.getWidth() / 2, xingxing.getHeight() / 2);
                // Each channel is 0.7 plus up to 0.4 at random, so a random value of 0.5 gives
                // 0.9; the stars stay light but vary in tint.
                xingxing.setColor(0.7f + (float) (0.4f * Math.random()), 0.7f + (float) (0.4f * Math.random()), 0.7f + (float) (0.4f * Math.random()), 1f);
                return xingxing;

            }

        };

       // The screen switch comes only after every list and the pool exist.
       game.setScreen(homeScreen);
       if(game.musicsong!=null){
       game.musicsong.setVolume(0.4f);
       game.musicsong.setLooping(true);
       game.musicsong.play();
       }
    }

    /**
     * Appends eighteen fruit names in a fixed order; calling it again would add a second copy,
     * because the list is never cleared.
     */
    private void initString() {

        fruitStringList.add("香蕉");
        fruitStringList.add("苹果");
        fruitStringList.add("菠萝");
        fruitStringList.add("草莓");
        fruitStringList.add("番茄");
        fruitStringList.add("梨");
        fruitStringList.add("猕猴桃");
        fruitStringList.add("柠檬");
        fruitStringList.add("葡萄");
        fruitStringList.add("水蜜桃");
        fruitStringList.add("西瓜");
        fruitStringList.add("石榴");
        fruitStringList.add("樱桃");
        fruitStringList.add("番石榴");
        fruitStringList.add("火龙果");
        fruitStringList.add("杨桃");
        fruitStringList.add("芒果");
        fruitStringList.add("哈密瓜");

    }


}
