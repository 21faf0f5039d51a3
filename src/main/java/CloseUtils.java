/*
 * Closes each given resource in turn, skipping nulls and a null array, and swallows any exception
 * so later resources still close.
 */
import java.io.Closeable;

public class CloseUtils {
    public static void closeQuietly(Closeable... inputs) {
        if (inputs == null) return;
        for (Closeable input : inputs) {
            if (input == null) continue;
            try {
                input.close();
            } catch (Exception e) {
            }
        }
    }
}
