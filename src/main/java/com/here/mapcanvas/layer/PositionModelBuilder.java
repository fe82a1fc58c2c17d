package com.here.mapcanvas.layer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.RawRes;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.LocalMesh;
import com.here.components.mapcanvas.R;
import com.here.components.utils.HereLog;
import com.here.components.utils.StreamProcessor;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.mapobjects.MapLocalModelView;
import com.here.mapcanvas.mapobjects.MapObjectInfo;
import com.here.utils.Preconditions;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Builds a representation of the user location in the form of a 3D marker. Since models,
 * textures and meshes can be expensive, we prebuild them.
 */
public class PositionModelBuilder {

    /**
     * Log tag used when clearing the cached model files fails.
     */
    public static final String LOG_TAG = "PositionModelBuilder";

    /**
     * Selects the scale curve PositionLayerScaleHelper applies; DIR is used only for the compass
     * state outside the ARROW icon set.
     */
    public enum MarkerModelType {
        DOT, DIR, ARROW
    }

    /**
     * Working state for createModelInfo; build() overwrites this and m_iconSet for every
     * combination, so after build() they hold the last combination visited.
     */
    public PositionLayer.PositionState m_positionState;
    @NonNull public final Context m_context;
    @NonNull public final HereMap m_map;

    public MapCanvasView.PositionIndicatorType m_iconSet;

    // default position marker
    private static final String MY_POSITION_FILENAME_DOT = "myposition_marker_dot.obj";
    // position marker direction
    private static final String MY_POSITION_FILENAME_DIR = "myposition_marker_dir.obj";
    // position marker with arrow
    private static final String MY_POSITION_FILENAME_ARROW = "myposition_marker_arrow.obj";

    public int m_resIdGreen;
    public int m_resIdGray;
    public int m_resIdCompass;

    public enum PositionModelType {
        MY_POSITION_MODEL_DOT(MY_POSITION_FILENAME_DOT),
        MY_POSITION_MODEL_DIR(MY_POSITION_FILENAME_DIR),
        MY_POSITION_MODEL_ARROW(MY_POSITION_FILENAME_ARROW);

        @NonNull public final String m_id;

        PositionModelType(@NonNull String id) {
            m_id = id;
        }

        @NonNull
        @Override
        public String toString() {
            return m_id;
        }
    }

    public PositionModelBuilder(@NonNull HereMap map, @NonNull Context context) {
        m_map = map;
        // Keeps the application context, so the builder does not hold on to a shorter-lived
        // context passed in.
        m_context = Preconditions.checkNotNull(context.getApplicationContext());
        // Starts with opaque textures; setSemiTransparentResources must be called before build()
        // to change them.
        setSemiTransparentResources(false);
    }

    /**
     * Returns a placeholder for the marker including the associated mesh, texture and scale.
     * @return A wrapper containing Map Objects representing the position marker.
     */
    private LocalMarkerInfo createModelInfo() {
        String meshFileName = MY_POSITION_FILENAME_DOT;
        MarkerModelType scaleFactorType = MarkerModelType.DOT;
        int resId = m_resIdGreen;

        // The zoom level is read once, and both scale factors for this entry use it.
        double zoomLevel = m_map.getZoomLevel();
        float scaleFactor = PositionLayerScaleHelper
                .getScaleFactorProportionalToZoomLevel(MarkerModelType.DOT, zoomLevel);

        if (m_iconSet == MapCanvasView.PositionIndicatorType.ARROW) {
            meshFileName = MY_POSITION_FILENAME_ARROW;
            scaleFactorType = MarkerModelType.ARROW;
        }

        // m_positionState must be set before this runs; a null state makes the enum switch throw
        // NullPointerException.
        switch (m_positionState) {
            case GRAY:
                resId = m_resIdGray;
                break;
            case GREEN:
                resId = m_resIdGreen;
                break;
            case COMPASS:
                resId = m_resIdCompass;
                // The ARROW icon set keeps its arrow mesh and scale in compass state; only other
                // sets switch to the direction mesh.
                if (m_iconSet != MapCanvasView.PositionIndicatorType.ARROW) {
                    meshFileName = MY_POSITION_FILENAME_DIR;
                    scaleFactorType = MarkerModelType.DIR;
                }
                break;
            default:
                // Any new PositionState value must be handled here, or build() fails for every
                // icon set.
                throw new UnrecognizedCaseException(m_positionState);
        }
        // set calculated scaleFactor depending on icon set type
        scaleFactor = PositionLayerScaleHelper
                    .getScaleFactorProportionalToZoomLevel(scaleFactorType, zoomLevel);

        Image texture = new Image();
        try {
            // An unreadable texture resource is reported as IllegalArgumentException naming the
            // state.
            texture.setImageResource(resId);
        } catch (IOException e) {
            throw new IllegalArgumentException(String.format(
                    "Texture Id resource for PositionState %s cannot be read.", m_positionState.name()), e);
        }

        LocalMesh mesh;
        // The mesh follows meshFileName, and each mesh is cached under its model type's file name.
        if (m_iconSet == MapCanvasView.PositionIndicatorType.ARROW) {
            mesh = new LocalMesh(getRawResourceFilePath(R.raw.myposition_marker_arrow,
                    PositionModelType.MY_POSITION_MODEL_ARROW.toString(), m_context));
        } else if (meshFileName.equals(MY_POSITION_FILENAME_DIR)) {
            mesh = new LocalMesh(getRawResourceFilePath(R.raw.myposition_marker_dir,
                    PositionModelType.MY_POSITION_MODEL_DIR.toString(), m_context));
        } else {
            mesh = new LocalMesh(getRawResourceFilePath(R.raw.myposition_marker_dot,
                    PositionModelType.MY_POSITION_MODEL_DOT.toString(), m_context));
        }
        return new LocalMarkerInfo(mesh, texture, scaleFactor);
    }

