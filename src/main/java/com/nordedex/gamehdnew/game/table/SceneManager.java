/*
 * Creates each scene and panel once through its create method, attaches it to the banner, the main
 * scene or the HUD, registers touch areas where needed, and keeps the reference for later use.
 * Screen changes asked for through GameEventListener and the other show methods are mostly posted
 * to the activity's UI thread as small task objects that read these package-visible fields, so
 * those tasks run after the calling method returns. handleBackPress, hideAllScenes, showPlayerInfo
 * and resetGameScene instead act directly on the current thread.
 */
package com.nordedex.gamehdnew.game.table;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.nordedex.gamehdnew.xd.listener.GameEventListener;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.login.CardTopUpScreen;
import com.nordedex.gamehdnew.xd.login.ChangePasswordScreen;
import com.nordedex.gamehdnew.xd.login.FriendPanel;
import com.nordedex.gamehdnew.xd.login.InfoPanel;
import com.nordedex.gamehdnew.xd.login.LoginPanel;
import com.nordedex.gamehdnew.xd.login.MailScreen;
import com.nordedex.gamehdnew.xd.login.MainMenuScene;
import com.nordedex.gamehdnew.xd.login.RankingPanel;
import com.nordedex.gamehdnew.xd.login.RegisterScene;
import com.nordedex.gamehdnew.xd.login.RoomSelectScene;
import com.nordedex.gamehdnew.xd.login.TransferPanel;
import com.nordedex.gamehdnew.xd.login.UserInfoPanel;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.assets.Counter;
import com.app.ui.widget.PageScroller;

import org.andengine.c.c_2;
import org.andengine.opengl.a.a_2;

/**
 * Builds and holds every scene and panel. createBanner must run before any create method that
 * calls banner.a(...) or reads banner.g(): register, login, mail, ranking, info, change password,
 * room select, main menu and game scene. A scene field stays null until its create method runs.
 */
public final class SceneManager implements GameEventListener {
	/**
	 * Posts most UI tasks; loadMail, showFriends and showTransfer post through host.getActivity()
	 * instead.
	 */
	Activity activity;
	org.andengine.c.e.c banner;
	/**
	 * The same activity, cast in the constructor; it supplies the engine, main scene, HUD and
	 * layout.
	 */
	GameHost host;
	GameScene gameScene;
	CardTopUpScreen cardTopUpScreen;
	MainMenuScene mainMenu;
	FriendPanel friendPanel;
	PageScroller guidePages;
	LoginPanel loginPanel;
	RegisterScene registerScene;
	MailScreen mailScreen;
	InfoPanel infoPanel;
	/**
	 * No method of this class assigns it.
	 */
	ProgressTask resourceLoader;
	ChangePasswordScreen changePasswordScreen;
	UserInfoPanel userInfoPanel;
	/**
	 * Checked against Counter.LOGIN when the guide pages close on back; any other value, null
	 * included, leads to showRegister.
	 */
	Counter hiddenScreen;
	RoomSelectScene roomSelectScene;
	RankingPanel rankingPanel;
	TransferPanel transferPanel;

	public SceneManager(Activity p_Activity) {
		this.activity = p_Activity;
		// The activity must implement GameHost, or this cast throws ClassCastException.
		this.host = (GameHost) p_Activity;
	}

	public FriendPanel getFriendPanel() {
		return friendPanel;
	}

	public UserInfoPanel getUserInfoPanel() {
		return userInfoPanel;
	}

	public void createRegisterScene(Activity p_Activity, RelativeLayout p_Layout,
			a_2 titleFont, a_2 buttonFont, org.andengine.opengl.c.c.c buttonRegion,
			org.andengine.opengl.c.c.c smallButtonRegion) {
		// The caller's activity and layout are passed on here, not the stored activity field.
		registerScene = new RegisterScene(this.host, p_Activity, p_Layout,
				titleFont, buttonFont, buttonRegion, smallButtonRegion);
		this.banner.a(registerScene);
		registerScene.a_(false);
	}

