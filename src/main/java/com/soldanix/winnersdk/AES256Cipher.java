/*
 * Turns text into Base64 AES ciphertext and back. Both directions build their Cipher through the
 * one private helper, so they share mode, padding and IV, and a text decodes only with the key it
 * was encoded with.
 */
package com.soldanix.winnersdk;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256Cipher {

	private static final byte[] IV = new byte[16];

	// AES in CBC mode with PKCS5 padding; a 32 character key makes it AES-256. The text is Base64.
	public static String AES_Encode(String strText, String strKey) throws Exception {
		byte[] encoded = cipher(Cipher.ENCRYPT_MODE, strKey).doFinal(strText.getBytes(StandardCharsets.UTF_8));
		return Base64.encodeToString(encoded, Base64.NO_WRAP);
	}

	public static String AES_Decode(String strText, String strKey) throws Exception {
		byte[] decoded = cipher(Cipher.DECRYPT_MODE, strKey).doFinal(Base64.decode(strText, Base64.NO_WRAP));
		return new String(decoded, StandardCharsets.UTF_8);
	}

	private static Cipher cipher(int mode, String strKey) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
		// The key's UTF-8 bytes become the AES key as they are, so they must number 16, 24 or 32,
		// or init throws.
		cipher.init(mode, new SecretKeySpec(strKey.getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(IV));
		return cipher;
	}
}
