/*
 * Round trip: text encrypted here with DESede in ECB mode with PKCS7 padding, then Base64-encoded,
 * must come back unchanged from TripleDesCipher.decrypt given the same key string.
 */
package com.gu.support;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.junit.Test;
import org.spongycastle.jce.provider.BouncyCastleProvider;

public class TripleDesCipherTest {
    /**
     * 24 ASCII characters give 24 bytes in UTF-8, the length of a three-key DESede key.
     */
    private static final String KEY = "TestKeyOfTwentyFourBytes";

    private static String encrypt(String text) throws Exception {
        // The provider is passed explicitly because the PKCS7Padding name comes from it.
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding", new BouncyCastleProvider());
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "DESede"));
        return new String(Base64.encodeBase64(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    }

    @Test
    public void decryptsWhatItsKeyEncrypted() throws Exception {
        // Mixed Arabic and Latin text checks that multi-byte UTF-8 survives both directions.
        assertEquals("انتخابات 2014 elections", TripleDesCipher.decrypt(encrypt("انتخابات 2014 elections"), KEY));
    }
}
