/*
 * Shared thread factory that names every thread it creates UpdateListenerExecutor.
 */
package assetpack;

import java.util.concurrent.ThreadFactory;

final class UpdateListenerThreadFactory
  implements ThreadFactory
{
  static final ThreadFactory instance = new UpdateListenerThreadFactory();

  /**
   * Private, so the static instance is the only one.
   */
  private UpdateListenerThreadFactory() {}
  
  @Override
  public final Thread newThread(Runnable paramRunnable)
  {
    return new Thread(paramRunnable, "UpdateListenerExecutor");
  }
}
