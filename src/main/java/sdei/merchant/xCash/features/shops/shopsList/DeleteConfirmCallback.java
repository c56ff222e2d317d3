/*
 * Runs once the yes/no delete dialog confirms; it ignores the result string and asks the
 * listener's presenter to delete the listener's shop.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import sdei.merchant.xCash.utilsG.ResultCallback;

class DeleteConfirmCallback implements ResultCallback<String> {
    final ShopMenuClickListener listener;

    DeleteConfirmCallback(final ShopMenuClickListener listener) {this.listener = listener;}

    @Override
    public void onResult(final String res) {
        listener.presenter.deleteShop2(listener.shop);
    }
}
