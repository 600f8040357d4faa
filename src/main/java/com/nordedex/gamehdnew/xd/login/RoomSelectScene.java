/*
 * Builds and drives the lobby screen. An engine background holds the player summary bar, a panel,
 * four action buttons, a logout button and a back button, and an Android HorizontalScrollView
 * wraps a TableLayout for tiles and rooms. The constructor creates every view and listener once.
 * The table contents are rebuilt later by ApplyRoomsRunnable, reached through openRoomType,
 * ShowRoomLoadingRunnable and LoadRoomsTask. Package-private fields such as roomData, tableSlots,
 * roomViews, currentIndex and pendingReason are shared state that those helper classes read and
 * write directly.
 */
package com.nordedex.gamehdnew.xd.login;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.Vector;

import org.andengine.opengl.a.a_2;

import com.app.core.graphics.ColoredRectangle;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.Tier;
import com.nordedex.gamehdnew.xd.panel.PlayerInfoPanel;
import com.nordedex.gamehdnew.xd.ui2.ButtonLayout;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.ui2.ProgressLayout;
import com.nordedex.gamehdnew.xd.ui2.RoomItem;
import com.nordedex.gamehdnew.xd.hud.MessageTicker;
import com.nordedex.gamehdnew.xd.dialog.DialogBuilder;
import com.nordedex.gamehdnew.xd.model.SkinSlot;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

public final class RoomSelectScene extends ColoredRectangle {

	/**
	 * Labels are: 0 charge gold, 1 charge coin, 2 quick play, 3 go to. Buttons 0 and 2 share one
	 * spot and 1 and 3 another, and ApplyRoomsRunnable passes true to only one pair at a time.
	 */
	ButtonSprite[] actionButtons;
	/**
	 * The eight menu tiles, laid out by ApplyRoomsRunnable for Tier.ZERO.
	 */
	ButtonLayout[] tileButtons;
	/**
	 * The four room-type buttons, laid out for Tier.ONE with models taken from tableSlots.
	 */
	ProgressLayout[] roomTypeButtons;
	GameHost context;
	org.andengine.c.e.c background;
	org.andengine.c.e.a panel;
	private PlayerInfoPanel summaryBar;
	DialogBuilder dialog;
	int currentIndex;
	Tier roomType;
	ButtonSprite logoutButton;
	ButtonSprite backButton;
	private MessageTicker eventBanner;
	private HorizontalScrollView scrollView;
	TableLayout roomTable;
	private android.widget.RelativeLayout.LayoutParams scrollLayoutParams;
	/**
	 * A vector of parallel vectors from RoomLoader.loadRoomData; index 0 sets the room count, and
	 * vectors 0 to 3 are read for each room.
	 */
	Vector roomData;
	SkinSlot[] tableSlots;
	/**
	 * Null until the first room list is built; updateRooms and JoinRoomTask index into it.
	 */
	RoomItem[] roomViews;
	private android.widget.RelativeLayout.LayoutParams buttonLayoutParams;
	private Button countButton;
	/**
	 * Set by setPendingReason, then read and cleared by the next ApplyRoomsRunnable run.
	 */
	String pendingReason;

