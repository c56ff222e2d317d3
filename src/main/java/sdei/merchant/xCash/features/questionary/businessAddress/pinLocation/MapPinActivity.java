/*
 * Lets the user pin a business location by centring the map. The camera target at submit time
 * becomes the address's latitude and longitude. Once the map is ready, a single low-power GPS fix
 * turns on the my-location layer. The camera then goes to the remembered static position, or else
 * to the presenter's geocode of the typed address, which the presenter hands back through
 * showLatLng. A place picked from the search field's autocomplete also moves the camera.
 * Submitting passes the contact fields on to the contact-phone screen. Results from later steps go
 * to the presenter, and a BusinessAddressModel event on EventBus closes this screen.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.pinLocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.github.florent37.rxgps.RxGps;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Arrays;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.features.base.PresenterActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.features.questionary.businessContact.BusinessContactPhoneQuestionsActivity;
import sdei.merchant.xCash.web.model.BusinessContactModel;
import sdei.merchant.xCash.widgets.CustomTextView;

public class MapPinActivity extends PresenterActivity<MapPinPresenter> implements OnMapReadyCallback, MapPinView, GoogleMap.OnCameraIdleListener, GoogleMap.OnMyLocationButtonClickListener {
    private BusinessAddressModel businessAddress;
    private GoogleMap map;
    /**
     * The field is static, so it outlives this activity and is shared by every instance.
     * onMapReady prefers it over geocoding the address again.
     */
    public static com.google.android.gms.maps.model.LatLng lastLatLng2;
    private CustomTextView searchField;
    /**
     * Set when the my-location button is used. It stops the next camera-idle timer from clearing
     * the search text, and that timer resets it.
     */
    private boolean userMoved =false;
    /**
     * Only one timer is pending at a time, because onCameraIdle cancels the previous one.
     */
    CountDownTimer countDownTimer;
    private Location lastLocation;

    /**
     * showLoading reads the address back from the "data" extra.
     */
    public static void start3(Context context, BusinessAddressModel businessAddress) {
        Intent starter = new Intent(context, MapPinActivity.class);
        starter.putExtra("data", businessAddress);
        context.startActivity(starter);
    }

    // The camera listener is detached while the camera is moved programmatically
    private  void moveCamera(LatLng latLng,GoogleMap googleMaps){
        // A move requested before onMapReady has assigned the map is dropped.
        if(googleMaps == null){
            return;
        }
        googleMaps.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) null);
        // The camera jumps without animation to zoom 16, whatever the current zoom is.
        googleMaps.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        googleMaps.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) MapPinActivity.this);

    }

    /**
     * With true, the contact-phone screen reopens for editing with the contact the presenter kept
     * from an earlier result. It does nothing if there is none. With false, the address is built
     * from the map centre.
     */
    private void proceed(boolean second) {
        if (second) {
            if (getPresenter().getDisposable() != null)
            {
                BusinessContactPhoneQuestionsActivity.launchForEdit(getContext(), getPresenter().getDisposable());

            }
        }
        else {
            if (map != null)
            {
                // The pin is the camera centre, not a marker. For example, a target of 13.75,
                // 100.5 is stored as the strings "13.75" and "100.5".
                com.google.android.gms.maps.model.LatLng cameraPosition = map.getCameraPosition().target;
                businessAddress.setLatitude(cameraPosition.latitude + "");
                businessAddress.setLongitude(cameraPosition.longitude + "");
                // A fresh BusinessAddressModel, used through its BusinessContactModel type,
                // carries only these five contact fields.
                BusinessContactModel contactModel = new BusinessAddressModel();
                contactModel.setContact_number(businessAddress.getContact_number());
                contactModel.setOfficial_email(businessAddress.getOfficial_email());
                contactModel.setLine_id(businessAddress.getLine_id());
                contactModel.setCompany_website(businessAddress.getCompany_website());
                contactModel.setFacebook_link(businessAddress.getFacebook_link());
                BusinessContactPhoneQuestionsActivity.isPhoneNumber =true;

               // With no contact number the phone screen opens blank; otherwise it opens
               // prefilled.
               if(businessAddress.getContact_number()==null || businessAddress.getContact_number().isEmpty())
               {
                   BusinessContactPhoneQuestionsActivity.launch(getContext());
               }
               else {
               BusinessContactPhoneQuestionsActivity.launchWithData(getContext(), contactModel);

               }
            }

        }

    }

    @Override
    public BusinessAddressModel getBusinessAddress() {
        return businessAddress;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void showLoading() {
        // Despite its name, this method does the screen setup: it starts the map, reads the intent
        // data and wires the listeners.
        setupToolbar("");

        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map)).getMapAsync(this);
        businessAddress = (BusinessAddressModel) getIntent().getSerializableExtra("data");
        FloatingActionButton button = (FloatingActionButton) findViewById(R.id.btnSubmit);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed(false);
            }
        });
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setProgress(60);
        searchField = (CustomTextView) findViewById(R.id.places_autocomplete);
        searchField.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                // Autocomplete opens only when the finger lifts. Returning false leaves the
                // field's normal touch handling in place.
                if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    try
                    {
                        // Places is initialised lazily with the key from resources the first time
                        // the field is tapped.
                        if (!Places.isInitialized()) {
                            Places.initialize(getApplicationContext(), getString(R.string.api_key));
                        }

                        // Set the fields to specify which types of place data to
                        // return after the user has made a selection.
                        List<com.google.android.libraries.places.api.model.Place.Field> fields = Arrays.asList(com.google.android.libraries.places.api.model.Place.Field.ID, com.google.android.libraries.places.api.model.Place.Field.LAT_LNG, com.google.android.libraries.places.api.model.Place.Field.NAME);

                        // Start the autocomplete intent.
                        Intent intent = new Autocomplete.IntentBuilder(
                                AutocompleteActivityMode.OVERLAY, fields)
                                .build(getContext());
                        // onActivityResult handles request code 57. Any exception while building
                        // the intent is printed and swallowed, so the tap simply does nothing.
                        startActivityForResult(intent, 57);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        map = googleMap;
        googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) MapPinActivity.this);
        locationObserver = new DisposableObserver<Location>() {
            @Override
            public void onNext(Location location) {
                // If the presenter is already gone, the fix is ignored.
                if (getPresenter() == null) {
                    return;
                }
                lastLocation = location;
                // The my-location layer and its button are enabled only after a fix has arrived.
                googleMap.setMyLocationEnabled(true);
                googleMap.setOnMyLocationButtonClickListener(MapPinActivity.this);

                // A position remembered from an earlier visit in this process wins over a fresh
                // geocode.
                if (lastLatLng2 != null) {
                    showLatLng(lastLatLng2);
                }
                else {
                    getPresenter().loadLocation(businessAddress);
                }
                // Disposing after the first fix turns the location stream into a one-shot request.
                locationObserver.dispose();

            }

            // On an error the remembered position is shown, or the presenter looks up the typed
            // address.
            @Override
            public void onError(Throwable e) {
                if (getPresenter() == null) {
                    return;
                }
                if (lastLatLng2 != null) {
                    showLatLng(lastLatLng2);
                }
                else {
                    getPresenter().loadLocation(businessAddress);
                }
            }

            @Override
            public void onComplete() {

            }
        };
        // Location is fetched on a new thread but delivered on the main thread, so onNext can call
        // the map directly.
        new RxGps(this)
                .locationLowPower()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(locationObserver);

    }

    private DisposableObserver<Location> locationObserver;
    @Override
    public void showLatLng(com.google.android.gms.maps.model.LatLng latLng) {
        // The position is remembered before moving, so later instances reuse it.
        lastLatLng2 = latLng;
        moveCamera(lastLatLng2, map);
    }

    @Override
    public Context getContext() {
        // The presenter casts this context to Activity to finish the screen.
        return this;
    }

    @Override
    public boolean onMyLocationButtonClick() {
        userMoved=true;
        // Returning false keeps the map's default behaviour of centring on the user.
        return false;
    }

    // Clears the search text after a delay unless the my-location button was used
    @Override
    public void onCameraIdle() {
        if(countDownTimer!=null) {
            countDownTimer.cancel();
        }
        // Each idle event restarts a one-second countdown. For example, the camera settles at 0 s,
        // is dragged, and settles again at 0.5 s. The first timer is cancelled and onFinish runs
        // at 1.5 s.
        countDownTimer =new CountDownTimer(1000, 2000) {

            public void onTick(long millisUntilFinished) {

            }
            public void onFinish() {
                // A move from the my-location button skips exactly one clearing of the search
                // text.
                if(userMoved) {
                    userMoved = false;
                }
                else
                {
                setSearchText("");

                }

            }
        }.start();


    }

    public void setSearchText(String text)
    {
        searchField.setText(text);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // If autocomplete is cancelled, this returns without involving the presenter.
        if (requestCode == 57)
        {
            if (resultCode != RESULT_OK)
            {
                return;
            }
            com.google.android.libraries.places.api.model.Place place = Autocomplete.getPlaceFromIntent(data);

            searchField.setText(place.getName());

            moveCamera(place.getLatLng(),map);


        }
        else if (requestCode == 44 && resultCode != RESULT_OK)
        {
            proceed(true);
        }else {
            getPresenter().onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stops the GPS request if no fix ever arrived.
        if (locationObserver != null) {
            locationObserver.dispose();
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessAddressModel result) {

        // The presenter posts the address after saving the shop, so any such event closes this
        // screen.
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override

    protected void initInjection() {
        // The presenter is created and given this view here, and it reaches back through getView.
        setPresenter(new MapPinPresenter());

        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map_pin;
    }
}
