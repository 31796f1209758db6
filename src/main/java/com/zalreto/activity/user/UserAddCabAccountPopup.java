/*
 * A popup that shows a message and one action button whose label and effect depend on the type
 * argument. For "uber" or "ola" the button asks the host UserConnectedAccountsActivity to fetch
 * that cab's auth parameters. For "none" it finishes the host when the offer flag is set, and
 * otherwise just closes. The arguments are read in onCreateView, so the click handler sees the
 * values bound at that point.
 */
package com.zalreto.activity.user;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.view.TextView;

public class UserAddCabAccountPopup extends BaseDialogFragment implements View.OnClickListener {

  public static final String MESSAGE_KEY = "message_key";
  public static final String TYPE_KEY = "type_key";
  public static final String OFFER_TYPE_KEY = "offer_type_key";
  /**
   * Type value meaning there is no cab account to add; only the offer flag then decides the
   * button's label and action.
   */
  public static final String NONE_TYPE = "none";
  public String                    message;
  public boolean                   offerType;
  private UserConnectedAccountsActivity accountsActivity;
  public String type;
  public static UserAddCabAccountPopup newInstance ( String message, String type, boolean offerPopup ) {

    UserAddCabAccountPopup addCabAccountPopup = new UserAddCabAccountPopup();
    Bundle args = new Bundle();
    args.putBoolean( OFFER_TYPE_KEY, offerPopup );
    args.putString( MESSAGE_KEY, message );
    args.putString( TYPE_KEY, type );
    addCabAccountPopup.setArguments( args );
    return addCabAccountPopup;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog ( Bundle savedInstanceState ) {

    Dialog dialog = super.onCreateDialog( savedInstanceState );
    dialog.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
    // WRAP_CONTENT sizes the window to its content instead of the default dialog width.
    dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView ( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState ) {

    View rootView = inflater.inflate( R.layout.tz_user_add_other_cab_popup, container, false );
    message = getArguments().getString( MESSAGE_KEY );
    type = getArguments().getString( TYPE_KEY );
    offerType = getArguments().getBoolean( OFFER_TYPE_KEY );
    // The cast throws for any other host, and only the "ola" and "uber" clicks use this reference.
    accountsActivity = (UserConnectedAccountsActivity) getActivity();
    TextView offerContentText = (TextView) rootView.findViewById( R.id.tv_add_account_popup_offer );
    Button okayButton = (Button) rootView.findViewById( R.id.b_add_cab_account );
    TextView continueToOffer = (TextView) rootView.findViewById(R.id.tv_continue_to_cabs);
    continueToOffer.setVisibility(View.GONE);
    offerContentText.setText( message );
    // A null type throws here. An unrecognised type keeps the layout's label and makes the button
    // only dismiss. For "none", offer true gives "Continue to Cabs" and offer false gives "Done".
    if ( type.equals( "uber" ) ) {
      okayButton.setText( "Add Uber Account" );
    } else if ( type.equals( "ola" ) ) {
      okayButton.setText( "Add Ola Account" );
    } else if ( type.equals( NONE_TYPE ) ) {
      if ( offerType ) {
        okayButton.setText( "Continue to Cabs" );
      } else {
        okayButton.setText( "Done" );
      }
    }
    okayButton.setOnClickListener( this );
    continueToOffer.setOnClickListener(this);
    return rootView;
  }

  @Override
  public void onClick ( View view ) {

    int id = view.getId();

    if ( id == R.id.b_add_cab_account ) {
      if ( type.equals( "ola" ) || type.equals( "uber" ) ) {
        // The host starts the add-account flow for this cab type.
        accountsActivity.fetchCabAuthParams( type );
      } else if ( type.equals( NONE_TYPE ) ) {
        if ( offerType ) {
          // The offer variant closes the whole host screen instead of just the popup.
          getActivity().finish();
        } else {
          getDialog().dismiss();
        }
      }
      // Runs after every branch, so the popup closes whichever type was set.
      dismiss();
    } else if (id == R.id.tv_continue_to_cabs) {
      dismiss();
    }
  }

}
