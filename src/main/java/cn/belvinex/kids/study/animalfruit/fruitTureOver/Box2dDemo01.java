/*
 * Stage that runs a Box2D world with downward gravity and shows it through the debug renderer,
 * with sleeping of resting bodies enabled. The constructor builds an open-topped container from
 * three static edges, a floor 25 units long and two walls 120 units high at x 0 and x 25, then
 * adds ten dynamic 6 by 6 boxes and keeps them in sbodylist. Each draw clears the screen, advances
 * the world by the frame time, renders the bodies with the stage camera and then draws any actors.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class Box2dDemo01 extends Stage{

	public  ArrayList<Body> sbodylist=new ArrayList<Body>();
	int linearVelocity=-10;
	boolean isover=false;
	public String userdate1="";
	public String userdate2="";
	public World world;
	Box2DDebugRenderer renderer= new Box2DDebugRenderer();
	public Body groundBody ,groundBodyleft,groundBodyright;
	public Box2dDemo01(Viewport v)
	{
		super(v);
		//创建一个box2d世界对象
		world= new World(new Vector2(0,-9.8f),true);
		//添加地面
		BodyDef groundBodyDef =new BodyDef();
		groundBodyDef.position.set(0,0);
		groundBody =world.createBody(groundBodyDef) ;
		EdgeShape groundShape =new EdgeShape();
		groundShape.set(new Vector2(0,0),new Vector2(25,0));
		FixtureDef groundFixtureDef = new FixtureDef();//固定设置的对象
		groundFixtureDef.shape=groundShape;		
		// String user data tags each body, the three edges here and sbody0 to sbody9 below, so a
		// body can be identified from its user data.
		groundBody.setUserData("groud");
		groundBody.createFixture(groundFixtureDef);
		// The shape can be disposed once the fixture exists, because Box2D copies the shape into
		// the fixture.
		groundShape.dispose();
		//左边
				BodyDef groundBodyDefleft =new BodyDef();
				groundBodyDefleft.position.set(0,0);
				groundBodyleft =world.createBody(groundBodyDefleft) ;
				EdgeShape groundShapeleft =new EdgeShape();
				groundShapeleft.set(new Vector2(0,0),new Vector2(0,120));
				FixtureDef groundFixtureDefleft = new FixtureDef();//固定设置的对象
				groundFixtureDefleft.shape=groundShapeleft;		
				groundBodyleft.setUserData("groudleft");
				groundBodyleft.createFixture(groundFixtureDefleft);				
				groundShapeleft.dispose();
				//右边	
				BodyDef groundBodyDefright =new BodyDef();
				groundBodyDefright.position.set(0,0);
				groundBodyright =world.createBody(groundBodyDefright) ;
				EdgeShape groundShaperight =new EdgeShape();
				groundShaperight.set(new Vector2(25,0),new Vector2(25,120));
				FixtureDef groundFixtureDefright = new FixtureDef();//固定设置的对象
				groundFixtureDefright.shape=groundShaperight;		
				groundBodyright.setUserData("groudright");
				groundBodyright.createFixture(groundFixtureDefright);				
				groundShaperight.dispose();
				//添加10个动态方块
		  for(int i=0;i<10;i++)
		  {
		  		BodyDef bodyDef= new BodyDef();
		  		bodyDef.type=BodyDef.BodyType.DynamicBody;
		  		bodyDef.position.set(0, 60);
		  		Body body= world.createBody(bodyDef);
		  		PolygonShape box = new PolygonShape();
		  		// Vertices run from (0,0) to (6,6), so the body position is the box's lower-left
		  		// corner rather than its centre.
		  		box.set(new Vector2[]{new Vector2(0,0),new Vector2(6,0),new Vector2(6,6),new Vector2(0, 6)});
		  		FixtureDef fdef=new FixtureDef();
		  		fdef.shape=box;
		  		fdef.density=0.5f;
		  		fdef.friction=0.5f;
		  		body.createFixture(fdef);
		  		box.dispose();
		  		// Moves each box from (0,60) to (2,50); all ten start at the same spot, so the
		  		// solver pushes the overlapping boxes apart as they fall.
		  		body.setTransform(2, 50, 0);
		  		body.setUserData("sbody"+i);
		  		sbodylist.add(body);
		  }				
		
	}
	@Override
	public void draw()
	{
	    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Steps by the variable frame time with one velocity and one position iteration per step.
		world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);
		
		// The camera's combined matrix makes one world unit equal one viewport unit.
		renderer.render(world,getCamera().combined);
		super.draw();
	}
	@Override
	public void dispose()
	{
		renderer.dispose();
		world.dispose();
		super.dispose();
		
	}

}
