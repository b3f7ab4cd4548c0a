/*
 * Endpoint kinds passed to ConfigManager.getUrl to pick a request URL.
 */
package com.evdenor.manager;

/**
 * Request Type.
 */
public enum RequestType {
    TYPE_REGISTER, TYPE_UNREGISTER, TYPE_ENGAGEMENT, TYPE_MESSAGE_CENTER, TYPE_BATCH,
    TYPE_EMAIL_CONVERSION, TYPE_CONVERSION, TYPE_CRASH_REPORT
}
