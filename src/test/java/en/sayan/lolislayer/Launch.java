package en.sayan.lolislayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.soldanix.winnersdk.Consts;
import com.soldanix.winnersdk.WinnerLoginSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: runs the app in Robolectric and prints the screen of the activity that -Dlaunch= names
 * (PocketMUCrossPlatform, AnnounceActivity, WinnerLoginSDKPager, ...; by default the manifest's
 * launcher). It is left out of the plain test run. Before the account pager opens it does what a
 * game calling the SDK does: it names the game and hands in listeners that print each result.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = System.getProperty("launch", "");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        for (String pkg : new String[] {"", "en.sayan.lolislayer.", "com.soldanix.winnersdk."}) {
            try {
                intent = new Intent(context, Class.forName(pkg + name));
                break;
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }

        Consts.strGameName = "game";
        WinnerLoginSDKListener.mWinnerSDKStateLoginListener = new WinnerLoginSDKListener.WinnerSDKStateLoginListener() {
            public void onWinnerSDKStateLoginSuccessListener(String strJson) { System.out.println("Login success: " + strJson); }
            public void onWinnerSDKStateLoginFailedListener(String strJson) { System.out.println("Login failed: " + strJson); }
            public void onWinnerSDKStateLoginCancelListener(String strJson) { System.out.println("Login cancelled: " + strJson); }
        };
        WinnerLoginSDKListener.mWinnerSDKStateRegisListener = new WinnerLoginSDKListener.WinnerSDKStateRegisListener() {
            public void onWinnerSDKStateRegisSuccessListener(String strJson) { System.out.println("Register success: " + strJson); }
            public void onWinnerSDKStateRegisFailedListener(String strJson) { System.out.println("Register failed: " + strJson); }
            public void onWinnerSDKStateRegisCancelListener(String strJson) { System.out.println("Register cancelled: " + strJson); }
        };

        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(activityClass.getSimpleName() + ":");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
    }

    private static void print(View view, String indent) {
        // left out: hidden views, and pages of a pager that lie beside the screen
        if (!view.isShown() || view.getWidth() > 0 && !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" ").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.length() > 0 || textView.getHint() == null ? textView.getText() : textView.getHint();
            line.append(" \"").append(text).append("\"");
        } else if (view instanceof WebView) {
            line.append(" ").append(shadowOf((WebView) view).getLastLoadedUrl());
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
