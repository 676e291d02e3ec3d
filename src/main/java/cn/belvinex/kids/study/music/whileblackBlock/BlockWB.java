/*
 * A plain holder that pairs a sequence number with a list of images and one black image; the
 * no-argument constructor leaves them at 0, null and null.
 */
package cn.belvinex.kids.study.music.whileblackBlock;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.ArrayList;

public class BlockWB {
    int seq;
    ArrayList<Image> wlist;
    Image blackImage;

    public BlockWB(){

    }
    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getWlist.
     */
    public BlockWB(int seq, ArrayList<Image> wlist, Image blackImage) {
        this.seq = seq;
        this.wlist = wlist;
        this.blackImage = blackImage;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public ArrayList<Image> getWlist() {
        return wlist;
    }

    public void setWlist(ArrayList<Image> wlist) {
        this.wlist = wlist;
    }

    public Image getBlackImage() {
        return blackImage;
    }

    public void setBlackImage(Image blackImage) {
        this.blackImage = blackImage;
    }
}
