/*
 * Hosts the write-to-us form. onCreate reads optional intent extras into fields, passes them all
 * to a new CustomerSupportWriteToUsFragment and adds it to the frame layout. As a
 * CustomerSupportLoader, it exposes a PublishSubject; each value pushed to it makes
 * ProviderInjectCallback inject this activity through the customer-support provider component.
 * That subscription sits in a CompositeSubscription handed off for disposal in onDestroy.
 */
package com.zalreto.customersupport.activities;

import android.os.Bundle;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.customersupport.contracts.CustomerSupportLoader;
import com.zalreto.customersupport.entities.CustomerSupportFaqDetails;
import com.zalreto.customersupport.entities.CustomerSupportOrdersData;
import com.zalreto.customersupport.fragments.CustomerSupportWriteToUsFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;

import java.util.List;

import org.parceler.Parcels;

import rx.subscriptions.CompositeSubscription;

public class CustomerSupportWriteToUsActivity extends AppBaseActivity implements CustomerSupportLoader {

    private String faqId;
    private List<CustomerSupportFaqDetails.WriteToUsValue> writeToUsValues;
    private CustomerSupportOrdersData.LiteOrderDetail orderDetail;
    private int feedbackType;
    private CompositeSubscription subscriptions;
    /**
     * A PublishSubject does not replay, so values pushed before the subscription at the end of
     * onCreate reach no injector.
     */
    private rx.subjects.PublishSubject<Boolean> resultSubject;
    private String categoryName, orderType, answerId, emailId;
    private String source;
    private String headerInfo;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_activity_customer_support_write_to_us);
        subscriptions = new CompositeSubscription();
        resultSubject = rx.subjects.PublishSubject.create();

        showToolbar(true, getString(R.string.tz_write_to_us_string));

        // Every extra is optional; unread fields stay null, except feedbackType, which stays 0.
        if (getIntent() != null) {
            faqId = StringUtils.getStringExtra(getIntent(), "faqId");
            // orderType may arrive as an int or a string. An int such as 4 becomes "4". For a
            // string extra, getIntExtra returns the default -1, so the string is read instead; the
            // catch makes the same string read if the int lookup throws.
            try {
                if (getIntent().hasExtra("orderType")) {
                    int type = getIntent().getIntExtra("orderType", -1);
                    if (type != -1) {
                        orderType = String.valueOf(type);
                    } else {
                        orderType = StringUtils.getStringExtra(getIntent(), "orderType");
                    }
                }
            } catch (Exception e) {
                orderType = StringUtils.getStringExtra(getIntent(), "orderType");
            }
            if (getIntent().hasExtra("transactionDetails")) {
                orderDetail = Parcels.unwrap(getIntent().getParcelableExtra("transactionDetails"));
            }
            if (getIntent().hasExtra("feedbackType")) {
                feedbackType = getIntent().getIntExtra("feedbackType", 0);
            }
            if (getIntent().hasExtra("writeToUs")) {
                writeToUsValues = Parcels.unwrap(getIntent().getParcelableExtra("writeToUs"));
            }
            categoryName = StringUtils.getStringExtra(getIntent(), "categoryName");
            answerId = StringUtils.getStringExtra(getIntent(), "answerId");
            if (getIntent().hasExtra("email_id")) {
                emailId = getIntent().getStringExtra("email_id");
            }
            if (getIntent().hasExtra("header_info")) {
                headerInfo = getIntent().getStringExtra("header_info");
            }
            if (getIntent().hasExtra("source")) {
                source = getIntent().getStringExtra("source");
            }
        }

        // Every field read above, set or not, goes to the fragment factory in this order.
        CustomerSupportWriteToUsFragment fragment = CustomerSupportWriteToUsFragment.newInstance(writeToUsValues, faqId, orderDetail, feedbackType, categoryName, String.valueOf(orderType), answerId, emailId, source, headerInfo);
        // commitAllowingStateLoss lets the add go ahead even after the activity state has been
        // saved, accepting that the transaction may be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.write_to_us_frame_layout, fragment).commitAllowingStateLoss();

        subscriptions.add(resultSubject.subscribe(ProviderInjectCallback.create(this)));
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> getLoadingStream() {
        return resultSubject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        NetworkModule.disposeSubscription(subscriptions);
    }
}
