/*
 * A ListView of Mapping items whose cells are ColumnListCells bound to this view, sharing its
 * scrolledTo field to limit automatic scrolling.
 */
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;

public class ColumnListView extends ListView<Mapping> {

    private static final String styleClass = "".intern();
    Mapping scrolledTo;

    public ColumnListView() {
        getStyleClass().add(styleClass);
        setCellFactory(listView -> createCell(listView));
    }

    private ListCell<Mapping> createCell(ListView<Mapping> listView) {
        return new ColumnListCell(this);
    }
}
