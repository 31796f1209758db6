package com.zalreto.ui.cabs;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.zalreto.network.data.cabs.CabAuthParams;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Offers to add a cab account again after the sign-in screen was left. The texts come from the
 * retry content of the auth params; each button emits the params to start the sign-in with, its
 * link (when it has one) replacing the sign-in url.
 */
public class AddAccountNudge {

    private final Context context;
    private final CabAuthParams authParams;
    private final String cabType;
    private final PublishSubject<CabAuthParams> authParamsSubject = PublishSubject.create();

    public AddAccountNudge(Context context, CabAuthParams authParams, String cabType) {
        this.context = context;
        this.authParams = authParams;
        this.cabType = cabType;
    }

    /**
     * Emits the params to sign in with when a button of the nudge is chosen.
     */
    public Observable<CabAuthParams> observeAuthParams() {
        return authParamsSubject;
    }

    public void show() {
        CabAuthParams.CabAuthParamsRetryContent content = authParams.retryContent;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(content != null && !TextUtils.isEmpty(content.title) ? content.title : "Add your " + cabType + " account");
        if (content != null && !TextUtils.isEmpty(content.message)) {
            builder.setMessage(content.message);
        }
        CabAuthParams.ButtonContent primary = content != null ? content.primaryButton : null;
        CabAuthParams.ButtonContent secondary = content != null ? content.secondaryButton : null;
        builder.setPositiveButton(primary != null && !TextUtils.isEmpty(primary.text) ? primary.text : "Retry",
                (dialog, which) -> authParamsSubject.onNext(withLink(primary)));
        if (secondary != null && !TextUtils.isEmpty(secondary.text)) {
            builder.setNegativeButton(secondary.text, (dialog, which) -> authParamsSubject.onNext(withLink(secondary)));
        } else {
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
        }
        builder.show();
    }

    private CabAuthParams withLink(CabAuthParams.ButtonContent button) {
        if (button != null && !TextUtils.isEmpty(button.link)) {
            authParams.url = button.link;
        }
        return authParams;
    }
}
