/*
 * Shows a results table from a SummaryPrinterModel, with two message lines and Retry and Close
 * buttons. The constructor builds the widgets first, then installs the model and sizes the header
 * and first column. Button presses go to the base view's action listener under two command
 * strings. No row or cell can be selected.
 */
package melderia.apps.fwu.panels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import org.jdesktop.layout.GroupLayout;

public class SummaryPanel extends melderia.apps.uig.view.View implements javax.swing.event.TableModelListener {
    
    /**
     * Action commands for Close and Retry, set on the buttons in the constructor so the base
     * view's listener can tell them apart.
     */
    private String SUMMARYPANEL_CLOSE =  "melderia.apps.fwu.panels.SummaryPanel.CLOSE";
    private String SUMMARYPANEL_RETRY =  "melderia.apps.fwu.panels.SummaryPanel.RETRY";
    
    
    private melderia.apps.fwu.helpers.SummaryPrinterModel mModel = null;
    
    public SummaryPanel(melderia.apps.fwu.helpers.SummaryPrinterModel summaryPrinterModel) {
        // Must come first, since every following line configures widgets that initComponents
        // creates.
        initComponents();
        jButtonClose.setActionCommand(SUMMARYPANEL_CLOSE);
        jButtonClose.addActionListener(super.getActionListener());
        jButtonRetry.setActionCommand(SUMMARYPANEL_RETRY);
        jButtonRetry.addActionListener(super.getActionListener());
        
        jTablePrinters.setShowHorizontalLines(true);
        jTablePrinters.setShowVerticalLines(true);
        jTablePrinters.setRowHeight(20);
        
        jTablePrinters.setColumnSelectionAllowed(false);
        // With both row and column selection off, clicks select nothing, so the table only
        // displays results.
        jTablePrinters.setRowSelectionAllowed(false);
        
        // use the given model
        mModel  = summaryPrinterModel;
        // Replaces the empty model set in initComponents. JTable registers itself as a listener on
        // the new model, so later changes redraw the table without help from this panel.
        jTablePrinters.setModel(mModel);
        // Columns are rebuilt for the model before the header and width settings below, since
        // rebuilding drops settings made on earlier columns.
        jTablePrinters.createDefaultColumnsFromModel();
        DefaultTableCellRenderer render = (DefaultTableCellRenderer)jTablePrinters.getTableHeader().getDefaultRenderer();
        render.setHorizontalAlignment(SwingConstants.CENTER);
        Dimension d = new Dimension(jTablePrinters.getColumnModel().getTotalColumnWidth(),20);
        jTablePrinters.getTableHeader().setPreferredSize(d);
        
        // Column 0 gets a preferred width of 240, and the remaining columns share what is left.
        jTablePrinters.getColumnModel().getColumn(0).setPreferredWidth(240);
    }
    
