package androidx.databinding;

/**
 * Test-side copy of the app's generated binding mapper. The app's own adds
 * pl.lordator.android.appcoral.DataBinderMapperImpl, which reaches the library mappers; until that
 * one compiles, the tests reach the web view's and the sneak-peek list's mappers directly.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new pl.lordator.android.lib.sneak.peek.list.DataBinderMapperImpl());
    addMapper(new pl.lordator.android.webview.DataBinderMapperImpl());
  }
}
