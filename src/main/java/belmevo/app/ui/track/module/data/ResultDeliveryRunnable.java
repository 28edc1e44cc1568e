package belmevo.app.ui.track.module.data;

import java.util.List;

/**
 * Delivers the result list to the query's callback; this runs when posted through MainThread.
 */
class ResultDeliveryRunnable implements Runnable {
    final RealmSearchTransaction transaction;
    final List results;

    ResultDeliveryRunnable(RealmSearchTransaction transaction, List results) {
        this.transaction = transaction;
        this.results = results;
    }

    @Override
    public void run() {
        // Cancelled after the transaction's check: a newer query owns the module data now.
        if (transaction.dataQuery.cancelled) {
            return;
        }
        transaction.dataQuery.callback.onResult(results);
    }
}
