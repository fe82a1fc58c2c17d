package com.here.components.states;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
import com.here.utils.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * StateStack is a class that contains fundamental functionality for managing a stack of
 * {@link ActivityState} objects.
 */
public class StateStack implements Iterable<StateEntry> {
    /**
     * Index 0 is the bottom of the stack and the last index is the top.
     */
    public final ArrayList<StateEntry> m_stack = new ArrayList<StateEntry>();

    public int m_strictModeFlags = 0;

    /**
     * addStrictModeSingleInstanceState keeps duplicates out of this list.
     */
    public final List<Class<? extends ActivityState>> m_strictModeSingleInstanceStates =
            new ArrayList<Class<? extends ActivityState>>();

    public static final boolean STACK_DEBUG = false;

    public static final String LOG_TAG = StateStack.class.getSimpleName();

    private void checkStrictMode(@NonNull final StateEntry newEntry) {
        Preconditions.checkNotNull(newEntry.getIntent());
        // Requires a non-null instance on the entry, and that instance must carry its own state
        // intent.
        Preconditions.checkNotNull(newEntry.getInstance().getStateIntent());

        final Class<? extends ActivityState> targetStateClass
                = Preconditions.checkNotNull(newEntry.getIntent().getTargetStateClass());
        // The check works only by exact class. Subclasses of a single-instance class are not
        // counted.
        boolean enforceSingleInstances = (m_strictModeFlags & StrictModeFlags.ENFORCE_SINGLE_INSTANCES) != 0;
        // This runs after the push, so the count already includes newEntry. A count above one
        // means another instance was already on the stack.
        if (enforceSingleInstances && m_strictModeSingleInstanceStates.contains(targetStateClass)
                && countStateInstances(targetStateClass) > 1) {
            getStackDump();
            throw StrictModeViolationException.newSingleInstanceException(newEntry.getIntent());
        }
    }

    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    private int countStateInstances(@NonNull final Class<? extends ActivityState> stateClass) {
        int count = 0;
        // Compares the exact class of each entry's intent, so subclasses are not counted.
        for (int i = size() - 1; i >= 0; i--) {
            if (Preconditions.checkNotNull(get(i).getIntent().getTargetStateClass()).equals(stateClass)) {
                count++;
            }
        }
        return count;
    }

    /**
     * Adds a class that is expected to have only one instance in the stack.
     * Then we can automatically assert that is the case within the stack as
     * part of {@link StatefulActivity#enableStrictMode enableStrictMode()} calls.
     *
     * @apiNote Multiple calls with same state class will be ignored.
     */
    public void addStrictModeSingleInstanceState(Class<? extends ActivityState> stateClass) {
        // Registering the same class again does nothing. The count is checked only on the first
        // registration, which covers entries pushed before the class was registered.
        if (!m_strictModeSingleInstanceStates.contains(stateClass)) {
            m_strictModeSingleInstanceStates.add(stateClass);

            boolean enforceSingleInstances = (m_strictModeFlags & StrictModeFlags.ENFORCE_SINGLE_INSTANCES) != 0;
            if (enforceSingleInstances && countStateInstances(Preconditions.checkNotNull(stateClass)) > 1) {
                getStackDump();
                // No intent is passed, because no single push caused this violation.
                throw StrictModeViolationException.newSingleInstanceException(null);
            }
        }
    }

    /**
     * Removes all the StateEntries from the stack. Note that the instances are not destroyed or
     * otherwise cleaned up.
     */
    public void clear() {
        m_stack.clear();
    }

