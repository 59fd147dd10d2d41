package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates. It merges the app's own mapper, whose
 * collectDependencies adds the base adapters mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new org.dorvaren.devcheck.DataBinderMapperImpl());
  }
}
