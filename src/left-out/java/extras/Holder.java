/*
 * Holds the shared ExtraBundleFactory, created when the JVM first initializes Holder.
 */
package extras;

final class Holder {
    static final ExtraBundleFactory INSTANCE = new ExtraBundleFactory();
}
