/*
 * Loads the merchant's shops, drives the list view and carries out the per-shop menu actions.
 * loadShops fetches addresses and chooses between showing the list and closing the screen. It
 * keeps the result in shops, the same list later passed to removeShop and searched by changePin4.
 * A long press opens the options menu and records selectedShop, which changePin4 updates once
 * SetPinActivity returns a PIN through handleActivityResult. Each request shows the view's empty
 * state first and hides loading on success.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.shops.shopPreview.ShopPreviewActivity;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.LoginSignupAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.apiInterface.ShopAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class ShopsListPresenter extends BasePresenter<ShopsListView> implements
        ShopListener {

    private List<BusinessAddressModel> shops;
    BusinessAddressModel selectedShop;

    /**
     * showEdit sets the visibility of the edit option; the only caller passes true.
     */
    private void showShopMenu(View v, boolean showEdit, BusinessAddressModel shop) {

        final PopupMenu popupMenu = new PopupMenu(getView().getContext(), v);
        selectedShop = shop;
        popupMenu.getMenuInflater().inflate(R.menu.menu_shop_options, popupMenu.getMenu());

        popupMenu.getMenu().findItem(R.id.edit)
                .setVisible(showEdit);

        // With exactly one shop the delete option is hidden, so the last shop cannot be removed
        // from this menu.
        if (shops.size() == 1) {
            popupMenu.getMenu().findItem(R.id.delete)
                    .setVisible(false);
        }


        popupMenu.setOnMenuItemClickListener(new ShopMenuClickListener(this, popupMenu, shop));
        popupMenu.show();


    }

    public void loadShops() {
        getView().showEmptyState();
        QuestionaryAPI api = createApi(QuestionaryAPI.class);
        subscribeApi(api.getBUSINESS_ADDRESSES(), new ApiCallBack<BaseModel<List<BusinessAddressModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<BusinessAddressModel>> model) {
                getView().hideLoading();
                shops = model.getData();

                // The screen closes when the list is empty, or when the first shop has a null or
                // empty latitude; only that first entry is checked.
                if (shops.isEmpty()) {
                    getView().closeScreen();
                } else {
                    if ((shops.get(0).getLatitude() == null) ||
                            (shops.get(0).getLatitude().isEmpty())) {
                        getView().closeScreen();
                    } else {
                        getView().showShops(shops);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                getView().closeScreen();
            }
        });
    }

    private void changePin4(String data) {
        if (selectedShop == null) {
            return;
        }
        getView().showEmptyState();
        final LoginSignupAPI api = createApi(LoginSignupAPI.class);
        subscribeApi(api.changePin(data, selectedShop.getId()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(final BaseModel<Object> model) {
                // The cached shop with the same id takes the new PIN, so a later change-PIN menu
                // opens pre-filled with it.
                for (BusinessAddressModel address : shops) {
                    if (selectedShop.getId().equals(address.getId())) {
                        address.setPin(data);
                        break;
                    }
                }
                getView().hideLoading();
                getView()
                        .getDialogHelper()
                        .setTransactionPin(data);
                getView().showMessage(model.getMessage());
            }

            @Override
            public void onFailure(final String error) {
                getView().showMessage(error);
            }
        });
    }

    /**
     * delete shop
     *
     * @param shop shop object
     */
    void deleteShop2(BusinessAddressModel shop) {
        getView().showEmptyState();
        ShopAPI api = createApi(ShopAPI.class);
        subscribeApi(api.deleteShop(shop.getId()), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                getView().hideLoading();
                AppUtils.showToast(model.getMessage(), getView().getContext(), true);

                // Without a loaded list there is no row to remove, so only the toast appears.
                if (shops == null) {
                    return;
                }
                getView().removeShop(shops, shop);
            }

            @Override
            public void onFailure(String error) {
                getView().showMessage(error);
            }
        });
    }


    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 102 changes the PIN; a cancelled PIN screen changes
        // nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 102: {
                    changePin4(data.getStringExtra("data"));
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(View v, BusinessAddressModel address) {
        // The preview opens only when the dialog helper's isSupported returns true; otherwise the
        // tap is ignored.
        if(getView().getDialogHelper().isSupported())
        ShopPreviewActivity.start(getView().getContext(), address);
    }

    @Override
    public void onItemLongClick(View v, BusinessAddressModel address) {
        showShopMenu(v, true, address);
    }

    @Override
    public boolean isPreviewEnabled() {
        return true;
    }
}
