/*
 * Frame widget that pages through images from a list of paths, with an indicator. bindData wraps
 * the list in a state adapter. Each page is an ImagePageFragment built from one path and the
 * delete callback held here at creation time, so setDeleteCallBackG should come first for the page
 * buttons to be shown and to respond.
 */
package sdei.merchant.xCash.widgets.viewPagers.images;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.widgets.ExtensiblePageIndicatorG;

public class ImagesViewPager extends FrameLayout {

    private ViewPager pager;
    private ExtensiblePageIndicatorG indicator;
    private View rootView;
    private ResultCallback<Object> deleteCallBack;

    public ImagesViewPager(Context context) {
        super(context);
        init();
    }

    public ImagesViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ImagesViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ImagesViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // Same pager-plus-indicator layout as the grid pager, inflated with no parent and added as
        // a child of this frame.
        rootView = inflate(getContext(), R.layout.image_view_pager, null);

        pager = rootView.findViewById(R.id.viewPager);
        indicator = rootView.findViewById(R.id.flexibleIndicator);

        addView(rootView);
    }

    public void bindData(FragmentManager manager, List<String> paths) {

        // A null list binds nothing. Any non-null list binds the indicator, even an empty or
        // single-image one.
        if (paths != null) {
            ImagePagerAdapter adapter = new ImagePagerAdapter(manager, paths);
            getViewPager().setAdapter(adapter);
            indicator.bindViewPager(pager);
        }
    }

    public ResultCallback<Object> getDeleteCallBackG() {
        return deleteCallBack;
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        private final List<String> paths;

        public ImagePagerAdapter(FragmentManager manager, List<String> paths) {
            super(manager);

            this.paths = paths;
        }

        @Override
        public int getCount() {
            // One page per path, so an empty list gives zero pages.
            return paths.size();
        }

        @Override
        public Fragment getItem(int position) {

            // The path reaches the page as an Object; being a String, it goes through the bitmap
            // loader there.
            ImagePageFragment fragment = ImagePageFragment.create(paths.get(position), getDeleteCallBackG());

            return fragment;
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setDeleteCallBackG(ResultCallback<Object> deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }


}
