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
	Activity activity;
	org.andengine.c.e.c banner;
	GameHost host;
	GameScene gameScene;
	CardTopUpScreen loadingScene;
	MainMenuScene wheel;
	FriendPanel hudScene;
	PageScroller particles;
	LoginPanel questScene;
	RegisterScene pauseScene;
	MailScreen shopScene;
	InfoPanel settingsScene;
	ProgressTask resourceLoader;
	ChangePasswordScreen infoScene;
	UserInfoPanel mapScene;
	Counter counter;
	RoomSelectScene resultScene;
	RankingPanel scoreScene;
	TransferPanel tutorialScene;

	/**
	 * The activity must also implement GameHost, or the cast throws ClassCastException.
	 */
	public SceneManager(Activity p_Activity) {
		this.activity = p_Activity;
		this.host = (GameHost) p_Activity;
	}

	public FriendPanel getHudScene() {
		return hudScene;
	}

	public UserInfoPanel getMapScene() {
		return mapScene;
	}

	/**
	 * The scene is handed to the banner, so createBanner must have run. It then starts with
	 * a_(false).
	 */
	public void createPauseScene(Activity p_Activity, RelativeLayout p_Layout,
			a_2 titleFont, a_2 buttonFont, org.andengine.opengl.c.c.c buttonRegion,
			org.andengine.opengl.c.c.c smallButtonRegion) {
		pauseScene = new RegisterScene(this.host, p_Activity, p_Layout,
				titleFont, buttonFont, buttonRegion, smallButtonRegion);
		this.banner.a(pauseScene);
		pauseScene.a_(false);
	}

	public void createQuestScene(Activity p_Activity, RelativeLayout p_Layout,
			org.andengine.opengl.c.c.c bannerRegion, a_2 bannerFont,
			org.andengine.opengl.c.c.c cardBoxRegion, a_2 boxFont) {
		questScene = new LoginPanel(this.host, p_Activity, p_Layout,
				bannerRegion, bannerFont, cardBoxRegion, boxFont);
		this.banner.a(questScene);
	}

	/**
	 * The top-up screen is attached to host.getHud(), not to the banner, both for touch areas
	 * and through a(c_2).
	 */
	public void createLoadingScene(Activity p_Activity, RelativeLayout p_Layout,
			org.andengine.opengl.c.c.c cardHolderRegion, org.andengine.opengl.c.c.c avatarFrameRegion,
			a_2 font, a_2 scoreFont, a_2 chatFont, a_2 timerFont,
			org.andengine.opengl.c.c.b tBPuzzle, org.andengine.opengl.c.c.c chatCommentRegion) {
		this.loadingScene = new CardTopUpScreen(p_Activity, p_Layout, this.host,
				cardHolderRegion, avatarFrameRegion, font, scoreFont, chatFont, timerFont, tBPuzzle, chatCommentRegion);
		this.loadingScene.a_(false);
		this.loadingScene.registerTouchAreas(this.host.getHud());
		this.host.getHud().a((c_2) this.loadingScene);
	}

	public void createShopScene(a_2 mFont, RelativeLayout mLayout, Activity mActivity,
			org.andengine.opengl.c.c.b mCommonTexture, org.andengine.opengl.c.c.c mStoreButtonRegion,
			org.andengine.opengl.c.c.c mListTitleRegion, org.andengine.opengl.c.c.c mMinusRegion,
			org.andengine.opengl.c.c.c mPlusRegion) {
		this.shopScene = new MailScreen(this.host, mFont, mLayout, mActivity, mCommonTexture, mStoreButtonRegion, mListTitleRegion, mMinusRegion, mPlusRegion);
		this.shopScene.a_(false);
		this.shopScene.registerTouchAreas(this.host.getMainScene());
		this.banner.a(shopScene);
	}

	public void createScoreScene(a_2 mFont, RelativeLayout mLayout, org.andengine.opengl.c.c.b mScoreTexture,
			org.andengine.opengl.c.c.c mScoreTitleRegion, org.andengine.opengl.c.c.c mScoreFieldRegion,
			org.andengine.opengl.c.c.c backToGameRegion) {
		this.scoreScene = new RankingPanel(this.host, mLayout, mFont, mScoreTexture, mScoreTitleRegion, mScoreFieldRegion, backToGameRegion);
		this.scoreScene.a_(false);
		this.scoreScene.registerTouchAreas(this.host.getMainScene());
		this.banner.a(scoreScene);
	}

	/**
	 * The info panel gets setShowing(false) as well as a_(false) before it takes touches from
	 * host.getMainScene().
	 */
	public void createSettingsScene(a_2 mSmallFont, org.andengine.opengl.c.c.b mSkipTutorialTexture,
			org.andengine.opengl.c.c.c mSkipTutorialRegion, Activity mActivity,
			RelativeLayout mLayout) {
		this.settingsScene = new InfoPanel(this.host, mSmallFont, mSkipTutorialTexture, mSkipTutorialRegion, mActivity, mLayout);
		this.settingsScene.setShowing(false);
		this.settingsScene.a_(false);
		this.settingsScene.registerTouchAreas(this.host.getMainScene());
		this.banner.a(settingsScene);
	}

	/**
	 * The transfer panel is attached to host.getMainScene() instead of the banner. It takes its layout
	 * from host.getLayout() rather than a parameter.
	 */
	public void createTutorialScene(org.andengine.opengl.c.c.b mInstructionsTutorialTexture, a_2 mMediumFont, a_2 mSmallFont,
			org.andengine.opengl.c.c.c mArrowRegion, org.andengine.opengl.c.c.c mButtonRegion) {
		this.tutorialScene = new TransferPanel(this.host, mSmallFont, mInstructionsTutorialTexture, mArrowRegion, this.host.getLayout(), mButtonRegion, mMediumFont);
		this.tutorialScene.setShowing(false);
		this.host.getMainScene().a((c_2) this.tutorialScene);
		this.tutorialScene.registerTouchAreas(this.host.getMainScene());
		this.tutorialScene.a_(false);
	}

	public void createMapScene(a_2 mFont, org.andengine.opengl.c.c.b mOpponentInfoTexture,
			org.andengine.opengl.c.c.c mChallengeButtonRegion, org.andengine.opengl.c.c.c mAvatarMaskRegion,
			a_2 mMediumFont, org.andengine.opengl.c.c.b mNotificationTexture,
			org.andengine.opengl.c.c.c mNotificationFrameRegion) {
		this.mapScene = new UserInfoPanel(this.host, mFont, mOpponentInfoTexture, mChallengeButtonRegion, mAvatarMaskRegion, mMediumFont, mNotificationTexture, mNotificationFrameRegion);
		this.mapScene.a(0f, 0f);
		this.host.getHud().a((c_2) this.mapScene);
		this.mapScene.registerTouchAreas(this.host.getHud());
		this.mapScene.a_(false);
	}

	/**
	 * This must run before the other create methods that use banner; until then banner is null.
	 * The banner itself is attached to host.getMainScene().
	 */
	public void createBanner(org.andengine.opengl.c.c.b mFlashlightTexture) {
		this.banner = new org.andengine.c.e.c(0.0F, 0.0F, mFlashlightTexture, this.host.getEngine());
		this.host.getMainScene().a((c_2) this.banner);
	}

	public void createHudScene(org.andengine.opengl.c.c.b mSmallHudTexture, org.andengine.opengl.c.c.c mSmallHudRegion,
			a_2 mUltraThinBoldFont, org.andengine.opengl.c.c.c mHuggingRegion,
			a_2 mFinancesFont) {
		this.hudScene = new FriendPanel(this.host, mUltraThinBoldFont, mSmallHudTexture, mSmallHudRegion, mHuggingRegion, mFinancesFont);
		this.host.getHud().a((c_2) this.hudScene);
		this.hudScene.registerTouchAreas(this.host.getHud());
		this.hudScene.a_(false);
	}

	public void createInfoScene(org.andengine.opengl.c.c.b mScreenHoldingFrameTexture, Activity mActivity,
			RelativeLayout mLayout, org.andengine.opengl.c.c.c mRecordFrameRegion, a_2 mFeaturesFont) {
		this.infoScene = new ChangePasswordScreen(this.host, mActivity, mLayout, mScreenHoldingFrameTexture, mRecordFrameRegion, mFeaturesFont);
		this.banner.a(this.infoScene);
		this.infoScene.a_(false);
	}

	public void createResultScene(org.andengine.opengl.c.c.b menuLayerTexture, org.andengine.opengl.c.c.c mProgressTextRegion,
			org.andengine.opengl.c.c.b mRulesIllustrationTexture, org.andengine.opengl.c.c.b mRulesTutorialTexture,
			org.andengine.opengl.c.c.c mRoundButtonRegion, org.andengine.opengl.c.c.b mAvatarContourTexture,
			org.andengine.opengl.c.c.b mBarCodeTexture, org.andengine.opengl.c.c.c mBasicButtonRegion,
			org.andengine.opengl.c.c.c mChatButtonRegion, org.andengine.opengl.c.c.c mSettingsButtonRegion,
			a_2 mSmallFont, RelativeLayout mLayout) {
		this.resultScene = new RoomSelectScene(this.host, menuLayerTexture, mProgressTextRegion, mRulesIllustrationTexture, mRulesTutorialTexture, mRoundButtonRegion, mAvatarContourTexture, mBarCodeTexture, mBasicButtonRegion, mChatButtonRegion, mSettingsButtonRegion, mSmallFont, mLayout);
		this.resultScene.a_(false);
		this.banner.a(resultScene);
	}

	/**
	 * The main menu is placed relative to the banner, so createBanner must run first. For example,
	 * with banner.g() of 480 and mainMenu.g() of 100, y = 480 - 10 - 100 = 370, and x = -mainMenu.h().
	 */
	public void createWheel(org.andengine.opengl.c.c.b mMainMenuTexture, org.andengine.opengl.c.c.c[] mButtonRegions,
			a_2 mLittleFont) {
		this.wheel = new MainMenuScene(mMainMenuTexture, mButtonRegions, this.host, mLittleFont);
		this.wheel.a(-this.wheel.h(), this.banner.g() - 10.0F - this.wheel.g());
		this.host.getHud().a((c_2) this.wheel);
	}

	/**
	 * The same object is registered on host.getHud() twice; the cast picks the c_2 overload and
	 * then the org.andengine.c.c.e overload.
	 */
	public void createParticles(org.andengine.opengl.c.c.b[] mEffectTextureFrames) {
		this.particles = new PageScroller(this.host.getEngine(), mEffectTextureFrames);
		this.host.getHud().a((c_2) this.particles);
		this.host.getHud().a((org.andengine.c.c.e) this.particles);
		this.particles.a_(false);
	}

	/**
	 * The parts must be built before GameScene.a_ is called, because a_ reads fadeButton.
	 * hideLoading reads the text set up in createLoadingLabel. SpawnTask reads scoreLabel and
	 * objectPool.
	 */
	public void createGameScene(org.andengine.opengl.c.c.b mGameBackgroundTexture, org.andengine.opengl.c.c.b mGameSelectionTexture,
			org.andengine.opengl.c.c.b mGameStatisticsTexture, org.andengine.opengl.c.c.c mGameOptionsRegion,
			org.andengine.opengl.c.c.b mResultFrameTexture, org.andengine.opengl.c.c.b mChatWindowTexture, a_2 mMediumFont) {
		this.gameScene = new GameScene(this.host, mMediumFont);
		this.gameScene.createFadeButton(mGameOptionsRegion);
		this.gameScene.createScoreLabel(mResultFrameTexture);
		this.gameScene.createStatusLabel(mGameSelectionTexture);
		this.gameScene.createTimerLabel(mGameStatisticsTexture);
		this.gameScene.createLoadingLabel(mGameBackgroundTexture);
		this.gameScene.createSpawnPool(mChatWindowTexture);
		this.gameScene.d(100);
		this.banner.a(this.gameScene);
	}

	public CardTopUpScreen getLoadingScene() {
		return loadingScene;
	}

	/**
	 * Option 0 calls showProfile(null), and any other option passes the option and profile to
	 * showPlayerMenu. TouchListener passes 0 for the local participant and 2 for others. a(true)
	 * runs before the choice and a_(true) after it.
	 */
	public void playLevel(SavedRecord p_Profile, int p_Option) {
		this.mapScene.setShowing(true);
		if (p_Option == 0) {
			this.mapScene.showProfile(null);
		} else if (p_Option != 0) {
			this.mapScene.showPlayerMenu(p_Option, p_Profile);
		}
		this.mapScene.a_(true);
	}

	public void showMessage(String p_ErrorMessage) {
		this.host.getActivity().runOnUiThread(new ShowMessageLoadingTask(this, p_ErrorMessage));
	}

	public MainMenuScene getWheel() {
		return wheel;
	}

	public void showQuestMenu() {
		this.activity.runOnUiThread(new ShowThirdPanelTask(this));
	}

	/**
	 * Every listener callback only posts a task to the UI thread, so it can be called from any
	 * thread. The work runs after this method returns.
	 */
	@Override
	public void showLogin(String p_ErrorTitle, String p_ErrorMessage) {
		this.activity.runOnUiThread(new ShowStatusTask(this, p_ErrorTitle, p_ErrorMessage));
	}

	@Override
	public void showRegister() {
		this.activity.runOnUiThread(new ShowPanelGoTask(this));
	}

	@Override
	public void backToLobby() {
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
	public void login(String p_ErrorTitle, String p_DialogMessage, boolean p_ShowError) {
		this.activity.runOnUiThread(new LoginLoadingTask(this, p_ErrorTitle, p_DialogMessage, p_ShowError));
	}

	/**
	 * When GameState.paused is set, the main menu is moved to x = -h() and reset right away on the
	 * calling thread, before the UI task is posted. p_ShowDialog only reaches ShowLoadingTask.
	 */
	public void setGamePaused(boolean p_ShowDialog) {
		if (GameState.paused) {
			this.host.getSceneManager().wheel.a(-this.host.getSceneManager().wheel.h(), this.host.getSceneManager().wheel.p());
			this.host.getSceneManager().wheel.reset();
		}
		this.host.getActivity().runOnUiThread(new ShowLoadingTask(this, p_ShowDialog));
	}

	@Override
	public void showLobby(String p_ErrorMessage) {
		this.activity.runOnUiThread(new ShowMessageTask(this, p_ErrorMessage));
	}

	public void setMusicEnabled(boolean p_Showing) {
		this.activity.runOnUiThread(new ToggleLayerTask(this, p_Showing));
	}

	public void resetGameScene() {
		this.gameScene.hideLoading();
	}

	public org.andengine.c.e.c getBanner() {
		return banner;
	}

	public void showScoreSummary() {
		this.host.getActivity().runOnUiThread(new ShowPanelQTask(this));
	}

	public void showPauseMenu() {
		this.activity.runOnUiThread(new ShowSecondPanelTask(this));
	}

	@Override
	public void showChangePassword() {
		this.activity.runOnUiThread(new ShowInfoPanelTask(this));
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
		boolean handled = true;
		if (this.banner.k()) {
			if (this.pauseScene.k()) {
				this.pauseScene.resetBackButton();
				handled = false;
			} else if (this.questScene.k()) {
				this.host.hideDialogs();
				handled = false;
			} else if (this.particles.k()) {
				// The guide pages are hidden, and the screen ResolveNextStateTask recorded shows again.
				this.particles.a_(false);
				if (this.counter == Counter.QUEST) {
					this.questScene.a_(true);
				} else {
					showRegister();
				}
				handled = false;

			} else if (this.tutorialScene.k()) {
				this.tutorialScene.isAvailable();
				handled = false;

			} else if (this.resultScene.k()) {
				this.resultScene.setPendingReason((String) null);
				handled = false;
			} else if (this.mapScene.k()) {
				handled = this.mapScene.isAvailable();
			} else if (this.infoScene.k()) {
				this.infoScene.close();
				handled = false;
			} else if (this.settingsScene.k()) {
				this.settingsScene.isAvailable();
				handled = false;
			} else if (this.loadingScene.k()) {
				this.loadingScene.isAvailable();
				handled = false;
			} else if (this.shopScene.k()) {
				// Closing the mail screen posts ResetTableTask through backToLobby.
				this.shopScene.a_(false);
				backToLobby();
				handled = false;
			} else if (this.hudScene.k()) {
				this.hudScene.isAvailable();
				handled = false;
			} else if (this.scoreScene.k()) {
				this.scoreScene.a_(false);
				backToLobby();
				handled = false;
			} else if (this.settingsScene.k()) {
				this.settingsScene.a_(false);
				backToLobby();
				handled = false;
			}
		}
		return handled;
	}

	/**
	 * This moves and resets the main menu in the same way as showFriends, then posts
	 * ResolveNextStateTask.
	 */
	public void resumeGame() {
		if (GameState.paused) {
			this.host.getSceneManager().wheel.a(-this.host.getSceneManager().wheel.h(), this.host.getSceneManager().wheel.p());
			this.host.getSceneManager().wheel.reset();
		}
		this.activity.runOnUiThread(new ResolveNextStateTask(this));
	}

	public void showExitDialog() {
		this.activity.runOnUiThread(new ShowMenuPanelTask(this));
	}

	public RoomSelectScene getResultScene() {
		return resultScene;
	}

	public PageScroller getParticles() {
		return this.particles;
	}

	/**
	 * Every scene listed must already exist, or this throws NullPointerException. Transfer,
	 * guide, room select, login and friend panels are left as they are. This ends by posting
	 * ShowRegisterTask.
	 */
	public void hideAllScenes() {
		this.infoScene.a_(false);
		this.shopScene.a_(false);
		this.settingsScene.a_(false);
		this.mapScene.a_(false);
		this.pauseScene.a_(false);
		this.scoreScene.a_(false);
		this.loadingScene.a_(false);
		showRegister();
	}
}
