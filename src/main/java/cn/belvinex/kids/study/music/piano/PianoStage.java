/*
 * Builds the piano-learning stage on libGDX scene2d. The constructor fixes a stretched 1024x576
 * viewport and calls create, which makes the batch, the four screens and the label font, and
 * queues every texture and sound on the game's asset manager through load. init must run only
 * after those queued assets have finished loading: it fetches each asset with get, fills the
 * image, sound and key-actor lists and the star pool, and wires the right-hand menu. The menu
 * images switch the game among the four screens, toggle background music, or tear the stage down
 * and return to the load screen.
 */
package cn.belvinex.kids.study.music.piano;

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
import com.badlogic.gdx.scenes.scene2d.Actor;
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

public class PianoStage extends StageP {

	
	public Stage stage;
	
	Studygame game;
	
	public PianoStage(Studygame game) {
		this.game=game;
		 // Scaling.stretch maps the fixed 1024x576 virtual space onto the whole window whatever
		 // its aspect ratio, so every hard-coded position below, such as x 919, is in these
		 // virtual units.
		 setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera()));
		
		// 这个一定要加
		getViewport().update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(), true);
		create();
	}

	public SpriteBatch batch;
	public Image fruit_a,fruit_b,fruit_c,fruit_d;
	public Image bg;
	
	Image whitebg;
	Image blackbg;
	Image mathnonumber;
	Image homeImage;
	Image jiantou3;
	Screen s0,s1,s2,s3;	
	Sound math1,dsound;

	/**
	 * The four screens are created here, before load has even queued the assets, so any asset
	 * access they need has to wait until init has run.
	 */
	public void create () {
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();
		
		batch = new SpriteBatch();
		// The Texture2 loader is registered before load queues any Texture2 asset, because the
		// asset manager rejects a type that has no registered loader.
		game.am.setLoader(Texture2.class, new TextureLoader2(new InternalFileHandleResolver()));
		s0=new Screen0(this);
		s1=new Screen1(this);
		s2=new Screen2(this);
		s3=new Screen3(this);
		isclose=false;
		load();
		
		// The font is read straight from files rather than through the asset manager, which is why
		// the home listener disposes it by hand.
		BitmapFont font = new BitmapFont(Gdx.files.internal("data/music/studypianofnt.fnt"), Gdx.files.internal("data/music/studypianofnt.png"),false);
		labelStyle = new Label.LabelStyle(font,font.getColor());
		
	}
		
	/**
	 * Only queues assets; the files are actually read later, as the asset manager is updated.
	 */
	private void load(){
		game.am.load("data/music/pianobg.jpg",Texture.class);
		game.am.load("data/music/whitebg.png",Texture.class);
		// Queues c1 to c8 and z1 to z8, one texture of each per pass.
		for(int i=1;i<=8;i++){
			game.am.load("data/music/c"+i+".png",Texture.class);
			game.am.load("data/music/z"+i+".png",Texture.class);
		}
		game.am.load("data/up2.png",Texture2.class);
		game.am.load("data/k1.png",Texture2.class);
		game.am.load("data/k2.png",Texture2.class);
		game.am.load("data/k3.png",Texture2.class);
		game.am.load("data/k4.png",Texture2.class);
		
		game.am.load("data/duile.wav",Sound.class);
		game.am.load("data/wrong.mp3",Sound.class);
		game.am.load("data/bingo.mp3",Sound.class);
	
		game.am.load("data/k14.png",Texture2.class);
		game.am.load("data/k13.png",Texture2.class);
		game.am.load("data/jiantou3.png",Texture2.class);
		
		game.am.load("data/music/white1.png",Texture.class);
		game.am.load("data/music/white2.png",Texture.class);
		
		game.am.load("data/music/while3.png",Texture.class);
		game.am.load("data/xingxing.png",Texture2.class);
		
		game.am.load("data/music/blackbg.jpg",Texture.class);
		
		// Queues the thirteen key sounds, white1.mp3 to white13.mp3.
		for(int i=1;i<14;i++){
			game.am.load("data/music/white"+i+".mp3",Sound.class);
		}	
	
	}
	ArrayList<Image> clist=new ArrayList<Image>(),zlist=new ArrayList<Image>(),while3List=new ArrayList<Image>();
	ArrayList<Sound> soundlist=new ArrayList<Sound>(),wrList=new ArrayList<Sound>();
	ArrayList<WhileActor> whileactorlist=new ArrayList<WhileActor>();
	
	public Image musicImage;
	int index;
	/**
	 * Every get below fails if its asset is not yet loaded, so this must run after the asset
	 * manager reports that loading is complete.
	 */
	public void init() {
		game.setLoadFalse();
		
		whitebg=new Image(game.am.get("data/music/whitebg.png",Texture.class));
		blackbg=new Image(game.am.get("data/music/blackbg.jpg",Texture.class));
		// The loop counts down, so clist and zlist hold the images in reverse order: index 0 is
		// c8/z8 and index 7 is c1/z1.
		for(int i=8;i>0;i--){
			clist.add(new Image(game.am.get("data/music/c"+i+".png",Texture.class)));
			zlist.add(new Image(game.am.get("data/music/z"+i+".png",Texture.class)));
		}
		
		// soundlist holds 13 sounds in this order: white11 and white12 first, then white1 to
		// white10 and white13 from the loop. For example, index 2 is white1 and index 12 is
		// white13.
		soundlist.add(game.am.get("data/music/white11.mp3",Sound.class));
		soundlist.add(game.am.get("data/music/white12.mp3",Sound.class));
		for(int i=1;i<14;i++){
			if(i!=11&&i!=12){
				soundlist.add(game.am.get("data/music/white"+i+".mp3",Sound.class));
			}
			
		}
		
		// Makes twelve key actors named "0" to "11", so a key's name is its list index as a
		// string. Splitting a texture into cells of its own full size yields one region covering
		// the whole image.
		for(int i=0;i<12;i++){
		    Texture up1Tex=game.am.get("data/music/white1.png",Texture.class);        
			TextureRegion up1Reg=TextureRegion.split(up1Tex, up1Tex.getWidth(),up1Tex.getHeight())[0][0];
		    Texture down1Tex=game.am.get("data/music/white2.png",Texture.class); 
			TextureRegion down1Reg=TextureRegion.split(down1Tex, down1Tex.getWidth(),down1Tex.getHeight())[0][0];
			WhileActor whileactor=new WhileActor(up1Tex,down1Reg,up1Reg);
			whileactor.setName(i+"");
			whileactorlist.add(whileactor);
			
		}
		
		bg=new Image(game.am.get("data/music/pianobg.jpg",Texture.class));
		musicImage=new Image(game.am.get("data/k14.png",Texture2.class));
		homeImage=new Image(game.am.get("data/k13.png",Texture2.class));
		jiantou3=new Image(game.am.get("data/jiantou3.png",Texture2.class));
		
		
		// Nine separate images share the single while3.png texture.
		for(int i=0;i<9;i++){
			while3List.add(new Image(game.am.get("data/music/while3.png",Texture.class)));
		}
	
		// wrList indices: 0 is wrong.mp3, 1 is bingo.mp3, 2 is duile.wav.
		wrList.add(game.am.get("data/wrong.mp3",Sound.class));
		wrList.add(game.am.get("data/bingo.mp3",Sound.class));
		wrList.add(game.am.get("data/duile.wav",Sound.class));
		
		// The star pool starts with capacity 50 and keeps at most 100 freed images. Each new star
		// is 50x50 with its origin at the centre, so rotation and scaling act about its middle.
		// Each colour channel is drawn from 0.7 to 1.1, and libGDX's Color clamps this to 1, so
		// the tints stay between 0.7 and 1.
		poolxingxing=new Pool<Image>(50,100){
			@Override
			protected Image newObject(){
				Image image=new Image(game.am.get("data/xingxing.png",Texture2.class));
				image.setSize(50, 50);
				image.setOrigin(image.getWidth()/2f,  image.getHeight()/2f);
				image.setColor((float)(Math.random()*0.4f)+0.7f, (float)(Math.random()*0.4f)+0.7f, (float)(Math.random()*0.4f)+0.7f,1);
				return image;
			}
		};
		
		fruit_a = new Image(game.am.get("data/k1.png",Texture2.class));
		fruit_b = new Image(game.am.get("data/k2.png",Texture2.class));
		fruit_c = new Image(game.am.get("data/k3.png",Texture2.class));
		fruit_d = new Image(game.am.get("data/k4.png",Texture2.class));
		
		// The menu is a column at x 919 with items 96 units apart: fruit_a at 480, b at 384, c at
		// 288, d at 192, music at 96 and home at 0.
		musicImage.setPosition(919,96);
		homeImage.setPosition(919,0);
		
		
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
			
		
		
		// Each menu listener switches the screen, snaps all four items back to x 919, and moves
		// the arrow to the clicked item's y plus 10. The clicked item then slides to 875 and back
		// to 910, taking 0.2s for each move. It stays 9 units left of the others until the next
		// click resets it.
		fruit_a.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	
            	game.setScreen(s0);
            	fruit_a.setX(919);
			    fruit_b.setX(919);
			    fruit_c.setX(919);
			    fruit_d.setX(919);
			    
			    jiantou3.clearActions();
		    	jiantou3.addAction(Actions.moveTo(929, 490,0.2f));
				// The target is the clicked image itself, since a plain Image has no child actors
				// that could receive the hit.
				Actor ac=event.getTarget();
		    	ac.clearActions();
		    	MoveToAction moveLeftAction =Actions.moveTo(875, 480,0.2f);
		    	MoveToAction moveMenuAction =Actions.moveTo(910, 480,0.2f);
		    	
		    	SequenceAction  seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
            	ac.addAction(seqAction);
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
			    
			
			    jiantou3.toFront();
			    jiantou3.clearActions();
		    	jiantou3.addAction(Actions.moveTo(929, 394,0.2f));
		    	
		    	Actor ac=event.getTarget();
		    	ac.clearActions();
		    	MoveToAction moveLeftAction =Actions.moveTo(875, 384,0.2f);
		    	MoveToAction moveMenuAction =Actions.moveTo(910, 384,0.2f);
		    	
		    	SequenceAction  seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
            	ac.addAction(seqAction);
            	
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
		    	jiantou3.addAction(Actions.moveTo(929, 298,0.2f));
		    	
		    	Actor ac=event.getTarget();
		    	ac.clearActions();
		    	MoveToAction moveLeftAction =Actions.moveTo(875, 288,0.2f);
		    	MoveToAction moveMenuAction =Actions.moveTo(910, 288,0.2f);
		    	
		    	SequenceAction  seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
            	ac.addAction(seqAction);
		    	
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
		    	jiantou3.addAction(Actions.moveTo(929, 202,0.2f));
		    	
		    	Actor ac=event.getTarget();
		    	ac.clearActions();
		    	MoveToAction moveLeftAction =Actions.moveTo(875, 192,0.2f);
		    	MoveToAction moveMenuAction =Actions.moveTo(910, 192,0.2f);
		    	
		    	SequenceAction  seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
            	ac.addAction(seqAction);
            }
        });
		
		// The music volume is fixed at 0.4 before the toggle listener can start playback.
		game.musicsong.setVolume(0.4f);
		musicImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            
            	Actor ac=event.getTarget();
            	ac.clearActions();
            	MoveToAction moveLeftAction =Actions.moveTo(875, 96,0.2f);
            	MoveToAction moveMenuAction =Actions.moveTo(910, 96,0.2f);
            	
            	SequenceAction  seqAction = new SequenceAction(moveLeftAction, moveMenuAction);
            	ac.addAction(seqAction);
		    	
            	// Each click on the music image flips between play and pause, so playback resumes
            	// from where it was paused.
            	if(!game.musicsong.isPlaying()){
        			game.musicsong.play();
        		}else{
        			game.musicsong.pause();
        		}
            }
        });
		
		
		homeImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
            	
        		// The asset manager is cleared first, which unloads every asset these images use.
        		// The stage, batch and font are then disposed, and the game moves to the load
        		// screen with a freshly built home stage.
        		game.am.clear();
        		game.stagePiano.clear();
        		game.stagePiano.dispose();
        		batch.dispose();
        		labelStyle.font.dispose();
            	game.setScreen(game.loadscreen);
        		game.stagehome=new BaseMenuGame2Stage(game);
            	
            }
        });
		
		// The arrow starts at (929, 576), above the top item, and slides down to 490 beside
		// fruit_a, matching s0, which is shown just below.
		jiantou3.setPosition(919+10, 192+384);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929, 490,0.2f));
		
		game.setScreen(s0);
		
		
		// Any music already playing is stopped on entry, so the music image's first click starts
		// it again.
		if(game.musicsong!=null)game.musicsong.stop();
	}

	/**
	 * Extra state read or set elsewhere in the stage; isclose is reset to false in create.
	 */
	float program=0;
	boolean isclose=false;
	int s0index=0;
	boolean isLoadSuccess=false;
	boolean xx=true;
	Pool<Image> poolxingxing;
	
	
	public  Label.LabelStyle labelStyle;
	
}
