/*
 * Pairs one file path with an icon button that removes the item from ItemRegistry.items when
 * pressed. The path lives in a JavaFX string property so views can bind to it. A separate flag
 * marks the file for recovery of dropped databases or tables, and equality is by path string
 * alone.
 */
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class FileListItem {
    private final StringProperty filePath;
    private final Button button;
    private static final String iconPath = "".intern();
    private boolean systemFileRecoveryMode = false;

    public FileListItem(String filePath) {
        this.filePath = new SimpleStringProperty(filePath);
        // The icon is loaded anew for each item. If the resource is missing, getResourceAsStream
        // returns null and the Image constructor throws.
        Image icon = new Image(getClass().getResourceAsStream(iconPath));
        button = new Button();
        button.setGraphic(new ImageView(icon));
        button.setOnAction(e -> ItemRegistry.items.remove(this));
    }



    public final String getFilePath() {
        return filePath.get();
    }

    public StringProperty filePathProperty() {
        return filePath;
    }

    public Button getButton() {
        return button;
    }

    public void setSystemFileInDropDatabaseOrTableRecoveryMode() {
        // Only ever set to true; nothing in this class clears it.
        this.systemFileRecoveryMode = true;
    }

    public boolean isSystemFileInDropDatabaseOrTableRecoveryMode() {
        return systemFileRecoveryMode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        if (!(obj instanceof FileListItem))
            return false;
        // Distinct items with the same path compare equal, so removal by equality treats them as
        // one.
        return ((FileListItem) obj).filePath.get().equals(filePath.get());
    }
}
