/*
 * Delivers fetched FAQ items as a SUCCESS event, and getFaqItems returns the same list object that
 * the constructor received.
 */
package co.ixletro.services.events.staticpages;

import co.ixletro.model.FAQItem;
import co.ixletro.services.events.BaseEvent;

import java.util.List;

public class GetFAQSuccessEvent extends BaseEvent {
    private final List<FAQItem> mFaqItems;

    public GetFAQSuccessEvent(List<FAQItem> items) {
        super(Type.SUCCESS);

        mFaqItems = items;
    }

    public List<FAQItem> getFaqItems() {
        return mFaqItems;
    }
}
