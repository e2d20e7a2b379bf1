/*
 * Shows a licence agreement screen with a title, two messages, a read-only scrolling text area
 * filled from License.getFullText, and Disagree and Agree buttons. The constructor builds the
 * components first. It then gives each button its own action command and attaches both to the
 * listener from the inherited getActionListener, so whoever handles that listener tells the choice
 * apart by command string. The children sit at absolute bounds inside an inner panel fixed at 600
 * by 350.
 */
package melderia.apps.fwu.panels;

import javax.swing.JRootPane;

import melderia.apps.fwu.util.License;
import melderia.apps.uig.view.View;

public class EulaPanel extends View{
  //Action listener Strings name spaced to the class
  private String EULA_AGREE = "melderia.apps.fwu.panels.EulaPanel.AGREE";
  private String EULA_DISAGREE = "melderia.apps.fwu.panels.EulaPanel.DISAGREE";
  /**
   * Passed to License.getFullText together with the name "license"; when it is null the text area
   * stays empty.
   */
  private String mHome = null;
  
  public EulaPanel(String home){
    mHome = home;
    // Must run first: the button and text area fields are null until initComponents creates them,
    // so the wiring below would throw.
    initComponents();
    //set action commands for buttons
    this.jButtonAgree.setActionCommand(EULA_AGREE);
    this.jButtonAgree.addActionListener(this.getActionListener());
    this.jButtonDisAgree.setActionCommand(EULA_DISAGREE);
    this.jButtonDisAgree.addActionListener(this.getActionListener());
   // Lets Disagree become the root pane's default button when setDefaultButon runs.
   jButtonDisAgree.setDefaultCapable(true);

    //the licence text area only exists once initComponents has run
    setLicenseText();
  }

  /**
   * Makes Enter press Disagree, so a stray Enter never accepts the license. Only call this once
   * the panel is inside a window: getRootPane returns null before that, and setDefaultButton
   * would throw.
   */
  public void setDefaultButon()
  {
     JRootPane rootPane= this.getRootPane();
     rootPane.setDefaultButton(jButtonDisAgree);
      // Also moves keyboard focus to Disagree, so Space selects it too; the call returns false
      // without moving focus if the window cannot take it yet.
      jButtonDisAgree.requestFocusInWindow();
  }

