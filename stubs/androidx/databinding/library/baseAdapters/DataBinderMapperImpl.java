// Stand-in for androidx.databinding.library.baseAdapters.DataBinderMapperImpl of the AndroidX
// data-binding adapters library: a small replacement (own code, not the library's). That library
// ships no layouts, so this mapper knows none.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
