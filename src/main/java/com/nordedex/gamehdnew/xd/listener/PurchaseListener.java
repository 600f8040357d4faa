package com.nordedex.gamehdnew.xd.listener;

/**
 * onPurchase carries five string fields, while onCancel carries none.
 */
public interface PurchaseListener {
    void onPurchase(String cmd, String protocol, String key, String value, String location);

    void onCancel();
}
