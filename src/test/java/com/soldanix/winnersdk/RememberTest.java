/*
 * Checks the saved-account file. A login with Remember on writes it, and later pagers fill the
 * login fields from it. A login with Remember off deletes it, and a file whose checksum or key is
 * wrong fills nothing.
 */
package com.soldanix.winnersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import java.io.File;
import java.io.FileWriter;

import org.json.JSONObject;
import org.junit.Test;

public class RememberTest extends SdkTestCase {
	static final File SAVED = new File(Consts.CATCH_DIR + PageFragmentActivity.strFileNameATP);

	static String text(View page, int id) {
		return ((EditText) page.findViewById(id)).getText().toString();
	}

	@Test
	public void rememberedLoginFillsTheNextPagerAndALoginWithoutItForgets() throws Exception {
		register(page(openPager(), 0), "player1", "secret1", "secret1", null);
		View page = page(openPager(), 0);
		click(page, R.id.mTgRemember);
		logIn(page, "player1", "secret1");
		assertEquals("True", result.getString("RememberPass"));
		assertTrue(SAVED.exists());

		// Two openings show that opening a pager reads the file without using it up.
		for (int opening = 0; opening < 2; opening++) {
			page = page(openPager(), 0);
			assertEquals("player1", text(page, R.id.mEtUserIdLogin));
			assertEquals("secret1", text(page, R.id.mEtPasswordLogin));
			assertTrue(((ToggleButton) page.findViewById(R.id.mTgRemember)).isChecked());
		}

		// Turns Remember off and logs in with the filled fields.
		click(page, R.id.mTgRemember);
		click(page, R.id.mBtLogin);
		assertEquals("LoginSuccess", event);
		assertFalse(SAVED.exists());
		assertEquals("", text(page(openPager(), 0), R.id.mEtUserIdLogin));
	}

	/**
	 * Writes the file as the test expects the SDK to read it: a JSON object whose Password is
	 * encrypted with the key, then the whole JSON encrypted with the same key.
	 */
	static void save(String checkSum, String key) throws Exception {
		JSONObject json = new JSONObject().put("Check", "WLoginSDK").put("Username", "player1")
				.put("Password", AES256Cipher.AES_Encode("secret1", key)).put("CheckSum", checkSum);
		try (FileWriter writer = new FileWriter(SAVED)) {
			writer.write(AES256Cipher.AES_Encode(json.toString(), key));
		}
	}

	@Test
	public void aSavedAccountThatDoesNotCheckOutFillsNothing() throws Exception {
		// The checksum is the MD5 of the username plus a different password, so it does not match.
		save(MD5.CMD5("player1" + "another"), Consts.MASTER_KEY_SDK);
		assertEquals("", text(page(openPager(), 0), R.id.mEtUserIdLogin));

		save(MD5.CMD5("player1" + "secret1"), "AnotherKeyOf32CharactersForAES!!");
		assertEquals("", text(page(openPager(), 0), R.id.mEtUserIdLogin));

		save(MD5.CMD5("player1" + "secret1"), Consts.MASTER_KEY_SDK);
		assertEquals("player1", text(page(openPager(), 0), R.id.mEtUserIdLogin));
	}
}
