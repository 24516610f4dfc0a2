// Stand-in for the data-binding runtime library (androidx.databinding:databinding-runtime), which no
// registry serves. Only what the project's code uses.
package androidx.databinding;

/**
 * Called by the view adapters when a two-way bound view attribute changed on the view side, so the
 * binding can copy the new value back into its model.
 */
public interface InverseBindingListener {
    void onChange();
}
