/*
 * Cocos2d-x GL surface view that turns the Back key into a quit confirmation. Back opens a dialog
 * built from string resources; cancel only dismisses it, while OK dismisses it and kills the app's
 * own process. Every other key goes to the base view's handling.
 */
package en.sayan.lolislayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

class LuaGLSurfaceView extends Cocos2dxGLSurfaceView {
    public LuaGLSurfaceView(Context context) {
        super(context);
    }

    private void doQuit() {
        String quit_title = (String)getResources().getText(R.string.quit_title);
        String quit_confirm = (String)getResources().getText(R.string.quit_confirm);
        String quit_cancel = (String)getResources().getText(R.string.quit_cancel);
        String quit_ok = (String)getResources().getText(R.string.quit_ok);

        // The dialog is built on the context returned by PocketMUCrossPlatform.getContext(), not
        // on this view's own context.
        new AlertDialog.Builder(PocketMUCrossPlatform.getContext())
            .setTitle(quit_title)
            .setMessage(quit_confirm)
            .setNegativeButton(quit_cancel, 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }
            )
            .setPositiveButton(quit_ok, 
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Killing the current process ends the app at once, so no further activity
                        // lifecycle callbacks run.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            )
            .create()
            .show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.doQuit();
            // Returning true consumes Back, so the base view never sees it.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
