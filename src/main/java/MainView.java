import java.util.ResourceBundle;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * The program's main window: a button that opens the setup wizard.
 */
public class MainView {

    // Flipped by CellValueFactory while Config.counter is not zero
    static boolean toggle = false;

    private final BorderPane root = new BorderPane();

    public MainView() {
        root.setPrefSize(800.0D, 500.0D);

        Button btnSetup = new Button("Setup...");
        btnSetup.setOnAction(evt -> openSetupWizard());

        HBox toolBar = new HBox(8.0D, btnSetup);
        toolBar.setPadding(new Insets(8.0D));
        root.setTop(toolBar);
    }

    public BorderPane getRoot() {
        return root;
    }

    private void openSetupWizard() {
        ResourceBundle bundle = ResourceBundle.getBundle(Resources.bundlePath(App.bundleName()));
        Stage stage = new Stage();
        stage.initOwner(root.getScene().getWindow());
        stage.initModality(Modality.WINDOW_MODAL);
        stage.setScene(new SetupWizard(bundle).buildIntroScene(stage));
        stage.show();
    }
}
