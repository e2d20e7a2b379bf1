/*
 * Builds the page where the user picks which printers get the firmware named in the title, using a
 * table backed by a SelectPrinterModel. The model supplies the rows, and through tableChanged it
 * also supplies the starting selection of devices flagged as preselected. Mouse and key releases
 * then rebuild chosenPrinters from whatever the user has selected. Both paths apply the same
 * revert rule, set from the latest_only system property, and turn Continue on only when an
 * eligible printer is chosen. Button presses reach the base view's action listener under three
 * command strings, and callers read the result through getChosenPrinters.
 */
package melderia.apps.fwu.panels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;

import org.jdesktop.layout.GroupLayout;

public class SelectPrinterPanel extends melderia.apps.uig.view.View implements javax.swing.event.TableModelListener {

    /**
     * Action commands for the Add Printer, Continue and Retry buttons, set on the buttons in the
     * constructor.
     */
    private String SELECTPRINTER_ADDPRINTER = "melderia.apps.fwu.panels.SelectPrinterPanel.ADDPRINTER";
    private String SELECTPRINTER_CONTINUE = "melderia.apps.fwu.panels.SelectPrinterPanel.CONTINUE";
    private String SELECTPRINTER_RETRY = "melderia.apps.fwu.panels.SelectPrinterPanel.RETRY";
    
    /**
     * Holds devices taken from mModel by row. It is never replaced, only cleared and refilled, so
     * a reference obtained through getChosenPrinters sees later changes.
     */
    private List<melderia.apps.fwu.jni.HCDevice> chosenPrinters = new ArrayList<melderia.apps.fwu.jni.HCDevice>();
    /**
     * Supplies both the table's rows and, through getDevice(row), the device behind each row
     * index.
     */
    private melderia.apps.fwu.helpers.SelectPrinterModel mModel = null;
    /**
     * Firmware name shown between angle brackets in the title label.
     */
    private String mFW = null;
    
    // whether printers without older firmware may be chosen as well
    private boolean mAllowReverts = true;
    
    public SelectPrinterPanel(String fw, melderia.apps.fwu.helpers.SelectPrinterModel selectPrinterModel) {
        
        // Both fields are assigned before initComponents, which puts mFW into the title label and
        // installs mModel on the table.
        mFW = fw;
        mModel = selectPrinterModel;

        // observe the model for printer additions
        mModel.addTableModelListener(this);
                
       // initialize the components
        initComponents();
        
  
        // Commands are set after initComponents because the buttons exist only from then on. Each
        // button has its own command, so the base view's listener can tell them apart.
        jButtonAddPrinter.setActionCommand(SELECTPRINTER_ADDPRINTER);
        jButtonAddPrinter.addActionListener(super.getActionListener());
        
        jButtonContinue.setActionCommand(SELECTPRINTER_CONTINUE);
        jButtonContinue.addActionListener(super.getActionListener());
        jButtonRetry.setActionCommand(SELECTPRINTER_RETRY);
        jButtonRetry.addActionListener(super.getActionListener());
        
        // Continue starts off and is turned on only by tableChanged or the release handler, once
        // an eligible printer is chosen.
        jButtonContinue.setEnabled(false);
        
        jTablePrinters.setShowHorizontalLines(true);
        jTablePrinters.setShowVerticalLines(true);
        jTablePrinters.setRowHeight(20);
            
        // Several rows, even in separate runs, may be selected at once, since each selected row
        // can become one entry in chosenPrinters.
        jTablePrinters.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        jTablePrinters.setColumnSelectionAllowed(false);
        jTablePrinters.setRowSelectionAllowed(true);
                
        // check if not allowing reverts
        String prop = System.getProperty("latest_only"); 
        // Only the exact value 2 turns reverts off. An absent property or any other value keeps
        // mAllowReverts true.
        if (prop != null) {
            if (prop.equals("2")) { 
                mAllowReverts = false;
                // use special selection model
                jTablePrinters.setSelectionModel(
                    new melderia.apps.fwu.helpers.SelectPrinterListSelectionModel(mModel));
            }
        }
        
        // create the model renderer
        jTablePrinters.setDefaultRenderer(Object.class,
            new melderia.apps.fwu.helpers.SelectPrinterTableRenderer(mModel, mAllowReverts));
                
        // Columns are rebuilt from the model here, and the header and column settings below come
        // only afterwards, because rebuilding discards settings made on earlier TableColumn
        // objects.
        jTablePrinters.createDefaultColumnsFromModel();
        DefaultTableCellRenderer render = (DefaultTableCellRenderer)jTablePrinters.getTableHeader().getDefaultRenderer();
        render.setHorizontalAlignment(SwingConstants.CENTER);
        // The header keeps the table's total column width but a fixed height of 20, matching the
        // row height set above.
        Dimension d = new Dimension(jTablePrinters.getColumnModel().getTotalColumnWidth(),20);
        jTablePrinters.getTableHeader().setPreferredSize(d);
                        
        // Column 0 gets a preferred width of 130, and the other columns share the remaining width
        // under the table's resize mode.
        jTablePrinters.getColumnModel().getColumn(0).setPreferredWidth(130);
    }

