/**
 * Mutable holder of a single byte count, zero until set.
 */
public class FileStats {
    public long byteCount;
}
