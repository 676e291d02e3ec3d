/*
 * An Image subtype that adds no behaviour of its own.
 */
package cn.belvinex.kids.study.menu;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class MenuView extends Image {
   
}
