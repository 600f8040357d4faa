/*
 * Fixed set of table states, each with a numeric label and a duration in seconds. The static block
 * builds them once, and each constructor call adds the new state to a shared list that fromLabel
 * searches to map a label back to its state.
 */
package com.nordedex.gamehdnew.game.table;

import java.util.Vector;

public final class GameState {

	public static GameState IDLE;

	public static GameState WAITING;

	public static GameState BETTING;

	public static GameState PLAYING;

	public static GameState CHOOSING;

	public static GameState BUYING;

	public static GameState ENDING;

	public static GameState CLOSED;

	public static boolean paused;

	private static Vector collection;

	private int durationSeconds;
	
	protected String label;

	static {

		paused = false;
		// Must exist before the constructors below run, since each one adds itself to it.
		collection = new Vector();
		IDLE = new GameState(0, 1);
		WAITING = new GameState(2, 7);
		BETTING = new GameState(3, 15);
		PLAYING = new GameState(1, 10);
		CHOOSING = new GameState(4, 10);
		BUYING = new GameState(5, 15);
		ENDING = new GameState(6, 7);
		CLOSED = new GameState(7, 5);
	}

	private GameState(final int index, final int duration) {

		label = String.valueOf(index);
		GameState.collection.add(this);
		durationSeconds = duration;
	}

	public static GameState fromLabel(final String value) {

		// Linear scan by label: fromLabel("3") returns BETTING, and an unknown or null label
		// returns null.
		for (int i = 0; i < GameState.collection.size(); i++)
			if (((GameState) GameState.collection.get(i)).label.equals(value))
				return ((GameState) GameState.collection.get(i));

		return null;
	}

	public final String getLabel() {
		return label;
	}

	public final int getDuration() {
		return durationSeconds;
	}

}
