/*
 * A scene2d Stage that owns a Box2D world with downward gravity of 9.8 and shows it through the
 * debug renderer. The constructor builds a static open-topped container, a floor 25 units wide
 * between two walls 120 units tall. It then adds ten dynamic squares and keeps them in sbodylist.
 * Each draw advances the simulation by the frame's delta time, outlines every body with the stage
 * camera's matrix so that world units map to stage units, and then draws the stage's actors.
 * dispose releases the renderer and the world before the stage itself.
 */
package cn.belvinex.kids.study.puzzle.fruit;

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
    public World world = new World(new Vector2(0, -9.8f), true);// 创建世界
    Box2DDebugRenderer renderer = new Box2DDebugRenderer();
    public Body groundBody;
    public Body groundBodyleft;
    public Body groundBodyright;

    public Box2dDemo01(Viewport viewport) {
        super(viewport);
        {// 创建地面刚体
            // 定义刚体
            BodyDef bodyDef = new BodyDef();// 定义一个刚体
            bodyDef.position.set(0, 0);// 设置刚体的世界坐标

            groundBody = world.createBody(bodyDef);// 在世界中采用刚体定义创建刚体
            //定义边 左下到右下 1.定义边的形状
            EdgeShape edgeShape = new EdgeShape();
            edgeShape.set(
                    new Vector2(0, 0), //起始点
                    new Vector2(25, 0)//结束点
            );

            //2.定义夹具
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = edgeShape;

            //绑定刚体和夹具以及夹具形状
            groundBody.setUserData("groud");
            groundBody.createFixture(fixtureDef);
            // The shape can be disposed once createFixture has returned, because the fixture keeps
            // its own copy.
            edgeShape.dispose();
        }

        {
            // 定义刚体
            BodyDef bodyDef = new BodyDef();// 定义一个刚体
            bodyDef.position.set(0, 0);// 设置刚体的世界坐标

            {
                groundBodyleft = world.createBody(bodyDef);// 在世界中采用刚体定义创建刚体
                //定义边 左下到左上 1.定义边的形状
                EdgeShape edgeShape2 = new EdgeShape();
                // The left wall runs from the origin straight up to y 120; the right wall below
                // mirrors it at x 25, where the floor ends.
                edgeShape2.set(
                        new Vector2(0, 0), //起始点
                        new Vector2(0, 120)//结束点
                );

                //2.定义夹具
                FixtureDef fixtureDef2 = new FixtureDef();
                fixtureDef2.shape = edgeShape2;

                //绑定刚体和夹具以及夹具形状
                groundBodyleft.setUserData("groudleft");
                groundBodyleft.createFixture(fixtureDef2);
                edgeShape2.dispose();
            }

            // 定义刚体
            BodyDef bodyDef3 = new BodyDef();// 定义一个刚体
            bodyDef3.position.set(0, 0);// 设置刚体的世界坐标

            {
                groundBodyright = world.createBody(bodyDef3);// 在世界中采用刚体定义创建刚体
                //定义边 右下到右上 1.定义边的形状
                EdgeShape edgeShape2 = new EdgeShape();
                edgeShape2.set(
                        new Vector2(25, 0), //起始点
                        new Vector2(25, 120)//结束点
                );

                //2.定义夹具
                FixtureDef fixtureDef2 = new FixtureDef();
                fixtureDef2.shape = edgeShape2;

                groundBodyright.setUserData("groudright");
                groundBodyright.createFixture(fixtureDef2);
                edgeShape2.dispose();
            }
        }

        for (int i = 0; i < 10; ++i) {
            // 设置刚体
            BodyDef bodyDef = new BodyDef();
            bodyDef.type = BodyDef.BodyType.DynamicBody;
            bodyDef.position.set(0, 60);
            Body body = world.createBody(bodyDef);

            // 设置夹具
            PolygonShape polygonShape = new PolygonShape();
            // The vertices start at the body origin, so the body position is the square's
            // lower-left corner.
            polygonShape.set(new Vector2[]{
                    new Vector2(0, 0),
                    new Vector2(6, 0),
                    new Vector2(6, 6),
                    new Vector2(0, 6)
            });

            // 绑定夹具和多边形
            FixtureDef fixtureDef = new FixtureDef();
            fixtureDef.shape = polygonShape;
            // A density of 0.5 over the 6-by-6 area gives each square a mass of 18.
            fixtureDef.density = 0.5f;
            fixtureDef.friction = 0.5f;

            body.createFixture(fixtureDef);
            polygonShape.dispose();
            // This replaces the BodyDef's (0, 60): every square is placed with its corner at (2,
            // 50), spanning x 2 to 8 and y 50 to 56, so all ten start overlapping.
            body.setTransform(2f + 0, 50, 0);
            // The tags run from "sbody0" to "sbody9", in the same order as sbodylist.
            body.setUserData("sbody" + i);
            sbodylist.add(body);
        }
    }

    @Override
    public void draw() {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // The step length is the last frame's duration, with a single velocity iteration and a
        // single position iteration.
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
