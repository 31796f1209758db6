/*
 * Drives an address entry form. It reads a UserLocation from the fragment arguments, prefills the
 * street field from it, and lets the user pick one of three tags by clicking its layout. Pressing
 * save runs validateInput, which checks the name, flat and landmark texts against an ASCII
 * character pattern and requires a tag. If all checks pass and a UserLocation is present,
 * saveAddress builds a BaseAddressFormScreenModel and hands it to the subclass through
 * onModelReady. Subclasses supply createRequest, onSuccess and onFailure, and submitAddress runs
 * that request off the main thread behind a progress indicator. Form contents survive recreation
 * because the same model is wrapped with Parcels into the saved state.
 */
package com.zalreto.location.component.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.location.component.model.BaseAddressFormScreenModel;
import com.zalreto.utilities.KeyboardUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.Subscription;

import java.util.regex.Pattern;

import org.parceler.Parcels;

/**
 * Shared address form; subclasses build the request and handle its result of type {@code T}.
 */
public abstract class BaseAddressFormFragment<T> extends BaseFragment {

    /**
     * Set in onCreate from the arguments and may be null. When it is null, the street field is not
     * prefilled and validateInput never reaches saveAddress.
     */
    protected UserLocation userLocation;

    /**
     * Argument key under which callers must put a Serializable UserLocation.
     */
    public static final String ARG_USER_ADDRESS = "user_address";

    /**
     * Key for the Parcels-wrapped screen model in the saved instance state.
     */
    private static final String SAVE_STATE_KEY = "save_instance_state_key";
    /**
     * These three values are what selectedTag holds and what highlightTag switches on; they equal
     * the strings in AddressTag.
     */
    private static final String TAG_HOME = "Home";
    private static final String TAG_WORK = "Work";
    private static final String TAG_OTHER = "Other";
    /**
     * Character class of ASCII letters, digits, space and the listed punctuation. Inside the
     * class, +-= is read as a range from '+' to '=', which also covers the digits and , - . / : ;
     * < =. With matches() the whole text must consist of these characters: "Flat 4B, Main St."
     * passes, while text containing any accented or non-Latin letter fails.
     */
    private static final String ENGLISH_PATTERN_REGEX =
        "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890!@#$%^&*()_+-=\\[\\]\\/|:';><., \\{\\}`~]+";
    /**
     * Package-private; selectTag scrolls it to the bottom after revealing the Other input.
     */
    ScrollView scrollView;
    private EditText nameInput;
    private EditText streetInput;
    private EditText flatInput;
    private EditText landmarkInput;
    private LinearLayout homeTagLayout;
    private LinearLayout workTagLayout;
    private LinearLayout otherTagLayout;
    private TextView homeTagText;
    private TextView workTagText;
    private TextView otherTagText;
    private ImageView homeTagIcon;
    private ImageView workTagIcon;
    private ImageView otherTagIcon;
    /**
     * Null until a tag is clicked or restored; afterwards one of the three TAG values.
     * validateInput refuses to save while it is blank.
     */
    protected String selectedTag;
    /**
     * Visible only while Other is the selected tag. saveAddress uses its visibility to decide
     * whether the typed text replaces the tag.
     */
    private EditText otherTagInput;
    private Button saveButton;
    /**
     * Results are pushed here by publishResult and can be seen by anyone who holds
     * getResultSubject.
     */
    private rx.subjects.PublishSubject<T> resultSubject = rx.subjects.PublishSubject.create();

