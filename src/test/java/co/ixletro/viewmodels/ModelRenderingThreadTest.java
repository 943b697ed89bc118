/*
 * Stress test for ModelRenderingThread. Twenty times over, it builds a thread whose client records
 * each callback as a string and whose renderer maps each Model to its id. It enqueues one added
 * page and 100 changes straight after construction, while the thread may still be starting. Each
 * run passes only if all 101 callbacks arrive and the page addition comes first. Repeating the run
 * gives the start-up race more chances to show.
 */
package co.ixletro.viewmodels;

import static co.ixletro.testing.TaskWaiting.idleUntil;
import static org.junit.Assert.assertEquals;

import co.ixletro.repository.dto.Model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rendering thread of the album, feed and comments screens: a list and its changes handed to
 * it while it is still starting (a screen's first snapshot can come that soon) reach the screen
 * in the order sent, none lost.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelRenderingThreadTest {

    @Test
    public void changesSentWhileTheThreadStartsArriveInOrder() {
        for (int run = 0; run < 20; run++) {
            List<String> received = new ArrayList<>();
            ModelRenderingThread<Model, String> thread = new ModelRenderingThread<>(new ModelRenderingThread.RenderingClient<String>() {
                @Override
                public void onMultipleItemsAdded(int position, List<? extends String> newRenderedModels) {
                    received.add("added " + newRenderedModels);
                }

                @Override
                public void onSingleItemAdded(int position, String renderedModel) {
                    received.add("added " + renderedModel);
                }

                @Override
                public void onSingleItemRemoved(int position) {
                    received.add("removed " + position);
                }

                @Override
                public void onSingleItemChanged(int position, String renderedModel) {
                    received.add("changed " + renderedModel);
                }

                @Override
                public void onMultipleItemsChanged(int position, List<? extends String> newRenderedModels) {
                    received.add("changed " + newRenderedModels);
                }
            }, media -> {
                List<String> ids = new ArrayList<>();
                media.forEach(medium -> ids.add(medium.getId()));
                return ids;
            });

            // The first page, then a change to it, sent at once.
            thread.enqueueAddItemRange(0, Collections.singletonList(new Model("m1")));
            for (int i = 0; i < 100; i++) {
                thread.enqueueChangedItem(0, new Model("m1"));
            }

            // The wait counts callbacks, not items. It passes only if each of the 100 changes
            // arrives as its own callback and none is lost; a merged or dropped change leaves the
            // count below 101 and fails after 15 s.
            idleUntil("the page and its changes on the screen", () -> received.size() == 101);
            // Only onMultipleItemsAdded gives this text, because the list prints as "[m1]";
            // onSingleItemAdded would record "added m1".
            assertEquals("added [m1]", received.get(0));
            // Each run stops its thread before the next one builds a new thread.
            thread.shutdown();
        }
    }
}
