/*
 * Shows a read-only preview of one shop: its bound address details, its operating hours list and a
 * fixed map marker. start passes the shop as the Serializable "data" extra. setupViews reads it
 * back into the shop field, which the time slot callbacks, the map callback and the edit button
 * read afterwards. The map is requested last, after shop is set, so onMapReady finds it assigned.
 * Editing hands the shop to BranchNameQuesActivity and closes the preview when that launch reports
 * true.
 */
package sdei.merchant.xCash.features.shops.shopPreview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.BusinessAddressBinding;
import sdei.merchant.xCash.binding.TimeSlotBinding;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessAddress.branchName.BranchNameQuesActivity;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotAdapter;
import sdei.merchant.xCash.features.timeSlotSelection.TimeSlotListener;

public class ShopPreviewActivity extends BaseActivity<BusinessAddressBinding>
        implements TimeSlotListener, OnMapReadyCallback {

    private BusinessAddressModel shop;

    /**
     * The shop travels as the Serializable "data" extra and is read back in setupViews.
     */
    public static void start(final Context context, final BusinessAddressModel shop){
        final Intent intent = new Intent(context, ShopPreviewActivity.class);
        intent.putExtra("data",shop);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_preview;
    }

    @Override
    public void onTimeSlotSelected(final TimeSlotModel timeSlot) {

    }

    /**
     * Time slot positions index straight into the shop's operation hours, so valid positions run
     * from 0 to getTimeSlotCount() minus one.
     */
    @Override
    public TimeSlotModel getTimeSlot(final int pos) {
        return shop.getOperationHours().get(pos);
    }

    @Override
    public int getTimeSlotCount() {
        return shop.getOperationHours().size();
    }

    @Override
    public Drawable getTimeIcon() {
        return getResources().getDrawable(R.drawable.default_btn_selector);
    }

    @Override
    public int getStatusColor() {
        return ContextCompat.getColor(this, R.color.black);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        try {
            LatLng latLng = new LatLng(Double.parseDouble(shop.getLatitude()), Double.parseDouble(shop.getLongitude()));
            // Zoom level 16 gives a street-level view centred on the shop.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            map.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin)));
            // With every gesture disabled, the map stays fixed on the marker and the user cannot
            // pan or zoom away.
            map.getUiSettings().setAllGesturesEnabled(false);
            map.getUiSettings().setMapToolbarEnabled(false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void setupViews() {
        getBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getBinding().editButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(final View v) {

                if(BranchNameQuesActivity.launchEditBranch(ShopPreviewActivity.this,shop)){
                    finish();
                }
            }
        });

        // The click listeners above read shop only when tapped, which happens after this
        // assignment has run; everything below this line needs it set.
        shop = (BusinessAddressModel) getIntent().getSerializableExtra("data");
        getBinding().setModel(shop);


        final LoadMoreAdapter<TimeSlotBinding> adapter = new TimeSlotAdapter(this,this);
        // The operating hours are a fixed list taken from the shop, so paging is switched off.
        adapter.setLoadMoreEnabled(false);

        getBinding().timeSlotList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().timeSlotList.setAdapter(adapter);


        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map))
                .getMapAsync(this);
    }




}
