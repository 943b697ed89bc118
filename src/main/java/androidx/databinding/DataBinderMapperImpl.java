/*
 * Sends DataBindingUtil's layout and binding lookups to the app's generated mapper, merged with
 * the dependency mappers that MergedDataBinderMapper collects.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app's mapper; MergedDataBinderMapper
 * adds the mappers that one names in collectDependencies (the androidx base adapters mapper).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new co.ixletro.joyapp.DataBinderMapperImpl());
  }
}
