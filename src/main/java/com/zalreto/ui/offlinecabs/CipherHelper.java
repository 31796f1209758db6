/*
 * Turns a string into encrypted Base64 text and back. encrypt runs the UTF-8 bytes through
 * Deflater compression, then AES with a key derived from the signed-in user's channel id, then
 * Base64. decrypt undoes the same steps in reverse order. Both directions share one statically
 * cached key, so text can only be read back with the key that was in effect when it was written.
 */
package com.zalreto.ui.offlinecabs;

import android.text.TextUtils;
import android.util.Base64;

import com.zalreto.controller.UserManager;
import com.zalreto.utilities.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CipherHelper {

    private static final String logTag = CipherHelper.class.getSimpleName();

    /**
     * Holds the 16-character key after the first lookup that finds a non-empty channel id; it
     * stays null until then, so getKey retries the lookup on each call.
     */
    private static String cachedKey;

    /*
     * Encrypt
     */
    public static String encrypt(String value) {
        String byte2Str_enc = null;

        try {
            // Compression has to come before encryption, because ciphertext does not compress.
            // Only IOException is caught here, and in that case null is returned.
            byte[] byte_enc = aesEncrypt(compress(value.getBytes("utf-8")));
            byte2Str_enc = Base64.encodeToString(byte_enc, Base64.DEFAULT);

        } catch (IOException e) {
            Logger.debug(logTag, "Unable to encrypt" + e.getMessage());
        }

        return byte2Str_enc;

    }

    /*
     * Decrypt
     */
    public static String decrypt(String str_encrypted) throws Exception {
        byte[] byte_dec;
        byte[] byte_enc;

        // Runs encrypt's steps in reverse order. Base64 and inflate errors reach the caller, while
        // AES failures are logged inside aesDecrypt and yield null.
        byte_enc = Base64.decode(str_encrypted, Base64.DEFAULT);

        byte_dec = aesDecrypt(byte_enc);
        byte_dec = uncompress(byte_dec);

        String strdecoded = new String(byte_dec, "utf-8");

        return strdecoded;
    }

    /**
     * Encryption method
     *
     */
    private static byte[] aesEncrypt(byte[] byte_data) throws UnsupportedEncodingException {

        byte[] byte_enc = null;

        Cipher cipher;

        try {

            // The key string's bytes are used directly as the AES key. Any exception, including
            // one from a null key, is logged and leaves the result null.
            byte key_seg[] = getKey().getBytes();

            Key secretKeySpec = new SecretKeySpec(key_seg, "AES");
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);

            byte_enc = cipher.doFinal(byte_data);

            Logger.debug(logTag, "encrypt: " + byte_enc.length + "--ENC--" + byte_enc);

        } catch (Exception e) {

            Logger.error(logTag, "stacktrace", e);

        }

        return byte_enc;

    }

    /**
     * Decryption method
     *
     */
    private static byte[] aesDecrypt(byte[] byte_enc) {

        byte[] byte_dec = null;
        Cipher cipher;

        try {

            System.out.println("--encencencenc--" + byte_enc);

            byte key_seg[] = getKey().getBytes();

            Key secretKeySpec = new SecretKeySpec(key_seg, "AES");
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte_dec = cipher.doFinal(byte_enc);

            Logger.debug(logTag, "decrypt: " + byte_dec.length + "--DEC--" + byte_dec);

        } catch (Exception e) {

            Logger.error(logTag, "stacktrace", e);

        }

        return byte_dec;

    }

    /**
     * Getting key for encrypt or decrypt
     *
     */
    private static String getKey() {

        // Once the key is set, UserManager is never consulted again, so a later change to the
        // channel id does not alter the key.
        if (cachedKey != null) {
            return cachedKey;
        }

        String channelId;
        if (UserManager.getInstance() != null && UserManager.getInstance().getUserInfo() != null) {
            channelId = UserManager.getInstance().getUserInfo().getChannelId();
            cachedKey = channelId;
            // A null or empty channel id clears the cache and returns null.
            if (TextUtils.isEmpty(channelId)) {
                cachedKey = null;
                return null;
            }

            // Strip dashes, then pad or cut the channel id to a 16 character key
            channelId = channelId.replace("-", "");
            // Example: "ab-12-cd" becomes "ab12cd" (6 characters), is padded with ten '1'
            // characters to "ab12cd1111111111", and substring keeps all 16. A 32-character id is
            // cut to its first 16 characters.
            if (channelId.length() < 16) {
                StringBuilder builder = new StringBuilder(channelId);
                while (builder.length() < 16) {
                    builder.append("1");
                }
                channelId = builder.toString();
            }
            channelId = channelId.substring(0, 16);
            cachedKey = channelId;
        }
        return cachedKey;
    }

    /**
     * Method for compression
     *
     */
    private static byte[] compress(byte[] byte_incoming) throws IOException {

        Deflater deflate = new Deflater();
        deflate.setInput(byte_incoming);

        byte[] byte_outgoing;

        ByteArrayOutputStream byteoutput = new ByteArrayOutputStream(byte_incoming.length);

        byte[] buffer = new byte[1024];
        // finish() must come before the loop, or finished() never turns true and the loop never
        // ends.
        deflate.finish();

        while (!deflate.finished()) {
            int count = deflate.deflate(buffer);
            byteoutput.write(buffer, 0, count);
        }

        byteoutput.close();

        byte_outgoing = byteoutput.toByteArray();

        Logger.debug(logTag, "compressnew: " + byte_outgoing.length + "--COMPRESSED--" + byte_outgoing);

        return byte_outgoing;

    }

    /**
     * Method for unCompression
     *
     */
    private static byte[] uncompress(byte[] byte_incoming)
            throws IOException, DataFormatException {

        Inflater decompresser = new Inflater();
        decompresser.setInput(byte_incoming);

        byte[] byte_outgoing;

        ByteArrayOutputStream byteoutput = new ByteArrayOutputStream(byte_incoming.length);

        byte[] buffer = new byte[1024];

        // Inflates in 1024-byte chunks until the end of the deflate stream; malformed input throws
        // DataFormatException back through decrypt.
        while (!decompresser.finished()) {
            int count = decompresser.inflate(buffer);
            byteoutput.write(buffer, 0, count);

        }
        byteoutput.close();

        byte_outgoing = byteoutput.toByteArray();

        Logger.debug(logTag, "uncompressnew: " + byte_outgoing.length + "--UNCOMPRESSED--" + byte_outgoing.toString());

        return byte_outgoing;

    }

}
