/*
 * Runs one search inside a Realm transaction. It matches tracking models whose number or alias
 * contains the query, or whose tag type is one found for the query. It then orders them, pairs
 * each with its tag field map and posts the list through ResultDeliveryRunnable. Its dependencies
 * and the cancelled flag come from the owning TrackSearchDataQuery.
 */
package belmevo.app.ui.track.module.data;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.fundamental.Tools.MainThread;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.fundamental.Tools.database.RealmRepository;
import belmevo.app.trackingdal.TrackingDALModel;

class RealmSearchTransaction implements Realm.Transaction {
    final TrackSearchDataQuery dataQuery;
    final String searchQuery;

    RealmSearchTransaction(TrackSearchDataQuery dataQuery, String searchQuery) {
        this.dataQuery = dataQuery;
        this.searchQuery = searchQuery;
    }

    @Override
    public void execute(Realm realm) {
        final RealmRepository executor = dataQuery.executor;
        RealmQuery<TrackingDALModel> query = realm.where(TrackingDALModel.class);
        // The three conditions are joined by or(), and contains() ignores case, so a query of "ab"
        // matches a number "XAB12".
        query.contains("trackNo", searchQuery, Case.INSENSITIVE);
        query.or();
        query.contains("trackNoAlias", searchQuery, Case.INSENSITIVE);
        query.or();
        query.in("tagType", dataQuery.tagRepository.findTagTypes(searchQuery).toArray(new Integer[0]));
        // Newest first. The later sort by match rank is stable, so models of equal rank keep this
        // newest-first order.
        query.sort("latestUpdateTime", Sort.DESCENDING);

        RealmResults<TrackingDALModel> matchedModels = query.findAll();

        List<TrackingDALModel> sortedModels = executor.toList(matchedModels);

        // Orders by matchRank, closest match first: a number that starts with the query (rank 0)
        // comes before one that merely contains it (rank 4).
        Collections.sort(sortedModels, new SearchResultComparator(this));

        // A query cancelled by a newer one stops here; one cancelled later is dropped on delivery.
        if (dataQuery.cancelled) {
            return;
        }

        List<Pair<TrackingDALModel, Map<String, String>>> result = new ArrayList<>();
        for (TrackingDALModel model : sortedModels) {
            // The field maps are built only after the cancel check, so a stale query skips that
            // work.
            result.add(Pair.create(model, dataQuery.tagProvider.buildFieldMap(model)));
        }
        MainThread.post(new ResultDeliveryRunnable(this, result));
    }
}
