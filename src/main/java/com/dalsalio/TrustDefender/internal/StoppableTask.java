/*
 * Gives each task one Controller, shared between the thread running the task and whoever stops it:
 * the task attaches its open connection and polls isCancelled, and cancel() both raises the flag
 * and cancels that connection.
 */
package com.dalsalio.TrustDefender.internal;

import javax.annotation.Nullable;

/**
 * A task that can be told to stop. {@link TaskThread#interrupt()} cancels its controller, which
 * also cancels the connection the task has open.
 */
abstract class StoppableTask implements Runnable {

    final Controller controller = new Controller();

    static final class Controller {
        /**
         * Volatile so isCancelled can read it without taking the lock.
         */
        private volatile boolean cancelled;
        @Nullable
        private BaseHttpConnection connection;

        void cancel() {
            // The connection is read under the lock but cancelled after leaving it, so the
            // connection's cancel runs without the controller's monitor held and attach is not
            // kept waiting on it.
            BaseHttpConnection open;
            synchronized (this) {
                cancelled = true;
                open = connection;
            }
            if (open != null) {
                open.cancel();
            }
        }

        boolean isCancelled() {
            return cancelled;
        }

        /** The connection to cancel along with the task; null when none is open. */
        synchronized void attach(@Nullable BaseHttpConnection connection) {
            this.connection = connection;
            if (connection != null) {
                connection.cancelState = this;
            }
        }
    }
}
