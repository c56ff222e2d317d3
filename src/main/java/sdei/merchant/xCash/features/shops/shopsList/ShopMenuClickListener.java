/*
 * Handles the long-press menu for one shop, holding the presenter, the open menu and the shop it
 * was built for. Each branch dismisses the menu first. Delete and change PIN are gated by the
 * account's permissions from the view's dialog helper; when a gate fails, the case breaks out of
 * the switch to the shared permission-denied dialog. Edit has no gate. Every path returns true, so
 * the click always counts as handled.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameQuesActivity;
import sdei.merchant.xCash.features.setPin.SetPinActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;

class ShopMenuClickListener implements PopupMenu.OnMenuItemClickListener {

    /**
     * Package-private so DeleteConfirmCallback can reach the presenter and shop once the dialog
     * confirms.
     */
    final ShopsListPresenter presenter;
    final PopupMenu popupMenu;
    final BusinessAddressModel shop;


    ShopMenuClickListener(final ShopsListPresenter presenter, final PopupMenu popupMenu, final BusinessAddressModel shop) {
        this.presenter = presenter;
        this.popupMenu = popupMenu;
        this.shop = shop;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.delete: {
                popupMenu.dismiss();
                if (presenter
                        .getView()
                        .getDialogHelper()
                        .getPermissions()
                        .isAddEditShops()) {
                    // Deletion waits for the yes/no dialog; DeleteConfirmCallback then calls
                    // presenter.deleteShop2 with this shop.
                    DialogHelper.getInstance()
                            .showYesNoDialog(presenter.getView().getContext(),
                                    presenter
                                            .getView()
                                            .getContext()
                                            .getString(R.string.are_sure_delete_shop),
                                    new DeleteConfirmCallback(this));
                    return true;
                }
                break;
            }
            case R.id.edit: {
                popupMenu.dismiss();
                BranchNameQuesActivity.launchEditBranch(presenter.getView().getContext(), shop);
                return true;
            }
            case R.id.changePin: {
                popupMenu.dismiss();
                if (presenter
                        .getView()
                        .getDialogHelper()
                        .getPermissions()
                        .isChangeShopPin()) {

                    // A view backed by a fragment launches through it so the PIN result returns to
                    // the fragment; ShopsListActivity returns null here and takes the activity
                    // path.
                    if (presenter.getView().getFragment() != null) {

                        SetPinActivity.startFromFragment(presenter.getView().getContext(),
                                presenter.getView().getFragment(),
                                presenter
                                        .getView()
                                        .getContext()
                                        .getString(R.string.please_set_4_digit_pin),
                                shop
                                        .getPin());
                    } else {
                        // The shop's current PIN goes along as data, so SetPinActivity opens
                        // pre-filled and enabled.
                        SetPinActivity.startWithTitleAndData(presenter.getView().getContext(),
                                presenter
                                        .getView()
                                        .getContext()
                                        .getString(R.string.please_set_4_digit_pin),
                                shop
                                        .getPin());
                    }
                    return true;
                }
                break;
            }
            // Unknown items do nothing but are still reported as handled.
            default:
                return true;
        }

        // the action is not allowed for this account
        DialogHelper.getInstance().showPermissionNotGranted(presenter.getView().getContext());
        return true;
    }
}
