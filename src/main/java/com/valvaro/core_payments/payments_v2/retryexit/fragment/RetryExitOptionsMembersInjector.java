/*
 * Fills a RetryExitOptionsFragment's injected fields from four sources given at construction. The
 * constructor, or the static create, stores an injector for the MvpLceTypedFragment base type and
 * three providers. injectMembers then runs the base-type injector on the fragment first, and after
 * that assigns presenter, adapter and layoutManager from one get() call on each provider. The
 * fragment passed in must not be null.
 */
package com.valvaro.core_payments.payments_v2.retryexit.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.zalreto.components.fragments.MvpLceTypedFragment;
import com.valvaro.core_payments.payments_v2.retryexit.activity.OptionsAdapter;
import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;
import com.valvaro.core_payments.payments_v2.retryexit.presenter.RetryExitOptionsPresenter;
import com.valvaro.core_payments.payments_v2.retryexit.view.RetryExitOptionsView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RetryExitOptionsMembersInjector implements MembersInjector<RetryExitOptionsFragment> {
    /**
     * Handles the members declared on the generic base fragment, so the fields inherited from it
     * are set before this class's own fields.
     */
    private final MembersInjector<MvpLceTypedFragment<RetryExitOptionsView, RetryExitOptionsPresenter, OptionsWrapper>> fragmentInjector;
    private final Provider<RetryExitOptionsPresenter> presenterProvider;
    private final Provider<OptionsAdapter> hostProvider;
    private final Provider<LinearLayoutManager> layoutManagerProvider;

    public RetryExitOptionsMembersInjector(MembersInjector<MvpLceTypedFragment<RetryExitOptionsView, RetryExitOptionsPresenter, OptionsWrapper>> fragmentInjector, Provider<RetryExitOptionsPresenter> presenterProvider, Provider<OptionsAdapter> hostProvider, Provider<LinearLayoutManager> layoutManagerProvider) {
        // These asserts only run when the JVM has assertions enabled; without that a null argument
        // is stored as it is and only fails later, when injectMembers calls it.
        assert fragmentInjector != null;
        this.fragmentInjector = fragmentInjector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert hostProvider != null;
        this.hostProvider = hostProvider;
        assert layoutManagerProvider != null;
        this.layoutManagerProvider = layoutManagerProvider;
    }

    @Override
    public void injectMembers(RetryExitOptionsFragment instance) {
        // A null fragment is rejected with an explicit NullPointerException before any provider is
        // asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The base-type injection runs first, so the subclass assignments below cannot be
            // overwritten by it.
            this.fragmentInjector.injectMembers(instance);
            // Whether each get() returns a new object or a shared one depends on how the provider
            // is scoped, not on this class.
            instance.presenter = this.presenterProvider.get();
            instance.adapter = this.hostProvider.get();
            instance.layoutManager = this.layoutManagerProvider.get();
        }
    }

    /**
     * Gives the same result as calling the constructor directly, returned as the MembersInjector
     * interface type.
     */
    public static MembersInjector<RetryExitOptionsFragment> create(MembersInjector<MvpLceTypedFragment<RetryExitOptionsView, RetryExitOptionsPresenter, OptionsWrapper>> fragmentInjector, Provider<RetryExitOptionsPresenter> presenterProvider, Provider<OptionsAdapter> hostProvider, Provider<LinearLayoutManager> layoutManagerProvider) {
        return new RetryExitOptionsMembersInjector(fragmentInjector, presenterProvider, hostProvider, layoutManagerProvider);
    }

}
