/*
 * Supplies a TableColumn's cell value by wrapping the row list's element at index, as a string, in
 * a property; when Config.counter is non-zero every call also flips the shared MainView.toggle
 * flag.
 */
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.util.Callback;

class CellValueFactory implements Callback<TableColumn.CellDataFeatures<ObservableList,String>,ObservableValue<String>> {

    // Indeks kolumny w wierszu
    final int index;

    final MainView owner;

    CellValueFactory(MainView owner, int index) {
        // Konstruktor

        this.owner = owner;
        this.index = index;
    }

    // Przesłaniamy metodę call()
    // Metoda zwraca wartość komórki
    @Override
    public ObservableValue<String> call(TableColumn.CellDataFeatures<ObservableList,String> param){

        // toString is called on the element, so a null element or an index past the row size
        // throws here.
        SimpleStringProperty property = new SimpleStringProperty(param.getValue().get(index).toString());
        if(Config.counter == 0) {
            return property;
        }

        // Przy niezerowym liczniku flaga jest odwracana
        MainView.toggle = !MainView.toggle;
        return property;
    }
}