				private void setLicenseText(){
					// A null home skips the load, leaving the area blank while the panel still
					// works.
					if(mHome != null)
						jTextAreaLicense.setText(License.getFullText(mHome, "license"));
				}
     /** This method is called from within the constructor to
      * initialize the form.
      */
     private void initComponents() {//GEN-BEGIN:initComponents
          jPanelEula = new javax.swing.JPanel();
          jLabelTitle = new javax.swing.JLabel();
          jLabelMessage = new javax.swing.JLabel();
          jLabelClick = new javax.swing.JLabel();
          jScrollLicense = new javax.swing.JScrollPane();
          jTextAreaLicense = new javax.swing.JTextArea();
          jPanelButtons = new javax.swing.JPanel();
          jButtonDisAgree = new javax.swing.JButton();
          jButtonAgree = new javax.swing.JButton();

          setMaximumSize(new java.awt.Dimension(600, 350));
          setMinimumSize(new java.awt.Dimension(600, 350));
          setName("vsdfsdf");
          setPreferredSize(new java.awt.Dimension(600, 350));
          jPanelEula.setMaximumSize(new java.awt.Dimension(600, 350));
          jPanelEula.setMinimumSize(new java.awt.Dimension(600, 350));
          jPanelEula.setPreferredSize(new java.awt.Dimension(600, 350));
          // With no layout manager, only each child's setBounds call decides its place. The rows
          // stack inside the 350 height: title 10 to 40, message 60 to 90, licence 90 to 260,
          // click text 270 to 300, buttons 310 to 340.
          jPanelEula.setLayout(null);

          jLabelTitle.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 16));

          // getString throws MissingResourceException for an absent key, so every key used below
          // must be present in this bundle.
          java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
          jLabelTitle.setText(bundle.getString("EulaPanel.Title"));
          jLabelTitle.setMaximumSize(new java.awt.Dimension(560, 30));
          jLabelTitle.setMinimumSize(new java.awt.Dimension(560, 30));
          jLabelTitle.setPreferredSize(new java.awt.Dimension(560, 30));
          jPanelEula.add(jLabelTitle);
          jLabelTitle.setBounds(20, 10, 560, 30);

          jLabelMessage.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
          jLabelMessage.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
          jLabelMessage.setText(bundle.getString("EulaPanel.Message1"));
          jLabelMessage.setVerticalAlignment(javax.swing.SwingConstants.TOP);
          jLabelMessage.setMaximumSize(new java.awt.Dimension(560, 30));
          jLabelMessage.setMinimumSize(new java.awt.Dimension(560, 30));
          jLabelMessage.setPreferredSize(new java.awt.Dimension(560, 30));
          jPanelEula.add(jLabelMessage);
          jLabelMessage.setBounds(20, 60, 560, 30);

          jLabelClick.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12));
          jLabelClick.setText(bundle.getString("EulaPanel.Message2"));
          jLabelClick.setMaximumSize(new java.awt.Dimension(560, 30));
          jLabelClick.setMinimumSize(new java.awt.Dimension(560, 30));
          jLabelClick.setPreferredSize(new java.awt.Dimension(560, 30));
          jPanelEula.add(jLabelClick);
          jLabelClick.setBounds(20, 270, 560, 30);

          jScrollLicense.setMaximumSize(new java.awt.Dimension(560, 170));
          jScrollLicense.setMinimumSize(new java.awt.Dimension(560, 170));
          jScrollLicense.setPreferredSize(new java.awt.Dimension(560, 170));
          jTextAreaLicense.setColumns(20);
          // Read-only, so the user can scroll and select the text but not change it.
          jTextAreaLicense.setEditable(false);
          jTextAreaLicense.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 11));
          // Wrapping at word boundaries keeps the text inside the 560 wide viewport, so the user
          // reads it with a vertical scroll bar only.
          jTextAreaLicense.setLineWrap(true);
          jTextAreaLicense.setRows(5);
          jTextAreaLicense.setWrapStyleWord(true);
          jTextAreaLicense.setMaximumSize(new java.awt.Dimension(560, 170));
          jTextAreaLicense.setMinimumSize(new java.awt.Dimension(560, 170));
          jScrollLicense.setViewportView(jTextAreaLicense);

          jPanelEula.add(jScrollLicense);
          jScrollLicense.setBounds(20, 90, 560, 170);

          jPanelButtons.setMaximumSize(new java.awt.Dimension(565, 30));
          jPanelButtons.setMinimumSize(new java.awt.Dimension(565, 30));
          jPanelButtons.setPreferredSize(new java.awt.Dimension(565, 30));
          // Right-aligned flow with a 5 px gap. Disagree is added first, so it sits left of Agree.
          // The 305 px pair (150 + 5 + 150) ends 5 px from the right of the 565 px row.
          jPanelButtons.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT, 5, 0));

          jButtonDisAgree.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
          jButtonDisAgree.setText(bundle.getString("Disagree"));
          jButtonDisAgree.setMaximumSize(new java.awt.Dimension(150, 25));
          jButtonDisAgree.setMinimumSize(new java.awt.Dimension(150, 25));
          jButtonDisAgree.setPreferredSize(new java.awt.Dimension(150, 25));
          jPanelButtons.add(jButtonDisAgree);

          jButtonAgree.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
          jButtonAgree.setText(bundle.getString("Agree"));
          jButtonAgree.setMaximumSize(new java.awt.Dimension(150, 25));
          jButtonAgree.setMinimumSize(new java.awt.Dimension(150, 25));
          jButtonAgree.setPreferredSize(new java.awt.Dimension(150, 25));
          jPanelButtons.add(jButtonAgree);

          jPanelEula.add(jPanelButtons);
          jPanelButtons.setBounds(20, 310, 565, 30);

          org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(this);
          this.setLayout(layout);
          // Horizontally the inner panel prefers 600 and may stretch to any width.
          layout.setHorizontalGroup(
               layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(jPanelEula, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
          );
          // Vertically the inner panel is fixed at 350, because its minimum, preferred and maximum
          // are all 350, and any extra height goes to the gap beneath it.
          layout.setVerticalGroup(
               layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                    .add(layout.createSequentialGroup()
                         .add(jPanelEula, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 350, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                         .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
          );
     }//GEN-END:initComponents

     // Variables declaration - do not modify//GEN-BEGIN:variables
     private javax.swing.JLabel jLabelClick;
     private javax.swing.JButton jButtonAgree;
     private javax.swing.JButton jButtonDisAgree;
     private javax.swing.JLabel jLabelMessage;
     private javax.swing.JLabel jLabelTitle;
     private javax.swing.JPanel jPanelButtons;
     private javax.swing.JPanel jPanelEula;
     private javax.swing.JScrollPane jScrollLicense;
     private javax.swing.JTextArea jTextAreaLicense;
     // End of variables declaration//GEN-END:variables

}
