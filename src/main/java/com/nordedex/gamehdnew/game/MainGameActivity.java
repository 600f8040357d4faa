/*
 * Hosts the game on Android. onCreate sets a RelativeLayout as the content view and runs
 * GameLoopTask on the spot. initialize fits the 800x480 design to the screen, builds the engine,
 * camera, scenes and sounds, creates every lobby scene through SceneManager and starts the
 * 30-second state timer, while load builds the table's scenes through RoomController once, on
 * demand. As GameHost it hands scenes and handlers the engine, layout, scenes and settings, and
 * posts alerts, toasts and restarts to the UI thread. onDestroy stops the timer and the background
 * pool, releases the room if it was loaded and closes the shared connection.
 */
package com.nordedex.gamehdnew.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.app.core.graphics.MainScene;
import com.app.core.util.PreferenceStore;
import com.badlogic.gdx.math.Vector2;
import com.nordedex.gamehdnew.game.table.GameState;
import com.nordedex.gamehdnew.game.table.RoomController;
import com.nordedex.gamehdnew.game.table.SceneManager;
import com.nordedex.gamehdnew.xd.listener.GameEventListener;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.service.GameEventHandler;
import com.nordedex.gamehdnew.xd.util.ErrorMessages;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.io.IOException;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.andengine.b.a_2;
import org.andengine.opengl.c.c.b;
import org.andengine.opengl.c.c.c;

/**
 * The game's activity: builds the engine, the scenes and the room, and hosts them.
 */
public class MainGameActivity extends Activity implements GameHost {

	/** How often the table's state is sent again (GameTimerTask), in milliseconds. */
	private static final long STATE_PERIOD = 30000;

	private org.andengine.b.a.c camera;
	private a_2 engine;
	private MainScene mainScene;
	private org.andengine.b.a.a.a hud;
	private org.andengine.d.a.a.d world;
	private org.andengine.opengl.d.e vbom;
	private RelativeLayout layout;
	/**
	 * The array length fixes the number of sound slots; initialize fills every slot, and playSound
	 * indexes them directly.
	 */
	private final org.andengine.a.c.a_2[] sounds = new org.andengine.a.c.a_2[7];
	/**
	 * A daemon timer, so its thread does not keep the process alive; onDestroy cancels it.
	 */
	private final Timer timer = new Timer(true);
	/**
	 * A cached pool behind runInBackground; shutdownNow in onDestroy interrupts tasks still
	 * running.
	 */
	private final ExecutorService background = Executors.newCachedThreadPool();
	/**
	 * Set only at the end of load; it guards repeat loads, isLoaded and the room release in
	 * onDestroy.
	 */
	private boolean loaded = false;

