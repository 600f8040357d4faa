package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;
import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.assets.StringCode;

final class MenuButtonAction implements Action
{
    final MainMenuScene menu;
    private final int buttonId;
    private final GameHost context;
    
    MenuButtonAction(final MainMenuScene menu, final int buttonId, final GameHost host) {
        this.menu = menu;
        this.buttonId = buttonId;
        this.context = host;
    }
    
    @Override
    public final void run() {
        switch (this.buttonId) {
            case 3: {
                this.context.getSceneManager().resumeGame();
                this.context.getSceneManager().getParticles().a(0.0f, 0.0f);
                this.context.getSceneManager().getParticles().pageIndex = 0;
                break;
            }
            case 4: {
                if (!GameState.paused) {
                    this.context.onBackPressed();
                    break;
                }
                this.context.getActivity().runOnUiThread(new ReturnToMenuRunnable(this, this.context));
                break;
            }
            case 5: {
                this.context.getRoomController().onGameEvent(StringCode.CODE_X02);
                break;
            }
            case 6: {
                this.context.getRoomController().onRoundEnd();
                break;
            }
            case 7: {
                this.context.getSceneManager().setGamePaused(true);
                break;
            }
            case 8: {
                this.context.getSceneManager().setMusicEnabled(true);
                break;
            }
            default:
                break;
        }
    }
}
