package com.zalreto.ui.cabs.data;

import org.parceler.Parcel;

/**
 * The answer to an Uber sign-up request. Parcelled by UberSignupResponse$$Parcelable.
 */
@Parcel
public class UberSignupResponse {
    public String signupUrl;
    public String accessToken;
    public String status;
    public String message;
}
