package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates (the data-binding compiler writes this class into an
 * app): it hands every layout to the app's mapper, lt.DataBinderMapperImpl, which adds the mappers
 * of lt.brisarex and the lt.quararo modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Named rather than constructed: MergedDataBinderMapper loads "lt.DataBinderMapperImpl" on the
    // first layout it does not know yet.
    addMapper("lt");
  }
}
