package modularity.core;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model whose fields map one to one to the short JSON keys given in each SerializedName.
 */
public class PlayerStats implements Serializable {

    @SerializedName("fnp")
    public int fnp;

    @SerializedName("hln")
    public String hln;

    @SerializedName("hp")
    public int hp;

    @SerializedName("dsm")
    public int dsm;

    @SerializedName("lp")
    public int lp;

}
