/*
 * Stand-in for the payment (billing) service behind the backend: it never takes money, so every
 * charge answers unpaid. Only test code may switch it to paid, with setPaidForTests.
 */
package com.fennorio.poemandtravel.backend;

public final class Billing {
    private static volatile boolean paid;

    private Billing() {
    }

    /** Asks the billing service to take the amount; true only when it was paid. */
    static boolean charge(String orderSn, double amount) {
        return paid;
    }

    /** For tests only: the billing service answers paid from now on (false puts it back). */
    public static void setPaidForTests(boolean value) {
        paid = value;
    }
}
