/*
 * Asks the server to delete the message with the given id, sending nothing when
 * GameGlobals.connection is null or disconnected; the request's return value is ignored and its
 * failures propagate as ProtocolException or IOException.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.io.IOException;

public final class DeleteMessageHelper {
    public static void deleteMessage(String messageId) throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message message = new Message();
            message.put("message_id", messageId);
            GameGlobals.connection.request("xXx", "delete_msg", message);
        }
    }
}
