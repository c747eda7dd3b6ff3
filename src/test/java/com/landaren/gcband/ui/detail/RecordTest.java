/*
 * Checks the four record lists of a vehicle, chosen by the "page" extra from 0 to 3. Each page
 * shows rows from its own endpoint, an empty result shows the no-data notice, and a missing plate
 * toasts and closes the screen. A cut-off description opens its whole text in a dialog. open signs
 * in, launches with both extras, and waits until the adapter holds exactly the expected row count
 * and the screen shows it.
 */
package com.landaren.gcband.ui.detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.landaren.gcband.AppTestBase;
import com.landaren.gcband.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The record lists of a vehicle (BaseRecordActivity with extras "plateNumber" and "page", as the detail's tiles give). */
public class RecordTest extends AppTestBase {

    private static BaseRecordActivity open(String plate, int page, int rows) throws Exception {
        signIn("13800138000");
        BaseRecordActivity records = launch(BaseRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                BaseRecordActivity.class).putExtra("plateNumber", plate).putExtra("page", page));
        RecyclerView list = records.findViewById(R.id.recycler_record);
        // The count alone is not enough: with rows the RecyclerView must also have laid out
        // children for texts to read, and with none the notice must be visible, since find skips
        // hidden views.
        waitFor("page " + page + " of " + plate, () -> list.getAdapter().getItemCount() == rows
                && (rows > 0 ? list.getChildCount() > 0 : find(records.getWindow().getDecorView(), "暂无数据") != null));
        return records;
    }

    @Test
    public void eachPageListsTheVehiclesRecordsFromItsEndpoint() throws Exception {
        List<List<String>> pages = List.of(
                List.of("保险记录", "保单号:PDAA201731010000011", "保险公司:中国平安财产保险", "8540.00元"),
                List.of("维保记录", "维修类型:常规保养", "维保内容:更换前刹车片，检查制动系统", "1580.00元"),
                List.of("违章记录", "违章地点:墨玉南路安亭路口", "已缴费", "200.00元"),
                List.of("事故记录", "事故性质:一般事故", "事故地点:嘉松北路近安智路", "事故描述:等红灯时被后车追尾，对方全责，保险理赔完成"));
        // Each page launches a new activity for the same plate and expects two rows from the
        // StubServer, with the texts as the rows render them, label and value together.
        for (int page = 0; page < 4; page++) {
            BaseRecordActivity records = open("沪A23456", page, 2);
            List<String> shown = texts(records.getWindow().getDecorView());
            assertTrue(shown.toString(), shown.containsAll(pages.get(page)) && !shown.contains("暂无数据"));
        }
    }

    @Test
    public void noRecordsShowTheNoticeAndNoPlateCloses() throws Exception {
        // This plate has no records on page 1, so open waits for the notice instead of rows.
        open("沪D56789", 1, 0);
        BaseRecordActivity noPlate = launch(BaseRecordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseRecordActivity.class).putExtra("page", 1));
        assertEquals("车牌号为空", ShadowToast.getTextOfLatestToast());
        assertTrue(noPlate.isFinishing());
    }

    /**
     * A cut-off description's tap opens the whole text. Robolectric's text layout truncates without the ellipsis
     * that StringUtils.isEllipsized looks for, so the row's click action is run here as a tap on a cut-off row runs it.
     */
    @Test
    public void descriptionTapOpensTheWholeTextInADialog() throws Exception {
        // Each case gives the page, its row count, the dialog fragment's tag, the dialog's title
        // and the full text; page 1 uses the content view and page 3 the process view.
        String[][] cases = {{"1", "3", "con", "维保内容", "更换机油、机滤、空滤"}, {"3", "1", "process", "事故描述", "倒车时与路边护栏刮擦，已协商处理"}};
        for (String[] c : cases) {
            BaseRecordActivity records = open("沪A12345", Integer.parseInt(c[0]), Integer.parseInt(c[1]));
            RecyclerView list = records.findViewById(R.id.recycler_record);
            // Only the first row is used, and its description view is clicked directly rather than
            // tapped, as the comment above explains.
            View description = list.getChildAt(0).findViewById(c[0].equals("1") ? R.id.id_content : R.id.id_process);
            description.performClick();
            View dialog = dialog(records, c[2]);
            assertTrue(texts(dialog).toString(), texts(dialog).containsAll(List.of(c[3], c[4])));
        }
    }
}
