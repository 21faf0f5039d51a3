import java.util.ResourceBundle;

import javafx.geometry.Insets;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.HBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

/**
 * The program's main window: a button that opens the setup wizard, and a regular-expression
 * search over the files chosen there, with its matches listed below.
 */
public class MainView {

    // Flipped by CellValueFactory while Config.counter is not zero
    static boolean toggle = false;

    private final BorderPane root = new BorderPane();
    private final TextField patternField = new TextField();
    private final ColumnListView resultsList = new ColumnListView();
    private final Label summaryLabel = new Label();

    public MainView() {
        root.setPrefSize(800.0D, 500.0D);

        Button btnSetup = new Button("Setup...");
        btnSetup.setOnAction(evt -> openSetupWizard());
        Button btnSearch = new Button("Search");
        btnSearch.setOnAction(evt -> search());
        patternField.setPromptText("Regular expression");
        patternField.setPrefWidth(400.0D);

        HBox toolBar = new HBox(8.0D, btnSetup, patternField, btnSearch);
        toolBar.setPadding(new Insets(8.0D));
        summaryLabel.setPadding(new Insets(4.0D, 8.0D, 4.0D, 8.0D));
        root.setTop(toolBar);
        root.setCenter(resultsList);
        root.setBottom(summaryLabel);
    }

    public BorderPane getRoot() {
        return root;
    }

    private void openSetupWizard() {
        ResourceBundle bundle = ResourceBundle.getBundle(Resources.bundlePath(App.bundleName()));
        Stage stage = new Stage();
        // Owner and modality must be set before show(); the root has to be in a shown scene or
        // getScene() returns null.
        stage.initOwner(root.getScene().getWindow());
        // Window-modal blocks input to the main window only while the wizard stays open.
        stage.initModality(Modality.WINDOW_MODAL);
        stage.setScene(new SetupWizard(bundle).buildIntroScene(stage));
        stage.show();
    }

    // Searches the files chosen in the wizard; ScanJob logs why when it fails
    private void search() {
        // Cleared first so a failed search leaves the list empty rather than showing old matches.
        resultsList.getItems().clear();
        String[] paths = ItemRegistry.items.stream().map(FileListItem::getFilePath).toArray(String[]::new);
        ScanJob job = new ScanJob(paths, patternField.getText(), resultsList.getItems());
        // A failed run blanks the summary, so no count from an earlier search remains.
        summaryLabel.setText(job.execute() ? job.getSummary() : "");
    }
}
