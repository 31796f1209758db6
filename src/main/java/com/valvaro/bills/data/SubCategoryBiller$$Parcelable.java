/*
 * Flattens a SubCategoryBiller and its nested objects into an Android Parcel and rebuilds them,
 * acting as the Parceler ParcelWrapper for that class. writeToParcel walks down through each
 * CategoryBiller, its RequestAuthenticator arrays, each BillerAttributeDefinition with its
 * multi-values, and the BillerCity, writing primitives in a fixed sequence. The Parcel constructor
 * runs the read methods in that same sequence. Values carry no keys, so each read method must
 * consume exactly what its write twin wrote, in the same order. A nullable object is preceded by
 * an int marker, -1 for null and 1 for present; a collection is preceded by its size, or -1 for
 * null.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class SubCategoryBiller$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bills.data.SubCategoryBiller>
{

    /**
     * The wrapped object. A null value is valid and is written as the single marker -1.
     */
    private com.valvaro.bills.data.SubCategoryBiller subCategoryBiller;

    /**
     * Android needs this public static CREATOR to rebuild instances; it hands all reading to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator<SubCategoryBiller$$Parcelable> CREATOR = new Creator<SubCategoryBiller$$Parcelable>() {


        // Called with the Parcel positioned at the presence marker that writeToParcel wrote first.
        public SubCategoryBiller$$Parcelable createFromParcel(Parcel parcel) {
            return new SubCategoryBiller$$Parcelable(parcel);
        }

        // Used when Android unparcels arrays of this wrapper; every slot starts as null.
        public SubCategoryBiller$$Parcelable[] newArray(int size) {
            return new SubCategoryBiller$$Parcelable[size] ;
        }

    };

    /**
     * Reads the leading marker first. -1 gives a null wrapped object; any other value means a
     * SubCategoryBiller body follows.
     */
    public SubCategoryBiller$$Parcelable(Parcel parcel) {
        subCategoryBiller = parcel .readInt() == -1 ? null: readSubCategoryBiller(parcel);
    }

    /**
     * Wraps an existing object for writing; getParcel later returns this same instance.
     */
    public SubCategoryBiller$$Parcelable(SubCategoryBiller biller) {
        subCategoryBiller = biller;
    }

    /**
     * Writes marker 1 before the body so the reading constructor can tell a present object from a
     * null one (-1).
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (subCategoryBiller == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeSubCategoryBiller(subCategoryBiller, parcel, flags);
        }
    }

    /**
     * Rebuilds the two lists in the order writeSubCategoryBiller writes them: comingSoonBillers
     * first, then visibleBillers. Each list comes back as an ArrayList, whatever List type was
     * written.
     */
    private com.valvaro.bills.data.SubCategoryBiller readSubCategoryBiller(Parcel parcel) {
        SubCategoryBiller biller = new SubCategoryBiller();
        int comingSoonSize = parcel .readInt();
        ArrayList<CategoryBiller> comingSoonBillers;
        // Any negative size means the list was null. A size of 0 gives an empty list, so null and
        // empty survive the round trip as different values.
        if (comingSoonSize < 0) {
            comingSoonBillers = null;
        } else {
            comingSoonBillers = new ArrayList<CategoryBiller>();
            int i = 0;
            while (i < comingSoonSize) {
                // Each element has its own marker, so null entries keep their position. For
                // example, a written list [a, null] reads as size 2, then marker 1 and a's fields,
                // then marker -1, giving [a, null].
                comingSoonBillers .add((parcel .readInt() == -1)?null:readCategoryBiller(parcel));
                i ++;
            }
        }
        biller .comingSoonBillers = comingSoonBillers;
        // This size sits right after the last coming-soon element, so misreading any field in that
        // list shifts this value too.
        int visibleSize = parcel .readInt();
        ArrayList<CategoryBiller> visibleBillers;
        if (visibleSize < 0) {
            visibleBillers = null;
        } else {
            visibleBillers = new ArrayList<CategoryBiller>();
            int i = 0;
            while (i < visibleSize) {
                visibleBillers .add((parcel .readInt() == -1)?null:readCategoryBiller(parcel));
                i ++;
            }
        }
        biller .visibleBillers = visibleBillers;
        return biller;
    }

    /**
     * Reads the CategoryBiller fields in exactly the order writeCategoryBiller writes them, with
     * the two authenticator arrays and the city placed between the strings and ints.
     */
    private com.valvaro.bills.data.CategoryBiller readCategoryBiller(Parcel parcel) {
        CategoryBiller biller = new CategoryBiller();
        biller .imageText = parcel .readString();
        biller .headerText = parcel .readString();
        biller .ctaText = parcel .readString();
        // Primitive ints go into the parcel directly, with no null marker in front of them.
        biller .billerPresence = parcel .readInt();
        int responseCount = parcel .readInt();
        RequestAuthenticator[] responseAuthenticators;
        // A negative count means a null array. Otherwise the array has exactly responseCount
        // slots, and any slot may be null.
        if (responseCount < 0) {
            responseAuthenticators = null;
        } else {
            responseAuthenticators = new RequestAuthenticator[responseCount] ;
            int i = 0;
            while (i < responseCount) {
                // Response authenticators share the RequestAuthenticator layout, so both arrays
                // are read through readRequestAuthenticator.
                responseAuthenticators [i] = (parcel .readInt() == -1)?null:readRequestAuthenticator(parcel);
                i ++;
            }
        }
        biller .responseAuthenticators = responseAuthenticators;
        biller .externalBillerId = parcel .readString();
        biller .vendorLogo = parcel .readString();
        biller .billerCategory = parcel .readString();
        int requestCount = parcel .readInt();
        RequestAuthenticator[] requestAuthenticators;
        if (requestCount < 0) {
            requestAuthenticators = null;
        } else {
            requestAuthenticators = new RequestAuthenticator[requestCount] ;
            int i = 0;
            while (i < requestCount) {
                requestAuthenticators [i] = (parcel .readInt() == -1)?null:readRequestAuthenticator(parcel);
                i ++;
            }
        }
        biller .requestAuthenticators = requestAuthenticators;
        // The city is a single nullable object, so only a -1 or 1 marker comes before it, not a
        // count.
        biller .billerCity = (parcel .readInt() == -1)?null:readBillerCity(parcel);
        biller .companyId = parcel .readString();
        biller .billerCategoryName = parcel .readString();
        biller .merchantId = parcel .readString();
        biller .totalAuthenticators = parcel .readInt();
        biller .imageUrl = parcel .readString();
        biller .billerType = parcel .readString();
        biller .logo = parcel .readString();
        biller .billerSubCategory = parcel .readString();
        biller .billerSubCategoryName = parcel .readString();
        biller .shortName = parcel .readString();
        return biller;
    }

    /**
     * Mirrors writeRequestAuthenticator. The nested definition is read right after regex because
     * that is where the writer puts it.
     */
    private com.valvaro.bills.data.RequestAuthenticator readRequestAuthenticator(Parcel parcel) {
        RequestAuthenticator authenticator = new RequestAuthenticator();
        authenticator .regex = parcel .readString();
        authenticator .billerAttributeDefinition = (parcel .readInt() == -1)?null:readBillerAttributeDefinition(parcel);
        authenticator .validationMessage2 = parcel .readString();
        authenticator .attributeValue = parcel .readString();
        authenticator .attributeType = parcel .readString();
        authenticator .validationMessage = parcel .readString();
        authenticator .attributeText = parcel .readString();
        authenticator .forRequest = parcel .readInt();
        authenticator .id = parcel .readString();
        authenticator .validationOrder = parcel .readInt();
        return authenticator;
    }

    /**
     * Mirrors writeBillerAttributeDefinition: the multi-value array comes first, then datatype,
     * isMultiValued, attributeName and id.
     */
    private com.valvaro.bills.data.BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel) {
        BillerAttributeDefinition definition = new BillerAttributeDefinition();
        int valueCount = parcel .readInt();
        BillerAttributeMultiValue[] values;
        if (valueCount < 0) {
            values = null;
        } else {
            values = new BillerAttributeMultiValue[valueCount] ;
            int i = 0;
            while (i < valueCount) {
                values [i] = (parcel .readInt() == -1)?null:readBillerAttributeMultiValue(parcel);
                i ++;
            }
        }
        definition .billerAttributeMultiValues = values;
        definition .datatype = parcel .readString();
        definition .isMultiValued = parcel .readInt();
        definition .attributeName = parcel .readString();
        definition .id = parcel .readInt();
        return definition;
    }

    /**
     * Reads five fields in the order writeBillerAttributeMultiValue writes them, with displayOrder
     * as the only int.
     */
    private com.valvaro.bills.data.BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel) {
        BillerAttributeMultiValue value = new BillerAttributeMultiValue();
        value .attributeDisplayValue = parcel .readString();
        value .companyId = parcel .readString();
        value .attributeValue = parcel .readString();
        value .displayOrder = parcel .readInt();
        value .id = parcel .readString();
        return value;
    }

    /**
     * Reads the city's company ID, name, city ID and state in the writer's order; three of the
     * four are ints.
     */
    private com.valvaro.bills.data.BillerCity readBillerCity(Parcel parcel) {
        BillerCity city = new BillerCity();
        city .companyId = parcel .readInt();
        city .cityName = parcel .readString();
        city .cityId = parcel .readInt();
        city .state = parcel .readInt();
        return city;
    }

    /**
     * Writes comingSoonBillers and then visibleBillers, each as its size (or -1 for null) followed
     * by a marker and body for each element. For example, an empty visibleBillers list writes just
     * 0 and no elements.
     */
    private void writeSubCategoryBiller(com.valvaro.bills.data.SubCategoryBiller biller, Parcel parcel, int flags) {
        if (biller .comingSoonBillers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(biller .comingSoonBillers .size());
            for (CategoryBiller categoryBiller : biller .comingSoonBillers) {
                // A null element is written as -1 alone, so the reader keeps the slot null without
                // trying to read a body.
                if (categoryBiller == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeCategoryBiller(categoryBiller, parcel, flags);
                }
            }
        }
        if (biller .visibleBillers == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(biller .visibleBillers .size());
            for (CategoryBiller categoryBiller : biller .visibleBillers) {
                if (categoryBiller == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeCategoryBiller(categoryBiller, parcel, flags);
                }
            }
        }
    }

    /**
     * The field order here is the layout readCategoryBiller depends on, so change both methods
     * together.
     */
    private void writeCategoryBiller(com.valvaro.bills.data.CategoryBiller biller, Parcel parcel, int flags) {
        parcel .writeString(biller .imageText);
        parcel .writeString(biller .headerText);
        parcel .writeString(biller .ctaText);
        parcel .writeInt(biller .billerPresence);
        if (biller .responseAuthenticators == null) {
            parcel .writeInt(-1);
        } else {
            // The array length written here tells the reader how many marker-and-body entries
            // follow.
            parcel .writeInt(biller .responseAuthenticators .length);
            for (RequestAuthenticator authenticator : biller .responseAuthenticators) {
                if (authenticator == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeRequestAuthenticator(authenticator, parcel, flags);
                }
            }
        }
        parcel .writeString(biller .externalBillerId);
        parcel .writeString(biller .vendorLogo);
        parcel .writeString(biller .billerCategory);
        if (biller .requestAuthenticators == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(biller .requestAuthenticators .length);
            for (RequestAuthenticator authenticator : biller .requestAuthenticators) {
                if (authenticator == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeRequestAuthenticator(authenticator, parcel, flags);
                }
            }
        }
        // Writes only a marker and, when present, the four city fields; no length is written.
        if (biller .billerCity == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBillerCity(biller .billerCity, parcel, flags);
        }
        parcel .writeString(biller .companyId);
        parcel .writeString(biller .billerCategoryName);
        parcel .writeString(biller .merchantId);
        parcel .writeInt(biller .totalAuthenticators);
        parcel .writeString(biller .imageUrl);
        parcel .writeString(biller .billerType);
        parcel .writeString(biller .logo);
        parcel .writeString(biller .billerSubCategory);
        parcel .writeString(biller .billerSubCategoryName);
        parcel .writeString(biller .shortName);
    }

    /**
     * Writes regex, then the nested definition behind its marker, then the remaining strings and
     * ints, matching readRequestAuthenticator.
     */
    private void writeRequestAuthenticator(com.valvaro.bills.data.RequestAuthenticator authenticator, Parcel parcel, int flags) {
        parcel .writeString(authenticator .regex);
        if (authenticator .billerAttributeDefinition == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(1);
            writeBillerAttributeDefinition(authenticator .billerAttributeDefinition, parcel, flags);
        }
        parcel .writeString(authenticator .validationMessage2);
        parcel .writeString(authenticator .attributeValue);
        parcel .writeString(authenticator .attributeType);
        parcel .writeString(authenticator .validationMessage);
        parcel .writeString(authenticator .attributeText);
        parcel .writeInt(authenticator .forRequest);
        parcel .writeString(authenticator .id);
        parcel .writeInt(authenticator .validationOrder);
    }

    /**
     * Writes the multi-value array as a length (or -1) followed by a marker per entry, then the
     * four scalar fields.
     */
    private void writeBillerAttributeDefinition(com.valvaro.bills.data.BillerAttributeDefinition definition, Parcel parcel, int flags) {
        if (definition .billerAttributeMultiValues == null) {
            parcel .writeInt(-1);
        } else {
            parcel .writeInt(definition .billerAttributeMultiValues .length);
            for (BillerAttributeMultiValue value : definition .billerAttributeMultiValues) {
                if (value == null) {
                    parcel .writeInt(-1);
                } else {
                    parcel .writeInt(1);
                    writeBillerAttributeMultiValue(value, parcel, flags);
                }
            }
        }
        parcel .writeString(definition .datatype);
        parcel .writeInt(definition .isMultiValued);
        parcel .writeString(definition .attributeName);
        parcel .writeInt(definition .id);
    }

    /**
     * The two-string, int, string sequence must match readBillerAttributeMultiValue.
     */
    private void writeBillerAttributeMultiValue(com.valvaro.bills.data.BillerAttributeMultiValue value, Parcel parcel, int flags) {
        parcel .writeString(value .attributeDisplayValue);
        parcel .writeString(value .companyId);
        parcel .writeString(value .attributeValue);
        parcel .writeInt(value .displayOrder);
        parcel .writeString(value .id);
    }

    /**
     * Writes the ints and the city name in the order readBillerCity reads them back.
     */
    private void writeBillerCity(com.valvaro.bills.data.BillerCity city, Parcel parcel, int flags) {
        parcel .writeInt(city .companyId);
        parcel .writeString(city .cityName);
        parcel .writeInt(city .cityId);
        parcel .writeInt(city .state);
    }

    /**
     * 0 means the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null if a -1 marker was read or null was wrapped.
     */
    @Override
    public com.valvaro.bills.data.SubCategoryBiller getParcel() {
        return subCategoryBiller;
    }

}
