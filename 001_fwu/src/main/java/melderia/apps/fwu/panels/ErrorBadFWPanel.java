/*
 * Shows a fixed 600 by 350 notice whose title and message come from the FwuStrings bundle. A
 * single Continue button sends its click to the listener that View supplies, under this panel's
 * continue command. initComponents builds the widgets first, then the constructor tags and wires
 * the button.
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

public class ErrorBadFWPanel extends View
	{
	/**
	 * Action command the View listener receives for a Continue click; any code that reacts to it
	 * must match this exact string.
	 */
	private String ERRORBADFW_CONTINUE =
		"melderia.apps.fwu.panels.ErrorBadFWPopupPanel.CONTINUE";
	private JButton    jButtonContinue;
	private JLabel     jLabelMessage;
	private JLabel     jLabelTitle;
	private JPanel     jPanelErrorUpdate;

public ErrorBadFWPanel()
    {
    // Must run first: the button field is null until initComponents creates it.
    initComponents();
	jButtonContinue.setActionCommand(ERRORBADFW_CONTINUE);
	jButtonContinue.addActionListener(super.getActionListener());

    }

private void initComponents()
    {
    jPanelErrorUpdate = new JPanel();
    jLabelTitle = new JLabel();
    jLabelMessage = new JLabel();
    jButtonContinue = new JButton();

    setMaximumSize(new Dimension(600, 350));
    setMinimumSize(new Dimension(600, 350));
    setName("vsdfsdf");
    setPreferredSize(new Dimension(600, 350));
    jPanelErrorUpdate.setMaximumSize(new Dimension(600, 350));
    jPanelErrorUpdate.setMinimumSize(new Dimension(600, 350));
    jPanelErrorUpdate.setPreferredSize(new Dimension(600, 350));
    // Null layout, so the labels and the button sit exactly at their setBounds rectangles, and
    // this panel does not consult the size hints set on them.
    jPanelErrorUpdate.setLayout(null);

    jLabelTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
    ResourceBundle loc = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(loc.getString("ErrorBadFWPanel.Title"));
    jLabelTitle.setMaximumSize(new Dimension(560, 30));
    jLabelTitle.setMinimumSize(new Dimension(560, 30));
    jLabelTitle.setPreferredSize(new Dimension(560, 30));
    jPanelErrorUpdate.add(jLabelTitle);
    jLabelTitle.setBounds(20, 10, 560, 30);

    jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelMessage.setText(loc.getString("ErrorBadFWPanel.Message"));
    jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
    jLabelMessage.setMaximumSize(new Dimension(560, 160));
    jLabelMessage.setMinimumSize(new Dimension(560, 160));
    jLabelMessage.setPreferredSize(new Dimension(560, 160));
    jPanelErrorUpdate.add(jLabelMessage);
    // The message label gets 160 pixels of height with top alignment, so longer bundle text starts
    // at the top of its box.
    jLabelMessage.setBounds(20, 80, 560, 160);

    jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonContinue.setText(loc.getString("Continue"));
    jButtonContinue.setMaximumSize(new Dimension(120, 25));
    jButtonContinue.setMinimumSize(new Dimension(120, 25));
    jButtonContinue.setPreferredSize(new Dimension(120, 25));
    jPanelErrorUpdate.add(jButtonContinue);
    // Placed at x 460 so its right edge lands at 580, matching the 20-pixel margin the labels keep
    // on the left of the 600-wide panel.
    jButtonContinue.setBounds(460, 310, 120, 25);

    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(jPanelErrorUpdate, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
    );
    // Vertically the inner panel is pinned at 350, and any extra height goes to the trailing gap.
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelErrorUpdate, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
}

}
