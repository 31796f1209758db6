/*
 * Copies a BillFetchResponse and every object nested under it into an Android Parcel, and rebuilds
 * the same tree from one. writeToParcel walks the tree depth first, using writeData and one write
 * helper per nested type. The constructor that takes a Parcel repeats that walk with a matching
 * read helper per type. Each reader must therefore take values in exactly the order its writer put
 * them, because a Parcel carries no field names. Booleans are written as int 1 or 0, and only 1
 * reads back as true. CREATOR lets the platform rebuild the wrapper, and getParcel hands back the
 * wrapped object through Parceler's ParcelWrapper interface.
 */
package com.zalreto.billpayment.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.Iterator;

// A nested object is preceded by 1, or by -1 when it is null; a list or array by its size, or by -1 when it is null.
public class BillFetchResponse$$Parcelable implements Parcelable, ParcelWrapper {
    /**
     * The wrapped response. It may be null, in which case the whole parcel content is a single -1.
     */
    private BillFetchResponse data;
    /**
     * Android finds this public static field by the name CREATOR when it unmarshals the class, so
     * the name cannot change.
     */
    public static final BillFetchResponse$$Parcelable.Creator CREATOR = new BillFetchResponse$$Parcelable.Creator();

    /**
     * Reads the leading marker written by writeToParcel. A -1 gives a null response; any other
     * value lets readData take the rest of the stream. The parcel must be positioned where
     * writeToParcel began writing.
     */
    public BillFetchResponse$$Parcelable(Parcel parcel) {
        this.data = parcel.readInt() == -1 ? null : this.readData(parcel);
    }

    /**
     * Keeps a reference to the given object without copying it, so writeToParcel writes whatever
     * state the object holds at that later time.
     */
    public BillFetchResponse$$Parcelable(BillFetchResponse data) {
        this.data = data;
    }

    /**
     * Writes 1 before the tree so the reading constructor can tell a present response from a null
     * one.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if(this.data == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeData(this.data, parcel, flags);
        }

    }

    /**
     * Reads in the order writeData writes: the b marker and object, c, e, f, the a marker and
     * object, then d. Swapping any two reads here without swapping the matching writes shifts
     * every later value onto the wrong field.
     */
    private BillFetchResponse readData(Parcel parcel) {
        BillFetchResponse data = new BillFetchResponse();
        data.b = parcel.readInt() == -1?null:this.readDetails(parcel);
        // True only when the int is exactly 1; writeData never writes anything but 1 or 0 for this
        // field.
        data.c = parcel.readInt() == 1;
        data.e = parcel.readString();
        data.f = parcel.readInt() == 1;
        data.a = parcel.readInt() == -1?null:this.readKeyValue(parcel);
        data.d = parcel.readInt() == 1;
        return data;
    }

    /**
     * Mirrors writeDetails field for field. The nested address w, the plan s and the list v each
     * sit in the stream at the exact point where they were written, between the plain strings.
     */
    private BillDetails readDetails(Parcel parcel) {
        BillDetails billDetails = new BillDetails();
        billDetails.q = parcel.readString();
        billDetails.i = parcel.readString();
        billDetails.p = parcel.readString();
        billDetails.k = parcel.readString();
        billDetails.l = parcel.readString();
        billDetails.d = parcel.readString();
        billDetails.t = parcel.readString();
        billDetails.c = parcel.readString();
        billDetails.j = parcel.readString();
        billDetails.y = parcel.readInt() == 1;
        billDetails.e = parcel.readString();
        billDetails.n = parcel.readString();
        billDetails.a = parcel.readString();
        billDetails.h = parcel.readString();
        billDetails.r = parcel.readString();
        billDetails.z = parcel.readString();
        billDetails.w = parcel.readInt() == -1?null:this.readAddress(parcel);
        billDetails.o = parcel.readInt() == 1;
        billDetails.A = parcel.readString();
        billDetails.f = parcel.readString();
        billDetails.u = parcel.readString();
        billDetails.x = parcel.readString();
        billDetails.s = parcel.readInt() == -1?null:this.readPlan(parcel);
        billDetails.b = parcel.readString();
        billDetails.B = parcel.readInt() == 1;
        billDetails.m = parcel.readInt() == 1;
        // The size written by writeDetails, or -1 for a null list. For example, a list holding a
        // component and then a null arrives as 2, then 1 followed by the component's fields, then
        // -1.
        int count = parcel.readInt();
        ArrayList list = null;

        // A negative count leaves the field null rather than empty, so a null list and an empty
        // list stay distinct after the round trip.
        if(count >= 0) {
            list = new ArrayList();
            for(int i = 0; i < count; ++i) {
                // Every element carries its own marker, so null entries come back in their
                // original positions.
                list.add(parcel.readInt() == -1?null:this.readComponent(parcel));
            }
        }

        billDetails.v = list;
        billDetails.g = parcel.readString();
        return billDetails;
    }

