/*
 * Holds a field picker's view settings: tree mode, selection mode, name type, search text and
 * flags for finished sorts. Name type and search key changes are passed on to an attached
 * FlatAlphabeticalDrawOrder. As a listener of its sort events, this object copies finished caches
 * into the attached order and rebroadcasts each event with itself as the source.
 */
package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.holostools.util.BroadcastSender;
import com.valvovel.img.holostools.util.Broadcaster;
import com.valvovel.img.occa.model.FieldList;
import com.valvovel.img.occa.viewsupport.NamesSortedEvent;
import com.valvovel.img.occa.viewsupport.NamesSortedListener;

public class HolosTreeStateInfo
      implements NamesSortedListener {

  /**
   * Selection and tree modes share one int range, so only the setters keep them apart; LONG and
   * SHORT use separate values.
   */
  public static final int MULTIPLE = 0;
  public static final int SINGLE = 1;
  public static final int HIERARCHICAL = 2;
  public static final int FLAT = 3;
  public static final int FLAT_ALPHA = 4;

  public static final int LONG = 5;
  public static final int SHORT = 6;

  protected int treeState;
  protected int selectionState;
  protected int nameTypeState;
  protected boolean searchOnTextMode;
  protected StringBuffer searchKey;
  // remembers whether a complete sort on short and on long names has been done
  protected boolean haveSortedAllShortNames;
  protected boolean haveSortedAllLongNames;
  protected boolean noSelectionsAllowed;

  protected FlatAlphabeticalDrawOrder alphaDrawOrder;
    protected Broadcaster alphabeticBroadcaster = new Broadcaster(new NamesSortedSender());

  protected FieldList stateOfExpandedList;

    /**
     * Starts hierarchical, single-select, long names, with an empty search and no attached draw
     * order.
     */
    public HolosTreeStateInfo() {
	treeState = HIERARCHICAL;
	selectionState = SINGLE;
	nameTypeState = LONG;
	searchOnTextMode = false;
	searchKey = new StringBuffer("");
    }
  
  public int getTreeState() {
    return treeState;
  }

  /**
   * Values other than the three tree modes, including MULTIPLE and SINGLE, are ignored.
   */
  public void setTreeState(int newState) {
    if (newState == HIERARCHICAL ||
        newState == FLAT ||
        newState == FLAT_ALPHA)
      treeState = newState;
  }

  public int getSelectionState() {
    return selectionState;
  }

  public void setSelectionState(int newState) {
    if (newState == MULTIPLE ||
        newState == SINGLE)
      selectionState = newState;
  }

  public int getNameTypeState() {
    return nameTypeState;
  }

  /**
   * Passes redoOrder false, so the attached order keeps its current sequence until it is rebuilt.
   */
  public void setNameTypeState(int newState) {
    if (newState == LONG) {
      nameTypeState = newState;
      if (alphaDrawOrder != null)
	alphaDrawOrder.sortOnLongNames(true, false);
    }
    else if (newState == SHORT) {
      nameTypeState = newState;
      if (alphaDrawOrder != null)
	alphaDrawOrder.sortOnLongNames(false, false);
    }
  }

  public boolean getSearchOnTextMode() {
    return searchOnTextMode;
  }

  public void setSearchOnTextMode(boolean flag) {
    searchOnTextMode = flag;
  }

  public StringBuffer getSearchKey() {
    return searchKey;
  }

  /**
   * The buffer is stored by reference, so later edits show in getSearchKey but not in the draw
   * order until this is called again; a null buffer fails once an order is attached.
   */
  public void setSearchKey(StringBuffer sb) {
    searchKey = sb;
    if (alphaDrawOrder != null)
      alphaDrawOrder.setSearchKey(sb.toString());
  }

  public boolean getHaveSortedAllShortNames() {
    return  haveSortedAllShortNames;
  }

  public void setHaveSortedAllShortNames(boolean flag) {
    haveSortedAllShortNames = flag;
  }

  public boolean getHaveSortedAllLongNames() {
    return  haveSortedAllLongNames;
  }

  public void setHaveSortedAllLongNames(boolean flag) {
    haveSortedAllLongNames = flag;
  }

  public boolean getNoSelectionsAllowed() {
    return noSelectionsAllowed;
  }

  public void setNoSelectionsAllowed(boolean flag) {
    noSelectionsAllowed = flag;
  }

  public FlatAlphabeticalDrawOrder getAlphaDrawOrder() {
    return alphaDrawOrder;
  }

  /**
   * A null order throws here because this object registers itself as a sort listener.
   */
  public void setAlphaDrawOrder(FlatAlphabeticalDrawOrder theDrawOrder) {
    alphaDrawOrder = theDrawOrder;
    alphaDrawOrder.addSortedListener(this);
  }

  public FieldList getHierStateOfExpansion() {
    return stateOfExpandedList;
  }

  public void setHierStateOfExpansion(FieldList theList) {
    stateOfExpandedList = theList;
  }

  public void addSortedListener(NamesSortedListener listener) {
    alphabeticBroadcaster.addListener(listener);
  }

    public void removeSortedListener(NamesSortedListener listener) {
	alphabeticBroadcaster.removeListener(listener);
    }

    class NamesSortedSender implements BroadcastSender {
	public void send(Object event, Object listener) {
	    ((NamesSortedListener)listener).
		NamesSortedAction((NamesSortedEvent)event);
	}
    }

  /**
   * The event source must be a FlatAlphabeticalDrawOrder, and the first one heard is adopted if
   * none is attached. The branch follows this object's name type, copying the source's cache,
   * gathered flag and draw order into the attached order. Every event type is rebroadcast, not
   * only COMPLETE_SORT.
   */
  public void NamesSortedAction(NamesSortedEvent e) {
    FlatAlphabeticalDrawOrder source = (FlatAlphabeticalDrawOrder)e.getSource();
    if (alphaDrawOrder == null) {
      alphaDrawOrder = (FlatAlphabeticalDrawOrder)e.getSource();
    }
    if (nameTypeState == LONG) {
      if (e.getType() == NamesSortedEvent.COMPLETE_SORT) {
	haveSortedAllLongNames = true;
	alphaDrawOrder.setAllLongNameSortedDFNs(source.getAllLongNameSortedDFNs());
	alphaDrawOrder.setHaveGatheredLongNames(true);
	alphaDrawOrder.setDrawDFNs(source.getDrawDFNs());
      }

    }
    else {
      if (e.getType() == NamesSortedEvent.COMPLETE_SORT) {
	haveSortedAllShortNames = true;
	alphaDrawOrder.setAllShortNameSortedDFNs(source.getAllShortNameSortedDFNs());
	alphaDrawOrder.setHaveGatheredShortNames(true);
	alphaDrawOrder.setDrawDFNs(source.getDrawDFNs());

      }
    }
    // repackage and rebroadcast to this object's listeners
    alphabeticBroadcaster.broadcast(new NamesSortedEvent(this, e.getType()));
  }
    
}