    /**
     * Finds the top-most StateEntry matching the given state class.
     *
     * @param stateClass The class to be found.
     * @return An int that contains the index of the State in the ArrayList, or -1 if not found.
     */
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public int findState(@NonNull final Class<? extends ActivityState> stateClass) {
        // The scan starts at the top, so the highest match wins.
        for (int i = size() - 1; i >= 0; i--) {
            if (Preconditions.checkNotNull(get(i).getIntent().getTargetStateClass()).equals(stateClass)) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Access the {@code n}th {@link StateEntry} in the stack.
     *
     * @param n The index of the StateEntry to return.
     * @return The StateEntry.
     */
    public StateEntry get(final int n) {
        return m_stack.get(n);
    }

    /**
     * Builds a String containing all StateEntries in the stack and their current lifecycle states.
     *
     * @return The string.
     */
    public String getStackDump() {
        final StringBuilder ret = new StringBuilder();
        ret.append("State Stack: ---------------\n");
        // Entries are printed from top to bottom.
        int i = size();
        while (--i >= 0) {
            final StateEntry stateEntry = get(i);
            ret.append("    i=" + i + ", intent=" + stateEntry.getIntent());
            ret.append(", lifecycle=" + stateEntry.getInstance().getLifecycleState() + "\n");
        }
        ret.append("----------------------------\n");
        return ret.toString();
    }

    /**
     * Checks whether the given class has been registered with {@link #addStrictModeSingleInstanceState(Class)} previously.
     *
     * @param stateClass The class
     * @return true if it has been added
     */
    public boolean hasStrictModeSingleInstanceState(Class<? extends ActivityState> stateClass) {
        return m_strictModeSingleInstanceStates.contains(stateClass);
    }

    /**
     * Enables iteration of the stack.
     *
     * @return The iterator for the stack elements.
     */
    @Override
    public Iterator<StateEntry> iterator() {
        return m_stack.iterator();
    }

    public void pop() {
        // Throws IndexOutOfBoundsException on an empty stack. The removed instance is not
        // destroyed.
        m_stack.remove(size() - 1);
    }

    /**
     * Pops out all StateEntry instances of the given state class from the stack.
     *
     * @return A List of all popped out stack items.
     */
    @NonNull
    @SuppressFBWarnings("NP_NULL_ON_SOME_PATH_FROM_RETURN_VALUE")
    public List<StateEntry> popStatesFromStack(@NonNull final Class<? extends ActivityState> targetStateClass) {
        final int size = size();
        final List<StateEntry> stateEntriesToPop = new ArrayList<StateEntry>();

        // Walking down from the top keeps the indices still to visit valid after a removal. The
        // returned list is ordered top first.
        int i = size - 1;
        while (i >= 0) {
            if (Preconditions.checkNotNull(m_stack.get(i).getIntent().getTargetStateClass()).equals(targetStateClass)) {
                stateEntriesToPop.add(m_stack.remove(i));
                i--;
            } else {
                i--;
            }
        }

        return stateEntriesToPop;
    }

    /**
     * Adds the StateEntry instance to the top of the stack.
     *
     * @param stateEntry The StateEntry to be added.
     * @return Whether the operation was successful.
     */
    public boolean push(@NonNull final StateEntry stateEntry) {
        Preconditions.checkNotNull(stateEntry);

        // The entry is added before the check, so after a strict mode violation it stays on the
        // stack.
        m_stack.add(stateEntry);

        checkStrictMode(stateEntry);
        return true;
    }

    /**
     * Sets some safety and convenience checks for the stack access.
     *
     * @param flags The flags. See the {@code StrictModeFlags}.
     */
    public void setStrictModeFlags(final int flags) {
        // Replaces all flags, so combine them with | to keep several. Entries already pushed are
        // not checked again.
        m_strictModeFlags = flags;
    }

    /**
     * Returns the current size of the state stack.
     *
     * @return The stack size.
     */
    public int size() {
        return m_stack.size();
    }

    /**
     * Returns the StateEntry object at the top of the stack. If the stack is empty, this method
     * will throw a runtime exception with ArrayIndexOutOfBounds.
     *
     * @return The topmost stack item.
     */
    @NonNull
    public StateEntry top() {
        if (size() == 0) {
            // Uses -1 as the index, the value size() - 1 gives on an empty stack.
            throw new ArrayIndexOutOfBoundsException(-1);
        }
        return Preconditions.checkNotNull(m_stack.get(size() - 1));
    }
}
