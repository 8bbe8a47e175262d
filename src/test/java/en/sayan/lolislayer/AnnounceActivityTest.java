/*
 * Robolectric tests that open AnnounceActivity and drive its WebView by calling the shadow's
 * WebViewClient and WebChromeClient by hand, checking the full-screen frame, progress bar, back,
 * forward, home, refresh and close controls. setUp builds a fresh activity before each test, so
 * each test begins with HOME already loaded. The start helper stands in for a user following a
 * link.
 */
package en.sayan.lolislayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class AnnounceActivityTest {
    static final String HOME = "https://portal.example/login/page/intro.php";
    static final String NEWS = "http://portal.example/news.php";

    AnnounceActivity announce;
    WebView webView;
    ShadowWebView shadow;

    @Before
    public void setUp() {
        announce = Robolectric.setupActivity(AnnounceActivity.class);
        webView = announce.findViewById(R.id.mWvWebView);
        shadow = shadowOf(webView);
    }

    void click(int id) {
        announce.findViewById(id).performClick();
    }

    /** A page starts, as when the user follows a link. */
    void start(String url) {
        // The history entry goes in before onPageStarted, so the WebView already counts the new
        // page when the client reacts.
        shadow.pushEntryToHistory(url);
        shadow.getWebViewClient().onPageStarted(webView, url, null);
    }

    @Test
    public void opensTheHomePageFullScreenAndItsControlsWork() {
        assertEquals(HOME, shadow.getLastLoadedUrl());
        View frame = announce.findViewById(R.id.mFbBg);
        // The frame's layout params are expected to equal the display's full pixel width and
        // height.
        assertEquals(announce.getResources().getDisplayMetrics().widthPixels, frame.getLayoutParams().width);
        assertEquals(announce.getResources().getDisplayMetrics().heightPixels, frame.getLayoutParams().height);

        start(HOME);
        View progress = announce.findViewById(R.id.mPbProgress);
        // Progress 40 keeps the bar visible, and 100 hides it as GONE.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progress.getVisibility());

        start(NEWS);
        View forward = announce.findViewById(R.id.mBtForward);
        // Forward stays disabled after a fresh page starts, and becomes enabled only once Back has
        // been clicked.
        assertFalse(forward.isEnabled());
        click(R.id.mBtBack);
        assertEquals(1, shadow.getGoBackInvocations());
        assertTrue(forward.isEnabled());
        click(R.id.mBtForward);
        assertEquals(1, shadow.getGoForwardInvocations());

        click(R.id.mBtHome);
        assertEquals(HOME, shadow.getLastLoadedUrl());
        click(R.id.mBtClose);
        assertTrue(announce.isFinishing());
    }

    @Test
    public void refreshReloadsThePageLastStartedAndBackWaitsForAnotherPage() {
        View back = announce.findViewById(R.id.mBtBack);
        start(HOME);
        // With one history entry Back is disabled; the second start gives it a page to return to.
        assertFalse(back.isEnabled());
        start(NEWS);
        assertTrue(back.isEnabled());
        // Refresh reloads NEWS, the page last started, not the home page.
        click(R.id.mIvRefresh);
        assertEquals(NEWS, shadow.getLastLoadedUrl());
        // Starting HOME again adds a third entry rather than going back, so Back stays enabled.
        start(HOME);
        assertTrue(back.isEnabled());
    }
}
