/*
 * Callback with one no-argument method; GateScene buttons take implementations as release
 * listeners.
 */
package com.nordedex.gamehdnew.xd.listener;

public interface Action {
    void run();
}
