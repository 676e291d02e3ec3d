package cn.belvinex.kids.study.tangrams;

/**
 * A point on the board, in whole pixels.
 */
public class TwoPoint {
    private final int x;
    private final int y;

    public TwoPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
