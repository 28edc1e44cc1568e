/*
 * Empty type handed to ItemView.bindItem; it declares no methods.
 */
package main.app.uikit.list;

public interface ItemsManager {
}
