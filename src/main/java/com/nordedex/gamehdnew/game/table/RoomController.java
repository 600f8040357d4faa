package com.nordedex.gamehdnew.game.table;

import android.widget.RelativeLayout;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Direction;
import com.nordedex.gamehdnew.xd.assets.StringCode;
import com.nordedex.gamehdnew.xd.scene.RoundScene;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.chat.ChatBox;
import com.nordedex.gamehdnew.xd.listener.Choice;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.dialog.DialogBuilder;
import com.nordedex.gamehdnew.xd.dialog.InputMode;
import com.nordedex.gamehdnew.xd.hud.NumberDisplay;
import com.nordedex.gamehdnew.xd.hud.Phase;
import com.nordedex.gamehdnew.xd.hud.PhaseSprite;
import com.nordedex.gamehdnew.xd.login.LobbyPanel;
import com.nordedex.gamehdnew.xd.menu.GateScene;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.physics.PhysicsRing;
import com.nordedex.gamehdnew.xd.pool.PooledSprite;
import com.nordedex.gamehdnew.xd.pool.PooledSpritePool;
import com.nordedex.gamehdnew.xd.physics2.PhysicsSprite;
import com.nordedex.gamehdnew.xd.tiles.Tile;
import com.nordedex.gamehdnew.xd.tiles.TileRow;
import com.nordedex.gamehdnew.xd.tiles.TileScene;
import com.nordedex.gamehdnew.xd.tiles.TileType;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.wheel.SlotWheel;
import com.nordedex.gamehdnew.xd.widgets.TouchSprite;

import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import org.andengine.c.c_2;
import org.andengine.c.f.a_2;

/**
 * Represents the entire state of a room, whether that be the creation of the UI and game data and their 
 * synchronization with both the game display and the other players.
 */
public final class RoomController {
	TileRow gameBoard;
	private PhysicsSprite[] slots;
	
	boolean tapPending = false;
	/**
	 * This is a running sum of move values, not of time. Its remainder carries the part of a move
	 * smaller than 1000 over to the next move.
	 */
	private long accumulatedMillis = 0;
	private RoundScene[] bubbleSlots = new RoundScene[7];
	
	a_2 stateText;
	private GateScene menuLayer;
	
	private PhaseSprite statusBar;
	TouchSprite panel;
	org.andengine.c.e.c rootLayer;
	private org.andengine.c.e.c playField;
	
	GameState state = GameState.IDLE;
	private PooledSpritePool ballPool;
	private int activeId;
	
	private boolean shakeRequested;
	int playerCount;
	private String[] playerNames;
	private Vector savedPlayers;
	private TileScene[] paddles;
	private org.andengine.c.e.c centerLayer;
	Timer spawnTimer;
	SlotWheel bubbleSpawner;
	private ButtonSprite leftButton;
	ButtonSprite middleButton;
	private Vector activeBalls = new Vector();
	private DialogBuilder dialog;
	private ButtonSprite rightButton;
	private org.andengine.c.e.a startButton;
	
	private NumberDisplay assets;
	 GameHost gameHost;
	 RoundScene ownBubble;
	
	Vector participants = new Vector();
	LobbyPanel chatPanel;
	ChatBox chatBox;
	
	/**
	 * Field initializers run before the constructor body, so the listener already exists when the
	 * constructor registers it.
	 */
	private org.andengine.b.b.c.b sceneListener = new org.andengine.b.b.c.b(new CountdownTask(this));
	

	/**
	 * The pool holds 400 balls, but spawnBubble stops at half that number on screen.
	 */
	private static final int BALL_COUNT = 400;
	
	
	private FixtureDef fixtureDef = org.andengine.d.a.a.c.a();

	/**
	 * Creates a new Room from scratch with a host.
	 * @param pGameHost The host of the game instance to initialize with.
	 */
	public RoomController(GameHost pGameHost) {
		super();
		gameHost = pGameHost;
		gameHost.getMainScene().a(sceneListener);
	}
	

	
	/**
	 * Takes a ball from the pool, places it at a random spot near the paddle of the given type
	 * and moves it by a small random offset. Nothing happens once 200 balls are shown.
	 * @param pTile The type whose paddle the ball belongs to.
	 */
	private void spawnBubble(TileType pTile) {
		if (activeBalls.size() < BALL_COUNT / 2) {
			int startX;
			int startY;
			final Random generator = new Random();
			// Random.nextInt needs a positive bound, so half of each paddle size value must be at
			// least 1, or this call throws. The offset lies in [0, size/2). After the quarter is
			// added below, the start point falls between one quarter and three quarters of the
			// paddle.
			final int randomX = generator.nextInt((int) paddles[0].h() / 2);
			final int randomY = generator.nextInt((int) paddles[0].g() / 2);
			if (pTile == TileType.TYPE_0) {
				startX = (int) (randomX + paddles[0].o() + paddles[0].h() / 4);
				startY = (int) ((int)(randomY + paddles[0].p()) - paddles[0].g() * 3 / 4);
			}
			else {
				startX = (int) (randomX + paddles[1].o() + paddles[1].h() / 4);
				startY = (int) ((int)(randomY + paddles[1].p()) - paddles[0].g() * 3 / 4);
			}
			final PooledSprite failedBall = (PooledSprite) ballPool.c();
			if (!failedBall.l()) {
				rootLayer.a(failedBall);
			}
			failedBall.setCell(pTile);
			failedBall.a_(true);
			failedBall.a(startX - failedBall.h() / 2, startY - failedBall.g() / 2);
			// Each movement offset lies between -4 and 4. A drawn 0 stays 0 whatever the sign flip
			// gives, so 0 comes up more often than the other values.
			int baseTargetX = generator.nextInt(5);
			int baseTargetY = generator.nextInt(5);
			if (generator.nextInt(2) == 1) {
				baseTargetY = -baseTargetY;
			}
			if (generator.nextInt(2) == 1) {
				baseTargetX = -baseTargetX;
			}
			final int velocityX = baseTargetX;
			final int velocityY = baseTargetY;
			failedBall.a(new org.andengine.c.a.e(failedBall.o(), velocityX + failedBall.o(), failedBall.p(), velocityY + failedBall.p(), org.andengine.e.h.a.c.a()));
			// Only spawned balls are tracked here. The size check above depends on every shown
			// ball being in activeBalls.
			activeBalls.add(failedBall);
		}

		
	}
	
	
	
