/*
 * Runs App.start on the JavaFX thread through Fx and checks that it shows the given stage with a
 * BorderPane as its scene root. The stage is closed afterwards.
 */
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

class AppTest {

    @Test
    void startShowsTheMainWindow() throws Exception {
        Fx.run(() -> {
            Stage stage = new Stage();
            new App().start(stage);
            assertTrue(stage.isShowing());
            assertSame(BorderPane.class, stage.getScene().getRoot().getClass());
            stage.close();
        });
    }
}
