/*
 * Hosts the searchable FAQ list. Setup asks the presenter to fetch FAQs, and the presenter's
 * success callback passes the list to showFaqs, which builds the adapter and keeps its filter so
 * each keystroke in the search box can run that filter. Row taps go to the presenter, which closes
 * the other items and then calls onItemToggled here to flip and redraw rows. selectedIndex is the
 * state carried between taps: the last row opened while no search was active. A static helper
 * opens the FAQs as a web page instead.
 */
package sdei.merchant.xCash.features.more.faq;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Filter;
import android.widget.ImageButton;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.SearchListBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.more.ShowWebPageNormalActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.web.model.FAQModel;

public class FAQActivity extends DataBindingActivity<SearchListBinding, FAQViewModel> implements FAQView {

    private FAQAdapter faqAdapter;
    private Filter faqFilter;
    int selectedIndex = 0;

    /**
     * Opens the FAQ page in a web page screen; the title is the same in both branches, and only
     * the page address depends on the stored language.
     */
    public static void openFaqPage(Context context){
        String url = null;
        String title = null;
        if (new AppPreferences(context).getLanguage(context).equals("en")) {
            title = context.getString(R.string.faqs);
            url = "https://www.merchant-portal.example/en/faq/shop";
        } else {
            title = context.getString(R.string.faqs);
            url = "https://www.merchant-portal.example/faq/shop";
        }

        ShowWebPageNormalActivity.start(context, url, title);
    }
    /**
     * Sets up the screen: starts the FAQ request, wires the search box to the adapter filter and
     * makes the back button close the activity.
     */
    @Override
    public void showLoading() {

        getPresenter().fetchContactInfo();

        getBinding().searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter exists only after showFaqs has run, so text typed before the FAQs
                // arrive is not applied until the text changes again.
                if (faqFilter != null) {
                    faqFilter.filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        ImageButton imgBtnBack = (ImageButton) findViewById(R.id.imgBtnBack);
        imgBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public void onItemToggled(FAQModel faqModel) {
        // While a search is active only the clicked item is toggled; otherwise the previously opened row is refreshed too
        if (getBinding().searchInput.getText().toString().length() > 0) {
            faqModel.setOpen(!faqModel.isOpen());
            faqAdapter.notifyDataSetChanged();
        } else {
            // Positions come from the presenter's full list, which matches the adapter while no
            // search narrows it. The previous row is redrawn because the presenter has just closed
            // it. Example: with row 3 open, tapping row 5 redraws 3 closed, stores 5 and redraws 5
            // open. selectedIndex starts at 0, so the first tap also redraws row 0.
            int newIndex = getPresenter().getDisposable().indexOf(faqModel);
            int old = selectedIndex;

            faqAdapter.notifyItemChanged(old);

            selectedIndex = newIndex;

            faqModel.setOpen(!faqModel.isOpen());
            faqAdapter.notifyItemChanged(newIndex);
        }
    }

    /**
     * Clears the binding's enabled flag, the opposite of showEmptyState, which fetchContactInfo
     * calls before each request.
     */
    @Override
    public void hideLoading() {
        getBinding().setEnabled(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showEmptyState() {
        getBinding().setEnabled(true);
    }

    /**
     * Replaces the adapter on every call with load-more paging turned off, and keeps the new
     * adapter's filter for the search watcher.
     */
    @Override
    public void showFaqs(List<FAQModel> disposable) {
        faqAdapter = new FAQAdapter(disposable, getPresenter());
        faqAdapter.setLoadMoreEnabled(false);
        faqFilter = faqAdapter.getFilter();

        getBinding().resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().resultsList.setAdapter(faqAdapter);
        getBinding().resultsList.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Creates the presenter and links it back to this view; showLoading and the row callbacks go
     * through getPresenter() and depend on this having run.
     */
    @Override
    protected void initInjection() {
        setPresenter(new FAQViewModel());
        getPresenter().setView(this);
    }


}
