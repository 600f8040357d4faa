/*
 * Dialog click handler that opens the URL from shareHelper.getUpdateUrl(), or a fixed fallback, in
 * a viewing app, starting it from the activity reached through owner.parent.parent.parent.
 */
package com.nordedex.gamehdnew.game.table;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.app.net.common.ProtocolException;
import com.app.net.common.ObjectUtils;

final class ShareClickListener implements DialogInterface.OnClickListener {
    private final ProtocolException shareHelper;

    ShareClickListener(final UpgradeDialogTask parent, final ProtocolException shareHelper) {
        this.owner = parent;
        this.shareHelper = shareHelper;
    }

    final UpgradeDialogTask owner;

    @Override
    public void onClick(DialogInterface mButton, int mListTextId) {
        // The fixed store listing is used when getUpdateUrl() has no value; ObjectUtils.valueOrDefault
        // decides what counts as missing.
        String mListTextColour = ObjectUtils.valueOrDefault(this.shareHelper.getUpdateUrl(), "https://play.google.com/store/apps/details?id=com.example.game");
        // Uri.parse is lenient, so a malformed URL surfaces only when Android tries to resolve the
        // intent.
        Intent mBackgroundScale = new Intent("android.intent.action.VIEW", Uri.parse(mListTextColour));
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException
        // out of onClick.
        this.owner.parent.parent.parent.activity.startActivity(mBackgroundScale);
    }
}