    private BillAddress readAddress(Parcel parcel) {
        BillAddress billAddress = new BillAddress();
        billAddress.e = parcel.readString();
        billAddress.c = parcel.readString();
        billAddress.b = parcel.readString();
        billAddress.d = parcel.readString();
        billAddress.f = parcel.readString();
        billAddress.g = parcel.readString();
        billAddress.a = parcel.readString();
        return billAddress;
    }

    /**
     * Reads two item arrays, k and then j, in the same way. Between them are two strings, and the
     * discount marker comes after j. The ints q and i are stored bare, with no marker.
     */
    private BillPlan readPlan(Parcel parcel) {
        BillPlan billPlan = new BillPlan();
        billPlan.p = parcel.readString();
        billPlan.q = parcel.readInt();
        int itemCount = parcel.readInt();
        BillItem[] items = null;

        // A count of 0 gives a zero-length array, while -1 keeps the field null.
        if(itemCount >= 0) {
            items = new BillItem[itemCount];
            for(int i = 0; i < itemCount; ++i) {
                items[i] = parcel.readInt() == -1?null:this.readItem(parcel);
            }
        }

        billPlan.k = items;
        billPlan.n = parcel.readString();
        billPlan.b = parcel.readString();
        int otherItemCount = parcel.readInt();
        BillItem[] otherItems = null;

        if(otherItemCount >= 0) {
            otherItems = new BillItem[otherItemCount];
            for(int j = 0; j < otherItemCount; ++j) {
                otherItems[j] = parcel.readInt() == -1?null:this.readItem(parcel);
            }
        }

        billPlan.j = otherItems;
        // The discount is read only after both arrays, matching writePlan.
        billPlan.l = parcel.readInt() == -1?null:this.readDiscount(parcel);
        billPlan.a = parcel.readString();
        billPlan.c = parcel.readString();
        billPlan.g = parcel.readString();
        billPlan.i = parcel.readInt();
        billPlan.o = parcel.readString();
        billPlan.f = parcel.readString();
        billPlan.m = parcel.readString();
        billPlan.d = parcel.readString();
        billPlan.e = parcel.readString();
        billPlan.h = parcel.readString();
        return billPlan;
    }

    /**
     * The group j is read second, right after the first string, because writeItem writes it there.
     */
    private BillItem readItem(Parcel parcel) {
        BillItem billItem = new BillItem();
        billItem.f = parcel.readString();
        billItem.j = parcel.readInt() == -1?null:this.readGroup(parcel);
        billItem.d = parcel.readString();
        billItem.i = parcel.readString();
        billItem.h = parcel.readString();
        billItem.c = parcel.readString();
        billItem.b = parcel.readString();
        billItem.g = parcel.readInt();
        billItem.a = parcel.readString();
        billItem.e = parcel.readInt();
        return billItem;
    }

    /**
     * Reads the tag array before any scalar field, matching writeGroup.
     */
    private BillGroup readGroup(Parcel parcel) {
        BillGroup billGroup = new BillGroup();
        int tagCount = parcel.readInt();
        BillTag[] tags = null;

        if(tagCount >= 0) {
            tags = new BillTag[tagCount];
            for(int i = 0; i < tagCount; ++i) {
                tags[i] = parcel.readInt() == -1?null:this.readTag(parcel);
            }
        }

        billGroup.e = tags;
        billGroup.c = parcel.readString();
        billGroup.d = parcel.readInt();
        billGroup.b = parcel.readString();
        billGroup.a = parcel.readInt();
        return billGroup;
    }

