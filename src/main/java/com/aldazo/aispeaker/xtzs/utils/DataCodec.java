/*
 * Provides stateless byte helpers for hashing, compression and encryption: MD5 digests and their
 * hex form, GZIP compression and decompression, and AES with a key the caller supplies. md5Hex
 * builds on md5, and gunzipToString builds on gunzipStream by routing a byte array through
 * in-memory streams. The compression and cipher methods pass IO and crypto exceptions up to the
 * caller, while md5 prints its checked exceptions instead.
 */
package com.aldazo.aispeaker.xtzs.utils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DataCodec {

    /**
     * Hashes the UTF-8 encoding of text, so the same string gives the same 16-byte digest on every
     * platform.
     */
    public static byte[] md5(String text) {
        AppMethodBeat.i(93403);
        MessageDigest m = null;
        try {
            m = MessageDigest.getInstance("md5");
            m.reset();
            m.update(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        byte[] digest = m.digest();
        AppMethodBeat.o(93403);
        return digest;
    }

    /**
     * Turns the 16 digest bytes into 32 lowercase hex characters. 0xFF & byte maps a signed byte
     * into 0..255, so (byte)-1 becomes 255 and prints "ff". Values under 16, such as 0x0A, print
     * as the single digit "a" and get a leading "0" to become "0a", which keeps every byte two
     * characters wide.
     */
    public static String md5Hex(String md5) {
        AppMethodBeat.i(93404);
        byte[] bytes = md5(md5);
        if (bytes == null) {
            AppMethodBeat.o(93404);
            return "";
        }
        StringBuffer md5StrBuff = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            if (Integer.toHexString(0xFF & bytes[i]).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & bytes[i]));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & bytes[i]));
            }
        }
        String md5Str = md5StrBuff.toString().toLowerCase();
        AppMethodBeat.o(93404);
        return md5Str;
    }

    /**
     * Null or empty input is returned unchanged, without a GZIP header. close must run before
     * toByteArray, because closing finishes the stream and writes the GZIP trailer; reading the
     * buffer earlier would give truncated data.
     */
    public static byte[] gzip(byte[] data) throws IOException {
        AppMethodBeat.i(93405);
        if (data == null || data.length == 0) {
            AppMethodBeat.o(93405);
            return data;
        }
        ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutput = new GZIPOutputStream(byteOutput);
        gzipOutput.write(data);
        gzipOutput.flush();
        gzipOutput.close();
        byte[] gzipData = byteOutput.toByteArray();
        AppMethodBeat.o(93405);
        return gzipData;
    }

    /**
     * Copies decompressed bytes to outputStream in 1024-byte chunks until read returns -1. The
     * finally block closes the GZIP stream, and with it the wrapped input, even when a read or
     * write throws. outputStream is left open for the caller.
     */
    public static void gunzipStream(InputStream gzipCompressedData, OutputStream outputStream) throws IOException {
        AppMethodBeat.i(93406);
        GZIPInputStream gzis;
        gzis = new GZIPInputStream(gzipCompressedData);
        try {
            int len;
            byte[] buffer = new byte[1024];
            while ((len = gzis.read(buffer, 0, 1024)) != -1) {
                outputStream.write(buffer, 0, len);
            }
        } finally {
            gzis.close();
        }
        AppMethodBeat.o(93406);
    }

    /**
     * Decompresses the whole array in memory and decodes the result as UTF-8, so the compressed
     * data must hold UTF-8 text to give a correct string.
     */
    public static String gunzipToString(byte[] gzipCompressed) throws IOException {
        AppMethodBeat.i(93407);
        ByteArrayInputStream bis = new ByteArrayInputStream(gzipCompressed);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        gunzipStream(bis, baos);
        String result = baos.toString("utf-8");
        baos.flush();
        baos.close();
        bis.close();
        AppMethodBeat.o(93407);
        return result;
    }

    /**
     * raw is used directly as the AES key, so it must be 16, 24 or 32 bytes long or init throws.
     * The bare "AES" transformation leaves the mode and padding to the provider's default.
     */
    public static byte[] aesEncrypt(byte[] raw, byte[] content) throws Exception  {
        AppMethodBeat.i(93408);
        byte[] result;
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        result = cipher.doFinal(content);
        AppMethodBeat.o(93408);
        return result; 
    }

    /**
     * Reverses aesEncrypt. It needs the same key bytes and the same provider default
     * transformation, otherwise doFinal throws or returns wrong bytes.
     */
    public static byte[] aesDecrypt(byte[] raw, byte[] content) throws Exception  {
        AppMethodBeat.i(93409);
        byte[] result;
        SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
        result = cipher.doFinal(content);
        AppMethodBeat.o(93409);
        return result; 
    }


}
