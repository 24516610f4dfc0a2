// Stands in for the app-level mapper the data-binding compiler would generate; no compiler runs here.
package androidx.databinding;

/**
 * The mapper DataBindingUtil uses: the marketplace module's mapper, which brings in its
 * dependencies (the shop module's mapper and the adapters library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only classes in androidx.databinding can create this mapper; it registers
   * exactly one mapper when constructed.
   */
  DataBinderMapperImpl() {
    addMapper(new app.databinding.DataBinderMapperImpl());
  }
}
