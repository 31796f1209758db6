/*
 * Hosts a BillPaymentOrderDetailFragment for one bill payment order inside
 * BaseOrderDetailActivity. The order id comes from the "order_id" string extra, or failing that
 * from the serialized "order_data" bean. The "redirect_to_landing" extra decides where back
 * navigation goes: it either returns normally, or posts a refresh event and opens
 * BillPaymentLandingActivity.
 */
package com.valvaro.bills.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.MenuItem;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.user.BaseOrderDetailActivity;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.bills.R;
import com.valvaro.bills.fragment.BillPaymentOrderDetailFragment;

/**
 * Activity to show bill payment order detail.
 */
public class UserBillPaymentSummaryActivity extends BaseOrderDetailActivity {

    /**
     * Read from the intent in refreshOrderDetail and passed to the fragment; it also selects the
     * branch in reloadOrderDetail.
     */
    private boolean redirectToLanding;
    /**
     * Sent as the "orderType" extra with the support deep link.
     */
    private static final String ORDER_TYPE_BILL = "32";

    @Override
    public int getOrderDetailType() {
        return 6;
    }



    @Override
    public int getOrderStateId() {
        return 28;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that redirectToLanding is already set from the intent when
        // the base class starts.
        refreshOrderDetail();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refreshOrderDetail() {
        Intent intent = getIntent();
        if(intent != null && intent.hasExtra("redirect_to_landing"))
            redirectToLanding = intent.getBooleanExtra("redirect_to_landing",false);
    }

    @Override
    public void showOrderDetail(long orderId) {
        // The id is taken from readOrderId, not from the orderId parameter.
        String orderId1 = readOrderId();
        FragmentManager manager = getSupportFragmentManager();
        BillPaymentOrderDetailFragment fragment = BillPaymentOrderDetailFragment.newInstance(Long.parseLong(orderId1), expandOrder, expandPaymentInfo, expandDeliveryAddress, redirectToLanding);
        // The fragment is added the first time and replaced afterwards, so the container keeps a
        // single detail fragment.
        if (manager.findFragmentById(R.id.order_detail_frag) == null) {
            manager.beginTransaction().add(R.id.order_detail_frag, fragment).commit();
        } else {
            manager.beginTransaction().replace(R.id.order_detail_frag, fragment).commit();
        }
    }
    private String readOrderId() {
        String orderId = StringUtils.getStringExtra(getIntent(), "order_id");
        // Falls back to the serialized bean when the string extra is blank. Any exception, such as
        // a missing bean, leaves orderId as "".
        if(StringUtils.isBlank((CharSequence) orderId)){
            try{
                OrderDataBean orderData= (OrderDataBean)getIntent().getSerializableExtra("order_data");
                orderId= "" + orderData.order.orderId;

            }
            catch (Exception e){
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                orderId = "";
            }


        }
        return orderId;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean stat = true;
        final int id = item.getItemId();
        // The FAQ item opens the customer-support deep link with the bill order type; any other
        // item goes to the base class.
        if (id == R.id.action_faq) {
            final IntentAction intentAction = DeepLinkRouter.resolveUrlIntent("garmefen://garmefen/customersupport/landing");
            intentAction.putExtra("orderType", ORDER_TYPE_BILL);
            intentAction.performAction(this);
        } else {
            stat = super.onOptionsItemSelected(item);
        }

        return stat;
    }

    @Override
    public void reloadOrderDetail() {

        // With the redirect flag, back behaves in the default way. Otherwise the landing screen is
        // told to refresh and is brought forward with CLEAR_TOP and SINGLE_TOP before this
        // activity finishes.
        if(redirectToLanding) {
            super.onBackPressed();
        }else {
            ZalretoApplication
                    .getInstance()
                    .component()
                    .eventBus()
                    .post(EventKeys.refreshBillPaymentLanding,true);
            Intent intent =new Intent(UserBillPaymentSummaryActivity.this, BillPaymentLandingActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();

        }


    }

    @Override
    public void onBackPressed() {
        // Back always goes through reloadOrderDetail, which picks the redirect or the plain back
        // behaviour.
        reloadOrderDetail();

    }


}
