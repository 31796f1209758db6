/*
 * Mutable holder for a latitude and longitude pair stored as doubles, both defaulting to 0.
 */
package modularity.cabs;

public class Coordinates {
    public double latitude;

    public double longitude;
}
