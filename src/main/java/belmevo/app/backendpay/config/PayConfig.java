package belmevo.app.backendpay.config;

/**
 * Billing configuration handed to the pay flow.
 */
public class PayConfig {
}
