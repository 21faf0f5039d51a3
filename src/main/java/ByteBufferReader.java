/*
 * Reads numbers and hex strings at absolute positions of one ByteBuffer without moving its
 * position. Plain reads use the buffer's own byte order. The 24-, 40-, 48- and 56-bit reads shift
 * a wider read left and add a narrower one after it. The LE methods build values from single
 * bytes, lowest first, whatever the buffer order. A buffer must be set through the constructor or
 * setBuffer before any read.
 */
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads numeric types and Strings from particular positions on a buffer (ByteBuffer)
 */
public final class ByteBufferReader {
   /**
    * Indexed by nibble values 0 to 15 when hexForward and hexReverse turn bytes into characters.
    */
   private static final char[] HEX_DIGITS = decode("").toCharArray();


   private ByteBuffer buffer;
   /**
    * Capacity of the current buffer, or -1 while none is set.
    */
   private int limit;


   public ByteBufferReader() {
      // No buffer yet, so any read before setBuffer throws NullPointerException.
      this.buffer = null;
      this.limit = -1;
   }


   public ByteBufferReader(final ByteBuffer bb) {
      this.buffer = bb;
      this.limit = bb.capacity();
   }


   /* Removes the XOR mask from a stored string constant
    */
   private static String decode(final String masked) {
      final char[] chars = masked.toCharArray();
      // Each char is XORed with a key picked by position mod 5, so positions 0 and 5 share key 88.
      // The result is interned.
      for (int i = 0 ; i < chars.length ; i++) {
         final int key;
         switch (i % 5) {
            case 0:
               key = 88;
               break;
            case 1:
               key = 33;
               break;
            case 2:
               key = 122;
               break;
            case 3:
               key = 78;
               break;
            default:
               key = 10;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }


   public void setBuffer(final ByteBuffer bb) {
      this.buffer = bb;
      this.limit = bb.capacity();
   }


   public int readUnsignedByte(final int startIndex) {
      return 0xFF & buffer.get(startIndex);
   }


   public byte readByte(final int startIndex) {
      return buffer.get(startIndex);
   }


   public long readUnsignedByteAsLong(final int startIndex) {
      // Widening to long lets readLongLE shift by 32 and more, where an int shift would wrap.
      return 0xFF & buffer.get(startIndex);
   }


   public int readUnsignedShort(final int startIndex) {
      return 0xFFFF & buffer.getShort(startIndex);
   }


   public int readUnsigned24(final int startIndex) {
      // With big-endian bytes 01 02 03, this is 0x0102 << 8 plus 0x03, which gives 0x010203.
      return ((0xFFFF & buffer.getShort(startIndex)) << 8) + (0xFF & buffer.get(startIndex + 2));
   }


   public long readUnsignedInt(final int startIndex) {
      return buffer.getInt(startIndex) & 0xFFFFFFFFL;
   }


   public long readUnsigned40(final int startIndex) {
      // readUnsignedInt already returns a long, so shifting it by 8 keeps all 40 bits.
      return (readUnsignedInt(startIndex) << 8) + readUnsignedByte(startIndex + 4);
   }


   public long readUnsigned48(final int startIndex) {
      return (readUnsignedInt(startIndex) << 16) + readUnsignedShort(startIndex + 4);
   }


   public long readUnsigned56(final int startIndex) {
      return (readUnsignedInt(startIndex) << 24) + readUnsigned24(startIndex + 4);
   }


   public int readInt(final int startIndex) {
      return buffer.getInt(startIndex);
   }


   public long readLong(final int startIndex) {
      return buffer.getLong(startIndex);
   }


   public int readIntLE(final int startIndex) {
      // Bytes 01 02 03 04 give 0x04030201. A top byte of 0x80 or more makes the result negative.
      return readUnsignedByte(startIndex)
         + (readUnsignedByte(startIndex + 1) << 8)
         + (readUnsignedByte(startIndex + 2) << 16)
         + (readUnsignedByte(startIndex + 3) << 24);
   }


   public long readLongLE(final int startIndex) {
      return readUnsignedByteAsLong(startIndex)
         + (readUnsignedByteAsLong(startIndex + 1) << 8)
         + (readUnsignedByteAsLong(startIndex + 2) << 16)
         + (readUnsignedByteAsLong(startIndex + 3) << 24)
         + (readUnsignedByteAsLong(startIndex + 4) << 32)
         + (readUnsignedByteAsLong(startIndex + 5) << 40)
         + (readUnsignedByteAsLong(startIndex + 6) << 48)
         + (readUnsignedByteAsLong(startIndex + 7) << 56);
   }


   private String hexForward(final int startIndex, final int length) {
      final char[] chars = new char[length * 2];
      // Starts at -1 because each write pre-increments, so the first char lands at 0.
      int j = -1; // index into chars

      for (int i = 0 ; i < length ; ) {

         int b = buffer.get(startIndex + i++) & 0xFF;
         chars[++j] = HEX_DIGITS[b >>> 4];
         chars[++j] = HEX_DIGITS[b & 0xF];
      }

      return new String(chars);
   }


   private String hexReverse(final int startIndex, final int length) {
      final char[] chars = new char[length * 2];
      int j = -1; // index into chars

      // Walks from the last byte back, so the byte at startIndex+1 is written before the one at
      // startIndex.
      for (int i = startIndex + length - 1 ; i >= startIndex ; ) {

         int b = buffer.get(i--) & 0xFF;
         chars[++j] = HEX_DIGITS[b >>> 4];
         chars[++j] = HEX_DIGITS[b & 0xF];
      }

      return new String(chars);
   }


   public long readUnsignedLongFromHex(final int startIndex) {
      // Reads 8 bytes in storage order and parses them as unsigned base 16, so values above
      // Long.MAX_VALUE come back negative.
      return Long.parseUnsignedLong(hexForward(startIndex, 8), 16);
   }


   /* Converts a sequence of bytes to String (hexadecimal representation)
    */
   public String readHexString(final int startIndex, final int length) {
      // Little-endian buffers are hexed last byte first, so the most significant byte leads.
      if (this.buffer.order() == ByteOrder.BIG_ENDIAN) {
         return hexForward(startIndex, length);
      }
      else {
         return hexReverse(startIndex, length);
      }
   }


}
