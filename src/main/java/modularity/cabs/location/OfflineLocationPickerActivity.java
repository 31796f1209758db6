package modularity.cabs.location;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.gms.maps.model.LatLng;
import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.rx.RxBus;

/**
 * Picks the pickup point for an SMS booking: recent places first, address suggestions while the
 * user types. The chosen place goes back to the caller (request code 6143) as the result extras.
 */
public class OfflineLocationPickerActivity extends AppBaseActivity {

    public static final String EXTRA_RESULT_TYPE = "location_result_type";
    public static final String EXTRA_LAT = "location_lat";
    public static final String EXTRA_LNG = "location_lng";
    public static final String EXTRA_ADDRESS = "location_address";
    public static final String EXTRA_SOURCE = "location_source";

    /** Result kinds: 1 a place with coordinates, 2 an address text only. */
    public static final int RESULT_LAT_LNG = 1;
    public static final int RESULT_ADDRESS = 2;

    /** Rows the recent list shows before each header, set by OfflineRecentSearchesFragment. */
    public int extraCount;
    public int extraIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_offline_location_picker);
        EditText search = (EditText) findViewById(R.id.et_offline_location_search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showSuggestions(s.toString().trim());
            }
        });
        if (savedInstanceState == null) {
            showSuggestions("");
        }
    }

    /** An empty query shows the recent places, any other the suggestions for it. */
    void showSuggestions(String query) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.offline_location_container, TextUtils.isEmpty(query)
                        ? OfflineRecentSearchesFragment.newInstance()
                        : OfflineLocationSuggestionFragment.newInstance(query, 0))
                .commitAllowingStateLoss();
    }

    /**
     * Hands the picked place back and closes the picker. addressId and landmark are passed on
     * when the caller has them.
     */
    public void returnResult(int resultType, LatLng latLng, String addressId, String address, String landmark, String source) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT_TYPE, resultType);
        if (latLng != null) {
            data.putExtra(EXTRA_LAT, latLng.latitude);
            data.putExtra(EXTRA_LNG, latLng.longitude);
        }
        data.putExtra(EXTRA_ADDRESS, address);
        data.putExtra(EXTRA_SOURCE, source);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    // ---- bodies of the split-out callbacks ----

    static Object passEvent(OfflineLocationPickerActivity activity, RxBus.RxEvent event) {
        return event;
    }

    static Object isTrue(Boolean value) {
        return Boolean.TRUE.equals(value);
    }

    /** The leave dialog: the positive button closes the picker without a result. */
    static void onLeaveDialogClick(OfflineLocationPickerActivity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (which == DialogInterface.BUTTON_POSITIVE) {
            activity.finish();
        }
    }

    static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
