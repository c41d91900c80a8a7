/*
 * Checked exception that carries only a message describing a billing failure.
 */
package secure.vpn.speedvpn.fast.billing;

public class BillingError extends Exception
{
	public BillingError(String message)
	{
		super(message);
	}
}
