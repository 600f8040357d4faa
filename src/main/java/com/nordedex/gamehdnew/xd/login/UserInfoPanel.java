/*
 * Shows a profile dialog with nine label and value rows, an avatar NumberBar and four action
 * buttons. It serves either another player's GameRecord through showPlayerMenu or the connection's
 * own account through showProfile. Each show call rewrites every row and sets the button labels
 * and release listeners for its mode, so one instance can serve both views. returnTarget, set by
 * the show calls, decides what isAvailable does. Button actions reach back into the panel through
 * the package-private host and valueViews fields.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.assets.Counter;
import com.nordedex.gamehdnew.xd.panel.NumberBar;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.model.GameRecord;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import org.andengine.c.f.a_2;

public final class UserInfoPanel extends Dialog2 {

	private NumberBar avatar;
	private ButtonSprite[] actionButtons;
	private a_2[] labelViews;
	/**
	 * Package-private so AddFriendListener can read row 0; this array runs in parallel with
	 * labelViews, one index per row.
	 */
	a_2[] valueViews;
	/**
	 * Only the show calls set this: showPlayerMenu sets null and showProfile sets the given
	 * Counter.
	 */
	private Counter returnTarget;
	private org.andengine.opengl.a.a_2 font;
	private String[] playerLabels;
	private String[] selfLabels;
	/**
	 * AddFriendListener uses this for strings, notices and exception reporting.
	 */
	GameHost host;

	public UserInfoPanel(GameHost host, org.andengine.opengl.a.a_2 titleFont, org.andengine.opengl.c.c.b numberRegion,
			org.andengine.opengl.c.c.c avatarBuffer, org.andengine.opengl.c.c.c buttonBuffer,
			org.andengine.opengl.a.a_2 font, org.andengine.opengl.c.c.b backRegion, org.andengine.opengl.c.c.c backBuffer) {
		super(host, titleFont, backRegion, backBuffer);
		this.host = host;
		setMessage(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Info_CaNhan));
		String[] playerLabels = { host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Account),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Gender),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Lever), host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Win),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Lose), host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Gold),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Coin), host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Point),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Play) };

		String[] selfLabels = { host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Account),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Gender),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Lever), host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Win),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Lose), host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Gold),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Coin), host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Point),
				host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Phone) };

		this.playerLabels = playerLabels;
		this.selfLabels = selfLabels;
		// Both row arrays get nine entries from playerLabels; showProfile indexes them with
		// selfLabels, which must keep the same length.
		this.labelViews = new a_2[playerLabels.length];
		this.valueViews = new a_2[playerLabels.length];
		this.font = font;
		avatar = new NumberBar(numberRegion, avatarBuffer, host.getEngine());
		// The avatar is placed at divider.o() plus 446 minus avatar.h(), and at divider.p() plus
		// 15, the same 15 offset the first row uses.
		avatar.a(divider.o() + 446f - avatar.h(), divider.p() + 15f);
		background.a(avatar);
		actionButtons = new ButtonSprite[4];
		for (int i = 0; i < actionButtons.length; i++) {
			actionButtons[i] = new ButtonSprite(0, 0, buttonBuffer, host.getEngine(), true);
			// Buttons stack from avatar.p() plus avatar.g() plus 10, with each step adding the
			// button's g() plus 10. With g() 40 they start 0, 50, 100 and 150 past that point.
			actionButtons[i].a(avatar.o(), avatar.p() + avatar.g() + 10f + i * (actionButtons[i].g() + 10f));
			actionButtons[i].initLabel(font);
			background.a(actionButtons[i]);
		}
		for (int i = 0; i < labelViews.length; i++) {
			labelViews[i] = new a_2(0, 0, font, "", 50, host.getEngine());
			labelViews[i].b(org.andengine.e.d.a.c);
			background.a(labelViews[i]);
			valueViews[i] = new a_2(0, 0, font, "", 50, host.getEngine());
			valueViews[i].b(org.andengine.e.d.a.b_3);
			background.a(valueViews[i]);
		}
	}

	/**
	 * Fills the rows from record, which must be non-null along with its title. differentType 0 or
	 * 1 labels buttons 0, 1 and 3 with different listeners and applies a_(false) to button 2. Type
	 * 2 applies a_(false) to all four. Any other value leaves all four after a_(true) with the
	 * labels and listeners they last had.
	 */
	public void showPlayerMenu(int differentType, GameRecord record) {
		setMessage(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Info_ChiTiet));
		// A null return target makes isAvailable hide the panel on the UI thread.
		returnTarget = null;
		// Every button gets a_(true) first, so each mode starts from the same state and only calls
		// a_(false) on the buttons it omits.
		actionButtons[0].a_(true);
		actionButtons[1].a_(true);
		actionButtons[2].a_(true);
		actionButtons[3].a_(true);
		valueViews[0].a(record.getName());
		// Title "0" sets avatar value 1 with the female label; any other title sets value 0 with
		// the male label.
		if (record.getTitle().equals("0")) {
			avatar.setValue(1);
			valueViews[1].a(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Female));
		} else {
			avatar.setValue(0);
			valueViews[1].a(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Male));
		}
		// Level and phone are shown as plain text; wins, losses, gold, coins and points go through
		// groupThousands.
		valueViews[2].a(new StringBuilder().append(record.getLevel()).toString());
		valueViews[3].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getWins()).toString()));
		valueViews[4].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getLosses()).toString()));
		valueViews[5].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getGold()).toString()));
		valueViews[6].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getCoins()).toString()));
		valueViews[7].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getPoints()).toString()));
		valueViews[8].a(new StringBuilder().append(record.getPhone()).toString());
		for (int i = 0; i < labelViews.length; i++) {
			labelViews[i].a(new StringBuilder(String.valueOf(playerLabels[i])).append(" :").toString());
			// Row i is offset from divider.p() by 15 plus i times (g() plus 10). With g() 20, row
			// 3 lands 15 + 3 * 30 = 105 past it.
			labelViews[i].a(divider.o(), divider.p() + 15f + i * (labelViews[i].g() + 10f));
			// The value starts 5 past label.o() plus label.h(). Its p() is label.p() plus
			// label.g() minus its own g(), so both views end at the same p() plus g().
			valueViews[i].a(labelViews[i].o() + labelViews[i].h() + 5f, labelViews[i].p() + labelViews[i].g() - valueViews[i].g());
		}
		if (differentType == 0) {
			actionButtons[0].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_AddFriend));
			actionButtons[0].setReleaseListener(new AddFriendListener(this));
			actionButtons[1].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_SendMessage));
			actionButtons[1].setReleaseListener(new InProgressNotice1(this));
			actionButtons[2].a_(false);
			actionButtons[3].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_InGame));
			actionButtons[3].setReleaseListener(new InProgressNotice2(this));
		} else if (differentType == 1) {
			actionButtons[0].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_AddFriend));
			actionButtons[0].setReleaseListener(new InProgressNotice3(this));
			actionButtons[1].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Chat));
			actionButtons[1].setReleaseListener(new InProgressNotice4(this));
			actionButtons[2].a_(false);
			actionButtons[3].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Catch));
			actionButtons[3].setReleaseListener(new InProgressNotice5(this));
		} else if (differentType == 2) {
			actionButtons[0].a_(false);
			actionButtons[1].a_(false);
			actionButtons[2].a_(false);
			actionButtons[3].a_(false);
		}
	}

	/**
	 * Shows the connection's own account and stores counter as returnTarget. A null counter
	 * applies a_(false) to all four buttons. A non-null one sets buttons 0 to 2 and applies
	 * a_(false) to button 3.
	 */
	public void showProfile(Counter counter) {
		setMessage(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Info_CaNhan));
		returnTarget = counter;
		actionButtons[0].a_(true);
		actionButtons[1].a_(true);
		actionButtons[2].a_(true);
		actionButtons[3].a_(true);
		// Reads the shared GameGlobals.connection, which must be set before this call.
		GameRecord record = GameGlobals.connection.getAccount();
		valueViews[0].a(record.getName());
		if (record.getTitle().equals("0")) {
			avatar.setValue(1);
			valueViews[1].a(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Female));
		} else {
			avatar.setValue(0);
			valueViews[1].a(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_Male));
		}
		valueViews[2].a(new StringBuilder().append(record.getLevel()).toString());
		valueViews[3].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getWins()).toString()));
		valueViews[4].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getLosses()).toString()));
		valueViews[5].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getGold()).toString()));
		valueViews[6].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getCoins()).toString()));
		valueViews[7].a(com.app.core.util.NumberUtils.groupThousands(new StringBuilder().append(record.getPoints()).toString()));
		valueViews[8].a(new StringBuilder().append(record.getPhone()).toString());
		for (int i = 0; i < labelViews.length; i++) {
			// Uses the same layout as showPlayerMenu, but the row titles come from selfLabels,
			// which differ only in the last row.
			labelViews[i].a(new StringBuilder(String.valueOf(selfLabels[i])).append(" :").toString());
			labelViews[i].a(divider.o(), divider.p() + 15f + i * (labelViews[i].g() + 10f));
			valueViews[i].a(labelViews[i].o() + labelViews[i].h() + 5f, labelViews[i].p() + labelViews[i].g() - valueViews[i].g());
		}
		if (returnTarget == null) {
			actionButtons[0].a_(false);
			actionButtons[1].a_(false);
			actionButtons[2].a_(false);
			actionButtons[3].a_(false);
		} else {
			actionButtons[0].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_ChangeAvatar));
			actionButtons[0].setReleaseListener(new InProgressNotice6(this));
			actionButtons[1].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_ChangePass));
			actionButtons[1].setReleaseListener(new ChangePasswordListener(this));
			// Here button 3 gets a_(false) and button 2 carries the third action, the reverse of
			// showPlayerMenu.
			actionButtons[3].a_(false);
			actionButtons[2].setLabelText(host.getStringResource(com.nordedex.gamehdnew.game.R.string.lbl_ChangePhone));
			actionButtons[2].setReleaseListener(new ApplySettingListener(this));
		}
	}

	/**
	 * Adds all four action buttons to the scene after the dialog's own areas, including any that
	 * had a_(false) applied.
	 */
	@Override
	public void registerTouchAreas(org.andengine.c.c.b scene) {
		super.registerTouchAreas(scene);
		for (int i = 0; i < actionButtons.length; i++) {
			scene.a((org.andengine.c.c.e) actionButtons[i]);
		}
	}

	/**
	 * Always returns false. When returnTarget is null it posts HidePanelTask to the UI thread, and
	 * when it is Counter.SELF it calls backToLobby. Any other target does nothing more.
	 */
	@Override
	public boolean isAvailable() {
		if (returnTarget != null) {
			if (returnTarget.equals(Counter.SELF)) {
				host.getListener().backToLobby();
			}
		} else {
			host.getActivity().runOnUiThread(new HidePanelTask(this));
		}
		return false;
	}
}
