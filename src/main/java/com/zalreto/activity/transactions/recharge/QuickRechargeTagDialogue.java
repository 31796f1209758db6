/*
 * Dialog for renaming a saved quick-recharge entry. newInstance stores the title, current name and
 * list position as fragment arguments, and onCreate reads them back and gets the event bus and API
 * client. onCreateView joins the save, cancel and text-change streams into one
 * CompositeSubscription. A non-blank name goes to updateRechargeName with dialogueTitle and
 * CUSTOMER_TYPE; onNameSaved then posts a PlanUpdateEvent with the new name and position, stores
 * the edit time in Prefs and dismisses, while onSaveError keeps the dialog open. Cancelling in
 * either way posts PLAN_UPDATE with a null event, and onDestroyView releases the subscriptions.
 */
package com.zalreto.activity.transactions.recharge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.Prefs;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiClient2;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.PlanUpdateEvent;
import com.zalreto.view.TextView;

public class QuickRechargeTagDialogue extends BaseDialogFragment {

    /**
     * Sent as the third argument of updateRechargeName.
     */
    public static final String CUSTOMER_TYPE = "CUSTOMER";
    public static final String MOBILE_CONTACT_TYPE = "MOBILE_CONTACT";
    private static final String ARG_DIALOGUE_TITLE = "dialogue_title";
    private static final String ARG_NAME = "name";
    private static final String ARG_ITEM_POSITION = "item_position";
    private final String logTag = this.getClass().getName();

    private String name;
    private int itemPosition;
    private String dialogueTitle;

    private TextInputLayout nameInputLayout;
    private TextInputEditText nameInput;

    @d.a.a_2
    EventBus eventBus;

    rx.subscriptions.CompositeSubscription subscriptions;
    ApiClient2 apiService;

    /**
     * The values are stored in the arguments Bundle, so onCreate can read them even after the
     * framework recreates the fragment.
     */
    public static QuickRechargeTagDialogue newInstance(String name, String dialogueTitle, int itemPosition) {
        QuickRechargeTagDialogue fragment = new QuickRechargeTagDialogue();
        Bundle args = new Bundle();
        args.putString(ARG_DIALOGUE_TITLE, dialogueTitle);
        args.putString(ARG_NAME, name);
        args.putInt(ARG_ITEM_POSITION, itemPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // setStyle only takes effect before the dialog is created, so it has to be called here and
        // not in onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar_MinWidth);
        eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        dialogueTitle = bundle.getString(ARG_DIALOGUE_TITLE);
        // getInt returns 0 when no position was supplied.
        itemPosition = bundle.getInt(ARG_ITEM_POSITION);
        name = bundle.getString(ARG_NAME);
        apiService = ZalretoApplication.getInstance().getComponent().getApiClient();
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quick_recharge_edit_tag_layout, container,
            false);
        // Requested before DialogFragment attaches the returned view as the dialog's content.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        final TextView title = (TextView) view.findViewById(R.id.dialogue_Title);
        nameInputLayout = (TextInputLayout) view.findViewById(R.id.name_text_input_layout);
        nameInput = (TextInputEditText) nameInputLayout.findViewById(R.id.name_text_input_edit_Text);
        final TextView saveButton = (TextView) view.findViewById(R.id.save_button_view);
        final TextView cancelButton = (TextView) view.findViewById(R.id.cancel_button);
        // The header always shows the edit-name string; dialogueTitle is used only as the first
        // argument of the rename request.
        title.setText(R.string.edit_name_string);
        // Created with each view and released in onDestroyView, so every view has its own set.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        subscriptions.add(RxViews.clicks(saveButton)
            .subscribe(this::onSaveClicked));
        subscriptions.add(RxViews.clicks(cancelButton)
            .subscribe(this::onCancelClicked));
        // Every edit clears an error that is showing; failures in the text stream are only logged.
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChanges(nameInput)
            .subscribe(this::clearNameError,
                this::logError));

        // Prefills the current name and puts the cursor at its end: a five-letter name gives
        // selection index 5.
        if (!TextUtils.isEmpty(name)) {
            nameInput.setText(name);
            nameInput.setSelection(name.length());
        }

        // Any exception here, for example a missing dialog or window, is logged and the dialog
        // still opens.
        try {
            getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        } catch (Exception e) {
            Logger.log(logTag, e.getLocalizedMessage());
        }

        return view;
    }

    private void onSaveClicked(Void n) {
        // Whitespace-only input shows an error instead of saving. The check trims the text but the
        // request does not, so "  Home " is sent with its spaces.
        if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            saveName(nameInput.getText().toString());

        } else {
            nameInputLayout.setError(getString(R.string.please_enter_name_string));
        }

    }

    private void onCancelClicked(Void n) {
        // Posts the same null event as onCancel, so subscribers get a signal whether or not a name
        // was saved.
        eventBus.post(EventType.PLAN_UPDATE, null);
        dismissAllowingStateLoss();
    }

    private void clearNameError(CharSequence n) {
        // Resets only while an error is shown, by setting the error to an empty string.
        if (!TextUtils.isEmpty(nameInputLayout.getError())) {
            nameInputLayout.setError("");
        }
    }

    private void logError(Throwable throwable) {
        Logger.log(logTag, throwable);
    }

    //    ==============================API CALL==================================================================================
    private void saveName(String nameToSend) {
        showProgress();
        subscriptions.add(RxUtils.applySchedulers(
            apiService.updateRechargeName(dialogueTitle, nameToSend, CUSTOMER_TYPE))
            .b(response -> onNameSaved(nameToSend, response),
                this::onSaveError));
    }

    final void onNameSaved(String nameSaved, String responseStatus) {
        // The event carries the saved name and the itemPosition passed to newInstance, so
        // subscribers can update the matching row.
        PlanUpdateEvent event = new PlanUpdateEvent();
        event.name = nameSaved;
        event.position = itemPosition;
        eventBus.post(EventType.PLAN_UPDATE, event);
        saveEditTimestamp();
        hideProgress();
        dismissAllowingStateLoss();
    }

    /**
     * The dialog stays open after a failure so the user can try again.
     */
    private void onSaveError(Throwable throwable) {
        hideProgress();
        Toast.makeText(getActivity(), "Please try again later", Toast.LENGTH_SHORT).show();
        Logger.log(logTag, throwable.getLocalizedMessage());
    }

    private void saveEditTimestamp() {
        // Stores the current wall-clock time in milliseconds, overwriting any earlier value under
        // that key.
        Prefs.getInstance().putLong("rechargeNameEditTimeStamp", System.currentTimeMillis());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the click, text and request subscriptions when the view goes away.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Runs when the dialog is cancelled by back press or an outside touch, not on
     * dismissAllowingStateLoss, and posts the same null PLAN_UPDATE as the cancel button.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        eventBus.post(EventType.PLAN_UPDATE, null);

    }

}
