/*
 * Fixed-size screen panel with a picture on the left and Go Back and Continue buttons at the
 * bottom right. Both buttons send distinct action commands through the main controller, and
 * controllers pick them out by event type. The components are built in initComponents before the
 * constructor wires up the buttons.
 */
package melderia.apps.uig.view;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class WSUDialog extends View {
    private JFileChooser openDialog = new JFileChooser();
    private String selected = "";
    private String directory = "";

    /**
     * Fully qualified command strings keep these events apart from other screens' commands in the
     * shared broadcast.
     */
    private String WSUDIALOG_GOBACK = "melderia.apps.uig.view.WSUDialog.GOBACK";
    private String WSUDIALOG_CONTINUE = "melderia.apps.uig.view.WSUDialog.CONTINUE";

    public WSUDialog() {
        initComponents();
        // Both buttons report to the shared View listener, which hands them to the controllers.
        jButtonGoBack.setActionCommand(WSUDIALOG_GOBACK);
        jButtonGoBack.addActionListener(getActionListener());
        jButtonContinue.setActionCommand(WSUDIALOG_CONTINUE);
        jButtonContinue.addActionListener(getActionListener());
    }

    private void initComponents() {
        jPanelWSU = new JPanel();
        jButtonGoBack = new JButton();
        jButtonContinue = new JButton();
        jLabelPicture = new JLabel();

        // Equal minimum, maximum and preferred sizes pin the panel at 665 by 425 pixels.
        setMaximumSize(new Dimension(665, 425));
        setMinimumSize(new Dimension(665, 425));
        setPreferredSize(new Dimension(665, 425));
        setLayout(new GridBagLayout());

        jPanelWSU.setMaximumSize(new Dimension(650, 400));
        jPanelWSU.setMinimumSize(new Dimension(650, 400));
        jPanelWSU.setPreferredSize(new Dimension(650, 400));
        // With no layout manager, every child needs explicit bounds: the picture spans x 10 to
        // 270, both buttons sit on row y 360, Go Back spans x 300 to 460 and Continue spans 480 to
        // 640, all inside the 650-pixel width.
        jPanelWSU.setLayout(null);

        jButtonGoBack.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/uig/images/no.png"))); // NOI18N
        jButtonGoBack.setText("Go Back");
        jPanelWSU.add(jButtonGoBack);
        jButtonGoBack.setBounds(300, 360, 160, 20);

        jButtonContinue.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/uig/images/yes.png"))); // NOI18N
        jButtonContinue.setText("Continue");
        jPanelWSU.add(jButtonContinue);
        jButtonContinue.setBounds(480, 360, 160, 20);

        jLabelPicture.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/uig/images/tux.png"))); // NOI18N
        // Disabled, so Swing paints the picture greyed out.
        jLabelPicture.setEnabled(false);
        jLabelPicture.setFocusable(false);
        jLabelPicture.setInheritsPopupMenu(false);
        jLabelPicture.setOpaque(true);
        jLabelPicture.setRequestFocusEnabled(false);
        jLabelPicture.setVerifyInputWhenFocusTarget(false);
        jPanelWSU.add(jLabelPicture);
        jLabelPicture.setBounds(10, 0, 260, 320);

        // Default constraints centre the single inner panel inside the outer grid bag.
        add(jPanelWSU, new GridBagConstraints());
    }

    public void onGoBack() {

    }

    public void onContinue() {

    }

    private JButton jButtonContinue;
    private JButton jButtonGoBack;
    private JLabel jLabelPicture;
    private JPanel jPanelWSU;

}
