import java.io.BufferedWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

import javafx.collections.ObservableList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Buffer de texto para dibujar una tabla en un componente "Table" de JavaFX
 *
 * pasa a BufferedWriter (passThrough)
 * o
 * convierte a una fila de la tabla (respetando los "saltos de linea")
 */
public class TableWriter extends BufferedWriter {
   private static final Logger LOG = LoggerFactory.getLogger(decode(""));
   private static final String[] TEXTS = {
         decode(""),
         decode(""), decode(""), decode("")
   };

   private boolean passThrough = true;
   private ObservableList<String[]> rows;
   private int columnCount;
   private int columnIndex = 0;

   private String[] currentRow = null;
   private boolean rowPending;
   private boolean truncateCells = false;


   public TableWriter() {
      super(new StringWriter());
      this.passThrough = false;
   }


   public TableWriter(final Writer out, final int sz, final boolean passThrough) {
      super(out, sz);
      this.passThrough = passThrough;
   }


   /* Quita la máscara XOR de una cadena guardada
    */
   private static String decode(final String masked) {
      final char[] chars = masked.toCharArray();
      for (int i = 0 ; i < chars.length ; i++) {
         final int key;
         switch (i % 5) {
            case 0:
               key = 87;
               break;
            case 1:
               key = 31;
               break;
            case 2:
               key = 125;
               break;
            case 3:
               key = 86;
               break;
            default:
               key = 8;
               break;
         }
         chars[i] = (char) (chars[i] ^ key);
      }
      return new String(chars).intern();
   }


   /* Relanza la excepción sin declararla
    */
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
      throw (T) thrown;
   }


   /* setTable() trae:
    * rows (ObservableList) y columnCount
    */
   public void setTable(final ObservableList<String[]> rows, final int columnCount) {
      this.rows = rows;
      this.columnCount = columnCount;
   }


   public void setTruncateCells(final boolean truncate) {
      truncateCells = truncate;
   }


   public void startRow() {
      this.currentRow = new String[this.columnCount];
   }


   /* Si el modo "passThrough" está activado, pasa el texto al BufferedWriter
    */
   public void writeText(final String text) {
      if (passThrough) {

         try {
            super.write(text);
         }
         catch (IOException ex) { throw sneakyThrow(ex); }
      }
   }


   /* Si el modo "passThrough" está activado, pasa el texto al BufferedWriter;
    * si no, avanza a la siguiente celda (el texto no se guarda)
    */
   public void writeCell(final String text) {
      if (passThrough) {

         try {
            super.write(text);
         }
         catch (IOException ex) { throw sneakyThrow(ex); }
      }
      else {

         columnIndex++;
      }
   }


   /* Si el modo "passThrough" está activado, pasa el texto al BufferedWriter;
    * si no, agrega el texto a la celda actual de la fila
    */
   public void appendCellContent(final String text) {
      if (passThrough) {

         try {
            super.write(text);
         }
         catch (IOException ex) { throw sneakyThrow(ex); }
      }
      else if (currentRow[columnIndex] == null) {

         currentRow[columnIndex] = text;
         rowPending = true;
      }
      else if (truncateCells) {
         // la celda se limita a 66 caracteres
         final int firstLength = currentRow[columnIndex].length();
         if (firstLength == 66) {

            // celda llena: se marca como cortada
            currentRow[columnIndex] += TEXTS[0];
            rowPending = false;
         }
         else if (firstLength < 66) {

            currentRow[columnIndex] += text;
            if (currentRow[columnIndex].length() > 66) { // cortar a 66 caracteres
               currentRow[columnIndex] = currentRow[columnIndex].substring(0, 66) + TEXTS[1];
            }
            rowPending = false;
         }
         else if (rowPending) { // celda ya más larga: se corta una sola vez

            rowPending = false;

            currentRow[columnIndex] =
                  currentRow[columnIndex].substring(0, 66) + TEXTS[3];
         }
      }
      else {
         // sin límite: se agrega el texto completo
         try {
            final StringBuilder sb = new StringBuilder(currentRow[columnIndex].length() + text.length());
            sb.append(currentRow[columnIndex]);
            sb.append(text);
            currentRow[columnIndex] = sb.toString();
         }
         catch (Exception ex) { LOG.error(TEXTS[2], ex.getMessage()); }
      }

   }


   @Override
   public void newLine() {
      if (passThrough) {

         try {
            super.newLine();
         }
         catch (IOException ex) { throw sneakyThrow(ex); }
      }
      else {

         this.columnIndex = 0;
         this.rows.add(this.currentRow);
      }
   }


   @Override
   public void flush() {
      if (passThrough) {

         try {
            super.flush();
         }
         catch (IOException ex) { throw sneakyThrow(ex); }
      }
   }


   @Override
   public void close() {
      if (passThrough) {

         try {
            super.close();
         }
         catch (IOException ex) { throw sneakyThrow(ex); }
      }
   }


}
