/*
 * Sets up the animal learning game: the constructor queues every picture and sound on the shared
 * asset manager, and init() builds all the game's images and sounds once loading has finished. For
 * each of 15 animals it keeps parallel lists, indexed 0 to 14, of image, two sounds, a 2x2 split
 * of the picture and a name string. It also lays out a right-hand column of four mode buttons, a
 * music toggle and a home button. The four buttons switch the game among four screens, each built
 * with this object. Each screen creates its own Stage, stores it in the public stage field and
 * re-adds these shared actors to it.
 */
package cn.belvinex.kids.study.animal2;

import cn.belvinex.kids.study.Texture2;
import cn.belvinex.kids.study.mainmenu.BaseMenuGame2Stage;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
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

public class BaseAnimalGameStage  extends StageP{
	Studygame game;
	 /**
	  * Not this stage itself: each screen's show() stores its own new Stage here, and the shared
	  * Image actors are moved into whichever stage is current.
	  */
	 public Stage stage;
	Screen s0,s1,s2,s3;
	 public Label.LabelStyle labelStyle; 
	 public Music music;
	 public Image bg;
	public Image up2,up1,cicle,cicle2;
	Image jiantou3;
	Sound dsound;
	public Image musicImage,homeImage;

	public Image fruit_a,fruit_b,fruit_c,fruit_d;
	 ArrayList<Image> gglist;

	
	 
		public  BaseAnimalGameStage(Studygame game) {
			super();
		
			this.game=game;
			// Stretch viewport with fixed 1024x576 virtual units, so every hard-coded position
			// below (919, 480 and so on) is in these units whatever the device resolution.
			setViewport(new ScalingViewport(Scaling.stretch, 1024, 576,new OrthographicCamera()));
			getViewport().update(Gdx.graphics.getWidth(),Gdx.graphics.getHeight(),true);
			
			// Only queues assets; nothing can be fetched from the manager until it has finished
			// loading, which is why building the actors waits for init().
			this.load();
		}
		/**
		 * LoadSreen reads this as a 0 to 1 fraction and shows it as a percentage.
		 */
		float program=0f;
		boolean isclose=false;
		int s0index=0;
		  /**
		   * Filled by initString in the same order as pictures a1 to a15, so entry i names the
		   * picture at index i of fruitImageList.
		   */
		  public ArrayList<String> fruitStringList=new ArrayList<String>();
		ArrayList<Image>fruitImageList=new ArrayList<Image>();
		ArrayList<Sound>fruitSoundZhList=new ArrayList<Sound>();
		ArrayList<Sound>fruitSoundZhList2=new ArrayList<Sound>();
		ArrayList<Sound> wrList=new ArrayList<Sound>();
		/**
		 * One entry per animal: a 2x2 array of quarter images indexed [row][column].
		 */
		ArrayList<Image[][]> trlist=new ArrayList<Image[][]>();

		 boolean isLoadSuccess=false;
		 int index;
		 boolean xx=true;
		/**
		 * The four screens are created before any asset exists, so their constructors must only
		 * store the reference. Clearing the manager drops whatever assets the previous stage had
		 * loaded before this stage's set is queued.
		 */
		private void load() {
			s0=new Screen0(this);
			s1=new Screen1(this);
			s2=new Screen2(this);
			s3=new Screen3(this);
			game.program=0f;
			game.am.clear();
			System.out.println(" load homestage p="+game.program);
			game.setLoadFalse();
			isload = false;
			
			BitmapFont font = new BitmapFont(Gdx.files.internal("data/an/animalfnt2.fnt"),
					Gdx.files.internal("data/an/animalfnt2.png"), false);

			labelStyle = new Label.LabelStyle(font, font.getColor()); 
			
			game.am.load("data/bg1.jpg", Texture2.class);
			
			// Animal i has picture a{i}.png and sounds a{i}.mp3 and c{i}.mp3; init() fetches them
			// with the same paths and loop bounds, so both loops must change together.
			for (int i = 1; i <= 15; i++) {
				 game.am.load("data/an/a"+i+".png", Texture2.class);

				 game.am.load("data/an/a"+i+".mp3", Sound.class);
				 game.am.load("data/an/c"+i+".mp3", Sound.class);
				}
			
			game.am.load("data/up2.png",Texture2.class);
			
		

			
			game.am.load("data/k1.png",Texture2.class);
			game.am.load("data/k2.png",Texture2.class);
			game.am.load("data/k3.png",Texture2.class);
			game.am.load("data/k4.png",Texture2.class);
	
			

			game.am.load("data/an/sound_logo_1.png",Texture2.class);
			game.am.load("data/an/sound_logo_2.png",Texture2.class);
			game.am.load("data/an/sound_logo_3.png",Texture2.class);
			game.am.load("data/duile.wav",Sound.class);
			game.am.load("data/wrong.mp3",Sound.class);
			game.am.load("data/bingo.mp3",Sound.class);
			game.am.load("data/right.png", Texture2.class);
			game.am.load("data/k14.png", Texture2.class);
			game.am.load("data/k13.png", Texture2.class);

			game.am.load("data/jiantou3.png",Texture2.class);
			

		}
		
