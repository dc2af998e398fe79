package androidx.databinding;

/**
 * The mapper that data binding generates for the app and DataBindingUtil creates: the app's own
 * mapper, merged with those it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.zendedor.cuteanimegirlwallpaper.DataBinderMapperImpl());
    }
}
