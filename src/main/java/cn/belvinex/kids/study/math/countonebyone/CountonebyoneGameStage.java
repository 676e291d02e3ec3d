/*
 * Builds the 1024x576 stage for the counting game and the controls shared by its four screens. The
 * constructor sets the viewport and calls load(), which creates screens s0 to s3 and queues every
 * texture and sound on game.am. init() must run only after those assets have finished loading,
 * because it reads each one back with get to build the images, lists and sounds it keeps in
 * fields. Four stacked buttons at x=919 switch game among s0 to s3 and slide jiantou3 beside the
 * chosen one. A music button toggles game.musicsong, and a home button tears the stage down and
 * returns to the menu.
 */
package cn.belvinex.kids.study.math.countonebyone;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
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

public class CountonebyoneGameStage extends StageP
{

    float program = 0;

    public Label.LabelStyle labelStyle;
    public Image bg;

    public Image fruit_a;
    public Image fruit_b;
    public Image fruit_c;
    public Image fruit_d;
    public Image musicImage;
    Image homeImage;



    boolean isclose = true;

    boolean xx = true;



    Image jiantou3;
    Image mathnonumber;



    Sound dsound;

    int index;
    int s0index = 0;
    public Image  up1, up2;

    ArrayList<Sound> mathsoundList = new ArrayList<>();
    ArrayList<Image> mathImageList = new ArrayList<>();
    ArrayList<Image> p2ImageList = new ArrayList<>();
    ArrayList<Image> bingganImageList = new ArrayList<>();
    ArrayList<Image> daxinxinlist = new ArrayList<>();
    ArrayList<Image> xiaoxinxinlist = new ArrayList<>();
    ArrayList<Image> math2ImageList = new ArrayList<>();
    ArrayList<Image> flowerImageList = new ArrayList<>();
    ArrayList<Sound> wrList = new ArrayList<>();


    public Stage stage;
    Studygame game;

    Screen s0;
    Screen s1;
    Screen s2;
    Screen s3;

    boolean isLoadSuccess = false;

    Sound math1;

    public CountonebyoneGameStage(Studygame game)
    {

        this.game = game;
        // Scaling.stretch maps the fixed 1024x576 world onto any window size without keeping the
        // aspect ratio, so every position set below (x=919, y=480 and so on) is in these world
        // units; passing true to update centers the camera on that world.
        setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        load();

    }

