/*
 * Serialises a TravellerResponseModelWrapper into an Android Parcel and rebuilds it, including its
 * nested CentralTravellerProfileModel and that profile's list of CentralTravellerDocument entries.
 * Every nullable object or boxed Integer is preceded by a flag int (-1 for null, 1 for present),
 * and every list by its size or -1. The read methods consume values in exactly the order the
 * matching write methods emit them, so changing a field on only one side shifts every later read.
 * CREATOR lets the platform build instances from a Parcel, and getParcel hands back the rebuilt
 * wrapper.
 */
package com.zalreto.bottomsheet.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.centraltravellerprofile.model.CentralTravellerDocument;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.ParcelWrapper;

public class TravellerResponseModelWrapper$$Parcelable
    implements Parcelable, ParcelWrapper<TravellerResponseModelWrapper>
{

    public static final TravellerResponseModelWrapperCreator CREATOR = new TravellerResponseModelWrapperCreator();

    private TravellerResponseModelWrapper travellerResponseModelWrapper;

    public TravellerResponseModelWrapper$$Parcelable(Parcel parcel)
    {
        // -1 marks a null wrapper in the parcel
        int i = parcel.readInt();
        // Only -1 means null; any other first int leads to reading the whole wrapper body.
        if(i == -1)
        {
            travellerResponseModelWrapper = null;
        } else
        {
            travellerResponseModelWrapper = readTravellerResponseModelWrapper(parcel);
            return;
        }
    }

    public TravellerResponseModelWrapper$$Parcelable(TravellerResponseModelWrapper travellerResponseModelWrapper1)
    {
        travellerResponseModelWrapper = travellerResponseModelWrapper1;
    }

    /**
     * Reads the profile flag, then the profile fields if present, then position, then
     * travellerNumber, the same order writeTravellerResponseModelWrapper uses.
     */
    private TravellerResponseModelWrapper readTravellerResponseModelWrapper(Parcel parcel)
    {
        TravellerResponseModelWrapper travellerResponseModelWrapper1 = new TravellerResponseModelWrapper();
        boolean flag;
        // A -1 here means no profile fields were written, so the next int read is position.
        if(parcel.readInt() == -1)
        {
            flag = false;
        } else
        {
            flag = true;
        }
        if(flag)
        {
            travellerResponseModelWrapper1.responseModel = readCentralTravellerProfileModel(parcel);
        } else
        {
            travellerResponseModelWrapper1.responseModel = null;
        }
        travellerResponseModelWrapper1.position = parcel.readInt();
        travellerResponseModelWrapper1.travellerNumber = parcel.readInt();
        return travellerResponseModelWrapper1;
    }

    /**
     * Field order must match writeCentralTravellerProfileModel exactly: lastName,
     * forCommunication, gender, documents, mobile, oldId, userId, isChecked, salutationDisplay,
     * firstName, informationComplete, nationality, dob, isSelected, self, id, salutation,
     * categoryId, age, email.
     */
    private CentralTravellerProfileModel readCentralTravellerProfileModel(Parcel parcel)
    {
        CentralTravellerProfileModel centralTravellerProfileModel = new CentralTravellerProfileModel();
        centralTravellerProfileModel.lastName = parcel.readString();
        centralTravellerProfileModel.forCommunication = parcel.readInt();
        int i = parcel.readInt();
        boolean flag;
        int j;
        ArrayList arraylist;
        boolean flag1;
        boolean flag2;
        boolean flag3;
        // Boxed Integers are stored as flag then value, and a negative flag means null with no
        // value int following; for example gender 3 is stored as 1, 3, while a null gender is a
        // single -1.
        if(i < 0)
        {
            centralTravellerProfileModel.gender = null;
        } else
        {
            centralTravellerProfileModel.gender = Integer.valueOf(parcel.readInt());
        }
        // j is the size the writer stored, or -1 for a null list; a size of 0 yields an empty,
        // non-null list.
        j = parcel.readInt();
        if(j < 0)
        {
            arraylist = null;
        } else
        {
            arraylist = new ArrayList();
            for(int k = 0; k < j; k++)
            {
                boolean flag8;
                // Each element carries its own flag, so null entries inside the list survive the
                // round trip in their original positions.
                if(parcel.readInt() == -1)
                {
                    flag8 = false;
                } else
                {
                    flag8 = true;
                }
                if(flag8)
                {
                    arraylist.add(readCentralTravellerDocument(parcel));
                } else
                {
                    arraylist.add(null);
                }
            }

        }
        centralTravellerProfileModel.documents = arraylist;
        centralTravellerProfileModel.mobile = parcel.readString();
        if(parcel.readInt() < 0)
        {
            centralTravellerProfileModel.oldId = null;
        } else
        {
            centralTravellerProfileModel.oldId = Integer.valueOf(parcel.readInt());
        }
        if(parcel.readInt() < 0)
        {
            centralTravellerProfileModel.userId = null;
        } else
        {
            centralTravellerProfileModel.userId = Integer.valueOf(parcel.readInt());
        }
        // Booleans are a single int with no presence flag: 1 means true and any other value false.
        if(parcel.readInt() == 1)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        centralTravellerProfileModel.isChecked = flag;
        centralTravellerProfileModel.salutationDisplay = parcel.readString();
        centralTravellerProfileModel.firstName = parcel.readString();
        if(parcel.readInt() < 0)
        {
            centralTravellerProfileModel.informationComplete = null;
        } else
        {
            centralTravellerProfileModel.informationComplete = Integer.valueOf(parcel.readInt());
        }
        centralTravellerProfileModel.nationality = parcel.readString();
        centralTravellerProfileModel.dob = parcel.readString();
        if(parcel.readInt() == 1)
        {
            flag1 = true;
        } else
        {
            flag1 = false;
        }
        centralTravellerProfileModel.isSelected = flag1;
        if(parcel.readInt() < 0)
        {
            centralTravellerProfileModel.self = null;
        } else
        {
            centralTravellerProfileModel.self = Integer.valueOf(parcel.readInt());
        }
        if(parcel.readInt() < 0)
        {
            centralTravellerProfileModel.id = null;
        } else
        {
            centralTravellerProfileModel.id = Integer.valueOf(parcel.readInt());
        }
        centralTravellerProfileModel.salutation = parcel.readString();
        if(parcel.readInt() < 0)
        {
            centralTravellerProfileModel.categoryId = null;
        } else
        {
            centralTravellerProfileModel.categoryId = Integer.valueOf(parcel.readInt());
        }
        // Applies the same negative-means-null rule as the other Integers, just routed through two
        // flags.
        flag2 = parcel.readInt() < 0;
        flag3 = false;
        if(!flag2)
        {
            flag3 = true;
        }
        if(flag3)
        {
            centralTravellerProfileModel.age = Integer.valueOf(parcel.readInt());
        } else
        {
            centralTravellerProfileModel.age = null;
        }
        centralTravellerProfileModel.email = parcel.readString();
        return centralTravellerProfileModel;
    }

    /**
     * Reads expiryDate, issuingAuthority, identityType, documentId and identityValue in the order
     * writeCentralTravellerDocument writes them; documentId follows the flag-then-value rule.
     */
    private CentralTravellerDocument readCentralTravellerDocument(Parcel parcel)
    {
        CentralTravellerDocument centraltravellerdocument = new CentralTravellerDocument();
        centraltravellerdocument.expiryDate = parcel.readString();
        centraltravellerdocument.issuingAuthority = parcel.readString();
        centraltravellerdocument.identityType = parcel.readString();
        if(parcel.readInt() < 0)
        {
            centraltravellerdocument.documentId = null;
        } else
        {
            centraltravellerdocument.documentId = Integer.valueOf(parcel.readInt());
        }
        centraltravellerdocument.identityValue = parcel.readString();
        return centraltravellerdocument;
    }

    /**
     * Writes the profile flag and body before position and travellerNumber, the order the reader
     * expects; the flags argument i is passed down but none of the write helpers read it.
     */
    private void writeTravellerResponseModelWrapper(TravellerResponseModelWrapper travellerresponsemodelwrapper, Parcel parcel, int i)
    {
        if(travellerresponsemodelwrapper.responseModel == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeCentralTravellerProfileModel(travellerresponsemodelwrapper.responseModel, parcel, i);
        }
        parcel.writeInt(travellerresponsemodelwrapper.position);
        parcel.writeInt(travellerresponsemodelwrapper.travellerNumber);
    }

    private void writeCentralTravellerProfileModel(CentralTravellerProfileModel centraltravellerprofilemodel, Parcel parcel, int i)
    {
        // j holds 1 and is the int written for a true boolean.
        int j = 1;
        parcel.writeString(centraltravellerprofilemodel.lastName);
        parcel.writeInt(centraltravellerprofilemodel.forCommunication);
        if(centraltravellerprofilemodel.gender == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.gender.intValue());
        }
        // Writes the element count, then for each element a flag and, if present, its fields; for
        // example a list of one document followed by a null becomes 2, 1, the document fields, -1.
        if(centraltravellerprofilemodel.documents == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(centraltravellerprofilemodel.documents.size());
            for(Iterator iterator = centraltravellerprofilemodel.documents.iterator(); iterator.hasNext();)
            {
                CentralTravellerDocument centraltravellerdocument = (CentralTravellerDocument)iterator.next();
                if(centraltravellerdocument == null)
                {
                    parcel.writeInt(-1);
                } else
                {
                    parcel.writeInt(1);
                    writeCentralTravellerDocument(centraltravellerdocument, parcel, i);
                }
            }

        }
        parcel.writeString(centraltravellerprofilemodel.mobile);
        if(centraltravellerprofilemodel.oldId == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.oldId.intValue());
        }
        if(centraltravellerprofilemodel.userId == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.userId.intValue());
        }
        // isChecked takes one int, 1 or 0, with no presence flag, matching the reader's == 1 test.
        if(centraltravellerprofilemodel.isChecked)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(0);
        }
        parcel.writeString(centraltravellerprofilemodel.salutationDisplay);
        parcel.writeString(centraltravellerprofilemodel.firstName);
        if(centraltravellerprofilemodel.informationComplete == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.informationComplete.intValue());
        }
        parcel.writeString(centraltravellerprofilemodel.nationality);
        parcel.writeString(centraltravellerprofilemodel.dob);
        if(centraltravellerprofilemodel.isSelected)
        {
            parcel.writeInt(j);
        } else
        {
            parcel.writeInt(0);
        }
        if(centraltravellerprofilemodel.self == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.self.intValue());
        }
        if(centraltravellerprofilemodel.id == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.id.intValue());
        }
        parcel.writeString(centraltravellerprofilemodel.salutation);
        if(centraltravellerprofilemodel.categoryId == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.categoryId.intValue());
        }
        if(centraltravellerprofilemodel.age == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerprofilemodel.age.intValue());
        }
        parcel.writeString(centraltravellerprofilemodel.email);
    }

    /**
     * The string fields go straight to writeString, which also accepts null; only the boxed
     * documentId gets its own flag.
     */
    private void writeCentralTravellerDocument(CentralTravellerDocument centraltravellerdocument, Parcel parcel, int i)
    {
        parcel.writeString(centraltravellerdocument.expiryDate);
        parcel.writeString(centraltravellerdocument.issuingAuthority);
        parcel.writeString(centraltravellerdocument.identityType);
        if(centraltravellerdocument.documentId == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeInt(centraltravellerdocument.documentId.intValue());
        }
        parcel.writeString(centraltravellerdocument.identityValue);
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    public TravellerResponseModelWrapper getParcel()
    {
        return travellerResponseModelWrapper;
    }

    /**
     * Writes -1 for a null wrapper, otherwise 1 followed by the wrapper body; the Parcel
     * constructor reads this first int to decide.
     */
    public void writeToParcel(Parcel parcel, int i)
    {
        if(travellerResponseModelWrapper == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeTravellerResponseModelWrapper(travellerResponseModelWrapper, parcel, i);
        }
    }


    /**
     * Untyped Creator whose createFromParcel and newArray delegate to the typed createParcelable
     * and newParcelableArray.
     */
    public static final class TravellerResponseModelWrapperCreator
        implements android.os.Parcelable.Creator
    {

        public TravellerResponseModelWrapper$$Parcelable createParcelable(Parcel parcel)
        {
            return new TravellerResponseModelWrapper$$Parcelable(parcel);
        }

        public Object createFromParcel(Parcel parcel)
        {
            return createParcelable(parcel);
        }

        public TravellerResponseModelWrapper$$Parcelable[] newParcelableArray(int i)
        {
            return new TravellerResponseModelWrapper$$Parcelable[i];
        }

        public Object[] newArray(int i)
        {
            return newParcelableArray(i);
        }

        public TravellerResponseModelWrapperCreator()
        {
        }
    }

}
