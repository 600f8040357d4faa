/*
 * Background step of the friend load: fetches the friend list and posts it, with the dialog flag,
 * to ApplyLoadedTablesTask on the UI thread. On error it cancels the progress and passes the
 * exception to the host.
 */
package com.nordedex.gamehdnew.game.table;

import com.app.core.Checkable;
import com.nordedex.gamehdnew.xd.service.ServerDataHelper;

import java.util.Vector;

final class LoadingCallback implements Checkable {

	final ShowLoadingTask parent;

	private final boolean showDialog;

	LoadingCallback(final ShowLoadingTask owner, final boolean flag) {

		parent = owner;
		showDialog = flag;
	}

	@Override
	public final boolean isChecked() {

		try {

			final Vector friendList = ServerDataHelper.loadFriends();

			parent.parent.host.getActivity().runOnUiThread(
					new ApplyLoadedTablesTask(this, friendList, showDialog));
		} catch (final Exception ex) {

			parent.parent.resourceLoader.cancel();
			parent.parent.host.onException(ex);
		}
		return true;
	}
}
