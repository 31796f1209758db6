/*
 * Shows a bottom-anchored dialog for adding, editing or deleting a traveller profile, built from a
 * Serializable Builder that travels in the fragment arguments. The Builder's sections map decides
 * which inputs appear, in insertion order, and every later step (reading values, showing errors,
 * clearing errors, tracking) checks the same keys before touching the matching view. On Done, the
 * form values go to the Builder's FormValidator; a failure marks one field, a success goes through
 * the presenter to save. Presenter results come back through the view methods, which notify an
 * optional parent Callback, send analytics and dismiss.
 */
package com.zalreto.centraltravellerprofile.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.centraltravellerprofile.repository.ProfileRepository;
import com.zalreto.centraltravellerprofile.customview.DateInputField;
import com.zalreto.centraltravellerprofile.customview.DateInputField.DateInputFieldConfig;
import com.zalreto.centraltravellerprofile.customview.SalutationSpinnerField;
import com.zalreto.centraltravellerprofile.customview.SalutationSpinnerField.SalutationSpinnerConfig;
import com.zalreto.centraltravellerprofile.customview.TextInputField;
import com.zalreto.centraltravellerprofile.customview.TextInputField.TextInputFieldConfig;
import com.zalreto.centraltravellerprofile.dialog.ConfirmationDialog;
import com.zalreto.centraltravellerprofile.validator.FormValidator;
import com.zalreto.centraltravellerprofile.model.AgeFormField;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.model.DobFormField;
import com.zalreto.centraltravellerprofile.model.FirstNameFormField;
import com.zalreto.centraltravellerprofile.model.FormField;
import com.zalreto.centraltravellerprofile.model.LastNameItem;
import com.zalreto.centraltravellerprofile.model.ListItem;
import com.zalreto.centraltravellerprofile.model.PassportExpiryItem;
import com.zalreto.centraltravellerprofile.model.PassportNumberItem;
import com.zalreto.centraltravellerprofile.model.TextItem;
import com.zalreto.centraltravellerprofile.model.TravelDetails;
import com.zalreto.centraltravellerprofile.model.TravelEntry;
import com.zalreto.centraltravellerprofile.presenter.CentralTravellerProfilePresenter;
import com.zalreto.centraltravellerprofile.view.CentralTravellerProfileView;
import com.zalreto.components.fragments.MvpDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class CentralAddEditTravellerFragment extends MvpDialogFragment implements CentralTravellerProfileView {

    /**
     * Read back from the arguments in initArguments, which only runs through buildPresenter, so
     * builder, subscriptions and analyticsTracker stay null until the presenter has been created.
     */
    private Builder builder;

    /**
     * Assigned only when the parent fragment implements Callback; otherwise it stays null and
     * results only dismiss the dialog without notifying anyone.
     */
    private Callback listener;

    private final String logTag = AppUtils.appendClassName("generic", this);

    private static final String BUILDER_KEY = "key_builder";
    
    private LinearLayout container;

    private TextInputField sectionThreeView;

    private TextInputField sectionFourView;

    private TextInputField sectionFiveView;

    private DateInputField sectionSixView;

    private TextView headerText;

    /**
     * Shared with the presenter and with every input field built here, and disposed as a whole in
     * onDetach, so all of their subscriptions end together.
     */
    private CompositeSubscription subscriptions;

    private TextInputField passportNumberView;

    private DateInputField passportExpiryView;

    /**
     * The profile repository from the application component; it is handed to the presenter and
     * also receives the document and error events sent from this fragment.
     */
    private ProfileRepository analyticsTracker;

    private TextView doneButton;

    private SalutationSpinnerField sectionTwoView;

    /**
     * Besides holding the passport row, it works as a built-once flag, because section keys 7 and
     * 8 both lead to addPassportRow.
     */
    private LinearLayout passportContainer;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @NonNull
    @Override
    public MvpPresenter getPresenter() {
        return getTravellerPresenter();
    }

    /**
     * The Builder is stored as a Serializable argument so it can be read back after the fragment
     * is recreated, so everything it holds must be serializable too.
     */
    public static CentralAddEditTravellerFragment newInstance(final Builder builder) {
        CentralAddEditTravellerFragment fragment = new CentralAddEditTravellerFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(BUILDER_KEY, builder);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the application theme without a title bar; the toolbar inflated later supplies
        // the title.
        setStyle(DialogFragment.STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_base_add_edit_traveller, container, false);
        bindViews(view);
        // Called from onCreateView, so the window is configured once the view exists but before it
        // is returned.
        configureDialogWindow();
        return view;
    }

    private void setupToolbar(final View view) {
        Toolbar toolbarMain = (Toolbar) view.findViewById(AppResources.IdRes.toolbar_main);
        // The close icon acts as the navigation button, and its click only dismisses the dialog.
        setupToolbar(toolbarMain, builder.title, AppResources.DrawableRes.tz_close_white_icon);
        if (builder.isEdit) {
            addDeleteMenu(toolbarMain);
        }
        toolbarMain.setNavigationOnClickListener(DismissClickListener.create(this));
    }

    private void addDeleteMenu(final Toolbar toolbarMain) {
        toolbarMain.inflateMenu(AppResources.MenuRes.tz_menu_central_traveller_add_edit_delete);
        toolbarMain.dismissPopupMenus();
        // The listener only opens a confirmation dialog, so a single tap never deletes anything.
        toolbarMain.getMenu().findItem(AppResources.IdRes.menu_item_delete).setOnMenuItemClickListener(DeleteMenuItemListener.create(this));
    }

    /**
     * Returning true marks the click as consumed, so the menu does no further handling of it.
     */
    boolean onDeleteMenuSelected(MenuItem menuItem) {
        showDeleteConfirmation();
        return true;
    }

    private void showDeleteConfirmation() {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(getString(AppResources.StringRes.tz_central_traveller_delete),
                getString(AppResources.StringRes.tz_tz_central_traveller_delete_confirmation),
                getString(AppResources.StringRes.tz_ok_text),
                getString(AppResources.StringRes.tz_cancel_capital));
        dialog.setListener(DeleteConfirmationListener.create(this));
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Added through the child fragment manager, which ties the confirmation dialog to this
        // fragment's lifecycle.
        ft.add(dialog, ConfirmationDialog.class.getSimpleName()).commit();
    }

    void onDeleteConfirmed(int which) {
        // 1 is the confirming button of the dialog
        if (1 == which) {
            getTravellerPresenter().deleteProfile();
        }
    }

    private void bindViews(final View view) {
        headerText = (TextView) view.findViewById(AppResources.IdRes.tv_header_text);
        container = (LinearLayout) view.findViewById(AppResources.IdRes.ll_container);
        doneButton = (TextView) view.findViewById(AppResources.IdRes.cta_done);
    }

    /**
     * Hides the keyboard, collects the current values, runs them through the Builder's validator
     * and then either marks an error or saves.
     */
    final void submit() {
        hideKeyboard();
        TravelEntry response = builder.config.validate(buildFormData());
        handleValidation(response);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Both the input method service and the root view are checked, because the window token
        // comes from getView() and can be missing once the view is gone.
        if (StringUtils.isNotNull(imm) && StringUtils.isNotNull(getView())) {
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
        }
    }


    /**
     * selected true means the validator accepted the form; false means response.priority names the
     * single field whose error is shown.
     */
    private void handleValidation(final TravelEntry validationResponse) {
        if(!validationResponse.selected) {
            applyFieldUpdate(validationResponse);
        } else {
            clearFieldErrors();
            applyLookupResult(validationResponse);
        }
    }

    private void applyLookupResult(final TravelEntry response) {
        TravelDetails validatedData = response.details;
        // The presenter converts the validated details into the profile model that gets sent for
        // saving.
        CentralTravellerProfileModel formFieldValueModel = getTravellerPresenter().toProfileModel(validatedData);
        saveModel(formFieldValueModel);
    }

    private void saveModel(final CentralTravellerProfileModel formFieldValueModel) {
        // The progress shown here is hidden by finishWithModel or by trackErrorEvent once the
        // presenter reports back.
        showProgress();
        if (builder.isEdit) {
            getTravellerPresenter().addProfile(formFieldValueModel);
        } else {
            getTravellerPresenter().updateProfile(formFieldValueModel);
        }
    }

    private void configureDialogWindow() {
        Dialog dialog = getDialog();
        // The window can be null, and then gravity, animation and resize mode are all left as they
        // are.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = AppResources.ResourceStyles.DialogAnimation;
            // Resize mode shrinks the dialog when the keyboard opens, so the lower fields stay
            // reachable.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    private void initArguments() {
        subscriptions = new CompositeSubscription();
        analyticsTracker = ZalretoApplication.getInstance().component().profileRepository();
        // A Builder passed in through newInstance is required; without it every later read of
        // builder throws.
        builder = (Builder) getArguments().getSerializable(BUILDER_KEY);
    }

    @NonNull
    public CentralTravellerProfilePresenter getTravellerPresenter() {
        // Casts whatever the superclass holds, which is the presenter returned from
        // buildPresenter.
        return (CentralTravellerProfilePresenter) super.getPresenter();
    }

    @NonNull
    public CentralTravellerProfilePresenter buildPresenter() {
        // Must run first, because the presenter's constructor takes builder.model,
        // builder.profileType, subscriptions and analyticsTracker, and all of them are assigned in
        // initArguments.
        initArguments();
        return new CentralTravellerProfilePresenter(
                builder.model,
                builder.profileType,
                subscriptions,
                analyticsTracker);
    }


    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        // Every step after the super call reads builder or subscriptions, so both must already be
        // set when this method runs.
        super.onViewCreated(view, savedInstanceState);
        setupToolbar(view);
        renderSections();
        setupDoneButton();
        focusHeaderIfPresent();
        resolveParentListener();
    }

    private void focusHeaderIfPresent() {
        // Focus goes to the header only when a section with key 1 exists, that is, when the header
        // was filled from the Builder.
        if (builder.sections.containsKey(1)) {
            headerText.requestFocus();
        }
    }

    private void setupDoneButton() {
        if (builder.isEdit) {
            ViewUtils.setText(doneButton, getString(AppResources.StringRes.tz_central_traveller_update_traveller));
        } else {
            ViewUtils.setText(doneButton, getString(AppResources.StringRes.tz_central_traveller_add_traveller));
        }
        // Throttled clicks keep rapid taps from submitting more than once, and the subscription is
        // added to the shared set so it ends in onDetach.
        subscriptions.add(ViewObservables.throttledClicks(doneButton).subscribe(SubmitAction.create(this)));
    }

    private void resolveParentListener() {
        // Only the direct parent fragment is checked; a hosting activity is never used as the
        // Callback.
        if (getParentFragment() instanceof Callback) {
            listener = (Callback) getParentFragment();
        }
    }

    private void renderSections() {
        // The map is a LinkedHashMap, so fields are added to the container in the order putSection
        // was called.
        for (FormField sectionModel : builder.sections.values()) {
            renderSection(sectionModel.getFieldType());
        }
    }

    private void renderSection(int formType) {
        // The switch uses each field's own type, while the render methods look it up again by map
        // key and cast it, so every section must be stored under the key equal to its field type.
        // Any other type renders nothing.
        switch (formType) {
            case 1:
                populateHeader();
                break;
            case 2:
                renderSectionTwo();
                break;
            case 3:
                renderSectionThree();
                break;
            case 4:
                renderSectionFour();
                break;
            case 5:
                renderSectionFive();
                break;
            case 6:
                renderSectionSix();
                break;
            case 7:
            case 8:
                // Both passport keys lead here, so sections {1, 3, 7, 8} build the passport row at
                // key 7 and do nothing more at key 8.
                renderPassportSections();
                break;
        }
    }

    private void populateHeader() {
        // Type 1 fills the existing header view from the layout instead of adding a new view to
        // the container.
        TextItem text = (TextItem) builder.sections.get(1);
        if (!StringUtils.isBlank(text.label)) {
            // The label is only applied when it is not blank; a blank label leaves the header view
            // unchanged.
            ViewUtils.setTextOrVisibility(headerText, text.label, View.GONE);
        }
    }

    private void addHeaderView() {
        TextItem text = (TextItem) builder.sections.get(1);
        if (!StringUtils.isBlank(text.label)) {
            TextView headerText = new TextView(getActivity());
            container.addView(headerText);
            headerText.setText(text.label);
            headerText.setTextAppearance(getContext(), text.textResId);
        }
    }

    private void renderSectionTwo() {
        ListItem config = (ListItem) builder.sections.get(2);
        // The saved position preselects the spinner entry.
        SalutationSpinnerConfig options = new SalutationSpinnerConfig(container, config).setSelectedIndex(config.position);
        sectionTwoView = new SalutationSpinnerField(options);
    }

    private void renderSectionThree() {
        FirstNameFormField config = (FirstNameFormField) builder.sections.get(3);
        TextInputFieldConfig options = new TextInputFieldConfig(container, subscriptions)
                .setText(config.value)
                .setHint(config.title)
                .setValidator(config.profile);
        sectionThreeView = new TextInputField(options);
        // The letter filter and the maximum length from the field model are applied together.
        sectionThreeView.getEditText().setFilters(new InputFilter[] {
                ViewUtils.createLetterFilter(),
                new InputFilter.LengthFilter(config.maxLength)
        });
    }

    private void renderSectionFour() {
        LastNameItem config = (LastNameItem) builder.sections.get(4);
        TextInputFieldConfig options = new TextInputFieldConfig(container, subscriptions)
                .setText(config.value)
                .setHint(config.title)
                .setValidator(config.profile);
        sectionFourView = new TextInputField(options);
        sectionFourView.getEditText().setFilters(new InputFilter[]{
                ViewUtils.createLetterFilter(),
                new InputFilter.LengthFilter(config.maxLength)
        });
    }

    private void renderSectionFive() {
        AgeFormField config = (AgeFormField) builder.sections.get(5);
        TextInputFieldConfig options = new TextInputFieldConfig(container, subscriptions)
                .setText(config.value)
                .setHint(config.title)
                .setNumericInput(true)
                .setValidator(config.profile);
        sectionFiveView = new TextInputField(options);
        // Numeric input limited to three characters, so the largest value that can be typed is
        // 999.
        sectionFiveView.getEditText().setFilters(new InputFilter[] {
                new InputFilter.LengthFilter(3)
        });
    }

    private void renderSectionSix() {
        DobFormField config = (DobFormField) builder.sections.get(6);
        DateInputFieldConfig dateConfig = new DateInputFieldConfig(container, getChildFragmentManager(), config.parent, subscriptions)
                .setHint(config.hint)
                .setLayoutType(config.getFieldType())
                .setInitialDate(config.timestamp);
        // A saved date overrides the timestamp above, becoming both the selected date and the date
        // the picker opens on.
        if (StringUtils.isNotNull(config.getDate())) {
            dateConfig.setSelectedDate(config.getDate());
            dateConfig.setInitialDate(config.getDate());
        }
        sectionSixView = new DateInputField(dateConfig);
    }

    private void renderPassportSections() {
        // The passport row is added only when both keys are present; with just one of them an
        // error is logged and neither field is shown.
        if (builder.sections.containsKey(7) && builder.sections.containsKey(8)) {
            addPassportRow();
        } else {
            Logger.logError(logTag, "Both the fields, passport number and passport expiry date, are required");
        }
    }

    private void addPassportRow() {
        // A null container means the row has not been built yet; on the second passport key it
        // already exists and this block is skipped.
        if (StringUtils.isNull(passportContainer)) {
            passportContainer = new LinearLayout(getContext());
            LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            passportContainer.setLayoutParams(containerParams);
            passportContainer.setOrientation(LinearLayout.HORIZONTAL);
            renderPassportNumber(passportContainer);
            renderPassportExpiry(passportContainer);
            // The number field and the expiry field are added to the row first, and then the
            // finished row is added to the form, side by side after the fields rendered before it.
            container.addView(passportContainer);
        }
    }

    private void renderPassportNumber(LinearLayout parent) {
        PassportNumberItem config = (PassportNumberItem) builder.sections.get(7);
        TextInputFieldConfig numberOptions = new TextInputFieldConfig(parent, subscriptions)
                .setText(config.value)
                .setHint(config.title)
                .setMaxLength(config.maxLength)
                .setInputType(config.getFieldType())
                .setValidator(config.profile);
        passportNumberView = new TextInputField(numberOptions);
    }

    private void renderPassportExpiry(LinearLayout parent) {
        PassportExpiryItem config = (PassportExpiryItem) builder.sections.get(8);
        DateInputFieldConfig expiryOptions = new DateInputFieldConfig(parent, getChildFragmentManager(), config.parent, subscriptions);
        expiryOptions.setLayoutType(config.getFieldType());
        expiryOptions.setInitialDate(config.timestamp);
        expiryOptions.setHint(config.hint);
        if (!StringUtils.isNull(config.getDate())) {
            expiryOptions.setSelectedDate(config.getDate());
            expiryOptions.setInitialDate(config.getDate());
        }
        passportExpiryView = new DateInputField(expiryOptions);
    }

    private TravelDetails buildFormData() {
        TravelDetails travelDetails = new TravelDetails();
        travelDetails.type = builder.profileType;
        // The validator receives the full sections map along with the values, so it can check them
        // against each field's model.
        travelDetails.itemsByType = builder.sections;
        // Only views whose section key exists were created, so each read is guarded by the same
        // containsKey check to avoid touching a null view.
        if (builder.sections.containsKey(2)) {
            travelDetails.origin = sectionTwoView.getSelectedValue();
        }
        if (builder.sections.containsKey(3)) {
            travelDetails.destination = sectionThreeView.getText();
        }
        if (builder.sections.containsKey(4)) {
            travelDetails.nationality = sectionFourView.getText();
        }
        if (builder.sections.containsKey(5)) {
            travelDetails.passportNumber = sectionFiveView.getText();
        }
        if (builder.sections.containsKey(6)) {
            travelDetails.departureDate = sectionSixView.getText();
        }
        if (builder.sections.containsKey(7)) {
            travelDetails.remarks = passportNumberView.getText();
        }
        if (builder.sections.containsKey(8)) {
            travelDetails.returnDate = passportExpiryView.getText();
        }
        return travelDetails;
    }

    private void applyFieldUpdate(final TravelEntry response) {
        // Only keys 2 to 8 map to a view; any other priority shows no error.
        switch (response.priority) {
            case 2:
                sectionTwoView.showError(response.label);
                break;
            case 3:
                sectionThreeView.showError(response.label);
                break;
            case 4:
                sectionFourView.showError(response.label);
                break;
            case 5:
                sectionFiveView.showError(response.label);
                break;
            case 6:
                sectionSixView.showError(response.label);
                break;
            case 7:
                passportNumberView.showError(response.label);
                break;
            case 8:
                passportExpiryView.showError(response.label);
                break;
        }
    }

    /**
     * Each field that is present is reset before saving, so an error left from an earlier attempt
     * is removed once validation passes.
     */
    private void clearFieldErrors() {
        if (builder.sections.containsKey(2)) {
            sectionTwoView.hideError();
        }
        if (builder.sections.containsKey(3)) {
            sectionThreeView.showError("");
        }
        if (builder.sections.containsKey(4)) {
            sectionFourView.showError("");
        }
        if (builder.sections.containsKey(5)) {
            sectionFiveView.showError("");
        }
        if (builder.sections.containsKey(6)) {
            sectionSixView.showError("");
        }
        if (builder.sections.containsKey(7)) {
            passportNumberView.showError("");
        }
        if (builder.sections.containsKey(8)) {
            passportExpiryView.showError("");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Ends the Done click stream, every field subscription and any presenter work registered
        // in the shared set.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void showProfile(final CentralTravellerProfileModel formFieldValueModel) {
        trackSubmission("edit");
        finishWithModel(formFieldValueModel);
    }

    @Override
    public void showUpdatedProfile(final CentralTravellerProfileModel formFieldValueModel) {
        trackSubmission("add");
        finishWithModel(formFieldValueModel);
    }

    private void finishWithModel(final CentralTravellerProfileModel formFieldValueModel) {
        hideProgress();
        // Skipped when there is no parent Callback; the dialog still closes.
        if (StringUtils.isNotNull(listener)) {
            listener.onTravellerSaved(formFieldValueModel, builder.isEdit);
        }
        // Unlike dismiss, dismissAllowingStateLoss does not throw if the host state has already
        // been saved when the presenter's result arrives.
        dismissAllowingStateLoss();
    }

    @Override
    public void showMessage(final int message) {
        hideProgress();
        // The int from the presenter is forwarded to onTravellerDeleted unchanged.
        if (StringUtils.isNotNull(listener)) {
            listener.onTravellerDeleted(message);
        }
        ZalretoApplication.getInstance().showToast(getString(AppResources.StringRes.tz_central_traveller_deleted));
        trackSubmission("delete");
        dismissAllowingStateLoss();
    }

    private void trackSubmission(String action) {
        String flight = "";
        String expiry = "";
        // The passport type and expiry are sent only when the passport number section exists;
        // otherwise both stay as empty strings.
        if (builder.sections.containsKey(7)) {
            flight = "passport";
            if (builder.sections.containsKey(8)) {
                // Converts the displayed expiry from the ddMMMyyyy pattern to the YYYY_MM_DD
                // pattern for the event.
                expiry = AppUtils.convertDate(passportExpiryView.getText(), AppUtils.DatePattern.ddMMMyyyy, AppUtils.DatePattern.YYYY_MM_DD);
                flight = "passport";
            }
        }
        // Concatenating with "" turns a null sourceScreen, left unset when setSourceScreen is
        // never called, into the text "null" rather than passing null.
        analyticsTracker.trackDocumentEvent("" + builder.sourceScreen,
                "" + getString(AppResources.StringRes.tz_central_traveller_updated),
                "central_traveller_profile",
                "" + action,
                "" + flight,
                "" + expiry,
                "",
                "");
    }

    @Override
    public void showDialog(final String message, final String exception) {
        trackErrorEvent("central_edit_traveller_profile", message, exception);
    }

    @Override
    public void showToast(final String message, final String exception) {
        trackErrorEvent("central_add_traveller_profile", message, exception);
    }

    @Override
    public void showError(final String message, final String exception) {
        trackErrorEvent("central_delete_traveller_profile", message, exception);
    }

    /**
     * Hides progress, shows the third argument as a toast and sends an error event tagged with the
     * section name chosen by the calling view method.
     */
    private void trackErrorEvent(final String section, final String field, final String message) {
        hideProgress();
        ZalretoApplication.getInstance().showToast(message);
        analyticsTracker.trackErrorEvent("" + builder.sourceScreen,
                "" + getString(AppResources.StringRes.tz_central_traveller_add_edit_screen_error),
                "central_traveller_profile",
                "" + section,
                "" + field,
                "" + message);
    }

    /**
     * Implemented by the parent fragment to receive results after a save or a delete.
     */
    public interface Callback {

        /**
         * isEdit is copied from the Builder, so the receiver can tell which mode the dialog was
         * opened in.
         */
        void onTravellerSaved(CentralTravellerProfileModel savedModel, boolean isEdit);

        void onTravellerDeleted(int travellerId);
    }

    /**
     * Serialized into the fragment arguments, so the model, every FormField and the FormValidator
     * must all be serializable, or writing the Bundle fails.
     */
    public static class Builder implements Serializable {

        private final int profileType;

        private final boolean isEdit;

        private final String title;

        private CentralTravellerProfileModel model;

        /**
         * Keys are the section types 1 to 8 used throughout the fragment. Putting an existing key
         * again replaces its field but keeps its original position.
         */
        private final Map<Integer, FormField> sections = new LinkedHashMap<>();

        /**
         * A default validator is used when setConfig is never called.
         */
        private FormValidator config = new FormValidator();

        private String sourceScreen;

        public Builder(final int profileType, final String title, final boolean isEdit) {
            this.profileType = profileType;
            this.title = title;
            this.isEdit = isEdit;
        }

        public Builder setModel(@Nullable final CentralTravellerProfileModel model) {
            this.model = model;
            return this;
        }

        public Builder putSection(final int key, final FormField model) {
            sections.put(key, model);
            return this;
        }

        public Builder setConfig(final FormValidator config) {
            this.config = config;
            return this;
        }

        public Builder setSourceScreen(final String sourceScreen) {
            this.sourceScreen = sourceScreen;
            return this;
        }
    }
}
