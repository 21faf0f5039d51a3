/*
 * Checks that HostIdentifier.getFingerprint returns 64 lower-case hex digits, the shape of a
 * SHA-256 digest, and the same value on a second call.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class HostIdentifierTest {

    @Test
    void fingerprintIsAStableSha256() {
        String fingerprint = HostIdentifier.getFingerprint();
        assertTrue(fingerprint.matches("[0-9a-f]{64}"), fingerprint);
        assertEquals(fingerprint, HostIdentifier.getFingerprint());
    }
}
