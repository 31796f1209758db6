/*
 * Abstract Gson-mapped base for messages that carry the same id, channel, company and timestamp
 * keys as the notification messages. Subclasses supply the content type and the conversion into a
 * CompanyRecord.
 */
package com.zalreto.pubnub;

import com.zalreto.message.status.company.CompanyRecord;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public abstract class HiddenApiMessage implements Serializable {

    public static final String PNR = "PNR";

    @SerializedName("mobileId")
    protected String uniqueId;

    @SerializedName("channelId")
    protected String channelId;

    @SerializedName("companyId")
    protected int companyId;

    /**
     * The createdAtUnixTimeStamp key is read as a long; no getter here exposes it.
     */
    @SerializedName("createdAtUnixTimeStamp")
    protected long timeStamp;

    public abstract String getContentType();

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public abstract CompanyRecord createDbMessage();

}
