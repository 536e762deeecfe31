/*
 * Device stand-in: EGL10's static fields build one of these, and the platform's own loads the
 * native GL implementation. This one has no GL.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    public EGLContextImpl(long ctx) {
    }

    @Override
    public GL getGL() {
        return null;
    }
}