	public void createLoginPanel(Activity p_Activity, RelativeLayout p_Layout,
			org.andengine.opengl.c.c.c bannerRegion, a_2 bannerFont,
			org.andengine.opengl.c.c.c cardBoxRegion, a_2 boxFont) {
		loginPanel = new LoginPanel(this.host, p_Activity, p_Layout,
				bannerRegion, bannerFont, cardBoxRegion, boxFont);
		// Unlike the register scene, a_(false) is not called here, so the login panel keeps its
		// initial a_ state.
		this.banner.a(loginPanel);
	}

	/**
	 * The top-up screen is attached to host.getHud(), not to the banner, both for touch areas
	 * and through a(c_2).
	 */
	public void createCardTopUpScreen(Activity p_Activity, RelativeLayout p_Layout,
			org.andengine.opengl.c.c.c cardHolderRegion, org.andengine.opengl.c.c.c avatarFrameRegion,
			a_2 font, a_2 scoreFont, a_2 chatFont, a_2 timerFont,
			org.andengine.opengl.c.c.b tBPuzzle, org.andengine.opengl.c.c.c chatCommentRegion) {
		// Its touch areas are registered before it joins the HUD, the reverse of the transfer
		// panel's order.
		this.cardTopUpScreen = new CardTopUpScreen(p_Activity, p_Layout, this.host,
				cardHolderRegion, avatarFrameRegion, font, scoreFont, chatFont, timerFont, tBPuzzle, chatCommentRegion);
		this.cardTopUpScreen.a_(false);
		this.cardTopUpScreen.registerTouchAreas(this.host.getHud());
		this.host.getHud().a((c_2) this.cardTopUpScreen);
	}

	public void createMailScreen(a_2 mFont, RelativeLayout mLayout, Activity mActivity,
			org.andengine.opengl.c.c.b mCommonTexture, org.andengine.opengl.c.c.c mStoreButtonRegion,
			org.andengine.opengl.c.c.c mListTitleRegion, org.andengine.opengl.c.c.c mMinusRegion,
			org.andengine.opengl.c.c.c mPlusRegion) {
		this.mailScreen = new MailScreen(this.host, mFont, mLayout, mActivity, mCommonTexture, mStoreButtonRegion, mListTitleRegion, mMinusRegion, mPlusRegion);
		this.mailScreen.a_(false);
		// Touches register on host.getMainScene() while the screen itself becomes a banner child;
		// rankingPanel and infoPanel follow the same split.
		this.mailScreen.registerTouchAreas(this.host.getMainScene());
		this.banner.a(mailScreen);
	}

	public void createRankingPanel(a_2 mFont, RelativeLayout mLayout, org.andengine.opengl.c.c.b mScoreTexture,
			org.andengine.opengl.c.c.c mScoreTitleRegion, org.andengine.opengl.c.c.c mScoreFieldRegion,
			org.andengine.opengl.c.c.c backToGameRegion) {
		this.rankingPanel = new RankingPanel(this.host, mLayout, mFont, mScoreTexture, mScoreTitleRegion, mScoreFieldRegion, backToGameRegion);
		this.rankingPanel.a_(false);
		this.rankingPanel.registerTouchAreas(this.host.getMainScene());
		this.banner.a(rankingPanel);
	}

	/**
	 * The info panel gets setShowing(false) as well as a_(false) before it takes touches from
	 * host.getMainScene().
	 */
	public void createInfoPanel(a_2 mSmallFont, org.andengine.opengl.c.c.b mSkipTutorialTexture,
			org.andengine.opengl.c.c.c mSkipTutorialRegion, Activity mActivity,
			RelativeLayout mLayout) {
		this.infoPanel = new InfoPanel(this.host, mSmallFont, mSkipTutorialTexture, mSkipTutorialRegion, mActivity, mLayout);
		this.infoPanel.setShowing(false);
		this.infoPanel.a_(false);
		this.infoPanel.registerTouchAreas(this.host.getMainScene());
		this.banner.a(infoPanel);
	}

