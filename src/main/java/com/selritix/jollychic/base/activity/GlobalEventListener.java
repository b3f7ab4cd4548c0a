/*
 * Callback for receiving a global event code with its data bundle.
 */
package com.selritix.jollychic.base.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;

/**
 * 全局事件监听器
 */
public interface GlobalEventListener {

    void doGlobalEvent(short globalValue, @NonNull Bundle globalData);

}
