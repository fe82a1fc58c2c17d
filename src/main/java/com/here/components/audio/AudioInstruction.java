package com.here.components.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.MathUtils;
import com.here.utils.Preconditions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Represents an audio instruction. It can contain a text message or a list of
 * audio file paths. See {@link com.here.components.audio.AudioPlayer#playText(String)} and
 * {@link com.here.components.audio.AudioPlayer#playFiles(String[])}.
 * <p>
 * It also includes a <code>tag</code> to identify the owner, which is used to match
 * instructions in {@link #equals(Object)}.
 * </p>
 */
public class AudioInstruction {
    /**
     * Lowest possible priority.
     */
    public static final int MIN_PRIORITY = 0;

    /**
     * Default priority when creating new instructions.
     */
    public static final int DEFAULT_PRIORITY = 1;

    /**
     * Highest possible priority.
     */
    public static final int MAX_PRIORITY = 3;

    /**
     * The tag is the only field used by equals and hashCode. Two instructions with equal tags
     * count as the same instruction, whatever their message, files or priority.
     */
    @NonNull
    public final Object m_tag;

    @Nullable
    public final String m_message;

    @Nullable
    public final List<String> m_filePaths;

    /**
     * This is fixed at construction, so the TTL runs from creation rather than from when the
     * instruction is queued or played.
     */
    public final long m_creationTime = System.currentTimeMillis();

    public final boolean m_sdkInstruction;

    /**
     * Changing this while the instruction sits in an InstructionsPlayer queue does not reorder the
     * PriorityQueue.
     */
    public int m_priority = DEFAULT_PRIORITY;

    public long m_ttl; // TTL with millisecond precision. 0 means no expiring time.

    /**
     * Constructor to use when owner is not required.
     * Message can't be null.
     *
     * @param message Text message that will be sent to TTS if possible. See {@link TextToSpeech}.
     */
    public AudioInstruction(@NonNull final String message) {
        // Each tagless instruction gets a new Object tag, so it equals only itself and is never
        // treated as a duplicate of another instruction.
        this(new Object(), message, null, true);
    }

    /**
     * Constructor to use when owner is not required.
     * Audio files can't be null.
     *
     * @param filePaths one or more audio file paths, must exist in the file system.
     *                  See {@link MediaPlayer#setDataSource(String)}
     */
    public AudioInstruction(@NonNull final String[] filePaths) {
        this(new Object(), null, filePaths, true);
    }

    /**
     * Constructor to use when owner is required.
     * Message can't be null.
     *
     * @param tag Identifies the originator of the instruction. Can't be null.
     *            See {@link #getTag()}.
     * @param message Text message that will be sent to TTS if possible.
     *                See {@link TextToSpeech}.
     */
    public AudioInstruction(@NonNull final Object tag,
                            @NonNull final String message) {
        // A null message is rejected here. A null file array in the sibling constructor is
        // rejected later by verify, because both content fields would then be null.
        this(tag, Preconditions.checkNotNull(message, "Message can't be null"), null, false);
    }

    /**
     * Constructor to use when owner is required.
     * Audio files can't be null.
     *
     * @param tag Identifies the originator of the instruction. Can't be null.
     *            See {@link #getTag()}.
     * @param filePaths Audio files that will be played.
     *                  They should exist in the file system.
     *                  See {@link MediaPlayer#setDataSource(String)}
     */
    public AudioInstruction(@NonNull final Object tag,
                            @NonNull final String[] filePaths) {
        this(tag, null, filePaths, false);
    }

    /**
     * At least one of message and filePaths must be non-null. If both are set, InstructionsPlayer
     * plays the message and ignores the files.
     */
    public AudioInstruction(@NonNull final Object tag,
                            @Nullable final String message,
                            @Nullable final String[] filePaths,
                            final boolean sdkInstruction) {
        m_tag = tag;
        m_message = message;
        // Arrays.asList returns a view backed by the caller's array. Writes through the list throw
        // UnsupportedOperationException.
        m_filePaths = (filePaths == null) ? null
                : Collections.unmodifiableList(Arrays.asList(filePaths));
        m_sdkInstruction = sdkInstruction;
        // This runs after every final field is assigned, because it reads them.
        verify();
    }

    /**
     * Only emptiness is checked. A whitespace-only message passes, and so does a file list that
     * contains null entries.
     */
    private void verify() {
        if (m_message == null && m_filePaths == null) {
            throw new IllegalArgumentException("Invalid audio instruction");
        } else if (m_message != null && m_message.isEmpty()) {
            throw new IllegalArgumentException("Invalid audio instruction, empty message");
        } else if (m_filePaths != null && m_filePaths.isEmpty()) {
            throw new IllegalArgumentException("Invalid audio instruction, empty file paths");
        }
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        // The classes must match exactly, so a subclass instance never equals an AudioInstruction.
        if (other == null || AudioInstruction.class != other.getClass()) {
            return false;
        }

        AudioInstruction that = (AudioInstruction) other;

        return this.m_tag.equals(that.m_tag);
    }

    @Nullable
    public List<String> getFilePaths() {
        return m_filePaths;
    }

    @Nullable
    public String getMessage() {
        return m_message;
    }

    /**
     * Returns the priority of this instruction.
     *
     * @return value between {@link #MIN_PRIORITY} and {@link #MAX_PRIORITY}.
     * The default is {@link #DEFAULT_PRIORITY}.
     */
    public int getPriority() {
        return m_priority;
    }

    /**
     * Returns the tag of this instruction. Normally you can use it to track
     * the instruction origin or find out if an instruction is already enqueued by the player.
     *
     * <p>
     * {@link InstructionsPlayer#playInstruction(AudioInstruction)} won't enqueue
     * any instruction that matches the
     * tag of any instruction currently being played or already enqueued.
     * </p>
     *
     * @return Tag
     */
    @NonNull
    public Object getTag() {
        return m_tag;
    }

    @Override
    public int hashCode() {
        return m_tag.hashCode();
    }

    /**
     * Returns if the instruction has expired.
     *
     * @return <code>true</code> if the instruction has expired,
     * <code>false</code> otherwise.
     */
    public boolean isExpired() {
        // A TTL of 0 never expires. The comparison is strict: with a TTL of 500, an instruction
        // created at 1000 is still live at 1500 and expired at 1501.
        return m_ttl > 0 && System.currentTimeMillis() - m_creationTime > m_ttl;
    }

    /**
     * Returns if the instruction was sent by the SDK using an internal delegate. If it was not,
     * it means that the app created it using the constructor designed for the app use-case.
     * <p>
     * App can create instructions with or without a <code>tag</code>.
     * <p>
     * See {@link #AudioInstruction(String)},
     * {@link #AudioInstruction(String[])},
     * {@link #AudioInstruction(Object, String)}, and
     * {@link #AudioInstruction(Object, String[])}.
     * <p>
     * This method returns <code>true</code> when the instruction was not created by the
     * app using one of the constructors that has a tag as first argument.
     *
     * @return Returns <code>true</code> when the instruction is a 'SDK instruction', i.e. has the
     * tag internally generated by the SDK, <code>false</code> otherwise.
     */
    public boolean isSdkInstruction() {
        return m_sdkInstruction;
    }

    /**
     * Assigns the priority for this instruction. See {@link #getPriority()}.
     *
     * @param priority between {@link #MIN_PRIORITY} and {@link #MAX_PRIORITY}.
     */
    public void setPriority(final int priority) {
        this.m_priority = MathUtils.clamp(priority, MIN_PRIORITY, MAX_PRIORITY);
    }

    /**
     * Assigns a TTL (time-to-live) to this instruction. The instruction will be ignored by
     * {@link InstructionsPlayer} if the TTL time (from creation) expires before start playing
     * this instruction.
     *
     * @param millis TTL with millisecond precision. Must be positive. 0 means no TTL.
     */
    public void setTtl(final long millis) {
        // Zero is accepted and turns expiry off. Only negative values are rejected.
        Preconditions.checkArgument(millis >= 0, "TTL must be a positive value");
        m_ttl = millis;
    }

    @Override
    public String toString() {
        return "AudioInstruction{" +
                "m_tag=" + m_tag +
                ", m_message='" + m_message + '\'' +
                ", m_filePaths=" + m_filePaths +
                ", m_creationTime=" + m_creationTime +
                ", m_sdkInstruction=" + m_sdkInstruction +
                ", m_priority=" + m_priority +
                ", m_ttl=" + m_ttl +
                '}';
    }
}
