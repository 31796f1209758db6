/*
 * Flattens an ExpiredDataModel tree into an Android Parcel and rebuilds it. Strings are written
 * directly, nested objects follow a marker int (-1 for null, 1 otherwise), lists follow their
 * length (-1 for a null list) with one marker per element, and booleans travel as 1 or 0. Each
 * writeX method has a readX twin that must consume values in exactly the same order, because the
 * Parcel holds no names and one mismatch shifts every later read. CREATOR lets Android call the
 * Parcel constructor, and getParcel hands back the model.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class ExpiredDataModel$$Parcelable implements Parcelable, ParcelWrapper<ExpiredDataModel> {

    private ExpiredDataModel expiredDataModel;
    /**
     * Android locates this static field by name to recreate the wrapper from Parcel data.
     */
    public static final ExpiredDataModelParcelCreator CREATOR = new ExpiredDataModelParcelCreator();

    public ExpiredDataModel$$Parcelable(Parcel parcel) {
        // Reads the outer marker written by writeToParcel; -1 yields a null model without reading
        // anything further.
        expiredDataModel = parcel.readInt() == -1 ? null : readExpiredDataModel(parcel);
    }

    /**
     * Keeps the given reference unchanged; the model is not copied, so its state when
     * writeToParcel runs is what gets written.
     */
    public ExpiredDataModel$$Parcelable(ExpiredDataModel expiredDataModel) {
        this.expiredDataModel = expiredDataModel;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (expiredDataModel == null) {
            parcel.writeInt(-1);
        } else {
            // The 1 marker lets the reader tell a present model from the -1 null case before it
            // reads any field.
            parcel.writeInt(1);
            writeExpiredDataModel(expiredDataModel, parcel, flags);
        }
    }

    /**
     * Consumes fields in the order writeExpiredDataModel wrote them: expiryTitle, benefits,
     * subscriptionImage, benefitText, plans, savings, ctas, expirySubTitle.
     */
    private ExpiredDataModel readExpiredDataModel(Parcel parcel) {
        ExpiredDataModel expiredDataModel = new ExpiredDataModel();
        expiredDataModel.expiryTitle = parcel.readString();
        int benefitsSize = parcel.readInt();
        ArrayList<NonSubscribedDataModel.Benefits> benefitsList;
        // Any negative length is read as a null list, although the writer only emits -1; a length
        // of 0 gives an empty, non-null list.
        if (benefitsSize < 0) {
            benefitsList = null;
        } else {
            benefitsList = new ArrayList<NonSubscribedDataModel.Benefits>();
            for (int index = 0; index < benefitsSize; index++) {
                // Each element carries its own marker, so null entries keep their positions.
                // Example: a list [b, null] is stored as 2, 1, the four strings of b, -1 and read
                // back as two entries with the second null.
                NonSubscribedDataModel.Benefits benefits = parcel.readInt() == -1 ? null : readBenefits(parcel);
                benefitsList.add(benefits);
            }
        }
        expiredDataModel.benefits = benefitsList;
        expiredDataModel.subscriptionImage = parcel.readString();
        expiredDataModel.benefitText = parcel.readString();
        // plans and savings are single optional objects, each behind its own marker rather than a
        // length.
        expiredDataModel.plans = parcel.readInt() == -1 ? null : readPlans(parcel);
        expiredDataModel.savings = parcel.readInt() == -1 ? null : readSavings(parcel);
        int ctasSize = parcel.readInt();
        ArrayList<NonSubscribedDataModel.Ctas> ctasList;
        if (ctasSize < 0) {
            ctasList = null;
        } else {
            ctasList = new ArrayList<NonSubscribedDataModel.Ctas>();
            for (int index = 0; index < ctasSize; index++) {
                // Same per-element marker scheme as benefits, so null actions inside the list
                // survive the round trip.
                NonSubscribedDataModel.Ctas ctas = parcel.readInt() == -1 ? null : readCtas(parcel);
                ctasList.add(ctas);
            }
        }
        expiredDataModel.ctas = ctasList;
        expiredDataModel.expirySubTitle = parcel.readString();
        return expiredDataModel;
    }

    /**
     * Reads four strings in the order image, thumbnail, subTitle, title, matching writeBenefits.
     */
    private NonSubscribedDataModel.Benefits readBenefits(Parcel parcel) {
        NonSubscribedDataModel.Benefits benefits = new NonSubscribedDataModel.Benefits();
        benefits.image = parcel.readString();
        benefits.thumbnail = parcel.readString();
        benefits.subTitle = parcel.readString();
        benefits.title = parcel.readString();
        return benefits;
    }

    /**
     * The data list comes before planTitle, so the title is read only after every Data entry has
     * been consumed.
     */
    private Plans readPlans(Parcel parcel) {
        Plans plans = new Plans();
        int dataSize = parcel.readInt();
        ArrayList<Plans.Data> dataList;
        if (dataSize < 0) {
            dataList = null;
        } else {
            dataList = new ArrayList<Plans.Data>();
            for (int index = 0; index < dataSize; index++) {
                Plans.Data data = parcel.readInt() == -1 ? null : readPlansData(parcel);
                dataList.add(data);
            }
        }
        plans.data = dataList;
        plans.planTitle = parcel.readString();
        return plans;
    }

    private Plans.Data readPlansData(Parcel parcel) {
        Plans.Data data = new Plans.Data();
        // isDefault travels as a raw int with no conversion, unlike isPicked below, which is a
        // boolean.
        data.isDefault = parcel.readInt();
        data.ctaText = parcel.readString();
        data.actualPrice = parcel.readString();
        data.labelText = parcel.readString();
        data.planName = parcel.readString();
        data.planId = parcel.readString();
        data.strikeoutPrice = parcel.readString();
        // Only the value 1 gives true; writePlansData writes 1 for true and 0 for false.
        data.isPicked = parcel.readInt() == 1;
        return data;
    }

    /**
     * Layout: four strings, the overallLimitReachedAlert flag as 1 or 0, savingsTitle, then the
     * subscriptionSavings list with its length and per-entry markers.
     */
    private Savings readSavings(Parcel parcel) {
        Savings savings = new Savings();
        savings.totalSavingsTitle = parcel.readString();
        savings.totalSavingsAmount = parcel.readString();
        savings.categoryLimitText = parcel.readString();
        savings.limitReachedAlertText = parcel.readString();
        savings.overallLimitReachedAlert = parcel.readInt() == 1;
        savings.savingsTitle = parcel.readString();
        int savingsSize = parcel.readInt();
        ArrayList<Savings.SubscriptionSavings> savingsList;
        if (savingsSize < 0) {
            savingsList = null;
        } else {
            savingsList = new ArrayList<Savings.SubscriptionSavings>();
            for (int index = 0; index < savingsSize; index++) {
                Savings.SubscriptionSavings subscriptionSavings = parcel.readInt() == -1 ? null : readSubscriptionSavings(parcel);
                savingsList.add(subscriptionSavings);
            }
        }
        savings.subscriptionSavings = savingsList;
        return savings;
    }

    private Savings.SubscriptionSavings readSubscriptionSavings(Parcel parcel) {
        Savings.SubscriptionSavings subscriptionSavings = new Savings.SubscriptionSavings();
        // The flag comes first here, before the four strings, matching writeSubscriptionSavings.
        subscriptionSavings.categoryLimitReachedAlert = parcel.readInt() == 1;
        subscriptionSavings.price = parcel.readString();
        subscriptionSavings.subtitle = parcel.readString();
        subscriptionSavings.icon = parcel.readString();
        subscriptionSavings.title = parcel.readString();
        return subscriptionSavings;
    }

    private NonSubscribedDataModel.Ctas readCtas(Parcel parcel) {
        NonSubscribedDataModel.Ctas ctas = new NonSubscribedDataModel.Ctas();
        // ctaType is a plain int read ahead of the three strings, as writeCtas puts it down.
        ctas.ctaType = parcel.readInt();
        ctas.ctaText = parcel.readString();
        ctas.deeplink = parcel.readString();
        ctas.ctaSubtext = parcel.readString();
        return ctas;
    }

    /**
     * Sets the layout readExpiredDataModel expects; null strings are still written and read back
     * as null, so only objects and lists need markers.
     */
    private void writeExpiredDataModel(ExpiredDataModel expiredDataModel, Parcel parcel, int flags) {
        parcel.writeString(expiredDataModel.expiryTitle);
        if (expiredDataModel.benefits == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first so the reader knows how many element markers follow; an empty
            // list writes 0 and nothing else.
            parcel.writeInt(expiredDataModel.benefits.size());
            for (NonSubscribedDataModel.Benefits benefits : expiredDataModel.benefits) {
                if (benefits == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBenefits(benefits, parcel, flags);
                }
            }
        }
        parcel.writeString(expiredDataModel.subscriptionImage);
        parcel.writeString(expiredDataModel.benefitText);
        if (expiredDataModel.plans == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePlans(expiredDataModel.plans, parcel, flags);
        }
        if (expiredDataModel.savings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeSavings(expiredDataModel.savings, parcel, flags);
        }
        // ctas is written after plans and savings, in the same place readExpiredDataModel reads
        // it.
        if (expiredDataModel.ctas == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(expiredDataModel.ctas.size());
            for (NonSubscribedDataModel.Ctas ctas : expiredDataModel.ctas) {
                if (ctas == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeCtas(ctas, parcel, flags);
                }
            }
        }
        parcel.writeString(expiredDataModel.expirySubTitle);
    }

    private void writeBenefits(NonSubscribedDataModel.Benefits benefits, Parcel parcel, int flags) {
        parcel.writeString(benefits.image);
        parcel.writeString(benefits.thumbnail);
        parcel.writeString(benefits.subTitle);
        parcel.writeString(benefits.title);
    }

    /**
     * Writes the data list (length or -1, then a marker and fields per entry) before planTitle,
     * the order readPlans relies on.
     */
    private void writePlans(Plans plans, Parcel parcel, int flags) {
        if (plans.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(plans.data.size());
            for (Plans.Data data : plans.data) {
                if (data == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writePlansData(data, parcel, flags);
                }
            }
        }
        parcel.writeString(plans.planTitle);
    }

    private void writePlansData(Plans.Data data, Parcel parcel, int flags) {
        // Written as-is, so any int value, not only 0 or 1, comes back unchanged.
        parcel.writeInt(data.isDefault);
        parcel.writeString(data.ctaText);
        parcel.writeString(data.actualPrice);
        parcel.writeString(data.labelText);
        parcel.writeString(data.planName);
        parcel.writeString(data.planId);
        parcel.writeString(data.strikeoutPrice);
        // true becomes 1 and false 0, the values readPlansData maps back with a comparison against
        // 1.
        parcel.writeInt(data.isPicked ? 1 : 0);
    }

    private void writeSavings(Savings savings, Parcel parcel, int flags) {
        parcel.writeString(savings.totalSavingsTitle);
        parcel.writeString(savings.totalSavingsAmount);
        parcel.writeString(savings.categoryLimitText);
        parcel.writeString(savings.limitReachedAlertText);
        // The flag sits between limitReachedAlertText and savingsTitle; moving it here requires
        // the same move in readSavings.
        parcel.writeInt(savings.overallLimitReachedAlert ? 1 : 0);
        parcel.writeString(savings.savingsTitle);
        if (savings.subscriptionSavings == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(savings.subscriptionSavings.size());
            for (Savings.SubscriptionSavings subscriptionSavings : savings.subscriptionSavings) {
                if (subscriptionSavings == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeSubscriptionSavings(subscriptionSavings, parcel, flags);
                }
            }
        }
    }

    private void writeSubscriptionSavings(Savings.SubscriptionSavings subscriptionSavings, Parcel parcel, int flags) {
        parcel.writeInt(subscriptionSavings.categoryLimitReachedAlert ? 1 : 0);
        parcel.writeString(subscriptionSavings.price);
        parcel.writeString(subscriptionSavings.subtitle);
        parcel.writeString(subscriptionSavings.icon);
        parcel.writeString(subscriptionSavings.title);
    }

    /**
     * ctaType goes first as an int, then the three strings in the order readCtas reads them.
     */
    private void writeCtas(NonSubscribedDataModel.Ctas ctas, Parcel parcel, int flags) {
        parcel.writeInt(ctas.ctaType);
        parcel.writeString(ctas.ctaText);
        parcel.writeString(ctas.deeplink);
        parcel.writeString(ctas.ctaSubtext);
    }

    /**
     * Returns 0, reporting no file descriptors among the written values.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped or rebuilt model; null when the outer marker was -1.
     */
    public ExpiredDataModel getParcel() {
        return expiredDataModel;
    }

    static public final class ExpiredDataModelParcelCreator implements Parcelable.Creator<ExpiredDataModel$$Parcelable> {


        public ExpiredDataModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ExpiredDataModel$$Parcelable(parcel);
        }

        /**
         * Only allocates an array of the requested size with null slots, for Android's Parcelable
         * array support.
         */
        public ExpiredDataModel$$Parcelable[] newArray(int size) {
            return new ExpiredDataModel$$Parcelable[size];
        }
    }

}
