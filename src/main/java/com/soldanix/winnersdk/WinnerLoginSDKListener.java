package com.soldanix.winnersdk;

// The game that opens WinnerLoginSDKPager hands in both listeners first; each is told the result
// as a JSON string.
public class WinnerLoginSDKListener {

	/**
	 * Static, so there is one listener of each kind for the whole process. Setting a listener
	 * again replaces the last one.
	 */
	public static WinnerSDKStateLoginListener mWinnerSDKStateLoginListener;
	public static WinnerSDKStateRegisListener mWinnerSDKStateRegisListener;

	/**
	 * Each outcome gets its own call.
	 */
	public interface WinnerSDKStateLoginListener {
		void onWinnerSDKStateLoginSuccessListener(String strJson);

		void onWinnerSDKStateLoginFailedListener(String strJson);

		void onWinnerSDKStateLoginCancelListener(String strJson);
	}

	public interface WinnerSDKStateRegisListener {
		void onWinnerSDKStateRegisSuccessListener(String strJson);

		void onWinnerSDKStateRegisFailedListener(String strJson);

		void onWinnerSDKStateRegisCancelListener(String strJson);
	}
}
