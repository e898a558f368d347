/*
 * Holds one process-wide ScheduledExecutorProvider, a DefaultSchedulerProvider created on the
 * first getInstance call. The synchronized accessor keeps two concurrent first calls from building
 * two instances.
 */
package app.executor;

import androidx.annotation.RecentlyNonNull;

import java.util.concurrent.ScheduledExecutorService;

@Deprecated
public class SchedulerProvider
{
  /**
   * Null until the first getInstance call and not reassigned after that.
   */
  private static ScheduledExecutorProvider instance;
  
  // Lazily creates the shared provider on first use.
  @Deprecated
  @RecentlyNonNull
  public static synchronized ScheduledExecutorProvider getInstance()
  {
    if (instance == null) {
      instance = new DefaultSchedulerProvider();
    }
    return instance;
  }
  
  public static abstract interface ScheduledExecutorProvider
  {
    @Deprecated
    @RecentlyNonNull
    public abstract ScheduledExecutorService getExecutor();
  }
}
