/*
 * Checks the wizard screens before an update: welcome and locale mapping, licence acceptance, the
 * printer list with its preselection, selection rules and row colours, and the popup that adds a
 * printer by address. FOUND holds the seven printers listed when no select property is set, as
 * name and firmware column in search order. The helpers at the end open the popup, add a printer
 * and type into its field.
 */
package melderia.apps.fwu;

import static melderia.apps.fwu.Wizard.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Locale;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import melderia.apps.fwu.panels.AddPrinterPopupPanel;
import melderia.apps.fwu.panels.ErrorIPNoPrinterPopupPanel;
import melderia.apps.fwu.panels.ErrorIPWrongPrinterPopupPanel;
import melderia.apps.fwu.panels.EulaPanel;
import melderia.apps.fwu.panels.FinishedPanel;
import melderia.apps.fwu.panels.SelectPrinterPanel;
import melderia.apps.fwu.panels.SummaryPanel;
import melderia.apps.fwu.panels.WelcomePanel;
import melderia.apps.uig.controller.MainController;
import melderia.apps.uig.view.CardDialog;

class WizardTest {
    static final String FOUND =
        "Acme S600 Series (127.0.0.11)=S605_D060810_00\n"
        + "Acme S700 (127.0.0.12)=S705_D060101_00\n"
        + "Acme S600 Series (/dev/usb/lp0)=S605_D060810_00\n"
        + "Acme S800 (SN4711)=S805_D060101_00\n"
        + "Acme S600 Series (127.0.0.13)=Up to date\n"
        + "Acme S900 (127.0.0.14)=S905_D050101_00\n"
        + "Acme S610 (127.0.0.15)=S615_D060101_00\n";

    @Test
    void startShowsWelcomeWithTitleAndIconAndMapsNorwegianLocale() throws Exception {
        start();
        awaitCard(WelcomePanel.class);
        assertEquals("Printer Firmware Update", dialog().getTitle());
        assertFalse(dialog().getIconImages().isEmpty());

        // Main run again under Norwegian Bokmål is expected to leave the default locale as plain
        // Norwegian.
        Locale.setDefault(new Locale("nb", "NO"));
        Main.main(new String[0]);
        assertEquals(new Locale("no"), Locale.getDefault());
    }

    @Test
    void continueShowsLicenceThenAgreeListsPrintersAndDisagreeCloses() throws Exception {
        start();
        press(dialog(), "Continue");
        awaitCard(EulaPanel.class);
        // start set the locale to US and config_path to config, so the licence shown is the
        // English file.
        assertEquals(new String(Files.readAllBytes(Paths.get("config/license_en.txt"))),
            the(JTextArea.class, dialog()).getText());
        press(dialog(), "Agree");
        awaitCard(SelectPrinterPanel.class);

        // A fresh start, where Disagree on the licence card disposes the whole wizard.
        start();
        CardDialog wizard = dialog();
        press(wizard, "Continue");
        press(wizard, "Disagree");
        assertFalse(wizard.isDisplayable());

        // With show_eula set to 2 no licence card comes and Continue leads straight to the printer
        // list.
        start("show_eula", "2");
        press(dialog(), "Continue");
        awaitCard(SelectPrinterPanel.class);
    }

    @Test
    void printerListShowsFoundPrintersPreselectsAndSearchesAgain() throws Exception {
        start();
        toPrinterList();
        assertEquals(FOUND, rows());
        assertTrue(onEdt(() -> table().isRowSelected(0) && table().getSelectedRowCount() == 1));
        assertTrue(button(dialog(), "Continue").isEnabled());

        // The property is set after start and still changes the next search, so Retry lists only
        // the S800 and S900; neither is preselected, so Continue turns off.
        System.setProperty("select", "S800, S900");
        press(dialog(), "Retry");
        awaitPrinters();
        assertEquals("Acme S800 (SN4711)=S805_D060101_00\nAcme S900 (127.0.0.14)=S905_D050101_00\n", rows());
        assertFalse(button(dialog(), "Continue").isEnabled());
    }

