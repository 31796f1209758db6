/*
 * Holds the adult, child and infant counts for the traveller picker and changes them in place by
 * signed steps. Adult and child steps are rejected when adults would leave 1 to 9 or adults plus
 * children would exceed 9, and infant steps when infants would exceed adults. A rejection is
 * reported through showLimitError or showEmpty; a success refreshes the button, chip and checkbox
 * states, clears errors and shows the new number. The counts object passed in is the one getCounts
 * returns, and a view must be attached before an adjust call reaches its checks, since every later
 * step reports through it.
 */
package com.valvaro.flightsv2.landing;

import com.valvaro.flightsv2.model.TravellersCountData;
import com.valvaro.flightsv2.view.FlightsFilterView;

public class TravellersCountPresenter implements TravellersPresenter {
    private static final int MAX_TRAVELLERS = 9;
    private static final int MIN_ADULTS = 1;
    private static final int MIN_COUNT = 0;
    /**
     * Shared with the caller and mutated in place; there is no copy.
     */
    private final TravellersCountData counts;
    private FlightsFilterView view;

    public TravellersCountPresenter(TravellersCountData counts) {
        this.counts = counts;
    }

    @Override
    public void attachView(FlightsFilterView view) {
        this.view = view;
        // Title shows adults, subtitle children, hint infants; the adjust methods keep the same
        // mapping.
        view.setTitle("" + this.counts.adultCount);
        view.setSubtitle("" + this.counts.childCount);
        view.setHint("" + this.counts.infantCount);
        updateAdultButtons(this.counts);
        updateChildButtons(this.counts);
        updateInfantButtons(this.counts);
    }

    @Override
    public void detachView(boolean retainInstance) {
        this.view = null;
    }

    @Override
    public boolean adjustAdults(int value) {
        boolean adjusted = false;
        // A step that would leave fewer than one adult returns false without any error on the
        // view.
        if (this.counts.adultCount + value >= 1) {
            if (!isValidAdultsAndChildren(this.counts.adultCount + value, this.counts.childCount)) {
                this.view.showLimitError();
            } else {
                this.counts.adultCount = value + this.counts.adultCount;
                // Both update methods set setButtonsEnabled and setChipsVisible, so in the
                // branches where both write, updateChildButtons, called last, decides the final
                // state.
                updateAdultButtons(this.counts);
                updateChildButtons(this.counts);
                this.view.clearErrors();
                // When adults fall below infants, infants move by the same step: 3 adults and 3
                // infants with a step of -1 become 2 and 2, after showEmpty is shown.
                if (this.counts.adultCount < this.counts.infantCount) {
                    this.view.showEmpty();
                    this.counts.infantCount = value + this.counts.infantCount;
                    this.view.setHint("" + this.counts.infantCount);
                }
                adjusted = true;
                this.view.setTitle("" + this.counts.adultCount);
            }
        }
        return adjusted;
    }

    @Override
    public boolean adjustChildren(int value) {
        boolean adjusted = false;
        // A step below zero children returns false without any error on the view.
        if (this.counts.childCount + value >= 0) {
            if (!isValidAdultsAndChildren(this.counts.adultCount, this.counts.childCount + value)) {
                this.view.showLimitError();
            } else {
                this.counts.childCount = value + this.counts.childCount;
                updateAdultButtons(this.counts);
                updateChildButtons(this.counts);
                this.view.clearErrors();
                adjusted = true;
                this.view.setSubtitle("" + this.counts.childCount);
            }
        }
        return adjusted;
    }

    @Override
    public boolean adjustInfants(int value) {
        boolean adjusted = false;
        if (this.counts.infantCount + value >= 0) {
            // Only adults cap infants; children play no part, and a rejected step shows showEmpty
            // rather than the limit error.
            if (!isInfantsWithinAdults(this.counts.adultCount, this.counts.childCount, this.counts.infantCount + value)) {
                this.view.showEmpty();
            } else {
                this.counts.infantCount = value + this.counts.infantCount;
                updateInfantButtons(this.counts);
                this.view.clearErrors();
                adjusted = true;
                this.view.setHint("" + this.counts.infantCount);
            }
        }
        return adjusted;
    }

    @Override
    public TravellersCountData getCounts() {
        return this.counts;
    }

    /**
     * Infants are not counted toward the limit of 9: 7 adults with 2 children pass, with 3
     * children they fail.
     */
    private static boolean isValidAdultsAndChildren(int adults, int children) {
        if (adults < 1 || adults > 9 || adults + children > 9) {
            return false;
        }
        return true;
    }

    private void updateAdultButtons(TravellersCountData counts) {
        // setButtonsEnabled gets (adults at 1, adults plus children at 9), e.g. 1 adult and 8
        // children give (true, true), and 4 adults and 2 children give (false, false).
        if (counts.adultCount > counts.infantCount && counts.infantCount != 0) {
            this.view.setCheckboxes(false, false);
        }
        if (counts.adultCount == 1) {
            if (counts.adultCount + counts.childCount == 9) {
                this.view.setButtonsEnabled(true, true);
            } else {
                this.view.setButtonsEnabled(true, false);
            }
        } else if (counts.adultCount != 9 && counts.adultCount + counts.childCount != 9) {
            this.view.setButtonsEnabled(false, false);
            if (counts.childCount != 0) {
                this.view.setChipsVisible(false, false);
            }
            if (counts.adultCount == counts.infantCount) {
                this.view.setCheckboxes(false, true);
            }
        } else {
            this.view.setButtonsEnabled(false, true);
            if (counts.childCount != 0) {
                this.view.setChipsVisible(false, true);
            }
        }
    }

    private void updateChildButtons(TravellersCountData counts) {
        // setChipsVisible gets (no children, adults plus children at 9), so 0 children with 9
        // adults gives (true, true).
        if (counts.childCount == 0) {
            if (counts.adultCount + counts.childCount == 9) {
                this.view.setChipsVisible(true, true);
            } else {
                this.view.setChipsVisible(true, false);
            }
        } else if (counts.childCount != 9 && counts.adultCount + counts.childCount != 9) {
            this.view.setButtonsEnabled(false, false);
            this.view.setChipsVisible(false, false);
        } else {
            this.view.setChipsVisible(false, true);
            if (counts.adultCount != 1) {
                this.view.setButtonsEnabled(false, true);
            }
        }
    }

    private void updateInfantButtons(TravellersCountData counts) {
        // setCheckboxes gets (no infants, infants equal to adults or at 9), e.g. 2 infants with 2
        // adults give (false, true).
        if (counts.infantCount == 0) {
            this.view.setCheckboxes(true, false);
        } else if (counts.infantCount == counts.adultCount || counts.infantCount == 9) {
            this.view.setCheckboxes(false, true);
        } else {
            this.view.setCheckboxes(false, false);
        }
    }

    private static boolean isInfantsWithinAdults(int adults, int children, int infants) {
        if (adults < infants) {
            return false;
        }
        return true;
    }
}
