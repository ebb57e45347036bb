// Stands in for androidx.databinding.DataBinderMapper of Android's data binding runtime
// (androidx.databinding:databinding-runtime), which no registry here serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps the layouts of one module to their binding classes. */
public abstract class DataBinderMapper {

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] view, int layoutId);

    /** @return the layout id for a root tag such as "layout/name_0", or 0 */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    /** @return the mappers of the modules this one depends on */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
