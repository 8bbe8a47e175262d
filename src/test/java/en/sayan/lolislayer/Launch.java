package en.sayan.lolislayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.soldanix.winnersdk.Consts;
import com.soldanix.winnersdk.WinnerLoginSDKListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: runs the app in Robolectric and prints the screen of the activity that -Dlaunch= names
 * (PocketMUCrossPlatform, AnnounceActivity, WinnerLoginSDKPager, ...; by default the manifest's
 * launcher). It is left out of the plain test run. -Dpage= brings a page of the account pager on
 * screen, -Dinput= types and clicks on it, and -Dlanguage= (TH, EN, ID, TC or SC) is the game's language. Before the activity opens it does what a game calling
 * the SDK does: it names the game and hands in listeners that print each result.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty or unknown name matches no class in any package below, so the launcher intent
        // stays.
        String name = System.getProperty("launch", "");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Tried in order, and the first hit wins: -Dlaunch=AnnounceActivity resolves to
        // en.sayan.lolislayer.AnnounceActivity.
        for (String pkg : new String[] {"", "en.sayan.lolislayer.", "com.soldanix.winnersdk."}) {
            try {
                intent = new Intent(context, Class.forName(pkg + name));
                break;
            } catch (ClassNotFoundException e) {
                // try the next package
            }
        }

        // Set before the activity is built, so its setup already sees the game name, language and
        // listeners.
        Consts.strGameName = "game";
        Consts.LANGUAGE = System.getProperty("language", Consts.EN);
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

        // the device's id, which the guest log-in sends
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "launch-device");

        // A class that is not an Activity fails here with ClassCastException.
        Class<? extends Activity> activityClass = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        View screen = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // -Dpage needs an activity with mVpPager; false jumps to the page with no scroll.
        if (System.getProperty("page") != null) {
            ((ViewPager) activity.findViewById(R.id.mVpPager)).setCurrentItem(Integer.parseInt(System.getProperty("page")), false);
        }
        // Runs posted work before any input is given.
        shadowOf(Looper.getMainLooper()).idle();

        // -Dinput="id=text;id;...": types the text into the view of that id, or clicks it
        for (String step : System.getProperty("input", "").split(";")) {
            // An empty -Dinput splits to one empty step, which is skipped.
            if (!step.isEmpty()) {
                // Limit 2 keeps '=' in the text: "id=a=b" types "a=b".
                String[] idAndText = step.split("=", 2);
                // Only views on screen are searched; the id must name one, or the cast or click
                // fails on null.
                View view = find(screen, idAndText[0]);
                if (idAndText.length == 2) {
                    ((TextView) view).setText(idAndText[1]);
                } else {
                    view.performClick();
                }
                // a post to the account server answers from another thread
                for (int wait = 0; wait < 50 && !activity.isFinishing() && view.getClass() == Button.class; wait++) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idle();
                }
            }
        }
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        System.out.println(activityClass.getSimpleName() + (activity.isFinishing() ? " (closed)" : ":"));
        print(screen, "  ");
    }

    /** Hidden views, and pages of a pager that lie beside the screen, are not on screen. */
    private static boolean onScreen(View view) {
        // Width 0 means the view is not laid out, so the visible-rect test is skipped; a pager
        // page beside the screen has no visible rect.
        return view.isShown() && (view.getWidth() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    private static View find(View view, String idName) {
        // Entry names carry no package or type, so the -Dinput id is the bare name.
        if (view.getId() != View.NO_ID && view.getResources().getResourceEntryName(view.getId()).equals(idName)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View found = onScreen(child) ? find(child, idName) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (!onScreen(view)) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" ").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty field shows its hint, when it has one.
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
