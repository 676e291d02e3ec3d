/*
 * Runs the animal game, first loading every image and sound in the background and then building
 * the shared menu, sounds and particle effects. create() shows LoadSreen and queues the assets in
 * the AssetManager. Each render() call advances loading by one step and publishes progress in
 * program, which LoadSreen turns into its percentage label. When progress first reaches 1, init()
 * fetches the loaded assets into fields and lists that the screens share. It also wires four side
 * buttons that switch between screens s0 to s3, then shows s0. After that, render() also draws any
 * live particle effects in plist over the current screen.
 */
package cn.belvinex.kids.study.animal;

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
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class BaseAnimalGame extends Game {
	public SpriteBatch batch;
	public AssetManager am;
	public Stage stage;
	public Image bg;
	/**
	 * Loading fraction from 0 to 1, copied from the AssetManager every frame and read by
	 * LoadSreen.
	 */
	float program=0;
	public Label.LabelStyle  labelStyle;

	public Image up2,up1,cicle,cicle2;
	Image jiantou3;

	public Image fruit_a,fruit_b,fruit_c,fruit_d;
	public Image musicImage;

	/**
	 * Built in create() but shown only once init() has run, because they rely on assets that are
	 * not loaded before then.
	 */
	Screen s0,s1,s2,s3;
	public Music music;
	Sound dsound;

	@Override
	public void create () {
		Gdx.graphics.getWidth();
		Gdx.graphics.getHeight();
		batch = new SpriteBatch();
		am=new AssetManager();
		// Registers a loader for Texture2 so the am.load and am.get calls with Texture2.class
		// work; it must be set before load() queues anything.
		am.setLoader(Texture2.class,new TextureLoader2(new InternalFileHandleResolver()));

		// LoadSreen.show() creates game.stage, so the stage exists only after this call.
		setScreen(new LoadSreen(this));
		s0=new Screen0(this);
		s1=new Screen1(this);
		s2=new Screen2(this);
		s3=new Screen3(this);
		// Only queues the files; the actual loading happens a step at a time through am.update()
		// in render().
		load();
		// Loaded directly rather than through the AssetManager, so it is ready at once and is
		// disposed separately in dispose().
		BitmapFont font= new BitmapFont(Gdx.files.internal("data/an/animalfnt.fnt"),Gdx.files.internal("data/an/animalfnt.png"),false);
		labelStyle=new Label.LabelStyle(font,font.getColor());
	}

	private void load() {
		am.load("data/bg.png",Texture2.class);
		am.load("data/bgsong.mp3", Music.class);
		// Fifteen animals, each with an image a{i}.png and two sounds a{i}.mp3 and c{i}.mp3;
		// init() reads them back in the same order, so animal i sits at list index i-1.
		for(int i=1;i<=15;i++){
			am.load("data/an/a"+i+".png", Texture2.class);
			am.load("data/an/a"+i+".mp3", Sound.class);
			am.load("data/an/c"+i+".mp3", Sound.class);
		}
		am.load("data/up2.png", Texture2.class);
		am.load("data/k1.png", Texture2.class);
		am.load("data/k2.png", Texture2.class);
		am.load("data/k3.png", Texture2.class);
		am.load("data/k4.png", Texture2.class);
		am.load("data/an/sound_logo_1.png",Texture2.class);
		am.load("data/an/sound_logo_2.png",Texture2.class);
		am.load("data/an/sound_logo_3.png",Texture2.class);

		am.load("data/duile.wav", Sound.class);
		am.load("data/wrong.mp3", Sound.class);
		am.load("data/bingo.mp3", Sound.class);
		am.load("data/right.png", Texture2.class);
        am.load("data/k12.png", Texture2.class);
        am.load("data/k11.png", Texture2.class);
		am.load("data/jiantou3.png", Texture2.class);
	}
	/**
	 * Makes sure init() runs only once, even though progress stays at 1 on every later frame.
	 */
	boolean isLoadSuccess=false;
	boolean drawParticles=true;
	/**
	 * Filled by initString() with 15 names in the same order as the image and sound lists, so one
	 * index identifies a single animal in all of them.
	 */
	public ArrayList<String> fruitStringList=new ArrayList<String>();
	ArrayList<Image> fruitImageList=new ArrayList<Image>();
	ArrayList<Sound> fruitSoundZhList=new ArrayList<Sound>();

	ArrayList<Sound> fruitSoundZhList2=new ArrayList<Sound>();
	ArrayList<Image> fruitImageList2=new ArrayList<Image>();
	/**
	 * Index 0 is wrong.mp3, 1 is duile.wav and 2 is bingo.mp3, in the order init() adds them.
	 */
	ArrayList<Sound> wrList=new ArrayList<Sound>();
	Image homeImage;
	ArrayList<Image> gglist;
	/**
	 * Needs every queued asset to be loaded; render() calls it only when progress is 1.
	 */
	private void init() {
		bg=new Image(am.get("data/bg.png",Texture2.class));
		musicImage=new Image(am.get("data/k12.png",Texture2.class));
        homeImage=new Image(am.get("data/k11.png",Texture2.class));
		jiantou3=new Image(am.get("data/jiantou3.png",Texture2.class));
        homeImage.setScale(0.7f);
        musicImage.setScale(0.7f);
        musicImage.setPosition(-105,366);
        homeImage.setPosition(-105,471);
		music=am.get("data/bgsong.mp3");
		for(int i=1;i<=15;i++){
			fruitImageList.add(new Image(am.get("data/an/a"+i+".png",Texture2.class)));
			fruitSoundZhList.add(am.get("data/an/a"+i+".mp3",Sound.class));
			fruitSoundZhList2.add(am.get("data/an/c"+i+".mp3",Sound.class));
			// A second Image for each texture, because a scene2d actor can have only one parent,
			// so two places can each show the same animal.
			fruitImageList2.add(new Image(am.get("data/an/a"+i+".png",Texture2.class)));
		}
		wrList.add(am.get("data/wrong.mp3",Sound.class));
		wrList.add(am.get("data/duile.wav",Sound.class));
		wrList.add(am.get("data/bingo.mp3",Sound.class));

		up2=new Image(am.get("data/up2.png",Texture2.class));
		Texture2 upTexture = am.get("data/up2.png", Texture2.class);
		TextureRegion[][] trarrays;
		// Splitting with the texture's full width and height gives a single region covering the
		// whole texture, so flipping that region leaves up2's own drawing unflipped.
		trarrays =TextureRegion.split(upTexture,upTexture.getWidth(),upTexture.getHeight());
		TextureRegion region = trarrays[0][0];
		// up1 is up2 flipped vertically
		region.flip(false,true);
		up1=new Image(region);
		cicle=new Image(am.get("data/right.png",Texture2.class));
		// Two separate actors share one texture so the check mark can be shown in two places at
		// once.
		cicle2=new Image(am.get("data/right.png",Texture2.class));

		fruit_a=new Image(am.get("data/k1.png",Texture2.class));
		fruit_b=new Image(am.get("data/k2.png",Texture2.class));
		fruit_c=new Image(am.get("data/k3.png",Texture2.class));
		fruit_d=new Image(am.get("data/k4.png",Texture2.class));
		// The four menu buttons share x=919 and are spaced 105 apart vertically, from 471 down to
		// 156; the click handlers below rely on these same coordinates.
		fruit_a.setScale(0.7f);fruit_a.setX(919);fruit_a.setY(471);
		fruit_b.setScale(0.7f);fruit_b.setX(919);fruit_b.setY(366);
		fruit_c.setScale(0.7f);fruit_c.setX(919);fruit_c.setY(261);
		fruit_d.setScale(0.7f);fruit_d.setX(919);fruit_d.setY(156);
		// Every button handler follows the same pattern. For example, clicking fruit_a shows s0,
		// puts all four buttons back at x=919, and slides the arrow to (929, 491), which is 10
		// right of and 20 above the button. The clicked button then moves to x=875 and back to 910
		// over 0.2 s each.
		fruit_a.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				BaseAnimalGame.this.setScreen(s0);
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(919+10,471+20,0.2f));
				// Clearing pending moves first stops a quick second click from stacking its slide
				// on top of the unfinished one.
				event.getTarget().clearActions();
				MoveToAction action=Actions.moveTo(875,471,0.2f);
				MoveToAction action1=Actions.moveTo(875+35,471,0.2f);
				SequenceAction sequenceAction=new SequenceAction(action,action1);
				event.getTarget().addAction(sequenceAction);
			}
		});
        fruit_b.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseAnimalGame.this.setScreen(s1);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);

                jiantou3.toFront();
                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(919+10,366+20,0.2f));

                event.getTarget().clearActions();
                MoveToAction action=Actions.moveTo(875,366,0.2f);
                MoveToAction action1=Actions.moveTo(875+35,366,0.2f);
                SequenceAction sequenceAction=new SequenceAction(action,action1);
                event.getTarget().addAction(sequenceAction);
            }
        });
        fruit_c.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseAnimalGame.this.setScreen(s2);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);

                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(919+10,261+20,0.2f));


                event.getTarget().clearActions();
                MoveToAction action=Actions.moveTo(875,261,0.2f);
                MoveToAction action1=Actions.moveTo(875+35,261,0.2f);
                SequenceAction sequenceAction=new SequenceAction(action,action1);
                event.getTarget().addAction(sequenceAction);
            }
        });
        fruit_d.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                BaseAnimalGame.this.setScreen(s3);
                fruit_a.setX(919);
                fruit_b.setX(919);
                fruit_c.setX(919);
                fruit_d.setX(919);

                jiantou3.clearActions();
                jiantou3.addAction(Actions.moveTo(919+10,156+20,0.2f));
                event.getTarget().clearActions();
                MoveToAction action=Actions.moveTo(875,156,0.2f);
                MoveToAction action1=Actions.moveTo(875+35,156,0.2f);
                SequenceAction sequenceAction=new SequenceAction(action,action1);
                event.getTarget().addAction(sequenceAction);
            }
        });
        music.setVolume(0.6f);
        // The music button pops out from x=-105 to 0 and back, then toggles the background track
        // between paused and playing.
        musicImage.addListener(new ClickListener(){

            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.getTarget().clearActions();
                MoveToAction moveToAction=Actions.moveTo(0,366,0.2f);
                MoveToAction moveToAction1=Actions.moveTo(-105,366,0.2f);
                SequenceAction sequenceAction=new SequenceAction(moveToAction,moveToAction1);
                event.getTarget().addAction(sequenceAction);
                if (music.isPlaying()) {
                    music.pause();
                }else{
                    music.play();
                }
            }
        });
		homeImage.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Gdx.app.exit();
			}
		});
		initString();
		particleEffects();
		// The arrow starts above the first button and slides down beside it, matching s0, which is
		// shown next.
		jiantou3.setPosition(919+10,576);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(919+10,471+20,0.2f));
		setScreen(s0);
		// This runs after s0 is shown, so the track ends up stopped even if showing s0 started it;
		// the music button's toggle starts it later.
		if (music!=null) {
			music.stop();
		}
	}
	private void initString(){
		fruitStringList.add("鸡");fruitStringList.add("猪");fruitStringList.add("鸭子");fruitStringList.add("鹅");fruitStringList.add("奶牛");
		fruitStringList.add("猫");fruitStringList.add("狗");fruitStringList.add("青蛙");fruitStringList.add("马");fruitStringList.add("山羊");fruitStringList.add("狮子");
		fruitStringList.add("老虎");fruitStringList.add("狼");fruitStringList.add("猫头鹰");fruitStringList.add("大象");
	}
	int s0index=0;
	ParticleEffectPool pool,pool2;
	public ParticleEffect dustParticles = new ParticleEffect();
	/**
	 * Live effects that render() draws every frame and drops once they report completion.
	 */
	ArrayList<ParticleEffect> plist=new ArrayList<ParticleEffect>();

	public ParticleEffect dustParticles2 = new ParticleEffect();
	/**
	 * Index of the single emitter kept from each loaded effect file by particleEffects().
	 */
	int index = 0;
	Array<ParticleEmitter> emitters,emitters2;

	@Override
	public void render () {
		// The active screen draws first, so the particles drawn on this batch below appear on top
		// of it.
		super.render();
		batch.begin();
		am.update();
		program=am.getProgress();
		// getProgress() returns exactly 1 only when the queue is empty, so this equality marks the
		// first frame after loading finishes.
		if (program==1&&!isLoadSuccess) {
			init();
			isLoadSuccess=true;
		}
		if (program>=1&&drawParticles) {
			if (plist.size()!=0) {
				// Removing at i shifts the next effect into slot i, which this loop then skips;
				// that effect is checked again on the next frame.
				for (int i = 0; i <plist.size(); i++) {
					if (plist.get(i).isComplete()) {
						plist.remove(i);
					}
				}
			}

			if (plist.size()!=0) {
				for (int i = 0; i <plist.size(); i++) {
					plist.get(i).draw(batch,Gdx.graphics.getDeltaTime());
				}
			}
		}
		batch.end();
	}
	public void particleEffects() {
		// Loads the effect, keeps only the emitter at index, and builds a pool with 4 initial and
		// at most 14 pooled copies of that trimmed effect.
		dustParticles.load(Gdx.files.internal("particles/snowpwhile"), Gdx.files.internal("particles/"));
		emitters = new Array<ParticleEmitter>(dustParticles.getEmitters());
		dustParticles.getEmitters().clear();
		dustParticles. getEmitters().add(emitters.get(index));
		pool = new ParticleEffectPool(dustParticles, 4, 14);


		dustParticles2.load(Gdx.files.internal("particles/snowp"), Gdx.files.internal("particles/"));
		emitters2 = new Array<ParticleEmitter>(dustParticles2.getEmitters());
		dustParticles2.getEmitters().clear();
		dustParticles2. getEmitters().add(emitters2.get(index));
		pool2= new ParticleEffectPool(dustParticles2, 4, 14);
	}

	@Override
	public void resume() {}
	@Override
	public void resize(int width, int height) {}

	@Override
	public void pause() {}

	@Override
	public void dispose () {
		System.out.println(" baseGame dispose");
		// Batch, particles, pools and assets are released at every shutdown, back key or not.
		if (batch!=null) {
			batch.dispose();
		}
		if (dustParticles!=null) {
			dustParticles.dispose();
		}
		if (dustParticles2!=null) {
			dustParticles2.dispose();
		}
		// The font made in create() is reachable only through labelStyle, so it is released here.
		if (labelStyle!=null&&labelStyle.font!=null) {
			labelStyle.font.dispose();
		}
		if (pool!=null) {
			pool.clear();
		}
		if (pool2!=null) {
			pool2.clear();
		}
		if (am!=null) {
			am.dispose();
		}

	}
	public void ddd(){
	}
}
