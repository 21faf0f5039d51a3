/**
 * Name, type and value arrays for one row, bound to a MainView.
 */
class RowHolder {
   final MainView table;
   String[] values;
   String[] names;
   String[] types;


   private RowHolder(final MainView table) {
      this.table = table;
   }


}