	public RoomSelectScene(GameHost host, org.andengine.opengl.c.c.b backgroundRegion,
			org.andengine.opengl.c.c.c panelRegion, org.andengine.opengl.c.c.b summaryRegion,
			org.andengine.opengl.c.c.b summaryBarRegion, org.andengine.opengl.c.c.c summaryFrameRegion,
			org.andengine.opengl.c.c.b summaryFillRegion, org.andengine.opengl.c.c.b summaryEdgeRegion,
			org.andengine.opengl.c.c.c actionRegion, org.andengine.opengl.c.c.c logoutRegion,
			org.andengine.opengl.c.c.c backRegion, a_2 font, RelativeLayout rl) {
		super(0f, host.getEngine());
		this.actionButtons = new ButtonSprite[4];
		this.tileButtons = new ButtonLayout[8];
		this.roomTypeButtons = new ProgressLayout[4];
		this.context = host;
		this.background = new org.andengine.c.e.c(0f, 0f, backgroundRegion, this.context.getEngine());
		a(this.background);
		this.panel = new org.andengine.c.e.a(0f, 0f, panelRegion, this.context.getEngine());
		this.background.a(this.panel);
		this.summaryBar = new PlayerInfoPanel(summaryRegion, summaryBarRegion, summaryFrameRegion, summaryFillRegion,
				summaryEdgeRegion, this.context, font);
		this.background.a(this.summaryBar);
		for (int i = 0; i < this.actionButtons.length; i++) {
			this.actionButtons[i] = new ButtonSprite(0f, 0f, actionRegion, this.context.getEngine(), true);
			this.actionButtons[i].initLabel(font);
			this.context.getMainScene().a(this.actionButtons[i]);
			this.actionButtons[i].a_(false);
			this.background.a(this.actionButtons[i]);
			// Buttons 0 and 2 sit at summaryBar.g() / 4 and buttons 1 and 3 at 3/4 of it, each
			// less half its own g(). All four use x = summaryBar.o() + summaryBar.h() + 10.
			if (i == 0 || i == 2) {
				this.actionButtons[i].a(this.summaryBar.o() + this.summaryBar.h() + 10f, this.summaryBar.g()
						/ 4f - this.actionButtons[i].g() / 2f);
			} else {
				this.actionButtons[i].a(this.summaryBar.o() + this.summaryBar.h() + 10f,
						3f * this.summaryBar.g() / 4f - this.actionButtons[i].g() / 2f);
			}
		}
		// OK hands the typed text to RoomSubmitListener, which joins that room; the no button has
		// no listener.
		this.dialog = new DialogBuilder()
				.setTitle(host.getStringResource(R.string.insert_room))
				.setMessage(host.getStringResource(R.string.insert_room1))
				.setButtons(host.getStringResource(R.string.lbl_OK), new RoomSubmitListener(this, host),
						host.getStringResource(R.string.lbl_no), null);
		this.actionButtons[0].setLabelText(this.context.getStringResource(R.string.lbl_chargeGold));
		this.actionButtons[1].setLabelText(this.context.getStringResource(R.string.lbl_chargeCoin));
		this.actionButtons[2].setLabelText(this.context.getStringResource(R.string.lbl_quickPlay));
		this.actionButtons[3].setLabelText(this.context.getStringResource(R.string.lbl_goto));
		this.actionButtons[0].setReleaseListener(new ShowTransferAction(this));
		this.actionButtons[1].setReleaseListener(new ShowTopUpAction(this));
		this.actionButtons[2].setReleaseListener(new JoinRoomPostAction(this, host));
		this.actionButtons[3].setReleaseListener(new ShowPanelAction(this, host));
		this.logoutButton = new ButtonSprite(0f, 0f, logoutRegion, this.context.getEngine(), true);
		this.logoutButton.a(this.background.h() - this.logoutButton.h() - 10f,
				(this.background.g() - 25f - this.logoutButton.g()) / 2f);
		this.context.getMainScene().a(this.logoutButton);
		this.logoutButton.a_(false);
		this.background.a(this.logoutButton);
		this.logoutButton.setReleaseListener(new ShowAlertAction(this, host));
		this.backButton = new ButtonSprite(0f, 0f, backRegion, this.context.getEngine(), true);
		// Shares the logout button's spot; each tier makes only one of the two visible.
		this.backButton.a(this.logoutButton.o(), this.logoutButton.p());
		this.context.getMainScene().a(this.backButton);
		this.backButton.a_(false);
		this.background.a(this.backButton);
		this.backButton.setReleaseListener(new TierBackAction(this));
		this.eventBanner = new MessageTicker(this.context.getEngine(), font, this.context
				.getStringResource(R.string.default_event));
		this.eventBanner.a(0f, this.background.g());
		a(this.eventBanner);
		// The scroll area is 800 by 335 scaled units, placed 145 down in rl; the a_(false) call
		// below hides it until the scene is shown.
		int topMargin = (int) (145f * GameGlobals.scaleY);
		int leftMargin = (int) (0f * GameGlobals.scaleX);
		int width = (int) (800f * GameGlobals.scaleX);
		int height = (int) (335f * GameGlobals.scaleY);
		this.scrollView = new HorizontalScrollView(host.getActivity());
		this.scrollLayoutParams = new android.widget.RelativeLayout.LayoutParams(width, height);
		this.scrollLayoutParams.topMargin = topMargin;
		this.scrollLayoutParams.leftMargin = leftMargin;
		this.roomTable = new TableLayout(this.context.getActivity());
		this.scrollView.addView(this.roomTable);
		rl.addView(this.scrollView, this.scrollLayoutParams);
		a_(false);
		int tableButtonWidth = (int) (140f * GameGlobals.scaleX);
		int tableButtonHeight = (int) (98f * GameGlobals.scaleY);
		int tableButtonPadX = (int) (30f * GameGlobals.scaleX);
		int tableButtonPadY = (int) (15f * GameGlobals.scaleY);
		int[] tableIcons = new int[] { R.drawable.img1, R.drawable.img2, R.drawable.img3, R.drawable.img4,
				R.drawable.img5, R.drawable.img6, R.drawable.img7, R.drawable.img8 };
		for (int i = 0; i < this.tileButtons.length; i++) {
			if (i == 3) {
				String deviceFont = "font/arial.ttf";
				Typeface tf = Typeface.createFromAsset(this.context.getActivity().getAssets(), deviceFont);
				this.buttonLayoutParams = new android.widget.RelativeLayout.LayoutParams(tableButtonWidth,
						tableButtonHeight);
				this.countButton = new Button(this.context.getActivity());
				this.countButton.setTypeface(tf);
				this.countButton.setBackgroundResource(R.drawable.tt_thu);
				this.countButton.setText(String.valueOf(0));
				this.countButton.setPadding(5, 1, 5, 0);
			}
			this.tileButtons[i] = new ButtonLayout(this.context.getActivity(), tableIcons[i], tableButtonWidth,
					tableButtonHeight);
			this.tileButtons[i].setPadding(tableButtonPadX, tableButtonPadY, tableButtonPadX, 0);
			// Tiles 5 and 6 keep ShowInProgressAction; tiles 2, 3, 4 and 7 get it first and then
			// their own listeners below.
			if (i != 0 && i != 1) {
				this.tileButtons[i].setSelectListener(new ShowInProgressAction(this));
			}
		}
		this.tileButtons[0].setSelectListener(new SwitchToScreenAction(this));
		this.tileButtons[1].setSelectListener(new ShowProfileAction(this));
		this.tileButtons[2].setSelectListener(new ShowFriendsAction(this));
		this.tileButtons[3].setSelectListener(new ShowMailAction(this));
		this.tileButtons[4].setSelectListener(new ShowRankingAction(this));
		this.tileButtons[7].setSelectListener(new ShowEventsAction(this));
		int[] typeIcons = new int[] { R.drawable.nd, R.drawable.td, R.drawable.dc, R.drawable.tl };
		for (int i = 0; i < this.roomTypeButtons.length; i++) {
			this.roomTypeButtons[i] = new ProgressLayout(this.context.getActivity(), typeIcons[i], tableButtonWidth,
					tableButtonHeight);
			this.roomTypeButtons[i].setPadding(tableButtonPadX, tableButtonPadY, tableButtonPadX, 0);
			// Starts at 75; ApplyRoomsRunnable later sets each button's model from tableSlots.
			this.roomTypeButtons[i].setProgress(75f);
			this.roomTypeButtons[i].setSelectListener(new SelectRoomTypeAction(this, i));
		}
	}

