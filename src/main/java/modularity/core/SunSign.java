package modularity.core;

import org.parceler.Parcel;

/**
 * One sun sign tab of the horoscope pages; defaultValue 1 marks the sign opened first.
 */
@Parcel
public class SunSign {

    public int id;

    public String name;

    public String title;

    public int defaultValue;
}
