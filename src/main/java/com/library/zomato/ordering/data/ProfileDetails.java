package com.library.zomato.ordering.data;

import java.io.Serializable;

public class ProfileDetails implements Serializable {

    private String phone = "";
    private String gender = "";
    private String dateOfBirth = "";
    private String name = "";
    private String email = "";
    private String nationality = "";

    public String getPhone() {
        return phone;
    }

    public String getGender() {
        return gender;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getNationality() {
        return nationality;
    }

}
