/*
 * Fetches room data over GameGlobals.connection: loadRoomPlayers joins one room and returns its
 * player list and price vector, and loadRoomData lists the rooms under a parent. Both throw
 * ProtocolException IMDE_LOSTCONNECT when the connection is null or disconnected, and both return
 * a Vector of Vectors that callers read by position.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.io.IOException;
import java.util.Vector;

public final class RoomLoader {
    public static Vector loadRoomPlayers(String roomId) throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message request = new Message();
            request.setId(String.valueOf(System.currentTimeMillis()));
            request.put("room_id", roomId);
            // The room's events (its state first) wait until the table holds the players:
            // RoomController.startRound resumes them, a failed join at once.
            GameGlobals.connection.pauseReading();
            // response stays null only when request threw, so the finally resumes reading for a
            // failed join while a successful one leaves it paused.
            Message response = null;
            try {
                response = GameGlobals.connection.request("xxx", "join_room", request);
            } finally {
                if (response == null) GameGlobals.connection.resumeReading();
            }
            // Position 0 is vtPlayerList and 1 is price, the order JoinRoomTask reads.
            Vector result = new Vector();
            result.add(response.getVector("vtPlayerList"));
            result.add(response.getVector("price"));
            return result;
        } else {
            throw new ProtocolException("IMDE_LOSTCONNECT");
        }
    }
    
    public static Vector loadRoomData(String parentRoomId, String reloadRoom) throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message request = new Message();
            request.setId(String.valueOf(System.currentTimeMillis()));
            request.put("parent_room_id", parentRoomId);
            request.put("reload_room", reloadRoom);
            Message response = GameGlobals.connection.request("load_room", "load_room", request);
            Vector rooms = response.getVector("room_data");
            Vector players = new Vector();
            Vector roomIds = new Vector();
            Vector prices = new Vector();
            Vector types = new Vector();
            
            // A reply without room_data gives four empty lists instead of an error.
            if (rooms != null) {
                for (int i = 0; i < rooms.size(); i++) {
                    Vector room = (Vector) rooms.get(i);
                    int amount = Integer.parseInt(room.get(5).toString());
                    int playerCount = Integer.parseInt(room.get(3).toString());
                    players.add(Integer.valueOf(amount));
                    prices.add(Integer.valueOf(playerCount));
                    
                    // Types come from index 7 only when parentRoomId is not "0", so three rooms
                    // under parent "0" give list sizes 3, 3, 0 and 3.
                    if (!"0".equals(parentRoomId)) {
                        types.add(Integer.valueOf(Integer.parseInt(room.get(7).toString())));
                    }
                    
                    roomIds.add(Integer.valueOf(Integer.parseInt(room.get(0).toString())));
                }
            }
            
            Vector result = new Vector();
            result.add(players);
            result.add(prices);
            result.add(types);
            result.add(roomIds);
            return result;
        } else {
            throw new ProtocolException("IMDE_LOSTCONNECT");
        }
    }
}
