/*
 * Drives the setup wizard as MainView opens it. Each test shows a main stage, fires toolbar child
 * 0 (the Setup button) and picks out the wizard as the window owned by that stage. Navigation
 * fires buttons by their child index in each scene root, so reordering the wizard's controls
 * breaks these tests. Config.type, Config.pageSize and ItemRegistry.items are static, so they are
 * reset before each test, and every window is hidden afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import javafx.application.Platform;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ButtonType;
import javafx.scene.control.DialogPane;
import javafx.scene.control.RadioButton;
import javafx.scene.control.SplitPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SetupWizardTest {

    @TempDir
    Path dir;

    private Stage main;
    private Stage wizard;

    @BeforeEach
    void openWizardFromMainView() throws Exception {
        ItemRegistry.items.clear();
        // Starting from null and zero lets the tests tell values written by the wizard's Done from
        // ones left by earlier tests.
        Config.type = null;
        Config.pageSize = 0;
        Fx.run(() -> {
            MainView view = new MainView();
            main = new Stage();
            main.setScene(new Scene(view.getRoot()));
            main.show();
            ((Button) ((HBox) view.getRoot().getTop()).getChildren().get(0)).fire();
            // MainView gives the wizard stage the main window as its owner, so matching on the
            // owner finds it among all open windows.
            for (Window w : Window.getWindows()) {
                if (w instanceof Stage && ((Stage) w).getOwner() == main) {
                    wizard = (Stage) w;
                }
            }
        });
        assertNotNull(wizard);
    }

    @AfterEach
    void closeAll() throws Exception {
        Fx.run(() -> {
            // Iterating a copy is needed because hiding a window removes it from the live
            // Window.getWindows list.
            for (Window w : new ArrayList<>(Window.getWindows())) {
                w.hide();
            }
        });
        ItemRegistry.items.clear();
    }

    private static Button button(Parent parent, int index) {
        return (Button) parent.getChildrenUnmodifiable().get(index);
    }

    // Next on the mode scene, Next on the type and page size scene, then a file or folder as a chooser adds it
    private void walkToFiles(Path chosen) {
        button(wizard.getScene().getRoot(), 3).fire();
        button(wizard.getScene().getRoot(), 6).fire();
        // Passing null adds nothing, so the empty-list case can reach Done with no files.
        if (chosen != null) {
            ItemRegistry.items.add(new FileListItem(chosen.toString()));
        }
    }

    private Button done() {
        // The files scene's root is a SplitPane, and Done is child 3 of its second item.
        return button((Parent) ((SplitPane) wizard.getScene().getRoot()).getItems().get(1), 3);
    }

    @Test
    void doneHandsTypeAndPageSizeToConfig() throws Exception {
        Path file = Files.writeString(dir.resolve("a.ibd"), "data");
        Fx.run(() -> {
            assertSame(main, wizard.getOwner());
            walkToFiles(file);
            done().fire();
        });
        // The page size the wizard offers when left unchanged ends up in Config.pageSize once Done
        // succeeds.
        assertEquals(16384L, Config.pageSize);
        assertNotNull(Config.type);
        assertFalse(wizard.isShowing());
        assertEquals(file.toString(), ItemRegistry.items.get(0).getFilePath());
    }

    @Test
    void doneWithAnEmptyListShowsAnAlertAndStays() throws Exception {
        AtomicBoolean alerted = new AtomicBoolean();
        Fx.run(() -> {
            walkToFiles(null);
            // Queued before Done is fired, this finds the alert by its DialogPane root once the FX
            // thread handles events, and presses OK to close it.
            Platform.runLater(() -> {
                for (Window w : Window.getWindows()) {
                    if (w.getScene() != null && w.getScene().getRoot() instanceof DialogPane) {
                        alerted.set(true);
                        ((Button) ((DialogPane) w.getScene().getRoot()).lookupButton(ButtonType.OK)).fire();
                        break;
                    }
                }
            });
            done().fire();
        });
        assertTrue(alerted.get());
        assertTrue(wizard.isShowing());
        // pageSize keeps the zero set before the test, showing that Done with an empty list writes
        // nothing to Config.
        assertEquals(0L, Config.pageSize);
    }

    @Test
    void migrationModeReplacesAFolderByItsDisk() throws Exception {
        Fx.run(() -> {
            // The intro scene's child 1 is a VBox of mode radio buttons, and index 1 picks
            // migration mode.
            VBox modes = (VBox) wizard.getScene().getRoot().getChildrenUnmodifiable().get(1);
            ((RadioButton) modes.getChildren().get(1)).setSelected(true);
            walkToFiles(dir);
            done().fire();
        });
        assertEquals(1, ItemRegistry.items.size());
        // In migration mode the chosen folder is replaced by its file store's name, the same value
        // SysUtil.getDiskLabel returns for that path.
        assertEquals(Files.getFileStore(dir).name(), ItemRegistry.items.get(0).getFilePath());
        assertFalse(wizard.isShowing());
    }

    @Test
    void fileListItemButtonRemovesIt() throws Exception {
        Fx.run(() -> {
            FileListItem item = new FileListItem(dir.toString());
            ItemRegistry.items.add(item);
            // An item's own button removes it from the registry, with no wizard scene involved.
            item.getButton().fire();
        });
        assertTrue(ItemRegistry.items.isEmpty());
    }
}
