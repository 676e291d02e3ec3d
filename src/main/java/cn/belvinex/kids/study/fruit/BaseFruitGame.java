/*
 * Runs a fruit-learning game. create queues every image, sound and music file in an AssetManager
 * and shows a loading screen. render then pumps the manager each frame, and the first time
 * progress reaches 1, init turns the loaded assets into shared Image, Sound and Music objects and
 * switches to the first of four screens. The screens reach into the public and package fields here
 * (stage, images, sound lists, label style), so those fields are only filled after init has run.
 * render also draws the live particle effects in plist on its own batch, after the current screen.
 */
package cn.belvinex.kids.study.fruit;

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

/**
 * 基类
 */
public class BaseFruitGame extends Game {
	//是否按下了返回键
	
	public ParticleEffect dustParticles = new ParticleEffect();
	public Image cicle;
	public Image cicle2;
	public Music music;
	
	// 加载进度
	float program=0;
	
	//粒子特效
	ParticleEffectPool pool2;
	Array<ParticleEmitter> emitters2;
	public ParticleEffect dustParticles2 = new ParticleEffect();
	/**
	 * Effects drawn each frame in render once loading is done; an entry is dropped once it reports
	 * complete.
	 */
	ArrayList<ParticleEffect> plist = new ArrayList<ParticleEffect>();
	ParticleEffectPool pool;
	Array<ParticleEmitter> emitters;
	// 选用的发射器序号
	int index;
	
	public Label.LabelStyle labelStyle;
	
	/**
	 * Filled in the same order as the loaded pictures, so position i here and in fruitImageList,
	 * fruitImageList2 and fruitSoundZhList all describe the same fruit.
	 */
	public ArrayList<String> fruitStringList = new ArrayList<String>();
	ArrayList<Image> fruitImageList = new ArrayList<Image>();
	ArrayList<Sound> fruitSoundZhList = new ArrayList<Sound>();
	ArrayList<Image> fruitImageList2 = new ArrayList<Image>();
	
	/**
	 * Filled in init in the order data/wrong.mp3, data/duile.wav, data/bingo.mp3, at positions 0,
	 * 1 and 2.
	 */
	ArrayList<Sound> wrList = new ArrayList<Sound>();
	
	public Image fruit_a;
	public Image fruit_b;
	public Image fruit_c;
	public Image fruit_d;
	
	// 场景0
	Screen screen0;
	// 场景1
	Screen screen1;
	// 场景2
	Screen screen2;
	// 场景3
	Screen screen3;
	
	// 背景图片
	public Image bg;
	//图片音乐
	public Image musicImage;
	// 上一个按钮
	public Image up1;
	// 下一个按钮
	public Image up2;
	
	public Stage stage;
	public SpriteBatch batch;
	
	// 异步加载资源
	public AssetManager am;
	
	// 是否加载成功，成功后再创建精灵等操作
	boolean isLoadSuccess = false;
	
	// 是否允许绘制粒子
	boolean canDrawParticles = true;
	
	Sound dsound;
	
	@Override
	public void create() {
		
		// 获取窗口宽高
		int screenWidth = Gdx.graphics.getWidth();
		int screenHeight = Gdx.graphics.getHeight();
		
		batch = new SpriteBatch();
		am = new AssetManager();

		// 注册Texture2的加载器
		am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
				
		// 设置加载页面
		this.setScreen(new LoadSreen(this));
		
		// 设置四个不同的界面
		screen0 = new Screen0(this);
		screen1 = new Screen1(this);
		screen2 = new Screen2(this);
		screen3 = new Screen3(this);
		
		// Only queues files; the actual loading happens a slice at a time in render through
		// am.update.
		load();
		
			// 加载字体
			BitmapFont bf = new BitmapFont(Gdx.files.internal("data/fruit/fruitfnt.fnt"), Gdx.files.internal("data/fruit/fruitfnt.png"), false);
			labelStyle = new Label.LabelStyle(bf, bf.getColor());
		
	}

private void load() {
	// 将资源加入加载队列
		
		am.load("data/bg.png", Texture2.class);
		am.load("data/bgsong.mp3",Music.class);
		// Numbers 0 to 29, minus the seven skipped ones, give 23 picture and sound pairs; init
		// must skip the same numbers, or am.get would ask for a file that was never queued.
		for(int i=0;i<=29;i++) {
			// 跳过没有资源的编号
			if(i==6||i==15||i==18||i==21||i==26||i==28||i==24) continue;
			am.load("data/fruit/p"+i+".png",Texture2.class);
			am.load("data/fruit/zh/m"+i+".mp3",Sound.class);
		}
		
		am.load("data/fruit/up2.png", Texture2.class);
		am.load("data/fruit/fruit_a.png", Texture2.class);
		am.load("data/fruit/fruit_b.png", Texture2.class);
		am.load("data/fruit/fruit_c.png", Texture2.class);
		am.load("data/fruit/fruit_d.png", Texture2.class);
		
		am.load("data/fruit/sound_logo_1.png", Texture2.class);
		am.load("data/fruit/sound_logo_2.png", Texture2.class);
		am.load("data/fruit/sound_logo_3.png", Texture2.class);
		
		//音效
		am.load("data/duile.wav", Sound.class);
		am.load("data/wrong.mp3",Sound.class);
		am.load("data/bingo.mp3",Sound.class);
		
		am.load("data/fruit/right.png", Texture2.class);
		am.load("data/music_t.png", Texture2.class);
	}
	
