/*
 * Checks whether the current user may use the referral feature, then opens the earnings screen,
 * the growth-hack screen or AVIntermediateErrorActivity. onCreate reads two flags from the
 * launching intent, and checkAvAccess then requests the referrer options on an IO thread and
 * handles the answer on the main thread. When access is allowed and no earnings flag was given, a
 * second request for the pending count runs before ShowGrowthHack starts. Both requests are added
 * to one CompositeSubscription, which onDestroy passes to NetworkModule.disposeSubscription.
 */
package com.zalreto.activity.deeplink;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.activity.base.LifecycleActivity;
import com.zalreto.data.ReferrrerOptionData;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ReferrerRepository;
import com.zalreto.ui.referral.myearnings.MyEarningsActivity;
import com.zalreto.utilities.Logger;
import com.zalreto.view.JhampakView;
import com.cyveria.wom.ShowGrowthHack;

import java.io.IOException;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class AVIntermediateActivity extends LifecycleActivity {

    static final String LOG_TAG = AVIntermediateActivity.class.getSimpleName();
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Both flags come from the launching intent, and hasChecker can only become true when the
     * earnings extra is also present.
     */
    private boolean openMyEarnings = false;
    private boolean hasChecker = false;
    Integer userEarnings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_intermediate_layout);

        // Example: an intent with my_earnings_extra and checker sets both flags, but an intent
        // with only checker sets neither.
        if (getIntent().hasExtra("my_earnings_extra")) {
            openMyEarnings = true;
            if (getIntent().hasExtra("checker")) {
                hasChecker = true;
            }
        }

        JhampakView loader = (JhampakView) findViewById(R.id.jv_loader);
        checkAvAccess();

    }


    private void checkAvAccess() {
        ReferrerRepository.getInstance().clearInstance();

        // The user key may be missing from the store, in which case null is passed to the request.
        // Work runs on an IO thread and results arrive on the main thread, so the callbacks can
        // start activities directly.
        subscriptions.add(ReferrerRepository.getInstance().getReferrerOptions(PreferenceStore.getInstance().getString("av_user_key", (String) null))

                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReferrrerOptionData>() {
                    @Override
                    public void onCompleted() {
                        Logger.log((Object) "Completed the life cycle");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure opens the error screen with an empty message, which lets
                        // AVIntermediateErrorActivity pick its text from the network state.
                        Logger.log((Object) ("On Error came :" + e.getMessage()));
                        openErrorScreen("");
                    }

                    @Override
                    public void onNext(ReferrrerOptionData referrrerOptionData) {
                        // A null result opens the error screen with no message. A disallowed
                        // result opens it with the server's errorText. An allowed result opens the
                        // earnings screen when the earnings flag was set, and the growth-hack flow
                        // otherwise.
                        if (referrrerOptionData != null) {
                            if (referrrerOptionData.isAllowed) {
                                if (openMyEarnings) {
                                    openMyEarningsScreen();
                                } else {
                                    openGrowthHackScreen();
                                }
                            } else {
                                openErrorScreen(referrrerOptionData.errorText);
                            }
                        } else {
                            openErrorScreen("");
                        }

                    }
                }));


    }


    private void openGrowthHackScreen() {
        subscriptions.add(ReferrerRepository.getInstance().getPendingCount()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(earnings -> {
                    userEarnings = earnings;
                    // A null count starts nothing, and the user stays on this screen.
                    if (userEarnings != null) {
                        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), ShowGrowthHack.class);
                        intent.putExtra("user_earnings", userEarnings);
                        startActivity(intent);
                    }
                }, throwable -> {
                    Logger.logException(LOG_TAG, throwable);
                    // An IOException counts as a connectivity problem and gets the no-internet
                    // toast, and any other error gets the generic error text. No screen opens on
                    // failure.
                    if (throwable instanceof IOException) {
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_mvp_internet_not_connected));
                    } else {
                        ZalretoApplication.getInstance().showToast(getString(R.string.tz_error_text));
                    }
                }));
    }

    private void openMyEarningsScreen() {

        Intent intent = new Intent(ZalretoApplication.getInstanceContext(), MyEarningsActivity.class);

        // The extra is added only when set, so the earnings screen sees checker as true or not at
        // all.
        if (hasChecker)
            intent.putExtra("checker", hasChecker);
        startActivity(intent);
    }

    private void openErrorScreen(String error) {
        Intent intent = new Intent(this, AVIntermediateErrorActivity.class);
        intent.putExtra(AVIntermediateErrorActivity.ERROR_STRING_KEY, error);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
