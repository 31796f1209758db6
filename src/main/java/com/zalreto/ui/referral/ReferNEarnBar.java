/*
 * A fragment showing a refer-and-earn tile; tapping its call-to-action logs a click event and
 * starts a two-step flow. First the referral service's getReferrerOption is called with the user
 * key kept in PreferenceStore. If the answer allows referring, ReferrerRepository's pending count
 * is fetched and handed to ReferralLauncher; otherwise a NonEligibilityDialog shows the returned
 * error text. A PublishSubject supplied by the caller receives true when the check starts and
 * false when its answer or error arrives, so the host can show progress. Requests share one
 * CompositeSubscription that is created with each view and released in onDestroyView.
 */
package com.zalreto.ui.referral;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.fragments.Laundry.NonEligibilityDialog;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

import rx.Subscriber;
import rx.subjects.PublishSubject;

import java.io.IOException;

public class ReferNEarnBar extends BaseFragment {

    /**
     * Argument key for the category string, read back on each tap to fill the click event's first
     * description.
     */
    private static final String CATEGORY_KEY = "category";

    /**
     * Created anew in every onCreateView and disposed in onDestroyView, so its lifetime follows
     * the view rather than the fragment.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * Set only by newInstance and not stored in the arguments Bundle, so an instance built any
     * other way has it null. The null checks in showLoading and hideLoading then make the loading
     * signal do nothing.
     */
    private PublishSubject<Boolean> loadingCallback;

    public static ReferNEarnBar newInstance(String category, PublishSubject<Boolean> loadingCallback) {
        ReferNEarnBar referNEarnBar = new ReferNEarnBar();
        referNEarnBar.loadingCallback = loadingCallback;
        Bundle bundle = new Bundle();
        bundle.putString(CATEGORY_KEY, category);
        referNEarnBar.setArguments(bundle);
        return referNEarnBar;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_referral_tile, container, false);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        TextView infoTV = (TextView) view.findViewById(AppResources.IdRes.header_info_tv);
        Button referCta = (Button) view.findViewById(AppResources.IdRes.tz_refer_cta);

        infoTV.setVisibility(View.VISIBLE);
        infoTV.setText(getString(AppResources.StringRes.tz_refer_n_earn_text));
        referCta.setText(getString(AppResources.StringRes.tz_refer_now));
        referCta.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The category is concatenated with an empty string, so a missing argument is sent
                // as the text "null" rather than as a null value.
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventDesc(getString(AppResources.StringRes.tz_coupon_listing_refer_clicked)).setDesc1(getArguments().getString(CATEGORY_KEY) + ""));
                // Source 1 marks a tap: it turns on the loading signal, and it is the only value
                // for which onNext acts on the answer.
                checkEligibility(1);
            }
        });

        return view;
    }

    private void checkEligibility(final int source) {
        if (source == 1)
            showLoading();

        // Reads the stored user key, defaulting to null when none is saved; that value is passed
        // to the service as is.
        String avUserId = PreferenceStore.getInstance().getString("av_user_key", (String) null);
        subscriptions.add(ZalretoApplication.getInstance().component().referralService().getReferrerOption(avUserId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReferrrerOptionData>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Completed the life cycle");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log((Object) ("On Error came :" + e.getMessage()));
                        // A failure also emits false, matching the hideLoading in onNext, so the
                        // host's progress indicator is cleared either way.
                        hideLoading();
                        // These toasts take resource ids directly, whereas loadShareId resolves
                        // its strings with getString first.
                        if (e instanceof IOException) {
                            ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_virality_no_internet);
                        } else {
                            ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_virality_api_error);
                        }
                    }

                    /*
                     * if source is 1, show the share option when allowed,
                     * otherwise show the non-eligibility dialog
                     * */
                    @Override
                    public void onNext(ReferrrerOptionData referrrerOptionData) {
                        hideLoading();
                        // A null answer only hides the loader. An allowed answer starts the share
                        // flow, and a refused one shows its errorText.
                        if (referrrerOptionData != null && referrrerOptionData.isAllowed) {
                            if (source != 0)
                                if (source == 1) {
                                    onEligible();
                                    // desc1 carries "true" here and "false" in the refused branch
                                    // below, both under the hamburger category with the same
                                    // description resource.
                                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("hamburger").setEventDescFromResource(AppResources.StringRes.tz_hamburger_refer).setDesc1(String.valueOf(true)));
                                }
                        } else if (referrrerOptionData != null) {
                            if (!referrrerOptionData.isAllowed && source == 1) {
                                showNonEligibleDialog(referrrerOptionData.errorText);
                                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("hamburger").setEventDescFromResource(AppResources.StringRes.tz_hamburger_refer).setDesc1(String.valueOf(false)));
                            }
                        }
                    }
                }));
    }

    /**
     * Emits true to the caller's subject, or does nothing when no subject was supplied.
     */
    protected void showLoading() {
        if (loadingCallback != null)
            loadingCallback.onNext(true);
    }


    protected void hideLoading() {
        if (loadingCallback != null)
            loadingCallback.onNext(false);
    }

    private void showNonEligibleDialog(String errorText) {
        NonEligibilityDialog nonEligibilityDialog = NonEligibilityDialog.newInstance(errorText);
        // commitAllowingStateLoss lets the dialog be added even when the answer arrives after the
        // host has saved its state, a point at which commit would throw.
        getChildFragmentManager().beginTransaction().add(nonEligibilityDialog, "non_eligible_dialog").commitAllowingStateLoss();
    }

    private void onEligible(){
        if (com.cyveria.ReferralPopupHelper.getInstance() != null) {
            loadShareId();
        }
        else{
            loadShareId();
        }
    }

    /**
     * Fetches the pending count and, when the value is not null, launches the referral share for
     * the Word_of_Mouth channel with that count. A null value launches nothing.
     */
    private void loadShareId() {

        subscriptions.add(ReferrerRepository.getInstance().getPendingCount().compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(e);

                        // Errors map as in the pop-up dialog: the no-internet string for
                        // IOException, the generic error string for anything else.
                        if (e instanceof IOException) {
                            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_mvp_internet_not_connected));
                        } else {
                            ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_error_text));
                        }

                    }

                    @Override
                    public void onNext(Integer integer) {
                        if (integer != null) {
                            com.cyveria.ReferralLauncher.startReferralWithCount(getActivity(), com.cyveria.android.CyveriaEnums.ShareChannel.Word_of_Mouth, integer);
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposed when the view goes, matching its creation in onCreateView, so each new view
        // starts with a fresh composite.
        NetworkModule.disposeSubscription(subscriptions);
    }

}
