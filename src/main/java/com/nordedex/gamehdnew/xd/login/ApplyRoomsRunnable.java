/*
 * Rebuilds the lobby's room table on the UI thread after LoadRoomsTask has fetched data, then sets
 * the scene's button states and panel and closes the loading dialog. The tier picks one of three
 * layouts: Tier.ZERO lays out the eight menu tiles, Tier.ONE the four room-type buttons, and any
 * other tier builds one RoomItem per room from scene.roomData. All state lives on the
 * RoomSelectScene reached through task.task.scene. It must run only after roomData has been
 * filled, and for Tier.ONE also tableSlots.
 */
package com.nordedex.gamehdnew.xd.login;

import android.widget.TableRow;

import java.util.Vector;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.ui2.RoomItem;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

final class ApplyRoomsRunnable implements Runnable {
	final LoadRoomsTask task;
	private final Tier roomType;
	private final ProgressTask dialog;

	ApplyRoomsRunnable(LoadRoomsTask task, Tier roomType, ProgressTask dialog) {
		this.task = task;
		this.roomType = roomType;
		this.dialog = dialog;
	}

	@Override
	public final void run() {
		// Rows of four, so the eight tiles fill exactly two rows; a row is added to the table only
		// once it holds four views.
		if (this.roomType.equals(Tier.ZERO)) {
			this.task.task.scene.clearTable();
			TableRow currentRow = null;
			int j = 0;
			for (int i = 0; i < this.task.task.scene.tileButtons.length; i++) {
				if (j == 0) {
					currentRow = new TableRow(this.task.task.scene.context.getActivity());
				}
				currentRow.addView(this.task.task.scene.tileButtons[i]);
				j++;
				if (j == 4) {
					this.task.task.scene.roomTable.addView(currentRow);
					j = 0;
				}
			}
			// Menu state: true goes to logout and action buttons 0 and 1, false to back and to
			// buttons 2 and 3.
			this.task.task.scene.logoutButton.a_(true);
			this.task.task.scene.backButton.a_(false);
			this.task.task.scene.actionButtons[0].a_(true);
			this.task.task.scene.actionButtons[1].a_(true);
			this.task.task.scene.actionButtons[2].a_(false);
			this.task.task.scene.actionButtons[3].a_(false);
		} else if (this.roomType.equals(Tier.ONE)) {
			this.task.task.scene.clearTable();
			TableRow currentRow = null;
			int j = 0;
			// One row of four. tableSlots needs at least four entries here, and LoadRoomsTask
			// builds it only for Tier.ONE.
			for (int i = 0; i < this.task.task.scene.roomTypeButtons.length; i++) {
				if (j == 0) {
					currentRow = new TableRow(this.task.task.scene.context.getActivity());
				}
				Tier type;
				// Buttons 0 to 3 get tiers TWO to FIVE in order; with four buttons the null
				// default is never reached.
				switch (i) {
				case 0:
					type = Tier.TWO;
					break;
				case 1:
					type = Tier.THREE;
					break;
				case 2:
					type = Tier.FOUR;
					break;
				case 3:
					type = Tier.FIVE;
					break;
				default:
					type = null;
				}
				this.task.task.scene.tableSlots[i].setSkin(type);
				this.task.task.scene.roomTypeButtons[i].setModel(this.task.task.scene.tableSlots[i]);
				currentRow.addView(this.task.task.scene.roomTypeButtons[i]);
				j++;
				if (j == 4) {
					this.task.task.scene.roomTable.addView(currentRow);
					j = 0;
				}
			}
			this.task.task.scene.logoutButton.a_(false);
			this.task.task.scene.backButton.a_(true);
			this.task.task.scene.actionButtons[0].a_(true);
			this.task.task.scene.actionButtons[1].a_(true);
			this.task.task.scene.actionButtons[2].a_(false);
			this.task.task.scene.actionButtons[3].a_(false);
		} else {
			this.task.task.scene.clearTable();
			// Vector 0 of roomData sets the room count, and vectors 1 to 3 are read at the same
			// index, so each must be at least that long.
			this.task.task.scene.roomViews = new RoomItem[((Vector) this.task.task.scene.roomData.get(0)).size()];
			int panelWidth = (int) (151f * GameGlobals.scaleX);
			int panelHeight = (int) (109f * GameGlobals.scaleY);
			TableRow currentRow = null;
			// Rooms split across two rows: 10 rooms give rows of 5, and 9 give 5 and 4; the last
			// room closes the last row.
			int tablesPerRow = (this.task.task.scene.roomViews.length + 1) / 2;
			int j = 0;
			for (int i = 0; i < ((Vector) this.task.task.scene.roomData.get(0)).size(); i++) {
				if (currentRow == null) {
					currentRow = new TableRow(this.task.task.scene.context.getActivity());
				}
				this.task.task.scene.roomViews[i] = new RoomItem(this.task.task.scene.context, panelWidth, panelHeight,
						this.task.task.scene.context.getStringResource(R.string.lbl_Room) + " " + (i + 1));
				boolean reserved = false;
				// Only a 1 in vector 2 marks a room as reserved.
				if (((Integer) ((Vector) this.task.task.scene.roomData.get(2)).get(i)).intValue() == 1) {
					reserved = true;
				}
				this.task.task.scene.roomViews[i].update(((Integer) ((Vector) this.task.task.scene.roomData.get(3)).get(i)).intValue(),
						Integer.toString(((Integer) ((Vector) this.task.task.scene.roomData.get(0)).get(i)).intValue()),
						Integer.toString(((Integer) ((Vector) this.task.task.scene.roomData.get(1)).get(i)).intValue()),
						reserved);
				int horizontalPadding = (int) (20f * GameGlobals.scaleX);
				int verticalPadding = (int) (14f * GameGlobals.scaleY);
				this.task.task.scene.roomViews[i].setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0);
				currentRow.addView(this.task.task.scene.roomViews[i]);
				j++;
				if (i == this.task.task.scene.roomViews.length - 1 || j == tablesPerRow) {
					this.task.task.scene.roomTable.addView(currentRow);
					j = 0;
					currentRow = null;
				}
			}
			this.task.task.scene.logoutButton.a_(false);
			this.task.task.scene.backButton.a_(true);
			// The room list swaps the pairs: buttons 2 and 3 (quick play, go to) get true, and 0
			// and 1 get false.
			this.task.task.scene.actionButtons[0].a_(false);
			this.task.task.scene.actionButtons[1].a_(false);
			this.task.task.scene.actionButtons[2].a_(true);
			this.task.task.scene.actionButtons[3].a_(true);
		}
		// Stored only after the layout is built, so getRoomType reports the tier now on screen.
		this.task.task.scene.roomType = this.roomType;
		// The panel is centred between action button 0's right edge and the logout button. Example:
		// 200 to 700 with a 300-wide panel gives x = 200 + 100 = 300.
		float contentX = this.task.task.scene.actionButtons[0].o() + this.task.task.scene.actionButtons[0].h();
		float contentWidth = this.task.task.scene.logoutButton.o() - contentX;
		this.task.task.scene.panel.a(this.roomType.getValue());
		// The y value uses the same formula as the logout button's y in the scene constructor.
		this.task.task.scene.panel.a(contentX + (contentWidth - this.task.task.scene.panel.h()) / 2f,
				(this.task.task.scene.background.g() - 25f - this.task.task.scene.panel.g()) / 2f);
		// RoomSelectScene.a_(true) also makes the scroll view visible and schedules a
		// ReloadAccountRunnable, which refreshes the summary bar.
		this.task.task.scene.a_(true);
		// Opens the coin charge when the previous attempt failed for lack of money.
		if ((this.task.task.scene.pendingReason != null)
				&& (this.task.task.scene.pendingReason.equals("reason_not_enought_money"))) {
			this.task.task.scene.clickCoinButton();
		}
		// Cleared on every run, so a stored reason acts at most once.
		this.task.task.scene.pendingReason = null;
		// On success this closes the dialog LoadRoomsTask left open; LoadRoomsTask cancels it only
		// on failure.
		this.dialog.cancel();
	}
}
