/*
 * Checks that ColumnValueFactory and CellValueFactory, each built from a MainView and a column
 * index, give a cell the row list's element at that index as text. It also checks that
 * CellValueFactory flips MainView.toggle on each call only while Config.counter is non-zero. Both
 * of those fields are static, so they are reset after every test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * Rows are raw ObservableList values holding mixed element types, so the generic column and
 * factory types cannot be written exactly.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
class CellValueFactoryTest {

    // Resetting here keeps a counter or toggle set by one test from changing what CellValueFactory
    // does in the next.
    @AfterEach
    void reset() {
        Config.counter = 0;
        MainView.toggle = false;
    }

    @Test
    void cellsShowTheRowValueAtTheColumnIndex() throws Exception {
        Fx.run(() -> {
            MainView view = new MainView();
            TableView<ObservableList> table = new TableView<>();
            // The row holds a String at index 0 and an Integer at index 1, so the second assertion
            // shows the Integer coming back as the text "42".
            table.getItems().add(FXCollections.observableArrayList("id", 42));
            TableColumn<ObservableList, String> first = new TableColumn<>();
            TableColumn<ObservableList, String> second = new TableColumn<>();
            first.setCellValueFactory(new ColumnValueFactory(view, 0));
            second.setCellValueFactory(new CellValueFactory(view, 1));
            table.getColumns().addAll(first, second);

            assertEquals("id", first.getCellObservableValue(0).getValue());
            assertEquals("42", second.getCellObservableValue(0).getValue());
        });
    }

    @Test
    void toggleFlipsOnlyWhileTheCounterIsNotZero() throws Exception {
        Fx.run(() -> {
            TableView<ObservableList> table = new TableView<>();
            table.getItems().add(FXCollections.observableArrayList("x"));
            TableColumn<ObservableList, String> column = new TableColumn<>();
            column.setCellValueFactory(new CellValueFactory(new MainView(), 0));
            table.getColumns().add(column);

            // With Config.counter still zero this call must leave the toggle false. After the
            // counter is set to 1, the two calls that follow flip it to true and then back to
            // false.
            column.getCellObservableValue(0);
            assertEquals(false, MainView.toggle);
            Config.counter = 1;
            column.getCellObservableValue(0);
            assertEquals(true, MainView.toggle);
            column.getCellObservableValue(0);
            assertEquals(false, MainView.toggle);
        });
    }
}
