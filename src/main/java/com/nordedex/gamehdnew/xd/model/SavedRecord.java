package com.nordedex.gamehdnew.xd.model;

import com.nordedex.gamehdnew.xd.assets.Direction;
import com.nordedex.gamehdnew.xd.scene.RoundScene;

import org.andengine.c.c_2;

public final class SavedRecord extends GameRecord {
	private RoundScene listener = null;
	private Direction mode2 = Direction.NEGATIVE;
	private long timestamp;

	public SavedRecord() {

	}

	/**
	 * Stores level in retries, score in speed, scoreG in lastUpdate and timestamp in totalBytes as
	 * well as in its own field.
	 */
	public SavedRecord(String headerET, String titleET, long timestamp,
			int level, long score, long scoreG, Direction mode) {
		// listener is still null here, so these setters do not call refreshLabels.
		setName(headerET);
		setTitle(titleET);
		setRetries(level);
		setSpeed(score);
		setLastUpdate(scoreG);
		setTotalBytes(timestamp);
		// Goes to mode2 only; the GameRecord mode keeps its NEGATIVE default.
		this.mode2 = mode;
		this.timestamp = timestamp;
	}

	@Override
	public final Direction getMode() {
		return mode2;
	}

	/**
	 * Only name, retries and totalBytes changes notify the listener; the other setters do not.
	 */
	@Override
	public final void setRetries(int retries) {
		super.setRetries(retries);
		if (listener != null) {
			listener.refreshLabels();
		}
	}

	@Override
	public final void setTotalBytes(long pFileSize) {
		super.setTotalBytes(pFileSize);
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

	public final long getTimestamp() {
		return timestamp;
	}

	public final SavedRecord copy() {
		// The copy takes its timestamp from getTotalBytes() and has no listener.
		return new SavedRecord(getName(), getTitle(), getTotalBytes(),
				getRetries(), getSpeed(), getLastUpdate(), mode2);
	}

	public final c_2 getListener() {
		return listener;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
