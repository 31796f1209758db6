/*
 * Holds a description of the radio surroundings: home network codes, carrier, radio type, and
 * lists of observed Wi-Fi access points and cell towers. Gson maps each field to the JSON key
 * named in its SerializedName, and the Parcel annotation lets Parceler pass instances through the
 * parcel wrappers in this package.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CellTriangulationDTO {

	@SerializedName("radioType")
	public String       radioType;
	@SerializedName("carrier")
	public String 		carrier;
	@SerializedName("homeMobileCountryCode")
	public int 			homeMobileCountryCode;
	@SerializedName("homeMobileNetworkCode")
	public int 			homeMobileNetworkCode;
	@SerializedName("wifiAccessPoints")
	public List<WifiAccessPoint> wifiAccessPoints = new ArrayList<>();
	@SerializedName("cellTowers")
	public List<CellTower>  cellTowers = new ArrayList<>();


    @Parcel
    public static class WifiAccessPoint        {

        @SerializedName("macAddress")
        public String 		macAddress;
        @SerializedName("signalStrength")
        public int 			signalStrength;
        @SerializedName("age")
        public int 			age;
        @SerializedName("channel")
        public int 			channel;
        @SerializedName("signalToNoiseRatio")
        public int 			signalToNoiseRatio;
    }

    @Parcel
    public static class CellTower        {

        @SerializedName("cellId")
        public int          cellId;
        @SerializedName("locationAreaCode")
        public int          locationAreaCode;
        @SerializedName("mobileCountryCode")
        public int          mobileCountryCode;
        @SerializedName("mobileNetworkCode")
        public int          mobileNetworkCode;
        @SerializedName("age")
        public int          age;
        @SerializedName("signalStrength")
        public int          signalStrength;
    }
}
