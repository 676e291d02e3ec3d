/*
 * Opens the panel by placing openGroup at y = 576, just above Screen0's 576-high view, then
 * raising it to the front and sliding it down to y = 0 over one second with circleIn easing.
 */
package cn.belvinex.kids.study.home;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class PanelOpenRunnable implements Runnable {
    final Screen0 screen;

    PanelOpenRunnable(Screen0 screen){
        this.screen=screen;
    }

    @Override
    public void run() {
        screen.openGroup.setPosition(0, 576);
        screen.openGroup.toFront();
        screen.openGroup.addAction(Actions.moveTo(0, 0, 1, Interpolation.circleIn));
    }
}
