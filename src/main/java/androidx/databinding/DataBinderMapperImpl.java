/*
 * Its constructor registers six mappers, one from the base adapters library and five from the
 * app's modules, so DataBindingUtil can find the generated binding for a layout declared in any of
 * them.
 */
package androidx.databinding;

/** What Android's build generates: the mapper DataBindingUtil asks, merging the app's mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper(new belmevo.app.DataBinderMapperImpl());
        addMapper(new app.databinding.AppDataBinderMapper());
        addMapper(new core.app.user.ui.databinding.UserDataBinderMapper());
        addMapper(new app.deals.codes.TrackDataBinderMapper());
        addMapper(new belmevo.app.ui.track.TrackBinderMapper());
    }
}
