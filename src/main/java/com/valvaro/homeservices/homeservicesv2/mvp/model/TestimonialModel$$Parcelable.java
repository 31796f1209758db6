/*
 * Wraps a TestimonialModel so it can travel in an Android Parcel, implementing both Parcelable and
 * Parceler's ParcelWrapper. writeToParcel writes a presence flag and then each field in a fixed
 * order through writeTestimonialModel and writeImageUrl. The Parcel constructor, reached through
 * CREATOR, reads the same sequence back through readTestimonialModel and readImageUrl. Parcel
 * values carry no names, so the write and read orders must stay identical; any shift misaligns
 * every later field.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class TestimonialModel$$Parcelable implements Parcelable, ParcelWrapper<TestimonialModel> {

    /**
     * The wrapped model; it may be null, which is recorded as a -1 flag instead of field data.
     */
    private TestimonialModel testimonialModel;

    public TestimonialModel$$Parcelable(TestimonialModel testimonialModel) {
        this.testimonialModel = testimonialModel;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A leading -1 marks a null model and 1 a present one, so the reader knows whether any
        // field data follows.
        if (testimonialModel == null) {
            out.writeInt(-1);
        } else {
            out.writeInt(1);
            writeTestimonialModel(testimonialModel, out, flags);
        }
    }

    private void writeTestimonialModel(TestimonialModel testimonialModel, Parcel out, int flags) {
        out.writeString(testimonialModel.professionalHiredTitle);
        out.writeString(testimonialModel.professionalRating);
        out.writeString(testimonialModel.reviewDescription);
        out.writeString(testimonialModel.professionalName);
        // Each nested ImageUrl is preceded by its own -1/1 flag, so a missing image comes back as
        // null and not as an ImageUrl with null fields.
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

    /**
     * The six density strings go out in this exact order, which readImageUrl must match one for
     * one.
     */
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
    public TestimonialModel getParcel() {
        return testimonialModel;
    }

    public static final Parcelable.Creator<TestimonialModel$$Parcelable> CREATOR = new Parcelable.Creator<TestimonialModel$$Parcelable>() {
        @Override
        public TestimonialModel$$Parcelable createFromParcel(Parcel in) {
            return new TestimonialModel$$Parcelable(in);
        }

        @Override
        public TestimonialModel$$Parcelable[] newArray(int size) {
            return new TestimonialModel$$Parcelable[size];
        }
    };

    public TestimonialModel$$Parcelable(Parcel in) {
        TestimonialModel testimonialModel;
        // Any value other than -1 counts as present, which covers the 1 that writeToParcel writes.
        if (in.readInt() == -1) {
            testimonialModel = null;
        } else {
            testimonialModel = readTestimonialModel(in);
        }
        this.testimonialModel = testimonialModel;
    }

    private TestimonialModel readTestimonialModel(Parcel in) {
        TestimonialModel testimonialModel = new TestimonialModel();
        testimonialModel.professionalHiredTitle = in.readString();
        testimonialModel.professionalRating = in.readString();
        testimonialModel.reviewDescription = in.readString();
        testimonialModel.professionalName = in.readString();
        // The flag int is read first, and the six image strings are consumed only when it is not
        // -1, keeping the read position aligned with what writeTestimonialModel wrote.
        testimonialModel.customerImage = in.readInt() == -1 ? null : readImageUrl(in);
        testimonialModel.customerName = in.readString();
        testimonialModel.reviewPlatform = in.readString();
        testimonialModel.professionalPic = in.readInt() == -1 ? null : readImageUrl(in);
        return testimonialModel;
    }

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