	/**
	 * Rows are emptied before they are removed because the same tile and room-type views are
	 * reused across rebuilds, and Android refuses to add a view that still has a parent.
	 */
	public final void clearTable() {
		for (int i = 0; i < this.roomTable.getChildCount(); i++) {
			((TableRow) this.roomTable.getChildAt(i)).removeAllViews();
		}
		this.roomTable.removeAllViews();
	}

	public final Tier getRoomType() {
		return this.roomType;
	}

	public final void openRoomType(Tier type, int index) {
		// Posts to the UI thread, where ShowRoomLoadingRunnable starts the load task.
		this.context.getActivity().runOnUiThread(new ShowRoomLoadingRunnable(this, type, index));
	}

	/**
	 * Stores the reason, then clicks logout if its k() holds, otherwise back if its k() holds.
	 */
	public final void setPendingReason(String reason) {
		this.pendingReason = reason;
		if (this.logoutButton.k()) {
			this.logoutButton.triggerClick();
		} else {
			if (this.backButton.k()) {
				this.backButton.triggerClick();
			}
		}
	}

	/**
	 * Redraws the existing room views in place from a vector laid out like roomData. It needs
	 * roomViews to be built and each inner vector to be at least that long.
	 */
	public final void updateRooms(Vector rooms) {
		for (int i = 0; i < this.roomViews.length; i++) {
			boolean reserved = ((Integer) ((Vector) rooms.get(2)).get(i)).intValue() == 1;
			this.roomViews[i].update(((Integer) ((Vector) rooms.get(3)).get(i)).intValue(),
					Integer.toString(((Integer) ((Vector) rooms.get(0)).get(i)).intValue()),
					Integer.toString(((Integer) ((Vector) rooms.get(1)).get(i)).intValue()), reserved);
		}
	}

	@Override
	public final void a_(boolean isVisible) {
		super.a_(isVisible);
		if (isVisible) {
			this.scrollView.setVisibility(View.VISIBLE);
			this.context.getScene().a(new ReloadAccountRunnable(this));
		} else {
			this.scrollView.setVisibility(View.GONE);
		}
	}

	public final int getCurrentIndex() {
		return this.currentIndex;
	}

	public final void refreshSummary() {
		this.summaryBar.refresh();
	}

	public final PlayerInfoPanel getSummaryBar() {
		return this.summaryBar;
	}

	/**
	 * Fires action button 1, whose ShowTopUpAction calls showTopUp(false); ApplyRoomsRunnable
	 * calls this after a not-enough-money reason.
	 */
	public final void clickCoinButton() {
		this.actionButtons[1].triggerClick();
	}
}
