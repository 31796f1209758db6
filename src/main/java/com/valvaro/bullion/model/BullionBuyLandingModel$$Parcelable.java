/*
 * Flattens a BullionBuyLandingModel into an Android Parcel and rebuilds it, so the whole landing
 * model can travel as one Parcelable. writeToParcel walks the model tree top-down through a
 * private write helper for each nested type, and the Parcel constructor walks the same tree
 * through matching read helpers. Every nullable object is preceded by an int marker (-1 for null,
 * 1 for present), and every list by its size or -1, so reader and writer must stay in step field
 * by field. Other wrapper files carry their own copies of some of these helpers, so a layout
 * change must be made in each of them.
 */
package com.valvaro.bullion.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

/**
 * Wraps one model instance and hands it back through getParcel, as the ParcelWrapper interface
 * requires.
 */
public class BullionBuyLandingModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.valvaro.bullion.model.BullionBuyLandingModel>
{

    /**
     * The wrapped model, held by reference; it may be null, in which case a lone -1 is written.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel bullionBuyLandingModel$$0;
    /**
     * Android looks up this public static CREATOR by reflection to unmarshal the wrapper, so
     * reading from a Parcel fails without it.
     */
    public static final BullionBuyLandingModel$$Parcelable.BullionBuyLandingModelCreator CREATOR = new BullionBuyLandingModel$$Parcelable.BullionBuyLandingModelCreator();

