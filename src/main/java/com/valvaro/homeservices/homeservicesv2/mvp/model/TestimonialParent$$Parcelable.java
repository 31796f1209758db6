/*
 * Wraps a TestimonialParent so its list of testimonials can travel in an Android Parcel.
 * writeToParcel writes a presence flag, then writeTestimonialParent writes the list size and each
 * element with its own flag, while writeTestimonialModel and writeImageUrl write the fields. The
 * Parcel constructor, called through CREATOR, reads the same sequence back via
 * readTestimonialParent, readTestimonialModel and readImageUrl. Every write has a matching read in
 * the same order, so changing one side alone misaligns everything read after it.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelWrapper;

public class TestimonialParent$$Parcelable implements Parcelable, ParcelWrapper<TestimonialParent> {

    private TestimonialParent testimonialParent;

    public TestimonialParent$$Parcelable(TestimonialParent testimonialParent) {
        this.testimonialParent = testimonialParent;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (testimonialParent == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeTestimonialParent(testimonialParent, out, flags);
        }
    }

    private void writeTestimonialParent(TestimonialParent testimonialParent, Parcel out, int flags) {
        // A null list is written as size -1, while an empty list is written as size 0 with no
        // elements, so the reader can restore either one.
        if (testimonialParent.testimonials == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(testimonialParent.testimonials.size());
            // Example: a list [a, null] is written as 2, then 1 followed by a's fields, then -1
            // with nothing after it.
            for (TestimonialModel testimonialModel : testimonialParent.testimonials) {
                if (testimonialModel == null) {
                    out.writeInt(-1);
                } else {
                    out.writeInt(1);
                    writeTestimonialModel(testimonialModel, out, flags);
                }
            }
        }
    }

    /**
     * Field order here must match readTestimonialModel below; each nullable ImageUrl is preceded
     * by a -1/1 flag.
     */
    private void writeTestimonialModel(TestimonialModel testimonialModel, Parcel out, int flags) {
        out.writeString(testimonialModel.professionalHiredTitle);
        out.writeString(testimonialModel.professionalRating);
        out.writeString(testimonialModel.reviewDescription);
        out.writeString(testimonialModel.professionalName);
        if (testimonialModel.customerImage == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeImageUrl(testimonialModel.customerImage, out, flags);
        }
        out.writeString(testimonialModel.customerName);
        out.writeString(testimonialModel.reviewPlatform);
        if (testimonialModel.professionalPic == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeImageUrl(testimonialModel.professionalPic, out, flags);
        }
    }

    private void writeImageUrl(ImageUrl imageUrl, Parcel out, int flags) {
        out.writeString(imageUrl.xxxhdpi);
        out.writeString(imageUrl.ldpi);
        out.writeString(imageUrl.mdpi);
        out.writeString(imageUrl.xxhdpi);
        out.writeString(imageUrl.hdpi);
        out.writeString(imageUrl.xhdpi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TestimonialParent getParcel() {
        return testimonialParent;
    }

    public static final Parcelable.Creator<TestimonialParent$$Parcelable> CREATOR = new Parcelable.Creator<TestimonialParent$$Parcelable>() {
        @Override
        public TestimonialParent$$Parcelable createFromParcel(Parcel in) {
            return new TestimonialParent$$Parcelable(in);
        }

        @Override
        public TestimonialParent$$Parcelable[] newArray(int size) {
            return new TestimonialParent$$Parcelable[size];
        }
    };

    /**
     * Reads the outer flag written by writeToParcel; -1 restores a null parent, and any other
     * value means a list header follows.
     */
    public TestimonialParent$$Parcelable(Parcel in) {
        TestimonialParent testimonialParent;
        if (in.readInt() == -1) {
            testimonialParent = null;
        } else {
            testimonialParent = readTestimonialParent(in);
        }
        this.testimonialParent = testimonialParent;
    }

    private TestimonialParent readTestimonialParent(Parcel in) {
        TestimonialParent testimonialParent = new TestimonialParent();
        // Size -1 leaves testimonials null, 0 gives an empty ArrayList, and a positive size reads
        // that many flagged entries.
        int size = in.readInt();
        ArrayList<TestimonialModel> list = null;
        if (size >= 0) {
            list = new ArrayList<TestimonialModel>();
            for (int i = 0; i < size; i++) {
                // The per-element flag is read before any fields, so a -1 entry consumes only that
                // int and adds a null element.
                list.add(in.readInt() == -1 ? null :  readTestimonialModel(in));
            }
        }
        testimonialParent.testimonials = list;
        return testimonialParent;
    }

    private TestimonialModel readTestimonialModel(Parcel in) {
        TestimonialModel testimonialModel = new TestimonialModel();
        testimonialModel.professionalHiredTitle = in.readString();
        testimonialModel.professionalRating = in.readString();
        testimonialModel.reviewDescription = in.readString();
        testimonialModel.professionalName = in.readString();
        testimonialModel.customerImage = in.readInt() == -1 ? null : readImageUrl(in);
        testimonialModel.customerName = in.readString();
        testimonialModel.reviewPlatform = in.readString();
        testimonialModel.professionalPic = in.readInt() == -1 ? null : readImageUrl(in);
        return testimonialModel;
    }

    /**
     * The six reads follow the order used by writeImageUrl above.
     */
    private ImageUrl readImageUrl(Parcel in) {
        ImageUrl imageUrl = new ImageUrl();
        imageUrl.xxxhdpi = in.readString();
        imageUrl.ldpi = in.readString();
        imageUrl.mdpi = in.readString();
        imageUrl.xxhdpi = in.readString();
        imageUrl.hdpi = in.readString();
        imageUrl.xhdpi = in.readString();
        return imageUrl;
    }
}
