// Stand-in for androidx.databinding.DataBindingUtil of the AndroidX data-binding runtime: a small
// working replacement (own code, not the library's). It inflates a layout or sets it as an
// activity's content and builds the layout's binding object through the app's mapper.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /**
     * The app's mapper, which the build would reach through a generated DataBinderMapperImpl. The
     * adapters library's mapper that it names as a dependency knows no layouts, so it is not asked.
     */
    private static final DataBinderMapper MAPPER = new sdei.merchant.xCash.LayoutBinderMapper();

    private DataBindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(null, view, layoutId);
    }

    /**
     * Sets the layout as the activity's content and returns the binding of its root view.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        return bind(null, content.getChildAt(0), layoutId);
    }

    @SuppressWarnings("unchecked")
    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) MAPPER.getDataBinder(bindingComponent, root, layoutId);
    }
}
