package com.soldanix.winnersdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

/**
 * Each instance serves one pager tab chosen by strTitle. View fields are looked up only in the
 * branch of onCreateView that matches, so on the LOGIN_FACEBOOK and LOGIN_GUEST tabs the form
 * fields stay null and neither setLanguage nor checkFile is called. The nested CallWebServerRegis
 * is an inner class tied to this instance, while CallWebServerLogin and CallWebServerGuest are
 * static and reach the fragment only through the static fields below.
 */
public class PageFragmentActivity extends Fragment {

	/**
	 * Root view built in onCreateView and returned from it. It is reassigned every time the view
	 * is recreated, and it keeps its earlier value, or null, when strTitle matches none of the six
	 * titles tested there.
	 */
	View fragmentLayout;
	private static final String TAG = "PageFragmentActivity";

	private static final String TITLE = "title";
	private static final String POSITION = "position";
	private int intPosition;
	/**
	 * Copied from the arguments in onCreate. Every branch of onCreateView, the registration and
	 * login click handlers and setLanguage compare it with the Consts.LOGIN_* values through
	 * equals, so a null title would throw on the first comparison.
	 */
	private String strTitle;

	/**
	 * Static so the static task classes and LoginFacebook can show dialogs and read device data.
	 * onCreate overwrites both fields on every new instance, so when several pages exist they all
	 * point at the activity of the page created last.
	 */
	static Context mContext;
	static Activity mActivity;

	/**
	 * Rebuilt in onCreate for the current activity. The task classes write the user ID, guest ID
	 * and remember settings through it, and only after a reply passes the SKey check.
	 */
	static AppPreferences appPrefs;

	TextView mTvHeader;
	TextView mTvForgotPassword;

	Button mBtRegis;

	/**
	 * Static because CallWebServerLogin and CallWebServerGuest re-enable it when they finish. Each
	 * account-form branch of onCreateView reassigns it, so it refers to the login button of the
	 * account page whose view was built last.
	 */
	static Button mBtLogin;
	private static final String LIST_DATA = "list_data";
	/**
	 * Keys read from the server's JSON reply. REGIS_CODE holds the result code compared with
	 * "1101", REGIS_USER_ID holds the user ID that also feeds the SKey digest, and REGIS_MESSAGE
	 * holds the text forwarded to the listener as Status. The tasks read the digest itself with
	 * the literal "SKey".
	 */
	static final String REGIS_CODE = "code";
	static final String S_KEY = "SKey";
	static final String REGIS_MESSAGE = "message";
	static final String REGIS_USER_ID = "userid";
	private static final String LIST_MERCHANCE = "list_merchance";

	/**
	 * mTgLogin and mTgRegis act as a pair of tabs whose checked state is forced by their click
	 * handlers. mTgRemember decides whether a successful form login stores the password and the
	 * shared file.
	 */
	ToggleButton mTgLogin, mTgRegis, mTgRemember;
	TextView mTvVersionLogin, mTvVersionRegis;
	/**
	 * Last login task started, either by a login click or by LoginFacebook. Each start replaces
	 * the reference without cancelling an earlier task.
	 */
	static CallWebServerLogin callWebServerLogin = null;

	EditText mEtUserIdLogin, mEtPasswordLogin, mEtUserIdRegis, mEtPasswordRegis, mEtConfirmPasswordRegis, mEtEmailRegis;
	TextView mTvRemember;
	/**
	 * Name of the shared remember file as it sits at rest. It starts with a slash so it can be
	 * appended straight to Consts.CATCH_DIR. Because it is an MD5.CMD5 digest of a fixed phrase,
	 * the name is the same on every run, which lets writeTextFile, deleteFile and checkFile find
	 * the same file.
	 */
	static String strFileNameATP = "/" + MD5.CMD5("usernamepasswordrememder") + ".atp";
	ScrollView mSvLogin, mSvRegis;

	/**
	 * Clear icons, one per text field. Each is visible only while its field holds text, and
	 * tapping it empties that field.
	 */
	ImageView mIvClearUserIdLogin, mIvClearPasswordLogin, mIvClearUserIdRegis, mIvClearPasswordRegis, mIvClearConfirmPasswordRegis,
			mIvClearEmailRegis;

	Button mBtLoginFacebook;
	TextView mTvFacebook;

	Button mBtGuest;
	TextView mTvGuest;
	static CallWebServerGuest callWebServerGuest = null;

	/**
	 * Toast texts for the validation messages. They stay empty until setLanguage fills them from
	 * string resources, so if Consts.LANGUAGE matches none of its five codes the toasts show blank
	 * text.
	 */
	String strNotificationUserIdDifferentPassword = "";
	String strNotificationPasswordExiteConfirmPassword = "";
	String strNotificationEnterUserId = "";
	String strNotificationEnterPassword = "";
	String strNotificationLengthUserId = "";
	String strNotificationLengthPassword = "";
	String strNotificationWinnerVipPassword = "";
	String strNotificationRegisEmail = "";

	// Regis Webserver
	CallWebServerRegis callWebServerRegis = null;

	/**
	 * Temporary name for the same file. checkFile renames the .atp file to this name while reading
	 * it and renames it back to strFileNameATP afterwards, including after a failure.
	 */
	String strFileNameTXT = "/" + MD5.CMD5("usernamepasswordrememder") + ".txt";

	/**
	 * Stores position and title in the argument bundle, which the framework keeps when the
	 * fragment is recreated. onCreate reads both back, so creating the fragment any other way
	 * leaves getArguments null and onCreate throws.
	 */
	public static PageFragmentActivity newInstance(int position, String strTitle) {
		PageFragmentActivity fragment = new PageFragmentActivity();
		Bundle bundle = new Bundle();
		bundle.putInt(POSITION, position);
		bundle.putString(TITLE, strTitle);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Only defers to the superclass; no layout is rebuilt here.
	 */
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Runs before onCreateView, so the shared static context, the preferences and the title are in
	 * place before any view or listener is built.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Consts.Log("onCreate");

		// Both fields receive the same attached activity. mContext is typed as Context for
		// dialogs, toasts and resources, and mActivity is typed as Activity so the static tasks
		// can call finish.
		mContext = this.getActivity();
		mActivity = getActivity();

		appPrefs = new AppPreferences(mContext);

		intPosition = getArguments().getInt(POSITION);
		strTitle = getArguments().getString(TITLE);
	}

