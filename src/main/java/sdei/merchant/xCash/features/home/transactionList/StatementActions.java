/*
 * Declares the search, start and end date fields and filter actions that a statement screen binds
 * to its views.
 */
package sdei.merchant.xCash.features.home.transactionList;

import android.view.View;

import androidx.databinding.ObservableField;

public interface StatementActions {

    void onSearch(View view);

    ObservableField<String> getStartDateField();

    ObservableField<String> getEndDateField();

    void onFilter(View view);
}
