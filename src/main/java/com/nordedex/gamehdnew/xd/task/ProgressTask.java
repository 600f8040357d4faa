package com.nordedex.gamehdnew.xd.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.app.core.Checkable;

public final class ProgressTask extends AsyncTask {
    private Checkable work;
    private Context context;
    private String title;
    private String message;
    private volatile boolean running;
    private volatile boolean finished;
    private ProgressDialog dialog;
    private boolean cancelable = false;

    /**
     * @param context context hiện thời.
     */
    public ProgressTask(Context context) {
        // setup must be called before execute, because doInBackground dereferences work.
        running = false;
        finished = false;
        this.context = context;
    }

    public void cancel() {
        // finished first: a work that returns true just now then sees it and does not wait.
        finished = true;
        running = false;
    }

    public void setup(Checkable work, String title, String message, boolean cancelable) {
        this.work = work;
        this.title = title;
        this.message = message;
        this.cancelable = cancelable;
    }

    public void updateMessage(String message) {
        if (dialog != null) {
            dialog.setMessage(message);
        }
    }

    public void setNotCancelable() {
        // Valid only after onPreExecute has created the dialog; calling it earlier throws
        // NullPointerException.
        dialog.setCancelable(false);
    }

    /**
     * @see android.os.AsyncTask#doInBackground(java.lang.Object[])
     */
    @Override
    protected Object doInBackground(Object ... params) {
        // A cancel() made before the task starts still ends it once the work returns.
        running = false;
        // If work returns true, this thread keeps looping until cancel() is called elsewhere. If
        // it returns false, the task ends at once.
        running = work.isChecked();
        if (finished) {
            this.running = false;
        }
        // Chờ cho tới khi cancel() được gọi.
        while (running) {
        }
        finished = true;
        return null;
    }

    /**
     * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
     */
    @Override
    protected void onPostExecute(Object result) {
        // Only a dialog that is still showing is dismissed and cleared; otherwise the reference is
        // kept.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * @see android.os.AsyncTask#onPreExecute()
     */
    @Override
    protected void onPreExecute() {
        dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }
}
