/*
 * Sets up a Box2D world with gravity of 9.8 pointing down. A static floor and two static walls
 * form an open-topped box 25 units wide and 120 tall, and ten dynamic 6 by 6 squares are kept in
 * sbodylist. Each draw call advances the physics by the frame's delta time, paints the bodies'
 * outlines with the debug renderer, then draws any stage actors on top. dispose releases the
 * renderer and the world before the stage.
 */
package cn.belvinex.kids.study.math.bigsmallorder;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;

public class Box2dDemo01 extends Stage {

	public ArrayList<Body> sbodylist = new ArrayList<Body>();
	
	int linearVelocity = -10;
	boolean isover = false;
	public String userdate1 = "";
	public String userdate2 = "";

	/**
	 * The true flag lets resting bodies sleep, so settled squares are no longer simulated until
	 * something touches them.
	 */
	public World world = new World(new Vector2(0, -9.8f), true);
	Box2DDebugRenderer renderer = new Box2DDebugRenderer();
	public Body groundBody;
	public Body groundBodyleft;
	public Body groundBodyright;

	public Box2dDemo01(Viewport viewport) {
		super(viewport);

		BodyDef groundBodyDef = new BodyDef();
		groundBodyDef.position.set(0.0f, 0.0f);

		groundBody = world.createBody(groundBodyDef);

		EdgeShape groundEdge = new EdgeShape();
	    groundEdge.set(new Vector2( 0.0f,  0.0f),
	                   new Vector2( 25.0f, 0.0f));

	    FixtureDef fixtureDef = new FixtureDef();
	    fixtureDef.shape = groundEdge;
	    groundBody.setUserData("groud");
	    groundBody.createFixture(fixtureDef);
	    groundEdge.dispose();

	    //左边的墙
	    BodyDef groundBodyDefleft = new BodyDef();
		groundBodyDefleft.position.set(0.0f, 0.0f);

		groundBodyleft = world.createBody(groundBodyDefleft);

		EdgeShape groundEdgeleft = new EdgeShape();
	    groundEdgeleft.set(new Vector2( 0.0f,  0.0f),
	                   new Vector2( 0.0f, 120.0f));

	    FixtureDef fixtureDefleft = new FixtureDef();
	    fixtureDefleft.shape = groundEdgeleft;
	    groundBodyleft.setUserData("groudleft");
	    groundBodyleft.createFixture(fixtureDefleft);
	    groundEdgeleft.dispose();
	    
	    
	    //右边的墙
	    BodyDef groundBodyDefright = new BodyDef();
		groundBodyDefright.position.set(0.0f, 0.0f);

		groundBodyright = world.createBody(groundBodyDefright);

		EdgeShape groundEdgeright = new EdgeShape();
		groundEdgeright.set(new Vector2( 25.0f,  0.0f),
				new Vector2( 25.0f, 120.0f));

		FixtureDef fixtureDefright = new FixtureDef();
		fixtureDefright.shape = groundEdgeright;
		groundBodyright.setUserData("groudright");
		groundBodyright.createFixture(fixtureDefright);
		groundEdgeright.dispose();

	    // The inner width of 25 fits four 6-unit squares side by side with 1 unit to spare.
	    for(int i=0;i<10;i++) {
			BodyDef sbodyDef = new BodyDef();
			sbodyDef.type = BodyType.DynamicBody;
		    sbodyDef.position.set(0, 60);
		    Body sbody = world.createBody(sbodyDef);

		    PolygonShape sbox = new PolygonShape();
		    sbox.set(new Vector2[]{new Vector2(0, 0), new Vector2(6, 0), new Vector2(6,6),new Vector2(0,6)});

		    FixtureDef sfixtureDef = new FixtureDef();
		    sfixtureDef.shape = sbox;
		    sfixtureDef.density = 0.5f;
		    sfixtureDef.friction = 0.5f;
		    sbody.createFixture(sfixtureDef);
		    sbox.dispose();
		    // setTransform overrides the (0, 60) set in the body definition and puts all ten
		    // squares at the same point (2, 50). They start overlapping, and the solver pushes
		    // them apart over the first steps. Their user data runs from sbody0 to sbody9.
		    sbody.setTransform(2, 50, 0);
		    sbody.setUserData("sbody"+i);
		    
		    sbodylist.add(sbody);
	    }
	}

	@Override
	public void draw() {		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// The step uses the real frame time with one velocity and one position iteration, so the
		// motion depends on frame rate and stacked squares are resolved less precisely than with
		// more iterations.
		world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);
		renderer.render(world, getCamera().combined);
		super.draw();
	}
	
	@Override
	public void dispose(){
		// The bodies in sbodylist and the ground fields belong to the world, so they must not be
		// used after it is disposed here.
		renderer.dispose();
		world.dispose();
		super.dispose();
	}
}
