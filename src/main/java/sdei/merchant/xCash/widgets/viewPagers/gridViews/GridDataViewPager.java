/*
 * Frame widget that shows ads four to a page in a ViewPager, with a page indicator. bindData wraps
 * the list in a state adapter. The adapter's getItem builds a GridPageFragment for one page index
 * and hands it the whole list plus whatever callback this view holds at that moment, so
 * setClickCallBackG must run before pages are created. The indicator is shown and bound only when
 * the list needs more than one page.
 */
package sdei.merchant.xCash.widgets.viewPagers.gridViews;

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

import sdei.merchant.xCash.features.promotionAds.ads.myListing.TopCollectedAdsModel;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.widgets.ExtensiblePageIndicatorG;

public class GridDataViewPager extends FrameLayout {

    private ViewPager pager;
    private ExtensiblePageIndicatorG indicator;
    private View rootView;
    private ResultCallback<TopCollectedAdsModel> clickCallBack;

    public GridDataViewPager(Context context) {
        super(context);
        init();
    }

    public GridDataViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridDataViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public GridDataViewPager(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        // The layout is inflated with no parent and then added, so it sits as a child of this
        // frame; the pager and indicator are looked up inside it.
        rootView = inflate(getContext(), R.layout.image_view_pager, null);

        pager = rootView.findViewById(R.id.viewPager);
        indicator = rootView.findViewById(R.id.flexibleIndicator);

        addView(rootView);

    }

    public void bindData(FragmentManager manager, List<TopCollectedAdsModel> pages) {

        // A null list leaves any earlier adapter and the indicator's visibility as they were.
        if (pages == null) {
            return;
        }

        GridPagerAdapter adapter = new GridPagerAdapter(manager, pages);

        getViewPager().setAdapter(adapter);

        // A single page holds up to four ads, so the indicator is only needed beyond that
        if (pages.size() <= 4) {
            indicator.setVisibility(GONE);
        } else {
            // Example: five ads give two pages, so the indicator is shown and bound to follow the
            // pager.
            indicator.setVisibility(VISIBLE);
            indicator.bindViewPager(getViewPager());
        }
    }

    public ResultCallback<TopCollectedAdsModel> getClickCallBackG() {
        return clickCallBack;
    }

    private class GridPagerAdapter extends FragmentStatePagerAdapter {

        private final List<TopCollectedAdsModel> pages;

        public GridPagerAdapter(FragmentManager fm, List<TopCollectedAdsModel> pages) {
            super(fm);
            this.pages = pages;
        }

        // One page per group of four ads
        @Override
        public int getCount() {
            // Integer division rounds up to whole pages: 1 to 4 ads give 1 page, 5 give (4)/4+1 =
            // 2, and 9 give 3. An empty list gives (-1)/4+1 = 1, because division truncates toward
            // zero, so one page with no ads is still built.
            return (pages.size() - 1) / 4 + 1;
        }

        @Override
        public Fragment getItem(int position) {
            // The full list is passed; the page fragment picks out its own four positions. The
            // callback is read now, at creation time.
            GridPageFragment fragment = GridPageFragment.create(position, pages);
            fragment.setClickCallBack(getClickCallBackG());
            return fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Every page title is empty.
            return "";
        }
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setClickCallBackG(ResultCallback<TopCollectedAdsModel> clickCallBack) {
        this.clickCallBack = clickCallBack;
    }
}
