package melderia.apps.fwu;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowEvent;
import java.io.File;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Timer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;

import melderia.apps.fwu.helpers.FwUpdateTask;
import melderia.apps.fwu.helpers.SelectPrinterModel;
import melderia.apps.fwu.helpers.SummaryPrinterModel;
import melderia.apps.fwu.jni.FWUpdateUtility;
import melderia.apps.fwu.jni.HCDevice;
import melderia.apps.fwu.panels.AddPrinterPopupPanel;
import melderia.apps.fwu.panels.ErrorBadFWPanel;
import melderia.apps.fwu.panels.ErrorCommFailedPanel;
import melderia.apps.fwu.panels.ErrorIPNoPrinterPopupPanel;
import melderia.apps.fwu.panels.ErrorIPWrongPrinterPopupPanel;
import melderia.apps.fwu.panels.ErrorRevisionMisMatchPanel;
import melderia.apps.fwu.panels.ErrorSPRPanel;
import melderia.apps.fwu.panels.ErrorUpdateFailedPanel;
import melderia.apps.fwu.panels.EulaPanel;
import melderia.apps.fwu.panels.FinishedPanel;
import melderia.apps.fwu.panels.FirmwareUpdatePanel;
import melderia.apps.fwu.panels.SelectPrinterPanel;
import melderia.apps.fwu.panels.SummaryPanel;
import melderia.apps.fwu.panels.WelcomePanel;
import melderia.apps.uig.controller.DefaultController;
import melderia.apps.uig.view.CardDialog;

/**
 * Wizard controller for the firmware update. The normal dialog is non-modal and holds the main
 * screens. The popup dialog is modal. Both are parented by a hidden frame. Each card is selected
 * by the class name of its panel.
 */
public class FwuController extends DefaultController {

  // All the Panel references.
  private WelcomePanel welcomePanel = null;
  private SelectPrinterPanel selectPanel = null;
  private FirmwareUpdatePanel firmwarePanel = null;
  private FinishedPanel finishedPanel = null;
  private SummaryPanel summaryPanel = null;
  private EulaPanel eulaPanel = null;
  private ErrorBadFWPanel errorBadFWPanel = null;
  private ErrorRevisionMisMatchPanel errorRevisionMisMatchPanel = null;
  private ErrorSPRPanel errorSPRPanel = null;
  private ErrorUpdateFailedPanel errorUpdateFailedPanel = null;
  private ErrorCommFailedPanel errorCommFailedPanel = null;
  private AddPrinterPopupPanel addPrinterPopupPanel = null;
  private ErrorIPNoPrinterPopupPanel errorIPNoPrinterPopupPanel = null;
  private ErrorIPWrongPrinterPopupPanel errorIPWrongPrinterPopupPanel = null;

