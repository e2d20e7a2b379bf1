package melderia.apps.fwu;

import java.util.Locale;

import melderia.apps.uig.controller.MainController;

public class Main {

    /**
     * Replaces a default locale with the country Norway by the generic
     * Norwegian language locale.
     */
    private static void fixNorwegianLocale() {
        // Only the country is checked, so any locale with country NO becomes plain "no".
        if (Locale.getDefault().getCountry().equals("NO"))
            Locale.setDefault(new Locale("no"));
    }

    public static void main(String[] args) {

        // This must run before FwuController is created, because its constructor loads the
        // localized resource bundle.
        fixNorwegianLocale();

        // Need to setup the MainController!
        MainController mc = MainController.getInstance();

        // Create the initial controller/model for the application
        FwuController fwuController = new FwuController();
        FwuModel fwuModel = new FwuModel();

        // Add the controllers/models to the MainController.
        mc.addController(fwuController);
        mc.addModel(fwuModel);

        // Set the initial view
        mc.setInitialView(fwuController);

        // Now, show the initial view(s)
        mc.showView();
    }
}
