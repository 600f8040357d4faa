package com.app.net.common;

/**
 * Error identified by a key (looked up in the error dictionaries), with an optional default text
 * and, for version errors, the url of the update.
 */
public class ProtocolException extends Exception {

	private final String key;
	private final String defaultMessage;
	private String updateUrl;

	public ProtocolException(String key) {
		this(key, null);
	}

	public ProtocolException(String key, String defaultMessage) {
		super(defaultMessage == null ? key : key + ": " + defaultMessage);
		this.key = key;
		this.defaultMessage = defaultMessage;
	}

	public final String getKey() {
		return key;
	}

	/** Null when none was given. */
	public final String getDefaultMessage() {
		return defaultMessage;
	}

	/** Null unless the server sent one. */
	public final String getUpdateUrl() {
		return updateUrl;
	}

	public final void setUpdateUrl(String updateUrl) {
		this.updateUrl = updateUrl;
	}

}