    private BillTag readTag(Parcel parcel) {
        BillTag billTag = new BillTag();
        billTag.e = parcel.readString();
        billTag.c = parcel.readString();
        billTag.b = parcel.readString();
        billTag.d = parcel.readInt();
        billTag.a = parcel.readString();
        return billTag;
    }

    private BillDiscount readDiscount(Parcel parcel) {
        BillDiscount billDiscount = new BillDiscount();
        billDiscount.a = parcel.readInt();
        billDiscount.c = parcel.readString();
        billDiscount.b = parcel.readInt();
        billDiscount.d = parcel.readInt();
        return billDiscount;
    }

    /**
     * The options list is the fourth value, after three strings. Its count and per-element markers
     * are read before the remaining scalars.
     */
    private BillComponent readComponent(Parcel parcel) {
        BillComponent billComponent = new BillComponent();
        billComponent.k = parcel.readString();
        billComponent.g = parcel.readString();
        billComponent.m = parcel.readString();
        int optionCount = parcel.readInt();
        ArrayList options = null;

        if(optionCount >= 0) {
            options = new ArrayList();
            for(int j = 0; j < optionCount; ++j) {
                options.add(parcel.readInt() == -1?null:this.readOption(parcel));
            }
        }

        billComponent.j = options;
        billComponent.i = parcel.readString();
        billComponent.h = parcel.readInt();
        billComponent.c = parcel.readString();
        billComponent.l = parcel.readString();
        billComponent.d = parcel.readInt() == 1;
        billComponent.e = parcel.readString();
        billComponent.a = parcel.readString();
        billComponent.b = parcel.readString();
        billComponent.f = parcel.readString();
        return billComponent;
    }

    /**
     * The link marker comes first, ahead of the option's strings and int.
     */
    private BillOption readOption(Parcel parcel) {
        BillOption billOption = new BillOption();
        billOption.b = parcel.readInt() == -1?null:this.readLink(parcel);
        billOption.c = parcel.readString();
        billOption.a = parcel.readString();
        billOption.d = parcel.readInt();
        return billOption;
    }

    private BillLink readLink(Parcel parcel) {
        BillLink billLink = new BillLink();
        billLink.c = parcel.readString();
        billLink.d = parcel.readInt();
        billLink.b = parcel.readString();
        billLink.a = parcel.readString();
        return billLink;
    }

    /**
     * Two strings, a then b, with no marker of their own; the caller has already consumed the
     * presence marker.
     */
    private BillKeyValue readKeyValue(Parcel parcel) {
        BillKeyValue billKeyValue = new BillKeyValue();
        billKeyValue.a = parcel.readString();
        billKeyValue.b = parcel.readString();
        return billKeyValue;
    }

    /**
     * Writes the order that readData expects. Each nullable nested object gets a 1 or -1 marker
     * just before its fields.
     */
    private void writeData(BillFetchResponse data, Parcel parcel, int flags) {
        if(data.b == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDetails(data.b, parcel, flags);
        }

        // Booleans are written as 1 or 0. The reader tests for exactly 1.
        parcel.writeInt(data.c?1:0);
        parcel.writeString(data.e);
        parcel.writeInt(data.f?1:0);
        if(data.a == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeKeyValue(data.a, parcel, flags);
        }

        parcel.writeInt(data.d?1:0);
    }

