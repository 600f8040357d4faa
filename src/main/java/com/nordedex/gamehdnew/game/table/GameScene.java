/*
 * Assembles the in-game scene from child labels built by separate create calls, then drives a
 * falling-sprite effect: showing the scene with a_(true) starts a SpawnLoop thread that keeps
 * posting SpawnTask while running stays true, and a_(false) clears running to end it. SpawnTask
 * reads random, objectPool and scoreLabel from here, and ToggleCallback reads fadeButton, so the
 * matching create methods must run before the scene is first shown.
 */
package com.nordedex.gamehdnew.game.table;

import java.util.Random;

import com.app.core.graphics.ColoredRectangle;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.pool2.GameLoadTask;

import org.andengine.c.f.a_2;

public final class GameScene extends ColoredRectangle {
	private org.andengine.c.e.c titleLabel;
	private org.andengine.c.e.c statusLabel;
	private org.andengine.c.e.c timerLabel;
	org.andengine.c.e.c scoreLabel;
	private a_2 loadingText;
	ButtonSprite fadeButton;
	/**
	 * SpawnLoop's thread reads this before each pass; a_(false) clears it, so that loop exits at
	 * its next check.
	 */
	boolean running = false;

	Random random = new Random();
	/**
	 * Null until createSpawnPool runs; SpawnTask pulls its sprites from it.
	 */
	GameLoadTask objectPool;
	GameHost host;
	private org.andengine.opengl.a.a_2 font;

	public GameScene(GameHost p_Context, org.andengine.opengl.a.a_2 p_Font) {
		super(0f, p_Context.getEngine());
		this.host = p_Context;
		this.font = p_Font;
	}

	/**
	 * The main menu is reset first and then moved back to x = -h(), keeping the value from p().
	 */
	public void resetMainMenu() {
		this.host.getSceneManager().getMainMenu().reset();
		this.host.getSceneManager().getMainMenu().a(-this.host.getSceneManager().getMainMenu().h(), this.host.getSceneManager().getMainMenu().p());
	}

	public void createStatusLabel(org.andengine.opengl.c.c.b p_TextureRegion) {
		this.statusLabel = new org.andengine.c.e.c(0.0F, 0.0F, p_TextureRegion, this.host.getEngine());
		this.statusLabel.a(400.0F, 20.0F);
		this.a(this.statusLabel);
	}

	public void createFadeButton(org.andengine.opengl.c.c.c p_TextureRegion) {
		this.fadeButton = new ButtonSprite(0.0F, 0.0F, p_TextureRegion, this.host.getEngine(), true);
		this.fadeButton.a(0.0f, 10.0f);
		this.host.getMainScene().a((org.andengine.c.c.e) this.fadeButton);
		this.fadeButton.setReleaseListener(new ToggleCallback(this));
		this.a(this.fadeButton);
	}

	@Override
	public void a_(boolean p_Visible) {
		if (p_Visible) {
			// one spawn loop at a time
			if (!this.running) {
				this.running = true;
				new Thread(new SpawnLoop(this)).start();
			}
		} else {
			this.running = false;
		}

		// createFadeButton must already have run, or any a_ call throws NullPointerException here.
		this.fadeButton.b(false);
		super.a_(p_Visible);
	}

	public void hideLoading() {
		this.loadingText.a_(false);
	}

	public void createLoadingLabel(org.andengine.opengl.c.c.b p_TextureRegion) {
		this.titleLabel = new org.andengine.c.e.c(0.0F, 0.0F, p_TextureRegion, this.host.getEngine());
		// Reads the scene manager's banner, so createBanner must have run; e.g. banner h() 800 and
		// label h() 400 give x = 200.
		this.titleLabel.a((this.host.getSceneManager().getBanner().h() - this.titleLabel.h()) / 2.0f, 100.0F);
		this.a(this.titleLabel);
		this.loadingText = new a_2(this.font, this.host.getStringResource(R.string.loading_loading), this.a_().e());
		// E.g. titleLabel h() 400 and text h() 100 give x = 200 - 50 + 130 = 280; the text is then
		// attached to titleLabel, not to the scene.
		this.loadingText.a(this.titleLabel.h() / 2.0f - this.loadingText.h() / 2.0f + 130.0F, 100f);
		this.loadingText.b(org.andengine.e.d.a.a);
		this.titleLabel.a(this.loadingText);
	}

	public void createTimerLabel(org.andengine.opengl.c.c.b p_TextureRegion) {
		this.timerLabel = new org.andengine.c.e.c(0.0F, 0.0F, p_TextureRegion, this.host.getEngine());
		this.timerLabel.a(0.0f, 0.0f);
		this.a(this.timerLabel);
	}

	public void createScoreLabel(org.andengine.opengl.c.c.b p_TextureRegion) {
		// SpawnTask uses this label's h() and g() as the bounds for random drop positions.
		this.scoreLabel = new org.andengine.c.e.c(0.0F, 0.0F, p_TextureRegion, this.host.getEngine());
		this.scoreLabel.a(0.0f, 0.0f);
		this.a(this.scoreLabel);
	}

	public void createSpawnPool(org.andengine.opengl.c.c.b p_TextureRegion) {
		this.objectPool = new GameLoadTask(p_TextureRegion, this.host);
	}
}
