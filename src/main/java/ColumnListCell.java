/*
 * Renders a Mapping as its second part, prefixed by its first part when that is present, and
 * nudges the owning ColumnListView to scroll as the list grows.
 */
import javafx.application.Platform;
import javafx.scene.control.ListCell;

class ColumnListCell extends ListCell<Mapping> {
    final ColumnListView listView;

    ColumnListCell(ColumnListView listView) {
        this.listView = listView;
    }

    @Override
    protected void updateItem(Mapping item, boolean empty) {
        super.updateItem(item, empty);
        if (item == null || empty) {
            // Clearing the text matters because cells are reused, so an emptied cell would
            // otherwise keep showing an earlier item.
            this.setText(null);
        } else {
            if (item.getFirst() == null) {
                this.setText(item.getSecond());
            } else {
                // For example, first "id" and second "INT" display as "id INT".
                this.setText(item.getFirst() + " " + item.getSecond());
            }
            int items = this.listView.getItems().size();
            // only scrolls for lists of 16 to 19 items, once for each new last item
            if (items < 20 && items > 15 && this.listView.getItems().get(items - 1) != this.listView.scrolledTo) {
                // The comparison is by identity, so a different Mapping object at the end counts
                // as new even if it is equal.
                this.listView.scrolledTo = this.listView.getItems().get(items - 1);
                // runLater defers the scroll until after this cell update has finished on the FX
                // thread.
                Platform.runLater(() -> this.listView.scrollTo(items));
            }

        }
    }
}
