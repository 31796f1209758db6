/*
 * Shows a refer-and-earn tile. Once the tile is bound to a surfacing item, its button logs the
 * click and asks the referral service whether the user may refer. The answer arrives on the main
 * thread and either opens the referral flow, after a second request for the pending referral
 * count, or shows a dialog with the service's error text. Network failures become toasts. Both
 * requests are added to a composite subscription that bindItem creates, so bindItem must run
 * before the button is tapped, and onDetachedFromWindow hands that composite to the network
 * module.
 */
package com.zalreto.surfacing.view;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.components.fragments.Laundry.NonEligibilityDialog;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.surfacing.model.SurfacingResponse;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.view.TextView;

import java.io.IOException;

/**
 * The surfacing container's factory creates this view for surfacing type 3. The container then
 * calls setRequestType, adds the view, and binds either one item or several in turn.
 */
public class ReferralTileView extends RelativeLayout implements SurfacingItemListener {

    /**
     * Last bound item. The button handler reads its title and subtitle, so a tap needs a non-null
     * item to have been bound first.
     */
    SurfacingResponse.SurfacingData item;
    private final EventSender provider;
    private android.support.v7.app.AppCompatActivity activity;
    /**
     * Holds the first argument of setRequestType, which the container passes as its screen type;
     * it becomes the second field of every click event.
     */
    private int requestType;
    private Button ctaButton;
    private View bannerRoot;
    /**
     * Created anew by each bindItem call; both network fetches add their subscriptions here.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Receives true before a list-source fetch and false when that fetch's result or error
     * arrives.
     */
    private rx.subjects.PublishSubject<Boolean> loadingSubject = rx.subjects.PublishSubject.create();
    private TextView headerView;

