import javafx.scene.layout.BorderPane;

/**
 * The program's main window.
 */
public class MainView {

    // Flipped by CellValueFactory while Config.counter is not zero
    static boolean toggle = false;

    private final BorderPane root = new BorderPane();

    public MainView() {
        root.setPrefSize(800.0D, 500.0D);
    }

    public BorderPane getRoot() {
        return root;
    }
}