  // Event Actions
  private static final String WELCOME_CONTINUE = "melderia.apps.fwu.panels.WelcomePanel.CONTINUE";
  private static final String EULA_AGREE = "melderia.apps.fwu.panels.EulaPanel.AGREE";
  private static final String EULA_DISAGREE = "melderia.apps.fwu.panels.EulaPanel.DISAGREE";
  private static final String SELECTPRINTER_CONTINUE = "melderia.apps.fwu.panels.SelectPrinterPanel.CONTINUE";
  private static final String SELECTPRINTER_ADDPRINTER = "melderia.apps.fwu.panels.SelectPrinterPanel.ADDPRINTER";
  private static final String SELECTPRINTER_RETRY = "melderia.apps.fwu.panels.SelectPrinterPanel.RETRY";
  private static final String FINISHEDPANEL_CONTINUE = "melderia.apps.fwu.panels.FinishedPanel.CONTINUE";
  private static final String SUMMARYPANEL_CLOSE = "melderia.apps.fwu.panels.SummaryPanel.CLOSE";
  private static final String SUMMARYPANEL_RETRY = "melderia.apps.fwu.panels.SummaryPanel.RETRY";
  private static final String ADDPRINTERPANEL_CANCEL = "melderia.apps.fwu.panels.AddPrinterPopupPanel.CANCEL";
  private static final String ADDPRINTERPANEL_SEARCH = "melderia.apps.fwu.panels.AddPrinterPopupPanel.SEARCH";
  private static final String ERRORBADFW_CONTINUE = "melderia.apps.fwu.panels.ErrorBadFWPopupPanel.CONTINUE";
  private static final String ERROR_UPDATE_CONTINUE = "melderia.apps.fwu.panels.ErrorUpdateFailedPopupPanel.CONTINUE";
  private static final String ERROR_SPR_CONTINUE = "melderia.apps.fwu.panels.ErrorSPRPopupPanel.CONTINUE";
  private static final String ERROR_SPR_CANCEL = "melderia.apps.fwu.panels.ErrorSPRPopupPanel.CANCEL";
  private static final String COMMFAILEDPANEL_CANCEL = "melderia.apps.fwu.panels.ErrorCommFailedPanel.CANCEL";
  private static final String COMMFAILEDPANEL_RETRY = "melderia.apps.fwu.panels.ErrorCommFailedPanel.RETRY";
  private static final String ERROR_REVISION_OK = "melderia.apps.fwu.panels.ErrorRevisionMisMatchPopupPanel.OK";
  private static final String ERROR_IP_CONTINUE = "melderia.apps.fwu.panels.ErrorIPNoPrinterPopupPanel.CONTINUE";
  private static final String ERROR_IP_WRONG_CONTINUE = "melderia.apps.fwu.panels.ErrorIPWrongPrinterPopupPanel.CONTINUE";

  private FWUpdateUtility mFWUtil = null;
  private FwUpdateTask mFwUpdateTask = null;
  private Timer mTimer = null;
  private List<HCDevice> devices = null;

  private CardDialog cardNormalDialog = null;
  private CardDialog cardPopupDialog = null;

  private JFrame mFrame = null;
  private SelectPrinterModel mSelectPrinterModel = null;

  private SummaryPrinterModel mSummaryPrinterModel = null;
  private boolean mFinishScreenWaiting = false;
  private boolean mDisabledXbutton = false;

  /**
   * Resolves the config path from the "config_path" property and falls back to the working
   * directory. The models and the utility are created before the panels because the panel
   * constructors read them.
   */
  public FwuController() {
    // Initialize base path for config.
    String path = System.getProperty("config_path"); // Command line
    if (path == null)
      path = System.getProperty("user.dir"); // Default to user dir.
    // Needed to create a card dialog, this
    // will serve as the parent and hold the cards.
    mFrame = new JFrame();
    mFrame.setSize(600, 375);
    // The frame never closes by itself; closing is routed through windowClosing.
    mFrame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    mFrame.setResizable(false);

    cardNormalDialog = new CardDialog(mFrame);
    cardNormalDialog.setSize(600, 375);
    cardNormalDialog.setModal(false);
    cardNormalDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    cardNormalDialog.setLocationRelativeTo(null);
    cardNormalDialog.setResizable(false);

    cardPopupDialog = new CardDialog(mFrame);
    cardPopupDialog.setSize(450, 250);
    // Because the popup is modal, setVisible(true) blocks the caller until the popup is hidden.
    cardPopupDialog.setModal(true);
    cardPopupDialog.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
    cardPopupDialog.setLocationRelativeTo(cardNormalDialog);
    cardPopupDialog.setResizable(false);

    // set icon and title
    File ficon = new File(path + "/logo.png");
    // The icon and the localized title are set only when logo.png exists in the config path.
    if (ficon.exists()) // If logo exist
    {
      try {
        URL url = new URL("file://" + (path + "/logo.png"));
        Image icon = Toolkit.getDefaultToolkit().getImage(url);
        cardNormalDialog.setIconImage(icon);
        cardPopupDialog.setIconImage(icon);
        ResourceBundle bundle = ResourceBundle.getBundle("melderia.apps.fwu.localize.FwuStrings");
        cardNormalDialog.setTitle(bundle.getString("Title"));
        mFrame.setTitle(bundle.getString("Title"));
      } catch (MalformedURLException ex) {
        Logger.getLogger(FwuController.class.getName()).log(Level.SEVERE, null, ex);
      }
    }

    mSelectPrinterModel = new SelectPrinterModel();
    mSummaryPrinterModel = new SummaryPrinterModel();

    // This must run before instantiatePanels, because the select panel reads getFullVersionStr
    // from it.
    mFWUtil = new FWUpdateUtility(path);
    mFWUtil.initialize();

    // Add the Views to the MainController...
    instantiatePanels();
    instantiatePopupPanels();
  }

