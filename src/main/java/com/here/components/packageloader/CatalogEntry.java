package com.here.components.packageloader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

/**
 * Represents a package in a package catalog.
 * A package can be downloaded, installed and later on uninstalled.
 */
public abstract class CatalogEntry {
    public static final String JSON_KEY_TITLE = "TITLE";
    public static final String JSON_KEY_DESCRIPTION = "DESCRIPTION";
    public static final String JSON_KEY_NETSIZE = "NETSIZE";
    public static final String JSON_KEY_DISCSIZE = "DISCSIZE";
    public static final String JSON_KEY_PROGRESS = "PROGRESS";
    public static final String JSON_KEY_STATE = "STATE";
    public static final String JSON_KEY_ID = "ID";
    public static final String JSON_KEY_DOWNLOAD_DATE = "DOWNLOAD_DATE";
    public static final String JSON_KEY_UPDATE_AVAILABLE = "UPDATE_AVAILABLE";

    /**
     * Availability of a package regarding downloads and installation
     */
    public enum State {
        /**
         * initial state of all map packages and package groups
         * (i.e. map packages/package groups that have never been
         * downloaded or that have been uninstalled)
         */
        NOT_INSTALLED,
        /**
         * installation of the package has been requested, but not yet started
         */
        ENQUEUED_FOR_INSTALLATION,
        /**
         * package is in downloading
         */
        DOWNLOADING,
        /**
         * package is in the process of being installed
         */
        INSTALLING,
        /**
         * package has been successfully installed.
         */
        INSTALLED,
        /**
         * uninstallation of the package has been requested, but not yet started
         */
        ENQUEUED_FOR_UNINSTALLATION,
        /**
         * package is in the process of being uninstalled
         */
        UNINSTALLING,
        /**
         * package failed to install
         */
        INSTALLATION_FAILED,
        /**
         * package failed to uninstall
         */
        UNINSTALLATION_FAILED,
        /**
         * The current operation is being cancelled; hasProgress and isOperationBeingCancelled are
         * true in this state.
         */
        CANCELLING
    }

    public enum PackageType {
        MAP,
        VOICE
    }

    public @NonNull
    final String m_id;
    public @NonNull
    final String m_title;
    public @NonNull
    final String m_description;
    public long m_discSizeBytes;
    public long m_networkSizeBytes;
    public int m_progress;
    public @NonNull
    State m_state;
    public @Nullable
    Date m_downloadedAt;
    public boolean m_updateAvailable;
    public @Nullable
    CatalogEntry m_parent;
    public @NonNull
    final List<CatalogEntry> m_children;
    public boolean m_isPartiallyInstalled;
    public boolean m_isSuggested;

    /**
     * Sizes and progress start at -1, which marks a value not yet known; the entry starts with no
     * children and no parent.
     */
    public CatalogEntry(
            @NonNull String id,
            @NonNull String title,
            @NonNull String description,
            @NonNull State state) {
        this.m_id = id;
        this.m_title = title;
        this.m_description = description;
        m_children = new ArrayList<>();
        // The getters return -1 unchanged, so callers must check for it; getDiscSizeKiloBytes
        // turns -1 into 0.
        m_networkSizeBytes = -1;
        m_discSizeBytes = -1;
        m_progress = -1;
        this.m_state = state;
        m_downloadedAt = null;
        m_parent = null;
    }

    /**
     * Called only from addChild, so a parent link is set together with the child being listed.
     */
    private void setParent(@Nullable CatalogEntry parent) {
        m_parent = parent;
    }

    /**
     * There is no duplicate check: adding the same entry twice lists it twice. The entry's parent
     * is overwritten, and any earlier parent still lists it.
     */
    public void addChild(@NonNull CatalogEntry entry) {
        m_children.add(entry);
        entry.setParent(this);
    }

    @NonNull
    public abstract PackageType getPackageType();

    /** Whether the last installation of this entry failed. */
    public abstract boolean hasInstallationError();

    @NonNull
    public List<CatalogEntry> getChildren() {
        return m_children;
    }

    @NonNull
    public String getDescription() {
        return m_description;
    }

    public long getDiscSizeBytes() {
        return m_discSizeBytes;
    }

    /**
     * Returns a copy, so callers can't change the stored date.
     */
    public @Nullable
    Date getDownloadedAt() {
        if (m_downloadedAt != null) {
            return (Date) m_downloadedAt.clone();
        }

        return null;
    }

    @NonNull
    public String getId() {
        return m_id;
    }

    public long getNetworkSizeBytes() {
        return m_networkSizeBytes;
    }

    @Nullable
    public CatalogEntry getParent() {
        return m_parent;
    }

    public int getProgress() {
        return m_progress;
    }

    public @NonNull
    State getState() {
        return m_state;
    }

    @NonNull
    public String getTitle() {
        return m_title;
    }