    public BullionBuyLandingModel$$Parcelable(Parcel parcel$$6) {
        // Reads the leading presence int written by writeToParcel: -1 gives a null model, and any
        // other value means the full model follows.
        bullionBuyLandingModel$$0 = ((parcel$$6.readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel(parcel$$6));
    }

    public BullionBuyLandingModel$$Parcelable(com.valvaro.bullion.model.BullionBuyLandingModel bullionBuyLandingModel$$2) {
        // Stores the caller's instance without copying it, so edits made before writeToParcel runs
        // appear in the parcel.
        bullionBuyLandingModel$$0 = bullionBuyLandingModel$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$7, int flags) {
        // A null model round-trips as a single -1, and the reading constructor stops right after
        // it.
        if (bullionBuyLandingModel$$0 == null) {
            parcel$$7 .writeInt(-1);
        } else {
            parcel$$7 .writeInt(1);
            writecom_valvaro_bullion_model_BullionBuyLandingModel(bullionBuyLandingModel$$0, parcel$$7, flags);
        }
    }

    /**
     * Layout: benefitsData marker, featurePanelItems count, vendorData count, then pageTitle;
     * readcom_valvaro_bullion_model_BullionBuyLandingModel reads them in this order.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel(com.valvaro.bullion.model.BullionBuyLandingModel bullionBuyLandingModel$$4, Parcel parcel$$24, int flags) {
        // benefitsData is a single nested object, so it gets a 1/-1 presence marker rather than a
        // count.
        if (bullionBuyLandingModel$$4.benefitsData == null) {
            parcel$$24 .writeInt(-1);
        } else {
            parcel$$24 .writeInt(1);
            writecom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(bullionBuyLandingModel$$4.benefitsData, parcel$$24, flags);
        }
        // A list is written as its size followed by its elements, with -1 standing for a null
        // list; an empty list writes just 0, which the reader turns back into an empty ArrayList
        // rather than null.
        if (bullionBuyLandingModel$$4.featurePanelItems == null) {
            parcel$$24 .writeInt(-1);
        } else {
            parcel$$24 .writeInt(bullionBuyLandingModel$$4.featurePanelItems.size());
            // Each element carries its own 1/-1 marker, so a list [a, null] is written as 2, 1,
            // a's six fields, -1.
            for (com.valvaro.bullion.model.BullionFeaturePanelItem bullionFeaturePanelItem$$4 : bullionBuyLandingModel$$4.featurePanelItems) {
                if (bullionFeaturePanelItem$$4 == null) {
                    parcel$$24 .writeInt(-1);
                } else {
                    parcel$$24 .writeInt(1);
                    writecom_valvaro_bullion_model_BullionFeaturePanelItem(bullionFeaturePanelItem$$4, parcel$$24, flags);
                }
            }
        }
        if (bullionBuyLandingModel$$4.vendorData == null) {
            parcel$$24 .writeInt(-1);
        } else {
            parcel$$24 .writeInt(bullionBuyLandingModel$$4.vendorData.size());
            // Elements use the same framing as featurePanelItems, so a null VendorData inside the
            // list comes back as a null entry.
            for (com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$4 : bullionBuyLandingModel$$4.vendorData) {
                if (vendorData$$4 == null) {
                    parcel$$24 .writeInt(-1);
                } else {
                    parcel$$24 .writeInt(1);
                    writecom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(vendorData$$4, parcel$$24, flags);
                }
            }
        }
        // pageTitle goes last as a plain string; writeString encodes null itself, so no marker is
        // needed.
        parcel$$24 .writeString(bullionBuyLandingModel$$4.pageTitle);
    }

    /**
     * Writes three strings in the order iconUrl, label, desc, which
     * readcom_valvaro_bullion_model_BullionPartnershipInfo reads back in the same order.
     */
    private void writecom_valvaro_bullion_model_BullionPartnershipInfo(com.valvaro.bullion.model.BullionPartnershipInfo bullionPartnershipInfo$$2, Parcel parcel$$8, int flags) {
        parcel$$8 .writeString(bullionPartnershipInfo$$2.iconUrl);
        parcel$$8 .writeString(bullionPartnershipInfo$$2.label);
        parcel$$8 .writeString(bullionPartnershipInfo$$2.desc);
    }

    private void writecom_valvaro_bullion_model_BullionFeaturePanelItem(com.valvaro.bullion.model.BullionFeaturePanelItem bullionFeaturePanelItem$$2, Parcel parcel$$9, int flags) {
        parcel$$9 .writeString(bullionFeaturePanelItem$$2.superText);
        // The boolean is stored as an int, 1 for true and 0 for false; the reader treats only 1 as
        // true.
        parcel$$9 .writeInt(((bullionFeaturePanelItem$$2.isAvailable)?1:0));
        parcel$$9 .writeString(bullionFeaturePanelItem$$2.deeplink);
        parcel$$9 .writeString(bullionFeaturePanelItem$$2.iconUrl);
        parcel$$9 .writeString(bullionFeaturePanelItem$$2.label);
        parcel$$9 .writeString(bullionFeaturePanelItem$$2.desc);
    }

    /**
     * Plain strings are mixed with two optional ValueHolder blocks: amountHolder sits after
     * itemQuantityUnit and quantityHolder after livePriceTitle, so moving either shifts every
     * later read.
     */
    private void writecom_valvaro_bullion_model_BullionConversionBoxModel(com.valvaro.bullion.model.BullionConversionBoxModel bullionConversionBoxModel$$2, Parcel parcel$$10, int flags) {
        parcel$$10 .writeString(bullionConversionBoxModel$$2.livePrice);
        parcel$$10 .writeString(bullionConversionBoxModel$$2.livePriceInfoTitle);
        parcel$$10 .writeString(bullionConversionBoxModel$$2.purityType);
        parcel$$10 .writeString(bullionConversionBoxModel$$2.livePriceRate);
        parcel$$10 .writeString(bullionConversionBoxModel$$2.currencySymbol);
        parcel$$10 .writeString(bullionConversionBoxModel$$2.itemQuantityUnit);
        // amountHolder is optional: -1 when null, otherwise 1 followed by its ValueHolder fields.
        if (bullionConversionBoxModel$$2.amountHolder == null) {
            parcel$$10 .writeInt(-1);
        } else {
            parcel$$10 .writeInt(1);
            writecom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(bullionConversionBoxModel$$2.amountHolder, parcel$$10, flags);
        }
        parcel$$10 .writeString(bullionConversionBoxModel$$2.livePriceInfo);
        parcel$$10 .writeString(bullionConversionBoxModel$$2.livePriceTitle);
        if (bullionConversionBoxModel$$2.quantityHolder == null) {
            parcel$$10 .writeInt(-1);
        } else {
            parcel$$10 .writeInt(1);
            writecom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(bullionConversionBoxModel$$2.quantityHolder, parcel$$10, flags);
        }
        parcel$$10 .writeString(bullionConversionBoxModel$$2.quantitySymbol);
    }

    /**
     * Writes vendorData and then trusteeData, each behind its own marker so either can be null
     * independently; for example, both null gives -1, -1.
     */
    private void writecom_valvaro_bullion_model_BullionPartnershipInfoWrapper(com.valvaro.bullion.model.BullionPartnershipInfoWrapper bullionPartnershipInfoWrapper$$2, Parcel parcel$$11, int flags) {
        if (bullionPartnershipInfoWrapper$$2.vendorData == null) {
            parcel$$11 .writeInt(-1);
        } else {
            parcel$$11 .writeInt(1);
            writecom_valvaro_bullion_model_BullionPartnershipInfo(bullionPartnershipInfoWrapper$$2.vendorData, parcel$$11, flags);
        }
        if (bullionPartnershipInfoWrapper$$2.trusteeData == null) {
            parcel$$11 .writeInt(-1);
        } else {
            parcel$$11 .writeInt(1);
            writecom_valvaro_bullion_model_BullionPartnershipInfo(bullionPartnershipInfoWrapper$$2.trusteeData, parcel$$11, flags);
        }
    }

    /**
     * Mirrors readcom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData: benefits count and
     * elements first, then sectionTitle.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData benefitsData$$2, Parcel parcel$$12, int flags) {
        if (benefitsData$$2.benefits == null) {
            parcel$$12 .writeInt(-1);
        } else {
            // Benefit elements use the same size-then-marked-elements framing as the landing
            // model's lists.
            parcel$$12 .writeInt(benefitsData$$2.benefits.size());
            for (com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$4 : benefitsData$$2.benefits) {
                if (benefit$$4 == null) {
                    parcel$$12 .writeInt(-1);
                } else {
                    parcel$$12 .writeInt(1);
                    writecom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(benefit$$4, parcel$$12, flags);
                }
            }
        }
        parcel$$12 .writeString(benefitsData$$2.sectionTitle);
    }

    /**
     * Builds a fresh instance with the no-arg constructor and assigns the fields directly, in the
     * order used by its write helper.
     */
    private com.valvaro.bullion.model.BullionPartnershipInfo readcom_valvaro_bullion_model_BullionPartnershipInfo(Parcel parcel$$13) {
        com.valvaro.bullion.model.BullionPartnershipInfo bullionPartnershipInfo$$3 = new com.valvaro.bullion.model.BullionPartnershipInfo();
        bullionPartnershipInfo$$3.iconUrl = parcel$$13 .readString();
        bullionPartnershipInfo$$3.label = parcel$$13 .readString();
        bullionPartnershipInfo$$3.desc = parcel$$13 .readString();
        return bullionPartnershipInfo$$3;
    }

    /**
     * Field order must match writecom_valvaro_bullion_model_BullionFeaturePanelItem, including the
     * int-encoded isAvailable in second position.
     */
    private com.valvaro.bullion.model.BullionFeaturePanelItem readcom_valvaro_bullion_model_BullionFeaturePanelItem(Parcel parcel$$14) {
        com.valvaro.bullion.model.BullionFeaturePanelItem bullionFeaturePanelItem$$3 = new com.valvaro.bullion.model.BullionFeaturePanelItem();
        bullionFeaturePanelItem$$3.superText = parcel$$14 .readString();
        bullionFeaturePanelItem$$3.isAvailable = (parcel$$14 .readInt() == 1);
        bullionFeaturePanelItem$$3.deeplink = parcel$$14 .readString();
        bullionFeaturePanelItem$$3.iconUrl = parcel$$14 .readString();
        bullionFeaturePanelItem$$3.label = parcel$$14 .readString();
        bullionFeaturePanelItem$$3.desc = parcel$$14 .readString();
        return bullionFeaturePanelItem$$3;
    }

    /**
     * Reads the strings and the two optional ValueHolder blocks in exactly the order
     * writecom_valvaro_bullion_model_BullionConversionBoxModel wrote them.
     */
    private com.valvaro.bullion.model.BullionConversionBoxModel readcom_valvaro_bullion_model_BullionConversionBoxModel(Parcel parcel$$15) {
        com.valvaro.bullion.model.BullionConversionBoxModel bullionConversionBoxModel$$3 = new com.valvaro.bullion.model.BullionConversionBoxModel();
        bullionConversionBoxModel$$3.livePrice = parcel$$15 .readString();
        bullionConversionBoxModel$$3.livePriceInfoTitle = parcel$$15 .readString();
        bullionConversionBoxModel$$3.purityType = parcel$$15 .readString();
        bullionConversionBoxModel$$3.livePriceRate = parcel$$15 .readString();
        bullionConversionBoxModel$$3.currencySymbol = parcel$$15 .readString();
        bullionConversionBoxModel$$3.itemQuantityUnit = parcel$$15 .readString();
        // Only -1 means absent; any other marker value causes the ValueHolder fields to be read
        // next.
        bullionConversionBoxModel$$3.amountHolder = ((parcel$$15 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(parcel$$15));
        bullionConversionBoxModel$$3.livePriceInfo = parcel$$15 .readString();
        bullionConversionBoxModel$$3.livePriceTitle = parcel$$15 .readString();
        bullionConversionBoxModel$$3.quantityHolder = ((parcel$$15 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(parcel$$15));
        bullionConversionBoxModel$$3.quantitySymbol = parcel$$15 .readString();
        return bullionConversionBoxModel$$3;
    }

    /**
     * Reads the two optional BullionPartnershipInfo entries in vendorData, trusteeData order.
     */
    private com.valvaro.bullion.model.BullionPartnershipInfoWrapper readcom_valvaro_bullion_model_BullionPartnershipInfoWrapper(Parcel parcel$$16) {
        com.valvaro.bullion.model.BullionPartnershipInfoWrapper bullionPartnershipInfoWrapper$$3 = new com.valvaro.bullion.model.BullionPartnershipInfoWrapper();
        bullionPartnershipInfoWrapper$$3.vendorData = ((parcel$$16 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionPartnershipInfo(parcel$$16));
        bullionPartnershipInfoWrapper$$3.trusteeData = ((parcel$$16 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionPartnershipInfo(parcel$$16));
        return bullionPartnershipInfoWrapper$$3;
    }

    /**
     * Rebuilds the model in the layout documented on its write helper; a single misaligned read
     * here would shift every later value.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel readcom_valvaro_bullion_model_BullionBuyLandingModel(Parcel parcel$$17) {
        com.valvaro.bullion.model.BullionBuyLandingModel bullionBuyLandingModel$$3 = new com.valvaro.bullion.model.BullionBuyLandingModel();
        // benefitsData comes first in the write order, so it is read first; a -1 marker leaves it
        // null.
        bullionBuyLandingModel$$3.benefitsData = ((parcel$$17 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(parcel$$17));
        {
            // A negative count (the -1 written for a null list) leaves the field null and 0 gives
            // an empty list; for example, a count of 3 reads three marker-plus-item entries.
            int count$$35 = parcel$$17 .readInt();
            ArrayList<com.valvaro.bullion.model.BullionFeaturePanelItem> list$$37 = null;
            if (count$$35 >= 0) {
                list$$37 = new ArrayList<com.valvaro.bullion.model.BullionFeaturePanelItem>();
                for (int i$$33 = 0; i$$33 < count$$35; i$$33++) {
                    // The per-element marker lets -1 add a null entry, so the list size and the
                    // positions of nulls survive the round trip.
                    list$$37 .add(((parcel$$17 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionFeaturePanelItem(parcel$$17)));
                }
            }
            bullionBuyLandingModel$$3 .featurePanelItems = list$$37;
        }
        {
            // vendorData is read right after the last featurePanelItems entry, with the same count
            // and marker scheme.
            int count$$36 = parcel$$17 .readInt();
            ArrayList<com.valvaro.bullion.model.BullionBuyLandingModel.VendorData> list$$38 = null;
            if (count$$36 >= 0) {
                list$$38 = new ArrayList<com.valvaro.bullion.model.BullionBuyLandingModel.VendorData>();
                for (int i$$34 = 0; i$$34 < count$$36; i$$34++) {
                    list$$38 .add(((parcel$$17 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(parcel$$17)));
                }
            }
            bullionBuyLandingModel$$3 .vendorData = list$$38;
        }
        // pageTitle is the last value in the model's layout, so it is read only after both lists
        // are fully consumed.
        bullionBuyLandingModel$$3.pageTitle = parcel$$17 .readString();
        return bullionBuyLandingModel$$3;
    }

    /**
     * Reads the benefits count and its entries before sectionTitle, with each entry behind its own
     * marker.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData readcom_valvaro_bullion_model_BullionBuyLandingModel$BenefitsData(Parcel parcel$$25) {
        com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData benefitsData$$3 = new com.valvaro.bullion.model.BullionBuyLandingModel.BenefitsData();
        {
            int count$$38 = parcel$$25 .readInt();
            ArrayList<com.valvaro.bullion.model.BullionBuyLandingModel.Benefit> list$$40 = null;
            if (count$$38 >= 0) {
                list$$40 = new ArrayList<com.valvaro.bullion.model.BullionBuyLandingModel.Benefit>();
                for (int i$$36 = 0; i$$36 < count$$38; i$$36++) {
                    list$$40 .add(((parcel$$25 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(parcel$$25)));
                }
            }
            benefitsData$$3 .benefits = list$$40;
        }
        benefitsData$$3.sectionTitle = parcel$$25 .readString();
        return benefitsData$$3;
    }

    /**
     * Uses the same three-string layout as the Benefit write helper: iconUrl, label, desc.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel.Benefit readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(Parcel parcel$$26) {
        com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$6 = new com.valvaro.bullion.model.BullionBuyLandingModel.Benefit();
        benefit$$6.iconUrl = parcel$$26 .readString();
        benefit$$6.label = parcel$$26 .readString();
        benefit$$6.desc = parcel$$26 .readString();
        return benefit$$6;
    }

    /**
     * Reads the fields written by writecom_valvaro_bullion_model_BullionBuyLandingModel$VendorData,
     * including the inherited conversion fields after partnershipInfo.
     */
    private com.valvaro.bullion.model.BullionBuyLandingModel.VendorData readcom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(Parcel parcel$$18) {
        // Two presence-marked objects come first; the int companyId and the two 0/1-encoded
        // booleans follow the itemType string.
        com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$3 = new com.valvaro.bullion.model.BullionBuyLandingModel.VendorData();
        vendorData$$3.partnershipInfo = ((parcel$$18 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionPartnershipInfoWrapper(parcel$$18));
        vendorData$$3.conversionBoxData = ((parcel$$18 .readInt() == -1)?null:readcom_valvaro_bullion_model_BullionConversionBoxModel(parcel$$18));
        vendorData$$3.itemType = parcel$$18 .readString();
        vendorData$$3.companyId = parcel$$18 .readInt();
        vendorData$$3.isAccountExisting = (parcel$$18 .readInt() == 1);
        vendorData$$3.balanceAvailable = (parcel$$18 .readInt() == 1);
        return vendorData$$3;
    }

    /**
     * Floats and the int precision are written as raw values, and tags is written as its size
     * followed by the strings, with no per-element marker.
     */
    private void writecom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder valueHolder$$2, Parcel parcel$$19, int flags) {
        parcel$$19 .writeString(valueHolder$$2.maxText);
        parcel$$19 .writeString(valueHolder$$2.hintText);
        parcel$$19 .writeFloat(valueHolder$$2.min);
        parcel$$19 .writeFloat(valueHolder$$2.max);
        parcel$$19 .writeString(valueHolder$$2.minText);
        parcel$$19 .writeInt(valueHolder$$2.precision);
        // A null tags list is written as -1 and an empty one as 0, which matches the count check
        // in the ValueHolder reader.
        if (valueHolder$$2.tags == null) {
            parcel$$19 .writeInt(-1);
        } else {
            parcel$$19 .writeInt(valueHolder$$2.tags.size());
            // writeString handles null items itself, so a null tag comes back as null without a
            // separate marker.
            for (String _item$$2 : valueHolder$$2.tags) {
                parcel$$19 .writeString(_item$$2);
            }
        }
    }

    /**
     * Same field order as readcom_valvaro_bullion_model_BullionBuyLandingModel$Benefit; the
     * BenefitsData write helper calls this for each non-null element.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$Benefit(com.valvaro.bullion.model.BullionBuyLandingModel.Benefit benefit$$5, Parcel parcel$$20, int flags) {
        parcel$$20 .writeString(benefit$$5.iconUrl);
        parcel$$20 .writeString(benefit$$5.label);
        parcel$$20 .writeString(benefit$$5.desc);
    }

    /**
     * partnershipInfo and conversionBoxData are optional blocks behind 1/-1 markers, while
     * itemType, companyId and the two booleans are always written.
     */
    private void writecom_valvaro_bullion_model_BullionBuyLandingModel$VendorData(com.valvaro.bullion.model.BullionBuyLandingModel.VendorData vendorData$$2, Parcel parcel$$21, int flags) {
        if (vendorData$$2.partnershipInfo == null) {
            parcel$$21 .writeInt(-1);
        } else {
            parcel$$21 .writeInt(1);
            writecom_valvaro_bullion_model_BullionPartnershipInfoWrapper(vendorData$$2.partnershipInfo, parcel$$21, flags);
        }
        if (vendorData$$2.conversionBoxData == null) {
            parcel$$21 .writeInt(-1);
        } else {
            parcel$$21 .writeInt(1);
            writecom_valvaro_bullion_model_BullionConversionBoxModel(vendorData$$2.conversionBoxData, parcel$$21, flags);
        }
        // itemType follows both optional blocks, so the reader reaches it only after reading or
        // skipping them.
        parcel$$21 .writeString(vendorData$$2.itemType);
        parcel$$21 .writeInt(vendorData$$2.companyId);
        // Booleans become 1 or 0, and the VendorData reader maps only 1 back to true.
        parcel$$21 .writeInt(((vendorData$$2.isAccountExisting)?1:0));
        parcel$$21 .writeInt(((vendorData$$2.balanceAvailable)?1:0));
    }

    /**
     * Reads maxText, hintText, min, max, minText, precision and tags in the write helper's order.
     */
    private com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder readcom_valvaro_bullion_model_BullionConversionBoxModel$ValueHolder(Parcel parcel$$22) {
        com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder valueHolder$$3 = new com.valvaro.bullion.model.BullionConversionBoxModel.ValueHolder();
        valueHolder$$3.maxText = parcel$$22 .readString();
        valueHolder$$3.hintText = parcel$$22 .readString();
        valueHolder$$3.min = parcel$$22 .readFloat();
        valueHolder$$3.max = parcel$$22 .readFloat();
        valueHolder$$3.minText = parcel$$22 .readString();
        valueHolder$$3.precision = parcel$$22 .readInt();
        {
            // Tag strings are read one per count with no marker, so a count of 2 reads exactly two
            // strings; -1 leaves tags null.
            int count$$37 = parcel$$22 .readInt();
            ArrayList<String> list$$39 = null;
            if (count$$37 >= 0) {
                list$$39 = new ArrayList<String>();
                for (int i$$35 = 0; i$$35 < count$$37; i$$35++) {
                    list$$39 .add(parcel$$22 .readString());
                }
            }
            valueHolder$$3 .tags = list$$39;
        }
        return valueHolder$$3;
    }

    /**
     * Returns 0 because the parcel holds only ints, floats and strings, and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the wrapped model, which is null when a null model was wrapped or read.
     */
    @Override
    public com.valvaro.bullion.model.BullionBuyLandingModel getParcel() {
        return bullionBuyLandingModel$$0;
    }

    /**
     * Parcelable.Creator that rebuilds the wrapper through its Parcel constructor.
     */
    public static final class BullionBuyLandingModelCreator
        implements Parcelable.Creator<BullionBuyLandingModel$$Parcelable>
    {

        @Override
        public BullionBuyLandingModel$$Parcelable createFromParcel(Parcel parcel$$23) {
            return new BullionBuyLandingModel$$Parcelable(parcel$$23);
        }

        @Override
        public BullionBuyLandingModel$$Parcelable[] newArray(int size) {
            return new BullionBuyLandingModel$$Parcelable[size] ;
        }

    }

}
