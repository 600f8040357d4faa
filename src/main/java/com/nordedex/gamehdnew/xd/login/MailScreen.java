/*
 * Lays out three tabs, two divider lines, three EditTexts (to, subject and body), reply and cancel
 * buttons, and a scrollable TableLayout. The Android views are sized and placed from scene values
 * multiplied by GameGlobals.scaleX and scaleY. showMessages fills the table with one MessageItem
 * row per message and passes this screen along to each row; openMessage loads a message into the
 * form and relabels the buttons. Tab and button actions go to ShowModeZeroCallback,
 * ShowModeOneCallback, ShowModeTwoCallback, SendMailCallback and ConfirmCallback.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

import org.andengine.opengl.a.a_2;

import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.listener.MailListener;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.MessageItem;

/**
 * Mail dialog with inbox, sent and compose tabs. The compose form (to, subject, body) and the
 * message list share one area, and setFormVisible switches between them. mode holds the last list
 * tab; showList treats "0" as inbox and anything else as sent.
 */
public final class MailScreen extends Dialog2
  implements MailListener
{
  /**
   * showList calls mode.equals, so mode must be set before showList runs; this class never assigns
   * it and leaves that to other code in the package.
   */
  String mode;
  /**
   * Within this class, only openMessage sets these, from the message it places in the form.
   */
  String sender;
  String messageId;
  GameHost host;
  ButtonSprite inboxTab;
  ButtonSprite sentTab;
  ButtonSprite composeTab;
  private org.andengine.c.d.d[] dividers;
  EditText toInput;
  private RelativeLayout.LayoutParams toParams;
  EditText subjectInput;
  private RelativeLayout.LayoutParams subjectParams;
  EditText bodyInput;
  private RelativeLayout.LayoutParams bodyParams;
  ButtonSprite replyButton;
  ButtonSprite cancelButton;
  private ScrollView listScroll;
  private RelativeLayout.LayoutParams listParams;
  TableLayout listTable;

  public MailScreen(GameHost paramGameHost, a_2 paramFont, RelativeLayout layout, Activity paramActivity, org.andengine.opengl.c.c.b textureRegion, org.andengine.opengl.c.c.c backgroundRegion, org.andengine.opengl.c.c.c sentTabRegion, org.andengine.opengl.c.c.c tabRegion, org.andengine.opengl.c.c.c buttonRegion)
  {
    super(paramGameHost, paramFont, textureRegion, backgroundRegion);
    setShowing(false);
    this.host = paramGameHost;
    this.inboxTab = new ButtonSprite(0.0F, 0.0F, tabRegion, host.getEngine(), false);
    // Tab x positions come from background h(): inboxTab at 32 + h() / 4, sentTab at 35 + h() / 2,
    // and composeTab at sentTab.o() plus its own h(). With an h() of 600, the first two are 182
    // and 335.
    this.inboxTab.a(32.0F + this.background.h() / 4.0F, 70.0F);
    this.inboxTab.initLabel(paramFont);
    this.inboxTab.setLabelText(host.getStringResource(R.string.lbl_ThuDen));
    this.inboxTab.setClickListener(new ShowModeZeroCallback(this));
    a(this.inboxTab);
    this.sentTab = new ButtonSprite(0.0F, 0.0F, sentTabRegion, host.getEngine(), false);
    this.sentTab.a(35.0F + this.background.h() / 2.0F, 70.0F);
    this.sentTab.initLabel(paramFont);
    this.sentTab.setLabelText(host.getStringResource(R.string.lbl_ThuDi));
    this.sentTab.setClickListener(new ShowModeOneCallback(this));
    a(this.sentTab);
    this.composeTab = new ButtonSprite(0.0F, 0.0F, tabRegion, host.getEngine(), false);
    this.composeTab.a(this.sentTab.o() + this.composeTab.h(), 70.0F);
    this.composeTab.initLabel(paramFont);
    this.composeTab.setLabelText(host.getStringResource(R.string.lbl_SoanThu));
    this.composeTab.setSticky(true);
    this.composeTab.setClickListener(new ShowModeTwoCallback(this));
    a(this.composeTab);
    // The divider lines, inputs and list below are all placed from divider's new p().
    this.divider.a(this.divider.o(), this.inboxTab.p() + this.inboxTab.g());

    // Inputs are 446 by 52 scene units, scaled, with the left margin taken from inboxTab.o(); with
    // a scaleX of 2, each is 892 pixels wide.
    int width = (int)(446 * GameGlobals.scaleX);
    int height = (int)(52 * GameGlobals.scaleY);
    int x = (int)(this.inboxTab.o() * GameGlobals.scaleX);
    // Two rule lines at 60 and 120 past divider.p() split the form into the to, subject and body
    // rows.
    this.dividers = new org.andengine.c.d.d[2];
    for (int i = 0; i < this.dividers.length; i++)
    {
      this.dividers[i] = new org.andengine.c.b.d(this.divider.o(),  (this.divider.p() + 60.0F) + 60.0F * i, 446.0F, 1.0F, host.getEngine());
      this.dividers[i].b(org.andengine.e.d.a.c);
      this.background.a(this.dividers[i]);
    }
    // Each input sits 15 past its row's top line: toInput past divider, subjectInput past
    // dividers[0] and bodyInput past dividers[1].
    int y =(int)( (this.divider.p() + 15.0F) * GameGlobals.scaleY);
    this.toInput = new EditText(paramActivity);
    this.toInput.setBackgroundResource(R.drawable.edit_text);
    this.toInput.setHint(R.string.lbl_M_NN);
    this.toParams = new RelativeLayout.LayoutParams(width,height);
    this.toParams.leftMargin = x;
    this.toParams.topMargin = y;
    this.toInput.setPadding(5, 0, 5, 0);
   layout.addView(this.toInput,this.toParams);
    
    y = (int)((this.dividers[0].p() + 15)* GameGlobals.scaleY);
    this.subjectInput = new EditText(paramActivity);
    this.subjectInput.setBackgroundResource(R.drawable.edit_text);
    this.subjectInput.setHint(R.string.lbl_NameTitle);
    this.subjectParams = new RelativeLayout.LayoutParams(width,height);
    this.subjectParams.leftMargin = x;
    this.subjectParams.topMargin = y;
    this.subjectInput.setPadding(5, 0, 5, 0);
    layout.addView(this.subjectInput,this.subjectParams);
    
    y = (int)((this.dividers[1].p() + 15)* GameGlobals.scaleY);
    // The body row is 120 tall instead of 52, multi-line, with text starting at the top.
    height = (int)(120 * GameGlobals.scaleY);
    this.bodyInput = new EditText(paramActivity);
    this.bodyInput.setBackgroundResource(R.drawable.edit_text_content);
    this.bodyInput.setHint(R.string.lbl_ContenMail);
    this.bodyInput.setSingleLine(false);
    this.bodyInput.setGravity(Gravity.TOP);
    this.bodyParams = new RelativeLayout.LayoutParams(width,height);
    this.bodyParams.leftMargin = x;
    this.bodyParams.topMargin = y;
    this.bodyInput.setPadding(5, 0, 5, 0);
    layout.addView(this.bodyInput,this.bodyParams);
    
    this.replyButton = new ButtonSprite(0.0F, 0.0F, buttonRegion, host.getEngine(), false);
    // x is 44 + composeTab.o() + replyButton.o(); cancelButton below uses the same y with
    // inboxTab.o() as its x.
    this.replyButton.a(44 + (this.composeTab.o() + this.replyButton.o()), this.background.g() - this.composeTab.p() - 10.0F);
    this.replyButton.initLabel(paramFont);
    this.replyButton.setLabelText(host.getStringResource(R.string.lbl_SendMail));
    this.replyButton.setSticky(true);
    this.replyButton.setClickListener(new SendMailCallback(this));
    a(this.replyButton);
    this.cancelButton = new ButtonSprite(0.0f, 0.0f, buttonRegion, host.getEngine(), false);
    this.cancelButton.a(this.inboxTab.o(), this.background.g() - this.composeTab.p() - 10.0f);
    cancelButton.initLabel(paramFont);
    // openMessage relabels cancelButton with lbl_no or lbl_button2 before it passes true to a_.
    this.cancelButton.setLabelText(host.getStringResource(R.string.lbl_SendMail));
    this.cancelButton.setSticky(true);
    this.cancelButton.setClickListener(new ConfirmCallback(this));
    a(this.cancelButton);
    // cancelButton starts with a_(false). Only openMessage passes true.
    this.cancelButton.a_(false);
    
    // This list area matches CardTopUpScreen's: 490 by 270 scene units, 149 from the left and 10
    // past divider.p(), scaled.
    int height1 = (int)((this.divider.p()+10) * GameGlobals.scaleY);
	int x1 = (int) (149.0F * GameGlobals.scaleX);
	width = (int) (490.0F * GameGlobals.scaleX);
	height = (int) (270.0F * GameGlobals.scaleY);
	this.listScroll = new ScrollView(host.getActivity());
	this.listParams = new RelativeLayout.LayoutParams(width ,height);
	this.listParams.topMargin = height1;
	this.listParams.leftMargin = x1;
	
	
	this.listTable = new TableLayout(host.getActivity());
	
	this.listScroll.addView(this.listTable);
	layout.addView(this.listScroll, this.listParams);
  }

  @Override
  public final boolean isAvailable()
  {
    // Posts CloseCallback to the UI thread and always returns false.
    this.host.getActivity().runOnUiThread(new CloseCallback(this));
    return false;
  }

  @Override
  public final void showList()
  {
    if (this.mode.equals("0"))
    {
      this.inboxTab.triggerClick();
      return;
    }
    this.sentTab.triggerClick();
  }

  @Override
  public final void openMessage(String sender, String subject, String body, String flag, String messageId)
  {
    setFormVisible(true);
    this.sender = sender;
    this.messageId = messageId;
    if (flag.equals("1"))
    {
      this.replyButton.setLabelText(host.getStringResource(R.string.lbl_OK));
      this.cancelButton.setLabelText(host.getStringResource(R.string.lbl_no));
    }
    else
    {
      this.replyButton.setLabelText("Reply");
      this.cancelButton.setLabelText(host.getStringResource(R.string.lbl_button2));
    }
    this.cancelButton.a_(true);
    this.toInput.setText(sender);
    this.toInput.setSingleLine(false);
    this.toInput.setPadding(5, 0, 5, 0);
    this.subjectInput.setText(subject);
    this.subjectInput.setSingleLine(false);
    this.subjectInput.setPadding(5, 0, 5, 0);
    this.bodyInput.setText(body);
    this.bodyInput.setSingleLine(false);
    this.bodyInput.setGravity(Gravity.TOP);
    this.bodyInput.setPadding(10, 0, 20, 0);
  }

  /**
   * Builds one TableRow per message Vector. Index 4 holds a timestamp in the pattern below.
   * Indexes 0, 1, 2, 3 and 6 and the element three from the end go to MessageItem as text,
   * together with this screen and host.
   */
  public final void showMessages(Vector messageList)
  {
	  for(int i=0;i<this.listTable.getChildCount();i++){
      	TableRow child= (TableRow)this.listTable.getChildAt(i);
      	child.removeAllViews();
      }
	  MessageItem[] items = new MessageItem[messageList.size()];
    int width = (int)(91.0F * GameGlobals.scaleX);
    int height = (int)(87.0F * GameGlobals.scaleY);
    for (int i = 0;i<messageList.size();i++){
    	TableRow trs = new TableRow(this.host.getActivity());
    	// parse checks index 4 against this pattern and returns the Date used for the hour and
    	// minute; text that does not match throws ParseException.
    	DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.s");
		try {
			Date dat = formatter.parse((((Vector)messageList.get(i)).get(4)).toString());
		
	    	String dateStr = ((((Vector)messageList.get(i)).get(4)).toString()).substring(0, 10)
	    	.replace("-", "/");
	    	// The date is the first ten characters of index 4 with dashes turned into slashes. The
	    	// time joins getHours and getMinutes without zero padding, so 9:05 shows as 9:5.
	    	String timeStr = dat.getHours()+":"+dat.getMinutes();
	    	// The first argument is the element at size() - 3, so its index depends on row length;
	    	// in an 8-element row it is index 5.
	    	items[i] = (new MessageItem(String.valueOf(((Vector)messageList.get(i)).get(
	    		((Vector)messageList.get(i)).size() - 3)), this, this.host.getActivity(), width, height, (((Vector)messageList.get(i)).get(0)).toString(), (((Vector)messageList.get(i)).get(2)).toString(), 
	    		(((Vector)messageList.get(i)).get(3)).toString(),  dateStr, timeStr, String.valueOf(((Vector)messageList.get(i)).get(6)), (((Vector)messageList.get(i)).get(1)).toString(), this.host));
		} catch (ParseException e) {
			e.printStackTrace();
		}
	    	
    	int padding_in_dp = (int) (30 * GameGlobals.scaleX);
		int padding_in_dp1 = (int) (5 * GameGlobals.scaleY);
		items[i].setPadding(padding_in_dp, padding_in_dp1, padding_in_dp, 0);			
    	trs.addView(items[i]);
    	this.listTable.addView(trs);
    }
  }

  @Override
  public final void registerTouchAreas(org.andengine.c.c.b touchOverlay) {
    super.registerTouchAreas(touchOverlay);
    this.host.getMainScene().a(this.cancelButton);
    this.host.getMainScene().a(this.replyButton);
    this.host.getMainScene().a(this.composeTab);
    this.host.getMainScene().a(this.sentTab);
    this.host.getMainScene().a(this.inboxTab);
  }

  @Override
  public final void a_(boolean active)
  {
    super.a_(active);
    if (!active)
    {
      setFormVisible(false);
      this.listScroll.setVisibility(View.GONE);
    }else{
    	this.listScroll.setVisibility(View.VISIBLE);
    	this.inboxTab.triggerClick();
    }
  }

  /**
   * Showing the form makes the inputs visible and empties them, passes the flag to both dividers
   * and replyButton, relabels replyButton lbl_SendMail and hides the list. Hiding it sets the
   * inputs to GONE and shows the list. cancelButton gets a_(false) in both cases.
   */
  public final void setFormVisible(boolean visible)
  {
    if (visible)
    {
      this.toInput.setVisibility(View.VISIBLE);
      this.subjectInput.setVisibility(View.VISIBLE);
      this.bodyInput.setVisibility(View.VISIBLE);
      this.toInput.setText("");
      this.subjectInput.setText("");
      this.bodyInput.setText("");
      this.dividers[0].a_(visible);
      this.dividers[1].a_(visible);
      this.replyButton.a_(visible);
      this.replyButton.setLabelText(host.getStringResource(R.string.lbl_SendMail));
      this.cancelButton.a_(false);
      listScroll.setVisibility(View.GONE);
    }
    else 
    {  
    	this.toInput.setVisibility(View.GONE);
    	this.subjectInput.setVisibility(View.GONE);
    	this.bodyInput.setVisibility(View.GONE);
    	this.listScroll.setVisibility(View.VISIBLE);
    	
        this.dividers[0].a_(visible);
        this.dividers[1].a_(visible);
    	this.cancelButton.a_(false);
        this.replyButton.a_(visible);
    }
  }
}