    private void load()
    {


        s0 = new Screen0(this);
        s1 = new Screen1(this);
        s2 = new Screen2(this);
        s3 = new Screen3(this);



        // This font is created directly rather than queued on game.am, so the home handler has to
        // dispose it on its own after game.am.clear().
        BitmapFont font = new BitmapFont(Gdx.files.internal("data/math/shufnt.fnt"),
                Gdx.files.internal("data/math/shufnt.png"), false);
        labelStyle = new Label.LabelStyle(font, font.getColor());

        game.am.load("data/math/mathbg4.jpg", Texture2.class);

        game.am.load("data/up2.png", Texture2.class);
        game.am.load("data/k1.png", Texture2.class);
        game.am.load("data/k2.png", Texture2.class);
        game.am.load("data/k3.png", Texture2.class);
        game.am.load("data/k4.png", Texture2.class);
        game.am.load("data/an/sound_logo_1.png", Texture2.class);
        game.am.load("data/an/sound_logo_2.png", Texture2.class);
        game.am.load("data/an/sound_logo_3.png", Texture2.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/bingo.mp3", Sound.class);

        game.am.load("data/k14.png", Texture2.class);
        game.am.load("data/k13.png", Texture2.class);
        game.am.load("data/jiantou3.png", Texture2.class);

        // Sounds and m images are queued for 1 to 10, but mathnumber images only for 1 to 9
        // because of the i < 10 test. This is why init() ends with 10 entries in mathImageList and
        // 9 in math2ImageList.
        for (int i = 1; i <= 10; i++)
        {

            game.am.load("data/math/sound" + i + ".mp3", Sound.class);
            game.am.load("data/math/m" + i + ".png", Texture2.class);
            if (i < 10)
            {
                game.am.load("data/math/mathnumber" + i + ".png", Texture2.class);
            }

        }

        game.am.load("data/math/mathyellowsquare.jpg", Texture2.class);
        game.am.load("data/math/mathpinggang.png", Texture2.class);

        game.am.load("data/square/xinxin1.png", Texture2.class);
        game.am.load("data/square/xinxin2.png", Texture2.class);


        game.am.load("data/math/mathnonumber.png", Texture2.class);
        game.am.load("data/math/math1.mp3", Sound.class);

        game.am.load("data/math/f1.png", Texture2.class);



    }

    /**
     * Every get below needs its path to have been queued in load() and fully loaded first.
     * game.setLoadFalse() runs before any of it.
     */
    public void init()
    {
        game.setLoadFalse();
        bg = new Image(game.am.get("data/math/mathbg4.jpg", Texture2.class));
        musicImage = new Image(game.am.get("data/k14.png", Texture2.class));//声音开关按钮
        homeImage = new Image(game.am.get("data/k13.png", Texture2.class));//home按钮
        jiantou3 = new Image(game.am.get("data/jiantou3.png", Texture2.class));

        math1 = game.am.get("data/math/math1.mp3", Sound.class);

        for (int i = 1; i <= 10; i++)
        {
            mathsoundList.add(game.am.get("data/math/sound" + i + ".mp3", Sound.class));
            Texture2 mathTexture = game.am.get("data/math/m" + i + ".png", Texture2.class);
            mathTexture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
            Image image = new Image(mathTexture);
            // The name is the 1-based count while the list index is 0-based: the image from m3.png
            // sits at index 2 and is named "3".
            image.setName("" + i);
            mathImageList.add(image);
            if (i < 10)
            {
                Texture2 math2Texture = game.am.get("data/math/mathnumber" + i + ".png", Texture2.class);
                math2Texture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
                image = new Image(math2Texture);
                image.setName("" + i);
                math2ImageList.add(image);
            }

        }
        mathnonumber = new Image(game.am.get("data/math/mathnonumber.png", Texture2.class));

        // Each pass makes new Image actors over the same shared texture, because one actor has
        // only one position and parent. The result is 10 squares, 10 named mathpinggang images and
        // 10 named flowers, each named "1" to "10" like the number images.
        for (int i = 1; i <= 10; i++)
        {
            Texture2 texture = game.am.get("data/math/mathyellowsquare.jpg", Texture2.class);
            texture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
            p2ImageList.add(new Image(texture));

            texture = game.am.get("data/math/mathpinggang.png", Texture2.class);
            texture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
            Image image = new Image(texture);
            image.setName("" + i);
            bingganImageList.add(image);


            texture = game.am.get("data/math/f1.png", Texture2.class);
            texture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
            image = new Image(texture);
            image.setName("" + i);
            flowerImageList.add(image);

        }


        // Eight images of each xinxin texture are built, again as separate actors over one
        // texture.
        for (int i = 0; i < 8; i++)
        {
            Texture2 xinxinTexture = game.am.get("data/square/xinxin1.png", Texture2.class);
            xinxinTexture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
            daxinxinlist.add(new Image(xinxinTexture));
        }


        for (int i = 0; i < 8; i++)
        {
            Texture2 xinxinTexture = game.am.get("data/square/xinxin2.png", Texture2.class);
            xinxinTexture.setFilter(Texture2.TextureFilter.Linear, Texture2.TextureFilter.Linear);
            xiaoxinxinlist.add(new Image(xinxinTexture));
            // A color of (0.2, 0.2, 0.2, 0.2) darkens the image and sets its alpha to 0.2, so
            // these eight draw as faint grey copies.
            xiaoxinxinlist.get(i).setColor(0.2f, 0.2f, 0.2f, 0.2f);
        }

        // Order is the contract: index 0 plays wrong.mp3, index 1 plays bingo.mp3 and index 2
        // plays duile.wav.
        wrList.add(game.am.get("data/wrong.mp3", Sound.class));
        wrList.add(game.am.get("data/bingo.mp3", Sound.class));
        wrList.add(game.am.get("data/duile.wav", Sound.class));

        up2 = new Image(game.am.get("data/up2.png", Texture2.class));

        // Splitting by the texture's full width and height gives a 1x1 grid, so [0][0] is a region
        // over the whole texture. Flipping that new region vertically makes up1 a mirror of up2
        // and leaves up2's drawable unchanged.
        Texture2 up2Texture = game.am.get("data/up2.png", Texture2.class);
        TextureRegion up1Region = TextureRegion.split(up2Texture, up2Texture.getWidth(),
                up2Texture.getHeight())[0][0];
        up1Region.flip(false, true);
        up1 = new Image(up1Region);


        fruit_a = new Image(game.am.get("data/k1.png", Texture2.class));
        fruit_b = new Image(game.am.get("data/k2.png", Texture2.class));
        fruit_c = new Image(game.am.get("data/k3.png", Texture2.class));
        fruit_d = new Image(game.am.get("data/k4.png", Texture2.class));

        // The right-hand column is spaced 96 units apart: home at y=0, music at 96, then fruit_d
        // 192, fruit_c 288, fruit_b 384 and fruit_a 480.
        musicImage.setPosition(919, 96);
        homeImage.setPosition(919, 0);

        fruit_a.setScale(0.64F);
        fruit_a.setX(919);
        fruit_a.setY(480);

        fruit_b.setScale(0.64F);
        fruit_b.setX(919);
        fruit_b.setY(384);

        fruit_c.setScale(0.64F);
        fruit_c.setX(919);
        fruit_c.setY(288);

        fruit_d.setScale(0.64F);
        fruit_d.setX(919);
        fruit_d.setY(192);


        // Each fruit handler follows the same steps: switch screen, put all four buttons back at
        // x=919, slide jiantou3 to the button's y plus 10, then bounce the clicked button. For
        // fruit_a, jiantou3 goes to (929, 490) while the button moves to x=875 and then to x=910
        // over 0.4 s in total. The clicked button stays 9 units left of the others until another
        // button is clicked.
        fruit_a.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s0);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));
                event.getTarget().clearActions();
                MoveToAction moveToAction = Actions.moveTo(875, 480, 0.2f);
                MoveToAction moveToAction1 = Actions.moveTo(910, 480, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction1);
                event.getTarget().addAction(sequenceAction);

            }
        });


        // Same steps as fruit_a, but switching to s1 and using y=384, with jiantou3 at 394.
        fruit_b.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                game.setScreen(s1);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);
                jiantou3.toFront();
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(929, 394, 0.2f));
                event.getTarget().clearActions();
                MoveToAction moveToAction = Actions.moveTo(875, 384, 0.2f);
                MoveToAction moveToAction1 = Actions.moveTo(910, 384, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction1);
                event.getTarget().addAction(sequenceAction);

            }
        });
        // Same steps, switching to s2 at y=288, with jiantou3 at 298.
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
                MoveToAction moveToAction = Actions.moveTo(875, 288, 0.2f);
                MoveToAction moveToAction1 = Actions.moveTo(910, 288, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction1);
                event.getTarget().addAction(sequenceAction);

            }
        });
        // Same steps, switching to s3 at y=192, with jiantou3 at 202.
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
                MoveToAction moveToAction = Actions.moveTo(875, 192, 0.2f);
                MoveToAction moveToAction1 = Actions.moveTo(910, 192, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction1);
                event.getTarget().addAction(sequenceAction);

            }
        });

        // Bounces like the fruit buttons but at y=96, then flips game.musicsong between paused and
        // playing based on isPlaying().
        musicImage.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                event.getTarget().clearActions();
                MoveToAction moveToAction = Actions.moveTo(875, 96, 0.2f);
                MoveToAction moveToAction1 = Actions.moveTo(910, 96, 0.2f);
                SequenceAction sequenceAction = new SequenceAction(moveToAction, moveToAction1);
                event.getTarget().addAction(sequenceAction);


                if(game.musicsong.isPlaying()){
                    game.musicsong.pause();
                }else {
                    game.musicsong.play();
                }
            }
        });


        // The order of these steps matters. Assets are released first, then this stage's actors
        // are cleared and the stage is disposed. The separately created font is freed last, and
        // only then do the loading screen and a new menu stage take over. This stage cannot be
        // shown again afterwards.
        homeImage.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
               game.am.clear();
               game.stageCountonebyoneGame.clear();
               game.stageCountonebyoneGame.dispose();
               labelStyle.font.dispose();
               game.setScreen(game.loadscreen);
               game.stagehome = new BaseMenuGame2Stage(game);
               
            }
        });



        // jiantou3 starts at y=576, the top edge of the world, and slides down to 490 in 0.2 s.
        // That puts it beside fruit_a, matching s0 as the first screen.
        jiantou3.setPosition(929, 576);
        jiantou3.clearActions();
        jiantou3.addAction(Actions.moveTo(929, 490, 0.2f));

        game.setScreen(s0);


		// Music is set up only when game.musicsong exists: it loops at volume 0.4.
		if(game.musicsong!=null)
		{
		   game.musicsong.setLooping(true);
		   game.musicsong.setVolume(0.4f);
		   game.musicsong.play();
	    }


    }
}
