/*
 * Gson-mapped record of five public fields, each read from the short JSON key in its
 * @SerializedName rather than its field name.
 */
package modularity.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PlayerStats implements Serializable {

    @SerializedName("fnp")
    public int flashSubscription;

    @SerializedName("hln")
    public String hln;

    @SerializedName("hp")
    public int hp;

    @SerializedName("dsm")
    public int dataSaver;

    @SerializedName("lp")
    public int langPopup;

}