	/**
	 * Hides or shows all spaces in the lobby.
	 * @param pActive true to hide every slot, false to show them all.
	 */
	private void setSlotsEnabled(boolean pActive) {
		if (pActive) {
			for (int i = 0;  i <  slots.length; i++) { 
				slots[i].a_(false);
			}
		}
		else {
			for (int i = 0;  i <  slots.length; i++) { 
				slots[i].a_(true);
			}
			
		}
	}
	

	private SavedRecord findExisting(SavedRecord pParticipant) {
		SavedRecord result = null;
        int i = -1;
        while(++i < participants.size()) {
            try {
            	if (((SavedRecord) participants.get(i)).getName().equals(pParticipant.getName())) {
            		result = (SavedRecord) participants.get(i);
            		break;
            	}
            }
            catch(Exception e) {
            	// a failing entry ends the search without a result
            	break;
            }
        }
        return result;		
	}
	
	/**
	 * Removes all player representations from the lobby.
	 */
	private void clearSlots() {
		for (int i = 0; i < slots.length; i++) {
			slots[i].clear();
		}
		panel.deactivate();
	}
	
	/**
	 * Resets both paddles.
	 */
	private void resetPaddles() {
		for (int i = 0; i < paddles.length; i++) {
			paddles[i].resetGame();
		}
	}
	
	/**
	 * Returns the player data stored for a specific player.
	 * @param pParticipant The record of the player to retrieve.
	 * @return The record of the player with the corresponding ID.
	 */
	public final SavedRecord findParticipant(SavedRecord pParticipant) {
		SavedRecord result = null;
        int i = -1;
        while(++i < participants.size()) {
        	if (((SavedRecord) participants.get(i)).getName().equals(pParticipant.getName())) {
        		result = (SavedRecord) participants.get(i);
        		break;
        	}
        }
		return result;
	}
	
	/**
	 * Slides the side panel out of view while a room is open, then runs the resume task on the UI thread.
	 */
	public final void showLobbyPanel() {
		// GameState.paused is set to true only in startRound and to false only in stopRound, so
		// here it means a room is open.
		if (GameState.paused) {
			gameHost.getSceneManager().getMainMenu().a(-gameHost.getSceneManager().getMainMenu().h(), gameHost.getSceneManager().getMainMenu().p());
			gameHost.getSceneManager().getMainMenu().reset();
		}
		gameHost.getActivity().runOnUiThread(new ResumeTask(this));
	}
	
	/**
	 * Sets the ID of the active player.
	 * @param pId The ID of the player whose game object should be highlighted as active.
	 */
	public final void setActiveId(int pId) {
		activeId = pId;
	}
	
	/**
	 * Adds an amount to the specified player's paddle, spawning one ball for every 1000,
	 * and updates the balance of a participant.
	 * @param pValue The amount added to the paddle.
	 * @param pWho The ID of the player.
	 * @param pParticipant The ID of the participant whose balance changes.
	 * @param pScore The new balance of that participant.
	 */
	public final void applyMove(long pValue, String pWho, String pParticipant, long pScore) {
		gameHost.playSound(6);
		for (int i = 0; i < paddles.length; i++) {
			if (String.valueOf(paddles[i].getKind().getCount()).equals(pWho)) {
				paddles[i].launchNext(pValue);
				//spawn a ball
				if (accumulatedMillis == 0) {
					spawnBubble(paddles[i].getKind());
				}
				accumulatedMillis += pValue;
				// The check is strictly greater than 1000. A running sum of exactly 1000 stays as
				// it is until the next move. For example, 0 plus 2500 spawns one ball here and two
				// in the loop below, and leaves 500.
				if (accumulatedMillis > 1000L) {
					//make multiple balls
					for (int k = 0; k < accumulatedMillis / 1000L; k++) {
						spawnBubble(paddles[i].getKind());
					}
					accumulatedMillis = accumulatedMillis % 1000L;
					// A remainder of 0 would make the next move spawn an extra ball through the
					// first-move check above, so it is set to 1 instead.
					if (accumulatedMillis == 0) {
						//otherwise we get multiple spawning later on
						accumulatedMillis = 1;
					}
				}
				
			}
		}
		for (int i = 0; i <participants.size(); i++) {
			if (((SavedRecord) participants.get(i)).getName().equals(pParticipant)) {
				((SavedRecord) participants.get(i)).setCoins(pScore);
			}
		}
	}

