// Stand-in for androidx.databinding.adapters.ImageViewBindingAdapter of the AndroidX data-binding
// adapters library: a small working replacement (own code, not the library's).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
