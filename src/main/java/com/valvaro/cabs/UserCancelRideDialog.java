/*
 * Dialog about a booked ride's cancellation, with three modes chosen by an int argument: two show
 * only an OK button with a cancelled-ride message, and any other value shows a yes/no
 * confirmation. Booking details come from the arguments, and button clicks go through throttled
 * click observables to listener objects. goToCabListing, onCancelDeclined and onCancelConfirmed
 * log or post events and then dismiss allowing state loss, while onResume sends a screen analytics
 * event.
 */
package com.valvaro.cabs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.view.TextView;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.BookedCabDetails;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;

import org.parceler.Parcels;

import javax.inject.Inject;

import app.res.generated.R;

public class UserCancelRideDialog extends BaseDialogFragment
{
  /**
   * Cancellation modes: 1 and 3 each show only the OK button with their own message; 2, or any
   * other value, shows the yes and no buttons.
   */
  public static final int rideCancelledCase = 1;
  public static final int confirmCancelCase = 2;
  public static final int userCancelledCase = 3;
  private static String cabDetailsKey = "cab_details_key";
  private static String cancellationCaseKey = "cancellation_case";
  private DriverDetailsFragment driverDetailsFragment;
  /**
   * Unwrapped from the arguments in onCreateView, so it stays null until the view is built;
   * onResume and the cancel methods read it.
   */
  private BookedCabDetails bookedCabDetails;

  /**
   * Assigned in onCreateView from the application component, so goToCabListing needs the view to
   * have been built first.
   */
  @Inject
  EventBus eventBus;

  public static UserCancelRideDialog newInstance(DriverDetailsFragment driverDetailsFragment, BookedCabDetails bookedCabDetails, int cancellationCase)
  {
    Bundle bundle = new Bundle();
    UserCancelRideDialog userCancelRideDialog = new UserCancelRideDialog();
    bundle.putParcelable(cabDetailsKey, Parcels.wrap(bookedCabDetails));
    bundle.putInt(cancellationCaseKey, cancellationCase);
    userCancelRideDialog.setArguments(bundle);
    // Held only as a field, not in the arguments, so it is lost if the system recreates the
    // dialog; onCancelConfirmed then looks it up again.
    userCancelRideDialog.driverDetailsFragment = driverDetailsFragment;
    return userCancelRideDialog;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Window features must be requested before content is set, which DialogFragment does only
    // after onCreateView.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.tz_cab_cancel_ride, container, false);
    bookedCabDetails = Parcels.unwrap(getArguments().getParcelable(cabDetailsKey));
    // getInt returns 0 when the key is missing, and 0 falls to the yes/no branch below.
    int cancellationCase = getArguments().getInt(cancellationCaseKey);
    eventBus = ZalretoApplication.getInstance().component().eventBus();
    TextView cancellationTextHeading, cancellationTextMessage, cancelNo, cancelYes, cancelOk;

    cancellationTextHeading = (TextView) view.findViewById(R.id.cancel_dialog_text);
    cancellationTextMessage = (TextView) view.findViewById(R.id.cancellation_message);
    cancelNo = (TextView) view.findViewById(R.id.tv_click_no);
    cancelYes = (TextView) view.findViewById(R.id.tv_click_yes);
    cancelOk = (TextView) view.findViewById(R.id.tv_click_ok);

    // Example: case 3 sets the ride cancelled heading with the user-cancelled message and shows
    // only OK; case 2 sets the cancel ride heading and shows yes and no.
    if (cancellationCase == rideCancelledCase)
    {
      cancellationTextHeading.setText(R.string.tz_ride_cancelled);
      cancellationTextMessage.setText(getString(R.string.tz_ride_cancelled_message));
      cancelNo.setVisibility(View.GONE);
      cancelYes.setVisibility(View.GONE);
      cancelOk.setVisibility(View.VISIBLE);
    }
    else if (cancellationCase == userCancelledCase)
    {
      cancellationTextHeading.setText(R.string.tz_ride_cancelled);
      cancellationTextMessage.setText(getString(R.string.tz_ride_user_cancelled_message));
      cancelNo.setVisibility(View.GONE);
      cancelYes.setVisibility(View.GONE);
      cancelOk.setVisibility(View.VISIBLE);
    }
    else
    {
      cancellationTextHeading.setText(R.string.tz_cancel_ride);
      cancellationTextMessage.setText(getString(R.string.tz_confirm_cancel_ride));
      cancelNo.setVisibility(View.VISIBLE);
      cancelYes.setVisibility(View.VISIBLE);
      cancelOk.setVisibility(View.GONE);
    }

    // All three buttons are subscribed whatever the mode; those set to GONE take no clicks, so
    // only the shown ones can fire.
    ViewObservables.throttledClicks(cancelNo).subscribe(UserCancelRideSuccessListener.create(this), UserCancelRideErrorListener.getInstance());
    ViewObservables.throttledClicks(cancelYes).subscribe(UserCancelRideResponseListener.create(this), CancelRideErrorAction.getInstance());

    ViewObservables.throttledClicks(cancelOk).subscribe(CancelRideSuccessAction.create(this), CancelRideDismissAction.getInstance());

    return view;
  }

