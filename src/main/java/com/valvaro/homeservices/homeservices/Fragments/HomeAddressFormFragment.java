/*
 * Collects a delivery address from the user, validates it and sends it to the home-services API,
 * handing the saved result to the host activity. The location passed to newInstance pre-fills the
 * street field and supplies the coordinates and region fields of the request, while the user types
 * a name, flat and optional landmark and picks a Home, Work or Other tag. Text watchers flag
 * disallowed characters while typing, and validateAndSaveAddress repeats the checks on save before
 * saveAddress runs the request off the main thread. Click and network subscriptions share one
 * CompositeSubscription, which onDestroyView disposes.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.resources.AppResources;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.provider.LocationAddressProvider;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressRequestData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment which contains the address entry form.
 */
public class HomeAddressFormFragment extends BaseFragment {

    /**
     * Bundle key for the serialized UserLocation written by newInstance and read back in onCreate.
     */
    private static final String ADDRESS_ARG_KEY = "food_order_address";
    private static final String COMPANY_NAME_ARG_KEY = "food_company_name";

    private CompositeSubscription subscriptions;

    private HomeServicesApi repository;

    private EditText nameEdit;

    private EditText streetEdit;

    private EditText flatEdit;

    private EditText landmarkEdit;

    private EditText otherTagEdit;

    /**
     * Empty string means no tag chosen yet, which blocks saving; otherwise it holds one of the
     * three tag constants or the text typed for Other.
     */
    private String selectedTag;

    LinearLayout homeTagLayout;

    LinearLayout workTagLayout;

    LinearLayout otherTagLayout;

    private ImageView homeTagIcon;

    private ImageView workTagIcon;

    private ImageView otherTagIcon;

    private TextView homeTagText;

    private TextView workTagText;

    private TextView otherTagText;

    private Button saveButton;

    ScrollView scrollView ;

    /**
     * Source of every location field in the save request; the street field shown to the user is
     * only pre-filled from it and is not read back.
     */
    private UserLocation location;

    private String companyName;

    /**
     * Host activity viewed as the receiver of saved addresses; set in onAttach and used when the
     * save succeeds.
     */
    private LocationAddressProvider selectedAddress;

    /**
     * The three tag constants are sent as the request's tag value unless the user types a custom
     * Other label.
     */
    private final String HOME_TAG = "Home";

    private final String WORK_TAG = "Work";

    private final String OTHER_TAG = "Other";

    /**
     * Sent unchanged as the category of every saved address.
     */
    private final String CATEGORY = "HOMESERVICES";

