package melderia.apps.uig.controller;

import java.awt.event.WindowListener;

/**
 * Contract for screen controllers: showing views, receiving broadcast events and window events.
 */
public interface Controller extends WindowListener {
    public void showView();
    public boolean showView(String view);
    public void onEvent(String eventType, Object source);
}
