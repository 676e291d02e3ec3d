package cn.belvinex.kids.study.shapecolor.square;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

/**
 * Physics stage: a ground edge, four boards sliding left on it, and a square (sbody1) that gets
 * dropped onto them.
 */
public class Demo01 extends Stage {
	
	/**
	 * Board speed in world units per second. Negative means leftward.
	 */
	int linearVelocity = -10;
	
	/**
	 * Latched true once a contact pair has been recorded in draw(). It stays true until reset from
	 * outside.
	 */
	boolean isover = false;
	
	public String userdate1 = "";
	public String userdate2 = "";

	public World world;
	
	Box2DDebugRenderer renderer;
	
	public Body groundBody;
	public Body body1;
	public Body body2;
	public Body body3;
	public Body body4;
	
	public Body sbody1;
	

	public Demo01(Viewport viewport) {
		super(viewport);
		world= new World(new Vector2(0f,-9.8f), true);
		renderer= new Box2DDebugRenderer();
		//绘制线
		BodyDef bodyDef = new BodyDef();		 
		bodyDef.position.set(0, 10);		 
		groundBody = world.createBody(bodyDef);  
		
		EdgeShape groundBox = new EdgeShape();
		// The edge extends 10 units past each side of the 102.4-wide view.
		groundBox.set(new Vector2(-10, 0), new Vector2(112.4f, 0));
		FixtureDef fixDef = new FixtureDef();
		fixDef.shape = groundBox;
		groundBody.setUserData("groud");
		groundBody.createFixture(fixDef);
		groundBox.dispose();
		
        // First we create a body definition  
        BodyDef bodyDef1 = new BodyDef();  
        //We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody  
        bodyDef1.type = BodyDef.BodyType.DynamicBody;  
        //Set our body's starting position in the world  
        bodyDef1.position.set(10, 10);  
 
        //Create a body from the defintion and add it to the world  
        body1 = world.createBody(bodyDef1);  
        // Create a polygon shape  
        PolygonShape polygonShape1 = new PolygonShape();  
        // Each board is 20 x 5 with its origin at the bottom-left corner, so a board at y 10 rests
        // on the ground.
        polygonShape1.set(new Vector2[] {new Vector2(0, 0),new Vector2(20, 0),new Vector2(20, 5),new Vector2(0, 5) }); 
        //Create a fixture definition to apply our shape to  
        FixtureDef fixtureDef1 = new FixtureDef(); 
        fixtureDef1.shape = polygonShape1;  
        fixtureDef1.density = 1f;  
         
        body1.setLinearVelocity(linearVelocity, 0);
        // This is set before createFixture, so the zero friction applies. Changing the def after
        // createFixture has no effect.
        fixtureDef1.friction=0f;
        body1.setUserData("body1");
 
        //Create our fixture and attach it to the body  
        body1.createFixture(fixtureDef1); 
        polygonShape1.dispose();
        
        // First we create a body definition  
        BodyDef bodyDef2 = new BodyDef();  
        //We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody  
        bodyDef2.type = BodyDef.BodyType.DynamicBody;  
        //Set our body's starting position in the world  
        bodyDef2.position.set(40, 10);     
        //Create a body from the defintion and add it to the world  
        body2 = world.createBody(bodyDef2);  
        // Create a polygon shape  
        PolygonShape polygonShape2 = new PolygonShape();  
        polygonShape2.set(new Vector2[] {new Vector2(0, 0),new Vector2(20, 0),new Vector2(20, 5),new Vector2(0, 5) });  
        //Create a fixture definition to apply our shape to  
        FixtureDef fixtureDef2 = new FixtureDef();  
         
        fixtureDef2.shape = polygonShape2;  
        fixtureDef2.density = 1f;  
        
        body2.setLinearVelocity(linearVelocity, 0);
        fixtureDef2.friction=0f;
         
        //Create our fixture and attach it to the body  
        body2.createFixture(fixtureDef2);  
        polygonShape2.dispose();
        
        body2.setUserData("body2");
        
         // First we create a body definition  
        BodyDef bodyDef3 = new BodyDef();  
        //We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody  
        bodyDef3.type = BodyDef.BodyType.DynamicBody;  
        //Set our body's starting position in the world  
        bodyDef3.position.set(70, 10);     
        //Create a body from the defintion and add it to the world  
        body3 = world.createBody(bodyDef3);  
        // Create a polygon shape  
        PolygonShape polygonShape3 = new PolygonShape();  
        polygonShape3.set(new Vector2[] {new Vector2(0, 0),new Vector2(20, 0),new Vector2(20, 5),new Vector2(0, 5) });  
         //Create a fixture definition to apply our shape to  
        FixtureDef fixtureDef3 = new FixtureDef();  
         
        fixtureDef3.shape = polygonShape3;  
        fixtureDef3.density = 1f;  
        
        body3.setLinearVelocity(linearVelocity, 0);
        fixtureDef3.friction=0f;
         
        //Create our fixture and attach it to the body  
        body3.createFixture(fixtureDef3);  
        polygonShape3.dispose();
        
        body3.setUserData("body3");
        
        
         // First we create a body definition  
        BodyDef bodyDef4 = new BodyDef();  
        //We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody  
        bodyDef4.type = BodyDef.BodyType.DynamicBody;  
        //Set our body's starting position in the world  
        bodyDef4.position.set(100, 10);     
        //Create a body from the defintion and add it to the world  
        body4 = world.createBody(bodyDef4);  
        // Create a polygon shape  
        PolygonShape polygonShape4 = new PolygonShape();  
        polygonShape4.set(new Vector2[] {new Vector2(0, 0),new Vector2(20, 0),new Vector2(20, 5),new Vector2(0, 5) });  
         //Create a fixture definition to apply our shape to  
        FixtureDef fixtureDef4 = new FixtureDef();  
           
        fixtureDef4.shape = polygonShape4;  
        fixtureDef4.density = 1f;  
                
        body4.setLinearVelocity(linearVelocity, 0);
        fixtureDef4.friction=0f;
         
        //Create our fixture and attach it to the body  
        body4.createFixture(fixtureDef4);  
        polygonShape4.dispose();
        body4.setUserData("body4");
        
        
         // First we create a body definition  
        BodyDef sbodyDef1 = new BodyDef();  
        //We set our body to dynamic, for something like ground which doesn't move we would set it to StaticBody  
        sbodyDef1.type = BodyDef.BodyType.DynamicBody;  
        //Set our body's starting position in the world  
        sbodyDef1.position.set(0, 60);     
        //Create a body from the defintion and add it to the world  
        sbody1 = world.createBody(sbodyDef1);  
        // Create a polygon shape  
        PolygonShape spolygonShape1 = new PolygonShape();  
        // The square is 10 x 10 with its origin at the bottom-left corner.
        spolygonShape1.set(new Vector2[] {new Vector2(0, 0),new Vector2(10, 0),new Vector2(10, 10),new Vector2(0, 10) });  
         //Create a fixture definition to apply our shape to  
        FixtureDef sfixtureDef1 = new FixtureDef();  
           
        sfixtureDef1.shape = spolygonShape1;  
        sfixtureDef1.density = 1f;  
         
        // Box2D mixes friction as the geometric mean, so square-on-board contacts get sqrt(1 x 0)
        // = 0.
        sfixtureDef1.friction= 1;
         
        //Create our fixture and attach it to the body  
        sbody1.createFixture(sfixtureDef1);  
        spolygonShape1.dispose();
        // Starts parked below the ground, out of view, until the screen drops it.
        sbody1.setTransform(45, -54, 0);
        sbody1.setUserData("sbody1");
	
	}
	
