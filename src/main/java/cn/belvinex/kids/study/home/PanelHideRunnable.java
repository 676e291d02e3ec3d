/*
 * Queued by PanelHideListener to run once openGroup's one-second upward slide completes.
 */
package cn.belvinex.kids.study.home;

class PanelHideRunnable implements Runnable {
    final PanelHideListener listener;

    PanelHideRunnable(PanelHideListener listener){
        this.listener=listener;
    }

    @Override
    public void run() {
    }
}
