/*
 * Friend-list dialog made of an engine-drawn add-friend button and a native ScrollView holding a
 * TableLayout. The constructor places the native view over the game surface with fixed sizes
 * multiplied by GameGlobals.scaleX and scaleY. updateFriends fills the table with one
 * LevelBadgeItem row per SavedRecord. a_ keeps the scroll view's visibility in step with the
 * dialog, and isAvailable posts CloseFriendRunnable to leave it.
 */
package com.nordedex.gamehdnew.xd.login;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.LevelBadgeItem;

import java.util.Vector;

import org.andengine.opengl.a.a_2;

public final class FriendPanel extends Dialog2 {
   /**
    * Package-private so that AddFriendCallback, AddFriendDialogRunnable, AddFriendInputCallback
    * and CloseFriendRunnable can reach the activity, resources and scene manager through it.
    */
   GameHost host;
   private RelativeLayout.LayoutParams layoutParams;
   private TableLayout table;
   private ScrollView scrollView;
   private ButtonSprite addButton;

   public FriendPanel(GameHost host, a_2 titleFont, org.andengine.opengl.c.c.b backgroundRegion, org.andengine.opengl.c.c.c dividerRegion, org.andengine.opengl.c.c.c buttonRegion, a_2 buttonFont) {
      super(host, titleFont, backgroundRegion, dividerRegion);
      this.host = host;
      this.setMessage(this.host.getStringResource(R.string.lbl_Friend));
      this.addButton = new ButtonSprite(0.0F, 0.0F, buttonRegion, this.host.getEngine(), true);
      this.addButton.initLabel(buttonFont);
      this.addButton.setLabelText(this.host.getStringResource(R.string.lbl_AddFriend));
      this.addButton.a(this.background.h() - this.addButton.h() / 2.0F, 74.0F);
      // Releasing the button runs AddFriendCallback, which opens the add-friend dialog on the UI
      // thread.
      this.addButton.setReleaseListener(new AddFriendCallback(this));
      this.a(this.addButton);
      // The top margin sits 15 units below divider.p(), scaled by scaleY. For example, with scaleY
      // 1.5 and p() 100 it is (int)(1.5 * 115) = 172 pixels.
      int top = (int)(GameGlobals.scaleY * (this.divider.p() + 15.0F));
      // Left, width and height are fixed sizes scaled by the same factors and truncated to int.
      int left = (int)(GameGlobals.scaleX * 175.0F);
      int width = (int)(GameGlobals.scaleX * 490.0F);
      int height = (int)(GameGlobals.scaleY * 270.0F);
      this.scrollView = new ScrollView(host.getActivity());
      this.layoutParams = new RelativeLayout.LayoutParams(width, height);
      this.layoutParams.topMargin = top;
      this.layoutParams.leftMargin = left;
      this.table = new TableLayout(host.getActivity());
      this.scrollView.addView(this.table);
      // The scroll view stays in the host layout for the panel's life; within this class only a_
      // changes it, by toggling its visibility.
      this.host.getLayout().addView(this.scrollView, this.layoutParams);
   }

   /**
    * Rebuilds the table: each TableRow is emptied, the table is cleared, and then one row holding
    * one LevelBadgeItem is added per element, in order, with the element's index passed along. An
    * empty vector leaves an empty table. Elements must be SavedRecord, or the cast throws. Because
    * it touches Android views, it must run on the UI thread.
    */
   public final void updateFriends(Vector friends) {
      int index;
      for(index = 0; index < this.table.getChildCount(); ++index) {
         if(this.table.getChildAt(index) instanceof TableRow) {
            ((TableRow)this.table.getChildAt(index)).removeAllViews();
         }
      }

      this.table.removeAllViews();
      int itemWidth = (int)(GameGlobals.scaleX * 91.0F);
      int itemHeight = (int)(GameGlobals.scaleY * 87.0F);

      for(index = 0; index < friends.size(); ++index) {
         SavedRecord record = (SavedRecord)friends.get(index);
         String name = String.valueOf(record.getName());
         String level = String.valueOf(record.getLevel());
         // The third label shown for each friend is the record's coin count.
         String status = String.valueOf(record.getCoins());
         LevelBadgeItem item = new LevelBadgeItem(this.host, itemWidth, itemHeight, name, level, status, index);
         TableRow row = new TableRow(this.host.getActivity());
         row.addView(item);
         this.table.addView(row);
      }

   }

   /**
    * Registers the base touch areas and passes the add button to the host's getHud() object as
    * well.
    */
   @Override
   public final void registerTouchAreas(org.andengine.c.c.b scene) {
      super.registerTouchAreas(scene);
      this.host.getHud().a((org.andengine.c.c.e)this.addButton);
   }

   @Override
   public final void a_(boolean active) {
      // The method acts only when active differs from what k() returns, so repeated calls with the
      // same value leave the scroll view untouched.
      if(active != this.k()) {
         super.a_(active);
         if(active) {
            // 0 is View.VISIBLE, 8 is View.GONE.
            this.scrollView.setVisibility(0);
         } else {
            this.scrollView.setVisibility(8);
         }
      }

   }

   @Override
   public final boolean isAvailable() {
      // Closing is posted to the UI thread because CloseFriendRunnable changes native view
      // visibility; the method returns false in every case.
      this.host.getActivity().runOnUiThread(new CloseFriendRunnable(this));
      return false;
   }
}
