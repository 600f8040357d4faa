/*
 * On the UI thread, highlights only the top tab and loads mode 1, the best_top list.
 */
package com.nordedex.gamehdnew.xd.login;

final class TopTabTask implements Runnable {
    final TopTabListener listener;

    TopTabTask(TopTabListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.panel.richTab.setState(0);
        listener.panel.topTab.setState(1);
        listener.panel.playerTab.setState(0);
        try {
            // With newest 1, populateTable joins indexes 3 and 4 of each row with a slash.
            listener.panel.loadRanking(1, 1, 1);
        } catch (Exception e) {
            listener.panel.loadingDialog.cancel();
        }
    }
}
