/*
 * Builds SplitInstallInfoProvider instances through the c0_2 interface, pulling a Context from the
 * wrapped c0_2 on every a() call.
 */
package app.splitinstall;

import android.content.Context;

import r4.c0_2;

public final class SplitInstallInfoProviderFactory implements c0_2 {
  private final c0_2<Context> contextProvider;

  public SplitInstallInfoProviderFactory(c0_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static SplitInstallInfoProviderFactory create(c0_2<Context> contextProvider) {
    return new SplitInstallInfoProviderFactory(contextProvider);
  }

  @Override
  public final Object a() {
    // Nothing is cached, so each a() call yields a new provider.
    Context context = contextProvider.a();
    return new SplitInstallInfoProvider(context);
  }
}