    /**
     * Wider set used both on save and while typing: one or more characters from the listed
     * letters, digits, punctuation and space.
     */
    private final String ALLOWED_CHARS_PATTERN = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ12345678910!@#$%^&*()_+-=\\[\\]\\/|:';><., \\{\\}`~]+";
    /**
     * Narrower set checked only while typing the name: letters, comma, period and space.
     */
    private final String TEXT_ONLY_PATTERN = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ,. ]+";

    /**
     * Stores the address in the arguments so it survives fragment recreation; onCreate reads it
     * with getArguments(), which must therefore be non-null.
     */
    public static HomeAddressFormFragment newInstance(UserLocation address) {
        Bundle args = new Bundle();
        HomeAddressFormFragment fragment = new HomeAddressFormFragment();
        args.putSerializable(ADDRESS_ARG_KEY, address);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement LocationAddressProvider throws here; the exception is
            // only logged and attaching continues.
            selectedAddress = (LocationAddressProvider) getActivity();
        } catch (ClassCastException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void
    onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here and again in onCreateView, because bindClickListeners adds to it on every
        // view creation. onDestroyView hands it to NetworkModule for disposal.
        subscriptions = new CompositeSubscription();
        // May be null if a null address was passed in; bindViews and validateAndSaveAddress both
        // check for that.
        location = (UserLocation) getArguments().getSerializable(ADDRESS_ARG_KEY);
        companyName = getArguments().getString(COMPANY_NAME_ARG_KEY);
        selectedTag = "" ;
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.LayoutResources.tz_fragment_food_address_form, container, false);
        // Fetched on every view creation so saveAddress always has an API reference once the view
        // exists.
        repository = HomeServicesApplication.getInstance().component().homeServicesApi();   // Get a reference to HomeServices api.
        bindViews(view);
        subscriptions = new CompositeSubscription();
        bindClickListeners();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void bindViews(@NonNull View view) {
        // Resizes the window for the soft keyboard so the scroll view can bring lower fields into
        // view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        nameEdit = (EditText) view.findViewById(AppResources.IdResources.address_form_name);
        streetEdit = (EditText) view.findViewById(AppResources.IdResources.address_form_street_locality);
        flatEdit = (EditText) view.findViewById(AppResources.IdResources.address_form_building_flatNumber);
        landmarkEdit = (EditText) view.findViewById(AppResources.IdResources.address_form_landmark);

        // The street and Other fields get no watcher, so they are checked by neither the live nor
        // the save pattern.
        nameEdit.addTextChangedListener(new AddressTextWatcher(nameEdit));
        landmarkEdit.addTextChangedListener(new AddressTextWatcher(landmarkEdit));
        flatEdit.addTextChangedListener(new AddressTextWatcher(flatEdit));
        // Without a location the street field stays empty, and validateAndSaveAddress will not
        // send a request.
        if(location != null)
        streetEdit.setText(location.formattedAddress);

        otherTagEdit = (EditText) view.findViewById(AppResources.IdResources.tag_other_edittext);

        homeTagLayout = (LinearLayout) view.findViewById(AppResources.IdResources.tag_home_layout);
        workTagLayout = (LinearLayout)view.findViewById(AppResources.IdResources.tag_work_layout);
        otherTagLayout = (LinearLayout)view.findViewById(AppResources.IdResources.tag_other_layout);

        homeTagIcon = (ImageView) view.findViewById(AppResources.IdResources.tag_home_imageview);
        workTagIcon = (ImageView) view.findViewById(AppResources.IdResources.tag_work_imageview);
        otherTagIcon = (ImageView) view.findViewById(AppResources.IdResources.tag_other_imageview);

        homeTagText = (TextView) view.findViewById(AppResources.IdResources.tag_home_text);
        workTagText = (TextView) view.findViewById(AppResources.IdResources.tag_work_text);
        otherTagText = (TextView) view.findViewById(AppResources.IdResources.tag_other_text);

        saveButton = (Button) view.findViewById(AppResources.IdResources.btn_save_address);
        scrollView = (ScrollView) view.findViewById(AppResources.IdResources.form_scroll_view);
    }

    private void bindClickListeners() {
        // Throttled clicks limit rapid repeated taps, so a double tap on Save does not start two
        // requests at once.
        subscriptions.add(ViewObservables.throttledClicks(homeTagLayout).subscribe(aVoid -> selectTag(homeTagLayout)));
        subscriptions.add(ViewObservables.throttledClicks(workTagLayout).subscribe(aVoid -> selectTag(workTagLayout)));
        subscriptions.add(ViewObservables.throttledClicks(otherTagLayout).subscribe(aVoid -> selectTag(otherTagLayout)));
        subscriptions.add(ViewObservables.throttledClicks(saveButton).subscribe(aVoid -> validateAndSaveAddress()));
    }

    /**
     * Chooses a tag by object identity of the clicked layout: the chosen tag gets the primary text
     * colour and accent icon tint, the other two are reset to the default colour with no tint, and
     * any layout other than Home or Work is treated as Other.
     */
    private void selectTag(LinearLayout view){
        if(view == homeTagLayout) {
            homeTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.ColorResources.colorPrimary, getContext()));
            workTagText.setTextColor(getResources().getColor(AppResources.ColorResource.coupon_text_color));
            otherTagText.setTextColor(getResources().getColor(AppResources.ColorResource.coupon_text_color));
            homeTagIcon.setImageResource(AppResources.DrawableResources.tz_address_home_icon);
            homeTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.ColorResources.colorAccent,getContext()));
            workTagIcon.setImageResource(AppResources.DrawableResources.tz_address_office_icon);
            workTagIcon.clearColorFilter();
            otherTagIcon.setImageResource(AppResources.DrawableResources.tz_address_others_icon);
            otherTagIcon.clearColorFilter();
            // Hiding the text box also stops validateAndSaveAddress from reading a custom label
            // left in it.
            otherTagEdit.setVisibility(View.GONE);
            selectedTag = HOME_TAG;

        } else if (view == workTagLayout) {
            workTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.ColorResources.colorPrimary, getContext()));
            homeTagText.setTextColor(getResources().getColor(AppResources.ColorResource.coupon_text_color));
            otherTagText.setTextColor(getResources().getColor(AppResources.ColorResource.coupon_text_color));
            workTagIcon.setImageResource(AppResources.DrawableResources.tz_address_office_icon);
            workTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.ColorResources.colorAccent,getContext()));
            homeTagIcon.setImageResource(AppResources.DrawableResources.tz_address_home_icon);
            homeTagIcon.clearColorFilter();
            otherTagIcon.setImageResource(AppResources.DrawableResources.tz_address_others_icon);
            otherTagIcon.clearColorFilter();
            otherTagEdit.setVisibility(View.GONE);
            selectedTag = WORK_TAG;

        } else {
            otherTagText.setTextColor(AppUtils.getThemeAttributeValue(AppResources.ColorResources.colorPrimary, getContext()));
            homeTagText.setTextColor(getResources().getColor(AppResources.ColorResource.coupon_text_color));
            workTagText.setTextColor(getResources().getColor(AppResources.ColorResource.coupon_text_color));
            otherTagIcon.setImageResource(AppResources.DrawableResources.tz_address_others_icon);
            otherTagIcon.setColorFilter(AppUtils.getThemeAttributeValue(AppResources.ColorResources.colorAccent,getContext()));
            homeTagIcon.setImageResource(AppResources.DrawableResources.tz_address_home_icon);
            homeTagIcon.clearColorFilter();
            workTagIcon.setImageResource(AppResources.DrawableResources.tz_address_office_icon);
            workTagIcon.clearColorFilter();
            otherTagEdit.setVisibility(View.VISIBLE);
            selectedTag = OTHER_TAG;

            // Posted rather than run directly so the scroll happens after the newly visible text
            // box has been laid out, letting fullScroll reach its real bottom.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Called when the user clicks on the Save Address button.
     */
    final void validateAndSaveAddress() {
        String name = nameEdit.getText().toString() ;
        String flatNo = flatEdit.getText().toString() ;
        String landmark = landmarkEdit.getText().toString() ;
        Pattern allowedCharsPattern = Pattern.compile(ALLOWED_CHARS_PATTERN);

        // A non-empty custom label overwrites the Other tag; if the box is visible but empty the
        // tag stays as the Other constant. Once overwritten, only a fresh tag click resets it.
        if(otherTagEdit.isShown() && !TextUtils.isEmpty(otherTagEdit.getText().toString()))
            selectedTag = otherTagEdit.getText().toString();

        // Checks run in order and stop at the first failure, so one save shows at most one error,
        // except when both required fields are empty. Example: name empty and flat "12B" shows
        // only the name error; both empty shows both errors.
        if(TextUtils.isEmpty(name) && TextUtils.isEmpty(flatNo)){
            nameEdit.setError(getString(AppResources.StringResources.tz_food_address_form_name_error));
            flatEdit.setError(getString(AppResources.StringResources.tz_food_address_form_building_flatName_error));
        } else if (TextUtils.isEmpty(name)){
            nameEdit.setError(getString(AppResources.StringResources.tz_food_address_form_name_error));
        } else if (!allowedCharsPattern.matcher(name).matches()){
            nameEdit.setError(getString(AppResources.StringResources.tz_english_allowed));
        }else if(TextUtils.isEmpty(flatNo)){
            flatEdit.setError(getString(AppResources.StringResources.tz_food_address_form_building_flatName_error));
        } else if (!allowedCharsPattern.matcher(flatNo).matches()){
            flatEdit.setError(getString(AppResources.StringResources.tz_english_allowed));
        } else if (!TextUtils.isEmpty(landmark) && !allowedCharsPattern.matcher(landmark).matches()){
            landmarkEdit.setError(getString(AppResources.StringResources.tz_english_allowed));
        }else if (TextUtils.isEmpty(selectedTag)){
            ZalretoApplication.getInstance().showToast(AppResources.StringResources.tz_food_select_tag);
        }else if(location != null) {
            HomeServicesV2SaveAddressRequestData addressData = new HomeServicesV2SaveAddressRequestData();

            addressData.address = location.formattedAddress;
            // Always sent as 0 from this form.
            addressData.isDefault = 0;
            addressData.firstName = name;
            addressData.flatNo = flatNo;
            addressData.tag = selectedTag ;
            addressData.latitude = location.lat;
            addressData.longitude = location.lon;
            addressData.category = CATEGORY;
            addressData.locality = location.locality;
            addressData.city = location.city;
            addressData.state = location.state;
            addressData.country = location.country;
            addressData.zipcode = location.pincode;
            addressData.landmark = landmark ;

            saveAddress(addressData);

            // Called after subscribing, yet the result cannot be handled first: the request runs
            // on the io scheduler and its callbacks are posted to the main thread, which is still
            // busy in this method.
            showProgress();
        }
    }

    private void saveAddress(final HomeServicesV2SaveAddressRequestData addressData) {
        // Added to the shared subscription so the request's callbacks are tied to the view's
        // lifetime through onDestroyView.
        subscriptions.add(repository.saveAddress(addressData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeServicesV2SaveAddressResponseDataModel>() {
                    // Left empty because the single response is fully handled in onNext.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Shows the not-saved message through the helper that takes connectivity
                        // into account, and leaves the form filled so the user can retry.
                        ZalretoApplication.getInstance().showToastWithInternetHandling(AppResources.StringResources.tz_food_address_not_saved);
                    }

                    @Override
                    public void onNext(HomeServicesV2SaveAddressResponseDataModel saveAddressResponse) {
                        ZalretoApplication.getInstance().showToast(AppResources.StringResources.tz_food_address_saved);
                        // Pushes the saved address onto the host's stream so the host can react to
                        // it; this relies on selectedAddress having been set in onAttach.
                        selectedAddress.getSavedAddress().onNext(saveAddressResponse);
                        hideProgress();
                    }
                }));
    }

    /**
     * One instance per watched field; afterTextChanged picks the field by its view id, so a
     * watcher attached to any other field does nothing.
     */
    private class AddressTextWatcher implements TextWatcher{
        /**
         * Kept only for its id; errors are set on the fragment's own EditText fields rather than
         * on this view.
         */
        private View watchedView;

        private AddressTextWatcher(View editText) {
            this.watchedView = editText;
        }

        /**
         * Unused callback; checking runs only after the text has changed.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        /**
         * Unused callback, left empty for the same reason.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Compiled on every keystroke; clearing the error when text is empty or valid removes
            // a message left by an earlier keystroke or by the save check.
            Pattern allowedCharsPattern = Pattern.compile(ALLOWED_CHARS_PATTERN);
            int editTextResId = watchedView.getId();
            // The name gets two levels: characters outside the wider set give the English-only
            // error, and characters allowed but outside the text-only set give the
            // no-special-characters error. Example: "Flat 12" passes the wider set but fails the
            // text-only set because of its digits.
            if(editTextResId == AppResources.IdResources.address_form_name){
                if(!TextUtils.isEmpty(s) && !allowedCharsPattern.matcher(s).matches()){
                    nameEdit.setError(getString(AppResources.StringResources.tz_english_allowed));
                }else if(!TextUtils.isEmpty(s) && !Pattern.compile(TEXT_ONLY_PATTERN).matcher(s).matches()){
                    nameEdit.setError(getString(AppResources.StringResources.tz_no_special_characters));
                }else
                    nameEdit.setError(null);
            } else if(editTextResId == AppResources.IdResources.address_form_building_flatNumber){
                // Flat number and landmark only use the wider set, so digits and punctuation are
                // accepted there.
                if(!TextUtils.isEmpty(s) && !allowedCharsPattern.matcher(s).matches())
                    flatEdit.setError(getString(AppResources.StringResources.tz_english_allowed));
                else
                    flatEdit.setError(null);
            } else if(editTextResId == AppResources.IdResources.address_form_landmark){
                if(!TextUtils.isEmpty(s) && !allowedCharsPattern.matcher(s).matches())
                    landmarkEdit.setError(getString(AppResources.StringResources.tz_english_allowed));
                else
                    landmarkEdit.setError(null);
            }

        }
    }
}
