/*
 * Shows a fixed 600 by 350 error view with a message, a second text line below it, and a
 * right-aligned pair of Cancel and Continue buttons. The constructor builds the components with
 * absolute positions inside an inner panel, then registers both buttons with the listener
 * inherited from View. Each button carries its own action command, so that one listener can tell
 * which choice was made. The panel keeps no other state and offers no setters; all the text comes
 * from the FwuStrings bundle.
 */
package melderia.apps.fwu.panels;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import melderia.apps.uig.view.View;

import org.jdesktop.layout.GroupLayout;

public class ErrorSPRPanel  extends View {


    /*============================================================================
     * Private Data Definition
     *==========================================================================*/
    private String 		ERROR_SPR_CONTINUE 		= "melderia.apps.fwu.panels.ErrorSPRPopupPanel.CONTINUE";
    private String 		ERROR_SPR_CANCEL 		= "melderia.apps.fwu.panels.ErrorSPRPopupPanel.CANCEL";

    private JButton jButtonCancel;
    private JButton jButtonContinue;
    private JLabel jLabelMessage;
    private JLabel jLabelMessage2;
    private JPanel jPanelButtons;
    private JPanel jPanelErrorSPR;
    
    
    /*============================================================================
     * Constructors
     *==========================================================================*/
    public ErrorSPRPanel() {
    	// initComponents must run first, because it creates both buttons that the following lines
    	// wire up.
    	initComponents();
    	// Continue and Cancel get distinct command strings; the shared listener has only these
    	// strings to tell the two clicks apart.
    	jButtonContinue.setActionCommand(ERROR_SPR_CONTINUE);
    	jButtonContinue.addActionListener(super.getActionListener());  
    	jButtonCancel.setActionCommand(ERROR_SPR_CANCEL);
    	jButtonCancel.addActionListener(super.getActionListener());
    }
    
    /*============================================================================
     * Private Methods
     *==========================================================================*/
    private void initComponents() {
        jPanelErrorSPR = new JPanel();
        jLabelMessage = new JLabel();
        jLabelMessage2 = new JLabel();
        jPanelButtons = new JPanel();
        jButtonCancel = new JButton();
        jButtonContinue = new JButton();

        setMaximumSize(new Dimension(600, 350));
        setMinimumSize(new Dimension(600, 350));
        setName("vsdfsdf"); // NOI18N
        setPreferredSize(new Dimension(600, 350));

        jPanelErrorSPR.setMaximumSize(new Dimension(550, 350));
        jPanelErrorSPR.setMinimumSize(new Dimension(550, 350));
        jPanelErrorSPR.setPreferredSize(new Dimension(550, 350));
        // Null layout: the two labels and the button row are placed only by their setBounds calls.
        jPanelErrorSPR.setLayout(null);

        jLabelMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelMessage.setHorizontalAlignment(SwingConstants.LEFT);
        // getString throws MissingResourceException for any key absent from the bundle, so every
        // key used below must exist.
        ResourceBundle bundle = ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
        
        jLabelMessage.setText(bundle.getString("ErrorSPRPanel.Message")); // NOI18N
        jLabelMessage.setVerticalAlignment(SwingConstants.TOP);
        jLabelMessage.setMaximumSize(new Dimension(560, 100));
        jLabelMessage.setMinimumSize(new Dimension(560, 100));
        jLabelMessage.setPreferredSize(new Dimension(560, 100));
        jPanelErrorSPR.add(jLabelMessage);
        // The main message fills y=20 to 120, top-aligned so that wrapped text starts at the top
        // edge.
        jLabelMessage.setBounds(20, 20, 560, 100);

        jLabelMessage2.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelMessage2.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelMessage2.setText(bundle.getString("ErrorSPRPanel.Title")); // NOI18N
        jLabelMessage2.setVerticalAlignment(SwingConstants.TOP);
        jLabelMessage2.setMaximumSize(new Dimension(560, 40));
        jLabelMessage2.setMinimumSize(new Dimension(560, 40));
        jLabelMessage2.setPreferredSize(new Dimension(560, 40));
        jPanelErrorSPR.add(jLabelMessage2);
        // The second line, taken from the Title key, is placed below the message at y=150 rather
        // than above it.
        jLabelMessage2.setBounds(20, 150, 560, 40);

        jPanelButtons.setMaximumSize(new Dimension(565, 30));
        jPanelButtons.setMinimumSize(new Dimension(565, 30));
        jPanelButtons.setPreferredSize(new Dimension(565, 30));
        // Right alignment with a 5 px gap works out as follows. The row is 120+5+120 = 245 wide,
        // and the usable width is 565-10 = 555. Cancel, added first, lands at 315 to 435 and
        // Continue at 440 to 560.
        jPanelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT, 5, 0));

        jButtonCancel.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonCancel.setText(bundle.getString("Cancel")); // NOI18N
        jButtonCancel.setMaximumSize(new Dimension(120, 25));
        jButtonCancel.setMinimumSize(new Dimension(120, 25));
        jButtonCancel.setPreferredSize(new Dimension(120, 25));
        jPanelButtons.add(jButtonCancel);

        jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonContinue.setText(bundle.getString("Continue")); // NOI18N
        jButtonContinue.setMaximumSize(new Dimension(120, 25));
        jButtonContinue.setMinimumSize(new Dimension(120, 25));
        jButtonContinue.setPreferredSize(new Dimension(120, 25));
        jPanelButtons.add(jButtonContinue);

        jPanelErrorSPR.add(jPanelButtons);
        // Offset by x=20, Continue ends at absolute 580, the same right edge the single-button
        // panels use, and y=310 matches their button row.
        jPanelButtons.setBounds(20, 310, 565, 30);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The panel stretches horizontally from a preferred 600 px, is held at 350 px high, and a
        // trailing gap takes any extra height.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelErrorSPR, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jPanelErrorSPR, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }
}
