/*
 * Binds the questionnaire models to list rows. Each row gets its model, the click listener and an
 * enabled flag, so items unlock in order.
 */
package sdei.merchant.xCash.features.questionary.main;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.QuestionaryBinding3;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public class MainQuestionaryAdapter extends LoadMoreAdapter<QuestionaryBinding3> {
    private List<MainQuestionaryModel> questionaries;
    private final QuestionaryItemClickListener clickListener;

    public MainQuestionaryAdapter(List<MainQuestionaryModel> questionaries, QuestionaryItemClickListener clickListener) {
        this.questionaries = questionaries;
        this.clickListener = clickListener;
    }

    @Override
    public int getDataCount() {
        // Counts data rows only; the list activity turns load-more off.
        return questionaries.size();
    }

    @Override
    protected void bindDataViewHolder(int position, LoadMoreAdapter<QuestionaryBinding3>.DataViewHolder dataViewHolder) {
        // An item is enabled once the previous one is done, or when it is already done itself
        boolean isEnable = position == 0 ||
                questionaries.get(position - 1).isSaved() ||
                questionaries.get(position).isSaved();

        // Example: at position 2 the row is enabled when item 1 or item 2 is saved; position 0 is
        // always enabled. The flag goes into the binding's loading variable.
        dataViewHolder.binding.setLoading(isEnable);
        dataViewHolder.binding.setQuestionaryViewModel(clickListener);
        dataViewHolder.binding.setQuestionary(questionaries.get(position));
        dataViewHolder.binding.executePendingBindings();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_questionary_list;
    }
}
