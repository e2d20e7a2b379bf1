/*
 * Shows a fixed 450 by 230 popup with a title and message from the FwuStrings bundle and one
 * Continue button. Its click reaches the listener that View supplies, under this panel's continue
 * command. The constructor builds the widgets before tagging and wiring the button.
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

public class ErrorIPNoPrinterPopupPanel extends View
	{
	/**
	 * Action command that identifies Continue clicks from this popup to the shared View listener.
	 */
	private String ERROR_IP_CONTINUE =
      "melderia.apps.fwu.panels.ErrorIPNoPrinterPopupPanel.CONTINUE";
	private JButton jButtonContinue;
	private JLabel  jLabelMessage;
	private JLabel  jLabelTitle;
	private JPanel  jPanelErrorUpdate;

public ErrorIPNoPrinterPopupPanel()
    {
    // Runs before the wiring below, since the button field is null until it is created here.
    initComponents();
	jButtonContinue.setActionCommand(ERROR_IP_CONTINUE);
	jButtonContinue.addActionListener(super.getActionListener());
    }

private void initComponents()
    {
    jPanelErrorUpdate = new JPanel();
    jLabelTitle = new JLabel();
    jLabelMessage = new JLabel();
    jButtonContinue = new JButton();

    setMaximumSize(new Dimension(450, 230));
    setMinimumSize(new Dimension(450, 230));
    setName("vsdfsdf");
    setPreferredSize(new Dimension(450, 230));
    jPanelErrorUpdate.setMaximumSize(new Dimension(500, 230));
    jPanelErrorUpdate.setMinimumSize(new Dimension(500, 230));
    jPanelErrorUpdate.setPreferredSize(new Dimension(450, 230));
    // Null layout, so children are placed only by their setBounds rectangles. The 500-pixel
    // maximum set above does not widen anything, because the outer layout fixes this panel at 450.
    jPanelErrorUpdate.setLayout(null);

    jLabelTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
    ResourceBundle loc = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(loc.getString("ErrorIPNoPrinterPopupPanel.Title"));
    jPanelErrorUpdate.add(jLabelTitle);
    jLabelTitle.setBounds(20, 10, 410, 30);

    jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelMessage.setText(loc.getString("ErrorIPNoPrinterPopupPanel.Message"));
    jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
    jPanelErrorUpdate.add(jLabelMessage);
    // The label is 60 pixels tall with top alignment, which leaves room for a message of several
    // lines.
    jLabelMessage.setBounds(20, 60, 410, 60);

    jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonContinue.setText(loc.getString("Continue"));
    jButtonContinue.setMaximumSize(new Dimension(120, 27));
    jButtonContinue.setPreferredSize(new Dimension(140, 27));
    jPanelErrorUpdate.add(jButtonContinue);
    // The right edge at 440 leaves a 10-pixel margin in the 450-wide panel; the bounds, not the
    // 120 maximum width, decide the button's size.
    jButtonContinue.setBounds(300, 190, 140, 25);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Both axes hold the inner panel at exactly 450 by 230, followed by a default container gap.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelErrorUpdate, GroupLayout.PREFERRED_SIZE, 450, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelErrorUpdate, GroupLayout.PREFERRED_SIZE, 230, GroupLayout.PREFERRED_SIZE)
            .addContainerGap())
    );
}

}
