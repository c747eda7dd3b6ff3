/*
 * Robolectric tests for SearchActivity, launched with the intent that the main map's search box
 * starts. Each test types a keyword and submits it by IME action or Enter. It then reads the
 * result rows as a sorted set of plates and reads the history list straight from its adapter.
 * Keywords outlast the screen that saved them, so a later SearchActivity in the same test shows
 * them, and clearing them goes through a confirm dialog.
 */
package com.landaren.gcband.ui.vehlist;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;
import com.landaren.gcband.ui.common.BindingListAdapter;
import com.landaren.gcband.ui.main.MainMapTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The search screen, opened from the main map's search box. */
public class SearchTest extends AppTestBase {
    /**
     * Cached so that every open() in one test reuses the same intent; JUnit makes a fresh
     * instance, and so a fresh cache, for each test.
     */
    private Intent intent;

    private SearchActivity open() throws Exception {
        if (intent == null) intent = MainMapTest.started("搜索车牌号");
        // Each call launches a new screen, which is how the tests show that keywords outlast the
        // screen that saved them.
        return launch(SearchActivity.class, intent);
    }

    private static void search(SearchActivity search, String text) {
        EditText field = search.findViewById(R.id.et_search);
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search", () -> true);
    }

    /** The plates listed as results, once the list holds count rows. */
    private static String results(SearchActivity search, int count) {
        // Rows are scrolled to one by one because a RecyclerView only has holders for laid-out
        // rows. The TreeSet sorts the plates, so the string does not depend on row order.
        RecyclerView list = search.findViewById(R.id.recycler_search_result);
        waitFor("the results", () -> list.getAdapter().getItemCount() == count);
        TreeSet<String> plates = new TreeSet<>();
        for (int i = 0; i < count; i++) {
            list.scrollToPosition(i);
            waitFor("row " + i, () -> true);
            plates.add(texts(list.findViewHolderForAdapterPosition(i).itemView).get(0));
        }
        return plates.toString();
    }

    /** The keywords of the history list (loaded from the SearchKey table), once it holds at least atLeast. */
    private static List<Object> history(SearchActivity search, int atLeast) {
        RecyclerView list = search.findViewById(R.id.recycler_search_history);
        BindingListAdapter<?, ?> keys = (BindingListAdapter<?, ?>) list.getAdapter();
        waitFor("the history", () -> keys.getItemCount() >= atLeast);
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < keys.getItemCount(); i++) out.add(keys.getItemOrNull(i));
        return out;
    }

    /**
     * Taps 清空, checks the confirm dialog's question, answers it, then waits until the fragment
     * tagged confirm is gone.
     */
    private static void answerClearHistory(SearchActivity search, String answer) {
        find(search.getWindow().getDecorView(), "清空").performClick();
        View content = dialog(search, "confirm");
        assertNotNull(find(content, "确认删除全部历史记录?"));
        find(content, answer).performClick();
        waitFor("the dialog closed", () -> search.getSupportFragmentManager().findFragmentByTag("confirm") == null);
    }

    @Test
    public void partOfPlateFindsCaseInsensitivelyAndSavesKeyword() throws Exception {
        SearchActivity search = open();
        search(search, "a");
        // Three plates with a capital A match the lowercase a, so matching ignores case.
        assertEquals("[沪A12345, 沪A23456, 沪A67890]", results(search, 3));
        assertNotNull(find(search.getWindow().getDecorView(), "总数:3"));
        // Enter searches too; the latest keyword comes first.
        EditText field = search.findViewById(R.id.et_search);
        field.setText("c45");
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("[沪C45678]", results(search, 1));
        assertEquals(List.of("c45", "a"), history(search, 2));
    }

    @Test
    public void blankShowsAllAndSavesNothingAndNoMatchToasts() throws Exception {
        SearchActivity search = open();
        search(search, "  ");
        // A blank keyword lists all six vehicles, and the history check at the end shows that it
        // was not saved.
        assertEquals(MainMapTest.ALL, results(search, 6));
        search(search, "沪Z");
        // 沪Z matches nothing: it gives a toast and an empty list, yet the keyword is still saved.
        assertEquals("无车辆数据", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", results(search, 0));
        assertEquals(List.of("沪Z"), history(search, 1));
    }

    @Test
    public void historyTapSearchesIt() throws Exception {
        search(open(), "D5");
        SearchActivity search = open();
        RecyclerView keys = search.findViewById(R.id.recycler_search_history);
        // The second screen's history shows D5 from the first. Tapping the row's parent searches
        // it again and writes it back into the field.
        waitFor("the history row", () -> find(keys, "D5") != null);
        ((View) find(keys, "D5").getParent()).performClick();
        assertEquals("[沪D56789]", results(search, 1));
        assertEquals("D5", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void clearingHistoryAsksFirst() throws Exception {
        search(open(), "A1");
        SearchActivity search = open();
        history(search, 1);
        answerClearHistory(search, "取消");
        search(open(), "B3"); // saved after any clearing: the disk thread runs in order
        // Cancel kept A1, and B3, saved from another screen, reaches this screen's list on top.
        assertEquals(List.of("B3", "A1"), history(search, 2));
        answerClearHistory(search, "确定");
        // history(search, 0) returns at once, so the wait repeats until the list is empty.
        waitFor("the history cleared", () -> history(search, 0).isEmpty());
    }

    @Test
    public void drawerFilterNarrowsTheResults() throws Exception {
        SearchActivity search = open();
        search(search, "沪A");
        assertEquals("[沪A12345, 沪A23456, 沪A67890]", results(search, 3));
        DrawerLayout drawer = search.findViewById(R.id.drawer_search);
        drawer.openDrawer(GravityCompat.END, false);
        scrollTo(search.findViewById(R.id.recycler_right), "安亭物流").performClick();
        find(drawer, "确定").performClick();
        // The 安亭物流 filter keeps only 沪A67890 of the three results.
        assertEquals("[沪A67890]", results(search, 1));
    }
}
