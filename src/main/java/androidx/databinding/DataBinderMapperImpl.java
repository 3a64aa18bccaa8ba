/*
 * Registers the app module's generated mapper, so MergedDataBinderMapper can resolve this app's
 * layouts to their binding classes.
 */
package androidx.databinding;

/** What the data binding compiler generates in the app module: the mapper DataBindingUtil uses, merging the app's own. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.melvirix.gamebox.DataBinderMapperImpl());
    }
}
