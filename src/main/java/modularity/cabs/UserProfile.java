/*
 * Gson model of a user profile, each field read from the JSON key in its annotation. When the
 * redirect_to_login key is absent, redirectToLogin keeps its default of false.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

public class UserProfile {
    @SerializedName("first_name")
    public String firstName;
    @SerializedName("last_name")
    public String lastName;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile_number")
    public String mobileNumber;
    @SerializedName("payment_method")
    public String paymentMethod;
    @SerializedName("redirect_to_login")
    public boolean redirectToLogin;
    @SerializedName("mobile_country_iso3")
    public String mobileCountryIso3;
    @SerializedName("language_code")
    public String languageCode;
}
