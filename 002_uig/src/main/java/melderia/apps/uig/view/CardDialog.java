/*
 * Child dialog that stacks panels in a card layout and shows one at a time. Its window events go
 * to the main controller.
 */
package melderia.apps.uig.view;

import java.awt.BorderLayout;
import java.awt.CardLayout;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

import melderia.apps.uig.controller.MainController;

public class CardDialog extends JDialog {

    private View view = null;
    private CardLayout cardLayout = null;
    private String mCurrentCard = null;

    public CardDialog(JFrame parentFrame) {
        super(parentFrame);
        this.cardLayout = new CardLayout();
        this.view = new View();
        this.view.setLayout(cardLayout);
        this.add(this.view, BorderLayout.CENTER);
        this.addWindowListener(MainController.getInstance());
        this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        this.setLocationRelativeTo(parentFrame);
    }

    public void setPresentCard(String cardName) {
        // Packing first sizes the dialog to fit the largest card, because a card layout's
        // preferred size covers all of its cards.
        this.pack();
        cardLayout.show(view, cardName);
        mCurrentCard = cardName;
    }

    public void addCard(JPanel card) {
        // Cards are keyed by fully qualified class name, so setPresentCard needs that name, for
        // example melderia.apps.uig.view.WSUDialog.
        this.view.add(card, card.getClass().getName());
    }

    public void removeAllCards() {
        this.view.removeAll();
    }

    /**
     * Returns the last name passed to setPresentCard, or null before any.
     */
    public String getCurrent() { return mCurrentCard; }
}
