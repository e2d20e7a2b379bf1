/*
 * Shows progress while firmware is written: a title, a printer caption and name, a message and a
 * progress bar running from 0 to 100. The owner calls setChosenPrinter to name the printer and
 * reset the bar. It then calls either setProgress with percentages or setUnknownProgress for an
 * animated bar whose value is not shown. No buttons or listeners are wired here, so the panel only
 * displays state. The children sit at fixed bounds inside an inner panel of 600 by 350.
 */
package melderia.apps.fwu.panels;

import melderia.apps.uig.view.View;

/**
*Display for when the firmware is being updated
*/
public class FirmwareUpdatePanel extends View{
  
  /** Creates new form FirmwareUpdatePanel */
  public FirmwareUpdatePanel() {
    initComponents();
    // Fixing the range at 0 to 100 lets callers pass a percentage straight to setProgress.
    jProgressBarUpdate.setMinimum(0);
    jProgressBarUpdate.setMaximum(100);
    jProgressBarUpdate.setIndeterminate(false);
  }
  
  /*==========================================================
   * Method sets printer and resets the progress bar
   *==========================================================*/
  public void setChosenPrinter(String chosenPrinter){
    // Clears the animated mode first, because setProgress alone never leaves it; the value of 0
    // then empties the bar for a new run.
    this.jProgressBarUpdate.setIndeterminate(false);
    this.jProgressBarUpdate.setValue(0);
    this.jLabelPrinterValue.setText(chosenPrinter);
  }
  
  /*==========================================================
   * Method to set the progress bar value
   *==========================================================*/
  public void setProgress(int value){
    // The bar's model clamps out-of-range input, so 150 shows as 100 and -5 as 0. In indeterminate
    // mode the value is stored but the bar keeps animating. Only setChosenPrinter turns that mode
    // off, and it also resets the value to 0.
    jProgressBarUpdate.setValue(value);
  }
  /*==========================================================
   * Method to set the progress bar to unknown. ie a spinner
   *==========================================================*/
  public void setUnknownProgress(){
    // treat the progress as unknown
    jProgressBarUpdate.setIndeterminate(true);
  }
  
  
  /** This method is called from within the constructor to
   * initialize the form.
   */
  private void initComponents() {//GEN-BEGIN:initComponents
    jPanelFirmware = new javax.swing.JPanel();
    jLabelTitle = new javax.swing.JLabel();
    jLabelPrinter = new javax.swing.JLabel();
    jLabelMessage = new javax.swing.JLabel();
    jProgressBarUpdate = new javax.swing.JProgressBar();
    jLabelPrinterValue = new javax.swing.JLabel();
    
    setMaximumSize(new java.awt.Dimension(600, 350));
    setMinimumSize(new java.awt.Dimension(600, 350));
    setName("vsdfsdf");
    setPreferredSize(new java.awt.Dimension(600, 350));
    jPanelFirmware.setMaximumSize(new java.awt.Dimension(600, 350));
    jPanelFirmware.setMinimumSize(new java.awt.Dimension(600, 350));
    jPanelFirmware.setPreferredSize(new java.awt.Dimension(550, 350));
    // With a null layout, only the setBounds calls place the children. The printer caption (x 20,
    // width 80) and the value (from x 100) share the row at y 100, and the bar sits at y 210 below
    // the message.
    jPanelFirmware.setLayout(null);
    
    jLabelTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
    java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(bundle.getString("FirmwareUpdatePanel.Title"));
    jLabelTitle.setMaximumSize(new java.awt.Dimension(560, 30));
    jLabelTitle.setMinimumSize(new java.awt.Dimension(560, 30));
    jLabelTitle.setPreferredSize(new java.awt.Dimension(560, 30));
    jPanelFirmware.add(jLabelTitle);
    jLabelTitle.setBounds(20, 10, 560, 30);
    
    jLabelPrinter.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    jLabelPrinter.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    // Uses the same bundle key as the printer caption on the finished screen, so both screens show
    // the same wording.
    jLabelPrinter.setText(bundle.getString("FinishedPanel.Message1"));
    jLabelPrinter.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    jLabelPrinter.setMaximumSize(new java.awt.Dimension(80, 30));
    jLabelPrinter.setMinimumSize(new java.awt.Dimension(80, 30));
    jLabelPrinter.setPreferredSize(new java.awt.Dimension(80, 30));
    jPanelFirmware.add(jLabelPrinter);
    jLabelPrinter.setBounds(20, 100, 80, 30);
    
    jLabelMessage.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    jLabelMessage.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    jLabelMessage.setText(bundle.getString("FirmwareUpdatePanel.Message2"));
    jLabelMessage.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    jLabelMessage.setMaximumSize(new java.awt.Dimension(560, 30));
    jLabelMessage.setMinimumSize(new java.awt.Dimension(560, 30));
    jLabelMessage.setPreferredSize(new java.awt.Dimension(560, 30));
    jPanelFirmware.add(jLabelMessage);
    jLabelMessage.setBounds(20, 140, 560, 60);
    
    jProgressBarUpdate.setMaximumSize(new java.awt.Dimension(560, 25));
    jProgressBarUpdate.setMinimumSize(new java.awt.Dimension(560, 25));
    jProgressBarUpdate.setPreferredSize(new java.awt.Dimension(560, 25));
    jPanelFirmware.add(jProgressBarUpdate);
    jProgressBarUpdate.setBounds(20, 210, 560, 25);
    
    jLabelPrinterValue.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
    jLabelPrinterValue.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
    // This literal text shows until setChosenPrinter replaces it.
    jLabelPrinterValue.setText("<>");
    jLabelPrinterValue.setVerticalAlignment(javax.swing.SwingConstants.TOP);
    jLabelPrinterValue.setMaximumSize(new java.awt.Dimension(420, 30));
    jLabelPrinterValue.setMinimumSize(new java.awt.Dimension(420, 30));
    jLabelPrinterValue.setPreferredSize(new java.awt.Dimension(420, 30));
    jPanelFirmware.add(jLabelPrinterValue);
    jLabelPrinterValue.setBounds(100, 100, 420, 30);
    
    org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
    this.setLayout(layout);
    // Horizontally the inner panel prefers 600 and can stretch; that preferred value overrides the
    // 550 the panel sets for itself.
    layout.setHorizontalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(jPanelFirmware, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
      );
    // Vertically it is fixed at 350, and any spare height goes to the gap beneath it.
    layout.setVerticalGroup(
      layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
      .add(layout.createSequentialGroup()
      .add(jPanelFirmware, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 350, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
      .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
      );
  }//GEN-END:initComponents
  
  
  // Variables declaration - do not modify//GEN-BEGIN:variables
  private javax.swing.JLabel jLabelMessage;
  private javax.swing.JLabel jLabelPrinter;
  private javax.swing.JLabel jLabelPrinterValue;
  private javax.swing.JLabel jLabelTitle;
  private javax.swing.JPanel jPanelFirmware;
  private javax.swing.JProgressBar jProgressBarUpdate;
  // End of variables declaration//GEN-END:variables
  
}
