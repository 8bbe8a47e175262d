/*
 * Shows a full-screen web page that starts at a fixed intro address, with close, refresh, home,
 * back and forward controls around an embedded WebView. onCreate wires every control, configures
 * the WebView, then loads the home address last. Two callbacks drive the shared state: the chrome
 * client shows or hides the progress bar, and the web view client records each starting URL in
 * strFreshUrl for the refresh control and enables Back once navigation leaves the home address.
 */
package en.sayan.lolislayer;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.soldanix.winnersdk.AppPreferences;

import java.text.SimpleDateFormat;

public class AnnounceActivity extends Activity {

    private Button mBtClose, mBtHome, mBtBack, mBtForward;
    private ImageView mIvRefresh;
    private WebView mWebView;
    private ProgressBar mPbProgress;
    private FrameLayout mFbBg;
    private SimpleDateFormat datetime;
    private AppPreferences appPrefs;
    /**
     * strFreshUrl is the URL of the page most recently started, written only in onPageStarted;
     * strMoreUrl is the home address used for the first load and by the Home button.
     */
    private String strFreshUrl = "", strMoreUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.custom_web_oauth_login_dialog);
        datetime = new SimpleDateFormat("yyyyMMdd");
        appPrefs = new AppPreferences(this);

        strMoreUrl = "https://portal.example/login/page/intro.php";


        Log.e("XXX", "MORE URL: " + strMoreUrl);

        // The window is stretched to fill the screen, and the background frame is then sized to
        // the display in pixels, e.g. a 1080 by 1920 display gives a 1080 by 1920 frame.
        this.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
        mFbBg = (FrameLayout) findViewById(R.id.mFbBg);

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(displaymetrics.widthPixels, displaymetrics.heightPixels);
        mFbBg.setLayoutParams(params);

        mBtClose = (Button) findViewById(R.id.mBtClose);
        mBtClose.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        mIvRefresh = (ImageView) findViewById(R.id.mIvRefresh);
        mIvRefresh.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Click handlers already run on the UI thread, so runOnUiThread here runs the
                // block at once rather than queuing it.
                runOnUiThread(new Runnable() {
                    public void run() {
                        // Stopping first keeps a half-loaded page from finishing over the reload;
                        // refresh reloads whatever page last started, not necessarily the home
                        // page.
                        mWebView.stopLoading();
                        mWebView.loadUrl(strFreshUrl);
                    }
                });
            }
        });

        mBtBack = (Button) findViewById(R.id.mBtBack);
        mBtBack.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        mWebView.stopLoading();
                        mWebView.goBack();
                        // Forward starts disabled and is enabled only here, after the first Back
                        // press; nothing in this class disables either history button again.
                        mBtForward.setEnabled(true);
                    }
                });
            }
        });

        mBtForward = (Button) findViewById(R.id.mBtForward);
        mBtForward.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        mWebView.stopLoading();
                        mWebView.goForward();
                    }
                });
            }
        });

        mBtHome = (Button) findViewById(R.id.mBtHome);
        mBtHome.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        mWebView.stopLoading();
                        mWebView.loadUrl(strMoreUrl);
                    }
                });
            }
        });

        // Back is later enabled by onPageStarted when a page other than the home address starts.
        mBtBack.setEnabled(false);
        mBtForward.setEnabled(false);

        mPbProgress = (ProgressBar) findViewById(R.id.mPbProgress);
        // Desktop Firefox user agent
        String newUA = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0";

        mWebView = (WebView) findViewById(R.id.mWvWebView);

        final WebSettings webSettings = mWebView.getSettings();
        // The WebView's default user agent is replaced, so servers see this desktop browser string
        // instead.
        webSettings.setUserAgentString(newUA);
        webSettings.setSaveFormData(true);
        webSettings.setPluginState(PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);

        // Together with the wide viewport, pages laid out for a wide screen open zoomed out to fit
        // the display width.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Progress runs from 0 to 100; the bar is hidden only at exactly 100 and shown
                // again as soon as a new load reports less.
                if (progress == 100) {
                    mPbProgress.setVisibility(View.GONE);
                } else {
                    mPbProgress.setVisibility(View.VISIBLE);
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every link inside this WebView instead of handing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                strFreshUrl = url;
                // Starting the home page itself leaves Back as it is, so the first load does not
                // enable it.
                if (!url.equals(strMoreUrl)) {
                    mBtBack.setEnabled(true);
                }
            }
        });

        // This initial load happens only after both clients are installed, so its progress and
        // start events are handled.
        runOnUiThread(new Runnable() {
            public void run() {
                mWebView.loadUrl(strMoreUrl);
            }
        });
    }
}