    /**
     * Writes strings, booleans and the nested w, s and v values in the exact order readDetails
     * reads them back.
     */
    private void writeDetails(BillDetails billDetails, Parcel parcel, int flags) {
        parcel.writeString(billDetails.q);
        parcel.writeString(billDetails.i);
        parcel.writeString(billDetails.p);
        parcel.writeString(billDetails.k);
        parcel.writeString(billDetails.l);
        parcel.writeString(billDetails.d);
        parcel.writeString(billDetails.t);
        parcel.writeString(billDetails.c);
        parcel.writeString(billDetails.j);
        parcel.writeInt(billDetails.y?1:0);
        parcel.writeString(billDetails.e);
        parcel.writeString(billDetails.n);
        parcel.writeString(billDetails.a);
        parcel.writeString(billDetails.h);
        parcel.writeString(billDetails.r);
        parcel.writeString(billDetails.z);
        if(billDetails.w == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeAddress(billDetails.w, parcel, flags);
        }

        parcel.writeInt(billDetails.o?1:0);
        parcel.writeString(billDetails.A);
        parcel.writeString(billDetails.f);
        parcel.writeString(billDetails.u);
        parcel.writeString(billDetails.x);
        if(billDetails.s == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writePlan(billDetails.s, parcel, flags);
        }

        parcel.writeString(billDetails.b);
        parcel.writeInt(billDetails.B?1:0);
        parcel.writeInt(billDetails.m?1:0);
        if(billDetails.v == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes first and the reader trusts it, so the number of elements iterated
            // must equal this count.
            parcel.writeInt(billDetails.v.size());
            Iterator iterator = billDetails.v.iterator();

            while(iterator.hasNext()) {
                BillComponent component = (BillComponent)iterator.next();
                if(component == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeComponent(component, parcel, flags);
                }
            }
        }

        parcel.writeString(billDetails.g);
    }

    private void writeAddress(BillAddress billAddress, Parcel parcel, int flags) {
        parcel.writeString(billAddress.e);
        parcel.writeString(billAddress.c);
        parcel.writeString(billAddress.b);
        parcel.writeString(billAddress.d);
        parcel.writeString(billAddress.f);
        parcel.writeString(billAddress.g);
        parcel.writeString(billAddress.a);
    }

    /**
     * Writes both item arrays as a length followed by a marked entry for each element, then the
     * discount marker, then the remaining scalars. This mirrors readPlan.
     */
    private void writePlan(BillPlan billPlan, Parcel parcel, int flags) {
        parcel.writeString(billPlan.p);
        parcel.writeInt(billPlan.q);
        if(billPlan.k == null) {
            parcel.writeInt(-1);
        } else {
            // The array length, not the number of non-null entries, because null slots are also
            // written, as -1.
            parcel.writeInt(billPlan.k.length);
            BillItem[] items = billPlan.k;
            int length = items.length;

            for(int index = 0; index < length; ++index) {
                BillItem item = items[index];
                if(item == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeItem(item, parcel, flags);
                }
            }
        }

        parcel.writeString(billPlan.n);
        parcel.writeString(billPlan.b);
        if(billPlan.j == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billPlan.j.length);
            BillItem[] otherItems = billPlan.j;
            int otherLength = otherItems.length;

            for(int index = 0; index < otherLength; ++index) {
                BillItem otherItem = otherItems[index];
                if(otherItem == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeItem(otherItem, parcel, flags);
                }
            }
        }

        if(billPlan.l == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDiscount(billPlan.l, parcel, flags);
        }