	/**
	 * Creates the chat popup.
	 * @param pParent The layout the popup belongs to.
	 * @param pFont The font to use for labels.
	 * @param pLobby The background texture.
	 * @param pxButton The texture of the "X" to close the popup.
	 * @param subButton The texture for the auxiliary button.
	 */
	public final void initChat(RelativeLayout pParent, org.andengine.opengl.a.a_2 pFont, org.andengine.opengl.c.c.b pLobby,
			org.andengine.opengl.c.c.c pxButton, org.andengine.opengl.c.c.c subButton) {
		chatPanel = new LobbyPanel(pParent, gameHost, pFont, pLobby, pxButton, subButton);
		chatPanel.a_(false);
		chatPanel.registerTouchAreas(gameHost.getHud());
		gameHost.getHud().a((c_2) chatPanel);
		
	}

	
	/**
	 * Updates UI elements on the main scene in response to some state change.
	 * @param pState The state that the lobby is now in.
	 * @param value An optional value associated with the action.
	 */
	public final void setState(GameState pState, int value) {
		// When the host is not connected, the whole call is ignored, and state keeps its old
		// value.
		if (gameHost.isLoaded()) {
			state = pState;
			if (state.equals(GameState.WAITING)) {
				if (getLocalParticipant().getMode().equals(Direction.POSITIVE)) {
					gameHost.showMessage(gameHost.getStringResource(R.string.notice_lak), 1);
					requestShake();
				}
			}
			stateText.a_(true);
			// A value of -1 means the state's own value is shown instead of the given number.
			if (value == -1) {
				stateText.a(String.valueOf(pState.getDuration()));
			}
			else {
				stateText.a(String.valueOf(value));
			}
			// The position is recomputed after each text change, because the offset depends on the
			// text's own size values.
			stateText.a(panel.h() / 2 - stateText.h() / 2, panel.g() / 2 - stateText.g() / 2);
			if (pState == GameState.IDLE) {
				gameHost.pauseGame();
				for (int i = activeBalls.size() - 1; i >= 0; i--) {
					ballPool.c((PooledSprite) activeBalls.get(i));
					activeBalls.remove(i);
				}
				gameHost.getCamera().n();
				setSlotsEnabled(true);
				gameBoard.a_(false);
				panel.a(panel.o(), 39.0F);
				statusBar.play(Phase.END, 0);
				paddles[0].setKind(TileType.TYPE_0);
				paddles[1].setKind(TileType.TYPE_3);
				paddles[0].getPanel().setValue(0L, 1);
				paddles[1].getPanel().setValue(0L, 1);
				resetPaddles();
				if (getLocalParticipant() != null) {
					if (getLocalParticipant().getMode() == Direction.POSITIVE) {
						startButton.a_(true);
						stateText.a_(false);
						startButton.a(1);
					}
					else {
						stateText.a_(true);
						startButton.a_(false);
					}
				}
			}
			else if (pState ==  GameState.PLAYING) {
				gameHost.pauseGame();
				gameHost.playSound(0);
				// Balls are found here by looking at rootLayer's children; only those still in
				// activeBalls are out of the pool, so the free ones attached are not returned twice.
				for (int i = 0; i < rootLayer.v(); i++) {
					if (rootLayer.e(i) instanceof PooledSprite && activeBalls.contains(rootLayer.e(i))) {
						PooledSprite ball = (PooledSprite) rootLayer.e(i);
						ballPool.c(ball);
						activeBalls.remove(ball);
					}
				}
				// After a reset to 0, the next applyMove spawns a ball straight away.
				accumulatedMillis = 0;
				statusBar.play(Phase.START, 3);
				gameHost.getCamera().n();
				setSlotsEnabled(true);
				gameBoard.a_(false);
				panel.a(panel.o(), 39.0F);
				paddles[0].setKind(TileType.TYPE_0);
				paddles[1].setKind(TileType.TYPE_3);
				paddles[0].getPanel().setValue(0L, 1);
				paddles[1].getPanel().setValue(0L, 1);
				resetPaddles();
				if (getLocalParticipant() != null) {
					if (getLocalParticipant().getMode() == Direction.POSITIVE) {
						startButton.a_(true);
						stateText.a_(false);
						startButton.a(1);
					}
					else {
						stateText.a_(true);
						startButton.a_(false);
					}
				}

			}
			else if (pState ==  GameState.WAITING) {
				gameHost.playSound(1);
				setSlotsEnabled(true);
				startButton.a(0);
				// This branch and PLAYING, CHOOSING and ENDING call getDirection on the local
				// participant without a null check. The local player must therefore already be in
				// participants when these states arrive.
				if (getLocalParticipant().getMode() == Direction.POSITIVE) {
					// Only camera values below 1.5 are changed. Exactly 1.0 becomes 2.0, and any
					// other value below 1.5 becomes 1.0. Values of 1.5 or more stay as they are.
					if (gameHost.getCamera().o() < 1.5f) {
						if (gameHost.getCamera().o() == 1.0f) {
							gameHost.getCamera().b(2.0f);
						}
						else {
							gameHost.getCamera().b(1.0f);
						}
					}
				}
				else {
					clearSlots();
				}
				accumulatedMillis = 0;
			}
			else if (pState ==  GameState.BETTING) {
				paddles[0].setActive(true);
				paddles[1].setActive(true);
				gameHost.pauseGame();
				gameHost.playSound(2);
				setSlotsEnabled(true);
				panel.activate();
				if (getLocalParticipant() != null) {
					if (getLocalParticipant().getMode() == Direction.NEGATIVE) {
						statusBar.play(Phase.END, 1);
						gameBoard.a_(true);
					}
					else {
						gameHost.getCamera().n();
					}
				}
			}
			else if (pState ==  GameState.CHOOSING) {
				accumulatedMillis = 0;
				statusBar.play(Phase.HOLD, 2);
				setSlotsEnabled(true);
				gameHost.getCamera().n();
				if (getLocalParticipant().getMode() == Direction.POSITIVE) {
					paddles[0].setKind(TileType.TYPE_1);
					paddles[1].setKind(TileType.TYPE_4);
				}

			}
			else if (pState ==  GameState.BUYING) {
				if (getLocalParticipant().getMode() == Direction.NEGATIVE) {
					statusBar.play(Phase.HOLD, 5);
					paddles[0].setKind(TileType.TYPE_2);
					paddles[1].setKind(TileType.TYPE_5);
				}
				setSlotsEnabled(true);
				gameHost.getCamera().n();
				((Tile) gameBoard.getTiles().get(1)).a_(false);
				((Tile) gameBoard.getTiles().get(1)).a(0);
				((Tile) gameBoard.getTiles().get(0)).a(1);
			}
			else if (pState ==  GameState.ENDING) {
				gameHost.playSound(3);
				resetPaddles();
				paddles[0].setKind(TileType.TYPE_0);
				paddles[1].setKind(TileType.TYPE_3);
				if (getLocalParticipant().getMode() == Direction.NEGATIVE) {
					statusBar.play(Phase.END, 0);
				}
				setSlotsEnabled(true);
				startButton.a(1);

				gameHost.getCamera().n();
				// The flag is cleared below whether the send happened, was skipped or failed, so
				// one requestShake leads to at most one send.
				if (shakeRequested) {
					try {
						gameHost.getEventHandler();
						if (GameGlobals.connection != null) {
							if(GameGlobals.connection.isConnected()) {
								com.app.net.Message params = new com.app.net.Message();
								GameGlobals.connection.request("xxx", "shake", params);
							}
						}
					} catch (Exception e) {
						gameHost.onException(e);
					}
				}
				shakeRequested = false;
			}
			else if (pState ==  GameState.CLOSED) {
				setSlotsEnabled(false);
				startButton.a(0);
				// playerNames must have no more entries than slots, which holds four, or this
				// index runs past the end of slots.
				for (int i = 0; i < playerNames.length; i++) {
					slots[i].setInfo(Choice.fromString(playerNames[i]));
				}
				gameHost.getCamera().n();
				// The panel moves 480 down over 1.5, the reverse of the fixed 39.0 placement used
				// by IDLE and STARTING.
				panel.a(new org.andengine.c.a.e(1.5f, panel.o(), panel.o(), panel.p(), panel.p() - 480.0F));
				for (int i = 0; i < paddles.length; i++) {
					// Only the paddle whose kind ID equals the last value given to setActiveId
					// gets mode 1.
					if (paddles[i].getKind().getCount() == activeId) {
						paddles[i].vibrateFor(1);
					}
				}
				for (int i = activeBalls.size() - 1; i >= 0; i--) {
					ballPool.c((PooledSprite) activeBalls.get(i));
					activeBalls.remove(i);
				}
				
				
				// Each savedPlayers entry is a Vector holding the participant ID at index 0 and a
				// numeric result at index 1. A result that is not a number makes Long.valueOf
				// throw NumberFormatException.
				for (int i = 0; i < savedPlayers.size(); i++) {
					for (int k = 0; k < participants.size(); k++) {
						if (String.valueOf((
								(java.util.Vector) savedPlayers.get(i)).get(0)).equals(
										(((SavedRecord)participants.get(k)).getName()))) {
							if (((SavedRecord)participants.get(k)).hasListener()) {
								((RoundScene) ((SavedRecord) participants.get(k)).getListener()).showResult(
										Long.valueOf((String.valueOf(
												((java.util.Vector) savedPlayers.get(i)).get(1)))).longValue());
							}
						}
					}
				}
				
			}
		}
	}
	

	
	/**
	 * Forwards an event code to the menu layer.
	 * @param pEvent A short code to represent the event.
	 */
	public final void onGameEvent(StringCode pEvent) {
		menuLayer.onModeChanged(pEvent);
	}
	
