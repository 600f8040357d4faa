/*
 * Builds a top-up dialog with two tab sprites, a form and a scrollable list of TopUpItem rows. The
 * form is a spinner of GameGlobals.gateNames, card and serial inputs, and a pay button. The inputs
 * and list are Android views added to the given RelativeLayout, so their sizes and margins are
 * scene values multiplied by GameGlobals.scaleX or scaleY. Activating the dialog clicks smsTab.
 * That click passes through SmsTabListener, SwitchTabRunnable, LoadCardsCallback and
 * ShowCardsRunnable and ends in showCards, with cardList cached on this screen between those
 * steps.
 */
package com.nordedex.gamehdnew.xd.login;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.Vector;

import org.andengine.c.f.a_2;

import com.app.core.util.NumberUtils;
import com.nordedex.gamehdnew.game.R;
import com.nordedex.gamehdnew.xd.listener.GameHost;
import com.nordedex.gamehdnew.xd.assets.ItemImage;
import com.nordedex.gamehdnew.xd.ui.Dialog2;
import com.nordedex.gamehdnew.xd.ui2.ButtonSprite;
import com.nordedex.gamehdnew.xd.util.GameGlobals;
import com.nordedex.gamehdnew.xd.widgets.TopUpItem;

public final class CardTopUpScreen extends Dialog2
{
	/**
	 * Rows from ServerDataHelper.loadChargeIndex, each itself a Vector; showCards reads index 1 as
	 * the VND amount and index 0 as the Xu amount. It is null until the first SMS tab load, and
	 * LoadCardsCallback loads it only while null, so later activations reuse the same rows.
	 */
	Vector cardList;
	ScrollView listScroll;
	Spinner amountSpinner;
	EditText cardInput;
	EditText serialInput;
	
	ButtonSprite smsTab;
	ButtonSprite cardTab;
	GameHost host;
	private a_2 chooseLabel;
	private a_2 cardLabel;
	private a_2 serialLabel;
	private a_2 saleLabel;
	private org.andengine.c.d.d[] dividers;
	private RelativeLayout.LayoutParams spinnerParams;
	private RelativeLayout.LayoutParams cardParams;
	private RelativeLayout.LayoutParams serialParams;
	private RelativeLayout.LayoutParams listParams;
	private ButtonSprite payButton;
	private TableLayout listTable;
	public CardTopUpScreen(Activity activity, RelativeLayout layout, GameHost host, org.andengine.opengl.c.c.c payButtonRegion, 
			org.andengine.opengl.c.c.c tabRegion, org.andengine.opengl.a.a_2 font, org.andengine.opengl.a.a_2 saleFont,
			org.andengine.opengl.a.a_2 chooseFont, org.andengine.opengl.a.a_2 buttonFont, org.andengine.opengl.c.c.b textureRegion,
			org.andengine.opengl.c.c.c backgroundRegion)
	{
		super(host, null, textureRegion, backgroundRegion);
		this.host = host;
		this.smsTab = new ButtonSprite(0, 0, tabRegion, host.getEngine(),
				false);
		// smsTab starts at (banner h() - 2 * smsTab h()) / 2 and cardTab starts at banner h() / 2.
		// With 800 and 150 these are 250 and 400, so the card tab begins exactly one smsTab h()
		// after the SMS tab.
		this.smsTab.a((host.getSceneManager().getBanner().h() - this.smsTab.h() * 2) / 2, 70);
		this.smsTab.initLabel(font);
		this.smsTab.setLabelText(host.getStringResource(R.string.lbl_NapSMS));
		this.smsTab.setState(1);
		this.smsTab.setClickListener(new SmsTabListener(this, activity));
		a(smsTab);
		// divider is moved 5 past smsTab's p() plus g(); every divider line, label and the list
		// below is placed from this new position.
		this.divider.a(this.divider.o(), this.smsTab.p() + this.smsTab.g() + 5);
		this.cardTab = new ButtonSprite(0, 0, tabRegion, host.getEngine(),
				false);
		this.cardTab.setSticky(true);
		this.cardTab.a(host.getSceneManager().getBanner().h() / 2, 70);
		this.cardTab.initLabel(font);
		this.cardTab.setLabelText(host.getStringResource(R.string.lbl_NapCard));
		this.cardTab.setClickListener(new CardTabListener(this, activity));
		a(this.cardTab);

		this.dividers = new org.andengine.c.d.d[3];
		for (int i = 0; i < this.dividers.length; i++) {
			this.dividers[i] = new org.andengine.c.b.d(this.divider
					.o(), (this.divider.p() + 65)+ 65 * i, 446f,
					1f, host.getEngine());
			this.dividers[i]
					.b(org.andengine.e.d.a.c);
			this.background.a(dividers[i]);
		}
		
		String label = host.getStringResource(R.string.lbl_ChonThe);
		this.chooseLabel = new a_2(chooseFont, label , host.getEngine());
		// Adding (65 - g()) / 2 splits the row's spare room evenly; a label whose g() is 25 lands
		// 20 past its row's top line. The card and serial labels use the same rule from
		// dividers[0] and dividers[1].
		this.chooseLabel.a(this.divider.o() , this.divider.p() + (65 - chooseLabel.g()) / 2);
		this.background.a(this.chooseLabel);
		
		label = host.getStringResource(R.string.lbl_Card);
		this.cardLabel = new a_2(font, label , host.getEngine());
		this.cardLabel.a(this.divider.o()  , this.dividers[0].p() + (65 - cardLabel.g()) / 2);
		this.background.a(this.cardLabel);
		
		label = host.getStringResource(R.string.lbl_Serial);
		this.serialLabel = new a_2(font, label , host.getEngine());
		this.serialLabel.a(this.divider.o() , this.dividers[1].p() + (65 - serialLabel.g()) / 2);
		this.background.a(this.serialLabel);
		
		// All three inputs share width 323 * scaleX and left margin x, so their far edge falls at
		// background.o() + divider.o() + 446 in scene units; with scaleX 1.5 each is 484 pixels
		// wide.
		int width = (int) (323 * GameGlobals.scaleX);
		int height = (int) (52 * GameGlobals.scaleY);
		int x = (int) ((this.background.o()+this.divider.o()+ 446 - 323) * GameGlobals.scaleX);
		
		this.amountSpinner = new Spinner(activity);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity,R.layout.simplelist,GameGlobals.gateNames);
		this.spinnerParams = new RelativeLayout.LayoutParams(width,height);
		// Each input's top margin is the scaled p() of the label in its row, lining the spinner,
		// card and serial inputs up with their labels.
		int y = (int) (chooseLabel.p() * GameGlobals.scaleY);
		
