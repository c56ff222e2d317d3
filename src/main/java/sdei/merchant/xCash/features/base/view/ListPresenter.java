/*
 * Declares the loading, paging, error and lifecycle calls answered by a presenter of a ListView2
 * list screen.
 */
package sdei.merchant.xCash.features.base.view;

public interface ListPresenter<V extends ListView2> {
    void loadData();

    void refreshData();

    void showNextPage();

    void onDestroy();

    void onDetach();

    void onError2();
}
