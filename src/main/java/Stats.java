/**
 * Timing record bound to a MainView, starting with first false and zeros.
 */
class Stats {
   final MainView table;
   public boolean first;
   public long start;
   public long end;


   private Stats(final MainView table) {
      this.table = table;

      this.first = false;
      this.start = 0L;
      this.end = 0L;
   }


}
