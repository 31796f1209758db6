package com.valvaro.flightsv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalreto.view.genericnudgebanners.CTA;

import org.parceler.ParcelWrapper;

import java.util.ArrayList;
import java.util.List;

/** Parcelable wrapper for FlightsTicketCancelModel; reads in the order it writes. */
public class FlightsTicketCancelModel$$Parcelable implements Parcelable, ParcelWrapper<FlightsTicketCancelModel> {

    private FlightsTicketCancelModel model;

    public FlightsTicketCancelModel$$Parcelable(Parcel parcel) {
        if (parcel.readInt() == -1) {
            return;
        }
        model = new FlightsTicketCancelModel();
        model.title = parcel.readString();
        model.content = parcel.readString();
        int contactCount = parcel.readInt();
        if (contactCount >= 0) {
            model.contacts = new ArrayList<>();
            for (int i = 0; i < contactCount; i++) {
                FlightsContact contact = null;
                if (parcel.readInt() != -1) {
                    contact = new FlightsContact();
                    contact.title = parcel.readString();
                    contact.deeplink = parcel.readString();
                }
                model.contacts.add(contact);
            }
        }
        int ctaCount = parcel.readInt();
        if (ctaCount >= 0) {
            model.cta = new ArrayList<>();
            for (int i = 0; i < ctaCount; i++) {
                CTA cta = null;
                if (parcel.readInt() != -1) {
                    cta = new CTA();
                    cta.display = parcel.readString();
                    cta.deeplink = parcel.readString();
                }
                model.cta.add(cta);
            }
        }
    }

    public FlightsTicketCancelModel$$Parcelable(FlightsTicketCancelModel model) {
        this.model = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (model == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        parcel.writeString(model.title);
        parcel.writeString(model.content);
        writeContacts(model.contacts, parcel);
        writeCtas(model.cta, parcel);
    }

    private static void writeContacts(List<FlightsContact> contacts, Parcel parcel) {
        if (contacts == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(contacts.size());
        for (FlightsContact contact : contacts) {
            if (contact == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(contact.title);
                parcel.writeString(contact.deeplink);
            }
        }
    }

    private static void writeCtas(List<CTA> ctas, Parcel parcel) {
        if (ctas == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(ctas.size());
        for (CTA cta : ctas) {
            if (cta == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeString(cta.display);
                parcel.writeString(cta.deeplink);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public FlightsTicketCancelModel getParcel() {
        return model;
    }

    public static final Creator<FlightsTicketCancelModel$$Parcelable> CREATOR = new Creator<FlightsTicketCancelModel$$Parcelable>() {
        @Override
        public FlightsTicketCancelModel$$Parcelable createFromParcel(Parcel parcel) {
            return new FlightsTicketCancelModel$$Parcelable(parcel);
        }

        @Override
        public FlightsTicketCancelModel$$Parcelable[] newArray(int size) {
            return new FlightsTicketCancelModel$$Parcelable[size];
        }
    };
}
