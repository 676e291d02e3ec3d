/*
 * A Box2D demo stage in which a dynamic circle of radius 3 falls from (16, 70) under gravity -9.8
 * onto a static slanted edge. draw advances the world by the frame delta with 6 velocity and 2
 * position iterations, draws it with the debug renderer through the stage camera, and then draws
 * the stage's actors. dispose frees the renderer and the world.
 */
package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * 刚体碰撞演示类
 *
 */
public class Demo00 extends Stage {
	private Box2DDebugRenderer renderer;
	private World world;
	public CircleShape circleShape = new CircleShape();
	public Demo00() {
		 // The camera spans 102.4 x 57.6 world units, so the circle starts above the visible top
		 // and falls into view.
		 super(new StretchViewport(102.4f, 57.6f));
		renderer = new Box2DDebugRenderer();
		world = new World(new Vector2(0.0f, -9.8f), true);
		circleShape.setRadius(3f);
		addShape(circleShape, new Vector2(16.0f, 70.0f), BodyDef.BodyType.DynamicBody);
		
		// 创建边 左上到右下
		
		EdgeShape edgeShape1 = new EdgeShape();
		edgeShape1.set(new Vector2(5,35), new Vector2(30, 20));
		// The body origin (1, 0) shifts the edge to run from (6, 35) to (31, 20) in the world.
		addShape(edgeShape1, new Vector2(1f,0), BodyDef.BodyType.StaticBody);		
		
	}
	/**
	 * 刚体工厂
	 * @param shape
	 * @param position
	 * @param type
	 */
	public void addShape(Shape shape, Vector2 position, BodyDef.BodyType type) {
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(position.x, position.y);
		bodyDef.type = type;
		Body body = world.createBody(bodyDef);
		body.createFixture(shape, 1.0f);
	}
	@Override
	public void draw() {
		// Clears before the debug render, so each frame shows only the current body positions.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// 计算位置
		world.step(Gdx.app.getGraphics().getDeltaTime(), 6, 2);		
		// 开始渲染
		renderer.render(world, this.getCamera().combined);
		super.draw();
	}
	@Override
	public void dispose() {
		renderer.dispose();
		world.dispose();
		super.dispose();
	}
}
