/*
 * Robolectric tests open the person page and the post page from the start items Person and Post,
 * backed by the stub server's persons, posts and replies maps. Tests edit those maps before a load
 * or a reload to steer what the pages get, then check the views, the ActionItems of screens they
 * start, the form requests the server records, and the alert dialogs shown. Returning a result to
 * either page with receiveResult makes it load again, which the tests use to see map edits show
 * up. Failed loads end in a dialog that is told apart from the LoadingDialog by type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2715364.AlbumActivity;
import cn.zhui.client2715364.BaseActivity;
import cn.zhui.client2715364.R;
import cn.zhui.client2715364.main;

/**
 * A person's detail page and a post's detail page, opened from the start page.
 */
@RunWith(RobolectricTestRunner.class)
public class PostTest extends ServerTest {
	/**
	 * Start activity the open() helper clicks on; rebuilt before every test.
	 */
	private main home;

	@Before
	public void startMain() throws Exception {
		home = Robolectric.buildActivity(main.class).setup().get();
		// Start items are clicked only once main has content and main.registered is set.
		waitFor(() -> main.getContentView(home).getChildCount() > 0 && main.registered);
	}

	/** Clicks the start page's item and opens the screen that it starts. */
	private BaseActivity open(String title) throws Exception {
		clickStartItem(home, title);
		return startedScreen(home);
	}

