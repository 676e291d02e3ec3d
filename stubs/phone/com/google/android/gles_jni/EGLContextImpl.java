/*
 * Phone stand-in: replaces Android's com.google.android.gles_jni.EGLContextImpl, which EGL10's constants
 * create, so that loading EGL10 on the Robolectric host needs no native GL. It holds only its handle.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    final long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
