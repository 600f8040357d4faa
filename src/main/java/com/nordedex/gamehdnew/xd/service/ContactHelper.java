/*
 * Sends contact requests over the shared GameGlobals.connection, one answering an incoming
 * add-contact request and one asking to add a partner. Both send nothing when the connection is
 * null or not connected, ignore the request's return value, and let ProtocolException or
 * IOException propagate.
 */
package com.nordedex.gamehdnew.xd.service;

import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.io.IOException;

public final class ContactHelper {
    public static void sendAddContactResponse(int result, String partnerName, String messageId) throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message message = new Message();
            // The result code is sent as its decimal string, so 1 becomes "1".
            message.put("result", String.valueOf(result));
            message.put("partner_name", partnerName);
            message.put("message_id", messageId);
            GameGlobals.connection.request("xxx", "response_add_contact", message);
        }
    }
    
    public static void sendAddContact(String partnerName) throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message message = new Message();
            message.put("partner_name", partnerName);
            message.put("contact_type", "1");
            GameGlobals.connection.request("xxx", "add_contact", message);
        }
    }
}
