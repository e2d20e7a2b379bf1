package melderia.apps.fwu;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.lang.management.ManagementFactory;
import java.lang.management.ThreadInfo;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import melderia.apps.uig.controller.MainController;
import melderia.apps.uig.view.CardDialog;

/**
 * Drives the wizard as a user would: starts it the way Main does, presses the buttons of the
 * card on screen and waits for the cards that follow.
 */
final class Wizard {
    static final ResourceBundle STRINGS = ResourceBundle.getBundle("melderia.apps.fwu.localize.FwuStrings");

    private Wizard() {
    }

    /** Disposes the windows of earlier runs and forgets their controllers, then starts Main. */
    static void start(String... properties) throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows())
                w.dispose();
            return null;
        });
        Field controllers = MainController.class.getDeclaredField("mControllers");
        controllers.setAccessible(true);
        ((List<?>) controllers.get(MainController.getInstance())).clear();
        for (String key : new String[] { "select", "latest_only", "show_eula" })
            System.clearProperty(key);
        for (int i = 0; i < properties.length; i += 2)
            System.setProperty(properties[i], properties[i + 1]);
        System.setProperty("config_path", new File("config").getAbsolutePath());
        Locale.setDefault(Locale.US);
        Main.main(new String[0]);
    }

    static CardDialog dialog() {
        return find(false);
    }

    static CardDialog popup() {
        return find(true);
    }

    private static CardDialog find(boolean modal) {
        for (Window w : Window.getWindows())
            if (w instanceof CardDialog && w.isShowing() && ((CardDialog) w).isModal() == modal)
                return (CardDialog) w;
        return null;
    }

    static String card() throws Exception {
        return onEdt(() -> dialog() == null ? null : dialog().getCurrent());
    }

    static void awaitCard(Class<?> panel) throws Exception {
        await(() -> panel.getName().equals(card()), "card " + panel.getSimpleName());
    }

    /** Presses the button with the bundle text of key that is on screen in the dialog. */
    static void press(CardDialog in, String key) throws Exception {
        onEdt(() -> {
            button(in, key).doClick();
            return null;
        });
    }

    /** Presses a button whose action opens the modal popup, so the press returns at once. */
    static void pressLater(CardDialog in, String key) throws Exception {
        AbstractButton b = onEdt(() -> button(in, key));
        SwingUtilities.invokeLater(b::doClick);
    }

    static AbstractButton button(Container in, String key) {
        for (Component c : all(in))
            if (c instanceof AbstractButton && c.isShowing() && STRINGS.getString(key).equals(((AbstractButton) c).getText()))
                return (AbstractButton) c;
        throw new AssertionError("no button " + key);
    }

    /** Presses the button until the card shows; a press may come before the update waits for it. */
    static void pressUntil(String key, Class<?> panel) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!panel.getName().equals(card())) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("no card " + panel.getSimpleName() + " but " + card());
            press(dialog(), key);
            Thread.sleep(100);
        }
    }

    static <T extends Component> T the(Class<T> type, Container in) throws Exception {
        return onEdt(() -> {
            for (Component c : all(in))
                if (type.isInstance(c) && c.isShowing())
                    return type.cast(c);
            throw new AssertionError("no " + type.getSimpleName());
        });
    }

    static JTable table() throws Exception {
        return the(JTable.class, dialog());
    }

    static List<String> texts() throws Exception {
        return onEdt(() -> {
            List<String> texts = new ArrayList<String>();
            for (Component c : all(dialog()))
                if (c instanceof JLabel && c.isShowing())
                    texts.add(((JLabel) c).getText());
            return texts;
        });
    }

    /** The table on screen as "printer=second column" lines. */
    static String rows() throws Exception {
        return onEdt(() -> {
            StringBuilder b = new StringBuilder();
            JTable t = table();
            for (int row = 0; row < t.getRowCount(); row++)
                b.append(t.getValueAt(row, 0)).append('=').append(t.getValueAt(row, 1)).append('\n');
            return b.toString();
        });
    }

    /** Selects the rows as a click and control-clicks would, ending with the mouse release. */
    static void choose(int... rows) throws Exception {
        onEdt(() -> {
            JTable t = table();
            t.setRowSelectionInterval(rows[0], rows[0]);
            for (int row : rows)
                t.addRowSelectionInterval(row, row);
            t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_RELEASED, 0, 0, 1, 1, 1, false));
            return null;
        });
    }

    /** Waits until the search that the last press started has filled the printer list. */
    static void awaitPrinters() throws Exception {
        await(() -> button(dialog(), "Retry").isEnabled(), "printer search");
    }

    /** Goes from the welcome screen through the EULA to the filled printer list. */
    static void toPrinterList() throws Exception {
        press(dialog(), "Continue");
        press(dialog(), "Agree");
        awaitPrinters();
    }

    /** Waits until the update thread waits in setFinishScreen for the user. */
    static void awaitUpdateWaiting() throws Exception {
        await(() -> {
            for (ThreadInfo t : ManagementFactory.getThreadMXBean().dumpAllThreads(true, false))
                if (t.getLockInfo() != null && t.getLockInfo().getClassName().equals(FwuController.class.getName()))
                    return true;
            return false;
        }, "update waiting");
    }

    static void await(Callable<Boolean> condition, String what) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!Boolean.TRUE.equals(onEdt(() -> {
            try {
                return condition.call();
            } catch (AssertionError | RuntimeException ex) {
                return false;
            }
        }))) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }

    static <T> T onEdt(Callable<T> call) throws Exception {
        if (SwingUtilities.isEventDispatchThread())
            return call.call();
        AtomicReference<T> result = new AtomicReference<T>();
        AtomicReference<Throwable> failure = new AtomicReference<Throwable>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(call.call());
            } catch (Throwable ex) {
                failure.set(ex);
            }
        });
        if (failure.get() instanceof Error)
            throw (Error) failure.get();
        if (failure.get() != null)
            throw (Exception) failure.get();
        return result.get();
    }

    private static List<Component> all(Container in) {
        List<Component> found = new ArrayList<Component>();
        for (Component c : in.getComponents()) {
            found.add(c);
            if (c instanceof Container)
                found.addAll(all((Container) c));
        }
        return found;
    }
}