  @Override
  public void onEvent(String command, Object data) {
    if (command.equals(WELCOME_CONTINUE)) {
      // eulaPanel is null when show_eula is "2", so the EULA screen is skipped.
      if (eulaPanel == null) {
        cardNormalDialog.setPresentCard(selectPanel.getClass().getName());
        selectPanel.setBusy();
        try {
          // Discovery runs off the calling thread. setReady is called only after the model holds
          // the results.
          Thread task = new Thread(new Runnable() {
            @Override
            public void run() {
              // Reset UI and discover printers here...
              mSelectPrinterModel.setData(mFWUtil.discover());
              selectPanel.setReady();
            }
          });
          task.start();
        } catch (Exception ex) {
          // Nothing to do here.
          ex.printStackTrace();
        }
      } else {
        cardNormalDialog.setPresentCard(eulaPanel.getClass().getName());
        eulaPanel.setDefaultButon();
      }
    } else if (command.equals(EULA_AGREE)) {
      cardNormalDialog.setPresentCard(selectPanel.getClass().getName());
      selectPanel.setBusy();
      try {
        Thread task = new Thread(new Runnable() {
          @Override
          public void run() {
            // Reset UI and discover printers here...
            mSelectPrinterModel.setData(mFWUtil.discover());
            selectPanel.setReady();
          }
        });
        task.start();
      } catch (Exception ex) {
        // Nothing to do here.
        ex.printStackTrace();
      }
    } else if (command.equals(EULA_DISAGREE)) {
      cardNormalDialog.setVisible(false);

      // Call finializers
      doCleanUp();

      mFrame.dispose();

    } else if (command.equals(SELECTPRINTER_CONTINUE)) {
      devices = selectPanel.getChosenPrinters();
      mFwUpdateTask = new FwUpdateTask(devices, firmwarePanel, mFWUtil, this);
      mTimer = new Timer();
      // A cancelled Timer cannot be rescheduled, so a new one is created for each run. The task
      // first runs after 100 ms and then every 100 ms until the timer is cancelled.
      mTimer.scheduleAtFixedRate(mFwUpdateTask, 100, 100);

    } else if (command.equals(SELECTPRINTER_RETRY)) {
      selectPanel.reset();
      selectPanel.setBusy();
      try {
        Thread task = new Thread(new Runnable() {
          @Override
          public void run() {
            // Reset UI and discover printers here...
            mSelectPrinterModel.setData(mFWUtil.discover());
            selectPanel.setReady();
          }
        });
        task.start();
      } catch (Exception ex) {
        // Nothing to do here.
        ex.printStackTrace();
      }

    } else if (command.equals(SELECTPRINTER_ADDPRINTER)) {
      // The add printer
      // control...
      mDisabledXbutton = true;

      // Reset the popups to its default state
      instantiatePopupPanels();

      // Show the view here...
      cardPopupDialog.setPresentCard(addPrinterPopupPanel.getClass().getName());
      // This blocks until the popup is hidden by cancel or by a successful search. The X button
      // stays disabled meanwhile, and the popup panels were rebuilt just above.
      cardPopupDialog.setVisible(true);

    } else if (command.equals(COMMFAILEDPANEL_CANCEL)) {
      // Cancel updates...
      //
      if (!mFinishScreenWaiting) {
        cardNormalDialog.setPresentCard(summaryPanel.getClass().getName());
        mDisabledXbutton = false;
      }

      // Wakes the thread blocked in setFinishScreen on this monitor.
      synchronized (this) {
        this.notify();
      }

    } else if (command.equals(COMMFAILEDPANEL_RETRY)) {
      // Retry update
      mFwUpdateTask.setRetryCurrent();

      if (!mFinishScreenWaiting) {
        cardNormalDialog.setPresentCard(summaryPanel.getClass().getName());
        mDisabledXbutton = false;
      }

      // setRetryCurrent is called before notify, so the retry flag is already set when the waiting
      // thread resumes.
      synchronized (this) {
        this.notify();
      }

    } else if (command.equals(FINISHEDPANEL_CONTINUE)) {
      // The waiting flag means more printers remain. Notifying lets the update continue; otherwise
      // the summary is shown.
      if (mFinishScreenWaiting) {
        synchronized (this) {
          this.notify();
        }
      } else {
        // Show the summary panel here...
        cardNormalDialog.setPresentCard(summaryPanel.getClass().getName());
        mDisabledXbutton = false;
      }

    } else if (command.equals(SUMMARYPANEL_CLOSE)) {
      // Close window
      cardNormalDialog.setVisible(false);

      // mTimer is still null if no update was ever started.
      if (mTimer != null) {
        mTimer.cancel();
      }
      // Call finializers
      doCleanUp();

      mFrame.dispose();
    } else if (command.equals(SUMMARYPANEL_RETRY)) {
      // Stops further runs of the update task before the printer list is rediscovered.
      if (mTimer != null) {
        mTimer.cancel(); // Stop the update task.
      }
      mDisabledXbutton = false;

      // Set view to the select screen.
      cardNormalDialog.setPresentCard(selectPanel.getClass().getName());

      // Clear the summary printer data
      mSummaryPrinterModel.setDataClear();

      // Reset UI and discover printers here...
      selectPanel.reset();
      selectPanel.setBusy();
      try {
        Thread task = new Thread(new Runnable() {
          @Override
          public void run() {
            // Reset UI and discover printers here...
            mSelectPrinterModel.setData(mFWUtil.discover());
            selectPanel.setReady();
          }
        });
        task.start();
      } catch (Exception ex) {
        // Nothing to do here.
        ex.printStackTrace();
      }

    } else if (command.equals(ADDPRINTERPANEL_CANCEL)) {
      cardPopupDialog.setVisible(false);
      mDisabledXbutton = false;
    } else if (command.equals(ADDPRINTERPANEL_SEARCH)) {
      // Get IP

      HCDevice d = mFWUtil.validateIP(addPrinterPopupPanel.getIP());
      // Null means no printer answered at this IP.
      if (d != null) {
        // A printer with a null or empty firmware version is not added to the list.
        if (d.getFWVersion() != null && d.getFWVersion().length() != 0) {
          mSelectPrinterModel.setData(d);
          cardPopupDialog.setVisible(false);
          mDisabledXbutton = false;
        } else {
          // whoops, found a printer, but firmware level data was missing,
          // have the user update all firmwares or use another printer.
          cardPopupDialog.setPresentCard(errorIPWrongPrinterPopupPanel.getClass().getName());
          cardPopupDialog.setVisible(true);
        }
      } else {
        // Nothing found, show error message
        cardPopupDialog.setPresentCard(errorIPNoPrinterPopupPanel.getClass().getName());
        cardPopupDialog.setVisible(true);
      }

    } else if (command.equals(ERROR_UPDATE_CONTINUE) /* Update Failed */
      || command.equals(ERROR_REVISION_OK) /* Revision Mis-match */
      || command.equals(ERROR_SPR_CANCEL) /* SPR Cancel */
      || command.equals(ERROR_SPR_CONTINUE) /* SPR preserve settings */
      || command.equals(ERRORBADFW_CONTINUE) /* Bad firmware */
      ) {
      // Show the update status screen again if there are more firmwares to
      // update.
      if (mFinishScreenWaiting) {
        synchronized (this) {
          this.notify();
        }
      } // show the summary screen.
      else {
        cardNormalDialog.setPresentCard(summaryPanel.getClass().getName());
        mDisabledXbutton = false;
      }

    } else if (command.equals(ERROR_IP_CONTINUE) /* no printer at this ip */
      || command.equals(ERROR_IP_WRONG_CONTINUE) /* Printer doesn't have fw */) {
      cardPopupDialog.setPresentCard(addPrinterPopupPanel.getClass().getName());
      cardPopupDialog.setVisible(true);
    }

  }