	/**
	 * The transfer panel is attached to host.getMainScene() instead of the banner. It takes its layout
	 * from host.getLayout() rather than a parameter.
	 */
	public void createTransferPanel(org.andengine.opengl.c.c.b mInstructionsTutorialTexture, a_2 mMediumFont, a_2 mSmallFont,
			org.andengine.opengl.c.c.c mArrowRegion, org.andengine.opengl.c.c.c mButtonRegion) {
		this.transferPanel = new TransferPanel(this.host, mSmallFont, mInstructionsTutorialTexture, mArrowRegion, this.host.getLayout(), mButtonRegion, mMediumFont);
		this.transferPanel.setShowing(false);
		this.host.getMainScene().a((c_2) this.transferPanel);
		this.transferPanel.registerTouchAreas(this.host.getMainScene());
		this.transferPanel.a_(false);
	}

	public void createUserInfoPanel(a_2 mFont, org.andengine.opengl.c.c.b mOpponentInfoTexture,
			org.andengine.opengl.c.c.c mChallengeButtonRegion, org.andengine.opengl.c.c.c mAvatarMaskRegion,
			a_2 mMediumFont, org.andengine.opengl.c.c.b mNotificationTexture,
			org.andengine.opengl.c.c.c mNotificationFrameRegion) {
		this.userInfoPanel = new UserInfoPanel(this.host, mFont, mOpponentInfoTexture, mChallengeButtonRegion, mAvatarMaskRegion, mMediumFont, mNotificationTexture, mNotificationFrameRegion);
		this.userInfoPanel.a(0f, 0f);
		// Joins the HUD before its touch areas are registered and before a_(false); friendPanel
		// follows the same order.
		this.host.getHud().a((c_2) this.userInfoPanel);
		this.userInfoPanel.registerTouchAreas(this.host.getHud());
		this.userInfoPanel.a_(false);
	}

	/**
	 * This must run before the other create methods that use banner; until then banner is null.
	 * The banner itself is attached to host.getMainScene().
	 */
	public void createBanner(org.andengine.opengl.c.c.b mFlashlightTexture) {
		this.banner = new org.andengine.c.e.c(0.0F, 0.0F, mFlashlightTexture, this.host.getEngine());
		this.host.getMainScene().a((c_2) this.banner);
	}

	public void createFriendPanel(org.andengine.opengl.c.c.b mSmallHudTexture, org.andengine.opengl.c.c.c mSmallHudRegion,
			a_2 mUltraThinBoldFont, org.andengine.opengl.c.c.c mHuggingRegion,
			a_2 mFinancesFont) {
		this.friendPanel = new FriendPanel(this.host, mUltraThinBoldFont, mSmallHudTexture, mSmallHudRegion, mHuggingRegion, mFinancesFont);
		this.host.getHud().a((c_2) this.friendPanel);
		this.friendPanel.registerTouchAreas(this.host.getHud());
		this.friendPanel.a_(false);
	}

	public void createChangePasswordScreen(org.andengine.opengl.c.c.b mScreenHoldingFrameTexture, Activity mActivity,
			RelativeLayout mLayout, org.andengine.opengl.c.c.c mRecordFrameRegion, a_2 mFeaturesFont) {
		this.changePasswordScreen = new ChangePasswordScreen(this.host, mActivity, mLayout, mScreenHoldingFrameTexture, mRecordFrameRegion, mFeaturesFont);
		// Attached to the banner before a_(false), the reverse of mail and ranking, which call
		// a_(false) first.
		this.banner.a(this.changePasswordScreen);
		this.changePasswordScreen.a_(false);
	}

