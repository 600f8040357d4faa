package com.nordedex.gamehdnew.xd.scene;

import com.app.core.util.NumberUtils;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.listener.TouchFilter;
import com.nordedex.gamehdnew.xd.hud.NumberDisplay;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.BlinkingSprite;

import org.andengine.c.f.a_2;

public final class RoundScene extends org.andengine.c.e.a {
	private GameHost host;
	/** Record currently shown */
	private SavedRecord round = null;
	private a_2 nameLabel;
	private a_2 scoreLabel;
	private org.andengine.c.e.a waitingPanel;
	private a_2 hintLabel;

	public RoundScene(final float pX, final float pY, final org.andengine.opengl.c.c.c pTextureRegion, final org.andengine.opengl.d.e setting,
			final org.andengine.opengl.a.a_2 gamerFont, final org.andengine.opengl.c.c.b gamers,
			final org.andengine.opengl.c.c.c waiting, final NumberDisplay gameResults, final GameHost host) {
		super(pX, pY, pTextureRegion, setting);
		this.host = host;

		nameLabel = new a_2(0,0, gamerFont, "", 50,setting);
		scoreLabel = new a_2(0,0,gamerFont, "", 50,setting);
		a(nameLabel);
		a(scoreLabel);

		hintLabel = new a_2(0,0,gamerFont,"",10,setting);
		a(hintLabel);
		hintLabel.a_(false);

		animator = new BlinkingSprite(gamers, setting);
		animator.a(-5 - animator.h(), g() - 5 - animator.g());
		a(animator);
		animator.a_(false);

		waitingPanel = new org.andengine.c.e.a(0, 0, waiting.m(), setting);
		// Offsets are half the differences of h() and g(), e.g. 300 and 100 give 100.
		waitingPanel.a(h() / 2 - waitingPanel.h() / 2, g() / 2 - waitingPanel.g() / 2);
		a(waitingPanel);
		waitingPanel.a_(false);

		resultPanel = gameResults;		
		a(resultPanel);
		resultPanel.a_(false);

	}

	NumberDisplay resultPanel;
	/** Clear old information in order to wait for next round info*/
	public final void reset() {
		waitingPanel.a_(false);
		super.a(0);
		scoreLabel.a_(false);
		nameLabel.a_(false);

		// Detaches this scene from the record before dropping it, so later record changes no
		// longer reach it; a record already shown by another scene keeps that one.
		if (round != null) {
			if (round.getListener() == this) round.setListener((RoundScene) null);
			round = null;
		}
	}

	//BlinkingSprite indicator
	BlinkingSprite animator;

	@Override
	public final void a(final int pMilliSeconds) {
		super.a(pMilliSeconds);
	}



	/** Animate the indicator, then show the difference */
	public final void showResult(final long playerTime) {
		// Requires startRound first. A stored timestamp of 1000 and playerTime of 1200 give 200.
		final long diff = playerTime - round.getLastCoins();


		// The state changes only for the current user's record: 4 when diff is positive, 5 when
		// negative, none when equal.
		if (round.getName().equals(GameGlobals.connection.getAccount().getName())) {
			if(diff > 0)
			{
				host.playSound(4);
			}
			else if(diff<0)
			{
				host.playSound(5);
			}
		}
		// This must run after diff is computed, otherwise diff would always be 0.
		round.setLastCoins(playerTime);
		round.setCoins(playerTime);

		animator.a_(true);		
		// The end y is 50 less than p(). RoundStartCallback adds the 50 back.
		animator.startBlink(animator.o(),animator.o(),animator.p(),animator.p()-50, new RoundStartCallback(this,diff));

	}

	/** Show the given record: image, name and score
	 *  @param rd saved information about a round*/
	public final void startRound(final SavedRecord rd) {
		// The listener is bound last, after the labels already show rd.
		a_(true);
		round = rd;
		waitingPanel.a(rd.getAvatar());
		waitingPanel.a_(true);

		nameLabel.a(round.getName());
		nameLabel.a_(true);
		// The name sits at y 1, and the score sits at g() - 1 minus its own g().
		nameLabel.a(h() / 2 - nameLabel.h() / 2,1);

		scoreLabel.a(NumberUtils.groupThousands(String.valueOf(round.getCoins())));
		scoreLabel.a_(true);
		scoreLabel.a(h() / 2 - scoreLabel.h() / 2,g() - 1 - scoreLabel.g());

		//Signup listener, when state of round changed, update local information
		round.setListener(this);
	}

	private TouchFilter handler;
	/** 
	 *  Set callback which handle touch events, call its handleTouch when there's touch
	 *  @param th callback which handle touch events
	 **/
	public final void setHandler(final TouchFilter th) {

		handler = th;

	}
	/** Forward to buttons*/
	@Override
	public final boolean a(final org.andengine.input.a.a_2 pSceneTouchEvent,
			final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		// There is no null check, so setHandler must run before touches arrive.
		return handler.handleTouch(pSceneTouchEvent);
	}


	/**
	 * Getter for current round
	 * @return current running rounds
	 */
	public final SavedRecord getRound()
	{
		return round;
	}

	public final void refreshLabels() {
		waitingPanel.a(round.getAvatar());
		nameLabel.a(round.getName());
		// Recomputes x for the new text and keeps the current p().
		nameLabel.a(h() / 2 - nameLabel.h() / 2,nameLabel.p());

		scoreLabel.a(NumberUtils.groupThousands(String.valueOf(round.getCoins())));
		scoreLabel.a(h() / 2 - scoreLabel.h() / 2,scoreLabel.p());

	}
}
