/*
 * Coin transfer dialog built from three engine text labels, two input fields beside the second and
 * third labels, and a confirm button. Pressing the button runs TransferConfirmListener, which
 * validates the amount and, through TransferResetTask, sends both field texts in one request. The
 * shared transferInProgress flag makes a second press do nothing while a request is pending.
 * isAvailable posts TransferHideTask, which hides the dialog and may return to the lobby.
 */
package com.nordedex.gamehdnew.xd.login;

import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.core.input.AmountKeyListener;
import com.app.core.input.IdKeyListener;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import org.andengine.c.f.a_2;

/**
 * Coin transfer dialog. The id and amount fields are native EditText views added to the Android
 * layout, not engine sprites, so their visibility has to follow the dialog state by hand in
 * a_.
 */
public final class TransferPanel extends Dialog2 {
    /**
     * Set by TransferConfirmListener when a send is scheduled and cleared by TransferResetTask
     * after sending. While it is true, further valid confirms are dropped.
     */
    boolean transferInProgress = false;
    GameHost context;
    private a_2[] tabSprites;
    private RelativeLayout.LayoutParams idLayoutParams;
    /**
     * Its text goes into the request right after the account name.
     */
    EditText idField;
    private RelativeLayout.LayoutParams amountLayoutParams;
    /**
     * Its text is parsed as a long and checked against the coin balance, then appended last to the
     * request.
     */
    EditText amountField;
    private ButtonSprite confirmButton;

    public TransferPanel(GameHost context, org.andengine.opengl.a.a_2 titleFont,
            org.andengine.opengl.c.c.b backgroundRegion, org.andengine.opengl.c.c.c closeRegion,
            RelativeLayout layout, org.andengine.opengl.c.c.c buttonRegion,
            org.andengine.opengl.a.a_2 smallFont) {
        // smallFont goes to the superclass, while titleFont is used for the first label and the
        // button label.
        super(context, smallFont, backgroundRegion, closeRegion);
        this.context = context;
        setMessage(this.context.getStringResource(R.string.chuyenxu));
        // Label 0 is the heading in titleFont. Labels 1 and 2 sit beside the id and amount fields,
        // and both are created with empty text and then given their strings.
        this.tabSprites = new a_2[3];
        for (int i = 0; i < this.tabSprites.length; i++) {
            switch (i) {
                case 0:
                    this.tabSprites[i] = new a_2(titleFont,
                            this.context.getStringResource(R.string.hdchuyenxu),
                            this.context.getEngine());
                    this.tabSprites[i].a(this.context
                            .getStringResource(R.string.hdchuyenxu));
                    this.tabSprites[i].a(170.0f, 292.0f);
                    this.tabSprites[i].b(org.andengine.e.d.a.b_3);
                    break;
                case 1:
                    this.tabSprites[i] = new a_2(0, 0, smallFont, "", 100,
                            this.context.getEngine());
                    this.tabSprites[i].a(this.context.getStringResource(R.string.tknhan));
                    this.tabSprites[i].a(181.0f, 144.0f);
                    break;
                case 2:
                    this.tabSprites[i] = new a_2(0, 0, smallFont, "", 100,
                            this.context.getEngine());
                    this.tabSprites[i].a(this.context.getStringResource(R.string.soxu));
                    // This makes label 2's o() + h() equal to label 1's, so both fields below get
                    // the same left margin.
                    this.tabSprites[i].a(this.tabSprites[1].o()
                            + this.tabSprites[1].h() - this.tabSprites[i].h(),
                            221.0f);
                    break;
                default:
                    break;
            }
            a(this.tabSprites[i]);
        }
        // Input fields are placed to the right of their labels, scaled to the screen
        int width = (int) (323.0f * GameGlobals.scaleX);
        // Both fields share this size. With scaleX and scaleY of 2, it is (int)(323 × 2) = 646 by
        // (int)(52 × 2) = 104.
        int height = (int) (52.0f * GameGlobals.scaleY);
        // A field's top is its label's p() minus 3, and its left is the label's o() + h() + 3,
        // both scaled and truncated.
        int idTop = (int) ((this.tabSprites[1].p() - 3.0f) * GameGlobals.scaleY);
        int idLeft = (int) ((this.tabSprites[1].o() + this.tabSprites[1].h() + 3.0f)
                * GameGlobals.scaleX);
        this.idLayoutParams = new RelativeLayout.LayoutParams(width, height);
        this.idLayoutParams.topMargin = idTop;
        this.idLayoutParams.leftMargin = idLeft;
        this.idField = new EditText(this.context.getActivity());
        this.idField.setKeyListener(new IdKeyListener());
        this.idField.setBackgroundResource(R.drawable.edit_text_selector);
        // The padding of 5 is applied as is, not multiplied by the screen scale like the margins.
        this.idField.setPadding(5, 0, 5, 0);
        // 8 is View.GONE. The fields start hidden and only a_(true) shows them.
        this.idField.setVisibility(8);
        // The field goes into the passed Android layout, outside the engine scene.
        layout.addView(this.idField, this.idLayoutParams);
        int amountTop = (int) ((this.tabSprites[2].p() - 3.0f) * GameGlobals.scaleY);
        int amountLeft = (int) ((this.tabSprites[2].o()
                + this.tabSprites[2].h() + 3.0f) * GameGlobals.scaleX);
        this.amountLayoutParams = new RelativeLayout.LayoutParams(width, height);
        this.amountLayoutParams.topMargin = amountTop;
        this.amountLayoutParams.leftMargin = amountLeft;
        this.amountField = new EditText(this.context.getActivity());
        this.amountField.setKeyListener(new AmountKeyListener());
        this.amountField.setBackgroundResource(R.drawable.edit_text_selector);
        this.amountField.setPadding(5, 0, 5, 0);
        this.amountField.setVisibility(8);
        layout.addView(this.amountField, this.amountLayoutParams);
        this.confirmButton = new ButtonSprite(0.0f, 0.0f, buttonRegion,
                this.context.getEngine(), true);
        this.confirmButton.initLabel(titleFont);
        this.confirmButton.setLabelText(this.context.getStringResource(R.string.chuyen));
        this.confirmButton.a((this.background.h() - this.confirmButton.h())
                / 2.0f + 180.0f, (this.background.g() - this.confirmButton
                .g()) - 50.0f);
        // The confirm action is attached as a release listener, whereas the ranking tabs use
        // setClickListener.
        this.confirmButton.setReleaseListener(new TransferConfirmListener(this));
        this.background.a(this.confirmButton);
    }

    @Override
    public final void registerTouchAreas(org.andengine.c.c.b touchAreas) {
        super.registerTouchAreas(touchAreas);
        // The confirm button is added to the same touchAreas that the superclass registers into.
        touchAreas.a(this.confirmButton);
    }

    @Override
    public final void a_(boolean active) {
        // The fields change only when the requested state differs from k() and both fields exist.
        // The null checks let a_ run before the constructor has created the fields.
        if (active != k() && this.amountField != null && this.idField != null) {
            if (active) {
                // 0 is View.VISIBLE.
                this.amountField.setVisibility(0);
                this.idField.setVisibility(0);
            } else {
                this.amountField.setVisibility(8);
                this.idField.setVisibility(8);
            }
        }
        // super.a_ runs last because the comparison above needs the previous k()
        // value.
        super.a_(active);
    }

    @Override
    public final boolean isAvailable() {
        // Always returns false. The hide and the lobby return happen later, on the UI thread.
        this.context.getActivity().runOnUiThread(new TransferHideTask(this));
        return false;
    }
}
