package com.nordedex.gamehdnew.xd.util;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.model.GameRecord;
import com.app.net.SocketClient;

import java.io.IOException;
import java.net.Socket;

/**
 * Kết nối tới server.
 *
 */
public final class ServerConnection extends SocketClient {
    private GameRecord account;

    private Checkable session;

    public ServerConnection(Socket socket) throws IOException {
        super(socket);
    }

    public GameRecord getAccount() {
        return account;
    }

    /**
     * Only stores the record for getAccount; nothing is written to the socket here.
     */
    public void setAccount(GameRecord a) {
        this.account = a;
    }

    /**
     * Kiểm tra session (nếu có) rồi đóng kết nối.
     */
    @Override
    public void close() {
        // The session check runs before the socket closes. Use closeSocket to skip it.
        if (session != null) {
            session.isChecked();
        }
        super.close();
    }

    /**
     * Đóng kết nối mà không kiểm tra session.
     */
    public void closeSocket() {
        super.close();
    }
}
