/*
 * Flattens a CricketSummaryModel into a Parcel and rebuilds it, including its three nested lists
 * of batting, comment and bowling entries. The write path puts a presence marker first, then the
 * model fields in a fixed order; each list is written as a count or -1, followed by one marker and
 * the fields for each element. The read path walks the same sequence, calling a private reader per
 * nested type. The nested readers and writers repeat the field order used by the standalone
 * BattingTeam, Comment and BowlingTeam wrappers, so any change to a nested layout has to be made
 * in both places.
 */
package com.valvaro.cricket.model;

public class CricketSummaryModel$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.valvaro.cricket.model.CricketSummaryModel>
{

    /**
     * The wrapped model, held by reference. A null model is written as the -1 marker alone.
     */
    private com.valvaro.cricket.model.CricketSummaryModel cricketSummaryModel$$0;
    /**
     * Android looks up this public static field by name to turn a Parcel back into a wrapper.
     */
    public static final com.valvaro.cricket.model.CricketSummaryModel$$Parcelable.CricketSummaryModelParcelCreator CREATOR = new com.valvaro.cricket.model.CricketSummaryModel$$Parcelable.CricketSummaryModelParcelCreator();

    public CricketSummaryModel$$Parcelable(android.os.Parcel parcel$$7)
    {
        com.valvaro.cricket.model.CricketSummaryModel cricketSummaryModel$$2;
        // A marker of -1 yields a null model; any other value starts the full field read.
        if(parcel$$7.readInt() ==  - 1)
            cricketSummaryModel$$2 = null;
        else
            cricketSummaryModel$$2 = readcom_valvaro_cricket_model_CricketSummaryModel(parcel$$7);
        cricketSummaryModel$$0 = cricketSummaryModel$$2;
    }

    /**
     * Keeps the caller's model without copying it; the list contents are read only when
     * writeToParcel runs.
     */
    public CricketSummaryModel$$Parcelable(com.valvaro.cricket.model.CricketSummaryModel cricketSummaryModel$$3)
    {
        cricketSummaryModel$$0 = cricketSummaryModel$$3;
    }

    public void writeToParcel(android.os.Parcel parcel$$8, int flags)
    {
        if(cricketSummaryModel$$0 == null)
        {
            parcel$$8.writeInt( - 1);
        } else
        {
            parcel$$8.writeInt(1);
            writecom_valvaro_cricket_model_CricketSummaryModel(cricketSummaryModel$$0, parcel$$8, flags);
        }
    }

