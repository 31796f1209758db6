/*
 * Converts a ValidateApiResponse and every object nested in it to and from an Android Parcel, and
 * wraps it for the Parceler library's ParcelWrapper interface. Writing runs from writeToParcel
 * through writeValidateApiResponse into one write helper per nested type. Reading runs the mirror
 * path from the Parcel constructor through readValidateApiResponse and the read helpers. The two
 * sides share nothing but the wrapped response, yet they must agree on the order and width of
 * every value, because a Parcel carries no field names. Nullable objects and array elements are
 * preceded by a marker int, -1 for null and 1 for present. Arrays are preceded by their length,
 * with -1 standing for a null array.
 */
package com.zalreto.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.notification.client.ClientNotificationData;
import com.zalreto.notification.pubnub.PubnubNotificationData;
import com.zalreto.utilities.volley.userprofile.UserUpdateDTO;

import org.parceler.ParcelWrapper;

public class ValidateApiResponse$$Parcelable implements Parcelable, ParcelWrapper<ValidateApiResponse> {

    /**
     * Android's Parcelable contract requires this public static CREATOR field; the framework uses
     * it to rebuild a wrapper from a Parcel, which ends in the Parcel constructor below.
     */
    public static final ValidateApiResponse$$Parcelable.ValidateApiResponseParcelCreator CREATOR = new ValidateApiResponse$$Parcelable.ValidateApiResponseParcelCreator();
    /**
     * The wrapped response, which may be null; in that case only the -1 marker is written and read
     * back.
     */
    private ValidateApiResponse validateApiResponse$$0;

    public ValidateApiResponse$$Parcelable(Parcel parcel) {
        // Reads the presence marker that writeToParcel wrote first: -1 yields a null response and
        // nothing more is read, while any other value means the response body follows.
        this.validateApiResponse$$0 = parcel.readInt() == -1 ? null : this.readValidateApiResponse(parcel);
    }

    /**
     * Stores the reference as given, without copying, so changes made to the response before
     * writeToParcel runs are what gets written.
     */
    public ValidateApiResponse$$Parcelable(ValidateApiResponse response) {
        this.validateApiResponse$$0 = response;
    }

    /**
     * Writes the same marker the Parcel constructor checks, then the body; flags is passed down to
     * the helpers, none of which read it.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.validateApiResponse$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeValidateApiResponse(this.validateApiResponse$$0, parcel, flags);
        }
    }

    /**
     * Rebuilds a response by reading values in exactly the order writeValidateApiResponse wrote
     * them. That order, not the field declaration order in ValidateApiResponse, is the wire
     * format, so a change to one method needs the same change in the other, or every later value
     * is read from the wrong position.
     */
    private ValidateApiResponse readValidateApiResponse(Parcel parcel) {
        ValidateApiResponse response = new ValidateApiResponse();
        // Array lengths double as null markers: a negative length means the writer had a null
        // array, and 0 gives an empty array. For example, the ints 2, 1, then a tab's fields, then
        // -1 produce a two-slot array whose first slot is a TabData and whose second is null.
        int length = parcel.readInt();
        TabData[] tabDatas;
        if (length < 0) {
            tabDatas = null;
        } else {
            tabDatas = new TabData[length];

            for (int i = 0; i < length; ++i) {
                // Each element carries its own marker, so null slots inside a non-null array
                // survive the round trip.
                tabDatas[i] = parcel.readInt() == -1 ? null : this.readTabData(parcel);
            }
        }
        response.tabData = tabDatas;
        response.appseeKey = parcel.readString();
        length = parcel.readInt();
        PubnubNotificationData[] pubnubDatas;
        if (length < 0) {
            pubnubDatas = null;
        } else {
            pubnubDatas = new PubnubNotificationData[length];

            for (int i = 0; i < length; ++i) {
                pubnubDatas[i] = parcel.readInt() == -1 ? null : this.readPubnubNotificationData(parcel);
            }
        }
        response.pubnubNotificationDatas = pubnubDatas;
        // A single nested object uses the same -1 or 1 marker as an array element, with no length.
        response.cabOfflineData = parcel.readInt() == -1 ? null :
            this.readCabOfflineData(parcel);
        // Booleans travel as ints; only an exact 1 reads as true, which matches the writer
        // emitting only 0 or 1.
        response.isSubscribed = parcel.readInt() == 1;
        length = parcel.readInt();
        String[] blockedPkgs;
        if (length < 0) {
            blockedPkgs = null;
        } else {
            blockedPkgs = new String[length];

            for (int i = 0; i < length; ++i) {
                // String elements have no per-element marker, since Parcel.readString itself
                // returns null for a string written as null.
                blockedPkgs[i] = parcel.readString();
            }
        }

        response.blockedPkgList = blockedPkgs;
        response.isReset = parcel.readInt() == 1;
        response.email = parcel.readString();
        // timeRange follows email here because the writer puts isReset, email and timeRange in
        // that order.
        response.timeRange = parcel.readInt();
        length = parcel.readInt();
        String[] blinkDots;
        if (length < 0) {
            blinkDots = null;
        } else {
            blinkDots = new String[length];

            for (int i = 0; i < length; ++i) {
                blinkDots[i] = parcel.readString();
            }
        }

        response.blinkDots = blinkDots;
        response.suspiciousMessageBody = parcel.readString();
        response.localeSupport = parcel.readInt() == 1;
        response.showSubscription = parcel.readInt() == 1;
        response.pollDuration = parcel.readInt();
        response.shouldMergePayments = parcel.readInt() == 1;
        response.sampledUsers = parcel.readString();
        length = parcel.readInt();
        ClientNotificationData[] clientDatas;
        if (length < 0) {
            clientDatas = null;
        } else {
            clientDatas = new ClientNotificationData[length];

            for (int i = 0; i < length; ++i) {
                clientDatas[i] = parcel.readInt() == -1 ? null :
                        this.readClientNotificationData(parcel);
            }
        }

        response.clientNotificationData = clientDatas;
        response.userUpdateDTO = parcel.readInt() == -1 ? null :
                this.readUserUpdateDTO(parcel);
        // These four ints are copied as raw values, with no marker and no boolean conversion,
        // whatever their names suggest.
        response.suspicious = parcel.readInt();
        response.isNewsNative = parcel.readInt();
        response.appThemeId = parcel.readInt();
        response.isIxigoUser = parcel.readInt();
        response.horoscope = parcel.readInt() == -1 ? null :
                this.readHoroscope(parcel);
        response.valvaroWallet = parcel.readInt() == -1 ? null :
                this.readValvaroWallet(parcel);
        response.flashNews = parcel.readInt() == -1 ? null :
                this.readFlashNews(parcel);
        // The last two values; isCustomerSupportEnabled is declared early in ValidateApiResponse
        // but is the final value in the stream.
        response.suspiciousMessageTitle = parcel.readString();
        response.isCustomerSupportEnabled = parcel.readInt() == 1;
        return response;
    }

