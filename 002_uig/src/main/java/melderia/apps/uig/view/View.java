/*
 * Base panel whose subclasses get the main controller singleton as their fixed action listener.
 */
package melderia.apps.uig.view;

import java.awt.event.ActionListener;

import javax.swing.JPanel;

import melderia.apps.uig.controller.MainController;

public class View extends JPanel {
    public final ActionListener getActionListener() {
        return MainController.getInstance();
    }
}
