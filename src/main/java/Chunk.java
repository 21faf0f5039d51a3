/**
 * This class contains a chunk (array of bytes)
 * and its label
 */
public class Chunk {
   private final byte[] data;
   private String label;
   private boolean dirty;


   public Chunk(final int length) {
      data = new byte[length];
   }


   public byte[] getData() {
      return data;
   }


   /* mutable
    */
   public void update(final String label, final boolean dirty) {
      this.label = label;
      this.dirty = dirty;
   }


   public String getLabel() {
      return label;
   }


   public boolean isDirty() {
      return dirty;
   }


}
