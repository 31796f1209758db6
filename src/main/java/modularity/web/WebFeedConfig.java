/*
 * Gson-mapped model of the JSON that page script passes to WebJsBridge.addMenus. It holds a list
 * of menu entries plus an optional event record, and each entry may carry its own event record.
 * Keys missing from the JSON leave fields at Java defaults: null for objects and 0 for ints.
 */
package modularity.web;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WebFeedConfig {
  @SerializedName("menus")
  public List<MenuItem2> menus;
  @SerializedName("segment_event")
  public SegmentEvent segmentEvent;

  public static class MenuItem2 {
    @SerializedName("id")
    public int menuId;
    @SerializedName("name")
    public String menuName;
    @SerializedName("action")
    public String menuAction;
    @SerializedName("iconId")
    public String iconId;
    @SerializedName("overflow")
    public int overflowCount;
    @SerializedName("imageUrl")
    public String imageUrl;
    /**
     * Transient, so Gson skips this field when parsing; it stays null unless code assigns it
     * afterwards.
     */
    public transient Drawable icon;
    @SerializedName("segment_event")
    public SegmentEvent segmentEvent;
  }

  public class SegmentEvent {
    @SerializedName("content_id")
    public String contentId;
    @SerializedName("description1")
    public String description1;
    @SerializedName("description2")
    public String description2;
    @SerializedName("description3")
    public String description3;
    @SerializedName("event_category")
    public String eventCategory;
    @SerializedName("event_description")
    public String eventDescription;
    @SerializedName("screen_id")
    public String screenId;
  }
}
