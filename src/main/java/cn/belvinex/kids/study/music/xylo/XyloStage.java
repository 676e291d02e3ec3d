/*
 * Builds a xylophone activity on a stretched 1024x576 viewport. The constructor calls create(),
 * which only queues textures and sounds on the game's asset manager and builds four screens around
 * this stage. init() must run after loading has finished. It reads those assets into eight bar
 * actors with matching note sounds, feedback sounds, image pools, and a right-hand column of
 * buttons. Four of those buttons switch the game between the screens and slide an arrow beside the
 * chosen one, one toggles the background music, and one unloads everything and returns home.
 */
package cn.belvinex.kids.study.music.xylo;

import cn.belvinex.kids.study.MyUtil;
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
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class XyloStage extends StageP {

	public Stage stage;
	public Image bg;
	public SpriteBatch batch;
	
	public Image fruit_a, fruit_b, fruit_c, fruit_d;
	public Image musicImage;
	Image jiantou3;
	
	Image homeImage;
	Sound math1;
	
	float program = 0;
	public Label.LabelStyle labelStyle;
	
	boolean isclose=false;
	
	int s0index=0;

	/**
	 * Note sounds in bar order: index k holds vbf_k, the sound of the bar named k+1.
	 */
	ArrayList<Sound> soundlist=new ArrayList<Sound>();
	/**
	 * Filled by init in a fixed order: 0 is wrong.mp3, 1 is bingo.mp3, 2 is duile.wav.
	 */
	ArrayList<Sound> wrList=new ArrayList<Sound>();

	/**
	 * Eight bars named "1" to "8", in the same order as soundlist, so equal indexes pair a bar
	 * with its note.
	 */
	ArrayList<XyloActor> xyloactorlist=new ArrayList<XyloActor>();
	/**
	 * Holds poolt1 to poolt8 at indexes 0 to 7, lined up with xyloactorlist by index.
	 */
	ArrayList<Pool<Image>> pooltlist=new ArrayList<Pool<Image>>();
	
	/**
	 * Supplies 50x50 snow images with a centred origin and a random light tint.
	 */
	Pool<Image> poolxingxing;
	Pool<Image> poolt1;
	Pool<Image> poolt2;
	Pool<Image> poolt3;
	Pool<Image> poolt4;
	Pool<Image> poolt5;
	Pool<Image> poolt6;
	Pool<Image> poolt7;
	Pool<Image> poolt8;

	boolean isLoadSuccess = false;
	Sound dsound;

	Screen s0,s1,s2,s3;
	
	boolean xx=true;
	int index=0;

	Studygame game;
	
	public XyloStage(Studygame game) {
		this.game = game;
		// Scaling.stretch keeps world coordinates fixed at 1024x576 on every display, so the
		// hard-coded positions below (x 919, y steps of 96) always land in the same place, at the
		// cost of stretching the aspect ratio; the update with true centres the camera.
		setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
		getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		create();

	}

	public void create() {
		
		Gdx.graphics.getWidth();
		Gdx.graphics.getHeight();
	     
		batch = new SpriteBatch();
		// The loader for Texture2 must be registered before load() queues Texture2 files, because
		// the asset manager picks a loader by asset type.
		game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));

		// The four screens are created once and reused; the button handlers in init only switch
		// between these instances.
		s0=new Screen0(this);
		s1=new Screen1(this);
		s2=new Screen2(this);
		s3=new Screen3(this);
		

		isclose = false;
		// Only queues assets; none can be fetched with get until the manager has finished loading
		// them.
		load();
		
		 // The font is created outside the asset manager, so clearing the manager does not free
		 // it; the home handler disposes it through labelStyle.font.
		 BitmapFont font = new BitmapFont(Gdx.files.internal("data/music/xylofnt.fnt"), Gdx.files.internal("data/music/xylofnt.png"), false);
		 labelStyle = new Label.LabelStyle(font, font.getColor());

	}



	/**
	 * The loop queues four files per note; for i=1 these are piano_1_h.png, piano_1_o.png,
	 * vbf_0.mp3 and t1.png, so sound numbers run one below image numbers.
	 */
	private void load() {
		
		game.am.load("data/music/xylobg.jpg",Texture.class);
	
		game.am.load("data/k1.png", Texture2.class);
		game.am.load("data/k2.png", Texture2.class);
		game.am.load("data/k3.png", Texture2.class);
		game.am.load("data/k4.png", Texture2.class);
		
		game.am.load("data/duile.wav", Sound.class);
		game.am.load("data/wrong.mp3", Sound.class);
		game.am.load("data/bingo.mp3", Sound.class);
		
		game.am.load("data/k14.png", Texture2.class);
		game.am.load("data/k13.png", Texture2.class);
		
		game.am.load("data/jiantou3.png", Texture2.class);

		for(int i=1;i<=8;i++){
			game.am.load("data/music/piano_"+i+"_h.png",Texture.class);
			game.am.load("data/music/piano_"+i+"_o.png",Texture.class);
			game.am.load("data/music/vbf_"+(i-1)+".mp3", Sound.class);
			
			
			game.am.load("data/music/t"+(i)+".png", Texture.class);
		}
		
	
	
		game.am.load("data/music/snow.png",Texture.class);
		
		
	}



	/**
	 * Every call appends eight more bars and sounds to the lists, because nothing clears them
	 * first.
	 */
	public void init(){
		
	
		game.setLoadFalse();
	
		for(int i=1;i<9;++i){
			Texture normalTexture=game.am.get("data/music/piano_"+i+"_h.png",Texture.class);
			// Splitting by the texture's full width and height gives a 1x1 grid, so [0][0] is a
			// region covering the whole image.
			TextureRegion normalRegion=TextureRegion.split(normalTexture, normalTexture.getWidth(), normalTexture.getHeight())[0][0];
			
			Texture pressedTexture=game.am.get("data/music/piano_"+i+"_o.png",Texture.class);
			TextureRegion pressedRegion=TextureRegion.split(pressedTexture, pressedTexture.getWidth(), pressedTexture.getHeight())[0][0];
			
			XyloActor bar=new XyloActor(normalTexture, pressedRegion, normalRegion);
			bar.setName(""+i);
		
			xyloactorlist.add(bar);
			
			// The i-1 offset pairs bar "1" with vbf_0 and bar "8" with vbf_7.
			soundlist.add(game.am.get("data/music/vbf_"+(i-1)+".mp3",Sound.class)) ;
		}
		
		bg=new Image(game.am.get("data/music/xylobg.jpg",Texture.class));
		musicImage=new Image(game.am.get("data/k14.png",Texture2.class));
		homeImage=new Image(game.am.get("data/k13.png",Texture2.class));

		jiantou3=new Image(game.am.get("data/jiantou3.png",Texture2.class));
	
		wrList.add(game.am.get("data/wrong.mp3",Sound.class));
		wrList.add(game.am.get("data/bingo.mp3",Sound.class));
		wrList.add(game.am.get("data/duile.wav",Sound.class));
	

		
		// Starts with room for 50 objects and keeps at most 100 freed ones. newObject runs only
		// when no free image is waiting.
		poolxingxing=new Pool<Image>(50,100){

		@Override
		protected Image newObject() {
			Image im=new Image(game.am.get("data/music/snow.png",Texture.class));
			im.setSize(50, 50);	im.setOrigin(im.getWidth()/2, im.getHeight()/2);
			// Each channel gets 0.7 plus up to 0.4. libGDX clamps colour components to 1, so a
			// draw such as 0.7+0.35=1.05 is stored as 1.
			im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
			return im;
		}
			
		};
		
		 // Each of these eight pools keeps up to 10 freed images. It names its images with the
		 // pool's number, the same string as the matching bar's name.
		 poolt1=new Pool<Image>(2,10){

				@Override
				protected Image newObject() {
					Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t1.png", Texture.class)));	
					im.setName("1");
					// Centring the origin makes later scaling or rotation pivot on the image's
					// middle.
					im.setOrigin(im.getWidth()/2, im.getHeight()/2);
					im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
					return im;
				}
					
				};	
		
		poolt2=new Pool<Image>(2,10){

			@Override
			protected Image newObject() {
				Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t2.png", Texture.class)));	
				im.setOrigin(im.getWidth()/2, im.getHeight()/2);
				im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
			
				im.setName("2");
				return im;
			}
				
			};
			
			poolt3=new Pool<Image>(2,10){

				@Override
				protected Image newObject() {
					Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t3.png", Texture.class)));	
					im.setOrigin(im.getWidth()/2, im.getHeight()/2);
					im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
				
					im.setName("3");
					return im;
				}
					
				};
				
				poolt4=new Pool<Image>(2,10){

					@Override
					protected Image newObject() {
						Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t4.png", Texture.class)));	
						im.setOrigin(im.getWidth()/2, im.getHeight()/2);
						im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
					
						im.setName("4");
						return im;
					}
						
					};
					
					poolt5=new Pool<Image>(2,10){

						@Override
						protected Image newObject() {
							Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t5.png", Texture.class)));	
							im.setOrigin(im.getWidth()/2, im.getHeight()/2);
							im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
						
							im.setName("5");
							return im;
						}
							
						};
						
						poolt6=new Pool<Image>(2,10){

							@Override
							protected Image newObject() {
								Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t6.png", Texture.class)));	
								im.setOrigin(im.getWidth()/2, im.getHeight()/2);
								im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
							
								im.setName("6");
								return im;
							}
								
							};
							
						poolt7=new Pool<Image>(2,10){

						@Override
							protected Image newObject() {
									Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t7.png", Texture.class)));	
									im.setOrigin(im.getWidth()/2, im.getHeight()/2);
									im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
								
									im.setName("7");
									return im;
								}
									
								};
									
							poolt8=new Pool<Image>(2,10){

							@Override
									protected Image newObject() {
										Image im=new Image(MyUtil.setFilter(game.am.get("data/music/t8.png", Texture.class)));	
										im.setOrigin(im.getWidth()/2, im.getHeight()/2);
										im.setColor(0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),0.7f+(float)(Math.random()*0.4f),1);
									
										im.setName("8");
										return im;
									}
										
									};

		// The add order fixes the index of each pool; reordering these calls would break its
		// pairing with the bars.
		pooltlist.add(poolt1);pooltlist.add(poolt2);pooltlist.add(poolt3);pooltlist.add(poolt4);
		pooltlist.add(poolt5);pooltlist.add(poolt6);pooltlist.add(poolt7);pooltlist.add(poolt8);
		
		// The buttons share x 919 and stack downward from y 480 in steps of 96 (480, 384, 288,
		// 192), each drawn at 0.64 scale.
		fruit_a = new Image(game.am.get("data/k1.png",Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png",Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png",Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png",Texture2.class));
		
		// The music and home buttons continue the same 96 step at y 96 and y 0.
		musicImage.setPosition(919,96);
		homeImage.setPosition(919, 0);
	
		fruit_a.setScale(0.64f);
		fruit_a.setX(919);
		fruit_a.setY(480);

		fruit_b.setScale(0.64f);
		fruit_b.setX(919);
		fruit_b.setY(384);

		fruit_c.setScale(0.64f);
		fruit_c.setX(919);
		fruit_c.setY(288);

		fruit_d.setScale(0.64f);
		fruit_d.setX(919);
		fruit_d.setY(192);

		fruit_a.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// All four button handlers follow the same steps and differ only in the screen and
				// the y values.
				game.setScreen(s0);
				
				// Resetting every button's x undoes the 910 offset left by an earlier click, so
				// only the newly clicked button ends up shifted.
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);
		
				jiantou3.clearActions();
				// The arrow's target y is always the button's y plus 10, here 480+10=490.
				jiantou3.addAction(Actions.moveTo(929,490,0.2f));
				
				// Clearing actions first stops a fast second click from queuing moves behind an
				// unfinished hop.
				event.getTarget().clearActions();
				// The hop runs 0.2 s left to x 875, then 0.2 s back to x 910, nine units left of
				// the column, marking the selected button.
				MoveToAction moveLeftAction = Actions.moveTo(875, 480, 0.2f);
				MoveToAction moveMenuAction = Actions.moveTo(910, 480, 0.2f);
				SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
				event.getTarget().addAction(seqAction);
				
			}
		});

		fruit_b.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s1);
				
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				// Only this handler brings the arrow to the front before moving it.
				jiantou3.toFront();
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929,394,0.2f));
			
				event.getTarget().clearActions();
				MoveToAction moveLeftAction = Actions.moveTo(875, 384, 0.2f);
				MoveToAction moveMenuAction = Actions.moveTo(910, 384, 0.2f);
				SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
				event.getTarget().addAction(seqAction);
				
			}
		});

		fruit_c.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s2);
				
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929,298,0.2f));
			
				event.getTarget().clearActions();
				MoveToAction moveLeftAction = Actions.moveTo(875, 288, 0.2f);
				MoveToAction moveMenuAction = Actions.moveTo(910, 288, 0.2f);
				SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
				event.getTarget().addAction(seqAction);
				
			}
		});

		fruit_d.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				game.setScreen(s3);
				
				fruit_a.setX(919);
				fruit_b.setX(919);
				fruit_c.setX(919);
				fruit_d.setX(919);

				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929,202,0.2f));
			
				event.getTarget().clearActions();
				MoveToAction moveLeftAction = Actions.moveTo(875, 192, 0.2f);
				MoveToAction moveMenuAction = Actions.moveTo(910, 192, 0.2f);
				SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
				event.getTarget().addAction(seqAction);
				
			}
		});
		
		// The volume is set once here; the click handler below only pauses or resumes playback.
		game.musicsong.setVolume(0.4f);
		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
			
				
				event.getTarget().clearActions();
				MoveToAction moveLeftAction = Actions.moveTo(875, 96, 0.2f);
				MoveToAction moveMenuAction = Actions.moveTo(910, 96, 0.2f);
				SequenceAction seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
				event.getTarget().addAction(seqAction);
				
				// A click pauses the music while it plays and resumes it otherwise; the button
				// hops like the others but leaves the screen and arrow alone.
				if(game.musicsong.isPlaying()){
					game.musicsong.pause();
					
				}else{
					game.musicsong.play();		
					
				}
				
			}
		});

		homeImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Clearing the asset manager unloads every asset this stage and its screens
				// fetched, so nothing built from them may be drawn after this point.
				game.am.clear();
				game.stageXylo.clear();
				game.stageXylo.dispose();
				game.setScreen(game.loadscreen);
				// The batch and font were created outside the asset manager, so they are disposed
				// by hand here.
				batch.dispose();
				labelStyle.font.dispose();
				
				game.stagehome=new BaseMenuGame2Stage(game);
			}
				});
		
		// The arrow starts at the top edge (y 576) and slides down beside the first button,
		// matching screen s0 shown next.
		jiantou3.setPosition(929, 576);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929,490,0.2f));
		
		game.setScreen(s0);
		
		// The music is stopped only if it exists, so it stays silent until the music button is
		// pressed.
		if(game.musicsong!=null)
		game.musicsong.stop();

	}

	

}
