/*
 * Feed card that keeps its data-balance details in Data, which Gson fills from JSON by the
 * annotated key names. The @Parcel marks let the Parceler wrappers parcel the card. Besides
 * exposing Data and its id, the card builds DataBalanceQuery prompts. Each prompt pairs a fixed
 * query id with a localized title, an icon resource and one or more action labels read from the
 * application context.
 */
package com.valvaro.newfeed.data;

import android.content.Context;
import android.support.annotation.DrawableRes;

import com.zalreto.ZalretoApplication;
import com.valvaro.feed.R2;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

import modularity.core.Feed;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Parcel
public class DataBalanceCardFeed extends Feed {

  /**
   * These ids go into DataBalanceQuery.queryId, so a caller can tell which of the four prompts it
   * holds.
   */
  public static final int QUERY_ID_SIM_TYPE = 1;
  public static final int QUERY_ID_MOBILE_NETWORK = 2;
  public static final int QUERY_ID_ENABLE_SERVICE = 3;
  public static final int QUERY_ID_DISABLED_SERVICE = 4;

  /**
   * Gson fills this from the JSON key data and leaves it null when the key is absent.
   */
  @com.google.gson.annotations.SerializedName("data") public Data data;

  @Override
  public Data getData() {
    return data;
  }

  /**
   * Returns a fixed-size one-element list holding data.id; throws NullPointerException when data
   * is null.
   */
  @Override
  public List<Integer> listIdsWithInCard() {
    return Arrays.asList(new Integer[]{data.id});
  }

  /**
   * Each call builds a new query with strings resolved through the application context. This
   * prompt offers two labels, yes and then no.
   */
  public DataBalanceQuery getSimTypeQuery() {
    final Context context = ZalretoApplication.getInstanceContext();
    return new DataBalanceQuery(
        QUERY_ID_SIM_TYPE,
        context.getString(R2.StringIds.tz_data_pack_prepaid_query),
        R2.IconIds.tz_sim,
        Arrays.asList(
            context.getString(R2.StringIds.tz_yes),
            context.getString(R2.StringIds.tz_no)));
  }

  /**
   * Offers two answer labels, 2G and then 3G, in that order.
   */
  public DataBalanceQuery getMobileNetworkQuery() {
    final Context context = ZalretoApplication.getInstanceContext();
    return new DataBalanceQuery(
        QUERY_ID_MOBILE_NETWORK,
        context.getString(R2.StringIds.tz_data_pack_query),
        R2.IconIds.tz_network,
        Arrays.asList(
            context.getString(R2.StringIds.tz_data_pack_2g),
            context.getString(R2.StringIds.tz_data_pack_3g)));
  }

  /**
   * Offers a single action label.
   */
  public DataBalanceQuery getEnableServiceQuery() {
    final Context context = ZalretoApplication.getInstanceContext();
    return new DataBalanceQuery(
        QUERY_ID_ENABLE_SERVICE,
        context.getString(R2.StringIds.tz_data_pack_track_data),
        R2.IconIds.tz_tracking,
        Arrays.asList(
            context.getString(R2.StringIds.tz_data_pack_track_now)));
  }

  /**
   * Offers a single action label with the error icon.
   */
  public DataBalanceQuery getDisabledServiceQuery() {
    final Context context = ZalretoApplication.getInstanceContext();
    return new DataBalanceQuery(
        QUERY_ID_DISABLED_SERVICE,
        context.getString(R2.StringIds.tz_data_pack_enable_now_title),
        R2.IconIds.tz_small_error_icon,
        Arrays.asList(context.getString(R2.StringIds.tz_data_pack_enable_now_button)));
  }

  /**
   * Several JSON keys differ from the field names, for example is_segment maps to
   * isSegmentTurnedOn. Boxed fields stay null when a key is missing, and the parcel wrappers keep
   * that null apart from false or 0. isNewUser is primitive, so it defaults to false.
   */
  @Parcel
  public static class Data extends CardData implements Serializable {

    @com.google.gson.annotations.SerializedName("is_multi_sim") public Boolean isMultiSim;
    @com.google.gson.annotations.SerializedName("ussd_regex") public String ussdRegex;
    @com.google.gson.annotations.SerializedName("isNewUser") public boolean isNewUser;
    @com.google.gson.annotations.SerializedName("is_supported_user") public Boolean isSupportedUser;
    @com.google.gson.annotations.SerializedName("dataLeft") public String dataLeft;
    @com.google.gson.annotations.SerializedName("network") public String network;
    @com.google.gson.annotations.SerializedName("expiryDate") public String expiryDate;
    @com.google.gson.annotations.SerializedName("sim_type") public Integer simType;
    @com.google.gson.annotations.SerializedName("ussd") public String ussd;
    @com.google.gson.annotations.SerializedName("is_segment") public Integer isSegmentTurnedOn;
    @com.google.gson.annotations.SerializedName("circle_id") public String circleId;
    @com.google.gson.annotations.SerializedName("circle") public String circle;
    @com.google.gson.annotations.SerializedName("operator_id") public String operatorId;

    /**
     * The parcel wrappers use this no-argument constructor to create an instance before assigning
     * its fields.
     */
    public Data() {

    }
  }


  /**
   * Immutable prompt; CTAList holds the labels in the order they were passed in.
   */
  @Parcel
  public static class DataBalanceQuery {

    public final int queryId;
    public final String queryTitle;
    public final int icon;
    public final List<String> CTAList;

    /**
     * Parceler rebuilds the query through this constructor, and the generated reader passes the
     * values in this parameter order.
     */
    @ParcelConstructor
    public DataBalanceQuery(final int queryId, final String queryTitle, final @DrawableRes int icon,
        final List<String> CTAList) {
      this.queryId = queryId;
      this.queryTitle = queryTitle;
      this.icon = icon;
      this.CTAList = CTAList;
    }
  }
}
