package com.library.zomato.ordering.order;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.library.zomato.ordering.R;

/**
 * Hosts the location selection screen for the restaurant list; the fragment finishes this
 * activity with the chosen location or address as its result.
 */
public class LocationSelectionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container_layout);
        if (savedInstanceState == null) {
            LocationSelectionFragment fragment = new LocationSelectionFragment();
            fragment.setArguments(getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle());
            getFragmentManager().beginTransaction().add(R.id.fragment, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.fragment);
        // The fragment may consume the press (for example to close its search first).
        if (fragment == null || !fragment.consumeBackPress()) {
            super.onBackPressed();
        }
    }
}
