/*
 * RxJava action that waits for UberSignupRequestData and then calls onSignupData. It passes four
 * values captured at creation: the fragment, the CabAuthParams, the CabsAddAccountEvent and the
 * UserInfoDialog.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.data.CabsAddAccountEvent;
import com.valvaro.cabs.dialogs.UserInfoDialog;

import modularity.cabs.CabAuthParams;
import modularity.cabs.UberSignupRequestData;
import rx.functions.Action1;

final class CabsListSignupAction implements Action1 {

    private final CabsListFragment fragment;
    private final UserInfoDialog dialog;
    private final CabsAddAccountEvent event;
    /**
     * All four references are final and held for the action's lifetime. The dialog and the
     * fragment therefore stay reachable while anything holds this action.
     */
    private final CabAuthParams params;

    private CabsListSignupAction(final CabsListFragment fragment,
                                 final CabAuthParams params,
                                 final CabsAddAccountEvent event,
                                 final UserInfoDialog dialog) {
        this.fragment = fragment;
        this.params = params;
        this.event = event;
        this.dialog = dialog;
    }

    /**
     * Parameters come in the order fragment, params, event, dialog, and each is stored in the
     * field of the same name.
     */
    public static Action1 create(final CabsListFragment fragment,
                                 final CabAuthParams params,
                                 final CabsAddAccountEvent event,
                                 final UserInfoDialog dialog) {
        return new CabsListSignupAction(fragment, params, event, dialog);
    }

    @Override
    public void call(final Object o) {
        CabsListFragment.onSignupData(fragment,
                params,
                event,
                dialog,
                (UberSignupRequestData) o);
    }
}
