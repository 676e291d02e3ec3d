/*
 * Sets up the shared assets and scene2d user interface for a white/black block piano activity. The
 * constructor fixes a stretched 1024x576 viewport and calls create. create registers a Texture2
 * loader, builds five Screens that each receive this object, queues assets through load, and
 * allocates the empty image and sound lists plus a bitmap font. init must run only after the asset
 * manager has finished loading, because it fetches each queued asset by path. It then builds the
 * key images and sounds and wires a right-hand column of buttons that switch among the five
 * screens and move an arrow marker beside the chosen button.
 */
package cn.belvinex.kids.study.music.whileblackBlock;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureLoader2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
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

public class BaseWbBlockPuzzleStage extends StageP {
    /**
     * Loading fraction that LoadSreen.render multiplies by 100 for its label, so 0.37 shows
     * "37%Loading..."; nothing in this class writes it.
     */
    float program = 0;
    boolean isclose = false;
    Image b1;
    Image b2;
    Image b3;
    Image b4;
    Image b5;
    int index;
    /**
     * Five parallel lists, each filled in init with 8 separate half-width w1.png key images.
     */
    ArrayList<Image> wlist;
    ArrayList<Image> wlist2;
    ArrayList<Image> wlist3;
    ArrayList<Image> wlist4;
    ArrayList<Image> wlist5;
    /**
     * Holds white1.mp3 through white13.mp3 in order, so index i holds white(i+1).mp3; it stays
     * empty until init.
     */
    ArrayList<Sound> slist;
    boolean isLoadSuccess = false;
    Sound dsound;
    public Image bg;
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
    Image touming;

    public Image fruit_a;
    public Image fruit_b;
    public Image fruit_c;
    public Image fruit_d;
    public Image musicImage;
    Image homeImage;
    Image jiantou3;
    Screen s0;
    Screen s1;
    Screen s2;
    Screen s3;
    Screen s4;

    Label.LabelStyle labelStyle;
    /**
     * init adds only duile.wav, so it sits at index 0.
     */
    public ArrayList<Sound> wrongRightSound = new ArrayList<Sound>();

    /**
     * LoadSreen.show overwrites this field with its own loading Stage.
     */
    public Stage stage;
    public SpriteBatch batch;
    boolean xx = true;
    Studygame game;

    public BaseWbBlockPuzzleStage(Studygame game) {
        this.game = game;
        // Stretch scaling maps the 1024x576 virtual area onto any window size, so every hard-coded
        // position below, such as x 919, is in these units; the aspect ratio is not preserved.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        // Passing true centres the camera so that virtual (0,0) is the bottom-left corner.
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        create();
    }

