/*
 * Checks the pager's six titles in order and the pages' own views. It also checks the switch
 * between login and register panes, the clear icon on the ID field, and that a page rebuilt after
 * leaving it starts again on its login pane.
 */
package com.soldanix.winnersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import org.junit.Test;

public class PagerTest extends SdkTestCase {
	@Test
	public void onePagePerAccountKindWithPanesAndClearIcons() {
		WinnerLoginSDKPager pager = openPager();
		// The adapter is read back from the ViewPager to check the count and titles.
		PagerAdapter adapter = ((ViewPager) pager.findViewById(R.id.mVpPager)).getAdapter();
		String[] titles = { "WinnerConnect", "Zenta", "Winner VIP", "iShow", "Facebook", "Guest" };
		assertEquals(titles.length, adapter.getCount());
		for (int i = 0; i < titles.length; i++) {
			assertEquals(titles[i], adapter.getPageTitle(i));
		}
		assertNotNull(page(pager, 3).findViewById(R.id.mEtEmailRegis));
		assertNotNull(page(pager, 4).findViewById(R.id.mBtLoginFacebook));
		assertNotNull(page(pager, 5).findViewById(R.id.mBtGuest));

		View page = page(pager, 0);
		// mSvLogin and mSvRegis are the two panes, and only one shows at a time.
		View login = page.findViewById(R.id.mSvLogin), regis = page.findViewById(R.id.mSvRegis);
		assertEquals(View.VISIBLE, login.getVisibility());
		assertEquals(View.GONE, regis.getVisibility());
		click(page, R.id.mTgRegis);
		assertEquals(View.GONE, login.getVisibility());
		assertEquals(View.VISIBLE, regis.getVisibility());
		assertTrue(((ToggleButton) page.findViewById(R.id.mTgRegis)).isChecked());
		click(page, R.id.mTgLogin);
		assertEquals(View.VISIBLE, login.getVisibility());
		assertEquals(View.GONE, regis.getVisibility());
		assertTrue(((ToggleButton) page.findViewById(R.id.mTgLogin)).isChecked());

		// The clear icon stays INVISIBLE, keeping its space, while the field is empty and shows
		// once text is typed. Pressing it empties the field and hides the icon again.
		View clear = page.findViewById(R.id.mIvClearUserIdLogin);
		assertEquals(View.INVISIBLE, clear.getVisibility());
		type(page, R.id.mEtUserIdLogin, "player1");
		assertEquals(View.VISIBLE, clear.getVisibility());
		click(page, R.id.mIvClearUserIdLogin);
		assertEquals("", ((EditText) page.findViewById(R.id.mEtUserIdLogin)).getText().toString());
		assertEquals(View.INVISIBLE, clear.getVisibility());

		// left two pages away after Register is pressed, the page comes back on its Log in tab and pane
		click(page, R.id.mTgRegis);
		// ViewPager keeps one page on each side by default, so moving to page 2 destroys page 0's
		// view. The page is therefore fetched again, and its views come from a fresh layout.
		page(pager, 2);
		page = page(pager, 0);
		assertTrue(((ToggleButton) page.findViewById(R.id.mTgLogin)).isChecked());
		assertFalse(((ToggleButton) page.findViewById(R.id.mTgRegis)).isChecked());
		assertEquals(View.VISIBLE, page.findViewById(R.id.mSvLogin).getVisibility());
	}
}
