/*
 * Handles a touch on one betting gate of the table, acting by the room's state and the local
 * participant's mode, and doing nothing while inactive. In BETTING and BUYING a NEGATIVE
 * participant sends one request per board tile whose P() is 1, with that tile's value as money and
 * this gate's kind count as type_gate. In CHOOSING a POSITIVE participant fires CODE_X01 and
 * stores the gate's count as the room's playerCount.
 */
package com.nordedex.gamehdnew.game.table;

import com.app.net.Message;
import com.nordedex.gamehdnew.xd.assets.Direction;
import com.nordedex.gamehdnew.xd.assets.StringCode;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.hud.NumberDisplay;
import com.nordedex.gamehdnew.xd.tiles.TileScene;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class BetPaddle extends TileScene {

	final RoomController owner;

	BetPaddle(final RoomController parent,
			final org.andengine.opengl.c.c.c buttonTextureRegion,
			final GameHost host,
			final org.andengine.opengl.c.c.b overlayTextureRegion,
			final org.andengine.opengl.c.c.c backgroundTextureRegion,
			final NumberDisplay display) {

		super(buttonTextureRegion, host, overlayTextureRegion, backgroundTextureRegion, display);
		owner = parent;
	}

	@Override
	public final void run() {

		if (!this.isActive())
			return;

		// bat cuoc
		if (owner.state == GameState.BETTING) {

			if (owner.getLocalParticipant().getMode() == Direction.NEGATIVE) {

				for (int i = 0; i < owner.gameBoard.getTiles().size(); i++) {
					if (owner.gameBoard.getTiles().get(i).P() == 1) {

						try {
							owner.gameHost.getEventHandler();

							int money = owner.gameBoard.getTiles().get(i).getValue();

							String type_gate = String
									.valueOf(this.getKind().getCount());
							// With no live connection the request is skipped silently; amounts go
							// out as strings, so a tile worth 5000 on a gate of count 2 sends
							// money "5000" and type_gate "2".
							if (GameGlobals.connection != null
									&& GameGlobals.connection.isConnected()) {
								Message request = new Message();
								request.put("money", String.valueOf(money));
								request.put("type_gate", type_gate);
								GameGlobals.connection.request("xxx", "bet_money",
										request);
							}

						} catch (Exception ex) {
							// A failed request goes to the host's error alert, and the loop goes
							// on to the next tile.
							owner.gameHost.onException(ex);
						}
					}
				}

				// Runs after the loop whether or not anything was sent, and needs the board to
				// hold at least two tiles.
				owner.gameBoard.getTiles().get(0).a(1);
				owner.gameBoard.getTiles().get(1).a(0);
			}
		}

		else if (owner.state == GameState.CHOOSING) {

			if (owner.getLocalParticipant().getMode() == Direction.POSITIVE) {

				owner.onGameEvent(StringCode.CODE_X01);

				owner.playerCount = this.getKind().getCount();
			}
		}

		// mua Cai
		else if (owner.state == GameState.BUYING) {

			if (owner.getLocalParticipant().getMode() == Direction.NEGATIVE) {

				for (int i = 0; i < owner.gameBoard.getTiles().size(); i++) {
					if (owner.gameBoard.getTiles().get(i).P() == 1) {

						try {
							owner.gameHost.getEventHandler();

							int money = owner.gameBoard.getTiles().get(i).getValue();

							String type_gate = String
									.valueOf(this.getKind().getCount());
							// Same request as in betting but with buy_money, and the tiles are not
							// reset afterwards.
							if (GameGlobals.connection != null
									&& GameGlobals.connection.isConnected()) {
								Message request = new Message();
								request.put("money", String.valueOf(money));
								request.put("type_gate", type_gate);
								GameGlobals.connection.request("xxx", "buy_money",
										request);
							}

						} catch (Exception ex) {
							owner.gameHost.onException(ex);
						}
					}
				}
			}

		}

	}

}
