/*
 * A Gson model for one tile's menu: its action menus, help text and tile name. The tile name is
 * the key TileMenuStore matches on, and it is the only field with a setter.
 */
package com.zalreto.landing;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TileMenu {
    @SerializedName("action_menus")
    private List<GridMenuItem> actionMenus;

    /**
     * The JSON key has a capital N, so incoming JSON must spell it "tile_Name" exactly to fill
     * this field.
     */
    @SerializedName("tile_Name")
    private String tileName;

    @SerializedName("help_text")
    private String helpText;

    public String getHelpText() {
        return helpText;
    }

    public List<GridMenuItem> getActionMenus() {
        return actionMenus;
    }

    public String getTileName() {
        return tileName;
    }

    public void setTileName(String tileName) {
        this.tileName = tileName;
    }
}
