/*
 * Wraps one socket as a message channel. The constructor hands the socket's input stream to the
 * reader task, and start runs that task on its own thread, then starts the dispatcher and
 * heartbeat objects. The synchronized send writes a message straight to the socket. request sends
 * a message and then polls inQueue for a reply with the same request id until the reply arrives,
 * the timeout passes or the connection drops. isConnected depends only on the socket field, which
 * close clears before it cancels all three queues.
 */
package com.app.net;

import com.app.net.common.MessageQueue;
import com.app.net.common.ProtocolException;

import java.io.IOException;
import java.net.Socket;

public class SocketClient {

	protected Socket socket;
	
	/**
	 * outQueue and eventQueue use the byte constructor, which caps them at 1024 items; inQueue has
	 * no cap.
	 */
	protected MessageQueue outQueue = new MessageQueue((byte) 0);
	protected MessageQueue inQueue = new MessageQueue();
	protected MessageQueue eventQueue = new MessageQueue((byte) 0);
	protected Thread readerThread;
	private ConnectionLoop dispatcher = new ConnectionLoop(this);
	
	private MessageReader readerTask = new MessageReader(this);
	private QueuePoller heartbeat = new QueuePoller(this);
	
	private int timeoutSeconds = 60;
	private boolean stopped = false;
	private boolean sending = false;
	
	public SocketClient(Socket socket) throws IOException {
		this.socket = socket;
		this.readerTask.setInput(socket.getInputStream());
	}
	
	public void addListener(RequestHandler requestHandler) {
		this.dispatcher.setHandler(requestHandler);
	}

	public void close() {
		if(socket != null) {
			// The field is cleared before closing so isConnected turns false at once and a second
			// close skips this block.
			Socket socket = this.socket;
			this.socket = null;
			try {
				socket.close();
			} catch(Exception e) {}
		}
		// Cancelling wakes threads blocked in take on these queues, and later waits return null.
		outQueue.cancel();
		inQueue.cancel();
		eventQueue.cancel();
	}

	public final synchronized void send(Message request) throws ProtocolException, IOException{
		if(!isConnected()) throw new ProtocolException("IMDE-S001", "Send fail. Socket closed!");
		// While this flag is set, sendKeepAlive skips its message; finally clears it on success
		// and on failure.
		sending = true;
		
		try {
			long start = System.currentTimeMillis();
			request.writeTo(socket.getOutputStream());
			long time = System.currentTimeMillis() - start;
			if(time > 2000) {
				System.out.println("Store data slow: " + time + "-" + request.getCommand());
			}
		} catch(Exception e) {
			// A failed write closes the socket, so isConnected reports false and any waiting
			// request loop stops.
			socket.close();
			throw e;
		} finally {
			sending = false;
		}
	}
	
	public final synchronized void sendDirect(Message request) throws ProtocolException, IOException {
		send(request);
	}

	/** Gửi request chờ tối đa timeout(s) để nhận về kết quả.*/
	public final synchronized Message request(String action, String id, Message request) throws ProtocolException, IOException {
		if(request == null) request = new Message();
		Message response = null;
		request.setCommand(id);
		request.setAction(action);
		int timeout = timeoutSeconds;
		
		String requestId = request.getId(); 
		send(request);
		// An empty request id means no reply is awaited: the message is sent and null is returned.
		if(stopped || requestId.length() == 0) {
			return null;
		}
		long startTime = System.currentTimeMillis();
		// With the default of 60 seconds this is 60000 ms; each findResponse call waits about one
		// second at most, so the connection is checked roughly once a second.
		long timeoutMilis = timeout * 1000;
		response = findResponse(requestId);
		while(response == null && System.currentTimeMillis() < startTime + timeoutMilis) {
			// Chưa nhận được response và thời gian chờ chưa hết
			if(!isConnected()) {
				// Kết nối đã đứt
				return null;
			}
			response = findResponse(requestId);
		}
		if(response != null) {
			ProtocolException error = response.getError();
			if(error != null) {
				throw error;
			}
			return response;
		} else {
			if(isConnected()) {
				throw new ProtocolException("IMDE-S002", "Quá thời gian time out: " + timeout + " giây");
			}
			throw new ProtocolException("IMDE-S001", "Send fail. Socket closed!");
		}
	}
	
	/**
	 * Takes at most one message; a message whose request id differs is logged and dropped, not put
	 * back.
	 */
	private Message findResponse(String requestId) {
		Message rs = (Message) inQueue.take(1);
		if(rs != null) {
			if(rs.getRequestId().equals(requestId)) {
				return rs;
			} else {
				System.out.println("Received response that unknow: " + rs.getRequestId());
			}
		}
		return null;
	}
	
	public final void pauseReading() {
		dispatcher.resetTimeout();
	}
	
	public final void resumeReading() {
		dispatcher.resetKeepAliveState();
	}
	
	public final void start() {
		// A repeated start keeps the reader thread while it still runs.
		if(readerThread == null || !readerThread.isAlive()) {
			readerThread = new Thread(readerTask);
			readerThread.start();
		}
		dispatcher.start();
		heartbeat.start();
	}

	
	public final MessageQueue getOutQueue() {
		return outQueue;
	}
	
	public final MessageQueue getEventQueue() {
		return eventQueue;
	}
	
	public final MessageQueue getInQueue() {
		return inQueue;
	}
	
	public final boolean isConnected() {
		return socket != null && !socket.isClosed();
	}
	
	public final boolean isSending() {
		return sending;
	}

	/**
	 * Skipped while another send is in progress, so it does not wait behind that write on the send
	 * lock.
	 */
	public final void sendKeepAlive() throws ProtocolException, IOException {
		if(!sending) {
			Message keepAlive = new Message();
			keepAlive.setId("keep_alive_id");
			keepAlive.setCommand("keep_alive_cmd");
			send(keepAlive);
		}
	}
	
}
