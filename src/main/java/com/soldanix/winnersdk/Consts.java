/*
 * Holds the SDK's shared settings and helpers: page titles, the language and status values the
 * game sets before opening the pager, keys, the saved-account folder, the server URLs and device
 * lookups. Every URL is built from URL_SERVER once, when the class is first loaded, so the
 * winnersdk.server property has to be set before then to take effect. Loading the class also
 * creates the shared folder.
 */
package com.soldanix.winnersdk;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;

public class Consts {

	private static final String TAG = "WinnerSDK";

	// Page titles of WinnerLoginSDKPager, in page order
	public static final String LOGIN_WINNERCONNECT = "WinnerConnect";
	public static final String LOGIN_ZENTA = "Zenta";
	public static final String LOGIN_WINNER_VIP = "Winner VIP";
	public static final String LOGIN_ISHOW = "iShow";
	public static final String LOGIN_FACEBOOK = "Facebook";
	public static final String LOGIN_GUEST = "Guest";

	// The game that calls the SDK sets its name, its language and what it is told
	public static final String KEY_GAME_NAME = "game_name";
	/**
	 * Sent as the KEY_GAME_NAME extra to the forgot-password page; it stays empty until the game
	 * sets it.
	 */
	public static String strGameName = "";

	public static final String TH = "TH";
	public static final String EN = "EN";
	public static final String ID = "ID";
	public static final String TC = "TC";
	public static final String SC = "SC";
	/**
	 * One of the five codes above, EN by default; LanguageTest sets it before opening a pager and
	 * expects every page text in that language.
	 */
	public static String LANGUAGE = EN;

	public static final String SHARE_USER_ACCOUNT_ENABLE = "Enable";
	public static String SHARE_USER_ACCOUNT_STATUS = SHARE_USER_ACCOUNT_ENABLE;
	public static boolean bReturnUsernamePassword = true;

	public static final String TRUE = "True";
	public static final String FALSE = "False";
	public static final String CANCEL = "Cancel";
	public static final String FAILED = "Failed";
	/**
	 * Reported as MsgCode when the server's answer fails the secret-key check, as AccountTest
	 * expects.
	 */
	public static final String RETURN_SECRET_KEY_ERROR = "SecretKeyError";

	public static final String KEY_REGIS = "WinnerSDKRegis";
	public static final String SECRET_KEY = "WinnerSDKSecret";
	// The AES-256 key of the saved account: 32 characters
	public static final String MASTER_KEY_SDK = "WinnerSDKMasterKeyForAES256Text!";

	// The folder on shared storage that every game of the SDK reads the saved account from
	public static final String CATCH_DIR = Environment.getExternalStorageDirectory().getPath() + "/WinnerSDK";

	static {
		// mkdirs reports failure by returning false, not by throwing, and the result is ignored
		// here.
		new File(CATCH_DIR).mkdirs();
	}

	// The account server; the system property winnersdk.server points it elsewhere
	public static final String URL_SERVER = System.getProperty("winnersdk.server", "https://portal.example");
	public static final String URL_LOGIN_WINNER_CONNECT = URL_SERVER + "/login/winnerconnect";
	public static final String URL_LOGIN_ZENTA = URL_SERVER + "/login/zenta";
	public static final String URL_LOGIN_WINNER_VIP = URL_SERVER + "/login/winnervip";
	public static final String URL_LOGIN_ISHOW = URL_SERVER + "/login/ishow";
	public static final String URL_LOGIN_FACEBOOK = URL_SERVER + "/login/facebook";
	public static final String URL_GUEST = URL_SERVER + "/login/guest";
	public static final String URL_REGIS_WINNER_CONNECT = URL_SERVER + "/regis/winnerconnect";
	public static final String URL_REGIS_ZENTA = URL_SERVER + "/regis/zenta";
	public static final String URL_REGIS_WINNERVIP = URL_SERVER + "/regis/winnervip";
	public static final String URL_REGIS_ISHOW = URL_SERVER + "/regis/ishow";
	/**
	 * Ends in the game= query, so the URL-encoded game name is appended directly.
	 */
	public static final String URL_FORGOT_PASSWORD = URL_SERVER + "/login/page/forgotpassword.php?game=";
	public static final String URL_FACEBOOK_REDIRECT = URL_SERVER + "/login/facebook_redirect";

	public static void Log(String strMessage) {
		Log.d(TAG, strMessage);
	}

	public static String getShareUserAccountStatus() {
		return SHARE_USER_ACCOUNT_STATUS;
	}

	/**
	 * Uses the telephony device id and falls back to ANDROID_ID when that is null or the
	 * phone-state permission is missing (SecurityException). The tests change ANDROID_ID to give
	 * the device a new id.
	 */
	@SuppressWarnings("deprecation")
	public static String getImei(Context context) {
		String strImei = null;
		try {
			strImei = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
			Log("getImei: " + e.getMessage());
		}
		if (strImei == null) {
			strImei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		return strImei;
	}

	/**
	 * Returns "" when permission is refused; otherwise it returns whatever getLine1Number gives,
	 * which may be null.
	 */
	public static String getPhoneNumber(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
		} catch (SecurityException e) {
			Log("getPhoneNumber: " + e.getMessage());
			return "";
		}
	}

	/**
	 * Manufacturer and model joined by one space.
	 */
	public static String getDeviceName() {
		return Build.MANUFACTURER + " " + Build.MODEL;
	}

	/**
	 * The Android release string, not the numeric API level.
	 */
	public static String getAPIVerison() {
		return Build.VERSION.RELEASE;
	}
}
