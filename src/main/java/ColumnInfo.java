/*
 * Holds the nine descriptive strings of one table column, each wrapped in a JavaFX string
 * property. Values are set once by the constructor and read back as plain strings through getters.
 * Nothing in this class changes them afterwards, and it exposes no property objects or setters.
 */
import javafx.beans.property.SimpleStringProperty;

public class ColumnInfo {
    private final SimpleStringProperty columnName;
    private final SimpleStringProperty columnType;
    private final SimpleStringProperty columnDefaultValue;
    private final SimpleStringProperty columnNullable;
    private final SimpleStringProperty columnIndexes;
    private final SimpleStringProperty columnCharset;
    private final SimpleStringProperty columnCollation;
    private final SimpleStringProperty columnExtra;
    private final SimpleStringProperty columnComment;

    /**
     * Arguments are stored as given. A null argument is kept and comes back as null from its
     * getter, so code reading these values must allow for missing ones, such as an empty default
     * or comment.
     */
    public ColumnInfo(String columnName, String columnType, String columnDefaultValue, String columnNullable, String columnIndexes, String columnCharset, String columnCollation, String columnExtra, String columnComment) {
        this.columnName = new SimpleStringProperty(columnName);
        this.columnType = new SimpleStringProperty(columnType);
        this.columnDefaultValue = new SimpleStringProperty(columnDefaultValue);
        this.columnNullable = new SimpleStringProperty(columnNullable);
        this.columnIndexes = new SimpleStringProperty(columnIndexes);
        this.columnCharset = new SimpleStringProperty(columnCharset);
        this.columnCollation = new SimpleStringProperty(columnCollation);
        this.columnExtra = new SimpleStringProperty(columnExtra);
        this.columnComment = new SimpleStringProperty(columnComment);
    }

    /**
     * Each getter unwraps its property with get(), returning the stored string rather than the
     * observable property itself.
     */
    public String getColumnName() {
        return columnName.get();
    }

    public String getColumnType() {
        return columnType.get();
    }

    public String getColumnDefaultValue() {
        return columnDefaultValue.get();
    }

    public String getColumnNullable() {
        return columnNullable.get();
    }

    public String getColumnIndexes() {
        return columnIndexes.get();
    }

    public String getColumnCharset() {
        return columnCharset.get();
    }

    public String getColumnCollation() {
        return columnCollation.get();
    }

    public String getColumnExtra() {
        return columnExtra.get();
    }

    public String getColumnComment() {
        return columnComment.get();
    }


}
