package com.nordedex.gamehdnew.xd.model;

import com.nordedex.gamehdnew.xd.assets.Direction;

/**
 * Mutable record; setName, setCoins and setAvatar stay non-final so SavedRecord can react to
 * them.
 */
public class GameRecord {

	private String name;
	private String title;
	private String phone;
	private long coins, gold, points, wins, losses;
	private int avatar;
	private int level, percent;
	private String debugTag;
	/**
	 * NEGATIVE until setMode is called.
	 */
	private Direction mode = Direction.NEGATIVE;

	public final String getName() {
		return name;
	}

	public final String getTitle() {
		return title;
	}

	public final long getCoins() {
		return coins;
	}

	public final long getGold() {
		return gold;
	}

	public final long getPoints() {
		return points;
	}

	public final long getWins() {
		return wins;
	}

	public final int getAvatar() {
		return avatar;
	}

	public final void setWins(long wins) {
		this.wins = wins;
	}

	public final void setGold(long gold) {
		this.gold = gold;
	}

	public final void setLosses(long losses) {
		this.losses = losses;
	}

	public void setCoins(long coins) {
		this.coins = coins;
	}

	public void setAvatar(int avatar) {
		this.avatar = avatar;
	}

	public void setName(String name) {
		this.name = name;
	}

	public final String getPhone() {
		return phone;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPhone(String phone) {
		this.phone = phone;
	}

	public final long getLosses() {
		return losses;
	}

	public final void resetPoints() {
		// There is no setter, so this is the only write to points.
		points = 0L;
	}

	public Direction getMode() {
		return mode;
	}

	public void setMode(Direction mode) {
		this.mode = mode;
	}

	public final String toDebugString() {
		// Prints to standard output on every call and returns null until setDebugTag is called.
		System.out.println("jdoe : " + debugTag);
		return debugTag;
	}

	/**
	 * percent is experience / total × 100, truncated: 37 of 120 gives 30. When total is 0, 0/0
	 * casts to 0 and a positive value over 0 casts to Integer.MAX_VALUE.
	 */
	public final void updateProgress(int level, int experience, int total) {
		this.level = level;
		this.percent = (int) (((float) experience / total) * 100);
	}

	public final int getLevel() {
		return level;
	}

	public final int getPercent() {
		return percent;
	}

	public final void setDebugTag(String debugTag) {
		this.debugTag = debugTag;
	}
}
