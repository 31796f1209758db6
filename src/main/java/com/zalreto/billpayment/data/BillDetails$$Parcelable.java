/*
 * Copies a BillDetails object and everything nested in it to and from an Android Parcel, one field
 * at a time. writeToParcel works down through the private write helpers for the address, plan,
 * items, groups, tags, discount, components, attributes and attribute ids. The Parcel constructor
 * works down through the matching read helpers in the same order. The parcel stores no field
 * names, so each reader must take values in exactly the order and type its writer produced them. A
 * nullable nested object or collection is preceded by an int marker, and CREATOR is the entry
 * point the platform uses to rebuild the wrapper.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one BillDetails and meets both the platform Parcelable contract and Parceler's
 * ParcelWrapper, so one instance can be written to a Parcel and also unwrapped back to the model
 * through getParcel.
 */
public class BillDetails$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The wrapped model. It may be null, in which case only a -1 marker is written and reading
     * restores null.
     */
    private BillDetails details;
    /**
     * Android finds this static field by name to recreate instances, so it must stay public,
     * static, final and named CREATOR.
     */
    public static final BillDetailsCreator CREATOR = new BillDetailsCreator();

    /**
     * Zero means the written data holds no file descriptors that need special handling.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public Object getParcel() {
        // Gives Parceler the same model that getDetails returns.
        return getDetails();
    }

    /**
     * Rebuilds the wrapper from a parcel filled by writeToParcel. The first int is the null marker
     * written there, and only -1 means null; any other value means the BillDetails fields follow.
     */
    public BillDetails$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1)
            this.details = null;
        else
            this.details = readBillDetails(parcel);
    }

    /**
     * Stores the given model as is for a later writeToParcel. A null model is allowed and is
     * written as just the -1 marker.
     */
    public BillDetails$$Parcelable(BillDetails details) {
        this.details = details;
    }

    /**
     * For a null model this writes a -1 marker and nothing else; otherwise it writes a 1 marker
     * followed by every field, so the Parcel constructor can tell the two cases apart from the
     * first int.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.details == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writeBillDetails(this.details, parcel, flags);
    }

    /**
     * Reads the fields in the same order that writeBillDetails writes them. Because the parcel has
     * no field names, moving, adding or removing one read without the matching write shifts every
     * later value onto the wrong field.
     */
    private BillDetails readBillDetails(Parcel parcel) {
        BillDetails billdetails = new BillDetails();
        billdetails.reference = parcel.readString();
        billdetails.title = parcel.readString();
        billdetails.subtitle = parcel.readString();
        billdetails.category = parcel.readString();
        billdetails.provider = parcel.readString();
        billdetails.label = parcel.readString();
        billdetails.status = parcel.readString();
        billdetails.code = parcel.readString();
        billdetails.type = parcel.readString();
        boolean flag;
        boolean flag1;
        ArrayList arraylist = null;
        int i;
        // Booleans are stored as ints, and only 1 reads back as true; writeBillDetails always
        // writes 1 or 0.
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        billdetails.active = flag;
        billdetails.text = parcel.readString();
        billdetails.description = parcel.readString();
        billdetails.name = parcel.readString();
        billdetails.message = parcel.readString();
        billdetails.note = parcel.readString();
        billdetails.footer = parcel.readString();
        // A nested object is preceded by a marker: -1 means null and no fields follow, and any
        // other value means the address fields come next.
        if (parcel.readInt() == -1)
            billdetails.address = null;
        else
            billdetails.address = readNestedInfo(parcel);
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        billdetails.editable = flag;
        billdetails.currency = parcel.readString();
        billdetails.format = parcel.readString();
        billdetails.unit = parcel.readString();
        billdetails.extra = parcel.readString();
        // Same marker scheme for the plan, whose many fields are read by readBillSummary before
        // info is read here.
        if (parcel.readInt() == -1)
            billdetails.plan = null;
        else
            billdetails.plan = readBillSummary(parcel);
        billdetails.info = parcel.readString();
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        billdetails.required = flag;
        if (parcel.readInt() == 1)
            flag1 = true;
        else
            flag1 = false;
        billdetails.optional = flag1;
        // A list stores its size first, with -1 for a null list, and each element then has its own
        // marker so null entries are kept. Example: a count of 2 followed by 1, the component's
        // fields, then -1 reads back as a two-element list whose second entry is null.
        i = parcel.readInt();
        if (i < 0) {
            billdetails.components = null;
        } else {
            arraylist = new ArrayList();
            for (int j = 0; j < i; j++)
                if (parcel.readInt() == -1) {
                    arraylist.add(null);
                } else {
                    arraylist.add(readBillComponent(parcel));
                }
        }
        // arraylist is still null when the count was negative, so this assignment keeps null in
        // that case; a count of 0 gives an empty list.
        billdetails.components = arraylist;
        billdetails.version = parcel.readString();
        return billdetails;
    }

    /**
     * Reads the seven address strings in the order writeNestedInfo writes them, with line2 last
     * rather than after line1.
     */
    private BillAddress readNestedInfo(Parcel parcel) {
        BillAddress billaddress = new BillAddress();
        billaddress.line1 = parcel.readString();
        billaddress.city = parcel.readString();
        billaddress.state = parcel.readString();
        billaddress.zip = parcel.readString();
        billaddress.country = parcel.readString();
        billaddress.landmark = parcel.readString();
        billaddress.line2 = parcel.readString();
        return billaddress;
    }

    /**
     * Plan layout: id, int type, the items array, period and label, the optional items array, the
     * discount, then the plain fields. Each count or marker must be read before the contents it
     * describes.
     */
    private BillPlan readBillSummary(Parcel parcel) {
        BillPlan billplan = new BillPlan();
        billplan.planId = parcel.readString();
        billplan.planType = parcel.readInt();
        // Arrays use the same scheme as lists: a negative length restores null, otherwise an array
        // of exactly that length is filled, and a slot whose marker is -1 stays null.
        int i = parcel.readInt();
        if (i < 0) {
            billplan.items = null;
        } else {
            BillItem abillitem[] = new BillItem[i];
            for (int j = 0; j < i; j++)
                if (parcel.readInt() == -1) {
                    abillitem[j] = null;
                } else {
                    abillitem[j] = readBillItem(parcel);
                }
            billplan.items = abillitem;
        }
        billplan.period = parcel.readString();
        billplan.label = parcel.readString();
        int k = parcel.readInt();
        if (k < 0) {
            billplan.optionalItems = null;
        } else {
            BillItem abillitem1[] = new BillItem[k];
            for (int l = 0; l < k; l++)
                if (parcel.readInt() == -1) {
                    abillitem1[l] = null;
                } else {
                    abillitem1[l] = readBillItem(parcel);
                }
            billplan.optionalItems = abillitem1;
        }
        // The discount is read by readItemGroupDiscount and written by writeAmountRange; these two
        // names form a pair.
        if (parcel.readInt() == -1) {
            billplan.discount = null;
        } else {
            billplan.discount = readItemGroupDiscount(parcel);
        }
        billplan.title = parcel.readString();
        billplan.subtitle = parcel.readString();
        billplan.amount = parcel.readString();
        billplan.count = parcel.readInt();
        billplan.summary = parcel.readString();
        billplan.code = parcel.readString();
        billplan.region = parcel.readString();
        billplan.name = parcel.readString();
        billplan.description = parcel.readString();
        billplan.reference = parcel.readString();
        return billplan;
    }

    /**
     * Reads the item's key, then its optional group behind a marker, then the other fields,
     * matching writeBillItem.
     */
    private BillItem readBillItem(Parcel parcel) {
        BillItem billitem = new BillItem();
        billitem.key = parcel.readString();
        if (parcel.readInt() == -1) {
            billitem.group = null;
        } else {
            billitem.group = readItemGroup(parcel);
        }
        billitem.value = parcel.readString();
        billitem.unit = parcel.readString();
        billitem.hint = parcel.readString();
        billitem.caption = parcel.readString();
        billitem.label = parcel.readString();
        billitem.order = parcel.readInt();
        billitem.id = parcel.readString();
        billitem.rank = parcel.readInt();
        return billitem;
    }

    /**
     * Reads the tag array first (the length, then a marker for each entry) and then the group's
     * own fields, matching writeItemGroup.
     */
    private BillGroup readItemGroup(Parcel parcel) {
        BillGroup billgroup = new BillGroup();
        int i = parcel.readInt();
        BillTag abilltag[];
        if (i < 0) {
            abilltag = null;
        } else {
            BillTag abilltag1[] = new BillTag[i];
            for (int j = 0; j < i; j++)
                if (parcel.readInt() == -1) {
                    abilltag1[j] = null;
                } else {
                    abilltag1[j] = readGroupEntry(parcel);
                }
            abilltag = abilltag1;
        }
        billgroup.tags = abilltag;
        billgroup.title = parcel.readString();
        billgroup.sortOrder = parcel.readInt();
        billgroup.name = parcel.readString();
        billgroup.maxCount = parcel.readInt();
        return billgroup;
    }

    private BillTag readGroupEntry(Parcel parcel) {
        BillTag billtag = new BillTag();
        billtag.key = parcel.readString();
        billtag.label = parcel.readString();
        billtag.text = parcel.readString();
        billtag.kind = parcel.readInt();
        billtag.hint = parcel.readString();
        return billtag;
    }

    /**
     * Reads int amount, label, int percent and int limit, which are the four values
     * writeAmountRange writes, in the same order.
     */
    private BillDiscount readItemGroupDiscount(Parcel parcel) {
        BillDiscount billdiscount = new BillDiscount();
        billdiscount.amount = parcel.readInt();
        billdiscount.label = parcel.readString();
        billdiscount.percent = parcel.readInt();
        billdiscount.limit = parcel.readInt();
        return billdiscount;
    }

    /**
     * Reads three identifying strings, then the attribute list (size, then a marker for each
     * element), then the display and validation fields, with required stored as a 1/0 int.
     */
    private BillComponent readBillComponent(Parcel parcel) {
        BillComponent billcomponent = new BillComponent();
        billcomponent.componentId = parcel.readString();
        billcomponent.componentName = parcel.readString();
        billcomponent.componentType = parcel.readString();
        int i = parcel.readInt();
        ArrayList arraylist = null;
        boolean flag;
        if (i < 0) {
            billcomponent.attributes = null;
        } else {
            arraylist = new ArrayList();
            for (int j = 0; j < i; j++)
                if (parcel.readInt() == -1) {
                    arraylist.add(null);
                } else {
                    arraylist.add(readComponentLink(parcel));
                }
        }
        // As with the top-level components, arraylist is null here only when the stored size was
        // negative.
        billcomponent.attributes = arraylist;
        billcomponent.placeholder = parcel.readString();
        billcomponent.position = parcel.readInt();
        billcomponent.caption = parcel.readString();
        billcomponent.helpText = parcel.readString();
        if (parcel.readInt() == 1)
            flag = true;
        else
            flag = false;
        billcomponent.required = flag;
        billcomponent.pattern = parcel.readString();
        billcomponent.defaultValue = parcel.readString();
        billcomponent.validator = parcel.readString();
        billcomponent.errorText = parcel.readString();
        return billcomponent;
    }

    /**
     * The attribute id sits behind its own marker, so a null attributeId takes up a single int in
     * the parcel.
     */
    private BillRequestAttribute readComponentLink(Parcel parcel) {
        BillRequestAttribute billrequestattribute = new BillRequestAttribute();
        if (parcel.readInt() == -1) {
            billrequestattribute.attributeId = null;
        } else {
            billrequestattribute.attributeId = readLinkTarget(parcel);
        }
        billrequestattribute.valueText = parcel.readString();
        billrequestattribute.label = parcel.readString();
        billrequestattribute.valueType = parcel.readInt();
        return billrequestattribute;
    }

    /**
     * The innermost reader, with no markers of its own; the int kind sits between name and
     * namespace, as writeLinkTarget writes it.
     */
    private AttributeId readLinkTarget(Parcel parcel) {
        AttributeId attributeid = new AttributeId();
        attributeid.name = parcel.readString();
        attributeid.kind = parcel.readInt();
        attributeid.namespace = parcel.readString();
        attributeid.code = parcel.readString();
        return attributeid;
    }

    /**
     * The order of writes here defines the layout that readBillDetails reads, so the two methods
     * must always change together.
     */
    private void writeBillDetails(BillDetails billdetails, Parcel parcel, int flags) {
        parcel.writeString(billdetails.reference);
        parcel.writeString(billdetails.title);
        parcel.writeString(billdetails.subtitle);
        parcel.writeString(billdetails.category);
        parcel.writeString(billdetails.provider);
        parcel.writeString(billdetails.label);
        parcel.writeString(billdetails.status);
        parcel.writeString(billdetails.code);
        parcel.writeString(billdetails.type);
        int i;
        int j;
        List list;
        // Written as 1 or 0 because the reader treats only 1 as true.
        if (billdetails.active)
            i = 1;
        else
            i = 0;
        parcel.writeInt(i);
        parcel.writeString(billdetails.text);
        parcel.writeString(billdetails.description);
        parcel.writeString(billdetails.name);
        parcel.writeString(billdetails.message);
        parcel.writeString(billdetails.note);
        parcel.writeString(billdetails.footer);
        // Writes a 1 marker before a present address and -1 for null, which is the check
        // readBillDetails makes.
        if (billdetails.address == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeNestedInfo(billdetails.address, parcel, flags);
        }
        if (billdetails.editable)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
        parcel.writeString(billdetails.currency);
        parcel.writeString(billdetails.format);
        parcel.writeString(billdetails.unit);
        parcel.writeString(billdetails.extra);
        if (billdetails.plan == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillSummary(billdetails.plan, parcel, flags);
        }
        parcel.writeString(billdetails.info);
        int k;
        int l;
        if (billdetails.required)
            k = 1;
        else
            k = 0;
        parcel.writeInt(k);
        if (billdetails.optional)
            l = 1;
        else
            l = 0;
        parcel.writeInt(l);
        // A null list is written as a count of -1. Otherwise the size comes first, then for each
        // element either -1 for a null entry or 1 followed by its fields. Example: [c, null]
        // writes 2, 1, the fields of c, -1.
        if (billdetails.components == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billdetails.components.size());
            list = billdetails.components;
            for (Iterator iterator = list.iterator(); iterator.hasNext();) {
                BillComponent billcomponent = (BillComponent) iterator.next();
                if (billcomponent == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillComponent(billcomponent, parcel, flags);
                }
            }
        }

        parcel.writeString(billdetails.version);
    }

    /**
     * Writes only the fields; the caller has already written the presence marker.
     */
    private void writeNestedInfo(BillAddress billaddress, Parcel parcel, int flags) {
        parcel.writeString(billaddress.line1);
        parcel.writeString(billaddress.city);
        parcel.writeString(billaddress.state);
        parcel.writeString(billaddress.zip);
        parcel.writeString(billaddress.country);
        parcel.writeString(billaddress.landmark);
        parcel.writeString(billaddress.line2);
    }

    /**
     * Writes the plan in the layout readBillSummary expects. Both arrays are written as their
     * length (or -1 for a null array) followed by a marker for each element.
     */
    private void writeBillSummary(BillPlan billplan, Parcel parcel, int flags) {
        parcel.writeString(billplan.planId);
        parcel.writeInt(billplan.planType);
        if (billplan.items == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billplan.items.length);
            BillItem abillitem[] = billplan.items;
            int i = abillitem.length;
            int j = 0;
            while (j < i) {
                BillItem billitem2 = abillitem[j];
                if (billitem2 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillItem(billitem2, parcel, flags);
                }
                j++;
            }
        }
        parcel.writeString(billplan.period);
        parcel.writeString(billplan.label);
        if (billplan.optionalItems == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billplan.optionalItems.length);
            BillItem abillitem1[] = billplan.optionalItems;
            int k = abillitem1.length;
            int l = 0;
            while (l < k) {
                BillItem billitem1 = abillitem1[l];
                if (billitem1 == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillItem(billitem1, parcel, flags);
                }
                l++;
            }
        }
        // Writes the discount marker here, before the plan's remaining strings and count, the same
        // position where readBillSummary checks for it.
        if (billplan.discount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAmountRange(billplan.discount, parcel, flags);
        }
        parcel.writeString(billplan.title);
        parcel.writeString(billplan.subtitle);
        parcel.writeString(billplan.amount);
        parcel.writeInt(billplan.count);
        parcel.writeString(billplan.summary);
        parcel.writeString(billplan.code);
        parcel.writeString(billplan.region);
        parcel.writeString(billplan.name);
        parcel.writeString(billplan.description);
        parcel.writeString(billplan.reference);
    }

    private void writeBillItem(BillItem billitem, Parcel parcel, int flags) {
        parcel.writeString(billitem.key);
        // The group goes right after key, behind a marker, because readBillItem reads it at that
        // point.
        if (billitem.group == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeItemGroup(billitem.group, parcel, flags);
        }
        parcel.writeString(billitem.value);
        parcel.writeString(billitem.unit);
        parcel.writeString(billitem.hint);
        parcel.writeString(billitem.caption);
        parcel.writeString(billitem.label);
        parcel.writeInt(billitem.order);
        parcel.writeString(billitem.id);
        parcel.writeInt(billitem.rank);
    }

    private void writeItemGroup(BillGroup billgroup, Parcel parcel, int flags) {
        // A null tags array writes -1 and no entries; an empty array writes 0 and reads back as an
        // empty array.
        if (billgroup.tags == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billgroup.tags.length);
            for (BillTag billTag : billgroup.tags) {
                if (billTag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeGroupEntry(billTag, parcel, flags);
                }
            }
        }
        parcel.writeString(billgroup.title);
        parcel.writeInt(billgroup.sortOrder);
        parcel.writeString(billgroup.name);
        parcel.writeInt(billgroup.maxCount);
    }

    private void writeGroupEntry(BillTag billtag, Parcel parcel, int flags) {
        parcel.writeString(billtag.key);
        parcel.writeString(billtag.label);
        parcel.writeString(billtag.text);
        parcel.writeInt(billtag.kind);
        parcel.writeString(billtag.hint);
    }

    /**
     * Writes amount, label, percent and limit, the order readItemGroupDiscount reads them.
     */
    private void writeAmountRange(BillDiscount billdiscount, Parcel parcel, int flags) {
        parcel.writeInt(billdiscount.amount);
        parcel.writeString(billdiscount.label);
        parcel.writeInt(billdiscount.percent);
        parcel.writeInt(billdiscount.limit);
    }

    private void writeBillComponent(BillComponent billcomponent, Parcel parcel, int flags) {
        parcel.writeString(billcomponent.componentId);
        parcel.writeString(billcomponent.componentName);
        parcel.writeString(billcomponent.componentType);
        // The attribute list uses the same size-or-minus-one header as the component list in
        // writeBillDetails.
        if (billcomponent.attributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billcomponent.attributes.size());
            Iterator iterator = billcomponent.attributes.iterator();
            // The do-while with an explicit break walks the iterator like a plain loop: one marker
            // per attribute, followed by its fields when it is present.
            do {
                if (!iterator.hasNext())
                    break;
                BillRequestAttribute billrequestattribute = (BillRequestAttribute) iterator.next();
                if (billrequestattribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeComponentLink(billrequestattribute, parcel, flags);
                }
            } while (true);
        }
        parcel.writeString(billcomponent.placeholder);
        parcel.writeInt(billcomponent.position);
        parcel.writeString(billcomponent.caption);
        parcel.writeString(billcomponent.helpText);
        int i;
        // Written as 1 or 0 to match the check in readBillComponent, where only 1 becomes true.
        if (billcomponent.required)
            i = 1;
        else
            i = 0;
        parcel.writeInt(i);
        parcel.writeString(billcomponent.pattern);
        parcel.writeString(billcomponent.defaultValue);
        parcel.writeString(billcomponent.validator);
        parcel.writeString(billcomponent.errorText);
    }

    /**
     * Writes the marker and the id first, then the value text, label and int type, in the order
     * readComponentLink reads them.
     */
    private void writeComponentLink(BillRequestAttribute billrequestattribute, Parcel parcel, int flags) {
        if (billrequestattribute.attributeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeLinkTarget(billrequestattribute.attributeId, parcel, flags);
        }
        parcel.writeString(billrequestattribute.valueText);
        parcel.writeString(billrequestattribute.label);
        parcel.writeInt(billrequestattribute.valueType);
    }

    private void writeLinkTarget(AttributeId attributeid, Parcel parcel, int flags) {
        parcel.writeString(attributeid.name);
        parcel.writeInt(attributeid.kind);
        parcel.writeString(attributeid.namespace);
        parcel.writeString(attributeid.code);
    }

    /**
     * Returns the wrapped model, which may be null, whether it was passed in or rebuilt from a
     * parcel.
     */
    public BillDetails getDetails() {
        return details;
    }

    /**
     * The creator the platform reaches through CREATOR. createFromParcel runs the reading
     * constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final class BillDetailsCreator
            implements android.os.Parcelable.Creator {

        public BillDetails$$Parcelable createFromParcel(Parcel source) {
            return new BillDetails$$Parcelable(source);
        }

        public BillDetails$$Parcelable[] newArray(int size) {
            return new BillDetails$$Parcelable[size];
        }

    }
}
