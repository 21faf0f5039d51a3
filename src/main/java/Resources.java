public class Resources {

    private static final String FOLDER = "i18n/";

    // Path of the named resource bundle in the resources folder
    public static String bundlePath(String name) {
        // Plain concatenation: "messages" gives "i18n/messages", with no separator or extension
        // added.
        return FOLDER + name;
    }
}
