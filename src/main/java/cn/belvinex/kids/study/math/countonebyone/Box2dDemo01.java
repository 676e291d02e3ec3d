/*
 * A stage that owns a Box2D world with downward gravity, a 25-unit floor and two 120-unit walls at
 * x 0 and x 25. The constructor drops ten 6-by-6 dynamic boxes into that space and keeps them in
 * sbodylist. Each draw clears the screen, advances the physics by the frame time, and renders the
 * world's outlines with the stage camera. Then it draws the stage's actors on top. The world and
 * its debug renderer are released in dispose.
 */
package cn.belvinex.kids.study.math.countonebyone;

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
     * The ten dynamic boxes, in creation order, with user data "sbody0" to "sbody9"; they belong
     * to world and cannot be used after dispose.
     */
    public ArrayList<Body> sbodylist = new ArrayList<Body>();
    public World world;
    int linearVelocity = -10;
    boolean isover = false;
    public String userdate1 = "";
    public String userdate2 = "";

    Box2DDebugRenderer renderer;
    public Body groundBody;
    public Body groundBodyleft;
    public Body groundBodyright;

    public Box2dDemo01(Viewport viewport) {
        super(viewport);
        this.world = new World(new Vector2(0f, -9.8f), true);//创建物理世界，参数(重力的加速度，是否允许睡眠)
        renderer = new Box2DDebugRenderer();//Box2D测试渲染类

        //地面
        BodyDef bodyDef = new BodyDef();//创建刚体构造器
        bodyDef.position.set(0, 0);//设置刚体位置
        groundBody = world.createBody(bodyDef);//创建刚体

        EdgeShape edgeShape = new EdgeShape();
        // The floor runs along y 0 from x 0 to x 25, and the walls below share its ends, so the
        // boxes are held inside a 25-unit-wide space.
        edgeShape.set(new Vector2(0f, 0f), new Vector2(25f, 0f));
        // 创建 FixtureDef 对象
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = edgeShape;


        groundBody.setUserData("groud");
        // 创建固定并将其附着到刚体上
        groundBody.createFixture(fixtureDef);
        // Box2D copies the shape into the fixture when it is created, so the shape can be disposed
        // right after createFixture.
        edgeShape.dispose();
        //地面-左边
        BodyDef bodyDef1 = new BodyDef();//创建刚体构造器
        bodyDef1.position.set(0, 0);//设置刚体位置
        groundBodyleft = world.createBody(bodyDef1);//创建刚体
        EdgeShape edgeShape1 = new EdgeShape();
        edgeShape1.set(new Vector2(0f, 0f), new Vector2(0f, 120f));
        // 创建 FixtureDef 对象
        FixtureDef fixtureDef1 = new FixtureDef();
        fixtureDef1.shape = edgeShape1;
        groundBodyleft.setUserData("groudleft");
        // 创建固定并将其附着到刚体上
        groundBodyleft.createFixture(fixtureDef1);
        edgeShape1.dispose();

        //地面-右边
        BodyDef bodyDef2 = new BodyDef();//创建刚体构造器
        bodyDef2.position.set(0, 0);//设置刚体位置
        groundBodyright = world.createBody(bodyDef2);//创建刚体
        EdgeShape edgeShape2 = new EdgeShape();
        edgeShape2.set(new Vector2(25f, 0f), new Vector2(25f, 120f));
        // 创建 FixtureDef 对象
        FixtureDef fixtureDef2 = new FixtureDef();
        fixtureDef2.shape = edgeShape2;
        groundBodyright.setUserData("groudright");
        // 创建固定并将其附着到刚体上
        groundBodyright.createFixture(fixtureDef2);
        edgeShape2.dispose();


        // All ten boxes use the same shape, density and friction, and they differ only in their
        // user-data name.
        for (int i = 0; i < 10; i++) {
            BodyDef bodyDef3 = new BodyDef();//创建刚体构造器
            bodyDef3.type = BodyDef.BodyType.DynamicBody;
            bodyDef3.position.set(0, 60);//设置刚体位置
            Body gameBody = world.createBody(bodyDef3);//创建刚体
            PolygonShape shape = new PolygonShape();//创建设置刚体形状
            // The vertices start at the body origin, so each box extends 6 units right and up from
            // the body position instead of being centred on it.
            shape.set(new Vector2[]{new Vector2(0f, 0f), new Vector2(6f, 0f),new Vector2(6f, 6f),new Vector2(0f, 6f)});
            FixtureDef fixtureDef3 = new FixtureDef();
            fixtureDef3.shape = shape;
            fixtureDef3.density = 0.5f;//设置密度
            fixtureDef3.friction = 0.5f;//设置摩擦力
            gameBody.createFixture(fixtureDef3);//设置刚体形状数据、密度和摩擦力
            shape.dispose();
            // This moves each body to (2, 50), replacing the y of 60 set in the BodyDef, so all
            // ten start at the same spot and push apart when the world steps.
            gameBody.setTransform(2f, 50f, 0);//设置刚体的位置
            gameBody.setUserData("sbody" + i);
            sbodylist.add(gameBody);

        }
    }

    @Override
    public void draw() {
        //连续渲染
        stepAndRenderWorld();//更新物理反应
        // Physics is stepped and rendered before super.draw, so actors are painted over the debug
        // outlines.
        super.draw();
    }

    private void stepAndRenderWorld() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);//清屏
        // Steps by the real frame time with one velocity iteration and one position iteration, so
        // the motion speed follows the frame rate.
        world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);//更新Box2D世界的物理反应
        // Uses the stage camera's combined matrix, so world units are shown in the same
        // coordinates as the viewport.
        renderer.render(world, this.getCamera().combined);//调用渲染方法
    }

    @Override
    public void dispose() {
        //释放资源
        renderer.dispose();
        // The world is disposed before the stage, and every Body it created, including those in
        // sbodylist and the three edges, becomes invalid.
        world.dispose();
        super.dispose();
    }


}