	/**
	 * Makes a specific player's area of the game display stand out from the others'.
	 * @param pId The ID of the player whose display should be highlighted.
	 */
	public final void highlightPlayer(String pId) {
		// The matching paddle gets mode 2. Every other paddle is made inactive rather than given a
		// mode.
		for (int i = 0; i < paddles.length; i++) {
			if (String.valueOf(paddles[i].getKind().getCount()).equals(pId)) {
				paddles[i].vibrateFor(2);
			}
			else {
				paddles[i].setActive(false);
			}
		}
	}
	
	/**
	 * Informs the player of recent events in the game. Examples include the time a round is to start, or explain the current stage of gameplay.
	 * @param pTitle The heading for the notice.
	 * @param pContent The full text of the notice.
	 */
	public final void showNotice(String pTitle, String pContent) {
		gameHost.getActivity().runOnUiThread(new ShowResultTask(this, pContent, pTitle));
	}
	
	/**
	 * Refreshes the participant listing to update its contents based on the new member roster.
	 * @param pParticipants The new set of players to be deposited in the lobby.
	 */
	public final void loadParticipants(Vector pParticipants) {
		// Each row is a Vector of fields: 1 is the ID, 2 the name, 4 the side flag, 5 the score, 6
		// the bank, 7 the buy-in, 8 the points and 10 the sprite. A field that is not numeric
		// makes the parse throw NumberFormatException.
		for (int i = 0; i < pParticipants.size(); i++) {
			java.util.Vector r = (java.util.Vector) pParticipants.get(i);
			final String id = String.valueOf(r.get(1));
			final String name = String.valueOf(r.get(2));
			final long bank = Long.valueOf(String.valueOf(r.get(6)));
			final long buyIn = Long.valueOf(String.valueOf(r.get(7)));
			long points = Long.valueOf(String.valueOf(r.get(8)));
			Direction slot;
			// Only the exact string "0" means the negative side. Any other value, including an
			// empty one, counts as positive.
			if (String.valueOf(r.get(4)).equals("0")) {
				slot = Direction.NEGATIVE;
			}
			else {
				slot = Direction.POSITIVE;
			}
			long score = Long.valueOf(String.valueOf(r.get(5)));
			int sprite = Integer.valueOf(String.valueOf(r.get(10)));
			SavedRecord p = new SavedRecord(id, name, bank, sprite, buyIn, points, slot);
			p.setGold(score);
			if (slot == Direction.POSITIVE) {
				//add to participants
				addParticipant(p);
			}
			else {
				//add to spawner
				upsertParticipant(p);
			}
		}
		
	}
	
	/**
	 * Draws the game area according to the limits specified on the base texture.
	 * @param pPlayAreaTexture The texture to draw behind other elements.
	 */
	public final void initPlayfield(org.andengine.opengl.c.c.b pPlayAreaTexture) {
		rootLayer = new org.andengine.c.e.c(0.0F, 0.0F, pPlayAreaTexture, gameHost.getEngine());
		
		gameHost.getMainScene().a((c_2) rootLayer);
		rootLayer.a_(false);
		
	}
	
	/**
	 * Builds the user control panel using the background and font provided.
	 * @param pBackground The background texture to draw behind other elements.
	 * @param pShopFont The font to use for purchase labels.
	 * @param pTitleFont The font to use for heading labels.
	 * @param pBackTexture The texture of the "back" button to draw.
	 * @param pFont The font to use for button labels.
	 * @param pMenu The button to bring up the shop options.
	 * @param pShopIcon The shop image to draw.
	 * @param pStatusFont The font to use for the menu status text.
	 */
	public final void initMenu(org.andengine.opengl.c.c.b pBackground, org.andengine.opengl.a.a_2 pShopFont,
			org.andengine.opengl.a.a_2 pTitleFont, org.andengine.opengl.c.c.c pBackTexture, org.andengine.opengl.a.a_2 pFont,
			org.andengine.opengl.c.c.c pMenu, org.andengine.opengl.c.c.c pShopIcon, org.andengine.opengl.a.a_2 pStatusFont) {
		
		menuLayer = new GateScene(gameHost.getEngine(), pBackground, gameHost);
		menuLayer.show();
		gameHost.getHud().a((c_2) menuLayer);
		menuLayer.buildBuyMenu(pBackTexture, pShopFont, pTitleFont, pFont, pMenu);
		menuLayer.buildSoundMenu(pStatusFont, pShopIcon, pTitleFont, pMenu);
		
	}
	
