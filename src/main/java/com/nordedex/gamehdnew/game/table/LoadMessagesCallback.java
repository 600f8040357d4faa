/*
 * Background work for the mail screen: requests the messages of one type over the shared
 * connection and posts the returned vector to the UI thread through ApplyMessagesTask. On any
 * failure it cancels the progress task and passes the exception to the host.
 */
package com.nordedex.gamehdnew.game.table;

import com.app.core.Checkable;
import com.app.net.common.ProtocolException;
import com.app.net.Message;
import com.nordedex.gamehdnew.xd.util.GameGlobals;

import java.util.Vector;

final class LoadMessagesCallback implements Checkable {

	final ShowMessageLoadingTask parent;

	private final String messageType;

	LoadMessagesCallback(final ShowMessageLoadingTask owner,
			final String type) {

		parent = owner;
		messageType = type;
	}

	@Override
	public final boolean isChecked() {

		try {

			final String emailType = messageType;

			// A missing or closed connection becomes a ProtocolException, so it takes the same
			// catch path as a failed request.
			if (GameGlobals.connection == null || !GameGlobals.connection.isConnected())
				throw new ProtocolException("IMDE_LOSTCONNECT");

			// goi dich vu nap du lieu tin nhan
			else {

				final Message request = new Message();
				request.setId(String.valueOf(System.currentTimeMillis()));
				request.put("email_type", emailType);
				final Message response = GameGlobals.connection.request("abc",
						"load_msg", request);
				Vector msgList = new Vector();
				msgList = response.getVector("vtMessage");

				parent.parent.host.getActivity().runOnUiThread(
						new ApplyMessagesTask(this, msgList));
			}
		}

		catch (final Exception ex) {

			parent.parent.resourceLoader.cancel();
			parent.parent.host.onException(ex);
		}
		return true;
	}

}
