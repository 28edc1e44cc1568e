/*
 * A RequestManager for the deal module, passing the name DEAL, the given context and network
 * monitor, null and 4 to the parent.
 */
package app.deal.request;

import android.content.Context;

import belmevo.app.backend.common.network.RequestManager;
import belmevo.app.fundamental.NetworkCommunication.NetworkMonitor;

public class DealRequestManager extends RequestManager {
    public DealRequestManager(Context context, NetworkMonitor networkMonitor) {
        super("DEAL", context, networkMonitor, null, 4);
    }
}
