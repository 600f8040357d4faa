/*
 * Finishes an event load on the UI thread: clears the info panel's table, redraws it from
 * panel.events through showEvents, then cancels the panel's loading task.
 */
package com.nordedex.gamehdnew.xd.login;

final class ShowEventsRunnable implements Runnable {
   final LoadEventsTask task;

   ShowEventsRunnable(LoadEventsTask loadTask) {
      this.task = loadTask;
   }

   @Override
   public final void run() {
      this.task.panel.table.removeAllViews();
      this.task.panel.showEvents(this.task.panel.events);
      this.task.panel.loadingTask.cancel();
   }
}
