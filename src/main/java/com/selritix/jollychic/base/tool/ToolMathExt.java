package com.selritix.jollychic.base.tool;

/**
 * Math 相关封装方法
 * ["子主题类"], 用于管理封装方法 {@link ToolMathExt$$CC}
 */
public interface ToolMathExt {



}
