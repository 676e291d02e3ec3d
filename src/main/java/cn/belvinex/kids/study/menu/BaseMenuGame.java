/*
 * Runs the app shell and its asset loading. create registers the Texture2 loader, shows LoadSreen
 * and queues every texture, sound and music file on the AssetManager. render then pumps am.update
 * each frame and stores the fraction loaded in program, which LoadSreen reads to draw its
 * progress. On the first frame that program reaches 1, init builds the shared Images, lists and
 * particle pools from the loaded assets and switches to screen0, which lays out the tiles built
 * here. The screens put their own Stage into the public stage field when shown, and after loading
 * render also draws and prunes the effects in plist.
 */
package cn.belvinex.kids.study.menu;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.TextureLoader2;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;

public class BaseMenuGame extends Game{	
	public SpriteBatch batch;
	public AssetManager am;
	public Image bg;
	/**
	 * Two rows by four columns of background tiles. Row 0 holds the lower half of bg.png and row 1
	 * the upper half, because TextureRegion.split puts the top of the texture in its row 0 while a
	 * Stage places y=0 at the bottom.
	 */
	Image[][] imageTr;
	/**
	 * A second, separate set of Image objects over the same eight regions. An Actor can sit in
	 * only one parent Group at a time, so one set cannot be shown in two places at once.
	 */
	Image[][] imageTr2;
	Image[][] imageTr3;
	/**
	 * Tile size in texture pixels, computed with integer division before widening to float; for
	 * example, a 1024 by 576 texture gives 256 by 288.
	 */
	float imagew;
	float imageh;
	public Image musicImage;
	public Image fruit_a;
	public Image fruit_b;
	public Image fruit_c;
	public Image fruit_d;	
	Image homeImage;
	Image jiantou3;
	Sound  dsound;
	ArrayList<Image> gglist;
	Screen screen0;
	Screen screen1;
	Screen screen2;	
	Screen screen3;
	public Stage stage;
	public Image cicle;
	public Image cicle2;
	public Music music;
	Array<ParticleEmitter> emitters;
	Array<ParticleEmitter> emitters2;
	ParticleEffectPool pool;
	ParticleEffectPool pool2;	
	public Image up1;
	public Image up2;	
	/**
	 * Position of the emitter that particleEffects keeps from each particle file; as an int field
	 * it starts at 0.
	 */
	int index;
	public Label.LabelStyle labelStyle;
	/**
	 * Loading fraction from AssetManager.getProgress, from 0 to 1, which LoadSreen turns into its
	 * percentage and bar.
	 */
	float program = 0;

	public ParticleEffect dustParticles = new ParticleEffect();
	int s0index =0;	
	/**
	 * Running effects that render draws after loading; render removes the finished ones.
	 */
	ArrayList<ParticleEffect> plist = new ArrayList<ParticleEffect>();
	public ParticleEffect dustParticles2 = new ParticleEffect();
	public ArrayList<String> shapeStringList = new ArrayList<String>();
	public ArrayList<String> colorStringList = new ArrayList<String>();

	ArrayList<Image> shapeImageList = new ArrayList<Image>();
	ArrayList<Image> shapeImageList2 = new ArrayList<Image>();
	ArrayList<Image> colorImageList = new ArrayList<Image>();

	ArrayList<Sound> shapeSoundZhList = new ArrayList<Sound>();	
    ArrayList<Sound> colorSoundZhList = new ArrayList<Sound>();

	ArrayList<Sound> wrList = new ArrayList<Sound>();

