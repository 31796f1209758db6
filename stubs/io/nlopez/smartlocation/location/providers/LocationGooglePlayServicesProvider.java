// Stand-in for SmartLocation's Play-services (fused) provider, which needs Google Play services: fixes come from the platform LocationManager.
package io.nlopez.smartlocation.location.providers;

public class LocationGooglePlayServicesProvider extends LocationManagerProvider {
}