		this.spinnerParams.leftMargin = x;
		this.spinnerParams.topMargin = y;
		this.amountSpinner.setAdapter(adapter);
		this.amountSpinner.setBackgroundResource(R.drawable.edit_text_selector);
		this.amountSpinner.setPadding(5, 0, 5, 0);
		layout.addView(this.amountSpinner,this.spinnerParams);
		
		this.cardInput = new EditText(activity);
		this.cardInput.setBackgroundResource(R.drawable.edit_text_selector);
		this.cardInput.setHint(R.string.lbl_NhapCard);
		this.cardParams = new RelativeLayout.LayoutParams(width,height);
		y = (int) (this.cardLabel.p() * GameGlobals.scaleY);
		this.cardParams.leftMargin = x;
		this.cardParams.topMargin = y;
		this.cardInput.setPadding(5, 0, 5, 0);
		layout.addView(this.cardInput,this.cardParams);
		
		this.serialInput = new EditText(activity);
		this.serialInput.setBackgroundResource(R.drawable.edit_text_selector);
		this.serialInput.setHint(R.string.lbl_NhapSerial);
		this.serialParams = new RelativeLayout.LayoutParams(width,height);
		y = (int) (this.serialLabel.p() * GameGlobals.scaleY);
		this.serialParams.leftMargin = x;
		this.serialParams.topMargin = y;
		this.serialInput.setPadding(5, 0, 5, 0);
		layout.addView(this.serialInput,this.serialParams);
		
		label = host.getStringResource(R.string.lbl_Sale);
	     this.saleLabel = new a_2(saleFont, label , host.getEngine());
	     
	     // 223 is half of the 446 span, so the label starts half its h() before that midpoint, 10
	     // past the last divider.
	     this.saleLabel.a(this.divider.o() + (223 - this.saleLabel.h()/2) , this.dividers[2].p() + 10);
	     this.background.a(this.saleLabel);
	     
	     this.payButton = new ButtonSprite(0.0F, 0.0F, payButtonRegion, host.getEngine(), true);
	     this.payButton.a(this.divider.o()+446 - this.payButton.h(), this.background.g() - 60.0F - this.payButton.g());
	     this.payButton.initLabel(buttonFont);
	     this.payButton.setLabelText(host.getStringResource(R.string.lbl_ButtonNap));
	     this.payButton.setLabelColor(org.andengine.e.d.a.b_3);
	     this.payButton.setReleaseListener(new SubmitFormCallback(this));
	     this.background.a(payButton);
	     
	     // The list area is 490 by 270 scene units, 149 from the left and 10 past divider.p(),
	     // scaled like the inputs.
	     int height1 = (int)((this.divider.p()+10) * GameGlobals.scaleY);
		int x1 = (int) (149 * GameGlobals.scaleX);
		int width1 = (int) (490 * GameGlobals.scaleX);
		int height2 = (int) (270 * GameGlobals.scaleY);
		this.listScroll = new ScrollView(host.getActivity());
		this.listParams = new RelativeLayout.LayoutParams(width1 ,height2);
		this.listParams.topMargin = height1;
		this.listParams.leftMargin = x1;
		
		
		this.listTable = new TableLayout(host.getActivity());
		
		
		
