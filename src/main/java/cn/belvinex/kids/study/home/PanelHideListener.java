/*
 * Uses the same slide as the close listener: on click, screen.openGroup moves to y = 576 over one
 * second with circleOut easing. A PanelHideRunnable holding this listener runs after the slide.
 */
package cn.belvinex.kids.study.home;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PanelHideListener extends ClickListener {
    final Screen0 screen;

    PanelHideListener(Screen0 screen){
        super();
        this.screen=screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.openGroup.addAction(Actions.sequence(Actions.moveTo(0, 576, 1, Interpolation.circleOut), Actions.run(new PanelHideRunnable(this))));
    }
}
