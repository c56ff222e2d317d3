/*
 * Binds each shop to a list row that shows its address through data binding and a small static map
 * with a marker. The list passed in is kept by reference, so removals the activity makes on that
 * same list show up here.
 */
package sdei.merchant.xCash.features.shops.shopsList;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.ShopMapBinding;
import sdei.merchant.xCash.features.base.LoadMoreAdapter;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;

public class ShopsListAdapter extends LoadMoreAdapter<ShopMapBinding> {

    private final ShopListener listener;
    private List<BusinessAddressModel> shops;

    public ShopsListAdapter(Context context, List<BusinessAddressModel> shops, ShopListener listener) {
        this.shops = shops;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return shops.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.inflator_shops_list;
    }

    @Override
    protected void bindDataViewHolder(final int position, DataViewHolder holder) {
        // A MapView inside a row is not driven by the activity lifecycle, so onCreate and onResume
        // are forwarded by hand on each bind before asking for the map.
        MapView mapView = (MapView) holder.itemView.findViewById(R.id.map);

        mapView.onCreate((Bundle) null);
        mapView.onResume();
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap map) {
                try {
                    // Coordinates are parsed from strings; a null or non-numeric value is caught
                    // and printed, leaving that row's map without a marker.
                    LatLng latLng = new LatLng(Double.parseDouble(shops.get(position).getLatitude()), Double.parseDouble(shops.get(position).getLongitude()));
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
                    map.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_pin)));
                    map.getUiSettings().setAllGesturesEnabled(false);
                    map.getUiSettings().setMapToolbarEnabled(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        holder.binding.setShopViewModel(listener);
        holder.binding.setAddress(shops.get(position));
        // Applying the bindings now makes a recycled row show this shop at once rather than on the
        // next frame.
        holder.binding.executePendingBindings();
    }
}
