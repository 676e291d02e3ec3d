/*
 * Draws the outline of a rounded rectangle with a ShapeRenderer. It draws four straight edges
 * shortened by radius at each end, then each corner as a quarter circle of short lines around a
 * centre inset by radius from both sides. Everything is drawn in one Line batch begun and ended
 * inside the call.
 */
package cn.belvinex.kids.util;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.MathUtils;

public class Test extends ShapeRenderer {
    public void drawCircleRect(float x, float y, float width, float height, float radius, Color color) {
        this.setColor(color);
        // ShapeRenderer throws if begin is called while a batch is already begun, so callers must
        // end theirs first.
        this.begin(ShapeRenderer.ShapeType.Line);
        this.line(x + radius, y, x + width - radius, y); // bottom
        this.line(x + radius, y + height, x + width - radius, y + height); // top
        this.line(x, y + radius, x, y + height - radius); // left
        this.line(x + width, y + radius, x + width, y + height - radius); // right
        // Segments per corner grow with the cube root of radius: radius 8 gives 2 * 6 = 12 lines,
        // each spanning PI/24, or 7.5 degrees; a radius below 1/216 gives 0 and skips the arcs.
        int segments = (int) ((float) Math.cbrt(radius) * 6);
        // top-right corner
        for (int i = 0; i < segments; i++) {
            double angle = i * MathUtils.PI / (segments * 2);
            double nextAngle = (i + 1) * MathUtils.PI / (segments * 2);
            this.line(x + width - radius + (float) Math.cos(angle) * radius, y + height - radius + (float) Math.sin(angle) * radius,
                    x + width - radius + (float) Math.cos(nextAngle) * radius, y + height - radius + (float) Math.sin(nextAngle) * radius);
        }
        // top-left corner
        for (int i = 0; i < segments; i++) {
            // Offsetting the step index by segments turns the arc a quarter circle further: this
            // corner covers PI/2 to PI, the next PI to 3PI/2 and the last 3PI/2 to 2PI, after the
            // first covered 0 to PI/2.
            double angle = (i + segments) * MathUtils.PI / (segments * 2);
            double nextAngle = (i + segments + 1) * MathUtils.PI / (segments * 2);
            this.line(x + radius + (float) Math.cos(angle) * radius, y + height - radius + (float) Math.sin(angle) * radius,
                    x + radius + (float) Math.cos(nextAngle) * radius, y + height - radius + (float) Math.sin(nextAngle) * radius);
        }
        // bottom-left corner
        for (int i = 0; i < segments; i++) {
            double angle = (i + segments * 2) * MathUtils.PI / (segments * 2);
            double nextAngle = (i + segments * 2 + 1) * MathUtils.PI / (segments * 2);
            this.line(x + radius + (float) Math.cos(angle) * radius, y + radius + (float) Math.sin(angle) * radius,
                    x + radius + (float) Math.cos(nextAngle) * radius, y + radius + (float) Math.sin(nextAngle) * radius);
        }
        // bottom-right corner
        for (int i = 0; i < segments; i++) {
            double angle = (segments * 3 + i) * MathUtils.PI / (segments * 2);
            double nextAngle = (segments * 3 + i + 1) * MathUtils.PI / (segments * 2);
            this.line(x + width - radius + (float) Math.cos(angle) * radius, y + radius + (float) Math.sin(angle) * radius,
                    x + width - radius + (float) Math.cos(nextAngle) * radius, y + radius + (float) Math.sin(nextAngle) * radius);
        }
        this.end();
    }
}