		/**
		 * Precondition: every asset queued in load() has finished loading, because each get()
		 * below fails for a path that is not loaded.
		 */
		public 	void init() {
			game.setLoadFalse();
		

		bg=new Image(game.am.get("data/bg1.jpg",Texture2.class));
		musicImage=new Image(game.am.get("data/k14.png",Texture2.class));
		homeImage=new Image(game.am.get("data/k13.png",Texture2.class));

		jiantou3=new Image(game.am.get("data/jiantou3.png",Texture2.class));
		
		for (int i = 1; i <= 15; i++) {
			  fruitImageList.add(new Image(game.am.get("data/an/a"+i+".png",Texture2.class)));
			  fruitSoundZhList.add(game.am.get("data/an/a"+i+".mp3",Sound.class));
			  fruitSoundZhList2.add(game.am.get("data/an/c"+i+".mp3",Sound.class));
			  
				// split each animal picture into four quarter images
				Texture2 animalTexture=  game.am.get("data/an/a"+i+".png",Texture2.class);
				// Tiles are half the texture size, so split yields a 2x2 grid; for a 201x160
				// picture the tiles are 100x80 and the odd last column of pixels falls outside
				// every tile.
				TextureRegion[][] regions = TextureRegion.split(animalTexture, animalTexture.getWidth()/2, animalTexture.getHeight()/2);
				Image quarters[][]	=new Image[2][2];
				quarters[0][0]= new Image(regions[0][0]);
				quarters[0][1]= new Image(regions[0][1]);
				quarters[1][0]= new Image(regions[1][0]);
				quarters[1][1]= new Image(regions[1][1]);
				trlist.add(quarters);

		}
		
		
		// The names "0" to "14" are how Screen0's click handler maps a clicked image back to its
		// index in the parallel lists.
		for (int i = 0; i < fruitImageList.size(); i++) {
			fruitImageList.get(i).setName(i+"");
		}

		// The order of these adds fixes each sound's index in wrList: wrong.mp3 at 0, duile.wav at
		// 1, bingo.mp3 at 2.
		wrList.add(game.am.get("data/wrong.mp3",Sound.class));
		wrList.add(game.am.get("data/duile.wav",Sound.class));
		wrList.add(game.am.get("data/bingo.mp3",Sound.class));
		up2=new Image(game.am.get("data/up2.png",Texture2.class));
		// up1 is the vertically flipped up2 arrow
		Texture2 upTexture=game.am.get("data/up2.png",Texture2.class);
		// Splitting at full size gives a single region over the whole texture. Flipping that
		// separate region vertically makes up1 the upside-down arrow without changing the drawable
		// up2 was built with.
		TextureRegion[][] regions = TextureRegion.split(upTexture, upTexture.getWidth(), upTexture.getHeight());
		TextureRegion	region=	regions[0][0];
			region.flip(false, true);
		up1=new Image(region);


		cicle=new Image(game.am.get("data/right.png",Texture2.class));
		cicle2=new Image(game.am.get("data/right.png",Texture2.class));



		fruit_a=new Image(game.am.get("data/k1.png",Texture2.class));
		fruit_b=new Image(game.am.get("data/k2.png",Texture2.class));
		fruit_c=new Image(game.am.get("data/k3.png",Texture2.class));
		fruit_d=new Image(game.am.get("data/k4.png",Texture2.class));


		// Right-hand column at x=919, spaced 96 apart from the top: buttons at 480, 384, 288 and
		// 192, then music at 96 and home at 0.
		musicImage.setPosition(919f, 96f);
		homeImage.setPosition(919f, 0f);
		fruit_a.setScale(0.64f,0.64f);
	
		fruit_a.setX(919f);
		fruit_a.setY(480f);

		fruit_b.setScale(0.64f,0.64f);
	
		fruit_b.setX(919f);
		fruit_b.setY(384f);

		fruit_c.setScale(0.64f,0.64f);
	
		fruit_c.setX(919f);
		fruit_c.setY(288f);

		fruit_d.setScale(0.64f,0.64f);
	
		fruit_d.setX(919f);
		fruit_d.setY(192f);
		// Every mode button follows the same pattern: show its screen, put all four buttons back
		// at x=919, and slide the arrow to the button's y plus 10 (480 gives 490). The clicked
		// button then bounces out to 875 and settles at 910, so the selected button stays 9 units
		// left of the others.
		fruit_a.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				
				game.setScreen(s0);
				fruit_a.setX(919f);
				fruit_b.setX(919f);
				fruit_c.setX(919f);
				fruit_d.setX(919f);
				
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929f, 490f,0.2f));

				event.getTarget().clearActions();
				MoveToAction a1=Actions.moveTo(875f, 480f,0.2f);
				MoveToAction a2=Actions.moveTo(910f, 480f,0.2f);
				SequenceAction sa2=new SequenceAction(a1,a2);

				event.getTarget().addAction(sa2);
				
			}
		});
		fruit_b.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				
				game.setScreen(s1);
				fruit_a.setX(919f);
				fruit_b.setX(919f);
				fruit_c.setX(919f);
				fruit_d.setX(919f);
				jiantou3.toFront();
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929f,
						394f,0.2f));
				
				
				event.getTarget().clearActions();
				MoveToAction a1=Actions.moveTo(875f, 384f,0.2f);
				MoveToAction a2=Actions.moveTo(910f, 384f,0.2f);
				SequenceAction sa2=new SequenceAction(a1,a2);
				event.getTarget().addAction(sa2);
				
			}
		});
		fruit_c.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
				
				game.setScreen(s2);
				fruit_a.setX(919f);
				fruit_b.setX(919f);
				fruit_c.setX(919f);
				fruit_d.setX(919f);
				
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929f,
						298f,0.2f));
				
				
				event.getTarget().clearActions();
				MoveToAction a1=Actions.moveTo(875f, 288f,0.2f);
				MoveToAction a2=Actions.moveTo(910f, 288f,0.2f);
				SequenceAction sa2=new SequenceAction(a1,a2);
				event.getTarget().addAction(sa2);
				
				
			}
		});
		fruit_d.addListener(new ClickListener(){
			@Override
			public void clicked (InputEvent event, float x, float y) {
			
				game.setScreen(s3);

				fruit_a.setX(919f);
				fruit_b.setX(919f);
				fruit_c.setX(919f);
				fruit_d.setX(919f);
				
				
				
				jiantou3.clearActions();
				jiantou3.addAction(Actions.moveTo(929f,
						202f,0.2f));
				
				event.getTarget().clearActions();
				MoveToAction a1=Actions.moveTo(875f, 192f,0.2f);
				MoveToAction a2=Actions.moveTo(910f, 192f,0.2f);
				SequenceAction sa2=new SequenceAction(a1,a2);
				event.getTarget().addAction(sa2);
				
			}
		});

		musicImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				
				event.getTarget().clearActions();
				MoveToAction a1=Actions.moveTo(875f, 96f,0.2f);
				MoveToAction a2=Actions.moveTo(910f, 96f,0.2f);
				SequenceAction sa2=new SequenceAction(a1,a2);

				event.getTarget().addAction(sa2);

				// Toggles the shared looping song between paused and playing.
				if (music.isPlaying()) {
					music.pause();
					
				}else {
					music.play();
				}

			}
		});
		

		homeImage.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {

				// The assets are cleared and the animal stage held by game is disposed before the
				// loading screen is shown and the menu stage is built, so the menu starts from an
				// empty asset manager.
				game.am.clear();
				game.stageAnimal.clear();
				game.stageAnimal.dispose();
				game.setScreen(game.loadscreen);
				
				game.stagehome = new BaseMenuGame2Stage(game);
			}
		});

		
		initString();
		
		
		// The arrow starts at the top edge (y=576) and slides down to 491 beside the first button
		// in 0.2 s, marking the first mode as selected.
		jiantou3.setPosition(929f, 576f);
		jiantou3.clearActions();
		jiantou3.addAction(Actions.moveTo(929f,
				491f,0.2f));

		// Showing s0 runs Screen0.show(), which builds a new stage holding the actors created
		// above.
		game.setScreen(s0);
		// The song is only configured and started when game has one; music keeps whatever
		// game.musicsong holds, including null.
		music = game.musicsong;
		if (game.musicsong!=null) {
			game.musicsong.setVolume(0.6f);
			game.musicsong.setLooping(true);
			game.musicsong.play();
		}
		
		}
	

	/**
	 * The names must stay in the same order as pictures a1 to a15, because Screen0 looks up a name
	 * by the clicked image's index.
	 */
	private void initString() {
		
		
		
		fruitStringList.add("鸡");
		fruitStringList.add("猪");
		fruitStringList.add("鸭子");
		fruitStringList.add("鹅");
		fruitStringList.add("奶牛");
		
		fruitStringList.add("猫");
		fruitStringList.add("狗");
		fruitStringList.add("青蛙");
		fruitStringList.add("马");
		fruitStringList.add("山羊");
		
		fruitStringList.add("狮子");
		fruitStringList.add("老虎");
		fruitStringList.add("狼");
		fruitStringList.add("猫头鹰");
		fruitStringList.add("大象");
		
		
		
		

		
	}




	/**
	 * Releases the stage and the label font. The textures and sounds stay owned by the asset manager.
	 */
	@Override
	public void dispose() {
		System.out.println(" baseGame dispose");
		labelStyle.font.dispose();
		super.dispose();
	}
}
