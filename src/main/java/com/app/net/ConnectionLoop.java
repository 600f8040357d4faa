package com.app.net;

/**
 * Hands each pushed event to the handler and sends back what it returns. Events wait in the event
 * queue while no handler is set or while paused (SocketClient.pauseReading).
 */
public final class ConnectionLoop implements Runnable {

	private final SocketClient client;
	private RequestHandler handler;
	private boolean paused = false;
	private Thread thread;

	public ConnectionLoop(SocketClient client) {
		this.client = client;
	}

	/** Binding a handler resumes dispatching, so events held since login reach it. */
	public final synchronized void setHandler(RequestHandler handler) {
		this.handler = handler;
		paused = false;
		notifyAll();
	}

	/** Pauses dispatching; events wait in the queue until resetKeepAliveState or setHandler. */
	public final synchronized void resetTimeout() {
		paused = true;
	}

	/** Resumes dispatching. */
	public final synchronized void resetKeepAliveState() {
		paused = false;
		notifyAll();
	}

	/** Starts the daemon thread, unless it is already running. */
	public final synchronized void start() {
		if(thread != null && thread.isAlive()) return;
		thread = new Thread(this, "ConnectionLoop");
		thread.setDaemon(true);
		thread.start();
	}

	public final void run() {
		while(client.isConnected()) {
			RequestHandler current = waitHandler();
			if(current == null) continue;
			Message event = (Message) client.getEventQueue().take(1);
			if(event == null) continue;
			// An event taken just as dispatching paused waits for the resume too.
			current = waitResumed(current);
			try {
				Message reply = current.handle(event);
				if(reply != null) client.send(reply);
			} catch(Exception e) {
				// A failing handler or send does not stop the loop; a closed socket does.
				e.printStackTrace();
			}
		}
	}

	/** Waits while paused (and connected); the handler then set. */
	private synchronized RequestHandler waitResumed(RequestHandler current) {
		while(paused && client.isConnected()) {
			try {
				wait(1000);
			} catch(InterruptedException e) {}
		}
		return handler == null ? current : handler;
	}

	/** The handler, or null after waiting up to one second while there is none or paused. */
	private synchronized RequestHandler waitHandler() {
		if(handler == null || paused) {
			try {
				wait(1000);
			} catch(InterruptedException e) {}
			return null;
		}
		return handler;
	}

}
