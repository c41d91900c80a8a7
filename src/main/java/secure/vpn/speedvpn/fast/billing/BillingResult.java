package secure.vpn.speedvpn.fast.billing;

/**
 * A billing response code (0 is OK, as the store answers; negative codes are the client's own)
 * with its message.
 */
public class BillingResult {
    private final int response;
    private final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Only 0 is success; user cancel (1) and the client's negative codes are failures.
     */
    public boolean isSuccess() {
        return response == BillingClient.OK;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
