/*
 * Actor that draws a strip of the line texture from a start point to an end point: setStartAndEnd
 * turns the two points into a length and an angle, crops the texture to that length and rotates
 * the actor so the strip runs toward the end.
 */
package cn.belvinex.kids.study.animalfruit.fruitTureOver;

import cn.belvinex.kids.study.Texture2;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ActorLine extends Actor {
    private TextureRegion textureRegion;
    private FruitTureoverGameStage game;

    public ActorLine(FruitTureoverGameStage game) {
        this.game = game;
        textureRegion = new TextureRegion(game.game.am.get("data/line.png", Texture2.class));
        this.setHeight(56);
        // Origin y is half the 56-unit height while origin x stays 0, so rotation pivots on the
        // middle of the strip's starting edge.
        this.setOriginY(56 / 2.0f);
    }

    public float getAngle(float startX, float startY, float endX, float endY) {
        // Degrees of the start-to-end direction plus 180; for (0,0) to (10,0) atan2(-10,0) is -90,
        // giving 90, and setStartAndEnd's minus 90 then yields rotation 0, pointing right.
        return (float) (Math.atan2(startX - endX, endY - startY) * 180 / Math.PI) + 180;
    }

    public float getDistance(float point1X, float point1Y, float point2X, float point2Y) {
        float distanceX = point1X - point2X;
        float distanceY = point1Y - point2Y;
        return (float) Math.sqrt(distanceX * distanceX + distanceY * distanceY);
    }

    public void setStartAndEnd(float startX, float startY, float endX, float endY) {
        // The length is cut to whole units, e.g. (0,0) to (3,4) gives 5, and becomes both the
        // region width in texture pixels and the actor width.
        int width = (int) getDistance(startX, startY, endX, endY);
        float angel = getAngle(startX, startY, endX, endY);
        textureRegion.setRegion(0, 0, width, 56);
        this.setWidth(textureRegion.getRegionWidth());
        this.setRotation(angel - 90);
        // Lowering y by half the height centres the 56-unit strip on the start point.
        this.setPosition(startX, startY - 56 / 2.0f);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(),
                getScaleY(), getRotation());
    }
}
