/*
 * Tests three view pieces: CardDialog showing cards keyed by their class names, BusyIcon stepping
 * through its frames, and WSUDialog, whose two buttons report commands through the shared
 * MainController.
 */
package melderia.apps.uig.view;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import melderia.apps.uig.component.BusyIcon;
import melderia.apps.uig.controller.DefaultController;
import melderia.apps.uig.controller.MainController;

class ViewTest {
    /**
     * Empty panel subclasses give the two cards distinct class names to be keyed by.
     */
    static class FirstCard extends JPanel {
    }

    static class SecondCard extends JPanel {
    }

    @Test
    void cardDialogShowsTheCardNamedByItsClass() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JFrame frame = new JFrame();
            CardDialog dialog = new CardDialog(frame);
            FirstCard first = new FirstCard();
            SecondCard second = new SecondCard();
            dialog.addCard(first);
            dialog.addCard(second);
            // Showing the second card hides the first and makes the second the current one.
            dialog.setPresentCard(SecondCard.class.getName());
            assertTrue(second.isVisible());
            assertFalse(first.isVisible());
            assertEquals(SecondCard.class.getName(), dialog.getCurrent());
            frame.dispose();
        });
    }

    @Test
    void busyIconStepsThroughItsFramesWhileStarted() throws Exception {
        // Carries the icon made on the event thread out to the polling loop.
        AtomicReference<BusyIcon> icon = new AtomicReference<BusyIcon>();
        SwingUtilities.invokeAndWait(() -> {
            icon.set(new BusyIcon());
            assertFalse(icon.get().isVisible());
            icon.get().start();
        });
        long end = System.currentTimeMillis() + 5000;
        // Waits up to five seconds for the frame whose icon description ends in busy-icon2.png.
        while (!frame(icon.get()).endsWith("busy-icon2.png")) {
            assertTrue(System.currentTimeMillis() < end, "frame 2 not reached");
            Thread.sleep(20);
        }
        SwingUtilities.invokeAndWait(() -> {
            // Stopping hides the icon again, as before start.
            icon.get().stop();
            assertFalse(icon.get().isVisible());
        });
    }

    private static String frame(BusyIcon icon) {
        return ((ImageIcon) icon.getIcon()).getDescription();
    }

    @Test
    void wsuDialogShowsItsPictureAndTwoButtonsThatReachTheControllers() throws Exception {
        List<String> commands = new ArrayList<String>();
        // Registered on the shared instance, since the dialog's buttons reach the controllers
        // through it.
        MainController.getInstance().addController(new DefaultController() {
            public void onEvent(String eventType, Object source) {
                commands.add(eventType);
            }

            public void showView() {
            }

            public boolean showView(String view) {
                return false;
            }
        });
        SwingUtilities.invokeAndWait(() -> {
            JPanel inner = (JPanel) new WSUDialog().getComponent(0);
            StringBuilder seen = new StringBuilder();
            for (Component c : inner.getComponents()) {
                if (c instanceof JButton) {
                    seen.append(((JButton) c).getText()).append(' ');
                    ((JButton) c).doClick();
                }
                // Every child must be a button or a label and carry an icon; the cast fails on any
                // other kind of child.
                assertNotNull(c instanceof JButton ? ((JButton) c).getIcon() : ((JLabel) c).getIcon());
            }
            assertEquals("Go Back Continue ", seen.toString());
        });
        // Each press arrives as the dialog's class name with GOBACK or CONTINUE, in button order.
        assertEquals(List.of("melderia.apps.uig.view.WSUDialog.GOBACK", "melderia.apps.uig.view.WSUDialog.CONTINUE"), commands);
    }
}
