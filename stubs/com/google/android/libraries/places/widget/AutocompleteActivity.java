// Stand-in for com.google.android.libraries.places.widget.AutocompleteActivity of the Google
// Places SDK: a small replacement (own code, not the library's). One search field; the text
// typed is looked up with the device's Geocoder and the first match is returned as the place.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity implements TextView.OnEditorActionListener {
    private EditText query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        query = new EditText(this);
        query.setSingleLine(true);
        query.setHint("Search");
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener(this);
        setContentView(query);
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        String text = query.getText().toString().trim();
        List<Address> found = null;
        try {
            if (!text.isEmpty())
                found = new Geocoder(this).getFromLocationName(text, 1);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Unlike the real activity, which lists predictions as the user types and can end with
        // RESULT_ERROR, a failed lookup here only marks the field and leaves the activity open.
        if (found == null || found.isEmpty() || !found.get(0).hasLatitude()) {
            query.setError("No place found");
            return true;
        }
        Address address = found.get(0);
        String name = address.getFeatureName() != null ? address.getFeatureName() : text;
        setResult(RESULT_OK, new Intent()
                .putExtra(Autocomplete.EXTRA_NAME, name)
                .putExtra(Autocomplete.EXTRA_LATITUDE, address.getLatitude())
                .putExtra(Autocomplete.EXTRA_LONGITUDE, address.getLongitude()));
        finish();
        return true;
    }
}
