package androidx.databinding;

/**
 * The app's mapper that DataBindingUtil loads: the app module's mapper, which brings in the
 * library modules' mappers through its collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.lordator.android.appcoral.DataBinderMapperImpl());
  }
}
