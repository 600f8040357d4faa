// The game server's stand-in: a plain in-memory server on loopback, not the real game server.
package server;

import com.app.net.Message;
import com.app.net.common.ProtocolException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Speaks the client's own com.app.net.Message frames. Every request is handled under this
 * server's lock; a request with an empty id gets no reply (the client does not wait for one).
 * Error keys are those of the client's conf/err_dic_login.xml.
 *
 * Table states are GameState's labels: 0 idle, 1 start, 2 shake, 3 bet, 4 boss may sell a gate,
 * 5 buy the sold gate, 6 closing, 7 result. The boss's next_step moves on at once; otherwise each
 * state but idle ends after GameState's duration (in units of setTimeScale). Gates are "2" (an
 * even number of "1" coins wins) and "1" (odd), the TileType counts that the client compares.
 */
public class GameServer {

	static final int IDLE = 0, START = 1, BETTING = 3, CHOOSING = 4, BUYING = 5, ENDING = 6, CLOSED = 7;
	/** Seconds per state, as the client's GameState counts them down. */
	static final int[] DURATION = {1, 10, 7, 15, 10, 15, 7, 5};
	static final String[] TYPE_NAMES = {"Bình dân", "Trung lưu", "Đại gia", "Triệu phú"};
	static final long[] TYPE_PRICES = {100, 500, 1000, 5000};
	static final int ROOMS_PER_TYPE = 10, ROOM_SIZE = 8, XP_PER_LEVEL = 10, TOP_SIZE = 20, EVENTS_KEPT = 20;
	static final long START_COIN = 10000;
	/** SMS prices in VND; the client maps each price to a digit of service_no's X. */
	static final long[] CHARGE_VND = {500, 1000, 2000, 3000, 4000, 5000, 10000, 15000};
	static final String SERVICE_NO = "8X79";

	static final String WRONG_PASSWORD = "IMD_LOGIN_WRONG_PASSWORD", NO_ACCOUNT = "IMD_LOGIN_ACCOUNT_NOT_FOUND",
			TAKEN = "IMD_REGISTER_ACCOUNT_EXISTS", NO_MONEY = "IMD_NOT_ENOUGH_MONEY", FULL = "IMD_ROOM_FULL",
			NO_ROOM = "IMD_ROOM_NOT_FOUND", WRONG_OLD = "IMD_PASSWORD_WRONG_OLD", NO_RECEIVER = "IMD_RECEIVER_NOT_FOUND",
			BAD = "IMD_BAD_REQUEST", BOSS_NO_MONEY = "IMD_BOSS_NOT_ENOUGH_MONEY", NO_CHARGE = "IMD_CHARGE_UNAVAILABLE";

	static final class Account {
		int id;
		String name, password, gender, phone;
		long gold, coin;
		int wins, losses, xp;
		final Set<Account> friends = new LinkedHashSet<Account>();
	}

	static final class Mail {
		int id;
		Account from, to;
		String title, content, date;
		boolean friendRequest, read, deletedByFrom, deletedByTo;
	}

	static final class Stake {
		final Account account;
		final String gate;
		final long money;

		Stake(Account account, String gate, long money) {
			this.account = account;
			this.gate = gate;
			this.money = money;
		}
	}

	static final class Room {
		int id, type, state, generation;
		long price, stateStart, forSale;
		final List<Session> players = new ArrayList<Session>();
		Session boss;
		String[] dice;
		String soldGate;
		final List<Stake> bets = new ArrayList<Stake>(), buys = new ArrayList<Stake>();
	}

	final class Session implements Runnable {
		final Socket socket;
		final InputStream in;
		final OutputStream out;
		Account account;
		Room room;

		Session(Socket socket) throws IOException {
			this.socket = socket;
			in = socket.getInputStream();
			out = socket.getOutputStream();
		}

		public void run() {
			try {
				while(true) handle(this, Message.readFrom(in));
			} catch(IOException e) {
				// end of stream or closed socket
			} finally {
				disconnect(this);
			}
		}