	/**
	 * Creates the tile row and its tiles.
	 * @param pTile The texture for each tile.
	 * @param pWheelFont The font to use for the tile values.
	 */
	public final void initGameBoard(org.andengine.opengl.c.c.c pTile, org.andengine.opengl.a.a_2 pWheelFont) {
		gameBoard = new TileRow(rootLayer.h() - 10.0F - pTile.d(), gameHost.getEngine());
		gameBoard.d(6);
		rootLayer.a(gameBoard);
		rootLayer.x();
		for (int i = 0; i < 2; i++) {
			Tile newTile = new Tile(pTile, gameHost.getEngine(), pWheelFont, gameHost);
			// The two top tiles get Math.abs(i - 1), so the first is 1 and the second is 0.
			newTile.setValue(Math.abs(i - 1));
			gameHost.getMainScene().a((org.andengine.c.c.e) newTile);
			gameBoard.addTile(newTile);
		}
		for (int i = 0; i < 3; i++) {
			Tile newTile = new Tile(pTile, gameHost.getEngine(), pWheelFont, gameHost);
			gameHost.getMainScene().a((org.andengine.c.c.e) newTile);
			// The three child tiles attached to the first top tile get the values 1, 2 and 3.
			newTile.setValue(i + 1);
			((Tile) gameBoard.getTiles().get(0)).attachTile(newTile);
		}
		((Tile) gameBoard.getTiles().get(0)).a(1);
		
	}
	
	/**
	 * Creates the local player's bubble and the bubbles placed around the wheel.
	 * @param pBubbleTexture The texture to use for the bubbles.
	 * @param pBettingFont The font to use in betting labels.
	 * @param pBackground The texture to draw behind bubble data.
	 * @param pBubbleOverlay The texture drawn over each bubble.
	 */
	public final void initBubbles(org.andengine.opengl.c.c.c pBubbleTexture, org.andengine.opengl.a.a_2 pBettingFont,
			org.andengine.opengl.c.c.b pBackground, org.andengine.opengl.c.c.c pBubbleOverlay) {
		ownBubble = new RoundScene(rootLayer.h() / 2 - pBubbleTexture.d() / 2, 5.0F, 
				pBubbleTexture.m(), gameHost.getEngine(), pBettingFont, pBackground, pBubbleOverlay, assets.copy(), gameHost);
		rootLayer.a(ownBubble);
		// The loop runs i from 0 to 6, so the angle argument goes -90, -110 and so on down to
		// -210. Each computed point is then turned into an offset from the wheel, less half the
		// texture size.
		for (int i = 0; i < bubbleSlots.length; i++) {
			// bubbles sit on a circle of radius 564 around (389, -148), 20 degrees apart
			float newX = (float) ((389.0 + (Math.abs(564.0F) * Math.cos(org.andengine.e.g.a.b((float) (-(i * 20) - 90)))))) ;
			float newY = (float) (-148.0 + (Math.abs(564.0F) * Math.sin(org.andengine.e.g.a.b((float) (-(i * 20) - 90))))) ;
			bubbleSlots[i] = new RoundScene((newX - 
					bubbleSpawner.getWheel().o() - pBubbleTexture.d() / 2), (newY - bubbleSpawner.getWheel().p() - 
							pBubbleTexture.e() / 2), pBubbleTexture, gameHost.getEngine(), pBettingFont, pBackground, pBubbleOverlay, assets.copy(), gameHost);
			bubbleSpawner.addItem(bubbleSlots[i]);
			bubbleSlots[i].a_(false);
		}
		spawnTimer = new Timer();
		// Each wheel slot's listener gets that slot's index, so the slot order must match the
		// order GateTouchListener expects.
		for (int i = 0; i < bubbleSpawner.getSlots().size(); i++) {
			((RoundScene) bubbleSpawner.getSlots().get(i)).setHandler(new GateTouchListener(this, i));
			gameHost.getMainScene().a((org.andengine.c.c.e) bubbleSpawner.getSlots().get(i));
		}
		ownBubble.setHandler(new TouchListener(this));
		gameHost.getMainScene().a((org.andengine.c.c.e) ownBubble);
	}
	
	/**
	 * Draws the sprites that the player uses to place orbs.
	 * @param pPaddle The pattern for the sprite's shape.
	 * @param pMaskTexture The texture that acts as the sprite mask.
	 * @param pFont The font to use for labels.
	 */
	public final void initPaddles(org.andengine.opengl.c.c.c pPaddle, org.andengine.opengl.c.c.b pMaskTexture,
			org.andengine.opengl.c.c.c pFont) {
		paddles = new TileScene[2];
		for (int i = 0; i < paddles.length; i++) {
			paddles[i] = new BetPaddle(this, pPaddle, gameHost, pMaskTexture, pFont, assets.copy());
		}
		// The two paddles have fixed positions. Paddle 0 starts as TYPE_0 and paddle 1 as TYPE_3,
		// the same pair that the IDLE, STARTING and ENDING states restore.
		paddles[0].a(90.0F, 180.0F);
		paddles[1].a(540.0F, 180.0F);
		paddles[0].setKind(TileType.TYPE_0);
		paddles[1].setKind(TileType.TYPE_3);
		gameHost.getMainScene().a((org.andengine.c.c.e) paddles[0]);
		gameHost.getMainScene().a((org.andengine.c.c.e) paddles[1]);
		paddles[0].d(2);
		paddles[1].d(2);
		rootLayer.a(paddles[0]);
		rootLayer.a(paddles[1]);
		rootLayer.x();
		
	}
	
