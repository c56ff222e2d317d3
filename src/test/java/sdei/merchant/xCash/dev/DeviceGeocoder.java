package sdei.merchant.xCash.dev;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's geocoder for a test class that names it in its @Config shadows: it finds by name the
 * places the test made known, and at once answers no match for others (the host's own waits 15
 * seconds for a service that never answers).
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final Map<String, Address> known = new HashMap<>();

    /** The geocoder finds this place, written as the app asks for it, at this position. */
    public static void knows(String place, double latitude, double longitude) {
        Address address = new Address(Locale.ENGLISH);
        address.setFeatureName(place);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        known.put(place, address);
    }

    @Implementation
    protected List<Address> getFromLocationName(String place, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (known.containsKey(place)) {
            found.add(known.get(place));
        }
        return found;
    }

    @Resetter
    public static void reset() {
        known.clear();
    }
}
