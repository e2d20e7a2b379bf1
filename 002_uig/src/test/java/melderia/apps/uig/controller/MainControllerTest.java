/*
 * Checks MainController's routing with recording controllers: action and window events go to every
 * added controller in the order they were added, while view requests are offered in that order
 * until one accepts.
 */
package melderia.apps.uig.controller;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

class MainControllerTest {
    /**
     * One log shared by all recorders, so the order across controllers can be checked.
     */
    private final List<String> mSeen = new ArrayList<String>();

    /** Records what reaches it and takes only its own view. */
    private class Recorder extends DefaultController {
        private final String mName;

        Recorder(String name) {
            mName = name;
        }

        @Override
        public void onEvent(String eventType, Object source) {
            mSeen.add(mName + ":" + eventType + ":" + (source instanceof ActionEvent));
        }

        @Override
        public void windowClosing(WindowEvent e) {
            mSeen.add(mName + ":closing");
        }

        @Override
        public void showView() {
            mSeen.add(mName + ":initial");
        }

        @Override
        public boolean showView(String view) {
            mSeen.add(mName + ":asked " + view);
            return view.equals(mName);
        }
    }

    @Test
    void handsEveryEventToEachControllerAndViewsToTheFirstThatTakesThem() {
        // A new MainController rather than the shared instance leaves the singleton's controller
        // list untouched.
        MainController mc = new MainController();
        mc.addController(new Recorder("a"));
        mc.addController(new Recorder("b"));
        // The initial view controller is not in the list, so it sees no events, only showView().
        mc.setInitialView(new Recorder("start"));

        mc.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "GO"));
        mc.windowClosing(new WindowEvent(new JFrame(), WindowEvent.WINDOW_CLOSING));
        // Recorder leaves windowOpened empty, so nothing is logged for it.
        mc.windowOpened(new WindowEvent(new JFrame(), WindowEvent.WINDOW_OPENED));
        mc.showView();
        mc.showView("a");
        mc.showView("b");
        assertEquals(List.of("a:GO:true", "b:GO:true", "a:closing", "b:closing", "start:initial",
            "a:asked a", "a:asked b", "b:asked b"), mSeen);
    }
}
