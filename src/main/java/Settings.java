/**
 * Option object with an enabled flag, text and chainable setters. ENABLED and DISABLED are shared
 * mutable instances, and DISABLED differs only by enabled being false.
 */
public class Settings {
   public static final Settings ENABLED;
   public static final Settings DISABLED;

   static {
      ENABLED = new Settings();
      DISABLED = new Settings();
      DISABLED.setEnabled(false);
   }

   // When set, ScanJob prepares the search but does not run it
   public static boolean dryRun = false;

   private boolean enabled = true;
   private String text = "";


   public Settings setEnabled(final boolean enabled) {
      this.enabled = enabled;
      return this;
   }


   public boolean isEnabled() {
      return this.enabled;
   }


   public String getText() {
      return this.text;
   }


   public Settings setText(final String text) {
      this.text = text;
      return this;
   }


}
