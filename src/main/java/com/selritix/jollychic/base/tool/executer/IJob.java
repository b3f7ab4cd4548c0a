/*
 * A Runnable that also reports whether it counts as heavy work.
 */
package com.selritix.jollychic.base.tool.executer;

/**
 * A unit of background work. Heavy jobs go to their own small pool so that they cannot hold up
 * the light ones.
 */
public interface IJob extends Runnable {

    boolean isHeavyJob();
}
