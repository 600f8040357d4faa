/*
 * Dialog showing a scrollable table of players under two tabs: the first loads the friend list
 * (mode 1), the second the server's player list (mode 0). A tab click posts a runnable to the UI
 * thread that sets both tabs' states and calls loadPlayers, which runs PlayerListLoadTask behind a
 * progress dialog. That task stores its result in playerList, and PlayerListUpdateRunnable passes
 * it to showPlayers and then clears it. Making the panel visible fires the first tab, so every
 * opening reloads friends. The player table is an Android view inside a ScrollView added to the
 * host layout, so a_ switches its visibility by hand.
 */
package com.nordedex.gamehdnew.xd.login;

import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.model.SavedRecord;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.task.ProgressTask;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.BalanceItem;

import java.util.Vector;

import org.andengine.opengl.a.a_2;

public final class LobbyPanel
  extends Dialog2
{
  /**
   * Progress dialog for the current load; both PlayerListUpdateRunnable and the load task's error
   * path cancel it.
   */
  ProgressTask loadingTask;
  /**
   * Hand-off slot: PlayerListLoadTask writes it, and PlayerListUpdateRunnable consumes it and
   * resets it to null.
   */
  Vector playerList;
  GameHost gameContext;
  /**
   * Index 0 is the friend tab and index 1 the waiting-room tab; the tab runnables and a_ rely on
   * this order.
   */
  ButtonSprite[] tabs;
  /**
   * Passed into every BalanceItem; it stays null until setRoomId is called.
   */
  private String roomId;
  private ScrollView scrollView;
  private RelativeLayout.LayoutParams scrollParams;
  TableLayout playerTable;
  
  public LobbyPanel(RelativeLayout layout, GameHost host, a_2 labelFont, org.andengine.opengl.c.c.b frameRegion, org.andengine.opengl.c.c.c backgroundRegion, org.andengine.opengl.c.c.c tabRegion)
  {
    super(host, labelFont, frameRegion, backgroundRegion);
    this.gameContext = host;
    setShowing(true);
    

    this.tabs = new ButtonSprite[2];
    String[] tabLabels = { this.gameContext.getStringResource(R.string.lbl_friendroom), this.gameContext.getStringResource(R.string.lbl_Phongcho) };
    
    for (int i = 0; i < this.tabs.length; i++)
    {
      this.tabs[i] = new ButtonSprite(0.0F, 0.0F, tabRegion, this.gameContext.getEngine(), false);
      // Tabs are laid out side by side: tab i is offset by i times tabs[i].h() from a start of
      // h()/2 - 223.
      this.tabs[i].a(h() / 2.0F - 223.0F + i * this.tabs[i].h(), 70.0F);
      this.tabs[i].initLabel(labelFont);
      this.tabs[i].setLabelText(tabLabels[i]);
      a(this.tabs[i]);
    }
    
    this.tabs[0].setClickListener(new FriendRoomTabListener(this));
    this.tabs[1].b(true);
    this.tabs[1].setClickListener(new WaitingRoomTabListener(this));
    this.divider.a((this.background.h() - 446.0F) / 2.0F, 65.0F + this.tabs[1].g());
    

    // Design units are scaled to pixels: with scaleX 1.5 the 490-unit width becomes 735 px and the
    // 149-unit left margin 223 px; the top margin sits 10 units below the divider's p().
    int j = (int)((this.divider.p() + 10.0F) * GameGlobals.scaleY);
    int k = (int)(149.0F * GameGlobals.scaleX);
    

    int m = (int)(490.0F * GameGlobals.scaleX);
    int n = (int)(270.0F * GameGlobals.scaleY);
    this.scrollView = new ScrollView(host.getActivity());
    this.scrollParams = new RelativeLayout.LayoutParams(m, n);
    this.scrollParams.topMargin = j;
    this.scrollParams.leftMargin = k;
    


    this.playerTable = new TableLayout(host.getActivity());
    this.scrollView.addView(this.playerTable);
    // The table lives in the Android layout rather than the engine scene, so a_ must show and hide
    // it separately.
    layout.addView(this.scrollView, this.scrollParams);
  }
  
  /**
   * Builds a fresh ProgressTask on every call; mode goes to PlayerListLoadTask and from there on
   * to showPlayers.
   */
  public final void loadPlayers(int mode)
  {
    this.loadingTask = new ProgressTask(this.gameContext.getActivity());
    this.loadingTask.setup(new PlayerListLoadTask(this, mode), this.gameContext
      .getStringResource(R.string.loading_title), this.gameContext
      .getStringResource(R.string.loading_loading), true);
    this.loadingTask.execute(new String[] { "" });
  }
  
  /**
   * Rebuilds the table with one row and one BalanceItem per player, and every element must be a
   * SavedRecord or the cast throws. Mode 0 shows wins and losses as "wins/losses", so 12 and 3
   * give "12/3"; any other mode shows coins. An empty vector leaves the table empty.
   */
  public final void showPlayers(Vector players, int mode)
  {
    // Each row's children are detached before the rows themselves are removed.
    for (int i = 0; i < this.playerTable.getChildCount(); i++) {
    	((TableRow)this.playerTable.getChildAt(i)).removeAllViews();
    }
    

    this.playerTable.removeAllViews();
    
    BalanceItem[] items = new BalanceItem[players.size()];
    

    int j = (int)(91.0F * GameGlobals.scaleX);
    int k = (int)(87.0F * GameGlobals.scaleY);
    for (int m = 0; m < items.length; m++) {
      TableRow row = new TableRow(this.gameContext.getActivity());
      if (mode == 0) {
        items[m] = new BalanceItem(this.gameContext, this.gameContext
          .getActivity(), j, k, 
          ((SavedRecord)players.get(m)).getName(), 
          String.valueOf(((SavedRecord)players.get(m)).getLevel()), 
          String.valueOf(((SavedRecord)players.get(m)).getWins()) + "/" + 
          ((SavedRecord)players.get(m)).getLosses(), 
          this.roomId, 0);
      } else {
        items[m] = new BalanceItem(this.gameContext, this.gameContext
          .getActivity(), j, k, 
          ((SavedRecord)players.get(m)).getName(), 
          String.valueOf(((SavedRecord)players.get(m)).getLevel()), 
          String.valueOf(((SavedRecord)players.get(m)).getCoins()), 
          this.roomId, 1);
      }
      // Each item gets 30 units of left and right padding, 5 units on top and none at the bottom,
      // scaled like the other sizes.
      int n = (int)(30.0F * GameGlobals.scaleX);
      int i1 = (int)(5.0F * GameGlobals.scaleY);
      items[m].setPadding(n, i1, n, 0);
      row.addView(items[m]);
      this.playerTable.addView(row);
    }
  }
  
  @Override
  public final void registerTouchAreas(org.andengine.c.c.b scene)
  {
    super.registerTouchAreas(scene);
    // Both tabs are handed to the HUD only after the superclass has registered its own areas.
    this.gameContext.getHud().a(this.tabs[1]);
    this.gameContext.getHud().a(this.tabs[0]);
  }
  
  @Override
  public final void a_(boolean visible)
  {
    super.a_(visible);
    if (!visible) {
      this.scrollView.setVisibility(8);
    } else {
      this.scrollView.setVisibility(0);
      this.tabs[0].triggerClick();
    }
  }
  
  public final void setRoomId(String roomId)
  {
    this.roomId = roomId;
  }
  
  /**
   * Always returns false; before that it posts HidePanelRunnable, which hides the panel and may
   * return to the lobby.
   */
  @Override
  public final boolean isAvailable()
  {
    this.gameContext.getActivity().runOnUiThread(new HidePanelRunnable(this));
    
    return false;
  }
}
