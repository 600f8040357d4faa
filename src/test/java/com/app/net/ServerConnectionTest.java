/*
 * Tests ServerConnection over a real loopback socket, with the test playing the server end by
 * hand. connect gives each test a fresh server socket, client socket and started connection, and
 * disconnect closes all of them and stops the peer thread. answerNext runs the peer's reply on a
 * background thread, so connection.request can block on the test thread until the reply is
 * written. readFromClient skips keep_alive_cmd frames.
 */
package com.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.app.net.common.ProtocolException;
import com.nordedex.gamehdnew.xd.util.ServerConnection;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.Vector;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * ServerConnection against a loopback peer that reads and writes Message frames.
 */
public class ServerConnectionTest {

	private ServerSocket server;
	private Socket peer;
	private ServerConnection connection;
	/**
	 * One thread is enough because each answerNext queues a single read and reply; shutdownNow in
	 * disconnect interrupts any that is still waiting.
	 */
	private ExecutorService peerThread = Executors.newSingleThreadExecutor();

	@Before
	public void connect() throws IOException {
		// Port 0 lets the system choose a free port, and a backlog of 1 is enough for the single
		// client that accept returns below.
		server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
		Socket socket = new Socket(server.getInetAddress(), server.getLocalPort());
		peer = server.accept();
		connection = new ServerConnection(socket);
		connection.start();
	}

	@After
	public void disconnect() throws IOException {
		connection.close();
		peer.close();
		server.close();
		peerThread.shutdownNow();
	}

	/** The next frame the peer reads, skipping keep-alives. */
	private Message readFromClient() throws IOException {
		Message message;
		do {
			message = Message.readFrom(peer.getInputStream());
		} while("keep_alive_cmd".equals(message.getCommand()));
		return message;
	}

	/** In the peer thread: reads one request and answers it with reply, returning the request. */
	private Future<Message> answerNext(final Message reply) {
		return peerThread.submit(new Callable<Message>() {
			public Message call() throws IOException {
				Message request = readFromClient();
				// The reply carries the request's id as its requestId, and requestIsAnswered
				// checks that r1 comes back this way.
				reply.setRequestId(request.getId());
				reply.writeTo(peer.getOutputStream());
				return request;
			}
		});
	}

	@Test(timeout = 10000)
	public void requestIsAnswered() throws Exception {
		Message reply = new Message();
		reply.put("service_no", "7");
		// The nested vector holds a null, so the equality check covers null elements passing
		// through a frame and back.
		Vector<Object> inner = new Vector<Object>(Arrays.asList("b", null));
		reply.put("player_info", new Vector<Object>(Arrays.asList("a", inner)));
		// The peer's answer is queued before request is called, because request only returns once
		// the reply has arrived.
		Future<Message> sent = answerNext(reply);

		Message request = new Message();
		request.setId("r1");
		request.put("user_name", "tester");
		Message response = connection.request("login", "login_cmd", request);

		Message received = sent.get(5, TimeUnit.SECONDS);
		assertEquals("login_cmd", received.getCommand());
		assertEquals("login", received.getAction());
		assertEquals("tester", received.getString("user_name"));
		assertEquals("r1", response.getRequestId());
		assertEquals("7", response.getString("service_no"));
		assertEquals(Arrays.asList("a", inner), response.getVector("player_info"));
		assertNull(response.getString("missing"));
	}

	@Test(timeout = 10000)
	public void aSecondStartKeepsTheConnection() throws Exception {
		// The second start comes before the full request test, so a repeated start must leave the
		// connection usable.
		connection.start();
		requestIsAnswered();
	}

	@Test(timeout = 10000)
	public void errorReplyIsThrown() throws Exception {
		Message reply = new Message();
		ProtocolException error = new ProtocolException("IMD_VERSION_NEED_UPGRADE", "Please update");
		error.setUpdateUrl("https://example.com/update");
		reply.setError(error);
		answerNext(reply);

		Message request = new Message();
		request.setId("r2");
		try {
			connection.request("login", "login", request);
			fail("no error thrown");
		} catch(ProtocolException e) {
			assertEquals("IMD_VERSION_NEED_UPGRADE", e.getKey());
			assertEquals("Please update", e.getDefaultMessage());
			assertEquals("https://example.com/update", e.getUpdateUrl());
		}
	}

	@Test(timeout = 10000)
	public void requestOnClosedConnectionFails() throws Exception {
		// The loop polls every 10 ms until the connection no longer reports itself connected, so
		// the request below meets a closed connection.
		peer.close();
		while(connection.isConnected()) Thread.sleep(10);

		Message request = new Message();
		request.setId("r3");
		try {
			connection.request("xxx", "load_contact", request);
			fail("no error thrown");
		} catch(ProtocolException e) {
			// The failed request surfaces as a ProtocolException with key IMDE-S001, not as an
			// IOException.
			assertEquals("IMDE-S001", e.getKey());
		}
	}

	@Test(timeout = 10000)
	public void eventReachesHandlerAndItsAnswerReachesPeer() throws Exception {
		// Capacity 1: a second event reaching the handler would make add throw.
		final BlockingQueue<Message> handled = new ArrayBlockingQueue<Message>(1);
		connection.addListener(new RequestHandler() {
			public Message handle(Message event) {
				handled.add(event);
				Message answer = new Message();
				answer.setCommand("chat_ack");
				answer.put("content", event.getString("content"));
				return answer;
			}
		});
		Message event = new Message();
		event.setCommand("chat_room");
		event.put("content", "hello");
		// The event is written without a request id, so it arrives unprompted; the handler's
		// returned Message is what readFromClient then reads back.
		event.writeTo(peer.getOutputStream());

		Message received = handled.poll(5, TimeUnit.SECONDS);
		assertEquals("chat_room", received.getCommand());
		// A frame the peer sends unprompted reaches the handler with an empty requestId, not null.
		assertEquals("", received.getRequestId());
		Message answer = readFromClient();
		assertEquals("chat_ack", answer.getCommand());
		assertEquals("hello", answer.getString("content"));
		assertNull(answer.getError());
	}

}
