/*
 * Base task for map-package operations that turns the MapLoader's package tree into a catalog
 * tree, installs it in the PackageLoader's map catalog and writes it to disk. setMapCatalog drives
 * the path: buildMapCatalogEntries walks the package tree, transferPreviousState keeps in-flight
 * states from the catalog still installed, then the new root is set, the locale captured by
 * onPreDoWork is recorded, and storeMapCatalogOnDisk writes JSON under the scheduler's lock.
 * Subclasses register MapLoader listeners through the two setters, and finish removes them before
 * handing over to the base class.
 */
package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.odml.MapLoader;
import com.here.android.mpa.odml.MapPackage;
import com.here.components.utils.Strings;
import com.here.utils.Preconditions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.locks.Lock;

import org.json.JSONException;

public abstract class MapTask extends LoaderTask {

    public static final String LOG_TAG = MapTask.class.getSimpleName();
    @NonNull
    public final PackageLoader m_packageLoader;
    @NonNull
    public final MapLoaderDelegate m_mapLoader;
    /**
     * lock used to avoid two InstallTask running at the same time
     */
    @NonNull
    public final Lock m_lock;
    /**
     * Read in onPreDoWork and recorded with the catalog by setMapCatalog; null until onPreDoWork
     * has run.
     */
    public String m_locale;
    /**
     * Kept so finish can unregister the same listener instance it was given.
     */
    @Nullable
    public MapLoader.Listener m_mapLoaderListener;
    @Nullable
    public MapLoader.MapPackageAtCoordinateListener m_mapLoaderAtCoordinateListener;

    public MapTask(
            @NonNull TaskScheduler taskScheduler,
            @NonNull Operation operationType,
            @NonNull MapLoaderDelegate mapLoader,
            @NonNull PackageLoader packageLoader) {
        super(CatalogEntry.PackageType.MAP, taskScheduler, operationType);
        // Taken from the scheduler rather than created here, so catalog writes are guarded by
        // whatever lock the scheduler hands out.
        m_lock = taskScheduler.getLock();
        m_packageLoader = packageLoader;
        m_mapLoader = mapLoader;
    }

    /**
     * Returns null at this level; getTargetEntry passes whatever this returns straight into the
     * catalog lookup.
     */
    @Override
    @Nullable
    public String getTargetEntryId() {
        return null;
    }

    private PackageLoader.PackageCatalog<MapCatalogEntry> getMapCatalog() {
        return getPackageLoader().getMapCatalog();
    }

