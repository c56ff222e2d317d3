/*
 * Turns a free-text address into a LatLng on a background thread and hands the result, possibly
 * null, to the callback on the main thread. doInBackground calls geocodeAddress, which asks the
 * platform Geocoder first and falls back to lookupViaWebService when it finds nothing or throws;
 * that method fetches geocoding JSON through fetchUrlContent and reads the first result's
 * location. The Context is held through a WeakReference.
 */
package sdei.merchant.xCash.features.questionary.businessAddress;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;

import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import sdei.merchant.xCash.utilsG.ResultCallback;

public class LocationLookupTask extends AsyncTask<Void, Void, LatLng> {
    private final String address;
    private final ResultCallback<LatLng> callback;
    private WeakReference<Context> contextRef;

    public LocationLookupTask(WeakReference<Context> contextRef,
                              String address,
                              ResultCallback<LatLng> callback) {
        this.callback = callback;
        this.contextRef= contextRef;
        this.address=address;
    }

    // Uses the platform geocoder first and falls back to the web geocoding service
    private LatLng geocodeAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context, Locale.getDefault());

        try {
            // Queries with the address field; doInBackground passes that same string as
            // strAddress, so both paths look up one address. Up to three matches are requested and
            // only the first is used.
            List<Address> location = coder.getFromLocationName(address, 3);
            if (!location.isEmpty()) {
                return new LatLng(location.get(0).getLatitude(), location.get(0).getLongitude());
            } else {
                return lookupViaWebService(strAddress);
            }
        } catch (Exception | Error e) {
            return lookupViaWebService(strAddress);
        }
    }

    public LatLng lookupViaWebService(String strAddress){
        try {
            // The address is URL-encoded as UTF-8 so spaces, commas and non-ASCII text survive in
            // the query string.
            String urlString = "https://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode(strAddress, "UTF-8") + "&en&sensor=false&key=YOUR_API_KEY";
            JSONObject jsonObject = new JSONObject( fetchUrlContent( urlString ) );

            JSONArray array = jsonObject.getJSONArray( "results" );

            if ( array.length() > 0 ) {
                // optJSONObject returns null for a missing geometry or location, and the following
                // getDouble then throws; the empty catch turns that, a network failure or bad JSON
                // into a null result.
                JSONObject loc = array.getJSONObject( 0 )
                                      .optJSONObject( "geometry" )
                                      .optJSONObject( "location" );

                double lat = loc.getDouble( "lat" );
                double lng = loc.getDouble( "lng" );
                return new LatLng(lat,lng);
            }
        } catch ( Exception | Error e ) {
        }
        return null;
    }


    @Override
    protected LatLng doInBackground(Void... voids) {
        return geocodeAddress(contextRef.get(), address);

    }

    @Override
    protected void onPostExecute(LatLng latLng) {
        // Runs on the main thread; the callback must accept null when both lookups failed.
        callback.onResult(latLng);
        super.onPostExecute(latLng);
    }

    public String fetchUrlContent( String url ) throws Exception {
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setRequestMethod("GET");
            con.setConnectTimeout(5000);
            // Reading the response code sends the request; for an error status getInputStream
            // below throws, which the caller's catch turns into null.
            int responseCode = con.getResponseCode();
            // The query string is left out of the log because it carries the API key
            System.out.println("\nSending 'GET' request to URL : " + url.split("\\?")[0]);
            System.out.println("Response Code : " + responseCode);
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(con.getInputStream()));
            String inputLine;
            StringBuffer response = new StringBuffer();
            try {
                // readLine drops line breaks, so the body is joined into one line, which JSON
                // parsing tolerates.
                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            } finally {
                in.close();
            }
            return response.toString();
        } finally {
            con.disconnect();
        }

    }
}
