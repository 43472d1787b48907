/*
 * Turns a colon-separated hex address into its raw bytes, one byte per part.
 */
package com.pribenex.thermometer.UI.wifi_configure;

public class TouchNetUtil {
    /**
     * "aa:bb:cc:dd:ee:ff" as its six bytes.
     */
    public static byte[] parseBssid2bytes(String bssid) {
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            // Each part is read as base 16, and values above 127 wrap: "ff" gives -1.
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
