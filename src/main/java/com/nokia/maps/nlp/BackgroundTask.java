/*
 * Creates, names, prioritizes and starts a thread for a Runnable, and returns it already running;
 * startThread always uses minimum priority.
 */
package com.nokia.maps.nlp;

public class BackgroundTask {

    static Thread startThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setName("here_nlp");
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
        return thread;
    }

    static Thread startNamedThread(Runnable runnable, String name, int priority) {
        Thread thread = new Thread(runnable);
        // Falls back to the default name when the name is null or empty.
        thread.setName((name == null || name.isEmpty()) ? "here_nlp" : name);
        thread.setPriority(priority);
        thread.start();
        return thread;
    }

}
