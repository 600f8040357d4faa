package com.nordedex.gamehdnew.xd.model;

import com.nordedex.gamehdnew.xd.assets.Direction;

/**
 * Mutable record; setName, setTotalBytes and setRetries stay non-final so SavedRecord can react to
 * them.
 */
public class GameRecord {

	private String name;
	private String title;
	private String path;
	private long totalBytes, downloadedBytes, elapsedTime, speed, lastUpdate;
	private int retries;
	private int done, percent;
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

	public final long getTotalBytes() {
		return totalBytes;
	}

	public final long getDownloadedBytes() {
		return downloadedBytes;
	}

	public final long getElapsedTime() {
		return elapsedTime;
	}

	public final long getSpeed() {
		return speed;
	}

	public final int getRetries() {
		return retries;
	}

	public final void setSpeed(long speed) {
		this.speed = speed;
	}

	public final void setDownloadedBytes(long downloadedBytes) {
		this.downloadedBytes = downloadedBytes;
	}

	public final void setLastUpdate(long lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	public void setTotalBytes(long totalBytes) {
		this.totalBytes = totalBytes;
	}

	public void setRetries(int retries) {
		this.retries = retries;
	}

	public void setName(String name) {
		this.name = name;
	}

	public final String getPath() {
		return path;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPath(String path) {
		this.path = path;
	}

	public final long getLastUpdate() {
		return lastUpdate;
	}

	public final void resetElapsedTime() {
		// There is no setter, so this is the only write to elapsedTime.
		elapsedTime = 0L;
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
	 * percent is downloaded / total × 100, truncated: 37 of 120 gives 30. When total is 0, 0/0
	 * casts to 0 and a positive value over 0 casts to Integer.MAX_VALUE.
	 */
	public final void updateProgress(int pDone, int downloaded, int total) {
		this.done = pDone;
		this.percent = (int) (((float) downloaded / total) * 100);
	}

	public final int getDone() {
		return done;
	}

	public final int getPercent() {
		return percent;
	}

	public final void setDebugTag(String debugTag) {
		this.debugTag = debugTag;
	}
}
