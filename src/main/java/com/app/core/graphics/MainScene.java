package com.app.core.graphics;

/**
 * The main scene: the banner, panels and their touch areas are registered on it.
 */
public class MainScene extends org.andengine.c.c.b {
}