    /**
     * getArguments() must be non-null, so this fragment has to be created with an arguments
     * bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userLocation = (UserLocation) getArguments().getSerializable(ARG_USER_ADDRESS);
    }

    /**
     * restoreState runs after initViews because it writes into the views that initViews looks up.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutRes.tz_fragment_food_address_form, container, false);
        initViews(view);

        // Null on first creation; the form then keeps its prefilled or empty values.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        return view;
    }

    private void initViews(View view) {

        // Resize mode lets the window shrink above the keyboard, so the scroll view can still
        // reach the lower fields.
        if (getActivity() != null && getActivity().getWindow() != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        nameInput = (EditText) view.findViewById(AppResources.IdRes.address_form_name);
        streetInput = (EditText) view.findViewById(AppResources.IdRes.address_form_street_locality);
        flatInput = (EditText) view.findViewById(AppResources.IdRes.address_form_building_flatNumber);
        landmarkInput = (EditText) view.findViewById(AppResources.IdRes.address_form_landmark);

        // Only name, landmark and flat are checked as the user types; the street field has no
        // watcher and no pattern check.
        nameInput.addTextChangedListener(new FieldWatcher(nameInput));
        landmarkInput.addTextChangedListener(new FieldWatcher(landmarkInput));
        flatInput.addTextChangedListener(new FieldWatcher(flatInput));

        if (userLocation != null) {
            streetInput.setText(userLocation.formattedAddress);
        }

        otherTagInput = (EditText) view.findViewById(AppResources.IdRes.tag_other_edittext);

        homeTagLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tag_home_layout);
        workTagLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tag_work_layout);
        otherTagLayout = (LinearLayout) view.findViewById(AppResources.IdRes.tag_other_layout);
        homeTagIcon = (ImageView) view.findViewById(AppResources.IdRes.tag_home_imageview);
        workTagIcon = (ImageView) view.findViewById(AppResources.IdRes.tag_work_imageview);
        otherTagIcon = (ImageView) view.findViewById(AppResources.IdRes.tag_other_imageview);

        homeTagText = (TextView) view.findViewById(AppResources.IdRes.tag_home_text);
        workTagText = (TextView) view.findViewById(AppResources.IdRes.tag_work_text);
        otherTagText = (TextView) view.findViewById(AppResources.IdRes.tag_other_text);

        saveButton = (Button) view.findViewById(AppResources.IdRes.btn_save_address);

        scrollView = (ScrollView) view.findViewById(AppResources.IdRes.form_scroll_view);

        // Must run after every view above has been found, because it subscribes to their clicks.
        bindTagClicks();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // buildModel reads the live views, so the saved snapshot holds the trimmed texts,
        // selectedTag and the Other text even while that input is hidden.
        outState.putParcelable(SAVE_STATE_KEY, Parcels.wrap(buildModel()));
    }

    /**
     * Does nothing if the bundle lacks the model key.
     */
    private void restoreState(Bundle saveInstanceState) {

        if (saveInstanceState.containsKey(SAVE_STATE_KEY)) {
            final BaseAddressFormScreenModel screenModel = Parcels.unwrap(saveInstanceState.getParcelable(SAVE_STATE_KEY));
            nameInput.setText(screenModel.addressName);
            flatInput.setText(screenModel.addressBuildingFlatName);
            landmarkInput.setText(screenModel.addressLandmark);
            streetInput.setText(screenModel.addressStreetLocality);
            // Unlike selectTag, this re-highlights the tag without focusing the Other input,
            // opening the keyboard or scrolling.
            highlightTag(screenModel.addressTag, screenModel.otherAddressText);
        }
    }

    /**
     * Resets all tags first, so at most one stays highlighted. A null tag leaves everything
     * neutral and selectedTag untouched.
     */
    private void highlightTag(String tag, String tagText) {

        resetTagViews();

        // no tag was selected before the state was saved
        if (tag == null) {
            return;
        }

        // The saved addressTag always comes from selectedTag, never from free Other text, so it is
        // one of the three cases. Any other value falls to default and leaves selectedTag
        // unchanged.
        switch (tag) {
            case TAG_HOME:
                homeTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                homeTagIcon.setImageResource(AppResources.DrawableRes.tz_address_home_icon);
                homeTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                selectedTag = TAG_HOME;
                break;
            case TAG_WORK:
                workTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                workTagIcon.setImageResource(AppResources.DrawableRes.tz_address_office_icon);
                workTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                selectedTag = TAG_WORK;
                break;
            case TAG_OTHER:
                otherTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                otherTagIcon.setImageResource(AppResources.DrawableRes.tz_address_others_icon);
                otherTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                otherTagInput.setVisibility(View.VISIBLE);
                otherTagInput.setText(tagText);
                selectedTag = TAG_OTHER;
                break;
            default:
                break;
        }
    }

    /**
     * Each subscription is kept in the inherited subscriptions collection. The three layouts set
     * the tag, and the save button starts validation.
     */
    private void bindTagClicks() {

        subscriptions.add(ViewObservables.throttledClicks(homeTagLayout)
                                       .subscribe(v -> selectTag(TAG_HOME)));

        subscriptions.add(ViewObservables.throttledClicks(workTagLayout)
                                       .subscribe(v -> selectTag(TAG_WORK)));

        subscriptions.add(ViewObservables.throttledClicks(otherTagLayout)
                                       .subscribe(v -> selectTag(TAG_OTHER)));

        subscriptions.add(ViewObservables.throttledClicks(saveButton)
                                       .subscribe(v -> validateInput()));
    }