	private void init() {
		bg = new Image(am.get("data/bg.png",Texture2.class));
		musicImage=new Image(am.get("data/music_t.png",Texture2.class));
		musicImage.setScale(0.7f);
		musicImage.setPosition(919,51);
		music=am.get("data/bgsong.mp3");
		// Same skip list as load, and the lists fill in number order, so list position 6 holds p7
		// and m7 because 6 is skipped.
		for(int i=0;i<=29;i++) {
			if(i==6||i==15||i==18||i==21||i==26||i==28||i==24) continue;
			fruitImageList.add(new Image(am.get("data/fruit/p"+i+".png",Texture2.class)));
			fruitSoundZhList.add(am.get("data/fruit/zh/m"+i+".mp3",Sound.class));
			// A second, independent Image per picture, so the same fruit can appear as two
			// distinct actors.
			fruitImageList2.add(new Image(am.get("data/fruit/p"+i+".png",Texture2.class)));
		}
		wrList.add(am.get("data/wrong.mp3",Sound.class));
		wrList.add(am.get("data/duile.wav", Sound.class));
		wrList.add(am.get("data/bingo.mp3",Sound.class));
		up2 = new Image(am.get("data/fruit/up2.png", Texture2.class));

		// 翻转up2上下
		Texture2 texture2 = am.get("data/fruit/up2.png", Texture2.class);
		// Splitting with the texture's full width and height yields one region covering the whole
		// picture. Flipping that region rather than the texture makes up1 the upside-down copy of
		// up2, while up2 keeps its own unflipped region.
		TextureRegion[][] regions = TextureRegion.split(texture2, texture2.getWidth(), texture2.getHeight());
		TextureRegion flippedRegion = regions[0][0];
		flippedRegion.flip(false, true);// 水平方向不翻转，垂直方向翻转
		up1 = new Image(flippedRegion);
		
		
		cicle = new Image(am.get("data/fruit/right.png",Texture2.class));
		cicle2 = new Image(am.get("data/fruit/right.png",Texture2.class));
		
		fruit_a = new Image(am.get("data/fruit/fruit_a.png", Texture2.class));
		fruit_b = new Image(am.get("data/fruit/fruit_b.png", Texture2.class));
		fruit_c = new Image(am.get("data/fruit/fruit_c.png", Texture2.class));
		fruit_d = new Image(am.get("data/fruit/fruit_d.png", Texture2.class));
		
		// The four menu images sit in one column at x 919, 105 units apart (471, 366, 261, 156).
		fruit_a.setScale(0.7f);
		fruit_a.setX(919);
		fruit_a.setY(471);
		
		fruit_b.setScale(0.7f);
		fruit_b.setX(919);
		fruit_b.setY(366);
		
		fruit_c.setScale(0.7f);
		fruit_c.setX(919);
		fruit_c.setY(261);
		
		fruit_d.setScale(0.7f);
		fruit_d.setX(919);
		fruit_d.setY(156);
		
		
		
		// Each tap switches screen and nudges the image 44 units left over 0.2 s, then back over
		// 0.2 s. clearActions first stops a nudge still running, so repeated taps don't stack
		// moves. Tapping the entry for the screen already shown still makes setScreen call its
		// hide and show, which rebuilds that screen.
		fruit_a.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				setScreen(screen0);
				event.getTarget().clearActions();
				MoveToAction moveTo1 = Actions.moveTo(875, 471, 0.2f);
				MoveToAction moveTo2 = Actions.moveTo(919, 471, 0.2f);
				SequenceAction actionList = new SequenceAction(moveTo1, moveTo2);
				event.getTarget().addAction(actionList);

			}

		});
		
		fruit_b.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				setScreen(screen1);
				event.getTarget().clearActions();
				MoveToAction moveTo1 = Actions.moveTo(875, 366, 0.2f);
				MoveToAction moveTo2 = Actions.moveTo(919, 366, 0.2f);
				SequenceAction actionList = new SequenceAction(moveTo1, moveTo2);
				event.getTarget().addAction(actionList);

			}

		});
		
		fruit_c.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				setScreen(screen2);
				event.getTarget().clearActions();
				MoveToAction moveTo1 = Actions.moveTo(875, 261, 0.2f);
				MoveToAction moveTo2 = Actions.moveTo(919, 261, 0.2f);
				SequenceAction actionList = new SequenceAction(moveTo1, moveTo2);
				event.getTarget().addAction(actionList);

			}

		});
		
		fruit_d.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				setScreen(screen3);
				event.getTarget().clearActions();

				MoveToAction moveTo1 = Actions.moveTo(875, 156, 0.2f);
				MoveToAction moveTo2 = Actions.moveTo(919, 156, 0.2f);
				SequenceAction actionList = new SequenceAction(moveTo1, moveTo2);
				event.getTarget().addAction(actionList);

			}

		});
		
		
		
		// Toggles the background music between playing and paused.
		musicImage.addListener(new ClickListener() {
			
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (music.isPlaying()) {
					music.pause();
				} else {
					music.play();
				}
			}
		});
		
		// Must run before setScreen below, because Screen0's show immediately reads
		// fruitStringList.
		initString();
		
		particleEffects();
		// 加载完资源后，才有界面出现
		setScreen(screen0);
		// The music is loaded but left stopped; it only starts when musicImage is tapped.
		if(music!=null)
			music.stop();
	}
	
	/**
	 * 23 names in the order of the loaded pictures; this count has to match the picture count,
	 * since Screen0 indexes both lists with the same position.
	 */
	private void initString()
	{
		fruitStringList.add("香蕉");
		fruitStringList.add("苹果");
		fruitStringList.add("菠萝");
		fruitStringList.add("草莓");
		fruitStringList.add("橙子");
		fruitStringList.add("番茄");
		fruitStringList.add("橘子");
		fruitStringList.add("梨");
		fruitStringList.add("荔枝");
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
		fruitStringList.add("龙眼");
		fruitStringList.add("榴莲");
		
	}
	// 每帧推进资源加载，加载完成后初始化界面并绘制粒子
	@Override
	public void render() {
		// The current screen draws first, so the particles drawn below appear on top of it.
		super.render();
		batch.begin();
		// Each call loads part of the queue, so loading only advances while render keeps being
		// called.
		am.update();
		
		program=am.getProgress();
		// getProgress reports 1 once every queued asset is loaded; the flag keeps init to that
		// first frame only.
		if (program == 1 && !isLoadSuccess) {
			init();
			isLoadSuccess = true;
		}
		
		if (program >= 1 && canDrawParticles) {
			if (plist.size()!=0) {
				for (int i = 0; i < plist.size(); i++) {
					if (plist.get(i).isComplete()) {
						plist.remove(i);
					}
				}
			}
			
			if (plist.size()!=0) {
				for (int i = 0; i < plist.size(); i++) {
					// Drawing with the frame delta also advances each effect's simulation.
					plist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
				}
			}
		}
		
		batch.end();
	}
	
	// 初始化粒子特效
	public void particleEffects() {
		// Keeps one emitter from each effect file: copy the emitter list, empty it, then put back
		// the one at index, so every copy handed out by the pool emits only that one.
		dustParticles.load(Gdx.files.internal("particles/snowpwhile"), Gdx.files.internal("particles/"));
		emitters = new Array<ParticleEmitter>(dustParticles.getEmitters());
		dustParticles.getEmitters().clear();
		dustParticles.getEmitters().add(emitters.get(index));
		// 池的初始容量和最大容量
		pool = new ParticleEffectPool(dustParticles, 4, 14);

		dustParticles2.load(Gdx.files.internal("particles/snowp"), Gdx.files.internal("particles/"));
		emitters2 = new Array<ParticleEmitter>(dustParticles2.getEmitters());
		dustParticles2.getEmitters().clear();
		dustParticles2.getEmitters().add(emitters2.get(index));
		pool2 = new ParticleEffectPool(dustParticles2, 4, 14);
	}

	
	 // Resources are released at every shutdown, back key or not.
	@Override
	public void dispose() {
		System.out.println(" baseGame dispose");
		if(batch != null)
			batch.dispose();
		if(dustParticles != null)
			dustParticles.dispose();
		if(dustParticles2 != null)
			dustParticles2.dispose();
		if(labelStyle != null && labelStyle.font != null)
			labelStyle.font.dispose();
				
		// Clearing a pool drops the free copies it held for reuse.
		if(pool != null)
			pool.clear();
		
		if(pool2 != null)
			pool2.clear();
		
		// Disposing am unloads every loaded texture, sound and music, so the shared Images and
		// sounds must not be used after this.
		if(am != null)
			am.dispose();
		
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
