/*
 * Eagerly created singleton that fans input out to registered screen controllers. Action events
 * and window events go to every controller in registration order. A named view request stops at
 * the first controller that accepts it.
 */
package melderia.apps.uig.controller;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.ArrayList;

import melderia.apps.uig.model.AbstractModel;

public class MainController implements ActionListener, WindowListener {
    private static MainController mInstance = new MainController();
    private ArrayList<Controller> mControllers = new ArrayList<Controller>();
    private Controller mInitialView = null;

    private ArrayList<AbstractModel> mModels = new ArrayList<AbstractModel>();

    /**
     * Protected, so only subclasses or this package can create further instances; everything else
     * uses getInstance.
     */
    protected MainController() {
    }

    public void addController(Controller controller) {
        mControllers.add(controller);
    }

    public void addModel(AbstractModel model) {
        mModels.add(model);
    }

    public void setInitialView(Controller controller) {
        mInitialView = controller;
    }

    /**
     * setInitialView must be called before this.
     */
    public void showView() {
        mInitialView.showView();
    }

    /**
     * Controllers are asked in order; the first to return true ends the search, and if none does,
     * no view is shown.
     */
    public void showView(String view) {
        for (Controller c : mControllers)
            if (c.showView(view))
                break;
    }

    public static MainController getInstance() {
        return mInstance;
    }

    /**
     * Every controller receives the action command string as the event type and the ActionEvent
     * itself, not the button, as the source, so each one must ignore commands it does not own.
     */
    public void actionPerformed(ActionEvent e) {
        for (Controller c : mControllers)
            c.onEvent(e.getActionCommand(), e);
    }

    /**
     * Each window event below is forwarded unchanged to every controller.
     */
    public void windowOpened(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowOpened(e);
    }

    public void windowClosing(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowClosing(e);
    }

    public void windowClosed(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowClosed(e);
    }

    public void windowIconified(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowIconified(e);
    }

    public void windowDeiconified(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowDeiconified(e);
    }

    public void windowActivated(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowActivated(e);
    }

    public void windowDeactivated(WindowEvent e) {
        for (Controller c : mControllers)
            c.windowDeactivated(e);
    }

}
