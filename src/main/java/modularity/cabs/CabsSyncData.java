/*
 * Holds cab sync data whose fields are bound to JSON keys through Gson's @SerializedName, with
 * nested Product, Locality and ConnectedAccount types. Each class is marked @Parcel, and the
 * $$Parcelable wrappers in this package read and write these public fields directly. Renaming or
 * adding a field therefore affects both the JSON binding and the parcel layout.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CabsSyncData {

    @SerializedName("products")
    public List<Product> products = new ArrayList<>();
    @SerializedName("locations")
    public List<Locality> locations = new ArrayList<>();
    @SerializedName("localities")
    public List<Locality> localities = new ArrayList<>();
    @SerializedName("saved_addresses")
    public List<Locality> savedAddresses = new ArrayList<>();
    /**
     * Gson binds by the annotated key, so this list comes from recent_ride_locations even though
     * the field is named rideLocations.
     */
    @SerializedName("recent_ride_locations")
    public List<Locality> rideLocations = new ArrayList<>();
    @SerializedName("is_offline_cab_enabled")
    public boolean isOfflineCabEnabled;
    /**
     * Bound to the JSON key mobile, not to the Java field name.
     */
    @SerializedName("mobile")
    public String mobileOperator;
    /**
     * Bound to the JSON key keyword, not to the Java field name.
     */
    @SerializedName("keyword")
    public String smsPrefix;
    @SerializedName("connected_account")
    public ConnectedAccount connectedAccount;

    @Parcel
    public static class Product {
        @SerializedName("id")
        public String id;
        @SerializedName("type")
        public String type;
        @SerializedName("service_type")
        public String serviceType;
        @SerializedName("name")
        public String name;
    }

    @Parcel()
    public static class Locality {
        @SerializedName("id")
        public String id;
        @SerializedName("address")
        public String address;
        @SerializedName("lat")
        public double lat;
        @SerializedName("lng")
        public double lng;
        @SerializedName("tag")
        public String tag;

        /**
         * Returns the address alone, which is null when none was set.
         */
        @Override
        public String toString() {
            return this.address;
        }
    }

    @Parcel
    public static class ConnectedAccount {
        @SerializedName("jugnoo")
        public boolean jugnoo;
        @SerializedName("ola")
        public boolean ola;
        @SerializedName("uber")
        public boolean uber;
    }

}
