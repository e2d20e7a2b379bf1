/*
 * Builds a fixed 450 by 230 popup where the user types a printer's IPv4 address. Search and Cancel
 * clicks go to the listener that View provides, and each button carries its own action command.
 * The constructor compiles the address pattern, builds the widgets, then wires the buttons. A key
 * listener on the text field checks the text again on every key release and switches Search on or
 * off. Callers read the entered text through getIP once Search has fired.
 */
package melderia.apps.fwu.panels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import melderia.apps.uig.view.View;

import org.jdesktop.layout.GroupLayout;

public class AddPrinterPopupPanel extends View
	{
	/**
	 * Action command carried by Search clicks; the shared listener tells the two buttons apart by
	 * this string and the Cancel one below.
	 */
	private String ADDPRINTERPANEL_SEARCH =
		"melderia.apps.fwu.panels.AddPrinterPopupPanel.SEARCH";
    private String ADDPRINTERPANEL_CANCEL =
        "melderia.apps.fwu.panels.AddPrinterPopupPanel.CANCEL";
	/**
	 * Whole-string IPv4 pattern built in the constructor and read by onKeyTyped on each key
	 * release.
	 */
	Pattern                                mIPPattern        = null;
	private JButton                        jButtonCancel;
	private JButton                        jButtonSearch;
	private JLabel                         jLabelMessage;
	private JLabel                         jLabelTitle;
	private JPanel                         jPanelAddPrinter;
	private JPanel                         jPanelButtons;
	private JTextField                     jTextFieldIP;

/** Creates the panel for entering a printer IP address */
public AddPrinterPopupPanel()
    {
	String octetEx = "(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)"; // 0-255
	mIPPattern = Pattern.compile("^(?:" + octetEx + "\\.){3}" + octetEx + "$");
    // The widgets must exist before the next lines attach commands and listeners to the buttons.
    initComponents();
	jButtonSearch.setActionCommand(ADDPRINTERPANEL_SEARCH);
	jButtonSearch.addActionListener(super.getActionListener());

    jButtonCancel.setActionCommand(ADDPRINTERPANEL_CANCEL);
    jButtonCancel.addActionListener(super.getActionListener());
    }

/**
 * Returns the raw field text with no check of its own; it is only known to match the pattern while
 * Search is enabled.
 */
public String getIP()
	{ return jTextFieldIP.getText(); }

private void initComponents()
    {
    jPanelAddPrinter = new JPanel();
    jLabelTitle = new JLabel();
    jLabelMessage = new JLabel();
    jTextFieldIP = new JTextField();
    jPanelButtons = new JPanel();
    jButtonCancel = new JButton();
    jButtonSearch = new JButton();

    setMaximumSize(new Dimension(450, 230));
    setMinimumSize(new Dimension(450, 230));
    setName("vsdfsdf");
    setPreferredSize(new Dimension(450, 230));
    jPanelAddPrinter.setMaximumSize(new Dimension(450, 230));
    jPanelAddPrinter.setMinimumSize(new Dimension(450, 230));
    jPanelAddPrinter.setPreferredSize(new Dimension(450, 230));
    // Null layout: each child is placed only by its setBounds rectangle below.
    jPanelAddPrinter.setLayout(null);

    jLabelTitle.setFont(new Font("Dialog", Font.PLAIN, 18));
    ResourceBundle loc = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
    jLabelTitle.setText(loc.getString("AddPrinterPopupPanel.Title"));
    jPanelAddPrinter.add(jLabelTitle);
    jLabelTitle.setBounds(20, 10, 410, 30);

    jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
    jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
    jLabelMessage.setText(loc.getString("AddPrinterPopupPanel.Message"));
    jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
    jPanelAddPrinter.add(jLabelMessage);
    jLabelMessage.setBounds(20, 60, 410, 30);

	jTextFieldIP.setFont(new Font("Dialog", Font.PLAIN, 12));
	// Key released is used so that the field text already holds the new character when onKeyTyped
	// reads it.
	jTextFieldIP.addKeyListener(new KeyAdapter()
		{
		public void keyReleased(KeyEvent evt)
			{ onKeyTyped(evt); }
		});
    jPanelAddPrinter.add(jTextFieldIP);
	jTextFieldIP.setBounds(130, 100, 200, 30);
    jPanelButtons.setMaximumSize(new Dimension(510, 40));
    jPanelButtons.setMinimumSize(new Dimension(510, 40));
    jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

    jButtonCancel.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonCancel.setText(loc.getString("Cancel"));
    jButtonCancel.setMaximumSize(new Dimension(140, 25));
    jButtonCancel.setMinimumSize(new Dimension(100, 25));
    jButtonCancel.setPreferredSize(new Dimension(140, 25));
    jPanelButtons.add(jButtonCancel);

    jButtonSearch.setFont(new Font("Dialog", Font.BOLD, 12));
    jButtonSearch.setText(loc.getString("Search"));
	// Starts disabled because the field starts empty, which the pattern rejects.
	jButtonSearch.setEnabled(false);
    jButtonSearch.setMaximumSize(new Dimension(140, 25));
    jButtonSearch.setMinimumSize(new Dimension(100, 25));
    jButtonSearch.setPreferredSize(new Dimension(140, 25));
    jPanelButtons.add(jButtonSearch);

    jPanelAddPrinter.add(jPanelButtons);
    jPanelButtons.setBounds(20, 190, 415, 30);

    // The outer GroupLayout keeps the inner panel at its preferred 450 by 230 and lets a trailing
    // gap take any extra width.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelAddPrinter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.LEADING)
        .add(layout.createSequentialGroup()
            .add(jPanelAddPrinter, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addContainerGap())
    );
}

// Search is only enabled while the field holds a valid IPv4 address
private void onKeyTyped(KeyEvent evt)
    {
   // This runs on every key release, including arrows and Shift, so the button state keeps
   // following the current text.
   String test = jTextFieldIP.getText();
   Matcher m = mIPPattern.matcher(test);
   jButtonSearch.setEnabled(m.matches());
    }

}
