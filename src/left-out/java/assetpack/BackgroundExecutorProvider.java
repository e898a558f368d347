/*
 * Creates a single-thread executor whose thread comes from the asset-pack thread factory, either
 * directly or through the Provider interface.
 */
package assetpack;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import playcore.Preconditions;
import playcore.Provider;

public final class BackgroundExecutorProvider
implements Provider
{
  public static Executor createExecutor()
  {
    ExecutorService service = Executors.newSingleThreadExecutor(AssetPackThreadFactory.instance);
    Preconditions.checkNotNull(service);
    return service;
  }

  @Override
  public final Object get()
  {
    // Each call builds a fresh executor; none is cached.
    return createExecutor();
  }
}
