/*
 * A dialog fragment that shows a message passed in through its arguments, plus a refer button.
 * While the view is built, it asks ReferrerRepository for a pending count and keeps the value in
 * referralId. A tap on the button hands that value to ReferralLauncher.startReferralWithCount for
 * the Word_of_Mouth channel and then dismisses the dialog. Requests run on the io scheduler and
 * deliver on the main thread. They are held in one CompositeSubscription that is released in
 * onDestroy.
 */
package com.zalreto.ui.referral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.utilities.Logger;
import com.zalreto.view.TextView;

import rx.Subscriber;

import java.io.IOException;

/**
 * CyveRia share pop-up
 */

public class CyveRiaPopUpDialogue extends BaseDialogFragment implements View.OnClickListener {

    private static final String TAG = CyveRiaPopUpDialogue.class.getSimpleName();
    /**
     * Created once with the instance rather than per view, and handed to
     * NetworkModule.disposeSubscription only in onDestroy.
     */
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Stays null until the pending-count request delivers a value. It also stays null if that
     * request fails or is skipped by the initialization check in loadReferralId, and the button
     * then passes that null on.
     */
    private Integer referralId;

    /**
     * The message travels in the arguments Bundle under the key "message", which onCreateView
     * reads back, so it is still there when the framework recreates the fragment.
     */
    public static CyveRiaPopUpDialogue newInstance(String message) {

        Bundle bundle = new Bundle();

        bundle.putString("message", message);

        CyveRiaPopUpDialogue dialogue = new CyveRiaPopUpDialogue();

        dialogue.setArguments(bundle);

        return dialogue;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_app_refer_pop_up, container, false);

        TextView textView = (TextView)view.findViewById(AppResources.IdRes.dialogue_content_text);

        TextView button = (TextView)view.findViewById(AppResources.IdRes.refer_button);

        textView.setText(getArguments().getString("message"));

        // Requests a window without a title bar; this runs while the view is being built, before
        // the dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        button.setOnClickListener(this);

        // Starts the count request each time the view is built. The result arrives later on the
        // main thread, so a tap before then sends whatever referralId holds at that moment.
        loadReferralId();

        return view;
    }


    private void loadReferralId() {
        // When this check is false nothing is requested, and referralId keeps its previous value.
        if (ZalretoApplication.getInstance().isCyveRiaInitialized()) {

            subscriptions.add(ReferrerRepository.getInstance().getPendingCount().compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Integer>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e);

                            // An IOException is shown as a lost connection; any other Throwable
                            // gets the generic error text.
                            if (e instanceof IOException) {
                                ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_mvp_internet_not_connected));
                            } else {
                                ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
                            }

                        }

                        /**
                         * set the referral ID here
                         */
                        @Override
                        public void onNext(Integer integer) {
                            // Kept for the button; the share screen opens only on its tap.
                            referralId = integer;
                        }
                    }));

        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == AppResources.IdRes.refer_button) {
            // Passes referralId as it stands, so the launch uses the count that last arrived, or
            // null if none has.
            com.cyveria.ReferralLauncher.startReferralWithCount(getActivity(), com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, referralId);

            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs after the superclass teardown and releases every request added to the composite
        // during the fragment's life.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
