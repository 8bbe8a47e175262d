/*
 * Stand-in for the GL view of the cocos2d-x engine, which can't be had here: a GLSurfaceView that
 * takes key focus, as the engine's does, with no renderer; keys it is given go the plain view's way.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
        setFocusableInTouchMode(true);
    }
}
