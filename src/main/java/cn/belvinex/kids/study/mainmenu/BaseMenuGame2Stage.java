/*
 * Builds the main menu's image actors and fonts and then switches the game to a Screen0 screen
 * that is given this stage. The constructor fixes a stretched 1024×576 viewport and calls load,
 * which creates Screen0 and two label styles. init must be called afterwards. It fetches every
 * texture from game.loadAm, so those assets must already be available there, and it wraps them in
 * Image actors held in the fields and lists below. It ends by starting the optional background
 * music and showing Screen0.
 */
package cn.belvinex.kids.study.mainmenu;

import cn.belvinex.kids.study.StartMenuEvent;
import cn.belvinex.kids.study.Texture2;
import cn.belvinex.studygameios.StageP;
import cn.belvinex.studygameios.Studygame;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

import java.util.ArrayList;

public class BaseMenuGame2Stage extends StageP { 
	 public Stage stage; 
	  public  SpriteBatch batch;
	  public StartMenuEvent sme;
	  /**
	   * None of these is assigned by the constructor, so each stays null until init has run.
	   */
	  Image wenhaomenu,bg,animalmenu1,shapemenu2,shapemenu1,halfbg,
	  math_trianglemenu, math_barmenu,m6,m3,
	  getsquare1,getsquare2,p0,
	   tangram_logo, fruitpuzzle_logo,puzzle_manual_logo,plane_logo,
	  share_logo,mathcar_logo,trainmath_logo,writemath_logo,
	  balance_math_logo, math_puzzle_logo,xuanguan_close,pingfeng_02
	  , music_abc_logo,
	  music_guzhen_logo,
	  music_piano_2_logo,
	  music_piano_logo,
	  music_whiteblack_logo,
	  music_xylo_logo;
	  
	  float program=0;
	  boolean isclose=true;
	  /**
	   * Filled by init in the order bg1, bg3, bg2, button_pintu, button_yinyue, button_fumu, so
	   * index 1 holds bg3 and index 2 holds bg2.
	   */
	  ArrayList<Image> buttonList=new ArrayList<Image>();
	  /**
	   * Six images in the same category order as buttonList (shuxue2, xingzhuang, dongziwu, pintu,
	   * yinyue, fumu).
	   */
	  ArrayList<Image> jiantouList=new ArrayList<Image>();
	  /**
	   * Seven images: homejiantou2_shouye comes first, so each category sits one index later than
	   * in jiantouList, for example pintu at 4 instead of 3.
	   */
	  ArrayList<Image> jiantouList2=new ArrayList<Image>();
	
	  /**
	   * Each of these lists holds separate Image copies of the same mathsquare_xian texture: four
	   * each, except the FuMu list, which has two.
	   */
	  ArrayList<Image> menusquareMathlist=new ArrayList<Image>();
	  ArrayList<Image> menusquareShapeColorlist=new ArrayList<Image>();
	  ArrayList<Image> menusquareAnimallist=new ArrayList<Image>();
	  ArrayList<Image> menusquareFuMulist=new ArrayList<Image>();
	  ArrayList<Image> menusquarePuzzlelist=new ArrayList<Image>();
	    
	  /**
	   * Seven entries whose first two both use mathoperation1menu, so for n from 1 to 6, index n
	   * shows mathoperation{n}menu.
	   */
	  ArrayList<Image> mathoperation1menulist=new ArrayList<Image>();
	  ArrayList<Image> shapejianmenulist=new ArrayList<Image>();
	 	
	  /**
	   * The four quadrants of animalmenu1 in the order bottom-left, bottom-right, top-left,
	   * top-right.
	   */
	  ArrayList<Image> animalmenulist1=new ArrayList<Image>();
	  ArrayList<Image> fruitmenulist1=new ArrayList<Image>();
	  /**
	   * Eight entries: indexes 0–1 use fruitp0menu, 2–3 use fruitp1menu, and 4–7 use
	   * fruitbackmenu.
	   */
	  ArrayList<Image> fruitbacklist=new ArrayList<Image>();

