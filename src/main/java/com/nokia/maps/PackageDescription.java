package com.nokia.maps;

/**
 * A class representing all necessary information for a map package.
 * 
 */
public class PackageDescription extends BaseNativeObject {

    /**
     * Wraps an existing native object by its pointer. Package-private, so only classes in this
     * package create instances.
     */
    PackageDescription(int nativeptr) {
        this.nativeptr = nativeptr;
    }

    /**
     * Gets the content size of the package in bytes.
     * 
     * @return the size in bytes.
     */
    public native long getContentSizeBytes();

    /**
     * Returns the download size of the package.
     * 
     * @return size in bytes
     */
    public native long getDownloadSizeBytes();

    /**
     * Returns the file name.
     * 
     * @return file name
     */
    public native String getFileName();

    /**
     * Returns the package id.
     * 
     * @return Package id.
     */
    public native int getId();

    /**
     * Gets the MARC language code of the package.
     * 
     * @return the language code
     */
    public native String getMarcLang();

    /**
     * Returns the name of the package.
     * 
     * @return Name of the package.
     */
    public native String getName();

    /**
     * Returns the url of the package.
     * 
     * @return url
     */
    public native String getUrl();

    /**
     * Returns the version of the package.
     * 
     * @return Package version.
     */
    public native String getVersion();

    @Override
    public final String toString() {
        // Every getter used here is a native call, so building this string makes eight native
        // calls. A null value from any of them appears as "null" in the text.
        return "Name: " + getName() + " Filename: " + getFileName() + " URL: "
                + getUrl() + " ID: " + getId() + " ParentID: "
                + " DownloadSizeBytes: " + getDownloadSizeBytes()
                + " ContentSizeBytes: " + getContentSizeBytes() + " Version: "
                + getVersion() + " Marc: " + getMarcLang();
    }
}
