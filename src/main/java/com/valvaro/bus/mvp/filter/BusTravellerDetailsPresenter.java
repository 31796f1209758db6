/*
 * Collects traveller and contact details for each selected seat and hands a filled
 * BusCheckOutRequest to the view for payment. loadTravellers builds one TravellerFormState per
 * seat id, marks the first as primary, and shows them with the email and mobile pair from the
 * user-communication response. saveTravellerDetails validates the visible forms and the contact
 * view. It then either copies the states into the checkout request's seats and opens payment, or
 * reports the index of the first bad form. fetchCentralTravellers loads saved profiles and routes
 * them through ConvertTravellersFunc, ListResultAction and ErrorResultAction into a
 * PublishSubject.
 */
package com.valvaro.bus.mvp.filter;

import android.view.View;

import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.mvp.contract.TravellerContract;
import com.valvaro.bus.mvp.data.BusTravellerService;
import com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel;
import com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel;
import com.valvaro.bus.mvp.model.travellerDetails.StringPair;
import com.valvaro.bus.mvp.model.travellerDetails.TravellerFormState;
import com.valvaro.bus.mvp.view.BusContactDetailsView;
import com.valvaro.bus.mvp.view.BusTravellerDetailsView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Presenter for Traveller Details
 */
public class BusTravellerDetailsPresenter extends TravellerContract.TravellerPresenter {
    /**
     * Package-private so ErrorResultAction can log under the same tag.
     */
    static final String TAG = BusTravellerDetailsPresenter.class.getSimpleName();
    private static final int NO_INDEX = -1;
    private List<TravellerFormState> travellers;
    private BusTravellerService dataManager;
    /**
     * Key holds the email and value the mobile number, both in loadTravellers and in
     * fillPassengers.
     */
    private StringPair contactDetails;
    /**
     * Maps seat id to the name each traveller form starts with.
     */
    private Map<String, String> passengerNames;
    private ArrayList<String> seatIds;
    private BusCheckOutRequest checkOutRequest;

    public BusTravellerDetailsPresenter(BusTravellerService dataManager,
            Map<String, String> seatNames,
            ArrayList<String> seatIds, BusCheckOutRequest checkOutRequest) {
        this.dataManager = dataManager;
        this.travellers = new ArrayList<>();
        this.contactDetails = new StringPair();
        this.passengerNames = seatNames;
        this.seatIds = seatIds;
        this.checkOutRequest = checkOutRequest;
    }

    /**
     * Verify traveller and its contacts then issue a confirmation event to View
     */
    @Override
    public void saveTravellerDetails(List<BusTravellerDetailsView> travellerViews,
            BusContactDetailsView contactView) {
        int invalidIndex = NO_INDEX;
        // Only visible forms are validated or copied; hidden forms are skipped entirely.
        for (int i = 0; i < travellerViews.size(); i++) {
            if (travellerViews.get(i).getVisibility() == View.VISIBLE) {
                invalidIndex = handleVisibleItem(travellerViews, i, invalidIndex);
            }
        }
        boolean validContact = contactView.validate();

        // A valid contact is saved. An invalid contact is still saved when a form has already
        // failed, and that form's index is reported. When all forms pass but the contact fails,
        // index 0 is reported instead. Example: forms valid and contact invalid gives
        // setTravellerCount(0).
        if (validContact || invalidIndex != -1) {
            contactView.saveDetails();
        } else {
            invalidIndex = 0;
        }

        // Checkout proceeds only when every visible form and the contact passed.
        if (invalidIndex == -1) {
            fillPassengers(travellers, contactDetails);
            dataManager.getSession().logFormat(TAG, "Verification done");
        } else {
            setTravellerCount(invalidIndex);
        }
    }

    /**
     * Pairs seats with states in order; with fewer states than seats, Iterator.next throws
     * NoSuchElementException. The state fields go to the passenger fields exactly as assigned
     * below.
     */
    private void fillPassengers(List<TravellerFormState> states, StringPair contactDetails) {
        Iterator<TravellerFormState> it = states.iterator();
        checkOutRequest.email = contactDetails.key;
        checkOutRequest.mobile = contactDetails.value;
        for (BusCheckOutRequest.Seat seat : checkOutRequest.seats) {
            TravellerFormState state = it.next();
            BusCheckOutRequest.Passenger passenger = new BusCheckOutRequest.Passenger();
            passenger.age = state.seatCount;
            passenger.firstName = state.fullName;
            passenger.lastName = state.phoneNumber;
            passenger.gender = toGenderCode(state.genderLabel);
            passenger.id = state.passengerAge;
            // Only the state marked selected, the first seat's form in loadTravellers, becomes
            // primary 1.
            passenger.primary = state.getSelected() == Boolean.TRUE ? 1 : 0;
            seat.passenger = passenger;
        }
        submitCheckOut();
    }

    /**
     * Logs the full request before asking the view to open payment with it.
     */
    private void submitCheckOut() {
        dataManager.getSession().logFormat("bus_checkout_request", checkOutRequest);
        getView().openPayment(checkOutRequest);
    }

