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

    private String WSUDIALOG_GOBACK = "melderia.apps.uig.view.WSUDialog.GOBACK";
    private String WSUDIALOG_CONTINUE = "melderia.apps.uig.view.WSUDialog.CONTINUE";

    public WSUDialog() {
        initComponents();
        // Both buttons report to the shared View listener, which hands them to the controllers.
        jButton2.setActionCommand(WSUDIALOG_GOBACK);
        jButton2.addActionListener(getActionListener());
        jButton1.setActionCommand(WSUDIALOG_CONTINUE);
        jButton1.addActionListener(getActionListener());
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jButton2 = new JButton();
        jButton1 = new JButton();
        jLabel1 = new JLabel();

        // Fixed at 665x425, leaving a 15 px margin around the 650x400 inner panel.
        setMaximumSize(new Dimension(665, 425));
        setMinimumSize(new Dimension(665, 425));
        setPreferredSize(new Dimension(665, 425));
        setLayout(new GridBagLayout());

        jPanel1.setMaximumSize(new Dimension(650, 400));
        jPanel1.setMinimumSize(new Dimension(650, 400));
        jPanel1.setPreferredSize(new Dimension(650, 400));
        // With no layout manager, children keep the absolute pixel bounds set below.
        jPanel1.setLayout(null);

        // Image paths are absolute classpath resources under the images package.
        jButton2.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/uig/images/no.png"))); // NOI18N
        jButton2.setText("Go Back");
        jPanel1.add(jButton2);
        // Both buttons share the row at y 360: Go Back spans x 300 to 460 and Continue spans 480
        // to 640, with a 20 px gap.
        jButton2.setBounds(300, 360, 160, 20);

        jButton1.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/uig/images/yes.png"))); // NOI18N
        jButton1.setText("Continue");
        jPanel1.add(jButton1);
        jButton1.setBounds(480, 360, 160, 20);

        jLabel1.setIcon(new ImageIcon(getClass().getResource("/melderia/apps/uig/images/tux.png"))); // NOI18N
        jLabel1.setEnabled(false);
        jLabel1.setFocusable(false);
        jLabel1.setInheritsPopupMenu(false);
        jLabel1.setOpaque(true);
        jLabel1.setRequestFocusEnabled(false);
        jLabel1.setVerifyInputWhenFocusTarget(false);
        jPanel1.add(jLabel1);
        // The picture takes x 10 to 270 and y 0 to 320, which ends above the button row.
        jLabel1.setBounds(10, 0, 260, 320);

        // Default constraints centre the inner panel in this view.
        add(jPanel1, new GridBagConstraints());
    }

    public void onGoBack() {

    }

    public void onContinue() {

    }

    private JButton jButton1;
    private JButton jButton2;
    private JLabel jLabel1;
    private JPanel jPanel1;

}
