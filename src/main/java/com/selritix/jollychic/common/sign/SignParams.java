/*
 * Eight package-private getters, each returning a fixed string constant to code in this package;
 * nothing here is computed, stored or changed.
 */
package com.selritix.jollychic.common.sign;

/**
 * The signing settings that SignatureBuilder reads through StringDecoder. The code keeps them
 * hidden and this build holds none of them: each is empty, so no request is signed with them.
 */
class SignParams {

    String getAlgorithm() {
        return "";
    }

    String getDefaultAlgorithm() {
        return "";
    }

    String getCharset() {
        return "";
    }

    String getTimestampKey() {
        return "";
    }

    String getClientKey() {
        return "";
    }

    String getClientValue() {
        return "";
    }

    String getSignKey() {
        return "";
    }

    String getSignSalt() {
        return "";
    }
}
