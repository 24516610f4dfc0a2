// Stand-in for the data-binding runtime library (androidx.databinding:databinding-runtime), which no
// registry serves. Only what the project's code uses.
package androidx.databinding;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

/**
 * Base of the binding classes. A binding holds its root view, watches the Observable models
 * registered with updateRegistration, and re-runs executeBindings when something it depends on
 * changed: requestRebind posts one rebind to the main looper, executePendingBindings runs it at
 * once.
 */
public abstract class ViewDataBinding extends BaseObservable {

    /**
     * View tag key under which the root view holds its binding. View.setTag(int, Object) wants an
     * application resource id (package byte 0x7f); type byte 0xff is never given out by aapt, so
     * this key cannot meet a real id.
     */
    private static final int BINDING_TAG_KEY = 0x7fff0001;

    private final View mRoot;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    /** One property-changed callback per local field id, on the Observable registered there. */
    private final FieldObserver[] mLocalFieldObservers;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            // The library waits until the root view is attached to a window (API 19 and up) before
            // it binds. This stub runs the bindings even while the root is detached.
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mLocalFieldObservers = new FieldObserver[localFieldCount];
    }

    /** Marks every binding expression dirty and asks for a rebind. */
    public abstract void invalidateAll();

    /** True while some change has not yet been written to the views. */
    public abstract boolean hasPendingBindings();

    /**
     * Called when the Observable registered at localFieldId reports a change of property fieldId
     * (0 for the whole object). Returns true when the views must be rebound.
     */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Writes the dirty expressions to the views. */
    protected abstract void executeBindings();

    /** The outermost view of the bound layout. */
    public View getRoot() {
        return mRoot;
    }

    /** Posts one rebind to the main looper; further requests before it runs are merged into it. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library schedules this rebind for the next frame through Choreographer (API 16 and
        // up) and holds it back while a lifecycle owner is not started. This stub always posts it
        // to the main looper.
        mUiHandler.post(mRebindRunnable);
    }

    /**
     * Runs the pending bindings now. A request made while executeBindings is running (a two-way
     * listener writing back to the model) is posted instead of run inside it.
     */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Watches observable as local field localFieldId: its property changes go to onFieldChange and,
     * when that returns true, to requestRebind. The Observable registered there before is let go;
     * null only lets it go.
     */
    protected void updateRegistration(int localFieldId, Observable observable) {
        // The library method returns whether the registration changed and has overloads for
        // ObservableList and ObservableMap. This one returns nothing and takes only Observable.
        FieldObserver current = mLocalFieldObservers[localFieldId];
        if (current != null) {
            if (current.target == observable) {
                return;
            }
            current.target.removeOnPropertyChangedCallback(current);
            mLocalFieldObservers[localFieldId] = null;
        }
        if (observable != null) {
            FieldObserver observer = new FieldObserver(this, localFieldId, observable);
            mLocalFieldObservers[localFieldId] = observer;
            observable.addOnPropertyChangedCallback(observer);
        }
    }

    /** Puts this binding on its root view, where DataBindingUtil.getBinding finds it. */
    protected void setRootTag(View view) {
        view.setTag(BINDING_TAG_KEY, this);
    }

    /** The binding whose root view this is, or null. */
    static ViewDataBinding getBinding(View view) {
        if (view != null) {
            Object binding = view.getTag(BINDING_TAG_KEY);
            if (binding instanceof ViewDataBinding) {
                return (ViewDataBinding) binding;
            }
        }
        return null;
    }

    /**
     * Collects the views of the layout under root into an array of numBindings slots: a view
     * tagged "binding_<n>" goes to slot n, the root tagged "layout/<name>_<n>" to slot n, and a
     * view whose id viewsWithIds maps goes to that slot. The walk does not enter another binding
     * layout's root (a non-root "layout/..." tag): its views belong to that binding. The generated
     * constructors then clear the tags they were found by.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // Here both includes and bindingComponent are ignored. The library uses includes to bind
        // included layouts into their slots and skips any view that already holds a binding, which
        // this walk does not check.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        int index = -1;
        boolean enterChildren = true;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagString = (String) tag;
            if (tagString.startsWith("binding_")) {
                index = parseTagIndex(tagString, "binding_".length());
            } else if (tagString.startsWith("layout/")) {
                if (isRoot) {
                    index = parseTagIndex(tagString, tagString.lastIndexOf('_') + 1);
                } else {
                    enterChildren = false;
                }
            }
        }
        if (index < 0 && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                index = viewsWithIds.get(id, -1);
            }
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (enterChildren && view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseTagIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** null reads as false. */
    protected static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    /** null reads as 0. */
    protected static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    protected static Drawable getDrawableFromResource(View view, int resourceId) {
        // Context.getDrawable needs API 21. The library falls back to Resources.getDrawable below
        // that level, and this stub does not.
        return view.getContext().getDrawable(resourceId);
    }

    protected static int getColorFromResource(View view, int resourceId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return view.getContext().getColor(resourceId);
        }
        return view.getResources().getColor(resourceId);
    }

    /**
     * Describes layouts included into a binding layout. No binding in this project includes one
     * (every binding passes null), so it carries nothing.
     */
    protected static class IncludedLayouts {
    }

    /**
     * The callback put on a registered Observable. It holds the binding weakly, so a long-lived
     * model does not keep a dropped binding and its views alive.
     */
    private static class FieldObserver extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> binding;
        private final int localFieldId;
        final Observable target;

        FieldObserver(ViewDataBinding binding, int localFieldId, Observable target) {
            this.binding = new WeakReference<ViewDataBinding>(binding);
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding owner = binding.get();
            if (owner == null) {
                sender.removeOnPropertyChangedCallback(this);
                return;
            }
            if (owner.onFieldChange(localFieldId, sender, propertyId)) {
                owner.requestRebind();
            }
        }
    }
}
