/*
 * Flattens a BillDetails object graph into an Android Parcel and rebuilds it from one, so a bill
 * can be passed through the Parcelable mechanism. writeToParcel walks the graph with one private
 * write method per nested type, and the Parcel constructor walks it back with a matching read
 * method per type. The stream carries no field names, so each read method must consume exactly the
 * values its write counterpart emitted, in the same order. Nullable nested objects are preceded by
 * an int marker (-1 absent, 1 present), lists and arrays by their length or -1 for null, and
 * booleans travel as 1 or 0.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Holds one BillDetails and meets both the Android Parcelable contract and the Parceler
 * ParcelWrapper contract, so a reader can unwrap the result with getParcel.
 */
public class BillDetails$$Parcelable implements Parcelable, ParcelWrapper<com.valvaro.bills.data.BillDetails> {

    /**
     * The wrapped object; null is allowed and is written as a lone -1 with nothing after it.
     */
    private com.valvaro.bills.data.BillDetails billDetails;
    /**
     * Android finds this public static CREATOR field by reflection when unmarshalling a
     * Parcelable, so it must keep this name and stay static.
     */
    public static final BillDetails$$Parcelable.Creator CREATOR = new BillDetails$$Parcelable.Creator();

    /**
     * Rebuilds the wrapper by delegating to the Parcel constructor; newArray only allocates a
     * typed array of nulls of the requested size.
     */
    public static final class Creator implements Parcelable.Creator<BillDetails$$Parcelable> {


        @Override
        public BillDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new BillDetails$$Parcelable(parcel);
        }

