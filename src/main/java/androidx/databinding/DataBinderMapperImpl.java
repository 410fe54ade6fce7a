package androidx.databinding;

/**
 * The app's mapper, the one DataBindingUtil builds: it merges the app module's mapper, which
 * collects the mappers of the modules it depends on (ivs, ivs_core, base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quasatix.dkv.DataBinderMapperImpl());
  }
}
