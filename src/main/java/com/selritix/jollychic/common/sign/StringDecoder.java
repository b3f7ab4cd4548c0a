/*
 * Hands its argument straight back, so decode(x) returns the same reference x, null included.
 */
package com.selritix.jollychic.common.sign;

/**
 * Gives back the signing settings as SignatureBuilder holds them. The code keeps those settings
 * hidden; they are not decoded here, so each text comes back unchanged.
 */
class StringDecoder {

    String decode(String encoded) {
        return encoded;
    }
}
