/*
 * Orders tracking models by TrackSearchDataQuery.matchRank against the transaction's query, lowest
 * rank first.
 */
package belmevo.app.ui.track.module.data;

import java.util.Comparator;

import belmevo.app.trackingdal.TrackingDALModel;

class SearchResultComparator implements Comparator<TrackingDALModel> {
    final RealmSearchTransaction transaction;

    SearchResultComparator(RealmSearchTransaction transaction) {
        this.transaction = transaction;
    }

    @Override
    public int compare(TrackingDALModel o1, TrackingDALModel o2) {
        int rank1 = transaction.dataQuery.matchRank(o1, transaction.searchQuery);
        int rank2 = transaction.dataQuery.matchRank(o2, transaction.searchQuery);
        // Ranks lie between 0 and 6, so the subtraction cannot overflow and its sign gives the
        // order.
        return rank1 - rank2;
    }
}
