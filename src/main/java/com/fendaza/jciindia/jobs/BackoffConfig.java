/*
 * Holds static job-queue settings; DeviceRegistrationJob reads priority, which defaults to zero.
 */
package com.fendaza.jciindia.jobs;

public class BackoffConfig {
    public static int priority;
    public static int baseDelayMs = 500;
    public static int maxDelayMs = 1000;
}
