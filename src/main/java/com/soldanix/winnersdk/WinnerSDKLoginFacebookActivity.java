package com.soldanix.winnersdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// Facebook's sign-in page. Once signed in, the page sends the WebView to the SDK's redirect URL with
// the account and its access token, and the SDK logs in with them.
public class WinnerSDKLoginFacebookActivity extends Activity {

	/**
	 * response_type=token asks for the access token itself, not a code. The redirect URI is
	 * appended URL-encoded.
	 */
	private static final String URL_FACEBOOK_LOGIN = "https://www.facebook.com/dialog/oauth?response_type=token&redirect_uri=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView mWvWebView = new WebView(this);
		setContentView(mWvWebView);
		mWvWebView.getSettings().setJavaScriptEnabled(true);
		mWvWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Matched by prefix, so any query may follow. A missing account or access_token
				// parameter reaches LoginFacebook as null.
				if (url.startsWith(Consts.URL_FACEBOOK_REDIRECT)) {
					Uri uri = Uri.parse(url);
					PageFragmentActivity.LoginFacebook(uri.getQueryParameter("account"), uri.getQueryParameter("access_token"));
					finish();
					// true keeps the WebView from loading the redirect URL itself.
					return true;
				}
				// false lets the WebView load every other page, the sign-in steps included.
				return false;
			}
		});
		mWvWebView.loadUrl(URL_FACEBOOK_LOGIN + Uri.encode(Consts.URL_FACEBOOK_REDIRECT));
	}
}
