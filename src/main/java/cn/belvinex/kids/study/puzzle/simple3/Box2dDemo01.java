/*
 * Runs a Box2D demo inside a scene2d stage. The constructor builds a world with downward gravity,
 * an open box of three static edges 25 wide and 120 tall, and ten dynamic 6 by 6 squares kept in
 * sbodylist. Each draw clears the screen, advances the physics by the frame time, outlines the
 * bodies with the debug renderer through the stage camera, then draws the stage actors. dispose
 * frees the debug renderer and the world before the stage.
 */
package cn.belvinex.kids.study.puzzle.simple3;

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

public class Box2dDemo01 extends Stage {
    public ArrayList<Body> sbodylist = new ArrayList<>();
    int linearVelocity = -10;

    boolean isover = false;
    public String userdate1 = "", userdate2 = "";

    /**
     * The second argument lets resting bodies sleep, so settled squares stop being simulated until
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
        groundBodyDef.position.set(0, 0);
        groundBody = world.createBody(groundBodyDef);
        EdgeShape groundShape = new EdgeShape();
        // The floor runs along y = 0 from x 0 to 25 in world units. The walls below stand at x 0
        // and x 25, so the three edges enclose the squares.
        groundShape.set(new Vector2(0, 0), new Vector2(25, 0));


        FixtureDef groundFixtureDef = new FixtureDef();
        groundFixtureDef.shape = groundShape;
        groundBody.setUserData("groud");
        groundBody.createFixture(groundFixtureDef);
        // createFixture copies the shape, so the shape can be disposed once the fixture exists.
        groundShape.dispose();

        BodyDef groundBodyDef2 = new BodyDef();
        groundBodyDef2.position.set(0, 0);
        groundBodyleft = world.createBody(groundBodyDef2);
        EdgeShape groundShape2 = new EdgeShape();
        groundShape2.set(new Vector2(0, 0), new Vector2(0, 120));

        FixtureDef groundFixtureDef2 = new FixtureDef();
        groundFixtureDef2.shape = groundShape2;
        groundBodyleft.setUserData("groudleft");
        groundBodyleft.createFixture(groundFixtureDef2);
        groundShape2.dispose();

        BodyDef groundBodyDef3 = new BodyDef();
        groundBodyDef3.position.set(0, 0);
        groundBodyright = world.createBody(groundBodyDef3);
        EdgeShape groundShape3 = new EdgeShape();
        groundShape3.set(new Vector2(25, 0), new Vector2(25, 120));

        FixtureDef groundFixtureDef3 = new FixtureDef();
        groundFixtureDef3.shape = groundShape3;
        groundBodyright.setUserData("groudright");
        groundBodyright.createFixture(groundFixtureDef3);
        groundShape3.dispose();

        for (int i = 0; i < 10; i++) {


            final BodyDef sbodyDef = new BodyDef();
            sbodyDef.type = BodyDef.BodyType.DynamicBody;
            sbodyDef.position.set(0, 60);
            final Body sbody = world.createBody(sbodyDef);

            PolygonShape polygon = new PolygonShape();


            // The vertices are body-local, so the body origin is the square's lower-left corner.
            polygon.set(new Vector2[]{new Vector2(0, 0),
                    new Vector2(6, 0),
                    new Vector2(6, 6),
                    new Vector2(0, 6)
            });

            FixtureDef sbodyFixtureDef = new FixtureDef();
            sbodyFixtureDef.shape = polygon;
            sbodyFixtureDef.density = 0.5f;
            sbodyFixtureDef.friction = 0.5f;
            sbody.createFixture(sbodyFixtureDef);
            polygon.dispose();

            // Overrides the position from sbodyDef, so all ten squares start overlapping at (2,
            // 50) and the solver pushes them apart as they fall.
            sbody.setTransform(2, 50, 0);  //设置坐标区域
            sbody.setUserData("sbody" + i);
            sbodylist.add(sbody);


        }
    }

    @Override
    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Uses a variable time step with one velocity and one position iteration. The debug
        // renderer uses the stage camera's matrix, so stage units and world units are the same
        // here.
        world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);
        renderer.render(world, getCamera().combined);
        super.draw();
    }

    @Override
    public void dispose() {
        renderer.dispose();
        world.dispose();
        super.dispose();
    }
}
