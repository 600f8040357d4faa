/*
 * A ranking dialog with three tab buttons above an Android ScrollView that holds a TableLayout. A
 * tab click passes through its listener and task onto the UI thread, which sets the tab highlight
 * and calls loadRanking. RankingLoader fills rankType and rankRows in the background, and
 * RankingRefreshTask then calls populateTable and cancels loadingDialog. Showing the panel with
 * a_(true) makes the scroll view visible and triggers the top tab. isAvailable hides the panel and
 * may send the player back to the lobby.
 */
package com.nordedex.gamehdnew.xd.login;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.RankItem;

import java.util.Vector;

import org.andengine.opengl.a.a_2;

public final class RankingPanel extends Dialog2{
    ButtonSprite topTab;
    GameHost activity;
    TableLayout table;
    /**
     * Set by RankingLoader from the mode number and sent as top_type. It keeps its last value when
     * the mode is outside 1 to 3.
     */
    String rankType;
    ButtonSprite richTab;
    ButtonSprite playerTab;
    private RelativeLayout.LayoutParams scrollLayoutParams;
    private ScrollView scrollView;
    /**
     * Replaced on each loadRanking call. The tab tasks and RankingRefreshTask cancel whichever
     * dialog is stored here at that moment.
     */
    ProgressTask loadingDialog;
    /**
     * Rows from the server, a Vector of Vectors. populateTable reads indexes 1 and 5 of each row,
     * and 3 and 4 depending on the layout number.
     */
    Vector rankRows;

    public RankingPanel(GameHost activity, RelativeLayout rankingLayout,
            a_2 titleFont, org.andengine.opengl.c.c.b backgroundRegion,
            org.andengine.opengl.c.c.c closeRegion,
            org.andengine.opengl.c.c.c richTabNormal,
            org.andengine.opengl.c.c.c rankingBg) {
        super(activity, titleFont, backgroundRegion, closeRegion);
        this.activity = activity;
        // The panel starts hidden. a_(true) shows the scroll view and loads the top tab.
        setShowing(false);
        // The top and player tabs share the rankingBg region, while the rich tab uses
        // richTabNormal.
        this.topTab = new ButtonSprite(0, 0, rankingBg, this.activity
                .getEngine(), false);
        this.topTab.a((this.background.h() / 4.0f) + 32.0f, 70.0f);
        this.topTab.initLabel(titleFont);
        this.topTab.setLabelText(this.activity
                .getStringResource(R.string.lbl_CaoThu));
        this.topTab.setClickListener(new TopTabListener(this));
        a(this.topTab);
        this.richTab = new ButtonSprite(0, 0, richTabNormal, this.activity
                .getEngine(), false);
        this.richTab.a((this.background.h() / 2.0f) + 35.0f, 70.0f);
        this.richTab.initLabel(titleFont);
        this.richTab.setLabelText(this.activity
                .getStringResource(R.string.lbl_DaiGia));
        this.richTab.setClickListener(new RichTabListener(this));
        a(this.richTab);
        this.playerTab = new ButtonSprite(0, 0, rankingBg, this.activity
                .getEngine(), false);
        this.playerTab.a(this.richTab.o() + this.playerTab.h(), 70.0f);
        this.playerTab.initLabel(titleFont);
        this.playerTab.setLabelText(this.activity
                .getStringResource(R.string.lbl_AnChoi));
        this.playerTab.setSticky(true);
        this.playerTab.setClickListener(new PlayerTabListener(this));
        a(this.playerTab);
        this.divider.a(this.divider.o(), this.topTab.p() + this.topTab.g());
        // Bounds are design units multiplied by GameGlobals.scaleX or scaleY and truncated to int.
        // For example, with scaleX 1.5 the left margin is (int)(149 × 1.5) = 223 and the width is
        // (int)(490 × 1.5) = 735.
        int top = (int) ((this.divider.p() + 10.0f) * GameGlobals.scaleY);
        int left = (int) (149.0f * GameGlobals.scaleX);
        int width = (int) (490.0f * GameGlobals.scaleX);
        int height = (int) (280.0f * GameGlobals.scaleY);
        this.scrollView = new ScrollView(this.activity.getActivity());
        this.scrollLayoutParams = new RelativeLayout.LayoutParams(width, height);
        this.scrollLayoutParams.topMargin = top;
        this.scrollLayoutParams.leftMargin = left;
        this.table = new TableLayout(this.activity.getActivity());
        this.scrollView.addView(this.table);
        // The scroll view lives in the Android layout, not the engine scene, so a_ has to show and
        // hide it separately.
        rankingLayout.addView(this.scrollView, this.scrollLayoutParams);
    }

