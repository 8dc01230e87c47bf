package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the build tool generates it for each app. It hands
 * the app's layouts on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinotix.sapaadcds.DataBinderMapperImpl());
  }
}