	@Override
	public void draw() {
	
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		// Only 1 velocity and 1 position iteration per step, with variable frame time.
		world.step(Gdx.app.getGraphics().getDeltaTime(), 1, 1);
				
		// 开始渲染
		renderer.render(world, this.getCamera().combined);			

		 // The four board-ground pairs already give 4 contacts, so a fifth is needed to trigger
		 // this. The first touching contact that involves the square is recorded.
		 if (world.getContactCount()>4 && ! isover ){
             for (Contact contact : world.getContactList()) {
                 if (contact.isTouching() && (contact.getFixtureA().getBody() == sbody1 || contact.getFixtureB().getBody() == sbody1)) {
                     userdate1 = (String) contact.getFixtureA().getBody().getUserData();
                     userdate2 = (String) contact.getFixtureB().getBody().getUserData();
                     isover = true;
                     break;
                 }
             }
          }
		
		// A board whose right edge has passed x 0 jumps to the right edge of the view and keeps
		// its velocity. Because of else-if, at most one board of each pair wraps per frame.
		if (body1.getPosition().x < -20){
			body1.setTransform(102.4f,10, 0);
		}else if(body2.getPosition().x < -20){
			body2.setTransform(102.4f,10, 0);
		}
		
		if (body3.getPosition().x < -20){
			body3.setTransform(102.4f,10, 0);
		}else if(body4.getPosition().x < -20){
			body4.setTransform(102.4f,10, 0);
		}
		
		super.draw();
	}
	
	@Override
	public void dispose() {
		world.dispose();
		renderer.dispose();
		super.dispose();
	}

}
