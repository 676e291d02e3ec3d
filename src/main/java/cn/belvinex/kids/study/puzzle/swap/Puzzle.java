/*
 * Holds a swap-puzzle tile's image, home slot, current slot and index. Each setter changes only
 * its own field, and nothing here moves the image to match.
 */
package cn.belvinex.kids.study.puzzle.swap;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * One tile: orx/ory is its home slot, x/y the slot it is in now.
 */
public class Puzzle {
    Image image;
    /**
     * The tile sits in its home slot when x equals orx and y equals ory.
     */
    float orx;
    float ory;
    float x;
    float y;
    int index;

    public Puzzle(Image image) {
        this.image = image;
    }

    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
    }

    public float getOrx() {
        return orx;
    }

    public void setOrx(float orx) {
        this.orx = orx;
    }

    public float getOry() {
        return ory;
    }

    public void setOry(float ory) {
        this.ory = ory;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
