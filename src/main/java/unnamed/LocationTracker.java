/*
 * Reads a last known device location once, when the singleton is first built, and keeps it in
 * public fields. It registers itself for updates from the network provider, and from GPS if the
 * network gave no fix. Its listener callbacks are empty, though, so nothing in this class
 * refreshes lastLocation, latitude or longitude after construction.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class LocationTracker implements LocationListener {
    private static LocationTracker INSTANCE;
    /**
     * Updates are requested no more often than every 60000 ms, one minute, and only after a move
     * of at least mUpdateDistance metres.
     */
    private static final long mUpdateInterval = 60000L; // 1 minute
    private final Context mContext;
    public Location lastLocation;
    /**
     * These stay 0.0 until a last known location is found.
     */
    public double latitude;
    public double longitude;
    private LocationManager manager;
    // flag for GPS status
    private boolean gpsEnabled = false;
    // flag for network status
    private boolean networkEnabled = false;

    // The minimum distance to change updates in meters
    private static final float mUpdateDistance = 10.0F; // 10 meters

    private LocationTracker(Context context) {
        this.mContext = context;
        requestLocation();
    }

    /**
     * The context from the first call is kept for the life of the singleton. Later calls return
     * that instance and do not read their own context.
     */
    public static LocationTracker getInstance(Context context) {
        if (INSTANCE == null)
            INSTANCE = new LocationTracker(context);

        return INSTANCE;
    }

    private Location requestLocation() {
        try {
            this.manager = (LocationManager) this.mContext.getSystemService("location");
            this.gpsEnabled = this.manager.isProviderEnabled("gps");
            this.networkEnabled = this.manager.isProviderEnabled("network");

            // The network provider is tried first, and GPS is used only when the network is off or
            // had no last known fix. For example, if both are enabled and the network has a fix,
            // only network updates are requested.
            if (this.gpsEnabled || this.networkEnabled) {
                if (this.networkEnabled) {
                    manager.requestLocationUpdates("network", mUpdateInterval,
                            mUpdateDistance, this);
                    if (this.manager != null) {
                        this.lastLocation = this.manager
                                .getLastKnownLocation("network");
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }

                if (this.gpsEnabled && this.lastLocation == null) {
                    manager.requestLocationUpdates("gps", mUpdateInterval,
                            mUpdateDistance, this);
                    if (this.manager != null) {
                        this.lastLocation = this.manager.getLastKnownLocation("gps");
                        if (this.lastLocation != null) {
                            this.latitude = this.lastLocation.getLatitude();
                            this.longitude = this.lastLocation.getLongitude();
                        }
                    }
                }
            }

            return this.lastLocation;
        } catch (final Exception e) {
            e.printStackTrace();
            return this.lastLocation;
        }
    }

    @Override
    public final void onLocationChanged(Location location) {

    }

    @Override
    public final void onProviderDisabled(String provider) {

    }

    @Override
    public final void onProviderEnabled(String provider) {

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
