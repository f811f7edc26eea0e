/*
 * Creates threads that all share the one name and daemon setting given at construction; each
 * newThread call builds a fresh, unstarted Thread for the runnable.
 */
package util.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final boolean daemon;

    public final String threadName;

    public NamedThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String name = this.threadName;
        boolean isDaemon = this.daemon;
        Thread thread = new Thread(runnable, name);
        thread.setDaemon(isDaemon);
        return thread;
    }
}
