/*
 * Checks TableWriter in two modes. In table mode it gathers cell content into String arrays of a
 * set width and adds one to a shared ObservableList at each newLine. In pass-through mode it
 * writes everything it is given to a Writer. Truncation is checked both on and off.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringWriter;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

import org.junit.jupiter.api.Test;

class TableWriterTest {

    private final ObservableList<String[]> rows = FXCollections.observableArrayList();

    /**
     * Builds a one-column table, fills its single cell from the parts and returns that cell's
     * final text.
     */
    private String writeCell(boolean truncate, String... parts) {
        TableWriter writer = new TableWriter();
        writer.setTable(rows, 1);
        writer.setTruncateCells(truncate);
        writer.startRow();
        for (String part : parts) {
            writer.appendCellContent(part);
        }
        writer.newLine();
        return rows.get(rows.size() - 1)[0];
    }

    @Test
    void cellsBecomeRowsOfTheTable() {
        TableWriter writer = new TableWriter();
        writer.setTable(rows, 2);
        writer.startRow();
        writer.appendCellContent("id");
        // In table mode writeCell adds nothing, so "name" still lands in the second cell.
        writer.writeCell("ignored");
        writer.appendCellContent("name");
        writer.newLine();
        writer.startRow();
        writer.appendCellContent("7");
        writer.newLine();
        assertEquals(2, rows.size());
        assertArrayEquals(new String[] { "id", "name" }, rows.get(0));
        // The second row fills only its first cell, so the rest of the two-wide array stays null.
        assertArrayEquals(new String[] { "7", null }, rows.get(1));
    }

    @Test
    void aCellIsCutAt66CharactersOnlyWhenTruncating() {
        String start = "a".repeat(50);
        String rest = "b".repeat(30);
        // 50 a's plus 30 b's make 80 characters, and truncating at 66 keeps 50 a's and only 16
        // b's.
        assertEquals(start + "b".repeat(16), writeCell(true, start, rest));
        assertEquals(start + rest, writeCell(false, start, rest));
    }

    @Test
    void passThroughWritesTheTextThrough() {
        StringWriter out = new StringWriter();
        TableWriter writer = new TableWriter(out, 16, true);
        writer.writeText("a");
        writer.writeCell("b");
        writer.appendCellContent("c");
        writer.newLine();
        writer.flush();
        // All three write calls pass through unchanged, and newLine adds the platform line
        // separator.
        assertEquals("abc" + System.lineSeparator(), out.toString());
    }
}
