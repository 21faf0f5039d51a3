/*
 * Keeps a single static observable FileListItem list shared application-wide.
 */
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class ItemRegistry {
	public static final ObservableList<FileListItem> items = FXCollections.observableArrayList();
}
