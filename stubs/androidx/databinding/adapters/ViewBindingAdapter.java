// Stand-in for androidx.databinding.adapters.ViewBindingAdapter of the AndroidX data-binding
// adapters library: a small working replacement (own code, not the library's).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