	public void createRoomSelectScene(org.andengine.opengl.c.c.b menuLayerTexture, org.andengine.opengl.c.c.c mProgressTextRegion,
			org.andengine.opengl.c.c.b mRulesIllustrationTexture, org.andengine.opengl.c.c.b mRulesTutorialTexture,
			org.andengine.opengl.c.c.c mRoundButtonRegion, org.andengine.opengl.c.c.b mAvatarContourTexture,
			org.andengine.opengl.c.c.b mBarCodeTexture, org.andengine.opengl.c.c.c mBasicButtonRegion,
			org.andengine.opengl.c.c.c mChatButtonRegion, org.andengine.opengl.c.c.c mSettingsButtonRegion,
			a_2 mSmallFont, RelativeLayout mLayout) {
		this.roomSelectScene = new RoomSelectScene(this.host, menuLayerTexture, mProgressTextRegion, mRulesIllustrationTexture, mRulesTutorialTexture, mRoundButtonRegion, mAvatarContourTexture, mBarCodeTexture, mBasicButtonRegion, mChatButtonRegion, mSettingsButtonRegion, mSmallFont, mLayout);
		this.roomSelectScene.a_(false);
		this.banner.a(roomSelectScene);
	}

	/**
	 * The main menu is placed relative to the banner, so createBanner must run first. For example,
	 * with banner.g() of 480 and mainMenu.g() of 100, y = 480 - 10 - 100 = 370, and x = -mainMenu.h().
	 */
	public void createMainMenu(org.andengine.opengl.c.c.b mMainMenuTexture, org.andengine.opengl.c.c.c[] mButtonRegions,
			a_2 mLittleFont) {
		this.mainMenu = new MainMenuScene(mMainMenuTexture, mButtonRegions, this.host, mLittleFont);
		this.mainMenu.a(-this.mainMenu.h(), this.banner.g() - 10.0F - this.mainMenu.g());
		this.host.getHud().a((c_2) this.mainMenu);
	}

	/**
	 * The same object is registered on host.getHud() twice; the cast picks the c_2 overload and
	 * then the org.andengine.c.c.e overload.
	 */
	public void createGuidePages(org.andengine.opengl.c.c.b[] mEffectTextureFrames) {
		this.guidePages = new PageScroller(this.host.getEngine(), mEffectTextureFrames);
		this.host.getHud().a((c_2) this.guidePages);
		this.host.getHud().a((org.andengine.c.c.e) this.guidePages);
		this.guidePages.a_(false);
	}

	public void createGameScene(org.andengine.opengl.c.c.b mGameBackgroundTexture, org.andengine.opengl.c.c.b mGameSelectionTexture,
			org.andengine.opengl.c.c.b mGameStatisticsTexture, org.andengine.opengl.c.c.c mGameOptionsRegion,
			org.andengine.opengl.c.c.b mResultFrameTexture, org.andengine.opengl.c.c.b mChatWindowTexture, a_2 mMediumFont) {
		// Order matters: createFadeButton comes first because GameScene.a_ reads fadeButton, and
		// createLoadingLabel reads the banner through host.getSceneManager(), so that manager's
		// createBanner must have run.
		this.gameScene = new GameScene(this.host, mMediumFont);
		this.gameScene.createFadeButton(mGameOptionsRegion);
		this.gameScene.createScoreLabel(mResultFrameTexture);
		this.gameScene.createStatusLabel(mGameSelectionTexture);
		this.gameScene.createTimerLabel(mGameStatisticsTexture);
		this.gameScene.createLoadingLabel(mGameBackgroundTexture);
		// This must run before the scene is shown, since its spawn tasks take sprites from this
		// pool.
		this.gameScene.createSpawnPool(mChatWindowTexture);
		this.gameScene.d(100);
		this.banner.a(this.gameScene);
	}

	public CardTopUpScreen getCardTopUpScreen() {
		return cardTopUpScreen;
	}

	public void showPlayerInfo(SavedRecord p_Profile, int p_Option) {
		// Runs on the calling thread, unlike most show methods. Option 0 passes null to
		// showProfile and ignores p_Profile; any other option, e.g. 2 from TouchListener, passes
		// both values to showPlayerMenu. userInfoPanel must exist.
		this.userInfoPanel.setShowing(true);
		if (p_Option == 0) {
			this.userInfoPanel.showProfile(null);
		} else if (p_Option != 0) {
			this.userInfoPanel.showPlayerMenu(p_Option, p_Profile);
		}
		this.userInfoPanel.a_(true);
	}

