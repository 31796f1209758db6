/*
 * Builds a dialog that offers a retry action and a reset action after a cab account sign-in fails.
 * Header and button texts come from the params' retry content when it is present. Retry sends the
 * params captured at construction to subscribers of getAuthSubject and closes the dialog. Reset
 * opens the configured URL with a view intent and closes the dialog only when such a URL exists.
 * Both buttons log a click event tagged with their action. Callers must subscribe before the user
 * taps retry, because a PublishSubject does not replay earlier emissions.
 */
package modularity.cabs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;

public class CabAuthRetryDialog {
    /**
     * Sent as desc1 in the click event, so analytics can tell the retry button from the reset
     * button.
     */
    private static final String RETRY_ACTION = "retry";
    private static final String RESET_ACTION = "reset";

    public static final String UBER = "Uber";
    public static final String OLA = "Ola";


    private final AlertDialog dialog;
    /**
     * Hot subject: an emission reaches only the subscribers present at that moment.
     */
    private final rx.subjects.PublishSubject<CabAuthParams> authSubject = rx.subjects.PublishSubject.create();
    private CabAuthParams authParams;

    public CabAuthRetryDialog(final Context context, final CabAuthParams params, final
    String authType) {
        authParams = params;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The context must be an Activity, or this cast throws ClassCastException.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.tz_retry_adding_cab_account_layout, null);
        builder.setView(dialogView);

        Button btnRetry = (Button) dialogView.findViewById(R.id.btn_retry);
        TextView btnForgotPwd = (TextView) dialogView.findViewById(R.id.button_forgot_pwd);
        TextView tvHeader1 = (TextView) dialogView.findViewById(R.id.dialogue_heading);
        TextView tvHeader2 = (TextView) dialogView.findViewById(R.id.dialogue_subheading);
        // Each override applies only when retryContent (and, for the buttons, the button object)
        // is non-null and the text is non-empty; otherwise the layout's default text stays.
        if (params.retryContent != null && !TextUtils.isEmpty(params.retryContent.header1))
            tvHeader1.setText(params.retryContent.header1);
        if (params.retryContent != null && !TextUtils.isEmpty(params.retryContent.header2))
            tvHeader2.setText(params.retryContent.header2);
        if (params.retryContent != null && params.retryContent.button1 != null && !TextUtils.isEmpty(params.retryContent.button1.text))
            btnRetry.setText(params.retryContent.button1.text);
        if (params.retryContent != null && params.retryContent.button2 != null && !TextUtils.isEmpty(params.retryContent.button2.text))
            btnForgotPwd.setText(params.retryContent.button2.text);

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitRetry(authType);
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_account_addition_nudge_ctas_clicked).setDesc1(RETRY_ACTION));
            }
        });

        btnForgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no URL configured, a tap only logs the event and the dialog stays open.
                if (params.retryContent != null && params.retryContent.button2 != null && !TextUtils.isEmpty(params.retryContent.button2.url)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params.retryContent.button2.url));
                    context.startActivity(intent);
                    dismiss();
                }
                ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_account_addition_nudge_ctas_clicked).setDesc1(RESET_ACTION));
            }
        });
        dialog = builder.create();
    }

    public rx.Observable<CabAuthParams> getAuthSubject() {
        return authSubject;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Emits before dismissing, so subscribers receive the params while the dialog is still
     * showing.
     */
    private void submitRetry(String authType) {
        authSubject.onNext(authParams);
        dismiss();
    }
}
