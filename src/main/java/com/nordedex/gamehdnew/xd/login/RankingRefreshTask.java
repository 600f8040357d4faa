/*
 * Runs on the UI thread once RankingLoader finishes. It clears the table, rebuilds it from
 * rankRows with the two layout numbers chosen by the tab, and then closes the loading dialog.
 */
package com.nordedex.gamehdnew.xd.login;

final class RankingRefreshTask implements Runnable {
    final RankingLoader loader;
    private final int firstLayoutArg;
    private final int secondLayoutArg;

    RankingRefreshTask(RankingLoader loader, int firstLayoutArg, int secondLayoutArg) {
        this.loader = loader;
        this.firstLayoutArg = firstLayoutArg;
        this.secondLayoutArg = secondLayoutArg;
    }

    @Override
    public final void run() {
        this.loader.panel.table.removeAllViews();
        this.loader.panel.populateTable(this.loader.panel.rankRows,
                this.firstLayoutArg, this.secondLayoutArg);
        // The dialog is cancelled last, so it stays up until the rows are in place.
        this.loader.panel.loadingDialog.cancel();
    }
}
