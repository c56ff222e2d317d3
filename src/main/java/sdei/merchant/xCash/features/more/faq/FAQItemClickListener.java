/*
 * Callback given to each FAQ row binding, receiving the tapped view and its item.
 */
package sdei.merchant.xCash.features.more.faq;

import android.view.View;

import sdei.merchant.xCash.web.model.FAQModel;

public interface FAQItemClickListener {
    void onFaqItemClick(View view, FAQModel item);
}
