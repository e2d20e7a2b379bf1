/*
 * Runs the update wizard end to end through the Wizard helpers. Each test starts Main afresh,
 * passes the welcome and licence cards to the printer list and chooses printers. It then follows
 * the update's cards until the summary pairs each printer with Success or Failed. Start properties
 * such as select narrow the list first. Where the update stops for an answer, the test waits for
 * the update thread to block on the controller's lock before pressing.
 */
package melderia.apps.fwu;

import static melderia.apps.fwu.Wizard.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.swing.JProgressBar;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

import melderia.apps.fwu.panels.ErrorCommFailedPanel;
import melderia.apps.fwu.panels.ErrorRevisionMisMatchPanel;
import melderia.apps.fwu.panels.ErrorUpdateFailedPanel;
import melderia.apps.fwu.panels.FinishedPanel;
import melderia.apps.fwu.panels.FirmwareUpdatePanel;
import melderia.apps.fwu.panels.SelectPrinterPanel;
import melderia.apps.fwu.panels.SummaryPanel;
import melderia.apps.uig.view.CardDialog;

class UpdateTest {

    @Test
    void goodPrinterFinishesWithSuccessAndRetrySearchesAgain() throws Exception {
        start();
        toPrinterList();
        press(dialog(), "Continue");
        awaitCard(FinishedPanel.class);
        assertTrue(texts().contains("Acme S600 Series (127.0.0.11)"));
        press(dialog(), "Continue");
        awaitCard(SummaryPanel.class);
        await(() -> rows().equals("Acme S600 Series (127.0.0.11)=Success\n"), "summary");

        // Retry on the summary goes back to the printer list and searches again, which lists the
        // same seven rows.
        press(dialog(), "Retry");
        awaitCard(SelectPrinterPanel.class);
        awaitPrinters();
        assertEquals(WizardTest.FOUND, rows());
    }

    @Test
    void failingPrinterChosenWithTheKeysShowsUpdateFailedAndCloseEndsTheWizard() throws Exception {
        start();
        toPrinterList();
        onEdt(() -> {
            JTable t = table();
            t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            t.dispatchEvent(new KeyEvent(t, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED));
            return null;
        });
        press(dialog(), "Continue");
        awaitCard(ErrorUpdateFailedPanel.class);
        assertTrue(texts().contains("<Acme S700 (127.0.0.12)>"));
        press(dialog(), "Continue");
        awaitCard(SummaryPanel.class);
        await(() -> rows().equals("Acme S700 (127.0.0.12)=Failed\n"), "summary");

        // The dialog is held before Close, since dialog() finds only showing windows;
        // isDisplayable turning false shows it was disposed.
        CardDialog wizard = dialog();
        press(wizard, "Close");
        assertFalse(wizard.isDisplayable());
    }

    @Test
    void lostConnectionRetriesTheSamePrinterAndCancelGoesOn() throws Exception {
        start("select", "S800,S610");
        toPrinterList();
        choose(0, 1);
        press(dialog(), "Continue");
        awaitCard(ErrorCommFailedPanel.class);
        assertTrue(texts().contains("<Acme S800 (SN4711)>"));
        // Retry must reach an update that already waits for the user, so the test first waits for
        // the update thread to block on the FwuController lock.
        awaitUpdateWaiting();
        press(dialog(), "Retry");
        awaitCard(FirmwareUpdatePanel.class);
        assertTrue(texts().contains("Acme S800 (SN4711)"));
        awaitCard(ErrorCommFailedPanel.class);
        awaitUpdateWaiting();

        // Cancel gives up on the S800 and the update moves on to the S610; card and label are
        // checked together because they change separately.
        press(dialog(), "Cancel");
        await(() -> ErrorCommFailedPanel.class.getName().equals(card())
            && texts().contains("<Acme S610 (127.0.0.15)>"), "printer that cannot start");
        awaitUpdateWaiting();
        press(dialog(), "Cancel");
        awaitCard(SummaryPanel.class);
        await(() -> rows().equals("Acme S800 (SN4711)=Failed\nAcme S610 (127.0.0.15)=Failed\n"), "summary");
    }

    @Test
    void revisionMismatchShowsBothLevelsAndTheNeededRevision() throws Exception {
        start("select", "S900");
        toPrinterList();
        choose(0);
        press(dialog(), "Continue");
        awaitCard(ErrorRevisionMisMatchPanel.class);
        assertTrue(texts().contains("S905_D050101_00"));
        assertTrue(texts().contains("S605_D070315_00"));
        assertTrue(texts().contains("The printer needs revision C before this update."));
        // OK is pressed again until the summary shows, since a press may come before the update
        // waits for it.
        pressUntil("OK", SummaryPanel.class);
        await(() -> rows().equals("Acme S900 (127.0.0.14)=Failed\n"), "summary");
    }

    @Test
    void progressNamesEachPrinterAndTheNextFollowsAfterFiveSeconds() throws Exception {
        start("select", "S600");
        toPrinterList();
        choose(0, 1);
        press(dialog(), "Continue");
        await(() -> FirmwareUpdatePanel.class.getName().equals(card())
            && texts().contains("Acme S600 Series (127.0.0.11)")
            && the(JProgressBar.class, dialog()).getValue() > 0, "progress of the first printer");
        awaitCard(FinishedPanel.class);
        // The second S600 Series printer reaches its own finished card with no press in between.
        await(() -> texts().contains("Acme S600 Series (/dev/usb/lp0)")
            && FinishedPanel.class.getName().equals(card()), "second printer without a press");
        pressUntil("Continue", SummaryPanel.class);
        await(() -> rows().equals("Acme S600 Series (127.0.0.11)=Success\nAcme S600 Series (/dev/usb/lp0)=Success\n"), "summary");
    }
}
