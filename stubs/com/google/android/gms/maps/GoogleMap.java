// Stand-in for Google Play Services' GoogleMap: it draws nothing; it keeps its markers and its camera,
// and its "my location" comes from the device's LocationManager (GPS and network providers).
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
	public interface OnMyLocationChangeListener {
		void onMyLocationChange(Location location);
	}

	private final View view;
	private final List<MarkerOptions> markers = new ArrayList<MarkerOptions>();
	private CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
	private Location myLocation;
	private OnMyLocationChangeListener onMyLocationChangeListener;
	private final LocationListener locationListener = new LocationListener() {
		@Override
		public void onLocationChanged(Location location) {
			myLocation = location;
			if (onMyLocationChangeListener != null)
				onMyLocationChangeListener.onMyLocationChange(location);
		}
	};

	GoogleMap(View view) {
		this.view = view;
	}

	public void addMarker(MarkerOptions options) {
		markers.add(options);
	}

	/** The markers added so far (the real map offers no such list; tests read it). */
	public List<MarkerOptions> getMarkers() {
		return markers;
	}

	public CameraPosition getCameraPosition() {
		return cameraPosition;
	}

	/** Moves the camera at once. Fitting bounds needs the map's size, so it throws before layout. */
	public void animateCamera(CameraUpdate update) {
		if (update.bounds == null) {
			cameraPosition = new CameraPosition(update.target, update.zoom);
			return;
		}
		float density = view.getResources().getDisplayMetrics().density;
		double width = (view.getWidth() - 2 * update.padding) / density;
		double height = (view.getHeight() - 2 * update.padding) / density;
		if (width <= 0 || height <= 0)
			throw new IllegalStateException("Map size can't be 0: the map view has not been laid out yet.");
		// Web Mercator: at zoom z the world is 256 * 2^z dp wide and high.
		LatLngBounds b = update.bounds;
		double lngSpan = (b.northeast.longitude - b.southwest.longitude) / 360;
		double latSpan = (mercatorY(b.northeast.latitude) - mercatorY(b.southwest.latitude)) / (2 * Math.PI);
		double zoom = Math.min(Math.log(width / 256 / lngSpan), Math.log(height / 256 / latSpan)) / Math.log(2);
		cameraPosition = new CameraPosition(update.target, (float) Math.min(zoom, 21));
	}

	private static double mercatorY(double latitude) {
		return Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latitude) / 2));
	}

	/** While enabled, every location from the GPS and network providers becomes the map's location. */
	public void setMyLocationEnabled(boolean enabled) {
		LocationManager manager = (LocationManager) view.getContext().getSystemService(Context.LOCATION_SERVICE);
		manager.removeUpdates(locationListener);
		if (enabled) {
			manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
			manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListener, Looper.getMainLooper());
		}
	}

	/** The last location received, or null before the first one. */
	public Location getMyLocation() {
		return myLocation;
	}

	public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
		onMyLocationChangeListener = listener;
	}
}
