// Stand-in for com.github.florent37.rxgps.RxGps of the RxGps library: a small replacement (own
// code, not the library's) reading positions from Android's LocationManager instead of Play
// services. It asks for no permission: without one the stream ends with the SecurityException.
package com.github.florent37.rxgps;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

public class RxGps {
    private final Context context;

    public RxGps(Activity activity) {
        context = activity.getApplicationContext();
    }

    /**
     * The last known position of the network provider (or, without it, of the first enabled
     * one), then every update it reports until the subscriber disposes.
     */
    public Observable<Location> locationLowPower() {
        return Observable.create(new ObservableOnSubscribe<Location>() {
            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) {
                final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                List<String> providers = manager.getProviders(true);
                if (providers.isEmpty()) {
                    emitter.onError(new IllegalStateException("No location provider is enabled"));
                    return;
                }
                String provider = providers.contains(LocationManager.NETWORK_PROVIDER)
                        ? LocationManager.NETWORK_PROVIDER : providers.get(0);
                Location last = manager.getLastKnownLocation(provider);
                if (last != null)
                    emitter.onNext(last);
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        emitter.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                manager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper());
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        manager.removeUpdates(listener);
                    }
                });
            }
        });
    }
}
