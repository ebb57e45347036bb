// Stands in for androidx.databinding.DataBinderMapperImpl, which Android's data binding compiler
// generates into the app to join the app's mapper with those of its libraries (not served by any
// registry). The app's mapper is named by its package, so it is loaded on first use.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("jp.co.draratro.mc.camera");
    }
}
