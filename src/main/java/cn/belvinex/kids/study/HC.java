package cn.belvinex.kids.study;

/**
 * Values shared between the game and the platform: the remote ad switch and counters.
 */
public class HC {
    /** A text file "ad~has_ad[~howMayCountIsToAd]", read by Studygame.getIsShowAD. */
    public static final String OSS_URL_IS_AD = "https://ads.example/ad.txt";
    /** "1" shows ads; null until the switch is read. */
    public static String has_ad;
    /** Menu entries before a rating prompt or interstitial, unless the remote switch sets it. */
    public static int howMayCountIsToAd = 3;
    public static int intoAppCount;
    public static boolean hasPermission;
}
