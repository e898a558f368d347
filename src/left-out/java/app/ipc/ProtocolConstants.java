/*
 * Holds the current protocol version and the versions listed as supported.
 */
package app.ipc;

public final class ProtocolConstants {

    @SuppressWarnings("unused")
    public static final int PROTOCOL_VERSION = 2;
    private static final int[] SUPPORTED_VERSIONS = new int[]{1, 2};
}
