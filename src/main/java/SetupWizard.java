/*
 * Builds and drives a three-step JavaFX setup dialog on one Stage: a mode choice, a type and
 * page-size choice, then a table of chosen paths. Next on the first scene runs applyMode, which
 * records the mode and shows the settings scene; Next there runs applyOptions, which stores the
 * combo values and shows the files scene. The table shows the shared ItemRegistry.items list, and
 * pathIndex mirrors its paths to skip duplicates, kept in step by a listener that drops removed
 * paths. finish validates the list, may replace it with derived entries, writes type and page size
 * to Config and closes the stage.
 */
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Stream;

import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.scene.Scene;
import javafx.scene.control.Alert;
import javafx.scene.control.Alert.AlertType;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SplitPane;
import javafx.scene.control.TableColumn;
import javafx.scene.control.TableView;
import javafx.scene.control.ToggleGroup;
import javafx.scene.control.cell.PropertyValueFactory;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.VBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Wizard of three scenes: 1) a radio button menu for choosing the mode, 2) two combo boxes for the
 * type and the page size, 3) a table of the files and folders to work on, with buttons to add them
 * and navigation controls to move between the scenes.
 */
public class SetupWizard {

    /**
     * Keys are the path strings currently in the table; only the keys are ever read, so
     * containsKey works as a set lookup for duplicate checks.
     */
    private final Map<String, String> pathIndex = new HashMap<>(128);
    private final ResourceBundle bundle;
    private final static Logger log;
    /**
     * introScene and settingsScene are built once and reused; filesScene is rebuilt whenever the
     * chosen mode differs from the one it was built for.
     */
    private Scene introScene = null, settingsScene = null, filesScene = null;
    private Long pageSize;
    /**
     * applyMode clears all four mode flags and then sets the one matching the selected radio
     * button; canReturn turns true the first time buildFilesScene runs, is never reset, and gates
     * the window recentering in applyMode and goBack.
     */
    private boolean backupMode = false, migrationMode = false, repairMode = false, importMode = false, canReturn = false;
    /**
     * selectedType is set by applyOptions and read by finish; currentOption is the last mode
     * picked, lastOption the mode the current filesScene belongs to.
     */
    private String selectedType = null, lastOption = null, currentOption = null;
    /**
     * Held in a field because each evaluation of a method reference makes a new object; only this
     * same instance can later be removed from the list.
     */
    private final ListChangeListener<FileListItem> pathsListener = this::removeChangedPaths;
    /**
     * Filled once by the static initializer and read by fixed index everywhere; the indexes are
     * not grouped by where they are used.
     */
    private static final String[] strings;

