/*
 * Wraps a ButtonContent for passing through an Android Parcel as a marker int (1 present, -1 null)
 * followed by the text and url strings. writeToParcel and the Parcel constructor must stay in
 * step, because the reader takes values in the order the writer emits them. CREATOR rebuilds the
 * wrapper on the receiving side, and the layout matches the button data written inline by the
 * other wrappers.
 */
package modularity.cabs;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CabAuthParams$ButtonContent$$Parcelable
    implements Parcelable, ParcelWrapper<CabAuthParams.ButtonContent>
{

    public CabAuthParams$ButtonContent$$Parcelable(CabAuthParams.ButtonContent buttoncontent)
    {
        buttonContent = buttoncontent;
    }

    public int describeContents()
    {
        return 0;
    }

    public CabAuthParams.ButtonContent getParcel()
    {
        return buttonContent;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // The marker is written first so a null button can be told apart from one whose text and
        // url are both null.
        if (buttonContent != null)
        {
            parcel.writeInt(1);
            writeButtonContent(buttonContent, parcel, i);
            return;
        } else
        {
            parcel.writeInt(-1);
            return;
        }
    }

    /**
     * Reads text, then url, the same order writeButtonContent uses.
     */
    private CabAuthParams.ButtonContent readButtonContent(Parcel parcel)
    {
        CabAuthParams.ButtonContent buttoncontent = new CabAuthParams.ButtonContent();
        buttoncontent.text = parcel.readString();
        buttoncontent.url = parcel.readString();
        return buttoncontent;
    }

    private void writeButtonContent(CabAuthParams.ButtonContent buttoncontent, Parcel parcel, int i)
    {
        parcel.writeString(buttoncontent.text);
        parcel.writeString(buttoncontent.url);
    }

    /**
     * Parcelable requires this public static CREATOR field.
     */
    public static final ButtonContentParcelCreator CREATOR = new ButtonContentParcelCreator();
    private CabAuthParams.ButtonContent buttonContent;

    /**
     * Only -1 means null; any other marker value reads the two strings.
     */
    public CabAuthParams$ButtonContent$$Parcelable(Parcel parcel)
    {
        CabAuthParams.ButtonContent buttoncontent;
        if (parcel.readInt() == -1)
        {
            buttoncontent = null;
        } else
        {
            buttoncontent = readButtonContent(parcel);
        }
        buttonContent = buttoncontent;
    }

    public static final class ButtonContentParcelCreator
        implements android.os.Parcelable.Creator
    {

        public CabAuthParams$ButtonContent$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CabAuthParams$ButtonContent$$Parcelable(parcel);
        }

        public CabAuthParams$ButtonContent$$Parcelable[] newArray(int i)
        {
            return new CabAuthParams$ButtonContent$$Parcelable[i];
        }
    }

}
