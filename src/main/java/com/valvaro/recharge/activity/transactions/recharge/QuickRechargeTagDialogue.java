/*
 * A dialog for editing the name attached to a phone number. Its arguments carry the phone number,
 * the current name and a list position. Save checks the trimmed input and sends it through
 * RechargeApi.updateRechargeTag; on success it posts a RechargeTagEditedEvent with the name and
 * position, stores an edit timestamp and dismisses. The cancel button, or cancelling the dialog,
 * posts a null event on the same key instead. The view's subscriptions live in one
 * CompositeSubscription that is created in onCreateView and disposed in onDestroyView.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.rx.eventbus.events.RechargeTagEditedEvent;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.recharge.RechargeResourceIds;
import com.valvaro.recharge.api.RechargeApi;
import com.valvaro.recharge.core.RechargeModule;

public class QuickRechargeTagDialogue extends BaseDialogFragment {

    /**
     * Sent as the tag type on every update made from submitName.
     */
    public static final String TYPE_CUSTOMER = "CUSTOMER";
    public static final String TYPE_MOBILE_CONTACT = "MOBILE_CONTACT";
    /**
     * Bundle keys written by newInstance and read back in onCreate; the title entry actually holds
     * the phone number.
     */
    private static final String NAME_KEY = "name";
    private static final String TITLE_KEY = "dialogue_title";
    private static final String POSITION_KEY = "item_position";
    /**
     * Filled by the injector call in the instance initializer.
     */
    @javax.inject.Inject
    RechargeApi rechargeService;
    TextInputLayout nameInputLayout;
    TextInputEditText nameInput;
    /**
     * Created in onCreateView, so submitName and the click handlers require the view to exist
     * first.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    final String logTag = getClass().getName();
    /**
     * Injected in the initializer, then replaced in onCreate with the application component's bus.
     */
    @javax.inject.Inject
    EventBus eventBus;
    /**
     * List position of the edited item, echoed back in the success event; it defaults to 0 if the
     * argument is absent.
     */
    int itemPosition;
    /**
     * Phone number from the arguments. It is sent as the identifier to updateRechargeTag; the
     * title view shows a fixed string instead.
     */
    private String title;
    private String name;

    {
        // Runs at construction, before onCreate, so both injected fields are set before any
        // lifecycle method.
        RechargeModule.getInstance().getInjector().inject(this);
    }

    /**
     * Arguments go into a Bundle rather than fields, so they survive when the framework recreates
     * the fragment.
     */
    public static QuickRechargeTagDialogue newInstance(String customerName, String customerPhoneNumber, int position) {
        QuickRechargeTagDialogue fragment = new QuickRechargeTagDialogue();
        Bundle args = new Bundle();
        args.putString(TITLE_KEY, customerPhoneNumber);
        args.putString(NAME_KEY, customerName);
        args.putInt(POSITION_KEY, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NO_TITLE, RechargeResourceIds.style.EmailReceiptDialog);
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        // The bundle is dereferenced without a null check, so the fragment must be built through
        // newInstance.
        title = bundle.getString(TITLE_KEY);
        itemPosition = bundle.getInt(POSITION_KEY);
        name = bundle.getString(NAME_KEY);
    }

    @Override
    @android.support.annotation.Nullable
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(RechargeResourceIds.layout.tz_quick_recharge_edit_tag_layout, container, false);

        final TextView titleTextView = (TextView) view.findViewById(RechargeResourceIds.id.dialogue_Title);
        nameInputLayout = (TextInputLayout) view.findViewById(RechargeResourceIds.id.name_text_input_layout);
        nameInput = (TextInputEditText) nameInputLayout.findViewById(RechargeResourceIds.id.name_text_input_edit_Text);
        TextView saveButtonView = (TextView) view.findViewById(RechargeResourceIds.id.save_button_view);
        TextView cancelButtonView = (TextView) view.findViewById(RechargeResourceIds.id.cancel_button);
        titleTextView.setText(RechargeResourceIds.string.tz_edit_name_string);
        subscriptions = new rx.subscriptions.CompositeSubscription();

        // Both click streams go into the composite so onDestroyView releases them along with the
        // text listener.
        subscriptions.add(ViewObservables.throttledClicks(saveButtonView).subscribe(click -> onSaveClicked()));
        subscriptions.add(ViewObservables.throttledClicks(cancelButtonView).subscribe(click -> onCancelClicked()));
        // Any text change, including the prefill below, clears a shown error; errors from the
        // stream are only logged.
        subscriptions.add(RxTextView.textChanges(nameInput).subscribe(text -> clearNameError(), error -> Logger.log(logTag, error)));
        // Prefills the existing name and puts the cursor at its end: for "Home" the selection
        // lands at index 4.
        if (!TextUtils.isEmpty(name)) {
            nameInput.setText(name);
            nameInput.setSelection(name.length());
        }
        // Asks for the keyboard to show and the window to resize around it. Any exception from
        // these calls is logged so that the view is still returned.
        try {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } catch (Exception e) {
            Logger.log(logTag, e.getLocalizedMessage());
        }
        return view;
    }

    void onSaveClicked() {
        // Whitespace-only input counts as empty and shows the error. Valid input is sent
        // untrimmed, so "  Home " is sent as "  Home ".
        if (!TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            submitName(nameInput.getText().toString());
        } else {
            nameInputLayout.setError(getString(RechargeResourceIds.string.tz_please_enter_name_string));
        }
    }

    void onCancelClicked() {
        // Posts a null event on the same key the success path uses, so subscribers must handle
        // null.
        eventBus.post(EventKeys.plainEEvent, (RechargeTagEditedEvent) null);
        dismissAllowingStateLoss();
    }

    // Clears a shown validation error once the user edits the name
    void clearNameError() {
        if (!TextUtils.isEmpty(nameInputLayout.getError())) {
            nameInputLayout.setError("");
        }
    }

    /**
     * Shows progress, then either onNameSaved or onNameSaveFailed runs; each of them hides
     * progress.
     */
    final void submitName(String customerName) {
        showProgress();
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(rechargeService.updateRechargeTag(title, customerName, TYPE_CUSTOMER))
                .subscribe(response -> onNameSaved(customerName),
                        error -> onNameSaveFailed(error)));
    }

    /**
     * The event is posted before the timestamp is saved and the dialog dismissed.
     * dismissAllowingStateLoss avoids an exception if the activity state was already saved.
     */
    void onNameSaved(String customerName) {
        RechargeTagEditedEvent event = new RechargeTagEditedEvent();
        event.name = customerName;
        event.position = itemPosition;
        eventBus.post(EventKeys.plainEEvent, event);
        recordEditTimestamp();
        hideProgress();
        dismissAllowingStateLoss();
    }

    /**
     * The dialog stays open with the typed name kept, so the user can press save again.
     */
    void onNameSaveFailed(Throwable error) {
        hideProgress();
        Toast.makeText(getActivity(), "Please try again later", Toast.LENGTH_SHORT).show();
        Logger.log(logTag, error.getLocalizedMessage());
    }

    /**
     * Stores the current epoch milliseconds under a fixed preference key, replacing any earlier
     * value.
     */
    final void recordEditTimestamp() {
        long currentTimestamp = System.currentTimeMillis();
        PreferenceStore.getInstance().putLong("rechargeNameEditTimeStamp",
                currentTimestamp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the click, text and request subscriptions together, since all of them were
        // added to this composite.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        eventBus.post(EventKeys.plainEEvent, (RechargeTagEditedEvent) null);
    }
}
