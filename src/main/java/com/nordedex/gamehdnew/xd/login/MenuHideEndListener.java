/*
 * Callback that MainMenuScene.slide attaches when hiding; a() sets the menu's shown flag back to
 * false, and b() does nothing.
 */
package com.nordedex.gamehdnew.xd.login;

final class MenuHideEndListener implements org.andengine.c.a.d
{
    final MainMenuScene menu;
    
    MenuHideEndListener(final MainMenuScene menu) {
        this.menu = menu;
    }

    @Override
    public final void a() {
        this.menu.shown = false;
    }
    
    @Override
    public final void b() {
    }
}
