package status;

/**
 * Why a connection to a Play services service failed.
 */
public final class ConnectionOutcome {
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_INVALID = 9;
    /**
     * ServiceClient passes SERVICE_MISSING when the package is absent and SERVICE_INVALID when
     * binding is refused.
     */
    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}
