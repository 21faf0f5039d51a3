/**
 * Mutable holder of database fields and TableMeta entries; the static recoveryMode flag is shared
 * by all instances.
 */
public class DatabaseConfig {
    public long size;
    public int type;
    public int level;
    public String name;
    public TableMeta[] entries;
    public int flags;
    public int version;
    public String schema;
    public String owner;
    public static boolean recoveryMode = false;
}
