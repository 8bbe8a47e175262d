/*
 * Checks that the forgot-password link on the WinnerConnect and Zenta pages passes the game name,
 * closes the pager and loads the portal page for that game.
 */
package com.soldanix.winnersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPasswordTest extends SdkTestCase {
	@Test
	public void theLinkOpensThePortalPageForTheGameAndClosesThePager() {
		// The game name has nothing to encode, so the expected URL ends in it as typed.
		Consts.strGameName = "game";
		for (int position : new int[] { 0, 1 }) {
			WinnerLoginSDKPager pager = openPager();
			click(page(pager, position), R.id.mTvForgotPassword);
			// The link's Intent carries the game name set in Consts.
			Intent started = shadowOf(pager).getNextStartedActivity();
			assertEquals("game", started.getStringExtra(Consts.KEY_GAME_NAME));
			assertTrue(pager.isFinishing());

			// The activity built from that Intent must load the URL with the encoded name.
			ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class, started).setup().get();
			assertEquals(Consts.URL_SERVER + "/login/page/forgotpassword.php?game=game",
					shadowOf(FacebookTest.webView(forgot)).getLastLoadedUrl());
		}
		// Winner VIP and iShow have no such link
		WinnerLoginSDKPager pager = openPager();
		assertEquals(View.GONE, page(pager, 2).findViewById(R.id.mTvForgotPassword).getVisibility());
		assertEquals(View.GONE, page(pager, 3).findViewById(R.id.mTvForgotPassword).getVisibility());
	}
}
