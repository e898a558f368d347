/*
 * Creates a new one-thread scheduled pool on each call, whatever threadCount and priority are, and
 * wraps it so callers cannot reconfigure it.
 */
package app.ipc;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings("unused")
final class DefaultExecutorFactory implements ExecutorFactory {

    @Override
    public final ScheduledExecutorService newScheduledExecutor(int threadCount, int priority) {
        return Executors.unconfigurableScheduledExecutorService(
                Executors.newScheduledThreadPool(1)
        );
    }
}
