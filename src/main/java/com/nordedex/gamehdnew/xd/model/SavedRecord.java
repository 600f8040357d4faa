package com.nordedex.gamehdnew.xd.model;

import com.nordedex.gamehdnew.xd.assets.Direction;
import com.nordedex.gamehdnew.xd.scene.RoundScene;

import org.andengine.c.c_2;

public final class SavedRecord extends GameRecord {
	private RoundScene listener = null;
	private Direction mode2 = Direction.NEGATIVE;
	private long lastCoins;

	public SavedRecord() {

	}

	/**
	 * Stores coins both as the coins and as the last coins.
	 */
	public SavedRecord(String name, String title, long coins,
			int avatar, long wins, long losses, Direction mode) {
		// listener is still null here, so these setters do not call refreshLabels.
		setName(name);
		setTitle(title);
		setAvatar(avatar);
		setWins(wins);
		setLosses(losses);
		setCoins(coins);
		// Goes to mode2 only; the GameRecord mode keeps its NEGATIVE default.
		this.mode2 = mode;
		this.lastCoins = coins;
	}

	@Override
	public final Direction getMode() {
		return mode2;
	}

	/**
	 * Only name, avatar and coins changes notify the listener; the other setters do not.
	 */
	@Override
	public final void setAvatar(int avatar) {
		super.setAvatar(avatar);
		if (listener != null) {
			listener.refreshLabels();
		}
	}

	@Override
	public final void setCoins(long coins) {
		super.setCoins(coins);
		if (listener != null) {
			listener.refreshLabels();
		}
	}

	public final void setListener(RoundScene listener) {
		this.listener = listener;
	}

	public final boolean hasListener() {
		return listener != null;
	}

	@Override
	public final void setMode(Direction mode) {
		mode2 = mode;
	}

	@Override
	public final void setName(String name) {
		super.setName(name);
		if (listener != null) {
			listener.refreshLabels();
		}
	}

	public final long getLastCoins() {
		return lastCoins;
	}

	public final SavedRecord copy() {
		// The copy takes its last coins from getCoins() and has no listener.
		return new SavedRecord(getName(), getTitle(), getCoins(),
				getAvatar(), getWins(), getLosses(), mode2);
	}

	public final c_2 getListener() {
		return listener;
	}

	public final void setLastCoins(long lastCoins) {
		this.lastCoins = lastCoins;
	}
}
