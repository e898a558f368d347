/*
 * Answers each getExecutor call by asking the ipc package's SchedulerProvider for a scheduled
 * executor, passing 1 and ProtocolConstants.PROTOCOL_VERSION.
 */
package app.executor;

import java.util.concurrent.ScheduledExecutorService;

import app.ipc.ProtocolConstants;

final class DefaultSchedulerProvider
  implements SchedulerProvider.ScheduledExecutorProvider
{
  @Override
  public final ScheduledExecutorService getExecutor()
  {
    return app.ipc.SchedulerProvider.getProvider().newScheduledExecutor(1, ProtocolConstants.PROTOCOL_VERSION);
  }
}
