package com.zalreto.ui.cabs.data;

import java.util.List;

import org.parceler.Parcel;

/**
 * Cab data synced for offline use: the connected account, saved localities and products.
 * Parcelled by CabsSyncData$$Parcelable.
 */
@Parcel
public class CabsSyncData {
    public ConnectedAccount connectedAccount;
    public List<Locality> localities;
    public boolean enabled;
    public List<Locality> favouriteLocalities;
    public String token;
    public List<Locality> homeLocalities;
    public List<Locality> officeLocalities;
    public List<Product> products;
    public String syncId;

    @Parcel
    public static class ConnectedAccount {
        public boolean linked;
        public boolean verified;
        public boolean active;
    }

    @Parcel
    public static class Locality {
        public String name;
        public double latitude;
        public String city;
        public String area;
        public double longitude;
    }

    @Parcel
    public static class Product {
        public String id;
        public String name;
        public String code;
        public String imageUrl;
    }
}
