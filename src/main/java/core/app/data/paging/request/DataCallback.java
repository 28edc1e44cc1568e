/*
 * Gives the DataLoader callback type a name in this package and adds nothing.
 */
package core.app.data.paging.request;

import app.common.loader.DataLoader;

public interface DataCallback<T> extends DataLoader.Callback<T> {
}
