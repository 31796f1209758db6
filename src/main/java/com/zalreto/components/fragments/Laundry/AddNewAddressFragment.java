/*
 * Lets the user enter or edit an address, checks it, attaches map coordinates, sends it to the
 * backend and then closes its activity with the saved address as the result. onActivityCreated
 * finds the views, wires the watchers and focus listeners, requests the state list and, if the
 * intent carries an "Address" extra, fills the form for editing. Picking a place suggestion sends
 * a place id to GeoAddressIntentService, and the reply fills the address, state, city, pin code
 * and coordinates. Saving runs validateInputs, geocodes "city, state, India" through the same
 * service, then creates or updates the address over ApiService.
 */
package com.zalreto.components.fragments.Laundry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.ResultReceiver;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.user.AddNewAddressActivity;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.AddressBook;
import com.zalreto.data.City;
import com.zalreto.data.Address2;
import com.zalreto.data.State2;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.places.autocomplete.PlacesAutocompleteAdapter;
import com.zalreto.places.services.GeoAddressIntentService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import rx.Subscriber;
import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for the save button; the other views report through the inner watcher
 * and receiver classes below.
 */
public class AddNewAddressFragment extends BaseFragment implements View.OnClickListener{

    private final String logTag = "AddNewAddressFragment";
    /**
     * Full-match regex used by validateInputs and ValidationWatcher: one or more characters from a
     * class of ASCII letters, digits, common punctuation and space. Because of the "+" quantifier
     * an empty string never matches, so a blank state or city fails this check, and text in
     * another script fails it too.
     */
    private final String allowedPattern = "[abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ12345678910!@#$%^&*()_+-=\\[\\]\\/|:';><., \\{\\}`~]+";
    private Button saveButton;
    private AutoCompleteTextView addressEdit;
    private EditText firstNameEdit;
    private EditText lastNameEdit;
    private EditText localityEdit;
    private EditText pinCodeEdit;
    private AutoCompleteTextView tagEdit;
    private AutoCompleteTextView cityEdit;
    private AutoCompleteTextView stateEdit;

    private CheckBox defaultCheckBox;
    /**
     * Coordinates sent with the address. Zero in either one means "not known", which
     * AddressResultReceiver takes as the cue to use the geocoded city coordinates;
     * resetCoordinates sets both to zero.
     */
    private double longitude;
    private double latitude;
    /**
     * -1 marks a new address, so submitAddress creates instead of updating; populateFields
     * replaces it with the id of the address being edited.
     */
    private int addressId = -1;
    private TextInputLayout firstNameWrapper;
    private TextInputLayout addressWrapper;
    private TextInputLayout stateWrapper;
    private TextInputLayout cityWrapper;
    private TextInputLayout pinCodeWrapper;
    private TextInputLayout tagWrapper;
    private TextInputLayout localityWrapper;
    private TextInputLayout lastNameWrapper;
    private ApiService addressService;

    /**
     * State name to id, rebuilt by showStates; names are the keys, so two states with the same
     * name keep only the last id.
     */
    private final HashMap<String, Integer> stateIds = new HashMap<>();
    /**
     * City name to id, rebuilt by showCities on the same terms as stateIds.
     */
    private final HashMap<String, Integer> cityIds = new HashMap<>();
    /**
     * View tags that AutoCompleteWatcher reads to tell the state, city and address fields apart;
     * initViews sets them.
     */
    private final String stateTag   = "tag_state";
    private final String cityTag    = "tag_city";
    private final String addressTag = "tag_address";

    /**
     * Names that matchState and matchCity search; while they are empty no typed state or city
     * matches.
     */
    private ArrayList<String> stateNames = new ArrayList<>();
    private ArrayList<String> cityNames  = new ArrayList<>();
    /**
     * addressReceiver handles the city/state geocode run on save; placeDetailsReceiver handles a
     * picked place suggestion.
     */
    private ResultReceiver addressReceiver;
    private ResultReceiver placeDetailsReceiver;
    private String apiKey;
    /**
     * Collects every network subscription so onDestroy can hand them all to
     * NetworkModule.disposeSubscription at once.
     */
    private rx.subscriptions.CompositeSubscription requestSubscriptions = new rx.subscriptions.CompositeSubscription();


    private PlacesAutocompleteAdapter placesAdapter;
    /**
     * Text of the address field just before its latest edit, recorded by
     * AutoCompleteWatcher.beforeTextChanged; PlaceDetailsReceiver keeps the part up to its last
     * comma.
     */
    private String lastAddressQuery;

