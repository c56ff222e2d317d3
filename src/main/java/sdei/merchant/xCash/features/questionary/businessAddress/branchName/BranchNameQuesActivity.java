/*
 * Runs the branch name step of the shop questionnaire: the user enters a shop name and partner
 * branch id, and Next passes a BusinessAddressModel to EnterShopDetailsActivity. The static
 * launchers start it for result with request code 4; an edit launch carries an existing model in
 * the dataG extra, which pre-fills the form and adds a save action that sends the model through
 * MapPinPresenter.saveShop2. Form setup happens in applyStatusBarColor, reached through
 * showLoading. While registered it finishes with RESULT_OK when any BusinessAddressModel is posted
 * on EventBus.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.branchName;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.google.android.gms.maps.model.LatLng;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.BranchNameFormBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.pinLocation.MapPinPresenter;
import sdei.merchant.xCash.features.questionary.businessAddress.pinLocation.MapPinView;
import sdei.merchant.xCash.features.questionary.businessAddress.shopDetails.EnterShopDetailsActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.utilsG.DialogHelper;

public class BranchNameQuesActivity extends DataBindingActivity<BranchNameFormBinding, MapPinPresenter>
    implements MapPinView {

    private BranchNameModel branchNameModel;

    /**
     * Unlike the other launchers it checks no permission or approval; context must be an Activity
     * or the cast throws. The data extra is set but this class never reads it.
     */
    public static void launchNewBranch(Context context){

            Intent  intent = new Intent(context, BranchNameQuesActivity.class);
                    intent.putExtra("data",true);
            ((Activity)context).startActivityForResult(intent, Integer.parseInt("4"));

    }

    /**
     * Returns false without launching when the add/edit-shop permission is missing or the account
     * is not approved, and true once the screen is started with the model as dataG.
     */
    public static boolean launchEditBranch(Context context, BusinessAddressModel model){
        AppPreferences preferences = new AppPreferences(context);
        if(!preferences.getPermissions().isAddEditShops()){
            DialogHelper.getInstance().showPermissionNotGranted(context);
            return false;
        }

        if(DialogHelper.getInstance().checkAccountNotApproved(context,preferences)){
            return false;
        }else{
            Intent intent = new Intent(context, BranchNameQuesActivity.class);
            intent.putExtra("data",false);
            intent.putExtra("dataG",model);
            ((Activity)context).startActivityForResult(intent, Integer.parseInt("4"));
            return true;
        }
    }

    /**
     * Same checks as launchEditBranch but with no model, so the screen opens in add mode and the
     * caller gets no result flag.
     */
    public static void launchAddBranch(Context context){
        AppPreferences preferences = new AppPreferences(context);
        if(!preferences.getPermissions().isAddEditShops()){
            DialogHelper.getInstance().showPermissionNotGranted(context);
            return;
        }
        if(!DialogHelper.getInstance().checkAccountNotApproved(context,preferences)){

            Intent intent = new Intent(context, BranchNameQuesActivity.class);
                    intent.putExtra("data",false);
            ((Activity)context).startActivityForResult(intent, Integer.parseInt("4"));
        }
    }

    /**
     * Non-null means edit mode; in add mode it stays null until Next creates a new model.
     */
    private BusinessAddressModel businessAddress;


    /**
     * Progress bar value: 30 for a new entry, lowered to 20 in edit mode.
     */
    private int progress = 30;
    @Override
    public BusinessAddressModel getBusinessAddress() {
        return businessAddress;
    }

    @Override
    public void showLoading() {
        applyStatusBarColor();
    }

    @Override
    public void showLatLng(LatLng latLng) {

    }

    @Override
    public Context getContext() {
        return this;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item appears only in edit mode; applyStatusBarColor invalidates the menu after
        // loading the model so this runs again.
        if (businessAddress != null) {
            getMenuInflater().inflate(R.menu.save_exit, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel event) {
        // Any BusinessAddressModel on the bus, such as one posted after a later step saves, closes
        // this screen and reports success to the launcher.
        setResult(RESULT_OK);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {

            // Non-null here because the save item is only inflated when businessAddress was
            // loaded.
            BusinessAddressModel model = getBusinessAddress();
            if (model.getShopDetail() != null) {
                model.copyContactFrom(model.getShopDetail());
            }
            model.setShopName(branchNameModel.getShopName());

            // Skipped when null so the model keeps its existing partner branch id.
            if (branchNameModel.getPartnerBranchId() != null) {
                model.setPartnerBranchId(branchNameModel.getPartnerBranchId());
            }

            getPresenter().saveShop2(model,null);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when a subscriber registers twice, so the check lets onStart run again
        // after a stop without that error.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initInjection() {
        setPresenter(new MapPinPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_branch_name_ques;
    }

    /**
     * Called from showLoading. It reads the edit model first so the menu can be rebuilt with the
     * save action before the form is bound.
     */
    protected void applyStatusBarColor(){
        businessAddress = ((BusinessAddressModel) getIntent().getSerializableExtra("dataG"));
        if (businessAddress != null) {
            supportInvalidateOptionsMenu();
        }
        // Anonymous subclass supplying the Next action: it creates the model on first use in add
        // mode and writes the shop name, and the partner branch id when non-null, before opening
        // the details step.
        branchNameModel = new BranchNameModel() {

            @Override
            public void onNextClick(View view) {
                if(businessAddress == null){
                    businessAddress = new BusinessAddressModel();
                }

                businessAddress.setShopName( branchNameModel.getShopName() );
                if(branchNameModel.getPartnerBranchId()!=null)
                    businessAddress.setPartnerBranchId( branchNameModel.getPartnerBranchId() );
                EnterShopDetailsActivity.start( BranchNameQuesActivity.this,businessAddress );
            }
        };
        // Empty defaults first, then edit values are copied in after binding, so add mode starts
        // blank with Next disabled.
        branchNameModel.setNextEnabled(false);
        branchNameModel.setShopName("");
        branchNameModel.setPartnerBranchId("");
        getBinding().setViewModel(branchNameModel);
        setupToolbar("");
        if(businessAddress != null){
            branchNameModel.setShopName(businessAddress.getShopName());
            branchNameModel.setPartnerBranchId(businessAddress.getPartnerBranchId());
            progress = 20;
        }
        ((ProgressBar) findViewById(R.id.progressBar)).setProgress(progress);
        getBinding().nameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Next is enabled for any non-empty text, including only spaces.
                branchNameModel.setNextEnabled(!s.toString().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
