/*
 * Info dialog showing an event list, or one event's full text, in two native views placed in the
 * same rectangle: a ScrollView with a TableLayout of FriendItem rows, and a read-only EditText.
 * Each a_(true) starts a ProgressTask running LoadEventsTask. That task fetches events into the
 * events field and posts ShowEventsRunnable, which fills the table and cancels the progress task.
 * FriendItem rows receive this panel as their ResultListener, and onResult switches to the text
 * view. BackRunnable, posted from isAvailable, switches back to the list or leaves for the lobby.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.listener.ResultListener;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.FriendItem;

import java.util.Vector;

import org.andengine.opengl.a.a_2;

public final class InfoPanel extends Dialog2 implements ResultListener {
   GameHost host;
   TableLayout table;
   ScrollView scrollView;
   EditText messageView;
   private RelativeLayout.LayoutParams layoutParams;
   /**
    * Written by LoadEventsTask and read by ShowEventsRunnable. A failed load leaves the previous
    * value in place, which is null before the first success.
    */
   Vector events;
   /**
    * Created anew on every activation; ShowEventsRunnable cancels it after drawing the events.
    */
   ProgressTask loadingTask;

   public InfoPanel(GameHost host, a_2 titleFont, org.andengine.opengl.c.c.b backgroundRegion, org.andengine.opengl.c.c.c dividerRegion, Activity activity, RelativeLayout layout) {
      super(host, titleFont, backgroundRegion, dividerRegion);
      this.host = host;
      this.setMessage(host.getStringResource(R.string.lbl_TitleInFo));
      int top = (int)(GameGlobals.scaleY * (this.divider.p() + 10.0F));
      int left = (int)(GameGlobals.scaleX * 149.0F);
      int width = (int)(GameGlobals.scaleX * 490.0F);
      int height = (int)(GameGlobals.scaleY * 270.0F);
      this.scrollView = new ScrollView(host.getActivity());
      this.messageView = new EditText(activity);
      // Input type 0 (TYPE_NULL) together with setFocusable(false) keeps the keyboard away, so the
      // EditText acts as a multi-line read-only text area with a transparent background and top
      // gravity (48 is Gravity.TOP).
      this.messageView.setInputType(0);
      this.messageView.setBackgroundColor(0);
      this.messageView.setSingleLine(false);
      this.messageView.setFocusable(false);
      this.messageView.setGravity(48);
      this.messageView.setPadding(45, 0, 20, 0);
      this.layoutParams = new RelativeLayout.LayoutParams(width, height);
      this.layoutParams.topMargin = top;
      this.layoutParams.leftMargin = left;
      this.table = new TableLayout(host.getActivity());
      this.scrollView.addView(this.table);
      // Both views share one LayoutParams, so they cover the same rectangle and their visibility
      // decides which one is seen.
      layout.addView(this.scrollView, this.layoutParams);
      layout.addView(this.messageView, this.layoutParams);
      // The Arial typeface is loaded from the app assets every time a panel is constructed.
      Typeface typeface = Typeface.createFromAsset(activity.getAssets(), "font/arial.ttf");
      this.messageView.setTypeface(typeface);
   }

   /**
    * Puts the title in the dialog header and shows the text view in place of the list.
    */
   @Override
   public final void onResult(String title, String text) {
      this.setMessage(title);
      this.messageView.setVisibility(0);
      this.scrollView.setVisibility(8);
      this.messageView.setText(text);
   }

   /**
    * Switches to list mode and then rebuilds the table from eventList, where each element is a
    * Vector of title, content and date. A null list empties the existing rows but leaves them in
    * the table. An empty list leaves the table empty.
    */
   public final void showEvents(Vector eventList) {
      this.setMessage(this.host.getStringResource(R.string.lbl_TitleInFo));
      this.scrollView.setVisibility(0);
      this.messageView.setVisibility(8);

      int index;
      // Each child is cast to TableRow, which holds because this method only ever adds TableRow
      // children.
      for(index = 0; index < this.table.getChildCount(); ++index) {
         ((TableRow)this.table.getChildAt(index)).removeAllViews();
      }

      if(eventList != null) {
         this.table.removeAllViews();
         FriendItem[] items = new FriendItem[eventList.size()];
         int itemWidth = (int)(GameGlobals.scaleX * 91.0F);
         int itemHeight = (int)(GameGlobals.scaleY * 87.0F);

         for(index = 0; index < eventList.size(); ++index) {
            TableRow row = new TableRow(this.host.getActivity());

            // substring(0, 10) keeps only the day part, and replace turns its dashes into slashes.
            // A shorter date string throws StringIndexOutOfBoundsException, which the catch
            // prints.
            try {
               // Event rows hold the title, the content and a date starting with "yyyy-MM-dd"
               String date = ((Vector)eventList.get(index)).get(2).toString().substring(0, 10).replace("-", "/");
               String title = ((Vector)eventList.get(index)).get(0).toString();
               String content = ((Vector)eventList.get(index)).get(1).toString();
               items[index] = new FriendItem(this.host, this.host.getActivity(), itemWidth, itemHeight, title, content, date, this);
            } catch (Exception error) {
               error.printStackTrace();
            }

            int paddingX = (int)(GameGlobals.scaleX * 30.0F);
            int paddingTop = (int)(GameGlobals.scaleY * 5.0F);
            items[index].setPadding(paddingX, paddingTop, paddingX, 0);
            row.addView(items[index]);
            this.table.addView(row);
         }
      }

   }

   /**
    * Deactivating hides both native views. Activating shows neither directly: the load's
    * completion calls showEvents, which makes the list visible. There is no same-state check, so
    * every a_(true) starts a new load.
    */
   @Override
   public final void a_(boolean active) {
      super.a_(active);
      if(!active) {
         this.scrollView.setVisibility(8);
         this.messageView.setVisibility(8);
      } else {
         this.loadingTask = new ProgressTask(this.host.getActivity());
         this.loadingTask.setup(new LoadEventsTask(this), this.host.getStringResource(R.string.loading_title), this.host.getStringResource(R.string.loading_loading), true);
         this.loadingTask.execute("");
      }

   }

   @Override
   public final boolean isAvailable() {
      // BackRunnable chooses between leaving the text view and returning to the lobby; the method
      // returns false in every case.
      this.host.getActivity().runOnUiThread(new BackRunnable(this));
      return false;
   }
}
