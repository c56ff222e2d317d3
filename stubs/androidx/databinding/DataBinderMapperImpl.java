// Stand-in for the app's androidx.databinding.DataBinderMapperImpl, which the AndroidX data-binding
// build step would generate: a small working replacement (own code). It joins the app's
// hand-kept LayoutBinderMapper (and, through it, the library mappers it names).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {

    public DataBinderMapperImpl() {
        addMapper(new sdei.merchant.xCash.LayoutBinderMapper());
    }
}
