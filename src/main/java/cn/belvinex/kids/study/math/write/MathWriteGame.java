/*
 * Runs the math writing game as a standalone libGDX Game. create() shows a loading screen, queues
 * the assets on one AssetManager and builds the shared label style. Each render() frame draws the
 * current screen, advances loading by one step and publishes the fraction in program, which the
 * loading screen reads. When loading reaches 1, init() runs once, taking the background and music
 * and switching to screen0.
 */
package cn.belvinex.kids.study.math.write;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureLoader2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class MathWriteGame extends Game {
	
	Screen screen0,screen1,screen2,screen3;
	public SpriteBatch batch;

	public Image bg;
	public Music music;
	Sound dsound;
	public AssetManager am;
	/**
	 * Load fraction from 0 to 1, read by LoadSreen to draw its percentage.
	 */
	float program = 0;
	public Stage stage;
	/**
	 * Guards init() so it runs only on the first frame where loading is complete.
	 */
	boolean isLoadSuccess = false;
	public Label.LabelStyle labelStyle;
	boolean active = true;
	int index;
	
	
	@Override
    public void create() {
	    int wh = Gdx.graphics.getWidth();
	    int ht = Gdx.graphics.getHeight();
	    batch = new SpriteBatch();
	    am = new AssetManager();
	    // Registers the custom loader so the Texture2 assets queued in load() can be loaded; it
	    // has to be set before those load() calls.
	    am.setLoader(Texture2.class, new TextureLoader2(
	    		new InternalFileHandleResolver()));
	    setScreen(new LoadSreen(this));
	    screen0 = new  Screen0(this);
	    load();	  
	  	BitmapFont mFont = new BitmapFont(Gdx.files.internal("data/math/shufnt.fnt"),
				Gdx.files.internal("data/math/shufnt.png"), false);
	  labelStyle = new Label.LabelStyle(mFont, mFont.getColor());
	}
	
	private void load() {
	 	 
	  am.load("data/math/mathbg4.jpg", Texture2.class);
	  am.load("data/bgsong2.mp3", Music.class);
	 
	  // Queues 10 sounds, 10 m images and, because of the i<10 check, 9 mathnumber images: 29
	  // files plus the 4 queued outside the loop.
	  for (int i = 1; i <= 10; i++) {
	   am.load("data/math/sound"+i+".mp3", Sound.class);
	   am.load("data/math/m"+i+".png", Texture2.class);
	   if (i<10) {
		   am.load("data/math/mathnumber"+i+".png", Texture2.class);
	   }
	   
	  }
	  
	  am.load("data/square/xinxin1.png", Texture2.class); 

	  am.load("data/square/xinxin2.png", Texture2.class); 
	  
	 }
	 

	private void init() {
	  bg = new Image(am.get("data/math/mathbg4.jpg", Texture2.class));
	  music = am.get("data/bgsong2.mp3");
	  // Replaces the loading screen with screen0, now that the get() calls above find loaded
	  // assets.
	  setScreen(screen0);
	}

  

	@Override
	public void render() {
		// The current screen renders first, so the loading screen shows the program value from the
		// previous frame.
		super.render();
		batch.begin();
		// Each call loads a slice of the queue, so loading only progresses while frames are
		// rendered.
		am.update();
		program = am.getProgress();
		if (program == 1 && !(isLoadSuccess)) {
			init();
			isLoadSuccess = true;
		}
		batch.end();
	}

	@Override
	public void dispose() {
		System.out.println(" baseGame dispose");
		if (batch != null) {
			batch.dispose();
		}
		if (am != null) {
			am.dispose();
		}
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}

	

}
