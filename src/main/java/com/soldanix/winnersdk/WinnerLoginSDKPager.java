/*
 * Fills the pager layout with a FragmentPagerAdapter whose position indexes TITLES, so a page's
 * position and its title always agree.
 */
package com.soldanix.winnersdk;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

// The SDK's start: one page for each kind of account, under a strip of their titles.
public class WinnerLoginSDKPager extends FragmentActivity {

	public static boolean bClickMoreButton = false;

	/**
	 * The order fixes each page's position, 0 to 5, which getItem and the tests rely on.
	 */
	private static final String[] TITLES = { Consts.LOGIN_WINNERCONNECT, Consts.LOGIN_ZENTA, Consts.LOGIN_WINNER_VIP,
			Consts.LOGIN_ISHOW, Consts.LOGIN_FACEBOOK, Consts.LOGIN_GUEST };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_winner_login_sdk_pager);

		ViewPager mVpPager = (ViewPager) findViewById(R.id.mVpPager);
		mVpPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter calls this only when no fragment is stored yet for the
				// position; later visits reattach the stored one.
				return PageFragmentActivity.newInstance(position, TITLES[position]);
			}

			@Override
			public int getCount() {
				return TITLES.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return TITLES[position];
			}
		});
	}
}
