/*
 * Stand-in for the activity of the cocos2d-x engine, which can't be had here: it loads no native
 * library and runs no game; it keeps the running activity for getContext() and shows the GL view
 * that the game's onCreateView() gives, with key focus.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    public abstract Cocos2dxGLSurfaceView onCreateView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
        Cocos2dxGLSurfaceView glSurfaceView = onCreateView();
        // Unlike cocos2d-x, no FrameLayout or edit box wraps the view.
        setContentView(glSurfaceView);
        glSurfaceView.requestFocus();
    }
}
