/*
 * Implemented by whatever holds a PayDelegate, so it can hand the delegate out.
 */
package belmevo.app.backendpay;

public interface PayDelegateProvider {
    PayDelegate getDelegate();
}
