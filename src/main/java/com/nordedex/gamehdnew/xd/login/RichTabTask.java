/*
 * On the UI thread, highlights only the rich tab and loads mode 2, which RankingLoader maps to
 * rich_top.
 */
package com.nordedex.gamehdnew.xd.login;

final class RichTabTask implements Runnable {
    final RichTabListener listener;

    RichTabTask(RichTabListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        this.listener.panel.richTab.setState(1);
        this.listener.panel.topTab.setState(0);
        this.listener.panel.playerTab.setState(0);
        try {
            // With newest 2, populateTable shows index 3 of each row as the extra text.
            this.listener.panel.loadRanking(2, 2,
                    2);
        } catch (Exception e) {
            this.listener.panel.loadingDialog.cancel();
        }
    }
}