    /**
     * Rebuilds the model by reading fields in exactly the order the write helper emits them:
     * battingTeam list, partnership, comments list, bowlingTeam list, runRate, comment, category,
     * title. A read that falls out of step with the write shifts every later value onto the wrong
     * field.
     */
    private com.valvaro.cricket.model.CricketSummaryModel readcom_valvaro_cricket_model_CricketSummaryModel(android.os.Parcel parcel$$9)
    {
        java.util.ArrayList arrayList$$0;
        java.util.ArrayList arrayList$$2;
        java.util.ArrayList arrayList$$3;
        com.valvaro.cricket.model.CricketSummaryModel cricketSummaryModel$$1 = new com.valvaro.cricket.model.CricketSummaryModel();
        // The list count comes first. The writer uses -1 for a null list, and the reader treats
        // any negative count as null, so a null list stays null rather than turning into an empty
        // one.
        int int$$0 = parcel$$9.readInt();
        if(int$$0 < 0)
            arrayList$$0 = null;
        else
        {
            arrayList$$0 = new java.util.ArrayList();
            // A count of 0 produces an empty ArrayList, which keeps it distinct from a null list.
            for(int int$$1 = 0; int$$1 < int$$0; int$$1++)
            {
                com.valvaro.cricket.model.CricketSummaryModel.BattingTeam cricketSummaryModel_BattingTeam$$1;
                // Each element has its own marker, so null entries survive the round trip in
                // place. For example, the list [A, null] is written as 2, 1, A's fields, -1 and is
                // read back as a two-element list with null second.
                if(parcel$$9.readInt() ==  - 1)
                    cricketSummaryModel_BattingTeam$$1 = null;
                else
                    cricketSummaryModel_BattingTeam$$1 = readcom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(parcel$$9);
                arrayList$$0.add(cricketSummaryModel_BattingTeam$$1);
            }
        }
        // The rebuilt list is always a raw ArrayList, whatever List type the model held before
        // writing.
        cricketSummaryModel$$1.battingTeam = arrayList$$0;
        // partnership sits between the batting and comment lists in the stream, so it has to be
        // read at this exact point.
        cricketSummaryModel$$1.partnership = parcel$$9.readString();
        int int$$2 = parcel$$9.readInt();
        if(int$$2 < 0)
            arrayList$$2 = null;
        else
        {
            arrayList$$2 = new java.util.ArrayList();
            for(int int$$3 = 0; int$$3 < int$$2; int$$3++)
            {
                com.valvaro.cricket.model.CricketSummaryModel.Comment cricketSummaryModel_Comment$$1;
                if(parcel$$9.readInt() ==  - 1)
                    cricketSummaryModel_Comment$$1 = null;
                else
                    cricketSummaryModel_Comment$$1 = readcom_valvaro_cricket_model_CricketSummaryModel_Comment(parcel$$9);
                arrayList$$2.add(cricketSummaryModel_Comment$$1);
            }
        }
        cricketSummaryModel$$1.comments = arrayList$$2;
        // The bowling list uses the same count, marker and fields scheme as the two lists above
        // it.
        int int$$4 = parcel$$9.readInt();
        if(int$$4 < 0)
            arrayList$$3 = null;
        else
        {
            arrayList$$3 = new java.util.ArrayList();
            for(int int$$5 = 0; int$$5 < int$$4; int$$5++)
            {
                com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam cricketSummaryModel_BowlingTeam$$1;
                if(parcel$$9.readInt() ==  - 1)
                    cricketSummaryModel_BowlingTeam$$1 = null;
                else
                    cricketSummaryModel_BowlingTeam$$1 = readcom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(parcel$$9);
                arrayList$$3.add(cricketSummaryModel_BowlingTeam$$1);
            }
        }
        cricketSummaryModel$$1.bowlingTeam = arrayList$$3;
        // The four trailing scalars must be read in the writer's order: runRate, comment,
        // category, title.
        cricketSummaryModel$$1.runRate = parcel$$9.readString();
        cricketSummaryModel$$1.comment = parcel$$9.readString();
        cricketSummaryModel$$1.category = parcel$$9.readInt();
        cricketSummaryModel$$1.title = parcel$$9.readString();
        return cricketSummaryModel$$1;
    }

