/*
 * A fixed 800 by 480 panel that holds two alternate menus, a percentage buy menu and a sound and
 * voice menu, all on one DragPad child. The constructor must run first, since both build methods
 * lay items out from dragPad's h() and g(). buildSoundMenu and buildBuyMenu then create the items,
 * add them to dragPad and register each one with the host's main scene. onModeChanged and hide
 * read arrays those builders fill, so both builders must run before either is called.
 * onModeChanged passes true to a_ on one group's items and false on the other's.
 */
package com.nordedex.gamehdnew.xd.menu;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.assets.StringCode;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;

import org.andengine.c.f.a_2;

public final class GateScene extends org.andengine.c.b.d {

    GameHost host;
    /**
     * Indexes 0 to 3 hold the percentage buttons and index 4 the cancel button; BuyAction reads a
     * label by index.
     */
    ButtonSprite[] buyButtons = new ButtonSprite[5];
    /**
     * Three toggles; only index 0 starts at state 1, and both confirm actions read index 0.
     */
    org.andengine.c.e.a[] soundToggles;
    private a_2[] soundLabels;
    /**
     * Index 0 is the male label beside toggle 1, index 1 the female label beside toggle 2.
     */
    private a_2[] voiceLabels;
    /**
     * Index 0 carries SoundConfirmAction, index 1 VoiceConfirmAction.
     */
    private ButtonSprite[] okButtons;
    private a_2 buyLabel;
    private org.andengine.c.b.a footer;
    /**
     * Parent of every menu item.
     */
    org.andengine.c.e.c dragPad;
    private org.andengine.opengl.d.e engine;

    public GateScene(org.andengine.opengl.d.e engine, org.andengine.opengl.c.c.b regDragPad, GameHost host) {
        super(0, 0, 800, 480, engine);
        this.engine = engine;
        // DragPad reads the scene only when touched, so building it before host is stored is fine.
        dragPad = new DragPad(this, regDragPad, engine);
        a(dragPad);
        dragPad.a(h() / 2f - dragPad.h() / 2f, g() / 2f - dragPad.g() / 2f);
        this.host = host;
        host.getMainScene().a((org.andengine.c.c.e) dragPad);
        e(0.2f);
        u();
        // Ends on a_(false), the same call hide makes, so the scene starts in that state.
        a_(false);
    }

    /**
     * Touches only the buy items, and throws NullPointerException if buildBuyMenu has not run,
     * since buyButtons and buyLabel are still null then.
     */
    private void hideItems() {
        for (int i = 0; i < buyButtons.length; i++) {
            buyButtons[i].a_(false);
        }
        buyLabel.a_(false);
        footer.a_(false);
    }

    public void onModeChanged(StringCode mode) {
        if (mode == StringCode.CODE_X01) {
            for (int i = 0; i < soundToggles.length; i++) {
                soundToggles[i].a_(false);
            }
            // soundLabels has length 2, which also bounds voiceLabels and okButtons.
            for (int i = 0; i < soundLabels.length; i++) {
                voiceLabels[i].a_(false);
                okButtons[i].a_(false);
                soundLabels[i].a_(false);
            }
            a_(true);
            // hideItems sets the buy items to false and the lines below set them back to true.
            hideItems();
            for (int i = 0; i < buyButtons.length; i++) {
                buyButtons[i].a_(true);
            }
            buyLabel.a_(true);
            footer.a_(true);
        } else if (mode == StringCode.CODE_X02) {
            for (int i = 0; i < soundToggles.length; i++) {
                soundToggles[i].a_(true);
            }
            for (int i = 0; i < soundLabels.length; i++) {
                voiceLabels[i].a_(true);
                okButtons[i].a_(true);
                soundLabels[i].a_(true);
            }
            a_(true);
            // Here hideItems leaves the buy items at false; any other mode changes nothing.
            hideItems();
        }
    }

