package com.valvovel.img.ReportViewer;

/**
 * Keeps two page items in two slots and tracks the page span of the first
 * complete one.
 **/
public class DualSlotHolder {
    /**
     * Index of the first slot
     **/
    public static final int FIRST_SLOT = 0;

    /**
     * Index of the second slot
     **/
    public static final int SECOND_SLOT = 1;

    /**
     * Retrieves the item in the given slot, clearing it first if it is no longer usable
     **/
    public PageItem get(int slot) {
        PageItem page = (PageItem) slots[slot];

        //drop a discarded item, or one that was started but is not complete
        if (page != null) {
            // A discarded item, or one started but incomplete, is cleared and never returned. An
            // item not yet started is returned even if incomplete.
            if (page.isDiscarded() || (page.isStarted() && !page.isComplete())) {
                slots[slot] = null;
                page = null;
            }
        }

        updateIndex();
        return page;
    }

    public PageItem getFirst() {
        return get(FIRST_SLOT);
    }

    public PageItem getSecond() {
        return get(SECOND_SLOT);
    }

    /**
     * Stores an item in the given slot.
     **/
    public void set(int slot, PageItem page) {
        slots[slot] = (PageItem) page;
        updateIndex();
    }

    public void setFirst(PageItem page) {
        set(FIRST_SLOT, page);
    }

    public void setSecond(PageItem page) {
        set(SECOND_SLOT, page);
    }

    /**
     * Retrieves the page span of the first complete item
     **/
    public int getIndex() {
        updateIndex();
        return index;
    }

    /**
     * Prefers the first slot. When neither slot holds a complete item, index keeps its previous
     * value, which is 0 at start.
     */
    protected void updateIndex() {
        //take the span of the first complete item, if any
        if (slots[FIRST_SLOT] != null && slots[FIRST_SLOT].isComplete()) {
            index = ((PageItem) slots[FIRST_SLOT]).getPageSpan();
        } else if (slots[SECOND_SLOT] != null && slots[SECOND_SLOT].isComplete()) {
            index = ((PageItem) slots[SECOND_SLOT]).getPageSpan();
        }

    }

    protected PageItem[] slots = new PageItem[2];
    protected int index;
}
