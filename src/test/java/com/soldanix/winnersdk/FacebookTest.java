/*
 * Follows the Facebook page from the pager's button into the sign-in activity. It calls the
 * activity's WebViewClient with a redirect URL the way the sign-in page would, then checks that
 * the game is told of a Facebook login.
 */
package com.soldanix.winnersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FacebookTest extends SdkTestCase {
	/**
	 * The activity's only view is the WebView it set as content, which is the first child of the
	 * content frame; ForgotPasswordTest uses this too.
	 */
	static WebView webView(Activity activity) {
		return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	@Test
	public void theSignInPagesRedirectLogsInWithTheToken() throws Exception {
		WinnerLoginSDKPager pager = openPager();
		click(page(pager, 4), R.id.mBtLoginFacebook);
		// The button starts the sign-in activity, and the test builds that activity from the same
		// Intent.
		Intent started = shadowOf(pager).getNextStartedActivity();
		assertEquals(WinnerSDKLoginFacebookActivity.class.getName(), started.getComponent().getClassName());

		WinnerSDKLoginFacebookActivity facebook = Robolectric.buildActivity(WinnerSDKLoginFacebookActivity.class, started).setup().get();
		WebView webView = webView(facebook);
		assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("https://www.facebook.com/"));
		// the sign-in page, once done, sends the WebView to the SDK's redirect URL
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				Consts.URL_FACEBOOK_REDIRECT + "?account=FbPlayer&access_token=token123"));
		// The login result is delivered on the main looper.
		idle();
		assertEquals("LoginSuccess", event);
		assertEquals("True", result.getString("LoginByFacebook"));
		assertEquals("token123", result.getString("token"));
		assertEquals("FbPlayer", result.getString("ID"));
		String userId = result.getString("WinnerID");
		assertEquals(userId, preferences(pager).getString("UserID", null));
		// Both the sign-in activity and the pager close.
		assertTrue(facebook.isFinishing() && pager.isFinishing());

		// the same Facebook account keeps its id
		PageFragmentActivity.LoginFacebook("FbPlayer", "token456");
		idle();
		assertEquals(userId, result.getString("WinnerID"));
	}
}
