/**
 * Settings shared by the program's parts: what the setup wizard chose, and switches read elsewhere.
 */
public class Config {

    // Read by CellValueFactory: a non-zero value flips MainView.toggle on each cell
    static int counter = 0;

    // Read by CleanupThread: delete the temporary file on exit
    static boolean tempFile = false;

    // Chosen in the setup wizard
    static String type;
    /**
     * SetupWizardTest expects 16384 here after Done with a file, and no change when the list is
     * empty.
     */
    static long pageSize;

    public static void setType(String type) {
        Config.type = type;
    }

    public static void setPageSize(long pageSize) {
        Config.pageSize = pageSize;
    }
}
