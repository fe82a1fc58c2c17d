/*
 * Stand-in for the map SDK's offline map loader (outside code that can't be had): it lists the
 * packages of a small catalogue and "installs" them by keeping their ids in a file of the
 * engine's map data folder. Results reach the listeners on the main thread.
 */
package com.here.android.mpa.odml;

import android.os.Handler;
import android.os.Looper;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.internal.Extras;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapLoader {
    public enum ResultCode {
        OPERATION_SUCCESSFUL, OPERATION_CANCELLED, NO_UPDATE_TO_PERFORM, NOT_ENOUGH_DISK_SPACE, INVALID_PARAMETERS,
        UNEXPECTED_ERROR, FATAL_ERROR, OPERATION_NOT_ALLOWED, OPERATION_BUSY, SERVER_NOT_RESPONDING
    }

    public interface Listener {
        void onProgress(int percentage);

        void onInstallationSize(long diskSize, long networkSize);

        void onGetMapPackagesComplete(MapPackage rootMapPackage, ResultCode resultCode);

        void onCheckForUpdateComplete(boolean updateAvailable, String currentMapVersion, String newMapVersion,
                                      ResultCode resultCode);

        void onPerformMapDataUpdateComplete(MapPackage rootMapPackage, ResultCode resultCode);

        void onInstallMapPackagesComplete(MapPackage rootMapPackage, ResultCode resultCode);

        void onUninstallMapPackagesComplete(MapPackage rootMapPackage, ResultCode resultCode);
    }

    public interface MapPackageAtCoordinateListener {
        void onGetMapPackageAtCoordinateComplete(MapPackage mapPackage, GeoCoordinate coordinate, ResultCode resultCode);
    }

    /** The catalogue: id|parent id|title|size in KB|top|left|bottom|right (leaves only have an area). */
    private static final String[] CATALOG = {
        "1|0|World|0",
        "10|1|Europe|0",
        "101|10|Germany|620000|55.06|5.87|47.27|15.04",
        "102|10|France|710000|51.09|-5.14|42.33|8.23",
        "103|10|United Kingdom|480000|60.86|-8.65|49.86|1.77",
        "20|1|North America|0",
        "201|20|USA West|900000|49.0|-125.0|32.5|-109.0",
        "202|20|USA East|950000|47.5|-109.0|24.5|-66.9",
    };
    private static final String MAP_VERSION = "1.0";

    private static final MapLoader INSTANCE = new MapLoader();

    private final Handler m_handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> m_listeners = new CopyOnWriteArrayList<>();
    private final CopyOnWriteArrayList<MapPackageAtCoordinateListener> m_coordinateListeners =
            new CopyOnWriteArrayList<>();

    public static MapLoader getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        m_listeners.addIfAbsent(listener);
    }

    public void removeListener(Listener listener) {
        m_listeners.remove(listener);
    }

    public void addMapPackageAtCoordinateListener(MapPackageAtCoordinateListener listener) {
        m_coordinateListeners.addIfAbsent(listener);
    }

    public void removeMapPackageAtCoordinateListener(MapPackageAtCoordinateListener listener) {
        m_coordinateListeners.remove(listener);
    }

    public boolean getMapPackages() {
        MapPackage root = root();
        post(l -> l.onGetMapPackagesComplete(root, ResultCode.OPERATION_SUCCESSFUL));
        return true;
    }

    /** Finds the leaf package whose area holds the coordinate; null with INVALID_PARAMETERS if none. */
    public boolean getMapPackageAtCoordinate(GeoCoordinate coordinate) {
        MapPackage found = find(root(), coordinate);
        ResultCode code = found != null ? ResultCode.OPERATION_SUCCESSFUL : ResultCode.INVALID_PARAMETERS;
        m_handler.post(() -> {
            for (MapPackageAtCoordinateListener listener : m_coordinateListeners) {
                listener.onGetMapPackageAtCoordinateComplete(found, coordinate, code);
            }
        });
        return true;
    }

    private static MapPackage find(MapPackage node, GeoCoordinate coordinate) {
        if (node.getArea() != null && node.getArea().contains(coordinate)) {
            return node;
        }
        for (MapPackage child : node.getChildren()) {
            MapPackage found = find(child, coordinate);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Installs the packages (and the leaves of groups) of the given ids; false if an id is unknown. */
    public synchronized boolean installMapPackages(List<Integer> ids) {
        Set<Integer> leaves = leaves(ids);
        if (leaves == null) {
            return false;
        }
        Set<Integer> installed = installed();
        long size = 0;
        for (String line : CATALOG) {
            String[] f = line.split("\\|");
            int id = Integer.parseInt(f[0]);
            if (leaves.contains(id) && !installed.contains(id)) {
                size += Long.parseLong(f[3]);
            }
        }
        installed.addAll(leaves);
        boolean saved = save(installed);
        long total = size;
        MapPackage root = root();
        post(l -> {
            // Disk and network size are passed the same number, the KB of the chosen leaves not
            // yet installed. Progress jumps straight to 100 because no data is fetched, while the
            // SDK's loader downloads packages before it completes.
            l.onInstallationSize(total, total);
            l.onProgress(100);
            l.onInstallMapPackagesComplete(root, saved ? ResultCode.OPERATION_SUCCESSFUL : ResultCode.UNEXPECTED_ERROR);
        });
        return true;
    }

    public synchronized boolean uninstallMapPackages(List<Integer> ids) {
        Set<Integer> leaves = leaves(ids);
        if (leaves == null) {
            return false;
        }
        Set<Integer> installed = installed();
        installed.removeAll(leaves);
        boolean saved = save(installed);
        MapPackage root = root();
        post(l -> l.onUninstallMapPackagesComplete(root, saved ? ResultCode.OPERATION_SUCCESSFUL
                : ResultCode.UNEXPECTED_ERROR));
        return true;
    }

    /** The catalogue has one version: there is never an update. */
    public boolean checkForMapDataUpdate() {
        // The SDK's loader asks a server for a newer map version. This stub reports the same fixed
        // version as both current and new.
        post(l -> l.onCheckForUpdateComplete(false, MAP_VERSION, MAP_VERSION, ResultCode.OPERATION_SUCCESSFUL));
        return true;
    }

    public boolean performMapDataUpdate() {
        MapPackage root = root();
        post(l -> l.onPerformMapDataUpdateComplete(root, ResultCode.NO_UPDATE_TO_PERFORM));
        return true;
    }

    /** Operations finish at once: nothing is left to cancel. */
    public boolean cancelCurrentOperation() {
        return false;
    }

    public void forceCancel() {
    }

    private interface Call {
        void on(Listener listener);
    }

    private void post(Call call) {
        m_handler.post(() -> {
            for (Listener listener : m_listeners) {
                call.on(listener);
            }
        });
    }

    /** The catalogue as packages with their installation state. */
    private MapPackage root() {
        Set<Integer> installed = installed();
        List<MapPackage> nodes = new ArrayList<>();
        MapPackage root = null;
        for (String line : CATALOG) {
            String[] f = line.split("\\|");
            int id = Integer.parseInt(f[0]);
            int parentId = Integer.parseInt(f[1]);
            MapPackage parent = null;
            for (MapPackage node : nodes) {
                if (node.getId() == parentId) {
                    parent = node;
                }
            }
            GeoBoundingBox area = f.length > 4 ? new GeoBoundingBox(
                    new GeoCoordinate(Double.parseDouble(f[4]), Double.parseDouble(f[5])),
                    new GeoCoordinate(Double.parseDouble(f[6]), Double.parseDouble(f[7]))) : null;
            MapPackage node = new MapPackage(id, f[2], Long.parseLong(f[3]), area, parent, installed.contains(id));
            nodes.add(node);
            if (parent == null) {
                root = node;
            }
        }
        return root;
    }

    /** The leaf ids under the given ids, null if one of them is not in the catalogue. */
    private Set<Integer> leaves(List<Integer> ids) {
        Set<Integer> leaves = new HashSet<>();
        for (int id : ids) {
            MapPackage node = byId(root(), id);
            if (node == null) {
                return null;
            }
            collectLeaves(node, leaves);
        }
        return leaves;
    }

    private static MapPackage byId(MapPackage node, int id) {
        if (node.getId() == id) {
            return node;
        }
        for (MapPackage child : node.getChildren()) {
            MapPackage found = byId(child, id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collectLeaves(MapPackage node, Set<Integer> leaves) {
        if (node.getChildren().isEmpty()) {
            leaves.add(node.getId());
        }
        for (MapPackage child : node.getChildren()) {
            collectLeaves(child, leaves);
        }
    }

    private static File file() {
        return new File(Extras.MapSettings.getMapDataCachePath(), "installed-packages.txt");
    }

    private static Set<Integer> installed() {
        Set<Integer> ids = new HashSet<>();
        try {
            if (file().exists()) {
                for (String line : Files.readAllLines(file().toPath(), StandardCharsets.UTF_8)) {
                    if (!line.trim().isEmpty()) {
                        ids.add(Integer.parseInt(line.trim()));
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            // an unreadable list counts as nothing installed
        }
        return ids;
    }

    private static boolean save(Set<Integer> ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            text.append(id).append('\n');
        }
        try {
            File parent = file().getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                return false;
            }
            Files.write(file().toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