	/**
	 * Adds participant representations to the game area.
	 * @param pPlayer The texture of the central panel.
	 * @param pBubbleTexture The background of the play field.
	 * @param pBubbleFont The texture used for the lobby slots.
	 * @param pBettingFont The font to use for the state text.
	 * @param pStartButton The start button to draw.
	 */
	public final void initPlayArea(org.andengine.opengl.c.c.c pPlayer, org.andengine.opengl.c.c.b pBubbleTexture,
			org.andengine.opengl.c.c.c pBubbleFont, org.andengine.opengl.a.a_2 pBettingFont,
			org.andengine.opengl.c.c.c pStartButton) {
		playField = new org.andengine.c.e.c((rootLayer.h() / 2) - pBubbleTexture.d() / 2, 116.0F, 
				pBubbleTexture, gameHost.getEngine());
		panel = new TouchSprite((playField.h() / 2) - (pPlayer.d() / 2), (playField.g() / 2) - 
				(pPlayer.e() / 2) + 5.0F, pPlayer, gameHost.getEngine());
		rootLayer.a(playField);
		slots = new PhysicsSprite[4];
		for (int j = 0; j < slots.length; j++) {
			slots[j] = new PhysicsSprite(pBubbleFont.m(), gameHost.getEngine(), panel);
			slots[j].a(playField.h() / 2 - slots[j].h() / 2, playField.g() / 2 - slots[j].g() / 2);
			PhysicsSprite s = slots[j];
			org.andengine.d.a.a.d w = gameHost.getPhysicsWorld();
			org.andengine.c.d.a o = slots[j];
			BodyType t = BodyType.DynamicBody;
			// One FixtureDef is shared by all four slots. Its shape field is replaced on every
			// pass, so each fixture must be created before the next pass.
			FixtureDef f = fixtureDef;
	        final float[] wheelCoordinates = o.A();
	        Body pBody;
	        final float x = wheelCoordinates[0];
	        final float y = wheelCoordinates[1];
	        final float rotationInRad = org.andengine.e.g.a.b(o.q());
	        // Half of b_() is used as the radius. For example, 64 gives 32 pixels, which is 1.0
	        // once divided by 32 below.
	        final float radius = o.b_()
	                    * 0.5f;
	        final BodyDef bodyDefinition = new BodyDef();
	        bodyDefinition.type = t;
	        // 32 pixels per physics meter
	        bodyDefinition.position
	                .x = x
	                / 32.0F;
	        bodyDefinition.position
	                .y = y
	                / 32.0F;
	        bodyDefinition.angle = rotationInRad;

	        pBody = w.a(bodyDefinition);

	        final CircleShape circleShape = new CircleShape();
	        f.shape = circleShape;
	        circleShape.setRadius(radius
	                / 32.0F);
	        pBody.createFixture(f);

	        // createFixture keeps its own copy of the shape, so the CircleShape can be disposed
	        // here to free its native memory.
	        circleShape.dispose();
			s.setBody(pBody);
			gameHost.getPhysicsWorld().a(new org.andengine.d.a.a.a(slots[j], slots[j].getBody()));
			playField.a(slots[j]);
		}
		PhysicsRing ring = new PhysicsRing(panel.o() + panel.h() / 2, panel.p() + 
				panel.g() / 2 - 5.0F, panel.h() / 2, gameHost.getPhysicsWorld(), gameHost.getEngine());
		playField.a(ring);
		ring.a_(false);
		playField.a(panel);
		startButton = new StateButton(this, pStartButton, gameHost.getEngine());
		startButton.a(panel.h() / 2 - startButton.h() / 2 + 5.0F, panel.g() / 2 - 
				startButton.g() / 2);
		panel.a(startButton);
		stateText = new a_2(0.0F, 0.0F, pBettingFont, "0", 5, gameHost.getEngine());
		panel.a(stateText);
		gameHost.getMainScene().a((org.andengine.c.c.e) startButton);

	}
	
	/**
	 * Draws the buttons that access the settings, middle screen, and player listing.
	 * @param pSettings The gear icon image representing the game settings.
	 * @param pMiddle The image to draw the screen's central button.
	 * @param pList The image to draw the user listing's button.
	 */
	public final void initButtons(org.andengine.opengl.c.c.c pSettings, org.andengine.opengl.c.c.c pMiddle,
			org.andengine.opengl.c.c.c pList) {
		leftButton = new ButtonSprite(10.0F, 10.0F, pSettings, gameHost.getEngine(), true);
		leftButton.setReleaseListener(new MenuSlideCallback(this));
		middleButton = new ButtonSprite(leftButton.o() + leftButton.h() + 10.0F, 10.0F, pMiddle, gameHost.getEngine(), true);
		middleButton.setReleaseListener(new ViewToggleCallback(this));
		rightButton = new ButtonSprite(middleButton.o() + middleButton.h() + 10.0F, 10.0F, pList, gameHost.getEngine(), true);
		rootLayer.a(leftButton);
		rootLayer.a(middleButton);
		rootLayer.a(rightButton);
		gameHost.getMainScene().a((org.andengine.c.c.e) leftButton);
		gameHost.getMainScene().a((org.andengine.c.c.e) middleButton);
		
	}
	
	/**
	 * Stores the choices shown in the lobby slots when the room closes.
	 * @param pPlayers One choice string per slot.
	 */
	public final void setDiceValues(String[] pPlayers) {
		playerNames = pPlayers;
	}
	
	/**
	 * Returns the row of tiles.
	 * @return The tile row.
	 */
	public final TileRow getGameBoard() {
		return gameBoard;
	}
	
	/**
	 * Creates a pool of ball sprites with the texture provided, attaching every ball once before returning it to the pool.
	 * @param pBall The image to use on each ball.
	 */
	public final void initBallPool(org.andengine.opengl.c.c.c pBall) {
		ballPool = new PooledSpritePool(pBall, gameHost);
        // All 400 sprites are made and attached once here. When the method ends they are all back
        // in the pool and activeBalls is empty.
        for(int i = 0; i < BALL_COUNT; i++) {
            PooledSprite newSprite;
                newSprite = (PooledSprite) ballPool.c();
			newSprite.d(1);
			rootLayer.a(newSprite);
			activeBalls.add(newSprite);
        }
		rootLayer.x();
		// The loop runs backwards so that removing by index never skips an entry. The other
		// ball-clearing loops in this class follow the same pattern.
		for (int i = activeBalls.size() - 1; i >= 0; i--) {
			ballPool.c((PooledSprite) activeBalls.get(i));
			activeBalls.remove(i);
		}
	}
	
	/**
	 * Enters the room: clears the balls, opens the lobby panel with the given text and shows the main scene.
	 */
	 public final void startRound(String pMessage) {
		gameHost.getActivity().runOnUiThread(new RefreshPanelTask(this));
		for (int i = activeBalls.size() - 1; i >= 0; i--) {
			ballPool.c((PooledSprite) activeBalls.get(i));
			activeBalls.remove(i);
		}
		chatPanel.setRoomId(pMessage);
		rootLayer.a_(true);
		bubbleSpawner.settle();
		paddles[0].getPanel().setValue(0L, 1);
		paddles[1].getPanel().setValue(0L, 1);
		gameHost.getSceneManager().getMainMenu().a(-gameHost.getSceneManager().getMainMenu().h(), gameHost.getSceneManager().getMainMenu().p());
		gameHost.getSceneManager().getMainMenu().reset();
		gameHost.getSceneManager().getMainMenu().layoutItemsFor(GameGlobals.secondaryGates);
		// This flag is read by showLobbyPanel and refreshSlots.
		GameState.paused = true;
		GameGlobals.connection.resumeReading();
	}

