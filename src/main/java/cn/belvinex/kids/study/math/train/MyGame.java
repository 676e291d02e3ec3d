/*
 * Finger painting on a stretched 800x480 stage. Touches by pointer 0 stamp green circles into an
 * 800x480 pixmap, and drags fill the gap from the previous point with recursive midpoint circles.
 * After each change the pixmap is copied into a 1024x1024 texture, whose 800x480 region is shown
 * as a full-stage image. lastX holds the stage x and lastY the already flipped pixmap y of the
 * previous point.
 */
package cn.belvinex.kids.study.math.train;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Blending;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class MyGame implements ApplicationListener {
	SpriteBatch  batch;
	Stage stage ;
	Image image;
	Texture texture;
	TextureRegion  region;
	Pixmap  pixmap;
	
	int radiu = 10;
	/**
	 * Squared gap threshold: 10*10/2 = 50, so points more than about 7.07 units apart get midpoint
	 * fills.
	 */
	float distance = radiu * radiu / 2;
	float lastX, lastY;

	@Override
	public void create() {
		Viewport viewport = new ScalingViewport(Scaling.stretch, 800, 480, new OrthographicCamera());
		stage = new Stage(viewport);
		batch = new SpriteBatch();
		
		texture  = new Texture(1024, 1024, Pixmap.Format.RGBA8888);
		pixmap = new Pixmap(800, 480, Pixmap.Format.RGBA8888);
		System.out.println("pixmap.getHeight(): " + pixmap.getHeight() + ",pixmap.getWidth( " + pixmap.getWidth() + ", pixmap.getFormat()" + pixmap.getFormat());
		
		stage.addListener(new InputListener() {
			private  int pointer = 0;
			
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointery, int button) {
				// Only pointer 0 paints; true is still returned so the touch is handled here.
				if (pointery != pointer) {
					return true;
				}
				pixmap.setColor(Color.GREEN);
				pixmap.fillCircle((int)x, adjustY(y), radiu);
				// Copies the whole pixmap into the texture's top-left corner so the image shows
				// the new stroke.
				texture.draw(pixmap, 0, 0);
				lastX = x;
				lastY = adjustY(y);
				return true;
			}
			
			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				if (pointer != this.pointer) {
					return;
				}
				// The gap is filled before lastX and lastY move to this point, using the colour
				// last set on the pixmap.
				addPoint(x, y, false, false);
				lastX = x;
				lastY = adjustY(y);
				pixmap.setColor(Color.GREEN);
				pixmap.fillCircle((int)x, adjustY(y), radiu);
				texture.draw(pixmap, 0, 0);
				}
		});
		texture.draw(pixmap, 0, 0);
		// Shows only the 800x480 part of the texture that the pixmap covers.
		region = new TextureRegion(texture, 800, 480);
		image  = new Image(region);	
		stage.addActor(image);
		Gdx.input.setInputProcessor(stage);
	}

	public void addPoint(float x, float y, boolean clear, boolean buff){
		// Blending.None overwrites pixels, alpha included, while filling; normal blending is
		// restored afterwards.
		pixmap.setBlending(Blending.None);
		caculatePoint(lastX, lastY, x, adjustY(y));
		pixmap.setBlending(Blending.SourceOver);
	}
	
	// Fills the gap between two points by recursively drawing circles at midpoints
	protected void caculatePoint(float x1, float y1, float x2, float y2) {
		float dx = x1 - x2;
		float dy = y1 - y2;
		// Example: from (0,0) to (20,0) the squared gap of 400 stamps x=10, then gaps of 100 stamp
		// x=5 and x=15, and gaps of 25 stop; recursion ends once the halves fall below 50.
		if (dx * dx + dy * dy >= distance) {
			float mx = (x1 + x2) / 2;
			float my = (y1 + y2) / 2;
			pixmap.fillCircle((int)mx, (int)my, radiu);
			caculatePoint(x1, y1, mx, my);
			caculatePoint(x2, y2, mx, my);
		}
	}
	
	public static boolean pointInRectabgle(Rectangle r, float x, float y) {
		// Edges count as inside, e.g. a rectangle at x 10 with width 5 accepts both x 10 and x 15.
		return r.x <= x && r.x + r.width >= x && r.y <= y && r.y + r.height >= y;
	}

	@Override
	public void render() {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		stage.act();
		stage.draw();
	}
	
	// Converts a stage y coordinate into pixmap coordinates (origin at top)
	public int adjustY (float y) {
		// Example: stage y 0 gives pixmap row 480, and y 480 gives row 0.
		return 480 - (int)y;
	}

	@Override
	public void dispose() {
		stage.dispose();
		batch.dispose();
		texture.dispose();
		pixmap.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void resume() {
	}
}
