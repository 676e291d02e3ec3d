/*
 * Draws a textured strip 56 units tall as a line between two points. setStartAndEnd crops the line
 * texture to the distance between the points and rotates the actor about the start point, and draw
 * hands position, origin, size, scale and rotation to the batch.
 */
package cn.belvinex.kids.study.puzzle.simple3;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorLine extends Actor {
    private TextureRegion textureRegion;

    private PuzzleSimple3GameStage game;

    public ActorLine(PuzzleSimple3GameStage game) {
        this.game = game;
        textureRegion = new TextureRegion(game.game.am.get("data/line.png", Texture.class));
        this.setHeight(56);
        // Half the height as origin, with the default x origin of 0, puts the pivot at the middle
        // of the left edge, which setStartAndEnd places on the start point.
        this.setOriginY(28);
    }


    public float getAngle(float x1, float y1, float x2, float y2) {
        //得到2个坐标形成的角度
        double rad = Math.atan2(x1 - x2, y2 - y1);
        float degrees = (float) ((rad * 180.0) / Math.PI); //弧度算法得到夹角
        degrees += 180;
        return degrees;
    }

    public float getDistance(float x1, float y1, float x2, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }


    public void setStartAndEnd(float x1, float y1, float x2, float y2) {
        int h = 56;

        int w = (int) getDistance(x1, y1, x2, y2);
        float angle = getAngle(x1, y1, x2, y2);

        textureRegion.setRegion(0, 0, w, h);
        this.setWidth(textureRegion.getRegionWidth());
        // getAngle returns the direction plus 90. For example, (0,0) to (30,40) gives 143.13 from
        // getAngle, so the rotation is 53.13 degrees and the width is 50.
        this.setRotation(angle - 90);
        this.setPosition(x1, y1 - 28);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
                getScaleX(), getScaleY(), getRotation());
    }
}