  @Override
  public void windowClosing(WindowEvent e) {
    // The X button is ignored while an update or the add-printer popup is in progress.
    if (mDisabledXbutton == false) {
      if (mTimer != null) {
        mTimer.cancel();
      }
      doCleanUp();
      // Exiting also ends any discovery thread or timer thread still running.
      System.exit(0);
    }
  }

  @Override
  public boolean showView(String viewName) {
    cardNormalDialog.setPresentCard(viewName);
    cardNormalDialog.setVisible(true);
    cardNormalDialog.toFront();

    try {
      // The Apple extension is reached by reflection, so the code builds and runs without those
      // classes. ClassNotFoundException skips the native fallback; any other failure uses it.
      Class appClass = Class.forName("com.apple.eawt.Application");
      Object app = appClass.getMethod("getApplication").invoke(null);
      Method m = app.getClass().getMethod("requestForeground", boolean.class);
      m.invoke(app, true);
    } catch (ClassNotFoundException ex) {
      // Apple extension not available.
      System.out.println("ignoring error");
    } catch (Exception ex) {
      // Fall back to the native foreground request.
      mFWUtil.jniRequestForeground();
    }
    return true;
  }

  @Override
  public void showView() {
    showView(welcomePanel.getClass().getName());
  }

  /**
   * This method will instantiate the initial panels and add them to the
   * normal dialog.
   */
  private void instantiatePanels() {

    // Instantiate your Panels here
    welcomePanel = new WelcomePanel();

    String option = System.getProperty("show_eula");

    // The EULA is shown when show_eula is absent or has any value other than "2".
    if (option == null || !option.equals("2")) {
      // Initialize base path for config.
      String path = System.getProperty("config_path"); // Command line
      // This must resolve the same way as the constructor, so the EULA is read from the same
      // config path.
      if (path == null)
        path = System.getProperty("user.dir"); // Default to user dir.
      eulaPanel = new EulaPanel(path);
      cardNormalDialog.addCard(eulaPanel);
    }

    selectPanel = new SelectPrinterPanel(mFWUtil.getFullVersionStr(), mSelectPrinterModel);

    firmwarePanel = new FirmwareUpdatePanel();
    finishedPanel = new FinishedPanel();
    summaryPanel = new SummaryPanel(mSummaryPrinterModel);

    // Add the views to the underlying...
    cardNormalDialog.addCard(finishedPanel);
    // Cards are keyed by class name, so each panel class can appear only once per dialog.
    cardNormalDialog.addCard(firmwarePanel);
    cardNormalDialog.addCard(selectPanel);
    cardNormalDialog.addCard(welcomePanel);
    cardNormalDialog.addCard(summaryPanel);

    // Instantiate the cards
    errorBadFWPanel = new ErrorBadFWPanel();
    errorRevisionMisMatchPanel = new ErrorRevisionMisMatchPanel();
    errorSPRPanel = new ErrorSPRPanel();
    errorUpdateFailedPanel = new ErrorUpdateFailedPanel();
    errorCommFailedPanel = new ErrorCommFailedPanel();

    // Add the cards to the dialog
    cardNormalDialog.addCard(errorBadFWPanel);
    cardNormalDialog.addCard(errorRevisionMisMatchPanel);
    cardNormalDialog.addCard(errorSPRPanel);
    cardNormalDialog.addCard(errorUpdateFailedPanel);
    cardNormalDialog.addCard(errorCommFailedPanel);
  }