	/**
	 * Set in initialize; getListener and getSceneManager both return it.
	 */
	SceneManager sceneManager;
	RoomController roomController;
	GameEventHandler eventHandler;
	int updateCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		layout = new RelativeLayout(this);
		setContentView(layout);
		// run is called directly, so the task runs on the UI thread before onCreate returns, not
		// on a new thread.
		new GameLoopTask(this).run();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// engine is built in initialize, so initialize must have run before the first onResume or
		// engine is still null here.
		engine.start();
	}

	@Override
	protected void onPause() {
		// The engine is stopped before the superclass pause, the reverse of onResume, which starts
		// it after super.
		engine.stop();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// The timer and the pool are stopped first, so no scheduled or background task runs while
		// the room is released and the connection closed.
		timer.cancel();
		background.shutdownNow();
		// roomController exists only once load has run, hence the flag check.
		if (loaded) {
			roomController.release();
		}
		// The connection is a shared global and is null until one has been set.
		if (GameGlobals.connection != null) {
			GameGlobals.connection.close();
		}
		super.onDestroy();
	}

	/**
	 * The engine, the shared settings and every scene of the lobby; the login screen shows.
	 */
	void initialize() throws IOException {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// The factors map the 800x480 design onto the screen: a 1600x960 display gives 2.0 on each
		// axis, a 1280x720 one gives 1.6 and 1.5.
		GameGlobals.scaleX = metrics.widthPixels / 800f;
		GameGlobals.scaleY = metrics.heightPixels / 480f;
		// playSound, exitGame and resumeGame read and write the sound switch through this store.
		GameGlobals.audio = new PreferenceStore(this);

		// The camera covers the same 800x480 design space that every scene below is laid out in.
		camera = new org.andengine.b.a.c(0, 0, 800, 480);
		engine = new a_2(camera);
		mainScene = new MainScene();
		hud = new org.andengine.b.a.a.a();
		world = new org.andengine.d.a.a.d(new Vector2(0, 0), false);
		vbom = new org.andengine.opengl.d.e();
		engine.setScene(mainScene);
		engine.setHud(hud);
		engine.registerUpdateHandler(world);
		// The touch view is added first, so views added to layout later are stacked above it; it
		// fills the whole layout.
		layout.addView(engine.createTouchView(this), new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		for (int i = 0; i < sounds.length; i++) {
			sounds[i] = new org.andengine.a.c.a_2();
		}

		// Three font sizes shared by the scene builders below; each font call loads the TTF asset
		// again, and a failed load throws IOException out of initialize.
		org.andengine.opengl.a.a_2 small = font(16), medium = font(20), large = font(26);
		sceneManager = new SceneManager(this);
		sceneManager.createBanner(region(800, 480));
		// tiles(4, 1, 160, 120) gives a 640x120 region split into four tiles of 160x120.
		sceneManager.createRoomSelectScene(region(800, 480), tiles(4, 1, 160, 120), region(800, 480), region(800, 480),
				tiles(2, 1, 90, 90), region(100, 100), region(300, 60), tiles(2, 1, 140, 50),
				tiles(2, 1, 60, 60), tiles(2, 1, 60, 60), small, layout);
		sceneManager.createLoginPanel(this, layout, tiles(2, 1, 160, 50), medium, tiles(1, 1, 400, 300), small);
		sceneManager.createRegisterScene(this, layout, large, medium, tiles(2, 1, 160, 50), tiles(2, 1, 60, 60));
		sceneManager.createMailScreen(small, layout, this, region(800, 480), tiles(2, 1, 140, 50),
				tiles(2, 1, 140, 50), tiles(2, 1, 140, 50), tiles(2, 1, 140, 50));
		sceneManager.createRankingPanel(small, layout, region(800, 480), tiles(2, 1, 140, 50), tiles(2, 1, 140, 50),
				tiles(2, 1, 140, 50));
		sceneManager.createInfoPanel(small, region(800, 480), tiles(2, 1, 120, 50), this, layout);
		sceneManager.createTransferPanel(region(800, 480), medium, small, tiles(2, 1, 60, 60), tiles(2, 1, 120, 50));
		sceneManager.createChangePasswordScreen(region(800, 480), this, layout, tiles(2, 1, 120, 50), small);
		sceneManager.createGameScene(region(800, 480), region(200, 60), region(200, 60), tiles(2, 1, 60, 60),
				region(200, 60), region(40, 40), medium);
		sceneManager.createCardTopUpScreen(this, layout, tiles(2, 1, 140, 50), tiles(2, 1, 100, 100), small, medium, small,
				medium, region(800, 480), tiles(2, 1, 60, 60));
		sceneManager.createFriendPanel(region(800, 480), tiles(2, 1, 120, 50), small, tiles(2, 1, 60, 60), small);
		sceneManager.createUserInfoPanel(small, region(600, 400), tiles(2, 1, 120, 50), tiles(1, 1, 100, 100), medium,
				region(600, 400), tiles(2, 1, 120, 50));
		// Nine menu buttons, each a 160x80 region split into two 80x80 tiles.
		c[] menuButtons = new c[9];
		for (int i = 0; i < menuButtons.length; i++) {
			menuButtons[i] = tiles(2, 1, 80, 80);
		}
		sceneManager.createMainMenu(region(240, 480), menuButtons, small);
		// Three full-screen 800x480 guide pages.
		b[] guidePages = new b[3];
		for (int i = 0; i < guidePages.length; i++) {
			guidePages[i] = region(800, 480);
		}
		sceneManager.createGuidePages(guidePages);
		// The event handler is built after all scenes, with this activity as its host.
		eventHandler = new GameEventHandler(this);
		engine.registerUpdateHandler(new GameUpdateHandler(this));
		// The first state send happens 30 seconds after initialize, then every 30 seconds, on the
		// timer's thread rather than the UI thread.
		timer.schedule(new GameTimerTask(this), STATE_PERIOD, STATE_PERIOD);
	}

	/**
	 * The table: the room's scenes, built once.
	 */
	@Override
	public void load() throws IOException {
		// Later calls return at once, so the room's scenes, chat box and exit dialog are built
		// only once per activity.
		if (loaded) {
			return;
		}
		org.andengine.opengl.a.a_2 small = font(16), medium = font(20);
		roomController = new RoomController(this);
		roomController.initPlayfield(region(800, 480));
		roomController.initAssets(tiles(10, 1, 200, 24), tiles(10, 1, 200, 24), tiles(2, 1, 24, 24));
		roomController.initBubbleLayer(region(300, 200));
		roomController.initGameBoard(tiles(2, 1, 120, 60), small);
		roomController.initBubbles(tiles(2, 1, 80, 80), small, region(80, 30), tiles(1, 1, 80, 80));
		roomController.initPaddles(tiles(2, 1, 170, 170), region(170, 170), tiles(10, 1, 200, 24));
		roomController.initPlayArea(tiles(1, 1, 120, 120), region(240, 200), tiles(2, 1, 40, 40), medium,
				tiles(2, 1, 80, 80));
		roomController.initButtons(tiles(2, 1, 60, 60), tiles(2, 1, 60, 60), tiles(2, 1, 60, 60));
		roomController.initBallPool(tiles(2, 1, 16, 16));
		roomController.initStatusBar(tiles(10, 1, 400, 60));
		roomController.initMenu(region(400, 300), small, medium, tiles(2, 1, 120, 50), small, tiles(2, 1, 120, 50),
				tiles(2, 1, 60, 60), small);
		roomController.initChat(layout, small, region(400, 300), tiles(2, 1, 100, 40), tiles(2, 1, 100, 40));
		roomController.createChatBox();
		roomController.buildExitDialog();
		// Set last, so a throw from any step leaves loaded false and the next load starts over
		// with a new RoomController.
		loaded = true;
	}

	/** A placeholder texture region: the stand-in engine draws nothing, so only its size counts. */
	private static b region(float width, float height) {
		return new b(width, height);
	}

	/** A placeholder tiled region of columns x rows tiles, each tileWidth x tileHeight. */
	private static c tiles(int columns, int rows, float tileWidth, float tileHeight) {
		// Total size is tile size times count: tiles(2, 1, 120, 50) gives a 240x50 region of two
		// tiles, tiles(10, 1, 200, 24) a 2000x24 strip.
		return new c(tileWidth * columns, tileHeight * rows, columns, rows);
	}

	private org.andengine.opengl.a.a_2 font(float size) throws IOException {
		// Each call reads the TTF from the app's assets again at the given size.
		return new org.andengine.opengl.a.a_2(getAssets(), "font/arial.ttf", size);
	}

	public void runInBackground(Runnable task) {
		// Tasks run on pooled threads, off the UI thread.
		background.execute(task);
	}

	/** Asks whether to leave the app, and closes it on OK. */
	public void showExitPrompt() {
		// The negative button has no listener, so it only closes the dialog; OK finishes the
		// activity through ExitConfirmListener.
		new AlertDialog.Builder(this).setTitle(R.string.lbl_Thoat)
				.setPositiveButton(R.string.lbl_OK, new ExitConfirmListener(this))
				.setNegativeButton(R.string.lbl_no, null).show();
	}

	@Override
	public void onBackPressed() {
		// The table's panels in a room, else the lobby's and the login screen's.
		boolean closing = !GameState.paused || roomController.onBackPressed();
		// The || short-circuits: when GameState.paused is false the room is not asked at all; when
		// it is true, roomController.onBackPressed decides whether the lobby is asked next, and
		// the prompt shows only if handleBackPress also returns true.
		if (closing && sceneManager.handleBackPress()) {
			showExitPrompt();
		}
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
		// The error text is looked up with the "login" context; posting through runOnUiThread lets
		// this be called from any thread.
		runOnUiThread(new AlertRunnable(this, ErrorMessages.getErrorMessage(this, exception, "login")));
		// A lost connection leaves the room and goes back to the login screen.
		if (GameGlobals.connection != null && !GameGlobals.connection.isConnected()) {
			// Posted after the alert, so on the UI thread the alert runs first and then the
			// restart.
			runOnUiThread(new GameRestartRunnable(this));
		}
	}

	@Override
	public void showMessage(String message, int delayOut) {
		// A delayOut above 2 picks the long toast: 3 gives LENGTH_LONG, while 2 or less gives
		// LENGTH_SHORT.
		runOnUiThread(new ToastRunnable(this, message, delayOut > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT));
	}

	@Override
	public void showToast(String message) {
		runOnUiThread(new ToastRunnable(this, message, Toast.LENGTH_SHORT));
	}

	/** The back key on the login screen: nothing is left to close, so leaving the app is asked. */
	@Override
	public void hideDialogs() {
		showExitPrompt();
	}

	/** Plays the table's sound number state (0 to 6), unless the sound is off. */
	@Override
	public void playSound(int sound) {
		// A switch that was never stored counts as on, so sound is on by default until exitGame
		// turns it off.
		if (GameGlobals.audio.isEnabled("imd.xocdia.sound")) {
			sounds[sound].e();
		}
	}

	/** The sounds are short: none is left playing to stop. */
	@Override
	public void pauseGame() {
	}

	/** Sound off. */
	@Override
	public void exitGame() {
		// Writes the same key that playSound reads; commit makes the change apply at once.
		GameGlobals.audio.setEnabled("imd.xocdia.sound", false);
	}

	/** Sound on. */
	@Override
	public void resumeGame() {
		GameGlobals.audio.setEnabled("imd.xocdia.sound", true);
	}

	/** True once the table's scenes are built (load). */
	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public RoomController getRoomController() {
		return roomController;
	}

	@Override
	public SceneManager getSceneManager() {
		return sceneManager;
	}

	@Override
	public GameEventListener getListener() {
		// The scene manager doubles as the event listener, so getListener and getSceneManager
		// return the same object.
		return sceneManager;
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public org.andengine.opengl.d.e getEngine() {
		// Hands out vbom, the same type that ColoredRectangle takes; the engine itself comes from
		// getScene.
		return vbom;
	}

	@Override
	public GameEventHandler getEventHandler() {
		return eventHandler;
	}

	@Override
	public a_2 getScene() {
		return engine;
	}

	@Override
	public org.andengine.d.a.a.d getPhysicsWorld() {
		return world;
	}

	@Override
	public org.andengine.b.a.a.a getHud() {
		return hud;
	}

	@Override
	public org.andengine.b.a.c getCamera() {
		return camera;
	}

	@Override
	public MainScene getMainScene() {
		return mainScene;
	}

	@Override
	public RelativeLayout getLayout() {
		return layout;
	}

	@Override
	public String getStringResource(int stringId) {
		return getString(stringId);
	}
}
