/*
 * Panel that combines a NumberBar, a ProgressBar and four label/value text pairs. refresh copies
 * the current account from GameGlobals.connection into them. The constructor lays out only the
 * labels and fixes their texts. Values get their text and their coordinates in refresh, each one
 * taken from its label. When the connection is null, refresh changes nothing.
 */
package com.nordedex.gamehdnew.xd.panel;

import com.app.core.util.NumberUtils;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.model.GameRecord;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.andengine.c.f.a_2;

public final class PlayerInfoPanel extends org.andengine.c.e.c {
	private NumberBar levelCounter;
	private ProgressBar experienceBar;
	/**
	 * labels and values are parallel arrays of four entries: values[i] belongs to labels[i].
	 */
	private a_2[] labels, values;

	public PlayerInfoPanel(org.andengine.opengl.c.c.b panelTexture, org.andengine.opengl.c.c.b backgroundTexture, org.andengine.opengl.c.c.c digitsTexture, org.andengine.opengl.c.c.b progressFrameTexture, org.andengine.opengl.c.c.b progressFillTexture, GameHost host, org.andengine.opengl.a.a_2 font) {
		super(0, 0, panelTexture, host.getEngine());
		
		levelCounter = new NumberBar(backgroundTexture, digitsTexture, host.getEngine());
		levelCounter.a(10, (g() - levelCounter.g()) / 2f);
		this.a(levelCounter);
		
		experienceBar = new ProgressBar(progressFrameTexture, progressFillTexture, host.getEngine());
		experienceBar.a(levelCounter.o() + levelCounter.h() + 5, levelCounter.p());
		this.a(experienceBar);
		
		labels = new a_2[4];
		values = new a_2[4];
		// y starts 2 past the progress bar's p() + g(), and each label adds its own g() + 2. For
		// example, bar p() 10, bar g() 20 and label g() 18 give y values of 32, 52, 72 and 92.
		float y = 2 + (experienceBar.p() + experienceBar.g());
		for (int i = 0; i < labels.length; i++) {
			labels[i] = new a_2(0, 0, font, "", 10, host.getEngine());
			values[i] = new a_2(0, 0, font, "", 20, host.getEngine());
			labels[i].a(experienceBar.o(), y);
			labels[i].b(org.andengine.e.d.a.d);
			y += labels[i].g() + 2;
			this.a(labels[i]);
			this.a(values[i]);
		}
		
		// The label order fixes what each values slot means: 0 name, 1 level, 2 gold, 3 coin.
		// refresh fills the slots in that same order.
		labels[0].a(host.getStringResource(R.string.lbl_Name) + ":");
		labels[1].a(host.getStringResource(R.string.lbl_Lever) + ":");
		labels[2].a(host.getStringResource(R.string.lbl_Gold) + ":");
		labels[3].a(host.getStringResource(R.string.lbl_Coin) + ":");
	}
	
	/**
	 * Reads getAccount() once per call. Gold and coin counts go through Long.toString and then
	 * NumberUtils.abbreviateNumber, while name and level are shown as they are.
	 */
	public final void refresh() {
		if (GameGlobals.connection != null) {
			GameRecord record = GameGlobals.connection.getAccount();
			String totalBytes = Long.toString(record.getCoins());
			String downloadedBytes = Long.toString(record.getGold());
			values[0].a(record.getName());
			values[1].a(record.getLevel() + "");
			values[2].a(NumberUtils.abbreviateNumber(downloadedBytes));
			values[3].a(NumberUtils.abbreviateNumber(totalBytes));
			// align each value right after its label, on the same baseline
			for (int i = 0; i < values.length; i++) {
				values[i].a(labels[i].o() + labels[i].h() + 2, labels[i].p() + labels[i].g() - values[i].g());
			}
			experienceBar.setPercent(record.getPercent());
			levelCounter.setValue(record.getAvatar());
		}
	}
}
