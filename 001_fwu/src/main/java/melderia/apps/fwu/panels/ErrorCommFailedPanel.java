/*
 * Shows a fixed 600 by 350 error screen that names a printer and lists four instruction lines read
 * from the FwuStrings bundle. Retry and Cancel send their clicks to the listener that View
 * supplies, each under its own action command. The constructor builds the widgets, then tags and
 * wires both buttons. setPrinter can be called afterwards to put the printer's name on the second
 * line. Every child sits at a fixed pixel position on an inner panel with a null layout.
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

public class ErrorCommFailedPanel extends View
	{
	/**
	 * Action command for Cancel; the shared View listener tells it from the Retry command below by
	 * this string.
	 */
	private String COMMFAILEDPANEL_CANCEL =
		"melderia.apps.fwu.panels.ErrorCommFailedPanel.CANCEL";
	private String COMMFAILEDPANEL_RETRY =
		"melderia.apps.fwu.panels.ErrorCommFailedPanel.RETRY";
	private JButton jButtonCancel;
	private JButton jButtonRetry;
	private JLabel  jLabelMakeSure;
	private JLabel  jLabelPrinterName;
	private JLabel  jLabelTitle;
	private JLabel  jLabelTurnOff;
	private JLabel  jLabelTurnOn;
	private JLabel  jLabelWait;
	private JPanel  jPanelErrorFailed;

public ErrorCommFailedPanel()
    {
    // Must come before the button wiring, because both button fields stay null until
    // initComponents runs.
    initComponents();
	jButtonCancel.setActionCommand(COMMFAILEDPANEL_CANCEL);
	jButtonCancel.addActionListener(super.getActionListener());

	jButtonRetry.setActionCommand(COMMFAILEDPANEL_RETRY);
	jButtonRetry.addActionListener(super.getActionListener());
    }

/**
 * Wraps the name in angle brackets, so "Office" shows as "<Office>", replacing the "<>"
 * placeholder. A null argument shows "<null>", because string concatenation renders null that way.
 */
public void setPrinter(String printerName)
	{ jLabelPrinterName.setText("<" + printerName + ">"); }