    public ReferralTileView(android.support.v7.app.AppCompatActivity activity, EventSender provider) {
        super(activity);
        this.activity = activity;
        this.provider = provider;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.tz_referral_tile, this);
        bannerRoot = findViewById(R.id.tz_cash_banner_root_view);
        headerView = (TextView) findViewById(R.id.header_info_tv);
        ctaButton = (Button) findViewById(R.id.tz_refer_cta);
        // These texts are defaults shown until bindItem replaces them with the item's title and
        // call-to-action text.
        headerView.setVisibility(View.VISIBLE);
        headerView.setText(getContext().getString(R.string.tz_refer_n_earn_text));
        ctaButton.setText(getContext().getString(R.string.tz_refer_now));
        ctaButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click event is sent before the referral check starts, so it is recorded even
                // if the request later fails.
                ReferralTileView.this.onClick(item.title, item.subtitle);
                // String.valueOf turns a missing tag under key 1 into the text null rather than
                // failing.
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventDesc
                        (getContext().getString(R.string.tz_coupon_listing_refer_clicked)).setDesc1(String.valueOf(getTag(1))));
                // Passes 1, which equals VIEW_TYPE_LIST, so the loading state is raised and the
                // result is acted on.
                fetchReferrerOptions(1);
            }
        });
    }

    private void fetchReferrerOptions(final int source) {
        // Only the list source raises loading, but both callbacks lower it whatever the source.
        if (source == VIEW_TYPE_LIST) {
            showLoading();
        }
        // A user key that was never stored arrives here as null and is sent as it is.
        String userKey = PreferenceStore.getInstance().getString("av_user_key", null);
        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks can touch views and start fragments directly.
        subscriptions.add
                (ZalretoApplication.getInstance().component().referralApi()
                        .getReferrerOptions(userKey)
                        .compose(NetworkModule.errorTransformer())
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe
                        (new rx.Subscriber<ReferrrerOptionData>() {
                            @Override
                            public void onCompleted() {
                                Logger.log("Completed the life cycle");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.log("On Error came :" + e.getMessage());
                                hideLoading();
                                // An IOException is taken as lost connectivity and gets the
                                // no-internet message; any other error gets the generic API
                                // message.
                                if (e instanceof IOException) {
                                    ZalretoApplication.getInstance().showToast(R.string.tz_virality_no_internet);
                                } else {
                                    ZalretoApplication.getInstance().showToast(R.string.tz_virality_api_error);
                                }
                            }

                            @Override
                            public void onNext(ReferrrerOptionData data) {
                                hideLoading();
                                // There are three outcomes. Allowed with the list source starts
                                // the referral and logs true. Not allowed with the list source
                                // shows the dialog and logs false. Null data, or any other source,
                                // only hides loading.
                                if (data != null && data.isAllowed) {
                                    if (source != VIEW_TYPE_DEFAULT && source == VIEW_TYPE_LIST) {
                                        startReferral();
                                        ClickEvents.EventBuilder
                                                builder =
                                                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                        builder.setEventCategory("hamburger").setEventDescFromResource(R.string.tz_hamburger_refer)
                                                .setDesc1(String.valueOf(true));
                                        ClickEvents.sendBasicClick(builder);
                                    }
                                } else if (data != null && !data.isAllowed && source == VIEW_TYPE_LIST) {
                                    // errorText comes straight from the service response and is
                                    // shown unchanged.
                                    showNonEligibleDialog(data.errorText);
                                    ClickEvents.EventBuilder
                                            builder =
                                            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                                    builder.setEventCategory("hamburger").setEventDescFromResource(R.string.tz_hamburger_refer)
                                            .setDesc1(String.valueOf(false));
                                    ClickEvents.sendBasicClick(builder);
                                }
                            }
                        }));
    }

    protected void showLoading() {
        loadingSubject.onNext(true);

    }

    protected void hideLoading() {
        loadingSubject.onNext(false);
    }

    /**
     * The dialog is added through a fragment transaction under a fixed tag rather than shown
     * directly.
     */
    private void showNonEligibleDialog(String errorText) {
        NonEligibilityDialog dialog = NonEligibilityDialog.newInstance(errorText);
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(dialog, "non_eligible_dialog")
                .commit();
    }

    private void startReferral() {

        if (com.cyveria.ReferralPopupHelper.getInstance() != null) {
            fetchReferralCountAndInvite();
        } else {
            fetchReferralCountAndInvite();
        }
    }

    /**
     * Asks the referral repository for the pending count and, back on the main thread, launches
     * the referral share flow with that count; a null count launches nothing.
     */
    private void fetchReferralCountAndInvite() {
        subscriptions.add(ReferrerRepository.getInstance()
                .getPendingCount()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e);
                        // Uses the same IOException split as the options request, but with
                        // different message resources.
                        if (e instanceof IOException) {
                            ZalretoApplication.getInstance()
                                    .showToast(getContext().getString(R.string.tz_mvp_internet_not_connected));
                        } else {
                            ZalretoApplication.getInstance().showToast(getContext().getString(R.string.tz_error_text));
                        }
                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer != null) {

                            // The activity, the word-of-mouth share channel and the pending count
                            // are handed to the launcher together.
                            com.cyveria.ReferralLauncher
                                    .startReferralWithCount(activity, com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, integer);
                        }
                    }
                }));
    }

    /**
     * No-op, but bindItem still calls it for each non-null item.
     */
    @Override
    public void onDetails(String itemId, String itemName) {
    }

    @Override
    public void onClick(String itemId, String name) {
        // Event fields in order: 1, the request type, the title as item id, the subtitle as name,
        // and 3, the same number the container's factory maps to this view.
        provider.send(1, String.valueOf(requestType), itemId, name, String.valueOf(3));
    }

    @Override
    public void bindItem(SurfacingResponse.SurfacingData item) {
        this.item = item;
        // The composite is created here rather than in the constructor, so each bind gives the
        // fetches a fresh composite to add to.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        // A null item leaves the banner at its layout visibility and keeps the default texts set
        // in initView.
        if (item != null) {
            bannerRoot.setVisibility(VISIBLE);
            onDetails(item.title, item.subtitle);
            headerView.setText(item.title);
            ctaButton.setText(item.ctaText);
        }
    }

    @Override
    public void setRequestType(int accessTypePosition, int gridLayout, int dataType) {
        // Only the first argument is kept; the grid layout and data type are not used by this
        // view.
        this.requestType = accessTypePosition;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        NetworkModule.runWhenReady(subscriptions);
    }
}