	/**
	 * Guards init so that it runs once, on the first frame loading is complete; drawParticles
	 * switches the particle pass in render on or off.
	 */
	boolean isLoadSuccess = false;
	boolean drawParticles = true;
	@Override
	public void create () {
		int w = Gdx.graphics.getWidth();
		int h = Gdx.graphics.getHeight();
		
		batch = new SpriteBatch();
		am=new AssetManager();
		// The Texture2 loader must be registered before load queues any Texture2 asset, since
		// AssetManager.load looks up a loader by class and throws if none exists.
		am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));	
		// The loading screen is shown before anything is queued. Its show builds its own font and
		// stage, so it does not need labelStyle, which is set at the end of this method.
		this.setScreen(new LoadSreen(this));
		// Each of the four screen fields gets its own Screen0; init switches only to screen0 once
		// loading ends.
		screen0= new Screen0(this);
		screen1= new Screen0(this);
		screen2= new Screen0(this);
		screen3= new Screen0(this);
				
		load();

		BitmapFont font = new BitmapFont(Gdx.files.internal("data/sh/shapecolorfnt.fnt"),Gdx.files.internal("data/sh/shapecolorfnt.png"),false);
		labelStyle = new Label.LabelStyle(font,font.getColor());		
	}
	/**
	 * Only queues assets: am.update in render reads the files step by step, and nothing queued
	 * here may be fetched with am.get until getProgress reaches 1. The loop queues fourteen p
	 * images and m sounds (0 to 13) but p sounds only for 0 to 9, matching the ten colour entries
	 * built in init.
	 */
	private void load(){

		am.load("data/bg.png",Texture2.class);

		am.load("data/bgsong.mp3", Music.class);
		for (int i = 0; i <=13; i++) {
		 am.load("data/sh/p"+i+".png",Texture.class);			
		 am.load("data/sh/m"+i+".mp3",Sound.class);
         if (i<=9){
		  am.load("data/sh/p"+i+".mp3",Sound.class);			 			 
		 }
		}				

		am.load("data/up2.png",Texture2.class);

		am.load("data/k1.png",Texture2.class);
		am.load("data/k2.png",Texture2.class);
		am.load("data/k3.png",Texture2.class);
		am.load("data/k4.png",Texture2.class);
		am.load("data/an/sound_logo_1.png", Texture2.class);
		am.load("data/an/sound_logo_2.png", Texture2.class);
		am.load("data/an/sound_logo_3.png", Texture2.class);		
		am.load("data/duile.wav",Sound.class);		
		am.load("data/wrong.mp3",Sound.class);
		am.load("data/bingo.mp3",Sound.class);
		am.load("data/duile.wav",Sound.class);						
		am.load("data/right.png",Texture2.class);							
		am.load("data/k14.png",Texture2.class);
		am.load("data/k13.png",Texture2.class);//返回
		am.load("data/jiantou3.png",Texture2.class);	
	}
	/**
	 * Runs once after every queued asset is loaded and turns the assets into shared actors and
	 * lists. Each am.get here needs its path queued in load with the same class, or the manager
	 * throws. It ends by switching to screen0, whose show then uses these objects.
	 */
	private void init(){
		bg = new Image(am.get("data/bg.png",Texture2.class));
		Texture2 bgt = am.get("data/bg.png",Texture2.class);
	    imagew = bgt.getWidth()/4;
	    imageh = bgt.getHeight()/2;

		TextureRegion[][] tr = TextureRegion.split(bgt,bgt.getWidth()/4, bgt.getHeight()/2);
		imageTr = new Image[2][4];
		imageTr[0][0]= new Image(tr[1][0]);
		imageTr[0][1]= new Image(tr[1][1]);
		imageTr[0][2]= new Image(tr[1][2]);
		imageTr[0][3]= new Image(tr[1][3]);

		imageTr[1][0]= new Image(tr[0][0]);
		imageTr[1][1]= new Image(tr[0][1]);
		imageTr[1][2]= new Image(tr[0][2]);
		imageTr[1][3]= new Image(tr[0][3]);
		imageTr2 = new Image[2][4];
		imageTr2[0][0]= new Image(tr[1][0]);
		imageTr2[0][1]= new Image(tr[1][1]);
		imageTr2[0][2]= new Image(tr[1][2]);
		imageTr2[0][3]= new Image(tr[1][3]);
		imageTr2[1][0]= new Image(tr[0][0]);
		imageTr2[1][1]= new Image(tr[0][1]);
		imageTr2[1][2]= new Image(tr[0][2]);
		imageTr2[1][3]= new Image(tr[0][3]);


		musicImage = new Image(am.get("data/k14.png",Texture2.class));
		homeImage = new Image(am.get("data/k13.png",Texture2.class));	
        jiantou3 = new Image(am.get("data/jiantou3.png",Texture2.class));
		music = am.get("data/bgsong.mp3");
		
			// Indices 0 to 9 fill the colour lists and all of 0 to 13 fill the shape lists, so
			// colour entry i and shape entry i show the same p image. shapeImageList and
			// shapeImageList2 are separate Image objects over one texture.
			for (int i = 0; i <=13 ; i++) {
                if (i  <=9){
				 colorImageList.add( new Image(am.get("data/sh/p"+i+".png",Texture.class)));
				 colorSoundZhList.add(am.get("data/sh/p"+i+".mp3",Sound.class));
				}

				shapeImageList.add( new Image(am.get("data/sh/p"+i+".png",Texture.class)));
				shapeImageList2.add(new Image(am.get("data/sh/p"+i+".png",Texture.class)));
				shapeSoundZhList.add(am.get("data/sh/m"+i+".mp3",Sound.class));
			}
			
			// Each image gets its list index as its name, so a handler can read the index back
			// with getName; for example, the fifth shape is named "4".
			for (int i = 0; i <shapeImageList.size() ; i++) {
				if (i <=9) {
				colorImageList.get(i).setName(i+"");	
				}	
				shapeImageList.get(i).setName(i+"");
				shapeImageList2.get(i).setName(i+"");	
			}
			// wrList order is wrong, bingo, duile, and code that picks a sound by position depends
			// on that order.
			wrList.add(am.get("data/wrong.mp3",Sound.class));
			wrList.add(am.get("data/bingo.mp3",Sound.class));
			wrList.add(am.get("data/duile.wav",Sound.class));	
			
	    up2 = new Image(am.get("data/up2.png",Texture2.class));
		Texture2 up = am.get("data/up2.png",Texture2.class);
        // Splitting by the full size yields one region covering the whole texture. Flipping that
        // region vertically makes up1 an upside-down copy of up2 without changing up2's own image.
        TextureRegion[][] regions = TextureRegion.split(up,up.getWidth(), up.getHeight());
        TextureRegion region= regions[0][0];
        region.flip(false, true);
		up1 = new Image(region);
									
		cicle = new Image(am.get("data/right.png",Texture2.class));
		cicle2 = new Image(am.get("data/right.png",Texture2.class));
		fruit_a = new Image(am.get("data/k1.png",Texture2.class));	
		fruit_b = new Image(am.get("data/k2.png",Texture2.class));
		fruit_c = new Image(am.get("data/k3.png",Texture2.class));
		fruit_d = new Image(am.get("data/k4.png",Texture2.class));

		// The side buttons share x 919 and stack 96 apart: home at 0, music at 96, fruit_d at 192,
		// fruit_c at 288 and fruit_b at 384. fruit_a gets no position here because Screen0 places
		// it inside a tile group.
		musicImage.setPosition(919, 96);
        homeImage.setPosition(919,0);	
		
		fruit_a.setScale(0.64f);
		fruit_b.setScale(0.64f);
		fruit_b.setX(919);
		fruit_b.setY(384);	
		
		fruit_c.setScale(0.64f);
		fruit_c.setX(919);
		fruit_c.setY(288);

		fruit_d.setScale(0.64f);
		fruit_d.setX(919);
		fruit_d.setY(192);


	
		initString();
		particleEffects();

		// jiantou3 starts at y 576, the top edge of the 1024 by 576 viewport, and slides to 491 in
		// 0.2 seconds once it is on a stage that acts.
		jiantou3.setPosition(929, 576);
		jiantou3.clearActions();	
		jiantou3.addAction(Actions.moveTo(929,491,0.2f));		

		// Switching screens calls hide on the loading screen, which disposes its stage, then show
		// on screen0, which builds a new stage.
		this.setScreen(screen0);
			if(music!= null) music.stop();
	}
	/**
	 * Fills fourteen shape names and ten colour names, matching the sizes of shapeImageList and
	 * colorImageList.
	 */
	private void initString(){
		shapeStringList.add("圆形");
		shapeStringList.add("正方形");
		shapeStringList.add("长方形");	
		shapeStringList.add("三角形");	
		shapeStringList.add("菱形");	
		shapeStringList.add("梯形");	
		shapeStringList.add("扇形");	
		shapeStringList.add("椭圆形");	
		shapeStringList.add("五边形");	
		shapeStringList.add("正六边形");
		shapeStringList.add("半圆形");	
		shapeStringList.add("心形");	
		shapeStringList.add("五角星形");	
		shapeStringList.add("十字形");	

		colorStringList.add("橙色");
		colorStringList.add("紫色");
		colorStringList.add("银色");		
		colorStringList.add("棕色");
		colorStringList.add("白色");
		colorStringList.add("黑色");
		colorStringList.add("红色");	
		colorStringList.add("绿色");	
		colorStringList.add("黄色");	
		colorStringList.add("蓝色");					
	}
	@Override
	public void render () {
		// The current screen draws first, so on the frame loading finishes the loading screen
		// still renders before init switches away.
		super.render();
		batch.begin();	
	    // Each update call loads a slice of the queue; the progress sampled here is what the
	    // screen reads on the next frame.
	    am.update();	
		program =am.getProgress();		
		// The exact comparison with 1 holds because getProgress reports 1 once the queue is empty,
		// and isLoadSuccess stops later frames from rebuilding everything.
		if (program == 1 && !isLoadSuccess) {
			init();
			isLoadSuccess = true;
		}	
	
		 if(program>=1 && drawParticles){
			if (plist.size()!=0) {
			for (int i = 0; i < plist.size(); i++) 
			{
				if (plist.get(i).isComplete()){
						plist.remove(i);
				}
			}
			}
		   if (plist.size()!=0){
                for (int i = 0; i <plist.size() ; i++) {
				// Each effect advances by the frame delta while drawing into the game's own batch,
				// outside any screen's stage.
				plist.get(i).draw(batch, Gdx.graphics.getDeltaTime());
				}			   
		   }
	   }
		   	    
		batch.end();
	}
	/**
	 * Loads each particle file, copies its emitters and drops all but the one at position index,
	 * so each pool's template has a single emitter. Each pool starts with room for 4 effects and
	 * keeps at most 14 freed ones.
	 */
	public void particleEffects(){
		dustParticles.load(Gdx.files.internal("particles/snowpwhile"), Gdx.files.internal("particles/"));
		emitters = new Array<ParticleEmitter>(dustParticles.getEmitters());
		dustParticles.getEmitters().clear();
		dustParticles.getEmitters().add(emitters.get(index));
		pool =  new ParticleEffectPool(dustParticles, 4, 14);
	
		dustParticles2.load(Gdx.files.internal("particles/snowp"), Gdx.files.internal("particles/"));
		emitters2 = new Array<ParticleEmitter>(dustParticles2.getEmitters());
		dustParticles2.getEmitters().clear();
		dustParticles2.getEmitters().add(emitters2.get(index));
		pool2 =  new ParticleEffectPool(dustParticles2, 4, 14);
		}

	@Override
	public void dispose(){
		System.out.println(" baseGame dispose");
		// Resources are released whenever the game is disposed.
		if(batch!= null)batch.dispose();
		if(dustParticles != null)
		dustParticles.dispose();
		if(dustParticles2 != null)
		dustParticles2.dispose();
		if(labelStyle != null && labelStyle.font != null)
		labelStyle.font.dispose();
		if(pool != null)
		pool.clear();
		if(pool2 != null)
		pool2.clear();
		if(am != null)
		am.dispose();
	}
	
   public void ddd(){

   }
   


}
