/*
 * Shows a fixed 450 by 230 popup with a bold title, a message from the FwuStrings bundle and one
 * Continue button. Its click reaches the listener that View supplies, under this panel's continue
 * command. The constructor builds the widgets, then tags and wires the button.
 */
package melderia.apps.fwu.panels;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.uig.view.View;

import org.jdesktop.layout.GroupLayout;

public class ErrorIPWrongPrinterPopupPanel extends View
	{
	/**
	 * Action command that identifies Continue clicks from this popup to the shared View listener.
	 */
	private String ERROR_IP_WRONG_CONTINUE =
      "melderia.apps.fwu.panels.ErrorIPWrongPrinterPopupPanel.CONTINUE";
	private JButton jButtonContinue;
	private JLabel  jLabelMessage;
	private JLabel  jLabelTitle;
	private JPanel  jPanelWrongIP;

public ErrorIPWrongPrinterPopupPanel()
    {
    // Must precede the button wiring, because the button field is null until initComponents runs.
    initComponents();
	jButtonContinue.setActionCommand(ERROR_IP_WRONG_CONTINUE);
	jButtonContinue.addActionListener(super.getActionListener());
    }

private void initComponents()
    {
    jPanelWrongIP = new JPanel();
    jLabelTitle = new JLabel();
    jLabelMessage = new JLabel();
    jButtonContinue = new JButton();

    setMaximumSize(new Dimension(450, 230));
    setMinimumSize(new Dimension(450, 230));
    setName("vsdfsdf");
    setPreferredSize(new Dimension(450, 230));
    jPanelWrongIP.setMaximumSize(new Dimension(450, 230));
    jPanelWrongIP.setMinimumSize(new Dimension(450, 230));
    jPanelWrongIP.setPreferredSize(new Dimension(450, 230));
    // Null layout: each child is positioned and sized only by its setBounds rectangle.
    jPanelWrongIP.setLayout(null);

    jLabelTitle.setFont(new Font("Dialog", Font.BOLD, 16));
    ResourceBundle loc = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(loc.getString("ErrorIPWrongPrinterPopupPanel.Title"));
    jPanelWrongIP.add(jLabelTitle);
    // Labels here use a 10-pixel left margin and a 430 width, so they end at x 440 in the 450-wide
    // panel.
    jLabelTitle.setBounds(10, 10, 430, 30);

    jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelMessage.setText(loc.getString("ErrorIPWrongPrinterPopupPanel.Message"));
    jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
    jPanelWrongIP.add(jLabelMessage);
    jLabelMessage.setBounds(10, 60, 430, 60);

    jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonContinue.setText(loc.getString("Continue"));
    jButtonContinue.setMaximumSize(new Dimension(140, 27));
    jButtonContinue.setMinimumSize(new Dimension(140, 27));
    jButtonContinue.setPreferredSize(new Dimension(140, 27));
    jPanelWrongIP.add(jButtonContinue);
    // The bounds make the button 120 by 25 at x 310, ending at 430; the null layout does not
    // consult the 140 by 27 size hints set above.
    jButtonContinue.setBounds(310, 190, 120, 25);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Horizontally the inner panel is held at exactly 450 with no trailing gap. Vertically it is
    // held at 230, and extra height falls to a stretchable gap below.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(jPanelWrongIP, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelWrongIP, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
}

}
