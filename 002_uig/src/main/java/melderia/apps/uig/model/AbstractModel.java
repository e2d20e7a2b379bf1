/*
 * Empty base type for models registered with the main controller.
 */
package melderia.apps.uig.model;

public abstract class AbstractModel {
    public AbstractModel() {
    }
}