	/**
	 * Removes an amount from the specified player's paddle, returning one of its balls to the pool for every 1000,
	 * and updates the balance of a participant.
	 * @param pValue The amount removed from the paddle.
	 * @param pWho The ID of the player.
	 * @param pParticipant The ID of the participant whose balance changes.
	 * @param pScore The new balance of that participant.
	 */
	public final void undoMove(long pValue, String pWho, String pParticipant, long pScore) {
		gameHost.playSound(6);
		for (int i = 0; i < paddles.length; i++) {
			if (String.valueOf(paddles[i].getKind().getCount()).equals(pWho)) {
				paddles[i].launchNext(-pValue);
				// pValue is added to the same running sum that applyMove uses, not taken away from
				// it.
				accumulatedMillis += pValue;
				int count = 0;
				for (int k = 0; k < activeBalls.size(); k++) {
					if (String.valueOf(((PooledSprite) activeBalls.get(k)).getCell().getCount()).equals(pWho)) {
							count++;
					}
				}
				//pop a ball
				if ((count > 0) && (accumulatedMillis >= 1000L)) {
					long limit = accumulatedMillis / 1000L;
					count = 0;
					// Removing index j shifts the later entries down, so the j-- after each
					// removal makes the loop check the same index again. Once count reaches limit,
					// j is set to size + 1 and the j-- brings it to size, which ends the loop. For
					// example, with a limit of 2 and three matching balls, two are returned and
					// the third stays.
					for (int j = 0; j < activeBalls.size(); j++) {
						if (String.valueOf(((PooledSprite) activeBalls.get(j)).getCell().getCount()).equals(pWho)) {
								ballPool.c((PooledSprite) activeBalls.get(j));
								activeBalls.remove(j);
								count++;
								if (count == limit) {
									j = activeBalls.size() + 1;
								}
								j--;
						}
					}
				
					accumulatedMillis = accumulatedMillis % 1000L;
				}
			}
		}
		SavedRecord p = new SavedRecord();
		p.setName(pParticipant);
		p = findParticipant(p);
		if (p != null) {
			p.setCoins(pScore);
		}

	}
	
	/**
	 * Adds a new entry to the play area.
	 * @param pParticipant The record of the player to insert.
	 */
	public final void addParticipant(SavedRecord pParticipant) {
		// Any view already on the record is taken away first. A copy is then stored with its side
		// forced to POSITIVE, so the caller's record is never the one in the list.
		if (pParticipant.hasListener()) {
			removeParticipant(pParticipant);
		}
		SavedRecord po = pParticipant.copy();
		synchronized (ownBubble) {
			ownBubble.startRound(po);
		}
		po.setMode(Direction.POSITIVE);
		synchronized (participants) {
			participants.add(po);
		}
		// The record is the local player's when it has the account's name, whether or not the
		// local player is in participants yet.
		if (po.getName().equals(GameGlobals.connection.getAccount().getName())) {
			ownBubble.a(1);
		}
	}
	
	/**
	 * Forwards an event code to the menu layer.
	 * @param pEvent A short code to represent the event.
	 */
	public final void onRoomEvent(StringCode pEvent) {
		menuLayer.onModeChanged(pEvent);
	}
	
	/**
	 * Removes a participant from the lobby.
	 * @param pParticipant The player to remove.
	 */
	public final void removeParticipant(SavedRecord pParticipant) {
		// The record is looked up through the host's user data, not in participants, and it is
		// used without a null check.
		SavedRecord record = gameHost.getRoomController().findParticipant(pParticipant);
        if (record.getMode() == Direction.POSITIVE) {
        	if (record.hasListener()) {
				RoundScene roundScene = (RoundScene) record.getListener();
				synchronized (roundScene) {
					roundScene.reset();
				}
        	}
        }
        else {
			synchronized (bubbleSpawner) {
				bubbleSpawner.removeRecord(record);
			}
        }
        synchronized (participants) {
        	participants.remove(record);
        }
	}
	
	/**
	 * Copies the balances from the given records onto the participants with the same IDs.
	 * @param pScores The records holding the new balances.
	 */
	public final void updateScores(Vector pScores) {
        // Every matching pair is applied. If pScores holds the same ID twice, the last one wins.
        for (int i = 0; i < participants.size(); i++) {
        	for (int x = 0; x < pScores.size(); x++) {
        		if (((SavedRecord) participants.get(i)).getName().equals(
        				((SavedRecord) pScores.get(x)).getName())) {
        			((SavedRecord) participants.get(i)).setCoins(((SavedRecord) pScores.get(x)).getCoins());
        		}
        	}
        }
	}
	
	/**
	 * Ends a round, resetting all game objects and clearing the lobby.
	 */
	public final void stopRound() {
		gameHost.pauseGame();
		gameHost.getActivity().runOnUiThread(new HidePanelTask(this));
		for (int i = activeBalls.size() - 1; i >= 0; i--) {
			ballPool.c((PooledSprite) activeBalls.get(i));
			activeBalls.remove(i);
		}
		gameHost.getSceneManager().getMainMenu().a(-gameHost.getSceneManager().getMainMenu().h(), gameHost.getSceneManager().getMainMenu().p());
		if (gameHost.getSceneManager().getMainMenu().isShown()) {
			gameHost.getSceneManager().getMainMenu().reset();
		}
		paddles[0].getPanel().setValue(0L, 1);
		paddles[1].getPanel().setValue(0L, 1);
		bubbleSpawner.clearSlots();
		ownBubble.reset();
		participants.clear();
		rootLayer.a_(false);
		GameState.paused = false;
	}


	/**
	 * Ensures that a player is represented in the lobby.
	 * @param pParticipant The player to insert into the lobby.
	 */
	 public final void upsertParticipant(SavedRecord pParticipant) {
		// When an entry exists, its view is reused: it is reset, the old record is replaced with
		// the new one, and a round is started on the view only if it has none.
		if (findExisting(pParticipant) == null) {
			synchronized (participants) {
				participants.add(pParticipant);
			}
			boolean flash = false;
			// Only the local player's entry is placed on the wheel with flash set.
			if (pParticipant.getName().equals(GameGlobals.connection.getAccount().getName())) {
				flash = true;
			}
			synchronized (bubbleSpawner) {
				bubbleSpawner.placeItem(pParticipant, flash);
			}
		}
		else {
			RoundScene tr = (RoundScene) findExisting(pParticipant).getListener();
			if (tr != null) {
				tr.reset();
			}
			synchronized (participants) {
				participants.remove(findExisting(pParticipant));
			}
			synchronized (participants) {
				participants.add(pParticipant);
			}
			if (tr != null) {
				if (tr.getRound() == null) {
					tr.startRound(pParticipant);
				}
			}
		}
	}

