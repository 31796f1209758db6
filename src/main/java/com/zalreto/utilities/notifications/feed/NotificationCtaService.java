/*
 * Handles the "already paid" action of a bill reminder notification on the IntentService worker
 * thread. It reads the notification, category and bill ids from the extras. It then broadcasts to
 * ActionBroadcastReceiver and sends an analytics click. After that it reports payment to one of
 * two payment-service calls. Those calls run on the io scheduler, and their subscribers only log.
 */
package com.zalreto.utilities.notifications.feed;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.controller.UserManager;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickHandler;

import rx.Subscriber;

import java.util.HashMap;
import java.util.Map;

public class NotificationCtaService extends IntentService
{
    /**
     * Extra keys that the intent's sender must use; the notification id extra is read through
     * getExtras, which must not be null.
     */
    public static final String EXTRA_CATEGORY_ID="category_id";
    public static final String EXTRA_NOTIFICATION_ID="notification_id";
    public static final String EXTRA_BILL_ID="billId";
    public static final String EXTRA_ACTION_TYPE="action_type";
    private static final String TAG= NotificationCtaService.class.getName();

    /**
     * Both start at -1 and are overwritten only when the matching extra is present.
     */
    private int categoryId=-1,billId=-1;

    public NotificationCtaService()
    {
        super(TAG);
    }
    
    @Override
    protected void onHandleIntent(Intent paramIntent)
    {
       log("Service started for payment notification"+paramIntent.getExtras());
        // A missing notification id extra reads as 0.
        int notificationId = paramIntent.getExtras().getInt(EXTRA_NOTIFICATION_ID);
        
        if(paramIntent.hasExtra(EXTRA_CATEGORY_ID))
        {
            categoryId=paramIntent.getIntExtra(EXTRA_CATEGORY_ID, -1);
        }
        if(paramIntent.hasExtra(EXTRA_BILL_ID))
        {
            billId=paramIntent.getIntExtra(EXTRA_BILL_ID, -1);
        }

        Intent mIntent = new Intent(ZalretoApplication.getInstanceContext(), ActionBroadcastReceiver.class);
        // Same broadcast shape as NotificationShareReceiver.dismissNotification: action_type 1
        // plus the notification id.
        mIntent.putExtra("action_type", 1);
        mIntent.putExtra("notification_id", notificationId);

        sendBroadcast(mIntent);
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("recharge");
        builder.setDesc1("click");
        builder.setEventDesc("Postpaid_reminder_AlreadyPaid_click");
        // Recorded for every handled intent, before the payment call is made.
        ZalretoApplication.getInstance().appComponent.clickHandler().sendClick(builder);
        // Category 28 with a bill id marks that bill paid; for example category 28 with bill 512
        // calls payBill. Category 28 with no bill extra, or any other category, updates the
        // recharge bill status instead.
        if(categoryId==28 && billId!=-1) {
            payBill();
        }else{

            Map<String, Object> eventParams = new HashMap<>();
            // The status update is keyed by the signed-in user's mobile number with status true.
            eventParams.put("recharge_number", UserManager.getInstance().getUserInfo().getMobileNumber());
            eventParams.put("status",true);
            // Work runs on the io scheduler and callbacks arrive on the main thread. The
            // subscription is not kept, so the request outlives this handler.
            ZalretoApplication.getInstance().component().paymentService().updateRechargeBillStatus(eventParams)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<Void>() {
                @Override
                public void onCompleted() {
                    log("Payment-Notification completed");
                }

                @Override
                public void onError(Throwable e) {
                    log("Payment-Notification error"+e);
                    e.printStackTrace();
                }

                @Override
                public void onNext(Void aVoid) {
                    log("Payment-Notification done");
                }
            });
        }

    }

    /**
     * Reads the billId field, so it must run after onHandleIntent has set that field for the
     * current intent.
     */
    private void payBill() {

        ZalretoApplication.getInstance().component().paymentService().markBillAlreadyPaid(billId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                log("Payment-Notification completed");
            }

            @Override
            public void onError(Throwable e) {
                log("Payment-Notification error"+e);
                e.printStackTrace();
            }

            @Override
            public void onNext(Void aVoid) {
                log("Payment-Notification done");
            }
        });

    }

    private static void log(Object msg){
        Logger.log(TAG,msg);
    }
    
    private static void cancelNotification(int id)
    {
        NotificationManager manager = (NotificationManager) ZalretoApplication.getInstanceContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification with this id from the app's posted notifications.
        manager.cancel(id);
    }

}
