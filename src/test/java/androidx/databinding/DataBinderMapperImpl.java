package androidx.databinding;

/**
 * Test stand-in for the app's mapper (src/main's androidx.databinding.DataBinderMapperImpl, left out until the dkv
 * bindings compile): it merges the app module's mapper when that is built (it collects ivs and ivs_core) and the ivs
 * mapper, so that DataBindingUtil binds the ivs layouts in tests. Delete it once src/main's compiles.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.quasatix.dkv");
    addMapper(new com.raldavex.ivs.DataBinderMapperImpl());
  }
}
