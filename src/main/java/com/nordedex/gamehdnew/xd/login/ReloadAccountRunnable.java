/*
 * Reloads the player's account from the server and redraws the lobby summary bar. When
 * GameGlobals.connection exists and is connected, it sends a reload_account request, reads the
 * player_info vector and copies its fields into the connection's GameRecord. The summary bar is
 * refreshed even when there is no connection or the vector is null. Any exception from the
 * request, the parsing or the refresh goes to onException.
 */
package com.nordedex.gamehdnew.xd.login;

import java.util.Vector;

import com.app.net.Message;
import com.nordedex.gamehdnew.xd.model.GameRecord;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class ReloadAccountRunnable implements Runnable {
	final RoomSelectScene scene;

	ReloadAccountRunnable(RoomSelectScene scene) {
		this.scene = scene;
	}

	@Override
	public final void run() {
		try {
			if ((GameGlobals.connection != null) && (GameGlobals.connection.isConnected())) {
				Message request = new Message();
				// The request id is the current time in milliseconds.
				request.setId(String.valueOf(System.currentTimeMillis()));
				Vector data = GameGlobals.connection.request("xxx", "reload_account", request).getVector("player_info");
				if (data != null) {
					// Fields are read by position (1, 2, 5 to 13) and all parsed before the record
					// is touched, so a missing or non-numeric field throws and leaves the record
					// unchanged.
					String name = String.valueOf(data.get(1));
					String displayName = String.valueOf(data.get(2));
					long totalSize = Long.valueOf(String.valueOf(data.get(6))).longValue();
					long speedLimit = Long.valueOf(String.valueOf(data.get(7))).longValue();
					long lastUpdateTime = Long.valueOf(String.valueOf(data.get(8))).longValue();
					long downloadedSize = Long.valueOf(String.valueOf(data.get(5))).longValue();
					int retryCount = Integer.valueOf(String.valueOf(data.get(10))).intValue();
					int transferType = Integer.parseInt(data.get(11).toString());
					int status = Integer.parseInt(data.get(12).toString());
					int statusTotal = Integer.parseInt(data.get(13).toString());
					String localPath = data.get(9).toString();
					// Index mapping: 6 to coins, 7 to wins, 8 to losses, 5 to gold, 10 to avatar,
					// 11 to 13 to updateProgress, and 9 to phone.
					GameRecord record = GameGlobals.connection.getAccount();
					record.setName(name);
					record.setTitle(displayName);
					record.setCoins(totalSize);
					record.setAvatar(retryCount);
					record.setWins(speedLimit);
					record.setLosses(lastUpdateTime);
					record.updateProgress(transferType, status, statusTotal);
					record.setGold(downloadedSize);
					record.setPhone(String.valueOf(localPath));
					GameGlobals.connection.setAccount(record);
				}
			}
			this.scene.context.getSceneManager().getRoomSelectScene().getSummaryBar().refresh();
		} catch (Exception e2) {
			this.scene.context.onException(e2);
		}
	}
}
