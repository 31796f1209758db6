/*
 * Shows the referral error screen, using the caller's message, a network error type or the default
 * error state, under a toolbar whose home button closes the screen.
 */
package com.zalreto.activity.deeplink;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.view.mvperrorview.ErrorView;

public class AVIntermediateErrorActivity extends AppCompatActivity {

    public static final String ERROR_STRING_KEY = "error_string";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_av_intermediate_error_layout);
        setupToolbar();
        ErrorView errorView = (ErrorView) findViewById(R.id.error_view_av);
        if (errorView != null) {
            errorView.showErrorState();
            // A non-empty message from the caller wins. An empty or missing one switches to error
            // type 1 only when the network is unavailable, and otherwise the state from
            // showErrorState stays. AVIntermediateActivity passes an empty string on request
            // failures, so those reach this fallback.
            if(!TextUtils.isEmpty(getIntent().getStringExtra(ERROR_STRING_KEY)))
                errorView.setErrorText(getIntent().getStringExtra(ERROR_STRING_KEY));
            else if (!ZalretoApplication.getInstance().isNetworkAvailable())
                errorView.setErrorType(1);
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Refer");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);

		// Action-bar elevation is set only on Lollipop and later, and earlier versions keep their
		// default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getSupportActionBar().setElevation(10.0F);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean res = false;
		switch (item.getItemId()) {
			// The toolbar's up arrow just ends this activity, and other items go to the default
			// handling.
			case android.R.id.home:
				finish();
				res = true;
				break;
			default:
				res = super.onOptionsItemSelected(item);
				break;
		}
		return res;
	}

}
