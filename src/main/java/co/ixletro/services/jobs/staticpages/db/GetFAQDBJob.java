/*
 * Loads FAQ items from the bundled faq.json asset rather than the network, parses them with
 * Jackson into a list of FAQItem, and posts them in a GetFAQSuccessEvent. It shares the
 * "static-pages" group with GetFAQJob, so the two jobs run one at a time.
 */
package co.ixletro.services.jobs.staticpages.db;

import android.content.Context;

import co.ixletro.di.CommonsComponent;
import co.ixletro.model.FAQItem;
import co.ixletro.services.events.staticpages.GetFAQSuccessEvent;
import co.ixletro.services.jobs.BaseJob;
import co.ixletro.services.jobs.JobPriority;
import co.ixletro.utils.FileUtils;

import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GetFAQDBJob extends BaseJob {
    @Inject
    Context mContext;
    @Inject
    EventBus mEventBus;

    public GetFAQDBJob() {
        super(new Params(JobPriority.HIGH)
                .groupBy("static-pages"));
    }

    @Override
    public void inject(CommonsComponent component) {
        super.inject(component);
        component.inject(this);
    }

    @Override
    public void onRun() throws Throwable {

        String json = FileUtils.readTextAsset(mContext, "faq.json");

        ObjectMapper mapper = new ObjectMapper();
        // The anonymous TypeReference subclass keeps the List<FAQItem> element type, which erasure
        // would lose with a plain List.class.
        List<FAQItem> items = mapper
                .readValue(json, new TypeReference<List<FAQItem>>(){});

        mEventBus.post(new GetFAQSuccessEvent(items));
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // A missing asset or malformed JSON cancels the job at once, and the empty onCancel then
        // posts no event.
        return RetryConstraint.CANCEL;
    }

    @Override
    public void onAdded() {
    }
}
