/*
 * Wraps a CricketSummaryModel so it can be sent through an Android Parcel and rebuilt on the other
 * side. writeToParcel writes a presence flag and hands a non-null model to
 * writeCricketSummaryModel, which writes the batting-team, comment and bowling-team lists through
 * the per-element writers. The Parcel constructor, reached through CREATOR, reads the same flag
 * and rebuilds the object graph through the matching read methods. A Parcel holds no field names,
 * so every reader must take values in exactly the order and types its writer put them, or every
 * later field is misread.
 */
package com.zalreto.news.cricket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.news.cricket.model.CricketSummaryModel.BattingTeam;
import com.zalreto.news.cricket.model.CricketSummaryModel.BowlingTeam;
import com.zalreto.news.cricket.model.CricketSummaryModel.Comment;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class CricketSummaryModel$$Parcelable implements Parcelable, ParcelWrapper<CricketSummaryModel> {
    /**
     * The wrapped model; it is null when a null model was wrapped or when the parcel began with
     * the -1 flag.
     */
    private CricketSummaryModel cricketSummaryModel;

    /**
     * Android finds a Parcelable's factory through a public static field named CREATOR, so this
     * field must keep that name.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    /**
     * Reads the leading flag: -1 leaves the model null, and any other value means a full model
     * body follows.
     */
    public CricketSummaryModel$$Parcelable(Parcel parcel) {
        this.cricketSummaryModel = parcel.readInt() == -1 ? null : readCricketSummaryModel(parcel);
    }

    /**
     * Stores the given reference for later writing; no fields are read here.
     */
    public CricketSummaryModel$$Parcelable(CricketSummaryModel cricketSummaryModel) {
        this.cricketSummaryModel = cricketSummaryModel;
    }

    // A leading -1 marks a null object or list; otherwise 1 or the list size follows.
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (cricketSummaryModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeCricketSummaryModel(cricketSummaryModel, parcel, flags);
        }
    }

    /**
     * Reads in writer order: batting list, header, comment list, bowling list, then result,
     * status, id and date, creating a fresh model and fresh lists rather than reusing any object.
     */
    private CricketSummaryModel readCricketSummaryModel(Parcel parcel) {
        ArrayList<Comment> commentList = null;
        ArrayList<BattingTeam> battingList = null;
        CricketSummaryModel model = new CricketSummaryModel();
        int battingCount = parcel.readInt();
        // A count of -1 leaves the list null, while 0 gives an empty list, so a round trip keeps
        // null and empty lists distinct.
        if (battingCount >= 0) {
            battingList = new ArrayList<>();
            for (int i = 0; i < battingCount; i++) {
                // Each element has its own flag, so a null entry is rebuilt as null at the same
                // index instead of shifting later elements.
                battingList.add(parcel.readInt() == -1 ? null : readBattingTeam(parcel));
            }
        }
        model.battingTeams = battingList;
        model.header = parcel.readString();
        int commentCount = parcel.readInt();
        if (commentCount >= 0) {
            commentList = new ArrayList<>();
            for (int i = 0; i < commentCount; i++) {
                commentList.add(parcel.readInt() == -1 ? null : readComment(parcel));
            }
        }
        model.comments = commentList;
        int bowlingCount = parcel.readInt();
        // Same null-or-list rule as the other two lists, written as an if/else that assigns the
        // field in both branches.
        if (bowlingCount < 0) {
            model.bowlingTeams = null;
        } else {
            ArrayList<BowlingTeam> bowlingList = new ArrayList<>();
            for (int i = 0; i < bowlingCount; i++) {
                bowlingList.add(parcel.readInt() == -1 ? null : readBowlingTeam(parcel));
            }
            model.bowlingTeams = bowlingList;
        }
        model.result = parcel.readString();
        model.status = parcel.readString();
        // The id is an int placed between the status and date strings; reading it at any other
        // point would misread every field after it.
        model.id = parcel.readInt();
        model.date = parcel.readString();
        return model;
    }

    /**
     * Batting element layout: name, shortName, runs, wickets, overs, declared, innings, teamId,
     * the same as the body of the standalone batting-team wrapper.
     */
    private BattingTeam readBattingTeam(Parcel parcel) {
        BattingTeam battingTeam = new BattingTeam();
        battingTeam.name = parcel.readString();
        battingTeam.shortName = parcel.readString();
        battingTeam.runs = parcel.readInt();
        battingTeam.wickets = parcel.readInt();
        battingTeam.overs = parcel.readString();
        // The boolean is carried as an int; only 1 reads back as true, so any other value becomes
        // false.
        battingTeam.declared = parcel.readInt() == 1;
        battingTeam.innings = parcel.readInt();
        battingTeam.teamId = parcel.readInt();
        return battingTeam;
    }

    private Comment readComment(Parcel parcel) {
        Comment comment = new Comment();
        comment.over = parcel.readString();
        comment.runs = parcel.readInt();
        comment.text = parcel.readString();
        comment.id = parcel.readInt();
        comment.timestamp = parcel.readString();
        comment.type = parcel.readString();
        return comment;
    }

    private BowlingTeam readBowlingTeam(Parcel parcel) {
        BowlingTeam bowlingTeam = new BowlingTeam();
        bowlingTeam.teamId = parcel.readInt();
        bowlingTeam.wickets = parcel.readInt();
        bowlingTeam.name = parcel.readString();
        bowlingTeam.extras = parcel.readInt();
        bowlingTeam.innings = parcel.readInt();
        bowlingTeam.shortName = parcel.readString();
        bowlingTeam.runs = parcel.readInt();
        bowlingTeam.balls = parcel.readInt();
        return bowlingTeam;
    }

    /**
     * Writes in the order readCricketSummaryModel reads. For example, battingTeams [A, null], null
     * comments and empty bowlingTeams give 2, 1, A's fields, -1, header, -1, 0, result, status,
     * id, date.
     */
    private void writeCricketSummaryModel(CricketSummaryModel model, Parcel parcel, int flags) {
        if (model.battingTeams == null) {
            parcel.writeInt(-1);
        } else {
            // The size goes before the elements so the reader knows how many flag-and-body pairs
            // to consume.
            parcel.writeInt(model.battingTeams.size());
            for (BattingTeam battingTeam : model.battingTeams) {
                if (battingTeam == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBattingTeam(battingTeam, parcel, flags);
                }
            }
        }
        parcel.writeString(model.header);
        if (model.comments == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.comments.size());
            for (Comment comment : model.comments) {
                if (comment == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeComment(comment, parcel, flags);
                }
            }
        }
        if (model.bowlingTeams == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(model.bowlingTeams.size());
            for (BowlingTeam bowlingTeam : model.bowlingTeams) {
                if (bowlingTeam == null) {
                    parcel.writeInt(-1);
                } else {
                    parcel.writeInt(1);
                    writeBowlingTeam(bowlingTeam, parcel, flags);
                }
            }
        }
        parcel.writeString(model.result);
        parcel.writeString(model.status);
        parcel.writeInt(model.id);
        parcel.writeString(model.date);
    }

    private void writeBattingTeam(BattingTeam battingTeam, Parcel parcel, int flags) {
        parcel.writeString(battingTeam.name);
        parcel.writeString(battingTeam.shortName);
        parcel.writeInt(battingTeam.runs);
        parcel.writeInt(battingTeam.wickets);
        parcel.writeString(battingTeam.overs);
        // Encodes declared as 1 or 0 to match the == 1 test on read.
        parcel.writeInt(battingTeam.declared ? 1 : 0);
        parcel.writeInt(battingTeam.innings);
        parcel.writeInt(battingTeam.teamId);
    }

    private void writeComment(Comment comment, Parcel parcel, int flags) {
        parcel.writeString(comment.over);
        parcel.writeInt(comment.runs);
        parcel.writeString(comment.text);
        parcel.writeInt(comment.id);
        parcel.writeString(comment.timestamp);
        parcel.writeString(comment.type);
    }

    /**
     * The bowling layout starts with teamId and mixes ints and strings in an order unlike the
     * batting layout, so the two must not be confused when editing.
     */
    private void writeBowlingTeam(BowlingTeam bowlingTeam, Parcel parcel, int flags) {
        parcel.writeInt(bowlingTeam.teamId);
        parcel.writeInt(bowlingTeam.wickets);
        parcel.writeString(bowlingTeam.name);
        parcel.writeInt(bowlingTeam.extras);
        parcel.writeInt(bowlingTeam.innings);
        parcel.writeString(bowlingTeam.shortName);
        parcel.writeInt(bowlingTeam.runs);
        parcel.writeInt(bowlingTeam.balls);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CricketSummaryModel getParcel() {
        return this.cricketSummaryModel;
    }

    /**
     * createFromParcel runs the reading constructor; newArray gives Parcel a typed array when it
     * reads arrays of this wrapper.
     */
    public static final class ParcelCreator implements Creator<CricketSummaryModel$$Parcelable> {
        @Override
        public CricketSummaryModel$$Parcelable createFromParcel(Parcel parcel) {
            return new CricketSummaryModel$$Parcelable(parcel);
        }

        @Override
        public CricketSummaryModel$$Parcelable[] newArray(int size) {
            return new CricketSummaryModel$$Parcelable[size];
        }
    }
}
