/*
 * Encrypts and decrypts the request protocol's text with AES-128 in CBC mode. Each encrypt call
 * draws a fresh random IV. getCipher keeps one instance per normalized encrypt type in a map, so
 * each key is derived once, from its secret's SHA-256, and then reused. encrypt prepends the IV to
 * the cipher bytes and hex-encodes the result; decrypt reverses those steps.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request protocol's cipher: AES-128/CBC/PKCS5 with a key per encrypt type. The cipher text is
 * lower-case hex of a random 16-byte IV followed by the encrypted UTF-8 text. Requests are sent as
 * "params=&lt;hex&gt;" and answers may come back as {"code":"&lt;hex&gt;"}, both with the key of the
 * request's type.
 */
public class CipherHelper {

    /**
     * The secrets of the encrypt types; the AES key is the first 16 bytes of the secret's SHA-256.
     */
    public static final String SECRET_TYPE_1 = "bubble-api-v1-9c41e7d2a6b84f03";
    public static final String SECRET_TYPE_2 = "bubble-tool-v2-57f0ab3e19d64c8a";

    /**
     * CBC needs a 16-byte IV per message. PKCS5 padding always adds 1 to 16 bytes, so the
     * encrypted part is a non-zero multiple of 16 bytes.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;
    private static final char[] HEX = "0123456789abcdef".toCharArray();
    /**
     * Read and written only inside synchronized getCipher, and it holds at most two entries, keyed
     * 1 and 2.
     */
    private static final Map<Integer, CipherHelper> CIPHERS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final SecretKeySpec key;

    private CipherHelper(String secret) {
        try {
            // SHA-256 yields 32 bytes. Only the first 16 are kept, which gives a 128-bit AES key.
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(secret.getBytes(StandardCharsets.UTF_8));
            key = new SecretKeySpec(Arrays.copyOf(digest, 16), "AES");
        } catch (GeneralSecurityException e) {
            // Every Java platform must provide SHA-256, so this is not expected in practice.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The cipher of encryptType: 2 for the tool/log calls, any other type uses type 1's key.
     */
    public static synchronized CipherHelper getCipher(int encryptType) {
        // Normalizes the type, so for example 0, 1 and 3 all map to 1 and share one cached
        // instance.
        int type = encryptType == 2 ? 2 : 1;
        CipherHelper helper = CIPHERS.get(type);
        if (helper == null) {
            helper = new CipherHelper(type == 2 ? SECRET_TYPE_2 : SECRET_TYPE_1);
            CIPHERS.put(type, helper);
        }
        return helper;
    }

    public String encrypt(String plainText) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            RANDOM.nextBytes(iv);
            // A new Cipher is made on every call because Cipher objects are not thread-safe, while
            // this helper is shared.
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // For example, a 5-byte text pads to one 16-byte block, so out is 32 bytes and the hex
            // string is 64 characters.
            byte[] out = new byte[IV_LENGTH + encrypted.length];
            System.arraycopy(iv, 0, out, 0, IV_LENGTH);
            System.arraycopy(encrypted, 0, out, IV_LENGTH, encrypted.length);
            return toHex(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("encrypt failed", e);
        }
    }

    public String decrypt(String cipherHex) {
        try {
            byte[] in = fromHex(cipherHex);
            // At least the IV plus one block is needed. An input of exactly 16 bytes has an IV and
            // no cipher text, so it is rejected.
            if (in.length <= IV_LENGTH) {
                throw new IllegalArgumentException("cipher text too short");
            }
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, IV_LENGTH));
            // Decrypts from just past the IV. A bad key or altered bytes usually break the
            // padding, and the resulting exception surfaces as IllegalStateException.
            byte[] plain = cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("decrypt failed", e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The right shift of a negative byte sign-extends, and the & 0x0f mask keeps only the
            // high nibble. For example, byte -1 (0xff) gives "ff".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }

    private static byte[] fromHex(String hex) {
        // Two hex digits make each byte, so an odd length cannot be split into whole bytes.
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // Character.digit also accepts upper-case digits, so "AB" decodes even though toHex
            // only writes lower case.
            int high = Character.digit(hex.charAt(i * 2), 16);
            int low = Character.digit(hex.charAt(i * 2 + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not hex");
            }
            // For example, "7f" gives high 7 and low 15, which is byte 127.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
