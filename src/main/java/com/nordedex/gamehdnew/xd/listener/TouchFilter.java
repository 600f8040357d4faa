package com.nordedex.gamehdnew.xd.listener;

import org.andengine.input.a.a_2;

/**
 * A hook over one touch event; implementations define what the boolean means.
 */
public interface TouchFilter {
    /**
     * @param event sự kiện màn hình
     */
    boolean handleTouch (a_2 event);
}
