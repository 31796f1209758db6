/*
 * Shows a list of offline cab options from an availability response passed in through the fragment
 * arguments, and follows any pending SMS booking kept in the app-wide SmsHelper state. If a
 * booking request is still waiting, it shows a loading dialog, listens for incoming SMS replies
 * and counts down the remaining wait. A reply or a timeout posts a StepResult on the event bus,
 * either BOOKING_SUCCESS or a rollback to AVAILABILITY_SUCCESS. Visibility changes are debounced
 * before the host activity is told which list is active. Tapping a cab row posts a CAB_DETAILS
 * screen event. Instances must come from newInstance, because onCreate reads the wrapped response
 * from the arguments.
 */
package com.zalreto.ui.offlinecabs;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.travel.LockableRecyclerview;
import com.zalreto.ui.offlinecabs.data.AvailabilityItem;
import com.zalreto.ui.offlinecabs.data.AvailabilityResponseOK;
import com.zalreto.ui.offlinecabs.data.BookingResponseOK;
import com.zalreto.ui.offlinecabs.data.CabDetailsData;
import com.zalreto.ui.offlinecabs.data.CabsResponse;
import com.zalreto.ui.offlinecabs.data.FailureResponse;
import com.zalreto.ui.offlinecabs.data.StepResult;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.TypedEvent;
import com.zalreto.view.TextView;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.cabs.CabsDatabase;

import org.parceler.Parcels;

public class OfflineCabsListFragment extends BaseFragment
{

    /**
     * Used as the log tag and also as the child fragment tag of the loading dialog, so
     * showLoadingDialog can find a dialog that was restored after recreation.
     */
    static final String TAG = OfflineCabsListFragment.class.getSimpleName();
    /**
     * Bundle key that newInstance writes and onCreate reads back.
     */
    private static final String AVAILABILITY_RESPONSE_KEY = "availability_response";
    EventBus eventBus;
    /**
     * Emits each time the fragment becomes visible to the user; onCreate debounces it before
     * telling the activity which list is active.
     */
    private rx.subjects.PublishSubject<Boolean> visibleSubject;
    /**
     * Holds the incoming SMS subscription made in onViewCreated; onDestroy unsubscribes it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Accepts only an AvailabilityResponseOK. Null or any other CabsResponse subtype fails the
     * instanceof test and throws NullPointerException with a message.
     */
    public static OfflineCabsListFragment newInstance(CabsResponse availabilityResponse)
    {
        if (availabilityResponse != null && availabilityResponse instanceof AvailabilityResponseOK)
        {
            OfflineCabsListFragment offlineCabsListFragment = new OfflineCabsListFragment();
            Bundle args = new Bundle();
            // Parceler wraps the response so it can be stored as a Parcelable in the Bundle.
            args.putParcelable(AVAILABILITY_RESPONSE_KEY, Parcels.wrap((AvailabilityResponseOK) availabilityResponse));
            offlineCabsListFragment.setArguments(args);
            return offlineCabsListFragment;
        }
        else
        {
            throw new NullPointerException("Attempt to instantiate fragment with bad response");
        }
    }

