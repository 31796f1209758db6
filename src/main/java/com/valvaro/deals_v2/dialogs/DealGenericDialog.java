/*
 * Activity shown as a dialog that displays a message. When the launching intent carries a
 * non-empty code, it also shows that code with a copy action. Showing a code posts the intent's
 * offer id on the app event bus under stringEventH. The done button and the back key both just
 * finish the activity.
 */
package com.valvaro.deals_v2.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.res.deals.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;

import javax.inject.Inject;

public class DealGenericDialog extends Activity implements View.OnClickListener {

  public static final String EXTRA_CODE = "code";

  public static final String EXTRA_MESSAGE = "message";
  private final String extraOfferId = "offer_id";
  @Inject
  EventBus eventBus;
  private String code;
  private String message;
  private String offerId;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.tz_dialog_deal_generic);

    // The field is marked for injection but is filled here from the application component, before
    // the post below uses it.
    eventBus = ZalretoApplication.getInstance().component().eventBus();

    Intent intent = getIntent();

    code = intent.getStringExtra(EXTRA_CODE);
    offerId = intent.getStringExtra(extraOfferId);
    message = intent.getStringExtra(EXTRA_MESSAGE);
    TextView actionDone = (TextView) findViewById(R.id.action_done);
    TextView codeText = (TextView) findViewById(R.id.code_text);
    TextView messageText = (TextView) findViewById(R.id.message_text);
    TextView copyCode = (TextView) findViewById(R.id.copy_code);

    // An empty or absent code hides both the code text and its copy button, so the copy action
    // only reaches the user when there is a code to copy.
    if (TextUtils.isEmpty(code)) {
      codeText.setVisibility(View.GONE);
      copyCode.setVisibility(View.GONE);
    } else {
      codeText.setVisibility(View.VISIBLE);
      copyCode.setVisibility(View.VISIBLE);
      codeText.setText(code);
      // This is posted on each onCreate, so a recreated activity posts the offer id again.
      eventBus.post(EventKeys.stringEventH, offerId);
    }
    messageText.setText(message);

    actionDone.setOnClickListener(this);
    copyCode.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.action_done) {
      finish();
    } else if (viewId == R.id.copy_code) {
      AppUtils.copyToClipboard(this, code);
      ZalretoApplication.getInstance().showToast(R.string.tz_deal_copied_to_clipboard);
    }
  }

  @Override
  public void onBackPressed() {
    finish();
  }
}
