/*
 * Static Wi-Fi and network helpers with no shared state. Each returns null, false or the given
 * fallback instead of throwing when the platform gives nothing usable, so callers must check for
 * those values.
 */
package com.pribenex.thermometer.UI.wifi_configure;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Collections;

public class NetUtils {
    public static boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo info = wifiManager.getConnectionInfo();
        // A networkId of -1 means no network is joined, so Wi-Fi that is on but not connected
        // counts as false.
        return wifiManager.isWifiEnabled() && info != null && info.getNetworkId() != -1;
    }

    /** The SSID without the quotes Android puts around a UTF-8 name. */
    public static String getSsidString(WifiInfo info) {
        String ssid = info.getSSID();
        // Strips only a matching pair of quotes: "ab" in quotes gives ab, while a one-character
        // name, even a lone quote, and unquoted names pass through unchanged.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /** The address WifiInfo gives as an int, lowest byte first. */
    public static InetAddress getAddress(int ipAddress) {
        byte[] bytes = {(byte) ipAddress, (byte) (ipAddress >> 8), (byte) (ipAddress >> 16), (byte) (ipAddress >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    private static InetAddress findAddress(Class<? extends InetAddress> type) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Returns the first non-loopback address of the wanted family from whichever
                    // interface the system lists first, which need not be Wi-Fi.
                    if (!address.isLoopbackAddress() && type.isInstance(address)) {
                        return address;
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return null;
        }
        return null;
    }

    public static InetAddress getIPv4Address() {
        return findAddress(Inet4Address.class);
    }

    public static InetAddress getIPv6Address() {
        return findAddress(Inet6Address.class);
    }

    /** 5 GHz band: 4.9 to 5.9 GHz. */
    public static boolean is5G(int frequency) {
        // The bounds are exclusive, so 4900 and 5900 MHz themselves do not count as 5 GHz.
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * The SSID's raw bytes where WifiInfo gives them (a name that is not UTF-8), else orElse.
     */
    public static byte[] getRawSsidBytesOrElse(WifiInfo info, byte[] orElse) {
        try {
            // Both methods are looked up by reflection. If either is missing or fails, or
            // getWifiSsid gives null, the catch returns orElse.
            Object wifiSsid = WifiInfo.class.getMethod("getWifiSsid").invoke(info);
            byte[] octets = (byte[]) wifiSsid.getClass().getMethod("getOctets").invoke(wifiSsid);
            // An empty octet array also falls back, so the result is empty only if orElse is.
            return octets == null || octets.length == 0 ? orElse : octets;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return orElse;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as no network.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
