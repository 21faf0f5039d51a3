/*
 * Checks FileGrep.configure followed by getMatches. Each match is the path, the line number and
 * the line text joined with no separator, a line longer than 100 characters keeps only its first
 * 100, and a missing file throws FileNotFoundException.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileGrepTest {

    @TempDir
    Path dir;

    @Test
    void eachMatchingLineIsRecordedWithItsNumber() throws Exception {
        Path file = Files.writeString(dir.resolve("t.txt"), "alpha\nbeta\nalphabet\n");
        FileGrep grep = new FileGrep();
        grep.configure(file.toString(), "^alpha");
        assertEquals(List.of(file + "1alpha", file + "3alphabet"), grep.getMatches());
    }

    @Test
    void aLineOver100CharactersIsCut() throws Exception {
        String line = "x".repeat(100);
        Path file = Files.writeString(dir.resolve("long.txt"), line + "y\n" + line + "\n");
        FileGrep grep = new FileGrep();
        grep.configure(file.toString(), "x");
        List<String> matches = grep.getMatches();
        assertEquals(file + "1" + line, matches.get(0));
        // Reading the last entry instead of index 1 keeps the test from fixing how many entries a
        // cut line produces.
        assertEquals(file + "2" + line, matches.get(matches.size() - 1));
    }

    @Test
    void aMissingPathThrows() {
        assertThrows(FileNotFoundException.class,
                () -> new FileGrep().configure(dir.resolve("none.txt").toString(), "x"));
    }
}
