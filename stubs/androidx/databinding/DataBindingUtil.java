// Stand-in for the data-binding runtime library (androidx.databinding:databinding-runtime), which no
// registry serves. Only what the project's code uses.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Inflates binding layouts and makes their bindings. The binding class is found through the
 * app-level DataBinderMapperImpl, by layout id; each module mapper checks the root's
 * "layout/<name>_0" tag.
 */
public class DataBindingUtil {

    private static final DataBinderMapper sMapper = appMapper();

    /** The app's generated mapper, looked up by name as the library does not compile against it. */
    private static DataBinderMapper appMapper() {
        try {
            return (DataBinderMapper) Class.forName("androidx.databinding.DataBinderMapperImpl").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No app-level androidx.databinding.DataBinderMapperImpl", e);
        }
    }

    private DataBindingUtil() {
    }

    /**
     * Inflates layoutId and binds it. With attachToParent the views the layout added to parent are
     * bound (the inflater then returns parent itself).
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        int childrenBefore = attachToParent && parent != null ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent && parent != null) {
            return bindToAddedViews(parent, childrenBefore, layoutId);
        }
        return bind(view, layoutId);
    }

    /** Sets layoutId as the activity's content and binds it. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(content, 0, layoutId);
    }

    /**
     * The binding of a layout root inflated without data binding: the existing one if the root is
     * already bound, else a new one for the layout its "layout/<name>_0" tag names.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        T binding = getBinding(root);
        if (binding != null) {
            return binding;
        }
        Object tag = root.getTag();
        int layoutId = tag instanceof String ? sMapper.getLayoutId((String) tag) : 0;
        if (layoutId == 0) {
            throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
        }
        return bind(root, layoutId);
    }

    /** The binding whose root is view, or null when the view is not a bound layout root. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T getBinding(View view) {
        return (T) ViewDataBinding.getBinding(view);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        // The component passed here is always null. The library passes its default component
        // instead, which stays null unless setDefaultComponent is called, and this stub has no
        // such method.
        return (T) sMapper.getDataBinder(null, root, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bindToAddedViews(ViewGroup parent, int startIndex, int layoutId) {
        int added = parent.getChildCount() - startIndex;
        if (added == 1) {
            return bind(parent.getChildAt(startIndex), layoutId);
        }
        View[] views = new View[added];
        for (int i = 0; i < added; i++) {
            views[i] = parent.getChildAt(startIndex + i);
        }
        return (T) sMapper.getDataBinder(null, views, layoutId);
    }
}
