/*
 * Holds a title, message, deeplink, id and booking type, mapped from JSON by Gson and passable
 * through Parceler.
 */
package modularity.cabs;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class ScannerResponse {
	@SerializedName("booking_type")
	public int bookingRequestType;

	@SerializedName("message")
	public String message;

	@SerializedName("deeplink")
	public String deeplink;

	@SerializedName("title")
	public String title;

	@SerializedName("id")
	public int id;
}