	  /**
	   * Nine 3×3 and sixteen 4×4 puzzle cells, each added bottom row first (see init).
	   */
	  ArrayList<Image> puzzlemenu3list1=new ArrayList<Image>();
	 ArrayList<Image> puzzlemenu4list1=new ArrayList<Image>();
	ArrayList<Image> puzzlemenulist1=new ArrayList<Image>();

	  ArrayList<Image> goodmenulist=new ArrayList<Image>();
	  ArrayList<Image> mathyellowsquare2list=new ArrayList<Image>();
	  ArrayList<Image> mathf1list=new ArrayList<Image>();
	/**
	 * Created in load, before init has filled any image field, and shown at the end of init.
	 */
	Screen s0;
	TextureRegion[] fishFrames;
	FishActor fish;
	/**
	 * Leaves game unset and skips the viewport setup and load, so init cannot work on an instance
	 * built this way.
	 */
	public BaseMenuGame2Stage(){}
	boolean  isLoadSuccess=false;
	boolean xx=true;
	public BaseMenuGame2Stage(Studygame game) {
		this.game=game;
		// Scaling.stretch maps the 1024×576 world onto the whole window without keeping its aspect
		// ratio. The true argument centres the camera at (512, 288), so world (0,0) is the
		// bottom-left corner.
		this.setViewport(new ScalingViewport(Scaling.stretch, 1024, 576, new OrthographicCamera())); 
		 getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		
		 load();
	}
	Studygame game;
	/**
	 * labelStyle uses the menumathfnt font and labelStyle2 the animalmenufnt font, each drawn in
	 * its font's own colour.
	 */
	Label.LabelStyle labelStyle, labelStyle2;
	private void load(){
		// Screen0 gets this stage before init runs, so at this point the image fields it can reach
		// are still null.
		this.s0=new Screen0(this);
		 
		BitmapFont font1 =new BitmapFont(Gdx.files.internal("data/menu/menumathfnt.fnt"),	Gdx.files.internal("data/menu/menumathfnt.png"), false);	
		 labelStyle =   new Label.LabelStyle(font1, font1.getColor());
		 BitmapFont font2 =new BitmapFont(Gdx.files.internal("data/menu/animalmenufnt.fnt"),	Gdx.files.internal("data/menu/animalmenufnt.png"), false);	
		 labelStyle2=   new Label.LabelStyle(font2, font2.getColor());
	}
	