    /**
     * Reads the eight batting fields in the same order as
     * writecom_valvaro_cricket_model_CricketSummaryModel_BattingTeam and
     * CricketSummaryModel$BattingTeam$$Parcelable.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.BattingTeam readcom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(android.os.Parcel parcel$$10)
    {
        com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$1 = new com.valvaro.cricket.model.CricketSummaryModel.BattingTeam();
        battingTeam$$1.strikeRate = parcel$$10.readString();
        battingTeam$$1.outStr = parcel$$10.readString();
        battingTeam$$1.sixes = parcel$$10.readInt();
        battingTeam$$1.balls = parcel$$10.readInt();
        battingTeam$$1.name = parcel$$10.readString();
        // The boolean comes back true only for a stored 1, matching the writer, which stores 1 for
        // true and 0 for false.
        battingTeam$$1.dismissed = parcel$$10.readInt() == 1;
        battingTeam$$1.fours = parcel$$10.readInt();
        battingTeam$$1.runs = parcel$$10.readInt();
        return battingTeam$$1;
    }

    /**
     * Reads the six comment fields in the order the comment writer uses; two of them, colourCode
     * and type, are ints between strings.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.Comment readcom_valvaro_cricket_model_CricketSummaryModel_Comment(android.os.Parcel parcel$$11)
    {
        com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$1 = new com.valvaro.cricket.model.CricketSummaryModel.Comment();
        comment$$1.comment = parcel$$11.readString();
        comment$$1.colourCode = parcel$$11.readInt();
        comment$$1.id = parcel$$11.readString();
        comment$$1.type = parcel$$11.readInt();
        comment$$1.overs = parcel$$11.readString();
        comment$$1.runs = parcel$$11.readString();
        return comment$$1;
    }

    /**
     * Reads the eight bowling fields in write order, mixing ints and strings. A mismatch here
     * shows up as wrong values or a failed read further down the stream.
     */
    private com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam readcom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(android.os.Parcel parcel$$12)
    {
        com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$1 = new com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam();
        bowlingTeam$$1.maidenOvers = parcel$$12.readInt();
        bowlingTeam$$1.balls = parcel$$12.readInt();
        bowlingTeam$$1.name = parcel$$12.readString();
        bowlingTeam$$1.extras = parcel$$12.readInt();
        bowlingTeam$$1.economy = parcel$$12.readString();
        bowlingTeam$$1.overs = parcel$$12.readString();
        bowlingTeam$$1.runs = parcel$$12.readInt();
        bowlingTeam$$1.wickets = parcel$$12.readInt();
        return bowlingTeam$$1;
    }

