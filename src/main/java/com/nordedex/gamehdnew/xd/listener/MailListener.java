package com.nordedex.gamehdnew.xd.listener;

/**
 * openMessage carries five string fields, while showList carries none.
 */
public interface MailListener {
    void openMessage(String sender, String subject, String body, String flag, String messageId);

    void showList();
}
