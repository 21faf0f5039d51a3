/*
 * Exercises MainView's search end to end. Files held in ItemRegistry.items become the paths of a
 * ScanJob run when the toolbar's Search button fires, its matches fill the centre list, and its
 * summary fills the bottom label. ScanJob is also driven directly for dry run and a limit.
 * ItemRegistry.items and Settings.dryRun are static and are reset around each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextField;
import javafx.scene.control.skin.VirtualFlow;
import javafx.scene.layout.HBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SearchTest {

    @TempDir
    Path dir;

    private Path first;
    private Path second;
    private MainView view;

    @BeforeEach
    void chooseTwoFiles() throws Exception {
        first = Files.writeString(dir.resolve("first.txt"), "alpha one\nbeta two\nalpha three\n");
        second = Files.writeString(dir.resolve("second.txt"), "gamma\nalpha four\n");
        // Clearing first drops items left by another test class, which would otherwise add their
        // files to every search here.
        ItemRegistry.items.clear();
        Fx.run(() -> {
            ItemRegistry.items.add(new FileListItem(first.toString()));
            ItemRegistry.items.add(new FileListItem(second.toString()));
            view = new MainView();
        });
    }

    @AfterEach
    void clear() {
        ItemRegistry.items.clear();
        // Resetting dryRun keeps the dry-run test from turning later searches into no-ops.
        Settings.dryRun = false;
    }

    private void search(String pattern) throws Exception {
        Fx.run(() -> {
            // The indices follow MainView's toolbar order of Setup button, pattern field and
            // Search button, so reordering that HBox breaks this helper.
            HBox toolBar = (HBox) view.getRoot().getTop();
            ((TextField) toolBar.getChildren().get(1)).setText(pattern);
            ((Button) toolBar.getChildren().get(2)).fire();
        });
    }

    private ObservableList<Mapping> results() {
        return ((ColumnListView) view.getRoot().getCenter()).getItems();
    }

    private String summary() {
        return ((Label) view.getRoot().getBottom()).getText();
    }

    @Test
    void searchListsEachMatchOfTheChosenFiles() throws Exception {
        search("alpha");
        assertEquals(3, results().size());
        assertTrue(results().get(0).getSecond().startsWith(first.toString()));
        assertTrue(results().get(1).getSecond().endsWith("alpha three"));
        assertTrue(results().get(2).getSecond().startsWith(second.toString()));
        assertEquals("3 matches", summary());
    }

    @Test
    void aChosenFolderIsSearchedWithItsSubfolders() throws Exception {
        Files.createDirectory(dir.resolve("sub"));
        Files.writeString(dir.resolve("sub").resolve("third.txt"), "alpha five\n");
        // setAll swaps both files for the temp folder itself. Its first.txt gives 2 matches,
        // second.txt 1 and sub/third.txt 1, for 4 in all, which shows subfolders are searched.
        Fx.run(() -> ItemRegistry.items.setAll(new FileListItem(dir.toString())));
        search("alpha");
        assertEquals("4 matches", summary());
    }

    @Test
    void aListOf16To19ResultsCanBeScrolledBackUp() throws Exception {
        // Seventeen matching lines here plus one in second.txt give the 18 results asserted below,
        // more than a 150-pixel-high window can show.
        Files.writeString(first, "alpha\n".repeat(17));
        Stage[] window = new Stage[1];
        Fx.run(() -> {
            window[0] = new Stage();
            window[0].setScene(new Scene(view.getRoot(), 400, 150));
            window[0].show();
        });
        search("alpha");
        // The pauses give the list time to lay out, and then to apply the scroll, before its
        // position is read.
        Thread.sleep(300);
        VirtualFlow<?> flow = (VirtualFlow<?>) view.getRoot().getCenter().lookup(".virtual-flow");
        double[] position = new double[2];
        Fx.run(() -> {
            position[0] = flow.getPosition();
            flow.scrollPixels(-30);
        });
        Thread.sleep(300);
        Fx.run(() -> {
            position[1] = flow.getPosition();
            window[0].close();
        });
        assertEquals(18, results().size());
        // Position 1 is the end of the list, and scrolling up 30 pixels must bring it back below
        // 1.
        assertEquals(1, position[0]);
        assertTrue(position[1] < 1);
    }

    @Test
    void aMissingPathOrABadPatternLeavesNoResults() throws Exception {
        search("alpha");
        Files.delete(second);
        // Deleting second.txt makes this search fail. MainView clears the list before running the
        // job and blanks the summary when execute returns false, so the earlier three results
        // disappear.
        search("alpha");
        assertTrue(results().isEmpty());
        assertEquals("", summary());

        // With the missing file removed, only the unclosed group in "alpha(" is left to make the
        // next search fail.
        ItemRegistry.items.remove(1);
        search("alpha(");
        assertTrue(results().isEmpty());
        assertEquals("", summary());
    }

    @Test
    void dryRunSearchesNothing() {
        // Under a dry run execute still reports success but adds no matches.
        Settings.dryRun = true;
        ObservableList<Mapping> outputs = FXCollections.observableArrayList();
        ScanJob job = new ScanJob(new String[] { first.toString() }, "alpha", outputs);
        assertTrue(job.execute());
        assertTrue(outputs.isEmpty());
    }

    @Test
    void aLimitStopsAtThatManyMatches() {
        ObservableList<Mapping> outputs = FXCollections.observableArrayList();
        ScanJob job = new ScanJob(new String[] { first.toString(), second.toString() }, "alpha", outputs);
        // A limit of 2 keeps 2 of the 3 matches, and the summary counts only the kept ones.
        job.setLimit(2);
        assertTrue(job.execute());
        assertEquals(2, outputs.size());
        assertEquals("2 matches", job.getSummary());
    }
}
