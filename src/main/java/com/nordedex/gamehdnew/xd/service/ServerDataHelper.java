/*
 * Wraps server requests for the friend list, card charging and the charge index, plus an SMS
 * intent. The charge index is fetched once and kept in a static field, and its request carries a
 * registration day stored in GameGlobals.audio on first use. The loaders throw IMDE_LOSTCONNECT
 * without a live connection, while chargeByCard sends unchecked and only prints failures.
 */
package com.nordedex.gamehdnew.xd.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public final class ServerDataHelper {
    /**
     * Never cleared once set, so every later call returns the same vector; a reply without
     * vector_charge leaves it null and the next call asks again.
     */
    private static Vector chargeCache = null;
    
    public static Vector loadFriends() throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            Message message = new Message();
            message.setId(String.valueOf(System.currentTimeMillis()));
            Message response = GameGlobals.connection.request("xxx", "load_contact", message);
            Vector friendsData = response.getVector("vector_friend");
            Vector friends = new Vector();
            
            // Each row gives name from 0, coins from 3 and level from 5, with the other progress
            // arguments fixed at 0 and 100; a reply without vector_friend throws
            // NullPointerException.
            for (int i = 0; i < friendsData.size(); i++) {
                SavedRecord friend = new SavedRecord();
                friend.setName(((Vector) friendsData.get(i)).get(0).toString());
                friend.updateProgress(Integer.valueOf(((Vector) friendsData.get(i)).get(5).toString()), 0, 100);
                friend.setCoins(Long.parseLong(((Vector) friendsData.get(i)).get(3).toString()));
                friends.add(friend);
            }
            
            return friends;
        } else {
            throw new ProtocolException("IMDE_LOSTCONNECT");
        }
    }
    
    public static boolean sendSms(Context context, String phoneNumber, String message) {
        boolean sent = false;
        
        try {
            // Opens an SMS composer with number and body filled in rather than sending; true means
            // only that startActivity did not throw.
            Uri smsUri = Uri.parse("smsto:" + phoneNumber);
            Intent smsIntent = new Intent("android.intent.action.VIEW", smsUri);
            smsIntent.putExtra("sms_body", message);
            smsIntent.setType("vnd.android-dir/mms-sms");
            smsIntent.setData(smsUri);
            // NEW_TASK lets a non-activity Context start the activity.
            smsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(smsIntent);
            sent = true;
        } catch (Exception e) {
            // Sent stays false
        }
        
        return sent;
    }
    
    public static void chargeByCard(String serialNumber, String cardCode, String cardType) {
        Message message = new Message();
        message.setId(String.valueOf(System.currentTimeMillis()));
        message.put("card_number", cardCode);
        // card_serial is left out when serialNumber is null.
        if (serialNumber != null) {
            message.put("card_serial", serialNumber);
        }
        message.put("card_type", cardType);
        
        try {
            GameGlobals.connection.request("xxx", "function_charge_by_card", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    public static Vector loadChargeIndex() throws ProtocolException, IOException {
        if (GameGlobals.connection != null && GameGlobals.connection.isConnected()) {
            if (chargeCache == null) {
                Message message = new Message();
                message.setId(String.valueOf(System.currentTimeMillis()));
                message.put("charge_type", "0");
                message.put("partner", "VNPAY");
                message.put("regday", getRegistrationDay());
                Message response = GameGlobals.connection.request("xxx", "load_charge_index", message);
                chargeCache = response.getVector("vector_charge");
            }
            return chargeCache;
        } else {
            throw new ProtocolException("IMDE_LOSTCONNECT");
        }
    }
    
    /**
     * Returns the stored regday; when it is missing, empty or unreadable, formats today as
     * two-digit day, two-digit month and four-digit year and stores it for later calls.
     */
    private static String getRegistrationDay() {
        String regDay = null;
        
        try {
            regDay = GameGlobals.audio.getString("regday", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        if (regDay == null || regDay.length() <= 0) {
            regDay = (new SimpleDateFormat("dd-MM-yyyy")).format(new Date());
            GameGlobals.audio.putString("regday", regDay);
        }
        
        return regDay;
    }
}
