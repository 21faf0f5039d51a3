import java.net.InetAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Build a unique host fingerprint based on some information of the machine.
 */
public class HostIdentifier {

    private static final Logger LOGGER;

    private static final String[] STRINGS;

    static {
        // Strings are stored XOR-encoded and decoded once at class load.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", "", ""
        };
        STRINGS = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            STRINGS[i] = decode(encoded[i]);
        }
        LOGGER = LoggerFactory.getLogger(decode(""));
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 38;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 40;
                    break;
                case 3:
                    key = 54;
                    break;
                default:
                    key = 53;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Run the given command.
     *
     * @param command
     *            Command to run.
     * @param line
     *            Number of the line to return, or zero or less to return all
     *            lines.
     * @return The requested line, or all lines joined, or empty if not found.
     */
    public static String runCommandOutput(String command, int line) {
        StringBuilder sb = new StringBuilder();
        Scanner scanner = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            if (SysUtil.isWindows()) {
                processBuilder.command(STRINGS[18], STRINGS[15], command);
            } else {
                processBuilder.command(STRINGS[13], STRINGS[14], command);
            }
            Process process = processBuilder.start();
            process.getOutputStream().close();
            scanner = new Scanner(process.getInputStream());
            int i = 0;
            while (scanner.hasNextLine()) {
                i++;
                String str = scanner.nextLine();
                if (line <= 0) {
                    sb.append(str).append(STRINGS[16]);
                } else if (i == line) {
                    // return the string
                    return str.trim();
                }
            }
            scanner.close();
        } catch (Exception e) {
            LOGGER.error(STRINGS[17], e.getMessage());
        } finally {
            CloseUtils.closeQuietly(scanner);
        }
        return sb.toString();
    }

    /**
     * Finds the first line in the output of the given command that contains
     * the given text.
     *
     * @param grepCommand
     *            Command to run.
     * @param grepArg
     *            Text the line must contain.
     * @return The trimmed line or null if not found.
     */
    public static String findCommandLine(String grepCommand, String grepArg) {
        Scanner scanner = null;
        try {
            ProcessBuilder processBuilder = new ProcessBuilder();
            if (SysUtil.isWindows()) {
                processBuilder.command(STRINGS[1], STRINGS[2], grepCommand);
            } else {
                processBuilder.command(STRINGS[0], STRINGS[3], grepCommand);
            }
            Process process = processBuilder.start();
            process.getOutputStream().close();
            scanner = new Scanner(process.getInputStream());
            while (true) {
                if (!scanner.hasNextLine()) {
                    scanner.close();
                    return null;
                }
                String str = scanner.nextLine();
                if (str == null || !str.contains(grepArg)) {
                    continue;
                }

                // return the string
                return str.trim();
            }
        } catch (Exception e) {
            LOGGER.error(STRINGS[4], e.getMessage());
        } finally {
            // closes the stream and releases any system resources
            // associated with it
            CloseUtils.closeQuietly(scanner);
        }
        return null;
    }

    /**
     * Gets the formatted MAC addresses of all network interfaces, skipping
     * link-local addresses.
     *
     * @return the mac addresses
     */
    public static List<String> getMacAddresses() {
        List<String> macAddresses = new ArrayList<String>();
        StringBuilder macAddr = new StringBuilder();
        try {
            Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaceEnumeration.hasMoreElements()) {
                NetworkInterface iface = networkInterfaceEnumeration.nextElement();
                for (InterfaceAddress i : iface.getInterfaceAddresses()) {
                    InetAddress inetAddress = i.getAddress();
                    if (inetAddress.isLinkLocalAddress()) {
                        continue;
                    }
                    NetworkInterface target = NetworkInterface.getByInetAddress(inetAddress);
                    if (target == null) {
                        continue;
                    }

                    byte[] hardwareAddress = target.getHardwareAddress();
                    if (hardwareAddress == null) {
                        continue;
                    }
                    macAddr.delete(0, macAddr.length());
                    for (int j = 0; j < hardwareAddress.length; j++) {
                        macAddr.append(String.format(STRINGS[6], hardwareAddress[j],
                                (j < hardwareAddress.length - 1) ? "" : ""));
                    }

                    if (!macAddresses.contains(macAddr.toString())) {
                        macAddresses.add(macAddr.toString());
                    }
                }
            }

        } catch (Exception e) {
            LOGGER.error(STRINGS[5], e.getMessage());
        }

        return macAddresses;
    }

    /**
     * Return the system host / node UUID if possible.
     *
     * @return the system UUID, or an empty string if not found.
     */
    public static String getSystemUuid() {
        if (SysUtil.isWindows()) {
            return HostIdentifier.runCommandOutput(STRINGS[9], 3);
        } else if (SysUtil.isMacOs()) {
            String lineUid = findCommandLine(STRINGS[10], STRINGS[11]);
            if (lineUid != null) {
                return lineUid.substring(lineUid.indexOf("") + 1).trim();
            } else {
                return "";
            }
        }

        String lineUid = findCommandLine(STRINGS[8], STRINGS[7]);
        if (lineUid != null) {
            return lineUid.substring(lineUid.indexOf("") + 1).trim();
        } else {
            return "";
        }
    }

    /**
     * getBoardSerial.
     *
     * @return Get the board Serial. if any
     */
    public static String getBoardSerial() {

        if (SysUtil.isWindows()) {
            String serial = runCommandOutput(STRINGS[23], 3);
            if (serial != null && serial.equals("")) {
                serial = runCommandOutput(STRINGS[24], 3);
            }
            return serial;

        } else if (SysUtil.isMacOs()) {
            String lineUid = findCommandLine(STRINGS[19], STRINGS[20]);
            if (lineUid != null) {
                return lineUid.substring(lineUid.indexOf("") + 1).trim();
            } else {
                return "";
            }

        }

        String lineUid = findCommandLine(STRINGS[22], STRINGS[21]);
        if (lineUid != null) {
            return lineUid.substring(lineUid.indexOf("") + 1).trim();
        } else {
            return "";
        }
    }

    /**
     * Returns a host fingerprint built from the hashes of the MAC addresses,
     * the system UUID and the board serial.
     *
     * @return the fingerprint of this host, or null on error.
     */
    public static String getFingerprint() {
        List<String> macs = getMacAddresses();
        StringBuilder sb = new StringBuilder(128);
        for (String s : macs) {
            sb.append(s).append(' ');
        }
        StringBuilder sb2 = new StringBuilder(194);
        try {
            sb2.append(HashUtil.hash(sb.toString()));
            sb2.append(HashUtil.hash(HostIdentifier.getSystemUuid()));
            sb2.append(HashUtil.hash(HostIdentifier.getBoardSerial()));
            return HashUtil.hash(sb2.toString());
        } catch (Exception e) {
            LOGGER.error(STRINGS[12], e.getMessage());
        }
        return null;
    }

}
