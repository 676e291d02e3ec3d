/*
 * Runs a Box2D world inside a scene2d Stage. The constructor builds a 25-unit floor, two 120-unit
 * side walls and ten 6×6 dynamic boxes that fall under gravity of -9.8. Each draw clears the
 * screen, advances the simulation by the frame time, outlines every body with the debug renderer
 * through the stage camera, and then draws the stage's actors. dispose frees the renderer and the
 * world before the stage itself.
 */
package cn.belvinex.kids.study.animalfruit.fruit;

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
	/**
	 * Holds the ten falling boxes in creation order, tagged sbody0 to sbody9.
	 */
	public ArrayList<Body> sbodylist = new ArrayList<Body>();
	int linearVelocity = -10;
	boolean isover =false;
	public String userdate1 = "";
	public String userdate2 = "";
	// 创建世界 设置重力 x,y ，设置物体是否可休眠
	public World world = new World(new Vector2(0, -9.8f), true);
	// 世界body调试渲染器
	Box2DDebugRenderer renderer = new Box2DDebugRenderer();
	public Body groundBody, groundBodyleft, groundBodyright;

	public Box2dDemo01(Viewport viewport) {
		super(viewport);
		// 定义地面刚体
		{
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(0, 0);
			this.groundBody = world.createBody(groundBodyDef);
			// 定义地面刚体形状
			EdgeShape groundShape = new EdgeShape();
			// Edge from x 0 to 25 at height 0; the walls below rise from its two ends, enclosing a
			// channel 25 units wide.
			groundShape.set(new Vector2(0, 0), new Vector2(25, 0));
			// 定义地面刚体固定属性;形状组件
			FixtureDef groundFixtureDef = new FixtureDef();
			groundFixtureDef.shape = groundShape;
			groundBody.setUserData("groud");
			// 地面刚体 创建刚体固定组件
			groundBody.createFixture(groundFixtureDef);
			// createFixture copies the shape, so it can be freed right away.
			groundShape.dispose();
		}
		// 定义左侧墙体
		{
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(0, 0);
			this.groundBodyleft = world.createBody(groundBodyDef);
			// 定义左侧墙体形状
			EdgeShape groundShape = new EdgeShape();
			groundShape.set(new Vector2(0, 0), new Vector2(0, 120));
			// 定义左侧墙体固定属性;形状组件
			FixtureDef groundFixtureDef = new FixtureDef();
			groundFixtureDef.shape = groundShape;
			groundBodyleft.setUserData("groudleft");
			// 左侧墙体 创建刚体固定组件
			groundBodyleft.createFixture(groundFixtureDef);
			groundShape.dispose();
		}
		// 定义右侧墙体
		{
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(0, 0);
			this.groundBodyright = world.createBody(groundBodyDef);
			// 定义右侧墙体形状
			EdgeShape groundShape = new EdgeShape();
			groundShape.set(new Vector2(25, 0), new Vector2(25, 120));
			// 定义右侧墙体固定属性;形状组件
			FixtureDef groundFixtureDef = new FixtureDef();
			groundFixtureDef.shape = groundShape;
			groundBodyright.setUserData("groudright");
			// 右侧墙体 创建刚体固定组件
			groundBodyright.createFixture(groundFixtureDef);
			groundShape.dispose();
		}
		for (int sbodyi = 0; sbodyi < 10; sbodyi++) {
			// 定义动态方块刚体
			BodyDef sBodyDef = new BodyDef();
			sBodyDef.type = BodyDef.BodyType.DynamicBody;
			// Replaced by the setTransform call below.
			sBodyDef.position.set(0, 60);
			// 创建世界刚体Body
			Body sbody = world.createBody(sBodyDef);
			// 定义方块刚体形状
			PolygonShape sBox = new PolygonShape();
			// The corners are listed counter-clockwise, so the body's origin is the square's
			// lower-left corner.
			sBox.set(new Vector2[] { new Vector2(0, 0), new Vector2(6, 0), new Vector2(6, 6), new Vector2(0, 6) });
			// 定义方块刚体固定属性;密度 摩擦力
			FixtureDef sBodyFixtureDef = new FixtureDef();
			sBodyFixtureDef.shape = sBox;
			// A density of 0.5 over the 36-unit area gives each box a mass of 18.
			sBodyFixtureDef.density = 0.5f;
			sBodyFixtureDef.friction = 0.5f;
			// 创建 刚体Body 固定组件
			sbody.createFixture(sBodyFixtureDef);
			sBox.dispose();
			// Every box starts at the same spot (2, 50), overlapping the others, so contacts push
			// them apart as they fall.
			sbody.setTransform(2, 50, 0);
			sbody.setUserData("sbody" + sbodyi);
			sbodylist.add(sbody);
		}
	}

	@Override
	public void draw() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		// Steps by the real frame time using one velocity iteration and one position iteration.
		world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);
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
