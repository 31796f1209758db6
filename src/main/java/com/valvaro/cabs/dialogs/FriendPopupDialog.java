/*
 * Shows a referral popup whose title, body and button text are fetched from the API when the view
 * is built. A loader stays visible until the request ends. The request runs on the io scheduler
 * and delivers on the main thread, where the views are filled in. Tapping the button logs an
 * analytics click and closes the popup.
 */
package com.valvaro.cabs.dialogs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.generated.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.data.FriendPopupData;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;

public class FriendPopupDialog extends BaseDialogFragment
        implements View.OnClickListener
{
    private static final String TAG = FriendPopupDialog.class.getSimpleName();
    private ApiService friendPopupService;
    private TextView titleView;
    private TextView bodyView;
    private TextView ctaView;
    private JhampakView loader;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        friendPopupService = ZalretoApplication.getInstance().component().getApiService();
        View view = inflater.inflate(R.layout.tz_friend_popup_dialog_layout, container, false);
        titleView = (TextView) view.findViewById(R.id.popup_title);
        bodyView = (TextView) view.findViewById(R.id.popup_body);
        ctaView = (TextView) view.findViewById(R.id.popup_cta);
        loader = (JhampakView) view.findViewById(R.id.jhampak_loader);
        showLoader();
        fetchFriendPopupData();
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        ctaView.setOnClickListener(this);
        return view;
    }

    private void showLoader()
    {
        loader.setVisibility(View.VISIBLE);
    }

    /**
     * Fetches data for friend popup
     */
    private void fetchFriendPopupData()
    {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // runs the callbacks that touch views on the UI thread. The subscription is kept in
        // subscriptions.
        subscriptions.add(friendPopupService.getFriendPopup()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<FriendPopupData>()
                {
                    @Override public void onCompleted()
                    {
                        Logger.log((Object) "Got friend popup data");
                    }

                    @Override public void onError(Throwable e)
                    {
                        // On error the views are revealed with whatever text the layout holds, so
                        // the button is still there to close the popup.
                        hideLoader();
                        Logger.log(TAG, "Error in getting friend popup data " + e);
                    }

                    @Override public void onNext(FriendPopupData friendPopupData)
                    {
                        // A null item also swaps the loader out, leaving the views with their
                        // layout text.
                        if (friendPopupData != null)
                        {
                            hideLoader();
                            titleView.setText(friendPopupData.title);
                            bodyView.setText(friendPopupData.message);
                            ctaView.setText(friendPopupData.cta);
                        }
                        else
                        {
                            hideLoader();
                        }
                    }
                })
        );
    }

    /**
     * Runs on every outcome (data, null or error). It hides the loader and sets the title, body
     * and button visible.
     */
    private void hideLoader()
    {
        loader.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        bodyView.setVisibility(View.VISIBLE);
        ctaView.setVisibility(View.VISIBLE);
    }

    /**
     * The event uses category "referral" and desc1 "got_it". dismissAllowingStateLoss then closes
     * the dialog even if the activity state was already saved.
     */
    @Override public void onClick(View v)
    {
        if (v.getId() == R.id.popup_cta)
        {
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setEventCategory("referral")
                    .setEventDescFromResource(R.string.tz_referral_offer_description_popup_cta_clicked)
                    .setDesc1("got_it"));
            dismissAllowingStateLoss();
        }
    }
}
