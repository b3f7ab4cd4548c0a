package com.selritix.jollychic.base.base.adapter;

/**
 * Marker interface without members.
 */

public interface ViewHolderMarker {}
