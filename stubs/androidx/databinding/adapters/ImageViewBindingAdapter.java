// Stand-in for the data-binding runtime library (androidx.databinding:databinding-adapters), which no
// registry serves. Only what the project's code uses.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Binding adapter for the image of an ImageView. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