private void initComponents()
    {
    jPanelErrorFailed = new JPanel();
    jLabelTitle = new JLabel();
    jLabelPrinterName = new JLabel();
    jButtonCancel = new JButton();
    jLabelMakeSure = new JLabel();
    jLabelTurnOff = new JLabel();
    jLabelWait = new JLabel();
    jLabelTurnOn = new JLabel();
    jButtonRetry = new JButton();

    setMaximumSize(new Dimension(600, 350));
    setMinimumSize(new Dimension(600, 350));
    setName("vsdfsdf");
    setPreferredSize(new Dimension(600, 350));
    jPanelErrorFailed.setMaximumSize(new Dimension(600, 350));
    jPanelErrorFailed.setMinimumSize(new Dimension(600, 350));
    jPanelErrorFailed.setPreferredSize(new Dimension(600, 350));
    // Null layout: each child's setBounds rectangle alone decides its place and size.
    jPanelErrorFailed.setLayout(null);

    jLabelTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
    ResourceBundle loc = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(loc.getString("ErrorCommFailedPanel.Message"));
    jLabelTitle.setMaximumSize(new Dimension(560, 30));
    jLabelTitle.setMinimumSize(new Dimension(560, 30));
    jLabelTitle.setPreferredSize(new Dimension(560, 30));
    jPanelErrorFailed.add(jLabelTitle);
    jLabelTitle.setBounds(20, 10, 560, 30);

    jLabelPrinterName.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelPrinterName.setHorizontalAlignment(SwingConstants.LEFT);
    // Placeholder shown until setPrinter supplies a name.
    jLabelPrinterName.setText("<>");
    jLabelPrinterName.setVerticalAlignment(SwingConstants.TOP);
    jLabelPrinterName.setMaximumSize(new Dimension(560, 20));
    jLabelPrinterName.setMinimumSize(new Dimension(560, 20));
    jLabelPrinterName.setPreferredSize(new Dimension(560, 20));
    jPanelErrorFailed.add(jLabelPrinterName);
    jLabelPrinterName.setBounds(20, 60, 560, 20);

    jButtonCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonCancel.setText(loc.getString("Cancel"));
    jButtonCancel.setMaximumSize(new Dimension(120, 25));
    jButtonCancel.setMinimumSize(new Dimension(120, 25));
    jButtonCancel.setPreferredSize(new Dimension(120, 25));
    jPanelErrorFailed.add(jButtonCancel);
    // Cancel spans x 460 to 580. Retry, placed further down, spans 310 to 450, which leaves a
    // 10-pixel gap between the two on the row at y 310.
    jButtonCancel.setBounds(460, 310, 120, 25);

    jLabelMakeSure.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelMakeSure.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelMakeSure.setText(loc.getString("ErrorUpdateFailedPanel.Message1"));
    jLabelMakeSure.setVerticalAlignment(SwingConstants.TOP);
    jLabelMakeSure.setMaximumSize(new Dimension(560, 20));
    jLabelMakeSure.setMinimumSize(new Dimension(560, 20));
    jLabelMakeSure.setPreferredSize(new Dimension(560, 20));
    jPanelErrorFailed.add(jLabelMakeSure);
    // The four instruction labels stack in 20-pixel rows at y 90, 110, 130 and 150, each row
    // exactly one label tall. Adding a line means shifting every row below it down by 20.
    jLabelMakeSure.setBounds(20, 90, 560, 20);

    jLabelTurnOff.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelTurnOff.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelTurnOff.setText(loc.getString("ErrorUpdateFailedPanel.Message2"));
    jLabelTurnOff.setVerticalAlignment(SwingConstants.TOP);
    jLabelTurnOff.setMaximumSize(new Dimension(560, 20));
    jLabelTurnOff.setMinimumSize(new Dimension(560, 20));
    jLabelTurnOff.setPreferredSize(new Dimension(560, 20));
    jPanelErrorFailed.add(jLabelTurnOff);
    jLabelTurnOff.setBounds(20, 110, 560, 20);

    jLabelWait.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelWait.setHorizontalAlignment(SwingConstants.LEFT);
    // The texts for these instruction rows come from keys under the ErrorUpdateFailedPanel prefix,
    // so editing those bundle entries changes this screen too.
    jLabelWait.setText(loc.getString("ErrorUpdateFailedPanel.Message3"));
    jLabelWait.setVerticalAlignment(SwingConstants.TOP);
    jLabelWait.setMaximumSize(new Dimension(560, 20));
    jLabelWait.setMinimumSize(new Dimension(560, 20));
    jPanelErrorFailed.add(jLabelWait);
    jLabelWait.setBounds(20, 130, 560, 20);

    jLabelTurnOn.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelTurnOn.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelTurnOn.setText(loc.getString("ErrorUpdateFailedPanel.Message4"));
    jLabelTurnOn.setVerticalAlignment(SwingConstants.TOP);
    jLabelTurnOn.setMaximumSize(new Dimension(560, 20));
    jLabelTurnOn.setMinimumSize(new Dimension(560, 20));
    jLabelTurnOn.setPreferredSize(new Dimension(560, 20));
    jPanelErrorFailed.add(jLabelTurnOn);
    jLabelTurnOn.setBounds(20, 150, 560, 20);

    jButtonRetry.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonRetry.setText(loc.getString("Retry"));
    jButtonRetry.setMaximumSize(new Dimension(120, 25));
    jButtonRetry.setMinimumSize(new Dimension(120, 25));
    // The bounds below make Retry 140 wide, 20 more than Cancel.
    jButtonRetry.setPreferredSize(new Dimension(140, 25));
    jPanelErrorFailed.add(jButtonRetry);
    jButtonRetry.setBounds(310, 310, 140, 25);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // The outer GroupLayout pins the inner panel at 600 by 350 and pushes any extra room into
    // trailing gaps on both axes.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelErrorFailed, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelErrorFailed, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
}

}
