/*
 * Tracking-row access built on RealmRepository: list queries run on a Realm from createRealm and
 * pass through toList, single lookups through copyModel, and writes go through save, delete and
 * executeAsync.
 */
package belmevo.app.trackingdal;

import java.util.List;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.Sort;

import belmevo.app.fundamental.Tools.database.ChangeFlag;
import belmevo.app.fundamental.Tools.database.RealmRepository;
import belmevo.app.fundamental.Tools.lifecycleobserver.LifecycleObservable;

/**
 * 单号表的数据访问, 查询返回的都是非托管的副本
 */
public class RealmExecutor extends RealmRepository<TrackingDALModel> {

    public RealmExecutor() {
        // 首次查询时才挂上变化监听, 这里先挂上
        getResults();
    }

    public LifecycleObservable<ChangeFlag> observeChanges() {
        return getChangeNotifier();
    }

    public List<TrackingDALModel> getActiveModels() {
        return byArchived(false);
    }

    public List<TrackingDALModel> getArchivedModels() {
        return byArchived(true);
    }

    /**
     * Filters on the "archived" field and sorts by "latestUpdateTime", newest first; these strings
     * must match TrackingDALModel's field names, or the query fails.
     */
    private List<TrackingDALModel> byArchived(boolean archived) {
        return toList(createRealm().where(TrackingDALModel.class).equalTo("archived", archived)
                .sort("latestUpdateTime", Sort.DESCENDING).findAll());
    }

    public List<TrackingDALModel> findByTrackNos(List<String> trackNos) {
        // trackNos must not be null; it is turned into an array for Realm's in() match on the
        // primary key "trackNo".
        return toList(createRealm().where(TrackingDALModel.class).in("trackNo", trackNos.toArray(new String[0])).findAll());
    }

    public TrackingDALModel findByTrackNo(String trackNo) {
        return copyModel(findFirst(trackNo));
    }

    /**
     * An alias of findByTrackNo; saveModels and insertOrUpdate likewise both call save.
     */
    public TrackingDALModel queryByTrackNo(String trackNo) {
        return findByTrackNo(trackNo);
    }

    public void saveModels(TrackingDALModel... models) {
        save(models);
    }

    public void insertOrUpdate(TrackingDALModel... models) {
        save(models);
    }

    public void deleteModels(TrackingDALModel... models) {
        delete(models);
    }

    /**
     * Runs the transaction asynchronously; the returned RealmAsyncTask can be cancelled.
     */
    public RealmAsyncTask executeTransaction(Realm.Transaction transaction) {
        return executeAsync(transaction);
    }
}
