/*
 * Shows a fixed 600 by 350 error view after an update has failed. It has a large title, a line for
 * the printer name, four stacked instruction lines and a Continue button. The constructor builds
 * the components at absolute positions, then gives Continue an action command and the listener
 * inherited from View. setPrinter is the only way to change the view after construction, and it
 * fills the name line, which otherwise shows an empty "<>". All other text comes from the
 * FwuStrings bundle when the panel is built.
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

public class ErrorUpdateFailedPanel  extends View {

	/*============================================================================
	 * Private Data Definition
	 *==========================================================================*/
	private String ERROR_UPDATE_CONTINUE		= "melderia.apps.fwu.panels.ErrorUpdateFailedPopupPanel.CONTINUE";
	private JButton jButtonContinue;

	private JLabel jLabelMakeSure;
	private JLabel jLabelPrinterName;
	private JLabel jLabelTitle;
	private JLabel jLabelTurnOff;
	private JLabel jLabelTurnOn;
	private JLabel jLabelWait;
	private JPanel jPanelErrorFailed;


	/*============================================================================
	 * Constructors
	 *==========================================================================*/
	public ErrorUpdateFailedPanel() {
		// The button must exist before it can be wired, so initComponents has to come first.
		initComponents();

		//
		// Set the Action Command on the Continue button
		//
		jButtonContinue.setActionCommand(ERROR_UPDATE_CONTINUE);	    
		// The listener is shared with the View superclass; ERROR_UPDATE_CONTINUE is the string it
		// receives to identify this Continue click.
		jButtonContinue.addActionListener(super.getActionListener());  	               

	}
	
	public void setPrinter(String printerName) {
		// The name is wrapped in angle brackets, so "abc" becomes "<abc>". A null name is shown as
		// "<null>" by string concatenation rather than throwing.
		jLabelPrinterName.setText("<" + printerName + ">");
	}
	
	private void initComponents() {
		jPanelErrorFailed = new JPanel();
		jLabelTitle = new JLabel();
		jLabelPrinterName = new JLabel();
		jButtonContinue = new JButton();
		jLabelMakeSure = new JLabel();
		jLabelTurnOff = new JLabel();
		jLabelWait = new JLabel();
		jLabelTurnOn = new JLabel();

		setMaximumSize(new Dimension(600, 350));
		setMinimumSize(new Dimension(600, 350));
		setName("vsdfsdf"); // NOI18N
		setPreferredSize(new Dimension(600, 350));

		jPanelErrorFailed.setMaximumSize(new Dimension(600, 350));
		jPanelErrorFailed.setMinimumSize(new Dimension(600, 350));
		jPanelErrorFailed.setPreferredSize(new Dimension(600, 350));
		// Unlike the other error panels, this inner panel's size hints are 600 wide. Children are
		// still placed only by setBounds, because the layout is null.
		jPanelErrorFailed.setLayout(null);

		jLabelTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
		ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
		// The title uses the Message key and an 18 pt font, larger than the 12 pt body lines.
		jLabelTitle.setText(bundle.getString("ErrorUpdateFailedPanel.Message")); // NOI18N
		jLabelTitle.setMaximumSize(new Dimension(560, 30));
		jLabelTitle.setMinimumSize(new Dimension(560, 30));
		jLabelTitle.setPreferredSize(new Dimension(560, 30));
		jPanelErrorFailed.add(jLabelTitle);
		jLabelTitle.setBounds(20, 10, 560, 30);

		jLabelPrinterName.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelPrinterName.setHorizontalAlignment(SwingConstants.LEFT);
		// This placeholder shows "<>" until setPrinter replaces it.
		jLabelPrinterName.setText("<>");
		jLabelPrinterName.setVerticalAlignment(SwingConstants.TOP);
		jLabelPrinterName.setMaximumSize(new Dimension(560, 20));
		jLabelPrinterName.setMinimumSize(new Dimension(560, 20));
		jLabelPrinterName.setPreferredSize(new Dimension(560, 20));
		jPanelErrorFailed.add(jLabelPrinterName);
		jLabelPrinterName.setBounds(20, 60, 560, 20);

		jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
		jButtonContinue.setText(bundle.getString("Continue")); // NOI18N
		jButtonContinue.setMaximumSize(new Dimension(120, 25));
		jButtonContinue.setMinimumSize(new Dimension(120, 25));
		jButtonContinue.setPreferredSize(new Dimension(120, 25));
		jPanelErrorFailed.add(jButtonContinue);
		// x=460 plus 120 ends at 580, leaving a 20 px margin on the 600 px panel.
		jButtonContinue.setBounds(460, 310, 120, 25);

		jLabelMakeSure.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelMakeSure.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelMakeSure.setText(bundle.getString("ErrorUpdateFailedPanel.Message1")); // NOI18N
		jLabelMakeSure.setVerticalAlignment(SwingConstants.TOP);
		jLabelMakeSure.setMaximumSize(new Dimension(560, 20));
		jLabelMakeSure.setMinimumSize(new Dimension(560, 20));
		jLabelMakeSure.setPreferredSize(new Dimension(560, 20));
		jPanelErrorFailed.add(jLabelMakeSure);
		// The four instruction lines start at y=90, 110, 130 and 150, each 20 px tall, so they
		// stack with no gaps. They show bundle keys Message1 to Message4 in that order.
		jLabelMakeSure.setBounds(20, 90, 560, 20);

		jLabelTurnOff.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelTurnOff.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelTurnOff.setText(bundle.getString("ErrorUpdateFailedPanel.Message2")); // NOI18N
		jLabelTurnOff.setVerticalAlignment(SwingConstants.TOP);
		jLabelTurnOff.setMaximumSize(new Dimension(560, 20));
		jLabelTurnOff.setMinimumSize(new Dimension(560, 20));
		jLabelTurnOff.setPreferredSize(new Dimension(560, 20));
		jPanelErrorFailed.add(jLabelTurnOff);
		jLabelTurnOff.setBounds(20, 110, 560, 20);

		jLabelWait.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelWait.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelWait.setText(bundle.getString("ErrorUpdateFailedPanel.Message3")); // NOI18N
		jLabelWait.setVerticalAlignment(SwingConstants.TOP);
		jLabelWait.setMaximumSize(new Dimension(560, 20));
		jLabelWait.setMinimumSize(new Dimension(560, 20));
		jPanelErrorFailed.add(jLabelWait);
		// This line sets no preferred size, but under the null layout only these bounds decide its
		// placement.
		jLabelWait.setBounds(20, 130, 560, 20);

		jLabelTurnOn.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelTurnOn.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelTurnOn.setText(bundle.getString("ErrorUpdateFailedPanel.Message4")); // NOI18N
		jLabelTurnOn.setVerticalAlignment(SwingConstants.TOP);
		jLabelTurnOn.setMaximumSize(new Dimension(560, 20));
		jLabelTurnOn.setMinimumSize(new Dimension(560, 20));
		jLabelTurnOn.setPreferredSize(new Dimension(560, 20));
		jPanelErrorFailed.add(jLabelTurnOn);
		jLabelTurnOn.setBounds(20, 150, 560, 20);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// Here the panel's minimum, preferred and maximum widths are all its preferred 600, and a
		// trailing gap absorbs extra width, so it does not stretch horizontally.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(jPanelErrorFailed, GroupLayout.PREFERRED_SIZE, 600, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		// The vertical group does the same with a 350 px height, which keeps the panel pinned to
		// the top-left corner.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(layout.createSequentialGroup()
				.add(jPanelErrorFailed, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
	}

}