    @Test
    void choosingEnablesContinueAndUpToDateRowsAreRed() throws Exception {
        start("select", "S700");
        toPrinterList();
        assertFalse(button(dialog(), "Continue").isEnabled());
        choose(0);
        assertTrue(button(dialog(), "Continue").isEnabled());
        addPrinter("127.0.0.16");
        assertFalse(button(dialog(), "Continue").isEnabled());

        start();
        toPrinterList();
        // Row 4 is the up-to-date printer; a white selection foreground lets the test tell a
        // selected row from a red one, and row 4 stays red though selected.
        choose(0, 4);
        assertTrue(onEdt(() -> table().isRowSelected(4)));
        onEdt(() -> {
            table().setSelectionForeground(Color.white);
            return null;
        });
        assertEquals(Color.red, foreground(4));
        assertEquals(Color.white, foreground(0));
        assertEquals(table().getForeground(), foreground(1));
    }

    static Color foreground(int row) throws Exception {
        return onEdt(() -> table().prepareRenderer(table().getCellRenderer(row, 0), row, 0).getForeground());
    }

    @Test
    void latestOnlyKeepsUpToDateRowsFromBeingChosen() throws Exception {
        // With latest_only set to 2, a click on the up-to-date row 4 does not select it and its
        // cell renders disabled, while row 3 can still be chosen.
        start("latest_only", "2");
        toPrinterList();
        choose(4);
        assertFalse(onEdt(() -> table().isRowSelected(4)));
        assertFalse(onEdt(() -> table().prepareRenderer(table().getCellRenderer(4, 0), 4, 0).isEnabled()));
        choose(3);
        assertTrue(onEdt(() -> table().isRowSelected(3)));
        // a shift-click above the chosen row, then a control-shift-click above that
        assertArrayEquals(new int[] { 0, 1 }, onEdt(() -> {
            table().changeSelection(1, 0, false, true);
            table().changeSelection(0, 0, true, true);
            return table().getSelectedRows();
        }));

        // a printer up to date that the library flags sel joins the list, but not the update
        addPrinter("127.0.0.18");
        press(dialog(), "Continue");
        awaitCard(FinishedPanel.class);
        // pressUntil is needed because a Continue press on the finished card may come before the
        // update waits for it.
        pressUntil("Continue", SummaryPanel.class);
        await(() -> rows().equals("Acme S600 Series (127.0.0.11)=Success\n"), "summary");
    }

    @Test
    void addPrinterByIp() throws Exception {
        start();
        toPrinterList();
        openAddPrinter();
        // An address with a part above 255 keeps Search disabled.
        type("300.1.1.1");
        assertFalse(button(popup(), "Search").isEnabled());
        // Closing the main window while the popup is open leaves the popup showing.
        MainController.getInstance().windowClosing(new WindowEvent(dialog(), WindowEvent.WINDOW_CLOSING));
        assertTrue(popup().isShowing());
        type("127.0.0.16");
        press(popup(), "Search");
        await(() -> popup() == null, "popup closed");
        // The printer found is appended after the seven, making eight rows, and adding the same
        // address again adds none.
        assertTrue(rows().endsWith("Acme S650 (127.0.0.16)=S655_D060101_00\n"));

        addPrinter("127.0.0.16");
        assertEquals(8, onEdt(() -> table().getRowCount()));

        openAddPrinter();
        type("127.0.0.99");
        press(popup(), "Search");
        // No printer answers at this address, so the popup switches to its no-printer card;
        // Continue returns to the address entry.
        assertEquals(ErrorIPNoPrinterPopupPanel.class.getName(), popup().getCurrent());
        press(popup(), "Continue");
        assertEquals(AddPrinterPopupPanel.class.getName(), popup().getCurrent());
        type("127.0.0.17");
        press(popup(), "Search");
        assertEquals(ErrorIPWrongPrinterPopupPanel.class.getName(), popup().getCurrent());
        press(popup(), "Continue");
        press(popup(), "Cancel");
        await(() -> popup() == null, "popup closed");
        assertEquals(8, onEdt(() -> table().getRowCount()));
    }

    static void openAddPrinter() throws Exception {
        // The button opens a modal popup, so it is pressed later on the event thread; a press
        // inside invokeAndWait would not return until the popup closed.
        pressLater(dialog(), "SelectPrinterPanel.Button_AddPrinter");
        await(() -> popup() != null, "add printer popup");
    }

    /** Adds the printer that answers at the address, which closes the popup. */
    static void addPrinter(String ip) throws Exception {
        openAddPrinter();
        type(ip);
        press(popup(), "Search");
        await(() -> popup() == null, "popup closed");
    }

    /** Types the text as the field would get it, ending with the key release the panel checks. */
    static void type(String text) throws Exception {
        onEdt(() -> {
            JTextField field = the(JTextField.class, popup());
            field.setText(text);
            field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_1, '1'));
            return null;
        });
    }
}
