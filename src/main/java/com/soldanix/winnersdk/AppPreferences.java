/*
 * Stores the SDK's login state as strings in one private SharedPreferences file. Each public
 * setter writes a single fixed key through save.
 */
package com.soldanix.winnersdk;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {

	private static final String PREFS_NAME = "WinnerSDKPreferences";

	private final SharedPreferences sharedPrefs;

	public AppPreferences(Context context) {
		sharedPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	private void save(String strKey, String strValue) {
		// commit writes synchronously, so the value is on disk when the setter returns.
		sharedPrefs.edit().putString(strKey, strValue).commit();
	}

	public void saveUserID(String strUserID) {
		save("UserID", strUserID);
	}

	public void saveRememberPasswordStatus(String strStatus) {
		save("RememberPasswordStatus", strStatus);
	}

	public void saveRememberID(String strID) {
		save("RememberID", strID);
	}

	public void saveRememberPassword(String strPassword) {
		save("RememberPassword", strPassword);
	}

	public void saveGuestID(String strGuestID) {
		save("GuestID", strGuestID);
	}
}
