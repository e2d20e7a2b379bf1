/*
 * Shows a looping busy animation: a hidden label steps through fifteen image frames on a Swing
 * timer. Callers show and animate it with start and hide it with stop.
 */
package melderia.apps.uig.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.Timer;

public class BusyIcon extends JLabel implements ActionListener {
    /**
     * Filled in the constructor from classpath images busy-icon0.png to busy-icon14.png, in that
     * order.
     */
    private ImageIcon[] mIcons = new ImageIcon[15];
    private Timer mTimer = null;
    private int mIndex = 0;

    public BusyIcon() {
        super();

        for (int i = 0; i < mIcons.length; i++)
            mIcons[i] = new ImageIcon(this.getClass().getResource("/melderia/apps/uig/images/busy-icon" + i + ".png"));

        this.setIcon(mIcons[0]);
        this.setVisible(false);
        mTimer = new Timer(200, this);
        // Frame 0 is already set, so the first timer tick shows frame 1.
        mIndex = 1;
    }

    public void start() {
        this.setVisible(true);
        mTimer.start();
    }

    public void stop() {
        mTimer.stop();
        this.setVisible(false);
    }

    /**
     * Each 200 ms tick shows the next frame and wraps after frame 14, so a full cycle takes three
     * seconds; stop keeps the position, so start resumes from there.
     */
    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == mTimer) {
            this.setIcon(mIcons[mIndex]);
            mIndex++;
            if (mIndex == mIcons.length)
                mIndex = 0;
        }
    }
}