    /**
     * Returns all three tags to the neutral text colour with no icon tint and hides the Other
     * input. Any text typed there is kept, not cleared.
     */
    private void resetTagViews() {
        homeTagText.setTextColor(ContextCompat.getColor(getContext(), AppResources.ColorRes.coupon_text_color));
        workTagText.setTextColor(ContextCompat.getColor(getContext(), AppResources.ColorRes.coupon_text_color));
        otherTagText.setTextColor(ContextCompat.getColor(getContext(), AppResources.ColorRes.coupon_text_color));

        homeTagIcon.setImageResource(AppResources.DrawableRes.tz_address_home_icon);
        homeTagIcon.clearColorFilter();
        workTagIcon.setImageResource(AppResources.DrawableRes.tz_address_office_icon);
        workTagIcon.clearColorFilter();
        otherTagIcon.setImageResource(AppResources.DrawableRes.tz_address_others_icon);
        otherTagIcon.clearColorFilter();

        otherTagInput.setVisibility(View.GONE);
    }

    /**
     * Same highlighting as highlightTag, plus focus, keyboard and scroll for Other. There is no
     * default branch, so an unknown tag leaves all tags reset and selectedTag as it was.
     */
    private void selectTag(String tag) {
        resetTagViews();

        switch (tag) {
            case TAG_HOME:
                homeTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                homeTagIcon.setImageResource(AppResources.DrawableRes.tz_address_home_icon);
                homeTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                selectedTag = TAG_HOME;
                break;
            case TAG_WORK:
                workTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                workTagIcon.setImageResource(AppResources.DrawableRes.tz_address_office_icon);
                workTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                selectedTag = TAG_WORK;
                break;
            case TAG_OTHER:
                otherTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                otherTagIcon.setImageResource(AppResources.DrawableRes.tz_address_others_icon);
                otherTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, getContext()));
                otherTagInput.setVisibility(View.VISIBLE);
                // Focus and the keyboard go to the Other input so the user can type a custom tag
                // right away.
                otherTagInput.requestFocus();
                KeyboardUtils.showKeyboard(getContext(), otherTagInput);
                // scroll the form to the bottom so the tag input stays visible
                scrollView.post(() -> scrollView.fullScroll(View.FOCUS_DOWN));
                selectedTag = TAG_OTHER;
                break;
        }
    }

    /**
     * Checks run in a fixed order, and the first failure sets its error and stops. For example, an
     * empty name and an empty flat mark both fields, while name "Office" with an empty flat marks
     * only the flat. The landmark is optional, and only its pattern is checked.
     */
    final void validateInput() {

        String name = nameInput.getText().toString().trim();
        String flat = flatInput.getText().toString().trim();
        String landmark = landmarkInput.getText().toString().trim();

        //Creating the Pattern
        Pattern pattern = Pattern.compile(BaseAddressFormFragment.ENGLISH_PATTERN_REGEX);

        if (StringUtils.isBlank(name) && StringUtils.isBlank(flat)) {
            nameInput.setError(getString(AppResources.StringRes.tz_food_address_form_name_error));
            flatInput.setError(getString(AppResources.StringRes.tz_food_address_form_building_flatName_error));
        } else if (StringUtils.isBlank(name)) {
            nameInput.setError(getString(AppResources.StringRes.tz_food_address_form_name_error));
        } else if (!pattern.matcher(name).matches()) {
            nameInput.setError(getString(AppResources.StringRes.tz_english_allowed));
        } else if (StringUtils.isBlank(flat)) {
            flatInput.setError(getString(AppResources.StringRes.tz_food_address_form_building_flatName_error));
        } else if (!pattern.matcher(flat).matches()) {
            flatInput.setError(getString(AppResources.StringRes.tz_english_allowed));
        } else if (!landmark.isEmpty() && !pattern.matcher(landmark).matches()) {
            landmarkInput.setError(getString(AppResources.StringRes.tz_english_allowed));
        } else if (StringUtils.isBlank(selectedTag)) {
            ZalretoApplication.getInstance()
                             .showToast(AppResources.StringRes.tz_food_select_tag);
        } else if (userLocation != null) {
            saveAddress();
        }
    }

    /**
     * Called only after validateInput has passed.
     */
    private void saveAddress() {
        BaseAddressFormScreenModel screenModel = buildModel();
        // isShown is true only when the input and all its ancestors are visible, so hidden Other
        // text is ignored.
        if (otherTagInput.isShown()) {
            if (!StringUtils.isBlank(otherTagInput.getText().toString())) {
                // Text typed for Other is sent as the tag in place of the Other label, so the tag
                // sent on can be any free text. Blank text leaves the tag as Other.
                screenModel.addressTag = otherTagInput.getText().toString();
            }
        }
        onModelReady(screenModel);
    }

    /**
     * Texts are trimmed. addressTag is selectedTag and may be null; otherAddressText is always
     * captured for restoring state.
     */
    private BaseAddressFormScreenModel buildModel() {

        BaseAddressFormScreenModel screenModel = new BaseAddressFormScreenModel();
        screenModel.addressName = nameInput.getText().toString()
                                           .trim();
        screenModel.addressBuildingFlatName = flatInput.getText().toString()
                                                       .trim();
        screenModel.addressLandmark = landmarkInput.getText().toString()
                                                   .trim();
        screenModel.addressStreetLocality = streetInput.getText().toString()
                                                       .trim();
        screenModel.addressTag = selectedTag;
        screenModel.otherAddressText = otherTagInput.getText().toString()
                                                    .trim();

        return screenModel;
    }

    /**
     * Each call builds a fresh request from createRequest. The request is subscribed on the io
     * scheduler, and its result is observed on the Android main thread.
     */
    protected void submitAddress() {

        showProgress();

        // Progress is hidden on both paths before the subclass callback runs. The subscription
        // joins subscriptions alongside the click streams.
        Subscription subscription = createRequest().subscribeOn(rx.schedulers.Schedulers.io())
                                          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                          .subscribe(result -> {
                                                 hideProgress();
                                                 onSuccess(result);
                                             },
                                             throwable -> {
                                                 hideProgress();
                                                 onFailure(throwable);
                                             });
        subscriptions.add(subscription);
    }

    /**
     * Receives the validated model, with the Other text already substituted as the tag when it
     * applies.
     */
    protected abstract void onModelReady(BaseAddressFormScreenModel screenModel);

    /**
     * Called on the main thread, after hideProgress, with the error from the request.
     */
    protected abstract void onFailure(Throwable throwable);

    /**
     * Called on the main thread, after hideProgress, for each item the request emits.
     */
    protected abstract void onSuccess(T t);

    /**
     * Must return a new Observable whenever it is called, since submitAddress subscribes to it
     * each time.
     */
    protected abstract rx.Observable<T> createRequest();

    /**
     * Typing-time check: empty text clears the error, and non-empty text that fails the pattern
     * sets it. The two sibling methods do the same for flat and landmark.
     */
    protected void validateName(Pattern pattern, Editable editable) {
        if (!TextUtils.isEmpty(editable) && !pattern.matcher(editable).matches()) {
            nameInput.setError(getString(AppResources.StringRes.tz_english_allowed));
        } else {
            nameInput.setError(null);
        }
    }

    protected void validateFlatNumber(Pattern pattern, Editable editable) {
        if (!TextUtils.isEmpty(editable) && !pattern.matcher(editable).matches()) {
            flatInput.setError(getString(AppResources.StringRes.tz_english_allowed));
        } else {
            flatInput.setError(null);
        }
    }

    protected void validateLandmark(Pattern pattern, Editable editable) {
        if (!TextUtils.isEmpty(editable) && !pattern.matcher(editable).matches()) {
            landmarkInput.setError(getString(AppResources.StringRes.tz_english_allowed));
        } else {
            landmarkInput.setError(null);
        }
    }

    /**
     * A PublishSubject delivers only to subscribers present when onNext is called, so earlier
     * results are not replayed.
     */
    protected void publishResult(T t) {
        resultSubject.onNext(t);
    }

    /**
     * Hands out the subject itself, so any holder can both subscribe to it and push into it.
     */
    public rx.subjects.PublishSubject<T> getResultSubject() {
        return resultSubject;
    }

    /**
     * One watcher class serves several inputs: it keeps its view and dispatches by that view's id.
     */
    private class FieldWatcher implements TextWatcher {

        private View view;

        private FieldWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

            // Compiled anew on every edit; the untrimmed Editable is matched as it stands.
            Pattern pattern = Pattern.compile(ENGLISH_PATTERN_REGEX);

            int viewId = view.getId();

            // Ids other than these three are ignored, so the watcher has no effect on any other
            // input.
            if (viewId == AppResources.IdRes.address_form_name) {
                validateName(pattern, editable);
            } else if (viewId == AppResources.IdRes.address_form_building_flatNumber) {
                validateFlatNumber(pattern, editable);
            } else if (viewId == AppResources.IdRes.address_form_landmark) {
                validateLandmark(pattern, editable);
            }
        }
    }
}
