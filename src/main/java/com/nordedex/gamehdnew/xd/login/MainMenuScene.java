/*
 * Slide-in menu panel that holds one labelled button per texture in a two-column grid; every
 * button starts hidden until layoutItemsFor picks the ones to show. Each button's release runs a
 * MenuButtonAction keyed by its construction index, and its data is the Category for index + 1,
 * which layoutItemsFor matches against. slide moves the panel sideways and sets shown, and the end
 * listeners clear it again.
 */
package com.nordedex.gamehdnew.xd.login;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.ui2.LabeledButtonSprite;
import com.nordedex.gamehdnew.xd.assets.Category;

import java.util.Vector;

import org.andengine.opengl.a.a_2;

public final class MainMenuScene extends org.andengine.c.e.c
{
    private LabeledButtonSprite[] menuItems;
    private boolean slowAnimation;
    boolean shown;
    
    public MainMenuScene(final org.andengine.opengl.c.c.b background, final org.andengine.opengl.c.c.c[] array, final GameHost gameHost, final a_2 font) {
        super(0.0f, 0.0f, background, gameHost.getEngine());
        this.shown = false;
        this.slowAnimation = false;
        // Labels pair with textures by index; a texture array longer than nine would read past
        // this array.
        final String[] array2 = { gameHost.getStringResource(R.string.lbl_Home), gameHost.getStringResource(R.string.lbl_Hotro), gameHost.getStringResource(R.string.lbl_QuenMK), gameHost.getStringResource(R.string.lbl_Huongdan), gameHost.getStringResource(R.string.lbl_Thoat), gameHost.getStringResource(R.string.lbl_Sound), gameHost.getStringResource(R.string.lbl_Invite), gameHost.getStringResource(R.string.lbl_Friend), gameHost.getStringResource(R.string.lbl_NapXu) };
        this.menuItems = new LabeledButtonSprite[array.length];
        for (int i = 0; i < array.length; ++i) {
            this.menuItems[i] = new LabeledButtonSprite(array[i], gameHost.getEngine(), font, array2[i], Category.fromValue(i + 1));
            // Even indices go in the left column at x 26, and odd ones are right-aligned 26 units
            // in from the panel's h() edge; row y is 10 + 120 per pair, so index 3 lands at y 130
            // on the right.
            if (i % 2 == 0) {
                this.menuItems[i].a(26.0f, 5 + i / 2 * 120 + 5);
            }
            else {
                this.menuItems[i].a(this.h() - 26.0f - this.menuItems[i].h(), 5 + (i - 1) / 2 * 120 + 5);
            }
            gameHost.getHud().a((org.andengine.c.c.e) this.menuItems[i]);
            this.a(this.menuItems[i]);
            // Starts hidden; only layoutItemsFor calls a_(true) again.
            this.menuItems[i].a_(false);
            this.menuItems[i].setReleaseListener(new MenuButtonAction(this, i, gameHost));
        }
    }
    
    public final void reset() {
        this.shown = false;
        this.slowAnimation = false;
        this.z();
    }
    
    public final void slide(final boolean b, final boolean slowAnimation) {
        this.shown = true;
        this.slowAnimation = slowAnimation;
        org.andengine.e.h.a.d easing = null;
        float n;
        // The slow path gives a duration of 0.5 with easing a, and the fast path gives 0.2 with
        // easing b.
        if (slowAnimation) {
            easing = org.andengine.e.h.a.a.a();
            n = 0.5f;
        }
        else {
            easing = org.andengine.e.h.a.b.a();
            n = 0.2f;
        }
        // true moves x forward by one h() and false moves it back by one h(); y stays at p().
        if (b) {
            this.a(new org.andengine.c.a.e(n, this.o(), this.o() + this.h(), this.p(), this.p(), new MenuShowEndListener(this), easing));
        }
        else {
            this.a(new org.andengine.c.a.e(n, this.o(), this.o() - this.h(), this.p(), this.p(), new MenuHideEndListener(this), easing));
        }
    }
    
    public final void layoutItemsFor(final Category[] array) {
        final Vector<ButtonSprite> vector = new Vector<ButtonSprite>();
        for (int i = 0; i < this.menuItems.length; ++i) {
            this.menuItems[i].a_(false);
        }
        // Follows the argument's order, not menuItems order, and compares by identity; a category
        // with no button is skipped, and a repeated one adds the same button twice, so it ends at
        // the later slot.
        for (int j = 0; j < array.length; ++j) {
            for (int k = 0; k < this.menuItems.length; ++k) {
                if (this.menuItems[k].getData() == array[j]) {
                    vector.add(this.menuItems[k]);
                }
            }
        }
        // Packs the chosen buttons into the constructor's grid, so three categories give left and
        // right at y 10, then left at y 130; an empty argument leaves every button hidden.
        for (int l = 0; l < vector.size(); ++l) {
            if (l % 2 == 0) {
                vector.get(l).a(26.0f, 5 + l / 2 * 120 + 5);
            }
            else {
                vector.get(l).a(this.h() - 26.0f - vector.get(l).h(), 5 + (l - 1) / 2 * 120 + 5);
            }
            vector.get(l).a_(true);
        }
    }
    
    public final boolean isShown() {
        return this.shown;
    }
    
    public final boolean isSlowAnimation() {
        return this.slowAnimation;
    }
}