		this.listScroll.addView(this.listTable);
		layout.addView(this.listScroll, this.listParams);
	}
	
	/**
	 * Shows the list, hides the form, then rebuilds listTable with one TableRow holding one
	 * TopUpItem per cardList entry, each using coinImage. An empty cardList leaves an empty table.
	 * It touches Android views, so it must run on the UI thread, as ShowCardsRunnable does.
	 */
	public final void showCards(ItemImage coinImage, Vector cardList) {
		this.listScroll.setVisibility(View.VISIBLE);
		setPanelVisible(false);
		for(int f=0;f<this.listTable.getChildCount();f++){
			TableRow child= (TableRow)this.listTable.getChildAt(f);
			child.removeAllViews();
		}
		this.listTable.removeAllViews();
		TopUpItem[] itemsList = new TopUpItem[cardList.size()];
		int width = (int) (91 * GameGlobals.scaleX);
			int height = (int) (87 * GameGlobals.scaleY);
		for (int i = 0; i < itemsList.length; i++) {
			TableRow trs = new TableRow(this.host.getActivity());
			// Title is "<amount> VND = <coins> Xu", built from index 1 and then index 0; a row
			// [20000, 5000] gives the grouped forms of 5000 and then 20000.
			String title = NumberUtils.groupThousands(
				  (((Vector)cardList.get(i)).get(1)).toString())+" VND = "+
				  NumberUtils.groupThousands(
						  (((Vector)cardList.get(i)).get(0)).toString()) + " Xu";
			
			// String.replace swaps every X in this text for the amount code chosen below.
			String mail  = GameGlobals.connection.getAccount().toDebugString();
			// the card amount selects the code put into the SMS syntax
			String amountMail = "0";
			String a1 = ((Vector)cardList.get(i)).get(1).toString(); 
			// This is an exact string match on index 1: 500 gives 0, 1000 gives 1, 2000 gives 2,
			// 3000 gives 3, 4000 gives 4, 5000 gives 5, 10000 gives 6 and 15000 gives 7. Any other
			// amount, such as 20000, keeps the default 0, the same code as 500.
			if (a1.equals("500"))
				amountMail = "0";
			else if (a1.equals("1000"))
			 amountMail = "1";
			else if (a1.equals("2000"))
			 amountMail = "2";
			else if (a1.equals("3000"))
			 amountMail = "3";
			else if (a1.equals("4000"))
			 amountMail = "4";
			else if (a1.equals("5000"))
			 amountMail = "5";
			else if (a1.equals("10000"))
			 amountMail = "6";
			else if (a1.equals("15000"))
			 amountMail = "7";
			
			mail = mail.replace("X", amountMail);
			String mailName = "IMD XOCDIA " + GameGlobals.connection.getAccount().getName();
			
				
			String content = "IMD XOCDIA "
					+ GameGlobals.connection.getAccount().getName() + " " + host.getStringResource(R.string.lbl_CuPhap) + " "+ mail ;
			
			itemsList[i] = new TopUpItem(host, width,
					height,coinImage, title,
					content,mailName);
			int padding_in_dp = (int) (30 * GameGlobals.scaleX);
				int padding_in_dp1 = (int) (5 * GameGlobals.scaleY);
			  itemsList[i].setPadding(padding_in_dp, padding_in_dp1, padding_in_dp, 0);			
			trs.addView(itemsList[i]);
			this.listTable.addView(trs);
		}
	}

	@Override
	public final void registerTouchAreas(org.andengine.c.c.b touchOverlay) {
		super.registerTouchAreas(touchOverlay);
		this.host.getHud().a(this.payButton);
		this.host.getHud().a(this.cardTab);
		this.host.getHud().a(this.smsTab);
	}

	@Override
	public final void a_(boolean active) {
		if (!active) {
			listScroll.setVisibility(View.GONE);
			setPanelVisible(false);
		} else {
			this.smsTab.triggerClick();
		}
		super.a_(active);
	}
	
	
	
	
	/**
	 * The inputs use GONE and so leave the layout, while payButton, the four labels and the three
	 * dividers receive the same flag through a_.
	 */
	public final void setPanelVisible(boolean visible){
		int visibility = View.VISIBLE;
		if (!visible){
			visibility = View.GONE;
			
		}
		
		this.cardInput.setVisibility(visibility);
		this.serialInput.setVisibility(visibility);
		this.amountSpinner.setVisibility(visibility);
		this.payButton.a_(visible);
		this.chooseLabel.a_(visible);
		this.cardLabel.a_(visible);
		this.saleLabel.a_(visible);
		this.serialLabel.a_(visible);
		this.dividers[0].a_(visible);
		this.dividers[1].a_(visible);
		this.dividers[2].a_(visible);
	}

	@Override
	public final boolean isAvailable() {
		this.host.getActivity().runOnUiThread(new CloseAndShowRunnable(this));
		return false;
	}

}
