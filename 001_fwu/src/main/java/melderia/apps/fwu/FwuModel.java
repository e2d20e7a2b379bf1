/*
 * An empty model, with all behavior inherited from AbstractModel, that Main registers with the
 * MainController.
 */
package melderia.apps.fwu;

import melderia.apps.uig.model.AbstractModel;

public class FwuModel extends AbstractModel {
}
