/*
 * Holds the parameters of a seating request. Gson uses the @SerializedName keys, so sourceId and
 * destinationId appear as "from" and "to". Parceler uses the @ParcelConstructor constructor to
 * rebuild it. That constructor sets the trip, ota, source, destination and doj. The boarding and
 * drop point ids stay null until their setters are called.
 */
package com.valvaro.bus.mvp.model.seat;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class BusSeatingRequest {
  @SerializedName("tripId") public String tripId;
  @SerializedName("ota") public String ota;
  @SerializedName("from") private Long sourceId;
  @SerializedName("to") private Long destinationId;
  @SerializedName("doj") private Long doj;
  @SerializedName("boardingPointId") private Long boardingPointId;
  @SerializedName("dropPointId") private Long dropPointId;

  /**
   * Parceler rebuilds instances through this constructor, so its parameters must match what the
   * Parcel reader passes.
   */
  @ParcelConstructor public BusSeatingRequest(String tripId, String ota, Long sourceId, Long
      destinationId, Long doj) {
    this.tripId = tripId;
    this.ota = ota;
    this.sourceId = sourceId;
    this.destinationId = destinationId;
    this.doj = doj;
  }

  /**
   * Optional; a null value is kept as null and parcels as the -1 marker.
   */
  public void setBoardingPointId(Long boardingPointId) {
    this.boardingPointId = boardingPointId;
  }

  public void setDropPointId(Long dropPointId) {
    this.dropPointId = dropPointId;
  }
}
