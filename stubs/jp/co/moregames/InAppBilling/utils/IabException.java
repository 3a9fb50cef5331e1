/* Stand-in for the billing helper's exception (helper not set up, or disposed). */
package jp.co.moregames.InAppBilling.utils;

public class IabException extends Exception {
	IabException(String message) {
		super(message);
	}
}
