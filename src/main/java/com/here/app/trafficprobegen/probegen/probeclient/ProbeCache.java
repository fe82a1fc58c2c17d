package com.here.app.trafficprobegen.probegen.probeclient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.trafficprobegen.Logp;


import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import org.json.JSONArray;

/**
 * Stores probes in binary file before uploading them to server
 */
public class ProbeCache {

    /**
     * This class uses ByteBuffer to memory map a file and read/write probes to it
     * Allowed file size at start is only small multiple of the probe size.
     * It it grows beyond this limit, the file is automatically enlarged.
     *
     * File structure:
     *
     * Data Version         : 4 byte (int) @index0 (offset = 0)
     * Size                 : 4 byte (int) @index4 (offset = 4)
     * ProbeData            : 22 byte per probe
     * ...
     * ...
     */

    public static final String LOG_TAG = "btpg:" + ProbeCache.class.getSimpleName();

    /**
     * Binary file name
     */
    public static final String TRAFFIC_PROBE_CACHE_FILENAME = "traffic_probe_cache";

    /**
     * The header holds two ints: the data version at offset 0 and the stored probe count at offset
     * 4. Probe records start right after it and are 22 bytes each.
     */
    public static final int HEADER_SIZE = 8;
    public static final int SIZE_OFFSET_IN_HEADER = 4;

    /**
     * Enumeration of return codes for the {@link #mapByteBuffer(int)} method.
     */
    public enum MapResult{
        BAD_FILE_HEADER,
        SIZE_IN_FILE_IS_TOO_SMALL,
        IO_EXCEPTION,
        SUCCESS;
    }

    /**
     * While this is false, getSize() and getCapacity() return 0, and add(), remove() and
     * getJsonArray() refuse to work.
     */
    public boolean m_isReady = false;

    @NonNull
    public final String m_filesDir;

    public MappedByteBuffer m_mappedByteBuffer;

    public ProbeCache(@NonNull final String filesDir) {
        m_filesDir = filesDir;
    }

    private void log(final String text) {
        Logp.d(LOG_TAG, new StringBuilder(text).append(" : size: ")
                                            .append(getSize())
                                            .append(" , position: ")
                                            .append(m_mappedByteBuffer.position())
                                            .toString());
    }

    /**
     * Map the internal buffer to a file with <i>numberOfProbes</i> number of probes.
     * <p>
     * On success the ByteBuffer position is set right behind the last stored probe.
     * </p>
     *
     * @param numberOfProbes the number of probes to allocate in the file
     * @return the result of the mapping.
     */
    private MapResult mapByteBuffer(final int numberOfProbes) {
        File file = new File(m_filesDir, TRAFFIC_PROBE_CACHE_FILENAME);
        try (RandomAccessFile rf = new RandomAccessFile(file, "rw")) {
            // A READ_WRITE mapping larger than the file grows the file to HEADER_SIZE + 22 *
            // numberOfProbes bytes. For example, 200 probes give 4408 bytes and 7200 probes give
            // 158408 bytes.
            m_mappedByteBuffer = rf.getChannel().map(FileChannel.MapMode.READ_WRITE, 0,
                HEADER_SIZE + 22 * numberOfProbes);

            log("Mapped: " + numberOfProbes + " probes, " + m_mappedByteBuffer.capacity() + " bytes");

            // These relative reads start at position 0 of the new mapping and consume the 8-byte
            // header.
            final int dataVersion = m_mappedByteBuffer.getInt();
            final int size = m_mappedByteBuffer.getInt();
            log("File: dataVersion: " + dataVersion + ", size: " + size);

            if (dataVersion != 1) {
                Logp.d(LOG_TAG, "data version mismatch!");
                return MapResult.BAD_FILE_HEADER;
            } else if ((size < 0) || (size > 7200)) {
                log("size exceeds maximum possible cache size!");
                return MapResult.BAD_FILE_HEADER;
            } else if (size > numberOfProbes) {
                log("position exceeds capacity!");
                return MapResult.SIZE_IN_FILE_IS_TOO_SMALL;
            }
            ((Buffer) m_mappedByteBuffer).position(HEADER_SIZE + size * 22);
        } catch (IOException e) {
            Logp.e(LOG_TAG, "error mapping byte buffer", e);
            return MapResult.IO_EXCEPTION;
        }
        return MapResult.SUCCESS;
    }

    private void setSize(int size) {
        // The absolute put leaves the position untouched; add() relies on that position for the
        // next record.
        m_mappedByteBuffer.putInt(SIZE_OFFSET_IN_HEADER, size);
    }

    /**
     * Add the passed probe to this cache.
     *
     * @param probe Probe to be added to the cache. May not be <i>null</i>.
     */
    public boolean add(@NonNull final HereProbe probe) {
        if(!m_isReady) {
            Logp.e(LOG_TAG, "add(): Not ready yet!");
            return false;
        }
        final int capacity = getCapacity();

        if(getSize() >= capacity) {

            log("add(): No space for another probe.");

            // Only two capacities occur: 200, then 7200. Remapping leaves the position right after
            // the last stored probe, so the put below continues there.
            if(capacity == 200) {
                // Try to grow file
                log("add(): Enlarge cache");

                final MapResult result = mapByteBuffer(7200);
                if(result != MapResult.SUCCESS){
                    // we could not grow it
                    return false;
                }
            } else if(capacity == 7200) {
                // try to remove some probes
                log("add(): Attempt to remove some probes");

                // At 7200, the oldest 1800 probes (30 * 60) are dropped. remove() leaves the
                // position after the 5400 remaining probes, so the new probe becomes index 5400.
                if(!remove(30 * 60)) {
                    return false;
                }
            } else {
                log("add(): critical fault! unexpected cache size!");
                return false;
            }
        }
        // This needs the position to be exactly HEADER_SIZE + size * 22, and the record must match
        // the 22-byte slot to keep the layout.
        m_mappedByteBuffer.put(probe.toByteBuffer());
        setSize(getSize() + 1);
        log("Added new probe");
        return true;
    }

