/*
 * Shows a waiting dialog while a cab is being found. onCreateView picks a vehicle image from the
 * arguments, locks orientation, swallows touches and the back key, starts a ten-second message
 * rotation and, for some company and vehicle-type pairs, posts a notification. The rotation is a
 * PublishSubject that feeds its own next value from onNext, so it needs the subject and the
 * CompositeSubscription built in onCreate before the view is made. The notification uses id 1 for
 * both notify and cancel and is taken down in onStop, while the rotation subscription is released
 * in onDestroy.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.zalreto.components.fragments.ZalretoDialog;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class FindingCabWaitingDialogue extends ZalretoDialog
{
    /**
     * Argument keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_VEHICLE_TYPE = "vehicle_type";
    private static final String KEY_VEHICLE_COMPANY = "vehicle_company";
    private static final String TAG = FindingCabWaitingDialogue.class.getSimpleName();
    private TextView messageView;
    private rx.subjects.PublishSubject<String> messageSubject;
    private rx.subscriptions.CompositeSubscription subscriptions;

    private final int pollingPhase = 1;

    private NotificationManager notificationManager;
    private JhampakView jhampakView;
    /**
     * Index into the cabs_waiting_messages array of the next message to show, which also counts
     * the messages already shown; the rotation stops once it reaches 6.
     */
    private int messageIndex = 0;

    public FindingCabWaitingDialogue()
    {

    }

    /**
     * The three values reach onCreateView only through this arguments Bundle; a null vehicleType
     * later falls back to "cab".
     */
    public static FindingCabWaitingDialogue newInstance(String vehicleType, String company, String message)
    {
        Bundle b = new Bundle();
        b.putString(KEY_MESSAGE, message);
        b.putString(KEY_VEHICLE_TYPE, vehicleType);
        b.putString(KEY_VEHICLE_COMPANY, company);
        FindingCabWaitingDialogue dialogFragment = new FindingCabWaitingDialogue();
        dialogFragment.setArguments(b);

        return dialogFragment;
    }

    @Override
    public void onCreate(final Bundle _b)
    {
        super.onCreate(_b);

        trackScreen();

        // These are created here rather than in onCreateView because startMessageRotation,
        // showBookingNotification and onDestroy all rely on them existing.
        messageSubject = rx.subjects.PublishSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();

        notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private void trackScreen()
    {
        com.segment.analytics.Properties propertyMap = new com.segment.analytics.Properties();
        propertyMap.putValue("category", "Cabs");

        AnalyticsTracker.trackEvent(
                "Screen_CabsFindingCabs",
                propertyMap);
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        View rootView = inflater.inflate(R.layout.finding_cabs_dialog, container, false);
        messageView = (TextView) rootView.findViewById(R.id.cabs_message);
        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_cabs_booking);
        // The caller's message is shown first and stays for about ten seconds, until the first
        // rotated message arrives.
        messageView.setText(getArguments().getString(KEY_MESSAGE));

        // Bundle.getString with a default returns "cab" when the key is missing or holds null,
        // which also keeps null out of the switch; any type other than "auto" or "cab" leaves the
        // layout's own image.
        String vehicleType = getArguments().getString(KEY_VEHICLE_TYPE, "cab");
        String vehicleCompany = getArguments().getString(KEY_VEHICLE_COMPANY);

        switch (vehicleType)
        {
            case "auto":
                imageView.setImageResource(R.drawable.booking_auto);
                break;
            case "cab":
                imageView.setImageResource(R.drawable.booking_cab);
                break;
        }

        jhampakView = (JhampakView) rootView.findViewById(R.id.jv_cabs_waiting);

        AppUtils.lockOrientation(getActivity());

        //Don't allow touch to pass to background
        rootView.setOnTouchListener(FindingCabWaitingDialogue::consumeTouch);

        //Don't allow key to pass to background
        getDialog().setOnKeyListener(FindingCabWaitingDialogue::isBackKey);

        // Started only after messageView is assigned, because every rotated message is written
        // into it.
        startMessageRotation();

        // Company names compare case-insensitively; for two companies the notification is posted
        // only when the vehicle type is "auto", and for the third it is posted for any type.
        if (
            ("jugnoo".equalsIgnoreCase(vehicleCompany) && "auto".equalsIgnoreCase(vehicleType)) ||
            ("ola".equalsIgnoreCase(vehicleCompany) && "auto".equalsIgnoreCase(vehicleType)) ||
            ("uber".equalsIgnoreCase(vehicleCompany)))
        {
            showBookingNotification(vehicleType, vehicleCompany);
        }

        return rootView;
    }

    /**
     * Returning true for the back key consumes it, so the dialog cannot be dismissed that way; the
     * listener sees both key-down and key-up events, and every other key returns false and is
     * handled normally.
     */
    private static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            //consume event
            return true;
        }
        return false;
    }

    /**
     * Returns true for every motion event, so the root view consumes all touches and none reach
     * the views behind it.
     */
    static boolean consumeTouch(View v, MotionEvent event)
    {
        //Don't allow it to pass to background
        return true;
    }

    /**
     * Each emission passes a ten-second delay before onNext, which shows the message and pushes
     * the next one into the same subject, so the subject feeds itself. Trace: messages[0] is
     * pushed at once and shows at about 10 s, the index becomes 1 and messages[1] shows at about
     * 20 s, and so on until messages[5] shows at about 60 s and the index reaches 6. The array
     * therefore needs at least six entries.
     */
    private void startMessageRotation() {
        final String[] messages = getResources().getStringArray(R.array.cabs_waiting_messages);
        Subscription subscription = messageSubject.delay(10L, TimeUnit.SECONDS)
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; after onError this subscriber gets no more messages,
                    // so the rotation ends.
                    Logger.log(TAG, "onError: while showing cab waiting messages : " + e);
                }

                @Override
                public void onNext(String message) {
                    Logger.log(TAG, "onNext: count : " + messageIndex + " text : " + message);
                    messageView.setText(message);
                    messageIndex++;
                    if (messageIndex < 6) {
                        messageSubject.onNext(messages[messageIndex]);
                    }
                }
            });
        // Kept in the composite so that onDestroy can release it while a delayed emission may
        // still be pending.
        subscriptions.add(subscription);
        // The first message is pushed only after subscribing, because a PublishSubject does not
        // replay values emitted before a subscriber attaches.
        messageSubject.onNext(messages[messageIndex]);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Started on every resume; jhampakView is assigned in onCreateView, which runs before
        // onResume.
        jhampakView.start();
    }

    /**
     * The pending intent reopens CabsActivity with FLAG_ACTIVITY_SINGLE_TOP, so an instance
     * already on top is reused rather than stacked. Each company branch supplies its own title
     * string and bitmap to the builder, and a company matching none of the branches skips those
     * calls.
     */
    private void showBookingNotification(String vehicleType, String vehicleCompany)
    {
        Intent mainIntent = new Intent(getActivity(), CabsActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(getActivity(), 0, mainIntent, 0);
        android.support.v4.app.NotificationCompat.d_2 builder = new android.support.v4.app.NotificationCompat.d_2(getContext())
                .a(R.drawable.ic_small_icon)
                .e(false)
                .a(0, 0, true)
                .a(pendingIntent);

        if ("jugnoo".equalsIgnoreCase(vehicleCompany))
        {
            builder.a(getString(R.string.finding_your_jugnoo));
            builder.a(BitmapFactory.decodeResource(getResources(), R.drawable.auto_border_notification_icon));
        }
        else if ("ola".equalsIgnoreCase(vehicleCompany))
        {
            builder.a(getString(R.string.finding_your_ola));
            builder.a(BitmapFactory.decodeResource(getResources(), R.drawable.auto_border_notification_icon));
        }
        else if ("uber".equalsIgnoreCase(vehicleCompany))
        {
            builder.a(getString(R.string.finding_your_uber));
            builder.a(BitmapFactory.decodeResource(getResources(), R.drawable.booking_cab_border_notification));
        }

        Notification notification = builder.c();
        // Notification.priority exists only from Jelly Bean onward, so older versions keep the
        // builder's default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            notification.priority = Notification.PRIORITY_HIGH;
        }
        // Id 1 is also the id cancelNotification uses, so posting again replaces the earlier
        // notification rather than adding a second one.
        notificationManager.notify(1, notification);
    }

    private RemoteViews createNotificationViews()
    {
        RemoteViews rv = new RemoteViews(getContext().getPackageName(), R.layout.cab_waiting_notification);
        rv.setImageViewResource(R.id.notification_image, R.drawable.ic_uber_notification);
        rv.setTextViewText(R.id.notification_title_text, getString(R.string.finding_your_uber));
        return rv;
    }

    private void cancelNotification()
    {
        notificationManager.cancel(1);
    }

    /**
     * Cancelling here means the notification lasts only while the host is started; it is posted
     * again only if onCreateView runs again.
     */
    @Override
    public void onStop()
    {
        super.onStop();
        cancelNotification();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Hands the composite that holds the message-rotation subscription to
        // NetworkUtils.unsubscribe; this is the only place in the class where that subscription is
        // let go.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
