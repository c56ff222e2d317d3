// Stand-in for androidx.databinding.adapters.Converters of the AndroidX data-binding adapters
// library: a small working replacement (own code, not the library's).
package androidx.databinding.adapters;

import android.content.res.ColorStateList;

public class Converters {

    public static ColorStateList convertColorToColorStateList(int color) {
        return ColorStateList.valueOf(color);
    }
}
