/*
 * Builds a fixed 1024x576 stage that queues textures, sounds and a bitmap font on the game's asset
 * manager, then turns them into images that several screens read from its public fields. The
 * constructor sets the viewport and calls load(), which creates four screens sharing this stage
 * and enqueues every asset. init() must run only after the asset manager has finished loading,
 * because each get() there expects its asset to be ready. init() wires four side buttons that
 * switch screens and slide an arrow beside the chosen one, plus a music toggle and a home button
 * that tears down the assets and this stage.
 */
package cn.belvinex.kids.study.reversethink;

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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class reversethinkGameStage extends StageP {



    /**
     * Built in init(), so these are null between construction and the end of loading.
     */
    public Image homeImage, musicImage, bg;

    Studygame game;

    /**
     * Each screen is given this stage so it can read the shared images, sounds and label.
     */
    Screen s0, s1, s2, s3, s4;

    public Stage stage;
    float program = 0f;
    boolean isclose = true;


    public reversethinkGameStage(Studygame game) {

        this.game = game;
        // Stretch scaling maps the 1024x576 world onto any window size, so every coordinate below
        // is in that space. Passing true to update centres the camera, so (0,0) is the bottom-left
        // corner.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);

        // load() only enqueues assets and does not wait for them.
        load();


    }

    Image frame1, frame2,frame3,frame4, frame1ask;
    public Image fruit_a, fruit_b, fruit_c, fruit_d;
    Image jiantou3;
    /**
     * Filled in init() in a fixed order: 0 win_4, 1 wrong2014, 2 wrong, 3 bingo. Screens that pick
     * a sound by index depend on this order.
     */
    public ArrayList<Sound> wrongRightSound = new ArrayList<Sound>();
    ArrayList<Image> gglist;
    /**
     * Six rows, one per file prefix a, b, c, d, e and s, in that order. Each row has five columns,
     * and column i-1 holds file number i.
     */
    Image[][] k_num2Array;
    boolean isLoadSuccess = false;
    Label.LabelStyle labelStyle;
    Label resultLabel;

    Label remark;
    Image fish_dialog;
    boolean xx = true;
    private void load() {
        // The side buttons fruit_a to fruit_d open s0 to s3 in order. s0 is Screen2 and s3 is
        // Screen1.
        s0 = new Screen2(this);
        s1 = new Screen3(this);
        s2 = new Screen4(this);
        s3 = new Screen1(this);
        isclose = false;

        k_num2Array = new Image[6][5];
        // The font is created directly rather than through the asset manager, so dispose() has to
        // free it separately.
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/thinkfnt.fnt"), Gdx.files.internal("data/thinkfnt.png"), false);
        labelStyle = new  Label.LabelStyle(font, font.getColor());
        resultLabel = new Label("逆向思维-找出和中间图形不同（颜色和形状）的图", labelStyle);
        resultLabel.setX(0);
        // A y of 520 places the title near the top of the 576-high world.
        resultLabel.setY(520);
        remark=new Label("", labelStyle);




        // Each path queued here must match the string passed to get() in init() exactly, or that
        // lookup fails.
        game.am.load("data/bg1.jpg", Texture2.class);


        game.am.load("data/jiantou3.png", Texture2.class);


        game.am.load("data/sh/shape_frame.png", Texture2.class);

        game.am.load("data/win_4.mp3", Sound.class);

        game.am.load("data/wrong2014.wav", Sound.class);

        game.am.load("data/wrong.mp3", Sound.class);

        game.am.load("data/bingo.mp3", Sound.class);

        game.am.load("data/k1.png", Texture2.class);
        game.am.load("data/k2.png", Texture2.class);
        game.am.load("data/k3.png", Texture2.class);
        game.am.load("data/k4.png", Texture2.class);

        game.am.load("data/k14.png", Texture2.class);

        game.am.load("data/k13.png", Texture2.class);
        // Five numbers for each of six prefixes queue 30 shape textures.
        for (int i = 1; i <= 5; i++) {

            game.am.load("data/shape2/a"+i+".png", Texture2.class);
            game.am.load("data/shape2/b"+i+".png", Texture2.class);
            game.am.load("data/shape2/c"+i+".png", Texture2.class);
            game.am.load("data/shape2/d"+i+".png", Texture2.class);
            game.am.load("data/shape2/e"+i+".png", Texture2.class);
            game.am.load("data/shape2/s"+i+".png", Texture2.class);
        }
        // Queues a matching sound and picture for each of p0 to p9.
        for (int i = 0; i <= 9; i++) {

            game.am.load("data/sh/p"+i+".mp3", Sound.class);
            game.am.load("data/sh/p"+i+".png", Texture2.class);
        }

    }

    public void init() {
        game.setLoadFalse();


        bg = new Image(game.am.get("data/bg1.jpg", Texture2.class));
        // Five separate actors share one texture, because each actor keeps its own position and
        // parent.
        frame1 = new Image(game.am.get("data/sh/shape_frame.png", Texture2.class));
        frame2 = new Image(game.am.get("data/sh/shape_frame.png", Texture2.class));
        frame3 = new Image(game.am.get("data/sh/shape_frame.png", Texture2.class));
        frame4 = new Image(game.am.get("data/sh/shape_frame.png", Texture2.class));
        frame1ask= new Image(game.am.get("data/sh/shape_frame.png", Texture2.class));
        musicImage = new Image(game.am.get("data/k14.png", Texture2.class));
        homeImage= new Image(game.am.get("data/k13.png", Texture2.class));
        fruit_a= new Image(game.am.get("data/k1.png", Texture2.class));
        fruit_b= new Image(game.am.get("data/k2.png",  Texture2.class));
        fruit_c= new Image(game.am.get("data/k3.png",  Texture2.class));
        fruit_d= new Image(game.am.get("data/k4.png",  Texture2.class));
        jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));
        for (int i = 1; i <= 5; i++) {
            k_num2Array[0][i - 1] = new Image(game.am.get("data/shape2/a"+i+".png", Texture2.class));
            k_num2Array[1][i-1] = new Image(game.am.get("data/shape2/b"+i+".png",  Texture2.class));
            k_num2Array[2][i-1] = new Image(game.am.get("data/shape2/c"+i+".png",  Texture2.class));
            k_num2Array[3][i-1] = new Image(game.am.get("data/shape2/d"+i+".png",  Texture2.class));
            k_num2Array[4][i-1] = new Image(game.am.get("data/shape2/e"+i+".png",  Texture2.class));
            k_num2Array[5][i-1] = new Image(game.am.get("data/shape2/s"+i+".png",  Texture2.class));
        }

        for (int i = 0; i <=4; i++) {
            for (int j = 0; j <= 4; j++) {
                k_num2Array[i][j].setScale(0.4f);
            }
        }

        // For any index i, colorSoundList holds p{i}.mp3 and colorImageList holds p{i}.png, so one
        // index pairs a picture with its sound. Entries are appended to the existing lists rather
        // than replacing them.
        for (int i = 0; i < 10; i++) {
            colorSoundList.add(game.am.get("data/sh/p" + i + ".mp3", Sound.class));

            colorImageList.add(new Image(game.am.get("data/sh/p" + i + ".png", Texture2.class)));
            colorImageList.get(i).setScale(0.5f);
        }


        wrongRightSound.add(game.am.get("data/win_4.mp3", Sound.class));
        wrongRightSound.add(game.am.get("data/wrong2014.wav", Sound.class));
        wrongRightSound.add(game.am.get("data/wrong.mp3", Sound.class));
        wrongRightSound.add(game.am.get("data/bingo.mp3", Sound.class));


        // With no song set, init() plays nothing.
        if (game.musicsong != null) {
            game.musicsong.play();

            game.musicsong.setLooping(true);
            game.musicsong.setVolume(0.4f);
        }


        // 1024-105 = 919 puts the right-hand column 105 units from the right edge. The home button
        // sits at y 0 and the music button at y 96.
        musicImage.setPosition(1024-105, 96);
        homeImage.setPosition(1024-105, 0);
        // The four buttons are stacked 96 apart at y 480, 384 (576*2/3), 288 (576/2) and 192
        // (576/3), all scaled to 0.64.
        fruit_a.setScale(0.64f);
        fruit_a.setX(1024-105);
        fruit_a.setY(480);

        fruit_b.setScale(0.64f);
        fruit_b.setX(1024-105);
        fruit_b.setY(576f * 2f / 3);

        fruit_c.setScale(0.64f);
        fruit_c.setX(1024-105);
        fruit_c.setY(576f / 2);

        fruit_d.setScale(0.64f);
        fruit_d.setX(1024-105);
        fruit_d.setY(576f / 3);
        // Every button handler snaps all four buttons back to x 919 first, so only the clicked one
        // stays displaced. The clicked button then slides to 875 and back to 910 over 0.2s each,
        // finishing 9 units left of the others, which marks it as selected.
        fruit_a.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s0);
                fruit_a.setX(1024-105);
                fruit_b.setX(1024-105);
                fruit_c.setX(1024-105);
                fruit_d.setX(1024-105);
                jiantou3.clearActions();
                // Moves the arrow to y 490, 10 above this button's y of 480. This is the same spot
                // it drops to at the end of init().
                jiantou3.addAction(Actions.moveTo(1024-95,576-86,0.2f));
                event.getTarget().clearActions();
                MoveToAction  m1 =Actions.moveTo(1024-149, 480,0.2f);
                MoveToAction  m2 =Actions.moveTo(1024-114, 480,0.2f);

                SequenceAction s = new SequenceAction(m1, m2);

                event.getTarget().addAction(s);
            }
        });

        fruit_b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s1);
                fruit_a.setX(1024-105);
                fruit_b.setX(1024-105);
                fruit_c.setX(1024-105);
                fruit_d.setX(1024-105);
                // Only this handler raises the arrow above the other actors.
                jiantou3.toFront();
                jiantou3.clearActions();
                // Again 10 above the button: 394 against 384.
                jiantou3.addAction(Actions.moveTo(1024-95,394,0.2f));
                event.getTarget().clearActions();
                MoveToAction  m1 =Actions.moveTo(1024-149, 384,0.2f);
                MoveToAction  m2 =Actions.moveTo(1024-114, 384,0.2f);

                SequenceAction s = new SequenceAction(m1, m2);

                event.getTarget().addAction(s);
            }
        });

        fruit_c.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s2);
                fruit_a.setX(1024-105);
                fruit_b.setX(1024-105);
                fruit_c.setX(1024-105);
                fruit_d.setX(1024-105);
                jiantou3.clearActions();
                // 576-278 = 298, which is 10 above this button's y of 288.
                jiantou3.addAction(Actions.moveTo(1024-95,576-278,0.2f));
                event.getTarget().clearActions();
                MoveToAction  m1 =Actions.moveTo(1024-149, 288,0.2f);
                MoveToAction  m2 =Actions.moveTo(1024-114, 288,0.2f);

                SequenceAction s = new SequenceAction(m1, m2);

                event.getTarget().addAction(s);
            }
        });

        fruit_d.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s3);
                fruit_a.setX(1024-105);
                fruit_b.setX(1024-105);
                fruit_c.setX(1024-105);
                fruit_d.setX(1024-105);
                jiantou3.clearActions();
                // 576-374 = 202, which is 10 above this button's y of 192.
                jiantou3.addAction(Actions.moveTo(1024-95,576-374,0.2f));
                event.getTarget().clearActions();
                MoveToAction  m1 =Actions.moveTo(1024-149, 192,0.2f);
                MoveToAction  m2 =Actions.moveTo(1024-114, 192,0.2f);

                SequenceAction s = new SequenceAction(m1, m2);

                event.getTarget().addAction(s);
            }
        });



        // Bounces like the side buttons at y 96, then toggles pause or play depending on whether
        // the song is currently playing.
        musicImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                event.getTarget().clearActions();
                MoveToAction  m1 =Actions.moveTo(1024-149, 96,0.2f);
                MoveToAction  m2 =Actions.moveTo(1024-114, 96,0.2f);

                SequenceAction s = new SequenceAction(m1, m2);

                event.getTarget().addAction(s);



                if (game.musicsong.isPlaying()) {
                    game.musicsong.pause();
                } else {
                    game.musicsong.play();
                }

            }
        });

        // Clears every asset from the manager, then clears and disposes the stage stored in
        // game.stagereversethinkGame before showing the load screen and building a new menu stage.
        // After this, the images here point to unloaded textures and must not be drawn again.
        homeImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {

                game.am.clear();
                game.stagereversethinkGame.clear();
                game.stagereversethinkGame.dispose();
                game.setScreen(game.loadscreen);
                game.stagehome = new BaseMenuGame2Stage(game);

            }
        });

        // The arrow starts just above the top edge (y 576) and drops to 490, beside fruit_a, to
        // match the initial screen s0.
        jiantou3.setPosition(1024-95, 576);
        // Clearing first stops any earlier move action from competing with the new one.
        jiantou3.clearActions();
        jiantou3.addAction(Actions.moveTo(1024-95,490,0.2f));
        // Opening on s0 matches the arrow's resting spot beside fruit_a.
        game.setScreen(s0);

    }

    /**
     * Both lists are filled in init() from the p0 to p9 assets.
     */
    ArrayList<Sound> colorSoundList = new ArrayList<Sound>();
    ArrayList<Image> colorImageList = new ArrayList<Image>();
    ArrayList<Image> wenhaoList = new ArrayList<Image>();

    int index;

    /**
     * The label font is not owned by the asset manager, so neither am.clear() nor super.dispose()
     * is relied on to free it here.
     */
    @Override
    public void dispose() {
        super.dispose();
        labelStyle.font.dispose();
    }

}