    /**
     * Reads id, title and an active flag, the order writeTabData uses.
     */
    private TabData readTabData(Parcel parcel) {
        TabData data = new TabData();
        data.id = parcel.readInt();
        data.title = parcel.readString();
        data.isActive = parcel.readInt() == 1;
        return data;
    }

    private PubnubNotificationData readPubnubNotificationData(Parcel parcel) {
        PubnubNotificationData data = new PubnubNotificationData();
        data.durationInMin = parcel.readInt();
        data.hourOfDay = parcel.readInt();
        return data;
    }

    /**
     * mobileOperator is read as a long, eight bytes; reading it with readInt would shift smsPrefix
     * and everything after it.
     */
    private ValidateApiResponse.CabOfflineData readCabOfflineData(Parcel parcel) {
        ValidateApiResponse.CabOfflineData data = new ValidateApiResponse.CabOfflineData();
        data.isOfflineCabEnabled = parcel.readInt() == 1;
        data.mobileOperator = parcel.readLong();
        data.smsPrefix = parcel.readString();
        return data;
    }

    private ClientNotificationData readClientNotificationData(Parcel parcel) {
        ClientNotificationData data = new ClientNotificationData();
        data.feature = parcel.readString();
        data.extraData = parcel.readString();
        data.campaignId = parcel.readString();
        data.deeplink = parcel.readString();
        // itemIndex is optional inside the record: a marker int comes first, and only when it is
        // not negative is a second int read as the value. For example, 1, 7 gives 7, while -1
        // gives null and the next read is description.
        data.itemIndex = parcel.readInt() < 0 ? null : parcel.readInt();
        data.description = parcel.readString();
        data.source = parcel.readString();
        data.pic = parcel.readString();
        data.expiry = parcel.readLong();
        data.title = parcel.readString();
        data.type = parcel.readInt();
        data.category = parcel.readInt();
        data.hourOfDay = parcel.readInt();
        return data;
    }

    private UserUpdateDTO readUserUpdateDTO(Parcel parcel) {
        UserUpdateDTO dto = new UserUpdateDTO();
        // delay is written with writeLong, so it is read back with readLong.
        dto.delay = parcel.readLong();
        dto.updateDescription = parcel.readString();
        dto.samText = parcel.readString();
        dto.upgradeTitle = parcel.readString();
        dto.showOnWifiOnly = parcel.readInt() == 1;
        dto.updateType = parcel.readInt();
        return dto;
    }

