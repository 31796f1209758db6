/*
 * Asks the user to confirm disconnecting a cab account whose type comes in the arguments bundle.
 * On "yes" it passes that type to the hosting UserConnectedAccountsActivity and closes; on "no" it
 * only closes. The type is read in onCreate, where it feeds the analytics screen event, and read
 * again in onCreateView to pick the prompt text. The host must be a UserConnectedAccountsActivity,
 * because onAttach casts the activity to that class.
 */
package com.zalreto.activity.user;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.AccountsApi;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;

import rx.subscriptions.CompositeSubscription;

public class AccountDisconnectDialog extends BaseDialogFragment implements View.OnClickListener {

  private static final String CAB_TYPE_KEY = "cab_type";
  private String                    cabType;
  private UserConnectedAccountsActivity accountsActivity;

  private CompositeSubscription subscriptions;

  /**
   * Only the cab type goes into the arguments bundle, which the framework restores whenever it
   * recreates the fragment.
   */
  public static AccountDisconnectDialog newInstance ( String cabType, AccountsApi apiService ) {

    AccountDisconnectDialog accountDisconnectDialog = new AccountDisconnectDialog();
    Bundle args = new Bundle();
    args.putString( CAB_TYPE_KEY, cabType );
    accountDisconnectDialog.setArguments( args );
    return accountDisconnectDialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog ( Bundle savedInstanceState ) {

    Dialog dialog = super.onCreateDialog( savedInstanceState );
    // requestFeature has to run before the dialog's content is set, so the title bar is removed
    // here, before the dialog is shown.
    dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
    return dialog;
  }

  @Override
  public void onAttach ( Activity activity ) {

    super.onAttach( activity );
    // The cast throws ClassCastException for any other host, and the "yes" handler relies on this
    // reference.
    accountsActivity = (UserConnectedAccountsActivity) activity;
  }

  @Override
  public void onCreate ( @Nullable Bundle savedInstanceState ) {

    super.onCreate( savedInstanceState );
    // trackDisconnectScreen reads cabType, so this assignment has to come before that call.
    cabType = getArguments().getString( CAB_TYPE_KEY );
    trackDisconnectScreen();
  }

  @Nullable
  @Override
  public View onCreateView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

    View rootView = inflater.inflate( R.layout.tz_user_disconnect_account_dialog, container, false );

    cabType = getArguments().getString( CAB_TYPE_KEY );
    subscriptions = new CompositeSubscription();

    TextView disconnectAccountContent = (TextView) rootView.findViewById( R.id.tv_disconnect_account_text );
    TextView yesButton = (TextView) rootView.findViewById( R.id.tv_click_yes );
    TextView noButton = (TextView) rootView.findViewById( R.id.tv_click_no );
    // Calling equals on cabType means a missing type argument throws a NullPointerException here,
    // and any value other than "ola" or "uber" leaves the layout's own text in place.
    if ( cabType.equals( "ola" ) ) {
      disconnectAccountContent.setText( "Do you really want to disconnect your Ola account?" );
    } else if ( cabType.equals( "uber" ) ) {
      disconnectAccountContent.setText( "Do you really want to disconnect your Uber account?" );
    }
    yesButton.setOnClickListener( this );
    noButton.setOnClickListener( this );

    return rootView;
  }

  @Override
  public void onClick ( View view ) {

    int id = view.getId();

    if ( id == R.id.tv_click_yes ) {
      // The host performs the disconnect with the stored type before the dialog is dismissed.
      accountsActivity.disconnectAccount(cabType);
      getDialog().dismiss();

    } else if ( id == R.id.tv_click_no ) {
      getDialog().dismiss();
    }
  }

  @Override
  public void onDestroy () {

    super.onDestroy();
    // The composite created in onCreateView is released when the fragment is destroyed.
    NetworkModule.disposeSubscription( subscriptions );
  }

  @Override
  public void onResume () {

    super.onResume();

  }

  /**
   * Sends the "Screen_CabsDisconnectAccount" event; for type "uber" the properties are category
   * "Cabs" and Type "uber".
   */
  private void trackDisconnectScreen () {

    Properties analyticsEvent = new Properties();
    analyticsEvent.putValue("category", "Cabs");
    analyticsEvent.putValue("Type", cabType);
    AnalyticsTracker.trackEventWithData("Screen_CabsDisconnectAccount", analyticsEvent);
  }
}