    /**
     * Writes the model fields in the order the reader expects. Each list gets a -1 for null, or
     * its size and then one marker plus fields per element.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel(com.valvaro.cricket.model.CricketSummaryModel cricketSummaryModel$$0, android.os.Parcel parcel$$2, int flags)
    {
        if(cricketSummaryModel$$0.battingTeam == null)
            parcel$$2.writeInt( - 1);
        else
        {
            // The size is taken before iterating, so the reader loops exactly that many times.
            // Changing the list between the size write and the loop would desynchronise the
            // stream.
            parcel$$2.writeInt(cricketSummaryModel$$0.battingTeam.size());
            java.util.List list$$2 = cricketSummaryModel$$0.battingTeam;
            for(Object battingTeam$$0 :  list$$2)
                if(battingTeam$$0 == null)
                    parcel$$2.writeInt( - 1);
                else
                {
                    parcel$$2.writeInt(1);
                    // Each element is cast to BattingTeam, so an element of any other class would
                    // throw ClassCastException during the write.
                    writecom_valvaro_cricket_model_CricketSummaryModel_BattingTeam((com.valvaro.cricket.model.CricketSummaryModel.BattingTeam) battingTeam$$0, parcel$$2, flags);
                }
        }
        // partnership goes between the batting and comment lists to match the reader's sequence.
        parcel$$2.writeString(cricketSummaryModel$$0.partnership);
        if(cricketSummaryModel$$0.comments == null)
            parcel$$2.writeInt( - 1);
        else
        {
            parcel$$2.writeInt(cricketSummaryModel$$0.comments.size());
            java.util.List list$$4 = cricketSummaryModel$$0.comments;
            for(Object comment$$0 :  list$$4)
                if(comment$$0 == null)
                    parcel$$2.writeInt( - 1);
                else
                {
                    parcel$$2.writeInt(1);
                    writecom_valvaro_cricket_model_CricketSummaryModel_Comment((com.valvaro.cricket.model.CricketSummaryModel.Comment) comment$$0, parcel$$2, flags);
                }
        }
        // The bowling list follows the comment list, with the same null handling.
        if(cricketSummaryModel$$0.bowlingTeam == null)
            parcel$$2.writeInt( - 1);
        else
        {
            parcel$$2.writeInt(cricketSummaryModel$$0.bowlingTeam.size());
            java.util.List list$$6 = cricketSummaryModel$$0.bowlingTeam;
            for(Object bowlingTeam$$0 :  list$$6)
                if(bowlingTeam$$0 == null)
                    parcel$$2.writeInt( - 1);
                else
                {
                    parcel$$2.writeInt(1);
                    writecom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam((com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam) bowlingTeam$$0, parcel$$2, flags);
                }
        }
        // The closing scalars runRate, comment, category and title end the record, in the order
        // the reader consumes them.
        parcel$$2.writeString(cricketSummaryModel$$0.runRate);
        parcel$$2.writeString(cricketSummaryModel$$0.comment);
        parcel$$2.writeInt(cricketSummaryModel$$0.category);
        parcel$$2.writeString(cricketSummaryModel$$0.title);
    }

    /**
     * Writes batting fields in the order used by the batting reader above.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel_BattingTeam(com.valvaro.cricket.model.CricketSummaryModel.BattingTeam battingTeam$$0, android.os.Parcel parcel$$3, int flags)
    {
        parcel$$3.writeString(battingTeam$$0.strikeRate);
        parcel$$3.writeString(battingTeam$$0.outStr);
        parcel$$3.writeInt(battingTeam$$0.sixes);
        parcel$$3.writeInt(battingTeam$$0.balls);
        parcel$$3.writeString(battingTeam$$0.name);
        // Writes the boolean as 1 or 0, because the reader compares against 1.
        parcel$$3.writeInt(battingTeam$$0.dismissed ? 1 : 0);
        parcel$$3.writeInt(battingTeam$$0.fours);
        parcel$$3.writeInt(battingTeam$$0.runs);
    }

    /**
     * Writes comment fields in the order the comment reader expects.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel_Comment(com.valvaro.cricket.model.CricketSummaryModel.Comment comment$$0, android.os.Parcel parcel$$4, int flags)
    {
        parcel$$4.writeString(comment$$0.comment);
        parcel$$4.writeInt(comment$$0.colourCode);
        parcel$$4.writeString(comment$$0.id);
        parcel$$4.writeInt(comment$$0.type);
        parcel$$4.writeString(comment$$0.overs);
        parcel$$4.writeString(comment$$0.runs);
    }

    /**
     * Writes bowling fields in the order the bowling reader expects.
     */
    private void writecom_valvaro_cricket_model_CricketSummaryModel_BowlingTeam(com.valvaro.cricket.model.CricketSummaryModel.BowlingTeam bowlingTeam$$0, android.os.Parcel parcel$$5, int flags)
    {
        parcel$$5.writeInt(bowlingTeam$$0.maidenOvers);
        parcel$$5.writeInt(bowlingTeam$$0.balls);
        parcel$$5.writeString(bowlingTeam$$0.name);
        parcel$$5.writeInt(bowlingTeam$$0.extras);
        parcel$$5.writeString(bowlingTeam$$0.economy);
        parcel$$5.writeString(bowlingTeam$$0.overs);
        parcel$$5.writeInt(bowlingTeam$$0.runs);
        parcel$$5.writeInt(bowlingTeam$$0.wickets);
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Returns the wrapped model, which is a freshly built object when the wrapper came from a
     * Parcel.
     */
    public com.valvaro.cricket.model.CricketSummaryModel getParcel()
    {
        return cricketSummaryModel$$0;
    }

    /**
     * The creator that Android invokes through CREATOR to build wrappers from a Parcel and to
     * allocate typed arrays of them.
     */
    public static final class CricketSummaryModelParcelCreator
        implements android.os.Parcelable.Creator<com.valvaro.cricket.model.CricketSummaryModel$$Parcelable>
    {

        public com.valvaro.cricket.model.CricketSummaryModel$$Parcelable[] newArray(int size)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$$Parcelable[size];
        }

        public com.valvaro.cricket.model.CricketSummaryModel$$Parcelable createFromParcel(android.os.Parcel parcel$$6)
        {
            return new com.valvaro.cricket.model.CricketSummaryModel$$Parcelable(parcel$$6);
        }

        public CricketSummaryModelParcelCreator()
        {
        }
    }

}