    /**
     * Writes the catalog as UTF-8 JSON to a .tmp file and renames it over the catalog file, so the
     * real path is only replaced once the full content is written. The whole step runs under
     * m_lock. A JSON or I/O failure, including a failed rename, is swallowed: the in-memory
     * catalog stays as set and the file on disk keeps its previous content. A null root writes
     * nothing.
     */
    private void storeMapCatalogOnDisk() {
        String filePath = PackageLoader.getMapCatalogFile();
        m_lock.lock();
        FileOutputStream out = null;
        try {
            MapCatalogEntry root = getMapCatalog().getRoot();

            // When a clean download is pending, entries are reset to NOT_INSTALLED before
            // serialising, and the flag is cleared so this happens once.
            if (m_packageLoader.isCatalogNeedsCleanDownload()) {
                cleanCatalogStatus(root);
                m_packageLoader.resetCatalogNeedsCleanDownload();
            }

            if (root != null) {
                String content = root.toJson();
                File tmpFile = new File(filePath + ".tmp");
                out = new FileOutputStream(tmpFile);
                out.write(content.getBytes(StandardCharsets.UTF_8));
                out.flush();
                out.close();
                if (!tmpFile.renameTo(new File(filePath))) {
                    throw new IOException("rename failed");
                }
            }
        } catch (JSONException | IOException e) {
            // the catalog is not persisted on failure
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // noop
                }
            }
            m_lock.unlock();
        }
    }

    /**
     * Boxes the given ints into a new LinkedList in argument order; no arguments give an empty
     * list.
     */
    public static List<Integer> toIntList(int... ids) {
        List<Integer> result = new LinkedList<>();
        for (int id : ids) {
            result.add(id);
        }
        return result;
    }

    /**
     * Overrides newEntry's freshly derived state with the state of the entry carrying the same id
     * in the catalog still installed, so pending or running operations survive a rebuild. Nothing
     * changes when there is no catalog or no entry with that id.
     */
    private void transferPreviousState(CatalogEntry.State newState, MapCatalogEntry newEntry) {
        PackageLoader.PackageCatalog<MapCatalogEntry> catalog = getMapCatalog();
        if (catalog != null) {
            MapCatalogEntry previousEntry = catalog.getEntry(newEntry.getId());
            if (previousEntry != null) {
                CatalogEntry.State previousState = previousEntry.getState();

                // - no in-flight operations (e.g. install/uninstall) can be lost
                if (previousState == CatalogEntry.State.ENQUEUED_FOR_INSTALLATION
                        || previousState == CatalogEntry.State.ENQUEUED_FOR_UNINSTALLATION
                        || previousState == CatalogEntry.State.DOWNLOADING
                        || previousState == CatalogEntry.State.INSTALLING
                        || previousState == CatalogEntry.State.UNINSTALLING) {
                    // For example, previous DOWNLOADING with reported NOT_INSTALLED stays
                    // DOWNLOADING, since only the two checks below can move an in-flight state on.
                    newEntry.setState(previousState);
                }
                // - an install in-flight is replaced by a reported INSTALLED state
                if (previousState == CatalogEntry.State.DOWNLOADING
                        || previousState == CatalogEntry.State.ENQUEUED_FOR_INSTALLATION
                        || previousState == CatalogEntry.State.INSTALLING) {
                    // For example, previous DOWNLOADING with reported INSTALLED: the block above
                    // first copies DOWNLOADING, then this overwrites it with INSTALLED.
                    if (newState == CatalogEntry.State.INSTALLED) {
                        newEntry.setState(CatalogEntry.State.INSTALLED);
                    }
                }
                // - an uninstall in-flight is replaced by a reported NOT_INSTALLED state
                if (previousState == CatalogEntry.State.UNINSTALLING
                        || previousState == CatalogEntry.State.ENQUEUED_FOR_UNINSTALLATION) {
                    if (newState == CatalogEntry.State.NOT_INSTALLED) {
                        newEntry.setState(CatalogEntry.State.NOT_INSTALLED);
                    }
                }
            }
        }
    }

    /**
     * This method generates the tree of MapCatalogEntry, from the tree of MapPackage provided by
     * the MapLoader. Entries created here (packages) define the whole package tree (not only
     * leaves), each with its size.
     *
     * If any package is partially installed, a map update is flagged as available.
     *
     * @return The tree root entry
     */
    public MapCatalogEntry buildMapCatalogEntries(@NonNull MapPackage mapPackageRoot) {
        MapCatalogEntry rootEntry = null;
        Map<String, MapCatalogEntry> entriesIndex = new HashMap<>();
        Stack<MapPackage> stack = new Stack<>();
        stack.push(mapPackageRoot);
        boolean found = false;
        // Depth-first walk: a package is indexed before any of its children is popped, so
        // entriesIndex already holds the parent when a child looks it up.
        while (!stack.isEmpty()) {
            MapPackage mapPackage = Preconditions.checkNotNull(stack.pop());
            MapPackage.InstallationState installState = mapPackage.getInstallationState();
            boolean notInstalled = installState == MapPackage.InstallationState.NOT_INSTALLED;
            // PARTIALLY_INSTALLED counts as INSTALLED here; the partial flag is recorded
            // separately on the entry.
            CatalogEntry.State state = notInstalled ? CatalogEntry.State.NOT_INSTALLED : CatalogEntry.State.INSTALLED;
            boolean partiallyInstalled =
                    installState == MapPackage.InstallationState.PARTIALLY_INSTALLED;
            // Sticky across the walk: one partially installed package anywhere in the tree is
            // enough to flag an update.
            found = found || partiallyInstalled;

            String id = Preconditions.checkNotNull(String.valueOf(mapPackage.getId()));
            String title = Strings.nullToEmpty(mapPackage.getTitle());
            String location = "";

            MapCatalogEntry entry = new MapCatalogEntry(id, title, location, state);
            entry.setPartiallyInstalled(partiallyInstalled);
            // Package size is multiplied by 1024 into the byte count, e.g. 500 gives 512000; the
            // long literal keeps the product in long arithmetic.
            entry.setDiscSizeBytes(mapPackage.getSize() * 1024L);

            MapPackage parent = mapPackage.getParent();
            if (parent != null) {
                MapCatalogEntry parentEntry = entriesIndex.get(String.valueOf(parent.getId()));
                parentEntry.addChild(entry);
            } else {
                // allocate the root node.
                rootEntry = entry;
            }
            // Runs after the derived state is set, so an in-flight state from the previous catalog
            // wins unless the report completes it.
            transferPreviousState(state, entry);

            for (MapPackage child : mapPackage.getChildren()) {
                stack.push(child);
            }

            entriesIndex.put(entry.getId(), entry);
        }
        // Only ever sets the update flag to true; nothing here clears it when no package is
        // partial.
        if (found) {
            PackageLoaderPersistentValueGroup
                    .getInstance().IsMapUpdateAvailable.setAsync(true);
        }
        return rootEntry;
    }

    @Override
    public synchronized void cancel() {
        // Only asks the MapLoader to abort while this task is running; otherwise cancel does
        // nothing.
        if (isRunning()) {
            m_mapLoader.cancelCurrentOperation();
        }
    }

    /**
     * Iteratively resets this entry and all its descendants to NOT_INSTALLED and clears their
     * partial flag; entries already NOT_INSTALLED keep their partial flag untouched.
     */
    public void cleanCatalogStatus(MapCatalogEntry entry) {

        Stack<CatalogEntry> stack = new Stack<>();
        stack.push(entry);

        while (!stack.isEmpty()) {
            CatalogEntry catalogEntry = stack.pop();

            CatalogEntry.State state = catalogEntry.getState();
            if (state != CatalogEntry.State.NOT_INSTALLED) {
                catalogEntry.setState(CatalogEntry.State.NOT_INSTALLED);
                catalogEntry.setPartiallyInstalled(false);
            }

            stack.addAll(catalogEntry.getChildren());
        }
    }

    /**
     * Performs clean up when the task finished
     */
    @Override
    public final synchronized void finish() {
        // Removes the listeners stored by the two setters before the base class finishes; either
        // may still be null if its setter was never called.
        m_mapLoader.removeListener(m_mapLoaderListener);
        m_mapLoader.removeMapPackageAtCoordinateListener(m_mapLoaderAtCoordinateListener);
        super.finish();
    }

    @NonNull
    public MapLoaderDelegate getMapLoader() {
        return m_mapLoader;
    }

    @NonNull
    public PackageLoader getPackageLoader() {
        return m_packageLoader;
    }

    public MapCatalogEntry getTargetEntry() {
        return getMapCatalog().getEntry(getTargetEntryId());
    }

    @Override
    public void onPreDoWork() {
        m_locale = m_packageLoader.getCurrentLocale();
    }

    /**
     * Order matters: buildMapCatalogEntries reads previous states from the catalog still
     * installed, so setRoot must come after it, and the disk write comes last so it serialises the
     * new root.
     */
    public final void setMapCatalog(@NonNull MapPackage mapPackage) {
        MapCatalogEntry root = buildMapCatalogEntries(mapPackage);
        getMapCatalog().setRoot(root);
        m_packageLoader.setMapCatalogLocale(m_locale);
        storeMapCatalogOnDisk();
    }

    public synchronized void setMapLoaderAtCoordinateListener(
            @NonNull MapLoader.MapPackageAtCoordinateListener listener) {
        // Stored before registering so finish can remove the same instance.
        m_mapLoaderAtCoordinateListener = listener;
        m_mapLoader.addMapPackageAtCoordinateListener(m_mapLoaderAtCoordinateListener);
    }

    /**
     * Methods to handle events from the MapLoader
     */
    public synchronized void setMapLoaderListener(@NonNull MapLoader.Listener listener) {
        // Stored first so finish unregisters exactly the listener added here.
        m_mapLoaderListener = listener;
        m_mapLoader.addListener(m_mapLoaderListener);
    }

    public void setMapVersion(String mapVersionId) {
        PackageLoaderPersistentValueGroup.getInstance().CurrentMapVersion.setAsync(mapVersionId);
    }
}
