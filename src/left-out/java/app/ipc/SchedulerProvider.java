/*
 * Hands out one shared ExecutorFactory, which starts as the default one-thread factory. The field
 * is volatile, so every thread reads its current value.
 */
package app.ipc;

@SuppressWarnings("ALL")
public final class SchedulerProvider {

    private static final ExecutorFactory DEFAULT_PROVIDER = new DefaultExecutorFactory();
    private static volatile ExecutorFactory provider = DEFAULT_PROVIDER;

    public static ExecutorFactory getProvider() {
        return provider;
    }
}
