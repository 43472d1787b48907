package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: it joins the app's own mapper. (The data binding
 * compiler writes this class in a Gradle build.)
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pribenex.thermometer.DataBinderMapperImpl());
  }
}
