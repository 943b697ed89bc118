/*
 * Lays out a real MediaEndlessRecyclerView with a linear layout manager and a minimal adapter of
 * fixed-height rows in a 400×500 box, then scrolls it in steps and counts load-more callbacks. The
 * adapter's count is mutable, so a page arriving is simulated by raising it, notifying the
 * insertion and laying out again.
 */
package co.ixletro.joyapp.views;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The album list asks for the next page once the user scrolls near its end, and asks again only
 * after that page has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaEndlessRecyclerViewTest {

    /**
     * count is changed directly by the test and must always be followed by a notify call so the
     * list sees the new rows.
     */
    private static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            // Each row is 100 pixels tall, so the 500 pixel viewport shows five rows and the
            // scroll offset divided by 100 is the first visible row.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * No window attaches the view, so it is measured and laid out by hand; without this scrollBy
     * would have no laid-out children to move.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 400, 500);
    }

    @Test
    public void asksForTheNextPageNearTheEndOncePerPage() {
        MediaEndlessRecyclerView list = new MediaEndlessRecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        Rows rows = new Rows(30);
        list.setAdapter(rows);
        // A one-element array lets the lambda increment the counter.
        int[] requests = {0};
        list.setOnLoadMoreListener(() -> requests[0]++);
        layout(list);

        // Rows 0-4 of 30 are visible: far from the end.
        list.scrollBy(0, 100);
        assertEquals(0, requests[0]);

        // Rows 20-24 visible: within the threshold of the last row.
        list.scrollBy(0, 1900);
        // After 2000 pixels in total, rows 20 to 24 are visible, five rows before the last row of
        // 30.
        assertEquals(1, requests[0]);

        // Still waiting for that page: no second request.
        list.scrollBy(0, 100);
        assertEquals(1, requests[0]);

        // The page arrives; reaching the new end asks for the next one.
        rows.count = 60;
        rows.notifyItemRangeInserted(30, 30);
        layout(list);
        // The total offset is now 5000, which shows rows 50 to 54 of 60, the same distance from
        // the new end as rows 20 to 24 were from the old one.
        list.scrollBy(0, 3000);
        assertEquals(2, requests[0]);
    }
}
