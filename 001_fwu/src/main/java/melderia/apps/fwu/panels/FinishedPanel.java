/*
 * Shows the closing screen with a title, a printer caption and its value, a further message and a
 * Continue button. The constructor builds the components and sends the button's namespaced action
 * command to the listener from the inherited getActionListener. setPrinter fills in the printer
 * value afterwards and can be called again to change it. The children sit at fixed bounds inside
 * an inner panel of 600 by 350.
 */
package melderia.apps.fwu.panels;

import melderia.apps.uig.view.View;

/**
*Basic View JPanel object
*/
public class FinishedPanel extends View{
  
  /**
   * The full class name in the command lets a listener shared across panels pick out this button.
   */
  private String FINISHEDPANEL_CONTINUE = "melderia.apps.fwu.panels.FinishedPanel.CONTINUE";
  
  /** Creates new form FinishedPanel */
  public FinishedPanel() {
    // Must come before the button wiring, because jButtonContinue is null until this call creates
    // it.
    initComponents();
    //set action commands for buttons
    this.jButtonContinue.setActionCommand(FINISHEDPANEL_CONTINUE);
    this.jButtonContinue.addActionListener(this.getActionListener());
  
  }
  
  /*============================================
   * Method to allow us to set the printer
   * name on the finished screen
   *============================================*/
  public void setPrinter(String printer){
    // The text shows beside the printer caption in the row at y 100; a null or empty string leaves
    // the value blank.
    this.jLabelPrinterValue.setText(printer);
  }
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    jPanelUpdate = new javax.swing.JPanel();
    jLabelTitle = new javax.swing.JLabel();
    jLabelMessage1 = new javax.swing.JLabel();
    jLabelMessage2 = new javax.swing.JLabel();
    jButtonContinue = new javax.swing.JButton();
    jLabelPrinterValue = new javax.swing.JLabel();
    
    setMaximumSize(new java.awt.Dimension(600, 350));
    setMinimumSize(new java.awt.Dimension(600, 350));
    setName("vsdfsdf");
    setPreferredSize(new java.awt.Dimension(600, 350));
    jPanelUpdate.setMaximumSize(new java.awt.Dimension(600, 350));
    jPanelUpdate.setMinimumSize(new java.awt.Dimension(600, 350));
    jPanelUpdate.setPreferredSize(new java.awt.Dimension(600, 350));
    // With a null layout, only the setBounds calls below position the children. The caption takes
    // x 20 to 100 and the value starts at x 100 on the same row, so the two read as one line.
    jPanelUpdate.setLayout(null);
    
    jLabelTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
    // A missing key throws MissingResourceException while the panel is being built.
    java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(bundle.getString("FinishedPanel.Title"));
    jPanelUpdate.add(jLabelTitle);
    jLabelTitle.setBounds(20, 10, 560, 60);
    
    jLabelMessage1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    jLabelMessage1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabelMessage1.setText(bundle.getString("FinishedPanel.Message1"));
    jLabelMessage1.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    jLabelMessage1.setMaximumSize(new java.awt.Dimension(80, 30));
    jLabelMessage1.setMinimumSize(new java.awt.Dimension(80, 30));
    jLabelMessage1.setPreferredSize(new java.awt.Dimension(80, 30));
    jPanelUpdate.add(jLabelMessage1);
    jLabelMessage1.setBounds(20, 100, 80, 30);
    
    jLabelMessage2.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    jLabelMessage2.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabelMessage2.setText(bundle.getString("FinishedPanel.Message2"));
    jLabelMessage2.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    jLabelMessage2.setMaximumSize(new java.awt.Dimension(560, 30));
    jLabelMessage2.setMinimumSize(new java.awt.Dimension(560, 60));
    jLabelMessage2.setPreferredSize(new java.awt.Dimension(560, 60));
    jPanelUpdate.add(jLabelMessage2);
    jLabelMessage2.setBounds(20, 150, 560, 60);
    
    jButtonContinue.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
    jButtonContinue.setText(bundle.getString("Continue"));
    jButtonContinue.setMaximumSize(new java.awt.Dimension(130, 25));
    jButtonContinue.setMinimumSize(new java.awt.Dimension(130, 25));
    jButtonContinue.setPreferredSize(new java.awt.Dimension(130, 25));
    jPanelUpdate.add(jButtonContinue);
    // The right edge lands at 580 (450 + 130), keeping the same 20 px margin the other components
    // keep inside the 600 wide panel. The bottom lands at 335, inside the 350 height.
    jButtonContinue.setBounds(450, 310, 130, 25);
    
    jLabelPrinterValue.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    jLabelPrinterValue.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabelPrinterValue.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    jLabelPrinterValue.setMaximumSize(new java.awt.Dimension(420, 30));
    jLabelPrinterValue.setMinimumSize(new java.awt.Dimension(420, 30));
    jLabelPrinterValue.setPreferredSize(new java.awt.Dimension(420, 30));
    jPanelUpdate.add(jLabelPrinterValue);
    jLabelPrinterValue.setBounds(100, 100, 420, 30);
    
    org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
    this.setLayout(layout);
    // Horizontally the inner panel fills the width less a container gap on its right.
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
      .add(jPanelUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
      .addContainerGap())
      );
    // Vertically it prefers 350 and may grow, with a container gap kept below it.
    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
      .add(jPanelUpdate, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 350, Short.MAX_VALUE)
      .addContainerGap())
      );
  }//GEN-END:initComponents
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JButton jButtonContinue;
  private javax.swing.JLabel jLabelMessage1;
  private javax.swing.JLabel jLabelMessage2;
  private javax.swing.JLabel jLabelPrinterValue;
  private javax.swing.JLabel jLabelTitle;
  private javax.swing.JPanel jPanelUpdate;
  // End of variables declaration//GEN-END:variables
  
}
