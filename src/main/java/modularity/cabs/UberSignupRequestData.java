/*
 * Signup request payload whose public string fields map to snake_case JSON keys through Gson's
 * @SerializedName. The @Parcel annotation pairs it with the wrapper that parcels the same seven
 * fields in declaration order.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class UberSignupRequestData {
    public static final int COMPLETE = 1;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("reason")
    public String reason;

    @SerializedName("mobile_number")
    public String mobileNumber;

    @SerializedName("email_error")
    public String emailError;

    @SerializedName("type")
    public String type;

    @SerializedName("email")
    public String email;
}