  static void logNoClickError(Throwable e)
  {
    Logger.log(e);
  }

  static void logYesClickError(Throwable e)
  {
    Logger.log(e);
  }

  static void logOkClickError(Throwable e)
  {
    Logger.log(e);
  }

  final void goToCabListing()
  {
    // The raw payload carries only its CAB_LISTING type when posted on CabsEventBus.resultEvent.
    EventPayload eventPayload = new EventPayload<>();
    eventPayload.type = BookingCardType.CAB_LISTING;
    eventBus.post(CabsEventBus.resultEvent, eventPayload);
    // dismissAllowingStateLoss works even after the host's state has been saved, where plain
    // dismiss would throw.
    dismissAllowingStateLoss();
  }

  final void onCancelDeclined()
  {
    logCancelEvent(R.string.tz_cabs_cancel_booking_no);
    dismissAllowingStateLoss();
  }

  final void onCancelConfirmed()
  {
    logCancelEvent(R.string.tz_cabs_cancel_booking_yes);
    DriverDetailsFragment fragment = findDriverDetailsFragment();
    // Skipped when no DriverDetailsFragment is held or found; the click event is still logged and
    // the dialog still dismissed.
    if (fragment != null)
    {
      fragment.trackCancelReasonSubmitted(bookedCabDetails.type, bookedCabDetails.trackingCabResponse.cab.type, String.valueOf(bookedCabDetails.trackingCabResponse.orderId));
    }
    dismissAllowingStateLoss();
  }

  private DriverDetailsFragment findDriverDetailsFragment()
  {
    // Shown in the activity's fragment manager, beside the details fragment.
    if (driverDetailsFragment == null && getFragmentManager() != null)
    {
      // Takes the first DriverDetailsFragment in the list and caches it in the field; null entries
      // fail instanceof and are skipped, and if none matches the method returns null.
      for (Fragment fragment : getFragmentManager().getFragments())
      {
        if (fragment instanceof DriverDetailsFragment)
        {
          driverDetailsFragment = (DriverDetailsFragment) fragment;
          break;
        }
      }
    }
    return driverDetailsFragment;
  }

  private void logCancelEvent(@StringRes int stringRes)
  {
    // Needs bookedCabDetails, its trackingCabResponse and that response's cab to be non-null,
    // since all three are read without checks; content gets the booking type and desc2 the cab
    // type.
    ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("cabs").setEventDescFromResource(stringRes).setContent(bookedCabDetails.type).setDesc2(bookedCabDetails.trackingCabResponse.cab.type);
    ClickEvents.sendBasicClick(eventBuilder);
  }

  @Override
  public void onResume()
  {
    super.onResume();

    // Category is always Cabs, while type and Subtype are added only when present and non-empty.
    com.segment.analytics.Properties event = new com.segment.analytics.Properties();
    event.putValue("category", "Cabs");

    if (!TextUtils.isEmpty(bookedCabDetails.type))
    {
      event.putValue("type", bookedCabDetails.type);
    }

    if (bookedCabDetails.trackingCabResponse != null && bookedCabDetails.trackingCabResponse.cab != null && !TextUtils.isEmpty(bookedCabDetails.trackingCabResponse.cab.type))
    {
      event.putValue("Subtype", bookedCabDetails.trackingCabResponse.cab.type);
    }

    // Sent on every resume, so returning to the dialog sends the event again.
    AnalyticsTracker.trackEventWithData("Screen_CabsCancelConfirmation", event);
  }
}
