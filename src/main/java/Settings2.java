public class Settings2 {
	// When set, ScanJob prepares the search but does not run it
	public static boolean dryRun = false;
}