    /**
     * Linear scan of direct children only; a null id returns false.
     */
    public boolean hasChild(String id) {
        for (CatalogEntry entry : m_children) {
            if (entry.getId().equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * INSTALLATION_FAILED counts as having progress but UNINSTALLATION_FAILED does not. The
     * default branch makes any unlisted state report false.
     */
    public boolean hasProgress() {
        switch (m_state) {
            case DOWNLOADING:
            case INSTALLING:
            case INSTALLATION_FAILED:
            case UNINSTALLING:
            case ENQUEUED_FOR_INSTALLATION:
            case ENQUEUED_FOR_UNINSTALLATION:
            case CANCELLING:
                return true;
            case UNINSTALLATION_FAILED:
            case NOT_INSTALLED:
            case INSTALLED:
                return false;
            default:
                return false;
        }
    }

    /**
     * Has the package been installed?
     *
     * @return true, if the package desired state is installed, otherwise false.
     * the state will be completed after the installation has been finished
     */
    public boolean isInstalled() {
        return m_state == State.INSTALLED;
    }

    /**
     * Is the package in the progress fo being installed?
     *
     * @return true, if the package is being installed, otherwise false
     */
    public boolean isInstalling() {
        // INSTALLATION_FAILED and CANCELLING count as not installing.
        return m_state == State.ENQUEUED_FOR_INSTALLATION ||
                m_state == State.DOWNLOADING ||
                m_state == State.INSTALLING;
    }

    /**
     * Does the package have sub-packages?
     *
     * @return true, if the package is "divisible", otherwise false
     */
    public boolean isLeaf() {
        // True only when the child list is empty.
        return m_children.isEmpty();
    }

    /**
     * @return true if the current operation on the package is being cancelled.
     */
    public boolean isOperationBeingCancelled() {
        return m_state == State.CANCELLING;
    }

    /**
     * @return true if package is partially downloaded/installed
     */
    public boolean isPartiallyInstalled() {
        return m_isPartiallyInstalled;
    }

    /**
     * @return true, if the package has no parent package
     */
    public boolean isRoot() {
        return m_parent == null;
    }

    /**
     * @return true, if the package is marked as suggested
     */
    public boolean isSuggested() {
        return m_isSuggested;
    }

    /**
     * Has the package been as uninstalled?
     *
     * @return true, if the package desired state is uninstalled, otherwise false.
     * the state will be completed after the uninstallation has been finished
     */
    public boolean isUninstalled() {
        // Only NOT_INSTALLED counts; the failed and in-progress states make both isInstalled and
        // isUninstalled false.
        return m_state == State.NOT_INSTALLED;
    }

    /**
     * Is the package in the progress fo being uninstalled?
     *
     * @return true, if the package is being uninstalled, otherwise false
     */
    public boolean isUninstalling() {
        return m_state == State.ENQUEUED_FOR_UNINSTALLATION ||
                m_state == State.UNINSTALLING;
    }

    /**
     * @return true, if an update is available for the package
     */
    public boolean isUpdateAvailable() {
        return m_updateAvailable;
    }

    /**
     * Removes only the first matching entry and leaves its m_parent pointing here, so isRoot stays
     * false for it.
     */
    public void removeChild(CatalogEntry entry) {
        m_children.remove(entry);
    }

    public void setDiscSizeBytes(long discSizeBytes) {
        m_discSizeBytes = discSizeBytes;
    }

    /**
     * Stores a copy so later changes to the caller's date have no effect; null clears the value.
     */
    public void setDownloadedAt(Date value) {
        if (value != null) {
            m_downloadedAt = (Date) value.clone();
        } else {
            m_downloadedAt = null;
        }
    }

    public void setNetworkSizeBytes(long networkSizeBytes) {
        m_networkSizeBytes = networkSizeBytes;
    }

    public void setPartiallyInstalled(boolean isPartiallyInstalled) {
        m_isPartiallyInstalled = isPartiallyInstalled;
    }

    /**
     * There is no range check; -1 is kept as the unknown marker.
     */
    public void setProgress(int progress) {
        m_progress = progress;
    }

    public void setState(@NonNull State state) {
        m_state = state;
    }

    public void setSuggested(boolean suggested) {
        m_isSuggested = suggested;
    }

    public void setUpdateAvailable(boolean updateAvailable) {
        m_updateAvailable = updateAvailable;
    }

    @NonNull
    public abstract String toJson() throws JSONException;

    @Override
    public String toString() {
        // Parent and children are left out, so printing an entry doesn't walk the tree.
        return this.getClass().getSimpleName()
                + " id=" + m_id
                + ", title=" + m_title
                + ", description=" + m_description
                + ", networkSizeBytes=" + m_networkSizeBytes
                + ", discSizeBytes=" + m_discSizeBytes
                + ", progress=" + m_progress
                + ", state=" + m_state;
    }
}
