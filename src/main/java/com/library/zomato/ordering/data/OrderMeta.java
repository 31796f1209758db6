package com.library.zomato.ordering.data;

import java.io.Serializable;

public class OrderMeta implements Serializable {



    private String name = "";
    private int code;
    private String type = "";
    private String description = "";
    private int ageLimit;
    private String instructionText = "";
    private String invalidText = "";
    private String validText = "";

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public void setAgeLimit(int value) {
        this.ageLimit = value;
    }

    public void setInstructionText(String value) {
        this.instructionText = value;
    }

    public void setInvalidText(String value) {
        this.invalidText = value;
    }

    public void setValidText(String value) {
        this.validText = value;
    }

    public int getAgeLimit() {
        return ageLimit;
    }
}
