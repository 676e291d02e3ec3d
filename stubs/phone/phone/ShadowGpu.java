/*
 * Phone stand-in for the GPU: a Robolectric shadow of android.opengl.GLES20 that answers the queries
 * libGDX makes as an OpenGL ES 2.0 phone would (shaders compile, programs link). Every other GLES20
 * call does nothing, so frames are computed in full but not drawn.
 */
package phone;

import android.opengl.GLES20;
import java.nio.IntBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

@Implements(GLES20.class)
public class ShadowGpu extends ShadowGLES20 {
    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), 1);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), 1);
    }

    /** No active attributes or uniforms have names here: the name's length is 0. */
    @Implementation
    protected static void glGetActiveAttrib(int program, int index, int bufsize, int[] length, int lengthOffset,
            int[] size, int sizeOffset, int[] type, int typeOffset, byte[] name, int nameOffset) {
        length[lengthOffset] = 0;
    }

    @Implementation
    protected static void glGetActiveUniform(int program, int index, int bufsize, int[] length, int lengthOffset,
            int[] size, int sizeOffset, int[] type, int typeOffset, byte[] name, int nameOffset) {
        length[lengthOffset] = 0;
    }

    @Implementation
    protected static String glGetString(int name) {
        return version(name);
    }

    static String version(int name) {
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }
}
