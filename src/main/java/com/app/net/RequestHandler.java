package com.app.net;

/**
 * Handles a message pushed by the server.
 */
public interface RequestHandler {

	/** Returns the message to send back, or null to send nothing. */
	Message handle(Message message);

}