    /**
     * Returns the file path of the raw stored resource using its id and file name in the app
     * cache directory. If the file is not stored in the cache dir, the method will copy it from
     * the raw resources into the cache dir and return the file path.
     * @param rawResourceId The id of the raw stored resource.
     * @param fileName The file name of the raw resource.
     * @param context The app context.
     * @return File path of the raw resource.
     */
    public static String getRawResourceFilePath(@RawRes int rawResourceId,
                                                @NonNull String fileName,
                                                @NonNull Context context) {
        // Cached copies are reused by file name alone, without checking their content;
        // clearFileCache must run for changed raw resources to be copied again.
        File file = new File(context.getCacheDir() + "/" + fileName);
        if (file.exists()) {
            return file.getPath();
        }

        // The raw resource is copied only when no cached file with this name exists.
        InputStream inputStream = context.getResources().openRawResource(rawResourceId);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            try {
                bufferedInputStream.close();
            } catch (IOException closeException) {
                // The original failure is reported below.
            }
            throw new IllegalArgumentException(String
                    .format("File %s cannot be opened for writing.", fileName), e);
        }
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
        StreamProcessor.process(bufferedInputStream, bufferedOutputStream, (is, os) -> {
            int n;
            // Copies in 8 KB chunks until read reports the end of the stream.
            byte[] buffer = new byte[8192];
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
            }
            os.flush();
        });
        return file.getPath();
    }

    @NonNull
    public LocalMarkerInfo[][] build() {
        // Layout is [iconSet.ordinal()][positionState.ordinal()], the same indexing
        // PositionOverlayLayer uses when reading entries.
        LocalMarkerInfo[][] allModelInfo = new
                LocalMarkerInfo[MapCanvasView.PositionIndicatorType.values().length][];

        for (int k = 0; k < MapCanvasView.PositionIndicatorType.values().length; k++) {
            m_iconSet = MapCanvasView.PositionIndicatorType.values()[k];
            allModelInfo[k] = new
                    LocalMarkerInfo[PositionLayer.PositionState.values().length];
            for (int i = 0; i < PositionLayer.PositionState.values().length; i++) {
                m_positionState = PositionLayer.PositionState.values()[i];
                allModelInfo[k][i] = createModelInfo();
            }
        }
        return allModelInfo;
    }

    /**
     * Creates an empty instance of a local model, to be further populated with a mesh and an image,
     * with appropriated position and symbol.
     * @return An empty local model instance.
     */
    @NonNull
    public MapLocalModelView<?> createLocalModel() {
        // The zero coordinate only fills the required position until the real one is set.
        GeoCoordinate geo = new GeoCoordinate(0.0, 0.0); // Position will be set properly later
        MapLocalModelView<?> dot = MapLocalModelView.newInstance(new MapObjectInfo(geo));
        dot.setAnchor(geo);
        dot.setYaw(0.0f);
        // Dynamic scaling is enabled so the scale values from LocalMarkerInfo take effect.
        dot.setDynamicScalingEnabled(true);

        return dot;
    }

    /**
     * Sets static resource ids for the gray, green and compass icons to semi-transparent icons or
     * icons non-transparent.
     * @return Self reference.
     */
    public PositionModelBuilder setSemiTransparentResources(boolean isSemiTransparentResources) {
        // Only takes effect for entries built after this call; already built textures stay as they
        // are.
        if (isSemiTransparentResources) {
            m_resIdGreen = R.raw.myposition_marker_green_semi_transparent;
            m_resIdGray = R.raw.myposition_marker_grey_semi_transparent;
            // Compass uses the green texture in both modes.
            m_resIdCompass = R.raw.myposition_marker_green_semi_transparent;
        } else {
            m_resIdGreen = R.raw.myposition_marker_green;
            m_resIdGray = R.raw.myposition_marker_grey;
            m_resIdCompass = R.raw.myposition_marker_green;
        }
        return this;
    }

    /**
     * Deletes every cached model file so the next request copies it again; missing files count as
     * success, and failed deletions are logged together once.
     */
    public static void clearFileCache(@NonNull Context context) {
        StringBuffer filePaths = new StringBuffer();
        for (PositionModelType type : PositionModelType.values()) {
            String modelPath = context.getCacheDir() + "/" + type.toString();
            File file = new File(modelPath);
            if (file.exists() && !file.delete()) {
                filePaths.append(modelPath + ", ");
            }
        }
        String failedPaths = filePaths.toString();
        if (!failedPaths.isEmpty()) {
            HereLog.wtf(LOG_TAG, "Clearing the position marker cache unexpectedly " +
                    "failed for the following path(s): " + failedPaths);
        }
    }
}
