/*
 * Starts the JavaFX window. start() registers a shutdown hook and, when PropertyFiles.mode is
 * zero, may create a file and a folder. It then builds the scene from MainView's root, attaches a
 * stylesheet and picks the title and localized flag from a resource bundle before showing the
 * stage. Every name, path and message is taken from the strings table, which decode fills at class
 * load.
 */
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Locale;
import java.util.ResourceBundle;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class App extends Application {

    /**
     * Indexed by position in start() and bundleName(), so reordering entries changes which text
     * each call site receives.
     */
    private static final String[] strings = {
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    // Standardowe wywołanie loggera
    private static final Logger log = LoggerFactory.getLogger(decode(""));

    /**
     * Set only when mode is zero; with any other mode it keeps its default false, which
     * isLocalized reports.
     */
    private boolean localized;

    // Odkodowanie napisu kluczem XOR klasy
    private static String decode(final String s) {
        // Each character is XORed with a key chosen by its position modulo 5, so index 7 uses the
        // key for remainder 2, which is 11; running the routine twice restores the input.
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 28;
                    break;
                case 1:
                    key = 46;
                    break;
                case 2:
                    key = 11;
                    break;
                case 3:
                    key = 45;
                    break;
                default:
                    key = 104;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    // Nadpisana metoda z abstraktnej klasy Application
    // Metoda startowa
    @Override
    public void start(final Stage stage) throws Exception {

        // Wartość różna od zera pomija operacje na plikach i sprawdzenie języka
        int mode = PropertyFiles.mode;

        // Registered before any file work, so the cleanup thread is in place even if a later step
        // throws.
        registerShutdownHook();

        if (mode == 0) {

            if (PropertyFiles.enabled) {

                File file = new File(strings[4]);

                if (!file.exists()) {
                    Files.createFile(file.toPath());
                } else if (!file.isFile()) {
                    Files.createFile(file.toPath());
                }
            }

            File folder = new File(strings[5]);

            if (folder.exists()) {

                if (!folder.isDirectory()) {
                    folder.mkdir();
                }

            } else {
                folder.mkdir();
            }
        }

        // Info
        if (log.isDebugEnabled()) {

            Locale language = Locale.getDefault();
            log.debug(strings[6], language.toString());
        }

        // Inicjalizacja GUI
        MainView mainView = new MainView();
        Scene scene = new Scene(mainView.getRoot());

        scene.getStylesheets().add(strings[2]);

        ResourceBundle resourceBundle = ResourceBundle.getBundle(Resources.bundlePath(strings[7]));

        // Nazwa okna aktualnej aplikacji
        if (mode == 0 && resourceBundle.getString(strings[0]).equals(strings[1])) {
            // The bundle entry keyed by index 0 matched the text at index 1, so the title at index
            // 9 is used and the window counts as not localized.
            localized = false;
            stage.setTitle(strings[9]);
        } else {
            // When mode is non-zero the bundle comparison is skipped and localized stays
            // unchanged, but the title at index 8 is still applied.
            if (mode == 0) {
                localized = true;
            }
            stage.setTitle(strings[8]);
        }

        // try-with-resources closes the icon stream once the Image has read it.
        try (InputStream icon = this.getClass().getResourceAsStream(strings[3])) {
            stage.getIcons().add(new Image(icon));
        }

        // Uruchomienie sceny
        stage.setScene(scene);

        // Pokaż
        stage.show();
    }

    // Standardowa metoda maina
    public static void main(final String[] args) {
        launch(args);
    }

    private void registerShutdownHook() {

        Runtime.getRuntime().addShutdownHook(new CleanupThread(this));
    }

    /**
     * Reads the flag of the given instance; it stays false until start() runs with mode zero and a
     * non-matching bundle entry.
     */
    static boolean isLocalized(App ref) {

        return ref.localized;
    }

    // Nazwa pakietu zasobów wczytywanego przez start()
    static String bundleName() {

        return strings[7];
    }
}
