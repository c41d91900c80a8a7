/*
 * Exception that carries a BillingResult; every constructor funnels into the two-argument one,
 * which uses the result's message as the exception message, keeps the result for getResult, and
 * takes previous as an optional cause.
 */
package secure.vpn.speedvpn.fast.billing;

public class BillingResultException extends Exception {
    BillingResult result;

    public BillingResultException(int responseCode, String message){
        this(new BillingResult(responseCode, message));
    }

    public BillingResultException(int responseCode, String message, Exception previous){
        this(new BillingResult(responseCode, message), previous);
    }

    public BillingResultException(BillingResult result){
        this(result, null);
    }

    public BillingResultException(BillingResult result, Exception previous){
        super(result.getMessage(), previous);
        this.result=result;
    }

    public BillingResult getResult(){
        return result;
    }
}
