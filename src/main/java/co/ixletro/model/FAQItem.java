/*
 * A read-only FAQ entry: the storage layer fills the fields, and callers can only read the
 * question, the answer and the line items.
 */
package co.ixletro.model;

import java.util.List;

/**
 * A question of the FAQ page with its answer and optional bulleted line items, stored through
 * FAQItem_Table.
 */
public class FAQItem {

    int id;
    String question;
    String answer;
    List<String> lineItems;

    public FAQItem() { }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public List<String> getLineItems() {
        return lineItems;
    }
}