    /**
     * Turns the chosen suggestion into its place id and sends it as the address extra of a geo
     * lookup, so the reply goes to placeDetailsReceiver.
     */
    private AdapterView.OnItemClickListener placeClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            String placeId = String.valueOf(placesAdapter.getPrediction(position).getPlaceId());
            startGeoLookup(null, placeId, placeDetailsReceiver);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned view.
        return inflater.inflate(R.layout.tz_laundry_add_address_fragment, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending state, city or save request along with the fragment.
        NetworkModule.disposeSubscription(requestSubscriptions);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        addressService = ZalretoApplication.getInstance().component().apiService();
        // placesAdapter must exist before initViews, which installs it on the address field.
        placesAdapter = new PlacesAutocompleteAdapter(getActivity().getBaseContext(), R.layout.tz_list_item);
        // The progress bar starts hidden; startGeoLookup shows it and the receivers and request
        // callbacks hide it again.
        getView().findViewById(R.id.pb).setVisibility(View.GONE);
        apiKey = getActivity().getBaseContext().getString(R.string.api_key_google_android_geo);
        // The receivers get Handlers created here on the main thread, so their onReceiveResult
        // runs there and may touch views.
        addressReceiver = new AddressResultReceiver(new Handler());
        placeDetailsReceiver = new PlaceDetailsReceiver(new Handler());

        // initViews looks views up through the activity, which works only once the fragment's view
        // is in the activity's hierarchy, as it is by this callback.
        initViews();
        saveButton.setOnClickListener(this);
        // State, city and address get an AutoCompleteWatcher on top of the ValidationWatcher that
        // initViews adds.
        addTagWatcher(stateEdit);
        addTagWatcher(cityEdit);
        addTagWatcher(addressEdit);
        // Asynchronous; until the reply arrives stateNames is empty and any save stops at the
        // state check.
        loadStates();
        // Locality, city and state refuse typed digits through noDigitsFilter.
        localityEdit.setFilters(new InputFilter[]{noDigitsFilter});
        cityEdit.setFilters(new InputFilter[]{noDigitsFilter});
        stateEdit.setFilters(new InputFilter[]{noDigitsFilter});
        // Reset so the form counts as a new address unless the intent below carries one.
        addressId = -1;
        // An "Address" extra means edit mode: the form is filled, addressId becomes the stored id
        // and the bar title changes.
        AddressBook.Address2 address2 = (AddressBook.Address2) getActivity().getIntent().getSerializableExtra("Address");
        if(address2 != null){
            populateFields(address2);
            ((AddNewAddressActivity)getActivity()).getSupportActionBar().setTitle(R.string.tz_title_edit_address);
        }

        // On focus loss, a case-insensitive match against the loaded states replaces the text with
        // the list's spelling, e.g. "goa" becomes "Goa" if that is the loaded name; unmatched text
        // stays as typed.
        stateEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    String state = stateEdit.getText().toString();
                    String matchingState = matchState(state);
                    if(matchingState != null){
                        stateEdit.setText(matchingState);
                    }
                }
            }
        });

        // Same replacement for the city, against cityNames.
        cityEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b){
                    String city = cityEdit.getText().toString();
                    String matchingCity = matchCity(city);
                    if(matchingCity != null){
                        cityEdit.setText(matchingCity);
                    }
                }
            }
        });

        // The tag field offers suggestions from a resource array and opens its dropdown as soon as
        // it gains focus, before anything is typed.
        String [] addressTags = getResources().getStringArray(R.array.tz_add_address_tag_suggestions);
        ArrayAdapter<String> addressTagAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, addressTags);
        tagEdit.setAdapter(addressTagAdapter);
        tagEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean isFocused) {
                if(isFocused){
                    tagEdit.showDropDown();
                }
            }
        });
    }

    /**
     * Binds the form views, tags the autocomplete fields and attaches the text watchers; run once
     * from onActivityCreated.
     */
    private void initViews() {
        Activity rootView = getActivity();
        saveButton = (Button)rootView.findViewById(R.id.btn_save_address);
        defaultCheckBox = (CheckBox) rootView.findViewById(R.id.cb_is_default_address);
        firstNameEdit = (EditText)rootView.findViewById(R.id.et_first_name);
        lastNameEdit = (EditText)rootView.findViewById(R.id.et_last_name);
        addressEdit = (AutoCompleteTextView)rootView.findViewById(R.id.et_address);
        // Tags set here are read as Strings by AutoCompleteWatcher; tagEdit gets "tag", which
        // matches none of its branches.
        addressEdit.setTag(addressTag);
        localityEdit = (EditText)rootView.findViewById(R.id.et_locality);
        pinCodeEdit = (EditText)rootView.findViewById(R.id.et_pin_code);
        tagEdit = (AutoCompleteTextView)rootView.findViewById(R.id.et_tag);
        tagEdit.setTag("tag");
        cityEdit = (AutoCompleteTextView)rootView.findViewById(R.id.et_city);
        cityEdit.setTag(cityTag);
        stateEdit = (AutoCompleteTextView)rootView.findViewById(R.id.et_state);
        stateEdit.setTag(stateTag);

        addressEdit.setAdapter(placesAdapter);
        addressEdit.setOnItemClickListener(placeClickListener);

        // Wrappers that display the field errors
        firstNameWrapper = (TextInputLayout) rootView.findViewById(R.id.firstname_wrapper);
        lastNameWrapper = (TextInputLayout) rootView.findViewById(R.id.lastname_wrapper);
        addressWrapper = (TextInputLayout) rootView.findViewById(R.id.address_wrapper);
        stateWrapper = (TextInputLayout) rootView.findViewById(R.id.state_wrapper);
        localityWrapper = (TextInputLayout) rootView.findViewById(R.id.locality_wrapper);
        cityWrapper = (TextInputLayout) rootView.findViewById(R.id.city_wrapper);
        pinCodeWrapper = (TextInputLayout) rootView.findViewById(R.id.pincode_wrapper);
        tagWrapper = (TextInputLayout) rootView.findViewById(R.id.tag_wrapper);
        // First name, last name, address, state, city and locality get a ValidationWatcher; pin
        // code and tag get an AutoCompleteWatcher, which only clears errors for them.
        firstNameEdit.addTextChangedListener(new ValidationWatcher(firstNameEdit));
        lastNameEdit.addTextChangedListener(new ValidationWatcher(lastNameEdit));
        pinCodeEdit.addTextChangedListener(new AutoCompleteWatcher(pinCodeEdit));
        tagEdit.addTextChangedListener(new AutoCompleteWatcher(tagEdit));
        addressEdit.addTextChangedListener(new ValidationWatcher(addressEdit));
        stateEdit.addTextChangedListener(new ValidationWatcher(stateEdit));
        cityEdit.addTextChangedListener(new ValidationWatcher(cityEdit));
        localityEdit.addTextChangedListener(new ValidationWatcher(localityEdit));
    }

    /**
     * Copies a stored address into the form. Coordinates and id are assigned after the setText
     * calls because those calls fire watchers that run resetCoordinates; assigning them first
     * would leave both coordinates at zero.
     */
    private void populateFields(AddressBook.Address2 address2) {
        firstNameEdit.setText(address2.getFirstName());
        lastNameEdit.setText(address2.getLastName());
        addressEdit.setText(address2.getLine1());
        localityEdit.setText(address2.getLine2());
        cityEdit.setText(address2.getCity());
        pinCodeEdit.setText(address2.getZipCode());
        stateEdit.setText(address2.getState());
        stateEdit.setText(address2.getState());
        tagEdit.setText(address2.getTag());
        defaultCheckBox.setChecked(address2.getDefault());
        latitude = address2.getLatitude();
        longitude = address2.getLongitude();
        addressId = address2.getId();
    }

    /**
     * Hides the soft keyboard for the window that owns the token; used after a picked place fills
     * the form.
     */
    private void hideKeyboard(Context ctx, IBinder token) {
         InputMethodManager imm = (InputMethodManager) ctx.getSystemService(Context.INPUT_METHOD_SERVICE);
         imm.hideSoftInputFromWindow(token, 0);
    }

    /**
     * Only AutoCompleteTextViews get the watcher; any other view is ignored.
     */
    private void addTagWatcher(View view) {
        if(view instanceof AutoCompleteTextView){
            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)view;
            autoCompleteTextView.addTextChangedListener(new AutoCompleteWatcher(view));
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if(viewId == R.id.btn_save_address){
            if (saveButton != null) {
                saveButton.setEnabled(false);
            }
            boolean success = validateInputs();
            if(!success) {
                if (saveButton != null) {
                    saveButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * Starts GeoAddressIntentService with a receiver, an optional Location and an address string,
     * and shows the progress bar until the receiver hides it. The address extra carries either a
     * place id from the suggestion list, with no location, or "city, state, India" from save.
     */
    protected void startGeoLookup(Location location, String address, ResultReceiver receiver) {
        getView().findViewById(R.id.pb).setVisibility(View.VISIBLE);
        Context ctx = getActivity().getBaseContext();
        Intent geoLookupIntent = new Intent(ctx, GeoAddressIntentService.class);
        geoLookupIntent.putExtra("com.zalreto.RECEIVER", receiver);
        geoLookupIntent.putExtra("com.zalreto.LOCATION_DATA_EXTRA", location);
        geoLookupIntent.putExtra("com.zalreto.ADDRESS_DATA_EXTRA", address);
        getActivity().startService(geoLookupIntent);
    }

    /**
     * Drops input whose text occurs inside "1234567890": returning "" discards the change and null
     * keeps it. Typing "5" is dropped; pasting "a5" is kept, since "a5" is not a substring of the
     * digit string.
     */
    private static InputFilter noDigitsFilter = new InputFilter() {
         @Override
        public CharSequence filter(CharSequence source, int i, int i1, Spanned spanned, int i2, int i3) {
                String sourceStr = source==null?null:source + "";
                String allowedStr= "1234567890";

                if(sourceStr!=null && allowedStr.contains(sourceStr)){
                    return "";
                } else {
                    return null;
                }
            }
        };

    /**
     * Checks the fields in a fixed order and stops at the first failure, which sets that field's
     * error and takes focus: first name present and matching, last name empty or matching, address
     * present and matching, state matching, locality empty or matching, city matching, state found
     * in the loaded list, pin code valid, tag present. When all pass it starts the save geocode
     * and returns true; any exception is logged and yields false.
     */
    private boolean validateInputs() {
        boolean inputsAreValid = false;
        try {
            String firstName = firstNameEdit.getText().toString().trim();
            // Presence is tested on the trimmed text, but the pattern below runs on the untrimmed
            // text.
            boolean success = !TextUtils.isEmpty(firstName);
            if(!success){
                firstNameWrapper.setError(getString(R.string.tz_error_first_name_mandatory));
                firstNameEdit.requestFocus();
                inputsAreValid = false;
            } else {
                Pattern p = Pattern.compile(allowedPattern);
                Matcher matcher = p.matcher(firstNameEdit.getText().toString());
                success = matcher.matches();
                if (success) {
                    firstNameWrapper.setError(null);
                    firstNameWrapper.setErrorEnabled(false);
                    success = TextUtils.isEmpty(lastNameEdit.getText()) || p.matcher(lastNameEdit.getText().toString()).matches();
                    if (success) {
                        lastNameWrapper.setError(null);
                        lastNameWrapper.setErrorEnabled(false);
                        String adderessLine = addressEdit.getText().toString().trim();
                        success = !TextUtils.isEmpty(adderessLine);
                        if (!success) {
                            addressWrapper.setError(getString(R.string.tz_error_address_mandatory));
                            addressEdit.requestFocus();
                            inputsAreValid = false;
                        } else {
                            addressWrapper.setError(null);
                            addressWrapper.setErrorEnabled(false);
                            success = p.matcher(addressEdit.getText().toString()).matches();
                            if (!success) {
                                addressWrapper.setError(getString(R.string.tz_english_allowed));
                                addressEdit.requestFocus();
                                inputsAreValid = false;
                            } else {
                                addressWrapper.setError(null);
                                addressWrapper.setErrorEnabled(false);
                                success = p.matcher(stateEdit.getText().toString()).matches();
                                if (!success) {
                                    stateWrapper.setError(getString(R.string.tz_english_allowed));
                                    stateEdit.requestFocus();
                                    inputsAreValid = false;
                                } else {
                                    stateWrapper.setError(null);
                                    stateWrapper.setErrorEnabled(false);
                                    success = TextUtils.isEmpty(localityEdit.getText()) || p.matcher(localityEdit.getText().toString()).matches();
                                    if (!success) {
                                        localityWrapper.setError(getString(R.string.tz_english_allowed));
                                        localityEdit.requestFocus();
                                        inputsAreValid = false;
                                    } else {
                                        localityWrapper.setError(null);
                                        localityWrapper.setErrorEnabled(false);
                                        success = p.matcher(cityEdit.getText().toString()).matches();
                                        if (!success) {
                                            cityWrapper.setError(getString(R.string.tz_english_allowed));
                                            cityEdit.requestFocus();
                                            inputsAreValid = false;
                                        } else {
                                            cityWrapper.setError(null);
                                            cityWrapper.setErrorEnabled(false);
                                            String state = stateEdit.getText().toString();
                                            String matchingState = matchState(state);
                                            // A state counts only if it equals a loaded name
                                            // ignoring case, so a failed or pending state load
                                            // stops every save here.
                                            if (matchingState == null) {
                                                stateWrapper.setError(getString(R.string.tz_error_state_invalid));
                                                stateEdit.requestFocus();
                                                inputsAreValid = false;
                                            } else {
                                                // Six characters that Integer.parseInt accepts:
                                                // "560001" passes, "56000" (five characters) and
                                                // "5600a1" fail.
                                                success = this.pinCodeEdit.getText().toString().trim().length() == 6 && isNumeric(this.pinCodeEdit.getText().toString().trim());
                                                if (!success) {
                                                    pinCodeWrapper.setError(getString(R.string.tz_error_pin_code_valid));
                                                    this.pinCodeEdit.requestFocus();
                                                    inputsAreValid = false;
                                                } else {
                                                    String tag = this.tagEdit.getText().toString().trim();
                                                    success = !TextUtils.isEmpty(tag);
                                                    if (!success) {
                                                        tagWrapper.setError(getString(R.string.tz_error_tag_invalid));
                                                        this.tagEdit.requestFocus();
                                                        inputsAreValid = false;
                                                    } else {
                                                        // Geocodes the city and state; the address is saved
                                                        // only when addressReceiver gets the reply, so true
                                                        // here means accepted and pending.
                                                        String address = this.cityEdit.getText().toString() + ", " + this.stateEdit.getText().toString() + ", " + "India";
                                                        startGeoLookup(null, address, addressReceiver);
                                                        inputsAreValid = true;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        lastNameWrapper.setError(getString(R.string.tz_error_address_mandatory));
                        lastNameEdit.requestFocus();
                        inputsAreValid = false;
                    }
                } else {
                    firstNameWrapper.setError(getString(R.string.tz_error_address_mandatory));
                    firstNameEdit.requestFocus();
                    firstNameWrapper.setErrorEnabled(true);
                    inputsAreValid = false;
                }
            }
        } catch (Exception ex){
            Log.e(logTag, "Unable to save address", ex);
        }
        return inputsAreValid;
    }

    /**
     * True when Integer.parseInt accepts the whole string; the parsed value itself is discarded.
     */
    private boolean isNumeric(String pinCode) {
        boolean isNumber = false;
        try {
            int count = Integer.parseInt(pinCode);
            isNumber = true;
        } catch (Exception ex){
            isNumber = false;
        }

        return isNumber;
    }

    /**
     * Builds an AddressBook.Address2 from the form plus the shared coordinates and addressId,
     * mirrors it into the request map under the server's field names, and passes both to
     * submitAddress. Any exception is only logged.
     */
    public void saveAddress() {
        try {
            AddressBook.Address2 address = new AddressBook.Address2();
            address.setLine1(addressEdit.getText().toString());
            address.setFirstName (firstNameEdit.getText().toString());
            address.setLastName(lastNameEdit.getText().toString());
            address.setDefault(defaultCheckBox.isChecked());
            address.setCity(cityEdit.getText().toString());
            address.setLine2(localityEdit.getText().toString());
            address.setZipCode(this.pinCodeEdit.getText().toString());
            address.setTag(tagEdit.getText().toString());
            address.setState(stateEdit.getText().toString());
            address.setLongitude(longitude);
            address.setLatitude(latitude);
            address.setId(addressId);

            // The id is not part of the map; updateAddress passes it separately.
            HashMap<String, Object> map = new HashMap<>();
            map.put("first_name" , address.getFirstName());
            map.put("last_name" , address.getLastName());
            map.put("line1", address.getLine1());
            map.put("line2" , address.getLine2());
            map.put("default", address.getDefault());
            map.put("tag" , address.getTag());
            map.put("city" , address.getCity());
            map.put("state", address.getState());
            map.put("zipcode" , address.getZipCode());
            map.put("latitude", address.getLatitude());
            map.put("longitude", address.getLongitude());
            submitAddress(map, address);
        } catch (Exception ex){
            Logger.log(logTag, ex.getMessage());
        }
    }

    /**
     * Closes the activity. With an address it sets RESULT_OK and two extras, "key_new_address"
     * with the Address2 form from toSavedAddress and "key_address" with the AddressBook.Address2
     * itself; with null it sets RESULT_CANCELED. Does nothing if the fragment is no longer
     * attached.
     */
    public void finishWithResult(final AddressBook.Address2 address2) {
        if (getActivity() != null) {
            if (address2 != null) {
                Intent intent = new Intent();
                intent.putExtra("key_new_address", toSavedAddress(address2));
                intent.putExtra("key_address", address2);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else {
                getActivity().setResult(Activity.RESULT_CANCELED, new Intent());
                getActivity().finish();
            }
        }
    }

    /**
     * Converts to the other Address2 model: the id becomes a string, the default flag 1 or 0 and
     * the zip code an int. The parse relies on the six-character numeric check in validateInputs.
     * For a new address the id stays -1, since the server reply is not read.
     */
    private Address2 toSavedAddress(AddressBook.Address2 address2) {
        Address2 addr   = new Address2();
        addr.setAddressId   (String.valueOf(address2.getId()));
        addr.setTag          (address2.getTag());
        addr.setFirstName   (address2.getFirstName());
        addr.setLastName    (address2.getLastName());
        addr.setAddress     (address2.getLine1());
        addr.setCityId      (address2.getCity());
        addr.setDefaultFlag((address2.getDefault()? 1 : 0));
        addr.setPincode     (Integer.parseInt(address2.getZipCode()));
        addr.setLocality                (address2.getLine2());
        return addr;
    }

    /**
     * An addressId of -1 means the address has no server id yet, so it is created; any other id
     * updates that record.
     */
    private void submitAddress(final HashMap<String, Object> map, final AddressBook.Address2 address) {
        if(address.getId() == -1){
            createAddress(map, address);
        } else {
            updateAddress(map, address, address.getId());
        }
    }

    private void updateAddress(final HashMap<String, Object> map, final AddressBook.Address2 address, int id) {
        // Sends the update on the io scheduler and handles the reply on the main thread;
        // doOnTerminate hides the progress bar after success and after error. Success finishes the
        // activity with the local address; failure re-enables save and shows a toast, leaving the
        // form as it was.
        Subscription s1 = addressService.updateAddress(id, map)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().findViewById(R.id.pb).setVisibility(View.GONE))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, e.toString());
                        if (saveButton != null) {
                            saveButton.setEnabled(true);
                        }
                        ZalretoApplication.getInstance().showToast("Unable to save address");
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.log(logTag, "User address added/updated successfully.");
                        finishWithResult(address);
                    }
                });
        requestSubscriptions.add(s1);
    }

    private void createAddress(final HashMap<String, Object> map, final AddressBook.Address2 address) {
        // Same flow as updateAddress but posts a new address; the reply body is ignored.
        Subscription s1 = addressService.addAddress(map)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(() -> getView().findViewById(R.id.pb).setVisibility(View.GONE))
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, e.toString());
                        if (saveButton != null) {
                            saveButton.setEnabled(true);
                        }
                        ZalretoApplication.getInstance().showToast("Unable to save address");
                    }

                    @Override
                    public void onNext(Object o) {
                        Logger.log(logTag, "User address added/updated successfully.");
                        finishWithResult(address);
                    }
                });
        requestSubscriptions.add(s1);
    }

    /**
     * Requested once from onActivityCreated; a failure is only logged, which leaves stateNames
     * empty.
     */
    public void loadStates() {
        Subscription s1 = addressService.getStates()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<State2[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, e.toString());
                    }

                    @Override
                    public void onNext(State2[] states) {
                        showStates(states);
                    }
                });
        requestSubscriptions.add(s1);
    }

    /**
     * Rebuilds stateIds and stateNames and installs a new dropdown adapter. Names come from
     * iterating the HashMap, so the dropdown order is unspecified and a repeated name appears
     * once. An exception prints its trace, and if it comes before setAdapter the old adapter
     * stays.
     */
    private void showStates(State2[] states) {
        try {
            stateIds.clear();
            stateNames.clear();
            for (int i = 0; i < states.length; i++) {
                State2 state = states[i];
                stateIds.put(state.stateName, state.stateId);
            }

            ArrayList<String> stateNamesDropDown = new ArrayList<>();
            for (Map.Entry<String, Integer> entry : stateIds.entrySet()) {
                stateNamesDropDown.add(entry.getKey());
                stateNames.add(entry.getKey());
            }

            ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, stateNamesDropDown);
            stateEdit.setAdapter(adapter);
        } catch(Exception ex){
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Requests the cities of one state, sending its id and name, and passes the reply to
     * showCities.
     */
    private void loadCities(final String stateName, final int stateId) {
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("id", stateId);
        reqMap.put("stateName", stateName);

        Subscription s1 = addressService.searchCities(reqMap)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<City[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(logTag, e.toString());
                    }

                    @Override
                    public void onNext(City[] cities) {
                        showCities(cities);
                    }
                });
        requestSubscriptions.add(s1);
    }

    /**
     * Same rebuild as showStates, for cityIds and cityNames, and logs both collections.
     */
    private void showCities(City[] cities) {
        try {
            cityNames.clear();
            cityIds.clear();
            for (int i = 0; i < cities.length; i++) {
                City city = cities[i];
                cityIds.put(city.cityName, city.cityId);
            }
            ArrayList<String> cityList = new ArrayList<>();
            for (Map.Entry<String, Integer> cityEntry : cityIds.entrySet()) {
                cityList.add(cityEntry.getKey());
                cityNames.add(cityEntry.getKey());
            }

            Logger.log(logTag, cityIds.toString());
            Logger.log(logTag, cityNames.toString());

            ArrayAdapter<String> citiesAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cityList);
            cityEdit.setAdapter(citiesAdapter);
        } catch(Exception ex){
            ThrowableExtension.printStackTrace(ex);
        }
    }

    /**
     * Zero marks the coordinates unknown, so the next save geocode supplies new ones. The watchers
     * call this when state text stops matching, when city text changes and when address text
     * changes.
     */
    public void resetCoordinates() {
        latitude = 0f;
        longitude = 0f;
    }

    /**
     * Exact match ignoring case against the loaded city names, returning the list's spelling or
     * null; a prefix such as "Pun" does not match "Pune".
     */
    private String matchCity(String city_partial) {
        String matchingCity = null;
        for(int i=0;i<cityNames.size();i++){
            String curCity = cityNames.get(i);
            if(curCity.equalsIgnoreCase(city_partial)){
                matchingCity = curCity;
                break;
            }
        }
        return matchingCity;
    }

    /**
     * Same rule as matchCity, against the loaded state names.
     */
    private String matchState(String state_partial) {
        String matchingState = null;
        for(int i=0;i<stateNames.size();i++){
            String curState = stateNames.get(i);
            if(curState.equalsIgnoreCase(state_partial)){
                matchingState = curState;
                break;
            }
        }
        return matchingState;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if(item != null && itemId == R.id.home){
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Handles the reply to a place-id lookup started from the suggestion list.
     */
    class PlaceDetailsReceiver extends ResultReceiver {
        public PlaceDetailsReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            // The reply can arrive after the view is gone; nothing is touched then.
            if (getView() == null) {
                return;
            }
            String formattedAddress_full;
            if(resultData != null && resultCode == GeoAddressIntentService.SUCCESS_RESULT){
                UserLocation userLocation = (UserLocation) resultData.getSerializable("com.zalreto.RESULT_DATA_KEY");
                // Keeps the earlier text up to and including its last comma and puts it before the
                // formatted address. With lastAddressQuery "Flat 4, MG Ro" the last comma is at
                // index 6, giving "Flat 4, " plus the formatted address; with no comma only the
                // formatted address is used.
                int locationEndIndex = lastAddressQuery.lastIndexOf(",");
                String partial_addr = "";
                if(locationEndIndex == -1){
                    partial_addr = "";
                } else {
                    partial_addr = lastAddressQuery.substring(0, locationEndIndex + 1);
                    partial_addr += " ";
                }
                formattedAddress_full = partial_addr + userLocation.formattedAddress;
                // These setText calls fire the watchers, which zero the coordinates, so longitude
                // and latitude are assigned after them.
                addressEdit.setText(formattedAddress_full);
                addressEdit.setAdapter(null);
                addressEdit.requestFocus();
                stateEdit.setText(userLocation.state);
                cityEdit.setText(userLocation.city);
                pinCodeEdit.setText(userLocation.pincode);
                longitude = userLocation.lon;
                latitude = userLocation.lat;

                // Put the suggestions adapter back after a short delay so the dropdown doesn't show again
                Handler hndlr = new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        ((AutoCompleteTextView)message.obj).setAdapter(placesAdapter);

                        // Focus moves to the first still-empty field of pin code and tag,
                        // otherwise to the save button.
                        if(TextUtils.isEmpty(pinCodeEdit.getText())){
                            pinCodeEdit.requestFocus();
                        } else if(TextUtils.isEmpty(tagEdit.getText())){
                            tagEdit.requestFocus();
                        } else {
                            saveButton.requestFocus();
                        }
                    }
                };

                Message msg = hndlr.obtainMessage();
                // The field travels in msg.obj and is cast back in handleMessage.
                msg.obj = addressEdit;
                hndlr.sendMessageDelayed(msg, 200);

                // The keyboard is hidden once the form has been filled from the place.
                hideKeyboard(getActivity(), addressEdit.getWindowToken());
            }
            // Hidden whether or not the lookup succeeded.
            getView().findViewById(R.id.pb).setVisibility(View.GONE);
        }
    }

    /**
     * Handles the city/state geocode that validateInputs starts on save.
     */
    class AddressResultReceiver extends ResultReceiver {
        public AddressResultReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            if(resultData != null && resultCode == GeoAddressIntentService.SUCCESS_RESULT){
                UserLocation userLocation = (UserLocation) resultData.getSerializable("com.zalreto.RESULT_DATA_KEY");

                if(userLocation != null){
                    // Coordinates already set, from an edited address or a picked place, are kept;
                    // only when either is zero are the geocoded city coordinates used. The address
                    // is then saved and the progress bar stays up until that request ends.
                    if(latitude == 0f || longitude == 0f){
                        latitude = userLocation.lat;
                        longitude = userLocation.lon;
                    }
                    saveAddress();
                    return;
                }
            }
            // Failure path, with no result or no location: clears the city, flags it invalid and
            // re-enables save so the user can correct it.
            if (getView() == null) {
                return;
            }
            getView().findViewById(R.id.pb).setVisibility(View.GONE);
            cityEdit.setText("");
            cityWrapper.setErrorEnabled(true);
            cityWrapper.setError(getString(R.string.tz_error_city_invalid));
            cityEdit.requestFocus();
            if (saveButton != null) {
                saveButton.setEnabled(true);
            }
        }
    }

    /**
     * After a change it clears the error of the matching wrapper if one is shown; before a change
     * to the address it records lastAddressQuery; during a change to state, city or address it may
     * zero the coordinates and, for the address, fetches suggestions.
     */
    private class AutoCompleteWatcher implements TextWatcher {

        View view;
        public AutoCompleteWatcher(View view){
            this.view = view;
        }
        @Override
        public void afterTextChanged(Editable mutable) {
            int viewId = view.getId();
            if(viewId == R.id.et_first_name){
                if(firstNameWrapper.isErrorEnabled()){
                    firstNameWrapper.setError(null);
                    firstNameWrapper.setErrorEnabled(false);
                }
            } else if(viewId == R.id.et_address){
                if(addressWrapper.isErrorEnabled()){
                    addressWrapper.setError(null);
                    addressWrapper.setErrorEnabled(false);
                }
            } else if(viewId == R.id.et_city){
                if(cityWrapper.isErrorEnabled()){
                    cityWrapper.setError(null);
                    cityWrapper.setErrorEnabled(false);
                }
            } else if(viewId == R.id.et_state){
                if(stateWrapper.isErrorEnabled()){
                    stateWrapper.setError(null);
                    stateWrapper.setErrorEnabled(false);
                }
            } else if(viewId == R.id.et_pin_code){
                if(pinCodeWrapper.isErrorEnabled()){
                    pinCodeWrapper.setError(null);
                    pinCodeWrapper.setErrorEnabled(false);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            // Views that are not AutoCompleteTextViews are skipped, so only the tagged fields are
            // read here.
            if(view instanceof AutoCompleteTextView){
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)view;
                String tag = (String)autoCompleteTextView.getTag();
                if(tag.equalsIgnoreCase(addressTag)){
                    lastAddressQuery = addressEdit.getText().toString();
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            if(view instanceof AutoCompleteTextView){
                String str = s.toString();
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView)view;
                String tag = (String)autoCompleteTextView.getTag();
                // State text that no longer matches a loaded state zeroes the coordinates; a
                // matching state leaves them as they are.
                if(tag.equalsIgnoreCase(stateTag)){
                    String state = str;
                    String matchingState = matchState(state);
                    if(matchingState == null){
                        resetCoordinates();
                    }
                } else if(tag.equalsIgnoreCase(cityTag)){
                    String city = str;
                    String matchingCity = matchCity(city);
                    // Any change to the city zeroes the coordinates, matching or not.
                    resetCoordinates();
                    if(matchingCity != null){
                        Integer id = cityIds.get(matchingCity);
                    }
                } else if(tag.equalsIgnoreCase(addressTag)){
                    // Suggestions are fetched for the text after the last comma, trimmed, once it
                    // has at least two characters. "Flat 4, MG" gives "MG" and fetches; "Flat 4,
                    // M" gives "M" and does not; text with no comma is used whole and untrimmed.
                    resetCoordinates();
                    String addr = str;
                    int locationEndIndex = addr.lastIndexOf(",");
                    if(locationEndIndex != -1){
                        addr = addr.substring(locationEndIndex + 1, addr.length());
                        addr = addr.trim();
                    }
                    if(addr.length() >= 2){
                        placesAdapter.fetchPredictions(addr);
                    }
                }
            }
        }
    }

    /**
     * Checks six fields against allowedPattern on every change. A non-matching text puts the error
     * on the field itself and switches on the wrapper's error mode, while empty or matching text
     * clears both. It does not test presence; validateInputs does that on save.
     */
    private class ValidationWatcher implements  TextWatcher{
        private View view;

        private ValidationWatcher(View view) {
            this.view = view;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The pattern is compiled again on each change.
            Pattern p                       = Pattern.compile(allowedPattern);
            int id                          =  view.getId();
            if(id == R.id.et_address){
                if(!TextUtils.isEmpty(s) && !p.matcher(s).matches()){
                    addressWrapper.setErrorEnabled(true);
                    addressEdit.setError(getString(R.string.tz_english_allowed));
                } else {
                    addressEdit.setError(null);
                    addressWrapper.setError(null);
                    addressWrapper.setErrorEnabled(false);
                }
            } else if(id == R.id.et_city){
                if(!TextUtils.isEmpty(s) && !p.matcher(s).matches()){
                    cityWrapper.setErrorEnabled(true);
                    cityEdit.setError(getString(R.string.tz_english_allowed));
                } else {
                    cityEdit.setError(null);
                    cityWrapper.setError(null);
                    cityWrapper.setErrorEnabled(false);
                }
            } else if(id == R.id.et_state){
                if(!TextUtils.isEmpty(s) && !p.matcher(s).matches()){
                    stateWrapper.setErrorEnabled(true);
                    stateEdit.setError(getString(R.string.tz_english_allowed));
                } else {
                    stateEdit.setError(null);
                    stateWrapper.setError(null);
                    stateWrapper.setErrorEnabled(false);
                }
            } else if(id == R.id.et_locality){
                if(!TextUtils.isEmpty(s) && !p.matcher(s).matches()){
                    localityWrapper.setErrorEnabled(true);
                    localityEdit.setError(getString(R.string.tz_english_allowed));
                } else {
                    localityEdit.setError(null);
                    localityWrapper.setError(null);
                    localityWrapper.setErrorEnabled(false);
                }
            } else if(id == R.id.et_first_name){
                if(!TextUtils.isEmpty(s) && !p.matcher(s).matches()){
                    firstNameWrapper.setErrorEnabled(true);
                    firstNameEdit.setError(getString(R.string.tz_english_allowed));
                } else {
                    firstNameEdit.setError(null);
                    firstNameWrapper.setError(null);
                    firstNameWrapper.setErrorEnabled(false);
                }
            } else if(id == R.id.et_last_name){
                if(!TextUtils.isEmpty(s) && !p.matcher(s).matches()){
                    lastNameWrapper.setErrorEnabled(true);
                    lastNameEdit.setError(getString(R.string.tz_english_allowed));
                } else {
                    lastNameEdit.setError(null);
                    lastNameWrapper.setError(null);
                    lastNameWrapper.setErrorEnabled(false);
                }
            }
        }
    }
}
