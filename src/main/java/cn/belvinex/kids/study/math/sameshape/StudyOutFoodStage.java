/*
 * Queues the assets for the food-sharing game and builds the shared pieces its screen uses. The
 * constructor sets a 1024x576 stretched viewport and calls load, which queues every texture and
 * sound and creates the StudyOutFoodScreen. init then reads those assets, fills the sound and
 * number lists, builds the background, quit button and hen animation, and finally hands control to
 * the screen. The screen reads these fields directly, so init must fill them before setScreen.
 */
package cn.belvinex.kids.study.math.sameshape;

import cn.belvinex.kids.study.AnimationActor;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class StudyOutFoodStage extends StageP {

    Image bg;
    Image back;

    AnimationActor hen;


    Screen foodScreen;

    /**
     * Holds 0, 1 and 2; the screen shuffles it to choose both the amount and the food kind.
     */
    ArrayList<Integer> number3List = new ArrayList<Integer>();
    /**
     * Order matters: the screen plays index 0 on a good drop, index 1 on a rejected one and index
     * 2 when a round is complete.
     */
    ArrayList<Sound> soundlist = new ArrayList<Sound>();
    Studygame game;


    public StudyOutFoodStage(){

    }
    public StudyOutFoodStage(Studygame game){
        this.game = game;


        this.setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
        this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
        load();

    }

    public void load() {

        game.am.load("data/study_outfood/food_bg.jpg", Texture2.class);
        game.am.load("data/study_outfood/food_food_1.png", Texture2.class);
        game.am.load("data/study_outfood/food_food_2.png", Texture2.class);
        game.am.load("data/study_outfood/food_food_3.png", Texture2.class);
        game.am.load("data/study_outfood/food_hen_1.png", Texture2.class);
        game.am.load("data/study_outfood/food_hen_2.png", Texture2.class);

        game.am.load("data/wrong.mp3", Sound.class);
        game.am.load("data/duile.wav", Sound.class);
        game.am.load("data/fruitwater.mp3", Sound.class);

        game.am.load("data/math/quit.png", Texture.class);

        // The screen is created here but only shown from init, because its show() needs bg, back
        // and hen to exist.
        foodScreen = new StudyOutFoodScreen(this);

    }

    public void init(){
        game.setLoadFalse();
        // The add order here fixes the indexes the screen uses.
        soundlist.add(game.am.get("data/fruitwater.mp3",Sound.class));
        soundlist.add(game.am.get("data/wrong.mp3",Sound.class));
        soundlist.add(game.am.get("data/duile.wav",Sound.class));
        // Each call appends three more entries; any repeats still keep the values within 0 to 2.
        for(int i=0;i<3;i++){
            number3List.add(new Integer(i));
        }

        bg = new Image(game.am.get("data/study_outfood/food_bg.jpg",Texture2.class));

        back = new Image(game.am.get("data/math/quit.png", Texture.class));
        // Pins the quit button to the top-right corner of the 1024x576 area.
        back.setPosition(1024-back.getWidth(), 576-back.getHeight());
        back.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Leaving clears every loaded asset and disposes the stage held in
                // game.stageOutFood before switching to the loading screen and a new menu stage.
                game.am.clear();
                game.stageOutFood.clear();
                game.stageOutFood.dispose();

                game.setScreen(game.loadscreen);
                game.stagehome = new BaseMenuGame2Stage(game);
            }
        });

        Array<TextureRegion>  flyFrames = new Array<TextureRegion>();
        flyFrames.add(new TextureRegion(game.am.get("data/study_outfood/food_hen_1.png",Texture2.class)));
        flyFrames.add(new TextureRegion(game.am.get("data/study_outfood/food_hen_2.png",Texture2.class)));
        // Two frames shown 0.3 seconds each, looping.
        hen= new AnimationActor(flyFrames, 0.3f, Animation.PlayMode.LOOP);
        hen.setPosition(0, 230);


        // setScreen triggers the screen's show, which uses bg, back, hen and both lists, so this
        // call stays last.
        game.setScreen(foodScreen);

    }
}
