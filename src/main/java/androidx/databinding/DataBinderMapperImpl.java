package androidx.databinding;

/**
 * The app's mapper, the one DataBindingUtil asks: the app module's layouts, and through its
 * dependencies those of the libraries.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.databinding.LayoutBinderMapper());
    addMapper(new com.brimemex.focuscafe.DataBinderMapperImpl());
  }
}
