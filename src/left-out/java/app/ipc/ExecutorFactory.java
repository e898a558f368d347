/*
 * Contract for creating scheduled executors from a thread count and a priority.
 */
package app.ipc;

import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("unused")
public interface ExecutorFactory {

    ScheduledExecutorService newScheduledExecutor(int threadCount, int priority);
}
