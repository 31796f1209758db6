/*
 * Drives the flight listing screen. fetchData loads listing data for the current search box
 * through the ListingTracker on the given schedulers, and showListing picks one of three view
 * layouts to render. The selection methods turn chosen flights into a details deeplink. For split
 * round trips, findIdealFare and buildIdealFareMatch prefer the discounted fare lists for an
 * onward/return segment pair, then pick the cheapest company present on both legs. The remaining
 * methods compute sort indexes and send analytics events. searchBox is shared state, read by
 * fetching, logging and tracking, and replaceable through setSearchBox.
 */
package com.valvaro.flightsv2.mvp.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.flightsv2.adapter.FlightListAdapter;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.helper.FlightUtils;
import com.valvaro.flightsv2.model.FlightCombineItem;
import com.valvaro.flightsv2.model.FlightDetailsSearchRequest;
import com.valvaro.flightsv2.model.FlightFare;
import com.valvaro.flightsv2.model.FlightItem;
import com.valvaro.flightsv2.model.FlightListingData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightSortData;
import com.valvaro.flightsv2.model.FlightSplitItem;
import com.valvaro.flightsv2.model.FlightsDiscountData;
import com.valvaro.flightsv2.model.FlightsIdealFareMatchData;
import com.valvaro.flightsv2.model.FlightsIdealFareValidationModel;
import com.valvaro.flightsv2.mvp.view.FlightListingView;
import rx.Observable;
import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FlightListingPresenter extends LcePresenter<FlightListingView, FlightListingData>
{
    private static String TAG = FlightListingPresenter.class.getSimpleName();
    /**
     * Replaced by setSearchBox and read by fetchData, logSearchError and trackListingPageShown, so
     * set it before fetching.
     */
    private FlightSearchBoxModel searchBox;
    /**
     * Used both to fetch listings and to save the search box and send tracking events.
     */
    private final ListingTracker flightRepository;

    @Override
    public boolean isEmpty(FlightListingData listingData) {
        // shouldSkipListing returns false for any input, so no listing is reported empty.
        return shouldSkipListing(listingData);
    }

    @Override
    public Observable<Boolean> saveData(FlightListingData listingData) {
        return isListingValid(listingData);
    }

    public FlightListingPresenter(FlightSearchBoxModel searchBox, ListingTracker flightRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.searchBox = searchBox;
        this.flightRepository = flightRepository;
        // schedulerProvider goes to the superclass and is also assigned here; fetchData reads this
        // field.
        this.schedulerProvider = schedulerProvider;
    }

    public void setSearchBox(FlightSearchBoxModel searchBox) {
        this.searchBox = searchBox;
    }

    @Override
    public Observable<FlightListingData> fetchData() {
        // The reset runs when fetchData is called, not when the returned Observable is subscribed.
        SubscriptionHelper.reset();
        return ObservableSchedulers.applySchedulers(flightRepository.fetchFlightListing(searchBox), schedulerProvider);
    }

    @Override
    public Observable<FlightListingData> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> isListingValid(FlightListingData listingData) {
        return null;
    }

    public void showListing(FlightListingData listingData) {
        if (isViewAttached()) {
            // Checks run in order and only the first true one renders. A listing with no return
            // flights whose first onward flight has viewType 1 gets showListing. Any listing with
            // return flights gets showFilteredListing. Otherwise, onward viewType 2 gets
            // showSearchResults, and anything else renders nothing.
            if (isRoundTripSingleCard(listingData)) {
                ((FlightListingView) getView()).showListing(listingData);
            }else if(hasReturnFlights(listingData)){
                ((FlightListingView) getView()).showFilteredListing(listingData);
            }else if(isOnwardCombined(listingData)){
                ((FlightListingView) getView()).showSearchResults(listingData);
            }
        }
    }

    public boolean shouldSkipListing(FlightListingData listingData) {
        return false;
    }

    public boolean isRoundTripSingleCard(FlightListingData listingData){
        // When return flights exist, && short-circuits before get(0). Otherwise
        // onwardFlights.flights must have at least one item.
        return (StringUtils.isNull(listingData.returnFlights) || StringUtils.isEmptyList(listingData.returnFlights.flights)) && listingData.onwardFlights.flights.get(0).viewType.intValue() == 1;
    }
    public boolean hasReturnFlights(FlightListingData listingData){
        return !StringUtils.isNull(listingData.returnFlights) && !StringUtils.isEmptyList(listingData.returnFlights.flights);
    }

    public boolean isOnwardCombined(FlightListingData listingData){
        // Requires at least one onward flight, since get(0) is always read.
        return listingData.onwardFlights.flights.get(0).viewType.intValue() == 2;
    }

    public boolean isTimeGapSufficient(FlightItem onwardFlight, FlightItem returnFlight, int viewType) {
        try {
            FlightSplitItem onwardJourney = (FlightSplitItem) onwardFlight;
            FlightSplitItem returnJourney = (FlightSplitItem) returnFlight;

            // Both items must be FlightSplitItem; the timestamps are compared as milliseconds.
            long gap = returnJourney.data.departTimeStamp - onwardJourney.data.arrivalTimeStamp;

            // viewType is read as hours. With viewType 2, the return must depart at least
            // 7,200,000 ms after onward arrival, and a gap exactly equal passes.
            if (gap >= TimeUnit.HOURS.toMillis(viewType))
                return true;


        } catch (Exception e) {
            // Non-split items make the casts throw ClassCastException, which lands here; the error
            // is logged and the method returns false.
            logSearchError(e);
        }

        return false;
    }

    public void selectFlight(FlightItem flightItem, List<Integer> appliedSorts) {
        FlightDetailsSearchRequest data = new FlightDetailsSearchRequest();
        // The display fare is first set to the cheapest fare by applied-sort priority, so the fill
        // methods use it unless it is null.
        flightItem.setDisplayFare(flightItem.getCheapestOnPriorityBasis(appliedSorts), 0);
        // Anything that is not a FlightSplitItem is cast to FlightCombineItem by
        // fillCombinedRequest, which throws for any other FlightItem type.
        if (flightItem instanceof FlightSplitItem)
            fillOnwardRequest(flightItem,data);
        else
            fillCombinedRequest(flightItem,data);
        ((FlightListingView) getView()).showError(buildDetailsDeeplink(data));
    }

    public void selectSplitFlights(FlightItem onwardItem, FlightItem returnItem) {
        FlightDetailsSearchRequest data = new FlightDetailsSearchRequest();
        fillOnwardRequest(onwardItem,data);
        // Order matters: this runs second and overwrites companyId, so the deeplink carries the
        // return item's company.
        fillReturnRequest(returnItem,data);
        ((FlightListingView) getView()).showError(buildDetailsDeeplink(data));

    }

    private void fillOnwardRequest(FlightItem flightItem, FlightDetailsSearchRequest data) {
        FlightSplitItem onwardItem = (FlightSplitItem) flightItem;
        data.onwardSegmentId = onwardItem.data.segmentId;
        // Falls back to the cheapest normal fare when no display fare is set; fillReturnRequest
        // and fillCombinedRequest do the same.
        FlightFare fareInfo = !StringUtils.isNull(onwardItem.getDisplayFare()) ? onwardItem.getDisplayFare() : onwardItem.getCheapestNormalFareItem();
        data.companyId = String.valueOf(fareInfo.companyId);
        data.onwardPrice = String.valueOf(fareInfo.fare);
    }
    private void fillReturnRequest(FlightItem flightItem, FlightDetailsSearchRequest data) {
        FlightSplitItem onwardItem = (FlightSplitItem) flightItem;
        data.returnSegmentId = onwardItem.data.segmentId;
        FlightFare fareInfo = !StringUtils.isNull(onwardItem.getDisplayFare()) ? onwardItem.getDisplayFare() : onwardItem.getCheapestNormalFareItem();
        data.companyId = String.valueOf(fareInfo.companyId);
        data.returnPrice = String.valueOf(fareInfo.fare);
    }

    private void fillCombinedRequest(FlightItem flightItem, FlightDetailsSearchRequest data) {
        FlightCombineItem onwardItem = (FlightCombineItem) flightItem;
        data.onwardSegmentId = onwardItem.data.segmentId;
        FlightFare fareInfo = onwardItem.getDisplayFare();
        if (StringUtils.isNull(fareInfo))
            fareInfo = onwardItem.getCheapestNormalFareItem();
        data.companyId = String.valueOf(fareInfo.companyId);
        data.onwardPrice = String.valueOf(fareInfo.fare);
    }

    /**
     * Example: companyId 12, onward segment S1 and price 4500 give the query
     * company_id=12&onward_segment_id=S1&onward_price=4500. Return fields then add
     * &return_segment_id=…&return_price=….
     */
    private String buildDetailsDeeplink(FlightDetailsSearchRequest data) {
        StringBuilder sb = new StringBuilder();
        sb.append("sampleapp://sampleapp.example/valvaro_flights/details?");
        // The onward block needs all three fields. The return block is added with a leading & even
        // when the onward block was skipped.
        if(data.companyId !=null && data.onwardSegmentId !=null && data.onwardPrice != null)
            sb.append("company_id").append("=").append(data.companyId)
              .append("&").append("onward_segment_id").append("=").append(data.onwardSegmentId)
              .append("&").append("onward_price").append("=").append(data.onwardPrice);
        if(data.returnSegmentId !=null && data.returnPrice != null)
            sb.append("&").append("return_segment_id").append("=").append(data.returnSegmentId)
              .append("&").append("return_price").append("=").append(data.returnPrice);
        return sb.toString();
    }


    public void updatePreferences(FlightSearchBoxModel searchBoxModel) {
        // The whole search box is serialised to JSON for the log before it is saved.
        Logger.info(TAG, "updating preferences: " + GsonProvider.getInstance().getGson().toJson(searchBoxModel));
        flightRepository.saveSearchBox(searchBoxModel);
    }

    public void savePreferences(FlightSearchBoxModel searchBox) {
        flightRepository.trackSearchRoute(searchBox);
    }

    public void trackFlightCounts(String filter, int position, FlightListingData data) {
        int onward = data.onwardFlights.flights.size();
        // Counts return flights only when hasReturnFlights holds, otherwise 0.
        int remaining = hasReturnFlights(data) ? data.returnFlights.flights.size() : 0;
        flightRepository.trackFilterClicked(filter, position, onward, remaining);
    }

    /**
     * Both loops match against the onward item's displayed company, so this sums that one
     * company's normal fares on each leg. A leg without that company adds 0. Example: company 5
     * fares of 3000 onward and 2500 return give 5500.
     */
    public int sumFaresForCompany(FlightSplitItem onwardItem, FlightSplitItem returnItem) {
        int onwardFare = 0, returnFare = 0;
        for(FlightFare fare : onwardItem.getNormalFareList()){
            if(fare.companyId == onwardItem.getDisplayFare().companyId){
                onwardFare = fare.fare;
                break;
            }
        }
        for(FlightFare fare : returnItem.getNormalFareList()){
            if(fare.companyId == onwardItem.getDisplayFare().companyId){
                returnFare = fare.fare;
                break;
            }
        }
        return onwardFare+ returnFare;
    }

    public void trackBookingDiscount(String screenName, FlightSearchBoxModel searchBox, FlightsDiscountData discountData, FlightSplitItem selectedOnwardItem, FlightSplitItem selectedReturnItem) {
        // Lengths are the key counts of each discount mapping, 0 when the data or map is null or
        // empty. They are sent as a label such as "3-0".
        int onwardLength = (!StringUtils.isNull(discountData) && !StringUtils.isEmptyMap(discountData.onWardDiscountMapping)) ? discountData.onWardDiscountMapping.size() : 0;
        int returnLength = (!StringUtils.isNull(discountData) && !StringUtils.isEmptyMap(discountData.onReturnDiscountMapping)) ? discountData.onReturnDiscountMapping.size() : 0;
        // Example: same-company normal fares of 9000 against displayed fares of 4500 + 3800 give a
        // saving of 700.
        int saving = sumFaresForCompany(selectedOnwardItem, selectedReturnItem) - (selectedOnwardItem.getDisplayFare().fare + selectedReturnItem.getDisplayFare().fare);
        flightRepository.trackListingEvent(screenName,searchBox.src.code + "-" + searchBox.des.code, selectedOnwardItem.getOnwardAirlineNames(),
                selectedReturnItem.getReturnAirlineNames(), onwardLength+"-"+returnLength, saving);
    }

    /**
     * The log prefix is "src-des-isRoundTrip", or empty when searchBox is null.
     */
    private void logSearchError(Exception e) {
        StringBuilder sb = new StringBuilder();
        if (StringUtils.isNotNull(searchBox)) {
            sb.append(searchBox.src.code).append("-").append(searchBox.des.code).append("-").append(searchBox.isRoundTrip);
        }
        Logger.error(TAG, sb.toString(), e);
    }

    public void trackListingPageShown() {
        Logger.info(TAG, "SmartTriggerEvent:EventName:flights_listing_page_shown");
        SmartTriggerEvent.Builder builder = SmartTriggerEvent.newBuilder("flights_listing_page_shown", 1);
        FlightUtils.trackSearch(builder, searchBox);
        SmartTriggerEvent event = builder.build();
        event.send();
    }

    /**
     * True when any sort group holds a preselected item not yet in appliedSorts. It is also true
     * for a null or empty group list, but false for a non-empty list with no such item.
     */
    public boolean hasMatchingSort(List<FlightSortData> data, List<Integer> appliedSorts) {
        if(!StringUtils.isEmptyList(data)) {
            for(FlightSortData sortData : data){
                if(hasMatchingItem(sortData.data, appliedSorts))
                    return true;
            }
            return false;
        }
        return true;
    }

    // 0 when both sort groups match, 1 when only the first one does, else 2
    public int getSortIndex(List<FlightSortData> data, List<Integer> appliedSorts) {
        int sortPosition = 0;
        // Fewer than two groups leaves the index at 0, the same value as when both groups match.
        if(!StringUtils.isEmptyList(data) && data.size() >= 2) {
            boolean firstFilterMatch = hasMatchingItem(data.get(0).data, appliedSorts);
            boolean secondFilterMatch = hasMatchingItem(data.get(1).data, appliedSorts);
            sortPosition = (firstFilterMatch && secondFilterMatch) ? 0 : (firstFilterMatch ? 1 : 2);
        }
        return sortPosition;
    }

    /**
     * An item counts when it is preselected (isSelected 1) and its id is absent from appliedSorts.
     */
    private boolean hasMatchingItem(List<FlightSortData.ItemData> itemList, List<Integer> appliedSorts) {
        for(FlightSortData.ItemData itemData: itemList){
            if(itemData.isSelected == 1 && !appliedSorts.contains(itemData.id)){
                return true;
            }
        }
        return false;
    }

    @NonNull
    private FlightsIdealFareMatchData findIdealFare(FlightSplitItem onwardItem, FlightSplitItem returnItem, FlightsDiscountData discountData, List<Integer> sortedCompanyIds) {
        List<FlightFare> onwardDiscountedItem = getOnwardDiscountFares(onwardItem, returnItem, discountData);
        // Discounted lists are used only when both directions have a non-empty list for this
        // segment pair; otherwise normal fares are used with isDiscounted 0.
        if (!StringUtils.isEmptyList(onwardDiscountedItem)) {
            List<FlightFare> returnDiscountFares = getReturnDiscountFares(onwardItem, returnItem, discountData);
            if (!StringUtils.isEmptyList(returnDiscountFares)) {
                return buildIdealFareMatch(onwardDiscountedItem, returnDiscountFares, sortedCompanyIds, 1);
            }
        }

        return buildIdealFareMatch(onwardItem.getNormalFareList(), returnItem.getNormalFareList(), sortedCompanyIds, 0);

    }

    @NonNull
    private FlightsIdealFareMatchData buildIdealFareMatch(@NonNull List<FlightFare> onwardItems, @NonNull List<FlightFare> returnItems, List<Integer> sortedCompanyIds, int isDiscounted) {
        FlightsIdealFareMatchData data = new FlightsIdealFareMatchData();
        data.onwardFares = onwardItems;
        data.returnFares = returnItems;
        data.isDiscounted = isDiscounted;
        // With a null or empty company list, the loop is skipped and the result keeps only the
        // fare lists and the isDiscounted flag.
        if (!StringUtils.isEmptyList(sortedCompanyIds)) {
            int minFare = -1;
            // Example: for ids [7, 3], company 7 totals 100 + 200 = 300 and company 3 totals 150 +
            // 150 = 300, so 7 is kept. If company 3 totalled 250, it would replace 7.
            for (Integer companyId : sortedCompanyIds) {
                FlightFare onwardItem = FlightUtils.findFareByCompany(onwardItems, companyId);
                FlightFare returnItem = FlightUtils.findFareByCompany(returnItems, companyId);
                // A company qualifies only when it has a fare on both legs.
                if (StringUtils.isNotNull(onwardItem) && StringUtils.isNotNull(returnItem)) {
                    /*
                        either first item or when price is less than minPrice. This logic ensures
                        we get the same company ID, despite having two or more combinations
                        having same prices.
                     */
                    if (minFare == -1 || minFare > onwardItem.fare + returnItem.fare) {
                        minFare = onwardItem.fare + returnItem.fare;
                        data.hasAMatch = 1;
                        data.idealOnwardFare = onwardItem;
                        data.idealReturnFare = returnItem;
                        data.companyId = companyId;
                    }
                }
            }
        }
        return data;
    }

    @Nullable
    private List<FlightFare> getOnwardDiscountFares(FlightSplitItem onwardItem, FlightSplitItem returnItem, FlightsDiscountData discountData) {
        if(StringUtils.isNotNull(discountData) && !StringUtils.isEmptyMap(discountData.onWardDiscountMapping)){
            // The onward mapping is keyed first by onward segment id and then by return segment
            // id. A missing pair yields null.
            HashMap<String, List<FlightFare>> returnMap = discountData.onWardDiscountMapping.get(onwardItem.data.segmentId);
            if(!StringUtils.isEmptyMap(returnMap))
                return returnMap.get(returnItem.data.segmentId);
        }
        return null;
    }
    @Nullable
    private List<FlightFare> getReturnDiscountFares(FlightSplitItem onwardItem, FlightSplitItem returnItem, FlightsDiscountData discountData) {
        if(StringUtils.isNotNull(discountData) && !StringUtils.isEmptyMap(discountData.onReturnDiscountMapping)){
            // The return mapping uses the reverse key order: return segment id, then onward
            // segment id.
            HashMap<String, List<FlightFare>> returnMap = discountData.onReturnDiscountMapping.get(returnItem.data.segmentId);
            if(!StringUtils.isEmptyMap(returnMap))
                return returnMap.get(onwardItem.data.segmentId);
        }
        return null;
    }

    /**
     * When a match exists, onwardItem's display fare must be non-null, since its company and fare
     * are compared.
     */
    public FlightsIdealFareValidationModel getIdealFareValidation(FlightSplitItem onwardItem, FlightSplitItem returnItem, FlightsDiscountData discountData, List<Integer> sortedCompanyIds) {
        //returns ideal match.
        FlightsIdealFareMatchData idealMatch = findIdealFare(onwardItem, returnItem, discountData, sortedCompanyIds);

        //1 when the ideal onward fare is the one currently displayed for the onward item.
        int isIdealFareAlsoSelected = (idealMatch.hasAMatch == 1
                && idealMatch.idealOnwardFare.companyId == onwardItem.getDisplayFare().companyId
                && idealMatch.idealOnwardFare.fare == onwardItem.getDisplayFare().fare) ? 1 : 0;

        FlightsIdealFareValidationModel result = new FlightsIdealFareValidationModel(
                idealMatch.hasAMatch == 1,
                idealMatch,
                isIdealFareAlsoSelected);

        return result;
    }

    public int getPositionOf(FlightListAdapter adapter, int companyId, List<FlightItem> flights) {
        FlightItem existing = adapter.getSelectedFlight();
        // indexOf gives -1 when the selected flight is not in the list. It falls back to 0 when
        // there is no selection or it lacks a fare for companyId.
        int index = (StringUtils.isNotNull(existing) && StringUtils.isNotNull(existing.getNormalFareForCompanyId(companyId))) ? flights.indexOf(existing) : 0;
        // Clamps -1 to 0, so callers always get a valid start position for a non-empty list.
        return index > 0 ? index : 0;
    }

    //true when the displayed fare differs from the normal fare of the same company
    public boolean hasFareChanged(FlightSplitItem returnItem) {
        // Precondition: the display fare must be set, and its company must have a normal fare,
        // since both are dereferenced.
        return returnItem.getNormalFareForCompanyId(returnItem.getDisplayFare().companyId).fare != returnItem.getDisplayFare().fare;
    }
}
