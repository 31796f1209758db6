/*
 * Fragment for entering a delivery address. newInstance stores a UserLocation and a company name
 * in the arguments, and onCreate reads them back. onCreateView binds the views and routes taps on
 * the three tag layouts and the save button through RxViews to selectTag and saveAddress.
 * selectTag highlights one tag and records it in selectedTag. saveAddress checks the name, flat
 * and tag, then builds a FoodSaveAddressRequest from the form, the location and the FoodCart
 * singleton, and sends it through the FoodService. The outcome reaches the hosting activity, which
 * onAttach casts to FoodAddressFormListener.
 */
package com.zalreto.activity.food.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodItemListingData;
import com.zalreto.activity.food.data.FoodSaveAddressRequest;
import com.zalreto.activity.food.data.FoodSaveAddressResponseData;
import com.zalreto.activity.food.listeners.FoodAddressFormListener;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;

public class FoodAddressFormFragment extends BaseFragment {

    // Constants
    private static final String ARG_ADDRESS = "food_order_address";
    private static final String ARG_COMPANY_NAME = "food_company_name";
    /**
     * Tag values that selectTag stores in selectedTag and that are sent as the request's tag. When
     * the Other tag is chosen, typed text replaces otherTag.
     */
    private final String homeTag = "Home";
    private final String workTag = "Work";
    private final String otherTag = "Other";

    // UI components
    private LinearLayout homeTagLayout;
    private LinearLayout workTagLayout;
    private LinearLayout otherTagLayout;

    private ImageView homeTagIcon;
    private ImageView workTagIcon;
    private ImageView otherTagIcon;

    private TextView homeTagText;
    private TextView workTagText;
    private TextView otherTagText;

    /**
     * Set to "" in onCreate. While it is empty, saving shows a toast and sends nothing.
     */
    private String selectedTag;

    private EditText nameField;
    private EditText streetField;
    private EditText flatField;
    private EditText landmarkField;
    private EditText otherTagField;

    private Button saveButton;
    private ScrollView scrollView;

    // Other members
    private UserLocation location;
    private String companyName;

    /**
     * Holds the click bindings and the save request, and is released in onDestroyView.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private FoodAddressFormListener listener;

    // Service
    private FoodService addressService;
    /**
     * The same category value is sent with every save request.
     */
    private final String category="FOOD";

    public FoodAddressFormFragment (){

    }

    /**
     * The address is stored with putSerializable, so UserLocation has to be Serializable.
     */
    public static FoodAddressFormFragment newInstance(UserLocation address, String companyName){

        Bundle bundle = new Bundle();
        FoodAddressFormFragment form = new FoodAddressFormFragment();

        bundle.putSerializable(ARG_ADDRESS, address);
        bundle.putString(ARG_COMPANY_NAME, companyName);

        form.setArguments(bundle);
        return form;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try{

            // The hosting activity is expected to implement FoodAddressFormListener. If it does
            // not, the cast failure is only logged.
            listener = (FoodAddressFormListener) getActivity();

        } catch (ClassCastException e){
            Logger.logException(e);

        }
    }

