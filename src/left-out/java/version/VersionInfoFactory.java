/*
 * Singleton factory that the component container calls to build a VersionInfoImpl from the
 * container's LibraryInfo set and the shared VersionInfoProvider.
 */
package version;

import components.ComponentContainer;
import components.ComponentFactory;

final class VersionInfoFactory implements ComponentFactory {
    private static final VersionInfoFactory INSTANCE = new VersionInfoFactory();

    private VersionInfoFactory() {
    }

    public static ComponentFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Object create(ComponentContainer container) {
        return new VersionInfoImpl(container.b(LibraryInfo.class), VersionInfoProvider.getInstance());
    }
}
