/*
 * Maps a main-menu button index, its position in MainMenuScene, to an effect; ids 3 to 8 act, and
 * any other id does nothing.
 */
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
                this.context.getSceneManager().showGuide();
                // Resets the guide pages to position 0,0 and pageIndex 0, so the guide opens on
                // its first page each time.
                this.context.getSceneManager().getGuidePages().a(0.0f, 0.0f);
                this.context.getSceneManager().getGuidePages().pageIndex = 0;
                break;
            }
            case 4: {
                // When GameState.paused is false the press acts like the back key; otherwise
                // ReturnToMenuRunnable shows the room controller's dialog on the UI thread.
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
                this.context.getRoomController().showLobbyPanel();
                break;
            }
            case 7: {
                this.context.getSceneManager().showFriends(true);
                break;
            }
            case 8: {
                this.context.getSceneManager().showTopUp(true);
                break;
            }
            // Indices 0 to 2 come here and do nothing.
            default:
                break;
        }
    }
}
