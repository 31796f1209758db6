/*
 * Gson response wrapper whose single list takes the JSON array under recent_ride_addresses.
 */
package modularity.cabs;

import com.zalreto.data.LocationRecord2;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentAddressesResponse {
    @SerializedName("recent_ride_addresses")
    public List<LocationRecord2> recentRideAddresses;
}
