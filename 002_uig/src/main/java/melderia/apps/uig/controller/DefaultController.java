package melderia.apps.uig.controller;

import java.awt.event.WindowEvent;

/**
 * Base for controllers: the window events a controller does not need are left empty, so a
 * subclass overrides only the ones it handles.
 */
public abstract class DefaultController implements Controller {

    public void windowOpened(WindowEvent e) {
    }

    public void windowClosing(WindowEvent e) {
    }

    public void windowClosed(WindowEvent e) {
    }

    public void windowIconified(WindowEvent e) {
    }

    public void windowDeiconified(WindowEvent e) {
    }

    public void windowActivated(WindowEvent e) {
    }

    public void windowDeactivated(WindowEvent e) {
    }
}
