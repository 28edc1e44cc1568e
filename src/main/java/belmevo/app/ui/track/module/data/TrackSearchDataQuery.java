/*
 * Holds one search's dependencies, fetched from ServiceLocator, along with its callback and
 * cancellation flag. search hands a RealmSearchTransaction to the executor. That transaction and
 * ResultDeliveryRunnable both check the flag, and SearchResultComparator ranks results through
 * matchRank. The view model creates one instance per query text and cancels it when the text
 * changes.
 */
package belmevo.app.ui.track.module.data;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import main.app.common.TagRepository;
import belmevo.app.commonbusinesslayer.language.provider.TrackTagProvider;
import belmevo.app.fundamental.Tools.ResultCallback;
import belmevo.app.fundamental.Tools.tuple.Pair;
import belmevo.app.trackingdal.RealmExecutor;
import belmevo.app.trackingdal.TrackingDALModel;
import modules.app.main.core.services.ServiceLocator;

public class TrackSearchDataQuery {

    final RealmExecutor executor;
    final TrackTagProvider tagProvider;
    final TagRepository tagRepository;
    final ResultCallback<List<Pair<TrackingDALModel, Map<String, String>>>> callback;
    /**
     * Set by cancel() on the main thread; read after sorting and again on delivery.
     */
    volatile boolean cancelled = false;

    TrackSearchDataQuery(ResultCallback<List<Pair<TrackingDALModel, Map<String, String>>>> callback) {
        this.callback = callback;
        ServiceLocator component = ServiceLocator.getInstance();
        executor = component.getTrackingDal();
        tagRepository = component.getTagTypeRepository();
        tagProvider = component.getTrackTagProvider();
    }

    // Lower values mean a closer match; used to order the search results.
    final int matchRank(TrackingDALModel model, String query) {
        String beMatch1 = model.getTrackNo();
        String beMatch2 = model.getTrackNoAlias();
        // Both sides are lowered with the English locale, so case is ignored in these comparisons
        // as it is in the Realm query.
        beMatch1 = beMatch1.toLowerCase(Locale.ENGLISH);
        beMatch2 = beMatch2 == null ? "" : beMatch2.toLowerCase(Locale.ENGLISH);
        query = query.toLowerCase(Locale.ENGLISH);
        if (beMatch1.startsWith(query)) {
            return 0;
        }
        if (beMatch2.startsWith(query)) {
            return 1;
        }
        // Matches when the query starts a later word of the alias. For example, alias "my parcel"
        // with query "par" and a number not starting with "par" fails both prefix tests, then
        // matches here and ranks 3. Pattern.quote keeps query characters such as "." literal.
        if (beMatch2.matches(String.format(".*\\s+%s.*(\\s.*)*", Pattern.quote(query)))) {
            return 3;
        }
        // A match in the middle of a word ranks 4, e.g. number "xab12" with no alias and query
        // "ab".
        if (beMatch1.contains(query)) {
            return 4;
        }
        if (beMatch2.contains(query)) {
            return 5;
        }
        // A model returned by the Realm query only for its tag type matches neither string and
        // ranks last.
        return 6;
    }

    public void cancel() {
        // Only sets the flag; a transaction already running still finishes its query and sort.
        cancelled = true;
    }

    public void search(String text) {
        executor.executeTransaction(new RealmSearchTransaction(this, text));
    }
}
