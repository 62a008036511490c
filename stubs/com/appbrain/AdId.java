/*
 * Stand-in for the AppBrain ad SDK, which no registry serves: only the ad places that
 * MainActivity names.
 */
package com.appbrain;

public enum AdId {
    LEVEL_COMPLETE,
    EXIT
}
