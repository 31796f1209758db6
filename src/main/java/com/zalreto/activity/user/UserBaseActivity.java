package com.zalreto.activity.user;

import android.os.Bundle;
import android.view.MenuItem;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.directtalk.R;

/**
 * Base screen for one order's details from the user's transactions: shows the toolbar, reads
 * which sections of the order start expanded, and has the subclass load its detail fragment into
 * order_detail_frag for the "order_id" extra.
 */
public abstract class UserBaseActivity extends AppBaseActivity {

    /** The order details section starts expanded. */
    protected boolean source;

    /** The "paid via" section starts expanded. */
    protected boolean status;

    /** The delivery address section starts expanded. */
    protected boolean referrer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_user_order_details_activity);
        setupToolbar(true, getString(R.string.tz_order_details), true);
        long orderId = 0;
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            source = extras.getBoolean("order_expand", false);
            status = extras.getBoolean("paid_via_expand", false);
            referrer = extras.getBoolean("delievery_add_expand", false);
            orderId = extras.getLong("order_id", 0);
        }
        loadOrderFragment(orderId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Puts the detail fragment of the order into order_detail_frag. */
    public abstract void loadOrderFragment(long orderId);

    /** Sets the screen up for how it was reached (from checkout or from the transactions list). */
    public abstract void setupFlow();

    /** Leaves the screen the way its flow needs. */
    public abstract void navigateBack();
}
