/*
 * Shows the portal's forgot-password page in a full-screen WebView with JavaScript on.
 */
package com.soldanix.winnersdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// The account portal's forgot-password page for the game named by the KEY_GAME_NAME extra.
public class ForgotPasswordActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView mWvWebView = new WebView(this);
		setContentView(mWvWebView);
		mWvWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// a browser.
		mWvWebView.setWebViewClient(new WebViewClient());
		mWvWebView.loadUrl(Consts.URL_FORGOT_PASSWORD + Uri.encode(getIntent().getStringExtra(Consts.KEY_GAME_NAME)));
	}
}
