/*
 * Shared helpers for the personal-information and credit screen tests, built on StubServerTest.
 * They log in the second user, click a view and return the intent it started, and unwrap a list's
 * header-wrapping adapter to read rows and cells. They also simulate a pull by calling the
 * screen's own onRefresh, which requires the activity to be the list's OnRefreshListener.
 */
package com.allatia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.allatia.R;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;


/**
 * Helpers for the tests of the personal-information and credit screens.
 */
public abstract class QueryScreenTest extends StubServerTest {
	/**
	 * ID number of the second user. It is passed to login and compared with the cells that show an
	 * ID.
	 */
	public static final String CERTNO2 = "330402199005056789";

	/** Logs the second user in, as login() does the first. */
	protected void loginSecond() {
		login(CERTNO2, "654321");
	}

	/** Clicks the view and returns the screen it started (null when none). */
	protected static Intent click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static String started(Intent intent) {
		// The regex drops everything up to the last dot. For example, ".activity.FundInfoActivity"
		// becomes "FundInfoActivity", and a full class name reduces the same way.
		return intent.getComponent().getShortClassName().replaceFirst(".*\\.", "");
	}

	/** Pulls the list up: the screen loads its next page. */
	protected static void pullUp(PullToRefreshBase.OnRefreshListener<ListView> screen) {
		// The screen receives null as the refreshed view, so no touch gesture is involved.
		screen.onRefresh(null);
		idle();
	}

	protected static ListView list(Activity activity) {
		return ((PullToRefreshListView) activity.findViewById(R.id.pull_refr_list)).getRefreshableView();
	}

	/** The rows of a list, without the list's header and footer. */
	protected static ListAdapter rows(ListView list) {
		ListAdapter adapter = list.getAdapter();
		// Only a HeaderViewListAdapter is unwrapped. Any other adapter, or null, is returned as it
		// is.
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	protected static ListAdapter rows(Activity activity) {
		return rows(list(activity));
	}

	/** The text of one view in the row at this position. */
	protected static String cell(ListAdapter rows, int position, int id) {
		// getView is called with no view to reuse and no parent.
		return ((TextView) rows.getView(position, null, null).findViewById(id)).getText().toString();
	}
}
