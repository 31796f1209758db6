/*
 * Carries a SubscribedDataModel and every object nested in it through an Android Parcel as a
 * Parceler ParcelWrapper. writeToParcel writes a presence marker and then each field in a fixed
 * order, and the parcel constructor reads them back in that same order. Every optional object is
 * preceded by -1 for null or 1 for present, each list by its size or -1 for null, and each boolean
 * by 1 or 0. Because the stream has no field names, each read helper must match its write helper
 * field for field, or values land in the wrong fields. Android rebuilds instances through the
 * static CREATOR.
 */
package com.valvaro.subscription.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.parceler.ParcelWrapper;

public class SubscribedDataModel$$Parcelable
    implements Parcelable, ParcelWrapper<SubscribedDataModel>
{

    /**
     * The wrapped model; null is allowed and goes into the parcel as a lone -1.
     */
    private SubscribedDataModel subscribedDataModel$$0;
    /**
     * Android looks up this public static field by name when it unparcels, so it must keep this
     * name and modifiers.
     */
    public static final com.valvaro.subscription.models.SubscribedDataModel$$Parcelable.Creator CREATOR = new com.valvaro.subscription.models.SubscribedDataModel$$Parcelable.Creator();

    /**
     * Expects the parcel to be positioned at the marker that writeToParcel wrote: -1 gives a null
     * model, and any other value means the model's fields follow.
     */
    public SubscribedDataModel$$Parcelable(Parcel parcel)
    {
        SubscribedDataModel noModel = null;
        SubscribedDataModel model;
        if(parcel.readInt() == -1)
            model = noModel;
        else
            model = readSubscribedDataModel(parcel);
        subscribedDataModel$$0 = model;
    }

    /**
     * Stores the given reference as-is; null is accepted and is written as -1.
     */
    public SubscribedDataModel$$Parcelable(com.valvaro.subscription.models.SubscribedDataModel model)
    {
        subscribedDataModel$$0 = model;
    }

    @Override
    public int describeContents()
    {
        // Reports no special contents such as file descriptors, since only ints and strings are
        // written.
        return 0;
    }

    @Override
    public SubscribedDataModel getParcel()
    {
        // Returns the wrapped model, which is null when null was wrapped or -1 was read.
        return subscribedDataModel$$0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // The presence marker comes first so that the parcel constructor knows whether to read any
        // fields.
        if(subscribedDataModel$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeSubscribedDataModel(subscribedDataModel$$0, parcel, i);
        }
    }

    /**
     * Reads the four strings in the order writeBenefit writes them; reordering only one side would
     * silently swap values between fields.
     */
    private com.valvaro.subscription.models.Benefit readBenefit(Parcel parcel)
    {
        Benefit benefit = new Benefit();
        benefit.thumbnail = parcel.readString();
        benefit.subTitle = parcel.readString();
        benefit.deeplink = parcel.readString();
        benefit.title = parcel.readString();
        return benefit;
    }

    /**
     * Reads one int followed by two strings, mirroring writeCta.
     */
    private com.valvaro.subscription.models.SubscribedDataModel.Cta readCta(Parcel parcel)
    {
        SubscribedDataModel.Cta cta = new SubscribedDataModel.Cta();
        cta.ctaType = parcel.readInt();
        cta.ctaText = parcel.readString();
        cta.deeplink = parcel.readString();
        return cta;
    }

    private com.valvaro.subscription.models.SubscribedDataModel.ExtendSubscription readExtendSubscription(Parcel parcel)
    {
        com.valvaro.subscription.models.SubscribedDataModel.ExtendSubscription extendSubscription = new com.valvaro.subscription.models.SubscribedDataModel.ExtendSubscription();
        extendSubscription.title = parcel.readString();
        extendSubscription.ctaName = parcel.readString();
        return extendSubscription;
    }

    private com.valvaro.subscription.models.SubscribedDataModel.LimitReached readLimitReached(Parcel parcel)
    {
        com.valvaro.subscription.models.SubscribedDataModel.LimitReached limitReached = new com.valvaro.subscription.models.SubscribedDataModel.LimitReached();
        limitReached.ctaText = parcel.readString();
        limitReached.title = parcel.readString();
        limitReached.info = parcel.readString();
        return limitReached;
    }

    /**
     * Reads in the order writeSubscribedDataModel writes: expiryTitle, benefits,
     * subscriptionImage, expiryAlertFlag, benefitText, extendSubscription, plans, savings,
     * limitReached, ctas.
     */
    private SubscribedDataModel readSubscribedDataModel(Parcel parcel)
    {
        SubscribedDataModel model = new SubscribedDataModel();
        model.expiryTitle = parcel.readString();
        // List header: a negative value means the list was null, 0 means an empty list, and any
        // other value is the element count. Each element then has its own -1 or 1 marker. For
        // example, header 2 followed by -1, then 1 and four strings, yields [null, benefit].
        int i = parcel.readInt();
        Object value;
        if(i < 0)
            value = null;
        else
        if(i == 0)
        {
            value = new ArrayList();
        } else
        {
            ArrayList benefitList = new ArrayList(i);
            for(int j = 0; j < i; j++)
                if(parcel.readInt() == -1)
                    benefitList.add(((Object) (null)));
                else
                    benefitList.add(((Object) (readBenefit(parcel))));

            value = ((Object) (benefitList));
        }
        model.benefits = ((List) (value));
        model.subscriptionImage = parcel.readString();
        // Booleans travel as ints, and only exactly 1 reads back as true.
        model.expiryAlertFlag = parcel.readInt() == 1;
        model.benefitText = parcel.readString();
        // Each optional nested object is checked against its own marker before any of its fields
        // are read.
        if(parcel.readInt() == -1)
            value = null;
        else
            value = readExtendSubscription(parcel);
        model.extendSubscription = ((SubscribedDataModel.ExtendSubscription) (value));
        if(parcel.readInt() == -1)
            value = null;
        else
            value = readPlans(parcel);
        model.plans = ((Plans) (value));
        if(parcel.readInt() == -1)
            value = null;
        else
            value = readSavings(parcel);
        model.savings = ((Savings) (value));
        if(parcel.readInt() == -1)
            value = null;
        else
            value = readLimitReached(parcel);
        model.limitReached = ((SubscribedDataModel.LimitReached) (value));
        // ctas uses the same header-and-marker list scheme as benefits, and because it is the last
        // field, the parcel is left right after the model.
        i = parcel.readInt();
        if(i < 0)
            value = null;
        else
        if(i == 0)
        {
            value = new ArrayList();
        } else
        {
            ArrayList ctaList = new ArrayList(i);
            for(int k = 0; k < i; k++)
                if(parcel.readInt() == -1)
                    ctaList.add(((Object) (null)));
                else
                    ctaList.add(((Object) (readCta(parcel))));

            value = ((Object) (ctaList));
        }
        model.ctas = ((List) (value));
        return model;
    }

    /**
     * The data list comes before planTitle, so the whole list must be consumed before the title
     * can be read.
     */
    private Plans readPlans(Parcel parcel)
    {
        Plans plans = new Plans();
        int i = parcel.readInt();
        Object value;
        if(i < 0)
            value = null;
        else
        if(i == 0)
        {
            value = new ArrayList();
        } else
        {
            ArrayList dataList = new ArrayList(i);
            for(int j = 0; j < i; j++)
                if(parcel.readInt() == -1)
                    dataList.add(((Object) (null)));
                else
                    dataList.add(((Object) (readPlansData(parcel))));

            value = ((Object) (dataList));
        }
        plans.data = ((List) (value));
        plans.planTitle = parcel.readString();
        return plans;
    }

    private com.valvaro.subscription.models.Plans.Data readPlansData(Parcel parcel)
    {
        Plans.Data data = new Plans.Data();
        // isDefault is kept as a raw int, while isPicked is a boolean encoded as 1 or 0.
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

    /**
     * Mirrors writeSavings: four strings, the overall-limit flag, savingsTitle, then the
     * subscriptionSavings list.
     */
    private Savings readSavings(Parcel parcel)
    {
        Savings savings = new Savings();
        savings.totalSavingsTitle = parcel.readString();
        savings.totalSavingsAmount = parcel.readString();
        savings.categoryLimitText = parcel.readString();
        savings.limitReachedAlertText = parcel.readString();
        savings.overallLimitReachedAlert = parcel.readInt() == 1;
        savings.savingsTitle = parcel.readString();
        int i = parcel.readInt();
        Object value;
        // Here a zero count takes the general branch, which still yields an empty ArrayList, so
        // the result matches the other list readers.
        if(i < 0)
        {
            value = null;
        } else
        {
            value = new ArrayList(i);
            for(int j = 0; j < i; j++)
                if(parcel.readInt() == -1)
                    ((List) (value)).add(((Object) (null)));
                else
                    ((List) (value)).add(((Object) (readSavingsSubscriptionSavings(parcel))));

        }
        savings.subscriptionSavings = ((List) (value));
        return savings;
    }

    /**
     * The flag is read first, then the four strings, matching writeSavingsSubscriptionSavings.
     */
    private com.valvaro.subscription.models.Savings.SubscriptionSavings readSavingsSubscriptionSavings(Parcel parcel)
    {
        com.valvaro.subscription.models.Savings.SubscriptionSavings subscriptionSavings = new com.valvaro.subscription.models.Savings.SubscriptionSavings();
        subscriptionSavings.categoryLimitReachedAlert = parcel.readInt() == 1;
        subscriptionSavings.price = parcel.readString();
        subscriptionSavings.subtitle = parcel.readString();
        subscriptionSavings.icon = parcel.readString();
        subscriptionSavings.title = parcel.readString();
        return subscriptionSavings;
    }

    /**
     * Writes the fields in the order readBenefit reads them; any change must be made on both
     * sides.
     */
    private void writeBenefit(com.valvaro.subscription.models.Benefit benefit, Parcel parcel, int i)
    {
        parcel.writeString(benefit.thumbnail);
        parcel.writeString(benefit.subTitle);
        parcel.writeString(benefit.deeplink);
        parcel.writeString(benefit.title);
    }

    /**
     * The int ctaType goes first, then the two strings, matching readCta.
     */
    private void writeCta(com.valvaro.subscription.models.SubscribedDataModel.Cta cta, Parcel parcel, int i)
    {
        parcel.writeInt(cta.ctaType);
        parcel.writeString(cta.ctaText);
        parcel.writeString(cta.deeplink);
    }

    private void writeExtendSubscription(com.valvaro.subscription.models.SubscribedDataModel.ExtendSubscription extendSubscription, Parcel parcel, int i)
    {
        parcel.writeString(extendSubscription.title);
        parcel.writeString(extendSubscription.ctaName);
    }

    private void writeLimitReached(com.valvaro.subscription.models.SubscribedDataModel.LimitReached limitReached, Parcel parcel, int i)
    {
        parcel.writeString(limitReached.ctaText);
        parcel.writeString(limitReached.title);
        parcel.writeString(limitReached.info);
    }

    /**
     * Writes each field in the order readSubscribedDataModel expects, using a -1/1 marker for each
     * nested object and a size header for each list.
     */
    private void writeSubscribedDataModel(SubscribedDataModel model, Parcel parcel, int i)
    {
// The labelled block lets a non-null list break out and skip the -1 that stands for a null list.
label0:
        {
            parcel.writeString(model.expiryTitle);
            if(model.benefits != null)
            {
                int j = 0;
                // The size is written once before the loop, and each element then gets its own
                // marker, so a null entry survives as null.
                for(parcel.writeInt(model.benefits.size()); j < model.benefits.size(); j++)
                    if(model.benefits.get(j) == null)
                    {
                        parcel.writeInt(-1);
                    } else
                    {
                        parcel.writeInt(1);
                        writeBenefit((com.valvaro.subscription.models.Benefit)model.benefits.get(j), parcel, i);
                    }

                break label0;
            }
            parcel.writeInt(-1);
        }
        parcel.writeString(model.subscriptionImage);
        byte flag;
        int j;
        // The boolean is written as 1 or 0, which the reader turns back with == 1.
        if(model.expiryAlertFlag)
            flag = 1;
        else
            flag = 0;
        parcel.writeInt(flag);
        parcel.writeString(model.benefitText);
        // These optional objects are written in the same order that the reader checks their
        // markers: extendSubscription, plans, savings, limitReached.
        if(model.extendSubscription == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeExtendSubscription(model.extendSubscription, parcel, i);
        }
        if(model.plans == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writePlans(model.plans, parcel, i);
        }
        if(model.savings == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeSavings(model.savings, parcel, i);
        }
        if(model.limitReached == null)
            parcel.writeInt(-1);
        else
        {
            parcel.writeInt(1);
            writeLimitReached(model.limitReached, parcel, i);
        }
        // ctas goes last with the same size-then-marker scheme; a null list writes only -1.
        if(model.ctas != null)
        {
            j = 0;
            for(parcel.writeInt(model.ctas.size()); j < model.ctas.size(); j++)
                if(model.ctas.get(j) == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeCta((com.valvaro.subscription.models.SubscribedDataModel.Cta)model.ctas.get(j), parcel, i);
                }

        } else
        {
            parcel.writeInt(-1);
        }
    }

    /**
     * Writes the data list, or -1 when it is null, and then planTitle, which is the order
     * readPlans expects.
     */
    private void writePlans(Plans plans, Parcel parcel, int i)
    {
// The label again skips the null-list marker once the elements have been written.
label0:
        {
            if(plans.data != null)
            {
                int j = 0;
                for(parcel.writeInt(plans.data.size()); j < plans.data.size(); j++)
                    if(plans.data.get(j) == null)
                        parcel.writeInt(-1);
                    else
                    {
                        parcel.writeInt(1);
                        writePlansData((com.valvaro.subscription.models.Plans.Data)plans.data.get(j), parcel, i);
                    }

                break label0;
            }
            parcel.writeInt(-1);
        }
        parcel.writeString(plans.planTitle);
    }

    private void writePlansData(com.valvaro.subscription.models.Plans.Data data, Parcel parcel, int i)
    {
        // isDefault is written as a raw int, not as a 1/0 flag, and the reader copies it back
        // unchanged.
        parcel.writeInt(data.isDefault);
        parcel.writeString(data.ctaText);
        parcel.writeString(data.actualPrice);
        parcel.writeString(data.labelText);
        parcel.writeString(data.planName);
        parcel.writeString(data.planId);
        parcel.writeString(data.strikeoutPrice);
        int j;
        if(data.isPicked)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
    }

    /**
     * Writes the four strings, the overall-limit flag as 1/0, savingsTitle, and then the list,
     * matching readSavings.
     */
    private void writeSavings(Savings savings, Parcel parcel, int i)
    {
        parcel.writeString(savings.totalSavingsTitle);
        parcel.writeString(savings.totalSavingsAmount);
        parcel.writeString(savings.categoryLimitText);
        parcel.writeString(savings.limitReachedAlertText);
        byte flag;
        if(savings.overallLimitReachedAlert)
            flag = 1;
        else
            flag = 0;
        parcel.writeInt(flag);
        parcel.writeString(savings.savingsTitle);
        if(savings.subscriptionSavings == null)
        {
            parcel.writeInt(-1);
        } else
        {
            // The count is taken before the loop walks the iterator, so the list must not change
            // during the write or the reader will consume the wrong number of elements.
            parcel.writeInt(savings.subscriptionSavings.size());
            com.valvaro.subscription.models.Savings.SubscriptionSavings subscriptionSavings;
            for(Iterator iterator = savings.subscriptionSavings.iterator(); iterator.hasNext();)
            {
                subscriptionSavings = (com.valvaro.subscription.models.Savings.SubscriptionSavings)iterator.next();
                if(subscriptionSavings == null)
                    parcel.writeInt(-1);
                else
                {
                    parcel.writeInt(1);
                    writeSavingsSubscriptionSavings(subscriptionSavings, parcel, i);
                }
            }

        }
    }

    /**
     * The flag goes first as 1 or 0, followed by the four strings.
     */
    private void writeSavingsSubscriptionSavings(com.valvaro.subscription.models.Savings.SubscriptionSavings subscriptionSavings, Parcel parcel, int i)
    {
        byte flag;
        if(subscriptionSavings.categoryLimitReachedAlert)
            flag = 1;
        else
            flag = 0;
        parcel.writeInt(flag);
        parcel.writeString(subscriptionSavings.price);
        parcel.writeString(subscriptionSavings.subtitle);
        parcel.writeString(subscriptionSavings.icon);
        parcel.writeString(subscriptionSavings.title);
    }

    /**
     * Factory that Android calls to rebuild wrappers: createFromParcel delegates to the parcel
     * constructor, and newArray allocates a typed array.
     */
    public static final class Creator implements Parcelable.Creator
    {
        @Override
        public Object createFromParcel(Parcel parcel)
        {
            return create(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return newWrapperArray(i);
        }

        public SubscribedDataModel$$Parcelable create(Parcel parcel)
        {
            return new SubscribedDataModel$$Parcelable(parcel);
        }

        /**
         * Returns an array of length i in which every slot is null.
         */
        public SubscribedDataModel$$Parcelable[] newWrapperArray(int i)
        {
            return new SubscribedDataModel$$Parcelable[i];
        }
    }
}
