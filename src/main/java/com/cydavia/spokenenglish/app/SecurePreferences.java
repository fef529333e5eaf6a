/*
 * Wraps one SharedPreferences file so that every value, and optionally every key name, is stored
 * as Base64 of AES/CBC cipher text. The constructor derives the key and IV once from the secret.
 * put and getString then pass names through toKey and values through encrypt or crypt, and
 * getString undoes the Base64 before decrypting.
 */
package com.cydavia.spokenenglish.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Keeps string values in the private SharedPreferences file of the given name, AES-encrypted with
 * a key made from secretKey; with encryptKeys the key names are encrypted too. The same secretKey
 * always gives the same cipher text, so an encrypted key name can be looked up again.
 */
public class SecurePreferences {

	private final SharedPreferences preferences;
	private final boolean encryptKeys;
	private final SecretKeySpec key;
	private final IvParameterSpec iv;

	public SecurePreferences(Context context, String preferenceName,
			String secretKey, boolean encryptKeys) {
		this.preferences = context.getSharedPreferences(preferenceName,
				Context.MODE_PRIVATE);
		this.encryptKeys = encryptKeys;
		byte[] secret = secretKey.getBytes(StandardCharsets.UTF_8);
		try {
			// SHA-256 gives 32 bytes, so a secret of any length yields an AES-256 key.
			key = new SecretKeySpec(MessageDigest.getInstance("SHA-256")
					.digest(secret), "AES");
			// MD5 gives 16 bytes, the AES block size that CBC needs for its IV; because it comes
			// from the secret, the IV is the same on every call.
			iv = new IvParameterSpec(MessageDigest.getInstance("MD5").digest(
					secret));
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Writes at once, so the next screen reads the value as it starts. */
	public void put(String key, String value) {
		preferences.edit().putString(toKey(key), encrypt(value)).commit();
	}

	/** Returns null when the key is absent. */
	public String getString(String key) {
		// With encryptKeys the name looked up is the encrypted key, so a reader built with another
		// secret looks for a different name and gets null.
		String value = preferences.getString(toKey(key), null);
		if (value == null) {
			return null;
		}
		return new String(crypt(Cipher.DECRYPT_MODE,
				Base64.decode(value, Base64.NO_WRAP)), StandardCharsets.UTF_8);
	}

	private String toKey(String key) {
		return encryptKeys ? encrypt(key) : key;
	}

	private String encrypt(String value) {
		return Base64.encodeToString(crypt(Cipher.ENCRYPT_MODE,
				value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
	}

	private byte[] crypt(int mode, byte[] data) {
		try {
			// A new Cipher is made on each call because a Cipher keeps state between init and
			// doFinal.
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(mode, key, iv);
			return cipher.doFinal(data);
		} catch (GeneralSecurityException e) {
			// Any cipher failure, such as bad padding on a value written under another secret,
			// comes out as IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
