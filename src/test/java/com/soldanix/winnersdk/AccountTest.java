/*
 * Drives the register and login panes of pages 0 to 3, and the guest page, against the account
 * server. It checks what the game's listeners are told, what is saved in preferences and what the
 * SDK posted. Each round opens a fresh pager because a finished request closes it.
 */
package com.soldanix.winnersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends SdkTestCase {
	// the account types of the login pages 0 to 3, and the e-mail each registers with
	static final String[] TYPES = { "w2", "z1", "w1", "i1" };
	static final String[] EMAILS = { null, null, "vip@example.com", "show@example.com" };

	/**
	 * Scans the WinnerSDK log for messages holding a confirmpassword key and returns the last one,
	 * the JSON of the latest registration; it returns "" if none was logged.
	 */
	static String postedRegistration() {
		String posted = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WinnerSDK")) {
			if (item.msg.contains("\"confirmpassword\"")) {
				posted = item.msg;
			}
		}
		return posted;
	}

	@Test
	public void registerOnEachKindTellsTheGame() throws Exception {
		for (int i = 0; i < TYPES.length; i++) {
			WinnerLoginSDKPager pager = openPager();
			register(page(pager, i), "Player1", "secret1", "secret1", EMAILS[i]);
			// The message names the account type, so a failure shows which page broke.
			assertEquals(TYPES[i], "RegisSuccess", event);
			assertEquals("1101", result.getString("MsgCode"));
			assertEquals("Player1", result.getString("ID"));
			// The game gets the MD5 of the password, not the password itself.
			assertEquals(MD5.CMD5("secret1"), result.getString("Password"));
			assertEquals(result.getString("WinnerID"), preferences(pager).getString("UserID", null));
			// The ID is typed as Player1 but posted lowercased.
			assertTrue(postedRegistration().contains("\"acc_name\":\"player1\""));
			assertTrue(postedRegistration().contains("\"account_type\":\"" + TYPES[i] + "\""));
			// Winner VIP and iShow send the e-mail they ask for
			assertTrue(postedRegistration().contains("\"email\":\"" + (EMAILS[i] == null ? "" : EMAILS[i]) + "\""));
			// A successful registration closes the pager.
			assertTrue(pager.isFinishing());
		}
	}

	@Test
	public void logInOnEachKindTellsTheGameAndSavesThePreferences() throws Exception {
		for (int i = 0; i < TYPES.length; i++) {
			// Each kind first registers its own account on one pager; the login then runs on a new
			// pager.
			register(page(openPager(), i), "player1", "secret1", "secret1", EMAILS[i]);
			String userId = result.getString("WinnerID");

			WinnerLoginSDKPager pager = openPager();
			logIn(page(pager, i), "player1", "secret1");
			// The latest dialog is the loading dialog shown while the login request runs.
			Dialog loading = ShadowDialog.getLatestDialog();
			assertEquals("Loading...", ((TextView) loading.findViewById(R.id.text)).getText().toString());
			assertEquals(TYPES[i], "LoginSuccess", event);
			assertEquals("Success", result.getString("Status"));
			assertEquals(userId, result.getString("WinnerID"));
			assertEquals(TYPES[i], result.getString("LoginWith"));
			assertEquals("False", result.getString("LoginByFacebook"));
			assertEquals(MD5.CMD5("secret1"), result.getString("Password"));
			assertEquals(userId, preferences(pager).getString("UserID", null));
			assertEquals("player1", preferences(pager).getString("RememberID", null));
			// The remember toggle was never pressed, so the status saved is False.
			assertEquals("False", preferences(pager).getString("RememberPasswordStatus", null));
			assertTrue(!loading.isShowing() && pager.isFinishing());
		}
	}

	/**
	 * Guest login needs no fields. The same device gets the same WinnerID again, and a new
	 * ANDROID_ID (device2) gets a different one.
	 */
	@Test
	public void guestLogsInWithOneIdPerDevice() throws Exception {
		WinnerLoginSDKPager pager = openPager();
		click(page(pager, 5), R.id.mBtGuest);
		assertEquals("LoginSuccess", event);
		assertEquals("guest", result.getString("LoginWith"));
		String guestId = result.getString("WinnerID");
		assertEquals(guestId, preferences(pager).getString("GuestID", null));
		assertTrue(pager.isFinishing());

		click(page(openPager(), 5), R.id.mBtGuest);
		assertEquals(guestId, result.getString("WinnerID"));
		setDeviceId("device2");
		click(page(openPager(), 5), R.id.mBtGuest);
		assertNotEquals(guestId, result.getString("WinnerID"));
	}

	/**
	 * Compares the latest toast with the string resource in the current language.
	 */
	static void assertToast(int message) {
		assertEquals(RuntimeEnvironment.getApplication().getString(message), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Tries the length bounds. IDs of 6 and 12 characters pass, while IDs of 5 and 13 are refused,
	 * and passwords of 5 and 13 are refused too. The ID is checked before the password.
	 */
	@Test
	public void loginFieldRulesToastAndPostNothing() {
		View page = page(openPager(), 0);
		logIn(page, "", "");
		assertToast(R.string.please_enter_id);
		logIn(page, "abcde", "");
		assertToast(R.string.id_length);
		logIn(page, "abcdefghijklm", "");
		assertToast(R.string.id_length);
		logIn(page, "abcdef", "");
		assertToast(R.string.please_enter_pass);
		logIn(page, "abcdefghijkl", "abcde");
		assertToast(R.string.pass_length);
		logIn(page, "abcdef", "abcdefghijklm");
		assertToast(R.string.pass_length);
		// No listener fired, since event still holds its initial "".
		assertEquals("", event);
	}

	@Test
	public void registerFieldRulesToastAndPostNothing() {
		WinnerLoginSDKPager pager = openPager();
		View page = page(pager, 0);
		register(page, "player1", "player1", "player1", null);
		// A password equal to the ID is refused.
		assertToast(R.string.userid_different_password);
		register(page, "player1", "secret1", "secret2", null);
		assertToast(R.string.password_exite_confirm_password);

		// Winner VIP: letters and digits both, and an e-mail
		View vip = page(pager, 2);
		// On Winner VIP a password of only letters or only digits is refused, even when the
		// confirmation matches.
		register(vip, "player1", "secretpw", "secretpw", "");
		assertToast(R.string.password_winner_vip);
		register(vip, "player1", "12345678", "12345678", "");
		assertToast(R.string.password_winner_vip);
		register(vip, "player1", "secret1", "secret1", "");
		assertToast(R.string.please_enter_email);
		assertEquals("", event);
	}

	@Test
	public void takenNameAndWrongPasswordAreRefusedWithTheServersCode() throws Exception {
		// The second registration of player1 is refused with the server's code 1201. The login
		// with the wrong password then gets 1203 and an empty WinnerID.
		register(page(openPager(), 0), "player1", "secret1", "secret1", null);
		register(page(openPager(), 0), "player1", "secret2", "secret2", null);
		assertEquals("RegisFailed", event);
		assertEquals("1201", result.getString("MsgCode"));

		WinnerLoginSDKPager pager = openPager();
		logIn(page(pager, 0), "player1", "secret2");
		assertEquals("LoginFailed", event);
		assertEquals("1203", result.getString("MsgCode"));
		assertEquals("", result.getString("WinnerID"));
		// The pager closes on a failed login too.
		assertTrue(pager.isFinishing());
	}

	@Test
	public void anSKeyThatDoesNotMatchIsASecretKeyError() throws Exception {
		// Restarts the server with a secret key other than the SDK's, so its answers fail the
		// SDK's check.
		server.stop();
		startServer("another secret");
		register(page(openPager(), 0), "player1", "secret1", "secret1", null);
		assertEquals("RegisFailed", event);
		assertEquals(Consts.RETURN_SECRET_KEY_ERROR, result.getString("MsgCode"));

		WinnerLoginSDKPager pager = openPager();
		logIn(page(pager, 0), "player1", "secret1");
		assertEquals("LoginFailed", event);
		assertEquals(Consts.RETURN_SECRET_KEY_ERROR, result.getString("MsgCode"));
		// Nothing was saved as UserID.
		assertEquals(null, preferences(pager).getString("UserID", null));
	}
}
