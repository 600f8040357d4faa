package com.app.net;

/**
 * Sends a keep-alive every KEEP_ALIVE_SECONDS while the client is connected.
 */
public final class QueuePoller implements Runnable {

	private static final int KEEP_ALIVE_SECONDS = 15;

	private final SocketClient client;
	private Thread thread;

	public QueuePoller(SocketClient client) {
		this.client = client;
	}

	/** Starts the daemon thread, unless it is already running. */
	public final synchronized void start() {
		if(thread != null && thread.isAlive()) return;
		thread = new Thread(this, "QueuePoller");
		thread.setDaemon(true);
		thread.start();
	}

	public final void run() {
		int seconds = 0;
		// Checks the connection each second, so the thread ends soon after close.
		while(client.isConnected()) {
			try {
				Thread.sleep(1000);
			} catch(InterruptedException e) {
				return;
			}
			if(++seconds < KEEP_ALIVE_SECONDS || !client.isConnected()) continue;
			seconds = 0;
			try {
				client.sendKeepAlive();
			} catch(Exception e) {
				// send has closed the socket, so the loop ends.
				System.out.println("Keep alive failed: " + e.getMessage());
			}
		}
	}

}
