/*
 * Fragment for one image in an image pager. The item can be a Uri or a String, and initViews picks
 * the loader to match its type. The binding's checked flag is set from whether a click callback
 * exists, and a press on the button passes the item back through that callback.
 */
package sdei.merchant.xCash.widgets.viewPagers.images;

import android.net.Uri;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ImageToggleBaseBinding;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.utilsG.ResultCallback;

public class ImagePageFragment extends BaseFragment<ImageToggleBaseBinding> {

    private Object item;
    private ResultCallback<Object> clickCallBack;

    public static ImagePageFragment create(Object object, ResultCallback<Object> clickCallBack) {

        ImagePageFragment fragment = new ImagePageFragment();
        fragment.setItem(object);
        fragment.setClickCallBack(clickCallBack);

        return fragment;
    }

    public void setItem(Object item) {this.item = item;}

    public void setClickCallBack(ResultCallback<Object> clickCallBack) {this.clickCallBack = clickCallBack;}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_pager;
    }

    @Override
    protected void initViews() {

        // A Uri gets the full-image loader and a String the bitmap loader; an item of any other
        // type loads nothing.
        if (item instanceof Uri) {
            ImageLoader.loadFullImage(getBinding().icon, (Uri) item);
        }
        if(item instanceof String) {
            ImageLoader.loadBitmap(getBinding().icon, (String) item);
        }

        // The button is only shown when someone listens for clicks
        getBinding().setChecked(getClickCallBack() != null);

        getBinding().button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener looks up the callback when the click happens, not when it is
                // attached. A callback replaced or cleared after initViews is therefore honoured,
                // and the null check covers the cleared case.
                if(getClickCallBack() != null) {
                    getClickCallBack().onResult(getItem());
                }
            }
        });
    }

    public Object getItem() {return item;}

    public ResultCallback<Object> getClickCallBack() {return clickCallBack;}
}
