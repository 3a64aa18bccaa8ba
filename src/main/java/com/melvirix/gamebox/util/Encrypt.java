/*
 * Null input returns null; otherwise the text is taken as UTF-8 bytes and encoded with the
 * standard Base64 alphabet and padding.
 */
package com.melvirix.gamebox.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * The app's reversible transport encoding: Base64 of the UTF-8 text (the server decodes it).
 */
public class Encrypt {
    public static String encode(String text) {
        return text == null ? null : Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
