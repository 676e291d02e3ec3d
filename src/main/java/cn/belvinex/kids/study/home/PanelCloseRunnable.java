/*
 * Queued by PanelCloseListener to run after openGroup's closing slide ends.
 */
package cn.belvinex.kids.study.home;

class PanelCloseRunnable implements Runnable {
    final PanelCloseListener listener;

    PanelCloseRunnable(PanelCloseListener listener){
        this.listener=listener;
    }

    @Override
    public void run() {
    }
}