    private ValidateApiResponse.Horoscope readHoroscope(Parcel parcel) {
        ValidateApiResponse.Horoscope horoscope = new ValidateApiResponse.Horoscope();
        // Horoscope's isSubscribed is an int here and is copied raw, unlike the boolean
        // isSubscribed on the response itself.
        horoscope.isSubscribed = parcel.readInt();
        horoscope.langPref = parcel.readInt();
        return horoscope;
    }

    private ValidateApiResponse.ValvaroWallet readValvaroWallet(Parcel parcel) {
        ValidateApiResponse.ValvaroWallet wallet = new ValidateApiResponse.ValvaroWallet();
        wallet.showCta = parcel.readInt() == 1;
        return wallet;
    }

    private ValidateApiResponse.FlashNews readFlashNews(Parcel parcel) {
        ValidateApiResponse.FlashNews news = new ValidateApiResponse.FlashNews();
        news.pullLatency = parcel.readInt();
        news.preference = parcel.readInt();
        news.pollStartTime = parcel.readString();
        news.pollEndTime = parcel.readString();
        news.pollFrequency = parcel.readInt();
        return news;
    }

    /**
     * Writes the response's values in the wire order that readValidateApiResponse expects. The
     * nested write helpers repeat the code of the per-type wrapper classes instead of calling
     * them, so the two copies only stay alike if both are edited when a nested type changes.
     */
    private void writeValidateApiResponse(ValidateApiResponse response, Parcel parcel, int flags) {
        if (response.tabData == null) {
            parcel.writeInt(-1);
        } else {
            // The length goes before the elements; -1 for a null array keeps it distinct from an
            // empty array, which writes 0 and no elements.
            parcel.writeInt(response.tabData.length);
            int tabCount = response.tabData.length;

            for (int index = 0; index < tabCount; ++index) {
                TabData tabData = response.tabData[index];
                if (tabData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeTabData(tabData, parcel, flags);
                }
            }
        }

        parcel.writeString(response.appseeKey);
        if (response.pubnubNotificationDatas == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.pubnubNotificationDatas.length);
            int pubnubCount = response.pubnubNotificationDatas.length;

            for (int index = 0; index < pubnubCount; ++index) {
                PubnubNotificationData pubnubNotificationData = response.pubnubNotificationDatas[index];
                if (pubnubNotificationData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writePubnubNotificationData(pubnubNotificationData, parcel, flags);
                }
            }
        }

        if (response.cabOfflineData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeCabOfflineData(response.cabOfflineData, parcel, flags);
        }

        // i is a scratch int reused for every boolean, turning true into 1 and false into 0.
        int i = response.isSubscribed ? 1 : 0;
        parcel.writeInt(i);
        if (response.blockedPkgList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.blockedPkgList.length);
            String[] blockedPkgs = response.blockedPkgList;
            int blockedCount = blockedPkgs.length;

