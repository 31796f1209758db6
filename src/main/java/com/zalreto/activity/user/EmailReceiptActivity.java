/*
 * Exists only to show EmailReceiptFragment as a dialog for the order id from the launching intent.
 * The activity finishes when the dialog reports that it was dismissed, so the screen closes
 * together with the dialog.
 */
package com.zalreto.activity.user;

import android.os.Bundle;

import com.zalreto.R;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.StringUtils;

public class EmailReceiptActivity extends AppBaseActivity implements EmailReceiptFragment.EmailReceiptListener {

  private String orderId;

  @Override
  protected void onCreate ( Bundle savedInstanceState ) {

    super.onCreate( savedInstanceState );
    setContentView( R.layout.tz_email_receipt_activity_layout );
    // orderId has to be read before the dialog is built, because newInstance stores it in the
    // dialog's arguments.
    readOrderId();
    EmailReceiptFragment emailReceiptFragment = EmailReceiptFragment.newInstance( orderId );
    emailReceiptFragment.show( getSupportFragmentManager(), EmailReceiptFragment.class.getSimpleName() );
  }

  private void readOrderId () {

    orderId = StringUtils.getStringExtra( getIntent(), "orderId" );
  }

  @Override
  public void onReceiptDismissed () {

    // Called from the dialog's onDismiss on every way it can close, so no empty activity is left
    // behind.
    finish();
  }
}
