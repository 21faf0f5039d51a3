import java.nio.file.Files;
import java.nio.file.Paths;

public class SysUtil {

    /**
     * Lower-cased once at class load, so "Windows 10" and "Mac OS X" match the prefixes below.
     */
    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase();

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMacOs() {
        return OS_NAME.startsWith("mac");
    }

    /**
     * Returns the name of the file store (disk) that holds the path, or null when it cannot be read.
     */
    public static String getDiskLabel(String path) {
        try {
            return Files.getFileStore(Paths.get(path)).name();
        } catch (Exception e) {
            return null;
        }
    }
}