    /**
     * Capacity of this instance's cache file in number of probes.
     *
     * @return number of probes this instance's cache can hold.
     */
    public int getCapacity() {
        // For example, (4408 - 8) / 22 = 200.
        return (m_isReady) ? (m_mappedByteBuffer.capacity() - HEADER_SIZE) / 22 : 0;
    }

    /**
     * Given a number of probes, read the first <i>numberOfProbes</i> from the internal cache buffer
     * and output them as JSONArray.
     *
     * @param numberOfProbesToRead how many probes starting from the beginning of the cache to output to JSON.
     *                             May not be greater than what {@link #getSize()} returns.
     * @return a JSONArray with the first <i>numberOfProbes</i> elements from the cache, or <i>null</i>
     * if there was an error.
     */
    @Nullable
    public JSONArray getJsonArray(final int numberOfProbesToRead){
        JSONArray jsonArray = new JSONArray();

        if(!m_isReady) {
            Logp.e(LOG_TAG, "getJsonArray(): Not ready yet!");
            return null;
        }

        // A negative count passes this check; the loop then never runs and an empty array is
        // returned.
        if (numberOfProbesToRead > getSize()) {
            log("getJsonArray(): numberOfProbesToRead > size!");
            return null;
        }

        // Go to beginning of actual cache (skip the header).
        ((Buffer) m_mappedByteBuffer).position(HEADER_SIZE);
        for(int i = 0; i < numberOfProbesToRead; i++){
            // Read the first n probes and append them to the jsonArray
            jsonArray.put(new HereProbe(m_mappedByteBuffer).toJsonObject());
        }
        // Reset position to allow adding new probes,
        // otherwise, mappedByteBuffer.put() would append probes after we called this method.
        ((Buffer) m_mappedByteBuffer).position(HEADER_SIZE + getSize() * 22);

        log("Read " + numberOfProbesToRead + " probes");

        return jsonArray;
    }

    /**
     * Reads the number of probes currently stored in the cache from the file header.
     *
     * @return the number of stored probes, or 0 if the cache is not ready.
     */
    public int getSize(){
        // The absolute read does not disturb the write position.
        return (m_isReady) ? m_mappedByteBuffer.getInt(SIZE_OFFSET_IN_HEADER) : 0;
    }

    /**
     * Tries to initialize the cache buffer. It first maps the small cache file; if the stored size
     * does not fit, it maps the large one, and if the file header is bad, it clears the file.
     *
     * @return whether the cache was initialized properly.
     */
    public boolean initialize(){
        m_isReady = false;
        // Mapping always starts small, so a fresh or small cache uses 4408 bytes. The file grows
        // only when the stored count needs it.
        MapResult result = mapByteBuffer(200);
        if(result == MapResult.SIZE_IN_FILE_IS_TOO_SMALL) {
            result = mapByteBuffer(7200);
        } else if(result == MapResult.BAD_FILE_HEADER) {
            // try to clear file
            ((Buffer) m_mappedByteBuffer).position(0);
            m_mappedByteBuffer.putInt(1);
            m_mappedByteBuffer.putInt(0);
            result = MapResult.SUCCESS;
        }

        if(result == MapResult.SUCCESS) {
            m_isReady = true;
            log("initialized");
        }
        return (result == MapResult.SUCCESS);
    }

    /**
     * Remove the first <i>numberOfProbes</i> from the cache. Note, that 0 means nothing will happen. Negative
     * values will result in an error.
     *
     * @param numberOfProbesToRemove the number of probes to be removed
     * @return whether removal succeeded or not.
     */
    public boolean remove(final int numberOfProbesToRemove) {

        if(!m_isReady) {
            Logp.e(LOG_TAG, "remove(): Not ready yet!");
            return false;
        }

        if(numberOfProbesToRemove > getSize()) {
            Logp.e(LOG_TAG, "remove(): numberOfProbesToRemove > size!");
            return false;
        }

        final int newSize = getSize() - numberOfProbesToRemove;

        // Take remaining probe binaries
        final byte[] buffer = new byte[newSize * 22];

        // Skip the <i>numberOfProbes</i> probes from beginning - they'll be discarded.
        int endOfRemovedProbeEntries = HEADER_SIZE + numberOfProbesToRemove * 22;

        log("Remove " + numberOfProbesToRemove + " probes (skip " + endOfRemovedProbeEntries + " bytes)");

        ((Buffer) m_mappedByteBuffer).position(endOfRemovedProbeEntries);
        // The remaining probes are copied out first, then written back at the start. For example,
        // with 7200 stored and 1800 removed, 118800 bytes move from offset 39608 to offset 8.
        m_mappedByteBuffer.get(buffer);
        ((Buffer) m_mappedByteBuffer).position(HEADER_SIZE);
        m_mappedByteBuffer.put(buffer);

        // The count is updated only after the data has moved, so the header never counts records
        // that are not yet in place.
        setSize(newSize);

        log("Removed " + numberOfProbesToRemove + " probes");

        return true;
    }
}
