package com.app.net;

import com.app.net.common.ProtocolException;
import com.app.net.common.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * One frame of the protocol: a 4-byte length, then a payload written with DataOutputStream.
 * The payload holds command, action, id, requestId, the error (key, default message, update url;
 * only the key when it is null), the number of values, then each key (UTF) and its value.
 * Every value and header string is tagged: 0 null, 1 string (UTF), 2 vector (int size, then the
 * tagged elements). A vector element of another type is written as its toString.
 * A reply carries the id of its request in requestId; a pushed event has an empty requestId.
 */
public final class Message {

	private static final byte NULL = 0, STRING = 1, VECTOR = 2;

	private String command;
	private String action;
	private String id = "";
	private String requestId = "";
	private ProtocolException error;
	private Hashtable<String, Object> values = new Hashtable<String, Object>();

	public final String getCommand() {
		return command;
	}

	public final void setCommand(String command) {
		this.command = command;
	}

	public final String getAction() {
		return action;
	}

	public final void setAction(String action) {
		this.action = action;
	}

	/** Never null; empty when not set. */
	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id == null ? "" : id;
	}

	/** Id of the request this message answers; empty for an event. */
	public final String getRequestId() {
		return requestId;
	}

	public final void setRequestId(String requestId) {
		this.requestId = requestId == null ? "" : requestId;
	}

	/** Null unless the server answered with an error. */
	public final ProtocolException getError() {
		return error;
	}

	public final void setError(ProtocolException error) {
		this.error = error;
	}

	/** A null value removes the key. */
	public final void put(String key, String value) {
		putValue(key, value);
	}

	/** A null value removes the key. Elements may be strings, vectors or null. */
	public final void put(String key, Vector<?> value) {
		putValue(key, value);
	}

	private void putValue(String key, Object value) {
		if(value == null) values.remove(key);
		else values.put(key, value);
	}

	/** Null when the key is missing or holds a vector. */
	public final String getString(String key) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : null;
	}

	/** Null when the key is missing or holds a string. */
	public final Vector getVector(String key) {
		Object value = values.get(key);
		return value instanceof Vector ? (Vector) value : null;
	}

	/** Writes the whole frame at once and flushes. */
	public final void writeTo(OutputStream out) throws IOException {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(buffer);
		data.writeInt(0); // length, filled in below
		writeValue(data, command);
		writeValue(data, action);
		writeValue(data, id);
		writeValue(data, requestId);
		writeValue(data, error == null ? null : error.getKey());
		if(error != null) {
			writeValue(data, error.getDefaultMessage());
			writeValue(data, error.getUpdateUrl());
		}
		data.writeInt(values.size());
		for(Map.Entry<String, Object> entry : values.entrySet()) {
			data.writeUTF(entry.getKey());
			writeValue(data, entry.getValue());
		}
		byte[] frame = buffer.toByteArray();
		ByteBuffer.wrap(frame).putInt(frame.length - 4);
		out.write(frame);
		out.flush();
	}

	/** Reads one frame. Throws an IOException at the end of the stream. */
	public static Message readFrom(InputStream in) throws IOException {
		int length = ByteBuffer.wrap(StreamUtils.readFully(in, 4)).getInt();
		DataInputStream data = new DataInputStream(new ByteArrayInputStream(StreamUtils.readFully(in, length)));
		Message message = new Message();
		message.setCommand(readString(data));
		message.setAction(readString(data));
		message.setId(readString(data));
		message.setRequestId(readString(data));
		String errorKey = readString(data);
		if(errorKey != null) {
			ProtocolException error = new ProtocolException(errorKey, readString(data));
			error.setUpdateUrl(readString(data));
			message.setError(error);
		}
		for(int i = data.readInt(); i > 0; i--) {
			String key = data.readUTF();
			message.putValue(key, readValue(data));
		}
		return message;
	}

	private static void writeValue(DataOutputStream out, Object value) throws IOException {
		if(value == null) {
			out.writeByte(NULL);
		} else if(value instanceof Vector) {
			Vector<?> vector = (Vector<?>) value;
			out.writeByte(VECTOR);
			out.writeInt(vector.size());
			for(Object element : vector) writeValue(out, element);
		} else {
			out.writeByte(STRING);
			out.writeUTF(value.toString());
		}
	}

	private static Object readValue(DataInputStream in) throws IOException {
		byte tag = in.readByte();
		if(tag == NULL) return null;
		if(tag == STRING) return in.readUTF();
		if(tag != VECTOR) throw new IOException("Bad value tag: " + tag);
		int size = in.readInt();
		if(size < 0) throw new IOException("Bad vector size: " + size);
		Vector<Object> vector = new Vector<Object>();
		for(int i = 0; i < size; i++) vector.add(readValue(in));
		return vector;
	}

	private static String readString(DataInputStream in) throws IOException {
		Object value = readValue(in);
		if(value instanceof Vector) throw new IOException("String expected");
		return (String) value;
	}

}
