package com.galmelia.tangedco.views.base;

/**
 * Marks the screen of the payment flow that hands the payment on to the gateway page.
 */
public interface PaymentCallback {
}