    /**
     * Creates a new ProgressTask on each call and runs a RankingLoader in it. rankMode picks the
     * ranking type, and the other two arguments reach populateTable as itemType and newest.
     */
    public final void loadRanking(int rankMode, int firstLayoutArg, int secondLayoutArg) {
        this.loadingDialog = new ProgressTask(this.activity.getActivity());
        this.loadingDialog.setup(new RankingLoader(this, rankMode, firstLayoutArg, secondLayoutArg),
                this.activity.getStringResource(R.string.loading_title), 
                this.activity.getStringResource(R.string.loading_loading), true);
        this.loadingDialog.execute("");
    }

    public final void populateTable(Vector vector, int itemType, int newest) {
        // Empties every existing row of its views. When called from RankingRefreshTask, the table
        // has already been cleared, so this loop finds no rows.
        for (int i = 0; i < this.table.getChildCount(); i++) {
            ((TableRow) this.table.getChildAt(i)).removeAllViews();
        }
        // A null vector, as after a failed first load, leaves the table without rows.
        if (vector != null) {
            RankItem[] rankItens = new RankItem[vector.size()];
            int rank_w = (int) (91.0f * GameGlobals.scaleX);
            int rank_h = (int) (87.0f * GameGlobals.scaleY);
            for (int i = 0; i < vector.size(); i++) {
                TableRow tableRow = new TableRow(this.activity.getActivity());
                // Indexes 1 and 5 are read for every row, so a row with fewer than six elements
                // makes Vector.get throw.
                String phone2 = ((Vector) vector.get(i)).get(1).toString();
                String extra = "";
                // With newest 1, indexes 3 and 4 are joined with a slash, so 12 and 30 give
                // "12/30". With newest 2, index 3 is used alone. Any other value leaves the extra
                // text empty.
                if (newest == 1) {
                    String phone1 = ((Vector) vector.get(i)).get(3).toString();
                    extra = new StringBuilder(phone1).append("/").append(
                            ((Vector) vector.get(i)).get(4).toString())
                            .toString();
                } else if (newest == 2) {
                    extra = ((Vector) vector.get(i)).get(3).toString();
                }
                String id =  ((Vector) vector.get(i)).get(5).toString();
                // The loop index is passed as the item's position, so the first row gets 0.
                rankItens[i] = new RankItem(this.activity, this.activity
                        .getActivity(), rank_w, rank_h, phone2, id, extra,
                        i, itemType);
                // Padding is 30 design units left and right and 5 on top, scaled like the other
                // bounds, with no bottom padding.
                int leftRight = (int) (30.0f * GameGlobals.scaleX);
                int topBottom = (int) (5.0f * GameGlobals.scaleY);
                rankItens[i].setPadding(leftRight, topBottom, leftRight,
                        0);
                tableRow.addView(rankItens[i]);
                // Each RankItem gets its own TableRow, so the table is a single column with one
                // row per entry.
                this.table.addView(tableRow);
            }
        }
    }

    @Override
    public final void registerTouchAreas(org.andengine.c.c.b touchAreas) {
        super.registerTouchAreas(touchAreas);
        // The three tab buttons are registered through the main scene, in addition to the
        // superclass registration.
        this.activity.getMainScene().a(this.playerTab);
        this.activity.getMainScene().a(this.richTab);
        this.activity.getMainScene().a(this.topTab);
    }

    @Override
    public final void a_(boolean active) {
        // The superclass state changes first. Then the scroll view is set to GONE (8) or VISIBLE
        // (0) to match.
        super.a_(active);
        if (!active) {
            this.scrollView.setVisibility(8);
        } else {
            this.scrollView.setVisibility(0);
            // Clicking the top tab each time the panel is shown starts a fresh best_top load.
            this.topTab.triggerClick();
        }
    }

    @Override
    public final boolean isAvailable() {
    		// Always returns false. The hide and the lobby return happen later, on the UI thread.
    		this.activity.getActivity().runOnUiThread(new RankingHideTask(this));
    		return false;
    }
}
