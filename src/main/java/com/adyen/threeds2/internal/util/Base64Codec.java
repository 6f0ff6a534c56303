/*
 * Wraps Android's Base64 with a fixed flag set and a charset that turns strings into bytes and
 * back. getDefault and withCharset use the URL-safe alphabet without line breaks or padding, while
 * create ORs together whatever flags it is given. To decode, a string is turned into bytes with
 * the charset and passed through Base64. The text methods then turn the result back into a string
 * through the same charset, and decodeToJson parses that text.
 */
package com.adyen.threeds2.internal.util;

import android.util.Base64;

import java.nio.charset.Charset;

import com.adyen.threeds2.internal.error.SdkErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class for decoding base 64 strings and converting them to other format.
 */
@SuppressWarnings("SameParameterValue")
public final class Base64Codec {
   private static final Charset UTF8 = Charset.forName("UTF-8");
   private final Charset charset;
   private final int flags;

   private Base64Codec(Charset charset, int flags) {
      this.charset = charset;
      this.flags = flags;
   }

   public static Base64Codec getDefault() {
      return create(UTF8, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING); // 11
   }

   public static Base64Codec withCharset(Charset charset) {
      return create(charset, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING); // 11
   }

   public static Base64Codec create(Charset charset, int... flags) {
      final int flag;

      // For example, create(cs, Base64.NO_WRAP, Base64.URL_SAFE) gives 2 | 8 = 10. A null array
      // gives 0, which is the standard alphabet with padding and line wraps.
      if (flags != null) {
         int resultFlag = 0;

         for (int i : flags) {
            resultFlag |= i;
         }

         flag = resultFlag;
      } else {
         flag = 0;
      }

      return new Base64Codec(charset, flag);
   }

   private byte[] toBytes(String text) {
      return text.getBytes(charset);
   }

   private String toText(byte[] bytes) {
      return new String(bytes, charset);
   }

   public byte[] decodeToBytes(String base64) {
      return decode(toBytes(base64));
   }

   public byte[] encode(byte[] bytes) {
      return Base64.encode(bytes, flags);
   }

   public String decodeToString(String base64) {
      // Same bytes as decodeToBytes, then converted back with the charset. Malformed input makes
      // Base64.decode throw IllegalArgumentException, which is not caught here.
      return decodeToText(base64.getBytes(charset));
   }

   public String encodeToString(byte[] bytes) {
      // Encoded output is ASCII, so any ASCII-compatible charset yields the same text.
      return toText(encode(bytes));
   }

   public JSONObject decodeToJson(String base64) {
      try {
         return new JSONObject(decodeToString(base64));
      } catch (JSONException exception) {
         // Only JSON parse failures become the SDK error; Base64 decode failures pass through
         // unchanged.
         throw SdkErrorCode.BASE_64_DECODE_FAILURE.toException("Invalid JSON.", exception);
      }
   }

   public byte[] decode(byte[] bytes) {
      return Base64.decode(bytes, flags);
   }

   public String decodeToText(byte[] bytes) {
      return new String(decode(bytes), charset);
   }
}
