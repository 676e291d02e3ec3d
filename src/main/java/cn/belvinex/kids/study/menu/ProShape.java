/*
 * An Actor subtype that holds only a private ShaderProgram field.
 */
package cn.belvinex.kids.study.menu;

import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ProShape extends Actor {
    private ShaderProgram shaderprogram;

}
