/*
 * getId returns a fresh random UUID string on each call; nothing is cached.
 */
package com.evdenor.manager;

import java.util.UUID;

/**
 * Generates uuids.
 */
enum UuidGenerator {

    INSTANCE;

    protected String getId() {
        return generateUuid();
    }

    protected String generateUuid() {
        return UUID.randomUUID().toString();
    }

}