    public void create() {
        Gdx.graphics.getWidth();
        Gdx.graphics.getHeight();
        batch = new SpriteBatch();

        // The loader must be registered before load queues any Texture2 asset, because the asset
        // manager needs a loader for each type it is asked to load.
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));

        // The screens are built before any asset is loaded, so at this point they can only keep
        // the reference to this object.
        s0 = new Screen0(this);
        s1 = new Screen1(this);
        s2 = new Screen2(this);
        s3 = new Screen3(this);
        s4 = new Screen4(this);
        isclose = false;
        // load only enqueues the assets; the actual loading happens later when the asset manager
        // is updated.
        load();
        wlist = new ArrayList<Image>();
        wlist2 = new ArrayList<Image>();
        wlist3 = new ArrayList<Image>();
        wlist4 = new ArrayList<Image>();
        wlist5 = new ArrayList<Image>();
        slist = new ArrayList<Sound>();
        // This font is not managed by the asset manager; the home listener disposes it through
        // labelStyle.font.
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/music/studypianofnt.fnt"),
                Gdx.files.internal("data/music/studypianofnt.png"), false);
        this.labelStyle = new Label.LabelStyle(font, font.getColor());

    }



    /**
     * Each path and class pair queued here must match the get call in init exactly, or that get
     * fails.
     */
    private void load() {
        game.am.load("data/music/pianobg2.jpg", Texture.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/music/d.mp3", Sound.class);
        game.am.load("data/music/w1.png", Texture.class);
        game.am.load("data/music/b1.png", Texture.class);


        // i runs from 1 to 13, which queues white1.mp3 through white13.mp3; init reads back the
        // same range.
        for (int i = 1; i < 14; i++) {
            game.am.load("data/music/white" + i + ".mp3", Sound.class);
        }
        game.am.load("data/music/touming.png", Texture.class);
        game.am.load("data/k1.png", Texture2.class);
        game.am.load("data/k2.png", Texture2.class);
        game.am.load("data/k3.png", Texture2.class);
        game.am.load("data/k4.png", Texture2.class);
        game.am.load("data/k14.png", Texture2.class);
        game.am.load("data/k13.png", Texture2.class);
        game.am.load("data/jiantou3.png", Texture2.class);
    }

    /**
     * Precondition: every asset queued in load is already loaded. Otherwise the asset manager's
     * get throws for the first missing path.
     */
    public void init() {
        game.setLoadFalse();
        bg = new Image(game.am.get("data/music/pianobg2.jpg", Texture.class));
        touming = new Image(game.am.get("data/music/touming.png", Texture.class));
        touming.setHeight(576);
        touming.setPosition(144, 150);

        dsound = game.am.get("data/music/d.mp3", Sound.class);
        b1 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b2 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b3 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b4 = new Image(game.am.get("data/music/b1.png", Texture.class));
        b5 = new Image(game.am.get("data/music/b1.png", Texture.class));
        // An x scale of 0.5 halves the drawn width of the image; its height is unchanged.
        b1.setScale(0.5f, 1.0f);
        b2.setScale(0.5f, 1.0f);
        b3.setScale(0.5f, 1.0f);
        b4.setScale(0.5f, 1.0f);
        b5.setScale(0.5f, 1.0f);
        for (int i = 1; i < 14; i++) {
            slist.add(game.am.get("data/music/white" + i + ".mp3", Sound.class));
        }


        // A fresh Image is created for every slot because a scene2d actor can have only one parent
        // and one position; 8 iterations give 8 keys per list and 40 images in total.
        for (int i = 0; i < 8; i++) {
            Image image = new Image(game.am.get("data/music/w1.png", Texture.class));

            image.setScale(0.5f, 1.0f);
            wlist.add(image);

            Image image1 = new Image(game.am.get("data/music/w1.png", Texture.class));
            image1.setScale(0.5f, 1.0f);
            wlist2.add(image1);

            Image image2 = new Image(game.am.get("data/music/w1.png", Texture.class));
            image2.setScale(0.5f, 1.0f);
            wlist3.add(image2);

            Image image3 = new Image(game.am.get("data/music/w1.png", Texture.class));
            image3.setScale(0.5f, 1.0f);
            wlist4.add(image3);

            Image image4 = new Image(game.am.get("data/music/w1.png", Texture.class));
            image4.setScale(0.5f, 1.0f);
            wlist5.add(image4);
        }
        wrongRightSound.add(game.am.get("data/duile.wav", Sound.class));
        musicImage = new Image(game.am.get("data/k1.png", Texture2.class));
        homeImage = new Image(game.am.get("data/k13.png", Texture2.class));
        jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));
        fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
        fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
        fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
        fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));
        // The buttons are stacked at x 919 in steps of 96: y 480, 384, 288, 192 and 96, with the
        // home image at 0.
        musicImage.setScale(0.64f);
        musicImage.setPosition(900 + 19, 96);
        homeImage.setPosition(900 + 19, 0);
        fruit_a.setScale(0.64f);
        fruit_a.setX(900 + 19);
        fruit_a.setY(480);
        fruit_b.setScale(0.64f);
        fruit_b.setX(900 + 19);
        fruit_b.setY(384);
        fruit_c.setScale(0.64f);
        fruit_c.setX(900 + 19);
        fruit_c.setY(288);
        fruit_d.setScale(0.64f);
        fruit_d.setX(900 + 19);
        fruit_d.setY(192);
        // Each button listener follows the same steps. It switches the screen and resets the four
        // fruit buttons to x 919. It sends the arrow to x 929 at the button's y plus 10, then
        // slides the pressed button to 875 and on to 910, taking 0.2s for each move. The pressed
        // button ends 9 units left of the others, which marks it as selected.
        fruit_a.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s0);
                fruit_a.setX(900 + 19);
                fruit_b.setX(900 + 19);
                fruit_c.setX(900 + 19);
                fruit_d.setX(900 + 19);
                // Clearing the pending actions first stops moves started by rapid clicks from
                // stacking and fighting each other.
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));
                event.getTarget().clearActions();
                final MoveToAction moveLeftAction = Actions.moveTo(875, 480, 0.2f);
                final MoveToAction moveMenuAction = Actions.moveTo(910, 480, 0.2f);
                final SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);

                event.getTarget().addAction(seqAction);

            }
        });
        fruit_b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s1);
                fruit_a.setX(900 + 19);
                fruit_b.setX(900 + 19);
                fruit_c.setX(900 + 19);
                fruit_d.setX(900 + 19);
                jiantou3.toFront();
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));

                event.getTarget().clearActions();
                final MoveToAction moveLeftAction = Actions.moveTo(875, 384, 0.2f);
                final MoveToAction moveMenuAction = Actions.moveTo(910, 384, 0.2f);
                final SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);

                event.getTarget().addAction(seqAction);
            }
        });
        fruit_c.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s2);
                fruit_a.setX(900 + 19);
                fruit_b.setX(900 + 19);
                fruit_c.setX(900 + 19);
                fruit_d.setX(900 + 19);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 298, 0.2f));
                event.getTarget().clearActions();
                final MoveToAction moveLeftAction = Actions.moveTo(875, 288, 0.2f);
                final MoveToAction moveMenuAction = Actions.moveTo(910, 288, 0.2f);
                final SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);

                event.getTarget().addAction(seqAction);
            }
        });
        fruit_d.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s3);
                fruit_a.setX(900 + 19);
                fruit_b.setX(900 + 19);
                fruit_c.setX(900 + 19);
                fruit_d.setX(900 + 19);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 202, 0.2f));
                event.getTarget().clearActions();
                final MoveToAction moveLeftAction = Actions.moveTo(875, 192, 0.2f);
                final MoveToAction moveMenuAction = Actions.moveTo(910, 192, 0.2f);
                final SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);

                event.getTarget().addAction(seqAction);
            }
        });
        musicImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s4);
                fruit_a.setX(900 + 19);
                fruit_b.setX(900 + 19);
                fruit_c.setX(900 + 19);
                fruit_d.setX(900 + 19);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 106, 0.2f));
                event.getTarget().clearActions();
                final MoveToAction moveLeftAction = Actions.moveTo(875, 96, 0.2f);
                final MoveToAction moveMenuAction = Actions.moveTo(910, 96, 0.2f);
                final SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);

                // The screen switch and the slide run before the music toggle; the toggle checks
                // the current play state, so each click flips it.
                event.getTarget().addAction(seqAction);
                // toggles the background music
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
                // Teardown order: unload every asset, remove the actors, and dispose the batch,
                // the font and the game's stageWbBlockPuzzle. Only then does it switch to the load
                // screen and create a new menu stage. None of these disposed objects may be used
                // after this click.
                game.am.clear();
                game.stageWbBlockPuzzle.clear();
                batch.dispose();
                labelStyle.font.dispose();
                game.stageWbBlockPuzzle.dispose();
                game.setScreen(game.loadscreen);
                game.stagehome = new BaseMenuGame2Stage(game);
            }
        });
        // The arrow starts at the top edge, y 576, and slides to (929, 490) in 0.2s, which is 10
        // above fruit_a at y 480. This matches s0, the screen shown below.
        jiantou3.setPosition(900 + 29, 576);
        jiantou3.clearActions();
        jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

        game.setScreen(s0);
    }


}
