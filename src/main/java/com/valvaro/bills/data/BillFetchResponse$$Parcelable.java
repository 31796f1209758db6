/*
 * Flattens a BillFetchResponse and its whole nested object tree into an Android Parcel and
 * rebuilds it, serving as the Parcelable wrapper that Parceler's ParcelWrapper interface expects.
 * writeToParcel walks the tree depth-first through the write helpers, and the Parcel constructor,
 * reached through CREATOR.createFromParcel, walks it back through the matching read helpers. A
 * Parcel has no field names or tags, so each reader must consume values in exactly the order and
 * with exactly the types its writer produced. Adding, removing or reordering a field on one side
 * only shifts every later read. Lists and arrays are framed by a length prefix, or -1 for null,
 * and booleans travel as the ints 1 or 0.
 */
package com.valvaro.bills.data;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

@SuppressWarnings("all")
public class BillFetchResponse$$Parcelable
        implements Parcelable, ParcelWrapper<com.valvaro.bills.data.BillFetchResponse> {

    /**
     * Android looks this static field up by the exact name CREATOR when unmarshalling, so renaming
     * it or making it non-static stops the system from recreating the wrapper from a Parcel.
     */
    public static final BillFetchResponse$$Parcelable.BillFetchResponseCreator CREATOR =
            new BillFetchResponse$$Parcelable.BillFetchResponseCreator();

    /**
     * The wrapped response may be null; the stream then holds a lone -1 with nothing after it.
     */
    private com.valvaro.bills.data.BillFetchResponse billFetchResponse;

    /**
     * Rebuilds the response from a Parcel filled by writeToParcel. The first int is the outer
     * presence marker, so -1 yields a wrapper around null, and any other value means the full
     * response block follows.
     */
    @SuppressWarnings("unused")
    public BillFetchResponse$$Parcelable(Parcel parcel) {
        com.valvaro.bills.data.BillFetchResponse response;
        if (parcel.readInt() == -1) {
            response = null;
        } else {
            response = readBillFetchResponse(parcel);
        }
        billFetchResponse = response;
    }

    /**
     * Wraps an existing response for sending. The object is stored by reference, so any change
     * made to it before writeToParcel runs is what gets written.
     */
    public BillFetchResponse$$Parcelable(com.valvaro.bills.data.BillFetchResponse response) {
        billFetchResponse = response;
    }

    // Every nullable object is preceded by -1 when null, or by 1 when present.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // For null, only the marker goes out, and the constructor's -1 check then skips
        // readBillFetchResponse entirely. That keeps both sides agreeing on where the stream ends.
        if (billFetchResponse == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillFetchResponse(billFetchResponse, parcel, flags);
        }
    }

    /**
     * Reads the top-level fields in the order writeBillFetchResponse writes them: the billDetails
     * block, isFetch, warningMessage, isPostPaymentAllowed, the error block, then isReminderSet.
     */
    private com.valvaro.bills.data.BillFetchResponse readBillFetchResponse(Parcel parcel) {
        boolean reminderSet;
        com.valvaro.bills.data.BillFetchResponse response;
        response = new com.valvaro.bills.data.BillFetchResponse();
        // The marker is compared only against -1, so any other value, including 0, counts as
        // present and the nested reader runs.
        response.billDetails =
                parcel.readInt() == -1 ? null : readBillDetails(parcel);
        // Booleans are stored as ints, and only exactly 1 reads back as true. The writer's 1/0
        // encoding round-trips exactly, but any other int would become false.
        response.isFetch = parcel.readInt() == 1;
        response.warningMessage = parcel.readString();
        response.isPostPaymentAllowed = parcel.readInt() == 1;
        // error sits between two booleans in the stream, so its nested block must be read in full
        // before isReminderSet lines up.
        response.error =
                parcel.readInt() == -1 ? null : readBillFetchError(parcel);
        reminderSet = parcel.readInt() == 1;
        response.isReminderSet = reminderSet;
        return response;
    }

    /**
     * Mirrors writeBillDetails field by field. Each list is framed by a count, and a negative
     * count (the writer uses -1) restores null rather than an empty list, so null and empty stay
     * distinct after the round trip.
     */
    private BillDetails readBillDetails(Parcel parcel) {
        boolean flag;
        int propertyCount;
        int propertyIndex;
        java.util.ArrayList<com.valvaro.bills.data.BillRequest> requests;
        int requestCount;
        int requestIndex;
        BillDetails details;
        details = new BillDetails();
        // Example: two properties with the second one null were written as 2, 1, value, key, -1.
        // Here the count 2 is read; index 0 sees 1 and reads the two strings; index 1 sees -1 and
        // adds null, giving a list of size 2.
        propertyCount = parcel.readInt();
        java.util.ArrayList<com.valvaro.bills.data.DisplayProperty> properties;
        if (propertyCount < 0) {
            properties = null;
        } else {
            // The list always comes back as an ArrayList, whatever List type was written, and null
            // elements keep their positions.
            properties = new java.util.ArrayList<com.valvaro.bills.data.DisplayProperty>();
            propertyIndex = 0;
            for (; propertyIndex < propertyCount; propertyIndex++) {
                com.valvaro.bills.data.DisplayProperty property;
                if (parcel.readInt() == -1) {
                    property = null;
                } else {
                    property = readDisplayProperty(parcel);
                }
                properties.add(property);
            }
        }
        details.displayProperties = properties;
        // String fields carry no marker, because Parcel.writeString encodes null itself and
        // readString returns it; these reads therefore restore null wherever the writer had null.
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
        flag = parcel.readInt() == 1;
        details.isBillFetched = flag;
        details.billGeneratedDate = parcel.readString();
        details.billStatus = parcel.readString();
        details.id = parcel.readString();
        details.billPaidSource = parcel.readString();
        details.traceId = parcel.readString();
        details.billFetchDate = parcel.readString();
        details.companyDetail =
                parcel.readInt() == -1 ? null : readCompanyDetail(parcel);
        flag = parcel.readInt() == 1;
        details.isVisible = flag;
        details.externalOrderId = parcel.readString();
        details.billMessage = parcel.readString();
        details.userId = parcel.readString();
        details.transactionId = parcel.readString();
        // billerDetail carries the deepest nesting: the CategoryBiller, its two authenticator
        // arrays, their attribute definitions and multi-values, and a BillerCity. All of it is
        // consumed here before accountId is read.
        details.billerDetail =
                parcel.readInt() == -1 ? null : readCategoryBiller(parcel);
        details.accountId = parcel.readString();
        flag = parcel.readInt() == 1;
        details.isPaid = flag;
        flag = parcel.readInt() == 1;
        details.isCurrent = flag;
        // The second counted list comes near the end. billNumber is the last value written for
        // BillDetails, so it must remain the final read.
        requestCount = parcel.readInt();
        if (requestCount < 0) {
            requests = null;
        } else {
            requests = new java.util.ArrayList<com.valvaro.bills.data.BillRequest>();
            requestIndex = 0;
            for (; requestIndex < requestCount; requestIndex++) {
                com.valvaro.bills.data.BillRequest request;
                if (parcel.readInt() == -1) {
                    request = null;
                } else {
                    request = readBillRequest(parcel);
                }
                requests.add(request);
            }
        }
        details.billRequests = requests;
        details.billNumber = parcel.readString();
        return details;
    }

    /**
     * value is read before key, matching writeDisplayProperty. Because both are strings, swapping
     * the order on one side would not throw; it would silently exchange the two values.
     */
    private DisplayProperty readDisplayProperty(Parcel parcel) {
        DisplayProperty property;
        property = new DisplayProperty();
        property.value = parcel.readString();
        property.key = parcel.readString();
        return property;
    }

    /**
     * Seven strings in a fixed order. Since every field is a string, a reordering on one side
     * would raise no error but would put each value into the wrong field.
     */
    private CompanyDetail readCompanyDetail(Parcel parcel) {
        CompanyDetail detail;
        detail = new CompanyDetail();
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
     * Reads two RequestAuthenticator arrays with the same framing as the lists. The response
     * authenticators come before externalBillerId, vendorLogo and billerCategory, the request
     * authenticators come after them, and an optional BillerCity follows.
     */
    private CategoryBiller readCategoryBiller(Parcel parcel) {
        int responseCount;
        int responseIndex;
        int requestCount;
        RequestAuthenticator[] responseAuthenticators;
        int requestIndex;
        RequestAuthenticator[] requestAuthenticators;
        CategoryBiller biller;
        biller = new CategoryBiller();
        biller.imageText = parcel.readString();
        biller.headerText = parcel.readString();
        biller.ctaText = parcel.readString();
        // billerPresence is a plain int with no marker, since a primitive cannot be null.
        biller.billerPresence = parcel.readInt();
        responseCount = parcel.readInt();
        if (responseCount < 0) {
            responseAuthenticators = null;
        } else {
            // The array is sized from the count up front, so a count of 0 gives an empty array and
            // -1 gives null. Entries whose marker was -1 remain null slots.
            responseAuthenticators = new RequestAuthenticator[responseCount];
            responseIndex = 0;
            for (; responseIndex < responseCount; responseIndex++) {
                RequestAuthenticator authenticator;
                if (parcel.readInt() == -1) {
                    authenticator = null;
                } else {
                    authenticator = readRequestAuthenticator(parcel);
                }
                responseAuthenticators[responseIndex] = authenticator;
            }
        }
        biller.responseAuthenticators = responseAuthenticators;
        biller.externalBillerId = parcel.readString();
        biller.vendorLogo = parcel.readString();
        biller.billerCategory = parcel.readString();
        requestCount = parcel.readInt();
        if (requestCount < 0) {
            requestAuthenticators = null;
        } else {
            requestAuthenticators = new RequestAuthenticator[requestCount];
            requestIndex = 0;
            for (; requestIndex < requestCount; requestIndex++) {
                RequestAuthenticator authenticator;
                if (parcel.readInt() == -1) {
                    authenticator = null;
                } else {
                    authenticator = readRequestAuthenticator(parcel);
                }
                requestAuthenticators[requestIndex] = authenticator;
            }
        }
        biller.requestAuthenticators = requestAuthenticators;
        // The BillerCity is optional and has its own marker. It is read after both arrays and
        // before companyId.
        biller.billerCity =
                parcel.readInt() == -1 ? null : readBillerCity(parcel);
        biller.companyId = parcel.readString();
        biller.billerCategoryName = parcel.readString();
        biller.merchantId = parcel.readString();
        // totalAuthenticators is a separate int from the two array lengths, and nothing here
        // compares it with them.
        biller.totalAuthenticators = parcel.readInt();
        biller.imageUrl = parcel.readString();
        biller.billerType = parcel.readString();
        biller.logo = parcel.readString();
        biller.billerSubCategory = parcel.readString();
        biller.billerSubCategoryName = parcel.readString();
        biller.shortName = parcel.readString();
        return biller;
    }

    private RequestAuthenticator readRequestAuthenticator(Parcel parcel) {
        RequestAuthenticator authenticator;
        authenticator = new RequestAuthenticator();
        authenticator.regex = parcel.readString();
        // readBillerAttributeDefinition must return fully before validationMessage2 is read. A
        // layout mismatch inside the definition would misalign every field after it, including the
        // rest of the enclosing authenticator array.
        authenticator.billerAttributeDefinition =
                parcel.readInt() == -1 ? null : readBillerAttributeDefinition(parcel);
        authenticator.validationMessage2 = parcel.readString();
        authenticator.attributeValue = parcel.readString();
        authenticator.attributeType = parcel.readString();
        authenticator.validationMessage = parcel.readString();
        authenticator.attributeText = parcel.readString();
        // forRequest and validationOrder are plain ints with no presence marker, so they are
        // always present in the stream.
        authenticator.forRequest = parcel.readInt();
        authenticator.id = parcel.readString();
        authenticator.validationOrder = parcel.readInt();
        return authenticator;
    }

    /**
     * The multi-value array comes first, ahead of datatype. Here isMultiValued and id are ints,
     * unlike AttributeId, where id is a string, so the two readers cannot be swapped for each
     * other.
     */
    private BillerAttributeDefinition readBillerAttributeDefinition(Parcel parcel) {
        int valueCount;
        int valueIndex;
        BillerAttributeDefinition definition;
        definition = new BillerAttributeDefinition();
        valueCount = parcel.readInt();
        BillerAttributeMultiValue[] values;
        if (valueCount < 0) {
            values = null;
        } else {
            values = new BillerAttributeMultiValue[valueCount];
            valueIndex = 0;
            for (; valueIndex < valueCount; valueIndex++) {
                BillerAttributeMultiValue value;
                if (parcel.readInt() == -1) {
                    value = null;
                } else {
                    value = readBillerAttributeMultiValue(parcel);
                }
                values[valueIndex] = value;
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
     * displayOrder is the only int here, read between attributeValue and id.
     */
    private BillerAttributeMultiValue readBillerAttributeMultiValue(Parcel parcel) {
        BillerAttributeMultiValue value;
        value = new BillerAttributeMultiValue();
        value.attributeDisplayValue = parcel.readString();
        value.companyId = parcel.readString();
        value.attributeValue = parcel.readString();
        value.displayOrder = parcel.readInt();
        value.id = parcel.readString();
        return value;
    }

    /**
     * Every field except cityName is an int. companyId is an int here, whereas CompanyDetail and
     * BillRequest hold string ids.
     */
    private BillerCity readBillerCity(Parcel parcel) {
        BillerCity city;
        city = new BillerCity();
        city.companyId = parcel.readInt();
        city.cityName = parcel.readString();
        city.cityId = parcel.readInt();
        city.state = parcel.readInt();
        return city;
    }

    /**
     * The responseAttributes list sits after three strings and before userId. Like the other
     * lists, it is rebuilt as an ArrayList, and a negative count restores null.
     */
    private BillRequest readBillRequest(Parcel parcel) {
        boolean processed;
        int attributeCount;
        int attributeIndex;
        java.util.ArrayList<com.valvaro.bills.data.ResponseAttribute> attributes;
        BillRequest request;
        request = new BillRequest();
        request.traceId = parcel.readString();
        request.subCategory = parcel.readString();
        request.requestType = parcel.readString();
        // Example: a request with one attribute whose attributeId is null was written as 1, 1, -1,
        // then attributeValue, id and validationOrder. The loop runs once, and
        // readResponseAttribute sees the -1 and leaves attributeId null.
        attributeCount = parcel.readInt();
        if (attributeCount < 0) {
            attributes = null;
        } else {
            attributes = new java.util.ArrayList<com.valvaro.bills.data.ResponseAttribute>();
            attributeIndex = 0;
            for (; attributeIndex < attributeCount; attributeIndex++) {
                com.valvaro.bills.data.ResponseAttribute attribute;
                if (parcel.readInt() == -1) {
                    attribute = null;
                } else {
                    attribute = readResponseAttribute(parcel);
                }
                attributes.add(attribute);
            }
        }
        request.responseAttributes = attributes;
        request.userId = parcel.readString();
        request.totalRetries = parcel.readInt();
        request.companyId = parcel.readString();
        request.userBillDetailId = parcel.readString();
        processed = parcel.readInt() == 1;
        request.isProcessed = processed;
        request.requestDate = parcel.readString();
        request.id = parcel.readString();
        request.categoryId = parcel.readString();
        request.status = parcel.readString();
        return request;
    }

    /**
     * attributeId is an optional nested AttributeId preceded by its own marker. The two strings
     * and the int follow it.
     */
    private ResponseAttribute readResponseAttribute(Parcel parcel) {
        ResponseAttribute attribute;
        attribute = new ResponseAttribute();
        attribute.attributeId =
                parcel.readInt() == -1 ? null : readAttributeId(parcel);
        attribute.attributeValue = parcel.readString();
        attribute.id = parcel.readString();
        attribute.validationOrder = parcel.readInt();
        return attribute;
    }

    /**
     * Reads datatype, isMultiValued, attributeName and id in the order writeAttributeId writes
     * them, with id read as a string.
     */
    private com.valvaro.bills.data.AttributeId readAttributeId(Parcel parcel) {
        AttributeId attributeId;
        attributeId = new AttributeId();
        attributeId.datatype = parcel.readString();
        attributeId.isMultiValued = parcel.readInt();
        attributeId.attributeName = parcel.readString();
        attributeId.id = parcel.readString();
        return attributeId;
    }

    /**
     * code comes before message, and either may be null without a marker because readString
     * handles null.
     */
    private BillFetchError readBillFetchError(Parcel parcel) {
        BillFetchError error;
        error = new BillFetchError();
        error.code = parcel.readString();
        error.message = parcel.readString();
        return error;
    }

    /**
     * Called only with a non-null response, since writeToParcel has already written the outer
     * marker. It writes just the fields, with each nested object behind its own marker, and passes
     * flags down unchanged to the nested writers.
     */
    private void writeBillFetchResponse(BillFetchResponse response,
                                        Parcel parcel, int flags) {
        if (response.billDetails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillDetails(response.billDetails, parcel, flags);
        }
        // Written as 1 or 0 so that the == 1 test in readBillFetchResponse restores the value
        // exactly.
        parcel.writeInt(response.isFetch ? 1 : 0);
        parcel.writeString(response.warningMessage);
        parcel.writeInt(response.isPostPaymentAllowed ? 1 : 0);
        if (response.error == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillFetchError(response.error, parcel, flags);
        }
        parcel.writeInt(response.isReminderSet ? 1 : 0);
    }

    /**
     * Writes the exact sequence readBillDetails consumes. Each list goes out as its size, then,
     * for each element, a marker followed by the element's fields when present.
     */
    private void writeBillDetails(BillDetails details, Parcel parcel,
                                  int flags) {
        if (details.displayProperties == null) {
            parcel.writeInt(-1);
        } else {
            // The reader relies on this count to know how many element entries follow, so the
            // number written must equal the number of loop iterations.
            parcel.writeInt(details.displayProperties.size());
            for (DisplayProperty property : details.displayProperties) {
                if (property == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeDisplayProperty(property, parcel, flags);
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
        parcel.writeInt(details.isBillFetched ? 1 : 0);
        parcel.writeString(details.billGeneratedDate);
        parcel.writeString(details.billStatus);
        parcel.writeString(details.id);
        parcel.writeString(details.billPaidSource);
        parcel.writeString(details.traceId);
        parcel.writeString(details.billFetchDate);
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
        // Example: a billRequests list with one request writes 1 for the size, 1 for present, then
        // the request's fields. An empty list writes only 0, and a null list writes -1.
        if (details.billRequests == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(details.billRequests.size());
            for (BillRequest request : details.billRequests) {
                if (request == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillRequest(request, parcel, flags);
                }
            }
        }
        parcel.writeString(details.billNumber);
    }

    /**
     * value goes out before key, the order readDisplayProperty expects.
     */
    private void writeDisplayProperty(DisplayProperty property,
                                      Parcel parcel, int flags) {
        parcel.writeString(property.value);
        parcel.writeString(property.key);
    }

    private void writeCompanyDetail(CompanyDetail detail,
                                    Parcel parcel, int flags) {
        parcel.writeString(detail.supportEmailId);
        parcel.writeString(detail.displayName);
        parcel.writeString(detail.companyName);
        parcel.writeString(detail.logo);
        parcel.writeString(detail.customerCareNumber);
        parcel.writeString(detail.customerCareNumber2);
        parcel.writeString(detail.id);
    }

    /**
     * Both authenticator arrays go through writeRequestAuthenticator. A change to its layout
     * therefore affects both arrays at once and must be mirrored in readRequestAuthenticator.
     */
    private void writeCategoryBiller(CategoryBiller biller,
                                     Parcel parcel, int flags) {
        parcel.writeString(biller.imageText);
        parcel.writeString(biller.headerText);
        parcel.writeString(biller.ctaText);
        parcel.writeInt(biller.billerPresence);
        if (biller.responseAuthenticators == null) {
            parcel.writeInt(-1);
        } else {
            // The array block starts with its length rather than a 1 marker. The reader treats any
            // negative number as null, so -1 is reserved for a null array.
            parcel.writeInt(biller.responseAuthenticators.length);
            for (RequestAuthenticator authenticator : biller.responseAuthenticators) {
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
            for (RequestAuthenticator authenticator : biller.requestAuthenticators) {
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
     * The nested definition is written inline, not after the scalar fields, so its whole block,
     * including any multi-value array, lies in the stream between regex and validationMessage2.
     */
    private void writeRequestAuthenticator(RequestAuthenticator authenticator,
                                           Parcel parcel, int flags) {
        parcel.writeString(authenticator.regex);
        if (authenticator.billerAttributeDefinition == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeBillerAttributeDefinition(authenticator.billerAttributeDefinition,
                    parcel, flags);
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
     * isMultiValued is an int field and goes out with writeInt as it is, not converted to 1/0, so
     * any int value round-trips.
     */
    private void writeBillerAttributeDefinition(BillerAttributeDefinition definition,
                                                Parcel parcel, int flags) {
        if (definition.billerAttributeMultiValues == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(definition.billerAttributeMultiValues.length);
            for (BillerAttributeMultiValue value : definition.billerAttributeMultiValues) {
                if (value == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBillerAttributeMultiValue(value, parcel,
                            flags);
                }
            }
        }
        parcel.writeString(definition.datatype);
        parcel.writeInt(definition.isMultiValued);
        parcel.writeString(definition.attributeName);
        parcel.writeInt(definition.id);
    }

    private void writeBillerAttributeMultiValue(BillerAttributeMultiValue value,
                                                Parcel parcel, int flags) {
        parcel.writeString(value.attributeDisplayValue);
        parcel.writeString(value.companyId);
        parcel.writeString(value.attributeValue);
        parcel.writeInt(value.displayOrder);
        parcel.writeString(value.id);
    }

    /**
     * companyId is written with writeInt, because it is an int field in BillerCity; readBillerCity
     * uses readInt to match.
     */
    private void writeBillerCity(BillerCity city, Parcel parcel,
                                 int flags) {
        parcel.writeInt(city.companyId);
        parcel.writeString(city.cityName);
        parcel.writeInt(city.cityId);
        parcel.writeInt(city.state);
    }

    /**
     * totalRetries and isProcessed are the only non-string scalars, and isProcessed uses the 1/0
     * boolean encoding.
     */
    private void writeBillRequest(BillRequest request, Parcel parcel,
                                  int flags) {
        parcel.writeString(request.traceId);
        parcel.writeString(request.subCategory);
        parcel.writeString(request.requestType);
        if (request.responseAttributes == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(request.responseAttributes.size());
            for (ResponseAttribute attribute : request.responseAttributes) {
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
     * The marker and AttributeId block come first, so readResponseAttribute can decide whether to
     * descend before reading the plain fields.
     */
    private void writeResponseAttribute(ResponseAttribute attribute,
                                         Parcel parcel, int flags) {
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
     * id goes out with writeString, matching readAttributeId, whereas BillerAttributeDefinition
     * writes its id with writeInt.
     */
    private void writeAttributeId(AttributeId attributeId, Parcel parcel,
                                  int flags) {
        parcel.writeString(attributeId.datatype);
        parcel.writeInt(attributeId.isMultiValued);
        parcel.writeString(attributeId.attributeName);
        parcel.writeString(attributeId.id);
    }

    /**
     * Two strings, written in the order readBillFetchError reads them.
     */
    private void writeBillFetchError(BillFetchError error,
                                     Parcel parcel, int flags) {
        parcel.writeString(error.code);
        parcel.writeString(error.message);
    }

    /**
     * Returns 0 because the stream holds only ints and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped response, as ParcelWrapper requires. After unmarshalling this is the
     * object rebuilt by the constructor, and it may be null.
     */
    @Override
    public com.valvaro.bills.data.BillFetchResponse getParcel() {
        return billFetchResponse;
    }

    /**
     * Connects Android's Parcelable.Creator contract to the Parcel constructor.
     */
    public static final class BillFetchResponseCreator
            implements Parcelable.Creator<BillFetchResponse$$Parcelable> {

        @Override
        public BillFetchResponse$$Parcelable createFromParcel(Parcel parcel) {
            return new BillFetchResponse$$Parcelable(parcel);
        }

        @Override
        public BillFetchResponse$$Parcelable[] newArray(int size) {
            // Only allocates the array, so every slot starts as null.
            return new BillFetchResponse$$Parcelable[size];
        }
    }
}