  /**
   * Instantiates the popup panels.
   * <p>
   * When this method is called, it re-instantiates the popup panels and
   * replaces all cards of the popup dialog.
   * </p>
   **/
  private void instantiatePopupPanels() {
    // Instantiate the cards
    addPrinterPopupPanel = new AddPrinterPopupPanel();
    errorIPNoPrinterPopupPanel = new ErrorIPNoPrinterPopupPanel();
    errorIPWrongPrinterPopupPanel = new ErrorIPWrongPrinterPopupPanel();

    // Remove the cards from the dialog
    cardPopupDialog.removeAllCards();

    // Add the cards to the dialog
    cardPopupDialog.addCard(addPrinterPopupPanel);
    // The cards were removed above, so rebuilding does not add a second card with the same
    // class-name key.
    cardPopupDialog.addCard(errorIPNoPrinterPopupPanel);
    cardPopupDialog.addCard(errorIPWrongPrinterPopupPanel);
  }

  public void setSummaryPanel(List<HCDevice> devices, Hashtable<String, FWUpdateUtility.FUUResults> results) {
    // Cancelling stops further scheduled runs but does not interrupt a run already in progress.
    if (mTimer != null) {
      mTimer.cancel();
    }
    mSummaryPrinterModel.setData(devices);
    mSummaryPrinterModel.setResult(results);
  }

