/*
 * An activity shown as a dialog that displays a message and, optionally, a code the user can copy.
 * The code, message and offer ID come from intent extras. When a code is present, the code text
 * and copy action are shown and an EVENT_DEAL_STALE event carrying the offer ID is posted to the
 * event bus. The done button and the back key both finish the activity.
 */
package com.zalreto.deals_v2.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.view.TextView;

public class DealGenericDialog extends Activity implements View.OnClickListener {

    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_MESSAGE = "message";

    /**
     * Although this field carries the inject annotation, onCreate assigns it from the app
     * component before it is used.
     */
    @d.a.Inject
    EventBus eventTracker;

    /**
     * Extra key for the offer ID, which is sent along with the stale-deal event.
     */
    private final String offerIdKey = "offer_id";
    private String offerId;
    private String code;
    private String message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_deal_generic);

        eventTracker = ZalretoApplication.getInstance().getAppComponent().getEventBus();

        code = getIntent().getStringExtra(EXTRA_CODE);
        offerId = getIntent().getStringExtra(offerIdKey);
        message = getIntent().getStringExtra(EXTRA_MESSAGE);

        TextView doneTextView = (TextView) findViewById(R.id.action_done);
        TextView codeTextView = (TextView) findViewById(R.id.code_text);
        TextView messageTextView = (TextView) findViewById(R.id.message_text);
        TextView actionCodeTextView = (TextView) findViewById(R.id.copy_code);

        // TextUtils.isEmpty treats null and "" the same way, so a missing code extra hides both
        // code views. The stale-deal event is posted only when a code is shown, once per onCreate.
        if (TextUtils.isEmpty(code)) {
            codeTextView.setVisibility(View.GONE);
            actionCodeTextView.setVisibility(View.GONE);
        } else {
            codeTextView.setVisibility(View.VISIBLE);
            actionCodeTextView.setVisibility(View.VISIBLE);
            codeTextView.setText(code);
            eventTracker.post(EventType.EVENT_DEAL_STALE, offerId);
        }
        // The message is set whether or not a code exists.
        messageTextView.setText(message);

        doneTextView.setOnClickListener(this);
        actionCodeTextView.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_done:
                finish();
                break;
            case R.id.copy_code:
                // Copies the intent's code. This button is visible only when the code is
                // non-empty.
                AppUtils.copyToClipboard(this, code);
                ZalretoApplication.getInstance().showToast(R.string.deal_copied_to_clipboard);
                break;
        }
    }

    /**
     * Back closes the activity just as the done button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
