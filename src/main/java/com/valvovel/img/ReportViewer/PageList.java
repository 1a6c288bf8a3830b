/*
 * Caches rendered pages per page number, with up to two variants per slot. The first half of a
 * DualSlotHolder holds the plain page, and the second holds a collapsible or interactive one.
 * store and markUsed place pages by their getLeftOffset value, and getPage prefers a ready plain
 * page. promote keeps a most-recently-used list capped at MAX_RECENT and clears the oldest
 * evictable slot. Slot 0 is never used: getPage rejects index 0 and every loop starts at 1. All
 * public methods synchronize on the list.
 */
package com.valvovel.img.ReportViewer;

public class PageList { 
  protected java.util.Vector slots;
  protected static final int MAX_RECENT = 10;
  protected java.util.Vector recent;
  /* Each slot may have two pages for a given index,
     one for non-interactive and one for interactive viewing */
  public PageList() { slots = new java.util.Vector(); recent = new java.util.Vector(); }
  public int slotCount() { return slots.size(); }
  public synchronized PageItem getPage(int index, boolean collapsible, boolean interactive)
     { DualSlotHolder dsh;
       PageItem result;
       if ((index < 1) || (index >= slots.size())) return null;
       dsh =(DualSlotHolder)slots.elementAt(index);
       if (dsh == null) return null;
       result = dsh.getFirst();
       // A plain request always gets the first half, even null. Any other request gets the first
       // half only if it is ready, else it falls back to the second.
       if ((slotKind(collapsible, interactive) == 0) || ((result != null) && result.isReady())) return result;
       result = dsh.getSecond();
       if (result == null) return null;
       // The second variant is refused if it has a capability the caller did not ask for. For
       // example, a collapsible page is refused when collapsible is false.
       if (((!collapsible) && (result.isCollapsible())) || ((!interactive) && (result.isInteractive()))) return null;
       return result; }
  public synchronized void markUsed(PageItem page)
     { store(page, page.getLeftOffset(), page.isCollapsible(), page.isInteractive());
       // Storing a plain page discards every interactive variant held in any slot.
       if (!page.isInteractive()) evictUnused(); }
  public synchronized void store(PageItem page, int index, boolean collapsible, boolean interactive)
     { for (int i = slots.size(); i <= index; i++) slots.addElement(null);
       int slotNum = slotKind(collapsible, interactive);
       Object obj = slots.elementAt(index);
       if (obj == null) 
          { DualSlotHolder newOne = new DualSlotHolder();
            newOne.set(slotNum, page);
            slots.setElementAt(newOne, index); }
       else { DualSlotHolder dsh =(DualSlotHolder)obj;
              if (slotNum == 0)
                 { if ((dsh.getFirst() != null) && (dsh.getFirst() != page))
                      releasePage(dsh.getFirst());
                   dsh.setFirst(page);
                   // Once a ready plain page is stored, the collapsible or interactive variant is
                   // no longer needed and is dropped.
                   if (page.isReady() && (dsh.getSecond() != null))
                      { if (dsh.getSecond() != page) releasePage(dsh.getSecond());
                        dsh.setSecond(null); } }
              else if ((dsh.getFirst() == null) || (!dsh.getFirst().isReady()))
                      { if ((dsh.getSecond() != null) && (dsh.getSecond() != page))
                           releasePage(dsh.getSecond());
                        dsh.setSecond(page); }
                   else { releasePage(page);
                          dsh.setSecond(null); } } }
  public synchronized void remove(PageItem page, int index)
     { Object obj = slots.elementAt(index);
       if (obj == null) return;
       DualSlotHolder dsh =(DualSlotHolder)obj;
       for (int i = 0; i <= 1; i++)
           if (page == dsh.get(i))
              { releasePage(page);
                dsh.set(i, null);
                break; }
       // The emptied holder stays in slots but leaves the recent list.
       if ((dsh.getFirst() == null) && (dsh.getSecond() == null)) recent.removeElement(dsh); }
   public synchronized void promote(PageItem page)
      { if (page == null) return;
        markUsed(page);
        DualSlotHolder dsh =(DualSlotHolder)slots.elementAt(page.getLeftOffset());
        recent.removeElement(dsh);
        recent.addElement(dsh);
        // Over the cap, the list is scanned oldest first. Page 1 and pages with a page start are
        // skipped, and only the first other holder found has both halves cleared. A holder with no
        // page is just dropped from the list.
        if (recent.size() > MAX_RECENT)
           for (int i = 0; i < recent.size(); i++)
               { dsh =(DualSlotHolder)recent.elementAt(i);
                 PageItem pi = dsh.getFirst();
                 if ((pi == null) || (!pi.isReady())) pi = dsh.getSecond();
                 if (pi == null) { recent.removeElement(dsh); return; }
                 int index = pi.getLeftOffset();
                 if ((index == 1) || pi.hasPageStart()) continue;
                 recent.removeElement(dsh);
                 DualSlotHolder dsh0 =(DualSlotHolder)slots.elementAt(index);
                 releasePage((PageItem)dsh0.getFirst());
                 releasePage((PageItem)dsh0.getSecond());
                 dsh0.setFirst(null);
                 dsh0.setSecond(null);
                 return; } }
   public synchronized void setZoom(int zoom)
       { for (int i = 1; i < slots.size(); i++)
             { DualSlotHolder dsh =(DualSlotHolder)slots.elementAt(i);
               if (dsh == null) continue;
               for (int j = 0; j <= 1; j++)
                   { PageItem pi = dsh.get(j);
                     if (pi != null) pi.setIndex(zoom); } } }
   public synchronized int totalSize()
      { int total = 0;
        for (int i = 1; i < slots.size(); i++)
            { DualSlotHolder dsh =(DualSlotHolder)slots.elementAt(i);
              // The sum stops at the first empty slot, so later slots are not counted.
              if (dsh == null) break;
              total += dsh.getIndex(); }
        return total; }
   public synchronized void locate(int offset, int[] sheet, int[] delta)
      { int next = 1;
        for (int i = 1; i < slots.size(); i++)
            { DualSlotHolder dsh =(DualSlotHolder)slots.elementAt(i);
              // An empty or zero-sized slot ends the search with delta -1, as does running past
              // the last slot.
              if ((dsh == null) || (dsh.getIndex() == 0))
                { sheet[0] = i; delta[0] = -1; return; }
              else if ((next <= offset) && (offset < (next + dsh.getIndex())))
                   { sheet[0] = i; delta[0] = offset - next; return; }
                   else next += dsh.getIndex(); }
        sheet[0] = slots.size();
        delta[0] = -1; }
   public synchronized void setAttributes(int page, java.util.Hashtable ht)
     { for (int i = 1; i < slots.size(); i++)
          { DualSlotHolder dsh =(DualSlotHolder)slots.elementAt(i);
            if (dsh == null) continue;
            for (int j = 0; j <= 1; j++)
                { PageItem pi = dsh.get(j);
                  if (pi != null) pi.applyAttributes(ht); } }
      }
   public synchronized void clear() { slots.removeAllElements(); recent.removeAllElements(); }
   protected void evictUnused() { int i; Object obj; DualSlotHolder dsh; PageItem page;
     for (i = 1; i < slots.size(); i++)
         if ((obj = slots.elementAt(i)) != null)
            if ((page =(dsh =(DualSlotHolder)obj).getSecond()) != null)
               if (page.isInteractive())
                  { releasePage(dsh.getSecond());
                    dsh.setSecond(null);
                    if (dsh.getFirst() == null) recent.removeElement(dsh); } }
   protected void releasePage(PageItem page) { if ((page == null) || page.isBusy() || page.isPinned()) return; }
   protected int slotKind(boolean collapsible, boolean interactive)
      { return ((collapsible || interactive)? 1 : 0); } }
