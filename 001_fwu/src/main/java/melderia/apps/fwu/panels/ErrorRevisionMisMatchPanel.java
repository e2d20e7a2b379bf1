/*
 * Shows a fixed 600 by 350 error view for a firmware revision mismatch. It has a title, two rows
 * that pair a caption with the current device level and the update level, a message with a
 * revision value inserted, and an OK button. The constructor builds every component with absolute
 * positions, then hands OK clicks to the listener inherited from View, tagged with this panel's
 * own action command. Call setStringValues after construction. Until then both level placeholders
 * are empty and the message shows the bundle text with its "<revision>" marker not yet replaced.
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

public class ErrorRevisionMisMatchPanel extends View {

	/*============================================================================
	 * Private Data Definition
	 *==========================================================================*/
	private String 	ERROR_REVISION_OK 			= "melderia.apps.fwu.panels.ErrorRevisionMisMatchPopupPanel.OK";
	private String mCurrentFwLevel 	= null;
	private String mUpdateFwLevel 	= null;
	private String mRevisionErrorLevel = null;
	
	
	private JButton jButtonOK;
	private JLabel jLabelCurrentDeviceFwLevel;
	private JLabel jLabelCurrentLevelPlaceHolder;
	private JLabel jLabelFwUpdateFwLevel;
	private JLabel jLabelMessage;
	private JLabel jLabelTitle;
	private JLabel jLabelUpdateLevelPlaceHolder;
	private JPanel jPanelWrongFirmware;
	
	/*============================================================================
	 * Constructors
	 *==========================================================================*/
	public ErrorRevisionMisMatchPanel() {
		// initComponents creates jButtonOK, so it must run before the button is wired below or the
		// next calls would throw NullPointerException.
		initComponents();
		   
		//
		// Set the Action Command on the OK button
		//
		jButtonOK.setActionCommand(ERROR_REVISION_OK);
		// The listener comes from the View superclass; the action command set above is what lets
		// it tell this OK click apart from other panels' buttons.
		jButtonOK.addActionListener(super.getActionListener());   
	}

	/**
	 * The current and update levels are shown as given in the placeholders at x=410, and reLevel
	 * goes through replaceRevision. The method can be called again, because each call overwrites
	 * all three labels.
	 */
	public void setStringValues(String current, String update, String reLevel) {
		jLabelCurrentLevelPlaceHolder.setText(current);
		jLabelUpdateLevelPlaceHolder.setText(update);
		replaceRevision(reLevel);
	}
	
	private void replaceRevision(String reLevel) {
		// The template is read fresh from the bundle, not from the label's current text, so a
		// second call replaces the marker again instead of finding it already gone. A missing key
		// throws MissingResourceException.
		ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
		String message = bundle.getString("ErrorRevisionMisMatchPanel.Message");
		// Every literal "<revision>" is replaced. For example, a template "Needs <revision>" with
		// reLevel "B2" becomes "Needs B2". A null reLevel makes String.replace throw
		// NullPointerException.
		String newStringMessage = message.replace("<revision>", reLevel);
		jLabelMessage.setText(newStringMessage);
	}
	    
	private void initComponents() {
		jPanelWrongFirmware = new JPanel();
		jLabelTitle = new JLabel();
		jLabelMessage = new JLabel();
		jButtonOK = new JButton();
		jLabelFwUpdateFwLevel = new JLabel();
		jLabelCurrentDeviceFwLevel = new JLabel();
		jLabelUpdateLevelPlaceHolder = new JLabel();
		jLabelCurrentLevelPlaceHolder = new JLabel();

		setMaximumSize(new Dimension(600, 350));
		setMinimumSize(new Dimension(600, 350));
		setName("vsdfsdf"); // NOI18N
		setPreferredSize(new Dimension(600, 350));

		jPanelWrongFirmware.setMaximumSize(new Dimension(550, 350));
		jPanelWrongFirmware.setMinimumSize(new Dimension(550, 350));
		jPanelWrongFirmware.setPreferredSize(new Dimension(550, 350));
		// With a null layout, each child is placed only by its setBounds call; the size hints set
		// on the children play no part in where they land.
		jPanelWrongFirmware.setLayout(null);

		jLabelTitle.setFont(new Font("Dialog", Font.BOLD, 16));
		ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
		  
		jLabelTitle.setText(bundle.getString("ErrorRevisionMisMatchPanel.Title")); // NOI18N
		jLabelTitle.setMaximumSize(new Dimension(405, 22));
		jLabelTitle.setMinimumSize(new Dimension(405, 22));
		jPanelWrongFirmware.add(jLabelTitle);
		jLabelTitle.setBounds(20, 10, 560, 60);

		jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
		jLabelMessage.setText(bundle.getString("ErrorRevisionMisMatchPanel.Message")); // NOI18N
		jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
		jLabelMessage.setMaximumSize(new Dimension(560, 160));
		jLabelMessage.setMinimumSize(new Dimension(560, 160));
		jLabelMessage.setPreferredSize(new Dimension(560, 160));
		jPanelWrongFirmware.add(jLabelMessage);
		// The message starts at y=130, below the two level rows at y=70 and y=90, and is 100 px
		// tall.
		jLabelMessage.setBounds(20, 130, 550, 100);

		jButtonOK.setFont(new Font("Dialog", Font.BOLD, 12));
		jButtonOK.setText(bundle.getString("OK")); // NOI18N
		jButtonOK.setMaximumSize(new Dimension(120, 25));
		jButtonOK.setMinimumSize(new Dimension(120, 25));
		jButtonOK.setPreferredSize(new Dimension(120, 25));
		jPanelWrongFirmware.add(jButtonOK);
		// x=460 plus width 120 ends at 580, which leaves a 20 px right margin to match the 20 px
		// left inset when the panel is 600 wide.
		jButtonOK.setBounds(460, 310, 120, 25);

		jLabelFwUpdateFwLevel.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelFwUpdateFwLevel.setText(bundle.getString("ErrorRevisionMismatchPanel.FirmwareUpdateLevel")); // NOI18N
		jPanelWrongFirmware.add(jLabelFwUpdateFwLevel);
		// The caption labels run from x=20 to 400 and the value placeholders start at 410, so each
		// caption and its value sit on one line.
		jLabelFwUpdateFwLevel.setBounds(20, 90, 380, 15);

		jLabelCurrentDeviceFwLevel.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelCurrentDeviceFwLevel.setText(bundle.getString("ErrorRevisionMismatchPanel.CurrentDeviceFirmwareLevel")); // NOI18N
		jPanelWrongFirmware.add(jLabelCurrentDeviceFwLevel);
		jLabelCurrentDeviceFwLevel.setBounds(20, 70, 380, 15);

		jLabelUpdateLevelPlaceHolder.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelUpdateLevelPlaceHolder.setPreferredSize(new Dimension(136, 15));
		jPanelWrongFirmware.add(jLabelUpdateLevelPlaceHolder);
		jLabelUpdateLevelPlaceHolder.setBounds(410, 90, 160, 15);

		jLabelCurrentLevelPlaceHolder.setFont(new Font("Dialog", Font.PLAIN, 12));
		jLabelCurrentLevelPlaceHolder.setPreferredSize(new Dimension(136, 15));
		jPanelWrongFirmware.add(jLabelCurrentLevelPlaceHolder);
		jLabelCurrentLevelPlaceHolder.setBounds(410, 70, 160, 15);

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The panel's preferred width is 600 with an unbounded maximum, so it stretches
		// horizontally with this view.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
			.add(jPanelWrongFirmware, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
		);
		// The height is fixed at 350 and the trailing container gap takes any extra height, which
		// keeps the panel anchored at the top.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.LEADING)
				.add(layout.createSequentialGroup()
				.add(jPanelWrongFirmware, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

	 
}
