/*
 * Opens a pager for each of the five languages. It compares every label, hint and toast on pages 0
 * to 3, plus the Facebook and guest texts, with the resource string named for it plus that
 * language's suffix.
 */
package com.soldanix.winnersdk;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LanguageTest extends SdkTestCase {
	/**
	 * Reads the text, or the hint when the field is empty, so password fields are checked by their
	 * hints.
	 */
	static String text(View page, int id) {
		TextView view = (TextView) page.findViewById(id);
		return (view.length() > 0 ? view.getText() : view.getHint()).toString();
	}

	@Test
	public void everyTextHintAndMessageIsInTheGamesLanguage() {
		Context context = RuntimeEnvironment.getApplication();
		// Pairs each language code with its resource-name suffix; EN uses the unsuffixed strings
		// and ID the _in ones.
		String[][] languages = { { Consts.TH, "_th" }, { Consts.EN, "" }, { Consts.ID, "_in" }, { Consts.TC, "_tc" }, { Consts.SC, "_sc" } };
		String[][] texts = { { "mTgLogin", "text_login" }, { "mTgRegis", "text_regis" }, { "mBtLogin", "text_login" },
				{ "mBtRegis", "text_regis" }, { "mTvForgotPassword", "text_forgot_password" }, { "mTvRemember", "text_remember" },
				{ "mEtPasswordLogin", "text_password" }, { "mEtPasswordRegis", "text_password" },
				{ "mEtConfirmPasswordRegis", "text_confirm_password" } };
		for (String[] language : languages) {
			Consts.LANGUAGE = language[0];
			WinnerLoginSDKPager pager = openPager();
			for (int position = 0; position < 4; position++) {
				View page = page(pager, position);
				for (String[] text : texts) {
					assertEquals(language[0] + " " + text[0], string(context, text[1] + language[1]),
							text(page, context.getResources().getIdentifier(text[0], "id", context.getPackageName())));
				}
				// A login with empty fields must toast please_enter_id in the same language.
				click(page, R.id.mBtLogin);
				assertEquals(string(context, "please_enter_id" + language[1]), ShadowToast.getTextOfLatestToast());
			}
			assertEquals(string(context, "text_login_via_facebook" + language[1]), text(page(pager, 4), R.id.mTvFacebook));
			assertEquals(string(context, "text_guest_description" + language[1]), text(page(pager, 5), R.id.mTvGuest));
		}
	}

	/**
	 * Looks a string resource up by a name built at run time.
	 */
	static String string(Context context, String name) {
		return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
	}
}
