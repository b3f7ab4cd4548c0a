/*
 * Runs one Runnable on its own thread; when interrupted, it first cancels the task through its
 * controller if the task is a StoppableTask, then applies the normal thread interrupt.
 */
package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nonnull;

final class TaskThread extends Thread {
    @Nonnull
    final Runnable task;

    public TaskThread(@Nonnull final Runnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.run();
    }

    // Signal a stoppable task to cancel before interrupting the thread

    @Override
    public final void interrupt() {
        if (task instanceof StoppableTask) {
            ((StoppableTask) task).controller.cancel();
        }
        super.interrupt();
    }
}
