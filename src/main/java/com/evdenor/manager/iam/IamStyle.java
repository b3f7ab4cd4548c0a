/*
 * Three layout styles; ALERT is the fallback when none is given.
 */
package com.evdenor.manager.iam;

/**
 * How an in-app message is laid out: a centred alert, the whole screen, or a banner at the top.
 */
public enum IamStyle {
    ALERT,
    FULLSCREEN,
    BANNER
}