  public void setStatusScreen() {
    // The X button is enabled again only when the summary is shown.
    mDisabledXbutton = true; // Update started
    cardNormalDialog.setPresentCard(firmwarePanel.getClass().getName());

  }

  /**
   * Shows the screen for one printer's result and may block the calling thread. It waits on this
   * monitor until onEvent calls notify. Results not listed in the switch leave the current card
   * unchanged.
   */
  public void setFinishScreen(FWUpdateUtility.FUUResults result, boolean hasNext, String printer, String currentFwLevel, String updateFwLevel, String reLevel) {
    switch (result) {
      case SUCCESS:
        finishedPanel.setPrinter(printer);
        cardNormalDialog.setPresentCard(finishedPanel.getClass().getName());
      break;
      case EBADFW:
        cardNormalDialog.setPresentCard(errorBadFWPanel.getClass().getName());
      break;
      case FAILED:
        errorUpdateFailedPanel.setPrinter(printer);
        cardNormalDialog.setPresentCard(errorUpdateFailedPanel.getClass().getName());
      break;
      case COMM_FAILED:
        errorCommFailedPanel.setPrinter(printer);
        cardNormalDialog.setPresentCard(errorCommFailedPanel.getClass().getName());
      break;
      case REVERR:
        errorRevisionMisMatchPanel.setStringValues(currentFwLevel, updateFwLevel, reLevel);
        cardNormalDialog.setPresentCard(errorRevisionMisMatchPanel.getClass().getName());
      break;
    }

    // A comm failure waits with no timeout until retry or cancel. The waiting flag is set from
    // hasNext, and the handlers use it to choose between resuming and the summary.
    if (result == FWUpdateUtility.FUUResults.COMM_FAILED) {
      try {
        // Wait until the user retries or cancels.
        synchronized (this) {
          mFinishScreenWaiting = hasNext; // Only true if more to process.
          this.wait();
        }
      } catch (InterruptedException ex) {
        Logger.getLogger(FwuController.class.getName()).log(Level.SEVERE, null, ex);
      }
    } else if (hasNext) {
      // With more printers left, the screen advances by itself after at most 5000 ms. With no
      // printers left, the method returns at once and the user continues manually.
      try {
        // Wait for the user or at most five seconds.
        synchronized (this) {
          mFinishScreenWaiting = true; // Only do if more to process.
          this.wait(5000);
        }
      } catch (InterruptedException ex) {
        Logger.getLogger(FwuController.class.getName()).log(Level.SEVERE, null, ex);
      }

    }
  }

  /**
   * Clears the waiting flag after the last printer; elsewhere only a comm failure clears it.
   */
  public void setScreenWaiting(boolean wait) {
    mFinishScreenWaiting = wait;
  }

  /**
   * Release any resources at end of helper lib and app execution.
   */
  private void doCleanUp() {
    // The utility is released before its reference is dropped. After this the controller holds no
    // utility or models, so it must not handle further events.
    mFWUtil.release();
    mFWUtil = null;
    mFwUpdateTask = null;
    mSummaryPrinterModel = null;
    mSelectPrinterModel = null;
  }
}
