/*
 * Shows a titleless dialog whose title, body and call-to-action text come from a single fetch of
 * friend popup data. onCreateView inflates the layout, shows the loader and starts the fetch on an
 * IO thread. Results are delivered on the main thread, where the loader is hidden and the views
 * are filled. Tapping the call-to-action records an analytics event and dismisses the dialog.
 */
package com.zalreto.ui.friendpopup;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.data.FriendPopupData;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.view.JhampakView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FriendPopupDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = FriendPopupDialog.class.getSimpleName();
    private TextView titleView;
    private TextView bodyView;
    private TextView ctaView;
    private JhampakView loaderView;
    private AccountsApi friendPopupService;
    /**
     * Holds the fetch subscription and is created with the fragment, so it exists before
     * loadFriendPopupData adds to it.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The API must be fetched before loadFriendPopupData runs, since that method subscribes
        // through this field.
        friendPopupService = ZalretoApplication.getInstance().getAppComponent().accountsApi();

        View view = inflater.inflate(R.layout.friend_popup_dialog_layout, container, false);
        titleView = (TextView) view.findViewById(R.id.popup_title);
        bodyView = (TextView) view.findViewById(R.id.popup_body);
        ctaView = (TextView) view.findViewById(R.id.popup_cta);
        loaderView = (JhampakView) view.findViewById(R.id.jhampak_loader);
        // The views must be bound before the fetch starts, because the callbacks write to
        // titleView, bodyView, ctaView and loaderView.
        showLoader();
        loadFriendPopupData();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ctaView.setOnClickListener(this);

        return view;
    }

    private void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
    }

    private void loadFriendPopupData() {
        // The call runs on an IO scheduler and its callbacks on the main thread, so touching the
        // views inside them is allowed.
        subscriptions.add(friendPopupService.fetchFriendPopupData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FriendPopupData>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Got friend popup data");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loader is still hidden and the views are shown with
                        // whatever text the layout gives them, so the dialog does not stay stuck
                        // on the loader.
                        showContent();
                        Logger.log(TAG, "Error in getting friend popup data " + e);
                    }

                    @Override
                    public void onNext(FriendPopupData popupData) {
                        // A null result shows the content without changing any text, as in the
                        // error path.
                        if (popupData != null) {
                            showContent();
                            titleView.setText(popupData.title);
                            bodyView.setText(popupData.message);
                            ctaView.setText(popupData.cta);
                        } else {
                            showContent();
                        }
                    }
                }));
    }


    private void showContent() {
        loaderView.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the call-to-action view is checked, since it is the one view registered with this
        // listener in onCreateView.
        if (v.getId() == R.id.popup_cta) {
            Analytics.track(new AnalyticsEventBuilder(ZalretoApplication.getInstance())
                    .setCategory("referral")
                    .setAction(R.string.referral_offer_description_popup_cta_clicked)
                    .setLabel("got_it"));

            // Dismissing while allowing state loss avoids an exception if the click arrives after
            // the host has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
