/*
 * Holds a list, a page size and a current page, and returns the slice of the list for that page;
 * setPageSize must be called before the two page methods.
 */
package co.ixletro.utils;

import java.util.List;

/**
 * Splits a list into pages of pageSize items. Pages are numbered from 1; the last page holds the
 * remainder.
 */
public class Pageable<T> {

    private final List<T> mList;
    private int mPageSize;
    private int mPage = 1;

    public Pageable(List<T> list) {
        mList = list;
    }

    public List<T> getList() {
        return mList;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
    }

    public int getMaxPages() {
        // This is ceiling division: 23 items at page size 10 give (23 + 9) / 10 = 3 pages, and an
        // empty list gives 0.
        return (mList.size() + mPageSize - 1) / mPageSize;
    }

    public List<T> getListForPage() {
        // Page 3 of 23 items at size 10 spans from 20 to min(30, 23) = 23, which is three items,
        // and subList returns a view backed by mList.
        int from = (mPage - 1) * mPageSize;
        int to = Math.min(from + mPageSize, mList.size());
        return mList.subList(from, to);
    }
}
