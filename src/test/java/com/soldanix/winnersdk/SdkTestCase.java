/*
 * Base for the SDK tests. Before each test it starts the account server on URL_SERVER's port,
 * makes AsyncTask work run on the calling thread, and resets the language, device id and
 * saved-account file. It also installs listeners that record the last event name and its JSON in
 * event and result. Helpers open a pager, bring a page on screen, and type and click on it, idling
 * the main looper after each click so the SDK's posted work finishes before the test looks.
 */
package com.soldanix.winnersdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import accountserver.AccountServer;

import java.io.File;
import java.net.URI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The account pager as a game opens it, against the account server stand-in that the setting names. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestCase {
	AccountServer server;
	/**
	 * Stays "" until a listener fires, so tests assert "" to show that nothing was reported.
	 */
	String event = "";
	JSONObject result;

	void startServer(String secretKey) throws Exception {
		// The port comes from URL_SERVER, so the server listens where the SDK sends its requests.
		server = new AccountServer(URI.create(Consts.URL_SERVER).getPort(), secretKey);
		server.start();
	}

	@Before
	public void setUp() throws Exception {
		startServer(AccountServer.SECRET_KEY);
		// an AsyncTask's background work runs at once; its result waits for the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Statics outlive a test, so the language LanguageTest changes is reset here.
		Consts.LANGUAGE = Consts.EN;
		setDeviceId("device1");
		// No test starts with a saved account filling the login fields.
		new File(Consts.CATCH_DIR + PageFragmentActivity.strFileNameATP).delete();
		WinnerLoginSDKListener.mWinnerSDKStateLoginListener = new WinnerLoginSDKListener.WinnerSDKStateLoginListener() {
			public void onWinnerSDKStateLoginSuccessListener(String strJson) { tell("LoginSuccess", strJson); }
			public void onWinnerSDKStateLoginFailedListener(String strJson) { tell("LoginFailed", strJson); }
			public void onWinnerSDKStateLoginCancelListener(String strJson) { tell("LoginCancel", strJson); }
		};
		WinnerLoginSDKListener.mWinnerSDKStateRegisListener = new WinnerLoginSDKListener.WinnerSDKStateRegisListener() {
			public void onWinnerSDKStateRegisSuccessListener(String strJson) { tell("RegisSuccess", strJson); }
			public void onWinnerSDKStateRegisFailedListener(String strJson) { tell("RegisFailed", strJson); }
			public void onWinnerSDKStateRegisCancelListener(String strJson) { tell("RegisCancel", strJson); }
		};
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private void tell(String event, String strJson) {
		try {
			this.event = event;
			result = new JSONObject(strJson);
		} catch (Exception e) {
			// Invalid JSON fails the test instead of leaving result stale.
			throw new AssertionError(e);
		}
	}

	static void setDeviceId(String id) {
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static WinnerLoginSDKPager openPager() {
		return Robolectric.setupActivity(WinnerLoginSDKPager.class);
	}

	/** The page at that position, brought on screen. */
	static View page(WinnerLoginSDKPager pager, int position) {
		((ViewPager) pager.findViewById(R.id.mVpPager)).setCurrentItem(position, false);
		idle();
		// FragmentPagerAdapter tags each fragment android:switcher:<pager id>:<position>, so this
		// tag finds the fragment at that position.
		return pager.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mVpPager + ":" + position).getView();
	}

	static SharedPreferences preferences(WinnerLoginSDKPager pager) {
		// Mode 0 is MODE_PRIVATE, and the name matches AppPreferences' file.
		return pager.getSharedPreferences("WinnerSDKPreferences", 0);
	}

	static void type(View page, int id, String text) {
		((EditText) page.findViewById(id)).setText(text);
	}

	static void click(View page, int id) {
		page.findViewById(id).performClick();
		idle();
	}

	/** Fills the register pane of the page and presses Register. */
	static void register(View page, String id, String password, String confirmation, String email) {
		click(page, R.id.mTgRegis);
		type(page, R.id.mEtUserIdRegis, id);
		type(page, R.id.mEtPasswordRegis, password);
		type(page, R.id.mEtConfirmPasswordRegis, confirmation);
		// null leaves the e-mail field untouched; pages 0 and 1 are called with null.
		if (email != null) {
			type(page, R.id.mEtEmailRegis, email);
		}
		click(page, R.id.mBtRegis);
	}

	static void logIn(View page, String id, String password) {
		type(page, R.id.mEtUserIdLogin, id);
		type(page, R.id.mEtPasswordLogin, password);
		click(page, R.id.mBtLogin);
	}
}
