/*
 * Release handler for one of GateScene's four percentage buttons: it reads the number from the
 * button label, pairs it with the room's player count and sends a sell_gate request over the
 * shared connection when one is open, then calls hide on the scene.
 */
package com.nordedex.gamehdnew.xd.menu;

import com.nordedex.gamehdnew.xd.listener.Action;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.app.net.Message;

final class BuyAction implements Action {
	final GateScene scene;
	private final int index;

	BuyAction(GateScene s, int i) {
		scene = s;
		index = i;
	}

	@Override
	public void run() {
		try {
			scene.host.getEventHandler();
			// Nhãn nút có dạng "25%": bỏ ký tự '%' cuối để lấy số.
			final int percent = Integer.valueOf(scene.buyButtons[index]
					.getText().substring(0,
							scene.buyButtons[index].getText().length() - 1));
			// The player count goes out as the type_gate text, so 4 players gives "4".
			final String typeGate = String.valueOf(scene.host.getRoomController()
					.getPlayerCount());
			// With no connection, or one that is not connected, nothing is sent and no error is
			// raised.
			if (GameGlobals.connection != null
					&& GameGlobals.connection.isConnected()) {
				final Message message = new Message();
				message.put("percent", String.valueOf(percent));
				message.put("type_gate", typeGate);
				GameGlobals.connection.request("xxx", "sell_gate", message);
			}
		} catch (NumberFormatException e) {
			scene.host.onException(e);
		} catch (Exception e) {
			scene.host.onException(e);
		}
		// Sits outside the try, so hide runs after a send, a skipped send or a caught exception.
		scene.hide();
	}
}
