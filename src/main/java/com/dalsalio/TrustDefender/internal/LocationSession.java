/*
 * Registers for fused location updates through reflection and later removes them, driven by a
 * small state machine. Play services connection moves idle to requested, and advance then requests
 * updates on the handler thread's looper. Proxied result callbacks move binding to bound and
 * notify the session controller. Once started is set, advance moves bound to done and issues the
 * removal. The state is shared across callback threads, and compareAndSet lets only one caller
 * perform each step.
 */
package com.dalsalio.TrustDefender.internal;

import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

final class LocationSession implements PlayServicesBridge.ConnectionListener {
    /**
     * After a connection failure the state is -1, and no transition compares against it, so the
     * session stays stuck there.
     */
    private final int stateUnset = -1;
    private final int stateIdle = 0;
    private final int stateRequested = 1;
    private final int stateBinding = 2;
    private final int stateBound = 3;
    private final int stateDone = 4;
    LocationUpdateListener locationListener;
    PlayServicesBridge.LocationSession listenerRegistry;
    SessionHandle sessionController;
    /**
     * Chooses the branch in advance: false registers for updates, true removes them.
     */
    volatile boolean started = false;
    /**
     * Must be set and started before the requested-to-binding step, since its looper receives the
     * updates.
     */
    HandlerThread handlerThread = null;
    final AtomicInteger state = new AtomicInteger(stateIdle);

    /*
     * Advance the finite state machine.
     */
    final void advance() {
        if (started) {
            // Only a bound session moves on, so removal is issued at most once per bound period;
            // any other state returns here.
            if (!state.compareAndSet(stateBound, stateDone)) {
                return;
            }

            PlayServicesBridge.LocationSession session = listenerRegistry;
            PlayServicesBridge.ReflectionCache reflectionCache = PlayServicesBridge.reflectionCache;
            // Without the reflection cache the state is left at done and no removal is sent.
            if (reflectionCache == null) {
                return;
            }

            Object fusedLocationApi = ReflectionBase.getStaticField(reflectionCache.fusedLocationApiField),
                    handler = ReflectionBase.invokeMethod(fusedLocationApi, reflectionCache.removeLocationUpdatesMethod, session.apiClient, session.resultCallback);
            // The removal returns a pending result; a non-result-mode callback is attached so its
            // outcome can move the state back.
            if (handler != null) {
                Object stub = ReflectionBase.createProxy(reflectionCache.resultCallbackClass.getClassLoader(), new Class[]{
                        reflectionCache.resultCallbackClass
                }, new ResultCallbackHandler(false));

                ReflectionBase.invokeMethod(handler, reflectionCache.setResultCallbackMethod, stub);
            }
        } else if (state.compareAndSet(stateRequested, stateBinding)) {
            // Play Services connected. register for updates

            PlayServicesBridge.LocationSession session = listenerRegistry;

            // One result-mode handler serves both requests. The first success moves binding to
            // bound; the second finds the state already bound and only calls advance, which does
            // nothing unless started is set.
            ResultCallbackHandler resultHandler = new ResultCallbackHandler(true);
            Looper hLooper = handlerThread.getLooper();
            session.requestUpdates(session.locationRequest, session.resultCallback, resultHandler, hLooper);
            session.requestUpdates(session.callback, session.statusCallback, resultHandler, hLooper);
        }
    }

    @Override
    public final void onConnected() {
        // Only the first connect from idle starts the sequence; repeated connects are ignored.
        if (state.compareAndSet(stateIdle, stateRequested)) {
            advance();
        }
    }

    @Override
    public final void onConnectionFailed() {
        state.set(stateUnset);
    }

    /**
     * Stands in for the location listener interface: it forwards onLocationChanged's first
     * argument and hands every other method to handleObjectMethod.
     */
    final class LocationChangeHandler implements InvocationHandler {
        @Override
        @Nullable
        public final Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args) throws Throwable {
            Object ret = null;
            String methodName = method.getName();

            if ("onLocationChanged".equals(methodName)) {
                if (args != null && args.length > 0) {
                    // Assumes the first argument is a Location; anything else throws
                    // ClassCastException.
                    Location location = (Location) args[0];
                    locationListener.onLocationChanged(location);
                }
            } else {
                ret = PlayServicesBridge.handleObjectMethod(this, method, args);
            }

            return ret;
        }
    }

    final class ResultCallbackHandler implements InvocationHandler {
        /**
         * True for the results of the update requests, false for the result of the removal.
         */
        final boolean resultMode;

        ResultCallbackHandler(boolean resultMode) {
            this.resultMode = resultMode;
        }

        @Override
        @Nullable
        public final Object invoke(Object proxy, @Nonnull Method method, @Nullable Object[] args) throws Throwable {
            Object ret = null;
            String methodName = method.getName();

            if ("onResult".equals(methodName)) {
                final LocationSession session = LocationSession.this;

                if (args != null && args.length > 0) {
                    if (PlayServicesBridge.isSuccess(args[0])) {
                        if (resultMode) {
                            if (session.state.compareAndSet(stateBinding, stateBound)) {
                                session.sessionController.onLocationUpdatesRequested();
                            }
                        } else {
                            // After a successful removal the state returns to requested. The
                            // following advance re-registers only if started has been cleared.
                            session.state.compareAndSet(stateDone, stateRequested);
                        }

                        session.advance();
                    } else if (resultMode) {
                        // A failed request drops back to requested with no retry here; a new
                        // attempt needs another call to advance.
                        session.state.compareAndSet(stateBinding, stateRequested);
                    } else {
                        // A failed removal restores bound, so a later advance with started set
                        // tries the removal again.
                        session.state.compareAndSet(stateDone, stateBound);
                    }
                }
            } else {
                ret = PlayServicesBridge.handleObjectMethod(this, method, args);
            }

            return ret;
        }
    }
}
