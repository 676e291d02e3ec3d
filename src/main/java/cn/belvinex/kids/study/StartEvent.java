package cn.belvinex.kids.study;

/**
 * Calls from the game to the platform it runs on.
 */
public interface StartEvent {
    void share();

    /** Opens the market page of the given package. */
    void link(String packageName);

    /** First-time rating prompt. */
    void rateAppSelf();

    void rateApp();

    void mail();

    /** Shows the given HTML text over the game. */
    void html(String html);

    String getversion();

    String getos();

    void openHomeMenu();

    /** Shows an interstitial ad. */
    void setchaping();

    // Move or hide the banner ad.
    void setADLayoutParamsTop();

    void setADLayoutParamsTopM150();

    void setADLayoutParamsBottom();

    void setADLayoutParamsBottomM150();

    void setADLayoutParamsNo();
}