	private static String text(BaseActivity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static String row(ListView list, int position) {
		// Rows of these lists are plain TextViews, so the whole row view is cast.
		return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
	}

	private static ActionItem started(BaseActivity screen) {
		// Each call consumes one started-for-result Intent, and it throws if nothing was started
		// since the last call.
		return (ActionItem) shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
	}

	@Test
	public void thePersonPageShowsTheServersPersonAndAStatOpensItsAction() throws Exception {
		BaseActivity page = open("Person");
		waitFor(() -> text(page, R.id.person_name).equals("Ann"));
		assertEquals("Shop owner", text(page, R.id.person_subtitle));
		assertEquals("2", text(page, R.id.person_stat1_count));
		assertEquals("Followers", text(page, R.id.person_stat2_label));
		assertEquals("Follow", text(page, R.id.person_action));
		// The second button is shown but disabled for this person.
		assertFalse(page.findViewById(R.id.person_second).isEnabled());
		ListView list = (ListView) page.findViewById(R.id.person_list);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Green tea week", row(list, 1));
		assertEquals(View.VISIBLE, page.findViewById(R.id.person_more).getVisibility());
		assertEquals("Ann's page", text(page, R.id.title_text));

		// Each count, button and row opens its own action.
		page.findViewById(R.id.person_stat1).performClick();
		ActionItem post = started(page);
		// The first stat opens action type 9402 for the person's post list.
		assertEquals(9402, post.actionType);
		assertEquals("&WeiboID=1", post.actionParam);
		page.findViewById(R.id.person_stat2).performClick();
		assertEquals("&PersonID=2", started(page).actionParam);
		page.findViewById(R.id.person_action).performClick();
		// The action button posts a form instead of starting a screen; the server records it with
		// SourceID follow1.
		waitFor(() -> server.formRequests.size() == 1 && "follow1".equals(server.formRequests.get(0).get("SourceID")));
		list.getAdapter().getView(1, null, list).performClick();
		// The row's Intent is kept so a result can later be returned for it.
		ShadowActivity.IntentForResult row = shadowOf(page).getNextStartedActivityForResult();
		assertEquals("&WeiboID=2", ((ActionItem) row.intent.getSerializableExtra("ActionItem")).actionParam);

		// The return from a screen opened here reloads the person.
		server.persons.put("1", server.persons.get("1").replace("<Count>12</Count>", "<Count>13</Count>"));
		// Person 1's stored XML now has Count 13 where it had 12; returning RESULT_OK for the
		// row's screen reloads the page and the second stat shows 13.
		shadowOf(page).receiveResult(row.intent, Activity.RESULT_OK, null);
		waitFor(() -> text(page, R.id.person_stat2_count).equals("13"));
	}

	@Test
	public void aPersonWithoutAListHidesItAndAnUnknownPersonShowsTheServersMessage() throws Exception {
		// Person 2's record, Bob, has no subtitle, action or list, so all four of those views are
		// hidden.
		server.persons.put("1", server.persons.get("2"));
		BaseActivity page = open("Person");
		waitFor(() -> text(page, R.id.person_name).equals("Bob"));
		assertEquals(View.GONE, page.findViewById(R.id.person_subtitle).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.person_action).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.person_list).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.person_more).getVisibility());

		// With no record for person 1 the server's message No such page is shown in the latest
		// alert.
		server.persons.remove("1");
		open("Person");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "No such page".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
	}

	@Test
	public void aPersonPageThatFailsToLoadOffersRetryAndExit() throws Exception {
		// put returns Ann's record, which is saved so it can be restored. The unclosed "<Title>"
		// makes the load fail.
		String ann = server.persons.put("1", "<Title>");
		BaseActivity page = open("Person");
		// A LoadingDialog is also an alert dialog, so the wait skips it to reach the failure
		// dialog.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		AlertDialog failed = ShadowAlertDialog.getLatestAlertDialog();
		server.persons.put("1", ann);
		// The record is restored before the positive button retries, so the retry loads Ann.
		failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> text(page, R.id.person_name).equals("Ann"));

		server.persons.put("1", "<Title>");
		BaseActivity broken = open("Person");
		// The new failure dialog is told apart from the first by identity; its negative button
		// ends the page.
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor(() -> broken.isFinishing());
	}

	@Test
	public void thePostShowsThePostItsCommentsTabAndTheNextPageAppends() throws Exception {
		BaseActivity page = open("Post");
		waitFor(() -> text(page, R.id.weibo_user).equals("Ann"));
		assertEquals("New teapots are in, come and see.", text(page, R.id.weibo_text));
		// Post 1 quotes nothing, so the quoted-post block is hidden.
		assertEquals(View.GONE, page.findViewById(R.id.weibo_retweet).getVisibility());
		assertEquals("Comments:3", text(page, R.id.weibo_comments));
		assertEquals("Reposts:1", text(page, R.id.weibo_reposts));
		ListView list = (ListView) page.findViewById(R.id.weibo_list);
		// The post first lists its reposts: one row.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Bob: Look at these", row(list, 0));

		// The comment count shows the first page of comments, with the footer that loads the next.
		page.findViewById(R.id.weibo_comments).performClick();
		// The comments adapter is kept so the next-page click can be checked against it.
		ListAdapter comments = list.getAdapter();
		assertEquals(3, comments.getCount());
		assertEquals("Cid: How much?", row(list, 1));
		assertEquals("More", row(list, 2));
		comments.getView(2, null, list).performClick();
		// After the footer click the count stays 3 while row 2 changes from More to Ann's comment.
		waitFor(() -> comments.getCount() == 3 && row(list, 2).equals("Ann: From 20"));

		// The repost count shows the reposts again; the buttons open the post's actions; the image shows full screen.
		page.findViewById(R.id.weibo_reposts).performClick();
		assertEquals("Bob: Look at these", row(list, 0));
		page.findViewById(R.id.weibo_comment).performClick();
		// The comment button posts a form with SourceID comment1.
		waitFor(() -> server.formRequests.size() == 1 && "comment1".equals(server.formRequests.get(0).get("SourceID")));
		page.findViewById(R.id.weibo_user).performClick();
		ShadowActivity.IntentForResult author = shadowOf(page).getNextStartedActivityForResult();
		assertEquals("&PersonID=1", ((ActionItem) author.intent.getSerializableExtra("ActionItem")).actionParam);
		page.findViewById(R.id.weibo_image).performClick();
		Intent album = shadowOf(page).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		// The image opens AlbumActivity with the image path as the first piclist entry.
		assertEquals("/content/Image.aspx?SourceID=teapot", album.getStringArrayExtra("piclist")[0]);
		page.findViewById(R.id.weibo_share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals("A post by Ann", share.getStringExtra("Title"));
		assertEquals("New teapots are in, come and see.", share.getStringExtra("Description"));

		// The return from a screen opened here refreshes the post.
		server.replies.get("1/repost").add(server.replies.get("1/comment").get(0));
		// Adding a reply under 1/repost and returning RESULT_OK from the author screen reloads the
		// post and its repost count becomes 2.
		shadowOf(page).receiveResult(author.intent, Activity.RESULT_OK, null);
		waitFor(() -> text(page, R.id.weibo_reposts).equals("Reposts:2"));
	}

	@Test
	public void thePostsShareButtonOpensTheShareScreenWithThePost() throws Exception {
		BaseActivity page = open("Post");
		waitFor(() -> text(page, R.id.weibo_user).equals("Ann"));
		page.findViewById(R.id.weibo_share).performClick();
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(cn.zhui.client2715364.ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share title comes from the share_post_title format string with the author's name
		// filled in.
		assertEquals(String.format(page.getString(R.string.share_post_title), "Ann"), share.getStringExtra("Title"));
		assertEquals("New teapots are in, come and see.", share.getStringExtra("Description"));
	}

	@Test
	public void aQuotingPostShowsTheQuotedPostAndAFailedLoadOffersARetry() throws Exception {
		// Without post 1 the load fails and a list dialog offers Retry as its first item.
		server.posts.remove("1");
		BaseActivity page = open("Post");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof LoadingDialog));
		AlertDialog status = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Retry", shadowOf(status).getItems()[0].toString());

		// Post 2 quotes another post and has no image; it is served as post 1 before the retry.
		server.posts.put("1", server.posts.get("2"));
		shadowOf(status).clickOnItem(0);
		waitFor(() -> text(page, R.id.weibo_retweet_user).equals("Ann"));
		assertEquals(View.VISIBLE, page.findViewById(R.id.weibo_retweet).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.weibo_image).getVisibility());
		assertEquals("New teapots are in", text(page, R.id.weibo_retweet_text));
	}
}