	/**
	 * This override, like the remaining lifecycle overrides up to onResume, only logs through
	 * Consts.Log after calling the superclass.
	 */
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Consts.Log("onActivityCreated");
	}

	public void onDestroy() {
		super.onDestroy();
		Consts.Log("onDestroy");
	}

	public void onDetach() {
		super.onDetach();
		Consts.Log("onDetach");
	}

	public void onStart() {
		super.onStart();
		Consts.Log("onStart");
	}

	public void onStop() {
		super.onStop();
		Consts.Log("onStop");
	}

	public void onPause() {
		super.onPause();
		Consts.Log("onPause");
	}

	public void onResume() {
		super.onResume();
		Consts.Log("onResume");
	}

	/**
	 * Chooses the page by strTitle. The four account-form branches share one structure: find
	 * views, wire the tab toggles and clear icons, add validation and submit handlers, then the
	 * optional prefill and the labels. They differ in layout, forgot-password visibility, email
	 * handling and the account type sent. The LOGIN_FACEBOOK and LOGIN_GUEST branches show one
	 * button and a localized text. An unmatched title returns fragmentLayout without inflating
	 * anything.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Account form for LOGIN_WINNERCONNECT. This branch never looks up mEtEmailRegis, and its
		// registration request sends an empty email.
		if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
			fragmentLayout = inflater.inflate(R.layout.layout_pager_winnerconnect, container, false);

			mTvRemember = (TextView) fragmentLayout.findViewById(R.id.mTvRemember);
			mTgLogin = (ToggleButton) fragmentLayout.findViewById(R.id.mTgLogin);
			mTgRegis = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRegis);
			mTgRemember = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRemember);
			mSvLogin = (ScrollView) fragmentLayout.findViewById(R.id.mSvLogin);
			mSvRegis = (ScrollView) fragmentLayout.findViewById(R.id.mSvRegis);
			// The page opens on the login pane. The registration pane stays hidden until mTgRegis
			// is tapped.
			mSvRegis.setVisibility(View.GONE);

			mTvForgotPassword = (TextView) fragmentLayout.findViewById(R.id.mTvForgotPassword);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Opens ForgotPasswordActivity with Consts.strGameName under Consts.KEY_GAME_NAME,
			// then finishes the host activity so the pager is closed rather than left behind the
			// new screen.
			mTvForgotPassword.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent goForgetPassword = new Intent(mContext, ForgotPasswordActivity.class);
					goForgetPassword.putExtra(Consts.KEY_GAME_NAME, Consts.strGameName);
					mContext.startActivity(goForgetPassword);
					getActivity().finish();
				}
			});

			// Shows the registration pane only if it is hidden, then forces both toggles. A
			// ToggleButton flips itself on every click, so without these two calls tapping the tab
			// that is already active would uncheck it and leave both tabs looking off.
			mTgRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvRegis.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.GONE);
						mSvRegis.setVisibility(View.VISIBLE);
					}
					mTgLogin.setChecked(false);
					mTgRegis.setChecked(true);
				}
			});

			mTgLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvLogin.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.VISIBLE);
						mSvRegis.setVisibility(View.GONE);
					}
					mTgRegis.setChecked(false);
					mTgLogin.setChecked(true);
				}
			});

			// Initial toggle state, matching the visible login pane.
			mTgLogin.setChecked(true);
			mTgRegis.setChecked(false);

			mEtUserIdLogin = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdLogin);
			mEtPasswordLogin = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordLogin);

			// The watchers use clear icons that are only assigned further down. This works because
			// no code in this branch sets text on these fields until checkFile runs at the end,
			// after the icons are found. Moving a setText above the icon lookup would throw inside
			// the watcher.
			mEtUserIdLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdLogin.length() > 0) {
						mIvClearUserIdLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			// Each field gets its own watcher. Only onTextChanged does any work, and it reads the
			// field's current length rather than the callback arguments.
			mEtPasswordLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordLogin.length() > 0) {
						mIvClearPasswordLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtUserIdRegis = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdRegis);
			mEtPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordRegis);
			mEtConfirmPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtConfirmPasswordRegis);

			mEtUserIdRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdRegis.length() > 0) {
						mIvClearUserIdRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordRegis.length() > 0) {
						mIvClearPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtConfirmPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtConfirmPasswordRegis.length() > 0) {
						mIvClearConfirmPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			// Looked up after the watchers are attached but before anything sets text. checkFile's
			// prefill fires the watchers, and the watchers need these references.
			mIvClearUserIdLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdLogin);
			mIvClearPasswordLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordLogin);
			mIvClearUserIdRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdRegis);
			mIvClearPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordRegis);
			mIvClearConfirmPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearConfirmPasswordRegis);

			// Clearing with setText("") fires the field's watcher, which hides this icon again.
			mIvClearUserIdLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdLogin.setText("");
				}
			});

			mIvClearPasswordLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordLogin.setText("");
				}
			});

			mIvClearUserIdRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdRegis.setText("");
				}
			});

			mIvClearPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordRegis.setText("");
				}
			});

			mIvClearConfirmPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtConfirmPasswordRegis.setText("");
				}
			});

			// Hidden at start because no text has been set yet. The watchers reveal an icon on the
			// first keystroke, or when checkFile fills the login fields.
			mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
			mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
			mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
			mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
			mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Checks run in order; the first failure shows its toast, focuses the field, opens the
			// keyboard and sends nothing. Lengths use the raw field length, so spaces count, while
			// the comparisons trim. For example, an ID of "abc" fails the 6–12 length rule, an ID
			// and password that are both "player01" fail the must-differ rule, and "abc123" with a
			// confirmation of "abc124" fails the match rule.
			mBtRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdRegis.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtUserIdRegis.length() < 6 || mEtUserIdRegis.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtPasswordRegis.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtPasswordRegis.length() < 6 || mEtPasswordRegis.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtUserIdRegis.getText().toString().trim().equals(mEtPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationUserIdDifferentPassword);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (!mEtPasswordRegis.getText().toString().trim().equals(mEtConfirmPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationPasswordExiteConfirmPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else {
						// Disabled so repeated taps do not start a second request.
						// CallWebServerRegis re-enables it in onPostExecute or onCancelled.
						mBtRegis.setEnabled(false);
						// This branch already matched LOGIN_WINNERCONNECT, so the first case runs:
						// account type "w2" with an empty email, posted to
						// Consts.URL_REGIS_WINNER_CONNECT. The user ID and the plain password are
						// passed again outside the JSON so the task can report them.
						if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w2", ""), mEtUserIdRegis.getText()
									.toString(), mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_WINNER_CONNECT);
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "i1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_ISHOW);
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_WINNERVIP);
						}
						// execute runs onPreExecute on the UI thread to show the progress dialog,
						// then doInBackground on a worker thread. The button stays disabled until
						// the task reports back.
						callWebServerRegis.execute();
					}
				}
			});

			// Same empty-field and 6–12 length checks as registration, without the must-differ and
			// confirmation checks.
			mBtLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdLogin.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtUserIdLogin.length() < 6 || mEtUserIdLogin.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtPasswordLogin.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else if (mEtPasswordLogin.length() < 6 || mEtPasswordLogin.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else {
						// Carried into the task as "True" or "False". onPostExecute compares it
						// with Consts.TRUE, and only a match stores the password and writes the
						// shared file.
						String strRemember;
						if (mTgRemember.isChecked()) {
							strRemember = "True";
						} else {
							strRemember = "False";
						}
						mBtLogin.setEnabled(false);
						// The account type appears twice: inside the request JSON, and as the last
						// argument, which goes back to the listener as LoginWith. Consts.FALSE
						// marks this as a form login rather than a token login.
						if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w2"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin
									.getText().toString(), strRemember, Consts.URL_LOGIN_WINNER_CONNECT, Consts.FALSE,
									"w2");
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_WINNER_VIP, Consts.FALSE,
									"w1");
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"i1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_ISHOW, Consts.FALSE, "i1");
						}
						callWebServerLogin.execute();
					}
				}
			});
			// The prefill runs last in the view setup because it writes into mEtUserIdLogin,
			// mEtPasswordLogin and mTgRemember, and it fires the watchers that use the clear
			// icons.
			if (Consts.SHARE_USER_ACCOUNT_STATUS.equals(Consts.SHARE_USER_ACCOUNT_ENABLE)) {
				checkFile();
			}

			// Applied after every view is found, because setLanguage sets text on both panes'
			// fields and buttons and loads the toast strings the click handlers read.
			setLanguage(Consts.LANGUAGE);
		} else if (strTitle.equals(Consts.LOGIN_ZENTA)) {
			// LOGIN_ZENTA reuses layout_pager_winnerconnect. What differs is the account type "z1"
			// and the Consts.URL_*_ZENTA endpoints chosen in the submit handlers.
			fragmentLayout = inflater.inflate(R.layout.layout_pager_winnerconnect, container, false);

			mTvRemember = (TextView) fragmentLayout.findViewById(R.id.mTvRemember);
			mTgLogin = (ToggleButton) fragmentLayout.findViewById(R.id.mTgLogin);
			mTgRegis = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRegis);
			mTgRemember = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRemember);
			mSvLogin = (ScrollView) fragmentLayout.findViewById(R.id.mSvLogin);
			mSvRegis = (ScrollView) fragmentLayout.findViewById(R.id.mSvRegis);
			mSvRegis.setVisibility(View.GONE);

			mTvForgotPassword = (TextView) fragmentLayout.findViewById(R.id.mTvForgotPassword);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Same forgot-password behaviour as the LOGIN_WINNERCONNECT page, including passing
			// the game name.
			mTvForgotPassword.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent goForgetPassword = new Intent(mContext, ForgotPasswordActivity.class);
					goForgetPassword.putExtra(Consts.KEY_GAME_NAME, Consts.strGameName);
					mContext.startActivity(goForgetPassword);
					getActivity().finish();
				}
			});

			mTgRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvRegis.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.GONE);
						mSvRegis.setVisibility(View.VISIBLE);
					}
					mTgLogin.setChecked(false);
					mTgRegis.setChecked(true);
				}
			});

			mTgLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvLogin.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.VISIBLE);
						mSvRegis.setVisibility(View.GONE);
					}
					mTgRegis.setChecked(false);
					mTgLogin.setChecked(true);
				}
			});

			mTgLogin.setChecked(true);
			mTgRegis.setChecked(false);
			// These two fields receive checkFile's prefill when sharing is enabled. The watchers
			// below rely on clear icons that are assigned later in this branch.
			mEtUserIdLogin = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdLogin);
			mEtPasswordLogin = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordLogin);
			mEtUserIdLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdLogin.length() > 0) {
						mIvClearUserIdLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordLogin.length() > 0) {
						mIvClearPasswordLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			// No email field is looked up on this page, so registration here sends an empty email,
			// as on the LOGIN_WINNERCONNECT page.
			mEtUserIdRegis = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdRegis);
			mEtPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordRegis);
			mEtConfirmPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtConfirmPasswordRegis);

			mEtUserIdRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdRegis.length() > 0) {
						mIvClearUserIdRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordRegis.length() > 0) {
						mIvClearPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtConfirmPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtConfirmPasswordRegis.length() > 0) {
						mIvClearConfirmPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			// The icon lookups must stay before checkFile at the end of this branch, for the same
			// reason as on the first page.
			mIvClearUserIdLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdLogin);
			mIvClearPasswordLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordLogin);
			mIvClearUserIdRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdRegis);
			mIvClearPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordRegis);
			mIvClearConfirmPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearConfirmPasswordRegis);
			mIvClearUserIdLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdLogin.setText("");
				}
			});

			mIvClearPasswordLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordLogin.setText("");
				}
			});

			mIvClearUserIdRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdRegis.setText("");
				}
			});

			mIvClearPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordRegis.setText("");
				}
			});

			mIvClearConfirmPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtConfirmPasswordRegis.setText("");
				}
			});

			mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
			mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
			mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
			mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
			mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Registration checks are the same as on the LOGIN_WINNERCONNECT page, in the same
			// order: fields present, ID and password 6–12 long, ID different from the password,
			// confirmation matching.
			mBtRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdRegis.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtUserIdRegis.length() < 6 || mEtUserIdRegis.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtPasswordRegis.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtPasswordRegis.length() < 6 || mEtPasswordRegis.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtUserIdRegis.getText().toString().trim().equals(mEtPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationUserIdDifferentPassword);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (!mEtPasswordRegis.getText().toString().trim().equals(mEtConfirmPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationPasswordExiteConfirmPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else {
						mBtRegis.setEnabled(false);
						// On this page the title is LOGIN_ZENTA, so the first case runs and sends
						// account type "z1" to Consts.URL_REGIS_ZENTA.
						if (strTitle.equals(Consts.LOGIN_ZENTA)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "z1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_ZENTA);
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "i1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_ISHOW);
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_WINNERVIP);
						}
						callWebServerRegis.execute();
					}
				}
			});

			// Login checks are the same as on the other account pages.
			mBtLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdLogin.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtUserIdLogin.length() < 6 || mEtUserIdLogin.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtPasswordLogin.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else if (mEtPasswordLogin.length() < 6 || mEtPasswordLogin.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else {
						String strRemember;
						if (mTgRemember.isChecked()) {
							strRemember = "True";
						} else {
							strRemember = "False";
						}
						mBtLogin.setEnabled(false);
						// The first case is the one taken on this page: account type "z1" is sent
						// to Consts.URL_LOGIN_ZENTA and reported back as LoginWith.
						if (strTitle.equals(Consts.LOGIN_ZENTA)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"z1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_ZENTA, Consts.FALSE, "z1");
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_WINNER_VIP, Consts.FALSE,
									"w1");
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"i1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_ISHOW, Consts.FALSE, "i1");
						}
						callWebServerLogin.execute();
					}
				}
			});
			if (Consts.SHARE_USER_ACCOUNT_STATUS.equals(Consts.SHARE_USER_ACCOUNT_ENABLE)) {
				checkFile();
			}

			setLanguage(Consts.LANGUAGE);
		} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
			// The LOGIN_WINNER_VIP page uses layout_pager_winnervip2. It adds an email field that
			// registration requires, and a rule that the registration password contain both an
			// ASCII letter and a digit.
			fragmentLayout = inflater.inflate(R.layout.layout_pager_winnervip2, container, false);

			mTvRemember = (TextView) fragmentLayout.findViewById(R.id.mTvRemember);
			mTgLogin = (ToggleButton) fragmentLayout.findViewById(R.id.mTgLogin);
			mTgRegis = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRegis);
			mTgRemember = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRemember);
			mSvLogin = (ScrollView) fragmentLayout.findViewById(R.id.mSvLogin);
			mSvRegis = (ScrollView) fragmentLayout.findViewById(R.id.mSvRegis);
			mSvRegis.setVisibility(View.GONE);

			mTvForgotPassword = (TextView) fragmentLayout.findViewById(R.id.mTvForgotPassword);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Hidden on this page. Its click handler stays attached but cannot be tapped while the
			// view is GONE, and unlike the other pages it passes no game name.
			mTvForgotPassword.setVisibility(View.GONE);

			mTvForgotPassword.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent goFacebookLogin = new Intent(mContext, ForgotPasswordActivity.class);
					mContext.startActivity(goFacebookLogin);
					getActivity().finish();
				}
			});

			mTgRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvRegis.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.GONE);
						mSvRegis.setVisibility(View.VISIBLE);
					}
					mTgLogin.setChecked(false);
					mTgRegis.setChecked(true);
				}
			});

			mTgLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvLogin.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.VISIBLE);
						mSvRegis.setVisibility(View.GONE);
					}
					mTgRegis.setChecked(false);
					mTgLogin.setChecked(true);
				}
			});

			mTgLogin.setChecked(true);
			mTgRegis.setChecked(false);

			mEtUserIdLogin = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdLogin);
			mEtPasswordLogin = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordLogin);

			mEtUserIdLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdLogin.length() > 0) {
						mIvClearUserIdLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordLogin.length() > 0) {
						mIvClearPasswordLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtUserIdRegis = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdRegis);
			mEtPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordRegis);
			mEtConfirmPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtConfirmPasswordRegis);
			// The email field exists only on this page and the LOGIN_ISHOW page. Its clear icon
			// follows the same show-while-non-empty rule.
			mEtEmailRegis = (EditText) fragmentLayout.findViewById(R.id.mEtEmailRegis);
			mEtUserIdRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdRegis.length() > 0) {
						mIvClearUserIdRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordRegis.length() > 0) {
						mIvClearPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtConfirmPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtConfirmPasswordRegis.length() > 0) {
						mIvClearConfirmPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtEmailRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtEmailRegis.length() > 0) {
						mIvClearEmailRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearEmailRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mIvClearUserIdLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdLogin);
			mIvClearPasswordLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordLogin);
			mIvClearUserIdRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdRegis);
			mIvClearPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordRegis);
			mIvClearConfirmPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearConfirmPasswordRegis);
			// The email clear icon is looked up only on pages that have the email field, so
			// mIvClearEmailRegis stays null on the other account pages.
			mIvClearEmailRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearEmailRegis);

			mIvClearUserIdLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdLogin.setText("");
				}
			});

			mIvClearPasswordLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordLogin.setText("");
				}
			});

			mIvClearUserIdRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdRegis.setText("");
				}
			});

			mIvClearPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordRegis.setText("");
				}
			});

			mIvClearConfirmPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtConfirmPasswordRegis.setText("");
				}
			});

			// Clears the email field; its watcher then hides this icon.
			mIvClearEmailRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtEmailRegis.setText("");
				}
			});

			// All six clear icons start hidden on this page, including the email one.
			mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
			mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
			mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
			mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
			mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
			mIvClearEmailRegis.setVisibility(View.INVISIBLE);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Registration order on this page: ID present, ID 6–12 long, password present,
			// letter-and-digit rule, password 6–12 long, ID different from the password,
			// confirmation matching, email present.
			mBtRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdRegis.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtUserIdRegis.length() < 6 || mEtUserIdRegis.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtPasswordRegis.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (!checkPasswordWinnerVIP(mEtPasswordRegis.getText().toString())) {
						// Composition is tested before length. "abcdefgh" therefore gets the
						// letter-and-digit toast, while "a1" passes this test and then fails the
						// length check.
						showToast(strNotificationWinnerVipPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtPasswordRegis.length() < 6 || mEtPasswordRegis.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtUserIdRegis.getText().toString().trim().equals(mEtPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationUserIdDifferentPassword);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (!mEtPasswordRegis.getText().toString().trim().equals(mEtConfirmPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationPasswordExiteConfirmPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtEmailRegis.length() == 0) {
						// The email only has to be non-empty; its format is not checked before
						// sending.
						showToast(strNotificationRegisEmail);
						mEtEmailRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtEmailRegis);
					} else {
						mBtRegis.setEnabled(false);
						if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w2", ""), mEtUserIdRegis.getText()
									.toString(), mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_WINNER_CONNECT);
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "i1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_ISHOW);
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							// This is the case taken on this page. Account type "w1" makes
							// GenJsonRegis add the RC4Password field, and this is the only case
							// here that sends the typed email.
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w1", mEtEmailRegis.getText().toString()),
									mEtUserIdRegis.getText().toString(), mEtPasswordRegis.getText().toString(), Consts.FALSE,
									Consts.URL_REGIS_WINNERVIP);
						}
						callWebServerRegis.execute();
					}
				}
			});

			// Login on this page has no letter-and-digit check; only the shared presence and
			// length rules apply.
			mBtLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdLogin.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtUserIdLogin.length() < 6 || mEtUserIdLogin.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtPasswordLogin.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else if (mEtPasswordLogin.length() < 6 || mEtPasswordLogin.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else {
						String strRemember;
						if (mTgRemember.isChecked()) {
							strRemember = "True";
						} else {
							strRemember = "False";
						}
						mBtLogin.setEnabled(false);
						// The LOGIN_WINNER_VIP case is the one taken on this page, sending "w1" to
						// Consts.URL_LOGIN_WINNER_VIP.
						if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w2"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin
									.getText().toString(), strRemember, Consts.URL_LOGIN_WINNER_CONNECT, Consts.FALSE,
									"w2");
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_WINNER_VIP, Consts.FALSE,
									"w1");
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"i1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_ISHOW, Consts.FALSE, "i1");
						}
						callWebServerLogin.execute();
					}
				}
			});
			if (Consts.SHARE_USER_ACCOUNT_STATUS.equals(Consts.SHARE_USER_ACCOUNT_ENABLE)) {
				checkFile();
			}

			setLanguage(Consts.LANGUAGE);
		} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
			// The LOGIN_ISHOW page has its own layout, hides forgot password, shows an optional
			// email field and uses account type "i1".
			fragmentLayout = inflater.inflate(R.layout.layout_pager_ishow, container, false);

			mTvRemember = (TextView) fragmentLayout.findViewById(R.id.mTvRemember);
			mTgLogin = (ToggleButton) fragmentLayout.findViewById(R.id.mTgLogin);
			mTgRegis = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRegis);
			mTgRemember = (ToggleButton) fragmentLayout.findViewById(R.id.mTgRemember);
			mSvLogin = (ScrollView) fragmentLayout.findViewById(R.id.mSvLogin);
			mSvRegis = (ScrollView) fragmentLayout.findViewById(R.id.mSvRegis);
			mSvRegis.setVisibility(View.GONE);

			mTvForgotPassword = (TextView) fragmentLayout.findViewById(R.id.mTvForgotPassword);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Forgot password is hidden here, as on the LOGIN_WINNER_VIP page.
			mTvForgotPassword.setVisibility(View.GONE);

			mTvForgotPassword.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent goFacebookLogin = new Intent(mContext, ForgotPasswordActivity.class);
					mContext.startActivity(goFacebookLogin);
					getActivity().finish();
				}
			});

			mTgRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvRegis.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.GONE);
						mSvRegis.setVisibility(View.VISIBLE);
					}
					mTgLogin.setChecked(false);
					mTgRegis.setChecked(true);
				}
			});

			mTgLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mSvLogin.getVisibility() == View.GONE) {
						mSvLogin.setVisibility(View.VISIBLE);
						mSvRegis.setVisibility(View.GONE);
					}
					mTgRegis.setChecked(false);
					mTgLogin.setChecked(true);
				}
			});

			mTgLogin.setChecked(true);
			mTgRegis.setChecked(false);

			mEtUserIdLogin = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdLogin);
			mEtPasswordLogin = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordLogin);

			mEtUserIdLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdLogin.length() > 0) {
						mIvClearUserIdLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordLogin.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordLogin.length() > 0) {
						mIvClearPasswordLogin.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtUserIdRegis = (EditText) fragmentLayout.findViewById(R.id.mEtUserIdRegis);
			mEtPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtPasswordRegis);
			mEtConfirmPasswordRegis = (EditText) fragmentLayout.findViewById(R.id.mEtConfirmPasswordRegis);
			// The email field is read only when registering, and an empty email is accepted on
			// this page.
			mEtEmailRegis = (EditText) fragmentLayout.findViewById(R.id.mEtEmailRegis);
			mEtUserIdRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtUserIdRegis.length() > 0) {
						mIvClearUserIdRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtPasswordRegis.length() > 0) {
						mIvClearPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtConfirmPasswordRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtConfirmPasswordRegis.length() > 0) {
						mIvClearConfirmPasswordRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mEtEmailRegis.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					if (mEtEmailRegis.length() > 0) {
						mIvClearEmailRegis.setVisibility(View.VISIBLE);
					} else {
						mIvClearEmailRegis.setVisibility(View.INVISIBLE);
					}
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			mIvClearUserIdLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdLogin);
			mIvClearPasswordLogin = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordLogin);
			mIvClearUserIdRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearUserIdRegis);
			mIvClearPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearPasswordRegis);
			mIvClearConfirmPasswordRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearConfirmPasswordRegis);
			mIvClearEmailRegis = (ImageView) fragmentLayout.findViewById(R.id.mIvClearEmailRegis);

			mIvClearUserIdLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdLogin.setText("");
				}
			});

			mIvClearPasswordLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordLogin.setText("");
				}
			});

			mIvClearUserIdRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtUserIdRegis.setText("");
				}
			});

			mIvClearPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtPasswordRegis.setText("");
				}
			});

			mIvClearConfirmPasswordRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtConfirmPasswordRegis.setText("");
				}
			});

			mIvClearEmailRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mEtEmailRegis.setText("");
				}
			});

			mIvClearUserIdLogin.setVisibility(View.INVISIBLE);
			mIvClearPasswordLogin.setVisibility(View.INVISIBLE);
			mIvClearUserIdRegis.setVisibility(View.INVISIBLE);
			mIvClearPasswordRegis.setVisibility(View.INVISIBLE);
			mIvClearConfirmPasswordRegis.setVisibility(View.INVISIBLE);
			mIvClearEmailRegis.setVisibility(View.INVISIBLE);

			mBtRegis = (Button) fragmentLayout.findViewById(R.id.mBtRegis);
			mBtLogin = (Button) fragmentLayout.findViewById(R.id.mBtLogin);

			// Same checks as the LOGIN_WINNERCONNECT page. Unlike LOGIN_WINNER_VIP, there is no
			// letter-and-digit rule and no required email.
			mBtRegis.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdRegis.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtUserIdRegis.length() < 6 || mEtUserIdRegis.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (mEtPasswordRegis.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtPasswordRegis.length() < 6 || mEtPasswordRegis.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else if (mEtUserIdRegis.getText().toString().trim().equals(mEtPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationUserIdDifferentPassword);
						mEtUserIdRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdRegis);
					} else if (!mEtPasswordRegis.getText().toString().trim().equals(mEtConfirmPasswordRegis.getText().toString().trim())) {
						showToast(strNotificationPasswordExiteConfirmPassword);
						mEtPasswordRegis.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordRegis);
					} else {
						mBtRegis.setEnabled(false);
						if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w2", ""), mEtUserIdRegis.getText()
									.toString(), mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_WINNER_CONNECT);
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							// The case taken on this page: "i1" is sent to Consts.URL_REGIS_ISHOW
							// with whatever the email field holds, which may be an empty string.
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "i1", mEtEmailRegis.getText().toString()),
									mEtUserIdRegis.getText().toString(), mEtPasswordRegis.getText().toString(), Consts.FALSE,
									Consts.URL_REGIS_ISHOW);
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerRegis = new CallWebServerRegis(GenJsonRegis(mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), mEtConfirmPasswordRegis.getText().toString(),
									Consts.getImei(mContext), Consts.getPhoneNumber(mContext), Consts.getDeviceName(),
									Consts.getAPIVerison(), "w1", ""), mEtUserIdRegis.getText().toString(),
									mEtPasswordRegis.getText().toString(), Consts.FALSE, Consts.URL_REGIS_WINNERVIP);
						}
						callWebServerRegis.execute();
					}
				}
			});

			mBtLogin.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (mEtUserIdLogin.length() == 0) {
						showToast(strNotificationEnterUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtUserIdLogin.length() < 6 || mEtUserIdLogin.length() > 12) {
						showToast(strNotificationLengthUserId);
						mEtUserIdLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtUserIdLogin);
					} else if (mEtPasswordLogin.length() == 0) {
						showToast(strNotificationEnterPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else if (mEtPasswordLogin.length() < 6 || mEtPasswordLogin.length() > 12) {
						showToast(strNotificationLengthPassword);
						mEtPasswordLogin.requestFocus();
						Utils.showKeyboard(mContext, mEtPasswordLogin);
					} else {
						String strRemember;
						if (mTgRemember.isChecked()) {
							strRemember = "True";
						} else {
							strRemember = "False";
						}
						mBtLogin.setEnabled(false);
						if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w2"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin
									.getText().toString(), strRemember, Consts.URL_LOGIN_WINNER_CONNECT, Consts.FALSE,
									"w2");
						} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"w1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_WINNER_VIP, Consts.FALSE,
									"w1");
						} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
							// The case taken on this page: "i1" is sent to Consts.URL_LOGIN_ISHOW.
							callWebServerLogin = new CallWebServerLogin(GenJsonLogin(mEtUserIdLogin.getText().toString(),
									mEtPasswordLogin.getText().toString(), Consts.getImei(mContext),
									Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(),
									"i1"), mEtUserIdLogin.getText().toString(), mEtPasswordLogin.getText()
									.toString(), strRemember, Consts.URL_LOGIN_ISHOW, Consts.FALSE, "i1");
						}
						callWebServerLogin.execute();
					}
				}
			});

			if (Consts.SHARE_USER_ACCOUNT_STATUS.equals(Consts.SHARE_USER_ACCOUNT_ENABLE)) {
				checkFile();
			}

			setLanguage(Consts.LANGUAGE);
		} else if (strTitle.equals(Consts.LOGIN_FACEBOOK)) {
			// The LOGIN_FACEBOOK page has only a button and a text. None of the form fields,
			// checkFile or setLanguage are used here.
			fragmentLayout = inflater.inflate(R.layout.layout_pager_facebook, container, false);

			mBtLoginFacebook = (Button) fragmentLayout.findViewById(R.id.mBtLoginFacebook);
			mTvFacebook = (TextView) fragmentLayout.findViewById(R.id.mTvFacebook);

			// Starts WinnerSDKLoginFacebookActivity without finishing the host activity, unlike
			// the forgot-password link.
			mBtLoginFacebook.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent goFacebookLogin = new Intent(mContext, WinnerSDKLoginFacebookActivity.class);
					mContext.startActivity(goFacebookLogin);
				}
			});

			// The text is picked by Consts.LANGUAGE from the five codes; any other value leaves
			// the layout's own text.
			if (Consts.LANGUAGE.equals(Consts.TH)) {
				mTvFacebook.setText(getResources().getString(R.string.text_login_via_facebook_th));
			} else if (Consts.LANGUAGE.equals(Consts.ID)) {
				mTvFacebook.setText(getResources().getString(R.string.text_login_via_facebook_in));
			} else if (Consts.LANGUAGE.equals(Consts.EN)) {
				mTvFacebook.setText(getResources().getString(R.string.text_login_via_facebook));
			} else if (Consts.LANGUAGE.equals(Consts.TC)) {
				mTvFacebook.setText(getResources().getString(R.string.text_login_via_facebook_tc));
			} else if (Consts.LANGUAGE.equals(Consts.SC)) {
				mTvFacebook.setText(getResources().getString(R.string.text_login_via_facebook_sc));
			}

		} else if (strTitle.equals(Consts.LOGIN_GUEST)) {
			// The LOGIN_GUEST page has one button that sends a guest request built from device
			// data only, plus a localized description.
			fragmentLayout = inflater.inflate(R.layout.layout_pager_guest, container, false);

			mBtGuest = (Button) fragmentLayout.findViewById(R.id.mBtGuest);
			mTvGuest = (TextView) fragmentLayout.findViewById(R.id.mTvGuest);

			mBtGuest.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap builds a new task. The remember flag is "False", the token flag is
					// Consts.FALSE and LoginWith is "guest".
					callWebServerGuest = new CallWebServerGuest(GenJsonGuest(Consts.getImei(mContext), Consts.getDeviceName(),
							Consts.getAPIVerison()), "False", Consts.URL_GUEST, Consts.FALSE, "guest");
					callWebServerGuest.execute();
				}
			});

			// Same five-language selection as the LOGIN_FACEBOOK page, using the guest description
			// resources.
			if (Consts.LANGUAGE.equals(Consts.TH)) {
				mTvGuest.setText(getResources().getString(R.string.text_guest_description_th));
			} else if (Consts.LANGUAGE.equals(Consts.ID)) {
				mTvGuest.setText(getResources().getString(R.string.text_guest_description_in));
			} else if (Consts.LANGUAGE.equals(Consts.EN)) {
				mTvGuest.setText(getResources().getString(R.string.text_guest_description));
			} else if (Consts.LANGUAGE.equals(Consts.TC)) {
				mTvGuest.setText(getResources().getString(R.string.text_guest_description_tc));
			} else if (Consts.LANGUAGE.equals(Consts.SC)) {
				mTvGuest.setText(getResources().getString(R.string.text_guest_description_sc));
			}
		}

		// Returns null when strTitle matched none of the six titles and no earlier view was built.
		return fragmentLayout;
	}

	/**
	 * Returns true when the text contains at least one ASCII letter and one ASCII digit, anywhere
	 * and in any order. "abc123" and "1a" pass; "abcdef", "123456" and the empty string fail.
	 * Letters outside a–z and A–Z do not count.
	 */
	private boolean checkPasswordWinnerVIP(String strText) {
		Pattern patternEng = Pattern.compile("[a-zA-Z]");
		Pattern patternNum = Pattern.compile("[0-9]");

		Matcher matcherEng = patternEng.matcher(strText);
		Matcher matcherNum = patternNum.matcher(strText);
		// find looks only for the first match. && skips the digit search when no letter was found.
		return matcherEng.find() && matcherNum.find();
	}

	/**
	 * Shows a short toast on the shared static context; an empty message still shows a blank
	 * toast.
	 */
	private void showToast(String strMessage) {
		Toast toast = Toast.makeText(mContext, strMessage, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * Builds the registration body. The account name is lower-cased, so "Player01" and "player01"
	 * register the same name. The password and confirmation are sent as MD5.CMD5 digests, and only
	 * account type "w1" adds an encrypted copy. Any exception, such as one from a null argument,
	 * is logged, and the partly filled object is still returned and posted.
	 */
	private JSONObject GenJsonRegis(String strAccountName, String strPassword, String strConfirmPass, String strImei,
			String strPhoneNumber, String strModel, String strOsVersion, String strAccountType, String strEmail) {
		JSONObject json = new JSONObject();
		try {
			json.put("acc_name", strAccountName.toLowerCase());
			json.put("password", MD5.CMD5(strPassword));
			json.put("confirmpassword", MD5.CMD5(strConfirmPass));
			json.put("email", strEmail);
			// Every registration body carries Consts.KEY_REGIS under "Key".
			json.put("Key", Consts.KEY_REGIS);
			if (strAccountType.equals("w1")) {
				// Spaces are stripped only for this encrypted copy. "ab c123" is encoded as
				// "abc123", while the digest above is taken of "ab c123" with its space.
				String decodeText = strPassword.replaceAll(" ", "");
				json.put("RC4Password", AES256Cipher.AES_Encode(decodeText, Consts.MASTER_KEY_SDK));
			}
			json.put("imei", strImei);
			json.put("platform", "Android");
			json.put("phonenumber", strPhoneNumber);
			json.put("model", strModel);
			json.put("os", strOsVersion);
			json.put("account_type", strAccountType);
			Consts.Log("GenJsonRegis: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Static so the static tasks can call it; it shapes the JSON string handed to the host's
	 * listeners. ID and Password are added only when Consts.bReturnUsernamePassword is set, so
	 * callers may pass them every time. ShareUserAccount is read from Consts at call time.
	 */
	private static JSONObject GenJsonResultToGame(String strStatus, String strMessageCode, String strWinnerConnectID, String strUserID,
			String strPassword, String strRemember, String strLoginByFacebook, String strLoginWith, String strFacebookToken) {
		JSONObject json = new JSONObject();
		try {
			json.put("Status", strStatus);
			json.put("MsgCode", strMessageCode);
			json.put("WinnerID", strWinnerConnectID);
			if (Consts.bReturnUsernamePassword) {
				json.put("ID", strUserID);
				json.put("Password", strPassword);
			}
			json.put("RememberPass", strRemember);
			json.put("LoginByFacebook", strLoginByFacebook);
			json.put("LoginWith", strLoginWith);
			json.put("token", strFacebookToken);
			json.put("ShareUserAccount", Consts.getShareUserAccountStatus());
			Consts.Log("GenJsonRegis: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Login body: the same device fields as registration, with the lower-cased name and the
	 * password as an MD5.CMD5 digest. It has no confirmation, email or Key field.
	 */
	private JSONObject GenJsonLogin(String strAccountName, String strPassword, String strImei, String strPhoneNumber, String strModel,
			String strOsVersion, String strAccountType) {
		JSONObject json = new JSONObject();
		try {
			json.put("acc_name", strAccountName.toLowerCase());
			json.put("password", MD5.CMD5(strPassword));
			json.put("imei", strImei);
			json.put("platform", "Android");
			json.put("phonenumber", strPhoneNumber);
			json.put("model", strModel);
			json.put("os", strOsVersion);
			json.put("account_type", strAccountType);
			Consts.Log("GenJsonRegis: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Token variant of the login body. The token replaces the password digest, and the name is
	 * still lower-cased.
	 */
	protected static JSONObject GenJsonLoginFacebook(String strAccountName, String strToken, String strImei, String strPhoneNumber,
			String strModel, String strOsVersion, String strAccountType) {
		JSONObject json = new JSONObject();
		try {
			json.put("acc_name", strAccountName.toLowerCase());
			json.put("token", strToken);
			json.put("imei", strImei);
			json.put("platform", "Android");
			json.put("phonenumber", strPhoneNumber);
			json.put("model", strModel);
			json.put("os", strOsVersion);
			json.put("account_type", strAccountType);
			Consts.Log("GenJsonLoginFacebook: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Static entry point that logs in with a token instead of the form. It reads device data
	 * through the static mContext, so a page must have gone through onCreate first. The token
	 * travels as the task's strPassword, the remember flag is Consts.FALSE, Consts.TRUE selects
	 * the token branch in onPostExecute, and LoginWith is empty. Account type "w2" goes in the
	 * body.
	 */
	protected static void LoginFacebook(String strAccountName, String strToken) {
		callWebServerLogin = new CallWebServerLogin(GenJsonLoginFacebook(strAccountName, strToken, Consts.getImei(mContext),
				Consts.getPhoneNumber(mContext), Consts.getDeviceName(), Consts.getAPIVerison(), "w2"), strAccountName, strToken,
				Consts.FALSE, Consts.URL_LOGIN_FACEBOOK, Consts.TRUE, "");
		callWebServerLogin.execute();
	}

	/**
	 * Digest of the name and password joined with no separator, so ("ab", "c") and ("a", "bc")
	 * give the same checksum. writeTextFile stores it, and checkFile recomputes it to reject a
	 * file whose fields do not fit together.
	 */
	private static String getCheckSumFile(String strUsername, String strPassword) {
		return MD5.CMD5(strUsername + strPassword);
	}

	/**
	 * Stores the remembered credentials in two layers. The password is AES-encoded inside the
	 * JSON, then the whole JSON is AES-encoded with the same Consts.MASTER_KEY_SDK and written as
	 * one string. checkFile looks for the "Check" marker after decoding. If Consts.CATCH_DIR does
	 * not exist, createNewFile throws, the exception is logged and no file is written.
	 */
	private static void writeTextFile(String strUsername, String strPassword, String strCheckSum) {
		try {
			JSONObject json = new JSONObject();
			json.put("Check", "WLoginSDK");
			json.put("Username", strUsername);
			String strEncodePassword = AES256Cipher.AES_Encode(strPassword, Consts.MASTER_KEY_SDK);
			json.put("Password", strEncodePassword);
			json.put("CheckSum", strCheckSum);

			File myFile = new File(Consts.CATCH_DIR + strFileNameATP);
			// Returns false without error when the file already exists. The FileOutputStream below
			// then truncates it, so each call replaces the previous contents.
			myFile.createNewFile();
			FileOutputStream fOut = new FileOutputStream(myFile);
			// Writes with the platform's default charset; checkFile reads the file back with
			// FileReader, which uses the same default.
			OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
			myOutWriter.append(AES256Cipher.AES_Encode(json.toString(), Consts.MASTER_KEY_SDK));
			myOutWriter.close();
			fOut.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Renames inside Consts.CATCH_DIR. The names start with a slash, but File(dir, name) still
	 * resolves them under dir. Does nothing when the directory or the source file is missing.
	 */
	private void renameTextFile(String strFrom, String strTo) {
		try {
			File dir = new File(Consts.CATCH_DIR);
			if (dir.exists()) {
				File from = new File(dir, strFrom);
				File to = new File(dir, strTo);
				if (from.exists()) {
					from.renameTo(to);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes only the .atp name; it is called after a login without remember while sharing is
	 * enabled. A missing file is skipped.
	 */
	private static void deleteFile() {
		File dir = new File(Consts.CATCH_DIR + strFileNameATP);
		if (dir.exists()) {
			dir.delete();
		}
	}

	/**
	 * Fills in the login form from the shared file. If the .atp file exists, it is renamed to the
	 * .txt name, read whole, decoded with Consts.MASTER_KEY_SDK and parsed as JSON. The fields are
	 * used only when the marker is "WLoginSDK" and the stored CheckSum equals getCheckSumFile of
	 * the stored name and decoded password. The file is renamed back on both the normal path and
	 * the catch path, so a bad file stays in place and fails the same way on later runs without
	 * affecting the page.
	 */
	private void checkFile() {
		try {
			File dir = new File(Consts.CATCH_DIR);
			if (dir.exists()) {
				File fileATP = new File(Consts.CATCH_DIR + strFileNameATP);
				if (fileATP.exists()) {
					renameTextFile(strFileNameATP, strFileNameTXT);

					File fileTXT = new File(Consts.CATCH_DIR + strFileNameTXT);
					if (fileTXT.exists()) {
						BufferedReader br = new BufferedReader(new FileReader(fileTXT));
						String text = "";
						String textRead = "";
						// Lines are joined without separators; writeTextFile writes a single
						// appended string.
						while ((text = br.readLine()) != null) {
							textRead = textRead + text;
						}
						br.close();

						Consts.Log("TEXT ENCODE: " + textRead.toString());

						JSONObject json = new JSONObject(AES256Cipher.AES_Decode(textRead.toString(), Consts.MASTER_KEY_SDK));

						Consts.Log("JSON: " + json.toString());
						// getString throws when a key is missing; that lands in the catch block
						// and leaves the form empty.
						if (json.getString("Check").equals("WLoginSDK")) {
							// For example, a file holding Username "player01" is accepted only if
							// its CheckSum equals MD5.CMD5 of "player01" followed by the decoded
							// password; otherwise nothing is filled in.
							if ((json.getString("CheckSum").equals(getCheckSumFile(json.getString("Username"),
									AES256Cipher.AES_Decode(json.getString("Password"), Consts.MASTER_KEY_SDK))))) {

								// setText fires the field watchers, which make the clear icons
								// visible. The remember toggle is turned on, so a successful login
								// from this prefill rewrites the file.
								mEtUserIdLogin.setText(json.getString("Username"));
								mEtPasswordLogin.setText(AES256Cipher.AES_Decode(json.getString("Password"), Consts.MASTER_KEY_SDK));
								mTgRemember.setChecked(true);
							}
						}
						// Restores the at-rest name so writeTextFile, deleteFile and the next
						// checkFile find the file again.
						renameTextFile(strFileNameTXT, strFileNameATP);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Also restores the name after any failure. If the first rename never happened, the
			// .txt source does not exist and this does nothing.
			renameTextFile(strFileNameTXT, strFileNameATP);
		}
	}

	/**
	 * Static task shared by form login and LoginFacebook. onPreExecute shows a cancelable dialog,
	 * and doInBackground posts json_data once to strURL. onPostExecute parses the reply, verifies
	 * it, updates the preferences and the shared file, notifies
	 * WinnerLoginSDKListener.mWinnerSDKStateLoginListener and finishes mActivity. Cancelling the
	 * dialog routes to onCancelled instead of onPostExecute.
	 */
	protected static class CallWebServerLogin extends AsyncTask<String, Void, String> {

		private final String TAG = this.getClass().getSimpleName();
		/**
		 * Loop guard for doInBackground. Every path through the loop body sets it to false, so the
		 * request is attempted once and never retried.
		 */
		boolean bRunning = true;
		/**
		 * Stays empty if the request fails. onPostExecute then cannot parse "" as JSON and reports
		 * a failure with an empty code.
		 */
		String strResponseResult = "";
		JSONObject json_data;
		Dialog progressDialog;
		/**
		 * strPassword holds the plain form password, or the token when the task is started by
		 * LoginFacebook. strRememder and strLoginWith are echoed back to the listener.
		 */
		String strUserID, strPassword, strRememder, strURL, strLoginByFacebook, strLoginWith;

		public CallWebServerLogin(JSONObject json_data, String strUserID, String strPassword, String strRememder, String strURL,
				String strLoginByFacebook, String strLoginWith) {
			this.json_data = json_data;
			this.strUserID = strUserID;
			this.strPassword = strPassword;
			this.strRememder = strRememder;
			this.strURL = strURL;
			this.strLoginByFacebook = strLoginByFacebook;
			this.strLoginWith = strLoginWith;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.custom_process_dialog, null);
				TextView tv = (TextView) layout.findViewById(R.id.text);
				tv.setText("Loading...");
				progressDialog = new Dialog(mContext, R.style.WinnerSDKCustomTheme);
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.setContentView(layout);
				progressDialog.setCancelable(true);
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						// cancel(true) also interrupts the worker thread. AsyncTask then calls
						// onCancelled on the UI thread and skips onPostExecute, even if a reply
						// arrives.
						cancel(true);
					}
				});
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Reports Consts.CANCEL with empty codes and IDs, closes the dialog, re-enables the shared
		 * login button and finishes mActivity, so a cancelled login also closes the pager.
		 */
		@Override
		protected void onCancelled() {
			bRunning = false;
			WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginCancelListener(GenJsonResultToGame(Consts.CANCEL,
					"", "", "", "", strRememder, strLoginByFacebook, strLoginWith, "").toString());
			// Checked first because cancelling from the dialog has already dismissed it.
			if (progressDialog.isShowing()) {
				progressDialog.cancel();
			}
			mBtLogin.setEnabled(true);
			mActivity.finish();
		}

		/**
		 * Runs on a worker thread and ignores params, since execute is called without arguments.
		 * It posts the JSON body as UTF-8 with a JSON content type. BasicResponseHandler returns
		 * the body for a 2xx status and throws for any other status; the ClientProtocolException
		 * catch handles that, leaving the result empty.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				// Because of the isCancelled check, a task cancelled before this point returns the
				// empty result without sending a request.
				while (bRunning && !isCancelled()) {
					// defaultHttpClient
					DefaultHttpClient httpClient = new DefaultHttpClient();

					// for response
					ResponseHandler<String> resonseHandler = new BasicResponseHandler();
					// strURL is chosen by the caller: one of the Consts login endpoints, or
					// Consts.URL_LOGIN_FACEBOOK.
					HttpPost postMethod = new HttpPost(strURL);

					try {
						postMethod.setEntity(new ByteArrayEntity(json_data.toString().getBytes("UTF8")));
						postMethod.setHeader("Content-Type", "application/json");
						strResponseResult = httpClient.execute(postMethod, resonseHandler);
						bRunning = false;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						bRunning = false;
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						bRunning = false;
					} catch (IOException e) {
						e.printStackTrace();
						bRunning = false;
					}
					// Runs after each attempt, whichever catch was taken, and releases the
					// client's connections; a new client is built on each pass.
					httpClient.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				e.printStackTrace();
				bRunning = false;
			}

			return strResponseResult;
		}

		/**
		 * Runs on the UI thread with the response body. Code "1101" with a matching SKey is the
		 * only path that saves anything. Every outcome ends by closing the dialog, re-enabling
		 * mBtLogin and finishing mActivity.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				Consts.Log("RESULT: " + result);

				JSONObject jResult = new JSONObject(result);

				// Any other code is forwarded to the failure listener together with the server's
				// message.
				if (jResult.getString("code").equals("1101")) {
					Consts.Log("MD5 1: " + MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString()));
					Consts.Log("MD5 2: " + MD5.CMD5(MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString())));
					// Verifies the reply: SKey must equal MD5.CMD5 applied twice to
					// Consts.SECRET_KEY, a "|" and the userid. For userid "12345", the input to
					// the inner digest is Consts.SECRET_KEY followed by "|12345". A mismatch
					// reports Consts.RETURN_SECRET_KEY_ERROR and saves nothing.
					String strCheckIt = MD5.CMD5(MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString()));
					if (strCheckIt.equals(jResult.getString("SKey").toString())) {
						// The preferences and the pager flag are updated before any listener is
						// called.
						appPrefs.saveUserID(jResult.getString(REGIS_USER_ID));
						WinnerLoginSDKPager.bClickMoreButton = true;
						// Consts.FALSE marks a form login, whose remember choice drives the
						// preferences and the shared file. Any other value is the token path from
						// LoginFacebook, which leaves both untouched.
						if (strLoginByFacebook.equals(Consts.FALSE)) {

							Consts.Log("XXXSSSS");
							// With remember on, the status, ID and plain password are stored and
							// the shared file is rewritten. With remember off, the ID is still
							// stored, the password is blanked and the shared file is removed.
							if (strRememder.equals(Consts.TRUE)) {
								Consts.Log("AAAAAVVVVV");
								appPrefs.saveRememberPasswordStatus(Consts.TRUE);
								appPrefs.saveRememberID(strUserID);
								appPrefs.saveRememberPassword(strPassword);
								if (Consts.SHARE_USER_ACCOUNT_STATUS.equals(Consts.SHARE_USER_ACCOUNT_ENABLE)) {
									writeTextFile(strUserID, strPassword, getCheckSumFile(strUserID, strPassword));
								}
							} else {
								appPrefs.saveRememberPasswordStatus(Consts.FALSE);
								appPrefs.saveRememberID(strUserID);
								appPrefs.saveRememberPassword("");
								if (Consts.SHARE_USER_ACCOUNT_STATUS.equals(Consts.SHARE_USER_ACCOUNT_ENABLE)) {
									deleteFile();
								}
							}

							// Both branches pass the same arguments, because GenJsonResultToGame
							// itself drops ID and Password when the flag is off. When the flag is
							// on, the password is returned as its MD5.CMD5 digest, not as typed.
							if (Consts.bReturnUsernamePassword) {
								WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginSuccessListener(GenJsonResultToGame(
										jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE),
										jResult.getString(REGIS_USER_ID), strUserID, MD5.CMD5(strPassword), strRememder,
										strLoginByFacebook, strLoginWith, "").toString());
							} else {
								WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginSuccessListener(GenJsonResultToGame(
										jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE),
										jResult.getString(REGIS_USER_ID), strUserID, MD5.CMD5(strPassword), strRememder,
										strLoginByFacebook, strLoginWith, "").toString());
							}

						} else {
							// Token path: the Password field is empty, and the token held in
							// strPassword goes out under "token" only when
							// Consts.bReturnUsernamePassword is set.
							if (Consts.bReturnUsernamePassword) {
								WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginSuccessListener(GenJsonResultToGame(
										jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE),
										jResult.getString(REGIS_USER_ID), strUserID, "", strRememder, strLoginByFacebook, strLoginWith,
										strPassword).toString());
							} else {
								WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginSuccessListener(GenJsonResultToGame(
										jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE),
										jResult.getString(REGIS_USER_ID), strUserID, "", strRememder, strLoginByFacebook, strLoginWith,
										"").toString());
							}
						}
					} else {
						WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGame(
								Consts.FAILED, Consts.RETURN_SECRET_KEY_ERROR, "", "", "", strRememder, strLoginByFacebook,
								strLoginWith, "").toString());
					}
				} else {
					WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGame(
							jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), "", "", "", strRememder, strLoginByFacebook,
							strLoginWith, "").toString());
				}
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				mBtLogin.setEnabled(true);
				mActivity.finish();
			} catch (Exception e) {
				// Reached on an empty or non-JSON body, a missing key or any other error. It
				// reports Consts.FAILED with an empty code and still closes the dialog and the
				// activity.
				e.printStackTrace();
				WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGame(Consts.FAILED, "",
						"", "", "", strRememder, strLoginByFacebook, strLoginWith, "").toString());
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				mBtLogin.setEnabled(true);
				mActivity.finish();
			}
		}
	}

	/**
	 * Inner rather than static, so it reaches this fragment's own mBtRegis and getActivity. The
	 * flow matches CallWebServerLogin, but there is no remember handling and no shared file, and
	 * the user cannot cancel the dialog.
	 */
	protected class CallWebServerRegis extends AsyncTask<String, Void, String> {

		private final String TAG = this.getClass().getSimpleName();
		boolean bRunning = true;
		String strResponseResult = "";
		JSONObject json_data;
		Dialog progressDialog;
		/**
		 * strLoginByFacebook is Consts.FALSE in every registration call in this class and is only
		 * echoed back.
		 */
		String strUserID, strPassword, strLoginByFacebook, strUrl;

		public CallWebServerRegis(JSONObject json_data, String strUserID, String strPassword, String strLoginByFacebook, String strUrl) {
			this.json_data = json_data;
			this.strUserID = strUserID;
			this.strPassword = strPassword;
			this.strLoginByFacebook = strLoginByFacebook;
			this.strUrl = strUrl;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.custom_process_dialog, null);
				TextView tv = (TextView) layout.findViewById(R.id.text);
				tv.setText("Loading...");
				progressDialog = new Dialog(mContext, R.style.WinnerSDKCustomTheme);
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.setContentView(layout);
				// Not cancelable and has no cancel listener, so onCancelled runs only if something
				// else calls cancel on the task.
				progressDialog.setCancelable(false);
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		/**
		 * Reports Consts.CANCEL to the registration listener and closes the activity through
		 * getActivity, which needs the fragment to still be attached.
		 */
		@Override
		protected void onCancelled() {
			bRunning = false;
			WinnerLoginSDKListener.mWinnerSDKStateRegisListener.onWinnerSDKStateRegisCancelListener(GenJsonResultToGame(Consts.CANCEL, "",
					"", "", "", Consts.FALSE, strLoginByFacebook, "", "").toString());
			if (progressDialog.isShowing()) {
				progressDialog.cancel();
			}
			mBtRegis.setEnabled(true);
			getActivity().finish();
		}

		/**
		 * The same single POST as the login task, sent to strUrl.
		 */
		@Override
		protected String doInBackground(String... params) {
			try {
				while (bRunning && !isCancelled()) {
					// defaultHttpClient
					DefaultHttpClient httpClient = new DefaultHttpClient();

					// for response
					ResponseHandler<String> resonseHandler = new BasicResponseHandler();
					HttpPost postMethod = new HttpPost(strUrl);

					try {
						postMethod.setEntity(new ByteArrayEntity(json_data.toString().getBytes("UTF8")));
						postMethod.setHeader("Content-Type", "application/json");
						strResponseResult = httpClient.execute(postMethod, resonseHandler);
						bRunning = false;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						bRunning = false;
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						bRunning = false;
					} catch (IOException e) {
						e.printStackTrace();
						bRunning = false;
					}
					httpClient.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				e.printStackTrace();
				bRunning = false;
			}

			return strResponseResult;
		}

		/**
		 * Reports through mWinnerSDKStateRegisListener. Each branch finishes the activity right
		 * away, before the dialog is closed and the button re-enabled at the end, and the remember
		 * flag sent is always Consts.FALSE.
		 */
		@Override
		protected void onPostExecute(String result) {
			try {
				Consts.Log("RESULT: " + result);

				JSONObject jResult = new JSONObject(result);

				// Same code check and double-digest SKey check as the login task. On success only
				// the user ID is saved, and the password is reported as its MD5.CMD5 digest.
				if (jResult.getString("code").equals("1101")) {
					Consts.Log("MD5 1: " + MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString()));
					Consts.Log("MD5 2: " + MD5.CMD5(MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString())));
					String strCheckIt = MD5.CMD5(MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString()));
					if (strCheckIt.equals(jResult.getString("SKey").toString())) {
						appPrefs.saveUserID(jResult.getString(REGIS_USER_ID));
						WinnerLoginSDKPager.bClickMoreButton = true;
						WinnerLoginSDKListener.mWinnerSDKStateRegisListener.onWinnerSDKStateRegisSuccessListener(GenJsonResultToGame(
								jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), jResult.getString(REGIS_USER_ID),
								strUserID, MD5.CMD5(strPassword), Consts.FALSE, strLoginByFacebook, "", "").toString());
						getActivity().finish();
					} else {
						WinnerLoginSDKListener.mWinnerSDKStateRegisListener.onWinnerSDKStateRegisFailedListener(GenJsonResultToGame(
								Consts.FAILED, Consts.RETURN_SECRET_KEY_ERROR, "", "", "", Consts.FALSE, strLoginByFacebook, "", "")
								.toString());
						getActivity().finish();
					}
				} else {
					WinnerLoginSDKListener.mWinnerSDKStateRegisListener.onWinnerSDKStateRegisFailedListener(GenJsonResultToGame(
							jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), "", "", "", Consts.FALSE, strLoginByFacebook,
							"", "").toString());
					getActivity().finish();
				}
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				mBtRegis.setEnabled(true);
			} catch (Exception e) {
				// Errors such as an empty reply report Consts.FAILED and still close the dialog
				// and finish the activity.
				e.printStackTrace();
				WinnerLoginSDKListener.mWinnerSDKStateRegisListener.onWinnerSDKStateRegisFailedListener(GenJsonResultToGame(Consts.FAILED,
						"", "", "", "", Consts.FALSE, strLoginByFacebook, "", "").toString());
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				mBtRegis.setEnabled(true);
				getActivity().finish();
			}
		}
	}

	/**
	 * Result shape for guest logins: the same keys as GenJsonResultToGame minus ID, Password and
	 * token, whatever Consts.bReturnUsernamePassword holds.
	 */
	private static JSONObject GenJsonResultToGameGuest(String strStatus, String strMessageCode, String strWinnerConnectID,
			String strUserID, String strPassword, String strRemember, String strLoginByFacebook, String strLoginWith) {
		JSONObject json = new JSONObject();
		try {
			json.put("Status", strStatus);
			json.put("MsgCode", strMessageCode);
			json.put("WinnerID", strWinnerConnectID);
			json.put("RememberPass", strRemember);
			json.put("LoginByFacebook", strLoginByFacebook);
			json.put("LoginWith", strLoginWith);
			json.put("ShareUserAccount", Consts.getShareUserAccountStatus());

			Consts.Log("GenJsonRegis: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Guest request built from device data only. Unlike the login body, "os" is the literal
	 * "Android" and the OS version goes under "version". "skey" is the MD5.CMD5 digest of a fixed
	 * string, so every guest request carries the same value, and account_type is "gu".
	 */
	private JSONObject GenJsonGuest(String strImei, String strModel, String strOsVersion) {
		JSONObject json = new JSONObject();
		try {

			json.put("imei", strImei);
			json.put("os", "Android");
			json.put("model", strModel);
			json.put("version", strOsVersion);
			json.put("skey", MD5.CMD5("GUEST_SKEY_PLACEHOLDER"));
			json.put("account_type", "gu");

			Consts.Log("GenJsonGuest: " + json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Static guest task with the same dialog, single POST and cancel path as CallWebServerLogin.
	 * It reports through the login listener using GenJsonResultToGameGuest and finishes mActivity
	 * on every outcome.
	 */
	protected static class CallWebServerGuest extends AsyncTask<String, Void, String> {

		private final String TAG = this.getClass().getSimpleName();
		boolean bRunning = true;
		String strResponseResult = "";
		JSONObject json_data;
		Dialog progressDialog;
		/**
		 * Echo fields only, since the guest request has no name or password to carry.
		 */
		String strRememder, strURL, strLoginByFacebook, strLoginWith;

		public CallWebServerGuest(JSONObject json_data, String strRememder, String strURL, String strLoginByFacebook, String strLoginWith) {
			this.json_data = json_data;
			this.strRememder = strRememder;
			this.strURL = strURL;
			this.strLoginByFacebook = strLoginByFacebook;
			this.strLoginWith = strLoginWith;
		}

		protected void onPreExecute() {
			super.onPreExecute();
			try {
				LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				View layout = inflater.inflate(R.layout.custom_process_dialog, null);
				TextView tv = (TextView) layout.findViewById(R.id.text);
				tv.setText("Loading...");
				progressDialog = new Dialog(mContext, R.style.WinnerSDKCustomTheme);
				progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				progressDialog.setContentView(layout);
				progressDialog.setCancelable(true);
				progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						cancel(true);
					}
				});
				progressDialog.show();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected void onCancelled() {
			bRunning = false;
			WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginCancelListener(GenJsonResultToGameGuest(Consts.CANCEL,
					"", "", "", "", strRememder, strLoginByFacebook, strLoginWith).toString());
			if (progressDialog.isShowing()) {
				progressDialog.cancel();
			}
			mBtLogin.setEnabled(true);
			mActivity.finish();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				while (bRunning && !isCancelled()) {
					// defaultHttpClient
					DefaultHttpClient httpClient = new DefaultHttpClient();

					// for response
					ResponseHandler<String> resonseHandler = new BasicResponseHandler();
					HttpPost postMethod = new HttpPost(strURL);

					try {
						postMethod.setEntity(new ByteArrayEntity(json_data.toString().getBytes("UTF8")));
						postMethod.setHeader("Content-Type", "application/json");
						strResponseResult = httpClient.execute(postMethod, resonseHandler);
						bRunning = false;
					} catch (UnsupportedEncodingException e) {
						e.printStackTrace();
						bRunning = false;
					} catch (ClientProtocolException e) {
						e.printStackTrace();
						bRunning = false;
					} catch (IOException e) {
						e.printStackTrace();
						bRunning = false;
					}
					httpClient.getConnectionManager().shutdown();
				}
			} catch (Exception e) {
				e.printStackTrace();
				bRunning = false;
			}

			return strResponseResult;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				Consts.Log("RESULT: " + result);

				JSONObject jResult = new JSONObject(result);

				// On success the reply's user ID is stored as both the user ID and the guest ID,
				// and the remember status, ID and password are cleared in the preferences. The
				// shared file is not touched here.
				if (jResult.getString("code").equals("1101")) {
					// The same double-digest SKey check as the other tasks, without the debug
					// logging.
					String strCheckIt = MD5.CMD5(MD5.CMD5(Consts.SECRET_KEY + "|" + jResult.getString("userid").toString()));
					if (strCheckIt.equals(jResult.getString("SKey").toString())) {
						appPrefs.saveUserID(jResult.getString(REGIS_USER_ID));
						appPrefs.saveGuestID(jResult.getString(REGIS_USER_ID));
						WinnerLoginSDKPager.bClickMoreButton = true;

						appPrefs.saveRememberPasswordStatus(Consts.FALSE);
						appPrefs.saveRememberID("");
						appPrefs.saveRememberPassword("");

						WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginSuccessListener(GenJsonResultToGameGuest(
								jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), jResult.getString(REGIS_USER_ID), "",
								"", strRememder, strLoginByFacebook, strLoginWith).toString());

					} else {
						WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGameGuest(
								Consts.FAILED, Consts.RETURN_SECRET_KEY_ERROR, "", "", "", strRememder, strLoginByFacebook,
								strLoginWith).toString());
					}
				} else {
					WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGameGuest(
							jResult.getString(REGIS_MESSAGE), jResult.getString(REGIS_CODE), "", "", "", strRememder, strLoginByFacebook,
							strLoginWith).toString());
				}
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				mBtLogin.setEnabled(true);
				mActivity.finish();
			} catch (Exception e) {
				e.printStackTrace();
				WinnerLoginSDKListener.mWinnerSDKStateLoginListener.onWinnerSDKStateLoginFailedListener(GenJsonResultToGameGuest(
						Consts.FAILED, "", "", "", "", strRememder, strLoginByFacebook, strLoginWith).toString());
				if (progressDialog.isShowing()) {
					progressDialog.cancel();
				}
				mBtLogin.setEnabled(true);
				mActivity.finish();
			}
		}
	}

	/**
	 * Relabels an account page for one of five language codes: TH, EN, ID, TC or SC. Any other
	 * value changes nothing and leaves the toast strings empty. The ID hint depends on strTitle
	 * and uses the same resource in every language, while password hints, labels and toasts use
	 * each language's own resources. Call it only on account pages, because it writes to the views
	 * of both panes.
	 */
	private void setLanguage(String strLanguage) {
		if (strLanguage.equals(Consts.TH)) {
			mTgLogin.setText(mContext.getString(R.string.text_login_th));
			// Text, on-text and off-text are set to the same string so the label does not change
			// when the toggle is checked.
			mTgLogin.setTextOn(mContext.getString(R.string.text_login_th));
			mTgLogin.setTextOff(mContext.getString(R.string.text_login_th));

			mTgRegis.setText(mContext.getString(R.string.text_regis_th));
			mTgRegis.setTextOn(mContext.getString(R.string.text_regis_th));
			mTgRegis.setTextOff(mContext.getString(R.string.text_regis_th));
			mBtRegis.setText(mContext.getString(R.string.text_regis_th));
			mBtLogin.setText(mContext.getString(R.string.text_login_th));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_th));
			mTvRemember.setText(mContext.getString(R.string.text_remember_th));
			// Title-specific ID hint; a title outside the four account titles keeps the layout's
			// hint.
			if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id));
			} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_online_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_online_id));
			} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_ishow_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_ishow_id));
			} else if (strTitle.equals(Consts.LOGIN_ZENTA)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_zenta_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_zenta_id));
			}

			// The email field's hint is not set here, so it keeps the layout's text in every
			// language.
			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_th));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_th));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_th));

			// Loaded here and read by the click handlers when validation fails.
			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_th);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_th);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_th);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_th);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_th);
			strNotificationPasswordExiteConfirmPassword = mContext.getString(R.string.password_exite_confirm_password_th);
			strNotificationWinnerVipPassword = mContext.getString(R.string.password_winner_vip_th);
			strNotificationRegisEmail = mContext.getString(R.string.please_enter_email_th);
		} else if (strLanguage.equals(Consts.EN)) {
			// The English resources have no suffix; otherwise this block matches the TH block step
			// by step.
			mTgLogin.setText(mContext.getString(R.string.text_login));
			mTgLogin.setTextOn(mContext.getString(R.string.text_login));
			mTgLogin.setTextOff(mContext.getString(R.string.text_login));

			mTgRegis.setText(mContext.getString(R.string.text_regis));
			mTgRegis.setTextOn(mContext.getString(R.string.text_regis));
			mTgRegis.setTextOff(mContext.getString(R.string.text_regis));
			mBtRegis.setText(mContext.getString(R.string.text_regis));
			mBtLogin.setText(mContext.getString(R.string.text_login));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password));
			mTvRemember.setText(mContext.getString(R.string.text_remember));

			if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id));
			} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_online_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_online_id));
			} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_ishow_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_ishow_id));
			} else if (strTitle.equals(Consts.LOGIN_ZENTA)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_zenta_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_zenta_id));
			}

			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password));

			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass);
			strNotificationLengthUserId = mContext.getString(R.string.id_length);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length);
			strNotificationPasswordExiteConfirmPassword = mContext.getString(R.string.password_exite_confirm_password);
			strNotificationWinnerVipPassword = mContext.getString(R.string.password_winner_vip);
			strNotificationRegisEmail = mContext.getString(R.string.please_enter_email);
		} else if (strLanguage.equals(Consts.ID)) {
			// The ID-language resources end in _in; the ID hints still share one resource across
			// languages.
			mTgLogin.setText(mContext.getString(R.string.text_login_in));
			mTgLogin.setTextOn(mContext.getString(R.string.text_login_in));
			mTgLogin.setTextOff(mContext.getString(R.string.text_login_in));

			mTgRegis.setText(mContext.getString(R.string.text_regis_in));
			mTgRegis.setTextOn(mContext.getString(R.string.text_regis_in));
			mTgRegis.setTextOff(mContext.getString(R.string.text_regis_in));
			mBtRegis.setText(mContext.getString(R.string.text_regis_in));
			mBtLogin.setText(mContext.getString(R.string.text_login_in));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_in));
			mTvRemember.setText(mContext.getString(R.string.text_remember_in));
			if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id));
			} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_online_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_online_id));
			} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_ishow_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_ishow_id));
			} else if (strTitle.equals(Consts.LOGIN_ZENTA)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_zenta_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_zenta_id));
			}

			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_in));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_in));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_in));

			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_in);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_in);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_in);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_in);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_in);
			strNotificationPasswordExiteConfirmPassword = mContext.getString(R.string.password_exite_confirm_password_in);
			strNotificationWinnerVipPassword = mContext.getString(R.string.password_winner_vip_in);
			strNotificationRegisEmail = mContext.getString(R.string.please_enter_email_in);
		} else if (strLanguage.equals(Consts.TC)) {
			// The TC resources end in _tc, with the same fields set in the same order.
			mTgLogin.setText(mContext.getString(R.string.text_login_tc));
			mTgLogin.setTextOn(mContext.getString(R.string.text_login_tc));
			mTgLogin.setTextOff(mContext.getString(R.string.text_login_tc));

			mTgRegis.setText(mContext.getString(R.string.text_regis_tc));
			mTgRegis.setTextOn(mContext.getString(R.string.text_regis_tc));
			mTgRegis.setTextOff(mContext.getString(R.string.text_regis_tc));
			mBtRegis.setText(mContext.getString(R.string.text_regis_tc));
			mBtLogin.setText(mContext.getString(R.string.text_login_tc));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_tc));
			mTvRemember.setText(mContext.getString(R.string.text_remember_tc));
			if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id));
			} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_online_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_online_id));
			} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_ishow_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_ishow_id));
			} else if (strTitle.equals(Consts.LOGIN_ZENTA)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_zenta_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_zenta_id));
			}

			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_tc));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_tc));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_tc));

			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_tc);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_tc);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_tc);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_tc);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_tc);
			strNotificationPasswordExiteConfirmPassword = mContext.getString(R.string.password_exite_confirm_password_tc);
			strNotificationWinnerVipPassword = mContext.getString(R.string.password_winner_vip_tc);
			strNotificationRegisEmail = mContext.getString(R.string.please_enter_email_tc);
		} else if (strLanguage.equals(Consts.SC)) {
			// The SC resources end in _sc; this is the last code recognised, so any other language
			// leaves the page unchanged.
			mTgLogin.setText(mContext.getString(R.string.text_login_sc));
			mTgLogin.setTextOn(mContext.getString(R.string.text_login_sc));
			mTgLogin.setTextOff(mContext.getString(R.string.text_login_sc));

			mTgRegis.setText(mContext.getString(R.string.text_regis_sc));
			mTgRegis.setTextOn(mContext.getString(R.string.text_regis_sc));
			mTgRegis.setTextOff(mContext.getString(R.string.text_regis_sc));
			mBtRegis.setText(mContext.getString(R.string.text_regis_sc));
			mBtLogin.setText(mContext.getString(R.string.text_login_sc));
			mTvForgotPassword.setText(mContext.getString(R.string.text_forgot_password_sc));
			mTvRemember.setText(mContext.getString(R.string.text_remember_sc));
			if (strTitle.equals(Consts.LOGIN_WINNERCONNECT)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_connect_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_connect_id));
			} else if (strTitle.equals(Consts.LOGIN_WINNER_VIP)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_winner_online_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_winner_online_id));
			} else if (strTitle.equals(Consts.LOGIN_ISHOW)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_ishow_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_ishow_id));
			} else if (strTitle.equals(Consts.LOGIN_ZENTA)) {
				mEtUserIdRegis.setHint(mContext.getString(R.string.text_zenta_id));
				mEtUserIdLogin.setHint(mContext.getString(R.string.text_zenta_id));
			}

			mEtPasswordRegis.setHint(mContext.getString(R.string.text_password_sc));
			mEtConfirmPasswordRegis.setHint(mContext.getString(R.string.text_confirm_password_sc));
			mEtPasswordLogin.setHint(mContext.getString(R.string.text_password_sc));

			strNotificationUserIdDifferentPassword = mContext.getString(R.string.userid_different_password_sc);
			strNotificationEnterUserId = mContext.getString(R.string.please_enter_id_sc);
			strNotificationEnterPassword = mContext.getString(R.string.please_enter_pass_sc);
			strNotificationLengthUserId = mContext.getString(R.string.id_length_sc);
			strNotificationLengthPassword = mContext.getString(R.string.pass_length_sc);
			strNotificationPasswordExiteConfirmPassword = mContext.getString(R.string.password_exite_confirm_password_sc);
			strNotificationWinnerVipPassword = mContext.getString(R.string.password_winner_vip_sc);
			strNotificationRegisEmail = mContext.getString(R.string.please_enter_email_sc);
		}
	}
}