    @Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        subscriptions = new rx.subscriptions.CompositeSubscription();
        // The fragment must have been created through newInstance, because these values come from
        // the arguments bundle.
        location = (UserLocation) getArguments().getSerializable(ARG_ADDRESS);
        companyName = getArguments().getString(ARG_COMPANY_NAME);
        selectedTag = "";
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_food_address_form, container, false);
        // A fresh container is made for each view. The one from the previous view was unsubscribed
        // in onDestroyView, and an unsubscribed CompositeSubscription cannot hold new
        // subscriptions.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        addressService = ZalretoApplication.getInstance().getApiProvider().getFoodService();

        bindViews(rootView);
        bindClicks();
        return rootView;
    }

    @Override public void onDestroyView() {

        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void bindViews(@NonNull View rootView){

        // Sets the activity window, not just this view, to resize when the soft keyboard opens.
        // This lets the lower fields scroll into view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        nameField = (EditText) rootView.findViewById(R.id.address_form_name);
        streetField = (EditText) rootView.findViewById(R.id.address_form_street_locality);
        flatField = (EditText) rootView.findViewById(R.id.address_form_building_flatNumber);
        landmarkField = (EditText) rootView.findViewById(R.id.address_form_landmark);

        if(location != null){
            // Pre-fills the street field from the passed location; the request later takes
            // formattedAddress from this field.
            streetField.setText(location.formattedAddress);
        }

        otherTagField = (EditText) rootView.findViewById(R.id.tag_other_edittext);

        homeTagLayout = (LinearLayout) rootView.findViewById(R.id.tag_home_layout);
        workTagLayout = (LinearLayout) rootView.findViewById(R.id.tag_work_layout);
        otherTagLayout = (LinearLayout) rootView.findViewById(R.id.tag_other_layout);

        homeTagIcon = (ImageView) rootView.findViewById(R.id.tag_home_imageview);
        workTagIcon = (ImageView) rootView.findViewById(R.id.tag_work_imageview);
        otherTagIcon = (ImageView) rootView.findViewById(R.id.tag_other_imageview);

        homeTagText = (TextView) rootView.findViewById(R.id.tag_home_text);
        workTagText = (TextView) rootView.findViewById(R.id.tag_work_text);
        otherTagText = (TextView) rootView.findViewById(R.id.tag_other_text);

        saveButton = (Button) rootView.findViewById(R.id.btn_save_address);
        scrollView = (ScrollView) rootView.findViewById(R.id.form_scroll_view);
    }

    private void bindClicks(){

        // Every tap goes through RxViews, so the handlers below run only while these subscriptions
        // are live.
        subscriptions.add(RxViews.clicks(homeTagLayout).subscribe(aVoid -> onHomeTagClick(aVoid)));
        subscriptions.add(RxViews.clicks(workTagLayout).subscribe(aVoid -> onWorkTagClick(aVoid)));
        subscriptions.add(RxViews.clicks(otherTagLayout).subscribe(aVoid -> onOtherTagClick(aVoid)));
        subscriptions.add(RxViews.clicks(saveButton).subscribe(aVoid -> onSaveClick(aVoid)));
    }

    final void onHomeTagClick(Void aVoid){

        selectTag(homeTagLayout);
    }

    final void onWorkTagClick(Void aVoid){

        selectTag(workTagLayout);
    }

    private void onOtherTagClick(Void aVoid){

        selectTag(otherTagLayout);
    }

    private void onSaveClick(Void aVoid){

        saveAddress();
    }

    /*1. Based on the Layout passed in, this functions sets the textColor of the selected tag to
    * blue and also selects the respective item, so when a save button is clicked, we know about
    * the tag that was selected
    * 2.The other two tags are set with the corresponding resources*/

    private void selectTag(LinearLayout layoutSelected){

        // Compares references to pick the branch, so only the exact bound layout objects match.
        if(layoutSelected == homeTagLayout){

            homeTagText.setTextColor(getResources().getColor(R.color.v3_aqua_blue));
            workTagText.setTextColor(getResources().getColor(R.color.coupon_text_color));
            otherTagText.setTextColor(getResources().getColor(R.color.coupon_text_color));

            homeTagIcon.setImageResource(R.drawable.address_home_icon_blue);
            workTagIcon.setImageResource(R.drawable.address_office_icon);
            otherTagIcon.setImageResource(R.drawable.address_others_icon);

            otherTagField.setVisibility(View.GONE);
            selectedTag = homeTag;

        }else if(layoutSelected == workTagLayout){

            workTagText.setTextColor(getResources().getColor(R.color.v3_aqua_blue));
            homeTagText.setTextColor(getResources().getColor(R.color.coupon_text_color));
            otherTagText.setTextColor(getResources().getColor(R.color.coupon_text_color));

            workTagIcon.setImageResource(R.drawable.address_office_icon_blue);
            homeTagIcon.setImageResource(R.drawable.address_home_icon);
            otherTagIcon.setImageResource(R.drawable.address_others_icon);

            otherTagField.setVisibility(View.GONE);
            selectedTag = workTag;


        }else{

            otherTagText.setTextColor(getResources().getColor(R.color.v3_aqua_blue));
            homeTagText.setTextColor(getResources().getColor(R.color.coupon_text_color));
            workTagText.setTextColor(getResources().getColor(R.color.coupon_text_color));

            otherTagIcon.setImageResource(R.drawable.address_others_icon_blue);
            homeTagIcon.setImageResource(R.drawable.address_home_icon);
            workTagIcon.setImageResource(R.drawable.address_office_icon);

            // The custom-tag field is visible only for the Other tag. saveAddress reads it only
            // while it is shown.
            otherTagField.setVisibility(View.VISIBLE);
            selectedTag = otherTag;

            scrollView.post(() -> scrollToOtherField());

        }
    }

    /* Scrolls the form to the bottom; posted from selectTag so that it runs after the
    * other-tag field has been made visible */

    final void scrollToOtherField(){
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

    }


    //region saveAddress

    /* Validates the form and, if it is complete, sends the address to be saved */
    private void saveAddress(){

        String personName = nameField.getText().toString();
        String flatName = flatField.getText().toString();
        String landmark = landmarkField.getText().toString();


        // When Other is chosen and text has been typed, the text becomes the tag. For example,
        // typing "Gym" sends "Gym"; leaving the field empty keeps "Other".
        if(otherTagField.isShown() && !(TextUtils.isEmpty(otherTagField.getText().toString()))){
            selectedTag = otherTagField.getText().toString();
        }

        // Each check is tried in turn and the first failure stops the save. Both fields empty
        // marks both, one empty marks that one, and a missing tag shows a toast. The landmark
        // field is optional.
        if(TextUtils.isEmpty(personName) && TextUtils.isEmpty(flatName)){

            nameField.setError(getString(R.string.food_address_form_name_error));
            flatField.setError(getString(R.string.food_address_form_building_flatName_error));

        }else if(TextUtils.isEmpty(personName)){

            nameField.setError(getString(R.string.food_address_form_name_error));

        }else if(TextUtils.isEmpty(flatName)){

            flatField.setError(getString(R.string.food_address_form_building_flatName_error));

        }else if(TextUtils.isEmpty(selectedTag)){
            ZalretoApplication.getInstance().showToast(R.string.food_select_tag);


        }else if (location != null){
                FoodCart shoppingCart = FoodCart.getInstance();
                FoodItemListingData foodItemListingData = shoppingCart.getListingData();

                FoodSaveAddressRequest data = new FoodSaveAddressRequest();
                data.formattedAddress = streetField.getText().toString();
                data.addressId = 0;
                data.name = personName;
                data.flatNumber = flatName;
                data.tag = selectedTag;
                data.latitude = location.lat;
                data.longitude = location.lon;
                data.companyName = companyName;
                data.category = category;
                data.locality = location.locality;
                data.city = location.city;
                data.state = location.state;
                data.country = location.country;
                data.pincode = location.pincode;
                // The restaurant, outlet and cart ids come from the FoodCart singleton, so the
                // cart is expected to hold listing data at this point.
                data.restaurantId = foodItemListingData.getRestaurantId();
                data.outletId = foodItemListingData.getOutletId();
                data.cartId = shoppingCart.getCartId();
                data.landmark = landmark;
                saveAddressRequest(data);
                // The request is started before the progress indicator is shown. Both the success
                // path and the error path hide it again.
                showProgress();
                if (AppUtils.isAnalyticsEnabled()){
                    Analytics.AnalyticsEventBuilder builder = new Analytics.AnalyticsEventBuilder(getActivity());
                    builder.setCategory("food")
                            .setScreen("food_address_screen")
                            .setLabel(CollectionUtils.getCurrentTime())
                            .setAction(R.string.food_checkout_page_add_address_save_location);
                    Analytics.track(builder);
                }
        }
    }
    //endregion

    //region saveAddressRequest

    private void saveAddressRequest(FoodSaveAddressRequest foodSaveAddressRequestData){

        subscriptions.a(addressService.saveAddress(foodSaveAddressRequestData)
                .d(rx.schedulers.Schedulers.io())
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(new rx.Subscriber<FoodSaveAddressResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(FoodSaveAddressResponseData foodSaveAddressResponseData) {

                        // On success the user sees a toast, the response is given to the
                        // listener's getAddressSubject(), and progress is hidden.
                        ZalretoApplication.getInstance().showToast(R.string.food_address_saved);
                        listener.getAddressSubject().a(foodSaveAddressResponseData);
                        hideProgress();
                    }

                    @Override
                    public void a(Throwable e) {

                        // On failure progress is hidden and an error toast is shown. The form
                        // stays as it is so the user can try again.
                        hideProgress();
                        ZalretoApplication.getInstance().showErrorToast(R.string.food_address_not_saved);
                    }
                }));
    }
    //endregion

}
