package com.app.net;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads frames until the stream ends: replies (non-empty requestId) go to the in queue, events to
 * the event queue. The client is closed when reading stops, whatever the reason.
 */
public final class MessageReader implements Runnable {

	private final SocketClient client;
	private InputStream in;

	public MessageReader(SocketClient client) {
		this.client = client;
	}

	public final void setInput(InputStream in) {
		this.in = in;
	}

	public final void run() {
		try {
			while(client.isConnected()) {
				Message message = Message.readFrom(in);
				if(message.getRequestId().length() > 0) {
					client.getInQueue().put(message);
				} else {
					client.getEventQueue().put(message);
				}
			}
		} catch(IOException e) {
			// End of stream, a closed socket or a bad frame.
			if(client.isConnected()) System.out.println("Read stopped: " + e.getMessage());
		} finally {
			client.close();
		}
	}

}
