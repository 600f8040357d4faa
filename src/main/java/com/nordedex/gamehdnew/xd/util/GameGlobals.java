/*
 * Process-wide static state: gate name and category tables, image paths, scale factors, audio
 * preferences, a queue and the server connection.
 */
package com.nordedex.gamehdnew.xd.util;

import com.app.core.util.PreferenceStore;
import com.nordedex.gamehdnew.xd.assets.Category;

import java.util.Vector;

/**
 * Dữ liệu dùng chung.
 *
 */
public final class GameGlobals {
    /**
     * Same six names, in the same order, as CardGate.gateNames.
     */
    public static final String[] gateNames = {"Vinaphone", "MobiFone", "VTC Vcoin", "FPT Gate", "Viettel", "Megacard"};
    public static final Category[] primaryGates = {Category.ONE, Category.TWO, Category.THREE, Category.FOUR, Category.FIVE};
    /**
     * Repeats FOUR and FIVE from primaryGates.
     */
    public static final Category[] secondaryGates = {Category.SIX, Category.SEVEN, Category.EIGHT, Category.NINE, Category.FOUR, Category.FIVE};
    public static final String[] imagePaths = {"gfx/1.png", "gfx/2.png", "gfx/3.png", "gfx/4.png", "gfx/5.png", "gfx/6.png", "gfx/7.png", "gfx/8.png", "gfx/9.png"};
    public static float scaleX;
    public static float scaleY;
    public static PreferenceStore audio;
    public static Vector queue;
    /**
     * Null until assigned; BuyAction checks it for null and isConnected before each request.
     */
    public static ServerConnection connection;
}
