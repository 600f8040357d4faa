/*
 * Builds FallingSprite objects from the stored engine and game session, passing itself as the
 * third argument; a sprite given to the one-argument a is wrapped in a LoadFinishRunnable and
 * handed to the session's scene, and a sprite given to b has d_ called on it.
 */
package com.nordedex.gamehdnew.xd.pool2;

import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.widgets.FallingSprite;

public final class GameLoadTask extends org.andengine.e.a.b.a {
    private org.andengine.opengl.c.c.b engine;
    private GameHost gameSession;
    
    public GameLoadTask(org.andengine.opengl.c.c.b engine, GameHost game) {
        this.engine = engine;
        this.gameSession = game;
    }
    
    @Override
    protected final Object a() {
        return new FallingSprite(engine, gameSession, this);
    }
    
    @Override
    protected final void a(Object worker) {
        FallingSprite sprite = (FallingSprite) worker;
        gameSession.getScene().a(new LoadFinishRunnable(this, sprite));
    }
    
    @Override
    protected final void b(Object worker) {
        ((FallingSprite) worker).d_();
    }
}