        parcel.writeString(billPlan.a);
        parcel.writeString(billPlan.c);
        parcel.writeString(billPlan.g);
        parcel.writeInt(billPlan.i);
        parcel.writeString(billPlan.o);
        parcel.writeString(billPlan.f);
        parcel.writeString(billPlan.m);
        parcel.writeString(billPlan.d);
        parcel.writeString(billPlan.e);
        parcel.writeString(billPlan.h);
    }

    /**
     * The group marker follows the first string, matching readItem.
     */
    private void writeItem(BillItem billItem, Parcel parcel, int flags) {
        parcel.writeString(billItem.f);
        if(billItem.j == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeGroup(billItem.j, parcel, flags);
        }

        parcel.writeString(billItem.d);
        parcel.writeString(billItem.i);
        parcel.writeString(billItem.h);
        parcel.writeString(billItem.c);
        parcel.writeString(billItem.b);
        parcel.writeInt(billItem.g);
        parcel.writeString(billItem.a);
        parcel.writeInt(billItem.e);
    }

    /**
     * The tag array is written before the scalars. A null array becomes a lone -1.
     */
    private void writeGroup(BillGroup billGroup, Parcel parcel, int flags) {
        if(billGroup.e == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billGroup.e.length);
            BillTag[] tags = billGroup.e;
            int length = tags.length;

            for(int index = 0; index < length; ++index) {
                BillTag billTag = tags[index];
                if(billTag == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeTag(billTag, parcel, flags);
                }
            }
        }

        parcel.writeString(billGroup.c);
        parcel.writeInt(billGroup.d);
        parcel.writeString(billGroup.b);
        parcel.writeInt(billGroup.a);
    }

    /**
     * Four strings and one int, in the order readTag reads them.
     */
    private void writeTag(BillTag billTag, Parcel parcel, int flags) {
        parcel.writeString(billTag.e);
        parcel.writeString(billTag.c);
        parcel.writeString(billTag.b);
        parcel.writeInt(billTag.d);
        parcel.writeString(billTag.a);
    }

    /**
     * Three ints and one string, in the order readDiscount reads them.
     */
    private void writeDiscount(BillDiscount billDiscount, Parcel parcel, int flags) {
        parcel.writeInt(billDiscount.a);
        parcel.writeString(billDiscount.c);
        parcel.writeInt(billDiscount.b);
        parcel.writeInt(billDiscount.d);
    }

    /**
     * The options list sits fourth, after three strings, as size plus one marked entry per
     * element, or -1 when null.
     */
    private void writeComponent(BillComponent billComponent, Parcel parcel, int flags) {
        parcel.writeString(billComponent.k);
        parcel.writeString(billComponent.g);
        parcel.writeString(billComponent.m);
        if(billComponent.j == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(billComponent.j.size());
            Iterator iterator = billComponent.j.iterator();

            while(iterator.hasNext()) {
                BillOption option = (BillOption)iterator.next();
                if(option == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    this.writeOption(option, parcel, flags);
                }
            }
        }

        parcel.writeString(billComponent.i);
        parcel.writeInt(billComponent.h);
        parcel.writeString(billComponent.c);
        parcel.writeString(billComponent.l);
        parcel.writeInt(billComponent.d?1:0);
        parcel.writeString(billComponent.e);
        parcel.writeString(billComponent.a);
        parcel.writeString(billComponent.b);
        parcel.writeString(billComponent.f);
    }

    /**
     * The link marker leads, so readOption can decide whether to call readLink before reading the
     * option's own fields.
     */
    private void writeOption(BillOption billOption, Parcel parcel, int flags) {
        if(billOption.b == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeLink(billOption.b, parcel, flags);
        }

        parcel.writeString(billOption.c);
        parcel.writeString(billOption.a);
        parcel.writeInt(billOption.d);
    }

    private void writeLink(BillLink billLink, Parcel parcel, int flags) {
        parcel.writeString(billLink.c);
        parcel.writeInt(billLink.d);
        parcel.writeString(billLink.b);
        parcel.writeString(billLink.a);
    }

    private void writeKeyValue(BillKeyValue billKeyValue, Parcel parcel, int flags) {
        parcel.writeString(billKeyValue.a);
        parcel.writeString(billKeyValue.b);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped response, which is null when it was constructed with null or read back
     * from a -1 marker.
     */
    public BillFetchResponse getData() {
        return this.data;
    }

    /**
     * The ParcelWrapper accessor, so Parceler callers can unwrap the object without knowing this
     * concrete class.
     */
    @Override
    public Object getParcel() {
        return this.getData();
    }

    /**
     * The factory the platform uses, through CREATOR, to rebuild wrappers from a parcel.
     */
    public static final class Creator implements Parcelable.Creator<BillFetchResponse$$Parcelable> {
        public Creator() {
        }

        public BillFetchResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new BillFetchResponse$$Parcelable(parcel);
        }

        /**
         * Returns an array of the given size whose slots are all null.
         */
        public BillFetchResponse$$Parcelable[] newArray(int size) {
            return new BillFetchResponse$$Parcelable[size];
        }
    }
}