    public void buildSoundMenu(org.andengine.opengl.a.a_2 labelFont, org.andengine.opengl.c.c.c regSwitch, org.andengine.opengl.a.a_2 boldFont, org.andengine.opengl.c.c.c regOKButton) {
        soundLabels = new a_2[2];
        voiceLabels = new a_2[2];
        soundToggles = new org.andengine.c.e.a[3];
        okButtons = new ButtonSprite[2];
        for (int i = 0; i < soundToggles.length; i++) {
            // Toggle i sits at y = 60 + i * (regSwitch.e() + 10); with e() = 40 the rows fall at
            // 60, 110 and 160.
            soundToggles[i] = new SoundToggle(this, dragPad.h() - 70f - regSwitch.d(), 60f + i * (regSwitch.e() + 10f), regSwitch, engine);
            if (i == 0) {
                // SoundConfirmAction treats state 0 as exit, so toggle 0 starts at 1.
                soundToggles[i].a(1);
            }
            host.getMainScene().a((org.andengine.c.c.e) soundToggles[i]);
            if (i == 0) {
                soundLabels[i] = new a_2(70f, soundToggles[i].p(), labelFont, host.getStringResource(R.string.turn_on_sound), 30, engine);
                // Button x is 60 + i * (regOKButton.d() + 10), so button 1 sits one width plus 10
                // past button 0.
                okButtons[i] = new ButtonSprite(60 + i * (regOKButton.d() + 10f), dragPad.g() - 80 - regOKButton.e() / 2f, regOKButton, engine, true);
                dragPad.a(soundLabels[i]);
                dragPad.a(okButtons[i]);
                okButtons[i].initLabel(boldFont);
                okButtons[i].setLabelText(host.getStringResource(R.string.lbl_OK));
                okButtons[i].setReleaseListener(new SoundConfirmAction(this, i));
                host.getMainScene().a((org.andengine.c.c.e) okButtons[i]);
            }
            if (i == 1) {
                soundLabels[i] = new a_2(70f, soundToggles[i].p(), labelFont, host.getStringResource(R.string.choose_voice), 30, engine);
                // voiceLabels is indexed i - 1, so toggle 1 gets the male label at 0 and toggle 2
                // the female label at 1.
                voiceLabels[i - 1] = new a_2(0f, 0f, labelFont, host.getStringResource(R.string.lbl_Male) + " :", 30, engine);
                okButtons[i] = new ButtonSprite(60 + i * (regOKButton.d() + 10f), dragPad.g() - 80 - regOKButton.e() / 2f, regOKButton, engine, true);
                okButtons[i].initLabel(boldFont);
                okButtons[i].setLabelText(host.getStringResource(R.string.lbl_no));
                okButtons[i].setReleaseListener(new VoiceConfirmAction(this, i));
                // x is the toggle's o() less the label's own h(), and y matches the toggle's p().
                voiceLabels[i - 1].a(soundToggles[i].o() - voiceLabels[i - 1].h(), soundToggles[i].p());
                dragPad.a(soundLabels[i]);
                dragPad.a(voiceLabels[i - 1]);
                dragPad.a(okButtons[i]);
                host.getMainScene().a((org.andengine.c.c.e) okButtons[i]);
            }
            if (i == 2) {
                voiceLabels[i - 1] = new a_2(0f, 0f, labelFont, host.getStringResource(R.string.lbl_Female) + " :", 30, engine);
                voiceLabels[i - 1].a(soundToggles[i].o() - voiceLabels[i - 1].h(), soundToggles[i].p());
                dragPad.a(voiceLabels[i - 1]);
            }
            dragPad.a(soundToggles[i]);
        }
    }

    public void buildBuyMenu(org.andengine.opengl.c.c.c regButton, org.andengine.opengl.a.a_2 boldFont, org.andengine.opengl.a.a_2 largeFont, org.andengine.opengl.a.a_2 largerFont, org.andengine.opengl.c.c.c largeRegCancel) {
        buyLabel = new a_2(boldFont, host.getStringResource(R.string.buygate), engine);
        buyLabel.a((dragPad.h() / 2f) - (buyLabel.h() / 2f), 40f);
        // Both arguments equal the same value: the label's p() plus its g() plus 5.
        footer = new org.andengine.c.b.a(buyLabel.p() + buyLabel.g() + 5f, buyLabel.p() + buyLabel.g() + 5f, engine);
        dragPad.a(footer);
        dragPad.a(buyLabel);
        // Stops one short so only 0 to 3 get percentage buttons; index 4 is filled below.
        for (int i = 0; i < buyButtons.length - 1; i++) {
            buyButtons[i] = new ButtonSprite(0, 0, regButton, engine, true);
            buyButtons[i].setReleaseListener(new BuyAction(this, i));
            buyButtons[i].initLabel(largeFont);
            // Labels come out as 25%, 50%, 75% and 100%, which BuyAction parses back.
            buyButtons[i].setLabelText(String.valueOf(25 * (i + 1)) + "%");
            // i % 2 picks the column and i / 2 the row; i = 3 gives x = 60 + h() + 90 and y =
            // footer.p() + 10 + g() + 30.
            buyButtons[i].a(60 + (i % 2) * (buyButtons[i].h() + 90f), footer.p() + 10f + (i / 2) * (buyButtons[i].g() + 30f));
            dragPad.a(buyButtons[i]);
            host.getMainScene().a((org.andengine.c.c.e) buyButtons[i]);
        }
        buyButtons[4] = new ButtonSprite(0, 0, largeRegCancel, engine, true);
        buyButtons[4].setReleaseListener(new CancelAction(this));
        buyButtons[4].initLabel(largerFont);
        buyButtons[4].setLabelText(host.getStringResource(R.string.nobuy));
        // Uses button 3's p() and g(), so that button must already exist, and puts cancel 20
        // beyond it.
        buyButtons[4].a((dragPad.h() / 2f) - (buyButtons[4].h() / 2f), buyButtons[3].p() + buyButtons[3].g() + 20f);
        dragPad.a(buyButtons[4]);
        host.getMainScene().a((org.andengine.c.c.e) buyButtons[4]);
    }

    /**
     * Repeats the constructor's two calls; only onModeChanged passes true to a_.
     */
    public void show() {
        e(0.2f);
        u();
    }

    /**
     * Called by BuyAction and CancelAction; the sound items are not changed here.
     */
    public void hide() {
        a_(false);
        hideItems();
    }
}
