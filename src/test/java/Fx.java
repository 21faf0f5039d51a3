/*
 * Starts the JavaFX platform at most once per test run and executes test code on the FX
 * application thread. Failures thrown there are handed back to the waiting test thread, so
 * assertions inside the action fail the test.
 */
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

/** Test helper: starts the JavaFX platform once and runs code on its thread. */
final class Fx {

    /**
     * Read and written only inside the synchronized start, so two tests cannot both call
     * Platform.startup.
     */
    private static boolean started;

    static synchronized void start() throws Exception {
        if (!started) {
            CountDownLatch latch = new CountDownLatch(1);
            Platform.startup(latch::countDown);
            latch.await(10, TimeUnit.SECONDS);
            // Without this, closing a test's last window could end the platform, and later Fx.run
            // calls would have no thread to run on.
            Platform.setImplicitExit(false);
            started = true;
        }
    }

    /**
     * Unlike Runnable, this lets the action throw checked exceptions.
     */
    interface Action {
        void run() throws Exception;
    }

    static void run(Action action) throws Exception {
        start();
        CompletableFuture<Void> done = new CompletableFuture<>();
        Platform.runLater(() -> {
            try {
                action.run();
                done.complete(null);
            } catch (Throwable t) {
                done.completeExceptionally(t);
            }
        });
        // get rethrows the action's failure wrapped in an ExecutionException, and throws
        // TimeoutException if the action has not finished within 30 seconds.
        done.get(30, TimeUnit.SECONDS);
    }
}