	public void loadMail(String p_MailType) {
		// p_MailType goes unchanged to ShowMessageLoadingTask, which runs later on the UI thread.
		this.host.getActivity().runOnUiThread(new ShowMessageLoadingTask(this, p_MailType));
	}

	public MainMenuScene getMainMenu() {
		return mainMenu;
	}

	public void showRanking() {
		this.activity.runOnUiThread(new ShowRankingTask(this));
	}

	/**
	 * Account and password travel to ShowLoginTask as given; the login panel is not touched on
	 * this thread.
	 */
	@Override
	public void showLogin(String p_Account, String p_Password) {
		this.activity.runOnUiThread(new ShowLoginTask(this, p_Account, p_Password));
	}

	/**
	 * Also called from handleBackPress and hideAllScenes; each call posts a separate
	 * ShowRegisterTask.
	 */
	@Override
	public void showRegister() {
		this.activity.runOnUiThread(new ShowRegisterTask(this));
	}

	@Override
	public void backToLobby() {
		// Only posts ResetTableTask, so callers such as handleBackPress return before the lobby is
		// reset.
		this.activity.runOnUiThread(new ResetTableTask(this));
	}

	@Override
	public void showOwnProfile() {
		this.activity.runOnUiThread(new ShowSetupTask(this));
	}

	public void showInfoPanel() {
		this.activity.runOnUiThread(new ShowRulesPanelTask(this));
	}

	@Override
	public void login(String p_Account, String p_Password, boolean p_Remember) {
		// All three login values are handed to LoginLoadingTask; nothing here checks them.
		this.activity.runOnUiThread(new LoginLoadingTask(this, p_Account, p_Password, p_Remember));
	}

	/**
	 * When GameState.paused is set, the main menu is moved to x = -h() and reset right away on the
	 * calling thread, before the UI task is posted. p_ShowDialog only reaches ShowLoadingTask.
	 */
	public void showFriends(boolean p_ShowDialog) {
		if (GameState.paused) {
			this.host.getSceneManager().mainMenu.a(-this.host.getSceneManager().mainMenu.h(), this.host.getSceneManager().mainMenu.p());
			this.host.getSceneManager().mainMenu.reset();
		}
		this.host.getActivity().runOnUiThread(new ShowLoadingTask(this, p_ShowDialog));
	}

	@Override
	public void showLobby(String p_Reason) {
		// p_Reason goes to ShowMessageTask as is, null included.
		this.activity.runOnUiThread(new ShowMessageTask(this, p_Reason));
	}

	public void showTopUp(boolean p_Showing) {
		// p_Showing goes to ToggleLayerTask; nothing here changes cardTopUpScreen directly.
		this.activity.runOnUiThread(new ToggleLayerTask(this, p_Showing));
	}

	public void resetGameScene() {
		// Only hides the game scene's loading text; gameScene and its loading label must exist, or
		// this throws NullPointerException.
		this.gameScene.hideLoading();
	}

	public org.andengine.c.e.c getBanner() {
		return banner;
	}

	public void showTransfer() {
		this.host.getActivity().runOnUiThread(new ShowTransferTask(this));
	}

	public void showMailScreen() {
		this.activity.runOnUiThread(new ShowMailScreenTask(this));
	}

	@Override
	public void showChangePassword() {
		this.activity.runOnUiThread(new ShowChangePasswordTask(this));
	}

	@Override
	public void showStartScreen() {
		this.activity.runOnUiThread(new ResetViewTask(this));
	}

