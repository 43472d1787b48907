/*
 * Turns a string into its UTF-8 bytes and passes null through as null.
 */
package com.pribenex.thermometer.UI.wifi_configure;

import java.nio.charset.StandardCharsets;

public class ByteUtil {
    public static byte[] getBytesByString(String string) {
        return string == null ? null : string.getBytes(StandardCharsets.UTF_8);
    }
}
