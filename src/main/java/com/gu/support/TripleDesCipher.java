/*
 * Decrypts Base64 text with Triple DES in ECB mode with PKCS7 padding and returns the plaintext as
 * UTF-8. The static block registers the Bouncy Castle provider from the Spongy Castle package
 * once, before decrypt can run, and that provider accepts the PKCS7Padding name. Each call builds
 * its own Cipher, so no cipher state is shared between calls.
 */
package com.gu.support;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.Security;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.spongycastle.jce.provider.BouncyCastleProvider;

/**
 * This is the {@code TripleDesCipher} class made to decrypt Base64-encoded Triple DES data.
 */
public final class TripleDesCipher {

	// *******************************************************************
	// CONSTANTS
	// *******************************************************************
	private static String transformation = "DESede/ECB/PKCS7Padding";
	private static String algorithm = "DESede";
	/* Inserting the BouncyCastle algorithm details into the Provider list */
	static {
		// Position 1 puts this provider ahead of the platform's, so Cipher.getInstance resolves
		// the transformation to it first.
		Security.insertProviderAt(new BouncyCastleProvider(), 1);
	}

	// *******************************************************************
	// STATIC PUBLIC METHODS
	// *******************************************************************
	public static String decrypt(String input, String keyIn)
			throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
			BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

		byte[] inputBytes = input.getBytes("UTF-8");
		byte[] inputDecodedBytes = Base64.decodeBase64(inputBytes);

		// The key is the UTF-8 bytes of the key string, used as is. A DESede key must be 16 or 24
		// bytes, and any other length makes init throw InvalidKeyException.
		byte[] keyInBytes = keyIn.getBytes("UTF-8");
		SecretKeySpec secretKey = new SecretKeySpec(keyInBytes, algorithm);

		Cipher cipher = Cipher.getInstance(transformation);
		// ECB takes no IV, so init needs only the key.
		cipher.init(Cipher.DECRYPT_MODE, secretKey);

		// The decoded bytes must form whole 8-byte blocks and end in valid padding. Otherwise
		// doFinal throws IllegalBlockSizeException or BadPaddingException, and a wrong key usually
		// leads to the latter.
		byte[] decrypted = cipher.doFinal(inputDecodedBytes);

		return new String(decrypted, "UTF-8");
	}

}
