/*
 * Shows an opening page with a title, two lines of text from the FwuStrings bundle and a Continue
 * button. The constructor builds the widgets, then gives Continue its command string and the base
 * view's action listener, which receives the press.
 */
package melderia.apps.fwu.panels;

import java.awt.Dimension;
import java.awt.Font;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.layout.GroupLayout;

public class WelcomePanel extends melderia.apps.uig.view.View {

    /**
     * Command string that lets the base view's listener recognise a press of this page's Continue
     * button.
     */
    private String WELCOME_CONTINUE = "melderia.apps.fwu.panels.WelcomePanel.CONTINUE";

    public WelcomePanel() {
        // Runs before the command is set, because the button exists only once initComponents has
        // made it.
        initComponents();
        jButtonContinue.setActionCommand(WELCOME_CONTINUE);
        jButtonContinue.addActionListener(getActionListener());
    }
    
    /**
     * Positions each label and the button with absolute bounds inside jPanelWelcome, which has no
     * layout manager, so the bounds and not the size hints decide placement.
     */
    private void initComponents() {
        //GEN-BEGIN:initComponents
        jPanelWelcome = new JPanel();
        jLabelWelcomeTitle = new JLabel();
        jLabelWelcomeMessage = new JLabel();
        jLabelClick = new JLabel();
        jButtonContinue = new JButton();
        
        setMaximumSize(new Dimension(600, 350));
        setMinimumSize(new Dimension(600, 350));
        setName("vsdfsdf");
        setPreferredSize(new Dimension(600, 350));
    
        jPanelWelcome.setMaximumSize(new Dimension(600, 350));
        jPanelWelcome.setMinimumSize(new Dimension(600, 350));
        jPanelWelcome.setPreferredSize(new Dimension(600, 350));
        jPanelWelcome.setLayout(null);
    
        jLabelWelcomeTitle.setFont(new Font("Dialog", Font.BOLD, 16));
        // getBundle and getString throw MissingResourceException if the bundle or a key is
        // missing.
        ResourceBundle bundle = java.util.ResourceBundle.getBundle("melderia/apps/fwu/localize/FwuStrings");
        jLabelWelcomeTitle.setText(bundle.getString("WelcomePanel.Title"));
        jLabelWelcomeTitle.setMaximumSize(new Dimension(560, 30));
        jLabelWelcomeTitle.setMinimumSize(new Dimension(560, 30));
        jLabelWelcomeTitle.setPreferredSize(new Dimension(560, 30));
        jPanelWelcome.add(jLabelWelcomeTitle);
        // The bounds give the title a height of 60 pixels, twice its 30-pixel size hints, because
        // the null layout uses the bounds.
        jLabelWelcomeTitle.setBounds(20, 10, 560, 60);
    
        jLabelWelcomeMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelWelcomeMessage.setHorizontalAlignment(SwingConstants.LEFT);
        jLabelWelcomeMessage.setText(bundle.getString("WelcomePanel.Message1"));
        jLabelWelcomeMessage.setVerticalAlignment(SwingConstants.TOP);
        jLabelWelcomeMessage.setMaximumSize(new Dimension(560, 150));
        jLabelWelcomeMessage.setMinimumSize(new Dimension(560, 140));
        jLabelWelcomeMessage.setPreferredSize(new Dimension(560, 140));
        jPanelWelcome.add(jLabelWelcomeMessage);
        jLabelWelcomeMessage.setBounds(20, 80, 560, 140);
    
        jLabelClick.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelClick.setText(bundle.getString("WelcomePanel.Message2"));
        jLabelClick.setMaximumSize(new Dimension(560, 20));
        jLabelClick.setMinimumSize(new Dimension(560, 20));
        jLabelClick.setPreferredSize(new Dimension(560, 20));
        jPanelWelcome.add(jLabelClick);
        jLabelClick.setBounds(20, 225, 560, 20);
    
        jButtonContinue.setFont(new Font("Dialog", Font.BOLD, 12));
        jButtonContinue.setText(bundle.getString("Continue"));
        jButtonContinue.setMaximumSize(new Dimension(140, 25));
        jButtonContinue.setMinimumSize(new Dimension(140, 25));
        jButtonContinue.setPreferredSize(new Dimension(140, 25));
        jPanelWelcome.add(jButtonContinue);
        // Placed at x 440 with a width of 140, so its right edge at 580 lines up with the labels,
        // which run from 20 to 580.
        jButtonContinue.setBounds(440, 310, 140, 25);
    
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        // Horizontally, jPanelWelcome may stretch from its preferred 600 up to Short.MAX_VALUE.
        // Vertically it stays at 350, with a container gap below it.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(jPanelWelcome, GroupLayout.DEFAULT_SIZE, 600, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.LEADING)
            .add(layout.createSequentialGroup()
                .add(jPanelWelcome, GroupLayout.PREFERRED_SIZE, 350, GroupLayout.PREFERRED_SIZE)
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }//GEN-END:initComponents

    //GEN-BEGIN:variables
    private JButton jButtonContinue;
    private JLabel jLabelClick;
    private JLabel jLabelWelcomeMessage;
    private JLabel jLabelWelcomeTitle;
    private JPanel jPanelWelcome;
    //GEN-END:variables
 
}