        @Override
        public BillDetails$$Parcelable[] newArray(int size) {
            return new BillDetails$$Parcelable[size];
        }
    }

    /**
     * Reads the marker that writeToParcel put first, so the parcel position must be at the start
     * of this wrapper's data when this runs.
     */
    public BillDetails$$Parcelable(android.os.Parcel parcel) {
        // A leading -1 marks a null object
        billDetails = parcel.readInt() == -1 ? null : readBillDetails(parcel);
    }

    /**
     * Keeps a reference to details rather than a copy, so changes made to it before writing show
     * up in the parcel.
     */
    public BillDetails$$Parcelable(com.valvaro.bills.data.BillDetails details) {
        billDetails = details;
    }

    /**
     * Reads fields in exactly the order writeBillDetails wrote them. A nested object or list whose
     * marker is -1 becomes null, and any other marker means its payload follows. For example,
     * displayProperties written as 2, 1, value, key, -1 reads back as a list holding one
     * DisplayProperty and then null.
     */
    private com.valvaro.bills.data.BillDetails readBillDetails(android.os.Parcel parcel) {
        java.util.ArrayList<com.valvaro.bills.data.DisplayProperty> displayProperties;
        com.valvaro.bills.data.BillDetails details = new com.valvaro.bills.data.BillDetails();
        // A negative count stands for a null list. A count of 0 yields an empty ArrayList, so null
        // and empty stay distinct across the round trip.
        int displayPropertyCount = parcel.readInt();
        if (displayPropertyCount < 0) {
            displayProperties = null;
        } else {
            // The result is an ArrayList whatever List implementation was written.
            displayProperties = new java.util.ArrayList<com.valvaro.bills.data.DisplayProperty>();
            for (int i = 0; i < displayPropertyCount; i++) {
                com.valvaro.bills.data.DisplayProperty displayProperty;
                // Each element carries its own presence marker, so null entries inside the list
                // keep their positions.
                displayProperty = parcel.readInt() == -1 ? null : readDisplayProperty(parcel);
                displayProperties.add(displayProperty);
            }
        }
        details.displayProperties = displayProperties;
        details.headerText = parcel.readString();
        details.orderId = parcel.readString();
        details.billSource = parcel.readString();
        details.modifiedAt = parcel.readString();
        details.dueDate = parcel.readString();
        details.extras = parcel.readString();
        details.billEndDate = parcel.readString();
        details.responseDate = parcel.readString();
        details.billAmount = parcel.readString();
        details.billStartDate = parcel.readString();
        // A boolean reads as true only for 1; the writer emits 1 or 0.
        details.isBillFetched = parcel.readInt() == 1;
        details.billGeneratedDate = parcel.readString();
        details.billStatus = parcel.readString();
        details.id = parcel.readString();
        details.billPaidSource = parcel.readString();
        details.traceId = parcel.readString();
        details.billFetchDate = parcel.readString();
        // Nested objects sit between plain strings, so reading one with the wrong shape shifts
        // every field after it.
        details.companyDetail = parcel.readInt() == -1 ? null : readCompanyDetail(parcel);
        details.isVisible = parcel.readInt() == 1;
        details.externalOrderId = parcel.readString();
        details.billMessage = parcel.readString();
        details.userId = parcel.readString();
        details.transactionId = parcel.readString();
        details.billerDetail = parcel.readInt() == -1 ? null : readCategoryBiller(parcel);
        details.accountId = parcel.readString();
        details.isPaid = parcel.readInt() == 1;
        details.isCurrent = parcel.readInt() == 1;
        java.util.ArrayList<com.valvaro.bills.data.BillRequest> billRequests;
        int billRequestCount = parcel.readInt();
        if (billRequestCount < 0) {
            billRequests = null;
        } else {
            billRequests = new java.util.ArrayList<com.valvaro.bills.data.BillRequest>();
            for (int i = 0; i < billRequestCount; i++) {
                com.valvaro.bills.data.BillRequest billRequest;
                billRequest = parcel.readInt() == -1 ? null : readBillRequest(parcel);
                billRequests.add(billRequest);
            }
        }
        details.billRequests = billRequests;
        // billNumber is the last value on both sides; a new field must be added at the same
        // position in readBillDetails and writeBillDetails.
        details.billNumber = parcel.readString();
        return details;
    }

    /**
     * Reads value before key, matching writeDisplayProperty.
     */
    private com.valvaro.bills.data.DisplayProperty readDisplayProperty(android.os.Parcel parcel) {
        com.valvaro.bills.data.DisplayProperty property = new com.valvaro.bills.data.DisplayProperty();
        property.value = parcel.readString();
        property.key = parcel.readString();
        return property;
    }

    /**
     * Reads seven strings in the order writeCompanyDetail emits them; readString gives back null
     * wherever writeString was given null.
     */
    private com.valvaro.bills.data.CompanyDetail readCompanyDetail(android.os.Parcel parcel) {
        com.valvaro.bills.data.CompanyDetail detail = new com.valvaro.bills.data.CompanyDetail();
        detail.supportEmailId = parcel.readString();
        detail.displayName = parcel.readString();
        detail.companyName = parcel.readString();
        detail.logo = parcel.readString();
        detail.customerCareNumber = parcel.readString();
        detail.customerCareNumber2 = parcel.readString();
        detail.id = parcel.readString();
        return detail;
    }

    /**
     * Both RequestAuthenticator arrays use the same encoding but sit at different points: response
     * authenticators follow billerPresence, and request authenticators follow billerCategory. Each
     * array is sized from its count, so a count of 3 with markers 1, -1, 1 gives a three-slot
     * array with null in the middle.
     */
    private com.valvaro.bills.data.CategoryBiller readCategoryBiller(android.os.Parcel parcel) {
        com.valvaro.bills.data.RequestAuthenticator[] responseAuthenticators;
        com.valvaro.bills.data.RequestAuthenticator[] requestAuthenticators;
        com.valvaro.bills.data.CategoryBiller biller = new com.valvaro.bills.data.CategoryBiller();
        biller.imageText = parcel.readString();
        biller.headerText = parcel.readString();
        biller.ctaText = parcel.readString();
        biller.billerPresence = parcel.readInt();
        int responseCount = parcel.readInt();
        if (responseCount < 0) {
            responseAuthenticators = null;
        } else {
            responseAuthenticators = new com.valvaro.bills.data.RequestAuthenticator[responseCount];
            for (int i = 0; i < responseCount; i++) {
                com.valvaro.bills.data.RequestAuthenticator authenticator;
                authenticator = parcel.readInt() == -1 ? null : readRequestAuthenticator(parcel);
                responseAuthenticators[i] = authenticator;
            }
        }
        biller.responseAuthenticators = responseAuthenticators;
        biller.externalBillerId = parcel.readString();
        biller.vendorLogo = parcel.readString();
        biller.billerCategory = parcel.readString();
        int requestCount = parcel.readInt();
        if (requestCount < 0) {
            requestAuthenticators = null;
        } else {
            requestAuthenticators = new com.valvaro.bills.data.RequestAuthenticator[requestCount];
            for (int i = 0; i < requestCount; i++) {
                com.valvaro.bills.data.RequestAuthenticator authenticator;
                authenticator = parcel.readInt() == -1 ? null : readRequestAuthenticator(parcel);
                requestAuthenticators[i] = authenticator;
            }
        }
        biller.requestAuthenticators = requestAuthenticators;
        // billerCity has its own presence marker, like the nested objects in BillDetails.
        biller.billerCity = parcel.readInt() == -1 ? null : readBillerCity(parcel);
        biller.companyId = parcel.readString();
        biller.billerCategoryName = parcel.readString();
        biller.merchantId = parcel.readString();
        // totalAuthenticators is an int read as stored, not derived from the array lengths read
        // above.
        biller.totalAuthenticators = parcel.readInt();
        biller.imageUrl = parcel.readString();
        biller.billerType = parcel.readString();
        biller.logo = parcel.readString();
        biller.billerSubCategory = parcel.readString();
        biller.billerSubCategoryName = parcel.readString();
        biller.shortName = parcel.readString();
        return biller;
    }

    /**
     * The optional attribute definition comes second, after regex, behind its own marker;
     * forRequest and validationOrder are plain ints.
     */
    private com.valvaro.bills.data.RequestAuthenticator readRequestAuthenticator(android.os.Parcel parcel) {
        com.valvaro.bills.data.RequestAuthenticator authenticator = new com.valvaro.bills.data.RequestAuthenticator();
        authenticator.regex = parcel.readString();
        authenticator.billerAttributeDefinition = parcel.readInt() == -1 ? null : readBillerAttributeDefinition(parcel);
        authenticator.validationMessage2 = parcel.readString();
        authenticator.attributeValue = parcel.readString();
        authenticator.attributeType = parcel.readString();
        authenticator.validationMessage = parcel.readString();
        authenticator.attributeText = parcel.readString();
        authenticator.forRequest = parcel.readInt();
        authenticator.id = parcel.readString();
        authenticator.validationOrder = parcel.readInt();
        return authenticator;
    }

    /**
     * The multi-value array is read first, then datatype, isMultiValued as an int, attributeName
     * and an int id; isMultiValued is not checked against the array.
     */
    private com.valvaro.bills.data.BillerAttributeDefinition readBillerAttributeDefinition(android.os.Parcel parcel) {
        com.valvaro.bills.data.BillerAttributeMultiValue[] values;
        com.valvaro.bills.data.BillerAttributeDefinition definition = new com.valvaro.bills.data.BillerAttributeDefinition();
        int valueCount = parcel.readInt();
        if (valueCount < 0) {
            values = null;
        } else {
            values = new com.valvaro.bills.data.BillerAttributeMultiValue[valueCount];
            for (int i = 0; i < valueCount; i++) {
                com.valvaro.bills.data.BillerAttributeMultiValue value;
                value = parcel.readInt() == -1 ? null : readBillerAttributeMultiValue(parcel);
                values[i] = value;
            }
        }
        definition.billerAttributeMultiValues = values;
        definition.datatype = parcel.readString();
        definition.isMultiValued = parcel.readInt();
        definition.attributeName = parcel.readString();
        definition.id = parcel.readInt();
        return definition;
    }

    /**
     * displayOrder is an int between strings, so reading it with readString would misalign every
     * later value.
     */
    private com.valvaro.bills.data.BillerAttributeMultiValue readBillerAttributeMultiValue(android.os.Parcel parcel) {
        com.valvaro.bills.data.BillerAttributeMultiValue value = new com.valvaro.bills.data.BillerAttributeMultiValue();
        value.attributeDisplayValue = parcel.readString();
        value.companyId = parcel.readString();
        value.attributeValue = parcel.readString();
        value.displayOrder = parcel.readInt();
        value.id = parcel.readString();
        return value;
    }

    /**
     * Every field except cityName is an int, mirroring writeBillerCity.
     */
    private com.valvaro.bills.data.BillerCity readBillerCity(android.os.Parcel parcel) {
        com.valvaro.bills.data.BillerCity city = new com.valvaro.bills.data.BillerCity();
        city.companyId = parcel.readInt();
        city.cityName = parcel.readString();
        city.cityId = parcel.readInt();
        city.state = parcel.readInt();
        return city;
    }

    /**
     * Reads three strings, then the response-attribute list (a count or -1, then a marker per
     * element), then the rest; isProcessed is true only for 1.
     */
    private com.valvaro.bills.data.BillRequest readBillRequest(android.os.Parcel parcel) {
        java.util.ArrayList<com.valvaro.bills.data.ResponseAttribute> attributes;
        com.valvaro.bills.data.BillRequest request = new com.valvaro.bills.data.BillRequest();
        request.traceId = parcel.readString();
        request.subCategory = parcel.readString();
        request.requestType = parcel.readString();
        int attributeCount = parcel.readInt();
        if (attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new java.util.ArrayList<com.valvaro.bills.data.ResponseAttribute>();
            for (int i = 0; i < attributeCount; i++) {
                com.valvaro.bills.data.ResponseAttribute attribute;
                attribute = parcel.readInt() == -1 ? null : readResponseAttribute(parcel);
                attributes.add(attribute);
            }
        }
        request.responseAttributes = attributes;
        request.userId = parcel.readString();
        request.totalRetries = parcel.readInt();
        request.companyId = parcel.readString();
        request.userBillDetailId = parcel.readString();
        request.isProcessed = parcel.readInt() == 1;
        request.requestDate = parcel.readString();
        request.id = parcel.readString();
        request.categoryId = parcel.readString();
        request.status = parcel.readString();
        return request;
    }

    /**
     * The optional AttributeId comes first behind its marker, followed by two strings and an int
     * validationOrder.
     */
    private com.valvaro.bills.data.ResponseAttribute readResponseAttribute(android.os.Parcel parcel) {
        com.valvaro.bills.data.ResponseAttribute attribute = new com.valvaro.bills.data.ResponseAttribute();
        attribute.attributeId = parcel.readInt() == -1 ? null : readAttributeId(parcel);
        attribute.attributeValue = parcel.readString();
        attribute.id = parcel.readString();
        attribute.validationOrder = parcel.readInt();
        return attribute;
    }

    /**
     * Unlike BillerAttributeDefinition, whose id is an int, AttributeId carries its id as a
     * string, so the two readers consume different types in their last slot.
     */
    private com.valvaro.bills.data.AttributeId readAttributeId(android.os.Parcel parcel) {
        com.valvaro.bills.data.AttributeId attributeId = new com.valvaro.bills.data.AttributeId();
        attributeId.datatype = parcel.readString();
        attributeId.isMultiValued = parcel.readInt();
        attributeId.attributeName = parcel.readString();
        attributeId.id = parcel.readString();
        return attributeId;
    }

    /**
     * Writes 1 followed by the object, or -1 alone, which the Parcel constructor reads back first.
     */
    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (billDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillDetails(billDetails, parcel, flags);
        }
    }

    /**
     * Emits BillDetails fields in the order readBillDetails reads them. Each list is written as
     * its size followed by a marker and payload for every element, or as -1 when the list itself
     * is null.
     */
    private void writeBillDetails(com.valvaro.bills.data.BillDetails details, android.os.Parcel parcel, int flags) {
        if (details.displayProperties == null) {
            parcel.writeInt(-1);
        } else {
            // The size is written before iterating, so the list must not change during writing or
            // the count and the number of entries will disagree.
            parcel.writeInt(details.displayProperties.size());
            for (com.valvaro.bills.data.DisplayProperty displayProperty : details.displayProperties) {
                if (displayProperty == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDisplayProperty(displayProperty, parcel, flags);
                }
            }
        }
        parcel.writeString(details.headerText);
        parcel.writeString(details.orderId);
        parcel.writeString(details.billSource);
        parcel.writeString(details.modifiedAt);
        parcel.writeString(details.dueDate);
        parcel.writeString(details.extras);
        parcel.writeString(details.billEndDate);
        parcel.writeString(details.responseDate);
        parcel.writeString(details.billAmount);
        parcel.writeString(details.billStartDate);
        // Primitive booleans cannot be null, so they get no marker, only 1 or 0.
        parcel.writeInt(details.isBillFetched ? 1 : 0);
        parcel.writeString(details.billGeneratedDate);
        parcel.writeString(details.billStatus);
        parcel.writeString(details.id);
        parcel.writeString(details.billPaidSource);
        parcel.writeString(details.traceId);
        parcel.writeString(details.billFetchDate);
        // A nested object gets 1 before its fields so the reader can tell an absent object from a
        // present one.
        if (details.companyDetail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCompanyDetail(details.companyDetail, parcel, flags);
        }
        parcel.writeInt(details.isVisible ? 1 : 0);
        parcel.writeString(details.externalOrderId);
        parcel.writeString(details.billMessage);
        parcel.writeString(details.userId);
        parcel.writeString(details.transactionId);
        if (details.billerDetail == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCategoryBiller(details.billerDetail, parcel, flags);
        }
        parcel.writeString(details.accountId);
        parcel.writeInt(details.isPaid ? 1 : 0);
        parcel.writeInt(details.isCurrent ? 1 : 0);
        if (details.billRequests == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(details.billRequests.size());
            for (com.valvaro.bills.data.BillRequest billRequest : details.billRequests) {
                if (billRequest == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillRequest(billRequest, parcel, flags);
                }
            }
        }
        parcel.writeString(details.billNumber);
    }

    /**
     * value is written before key; swapping the order on only one side would swap the two strings
     * on read.
     */
    private void writeDisplayProperty(com.valvaro.bills.data.DisplayProperty property, android.os.Parcel parcel, int flags) {
        parcel.writeString(property.value);
        parcel.writeString(property.key);
    }

    private void writeCompanyDetail(com.valvaro.bills.data.CompanyDetail detail, android.os.Parcel parcel, int flags) {
        parcel.writeString(detail.supportEmailId);
        parcel.writeString(detail.displayName);
        parcel.writeString(detail.companyName);
        parcel.writeString(detail.logo);
        parcel.writeString(detail.customerCareNumber);
        parcel.writeString(detail.customerCareNumber2);
        parcel.writeString(detail.id);
    }

    /**
     * Writes response authenticators before request authenticators, with three strings between
     * them, matching readCategoryBiller; both arrays reuse writeRequestAuthenticator.
     */
    private void writeCategoryBiller(com.valvaro.bills.data.CategoryBiller biller, android.os.Parcel parcel, int flags) {
        parcel.writeString(biller.imageText);
        parcel.writeString(biller.headerText);
        parcel.writeString(biller.ctaText);
        parcel.writeInt(biller.billerPresence);
        if (biller.responseAuthenticators == null) {
            parcel.writeInt(-1);
        } else {
            // Arrays use length where lists use size(), but the encoding is identical.
            parcel.writeInt(biller.responseAuthenticators.length);
            for (com.valvaro.bills.data.RequestAuthenticator authenticator : biller.responseAuthenticators) {
                if (authenticator == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRequestAuthenticator(authenticator, parcel, flags);
                }
            }
        }
        parcel.writeString(biller.externalBillerId);
        parcel.writeString(biller.vendorLogo);
        parcel.writeString(biller.billerCategory);
        if (biller.requestAuthenticators == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(biller.requestAuthenticators.length);
            for (com.valvaro.bills.data.RequestAuthenticator authenticator : biller.requestAuthenticators) {
                if (authenticator == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeRequestAuthenticator(authenticator, parcel, flags);
                }
            }
        }
        if (biller.billerCity == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillerCity(biller.billerCity, parcel, flags);
        }
        parcel.writeString(biller.companyId);
        parcel.writeString(biller.billerCategoryName);
        parcel.writeString(biller.merchantId);
        parcel.writeInt(biller.totalAuthenticators);
        parcel.writeString(biller.imageUrl);
        parcel.writeString(biller.billerType);
        parcel.writeString(biller.logo);
        parcel.writeString(biller.billerSubCategory);
        parcel.writeString(biller.billerSubCategoryName);
        parcel.writeString(biller.shortName);
    }

    /**
     * Same order as readRequestAuthenticator: regex, the optional definition behind a marker, five
     * strings, forRequest, id, validationOrder.
     */
    private void writeRequestAuthenticator(com.valvaro.bills.data.RequestAuthenticator authenticator, android.os.Parcel parcel, int flags) {
        parcel.writeString(authenticator.regex);
        if (authenticator.billerAttributeDefinition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillerAttributeDefinition(authenticator.billerAttributeDefinition, parcel, flags);
        }
        parcel.writeString(authenticator.validationMessage2);
        parcel.writeString(authenticator.attributeValue);
        parcel.writeString(authenticator.attributeType);
        parcel.writeString(authenticator.validationMessage);
        parcel.writeString(authenticator.attributeText);
        parcel.writeInt(authenticator.forRequest);
        parcel.writeString(authenticator.id);
        parcel.writeInt(authenticator.validationOrder);
    }

    /**
     * The multi-value array precedes the scalar fields, as readBillerAttributeDefinition expects.
     */
    private void writeBillerAttributeDefinition(com.valvaro.bills.data.BillerAttributeDefinition definition, android.os.Parcel parcel, int flags) {
        if (definition.billerAttributeMultiValues == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(definition.billerAttributeMultiValues.length);
            for (com.valvaro.bills.data.BillerAttributeMultiValue value : definition.billerAttributeMultiValues) {
                if (value == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillerAttributeMultiValue(value, parcel, flags);
                }
            }
        }
        parcel.writeString(definition.datatype);
        parcel.writeInt(definition.isMultiValued);
        parcel.writeString(definition.attributeName);
        parcel.writeInt(definition.id);
    }

    /**
     * displayOrder is the only int and sits fourth, matching readBillerAttributeMultiValue.
     */
    private void writeBillerAttributeMultiValue(com.valvaro.bills.data.BillerAttributeMultiValue value, android.os.Parcel parcel, int flags) {
        parcel.writeString(value.attributeDisplayValue);
        parcel.writeString(value.companyId);
        parcel.writeString(value.attributeValue);
        parcel.writeInt(value.displayOrder);
        parcel.writeString(value.id);
    }

    /**
     * companyId here is an int, unlike the string companyId in CategoryBiller and BillRequest.
     */
    private void writeBillerCity(com.valvaro.bills.data.BillerCity city, android.os.Parcel parcel, int flags) {
        parcel.writeInt(city.companyId);
        parcel.writeString(city.cityName);
        parcel.writeInt(city.cityId);
        parcel.writeInt(city.state);
    }

    /**
     * Same layout that readBillRequest consumes; totalRetries is an int and isProcessed is encoded
     * as 1 or 0.
     */
    private void writeBillRequest(com.valvaro.bills.data.BillRequest request, android.os.Parcel parcel, int flags) {
        parcel.writeString(request.traceId);
        parcel.writeString(request.subCategory);
        parcel.writeString(request.requestType);
        if (request.responseAttributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(request.responseAttributes.size());
            for (com.valvaro.bills.data.ResponseAttribute attribute : request.responseAttributes) {
                if (attribute == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeResponseAttribute(attribute, parcel, flags);
                }
            }
        }
        parcel.writeString(request.userId);
        parcel.writeInt(request.totalRetries);
        parcel.writeString(request.companyId);
        parcel.writeString(request.userBillDetailId);
        parcel.writeInt(request.isProcessed ? 1 : 0);
        parcel.writeString(request.requestDate);
        parcel.writeString(request.id);
        parcel.writeString(request.categoryId);
        parcel.writeString(request.status);
    }

    /**
     * The AttributeId marker goes first so the reader knows whether to call readAttributeId before
     * reading the value string.
     */
    private void writeResponseAttribute(com.valvaro.bills.data.ResponseAttribute attribute, android.os.Parcel parcel, int flags) {
        if (attribute.attributeId == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeAttributeId(attribute.attributeId, parcel, flags);
        }
        parcel.writeString(attribute.attributeValue);
        parcel.writeString(attribute.id);
        parcel.writeInt(attribute.validationOrder);
    }

    /**
     * The id goes out with writeString, matching readAttributeId.
     */
    private void writeAttributeId(com.valvaro.bills.data.AttributeId attributeId, android.os.Parcel parcel, int flags) {
        parcel.writeString(attributeId.datatype);
        parcel.writeInt(attributeId.isMultiValued);
        parcel.writeString(attributeId.attributeName);
        parcel.writeString(attributeId.id);
    }

    /**
     * Returns 0 because only ints and strings are written, with no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped object, which is null when the parcel carried the -1 marker.
     */
    @Override
    public com.valvaro.bills.data.BillDetails getParcel() {
        return billDetails;
    }
}
