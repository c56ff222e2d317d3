/*
 * View contract for the FAQ screen: it receives loaded FAQs and is asked to redraw toggled rows.
 */
package sdei.merchant.xCash.features.more.faq;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.FAQModel;

public interface FAQView extends ListView2<FAQViewModel> {

    void onItemToggled(FAQModel item);

    void showFaqs(List<FAQModel> faqModels);
}
