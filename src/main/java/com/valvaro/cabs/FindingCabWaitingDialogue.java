/*
 * Shows a full-screen waiting dialog while a cab is being found; it blocks touches and the back
 * key. onCreate prepares the message subject, subscription holder, notification manager and flow
 * type from the arguments. onCreateView then reads the message, vehicle type and company to choose
 * the image, the timer visibility and whether to post an ongoing notification. It also starts a
 * rotation that swaps the message every ten seconds. The notification is cancelled in onStop, and
 * the rotation subscription is disposed in onDestroy.
 */
package com.valvaro.cabs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.ZalretoDialog;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.app.R;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class FindingCabWaitingDialogue extends ZalretoDialog {

    private static final String tag = FindingCabWaitingDialogue.class.getSimpleName();
    private static final String messageKey = "message";
    private static final String vehicleTypeKey = "vehicle_type";
    private static final String vehicleCompanyKey = "vehicle_company";
    private static final String bookingFlowTypeKey = "booking_flow_type";

    private JhampakView jhampakView;
    private TextView messageView;
    private View couponTipView;
    /**
     * Feeds the rotation: each message pushed here is shown ten seconds later, and the next one is
     * pushed from onNext.
     */
    private rx.subjects.PublishSubject<String> messageSubject;
    /**
     * Index of the message most recently pushed; it counts from 0 up to 6 and then stops.
     */
    private int messageIndex = 0;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private NotificationManager notificationManager;
    private int bookingFlowType;

    /**
     * Stores all four values as arguments; a flow value of 1 turns on the coupon tip and darker
     * background in onCreateView.
     */
    public static FindingCabWaitingDialogue newInstance(String type, String src, String message, int flow) {
        Bundle bundle = new Bundle();
        bundle.putString(messageKey, message);
        bundle.putString(vehicleTypeKey, type);
        bundle.putString(vehicleCompanyKey, src);
        bundle.putInt(bookingFlowTypeKey, flow);
        FindingCabWaitingDialogue dialogue = new FindingCabWaitingDialogue();
        dialogue.setArguments(bundle);
        return dialogue;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackScreenView();
        messageSubject = rx.subjects.PublishSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // Needs an attached activity, which onCreate has; the manager is used by both
        // showNotification and cancelNotification.
        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        // Defaults to 0 when the argument is missing, which takes the plain-background branch.
        bookingFlowType = getArguments().getInt(bookingFlowTypeKey, 0);
    }

    private void trackScreenView(){
        com.segment.analytics.Properties event = new com.segment.analytics.Properties();
        event.putValue("category", "Cabs");
        AnalyticsTracker.trackEventWithData("Screen_CabsFindingCabs", event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_finding_cabs_dialog, container, false);

        messageView = ((TextView) rootView.findViewById(R.id.cabs_message));

        ImageView iv = (ImageView) rootView.findViewById(R.id.iv_cabs_booking);
        final String message = getArguments().getString(messageKey);
        messageView.setText(message);
        // Defaults to "cab"; a type other than cab or auto keeps the image from the layout.
        final String vehicleType = getArguments().getString(vehicleTypeKey, "cab");
        final String vehicleCompany = getArguments().getString(vehicleCompanyKey);
        switch (vehicleType){
            case "cab":
                iv.setImageResource(R.drawable.tz_booking_cab);
                break;
            case "auto":
                iv.setImageResource(R.drawable.tz_booking_auto);
                break;
        }
        jhampakView = ((JhampakView) rootView.findViewById(R.id.jv_cabs_waiting));
        ViewUtils.setVisibility(jhampakView, View.VISIBLE);
        AppUtils.hideKeyboard(getActivity());
        // Swallow all touches and block the back key while waiting
        rootView.setOnTouchListener((touchedView, event) -> true);
        // isBackKey consumes the back key, so the user cannot dismiss the dialog that way; other
        // keys pass through.
        getDialog().setOnKeyListener(FindingCabWaitingDialogue::isBackKey);

        startMessageRotation();
        // A notification is posted for three cases: the first two companies only when the type is
        // auto, and the third for any type.
        if (("jugnoo".equalsIgnoreCase(vehicleCompany) && "auto".equalsIgnoreCase(vehicleType)) ||
                ("ola".equalsIgnoreCase(vehicleCompany) && "auto".equalsIgnoreCase(vehicleType)) ||
                "uber".equalsIgnoreCase(vehicleCompany)) {
            showNotification(vehicleType, vehicleCompany);
        }
        // The null check on the company comes first, so equalsIgnoreCase is never called on a
        // missing company.
        if ( !StringUtils.isNull(vehicleCompany) && vehicleCompany.equalsIgnoreCase("ola") && vehicleType.equalsIgnoreCase("auto"))
            rootView.findViewById(R.id.timer_view).setVisibility(View.GONE);

        couponTipView = rootView.findViewById(R.id.coupon_tip_view);
        // Flow 1 shows the coupon tip over a near-opaque black background; any other flow hides it
        // and uses the regular dialog background.
        if (1 == bookingFlowType) {
            ViewUtils.setVisibility(couponTipView, View.VISIBLE);
            rootView.setBackgroundColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.black_95_transparent));
        } else {
            ViewUtils.setVisibility(couponTipView, View.GONE);
            rootView.setBackgroundColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.dialog_background));
        }

        return rootView;
    }

    /**
     * Static so it can serve as the key-listener method reference; it returns true for both the
     * down and up events of back.
     */
    static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    /**
     * Worked trace: messages[0] is pushed at the end, shown after 10 s, and the index becomes 1.
     * Then messages[1] is pushed, and so on until messages[5] is shown at 60 s. The index then
     * reaches 6 and nothing more is pushed. The string array therefore needs at least six entries.
     */
    private void startMessageRotation() {
        final String[] messages = getResources().getStringArray(R.array.tz_cabs_waiting_messages);
        final Subscription subscribe = messageSubject.delay(10, TimeUnit.SECONDS).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                        // Nothing to do.
                    }

                    @Override
                    public void onError(final Throwable e) {
                        Logger.logTagged(tag, "onError: while showing cab waiting messages : " + e);
                    }

                    @Override
                    public void onNext(final String messageText) {
                        Logger.logTagged(tag, "onNext: count : " + messageIndex + " text : " + messageText);
                        messageView.setText(messageText);
                        messageIndex++;
                        // Bounds the rotation to indexes 1 through 5 after the first message;
                        // raising it requires a longer string array.
                        if (messageIndex < 6) {
                            messageSubject.onNext(messages[messageIndex]);
                        }
                    }
                });

        subscriptions.add(subscribe);

        // Must follow the subscribe call because a PublishSubject does not replay values to later
        // subscribers.
        messageSubject.onNext(messages[messageIndex]);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the waiting animation each time the dialog returns to the foreground.
        jhampakView.play();
    }

    /**
     * The tap intent reopens CabsActivity with SINGLE_TOP, so an existing top instance is reused.
     * The notification shows an indeterminate progress bar and is not auto-cancelled. The title
     * and large icon depend on the company, and a company matching none of the three branches gets
     * neither.
     */
    private void showNotification(final String vehicleType, final String vehicleCompany) {
        Intent intent = new Intent(getActivity(), CabsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pIntent = PendingIntent.getActivity(getActivity(), 0, intent, 0);
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext())
                .setSmallIcon(AppUtils.getProviderId())
                .setAutoCancel(false)
                .setProgress(0, 0, true)
                .setContentIntent(pIntent);
        if ("jugnoo".equalsIgnoreCase(vehicleCompany)) {
            builder.setContentTitle((CharSequence) getString(R.string.tz_finding_your_jugnoo));
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tz_auto_border_notification_icon));
        } else if ("ola".equalsIgnoreCase(vehicleCompany)) {
            if (vehicleType.equalsIgnoreCase("auto"))
                builder.setContentTitle((CharSequence) getString(R.string.tz_finding_your_ola_auto));
            else
                builder.setContentTitle((CharSequence) getString(R.string.tz_finding_your_ola));
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tz_auto_border_notification_icon));
        } else if("uber".equalsIgnoreCase(vehicleCompany)) {
            builder.setContentTitle((CharSequence) getString(R.string.tz_finding_your_uber));
            builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.tz_booking_cab_border_notification));
        }
        final Notification notification = builder.build();
        // The priority field is only set on Jelly Bean and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification.priority = Notification.PRIORITY_HIGH;
        }
        // A fixed id, so repeated calls replace one notification and cancelNotification removes
        // that same one.
        notificationManager.notify(31223, notification);
    }

    private RemoteViews buildNotificationViews() {
        final RemoteViews customView
                = new RemoteViews(getContext().getPackageName(), R.layout.tz_cab_waiting_notification);
        customView.setImageViewResource(R.id.notification_image, AppUtils.getProviderIdOrDefault(R.drawable.tz_ic_uber_notification));
        customView.setTextViewText(R.id.notification_title_text, getString(R.string.tz_finding_your_uber));
        return customView;
    }

    private void cancelNotification() {
        notificationManager.cancel(31223);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The notification therefore lives only while the dialog's host is started; leaving the
        // screen removes it.
        cancelNotification();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the message rotation so its delayed emissions no longer touch the destroyed views.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
