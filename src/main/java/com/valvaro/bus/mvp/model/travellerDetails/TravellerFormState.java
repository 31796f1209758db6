/*
 * Holds per-traveller form state. The constructor derives a lowercase gender label and the hint
 * from one label string; the other fields are set directly or through accessors.
 */
package com.valvaro.bus.mvp.model.travellerDetails;

public class TravellerFormState {

    private String hint;
    public String genderLabel;

    /**
     * The label must be non-null, because equalsIgnoreCase is called on it. Only a
     * case-insensitive match of FEMALE gives female, so Female gives female but OTHER gives male.
     * The label field itself stays unset until setLabel is called.
     */
    public TravellerFormState(String label) {
        if(label.equalsIgnoreCase("FEMALE")) {
            this.genderLabel = "female";
        }else
            this.genderLabel = "male";
        setHint(label);
    }

    public String fullName;

    private boolean selected;

    private String label;

    private int quantity;

    public String phoneNumber;

    public Integer passengerAge;
    public int seatCount;




    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getLabel() {
        return this.label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getHint() {
        return this.hint;
    }

    private void setHint(String hint) {
        this.hint = hint;
    }

}
