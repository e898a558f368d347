/*
 * Builds a version string from library name and version pairs. The set given at construction is
 * formatted once, and versions registered with the provider are appended on each request.
 */
package version;

import java.util.Iterator;
import java.util.Set;

import components.Component;
import components.Dependency;

public class VersionInfoImpl implements VersionInfo {

    private final String versionInfo;
    private final VersionInfoProvider provider;

    VersionInfoImpl(Set<LibraryInfo> libraries, VersionInfoProvider provider) {
        this.versionInfo = formatVersions(libraries);
        this.provider = provider;
    }

    public static Component<VersionInfo> component() {
        return Component.a(VersionInfo.class)
                .add(Dependency.f(LibraryInfo.class))
                .factory(VersionInfoFactory.getInstance())
                .build();
    }

    /**
     * Joins entries as name/version, separated by single spaces, in the set's iteration order. For
     * example, libraries a 1.0 and b 2 give "a/1.0 b/2", and an empty set gives an empty string.
     */
    private static String formatVersions(Set<LibraryInfo> libraries) {
        StringBuilder version = new StringBuilder();
        for (Iterator<LibraryInfo> iter = libraries.iterator(); iter.hasNext(); ) {
            LibraryInfo library = iter.next();
            version.append(library.getLibraryName()).append('/').append(library.getVersion());
            if (iter.hasNext()) {
                version.append(' ');
            }
        }

        return version.toString();
    }

    @Override
    public String getVersionString() {
        // Registered versions are formatted again on every call, so ones added after construction
        // still appear.
        if (provider.getRegisteredVersions().isEmpty()) {
            return versionInfo;
        } else {
            return versionInfo + ' ' + formatVersions(provider.getRegisteredVersions());
        }
    }
}
