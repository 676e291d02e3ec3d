/*
 * Runs a small Box2D scene inside a scene2d Stage: a floor and two walls form an open-topped box
 * 25 units wide and 120 high, and ten 6 by 6 dynamic squares sit inside it under a gravity of
 * -9.8. draw() advances the world by the frame time and outlines every body with the debug
 * renderer through the stage camera, so physics units map directly to viewport units, and only
 * then draws the actors. dispose() frees the renderer and the world before the Stage's own
 * resources.
 */
package cn.belvinex.kids.study.math.baseoperation;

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

	public ArrayList<Body> sbodylist = new ArrayList<Body>();
	int linearVelocity = -10;
	boolean isover = false;
	public String userdate1 = "";
	public String userdate2 = "";

	/**
	 * The second argument lets resting bodies sleep.
	 */
	public World world = new World(new Vector2(0, -9.8f), true);// 設置重力
	Box2DDebugRenderer renderer = new Box2DDebugRenderer();// 物理世界畫出來的線

	public Body groundBody;// 地面虚擬圖形
	public Body groundBodyleft;// 左面虚擬圖形
	public Body groundBodyright;// 右面虚擬圖形

	public Box2dDemo01(Viewport viewport) {
		super(viewport);
		// 2.2创建刚体-----bodyDef为刚体
		BodyDef bodyDef = new BodyDef();
		bodyDef.position.set(0, 0);// 设置刚体的位置

		// 2.3把刚体放到世界里(world)
		groundBody = world.createBody(bodyDef);

		// 2.5创建一个形状对象，并设置它的形状
		EdgeShape groundBox = new EdgeShape();
		groundBox.set(new Vector2(0, 0), new Vector2(25, 0));// (0，0)为该线的起始位置，(25,0)为该线的终点位置

		FixtureDef fd = new FixtureDef();

		fd.shape = groundBox;
		// Each body gets a string tag as user data: groud, groudleft, groudright, and sbody0 to
		// sbody9 for the squares.
		groundBody.setUserData("groud");
		// 2.7把fixture组分加到刚体中
		groundBody.createFixture(fd);
		// A shape can be disposed once createFixture has run because the fixture keeps its own
		// copy; each shape below is freed the same way.
		groundBox.dispose();

		// 2.2创建刚体-----bodyDef为刚体
		BodyDef leftbodyDef = new BodyDef();
		leftbodyDef.position.set(0, 0);// 设置刚体的位置

		// 2.3把刚体放到世界里(world)
		groundBodyleft = world.createBody(leftbodyDef);

		// 2.5创建一个形状对象，并设置它的形状
		EdgeShape groundBoxleft = new EdgeShape();
		groundBoxleft.set(new Vector2(0, 0), new Vector2(0, 120));// (0，0)为该线的起始位置，(0,120)为该线的终点位置

		FixtureDef fdleft = new FixtureDef();

		fdleft.shape = groundBoxleft;
		groundBodyleft.setUserData("groudleft");
		// 2.7把fixture组分加到刚体中
		groundBodyleft.createFixture(fdleft);
		groundBoxleft.dispose();

		// 2.2创建刚体-----bodyDef为刚体
		BodyDef rightbodyDef = new BodyDef();
		rightbodyDef.position.set(0, 0);// 设置刚体的位置

		// 2.3把刚体放到世界里(world)
		groundBodyright = world.createBody(rightbodyDef);

		// 2.5创建一个形状对象，并设置它的形状
		EdgeShape groundBoxright = new EdgeShape();
		groundBoxright.set(new Vector2(25, 0), new Vector2(25, 120));// (25，0)为该线的起始位置，(25,120)为该线的终点位置

		FixtureDef fdright = new FixtureDef();

		fdright.shape = groundBoxright;
		groundBodyright.setUserData("groudright");
		// 2.7把fixture组分加到刚体中
		groundBodyright.createFixture(fdright);
		groundBoxright.dispose();

		// 2.2创建刚体-----bodyDef为刚体
		for (int i = 0; i < 10; i++) {
			BodyDef sbodyDef = new BodyDef();
			sbodyDef.type = BodyDef.BodyType.DynamicBody;
			sbodyDef.position.set(0, 60);// 设置刚体的位置

			// 2.3把刚体放到世界里(world)
			Body sbody = world.createBody(sbodyDef);

			// 2.5创建一个形状对象，并设置它的形状
			PolygonShape sShape = new PolygonShape();
			sShape.set(new Vector2[] { new Vector2(0, 0), new Vector2(6, 0), new Vector2(6, 6), new Vector2(0, 6) });// 设置为正方形

			// 2.6将形状对象作为一个组成部分添加到Fixture中，并设定密度--摩擦力
			FixtureDef sfd = new FixtureDef();
			sfd.shape = sShape;
			sfd.density = 0.5f;// 密度

			sfd.friction = 0.5f;// 摩擦力：刚体之间的的摩擦力
			sbody.createFixture(sfd);
			sShape.dispose();
			// setTransform overrides the y of 60 set in the BodyDef, so all ten squares start
			// stacked on the same spot at (2, 50), between the walls and above the floor.
			sbody.setTransform(2, 50, 0);
			sbody.setUserData("sbody" + i);
			sbodylist.add(sbody);
		}
	}

	// 物理世界的刷新方法
	@Override
	public void draw() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// 第二个参数是时间步长，第三、四个参数是速度迭代次数和位置迭代次数
		world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);
		// 获取事件处理舞台的相机的组合矩阵，作为物理世界的渲染矩阵，渲染出来
		renderer.render(world, this.getCamera().combined);
		
		// Actors are drawn after the debug outlines, so they appear on top.
		super.draw();
	}

	@Override
	public void dispose() {
		renderer.dispose();
		world.dispose();

		super.dispose();
	}

}
