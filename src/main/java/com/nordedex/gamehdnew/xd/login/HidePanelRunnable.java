/*
 * Hides the lobby panel on the UI thread and, unless GameState.paused is set, returns the scene
 * manager to the lobby.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.table.GameState;

			final class HidePanelRunnable
			implements Runnable
			{
			  final LobbyPanel panel;

			HidePanelRunnable(LobbyPanel lobbyPanel)
			  {
			    this.panel = lobbyPanel;
			  }
			  
			  @Override
			  public final void run()
			  {
			    this.panel.a_(false);
			    if (!GameState.paused) {
			      this.panel.gameContext.getSceneManager().backToLobby();
			    }
			  }
			}
