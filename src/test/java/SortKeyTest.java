/*
 * Checks SortKey's natural order, which ranks shorter text first and breaks ties between equal
 * lengths alphabetically. For example, "bb", "ccc", "a", "ab" sorts to "a", "ab", "bb", "ccc".
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class SortKeyTest {

    @Test
    void shorterTextFirstThenAlphabetical() {
        List<SortKey> keys = new ArrayList<>();
        for (String text : new String[] { "bb", "ccc", "a", "ab" }) {
            SortKey key = new SortKey();
            key.text = text;
            keys.add(key);
        }
        Collections.sort(keys);
        List<String> sorted = new ArrayList<>();
        keys.forEach(key -> sorted.add(key.text));
        assertEquals(List.of("a", "ab", "bb", "ccc"), sorted);
    }
}
