/*
 * Stage that prepares its content in two steps: the constructor fixes a stretched 1024 by 576
 * virtual view and calls load, which builds the label font straight from files and passes the
 * backgrounds, buttons, sounds, heart and star textures and 19 numbered pictures and sounds to
 * game.am.load. init fetches the same paths with game.am.get, builds the image lists, star pool
 * and click handlers, switches the game to the Screen1 made in load and starts the looping music.
 * The quit and home buttons both clear game.am, dispose the game's stage and return to the menu
 * through the loading screen.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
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

public class FruitTureoverGameStage extends StageP{
	public Label.LabelStyle labelStyle;

	Studygame game;
	int index;
	
	float program=0;
	boolean isclose=true;
	Pool<Image> poolxingxing;
	int screenIndex=0;
	Screen screen,screen1,screen2,screen3;
	public Image bg;//背景
	public Image musicImage;
	Image homeImage, quit;
	Sound fruitwater;
	
 
	ArrayList<Image> daxinxinlist= new ArrayList<Image>();
	
	ArrayList<Image > xiaoxinxinlist=new ArrayList<Image>(); ;
	ArrayList<Sound> wrList=new ArrayList<Sound>();
	ArrayList<Image> fruitbacklist=new ArrayList<Image>();
	ArrayList<Image> fruitbacklist2=new ArrayList<Image>();
	
	ArrayList<Sound> fruitsoundList=new ArrayList<Sound>();
	ArrayList<Image> fruitImageList=new ArrayList<Image>();
	ArrayList<Image> fruitImageList2=new ArrayList<Image>();
	boolean isLoadSuccess=false;
	boolean xx=true;
	Sound dsound;
	public Stage stage;
	public FruitTureoverGameStage(Studygame gm)
	{
		this.game=gm;
		
	// Scaling.stretch fills the window with the 1024 by 576 world, so positions such as the quit
	// button's (919,480) are in these units whatever the screen size.
	setViewport(new ScalingViewport(Scaling.stretch, 1024,576,new OrthographicCamera()));

	getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);	
	load();
	}
	public void load()
	{
		
		screen=new Screen1(this);
		isclose= false;
		BitmapFont fnt=new BitmapFont(
				Gdx.files.internal("data/fruit2/fruittureoverfnt.fnt"),
				Gdx.files.internal("data/fruit2/fruittureoverfnt.png"), false);
		//设置标签样式
		labelStyle=new Label.LabelStyle(fnt, fnt.getColor());

		 
		 game.am.load("data/math/mathbg5.jpg", Texture2.class);  //背景图

		 game.am.load("data/duile.wav", Sound.class); //对了的声音
		 game.am.load("data/wrong.mp3", Sound.class); //错误的声音
		 game.am.load("data/bingo.mp3", Sound.class);
		 game.am.load("data/k14.png", Texture2.class);
		 game.am.load("data/k13.png", Texture2.class);
		 game.am.load("data/square/xinxin1.png", Texture2.class); 
		 game.am.load("data/square/xinxin2.png", Texture2.class);	
		 game.am.load("data/fruit2/fruitwater.mp3", Sound.class);
		 game.am.load("data/line.png", Texture2.class);
		 game.am.load("data/xingxing.png", Texture2.class);
		 
		 game.am.load("data/fruit2/fruitback.jpg", Texture2.class);
		 
		 game.am.load("data/fruit2/fruitback2.png", Texture2.class);
		 game.am.load("data/fruit2/quit.png", Texture2.class);
		 // The bound is inclusive, so indices 0 to 18 give 19 sound and 19 picture paths; init's
		 // loop uses the same range to fetch them.
		 for(int i=0;i<=18;i++)
		 {
			 game.am.load("data/fruit2/m"+i+".mp3", Sound.class);
			 game.am.load("data/fruit2/p"+i+".png", Texture2.class);
		 }
	
	}
	public float RandomFloat(float begin, float end) {
		// Uniform value from begin up to but not including end; with begin 2, end 5 and
		// Math.random giving 0.5 it returns 3.5.
		return (float) (Math.random() * (end - begin) + begin);
	}
	@Override
	public void dispose() {
		super.dispose();
		// The font is loaded outside the asset manager, so it is released here.
		labelStyle.font.dispose();
	}
	public void init()
	{
		game.setLoadFalse();
		bg=new Image( game.am.get("data/math/mathbg5.jpg", Texture2.class));
		musicImage= new Image( game.am.get("data/k14.png", Texture2.class));
		homeImage= new Image( game.am.get("data/k13.png", Texture2.class));
		fruitwater= game.am.get("data/fruit2/fruitwater.mp3", Sound.class);
		quit=new Image(game.am.get("data/fruit2/quit.png", Texture2.class));
		quit.setPosition(919,480);
		quit.addListener(new ClickListener(){

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Same teardown as the home button: game.am is cleared, the stage held in
				// game.stageFruitTureoverGame is cleared and disposed, and a new
				// BaseMenuGame2Stage is built after switching to the loading screen.
				game.am.clear();
				game.stageFruitTureoverGame.clear();
				game.stageFruitTureoverGame.dispose();
				game.setScreen(game.loadscreen);
				game.stagehome= new BaseMenuGame2Stage(game);
			}});
		// The pool starts with room for 50 star images and keeps at most 100 freed ones; each new
		// image is 50 by 50 with a centred origin so it spins and scales about its middle.
		poolxingxing   =new Pool<Image>(50,100){

			@Override
			protected Image newObject() {
				Image image=new Image(game.am.get("data/xingxing.png", Texture2.class));
				image.setSize(50, 50);
				image.setOrigin(image.getWidth()/2.0f,image.getHeight()/2.0f);
				// Each channel is 0.7 plus up to 0.4; Color clamps values to 1, so tints range
				// from 0.7 to full.
				image.setColor((float) (Math.random()*0.4f)+0.7f,
						(float) (Math.random()*0.4f)+0.7f,
						(float) (Math.random()*0.4f)+0.7f,1);
				return image;
			}};
			for(int i=0;i< 12;i++)
			{
				Image backimage=new Image(game.am.get("data/fruit2/fruitback.jpg", Texture2.class));
				fruitbacklist.add(backimage);

				Image backimage2=new Image(game.am.get("data/fruit2/fruitback2.png", Texture2.class));
				fruitbacklist2.add(backimage2);
				
			}
			for(int i=0;i<=18;i++)
			{
				fruitsoundList.add(game.am.get("data/fruit2/m"+i+".mp3", Sound.class));
				Image imge1= new Image(game.am.get("data/fruit2/p"+i+".png", Texture2.class));
				// Each picture is named by its index, matching the position of its sound in
				// fruitsoundList; the second list holds a separate image per fruit because an
				// actor has only one parent, so a fruit can be shown in two places at once.
				imge1.setName(""+i);
				fruitImageList.add(imge1);	
				Image imge2= new Image(game.am.get("data/fruit2/p"+i+".png", Texture2.class));
				imge2.setName(""+i);
				fruitImageList2.add(imge2);	
			}
			for(int i=0;i<8;i++)
			{
				Texture2 heartTexture=game.am.get("data/square/xinxin1.png", Texture2.class);
				// All eight images share this texture, so each pass repeats the same filter
				// setting; linear filtering smooths the hearts when scaled.
				heartTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				daxinxinlist.add(new Image(heartTexture));
			}
 
			for(int i=0;i<8;i++)
			{
				Texture2 heartTexture=game.am.get("data/square/xinxin2.png", Texture2.class);
				heartTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
				xiaoxinxinlist.add(new Image(heartTexture));
				// Small hearts start dark at 0.2 alpha and stay faint until their colour is
				// changed.
				xiaoxinxinlist.get(i).setColor(0.2f,0.2f,0.2f,0.2f);
				
			}


			 // The order fixes the indices: 0 is wrong.mp3, 1 bingo.mp3, 2 duile.wav.
			 wrList.add(game.am.get("data/wrong.mp3", Sound.class));
			 wrList.add( game.am.get("data/bingo.mp3", Sound.class));
			 wrList.add(game.am.get("data/duile.wav", Sound.class));
				musicImage.addListener(new ClickListener() {
					@Override
					public void clicked(InputEvent event, float x, float y) {
						// Clearing actions first stops a half-finished nudge from a quick second
						// tap; the button then slides to x 875 and on to 910 over 0.4 seconds
						// while the music toggles.
						event.getTarget().clearActions();
			
						MoveToAction moveAction = Actions.moveTo(875, 96, 0.2f);
						MoveToAction moveAction2 = Actions.moveTo(875 + 35, 96,0.2f);
						SequenceAction sequenceAction = new SequenceAction(moveAction,
								moveAction2);
						event.getTarget().addAction(sequenceAction);
						
						if (game.musicsong.isPlaying()) {
		
							game.musicsong.pause();
						} else {
		
							game.musicsong.play();
						}
					}
				});
				homeImage.addListener(new ClickListener() {			
					@Override
					public void clicked(InputEvent event, float x, float y) {
						game.am.clear();
						game.stageFruitTureoverGame.clear();
						game.stageFruitTureoverGame.dispose();
						game.setScreen(game.loadscreen);
						game.stagehome= new BaseMenuGame2Stage(game);
					}
				});
				
				// Shows the Screen1 built in load, which was given this stage.
				game.setScreen(screen);
		
				// The null check lets init finish when no background music is set; otherwise the
				// music plays looping at 0.4 volume.
				if (game.musicsong!= null) {
					
					game.musicsong.setVolume(0.4f);
					game.musicsong.play();
					game.musicsong.setLooping(true);
		
				}		
	}
}
