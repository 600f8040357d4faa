/*
 * Runnable that loads game resources if the host has not loaded them yet, then returns to the
 * lobby and cancels the resource loader, reaching both through owner.parent.parent.
 */
package com.nordedex.gamehdnew.game.table;

import com.nordedex.gamehdnew.game.R;

final class ResourceLoadTask implements Runnable {
    final LoginCallback owner;

    ResourceLoadTask(final LoginCallback parent) {
        this.owner = parent;
    }

    @Override
    public void run() {
        // Resources load only when host.isLoaded() is false. backToLobby runs and the loader is
        // dismissed on both success and failure.
        try {
            if (!this.owner.parent.parent.host.isLoaded()) {
                // The message and setNotCancelable come before load(), which runs synchronously on
                // this thread.
                this.owner.parent.parent.resourceLoader.updateMessage(this.owner.parent.parent.host.getStringResource(R.string.loading_loadResource));
                this.owner.parent.parent.resourceLoader.setNotCancelable();
                this.owner.parent.parent.host.load();
            }
            this.owner.parent.parent.backToLobby();
            this.owner.parent.parent.resourceLoader.cancel();
        } catch (final Exception e) {
            this.owner.parent.parent.host.onException(e);
            // If backToLobby itself threw inside the try, it runs a second time here.
            this.owner.parent.parent.backToLobby();
            this.owner.parent.parent.resourceLoader.cancel();
        }
    }
}