	/**
	 * Panels are checked only while banner.k() holds. The first match in this order wins, so the
	 * order sets priority. Returns false when a panel took the press, the result of
	 * userInfoPanel.isAvailable() for the user info panel, and true otherwise.
	 */
	public boolean handleBackPress() {
		// Panels are read in order up to the first match, so each one checked before it must
		// exist, or this throws NullPointerException. For example, with banner.k() true and only
		// mailScreen.k() true, the checks from register through card top-up all fail, the mail
		// branch runs and false is returned.
		boolean handled = true;
		if (this.banner.k()) {
			if (this.registerScene.k()) {
				this.registerScene.clickBackButton();
				handled = false;
			} else if (this.loginPanel.k()) {
				this.host.hideDialogs();
				handled = false;
			} else if (this.guidePages.k()) {
				// The guide pages are hidden, and the screen ResolveNextStateTask recorded shows again.
				this.guidePages.a_(false);
				if (this.hiddenScreen == Counter.LOGIN) {
					// The login panel is shown directly on this thread, while the other case only
					// posts ShowRegisterTask.
					this.loginPanel.a_(true);
				} else {
					showRegister();
				}
				handled = false;

			} else if (this.transferPanel.k()) {
				// isAvailable() is called only for its effect; its result is dropped and false is
				// returned, as for infoPanel, cardTopUpScreen and friendPanel.
				this.transferPanel.isAvailable();
				handled = false;

			} else if (this.roomSelectScene.k()) {
				// The room list is given a null pending reason, and the press counts as taken.
				this.roomSelectScene.setPendingReason((String) null);
				handled = false;
			} else if (this.userInfoPanel.k()) {
				handled = this.userInfoPanel.isAvailable();
			} else if (this.changePasswordScreen.k()) {
				this.changePasswordScreen.close();
				handled = false;
			} else if (this.infoPanel.k()) {
				this.infoPanel.isAvailable();
				handled = false;
			} else if (this.cardTopUpScreen.k()) {
				this.cardTopUpScreen.isAvailable();
				handled = false;
			} else if (this.mailScreen.k()) {
				// Closing the mail screen posts ResetTableTask through backToLobby.
				this.mailScreen.a_(false);
				backToLobby();
				handled = false;
			} else if (this.friendPanel.k()) {
				this.friendPanel.isAvailable();
				handled = false;
			} else if (this.rankingPanel.k()) {
				// Same as the mail branch: the ranking panel gets a_(false) and ResetTableTask is
				// posted.
				this.rankingPanel.a_(false);
				backToLobby();
				handled = false;
			} else if (this.infoPanel.k()) {
				this.infoPanel.a_(false);
				backToLobby();
				handled = false;
			}
		}
		// Stays true when banner.k() is false or no panel matched.
		return handled;
	}

	/**
	 * This moves and resets the main menu in the same way as showFriends, then posts
	 * ResolveNextStateTask.
	 */
	public void showGuide() {
		if (GameState.paused) {
			this.host.getSceneManager().mainMenu.a(-this.host.getSceneManager().mainMenu.h(), this.host.getSceneManager().mainMenu.p());
			this.host.getSceneManager().mainMenu.reset();
		}
		this.activity.runOnUiThread(new ResolveNextStateTask(this));
	}

	public void hideLobby() {
		this.activity.runOnUiThread(new HideLobbyTask(this));
	}

	public RoomSelectScene getRoomSelectScene() {
		return roomSelectScene;
	}

	public PageScroller getGuidePages() {
		return this.guidePages;
	}

	/**
	 * Every scene listed must already exist, or this throws NullPointerException. Transfer,
	 * guide, room select, login and friend panels are left as they are. This ends by posting
	 * ShowRegisterTask.
	 */
	public void hideAllScenes() {
		// Scenes are hidden in this fixed order, so a null scene stops the sequence there and
		// leaves the later ones as they were.
		this.changePasswordScreen.a_(false);
		this.mailScreen.a_(false);
		this.infoPanel.a_(false);
		this.userInfoPanel.a_(false);
		this.registerScene.a_(false);
		this.rankingPanel.a_(false);
		this.cardTopUpScreen.a_(false);
		// showRegister only posts ShowRegisterTask, so every a_(false) above has run before that
		// task does.
		showRegister();
	}
}
