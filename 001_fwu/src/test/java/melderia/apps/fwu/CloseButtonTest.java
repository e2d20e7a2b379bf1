package melderia.apps.fwu;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import melderia.apps.uig.view.CardDialog;

/**
 * The close button ends the program with System.exit, so the program runs in a JVM of its own,
 * here without the printer library, which it must start without.
 */
class CloseButtonTest {

    @Test
    void closeButtonEndsTheProgramStartedWithoutPrinterLibrary() throws Exception {
        Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), Launcher.class.getName())
            .inheritIO().start();
        assertTrue(program.waitFor(30, TimeUnit.SECONDS));
        assertEquals(0, program.exitValue());
    }

    /** Starts Main, then presses the close button of the wizard window once it shows. */
    public static class Launcher {
        public static void main(String[] args) throws Exception {
            Main.main(args);
            for (int i = 0; i < 500; i++) {
                for (Window w : Window.getWindows())
                    if (w instanceof CardDialog && w.isShowing()) {
                        SwingUtilities.invokeLater(() -> w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING)));
                        Thread.sleep(20000);
                        System.exit(2);
                    }
                Thread.sleep(20);
            }
            System.exit(3);
        }
    }
}
