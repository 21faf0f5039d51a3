/**
 * Mutable record of table settings. The constructor gives each instance its own ColumnOptions and
 * sets flags, limit, dirty and visible to zero or false, matching Java defaults.
 */
public class TableMeta {
    public String charset;
    public int offset;
    public String path;
    public boolean enabled;
    public int secondCount;
    public ColumnOptions options;
    public boolean dirty;
    public long createdAt;
    public int width;
    public String name;
    public boolean visible;
    public int flags;
    public int limit;
    public long updatedAt;

    public TableMeta() {
        this.flags = 0;
        this.limit = 0;
        this.dirty = false;
        this.options = new ColumnOptions();
        this.visible = false;
    }

}
