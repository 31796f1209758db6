/*
 * Grid tile or section header row, parsed by Gson from the listed JSON keys and marked for
 * Parceler. Header rows come from the two short constructors and carry only isHeader and
 * sectionName, plus isCashAlert in one of them; full tiles come from the long constructor or from
 * Gson. GRID_ITEM_COMPARATOR sorts items by section and then by index.
 */
package com.zalreto.landing.explore.data;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class GridItem {

    public @SerializedName("id") int id;

    public @SerializedName("display_name") String displayName;

    /**
     * Starts as an empty list, but the full constructor and the parcel reader can replace it with
     * null.
     */
    public  @SerializedName("company_id") List<Integer> companyIds = new ArrayList<>();

    @SerializedName("image_url")
    public String imageUrl;
    @SerializedName("action_type")
    public String actionType;
    @SerializedName("is_visible")
    public boolean isVisible;

    @SerializedName("section_id")
    public int sectionId;

    @SerializedName("section_name")
    public String sectionName;

    @SerializedName("is_section_visible")
    public boolean isSectionVisible;

    /**
     * Not read from JSON or the parcel; it is set by the full constructor or by callers and serves
     * as the tie-breaker in GRID_ITEM_COMPARATOR.
     */
    public transient int index;

    @SerializedName("background_image_url")
    public String backgroundImageUrl;

    /**
     * Stored as an int, unlike the boolean flags, and the parcel copies it as is.
     */
    @SerializedName("background_is_permenant")
    public int backgroundIsPermanent;

    @SerializedName("tile_name")
    public String tileName;

    @SerializedName("desc")
    public String desc;

    /**
     * Java transient, so Gson skips these row-type flags by default and only the constructors or
     * callers set them.
     */
    public transient boolean isHeader;

    public transient boolean isCashAlert;

    public GridItem() {
    }

    public GridItem(boolean isHeader, boolean isCashAlert, String sectionName) {
        this.isHeader = isHeader;
        this.sectionName = sectionName;
        this.isCashAlert = isCashAlert;
    }

    /**
     * Sets every field except isHeader and isCashAlert, which stay false, so this always builds a
     * regular tile.
     */
    public GridItem(int id, String displayName, List<Integer> companyIds, String imageUrl,
                    String actionType, boolean isVisible, int sectionId, String sectionName,
                    boolean isSectionVisible, int index, String backgroundImageUrl,
                    int backgroundIsPermanent, String tileName, String desc) {
        this.id = id;
        this.displayName = displayName;
        this.companyIds = companyIds;
        this.imageUrl = imageUrl;
        this.actionType = actionType;
        this.isVisible = isVisible;
        this.sectionId = sectionId;
        this.sectionName = sectionName;
        this.isSectionVisible = isSectionVisible;
        this.index = index;

        this.backgroundImageUrl = backgroundImageUrl;
        this.backgroundIsPermanent = backgroundIsPermanent;
        this.tileName = tileName;
        this.desc = desc;

    }

    public GridItem(boolean isHeader, String sectionName) {
        this.isHeader = isHeader;
        this.sectionName = sectionName;
    }


    // Orders by section first, then by position within the section
    public static Comparator<GridItem> GRID_ITEM_COMPARATOR = new Comparator<GridItem>() {
        @Override
        public int compare(GridItem item1, GridItem item2) {
            // Example: sectionId 2 against 5 gives -3, so the first item sorts earlier; equal
            // sections fall through to index, where 4 against 1 gives 3.
            int result = item1.sectionId - item2.sectionId;
            if(result == 0) {
                result = item1.index - item2.index;
            }
            return result;
        }
    };
}