    /**
     * Disables Add Printer and Retry and starts the busy icon. Continue is left in whatever state
     * the current selection gave it.
     */
    public void setBusy() {
        jButtonAddPrinter.setEnabled(false);
        jButtonRetry.setEnabled(false);
        ((melderia.apps.uig.component.BusyIcon)mBusyIcon).start();
    }
    
    /**
     * Undoes setBusy: re-enables Add Printer and Retry and stops the busy icon.
     */
    public void setReady() {
        jButtonAddPrinter.setEnabled(true);
        jButtonRetry.setEnabled(true);
        ((melderia.apps.uig.component.BusyIcon)mBusyIcon).stop();
    }

    /**
     * Turns Continue off and empties the model. chosenPrinters is not touched here; it is emptied
     * only if clearing the model fires a change that reaches tableChanged.
     */
    public void reset() {
        jButtonContinue.setEnabled(false);
        mModel.clear();
    }
    
    /**
     * Returns the panel's own list, which is cleared and refilled on each model change and mouse
     * or key release.
     */
    public List<melderia.apps.fwu.jni.HCDevice> getChosenPrinters() {
        return chosenPrinters;
    }
    
    /**
     * Places widgets with absolute bounds inside jPanelSelect, which has no layout manager.
     * setBounds therefore decides where each panel placed directly in it goes, whatever its size
     * hints.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        jPanelSelect = new JPanel();
        jLabelMessage = new JLabel();
        jLayeredPane1 = new JLayeredPane();
        mBusyIcon = new melderia.apps.uig.component.BusyIcon();
        jScrollPaneTable = new JScrollPane();
        jTablePrinters = new JTable();
        jPanelButtons = new JPanel();
        jButtonAddPrinter = new JButton();
        jButtonRetry = new JButton();
        jLabelSpacer = new JLabel();
        jButtonContinue = new JButton();
        jLabelMessage1 = new JLabel();
    
        setMaximumSize(new Dimension(600, 350));
        setMinimumSize(new Dimension(600, 350));
        setName("vsdfsdf");
        setPreferredSize(new Dimension(600, 350));
    
        jPanelSelect.setMaximumSize(new Dimension(600, 350));
        jPanelSelect.setMinimumSize(new Dimension(600, 350));
        jPanelSelect.setPreferredSize(new Dimension(600, 350));
        jPanelSelect.setLayout(null);
    
        jLabelMessage.setFont(new Font("Dialog", Font.BOLD, 12));
        jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
        // The firmware name goes between escaped angle brackets, so the HTML label shows the
        // brackets as text rather than reading them as a tag. getBundle and getString throw
        // MissingResourceException if the bundle or key is absent.
        jLabelMessage.setText("<html>"+java.util.ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings").getString("SelectPrinterPanel.Title")+"&lt;"+mFW+"&gt;.</html>");
        jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
        jLabelMessage.setMaximumSize(new Dimension(560, 30));
        jLabelMessage.setMinimumSize(new Dimension(560, 30));
        jLabelMessage.setPreferredSize(new Dimension(560, 30));
        jPanelSelect.add(jLabelMessage);
        jLabelMessage.setBounds(20, 10, 560, 30);
    
        mBusyIcon.setHorizontalAlignment(SwingConstants.CENTER);
        mBusyIcon.setPreferredSize(new Dimension(20, 20));
        // The busy icon lies inside the table's area. It is added to the layered pane before the
        // scroll pane, in the same layer, which puts it in front of the table.
        mBusyIcon.setBounds(250, 70, 30, 30);
        jLayeredPane1.add(mBusyIcon, JLayeredPane.DEFAULT_LAYER);
    
        jScrollPaneTable.setMaximumSize(new Dimension(560, 235));
        jScrollPaneTable.setMinimumSize(new Dimension(560, 235));
        jScrollPaneTable.setPreferredSize(new Dimension(560, 235));
    
        jTablePrinters.setFont(new Font("Dialog", Font.PLAIN, 12));
        // The table gets the constructor's model here, which is why mModel must be set before
        // initComponents runs.
        jTablePrinters.setModel(mModel);
        jTablePrinters.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent evt) {
                // The event is passed on but the handler never reads it, which is why the key
                // listener below can pass null.
                jTablePrintersMouseReleased(evt);
            }
        });
        // A selection made with the keys is taken up on the key release, as a click is.
        jTablePrinters.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                jTablePrintersMouseReleased(null);
            }
        });
    
        jScrollPaneTable.setViewportView(jTablePrinters);
    
        // The layered pane has no layout manager, so these bounds, not the 560 by 235 size hints
        // above, decide the visible table height of 170.
        jScrollPaneTable.setBounds(0, 0, 560, 170);
        jLayeredPane1.add(jScrollPaneTable, JLayeredPane.DEFAULT_LAYER);
    
        jPanelSelect.add(jLayeredPane1);
        jLayeredPane1.setBounds(20, 40, 560, 180);
    
        jPanelButtons.setMaximumSize(new Dimension(565, 30));
        jPanelButtons.setMinimumSize(new Dimension(565, 30));
        jPanelButtons.setPreferredSize(new Dimension(565, 30));
        // Buttons are packed to the right with 5-pixel gaps, in the order added: Add Printer,
        // Retry, spacer, Continue.
        jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));
    
        jButtonAddPrinter.setFont(new Font("Dialog", Font.BOLD, 12));
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
        jButtonAddPrinter.setText(bundle.getString("SelectPrinterPanel.Button_AddPrinter"));
        jButtonAddPrinter.setMaximumSize(new Dimension(260, 25));
        jButtonAddPrinter.setMinimumSize(new Dimension(260, 25));
        jButtonAddPrinter.setPreferredSize(new Dimension(260, 25));
        jPanelButtons.add(jButtonAddPrinter);
    
        jButtonRetry.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonRetry.setText(bundle.getString("Retry"));
        jButtonRetry.setMaximumSize(new Dimension(120, 25));
        jButtonRetry.setMinimumSize(new Dimension(120, 25));
        jButtonRetry.setPreferredSize(new Dimension(140, 25));
        jPanelButtons.add(jButtonRetry);
    
        jLabelSpacer.setHorizontalTextPosition(SwingConstants.CENTER);
        // This empty 5 by 15 label widens the gap between Retry and Continue to 5 + 5 + 5 = 15
        // pixels.
        jLabelSpacer.setPreferredSize(new Dimension(5, 15));
        jPanelButtons.add(jLabelSpacer);
    
        jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonContinue.setText(bundle.getString("Continue"));
        jButtonContinue.setMaximumSize(new Dimension(130, 25));
        jButtonContinue.setMinimumSize(new Dimension(130, 25));
        jButtonContinue.setPreferredSize(new Dimension(130, 25));
        jPanelButtons.add(jButtonContinue);
    
        jPanelSelect.add(jPanelButtons);
        jPanelButtons.setBounds(20, 310, 565, 30);
    
        jLabelMessage1.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelMessage1.setText(bundle.getString("SelectPrinterPanel.Message1"));
        jLabelMessage1.setVerticalAlignment(SwingConstants.TOP);
        jLabelMessage1.setHorizontalTextPosition(SwingConstants.LEFT);
        jPanelSelect.add(jLabelMessage1);
        jLabelMessage1.setBounds(20, 215, 560, 80);
    
        // The outer GroupLayout keeps jPanelSelect at a fixed 600 by 350 and lets a trailing
        // container gap take up any extra space to the right and below.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jPanelSelect, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jPanelSelect, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * Runs on every model change and rebuilds chosenPrinters and the table selection from the
     * devices flagged as preselected. The first match replaces any existing selection, and later
     * ones are added to it. Only preselected devices that pass the revert rule go into
     * chosenPrinters and enable Continue, which is turned off first because the table drops its
     * selection on each change.
     */
    public void tableChanged(TableModelEvent e) {

        chosenPrinters.clear();
        jButtonContinue.setEnabled(false);
        
        boolean first = true;        
        
        // prefill previous selection
        for (int i = 0; i < mModel.getRowCount(); i++) {
            // Example: four rows, rows 1 and 3 preselected, reverts off, and only row 3 with older
            // firmware. Row 1 goes to setRowSelectionInterval and row 3 to
            // addRowSelectionInterval. Only the row 3 device enters chosenPrinters, and Continue
            // ends on.
            if (mModel.getDevice(i).isPreselected() == true) {
                if (first == true) { 
                    jTablePrinters.setRowSelectionInterval(i, i);
                    first = false;
                } else {
                    jTablePrinters.addRowSelectionInterval(i, i);
                }
                // A preselected row is passed to the table's selection whatever its firmware. Only
                // this test decides whether it also goes into chosenPrinters.
                if (mAllowReverts || mModel.getDevice(i).hasOldFW()) {
                    chosenPrinters.add(mModel.getDevice(i));
                    jButtonContinue.setEnabled(true);
                }
            }
        }
            
    }
    
    
    /**
     * Rebuilds chosenPrinters from the current selection on each mouse or key release. Selected row
     * indexes go straight to mModel.getDevice, so the view order must equal the model order. A
     * sorter or filter on the table would map rows to the wrong devices. When reverts are off,
     * rows without older firmware are left out. Any kept row turns Continue on. Continue goes off
     * only when nothing is selected, so a selection with no eligible row leaves it as it was.
     */
    private void jTablePrintersMouseReleased(MouseEvent evt) {
        // Cleared first so that a row deselected since the last release does not stay in the list.
        chosenPrinters.clear();
        int[] selectedRows = jTablePrinters.getSelectedRows();
        for (int j = 0; j < selectedRows.length; j++) {
            // Example: selected rows [0, 2], reverts off, and only row 2 with older firmware.
            // chosenPrinters then holds just the row 2 device, and Continue is turned on.
            if (mAllowReverts || mModel.getDevice(selectedRows[j]).hasOldFW()) {
                chosenPrinters.add(mModel.getDevice(selectedRows[j]));
                jButtonContinue.setEnabled(true);            
            }
        }
        if (selectedRows.length == 0) {
            jButtonContinue.setEnabled(false);
        }
    }
    
    
    //GEN-BEGIN:variables
    private JButton jButtonAddPrinter;
    private JButton jButtonContinue;
    private JButton jButtonRetry;
    private JLabel jLabelMessage;
    private JLabel jLabelMessage1;
    private JLabel jLabelSpacer;
    private JLayeredPane jLayeredPane1;
    private JPanel jPanelButtons;
    private JPanel jPanelSelect;
    private JScrollPane jScrollPaneTable;
    private JTable jTablePrinters;
    /**
     * Declared as a JLabel but built as a BusyIcon in initComponents, which is why setBusy and
     * setReady cast it to reach start and stop.
     */
    private JLabel mBusyIcon;
    //GEN-END:variables
    
}
