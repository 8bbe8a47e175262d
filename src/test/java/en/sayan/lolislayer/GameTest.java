/*
 * A Robolectric test of PocketMUCrossPlatform's key handling. The activity's content view must be
 * a LuaGLSurfaceView holding focus. Back opens a quit dialog. Its negative button dismisses it
 * with the activity and process left alive, and its positive button kills the process. pressBack
 * sends the key to the activity and then returns the newest dialog.
 */
package en.sayan.lolislayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private static AlertDialog pressBack(PocketMUCrossPlatform game) {
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The main looper is idled so that work posted by the key handler, such as showing the
        // dialog, runs before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    @Test
    public void backAsksBeforeQuittingAndOtherKeysGoToTheEngineView() {
        PocketMUCrossPlatform game = Robolectric.setupActivity(PocketMUCrossPlatform.class);
        View glView = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(glView instanceof LuaGLSurfaceView);
        assertTrue(glView.hasFocus());

        AlertDialog dialog = pressBack(game);
        assertTrue(dialog.isShowing());
        assertEquals("Quit", shadowOf(dialog).getTitle().toString());
        assertEquals("Do you want to quit the game?", shadowOf(dialog).getMessage().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling again lets the dismissal run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.isFinishing());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        // a key other than Back is the engine view's: no dialog, and the plain view does not handle it
        assertFalse(glView.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        // The latest dialog is still the first one, so the other key created none.
        assertSame(dialog, ShadowAlertDialog.getLatestDialog());

        AlertDialog again = pressBack(game);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's ShadowProcess records the kill of the test's own pid instead of ending the
        // JVM, so the test can assert it.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
