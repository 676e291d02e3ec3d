package cn.belvinex.kids.study.music.piano;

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

/**
 * A Stage that also runs a Box2D world: a floor 25 units long, walls 120 high at x=0 and x=25, and
 * ten 6x6 dynamic boxes inside.
 */
public class Box2dDemo01 extends Stage {

    public World world;
    Box2DDebugRenderer renderer;
    public Body groundBody;
    public Body groundBodyleft;
    public Body groundBodyright;
    public ArrayList<Body> sbodylist = new ArrayList<>();
    int linearVelocity = -10;
    boolean isover = false;
    public String  userdate1="";
    public String  userdate2="";

    public Box2dDemo01(Viewport viewport) {
        super(viewport);
        // Gravity points down at 9.8 units/s². The true flag lets bodies at rest sleep.
        world = new World(new Vector2(0, -9.8f), true);
        renderer = new Box2DDebugRenderer();


        // Create our body definition
        BodyDef groundBodyDef = new BodyDef();
        // Set its world position
        groundBodyDef.position.set(new Vector2(0, 0));

        // Create a body from the definition and add it to the world
        groundBody = world.createBody(groundBodyDef);

        // Create an edge shape for the floor
        EdgeShape groundBox = new EdgeShape();
        // The floor and the two walls share endpoints at (0,0) and (25,0), which closes the bottom
        // corners of the container.
        groundBox.set(new Vector2(0, 0), new Vector2( 25,0));
        FixtureDef fixtureDef1 = new FixtureDef();
        fixtureDef1.shape = groundBox;
        // A string tag tells each body apart when it is read back from the world.
        groundBody.setUserData("groud");
        // Create a fixture from our edge shape and add it to our ground body
        groundBody.createFixture(fixtureDef1);
        groundBox.dispose();

        {
            // Create our body definition
            BodyDef groundleft = new BodyDef();
            // Set its world position
            groundleft.position.set(new Vector2(0, 0));

            // Create a body from the definition and add it to the world
            groundBodyleft = world.createBody(groundleft);

            // Create an edge shape for the left wall
            EdgeShape groundBoxleft = new EdgeShape();
            groundBoxleft.set(new Vector2(0, 0), new Vector2( 0,120));
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = groundBoxleft;
            groundBodyleft.setUserData("groudleft");
            // Create a fixture from our edge shape and add it to our left wall body
            groundBodyleft.createFixture(fixtureDef);
            groundBoxleft.dispose();
        }
        {
            // Create our body definition
            BodyDef groundright = new BodyDef();
            // Set its world position
            groundright.position.set(new Vector2(0, 0));

            // Create a body from the definition and add it to the world
            groundBodyright = world.createBody(groundright);

            // Create an edge shape for the right wall
            EdgeShape groundBoxright = new EdgeShape();
            groundBoxright.set(new Vector2(25,0),new Vector2( 25,120));
            FixtureDef fixtureDefright = new FixtureDef();
            fixtureDefright.shape = groundBoxright;
            groundBodyright.setUserData("groudright");
            // Create a fixture from our edge shape and add it to our right wall body
            groundBodyright.createFixture(fixtureDefright);
            groundBoxright.dispose();
        }


        // All ten boxes start at the same spot and overlap, and the solver pushes them apart once
        // stepping begins.
        for (int i = 0; i < 10; i++) {


            BodyDef bodyDef = new BodyDef();
            // We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody
            bodyDef.type = BodyDef.BodyType.DynamicBody;

            // Set our body's starting position in the world
            bodyDef.position.set(0, 60);


            // Create a body in the world using our definition
            Body body = world.createBody(bodyDef);

            // Now define the dimensions of the physics shape: a 6x6 square
            PolygonShape sbox = new PolygonShape();
            // The vertices start at the local origin, so the body position is the box's lower-left
            // corner, not its centre.
            sbox.set(new Vector2[]{new Vector2(0, 0), new Vector2(6, 0), new Vector2(6, 6), new Vector2(0, 6)});
            FixtureDef fdef = new FixtureDef();
            fdef.shape = sbox;
            // With an area of 36, density 0.5 gives each box a mass of 18.
            fdef.density = 0.5f;
            fdef.friction = 0.5f;

            // Create the body fixture automatically by using the shape
            body.createFixture(fdef);
            sbox.dispose();

            // This overrides the (0, 60) set in bodyDef, so each box starts spanning x 2 to 8 and
            // y 50 to 56, inside the walls.
            body.setTransform(2.0f, 50, 0);
            body.setUserData("sbody"+i);
            sbodylist.add(body);
        }
    }
    @Override
    public void draw() {
        // Clear the screen
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Update the physics.  Advances the world by one time step.
        world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);

        // Render to screen
        renderer.render(world, getCamera().combined);

        // Actors are drawn after the debug shapes, so they appear on top.
        super.draw();
    }

    @Override
    public void dispose() {
        // The renderer and the world are released here, before the stage itself.
        renderer.dispose();
        world.dispose();
        super.dispose();
    }

}
