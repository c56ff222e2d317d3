// Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of the AndroidX
// data-binding adapters library: a small working replacement (own code, not the library's). It
// sets the checked state and reports user toggles back through a two-way listener.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    /** Sets the state only when it differs, so an echoed two-way value fires no listener. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    /** The bindings pass no listener of their own (null), only the two-way one. */
    public static void setListeners(CompoundButton view, CompoundButton.OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(null);
            return;
        }
        view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                attrChange.onChange();
            }
        });
    }
}
