/*
 * Shared thread factory that names every thread it creates AssetPackBackgroundExecutor.
 */
package assetpack;

import java.util.concurrent.ThreadFactory;

final class AssetPackThreadFactory
        implements ThreadFactory
{
    static final ThreadFactory instance = new AssetPackThreadFactory();

    /**
     * Private, so the static instance is the only one.
     */
    private AssetPackThreadFactory() {}

    @Override
    public final Thread newThread(Runnable r)
    {
        return new Thread(r, "AssetPackBackgroundExecutor");
    }
}