    /**
     * Assigned in onViewCreated and handed to the host activity through setActiveList once
     * visibility settles.
     */
    LockableRecyclerview recyclerView;
    private CabsAdapter adapter;
    private AvailabilityResponseOK response;
    private List<AvailabilityItem> availabilityItems;
    /**
     * Keyed by the integer form of AvailabilityItem.productId; CabViewHolder.bind reads the
     * display name and type from it.
     */
    private Map<Integer, CabsDatabase.CabInfo> cabInfoMap;
    /**
     * May point to a dialog created here or to one found again by TAG in the child fragment
     * manager.
     */
    private OfflineLoadingDialog loadingDialog;
    /**
     * The running countdown. When it is null or unsubscribed, onResume treats it as no timer
     * running.
     */
    private Subscription timerSubscription;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        subscriptions = new CompositeSubscription();
        // Assumes the arguments were set by newInstance; without the key the unwrap returns
        // nothing and the next line throws.
        this.response = ((AvailabilityResponseOK) Parcels.unwrap(getArguments().getParcelable(AVAILABILITY_RESPONSE_KEY)));
        this.availabilityItems = response.availabilityItems;
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        visibleSubject = rx.subjects.PublishSubject.create();
        // Debounce collapses quick visibility toggles into one setActiveList call, made 500 ms
        // after the last emission. It runs after a delay, so the fragment may have detached by
        // then; the getActivity and isAdded check guards that. The emitted boolean itself is
        // ignored.
        visibleSubject.debounce(500L, TimeUnit.MILLISECONDS).subscribe(isVisible ->
        {
            if (getActivity() != null && isAdded())
            {
                ((OfflineCabsActivity) getActivity()).setActiveList(recyclerView);
            }
        });
        // Created before the view exists so onCreateView can fill it right away.
        adapter = new CabsAdapter(getContext());
        cabInfoMap = new CabsDatabase().getCabInfoMap();
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.tz_offline_cab_listing, container, false);
        // With flag 1, the surge message string is appended as the last row. For example, 3
        // availability items become 4 rows, and position 3 is shown as a message because it is a
        // String.
        if (response.flag == 1)
        {
            ArrayList<Object> items = new ArrayList<>();
            items.addAll(availabilityItems);
            items.add(getResources().getString(R.string.tz_offline_surge_message));
            adapter.setItems(items);
        }
        else
        {
            adapter.setItems(availabilityItems);
        }
        return view;
    }

    /**
     * The framework can call this before onCreate, while visibleSubject is still null, hence the
     * null check.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && visibleSubject != null)
        {
            visibleSubject.onNext(true);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Visibility is emitted again on resume so the activity's active list is set after
        // returning to this screen.
        if (getUserVisibleHint())
        {
            visibleSubject.onNext(true);
        }

        StepResult stepResult = SmsHelper.getInstanceFromApp().getState();
        OfflineCabsActivity.OfflineStep step = stepResult.getStep();
        // Only acts when no countdown is running. onViewCreated runs before onResume and may
        // already have started one, which this check keeps from restarting.
        if (step == OfflineCabsActivity.OfflineStep.BOOKING_REQUEST_SENT && (timerSubscription == null || timerSubscription.isUnsubscribed()))
        {
            // Time is left, so the dialog is shown again and the countdown restarts with only the
            // remaining milliseconds.
            if (stepResult.getRemainingTimeout() > 0)
            {
                Logger.log(TAG, "Timer null. Found state sent and waiting, showing dialog for time " + stepResult.getRemainingTimeout());
                showLoadingDialog(OfflineLoadingDialog.DialogState.BOOKING_LOOKING);
                startTimeout(stepResult.getRemainingTimeout());
            }
            else
            {
                // The wait ran out while the screen was away. This repeats the countdown's
                // completion path: it dismisses the dialog, restores the stored availability
                // response as AVAILABILITY_SUCCESS, unregisters the booking SMS receivers and
                // shows a failure toast.
                Logger.log(TAG, "Dialog timeout");
                if (loadingDialog != null)
                {
                    loadingDialog.dismissAllowingStateLoss();
                }
                StepResult unpreciousState = SmsHelper.getInstanceFromApp().getState();
                // Assumes the stored response is an AvailabilityResponseOK; any other type throws
                // ClassCastException here.
                AvailabilityResponseOK response = (AvailabilityResponseOK) unpreciousState.getResponse();
                StepResult<AvailabilityResponseOK> availableResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, response.getTimeStamp(), response, unpreciousState.getRequest());
                eventBus.post(EventKeys.offlineCabDataEvent, availableResult);
                SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver("booking_sms_id");
                SmsHelper.getInstance(getContext()).unregisterSentReceiver("booking_sms_id");
                showMessage(getResources().getString(R.string.tz_offline_booking_failed));
            }
        }
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (LockableRecyclerview) view.findViewById(R.id.rv_cab_listing);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        StepResult s = SmsHelper.getInstanceFromApp().getState();
        OfflineCabsActivity.OfflineStep step = s.getStep();
        // Listening only starts while a booking request is pending and its timeout has not yet
        // passed.
        if (step == OfflineCabsActivity.OfflineStep.BOOKING_REQUEST_SENT && s.getRemainingTimeout() > 0)
        {
            // Booking replies arrive as incoming SMS while the loading dialog is shown
            Subscription subscription = SmsHelper.getInstance(getContext()).getIncomingMessages().observeOn(AndroidSchedulers.mainThread()).subscribe(sms ->
            {
                // Runs on the main thread because of observeOn, so the dialog and toast calls
                // below are made from the UI thread.
                Logger.log(TAG, "Quickline sms received " + sms);
                // A null result means the SMS is not a booking reply. It is only logged, and the
                // subscription stays active for later messages.
                CabsResponse bookingResponse = CabMessageCodec.parseBookingResponse(sms);
                if (bookingResponse != null)
                {
                    dismissDialog();
                    // Only the status "success" is treated as a BookingResponseOK; any other
                    // status is cast to FailureResponse for its error message.
                    if (bookingResponse.getStatus().equals("success"))
                    {
                        Logger.log(TAG, "Success Booking response received");
                        dismissDialog();
                        // Stopping the timer by unsubscribing never triggers its onCompleted, so
                        // the timeout rollback does not also run.
                        stopTimeout();
                        BookingResponseOK bookingOk = (BookingResponseOK) bookingResponse;
                        StepResult<BookingResponseOK> bookingResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.BOOKING_SUCCESS, bookingOk.getTimeStamp(), bookingOk, null);
                        eventBus.post(EventKeys.offlineCabDataEvent, bookingResult);
                        Logger.log(TAG, "Booking Success " + bookingOk.orderId);
                        TypedEvent<BookingResponseOK> event = new TypedEvent<>();
                        event.type = OfflineCabsActivity.OfflineScreen.DRIVER_DETAILS;
                        event.value = bookingOk;
                        // A second event, typed DRIVER_DETAILS, carries the booking to the driver
                        // details screen.
                        eventBus.post(EventKeys.replayGEvent, event);
                    }
                    else
                    {
                        Logger.log(TAG, "Error Booking response received");
                        dismissDialog();
                        stopTimeout();
                        // Rolls back using the state captured when the view was created, not a
                        // fresh read of SmsHelper state.
                        AvailabilityResponseOK availabilityResponse = (AvailabilityResponseOK) s.getResponse();
                        StepResult<AvailabilityResponseOK> availableResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, availabilityResponse.getTimeStamp(), availabilityResponse, s.getRequest());
                        eventBus.post(EventKeys.offlineCabDataEvent, availableResult);
                        showMessage(((FailureResponse) bookingResponse).errorMessage);
                    }
                    // Analytics are sent for both success and failure replies, but not for SMS
                    // that are not booking replies.
                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                            .setEventCategory("cabs")
                            .setEventDescFromResource(R.string.tz_cabs_offline_sms_received)
                            .setDesc1("booking"));
                }
                else
                {
                    Logger.log(TAG, "Response not for booking");
                }
            });
            // Added to the composite so onDestroy ends the SMS listening.
            subscriptions.add(subscription);
            // The dialog and countdown start only after the SMS subscription exists, so no reply
            // is missed while waiting.
            showLoadingDialog(OfflineLoadingDialog.DialogState.BOOKING_LOOKING);
            startTimeout(s.getRemainingTimeout());
        }
    }

    /**
     * Does nothing while a dialog is already visible, and in that case the state passed in is not
     * applied. A dialog already present under TAG is reused and rebound; otherwise a new one is
     * added with a plain commit.
     */
    public void showLoadingDialog(OfflineLoadingDialog.DialogState state)
    {
        if(loadingDialog == null || !loadingDialog.isVisible())
        {
            Fragment dialog = getChildFragmentManager().findFragmentByTag(TAG);
            if (dialog != null)
            {
                loadingDialog = (OfflineLoadingDialog) dialog;
                loadingDialog.bindState(state);
            }
            else
            {
                loadingDialog = OfflineLoadingDialog.newInstance(state);
                getChildFragmentManager().beginTransaction().add(loadingDialog, TAG).commit();
            }
        }
    }

    /**
     * total is in milliseconds. Any previous countdown is cancelled first, so only one timer
     * drives the dialog.
     */
    private void startTimeout(final long total)
    {
        if (timerSubscription != null)
        {
            timerSubscription.unsubscribe();
        }

        // Ticks once a second until the remaining wait has passed
        timerSubscription = rx.subjects.PublishSubject.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(total, TimeUnit.MILLISECONDS)
                .subscribe(new rx.Subscriber<Long>()
                {
                    // Errors are ignored, and then the timeout rollback in onCompleted does not
                    // run.
                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    // Reached only when the full time window passes; unsubscribing through
                    // stopTimeout never calls this.
                    @Override
                    public void onCompleted()
                    {
                        Logger.log(TAG, "Dialog timeout");
                        if (loadingDialog != null)
                        {
                            loadingDialog.dismissAllowingStateLoss();
                        }
                        StepResult unpreciousState = SmsHelper.getInstanceFromApp().getState();
                        AvailabilityResponseOK response = (AvailabilityResponseOK) unpreciousState.getResponse();
                        StepResult<AvailabilityResponseOK> availableResult = new StepResult<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS, response.getTimeStamp(), response, unpreciousState.getRequest());
                        eventBus.post(EventKeys.offlineCabDataEvent, availableResult);
                        SmsHelper.getInstance(getContext()).unregisterDeliveryReceiver("booking_sms_id");
                        SmsHelper.getInstance(getContext()).unregisterSentReceiver("booking_sms_id");
                        showMessage(getResources().getString(R.string.tz_offline_booking_failed));
                    }

                    @Override
                    public void onNext(Long aLong)
                    {
                        // Tick n arrives after n + 1 seconds. For example, with total 20000 and
                        // aLong 4, the elapsed time is 5000 ms and the dialog shows 15000.
                        Long timeSeconds = aLong + 1;
                        Long timeMs = timeSeconds * 1000;
                        if (loadingDialog != null)
                        {
                            loadingDialog.updateTimer(total - timeMs);
                        }
                    }
                });
    }

    /**
     * Leaves timerSubscription non-null but unsubscribed, which onResume reads as no timer
     * running.
     */
    final void stopTimeout()
    {
        if (timerSubscription != null)
        {
            timerSubscription.unsubscribe();
        }
    }

    /**
     * Uses dismissAllowingStateLoss because it can run from the SMS callback after the state has
     * been saved.
     */
    final void dismissDialog()
    {
        if (loadingDialog != null)
        {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Posts the toast to the UI thread. It needs the fragment to be attached, because getActivity
     * is dereferenced.
     */
    private void showMessage(final String message)
    {
        getActivity().runOnUiThread(() -> Toast.makeText(getActivity().getBaseContext(), message, Toast.LENGTH_LONG).show());
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The debounced visibleSubject subscription is not part of this composite.
        subscriptions.unsubscribe();
        stopTimeout();
    }

    /**
     * Shows a mixed list of AvailabilityItem rows and String message rows; each row's runtime type
     * picks its layout.
     */
    public class CabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        private static final int VIEW_TYPE_CAB = 0;
        private static final int VIEW_TYPE_MESSAGE = 1;
        private Context context;

        private List<Object> items;

        public CabsAdapter(Context context)
        {
            this.context = context;
            this.items = new ArrayList<>();
        }

        /**
         * Copies the entries into the adapter's own list rather than keeping the caller's list,
         * then refreshes every row.
         */
        public void setItems(List linksList)
        {
            this.items.clear();
            this.items.addAll(linksList);
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType)
        {
            RecyclerView.ViewHolder viewHolder;
            if (viewType == VIEW_TYPE_MESSAGE)
            {
                View view = LayoutInflater.from(context).inflate(R.layout.tz_cabs_listing_message_item, parent, false);
                viewHolder = new MessageViewHolder(view);
            }
            else
            {
                View view = LayoutInflater.from(context).inflate(R.layout.tz_cab_listing_item, parent, false);
                viewHolder = new CabViewHolder(view);
            }
            return viewHolder;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Any String becomes a message row; every other object is treated as a cab.
            if (items.get(position) instanceof String)
            {
                return VIEW_TYPE_MESSAGE;
            }
            else
            {
                return VIEW_TYPE_CAB;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            switch (getItemViewType(position))
            {
                case VIEW_TYPE_MESSAGE:
                    String message = (String) items.get(position);
                    MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
                    messageViewHolder.bind(message);
                    break;
                default:
                    // Every row that is not a String must be an AvailabilityItem, or this cast
                    // fails.
                    AvailabilityItem item = (AvailabilityItem) items.get(position);
                    CabViewHolder cabViewHolder = (CabViewHolder) holder;
                    cabViewHolder.bind(item);
                    break;
            }
        }

        @Override
        public int getItemCount()
        {
            return this.items.size();
        }
    }

    /**
     * bind stores productName and cabType so that onClick can send them with the analytics and
     * details event.
     */
    public class CabViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        private ImageView logoView;

        private TextView nameView;

        private TextView subNameView;

        private TextView priceView;

        private TextView surgePriceView;

        private TextView etaView;

        private LinearLayout surgeContainer;

        String productName;
        String cabType;

        private AvailabilityItem item;

        public CabViewHolder(View itemView)
        {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_cab_logo);
            nameView = (TextView) itemView.findViewById(R.id.tv_cab_name);
            subNameView = (TextView) itemView.findViewById(R.id.tv_cab_subname);
            priceView = (TextView) itemView.findViewById(R.id.tv_cab_est_price);
            surgePriceView = (TextView) itemView.findViewById(R.id.tv_cab_surge_price);
            etaView = (TextView) itemView.findViewById(R.id.tv_cab_time);
            surgeContainer = (LinearLayout) itemView.findViewById(R.id.ll_cab_surge);
            // The sub-name view is always hidden.
            subNameView.setVisibility(View.GONE);
            itemView.setOnClickListener(this);
        }

        public void bind(AvailabilityItem item)
        {
            this.item = item;
            // productId must parse as an int, or NumberFormatException is thrown. If the map has
            // no entry for it, none of the views, productName or cabType are updated.
            if (cabInfoMap.get(Integer.parseInt(item.productId)) != null)
            {
                productName = cabInfoMap.get(Integer.parseInt(item.productId)).name;
                cabType = cabInfoMap.get(Integer.parseInt(item.productId)).type;
                nameView.setText(cabInfoMap.get(Integer.parseInt(item.productId)).name);
                priceView.setText("₹ " + String.valueOf(item.price));
                etaView.setText(item.eta + " mins");
                logoView.setImageResource(getLogoResId(cabType));
                // A surge other than 1 shows the multiplier; the text is a space, then the surge
                // value, then "x)". A surge of exactly 1 hides the surge row.
                if (item.surge != 1)
                {
                    surgeContainer.setVisibility(View.VISIBLE);
                    surgePriceView.setText(" " + item.surge + "x)");
                }
                else
                {
                    surgeContainer.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onClick(View v)
        {
            Logger.log(TAG, "Clicked on a cab");
            // Analytics are skipped when nothing was bound, but the details event below is posted
            // either way.
            if(item != null)
            {
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(R.string.tz_cabs_offline_cab_clicked)
                        .setDesc1(productName)
                        .setDesc2(cabType)
                        .setDesc3(String.valueOf(item.surge)));
            }

            TypedEvent<CabDetailsData> event = new TypedEvent<>();
            event.type = OfflineCabsActivity.OfflineScreen.CAB_DETAILS;
            // The details screen receives the clicked item, the whole availability response, and
            // the name and type found during bind.
            event.value = new CabDetailsData(item, response, productName, cabType);
            eventBus.post(EventKeys.replayGEvent, event);
        }

        /**
         * Maps "ola" to its logo; "uber" and every other value get the uber logo. A null cabType
         * throws in the string switch.
         */
        private int getLogoResId(String cabType)
        {
            int rid;
            switch (cabType)
            {
                case "uber":
                    rid = R.drawable.tz_cab_uber;
                    break;
                case "ola":
                    rid = R.drawable.tz_cab_ola;
                    break;
                default:
                    rid = R.drawable.tz_cab_uber;
                    break;
            }
            return rid;
        }
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder
    {

        private TextView messageView;

        private ImageView imageView;

        public MessageViewHolder(View itemView)
        {
            super(itemView);
            messageView = (TextView) itemView.findViewById(R.id.tv_no_cabs_msg);
            imageView = (ImageView) itemView.findViewById(R.id.iv_cab_message);
        }

        public void bind(String message)
        {
            // The image is always the empty-cab drawable. An empty or null message leaves the text
            // view as it was.
            this.imageView.setImageResource(R.drawable.tz_cab_empty);
            if (!TextUtils.isEmpty(message))
            {
                this.messageView.setText(message);
            }
        }
    }

}