	/**
	 * Returns the central panel.
	 * @return The reference to the central panel.
	 */
	public final TouchSprite getPanel() {
		return panel;
	}
	
	/**
	 * Returns the local player's associated data (player record) stored in the "participants" vector.
	 * @return The player's user data storage, or null if the player is not in the room.
	 */
	 public final SavedRecord getLocalParticipant() {
		SavedRecord result = null;
		for (int i = 0; i < participants.size(); i++) {
        	if (((SavedRecord) participants.get(i)).getName().equals(
        			GameGlobals.connection.getAccount().getName())) {
        		result = (SavedRecord) participants.get(i);
        		break;
        	}
        }
		return result;
	}
	
	/**
	 * Returns the current state of the room controller.
	 * @return The state last set through setState.
	 */
	public final GameState getState() {
		return state;
	}
	
	/**
	 * Marks that a shake request is to be sent when the round ends.
	 */
	public final void requestShake() {
		shakeRequested = true;
	}

	/**
	 * Clears the lobby slots while waiting in a room, unless the local player is on the positive side.
	 */
	public final void refreshSlots() {
		if (GameState.paused && state == GameState.WAITING && (getLocalParticipant() != null)) {
			if (getLocalParticipant().getMode() != Direction.POSITIVE) {
				clearSlots();
			}
		}
	}
	
	/**
	 * Notifies the server that a player has left the room.
	 */
	public final void notifyLeaveRoom() {
		try {
			gameHost.getEventHandler();
			if (GameGlobals.connection != null) {
				if(GameGlobals.connection.isConnected()) {
					com.app.net.Message params = new com.app.net.Message();
					GameGlobals.connection.request("xxx", "leave_room", params);
				}
			}
		} catch (Exception e) {
			gameHost.onException(e);
		}
	}

	/**
	 * Creates the dialog to show when the user requests to leave the game room.
	 */
	public final void buildExitDialog() {
		dialog = new DialogBuilder()
		.setTitle(gameHost.getStringResource(R.string.alert))
		.setButtons(gameHost.getStringResource(R.string.lbl_no),
				null, 
				gameHost.getStringResource(R.string.lbl_OK), 
		new TextSubmitListener(this));
	}
	
	/**
	 * Displays the back dialog to the user.
	 */
	public final void showDialog() {
		dialog.show(gameHost.getActivity(), true, InputMode.NONE);
	}

	/**
	 * Makes sure that all open panels are closed when the user presses the back button.
	 * @return Whether the app can safely be closed.
	*/
	public final boolean onBackPressed() {
		boolean closing = false;
		// Each back press handles only the first layer whose check passes, in this order. True is
		// returned only when none of them is open, rootLayer included.
		if (menuLayer.k()) {
			menuLayer.hide();
		}
		else if (gameHost.getSceneManager().getUserInfoPanel().k()) {
			gameHost.getSceneManager().getUserInfoPanel().isAvailable();
		}
		else if (gameHost.getSceneManager().getFriendPanel().k()) {
			gameHost.getSceneManager().getFriendPanel().isAvailable();

		}
		else if (gameHost.getSceneManager().getGuidePages().k()) {
			gameHost.getSceneManager().getGuidePages().a_(false);
		}

		else if (chatBox.isShown()) {
			gameHost.getActivity().runOnUiThread(new HideViewTask(this));
		}
		else if (chatPanel.k()) {
			chatPanel.a_(false);
		}
		else if (gameHost.getSceneManager().getCardTopUpScreen().k()) {
			gameHost.getSceneManager().getCardTopUpScreen().a_(false);
		}
		else if (rootLayer.k()) {
			// buildExitDialog must have run before this, because showDialog uses the dialog it
			// stores.
			showDialog();
		}
		else {
			closing = true;
		}
		return closing;
	}
	
	/**
	 * Closes the menu and, if a room is shown, leaves it.
	 */
	public final void onPause() {
		if (menuLayer.k()) {
			menuLayer.hide();
		}
		if (rootLayer.k()) {
			// The round is stopped before the server is told about leaving, so local balls and
			// participants are cleared first.
			stopRound();
			notifyLeaveRoom();
			gameHost.getCamera().n();
			gameHost.getListener().showLobby(null);
		}
	}

	public final void createChatBox() {
		gameHost.getActivity().runOnUiThread(new LayoutTask(this));
		
	}
	
	public final void showChatBox() {
		gameHost.getActivity().runOnUiThread(new ShowViewTask(this));
	}

	
	/**
	 * Builds the centre background and the slot wheel.
	 * @param pBubbleBack The texture drawn behind the wheel.
	 */
	public final void initBubbleLayer(org.andengine.opengl.c.c.b pBubbleBack) {
		centerLayer = new org.andengine.c.e.c(rootLayer.h() / 2 - pBubbleBack.d() / 2, 0.0F, 
				pBubbleBack, gameHost.getEngine());
		rootLayer.a(centerLayer);
		bubbleSpawner = new SlotWheel(gameHost.getEngine());
		bubbleSpawner.getWheel().d(3);
		rootLayer.a(bubbleSpawner.getWheel());
		rootLayer.x();
		bubbleSpawner.attachTo(gameHost.getMainScene());
	}

	/**
	 * Ends the wheel's spin thread and the bubbles' timer, when the activity is destroyed.
	 */
	public final void release() {
		spawnTimer.cancel();
		bubbleSpawner.stop();
	}

	public final void initStatusBar(org.andengine.opengl.c.c.c pMask) {
		statusBar = new PhaseSprite(pMask, gameHost.getEngine());
		statusBar.setTargetX(400.0F - statusBar.h() / 2);
		rootLayer.a(statusBar);
		statusBar.a_(false);

	}

	public final void initAssets(org.andengine.opengl.c.c.c pShadow, org.andengine.opengl.c.c.c pPaint,
			org.andengine.opengl.c.c.c pCount) {
		assets = new NumberDisplay(gameHost.getEngine(), pPaint, pShadow, pCount);

	}


	public final int getPlayerCount() {
		return playerCount;
	}



	public final void setSavedPlayers(Vector pData) {
		savedPlayers = pData;
	}


}
