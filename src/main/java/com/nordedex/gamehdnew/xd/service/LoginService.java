/*
 * Opens a fresh socket to the login server and logs in with an MD5-hashed password, returning the
 * started ServerConnection with the account attached and reading paused. Any connect failure
 * becomes ProtocolException IMDE_ERRCONNECT; a failure in the login exchange closes the connection
 * and is rethrown. Event names from event_running are appended to GameGlobals.queue.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.nordedex.gamehdnew.xd.model.GameRecord;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.util.Md5;
import com.nordedex.gamehdnew.xd.util.ServerConnection;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Vector;

public final class LoginService {
    public static ServerConnection login(String username, String password) throws ProtocolException, IOException {
        ServerConnection connection;
        
        try {
            Socket socket = new Socket();
            // The server's "host:port" is a setting; the given address is its default.
            String[] server = GameGlobals.audio.getString("imd.xocdia.server.login", "203.0.113.6:5814").split(":");
            // The connect times out after 5000 ms; a setting without a colon or with a bad port
            // throws here and is reported as the same connect error.
            socket.connect(new InetSocketAddress(server[0], Integer.parseInt(server[1])), 5000);
            // Linger on with timeout 0 makes close reset the socket at once instead of draining
            // unsent data.
            socket.setSoLinger(true, 0);
            connection = new ServerConnection(socket);
            connection.start();
        } catch (Exception e) {
            throw new ProtocolException("IMDE_ERRCONNECT", "Can't connect to Server");
        }
        
        Message message = new Message();
        message.setId(String.valueOf(System.currentTimeMillis()));
        String hashedPassword = Md5.md5(password);
        message.put("game_code", "1");
        message.put("user_name", username);
        message.put("passwords", hashedPassword);
        message.put("user_version", "2.0.0");
        message.put("partner", "VNPAY");
        try {
            Message response = connection.request("login", "login", message);
        
            // player_info uses the positions of GameEventHandler.parseRoomPlayer plus indices 12
            // and 13 for progress; any missing entry throws and aborts the login.
            Vector playerInfo = response.getVector("player_info");
            GameRecord record = new GameRecord();
            record.setName(playerInfo.get(1).toString());
            record.setTitle(playerInfo.get(2).toString());
            record.setCoins(Long.parseLong(playerInfo.get(6).toString()));
            record.setGold(Long.parseLong(playerInfo.get(5).toString()));
            record.setWins(Long.parseLong(playerInfo.get(7).toString()));
            record.setLosses(Long.parseLong(playerInfo.get(8).toString()));
            record.setPhone(playerInfo.get(9).toString());
            record.resetPoints();
            record.setAvatar(Integer.parseInt(playerInfo.get(10).toString()));
            record.updateProgress(Integer.parseInt(playerInfo.get(11).toString()), Integer.parseInt(playerInfo.get(12).toString()), Integer.parseInt(playerInfo.get(13).toString()));
            record.setDebugTag(response.getString("service_no"));
        
            System.out.println("ServiceNO: " + record.toDebugString());
            System.out.println(record.toDebugString());
        
            // Events are added only when the queue holds exactly one entry: a size-1 queue and a
            // reply with two events end with three entries, while a larger queue gets none.
            if (response.getVector("event_running") != null && GameGlobals.queue.size() == 1) {
                Vector eventRunning = response.getVector("event_running");
            
                for (int i = 0; i < eventRunning.size(); i++) {
                    GameGlobals.queue.add((String) eventRunning.get(i));
                }
            }
        
            connection.setAccount(record);
            connection.pauseReading();
        } catch (Exception e) {
            // A login that fails after the connection started closes it.
            connection.close();
            throw e;
        }
        return connection;
    }
}
