/*
 * Serializes a ViewBenefitsDataModel into an Android Parcel and back for Parceler. writeToParcel
 * walks the model and its benefits, cta and plans in a fixed order, and the parcel constructor
 * reads the same fields in the same order through the read helpers. Each nullable object is
 * preceded by an int marker, -1 for null and 1 for present, and each list by its size or -1 for a
 * null list. A change to a field's position on one side must be mirrored on the other, or every
 * later value is read from the wrong place.
 */
package com.valvaro.subscription.states.common;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ViewBenefitsDataModel$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.subscription.states.common.ViewBenefitsDataModel> {

    /**
     * The wrapped model; it may be null, and getParcel hands it back to Parcels.unwrap.
     */
    private com.valvaro.subscription.states.common.ViewBenefitsDataModel viewBenefitsDataModel;

    public ViewBenefitsDataModel$$Parcelable(android.os.Parcel parcel) {
        // Only -1 is read as null; any other marker value means a model follows.
        viewBenefitsDataModel = parcel.readInt() == -1 ? null : readViewBenefitsDataModel(parcel);
    }

    public ViewBenefitsDataModel$$Parcelable(com.valvaro.subscription.states.common.ViewBenefitsDataModel model) {
        viewBenefitsDataModel = model;
    }

    private ViewBenefitsDataModel readViewBenefitsDataModel(android.os.Parcel parcel) {
        java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Benefits> list;
        com.valvaro.subscription.states.common.ViewBenefitsDataModel model = new com.valvaro.subscription.states.common.ViewBenefitsDataModel();


        // Size -1 restores a null list and 0 an empty one; for size 2 the loop then reads two
        // marker-plus-element entries.
        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.subscription.models.NonSubscribedDataModel.Benefits>();
            for (int i = 0;i < size;i++) {
                list.add(parcel.readInt() == -1 ? null : readBenefits(parcel));
            }
        }
        model.benefits = list;
        // cta and plans are read after the benefits list, matching the order in
        // writeViewBenefitsDataModel.
        model.cta = parcel.readInt() == -1 ? null : readCtas(parcel)
;
        model.plans = parcel.readInt() == -1 ? null : readPlans(parcel)
;
        return model;
    }

    private com.valvaro.subscription.models.NonSubscribedDataModel.Benefits readBenefits(android.os.Parcel parcel) {
        com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits = new com.valvaro.subscription.models.NonSubscribedDataModel.Benefits();

        // Four strings in the order image, thumbnail, subTitle, title, the same order
        // writeBenefits uses.
        benefits.image = parcel.readString();
        benefits.thumbnail = parcel.readString();
        benefits.subTitle = parcel.readString();
        benefits.title = parcel.readString();
        return benefits;
    }

    private com.valvaro.subscription.models.NonSubscribedDataModel.Ctas readCtas(android.os.Parcel parcel) {
        com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas = new com.valvaro.subscription.models.NonSubscribedDataModel.Ctas();

        // ctaType is the only int in Ctas and comes first, ahead of its three strings.
        ctas.ctaType = parcel.readInt();
        ctas.ctaText = parcel.readString();
        ctas.deeplink = parcel.readString();
        ctas.ctaSubtext = parcel.readString();
        return ctas;
    }

    private com.valvaro.subscription.models.Plans readPlans(android.os.Parcel parcel) {
        java.util.ArrayList<com.valvaro.subscription.models.Plans.Data> list;
        com.valvaro.subscription.models.Plans plans = new com.valvaro.subscription.models.Plans();


        int size = parcel.readInt();
        if (size < 0) {
            list = null;
        } else {
            list = new java.util.ArrayList<com.valvaro.subscription.models.Plans.Data>();
            for (int i = 0;i < size;i++) {
                list.add(parcel.readInt() == -1 ? null : readPlanData(parcel));
            }
        }
        plans.data = list;
        plans.planTitle = parcel.readString();
        return plans;
    }

    private com.valvaro.subscription.models.Plans.Data readPlanData(android.os.Parcel parcel) {
        com.valvaro.subscription.models.Plans.Data data = new com.valvaro.subscription.models.Plans.Data();

        // isDefault is an int read as is, while isPicked is a boolean stored as 1 or 0 and read
        // back as true only for 1.
        data.isDefault = parcel.readInt();
        data.ctaText = parcel.readString();
        data.actualPrice = parcel.readString();
        data.labelText = parcel.readString();
        data.planName = parcel.readString();
        data.planId = parcel.readString();
        data.strikeoutPrice = parcel.readString();
        data.isPicked = parcel.readInt() == 1;
        return data;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (viewBenefitsDataModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeViewBenefitsDataModel(viewBenefitsDataModel, parcel, flags);
        }
    }

    /**
     * Example: a model whose benefits list holds one item and one null, with no cta and plans
     * having an empty data list, writes 2, then 1 and four strings, then -1, then -1 for cta, then
     * 1, 0 and the plan title.
     */
    private void writeViewBenefitsDataModel(com.valvaro.subscription.states.common.ViewBenefitsDataModel viewBenefitsDataModel, android.os.Parcel parcel, int flags) {
        if (viewBenefitsDataModel.benefits == null) {
            parcel.writeInt(-1);
        } else {
        // An empty list writes size 0 and nothing else, which the reader turns back into an empty
        // list.
        parcel.writeInt(viewBenefitsDataModel.benefits.size());
         for (com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits : viewBenefitsDataModel.benefits) {
            if (benefits == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writeBenefits(benefits, parcel, flags);
            }
         }
        }
        if (viewBenefitsDataModel.cta == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCtas(viewBenefitsDataModel.cta, parcel, flags);
        }
        if (viewBenefitsDataModel.plans == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writePlans(viewBenefitsDataModel.plans, parcel, flags);
        }
    }

    private void writeBenefits(com.valvaro.subscription.models.NonSubscribedDataModel.Benefits benefits, android.os.Parcel parcel, int flags) {
        parcel.writeString(benefits.image);
        parcel.writeString(benefits.thumbnail);
        parcel.writeString(benefits.subTitle);
        parcel.writeString(benefits.title);
    }

    private void writeCtas(com.valvaro.subscription.models.NonSubscribedDataModel.Ctas ctas, android.os.Parcel parcel, int flags) {
        parcel.writeInt(ctas.ctaType);
        parcel.writeString(ctas.ctaText);
        parcel.writeString(ctas.deeplink);
        parcel.writeString(ctas.ctaSubtext);
    }

    private void writePlans(com.valvaro.subscription.models.Plans plans, android.os.Parcel parcel, int flags) {
        if (plans.data == null) {
            parcel.writeInt(-1);
        } else {
        parcel.writeInt(plans.data.size());
         for (com.valvaro.subscription.models.Plans.Data data : plans.data) {
            if (data == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                writePlanData(data, parcel, flags);
            }
         }
        }
        // planTitle comes after the data list, so readPlans reads it only after consuming every
        // entry.
        parcel.writeString(plans.planTitle);
    }

    private void writePlanData(com.valvaro.subscription.models.Plans.Data data, android.os.Parcel parcel, int flags) {
        parcel.writeInt(data.isDefault);
        parcel.writeString(data.ctaText);
        parcel.writeString(data.actualPrice);
        parcel.writeString(data.labelText);
        parcel.writeString(data.planName);
        parcel.writeString(data.planId);
        parcel.writeString(data.strikeoutPrice);
        parcel.writeInt(data.isPicked ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public com.valvaro.subscription.states.common.ViewBenefitsDataModel getParcel() {
        return viewBenefitsDataModel;
    }

    /**
     * Android requires this public static CREATOR to rebuild the wrapper from a parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<ViewBenefitsDataModel$$Parcelable> {

        @Override
        public ViewBenefitsDataModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ViewBenefitsDataModel$$Parcelable(parcel);
        }

        @Override
        public ViewBenefitsDataModel$$Parcelable[] newArray(int size) {
            // Used by the platform to size arrays of wrappers; entries start null.
            return new ViewBenefitsDataModel$$Parcelable[size];
        }
    }

}
