/*
 * Builds a Box2D scene on a 48 by 80 stretched stage: two dynamic boxes, a tall one dropped from
 * (30,75) and a square at (15,50), a static edge below them, and a revolute joint pinning the
 * square to the tall box's center within angle limits. Each draw clears the screen, steps the
 * world by the frame delta and renders physics outlines before the stage actors; dispose frees the
 * renderer and world before the stage.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class Demo03 extends Stage {

	private World world;
	private Box2DDebugRenderer renderer;
	private Body bodyA, bodyB;

	public Demo03() {
		// The 48 by 80 virtual size makes body positions and sizes below read directly in viewport
		// units, and the debug renderer reuses this camera.
		super(new StretchViewport(48, 80));
		// Gravity pulls along negative y; the true flag lets resting bodies sleep.
		world = new World(new Vector2(0, -9.8f), true);
		renderer = new Box2DDebugRenderer();
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(30, 75);

		bodyA = world.createBody(bodyDef);
		PolygonShape polygonShape = new PolygonShape();
		// setAsBox takes half extents, so this body is 6 wide and 12 tall, centered on its
		// position.
		polygonShape.setAsBox(3, 6);
		bodyA.createFixture(polygonShape, 1);
		// createFixture copies the shape, so the shape can be freed right away.
		polygonShape.dispose();

		bodyDef = new BodyDef();
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(15, 50);
		bodyB = world.createBody(bodyDef);
		polygonShape = new PolygonShape();
		polygonShape.setAsBox(3, 3);
		bodyB.createFixture(polygonShape, 1);
		polygonShape.dispose();

		EdgeShape shape = new EdgeShape();
		// Edge points are local to the body placed at (1,0), so the world edge runs from (21,40)
		// to (41,40).
		shape.set(new Vector2(20, 40), new Vector2(40, 40));
		bodyDef = new BodyDef();
		bodyDef.position.set(1, 0);
		bodyDef.type = BodyType.StaticBody;
		world.createBody(bodyDef).createFixture(shape, 1);
		shape.dispose();

		DistanceJointDef distanceJointDef = new DistanceJointDef();
		distanceJointDef.initialize(bodyA, bodyB, bodyA.getWorldCenter(), bodyB.getWorldCenter());
		distanceJointDef.collideConnected = true;

		RevoluteJointDef jointDef = new RevoluteJointDef();
		// The anchor is bodyA's world center; the limits bound bodyB's angle relative to bodyA to
		// -0.5 to 0.25 radians.
		jointDef.initialize(bodyA, bodyB, bodyA.getWorldCenter());
		jointDef.lowerAngle = -0.5f;
		jointDef.upperAngle = 0.25f;
		jointDef.enableLimit = true;
		world.createJoint(jointDef);

	}

	@Override
	public void draw() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Variable step using the frame delta, with 6 velocity and 2 position iterations.
		world.step(Gdx.app.getGraphics().getDeltaTime(), 6, 2);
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
