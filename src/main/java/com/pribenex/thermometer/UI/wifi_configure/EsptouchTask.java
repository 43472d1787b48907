/*
 * Builds the provisioning datagram once, in the constructor. executeForResults then loops
 * send-then-wait on one socket and adds each new device answer through addResult, which also tells
 * the listener. interrupt may come from another thread: it sets a volatile flag and closes the
 * shared socket, so a blocked receive ends at once. setPackageBroadcast takes effect only if it is
 * called before executeForResults opens the socket.
 */
package com.pribenex.thermometer.UI.wifi_configure;

import android.content.Context;

import com.pribenex.thermometer.Utils.LogUtils;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Hands the Wi-Fi SSID, BSSID and password to devices waiting for set-up, over UDP, and collects
 * their answers. The datagram is [ssid length][ssid][password length][password][6-byte BSSID],
 * sent every half second to the target ("esptouch.target", host:port, by default the broadcast
 * address on port 7001); a device that joined answers [its 6-byte BSSID][its IPv4 address].
 * The run ends after "esptouch.timeout" milliseconds (60 s by default).
 */
public class EsptouchTask implements IEsptouchTask {
    private static final int PORT = 7001;
    /**
     * Built once and resent unchanged in every round.
     */
    private final byte[] datagram;
    private boolean broadcast = true;
    private IEsptouchListener listener;
    private volatile boolean interrupted;
    /**
     * Kept so that interrupt, on another thread, can close the socket; volatile so that thread
     * sees the socket executeForResults opened.
     */
    private volatile DatagramSocket socket;

    public EsptouchTask(byte[] apSsid, byte[] apBssid, byte[] apPassword, Context context) {
        // A null password is sent as length 0 with no bytes; the SSID and BSSID must not be null.
        byte[] password = apPassword == null ? new byte[0] : apPassword;
        datagram = new byte[2 + apSsid.length + password.length + apBssid.length];
        // Each length is a single byte, so a field over 255 bytes wraps: a length of 300 is
        // written as 44.
        datagram[0] = (byte) apSsid.length;
        System.arraycopy(apSsid, 0, datagram, 1, apSsid.length);
        datagram[1 + apSsid.length] = (byte) password.length;
        System.arraycopy(password, 0, datagram, 2 + apSsid.length, password.length);
        // Example: a 4-byte SSID, an 8-byte password and a 6-byte BSSID make 2 + 4 + 8 + 6 = 20
        // bytes, with the password length at index 5 and the BSSID starting at index 14.
        System.arraycopy(apBssid, 0, datagram, 2 + apSsid.length + password.length, apBssid.length);
    }

    @Override
    public void setPackageBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener listener) {
        this.listener = listener;
    }

    private static InetSocketAddress target() {
        // Splits at the last colon, so "host:port" works; a value with no colon or a non-numeric
        // port throws a runtime exception, which the IOException handler does not catch.
        String target = System.getProperty("esptouch.target", "255.255.255.255:" + PORT);
        int colon = target.lastIndexOf(':');
        return new InetSocketAddress(target.substring(0, colon), Integer.parseInt(target.substring(colon + 1)));
    }

    @Override
    public List<IEsptouchResult> executeForResults(int expectCount) {
        List<IEsptouchResult> results = new ArrayList<>();
        // The deadline is fixed at the start, and a round already in progress can run up to one
        // receive timeout past it.
        long end = System.currentTimeMillis() + Long.getLong("esptouch.timeout", 60000L);
        try (DatagramSocket datagramSocket = new DatagramSocket()) {
            socket = datagramSocket;
            datagramSocket.setBroadcast(broadcast);
            // Each receive waits at most 500 ms, so with no answers the datagram is resent every
            // half second; an answer starts the next round at once.
            datagramSocket.setSoTimeout(500);
            InetSocketAddress target = target();
            // One buffer serves every answer; longer datagrams are cut to 16 bytes, and only the
            // first 10 are used.
            byte[] answer = new byte[16];
            // A negative expectCount sets no count limit; 0 means the loop never runs, and the
            // result is the single failure entry.
            while (!interrupted && System.currentTimeMillis() < end && (expectCount < 0 || results.size() < expectCount)) {
                datagramSocket.send(new DatagramPacket(datagram, datagram.length, target));
                try {
                    DatagramPacket packet = new DatagramPacket(answer, answer.length);
                    datagramSocket.receive(packet);
                    // Answers under 10 bytes are dropped; the first 10 bytes are copied out of the
                    // shared buffer.
                    if (packet.getLength() >= 10) {
                        addResult(results, Arrays.copyOf(answer, 10));
                    }
                } catch (SocketTimeoutException e) {
                    // nobody answered yet: send again
                }
            }
        } catch (IOException e) {
            // When interrupt closes the socket, the blocked receive ends up here, and the run goes
            // on with the results gathered so far.
            LogUtils.logE("EsptouchTask: " + e);
        }
        if (results.isEmpty()) {
            // With no device, the list holds one entry with suc false, cancelled true if interrupt
            // was called, and no BSSID or address.
            results.add(new Result(false, interrupted, null, null));
        }
        return results;
    }

    private void addResult(List<IEsptouchResult> results, byte[] answer) throws IOException {
        StringBuilder bssid = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            // Writes the six BSSID bytes as twelve lowercase hex digits with no separators, such
            // as 0a1b2c3d4e5f.
            bssid.append(String.format("%02x", answer[i] & 0xFF));
        }
        for (IEsptouchResult result : results) {
            // A device that answers in every round is added only once, matched by its BSSID text;
            // the list holds only answered devices at this point, so getBssid is not null here.
            if (result.getBssid().contentEquals(bssid)) {
                return;
            }
        }
        // Bytes 6 to 9 are the IPv4 address; getByAddress fails only on a wrong length, which the
        // four-byte copy rules out.
        Result result = new Result(true, false, bssid.toString(), InetAddress.getByAddress(Arrays.copyOfRange(answer, 6, 10)));
        results.add(result);
        if (listener != null) {
            // Called on the thread running executeForResults, once per new device.
            listener.onEsptouchResultAdded(result);
        }
    }

    @Override
    public void interrupt() {
        // The flag is set before the socket closes, so the loop and the empty-result entry both
        // see the run as cancelled.
        interrupted = true;
        DatagramSocket datagramSocket = socket;
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }

    private static class Result implements IEsptouchResult {
        private final boolean suc;
        private final boolean cancelled;
        private final String bssid;
        private final InetAddress address;

        Result(boolean suc, boolean cancelled, String bssid, InetAddress address) {
            this.suc = suc;
            this.cancelled = cancelled;
            this.bssid = bssid;
            this.address = address;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }

        @Override
        public String toString() {
            return "bssid=" + bssid + ", address=" + address + ", suc=" + suc;
        }
    }
}
