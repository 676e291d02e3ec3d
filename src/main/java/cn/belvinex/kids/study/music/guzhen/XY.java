/*
 * A mutable position with public x and y, read directly or through getters.
 */
package cn.belvinex.kids.study.music.guzhen;

/**
 * A position.
 */
public class XY {
    public float x;
    public float y;

    public XY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
