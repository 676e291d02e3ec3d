package cn.belvinex.kids.study.music.whileblackBlock;

/**
 * One note of a tune: the column of its black tile and the index of its sound.
 */
public class SoundIndex {
    int pindex;
    int sindex;

    public SoundIndex(int pindex, int sindex) {
        this.pindex = pindex;
        this.sindex = sindex;
    }

    public int getPindex() {
        return pindex;
    }

    public int getSindex() {
        return sindex;
    }
}
