/*
 * Checks that two appendValue calls on a new Metadata join to "ab", with nothing in front of the
 * first text.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MetadataTest {

    @Test
    void appendingToANewValueKeepsOnlyTheText() {
        Metadata metadata = new Metadata();
        metadata.appendValue("a");
        metadata.appendValue("b");
        assertEquals("ab", metadata.getValue());
    }
}