	public void init()
	{
		game.setLoadFalse();
		// game.se may be absent, so the layout call is skipped when it is null.
		if(game.se!=null){
			game.se.setADLayoutParamsNo();
		}
		bg=new Image(game.loadAm.get("data/menu/homebg4.jpg", Texture2.class));
		Texture2 bg_1=game.loadAm.get("data/menu/bg1.png", Texture2.class);
		buttonList.add(new Image(bg_1));
		Texture2 texture=game.loadAm.get("data/menu/bg3.png", Texture2.class);
		buttonList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/bg2.png", Texture2.class);
		buttonList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/button_pintu.png", Texture2.class);
		buttonList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/button_yinyue.png", Texture2.class);
		buttonList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/button_fumu.png", Texture2.class);
		buttonList.add(new Image(texture));
		
		texture=game.loadAm.get("data/menu/homejiantou_shuxue2.png", Texture2.class);
		jiantouList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou_xingzhuang.png", Texture2.class);
		jiantouList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou_dongziwu.png", Texture2.class);
		jiantouList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou_pintu.png", Texture2.class);
		jiantouList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou_yinyue.png", Texture2.class);
		jiantouList.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou_fumu.png", Texture2.class);
		jiantouList.add(new Image(texture));
		

		texture=game.loadAm.get("data/menu/homejiantou2_shouye.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou2_shuxue2.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou2_xingzhuang.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou2_dongziwu.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou2_pintu.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou2_yinyue.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		texture=game.loadAm.get("data/menu/homejiantou2_fumu.png", Texture2.class);
		jiantouList2.add(new Image(texture));
		
		
		 // Linear filtering smooths these textures when scaled. m6 and m3 get only a horizontal
		 // origin, so they scale and rotate about their bottom-centre, while p0 pivots about its
		 // centre.
		 Texture2 ballt=game.loadAm.get("data/math/m6t.png", Texture2.class);
			ballt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			m6 = new Image(ballt);
			m6.setOriginX(m6.getWidth()/2);
			 ballt=game.loadAm.get("data/math/m3t.png", Texture2.class);
			ballt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			m3 = new Image(ballt);
			m3.setOriginX(m3.getWidth()/2);
			 ballt=game.loadAm.get("data/menu/p0.png", Texture2.class);
			ballt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			p0 = new Image(ballt);
			p0.setOrigin(p0.getWidth()/2,p0.getHeight()/2);
			Texture2 fishTexture1=game.loadAm.get("data/menu/fish_2_1.png", Texture2.class);
			fishTexture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			Texture2 fishTexture2=game.loadAm.get("data/menu/fish_2_2.png", Texture2.class);
			fishTexture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			fishFrames=new TextureRegion[2];
			// Splitting by the texture's full width and height yields a single cell, so [0][0] is
			// a region covering the whole texture.
			fishFrames[0]=TextureRegion.split(fishTexture1, fishTexture1.getWidth(), fishTexture1.getHeight())[0][0];
			fishFrames[1]=TextureRegion.split(fishTexture2, fishTexture2.getWidth(), fishTexture2.getHeight())[0][0];
			
			fish=new FishActor(fishFrames);
			
			menusquareMathlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
			menusquareMathlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
			menusquareMathlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
			menusquareMathlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
			// Four separate Images of one texture, because one actor can sit at only one place in
			// the stage.
			for(int i=0;i<4;i++){
				mathf1list.add(new Image(game.loadAm.get("data/menu/f1menu.png", Texture2.class)));
			}
			
		 math_trianglemenu=new Image(game.loadAm.get("data/menu/math_trianglemenu.png", Texture2.class));
		 ballt=game.loadAm.get("data/menu/math_barmenu.png", Texture2.class);
		ballt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		math_barmenu=new Image(ballt);

		// All three images share one texture, so the repeated setFilter call only sets the same
		// filter again.
		for(int i=0;i<3;i++){
		  ballt=game.loadAm.get("data/math/mathyellowsquare3.png", Texture2.class);
			ballt.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
			mathyellowsquare2list.add(new Image(ballt));
		}
		// These logos and the others fetched with Texture.class come from the asset manager as
		// plain Texture instead of Texture2.
		mathcar_logo=new Image(game.loadAm.get("data/fruitshape_logo.png", Texture.class));
		trainmath_logo=new Image(game.loadAm.get("data/trainmath_logo.png", Texture.class));
		writemath_logo=new Image(game.loadAm.get("data/writemath_logo.png", Texture.class));
		balance_math_logo=new Image(game.loadAm.get("data/balance_math_logo.png", Texture.class));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation1menu.png", Texture2.class)));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation1menu.png", Texture2.class)));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation2menu.png", Texture2.class)));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation3menu.png", Texture2.class)));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation4menu.png", Texture2.class)));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation5menu.png", Texture2.class)));
		mathoperation1menulist.add(new Image(game.loadAm.get("data/menu/mathoperation6menu.png", Texture2.class)));
		
		 Texture2   wen=game.loadAm.get("data/menu/wenhaomenu.png", Texture2.class);
		wen.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		wenhaomenu=new Image(wen);
		
		menusquareShapeColorlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareShapeColorlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareShapeColorlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareShapeColorlist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		shapemenu1=new Image(game.loadAm.get("data/menu/shapemenu1.png", Texture2.class));
		
		shapemenu2=new Image(game.loadAm.get("data/menu/shapemenu2.png", Texture2.class));
		shapejianmenulist.add(new Image(game.loadAm.get("data/menu/shapejian1.png", Texture2.class)));
		shapejianmenulist.add(new Image(game.loadAm.get("data/menu/shapejian2.png", Texture2.class)));
		shapejianmenulist.add(new Image(game.loadAm.get("data/menu/shapejian3.png", Texture2.class)));
		shapejianmenulist.add(new Image(game.loadAm.get("data/menu/shapejian4.png", Texture2.class)));
		getsquare1=new Image(game.loadAm.get("data/menu/getsquare1.png", Texture2.class));
		getsquare2=new Image(game.loadAm.get("data/menu/getsquare2.png", Texture2.class));
		
		menusquareAnimallist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareAnimallist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareAnimallist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareAnimallist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		fruitmenulist1.add(new Image(game.loadAm.get("data/menu/fruitp0.png", Texture2.class)));
		fruitmenulist1.add(new Image(game.loadAm.get("data/menu/fruitp1.png", Texture2.class)));
		fruitmenulist1.add(new Image(game.loadAm.get("data/menu/fruitp2.png", Texture2.class)));
		fruitmenulist1.add(new Image(game.loadAm.get("data/menu/fruitp3.png", Texture2.class)));
		fruitmenulist1.add(new Image(game.loadAm.get("data/menu/fruitp4.png", Texture2.class)));
		fruitmenulist1.add(new Image(game.loadAm.get("data/menu/fruitp5.png", Texture2.class)));
		
		Texture2   animalMenuTexture =game.loadAm.get("data/menu/animalmenu1.png", Texture2.class);
		// split returns regions[row][col] with row 0 at the top of the image, so a 2×2 split gives
		// [0][*] as the top half. Integer halving drops an odd last pixel: a 301-pixel-wide
		// texture yields two 150-pixel columns.
		TextureRegion[][] regions = TextureRegion.split(animalMenuTexture, animalMenuTexture.getWidth()/2,animalMenuTexture.getHeight()/2);
		animalmenulist1.add(new Image(regions[1][0]));
		animalmenulist1.add(new Image(regions[1][1]));
		animalmenulist1.add(new Image(regions[0][0]));
		animalmenulist1.add(new Image(regions[0][1]));
		
		// The same texture is also kept whole, alongside its four quadrant images above.
		animalmenu1=new Image(game.loadAm.get("data/menu/animalmenu1.png", Texture2.class));

		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitp0menu.jpg", Texture2.class)));
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitp0menu.jpg", Texture2.class)));
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitp1menu.jpg", Texture2.class)));
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitp1menu.jpg", Texture2.class)));
		
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitbackmenu.jpg", Texture2.class)));
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitbackmenu.jpg", Texture2.class)));
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitbackmenu.jpg", Texture2.class)));
		fruitbacklist.add(new Image(game.loadAm.get("data/menu/fruitbackmenu.jpg", Texture2.class)));
		math_puzzle_logo=new Image(game.loadAm.get("data/math_puzzle_logo.png", Texture.class));
		tangram_logo=new Image(game.loadAm.get("data/tangram_logo.png", Texture.class));
		fruitpuzzle_logo=new Image(game.loadAm.get("data/fruitpuzzle_logo.png", Texture.class));
		puzzle_manual_logo=new Image(game.loadAm.get("data/puzzle_manual_logo.png", Texture.class));
		plane_logo=new Image(game.loadAm.get("data/menu/plane_logo.png", Texture.class));
		menusquarePuzzlelist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquarePuzzlelist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquarePuzzlelist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquarePuzzlelist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		// Each cell is 33 px on m0 and 25 px on m7. The loops below read a full 3×3 and 4×4 grid,
		// so the images must be at least 99×99 and 100×100 pixels.
		TextureRegion[][] cells3x3 = TextureRegion.split(game.loadAm.get("data/puzzle/m0.jpg", Texture2.class), 33, 33);
		TextureRegion[][] cells4x4 = TextureRegion.split(game.loadAm.get("data/puzzle/m7.jpg", Texture2.class), 25, 25);
	
		
		// Rows are added from the last down to 0, so list indexes 0–2 are the bottom row. For
		// example, index 3 is cells3x3[1][0].
		for(int i=2; i>-1; i--){
			puzzlemenu3list1.add(new Image(cells3x3[i][0]));
			puzzlemenu3list1.add(new Image(cells3x3[i][1]));
			puzzlemenu3list1.add(new Image(cells3x3[i][2]));
		}
		// Same bottom-first order for the 4×4 grid: indexes 0–3 are row 3, so index 5 is
		// cells4x4[2][1].
		for(int i=3; i>-1; i--){
			puzzlemenu4list1.add(new Image(cells4x4[i][0]));
			puzzlemenu4list1.add(new Image(cells4x4[i][1]));
			puzzlemenu4list1.add(new Image(cells4x4[i][2]));
			puzzlemenu4list1.add(new Image(cells4x4[i][3]));
		}
		// Four copies of the yellow square used as frames for the puzzle entries.
		for(int i=0;i<4;i++){
			puzzlemenulist1.add(new Image(game.loadAm.get("data/math/mathyellowsquare2.jpg", Texture2.class)));
		}
		music_abc_logo=new Image(game.loadAm.get("data/music/music_abc_logo.png", Texture.class));
		music_guzhen_logo=new Image(game.loadAm.get("data/music/music_guzhen_logo.png", Texture.class));
		music_piano_2_logo=new Image(game.loadAm.get("data/music/music_piano_2_logo.png", Texture.class));
		music_piano_logo=new Image(game.loadAm.get("data/music/music_piano_logo.png", Texture.class));
		music_whiteblack_logo=new Image(game.loadAm.get("data/music/music_whiteblack_logo.png", Texture.class));
		music_xylo_logo=new Image(game.loadAm.get("data/music/music_xylo_logo.png", Texture.class));
		menusquareFuMulist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		menusquareFuMulist.add(new Image(game.loadAm.get("data/math/mathsquare_xian.png", Texture2.class)));
		// Five images with linear filtering, kept in the order good1 to good5.
		Texture2 agood=game.loadAm.get("data/menu/good1.png", Texture2.class);
		agood.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		goodmenulist.add(new Image(agood));
		agood=game.loadAm.get("data/menu/good2.png", Texture2.class);
		agood.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		goodmenulist.add(new Image(agood));
		agood=game.loadAm.get("data/menu/good3.png", Texture2.class);
		agood.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		goodmenulist.add(new Image(agood));
		agood=game.loadAm.get("data/menu/good4.png", Texture2.class);
		agood.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		goodmenulist.add(new Image(agood));
		agood=game.loadAm.get("data/menu/good5.png", Texture2.class);
		agood.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		goodmenulist.add(new Image(agood));
		// This untyped get needs a cast. The asset is looked up by its bare file name, not under
		// data/.
		Texture sharslogot=(Texture)game.loadAm.get("share_logo.png");
		sharslogot.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		share_logo=new Image(sharslogot);
		Texture pingfenst=(Texture)game.loadAm.get("pingfeng_02.png");
		pingfenst.setFilter(Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		pingfeng_02=new Image(pingfenst);
		// Centres the panel in the 1024×576 world. A 600×400 image would sit at x = (1024−600)/2 =
		// 212, y = (576−400)/2 = 88.
		pingfeng_02.setPosition((1024f-pingfeng_02.getWidth())/2, (576f-pingfeng_02.getHeight())/2);
		Texture halfbgt=(Texture)game.loadAm.get("halfbg.png");
		halfbg=new Image(halfbgt);
		Texture  closeTexture=(Texture)game.loadAm.get("xuanguan_close.png");
		closeTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		xuanguan_close=new Image(closeTexture);
		// Places the close button in the panel's top-right corner, with their right and top edges
		// aligned. With the 600×400 panel at (212, 88) and a 60×60 button, that gives x =
		// 212+600−60 = 752 and y = 88+400−60 = 428.
		xuanguan_close.setPosition((1024f-pingfeng_02.getWidth())/2+pingfeng_02.getWidth()-xuanguan_close.getWidth(), (576f-pingfeng_02.getHeight())/2+pingfeng_02.getHeight()-xuanguan_close.getHeight());
		

		// Music is optional. When present it is played looping at 60% volume.
		if(game.musicsong!=null){
			game.musicsong.setVolume(0.6f);
			game.musicsong.setLooping(true);
			game.musicsong.play();
			}
		// The screen switch comes last, after every image field and list above has been filled.
		game.setScreen(s0);
	
	}
}
