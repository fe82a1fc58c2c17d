/*
 * Runs a tree of startup tasks on an executor. Sequences are walked in order on the calling
 * thread, and each leaf task is submitted with a snapshot of the futures submitted before it. A
 * wait-for-all entry blocks until the sequence's earlier tasks finish. Tasks read their inputs by
 * looking up a shared static DependencyKey in that snapshot and blocking on its future. Results
 * come back as a map from key to future, either returned by executeGraph or handed to a listener
 * by executeGraphAsync.
 */
package com.here.components.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.utils.PerfTimer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class InitGraph {

    public ExecutorService m_executorService;

    public InitGraph(final ExecutorService executorService) {
        m_executorService = executorService;
    }

    /**
     * Marks an association to a value.
     * Keys are compared by identity, so only save this DependencyKey instance as static member.
     */
    public static class DependencyKey<V> {
        public V get(BaseCallable<?> task) throws ExecutionException, InterruptedException {
            return get(task.getDependencies());
        }

        public V get(Map<DependencyKey<?>, Future<?>> dependencies) throws ExecutionException, InterruptedException {
            // Blocks until the dependency's task finishes; an exception from that task arrives
            // wrapped in ExecutionException.
            return getFuture(dependencies).get();
        }


        @NonNull
        public Future<V> getFuture(Map<DependencyKey<?>, Future<?>> dependencies) {
            // DependencyKey does not override equals or hashCode, so this lookup matches by
            // identity, and a fresh key of the same type never finds the entry. A task submitted
            // before its dependency also lands here as missing.
            if (!dependencies.containsKey(this)) {
                throw new NullPointerException("Unmet dependency, it seems the needed dependency was not (yet) set.");
            }

            return (Future<V>) dependencies.get(this);
        }

        @NonNull
        public Future<V> getFuture(BaseCallable<?> task) {
            return getFuture(task.getDependencies());
        }

        @Nullable
        public Future<V> getOptionalFuture(Map<DependencyKey<?>, Future<?>> dependencies) {
            // Returns null instead of throwing when the key was not submitted earlier in the walk.
            return (Future<V>) dependencies.get(this);
        }
    }

    public abstract static class BaseCallable<V> implements Callable<V> {
        public final @NonNull PerfTimer m_timer = new PerfTimer(this);

        /**
         * Null until create runs. executeGraph calls create just before submitting, so lookups
         * through this task work only after it has been submitted.
         */
        public Map<DependencyKey<?>, Future<?>> m_dependencies;

        @NonNull
        public abstract DependencyKey<V> getDependencyKey();

        public Map<DependencyKey<?>, Future<?>> getDependencies() {
            return m_dependencies;
        }

        public void create(final Map<DependencyKey<?>, Future<?>> dependencies) {
            m_dependencies = dependencies;
        }

        @Override
        public V call() throws Exception {
            // The timer records Started, and through finally it records Finished even when doCall
            // throws.
            m_timer.start();
            m_timer.check("Started");

            try {
                return doCall();
            } finally {
                m_timer.check("Finished");
            }
        }

        public abstract V doCall() throws Exception;
    }


    /**
     * Creates a task that executes the given callables in order.
     */
    public static SequenceExecution sequence(BaseCallable<?>...callables) {
        // A null array becomes an empty list, so the sequence runs nothing. A non-null array is
        // wrapped by Arrays.asList without copying, so later changes to its elements show through.
        return sequence(callables != null ? Arrays.asList(callables) : new ArrayList<BaseCallable<?>>());
    }

    /**
     * Creates a task that executes the given callables in order.
     */
    public static SequenceExecution sequence(final Collection<BaseCallable<?>> callables) {
        return new SequenceExecution() {
            @Override
            public Collection<BaseCallable<?>> getCallables() {
                return callables;
            }
        };
    }

    /**
     * Provides sequential tasks
     */
    public abstract static class SequenceExecution extends BaseCallable<Void> {
        @NonNull
        @Override
        public DependencyKey<Void> getDependencyKey() {
            // Returns a new key on each call. Sequences are never submitted themselves, so this
            // key is never stored in a result map.
            return new DependencyKey<>();
        }

        @Override
        public Void doCall() throws Exception {
            return null;
        }

        public abstract Collection<BaseCallable<?>> getCallables();
    }

    /**
     * Task that can be used to wait for the completion of all tasks reachable in the same graph path.
     */
    public static WaitForAllLocalResults waitForAll() {
        return new WaitForAllLocalResults();
    }

    /**
     * Indicates a wait-for-all-results in the same graph.
     * Usually you obtain an instance of this class by invoking {@link InitGraph#waitForAll()}
     */
    public static class WaitForAllLocalResults extends BaseCallable<Void> {
        @NonNull
        @Override
        public DependencyKey<Void> getDependencyKey() {
            // Inside a sequence this object is only a barrier and is never submitted. As a root it
            // is submitted, and this fresh key is what ends up in the results.
            return new DependencyKey<>();
        }

        @Override
        public Void doCall() throws Exception {
            return null;
        }
    }

    private void waitFor(final Map<DependencyKey<?>, Future<?>> tasks) throws InterruptedException, ExecutionException {
        // Waits in map iteration order; the first failing task's ExecutionException propagates,
        // and later futures are not waited on.
        for (Future<?> task : tasks.values()) {
            task.get();
        }
    }

    /**
     * Returns the futures of all submitted leaf tasks, which may still be running.
     * The putAll adds the root's own entry when the root is a single
     * leaf task, because leaf entries are not copied into globalResults.
     */
    public Map<DependencyKey<?>, Future<?>> executeGraph(BaseCallable<?> root) throws ExecutionException, InterruptedException {
        final Map<DependencyKey<?>, Future<?>> globalResults = new HashMap<>();
        globalResults.putAll(executeGraph(root, globalResults));
        return globalResults;
    }

    public void executeGraphAsync(final BaseCallable<?> root, final InitGraphListener listener) {
        m_executorService.execute(new Runnable() {
            @Override
            public void run() {
                final Map<DependencyKey<?>, Future<?>> globalResults = new HashMap<>();

                try {
                    // The walk runs on an executor thread and fills globalResults as it goes, so
                    // the finally block reports every future submitted before a failure.
                    executeGraph(root, globalResults);
                } catch (ExecutionException exc) {
                    // Without a listener, checked exceptions are dropped here, while runtime
                    // exceptions are rethrown on the executor thread.
                    if (listener != null) {
                        listener.onExecutionException(exc);
                    }
                } catch (InterruptedException exc) {
                    if (listener != null) {
                        listener.onInterruptedException(exc);
                    }
                } catch (RuntimeException exc) {
                    if (listener != null) {
                        listener.onRuntimeException(exc);
                    } else {
                        throw exc;
                    }
                } finally {
                    if (listener != null) {
                        listener.onExecutedGraph(globalResults);
                    }
                }
            }
        });
    }

    public interface InitGraphListener {
        void onInterruptedException(InterruptedException exc);

        void onExecutionException(ExecutionException exc);

        void onExecutedGraph(Map<DependencyKey<?>, Future<?>> globalResults);

        void onRuntimeException(RuntimeException exc);
    }

    /**
     * Example: sequence(a, b, waitForAll(), c) submits a with no dependencies and b with {a}. It
     * then blocks until a and b finish and submits c with {a, b}. A nested sequence's futures join
     * both maps, so a later wait covers them and later tasks can look them up. Two tasks with the
     * same key leave only the later future.
     */
    private Map<DependencyKey<?>, Future<?>> executeGraph(BaseCallable<?> root, Map<DependencyKey<?>, Future<?>> globalResults) throws ExecutionException, InterruptedException {
        Map<DependencyKey<?>, Future<?>> localResults = new HashMap<>();

        if (root instanceof SequenceExecution) {
            for (BaseCallable<?> callable : ((SequenceExecution) root).getCallables()) {
                if (callable instanceof WaitForAllLocalResults) {
                    waitFor(localResults);
                } else {
                    Map<DependencyKey<?>, Future<?>> children = executeGraph(callable, globalResults);
                    localResults.putAll(children);
                    globalResults.putAll(children);
                }
            }
        } else {
            // pass result of previous tasks to the current task in order
            // to be able to resolve its dependencies:
            root.create(new HashMap<>(globalResults));
            // The copy is taken before submit, so a task never sees futures added to globalResults
            // after it was handed to the executor.
            Future<?> result = m_executorService.submit(root);
            localResults.put(root.getDependencyKey(), result);
        }

        return localResults;
    }
}