    static {
        // Decoding runs in class initialization, so the table is ready before any instance or
        // handler touches it.
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                ""
        };
        strings = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            strings[i] = decode(encoded[i]);
        }
        // The logger name is a decoded string rather than the class, and is assigned after the
        // table so both are set before first use.
        log = LoggerFactory.getLogger(decode(""));
    }

    // Reverses the XOR encoding of the string table, cycling through a five-value key.
    private static String decode(String value) {
        // Each character is XORed with a key picked by its position modulo 5; for example index 8
        // gives 8 % 5 = 3 and key 106. XOR is its own inverse, so the same routine encodes and
        // decodes. Interning makes equal results share one instance.
        char[] dat = value.toCharArray();
        int len = dat.length;
        int k = 0;
        while (k < len) {
            switch (k % 5) {
                case 0:
                    dat[k] = (char) (dat[k] ^ 17);
                    break;
                case 1:
                    dat[k] = (char) (dat[k] ^ 59);
                    break;
                case 2:
                    dat[k] = (char) (dat[k] ^ 17);
                    break;
                case 3:
                    dat[k] = (char) (dat[k] ^ 106);
                    break;
                default:
                    dat[k] = (char) (dat[k] ^ 79);
                    break;
            }
            ++k;
        }
        return new String(dat).intern();
    }

    /**
     * All visible texts come from this bundle, looked up with keys from the string table; a
     * missing key makes getString throw MissingResourceException.
     */
    public SetupWizard(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * These getters report the mode chosen at the most recent Next on the first scene; all are
     * false until applyMode has run.
     */
    public boolean getBackupMode() {
        return backupMode;
    }

    public boolean getMigrationMode() {
        return migrationMode;
    }

    public boolean getRepairMode() {
        return repairMode;
    }

    public boolean getImportMode() {
        return importMode;
    }

    /**
     * Returns the cached scene on later calls, so the stage passed then is ignored and the
     * handlers keep the first stage.
     */
    public Scene buildIntroScene(Stage stage) {
        if (introScene != null) {
            return introScene;
        }
        AnchorPane anchorPane = new AnchorPane();
        anchorPane.setPrefSize(517.0D, 229.0D);
        Label label = new Label(bundle.getString(strings[2]));
        label.setFont(Font.font(strings[0], FontWeight.BOLD, 16.0D));
        ToggleGroup group = new ToggleGroup();
        RadioButton backupOption = new RadioButton(bundle.getString(strings[4]));
        RadioButton migrationOption = new RadioButton(bundle.getString(strings[6]));
        RadioButton repairOption = new RadioButton(bundle.getString(strings[1]));
        RadioButton importOption = new RadioButton(bundle.getString(strings[3]));
        backupOption.setToggleGroup(group);
        migrationOption.setToggleGroup(group);
        repairOption.setToggleGroup(group);
        importOption.setToggleGroup(group);
        // Preselecting one button in the group means applyMode finds a selected option on the
        // first Next.
        backupOption.setSelected(true);
        Button btnCancel = new Button(bundle.getString(strings[5]));
        Button btnNext = new Button(bundle.getString(strings[7]));
        label.setLayoutX(50.0D);
        label.setLayoutY(17.0D);
        label.setPrefWidth(350.0D);
        VBox vbox = new VBox();
        vbox.setLayoutX(58.0D);
        vbox.setLayoutY(51.0D);
        vbox.setPrefSize(258.0D, 96.0D);
        vbox.getChildren().addAll(backupOption, migrationOption, repairOption, importOption);
        VBox.setMargin(backupOption, new Insets(8.0D, 0.0D, 0.0D, 0.0D));
        VBox.setMargin(migrationOption, new Insets(10.0D, 0.0D, 0.0D, 0.0D));
        VBox.setMargin(repairOption, new Insets(10.0D, 0.0D, 0.0D, 0.0D));
        VBox.setMargin(importOption, new Insets(10.0D, 0.0D, 0.0D, 0.0D));
        btnCancel.setLayoutX(357.0D);
        btnCancel.setLayoutY(187.0D);
        btnCancel.setPrefWidth(69.0D);
        btnNext.setLayoutX(434.0D);
        btnNext.setLayoutY(187.0D);
        btnNext.setPrefWidth(69.0D);
        anchorPane.getChildren().addAll(label, vbox, btnCancel, btnNext);
        introScene = new Scene(anchorPane, 517.0D, 229.0D);
        // Cancel on this scene empties the shared list before closing, so nothing chosen earlier
        // survives.
        btnCancel.setOnAction(evt -> exitAndClose(stage, evt));
        btnNext.setOnAction(evt -> applyMode(stage, backupOption, migrationOption, repairOption, importOption, evt));
        return introScene;
    }

    /**
     * Called once from applyMode; both combo boxes are non-editable, so getValue can only return
     * one of the listed entries.
     */
    private Scene buildSettingsScene(Stage stage) {
        AnchorPane anchorPane = new AnchorPane();
        anchorPane.setPrefSize(517.0D, 229.0D);
        Label lblFileSys = new Label(bundle.getString(strings[15]));
        // Unlike the other texts, this label uses the table entry directly instead of a bundle
        // lookup.
        Label lblPageSz = new Label(strings[8]);
        ObservableList<String> fileSys = FXCollections.observableArrayList(strings[11], strings[12], strings[13], strings[14]);
        ObservableList<Long> pageSizes = FXCollections.observableArrayList(4096L, 8192L, 16384L, 32768L, 65536L);
        ComboBox<String> fileSysComboBox = new ComboBox<>(fileSys);
        ComboBox<Long> pageSizeComboBox = new ComboBox<>(pageSizes);
        fileSysComboBox.setEditable(false);
        pageSizeComboBox.setEditable(false);
        // Defaults: the fourth type entry, and index 2 of the page sizes, which is 16384.
        fileSysComboBox.getSelectionModel().select(3);
        pageSizeComboBox.getSelectionModel().select(2);
        Button btnCancel = new Button(bundle.getString(strings[9]));
        Button btnNext = new Button(bundle.getString(strings[10]));
        Button btnBack = new Button(bundle.getString(strings[16]));
        lblFileSys.setLayoutX(106.0D);
        lblFileSys.setLayoutY(41.0D);
        lblFileSys.setPrefWidth(78.0D);
        fileSysComboBox.setLayoutX(197.0D);
        fileSysComboBox.setLayoutY(36.0D);
        fileSysComboBox.setPrefWidth(150.0D);
        lblPageSz.setLayoutX(106.0D);
        lblPageSz.setLayoutY(93.0D);
        lblPageSz.setPrefWidth(78.0D);
        pageSizeComboBox.setLayoutX(197.0D);
        pageSizeComboBox.setLayoutY(88.0D);
        pageSizeComboBox.setPrefWidth(150.0D);
        btnCancel.setLayoutX(21.0D);
        btnCancel.setLayoutY(187.0D);
        btnCancel.setPrefWidth(69.0D);
        btnBack.setLayoutX(357.0D);
        btnBack.setLayoutY(187.0D);
        btnBack.setPrefWidth(69.0D);
        btnNext.setLayoutX(434.0D);
        btnNext.setLayoutY(187.0D);
        btnNext.setPrefWidth(69.0D);
        anchorPane.getChildren().addAll(lblFileSys, fileSysComboBox, lblPageSz, pageSizeComboBox, btnBack, btnCancel, btnNext);
        btnCancel.setOnAction(evt -> cancelAndClose(stage, evt));
        btnBack.setOnAction(evt -> goBack(stage, evt));
        btnNext.setOnAction(evt -> applyOptions(fileSysComboBox, pageSizeComboBox, stage, evt));
        return new Scene(anchorPane, 517.0D, 229.0D);
    }

    /**
     * The title depends on the mode flags; if none is set, title stays null and the label shows no
     * text.
     */
    private Scene buildFilesScene(Stage stage) {
        SplitPane splitPane = new SplitPane();
        splitPane.setDividerPositions(0.23D);
        splitPane.setOrientation(Orientation.VERTICAL);
        splitPane.setPrefSize(770.0D, 500.0D);
        String title = null;
        if (backupMode) {
            title = bundle.getString(strings[27]);
        } else if (migrationMode) {
            title = bundle.getString(strings[24]);
        } else if (repairMode) {
            title = bundle.getString(strings[21]);
        } else if (importMode) {
            title = bundle.getString(strings[28]);
        }

        Label lblTitle = new Label(title);
        Button btnAdd = new Button(this.bundle.getString(strings[19]));
        Button btnAddFolder = new Button(this.bundle.getString(strings[22]));
        AnchorPane pane = new AnchorPane();
        pane.setPrefSize(770.0D, 150.0D);
        AnchorPane.setLeftAnchor(lblTitle, 156.0D);
        AnchorPane.setTopAnchor(lblTitle, 30.0D);
        AnchorPane.setLeftAnchor(btnAdd, 156.0D);
        AnchorPane.setTopAnchor(btnAdd, 62.0D);
        AnchorPane.setLeftAnchor(btnAddFolder, 323.0D);
        AnchorPane.setTopAnchor(btnAddFolder, 62.0D);
        pane.getChildren().addAll(lblTitle, btnAdd, btnAddFolder);
        TableColumn<FileListItem, String> pathCol = new TableColumn<>(this.bundle.getString(strings[17]));
        TableColumn<FileListItem, String> categoryCol = new TableColumn<>();
        TableView<FileListItem> fileTable = new TableView<>();
        fileTable.getColumns().addAll(pathCol, categoryCol);
        pathCol.setMinWidth(300.0D);
        categoryCol.setSortable(false);
        pathCol.setCellValueFactory(new PropertyValueFactory<>(strings[20]));
        categoryCol.setCellValueFactory(new PropertyValueFactory<>(strings[18]));
        // The table is bound directly to the shared list, so any add or clear elsewhere shows up
        // at once.
        fileTable.setItems(ItemRegistry.items);
        fileTable.setColumnResizePolicy(TableView.CONSTRAINED_RESIZE_POLICY);
        // Removing first keeps a rebuild after a mode change from registering the listener twice;
        // removing an absent listener has no effect.
        ItemRegistry.items.removeListener(pathsListener);
        ItemRegistry.items.addListener(pathsListener);
        // This replaces any earlier hidden handler and detaches the listener when the dialog
        // closes.
        stage.setOnHidden(evt -> ItemRegistry.items.removeListener(pathsListener));
        Button btnPrev = new Button(this.bundle.getString(strings[25]));
        Button btnCancel = new Button(this.bundle.getString(strings[23]));
        Button btnDone = new Button(this.bundle.getString(strings[26]));
        AnchorPane pane2 = new AnchorPane();
        pane2.setPrefSize(770.0D, 310.0D);
        fileTable.setPrefSize(586.0D, 300.0D);
        AnchorPane.setLeftAnchor(fileTable, 127.0D);
        AnchorPane.setTopAnchor(fileTable, 18.0D);
        AnchorPane.setLeftAnchor(btnCancel, 21.0D);
        AnchorPane.setTopAnchor(btnCancel, 340.0D);
        AnchorPane.setLeftAnchor(btnPrev, 592.0D);
        AnchorPane.setTopAnchor(btnPrev, 340.0D);
        AnchorPane.setLeftAnchor(btnDone, 669.0D);
        AnchorPane.setTopAnchor(btnDone, 340.0D);
        btnPrev.setPrefWidth(69.0D);
        btnCancel.setPrefWidth(69.0D);
        btnDone.setPrefWidth(69.0D);
        pane2.getChildren().addAll(fileTable, btnPrev, btnCancel, btnDone);
        splitPane.getItems().addAll(pane, pane2);

        // Adding single files is allowed only in backup and import mode.
        if (backupMode || importMode) {
            btnAdd.setOnAction(evt -> chooseFiles(btnAdd, evt));
        } else {
            btnAdd.setDisable(true);
        }

        // The folder button walks the tree and adds every file in backup mode, adds the folder
        // itself in migration or repair mode, and is disabled in import mode.
        if (backupMode) {
            btnAddFolder.setOnAction(evt -> walkDirectory(btnAddFolder, evt));
        } else if (migrationMode || repairMode) {
            btnAddFolder.setOnAction(evt -> chooseDirectory(btnAddFolder, evt));
        } else if (importMode) {
            btnAddFolder.setDisable(true);
        }

        btnPrev.setOnAction(evt -> showSettingsScene(stage, evt));
        canReturn = true;
        btnCancel.setOnAction(evt -> discardAndClose(stage, evt));
        btnDone.setOnAction(evt -> finish(btnDone, stage, evt));
        return new Scene(splitPane, 770.0D, 500.0D);
    }

    /**
     * With an empty list an information alert is shown and the wizard stays open. In migration and
     * repair mode the listed paths are turned into disk labels and matching files found in them,
     * and these replace the list. The type is then mapped to a category, and the results are
     * written to Config before closing.
     */
    private void finish(Button btn, Stage stage, ActionEvent actionEvent) {
        if (ItemRegistry.items.isEmpty()) {
            Alert alert = new Alert(AlertType.INFORMATION);
            alert.setTitle(bundle.getString(strings[47]));
            alert.setHeaderText(null);
            alert.setContentText(bundle.getString(strings[42]));
            alert.initOwner(btn.getScene().getWindow());
            alert.showAndWait();
            return;
        }

        if (migrationMode || repairMode) {
            List<String> systemFiles = new ArrayList<>(4);
            Set<String> driveSet = new HashSet<>(4);

            // The size is read once; this is valid because the loop never changes the list.
            for (int i = 0, size = ItemRegistry.items.size(); i < size; ++i) {
                File file = new File(ItemRegistry.items.get(i).getFilePath());
                String diskLabel = SysUtil.getDiskLabel(file.getAbsolutePath());
                if (diskLabel != null) {
                    driveSet.add(diskLabel);
                }

                // listFiles can still return null on an I/O error, hence the extra check.
                if (file.exists() && file.isDirectory() && file.canRead()) {
                    File[] children = file.listFiles();
                    if (children != null) {
                        // Only the first match of each name is taken.
                        for (File child : children) {
                            if (child.getName().equals(strings[45])) {
                                systemFiles.add(child.getAbsolutePath());
                                log.info(strings[37], child.getAbsolutePath());
                                break;
                            }
                        }

                        for (File child : children) {
                            if (child.getName().equals(strings[50])) {
                                systemFiles.add(child.getAbsolutePath());
                                log.info(strings[49], child.getAbsolutePath());
                                break;
                            }
                        }
                    }
                }
            }

            // When neither a disk label nor a matching file was found, the user is told and the
            // list is left unchanged.
            if (driveSet.isEmpty() && systemFiles.isEmpty()) {
                Alert alert = new Alert(AlertType.INFORMATION);
                alert.setTitle(bundle.getString(strings[34]));
                alert.setHeaderText(null);
                alert.setContentText(bundle.getString(strings[43]));
                alert.initOwner(btn.getScene().getWindow());
                alert.showAndWait();
                return;
            }

            // Clearing fires a removal change, so the listener also empties pathIndex. Matching
            // files are added first, then one entry per distinct disk label; the set removes
            // duplicate labels but gives no fixed order.
            ItemRegistry.items.clear();
            systemFiles.forEach(SetupWizard::addSystemPath);
            driveSet.forEach(SetupWizard::addPathEntry);
        }

        // Prefixes are tested in order and the first match wins; a type matching none keeps the
        // default category.
        String category = strings[44];
        if (selectedType.startsWith(strings[39])) {
            category = strings[36];
        } else if (selectedType.startsWith(strings[40])) {
            category = strings[41];
        } else if (selectedType.startsWith(strings[46])) {
            category = strings[35];
        } else if (selectedType.startsWith(strings[48])) {
            category = strings[38];
        }

        Config.setType(category);
        Config.setPageSize(pageSize);
        stage.close();
    }

    private static void addPathEntry(String path) {
        ItemRegistry.items.add(new FileListItem(path));
    }

    /**
     * Marks the item with the FileListItem flag before adding it, which addPathEntry does not do.
     */
    private static void addSystemPath(String path) {
        FileListItem item = new FileListItem(path);
        item.setSystemFileInDropDatabaseOrTableRecoveryMode();
        ItemRegistry.items.add(item);
    }

    private static void discardAndClose(Stage stage, ActionEvent actionEvent) {
        ItemRegistry.items.clear();
        stage.close();
    }

    /**
     * Centers the stage over its owner, which must be set or getOwner returns null and the
     * arithmetic throws. Example: owner at x 100 with width 800 and stage width 517 gives 100 +
     * 400 - 258.5 = 241.5.
     */
    private void showSettingsScene(Stage stage, ActionEvent actionEvent) {
        stage.setScene(settingsScene);
        Window parent = stage.getOwner();
        stage.setX(parent.getX() + parent.getWidth() / 2.0D - stage.getWidth() / 2.0D);
        stage.setY(parent.getY() + parent.getHeight() / 2.0D - stage.getHeight() / 2.0D);
    }

    /**
     * The chooser returns null when cancelled; a folder whose absolute path is already indexed is
     * not added again.
     */
    private void chooseDirectory(Button btnAddFolder, ActionEvent actionEvent) {
        DirectoryChooser browser = new DirectoryChooser();
        File selectedDir = browser.showDialog(btnAddFolder.getScene().getWindow());
        if (selectedDir != null && !pathIndex.containsKey(selectedDir.getAbsolutePath())) {
            FileListItem listItem = new FileListItem(selectedDir.getAbsolutePath());
            ItemRegistry.items.add(listItem);
            pathIndex.put(selectedDir.getAbsolutePath(), "");
        }
    }

    /**
     * Files.walk visits the chosen folder and everything below it. Any failure during the walk,
     * such as an unreadable subfolder, stops it and is logged; files added before the failure stay
     * in the list. try-with-resources closes the stream and its open directory handles.
     */
    private void walkDirectory(Button btnAddFolder, ActionEvent actionEvent) {
        DirectoryChooser browser = new DirectoryChooser();
        File selectedDir = browser.showDialog(btnAddFolder.getScene().getWindow());
        if (selectedDir == null) {
            return;
        }

        try (Stream<Path> pathStream = Files.walk(Paths.get(selectedDir.getAbsolutePath()))) {
            pathStream.filter(SetupWizard::isRegularFile).forEach(this::addPath);
        } catch (Exception e) {
            log.error(strings[33], selectedDir.getAbsolutePath(), e.getMessage());
        }
    }

    private void addPath(Path path) {
        // The walk starts from an absolute path, so path.toString() yields absolute strings that
        // match the keys used by the other adders.
        if (!pathIndex.containsKey(path.toString())) {
            FileListItem listItem = new FileListItem(path.toString());
            ItemRegistry.items.add(listItem);
            pathIndex.put(path.toString(), "");
        }

    }

    private static boolean isRegularFile(Path p) {
        return Files.isRegularFile(p);
    }

    /**
     * The dialog returns null when cancelled; otherwise each file goes through the same duplicate
     * check.
     */
    private void chooseFiles(Button btnAdd, ActionEvent actionEvent) {
        FileChooser browser = new FileChooser();
        List<File> selectedFiles = browser.showOpenMultipleDialog(btnAdd.getScene().getWindow());
        if (selectedFiles == null) {
            return;
        }

        selectedFiles.forEach(this::addFile);
    }

    private void addFile(File file) {
        if (!pathIndex.containsKey(file.getAbsolutePath())) {
            FileListItem fileListItem = new FileListItem(file.getAbsolutePath());
            ItemRegistry.items.add(fileListItem);
            pathIndex.put(file.getAbsolutePath(), "");
        }

    }

    /**
     * A change can hold several sub-changes, so next() is looped. Only removals matter here: every
     * adder updates pathIndex itself, while removals and clears happen on the list directly.
     */
    private void removeChangedPaths(ListChangeListener.Change<? extends FileListItem> c) {
        while (c.next()) {
            if (c.wasRemoved()) {
                c.getRemoved().forEach(this::removeEntry);
            }
        }
    }

    private void removeEntry(FileListItem fileListItem) {
        pathIndex.remove(fileListItem.getFilePath());
    }

    /**
     * The files scene is built on first arrival, rebuilt with an emptied list when the mode
     * changed since it was built, and otherwise reused with its list intact. Example: backup
     * builds it; Back then repair clears and rebuilds; Back then repair again reuses it.
     */
    private void applyOptions(ComboBox<String> fileSysComboBox, ComboBox<Long> pageSizeComboBox, Stage stage, ActionEvent actionEvent) {
        selectedType = fileSysComboBox.getValue();
        pageSize = pageSizeComboBox.getValue();
        if (filesScene == null) {
            lastOption = currentOption;
            filesScene = buildFilesScene(stage);
        } else if (!currentOption.equals(lastOption)) {
            // A different mode was chosen: start over with an empty file list.
            ItemRegistry.items.clear();
            pathIndex.clear();
            lastOption = currentOption;
            filesScene = buildFilesScene(stage);
        }

        stage.setScene(filesScene);
        Window parent = stage.getOwner();
        stage.setX(parent.getX() + parent.getWidth() / 2.0D - stage.getWidth() / 2.0D);
        stage.setY(parent.getY() + parent.getHeight() / 2.0D - stage.getHeight() / 2.0D);
    }

    /**
     * Always switches back to the cached intro scene, but recenters only once the files scene has
     * been built.
     */
    private void goBack(Stage stage, ActionEvent actionEvent) {
        stage.setScene(introScene);
        if (!canReturn) {
            return;
        }

        Window parent = stage.getOwner();
        stage.setX(parent.getX() + parent.getWidth() / 2.0D - stage.getWidth() / 2.0D);
        stage.setY(parent.getY() + parent.getHeight() / 2.0D - stage.getHeight() / 2.0D);
    }

    private static void cancelAndClose(Stage stage, ActionEvent actionEvent) {
        ItemRegistry.items.clear();
        stage.close();
    }

    /**
     * The settings scene is built only on the first call and reused afterwards, keeping the combo
     * selections made earlier.
     */
    private void applyMode(Stage stage, RadioButton backupOption, RadioButton migrationOption, RadioButton repairOption, RadioButton importOption, ActionEvent actionEvent) {
        if (settingsScene == null) {
            settingsScene = buildSettingsScene(stage);
        }

        backupMode = false;
        migrationMode = false;
        repairMode = false;
        importMode = false;
        if (backupOption.isSelected()) {
            backupMode = true;
            currentOption = strings[29];
        } else if (migrationOption.isSelected()) {
            migrationMode = true;
            currentOption = strings[32];
        } else if (repairOption.isSelected()) {
            repairMode = true;
            currentOption = strings[31];
        } else if (importOption.isSelected()) {
            importMode = true;
            currentOption = strings[30];
        }

        // lastOption is filled only on the very first call so that applyOptions has a mode to
        // compare against.
        if (lastOption == null) {
            lastOption = currentOption;
        }

        stage.setScene(settingsScene);
        if (!canReturn) {
            return;
        }

        Window parent = stage.getOwner();
        stage.setX(parent.getX() + parent.getWidth() / 2.0D - stage.getWidth() / 2.0D);
        stage.setY(parent.getY() + parent.getHeight() / 2.0D - stage.getHeight() / 2.0D);
    }

    /**
     * Same as the other cancel handlers: the shared list is emptied before the stage closes.
     */
    private static void exitAndClose(Stage stage, ActionEvent actionEvent) {
        ItemRegistry.items.clear();
        stage.close();
    }
}