    /**
     * Places every widget with absolute bounds in jPanelSummary, which has no layout manager: the
     * title at the top, the table at y 50 with a height of 130, two message labels below it, and
     * the button row at y 310.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        jPanelSummary = new JPanel();
        jLabelTitle = new JLabel();
        jLabelMessage1 = new JLabel();
        jLabelMessage2 = new JLabel();
        jScrollPaneTable = new JScrollPane();
        jTablePrinters = new JTable();
        jPanelButtons = new JPanel();
        jButtonRetry = new JButton();
        jButtonClose = new JButton();

        setMaximumSize(new Dimension(600, 350));
        setMinimumSize(new Dimension(600, 350));
        setName("vsdfsdf");
        setPreferredSize(new Dimension(600, 350));

        jPanelSummary.setMaximumSize(new Dimension(600, 350));
        jPanelSummary.setMinimumSize(new Dimension(600, 350));
        jPanelSummary.setPreferredSize(new Dimension(600, 350));
        jPanelSummary.setLayout(null);

        jLabelTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
        // getBundle and getString throw MissingResourceException when the bundle or a key is
        // absent, which would stop the panel from being built.
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
        jLabelTitle.setText(bundle.getString("SummaryPanel.Title"));
        jLabelTitle.setMaximumSize(new Dimension(560, 30));
        jLabelTitle.setMinimumSize(new Dimension(560, 30));
        jLabelTitle.setPreferredSize(new Dimension(560, 30));
        jPanelSummary.add(jLabelTitle);
        jLabelTitle.setBounds(20, 10, 560, 30);

        jLabelMessage1.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelMessage1.setText(bundle.getString("SummaryPanel.Message1"));
        jLabelMessage1.setVerticalAlignment(SwingConstants.TOP);
        jLabelMessage1.setMaximumSize(new Dimension(560, 40));
        jLabelMessage1.setMinimumSize(new Dimension(560, 40));
        jLabelMessage1.setPreferredSize(new Dimension(560, 40));
        jPanelSummary.add(jLabelMessage1);
        jLabelMessage1.setBounds(20, 185, 560, 60);

        jLabelMessage2.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelMessage2.setText(bundle.getString("SummaryPanel.Message2"));
        jLabelMessage2.setVerticalAlignment(SwingConstants.TOP);
        jLabelMessage2.setMaximumSize(new Dimension(560, 30));
        jLabelMessage2.setMinimumSize(new Dimension(560, 30));
        jLabelMessage2.setPreferredSize(new Dimension(560, 30));
        jPanelSummary.add(jLabelMessage2);
        jLabelMessage2.setBounds(20, 260, 560, 40);

        jScrollPaneTable.setMaximumSize(new Dimension(560, 170));
        jScrollPaneTable.setMinimumSize(new Dimension(560, 170));
        jScrollPaneTable.setPreferredSize(new Dimension(560, 170));

        // An empty model with no columns fills the table until the constructor installs the real
        // one.
        jTablePrinters.setModel(new DefaultTableModel(
            new Object [][] {},
            new String [] {}
            ));
        jTablePrinters.setRowSelectionAllowed(false);
        jScrollPaneTable.setViewportView(jTablePrinters);

        jPanelSummary.add(jScrollPaneTable);
        // These bounds, not the 170-pixel size hints above, decide the table's height, because
        // jPanelSummary has no layout manager.
        jScrollPaneTable.setBounds(20, 50, 560, 130);

        jPanelButtons.setMaximumSize(new Dimension(560, 30));
        jPanelButtons.setMinimumSize(new Dimension(565, 30));
        jPanelButtons.setPreferredSize(new Dimension(565, 30));
        // Right-aligned with 5-pixel gaps, so Close ends at the right edge and Retry sits to its
        // left.
        jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        jButtonRetry.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonRetry.setText(bundle.getString("Retry"));
        jButtonRetry.setMaximumSize(new Dimension(140, 25));
        jButtonRetry.setMinimumSize(new Dimension(140, 25));
        jButtonRetry.setPreferredSize(new Dimension(140, 25));
        jPanelButtons.add(jButtonRetry);

        jButtonClose.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonClose.setText(bundle.getString("Close"));
        jButtonClose.setMaximumSize(new Dimension(140, 25));
        jButtonClose.setMinimumSize(new Dimension(140, 25));
        jButtonClose.setPreferredSize(new Dimension(140, 25));
        jPanelButtons.add(jButtonClose);

        jPanelSummary.add(jPanelButtons);
        jPanelButtons.setBounds(20, 310, 565, 30);

        // Holds jPanelSummary at a fixed 600 by 350, with a trailing container gap taking up any
        // spare space.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jPanelSummary, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jPanelSummary, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    /**
     * Model changes need no handling here, since the table redraws from its model through its own
     * listener.
     */
    public void tableChanged(TableModelEvent e) {
    }
    
     //GEN-BEGIN:variables
    private JButton jButtonClose;
    private JButton jButtonRetry;
    private JLabel jLabelMessage1;
    private JLabel jLabelMessage2;
    private JLabel jLabelTitle;
    private JPanel jPanelButtons;
    private JPanel jPanelSummary;
    private JScrollPane jScrollPaneTable;
    private JTable jTablePrinters;
    //GEN-END:variables
}
