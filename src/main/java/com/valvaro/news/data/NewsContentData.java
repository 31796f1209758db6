/*
 * NewsContentData is one article as Gson decodes it from JSON. It holds identifiers, title,
 * category, source, poll, share counts, display settings and an ordered list of content blocks
 * taken from the key content.
 */
package com.valvaro.news.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class NewsContentData implements Serializable {

  @SerializedName("external_id")
  public String externalId;

  @SerializedName("updated_time")
  public String updateTime;

  @SerializedName("views")
  public String viewCount;

  @SerializedName("source") public Source source;

  @SerializedName("pol") public Poll poll;

  @SerializedName("id") public String id;

  @SerializedName("title") public String title;

  @SerializedName("category_name") public String categoryName;

  @SerializedName("category_id") public int categoryId;

  /**
   * Starts as an empty list, so an object built by the constructor has non-null content, though a
   * Parcel read with a -1 count sets it to null. The elements are typed as Html, so Gson fills in
   * only the viewType of each entry.
   */
  @SerializedName("content") public List<Html> html = new ArrayList<>();

  @SerializedName("related_article_url")
  public String otherArticlesUrl;

  @SerializedName("data_saver") public int dataSaver;

  @SerializedName("share_text") public String shareText;

  @SerializedName("text_size") public int fontSize;

  @SerializedName("fb_shares") public String fbShares;

  @SerializedName("whatsapp_count") public String whatsappShares;

  @SerializedName("sentiment") public String sentiment;

  /**
   * An int flag as it arrives from JSON, not a boolean.
   */
  @SerializedName("is_native_renderer") public int isNativeRenderer;
}