            // Elements are written bare; writeString accepts null, so a null element needs no
            // marker.
            for (int index = 0; index < blockedCount; ++index) {
                String pkg = blockedPkgs[index];
                parcel.writeString(pkg);
            }
        }

        i = response.isReset ? 1 : 0;
        parcel.writeInt(i);
        parcel.writeString(response.email);
        parcel.writeInt(response.timeRange);
        if (response.blinkDots == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.blinkDots.length);
            String[] blinkDots = response.blinkDots;
            int blinkCount = blinkDots.length;

            for (int index = 0; index < blinkCount; ++index) {
                String blinkDot = blinkDots[index];
                parcel.writeString(blinkDot);
            }
        }

        parcel.writeString(response.suspiciousMessageBody);
        i = response.localeSupport ? 1 : 0;
        parcel.writeInt(i);
        i = response.showSubscription ? 1 : 0;
        parcel.writeInt(i);
        parcel.writeInt(response.pollDuration);
        i = response.shouldMergePayments ? 1 : 0;
        parcel.writeInt(i);
        parcel.writeString(response.sampledUsers);
        if (response.clientNotificationData == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(response.clientNotificationData.length);
            int clientCount = response.clientNotificationData.length;

            for (int index = 0; index < clientCount; ++index) {
                ClientNotificationData clientNotificationData = response.clientNotificationData[index];
                if (clientNotificationData == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeClientNotificationData(clientNotificationData, parcel, flags);
                }
            }
        }

        if (response.userUpdateDTO == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeUserUpdateDTO(response.userUpdateDTO, parcel, flags);
        }

        parcel.writeInt(response.suspicious);
        parcel.writeInt(response.isNewsNative);
        parcel.writeInt(response.appThemeId);
        parcel.writeInt(response.isIxigoUser);
        if (response.horoscope == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeHoroscope(response.horoscope, parcel, flags);
        }

        if (response.valvaroWallet == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeValvaroWallet(response.valvaroWallet, parcel, flags);
        }

        if (response.flashNews == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeFlashNews(response.flashNews, parcel, flags);
        }

        // The stream ends with suspiciousMessageTitle and then isCustomerSupportEnabled as 0 or 1;
        // any value appended after these must also be read after them.
        parcel.writeString(response.suspiciousMessageTitle);
        i = response.isCustomerSupportEnabled ? 1 : 0;
        parcel.writeInt(i);
    }

    private void writeTabData(TabData data, Parcel parcel, int flags) {
        parcel.writeInt(data.id);
        parcel.writeString(data.title);
        int active = data.isActive ? 1 : 0;
        parcel.writeInt(active);
    }

    private void writePubnubNotificationData(PubnubNotificationData data, Parcel parcel, int flags) {
        parcel.writeInt(data.durationInMin);
        parcel.writeInt(data.hourOfDay);
    }

    private void writeCabOfflineData(ValidateApiResponse.CabOfflineData data, Parcel parcel, int flags) {
        int enabled = data.isOfflineCabEnabled ? 1 : 0;
        parcel.writeInt(enabled);
        parcel.writeLong(data.mobileOperator);
        parcel.writeString(data.smsPrefix);
    }

    /**
     * Mirrors readClientNotificationData, including the extra marker int before itemIndex.
     */
    private void writeClientNotificationData(ClientNotificationData data, Parcel parcel, int flags) {
        parcel.writeString(data.feature);
        parcel.writeString(data.extraData);
        parcel.writeString(data.campaignId);
        parcel.writeString(data.deeplink);
        if (data.itemIndex == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // itemIndex is auto-unboxed by writeInt, so the null check above has to come first.
            parcel.writeInt(data.itemIndex);
        }

        parcel.writeString(data.description);
        parcel.writeString(data.source);
        parcel.writeString(data.pic);
        parcel.writeLong(data.expiry);
        parcel.writeString(data.title);
        parcel.writeInt(data.type);
        parcel.writeInt(data.category);
        parcel.writeInt(data.hourOfDay);
    }

    private void writeUserUpdateDTO(UserUpdateDTO dto, Parcel parcel, int flags) {
        parcel.writeLong(dto.delay);
        parcel.writeString(dto.updateDescription);
        parcel.writeString(dto.samText);
        parcel.writeString(dto.upgradeTitle);
        int wifiOnly = dto.showOnWifiOnly ? 1 : 0;
        parcel.writeInt(wifiOnly);
        parcel.writeInt(dto.updateType);
    }

    private void writeHoroscope(ValidateApiResponse.Horoscope horoscope, Parcel parcel, int flags) {
        parcel.writeInt(horoscope.isSubscribed);
        parcel.writeInt(horoscope.langPref);
    }

    private void writeValvaroWallet(ValidateApiResponse.ValvaroWallet wallet, Parcel parcel, int flags) {
        int showCta = wallet.showCta ? 1 : 0;
        parcel.writeInt(showCta);
    }

    private void writeFlashNews(ValidateApiResponse.FlashNews news, Parcel parcel, int flags) {
        parcel.writeInt(news.pullLatency);
        parcel.writeInt(news.preference);
        parcel.writeString(news.pollStartTime);
        parcel.writeString(news.pollEndTime);
        parcel.writeInt(news.pollFrequency);
    }

    /**
     * Returning 0 declares that the written contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped response, or null when the wrapper held or read null.
     */
    public ValidateApiResponse getParcel() {
        return this.validateApiResponse$$0;
    }

    /**
     * Bridges the untyped Creator methods that Android calls to the typed create and createArray
     * methods.
     */
    public static final class ValidateApiResponseParcelCreator implements Creator {
        public ValidateApiResponseParcelCreator() {
        }

        public Object createFromParcel(Parcel parcel) {
            return create(parcel);
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ValidateApiResponse$$Parcelable create(Parcel parcel) {
            return new ValidateApiResponse$$Parcelable(parcel);
        }

        public ValidateApiResponse$$Parcelable[] createArray(int size) {
            // Every slot of the new array starts as null.
            return new ValidateApiResponse$$Parcelable[size];
        }
    }
}
