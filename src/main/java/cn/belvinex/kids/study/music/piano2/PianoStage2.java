/*
 * Builds the second piano activity as a stage: the constructor fixes a 1024x576 stretched viewport
 * and calls create, which requests textures and sounds through load() and builds the shared batch
 * and label style. init() needs every requested asset to be available, since it fetches each one
 * by the same path and then builds the quit button, the sound and picture lists, eight key actors
 * and the star pool, and finally switches to s0. LoadSreen reads the program field as a load
 * fraction.
 */
package cn.belvinex.kids.study.music.piano2;

import cn.belvinex.kids.study.MyUtil;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureLoader2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class PianoStage2 extends StageP {
	public Image bg;
    Screen s1,s2,s3,s0;
	public Stage stage;
	public Music music;
	public SpriteBatch batch;
	float program=0.0f;
	boolean isclose=false;
	ArrayList<Sound> soundlist=new ArrayList<Sound>();
	Sound dsound;
	ArrayList<Image> pianoAnimalList=new ArrayList<Image>();
	public Label.LabelStyle labelStyle;
	ArrayList<Sound> wrList=new ArrayList<Sound>();
	ArrayList<WhileActor> whileactorlist=new ArrayList<WhileActor>();
	Image quit;//退出按钮
	boolean isLoadSuccess=false;
	Pool<Image> poolxingxing;
	boolean xx=true;

	Studygame game;
	public PianoStage2(Studygame game) {
		this.game=game;
		this.setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
		// Passing true centers the camera on the 1024x576 world, so coordinates start at the
		// bottom-left of the virtual screen on any device size.
		this.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(),true);
        create();

	}

    public void create() {
		int w=Gdx.graphics.getWidth();
		int h=Gdx.graphics.getHeight();
		batch=new SpriteBatch();
        game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));

        s0=new Screen0(this);
		isclose=false;
        load();

        FileHandle fileHandle = Gdx.files.internal("data/music/studypianofnt.fnt");
        FileHandle fileHandle2 = Gdx.files.internal("data/music/studypianofnt.png");
        BitmapFont labelFont = new BitmapFont(fileHandle, fileHandle2, false);
        labelStyle = new Label.LabelStyle(labelFont, labelFont.getColor());
	}

	@Override
	public void dispose() {
		super.dispose();
		batch.dispose();
		// The font made in create is held only through labelStyle, so this is the one place it is
		// freed.
		labelStyle.font.dispose();
	}

	private void load(){
		game.am.load("data/music/pianobg2.jpg", Texture.class);
		game.am.load("data/music/white1.png", Texture.class);
		game.am.load("data/music/white2.png", Texture.class);
		game.am.load("data/xingxing.png", Texture2.class);
		// i runs from 1 to 13, giving white1.mp3 to white13.mp3, and init reads back exactly this
		// range.
		for (int i=1;i<14;i++) {
            game.am.load("data/music/white"+i+".mp3", Sound.class);
		}
		for (int i=1;i<=8;i++) {
            game.am.load("data/music/piano"+i+".png", Texture.class);
		}
		game.am.load("data/music/quit2.png", Texture.class);
	}
	
	public void init() {
		game.setLoadFalse();

        quit=new Image(MyUtil.setFilter(game.am.get("data/music/quit2.png", Texture.class)));
        quit.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // All assets requested in load() are cleared before this stage is cleared and
                // disposed, so any path fetched after this click would no longer be present.
                game.am.clear();
                game.stagePiano2.clear();
                game.stagePiano2.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome =new BaseMenuGame2Stage(game);
            }
        });
        for (int i=1;i<14;i++) {
            // soundlist index k holds white(k+1).mp3, so index 0 is white1.mp3 and index 12 is
            // white13.mp3.
            soundlist.add(game.am.get("data/music/white"+i+".mp3", Sound.class));
        }
        for (int i=1;i<=8;i++) {
			pianoAnimalList.add(new Image(MyUtil.setFilter(game.am.get("data/music/piano"+i+".png", Texture.class))));
		}

        // Eight key actors named "0" to "7", each 98 wide, which side by side span 784 of the 1024
        // units.
        for (int i = 0; i < 8; i++) {
            Texture t = game.am.get("data/music/white1.png", Texture.class);
            // Splitting by the texture's own width and height gives a 1x1 grid, so [0][0] is the
            // whole texture as one region.
            TextureRegion[][] tmpFrames = TextureRegion.split(t, t.getWidth(), t.getHeight());
            TextureRegion releasedImage = tmpFrames[0][0];
            Texture t2 = game.am.get("data/music/white2.png", Texture.class);
            tmpFrames = TextureRegion.split(t2, t2.getWidth(), t2.getHeight());
            TextureRegion pressedImage = tmpFrames[0][0];
            WhileActor whileActor = new WhileActor(t, pressedImage, releasedImage);
            whileActor.setName(i + "");
            whileActor.setWidth(98);
			whileactorlist.add(whileActor);
		}

        bg=new Image(game.am.get("data/music/pianobg2.jpg", Texture.class));

        // The pool starts with capacity 50 and keeps at most 100 freed images; newObject runs only
        // when no freed image is waiting.
        poolxingxing=new Pool<Image>(50,100) {
            @Override
            protected Image newObject() {
                Image xingxing = new Image(game.am.get("data/xingxing.png", Texture2.class));
                xingxing.setSize(50, 50);
                // The origin sits at the center (25,25), so rotating or scaling a star turns it
                // around its middle.
                xingxing.setOrigin(xingxing.getWidth() / 2f, xingxing.getHeight() / 2f);
                // Each channel is 0.7 plus up to 0.4, so it falls between 0.7 and just under 1.1.
                xingxing.setColor((float) (Math.random() * .4f) + .7f,
                        (float) (Math.random() * .4f) + .7f, (float) (Math.random() * .4f) + .7f, 1f);
                return xingxing;
            }
        };
        // The screen switch comes last, after every field above is set.
        game.setScreen(s0);
    }
}
