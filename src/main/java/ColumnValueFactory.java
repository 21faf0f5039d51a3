/*
 * Same cell lookup as CellValueFactory but without touching shared state: each call wraps the row
 * element at index, as a string, in a fresh property.
 */
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class ColumnValueFactory implements Callback<TableColumn.CellDataFeatures<ObservableList, String>, ObservableValue<String>> {

    final int index;
    final MainView owner;

    ColumnValueFactory(MainView owner, int index) {

        this.owner = owner;
        this.index = index;
    }

    @Override
    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList, String> param) {

        // A new property per call means edits made to it do not reach the row list.
        return new SimpleStringProperty(param.getValue().get(index).toString());
    }
}
