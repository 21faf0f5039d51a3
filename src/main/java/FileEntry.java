/**
 * Plain mutable holder for a file's name, path, type, count and modified value, tied to the Model
 * passed at construction, which is the only field that cannot be reassigned.
 */
class FileEntry {

    // Zmienna reprezentująca model
    final Model model;

    // Konstruktor
    FileEntry(final Model model) {
        this.model = model;
    }

    // Domyślne metody getterów settersów

    private String name;

    /**
     * Every String field is null, and count and modified are zero, until the matching setter is
     * called.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    private long modified;

    public long getModified() {
        return modified;
    }

    public void setModified(long modified) {
        this.modified = modified;
    }
}
