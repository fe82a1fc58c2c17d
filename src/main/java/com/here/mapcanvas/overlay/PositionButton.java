package com.here.mapcanvas.overlay;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.MapState;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.MapObjectData;
import com.here.components.units.DistanceFormatter;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapEventDelegate;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.location.DefaultLocationSettingsRequester;
import com.here.mapcanvas.location.LocationSettingsRequestDataStore;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.utils.Preconditions;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Overlay button that shows the current position and the compass state.
 */
public class PositionButton
		extends RelativeLayout
		implements View.OnClickListener, MapEventDelegate, AttachedVerticalView.AttachedBottomView {

	@Override
	public void onTouch(MotionEvent motionEvent) {

	}

	@Override
	public boolean onLongPressEvent(PointF pointF) {
		return false;
	}

	@Override
	public boolean onTapEvent(PointF pointF) {
		return false;
	}

	/**
	 * Map view the button is attached to.
	 */
	public MapCanvasView mapView;

	/**
	 * The position button image view shown for the compass map mode
	 * (only shown in map modes != NONE).
	 */
	public CompassActivationImageView positionImage;

	/**
	 * The position button arrow image view which is shown if the position is outside the current
	 * visible viewport.
	 */
	public MapModeImageView arrowImage;

	/**
	 * The divider view shown together with the distance text.
	 */
	public MapModeImageView distanceDivider;

	/**
	 * The text view showing the distance in a textual representation. Visibility of this text view
	 * is controlled when the position button arrow is shown.
	 */
	public TextView distanceText;

	/**
	 * Animator to change rotation attribute of position arrow.
	 */
	public ObjectAnimator rotationAnimator;

	/**
	 * Model used in compass mode.
	 */
	public PositionButtonModel compassModel;

	/**
	 * Model of the current display mode, or null if there is none.
	 */
	public PositionButtonModel model;

	/**
	 * Image view of the current display mode, or null if there is none.
	 */
	public MapModeImageView modeImage;

	/**
	 * Flag set while an arrow update is pending.
	 */
	public boolean updatePending;

	public HereMap map;

	/**
	 * Map display mode, changed to {@link DisplayMode#COMPASS} automatically
	 * as soon as the overlay is resumed and has a map ({@link #resume()}).
	 */
	public PositionButton.DisplayMode mode = DisplayMode.NONE;

	public enum DisplayMode {
		NONE, COMPASS
	}

	public boolean positionValid;

	/**
	 * Enum that holds the PositionButton's current lifecycle state.
	 */
	public enum LifecycleState {
		PAUSED, RESUMED
	}

	/**
	 * The current lifecycle state.
	 */
	public LifecycleState state = LifecycleState.PAUSED;

	public final View.OnClickListener defaultClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (getLocationStatus() == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
				// The click handling requires the context to be a FragmentActivity.
				FragmentActivity activity = (FragmentActivity) getContext();
				new DefaultLocationSettingsRequester().requestAccess(activity,
						LocationSettingsRequestDataStore.RequestType.NORMAL, null);
			} else {
				Preconditions.checkNotNull(model);
				// The model consumes the click when it turns the compass on or off. Otherwise a
				// click needs a valid position or a last known coordinate and brings the map back
				// to tracking the position.
				if (model.onClick()) {
					return;
				}
				if (!positionValid && lastCoordinate == null) {
					return;
				}
				if (mapView != null) {
					setArrowVisibility(View.GONE);
					resetTracking(false);
				}
			}
		}
	};

	/**
	 * Click listener set on the button and on the model's view.
	 */
	public View.OnClickListener clickListener;

	/**
	 * Last known position.
	 */
	public GeoCoordinate lastCoordinate;

	/**
	 * Timestamp of the last arrow update.
	 */
	public long lastUpdateTime;
	private final Runnable throttledUpdate = this::updateArrow;

	/**
	 * Position manager listener.
	 */
	public final PositioningManager.OnPositionChangedListener positionListener =
			new PositioningManager.OnPositionChangedListener() {
				@Override
				public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
				                                 PositioningManager.LocationStatus locationStatus) {
					// A status of AVAILABLE can arrive before a valid coordinate exists.
					// updateLocationStatus requires a valid coordinate, so the check is repeated
					// on the next position update.
					if (locationStatus == PositioningManager.LocationStatus.AVAILABLE) {
						pendingRefresh = true;
					}

					updateLocationStatus();
				}

				@Override
				public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
				                              GeoPosition geoPosition, boolean b) {
					if (pendingRefresh) {
						// refresh the location status again with the first position after it became available
						updateLocationStatus();
						pendingRefresh = false;
					}

					GeoCoordinate coordinate = geoPosition.getCoordinate();
					// lastCoordinate only moves when the jump exceeds 10.0. Small drifts therefore
					// add up against the stored point until one update crosses the threshold.
					if (lastCoordinate == null || lastCoordinate.distanceTo(coordinate) > 10.0) {
						lastCoordinate = coordinate;
						// Only update the arrow if moved above a threshold
						updateArrow();
					}
				}
			};

	public boolean locationFixed;

	/**
	 * Set when the location status became available and has to be refreshed with the next position update.
	 */
	public boolean pendingRefresh;

	/**
	 * Formats the distance shown in the distance text.
	 */
	public final DistanceFormatter distanceFormatter;

	/**
	 * Listener to react to configuration changes when the overlay is plugged to a {@link MapCanvasView}.
	 */
	@NonNull
	public final MapCanvasView.ConfigurationListener configurationListener = configuration -> applyCompassMode();

	/**
	 * Listener to be notified about view updates.
	 * Whenever the position button is updated, this listener will be notified.
	 */
	public AttachedViewUpdateListener attachedViewListener;

	public PositionButton(Context context) {
		this(context, null);
	}

	public PositionButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PositionButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		distanceFormatter = new DistanceFormatter(getContext());
	}

	@Override
	public void onFinishInflate() {
		super.onFinishInflate();
		// The layout editor preview skips all lookups and the SDK-backed setup.
		if (isInEditMode()) {
			return;
		}

		positionImage = getPositionImage();
		compassModel = new PositionButtonModel(positionImage);
		int duration = getResources().getInteger(R.integer.compass_swing_duration);
		arrowImage = findViewById(R.id.position_arrow_image);
		if (arrowImage != null) {
			// The arrow starts hidden until the first off-screen update.
			setArrowVisibility(View.GONE);
			rotationAnimator = ObjectAnimator.ofFloat(arrowImage, "rotation", 0f);
			rotationAnimator.setInterpolator(new OvershootInterpolator());
			rotationAnimator.setDuration(duration);
		}
		distanceText = getDistanceText();
		distanceDivider = getDistanceDivider();
		// Seeds the last known coordinate so the arrow and the click handling work before the
		// first fix arrives.
		GeoPosition lastKnown = PositioningManager.getInstance().getLastKnownPosition();
		lastCoordinate = lastKnown != null ? lastKnown.getCoordinate() : null;
	}

	@Override
	public void onOverlayModeChanged(@NonNull MapScheme.OverlayMode oldMode,
	                                 @NonNull MapScheme.OverlayMode newMode) {

	}

	@Override
	public void onThemeModeChanged(@NonNull MapScheme.ThemeMode oldMode, @NonNull MapScheme.ThemeMode newMode) {

	}

	@Override
	public void onLightModeChanged(@NonNull MapScheme.LightMode oldMode, @NonNull MapScheme.LightMode newMode) {

	}

	@Override
	public void onVisibilityChanged(@NonNull View changedView, int visibility) {
		super.onVisibilityChanged(changedView, visibility);

		if (visibility == View.VISIBLE) {
			updateMapScheme();
		}

		notifyViewUpdate();
	}

	/**
	 * Used to set the mode, most importantly when the map object is available.
	 */
	public final void applyCompassMode() {
		// Compass mode needs both a resumed lifecycle and a map view. Otherwise the call is
		// ignored until one of them arrives.
		if (state != LifecycleState.PAUSED && mapView != null) {
			setModelType(DisplayMode.COMPASS);
		}
	}

	private void setModelType(DisplayMode modeParam) {
		if (mode == modeParam) {
			return;
		}

		// The old model is detached before the swap, so no listener is left on a model that is no
		// longer shown.
		if (model != null) {
			model.setOnClickListener(null);
			model = null;
		}

		if (modeImage != null) {
			modeImage.setVisibility(View.GONE);
			modeImage.setNight(false);
			modeImage.setSatellite(false);
			modeImage = null;
		}

		mode = modeParam;

		switch (mode) {
		case COMPASS:
			model = compassModel;
			modeImage = positionImage;
			break;

		case NONE:
		default:
			model = null;
			modeImage = null;
		}

		if (model != null) {
			// The model's view gets this button as its listener, which routes to the default
			// listener rather than to clickListener.
			model.setOnClickListener(this);
			if (positionValid) {
				model.onPositionAvailable();
			} else {
				model.onPositionNotAvailable(false);
			}
		}

		if (modeImage != null) {
			modeImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Stops the compass and position updates and removes the listeners.
	 */
	public void release() {
		// Requires a preceding resume. The teardown mirrors resume's setup in reverse.
		Preconditions.checkNotNull(model).onPause();
		PositioningManager.getInstance().removeListener(positionListener);
		removeConfigurationListener();
		super.setOnClickListener(null);
		model.setOnClickListener(null);
		state = LifecycleState.PAUSED;
	}

	/**
	 * Registers the click, position and configuration listeners and starts the compass.
	 */
	public void resume() {
		// Must be set before applyCompassMode, which ignores calls while paused. Otherwise model
		// stays null and the compass start below fails.
		state = LifecycleState.RESUMED;

		if (clickListener == null) {
			clickListener = defaultClickListener;
		}

		super.setOnClickListener(clickListener);

		if (model != null) {
			model.setOnClickListener(clickListener);
		}

		applyCompassMode();

		updateMapScheme();
		// The listener is held only weakly by the manager. The final field keeps it alive as long
		// as this button exists.
		PositioningManager.getInstance().addListener(new WeakReference<>(positionListener));
		updateLocationStatus();

		// start the compass of the current model. After applyCompassMode, model and mapView must
		// be non-null here; resume and release must alternate.
		Preconditions.checkNotNull(model).onResume(Preconditions.checkNotNull(mapView));

		updatePending = false;

		if (mapView != null) {
			mapView.addConfigurationListener(configurationListener);
		}
	}

	/**
	 * Restores the default click listener.
	 */
	public void useDefaultClickListener() {
		super.setOnClickListener(defaultClickListener);
		model.setOnClickListener(defaultClickListener);
		clickListener = defaultClickListener;
	}

	/**
	 * Updates the button state from the current location status.
	 */
	public void updateLocationStatus() {
		// The status is read on the calling thread, while the state changes are applied on the UI
		// thread. Only the edges not-valid -> available and valid -> not-available change
		// positionValid.
		PositioningManager.LocationStatus status = getLocationStatus();
		((Activity) getContext()).runOnUiThread(() -> {
			GeoCoordinate last = getCurrentCoordinate();
			boolean validLocation = last != null && last.isValid();
			if (!positionValid && status == PositioningManager.LocationStatus.AVAILABLE && validLocation) {
				// status change not available -> available
				// with a valid location
				positionValid = true;
				// The model leaves its view untouched during a transition so the running compass
				// animation is not overwritten.
				model.onPositionAvailable();
				locationFixed = true;
				updateArrow();
			} else if (positionValid && status != PositioningManager.LocationStatus.AVAILABLE) {
				// status change from available to not available
				positionValid = false;

				// use the last known position if it exists
				boolean updateArrow = lastCoordinate != null;

				// When the service is out, the last known coordinate is ignored: the compass stops
				// and the arrow is hidden. For any other loss, the arrow keeps pointing at
				// lastCoordinate.
				if (status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
					updateArrow = false;
				}

				// Without a last known position to point at, the compass is stopped.
				model.onPositionNotAvailable(updateArrow);
				setDistanceTextVisible(false);

				if (!updateArrow) {
					locationFixed = false;
				} else {
					locationFixed = true;
				}
				updateArrow();
			}

			if (modeImage != null) {
				modeImage.setActivated(positionValid);
			}

			if (arrowImage != null) {
				arrowImage.setActivated(positionValid);
			}
		});
	}

	/**
	 * Updates the arrow pointing to the position and the distance text, or hides them.
	 */
	public void updateArrow() {
		final Activity activity = (Activity) getContext();
		if (locationFixed && model != null && !model.isTrackingMode() && !model.isCustomTrackingOn()) {
			// No update runs while the camera is still moving. onMapTransformEnd triggers a fresh
			// one.
			if (mapView != null && mapView.getMapGlobalCamera().isPlaying()) {
				return;
			}

			// Throttles arrow work: nothing runs while a posted update is pending, while the
			// rotation is still animating, or within 400 ms of the last completed update. An
			// update dropped for the 400 ms runs again once they have passed.
			long timeSinceLastUpdate = SystemClock.uptimeMillis() - lastUpdateTime;
			if (!updatePending && timeSinceLastUpdate < 400L) {
				removeCallbacks(throttledUpdate);
				postDelayed(throttledUpdate, 400L - timeSinceLastUpdate);
			}
			if (updatePending || (rotationAnimator != null && rotationAnimator.isRunning())
				|| timeSinceLastUpdate < 400L) {
				return;
			}

			// Set before posting so repeated calls are dropped until the posted block finishes.
			// Every path through that block clears it again, including when the activity is
			// finishing or the map is gone.
			updatePending = true;
			activity.runOnUiThread(() -> {
				if (!activity.isFinishing() && map != null) {
					GeoCoordinate last = getCurrentCoordinate();
					final GeoCoordinate position = last != null && last.isValid()
					                               ? last : lastCoordinate;
					if (position == null || !position.isValid()) {
						updatePending = false;
						return;
					}

					// Check if we need to show the arrow
					boolean showArrow = true;
					GeoBoundingBox mapBb = map.getBoundingBox();
					// Off-screen detection only runs when the position lies inside the map's
					// bounding box or there is no box. A position outside the box always shows the
					// arrow, even when positionValid is false and only the last known coordinate
					// is used.
					if (mapBb == null || mapBb.contains(position)) {
						// The projection is done at ground level. This changes the coordinate
						// object in place.
						position.setAltitude(0.0);
						PointF arrowCoord = map.projectToPixel(position).getResult();
						// Check if it is visible on screen
						int w = map.getWidth();
						int h = map.getHeight();
						// A failed projection counts as off-screen. A map with zero width never
						// shows the arrow here.
						showArrow = w > 0
								&& (arrowCoord == null
								|| arrowCoord.x < 0 || arrowCoord.x > w
								|| arrowCoord.y < 0 || arrowCoord.y > h);
					}

					if (showArrow) {
						setArrowVisibility(View.VISIBLE);

						//get angle of the route from map center to receiver
						float angle = 0f;
						GeoCoordinate geoCoordinateMapCenter = map.getCenter();
						if (geoCoordinateMapCenter != null) {
							final double[] mapCenter = project(geoCoordinateMapCenter);
							final double[] destination = project(position);
							final double deltaLat = destination[0] - mapCenter[0];
							final double deltaLon = destination[1] - mapCenter[1];

							// atan2 takes deltaLat as the north offset and deltaLon as the east
							// offset, giving an angle counter-clockwise from east; the branches
							// below turn it into a clockwise bearing from north. Example: equal
							// positive deltas give PI/4, then -PI/4 + PI/2 = PI/4, or 45°;
							// deltaLat < 0 with deltaLon = 0 gives -PI/2, then PI/2 + PI/2 = PI,
							// or 180°.
							double bearing = Math.atan2(deltaLat, deltaLon);
							if (bearing < 0.0) {
								bearing = -bearing + Math.PI / 2;
							} else if (bearing > 0.0) {
								bearing = -bearing + Math.PI / 2;
								if (bearing < 0.0) {
									bearing += 2 * Math.PI;
								}
							}

							bearing = Math.toDegrees(bearing);

							// Makes the bearing relative to the map's rotation and keeps it in [0,
							// 360). Example: bearing 30 with orientation 90 gives (30 - 90 + 360)
							// % 360 = 300.
							angle = (float) (((bearing - map.getOrientation()) + 360) % 360);
						}

						// Adjust angle so that it is relative to current rotation
						float rotation = arrowImage.getRotation() % 360f;
						float diff = angle - rotation;
						if (Math.abs(diff) > 180) {
							if (diff < 0) {
								angle += 360;
							} else {
								angle -= 360;
							}
						}

						// Animate it to the new position, offset so that the arrow image points to the position
						angle += 45.0F;
						rotationAnimator.setFloatValues(arrowImage.getRotation(), angle);
						rotationAnimator.start();

						// set the distance text, but only if it is valid
						if (geoCoordinateMapCenter != null && distanceText != null && position.isValid()) {
							setDistanceTextVisible(true);

							double distanceInMeters = geoCoordinateMapCenter.distanceTo(position);
							distanceText.setText(distanceFormatter.formatDistance(distanceInMeters,
									GeneralPersistentValueGroup.getInstance().UnitSystem.get()));
						}
					} else {
						setArrowVisibility(View.GONE);
						setDistanceTextVisible(false);
					}

					lastUpdateTime = SystemClock.uptimeMillis();
				}
				updatePending = false;
			});
			return;
		}
		activity.runOnUiThread(() -> {
			if (arrowImage == null) {
				return;
			}
			setArrowVisibility(View.GONE);
			setDistanceTextVisible(false);
		});
	}

	/**
	 * Switches a new data source to this class.
	 * @param mapParam Map view instance or null to remove the bindings.
	 */
	public void setMap(MapCanvasView mapParam) {
		// With no map, applyCompassMode does nothing, so the current mode and model stay as they
		// are.
		if (mapParam == null) {
			removeConfigurationListener();
			mapView = null;
			map = null;
			applyCompassMode();
		} else {
			// Listeners move only when the map instance changes. While paused, no listener is
			// added; resume adds it later.
			final boolean mapChanged = mapView != mapParam;
			if (mapChanged) {
				removeConfigurationListener();
			}
			mapView = mapParam;
			map = mapView.getMap();
			if (mapChanged && state == LifecycleState.RESUMED && mapView != null) {
				mapView.addConfigurationListener(configurationListener);
			}
			applyCompassMode();
			updateMapScheme();
		}
	}

	@Override
	public void onClick(View v) {
		defaultClickListener.onClick(v);
	}

	@Override
	public void onMapTransformStart() {

	}

	@Override
	public void onMapTransformEnd(MapState mapState) {
		updateArrow();
	}

	@Override
	public void onShowPress(MotionEvent motionEvent, @NonNull List<MapObjectView<? extends MapObjectData>> list) {

	}

	@Override
	public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> list) {
		// Consumes the selection whenever it is non-empty.
		return !list.isEmpty();
	}

	@Override
	public void onMultiFingerManipulationStart() {

	}

	@Override
	public boolean onDoubleTapEvent(PointF pointF) {
		return false;
	}

	@Override
	public boolean onRotateEvent(float v) {
		// Returns false so other listeners still receive the rotation gesture.
		model.onRotateEvent();
		return false;
	}

	@Override
	public void onRotateLocked() {

	}

	@Override
	public boolean onTiltEvent(float v) {
		return false;
	}

	@Override
	public boolean onPinchZoomEvent(float v, PointF pointF) {
		return false;
	}

	@Override
	public void onPinchLocked() {

	}

	@Override
	public boolean onTwoFingerTapEvent(PointF pointF) {
		return false;
	}

	@Override
	public void onPanStart() {

	}

	@Override
	public void onPanEnd() {

	}

	@Override
	public void onMultiFingerManipulationEnd() {

	}

	@Override
	public void onLongPressRelease() {

	}

	@Override
	public void setOnClickListener(View.OnClickListener click) {
		super.setOnClickListener(click);
		if (model != null) {
			model.setOnClickListener(click);
		}
		clickListener = click;
	}

	/**
	 * Unless cancelled, hides the distance text and switches the map to tracking mode.
	 * @param cancelled Whether the switch is skipped.
	 */
	public void resetTracking(boolean cancelled) {
		if (cancelled) {
			return;
		}
		setDistanceTextVisible(false);

		if (mapView != null) {
			mapView.setTrackingMode(HereMap.TrackingMode.TRACKING_MODE);
		}
	}

	@Override
	public void setAttachedViewUpdateListener(@Nullable AttachedViewUpdateListener listener) {
		attachedViewListener = listener;
	}

	@Override
	public void removeAttachedViewUpdateListener() {
		attachedViewListener = null;
	}

	@Override
	public int getViewOffsetHeight() {
		return 0;
	}

	@Override
	public int getViewportOffsetHeight() {
		// The button reserves viewport space only while it is visible.
		return getVisibility() == View.VISIBLE ? getMeasuredHeight() : 0;
	}

	/**
	 * Informs the attached listener that the view was updated, once it has a size.
	 */
	public final void notifyViewUpdate() {
		if (attachedViewListener != null) {
			// Listeners are only told once the view has been laid out with a non-zero size.
			if (getWidth() != 0 && getHeight() != 0) {
				attachedViewListener.onUpdate();
			}
		}
	}

	public MapModeImageView getDistanceDivider() {
		return findViewById(R.id.distance_divider);
	}

	/**
	 * @return The text view which shows the distance to the current position.
	 */
	public TextView getDistanceText() {
		return findViewById(R.id.position_distance_text);
	}

	// Compass activation image for compass mode
	public CompassActivationImageView getPositionImage() {
		return findViewById(R.id.positionbutton_compass_activation_image);
	}

	/**
	 * @return The model of the current display mode.
	 */
	public PositionButtonModel getModel() {
		return model;
	}

	private PositioningManager.LocationStatus getLocationStatus() {
		PositioningManager positioningManager = PositioningManager.getInstance();
		return positioningManager.getLocationStatus(positioningManager.getLocationMethod());
	}

	/**
	 * @return the current position, or null while positioning has none.
	 */
	@Nullable
	private static GeoCoordinate getCurrentCoordinate() {
		PositioningManager positioningManager = PositioningManager.getInstance();
		return positioningManager.hasValidPosition()
				? positioningManager.getPosition().getCoordinate() : null;
	}

	/**
	 * Projects a coordinate onto the Mercator plane: {north, east}, both in radians.
	 */
	@NonNull
	private static double[] project(@NonNull GeoCoordinate coordinate) {
		double latitude = Math.toRadians(coordinate.getLatitude());
		return new double[] {Math.log(Math.tan(Math.PI / 4 + latitude / 2)),
				Math.toRadians(coordinate.getLongitude())};
	}

	private void setDistanceDividerVisible(int visibility) {
		if (distanceDivider != null) {
			distanceDivider.setVisibility(visibility);
		}
	}

	private void setDistanceTextVisible(boolean visible) {
		if (distanceText != null) {
			int newVisibility = visible ? View.VISIBLE : View.GONE;
			distanceText.setVisibility(newVisibility);
			setDistanceDividerVisible(newVisibility);
		}
	}

	public void setArrowVisibility(int visibility) {
		arrowImage.setVisibility(visibility);
	}

	/**
	 * Takes care of updating map elements when the map style changes.
	 */
	public void updateMapScheme() {
		// Scheme changes are applied only while resumed with a map. resume and setMap call this
		// again later.
		if (mapView == null || state != LifecycleState.RESUMED) {
			return;
		}

		MapScheme mapScheme = mapView.getMapScheme();
		final boolean nightMode = mapScheme.getLightMode() == MapScheme.LightMode.NIGHT;
		if (arrowImage != null) {
			arrowImage.setNight(nightMode);
			arrowImage.setSatellite(mapScheme.isSatellite());
		}
		model.setNight(nightMode);
		model.setSatellite(mapScheme.isSatellite());

		if (distanceText != null) {
			// White text is used on dark or satellite maps, and black text otherwise.
			distanceText.setTextColor(nightMode || mapScheme.isSatellite() ? Color.WHITE : Color.BLACK);
			distanceText.setAlpha(0.9f);
		}

		if (distanceDivider != null) {
			distanceDivider.setNight(nightMode);
			distanceDivider.setSatellite(mapScheme.isSatellite());
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		notifyViewUpdate();
	}

	public final void removeConfigurationListener() {
		if (mapView != null) {
			mapView.removeConfigurationListener(configurationListener);
		}
	}
}
