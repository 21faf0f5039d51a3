/*
 * Checks ByteBufferReader's fixed-width reads over one eight-byte buffer. Unsigned big-endian
 * values of three, five, six and seven bytes are read from offset zero, and int and long values
 * are read little-endian.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class ByteBufferReaderTest {

    private final ByteBufferReader reader = new ByteBufferReader(ByteBuffer.wrap(
            new byte[] { (byte) 0xF1, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, (byte) 0x88 }));

    @Test
    void readsUnsignedBigEndianWidths() {
        // The high byte 0xF1 stays positive here because the read is unsigned, so F1 02 03 gives
        // 0xF10203 rather than a negative int.
        assertEquals(0xF10203, reader.readUnsigned24(0));
        assertEquals(0xF102030405L, reader.readUnsigned40(0));
        assertEquals(0xF10203040506L, reader.readUnsigned48(0));
        assertEquals(0xF1020304050607L, reader.readUnsigned56(0));
    }

    @Test
    void readsLittleEndianValues() {
        // Little-endian reverses the bytes, so the last byte 0x88 becomes the top byte of the
        // long.
        assertEquals(0x040302F1, reader.readIntLE(0));
        assertEquals(0x88070605040302F1L, reader.readLongLE(0));
    }
}