		void send(Message message) {
			try {
				message.writeTo(out);
			} catch(IOException e) {
				close();
			}
		}

		void close() {
			try {
				socket.close();
			} catch(IOException e) {}
		}
	}

	private final int port;
	private ServerSocket serverSocket;
	private ScheduledExecutorService timer;
	private Random random = new Random();
	private long timeScale = 1000;
	private int nextAccountId = 1, nextMailId = 1;
	private final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, Session> online = new LinkedHashMap<String, Session>();
	private final Map<Integer, Room> rooms = new LinkedHashMap<Integer, Room>();
	private final List<Mail> mails = new ArrayList<Mail>();
	private final List<String[]> events = new ArrayList<String[]>();
	private final Set<Session> sessions = new LinkedHashSet<Session>();
	/** Events waiting to go out after the current reply. */
	private final List<Object[]> outbox = new ArrayList<Object[]>();

	/** Port 0 takes any free port. */
	public GameServer(int port) {
		this.port = port;
		for(int t = 1; t <= TYPE_PRICES.length; t++) {
			for(int n = 1; n <= ROOMS_PER_TYPE; n++) {
				Room room = new Room();
				room.id = t * 100 + n;
				room.type = t;
				room.price = TYPE_PRICES[t - 1];
				rooms.put(room.id, room);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		GameServer server = new GameServer(args.length > 0 ? Integer.parseInt(args[0]) : 5814);
		server.start();
		System.out.println("Game server stand-in listening on 127.0.0.1 port " + server.getPort());
		Thread.currentThread().join();
	}

	/** Binds 127.0.0.1 and accepts on a daemon thread, one thread per client. */
	public synchronized void start() throws IOException {
		serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		timer = Executors.newSingleThreadScheduledExecutor(r -> daemon(r, "GameServer-timer"));
		final ServerSocket listening = serverSocket;
		daemon(() -> {
			try {
				while(true) {
					Session session = new Session(listening.accept());
					synchronized(GameServer.this) {
						sessions.add(session);
					}
					daemon(session, "GameServer-client").start();
				}
			} catch(IOException e) {
				// stopped
			}
		}, "GameServer-accept").start();
	}

	private static Thread daemon(Runnable task, String name) {
		Thread thread = new Thread(task, name);
		thread.setDaemon(true);
		return thread;
	}

	public synchronized int getPort() {
		return serverSocket.getLocalPort();
	}

	public void stop() {
		List<Session> open;
		synchronized(this) {
			try {
				serverSocket.close();
			} catch(IOException e) {}
			timer.shutdownNow();
			open = new ArrayList<Session>(sessions);
		}
		for(Session session : open) session.close();
	}

	/** For tests: milliseconds per countdown second (default 1000); 0 lets only next_step move the table. */
	public synchronized void setTimeScale(long millisPerSecond) {
		this.timeScale = millisPerSecond;
	}

	/** For tests: an account as register makes it, with the plain password and the given coins. */
	public synchronized void addAccount(String name, String password, long coin) {
		createAccount(name, md5(password), "1", "").coin = coin;
	}

	// ---- requests

	synchronized void handle(Session s, Message request) {
		String command = String.valueOf(request.getCommand());
		if(command.equals("keep_alive_cmd")) return;
		Message reply = new Message();
		try {
			if(s.account == null && !command.equals("login") && !command.equals("register")) throw error(BAD, "login first");
			answer(s, command, request, reply);
		} catch(ProtocolException e) {
			reply = new Message();
			reply.setError(e);
		} catch(RuntimeException e) {
			reply = new Message();
			reply.setError(new ProtocolException(BAD, String.valueOf(e.getMessage())));
		}
		if(request.getId().length() > 0) {
			reply.setCommand(command);
			reply.setAction(request.getAction());
			reply.setRequestId(request.getId());
			s.send(reply);
		}
		flush();
	}

	private void answer(Session s, String command, Message m, Message reply) throws ProtocolException {
		Account me = s.account;
		switch(command) {
		case "register": {
			String name = text(m, "user_name").trim(), password = text(m, "passwords");
			if(name.length() < 4 || password.isEmpty()) throw error(BAD, "account or password too short");
			if(accounts.containsKey(name.toLowerCase())) throw error(TAKEN, name);
			Account account = createAccount(name, password, "0".equals(m.getString("gender")) ? "0" : "1", text(m, "phone"));
			addEvent("Chào mừng " + account.name, account.name + " vừa tham gia trò chơi.");
			break;
		}
		case "login": {
			Account account = accounts.get(text(m, "user_name").trim().toLowerCase());
			if(account == null) throw error(NO_ACCOUNT, m.getString("user_name"));
			if(!account.password.equalsIgnoreCase(text(m, "passwords"))) throw error(WRONG_PASSWORD, null);
			Session old = online.get(account.name.toLowerCase());
			if(old != null && old != s) {
				disconnect(old);
				old.close();
			}
			if(s.account != null && s.account != account) disconnect(s);
			s.account = account;
			online.put(account.name.toLowerCase(), s);
			reply.put("player_info", playerRow(account, s));
			reply.put("service_no", SERVICE_NO);
			Vector<String> running = new Vector<String>();
			for(int i = 0; i < events.size() && i < 5; i++) running.add(events.get(i)[1]);
			reply.put("event_running", running);
			break;
		}
		case "reload_account":
			reply.put("player_info", playerRow(me, s));
			break;
		case "change_pass":
			if(!me.password.equalsIgnoreCase(text(m, "old_password"))) throw error(WRONG_OLD, null);
			if(text(m, "new_password").isEmpty()) throw error(BAD, "new_password");
			me.password = text(m, "new_password");
			break;
		case "load_room":
			reply.put("room_data", roomRows(text(m, "parent_room_id")));
			break;
		case "join_room":
			join(s, reply, text(m, "room_id"));
			break;
		case "leave_room":
			if(s.room != null) leave(s.room, s, "reason_leave_room", false);
			break;
		case "next_step": {
			Room room = bossRoom(s);
			String state = m.getString("state");
			if(state == null || state.equals(String.valueOf(room.state))) advance(room, "next_step_boss");
			break;
		}
		case "shake": {
			// The bowl's coins are drawn once a round, at the boss's shake or when betting opens.
			Room room = bossRoom(s);
			if(room.dice == null) room.dice = drawDice();
			break;
		}
		case "bet_money":
			bet(s, reply, text(m, "type_gate"), money(m));
			break;
		case "sell_gate":
			sell(s, reply, text(m, "type_gate"), Integer.parseInt(text(m, "percent")));
			break;
		case "buy_money":
			buy(s, reply, text(m, "type_gate"), money(m));
			break;
		case "chat_room": {
			if(s.room == null) throw error(NO_ROOM, null);
			Message event = event("chat_room");
			event.put("user_name", me.name);
			event.put("content", text(m, "content"));
			for(Session p : s.room.players) push(p, event);
			break;
		}
		case "invite_room": {
			Session target = online.get(text(m, "user_name").toLowerCase());
			if(target == null) throw error(NO_RECEIVER, m.getString("user_name"));
			Room room = rooms.get(parseId(m.getString("room_id")));
			if(room == null) throw error(NO_ROOM, null);
			Message event = event("invite_room");
			event.put("room_id", String.valueOf(room.id));
			event.put("user_name", me.name);
			push(target, event);
			break;
		}
		case "load_player_server": {
			Vector<Object> rows = new Vector<Object>();
			for(Session p : online.values()) if(p != s && p.room == null) rows.add(playerRow(p.account, p));
			reply.put("vtPlayerList", rows);
			break;
		}
		case "load_contact": {
			Vector<Object> rows = new Vector<Object>();
			for(Account f : me.friends) {
				rows.add(row(f.name, f.gender, f.gold, f.coin, online.containsKey(f.name.toLowerCase()) ? "1" : "0", level(f)));
			}
			reply.put("vector_friend", rows);
			break;
		}
		case "add_contact": {
			Account partner = account(m.getString("partner_name"));
			if(partner == me) throw error(BAD, "yourself");
			if(me.friends.contains(partner)) break;
			for(Mail mail : mails) {
				if(mail.friendRequest && mail.from == me && mail.to == partner && !mail.deletedByTo) return;
			}
			sendMail(me, partner, "Lời mời kết bạn", me.name + " muốn kết bạn với bạn.").friendRequest = true;
			break;
		}
		case "response_add_contact": {
			Mail mail = mail(m.getString("message_id"));
			Account partner = account(m.getString("partner_name"));
			if(!mail.friendRequest || mail.to != me || mail.from != partner || mail.deletedByTo) throw error(BAD, "no such request");
			mail.read = mail.deletedByTo = true;
			if("1".equals(m.getString("result"))) {
				me.friends.add(partner);
				partner.friends.add(me);
				sendMail(me, partner, "Kết bạn", me.name + " đã đồng ý kết bạn với bạn.");
			}
			break;
		}
		case "load_msg": {
			boolean sent = "1".equals(m.getString("email_type"));
			Vector<Object> rows = new Vector<Object>();
			for(int i = mails.size() - 1; i >= 0; i--) {
				Mail mail = mails.get(i);
				if(sent ? mail.from == me && !mail.deletedByFrom : mail.to == me && !mail.deletedByTo) {
					rows.add(row((sent ? mail.to : mail.from).name, mail.read ? "1" : "0", mail.title, mail.content, mail.date,
							sent ? "1" : "0", mail.friendRequest ? "1" : "0", mail.id, mail.from.name, mail.to.name));
				}
			}
			reply.put("vtMessage", rows);
			break;
		}
		case "send_msg": {
			Account receiver = accounts.get(text(m, "receiver_name").trim().toLowerCase());
			if(receiver == null) throw error(NO_RECEIVER, m.getString("receiver_name"));
			sendMail(me, receiver, text(m, "msg_title"), text(m, "content"));
			break;
		}
		case "read_msg": {
			Mail mail = mail(m.getString("message_id"));
			if(mail.to == me) mail.read = true;
			break;
		}
		case "delete_msg": {
			Mail mail = mail(m.getString("message_id"));
			if(mail.to == me) mail.deletedByTo = true;
			if(mail.from == me) mail.deletedByFrom = true;
			break;
		}
		case "load_top":
			reply.put("vector_top", top(text(m, "top_type")));
			break;
		case "load_event": {
			Vector<Object> rows = new Vector<Object>();
			for(String[] event : events) rows.add(row((Object[]) event));
			reply.put("vector_event", rows);
			break;
		}
		case "load_charge_index": {
			Vector<Object> rows = new Vector<Object>();
			for(long vnd : CHARGE_VND) rows.add(row(vnd, vnd));
			reply.put("vector_charge", rows);
			break;
		}
		case "function_charge_by_card":
			if(text(m, "card_number").isEmpty()) throw error(BAD, "card_number");
			throw error(NO_CHARGE, null);
		default:
			throw error(BAD, "unknown command " + command);
		}
	}

	// ---- the table

	private void join(Session s, Message reply, String roomId) throws ProtocolException {
		Room room = rooms.get(parseId(roomId));
		if(room == null) throw error(NO_ROOM, roomId);
		if(s.room != room) {
			if(room.players.size() >= ROOM_SIZE) throw error(FULL, null);
			if(s.account.coin < room.price) throw error(NO_MONEY, null);
			if(s.room != null) leave(s.room, s, "reason_leave_room", false);
			room.players.add(s);
			s.room = room;
			if(room.boss == null) room.boss = s;
			Message joined = event("join_room");
			joined.put("player_info", playerRow(s.account, s));
			for(Session p : room.players) if(p != s) push(p, joined);
		}
		// The rows go in the room's order, the joining player's last.
		Vector<Object> rows = new Vector<Object>();
		for(Session p : room.players) rows.add(playerRow(p.account, p));
		reply.put("vtPlayerList", rows);
		reply.put("price", row(room.price, room.price * 2, room.price * 5));
		Message state = stateEvent(room, "next_step_join_room");
		long left = DURATION[room.state] - (System.currentTimeMillis() - room.stateStart) / Math.max(1, timeScale);
		state.put("time_count_down", String.valueOf(Math.max(0, left)));
		push(s, state);
	}

	private void leave(Room room, Session s, String reason, boolean tellLeaver) {
		boolean wasBoss = room.boss == s;
		room.players.remove(s);
		s.room = null;
		if(wasBoss) room.boss = room.players.isEmpty() ? null : room.players.get(0);
		Message event = event("leave_room");
		event.put("user_name", s.account.name);
		event.put("leave_reason", reason);
		event.put("new_boss_name", room.boss == null ? "" : room.boss.account.name);
		for(Session p : room.players) push(p, event);
		if(tellLeaver) push(s, event);
		if(wasBoss && room.state != IDLE) {
			// Without its boss the round is called off and every stake goes back.
			for(Stake stake : room.bets) stake.account.coin += stake.money;
			for(Stake stake : room.buys) stake.account.coin += stake.money;
			room.bets.clear();
			room.buys.clear();
			if(room.players.isEmpty()) {
				room.state = IDLE;
				room.generation++;
			} else {
				enter(room, IDLE, "next_step_change_boss");
			}
		}
	}

	private Room bossRoom(Session s) throws ProtocolException {
		if(s.room == null) throw error(NO_ROOM, null);
		if(s.room.boss != s) throw error(BAD, "only the boss does this");
		return s.room;
	}

	private void advance(Room room, String reason) {
		int next;
		if(room.state == BETTING) next = room.bets.isEmpty() ? ENDING : CHOOSING;
		else if(room.state == CHOOSING) next = ENDING;
		else next = (room.state + 1) % DURATION.length;
		enter(room, next, reason);
	}

	private void enter(Room room, int state, String reason) {
		room.state = state;
		room.stateStart = System.currentTimeMillis();
		final int generation = ++room.generation;
		if(state == START) {
			room.bets.clear();
			room.buys.clear();
			room.dice = null;
			room.soldGate = null;
			room.forSale = 0;
		}
		if(state == BETTING && room.dice == null) room.dice = drawDice();
		Message event = stateEvent(room, reason);
		if(state == BUYING) event.put("type_gate", room.soldGate);
		if(state == CLOSED) settle(room, event);
		if(state == START) {
			// The client refreshes every seat's money as a round starts.
			Vector<Object> players = new Vector<Object>();
			for(Session p : room.players) players.add(playerRow(p.account, p));
			event.put("vtPlayerList", players);
		}
		for(Session p : room.players) push(p, event);
		if(state == IDLE) {
			for(Session p : new ArrayList<Session>(room.players)) {
				if(p.account.coin < room.price && p.room == room) leave(room, p, "reason_not_enought_money", true);
			}
		} else if(timeScale > 0) {
			timer.schedule(() -> timeUp(room, generation), DURATION[state] * timeScale, TimeUnit.MILLISECONDS);
		}
	}

	private synchronized void timeUp(Room room, int generation) {
		if(room.generation == generation && !room.players.isEmpty()) advance(room, "next_step_time_out");
		flush();
	}

	private Message stateEvent(Room room, String reason) {
		Message event = event("next_step");
		event.put("reason_next_step", reason);
		event.put("state", String.valueOf(room.state));
		event.put("time_count_down", String.valueOf(DURATION[room.state]));
		return event;
	}

	private String[] drawDice() {
		String[] dice = new String[4];
		for(int i = 0; i < dice.length; i++) dice[i] = String.valueOf(random.nextInt(2));
		return dice;
	}

	private void bet(Session s, Message reply, String gate, long money) throws ProtocolException {
		Room room = s.room;
		if(room == null) throw error(NO_ROOM, null);
		if(money == 0) money = s.account.coin; // all in
		if(room.state != BETTING || room.boss == s || !isGate(gate) || money <= 0) throw error(BAD, "no bet now");
		if(s.account.coin < money) throw error(NO_MONEY, null);
		long even = total(room.bets, "2") + ("2".equals(gate) ? money : 0), odd = total(room.bets, "1") + ("1".equals(gate) ? money : 0);
		// The boss must be able to pay the larger gate out of the smaller one and his coins.
		if(Math.abs(even - odd) > room.boss.account.coin) throw error(BOSS_NO_MONEY, null);
		s.account.coin -= money;
		room.bets.add(new Stake(s.account, gate, money));
		echo(room, reply, "bet_money", s.account, gate, money);
	}

	private void sell(Session s, Message reply, String gate, int percent) throws ProtocolException {
		Room room = bossRoom(s);
		if(room.state != CHOOSING || !isGate(gate) || percent < 1 || percent > 100) throw error(BAD, "no sale now");
		long sold = total(room.bets, gate), other = total(room.bets, "2".equals(gate) ? "1" : "2");
		long amount = sold * percent / 100;
		if(amount <= 0) throw error(BAD, "no bets on that gate");
		// The worst case once the sale is bought: the gate wins unsold, or the other gate wins.
		if(Math.max(sold - other, other - sold + amount) > s.account.coin) throw error(NO_MONEY, null);
		room.soldGate = gate;
		room.forSale = amount;
		echo(room, reply, "sell_gate", s.account, gate, amount);
		enter(room, BUYING, "next_step_sell_gate");
	}

	private void buy(Session s, Message reply, String gate, long money) throws ProtocolException {
		Room room = s.room;
		if(room == null) throw error(NO_ROOM, null);
		if(money == 0) money = Math.min(s.account.coin, room.forSale); // all in, as far as the sale goes
		if(room.state != BUYING || room.boss == s || !gate.equals(room.soldGate) || money <= 0 || money > room.forSale) {
			throw error(BAD, "no buy now");
		}
		if(s.account.coin < money) throw error(NO_MONEY, null);
		s.account.coin -= money;
		room.forSale -= money;
		room.buys.add(new Stake(s.account, gate, money));
		echo(room, reply, "buy_money", s.account, gate, money);
		if(room.forSale == 0) advance(room, "next_step_sold_out");
	}

	private void echo(Room room, Message reply, String command, Account account, String gate, long money) {
		Message event = event(command);
		for(Message m : new Message[] {event, reply}) {
			m.put("money", String.valueOf(money));
			m.put("type_gate", gate);
			m.put("user_name", account.name);
			m.put("total_money", String.valueOf(account.coin));
		}
		for(Session p : room.players) push(p, event);
	}

	/** Opens the bowl: pays the bets, the buyers and the boss, and fills the result step. */
	private void settle(Room room, Message event) {
		if(room.dice == null) room.dice = drawDice();
		int ones = 0;
		for(String die : room.dice) if(die.equals("1")) ones++;
		String win = ones % 2 == 0 ? "2" : "1";
		Map<Account, Long> net = new LinkedHashMap<Account, Long>();
		long boss = 0;
		for(Stake bet : room.bets) {
			long change = bet.gate.equals(win) ? bet.money : -bet.money;
			if(change > 0) bet.account.coin += 2 * bet.money;
			net.merge(bet.account, change, Long::sum);
			boss -= change;
		}
		for(Stake bought : room.buys) {
			// A buyer stands in for the boss on that part of the gate.
			long change = bought.gate.equals(win) ? -bought.money : bought.money;
			if(change > 0) bought.account.coin += 2 * bought.money;
			net.merge(bought.account, change, Long::sum);
			boss -= change;
		}
		if(room.boss != null && !room.bets.isEmpty()) {
			room.boss.account.coin += boss;
			net.merge(room.boss.account, boss, Long::sum);
		}
		Account best = null;
		for(Map.Entry<Account, Long> entry : net.entrySet()) {
			Account account = entry.getKey();
			account.xp++;
			if(entry.getValue() > 0) account.wins++;
			if(entry.getValue() < 0) account.losses++;
			if(entry.getValue() > 0 && (best == null || entry.getValue() > net.get(best))) best = account;
		}
		if(best != null) addEvent(best.name + " thắng lớn", best.name + " vừa thắng " + net.get(best) + " xu ở phòng " + room.id + ".");
		Vector<Object> money = new Vector<Object>(), players = new Vector<Object>();
		for(Session p : room.players) {
			money.add(row(p.account.name, p.account.coin));
			players.add(playerRow(p.account, p));
		}
		event.put("result", win);
		event.put("vector_dice", row((Object[]) room.dice));
		event.put("vector_money_after_payment", money);
		event.put("vtPlayerList", players);
		room.bets.clear();
		room.buys.clear();
	}

	private static long total(List<Stake> stakes, String gate) {
		long sum = 0;
		for(Stake stake : stakes) if(stake.gate.equals(gate)) sum += stake.money;
		return sum;
	}

	private static boolean isGate(String gate) {
		return gate.equals("1") || gate.equals("2");
	}

	// ---- rows

	/** 0 id, 1 name, 2 gender, 3 room, 4 boss flag, 5 gold, 6 coin, 7 wins, 8 losses, 9 phone, 10 avatar, 11 level, 12/13 experience. */
	private Vector<Object> playerRow(Account a, Session s) {
		Room room = s == null ? null : s.room;
		return row(a.id, a.name, a.gender, room == null ? 0 : room.id, room != null && room.boss == s ? "1" : "0", a.gold, a.coin,
				a.wins, a.losses, a.phone, "0".equals(a.gender) ? "1" : "0", level(a), a.xp % XP_PER_LEVEL, XP_PER_LEVEL);
	}

	private static int level(Account a) {
		return 1 + a.xp / XP_PER_LEVEL;
	}

	/** Room types for parent "0", else the rooms of that type: 0 id, 1 name, 2 parent, 3 seats, 4 price, 5 players, 6 boss or room count, 7 locked. */
	private Vector<Object> roomRows(String parent) throws ProtocolException {
		Vector<Object> rows = new Vector<Object>();
		if(parent.equals("0")) {
			for(int t = 1; t <= TYPE_PRICES.length; t++) {
				int players = 0;
				for(Room room : rooms.values()) if(room.type == t) players += room.players.size();
				rows.add(row(t, TYPE_NAMES[t - 1], 0, ROOMS_PER_TYPE * ROOM_SIZE, TYPE_PRICES[t - 1], players, ROOMS_PER_TYPE, 0));
			}
			return rows;
		}
		int type = parseId(parent);
		if(type < 1 || type > TYPE_PRICES.length) throw error(NO_ROOM, parent);
		for(Room room : rooms.values()) {
			if(room.type == type) {
				rows.add(row(room.id, "Phòng " + (room.id % 100), type, ROOM_SIZE, room.price, room.players.size(),
						room.boss == null ? "" : room.boss.account.name, 0));
			}
		}
		return rows;
	}

	/** 0 rank, 1 name, 2 gender, 3 wins / coin / experience, 4 losses / gold / games, 5 level. */
	private Vector<Object> top(String type) throws ProtocolException {
		Comparator<Account> order;
		if(type.equals("best_top")) order = Comparator.comparingInt((Account a) -> -a.wins).thenComparingInt(a -> a.losses);
		else if(type.equals("rich_top")) order = Comparator.comparingLong((Account a) -> -a.coin);
		else if(type.equals("player_top")) order = Comparator.comparingInt((Account a) -> -a.xp);
		else throw error(BAD, "top_type " + type);
		List<Account> sorted = new ArrayList<Account>(accounts.values());
		sorted.sort(order);
		Vector<Object> rows = new Vector<Object>();
		for(int i = 0; i < sorted.size() && i < TOP_SIZE; i++) {
			Account a = sorted.get(i);
			if(type.equals("best_top")) rows.add(row(i + 1, a.name, a.gender, a.wins, a.losses, level(a)));
			else if(type.equals("rich_top")) rows.add(row(i + 1, a.name, a.gender, a.coin, a.gold, level(a)));
			else rows.add(row(i + 1, a.name, a.gender, a.xp, a.wins + a.losses, level(a)));
		}
		return rows;
	}

	/** A row of Strings (every value as its toString; Vectors stay Vectors). */
	private static Vector<Object> row(Object... values) {
		Vector<Object> row = new Vector<Object>();
		for(Object value : values) row.add(value instanceof Vector ? value : String.valueOf(value));
		return row;
	}

	// ---- accounts, mail, events

	private Account createAccount(String name, String password, String gender, String phone) {
		Account account = new Account();
		account.id = nextAccountId++;
		account.name = name;
		account.password = password;
		account.gender = gender;
		account.phone = phone;
		account.coin = START_COIN;
		accounts.put(name.toLowerCase(), account);
		return account;
	}

	private Account account(String name) throws ProtocolException {
		Account account = accounts.get(String.valueOf(name).trim().toLowerCase());
		if(account == null) throw error(NO_RECEIVER, name);
		return account;
	}

	private Mail sendMail(Account from, Account to, String title, String content) {
		Mail mail = new Mail();
		mail.id = nextMailId++;
		mail.from = from;
		mail.to = to;
		mail.title = title;
		mail.content = content;
		// As the client's "yyyy-MM-dd hh:mm:ss.s" parse expects it.
		mail.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + ".0";
		mails.add(mail);
		return mail;
	}

	private Mail mail(String id) throws ProtocolException {
		for(Mail mail : mails) if(String.valueOf(mail.id).equals(id)) return mail;
		throw error(BAD, "message_id " + id);
	}

	private void addEvent(String title, String content) {
		events.add(0, new String[] {title, content, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
		if(events.size() > EVENTS_KEPT) events.remove(events.size() - 1);
	}

	// ---- plumbing

	/** Leaves the room and goes offline; runs when the socket ends or the account logs in elsewhere. */
	synchronized void disconnect(Session s) {
		sessions.remove(s);
		if(s.room != null) leave(s.room, s, "reason_leave_room", false);
		if(s.account != null && online.get(s.account.name.toLowerCase()) == s) online.remove(s.account.name.toLowerCase());
		flush();
	}

	private static Message event(String command) {
		Message event = new Message();
		event.setCommand(command);
		event.setAction(command);
		return event;
	}

	private void push(Session s, Message event) {
		outbox.add(new Object[] {s, event});
	}

	private void flush() {
		while(!outbox.isEmpty()) {
			Object[] next = outbox.remove(0);
			((Session) next[0]).send((Message) next[1]);
		}
	}

	private static String text(Message m, String key) {
		String value = m.getString(key);
		return value == null ? "" : value;
	}

	private static long money(Message m) {
		return Long.parseLong(text(m, "money").trim());
	}

	private static int parseId(String id) {
		try {
			return Integer.parseInt(String.valueOf(id).trim());
		} catch(NumberFormatException e) {
			return -1;
		}
	}

	private static ProtocolException error(String key, String text) {
		return new ProtocolException(key, text);
	}

	static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch(Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
