package com.android.bsch.lhproject.activity.forummodular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.bsch.lhproject.BaseApplication;
import com.android.bsch.lhproject.R;
import com.android.bsch.lhproject.ServerTest;
import com.android.bsch.lhproject.activity.MainActivity;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumDetailsActivity;
import com.android.bsch.lhproject.activity.forummodular.forumdetails.ForumSoonValumMain;
import com.android.bsch.lhproject.adapter.BaseRecyAdapter;
import com.android.bsch.lhproject.model.CardList;
import com.android.bsch.lhproject.net.ApiServiceForForum;
import com.android.bsch.lhproject.utils.SharedPreferenceUtil;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The forum against the stand-in server: its tab, a post's page and a comment's replies, search, and a logged-in user's like, collection and new post. */
public class ForumTest extends ServerTest {

    @Test
    public void forumTabShowsCategoriesAndPostsOpensAPostAndSearches() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.pager) != null && ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null);
        ViewPager pager = main.findViewById(R.id.pager);
        // The two fixed tabs, then the server's categories.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals("保养心得", pager.getAdapter().getPageTitle(3));
        XRecyclerView list = waitForList(main);
        // Ten posts a page; the pinned post first.
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 10);
        assertTrue(texts(list).contains("【新手上路注意什么】"));

        // The top row opens that post: its content and its comment with the reply under it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(ForumDetailsActivity.class.getName(), open.getComponent().getClassName());
        ForumDetailsActivity details = Robolectric.buildActivity(ForumDetailsActivity.class, open).setup().get();
        View page = details.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("刚拿驾照，求老司机分享经验"));
        assertTrue(texts(page).contains("保持车距，多看后视镜"));
        assertTrue(texts(page).contains("说得对"));
        // The comment's reply count opens the comment with its replies.
        details.findViewById(R.id.serivice_address).findViewById(R.id.soon_num).performClick();
        ForumSoonValumMain replies = Robolectric.buildActivity(ForumSoonValumMain.class, shadowOf(details).getNextStartedActivity()).setup().get();
        waitFor(() -> texts(replies.getWindow().getDecorView()).contains("保持车距，多看后视镜"));
        assertTrue(texts(replies.getWindow().getDecorView()).contains("说得对"));

        // The search box of the tab: by title, the one matching post only.
        EditText search = main.findViewById(R.id.search_et);
        search.requestFocus();
        // Robolectric's activity reports its focused view only when told.
        shadowOf(main).setCurrentFocus(search);
        search.setText("机油");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent found = shadowOf(main).getNextStartedActivity();
        SearchForumActivity results = Robolectric.buildActivity(SearchForumActivity.class, found).setup().get();
        RecyclerView rows = results.findViewById(R.id.my_posts_xrecyle);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        idle();
        assertTrue(texts(rows).contains("机油多久换一次"));
        assertFalse(texts(rows).contains("新手上路注意什么"));
    }

    /** A post's picture is drawn on its page. */
    @Test
    public void postPageShowsItsPicture() throws Exception {
        ForumDetailsActivity details = Robolectric.buildActivity(ForumDetailsActivity.class,
                new Intent().putExtra("id", "3002").putExtra("position", "0").putExtra("type", "1")).setup().get();
        waitFor(() -> ((ImageView) details.findViewById(R.id.details_img)).getDrawable() != null);
    }

    /** A post written elsewhere with a bare percent sign, not URL-encoded, is listed in the forum tab. */
    @Test
    public void postWithAPlainPercentSignIsListed() throws Exception {
        logIn();
        ApiServiceForForum.newInstance().getApiInterface().addForum(SharedPreferenceUtil.getInstance().getToken(), BaseApplication.getId(),
                "11", "保养打折", "本周保养8折，机油优惠20%", "", new ArrayList<>()).execute();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.pager) != null && ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null);
        XRecyclerView list = waitForList(main);
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 10);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        waitFor(() -> texts(list).contains("【保养打折】"));
    }

    /** The tab's more button, tapped before the categories have come, asks to try again later. */
    @Test
    public void moreTappedBeforeTheCategoriesComeAsksToWait() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(2).performClick();
        main.getSupportFragmentManager().executePendingTransactions(); // the tab is there, its request not yet answered
        main.findViewById(R.id.menue_more).performClick();
        assertEquals("版块加载中，请稍后再试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserLikesCollectsAndReleasesAPost() throws Exception {
        logIn();
        ForumDetailsActivity details = Robolectric.buildActivity(ForumDetailsActivity.class,
                new Intent().putExtra("id", "3003").putExtra("position", "0").putExtra("type", "1")).setup().get();
        View page = details.getWindow().getDecorView();
        waitFor(() -> texts(page).contains("赞：0"));
        details.findViewById(R.id.zan_lay).performClick();
        waitFor(() -> texts(page).contains("赞：1"));
        details.findViewById(R.id.zan_lay).performClick();
        waitFor(() -> texts(page).contains("赞：0"));

        // Collected from the post's header, it is listed under my collections.
        View header = ((ViewGroup) details.findViewById(R.id.xrecycler_list)).getChildAt(0);
        header.findViewById(R.id.collection_img).performClick();
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        MyPostsActivity collected = Robolectric.buildActivity(MyPostsActivity.class, new Intent().putExtra("type", "2")).setup().get();
        waitFor(() -> texts(collected.getWindow().getDecorView()).contains("周末去坝上草原"));

        // A new post from the tab's release button shows in the tab's list.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_panel)).getChildAt(2).performClick();
        waitFor(() -> main.findViewById(R.id.pager) != null && ((ViewPager) main.findViewById(R.id.pager)).getAdapter() != null);
        main.findViewById(R.id.release_bt).performClick();
        Intent write = parcelled(shadowOf(main).getNextStartedActivity());
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class, write).setup().get();
        ((TextView) release.findViewById(R.id.recepic_title_et)).setText("高速爆胎怎么办");
        ((TextView) release.findViewById(R.id.recepic_content_et)).setText("握紧方向盘，缓慢减速");
        release.findViewById(R.id.forum_release_bt).performClick();
        waitFor(release::isFinishing);
        XRecyclerView list = waitForList(main);
        waitFor(() -> list.getAdapter().getInnerAdapter().getItemCount() == 10);
        list.setRefreshing(true);
        // Below the pinned post, the newest first.
        BaseRecyAdapter<?, CardList> rows = (BaseRecyAdapter<?, CardList>) list.getAdapter().getInnerAdapter();
        waitFor(() -> "高速爆胎怎么办".equals(rows.getItem(1).getTitle()));
    }

    /** The intent as the started screen gets it on a device: written to a parcel and read back. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return Intent.CREATOR.createFromParcel(parcel);
    }

    private static XRecyclerView waitForList(MainActivity main) throws Exception {
        ViewPager pager = main.findViewById(R.id.pager);
        waitFor(() -> pager.findViewById(R.id.forum_recycler) != null && ((XRecyclerView) pager.findViewById(R.id.forum_recycler)).getAdapter() != null);
        return pager.findViewById(R.id.forum_recycler);
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }
}
