/*
 * Plain public-field holder that EventPnrUpdate$$Parcelable writes to and rebuilds from a parcel.
 */
package modularity.core;

import org.parceler.Parcel;

@Parcel
public class EventPnrUpdate {
    public String msg;
    public int id;
    public String pnr;
}
