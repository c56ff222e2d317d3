/*
 * Shows one intro slide by passing a drawable resource id into the data-bound fragment_intro_slide
 * layout. newInstance sets the id, and onSaveInstanceState saves it under "page" so it survives
 * recreation.
 */
package sdei.merchant.xCash.features.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import io.reactivex.annotations.Nullable;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.NumberBinding;

public class SlideFragment extends Fragment {
    /**
     * Drawable resource id of the slide; it stays 0 until setPage runs.
     */
    private int page;

    public static SlideFragment newInstance(@DrawableRes int page) {
        SlideFragment fragment = new SlideFragment();
        fragment.setPage(page);
        return fragment;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // The fragment uses no arguments bundle, so after recreation the id comes only from
            // the saved state, with the current value as fallback.
            page = savedInstanceState.getInt("page", page);
        }
        NumberBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_slide, container, false);
        binding.setValue(getPage());
        return binding.getRoot();
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page", page);
    }
}
