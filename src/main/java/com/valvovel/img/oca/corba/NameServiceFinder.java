package com.valvovel.img.oca.corba;

import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URL;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * Discovers name service servers on the network by broadcasting magic bytes to a specified subnet on a specified port.
 * The server is expected to respond with the IOR for the name service running on that server.
 */
public class NameServiceFinder {

    /** Magic bytes for network NS lookup. */
    public static final byte[] MAGIC = {31, (byte) 0xAB, (byte) 0xBA, (byte) 0xBE};

    /** Which port to broadcast over. */
    public static int BROADCASTPORT = 54322;

    /** Subnet mask used to compute the broadcast address. */
    public static byte[] SUBNETMASK = new byte[4];

    public static void init(URL urlToFetch) {
        //the fetch may fail
        try {
            InputStream s = (InputStream) urlToFetch.getContent();
            Properties p = new Properties();
            p.load(s);
            s.close();
            //try to get the subnet mask
            String ms = (String) p.get("SubnetMask");
            try {
                System.out.println("Subnet mask: " + ms);
                SUBNETMASK = parseDottedQuad(ms);
            } catch (NumberFormatException e) {
                //keep the current subnet mask instead
            }
            //try to get the port
            String ps = (String) p.get("Port");
            if (ps == null)
                return;
            System.out.println("Got port: " + ps);
            // A non-numeric port throws here and the outer catch leaves the current port
            // unchanged.
            BROADCASTPORT = Integer.valueOf(ps).intValue();
            return;
        } catch (Exception e) {
            System.out.println("Couldn't fetch subnet mask");
            return;
        }
    }

    /** Sets the target subnet mask. Example: 255.255.192.0. */
    public static void init(String netmask) {
        try {
            SUBNETMASK = parseDottedQuad(netmask);
        } catch (Exception e) {
            System.out.println("Couldn't set subnet mask");
            return;
        }
    }

    /** Returns null if no NameService available. Default timeout is 10 seconds. */
    public static String getNameServiceIOR() {

        // Compute my broadcast address in the specified subnet.
        String broadcast = null;
        String ior = null;
        try {
            {
                byte[] myaddress = InetAddress.getLocalHost().getAddress();
                myaddress[0] |= ~SUBNETMASK[0];
                myaddress[1] |= ~SUBNETMASK[1];
                myaddress[2] |= ~SUBNETMASK[2];
                myaddress[3] |= ~SUBNETMASK[3];
                // Bytes are signed, so the & 0xFF is needed to print 255 rather than -1.
                broadcast = (myaddress[0] & 0xFF) + "." + (myaddress[1] & 0xFF) + "." + (myaddress[2] & 0xFF) + "." + (myaddress[3] & 0xFF);
                System.out.println("NameServiceFinder subnet/group Broadcast: " + broadcast);
                InetAddress groupAddr = InetAddress.getByName(broadcast);
                DatagramSocket multiSocket = new DatagramSocket();
                DatagramPacket spacket = new DatagramPacket(MAGIC, MAGIC.length, groupAddr, BROADCASTPORT);
                multiSocket.send(spacket);

                // A reply longer than 1024 bytes is cut off at 1024.
                byte[] bytearray = new byte[1024];
                DatagramPacket isocket = new DatagramPacket(bytearray, bytearray.length);

                multiSocket.setSoTimeout(10000);

                // Blocks for at most 10 seconds. A timeout throws, is caught below, and null is
                // returned. Only the first reply is used.
                multiSocket.receive(isocket);

                ior = new String(bytearray, 0, isocket.getLength());
                System.out.println("NameServiceFinder Got IOR: " + ior);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ior;
    }

    public static byte[] parseDottedQuad(String octets) throws NumberFormatException {
        StringTokenizer st = new StringTokenizer(octets, ".");
        // StringTokenizer skips empty tokens, so "255..0.0" has three tokens and is rejected.
        if (st.countTokens() != 4)
            throw new NumberFormatException();
        byte[] result = new byte[4];
        // The cast keeps the low 8 bits, so 255 is stored as -1 with the same bit pattern.
        result[0] = (byte) Integer.parseInt(st.nextToken());
        result[1] = (byte) Integer.parseInt(st.nextToken());
        result[2] = (byte) Integer.parseInt(st.nextToken());
        result[3] = (byte) Integer.parseInt(st.nextToken());
        return result;
    }
}
