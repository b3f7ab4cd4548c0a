package com.selritix.jollychic.base.tool;

/**
 * 跟任意 library 类都无关的通用工具方法
 */
public interface ToolCommon {



}
