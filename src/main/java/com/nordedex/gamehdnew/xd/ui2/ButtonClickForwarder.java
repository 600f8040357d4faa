package com.nordedex.gamehdnew.xd.ui2;

import android.view.View;

/** Forward button OnClick event to its surrounding button layout  */
final class ButtonClickForwarder implements View.OnClickListener {
	final ButtonLayout owner;
	ButtonClickForwarder(final ButtonLayout self) {
		owner= self;
	}

		@Override
		public final void onClick(final View arg0) {				
			// Clicks that arrive before a listener is set do nothing.
			if(owner.onSelectListener!=null)
				owner.onSelectListener.run();
		}
}