    /**
     * Asks the view to point out the traveller form with invalid data.
     *
     * @param erroneousItemIndex that have invalid data
     */
    @Override
    public void setTravellerCount(int erroneousItemIndex) {
        if (getView() != null) {
            getView().showErrorRes(erroneousItemIndex);
        }
    }

    @Override
    public Observable<BusUserCommunicationModel> fetchData() {
        return dataManager.fetchUserCommunication().compose(NetworkUtils.errorTransformer());
    }

    @Override
    public Observable<BusUserCommunicationModel> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(BusUserCommunicationModel response) {
        return createCheckObservable(response);
    }

    @Override
    public boolean isEmpty(BusUserCommunicationModel response) {
        // Always false, so this response is never treated as empty.
        return checkValid(response);
    }

    public Observable<Boolean> createCheckObservable(final BusUserCommunicationModel addresses) {

        //Nothing to validate
        return null;
    }

    public boolean checkValid(BusUserCommunicationModel response) {
        //Nothing to validate
        return false;
    }

    /**
     * Matching is exact and case-sensitive: only "male" gives 1, and anything else such as "Male"
     * gives 2. A null gender throws NullPointerException, as Java's String switch does.
     */
    private int toGenderCode(final String gender) {
        switch (gender) {
            case "male":
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Load data into a Travellers adapter.
     *
     * @param response the user communication details response
     */
    public void loadTravellers(BusUserCommunicationModel response) {

        // Contact details are filled only when the response carries them; otherwise the pair keeps
        // its earlier values, empty at first.
        if(!StringUtils.isNull(response) && !StringUtils.isNull(response.userCommunicationDetails)) {
            contactDetails.key = response.userCommunicationDetails.email;
            contactDetails.value = response.userCommunicationDetails.mobile;
        }

        TravellerFormState temp;
        // primary marks only the first seat's form as selected, and count gives each form its
        // 1-based position. Example: seats [A, B] give A selected with 1 and B with 2. The list is
        // not cleared, so each call appends another set.
        int primary = 1;
        int count = 1;
        for (String id : seatIds) {
            // passengerNames.get returns null for a seat id with no entry.
            temp = new TravellerFormState(passengerNames.get(id));
            if(primary == 1) {
                temp.setSelected(true);
                primary = 0;
            }
            temp.setLabel(id);
            temp.setQuantity(count);
            travellers.add(temp);
            count++;
        }
        if(getView() != null) {
            getView().showTravellerDetails(travellers, contactDetails);
        }
    }

    /**
     * Conversion runs after observeOn, so on the observe scheduler. Success and failure both reach
     * callback through onNext, so this chain never sends onError to the subject.
     */
    public void fetchCentralTravellers(rx.subjects.PublishSubject<CentralTravellerProfileModelWrapper> callback) {
        subscriptions.add(dataManager.fetchTravellerDetails()
                .subscribeOn(schedulerProvider.subscribeScheduler())
                .observeOn(schedulerProvider.observeScheduler())
                .map(ConvertTravellersFunc.of(this))
                .subscribe(ListResultAction.of(callback), ErrorResultAction.of(callback)));
    }

    /**
     * returns a list of travellers used by central utility
     *
     * @return List<CentralTravellerProfileModel>
     */
    List<CentralTravellerProfileModel> toCentralProfiles(BusTravellerDetailsResponseModel response) {
        // response.travellers must be non-null; each entry maps field for field into a new profile
        // model, keeping list order.
        List<CentralTravellerProfileModel> travellerList = new ArrayList<>();
        for (int i = 0; i < response.travellers.size(); i++) {
            CentralTravellerProfileModel model = new CentralTravellerProfileModel();
            model.id = response.travellers.get(i).id;
            model.self = response.travellers.get(i).self;
            model.firstName = response.travellers.get(i).fName;
            model.lastName = response.travellers.get(i).lName;
            model.gender = response.travellers.get(i).gender;
            model.age = response.travellers.get(i).age;
            model.email = response.travellers.get(i).email;
            model.mobile = response.travellers.get(i).mobile;
            model.salutation = response.travellers.get(i).salutation;
            model.salutationDisplay = response.travellers.get(i).salutationDisplay;
            travellerList.add(model);
        }
        return travellerList;
    }

    /**
     * Returns the index of the first invalid traveller form found so far.
     */
    private int handleVisibleItem(List<BusTravellerDetailsView> travellerViews, int i, int invalidIndex) {
        // Only the first invalid index is kept; later invalid forms take the else branch and are
        // copied anyway. Example: forms 0 valid, 1 and 2 invalid gives index 1, and forms 0 and 2
        // are copied.
        if (!travellerViews.get(i).isValid() && invalidIndex == -1) {
            invalidIndex = i;
        } else {
            travellerViews.get(i).copyToTraveller();
        }
        return invalidIndex;
    }
}
