package com.pribenex.thermometer.standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * STAND-IN for the thermometer's Wi-Fi side during set-up (a device): listens on 127.0.0.1 for the
 * app's set-up datagrams ([ssid length][ssid][password length][password][6-byte BSSID]) and,
 * when SSID and password are those of the network it can join, answers [its 6-byte BSSID][its
 * IPv4 address]. A wrong password gets no answer, as a device that cannot join stays silent.
 */
public class EsptouchDevice {
    private final String ssid;
    private final String password;
    private final byte[] bssid;
    private final byte[] address;
    private final DatagramSocket socket;

    public EsptouchDevice(String ssid, String password, byte[] bssid, byte[] address) throws IOException {
        this.ssid = ssid;
        this.password = password;
        this.bssid = bssid;
        this.address = address;
        socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "esptouch-device");
        thread.setDaemon(true);
        thread.start();
    }

    /** The target setting that points the app here. */
    public String getTarget() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[256];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] data = Arrays.copyOf(buffer, packet.getLength());
                int ssidLength = data[0] & 0xFF;
                int passwordLength = data[1 + ssidLength] & 0xFF;
                String gotSsid = new String(data, 1, ssidLength, StandardCharsets.UTF_8);
                String gotPassword = new String(data, 2 + ssidLength, passwordLength, StandardCharsets.UTF_8);
                if (ssid.equals(gotSsid) && password.equals(gotPassword)) {
                    byte[] answer = new byte[10];
                    System.arraycopy(bssid, 0, answer, 0, 6);
                    System.arraycopy(address, 0, answer, 6, 4);
                    socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                }
            } catch (IOException | RuntimeException e) {
                // closed, or a datagram it cannot read: wait for the next one
            }
        }
    }
}
