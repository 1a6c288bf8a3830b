package com.valvovel.img.holos.fieldpicker;

import com.valvovel.img.occa.viewsupport.NamesSortedEvent;

/**
 * Extension of superclass to keep references to all the alphabeticalDrawOrders.
 */
public class FieldPickerHolosTreeStateInfo extends HolosTreeStateInfo {
  //fields
  private FlatAlphabeticalDrawOrder expandedAlphaDrawOrder;

  //methods
  /**
  * get the Expanded Alpha drawOrder.
  */
  public FlatAlphabeticalDrawOrder getExpandedAlphaDrawOrder() {
    return this.expandedAlphaDrawOrder;
  } //of getExpandedAlphaDrawOrder

  /**
  * Set the Expanded Draw Order.
  */
  public void setExpandedAlphaDrawOrder(FlatAlphabeticalDrawOrder expandedAlphaDrawOrder) {
    this.expandedAlphaDrawOrder = expandedAlphaDrawOrder;
  } //of setExpandedAlphaDrawOrder

  /**
  * When names have been sorted for an alphabeticalDrawOrder, this
  * method is called from the source of that names sorted event 
  * (presumably a Alphabetical Draw Order). The sorted orders are
  * copied into the alpha draw orders and the event is distributed to all
  * our listeners.
  */
  public void NamesSortedAction(NamesSortedEvent event) {
    //ASSUME THAT NAMES ARE SORTED, DRAWDFNs ARE VALID AND HOLOSFIELD IS CORRECT!
    FlatAlphabeticalDrawOrder source = (FlatAlphabeticalDrawOrder)event.getSource();
    // The first sorting source becomes the alpha draw order when none was set.
    if (this.alphaDrawOrder == null)
      this.alphaDrawOrder = (FlatAlphabeticalDrawOrder)event.getSource();
    if (nameTypeState == LONG) {
      if (event.getType() == NamesSortedEvent.COMPLETE_SORT) {
        this.haveSortedAllLongNames = true;
        this.alphaDrawOrder.setAllLongNameSortedDFNs(((FlatAlphabeticalDrawOrder)
        event.getSource()).getAllLongNameSortedDFNs());
        this.alphaDrawOrder.setHaveGatheredLongNames(true);
        this.alphaDrawOrder.setDrawDFNs(source.getDrawDFNs());
        //if have expanded alphaOrder, put data into it.
        //sort order may be different on expanded drawOrder.
        if (this.expandedAlphaDrawOrder != null) {
          this.expandedAlphaDrawOrder.setAllLongNameSortedDFNs(((FlatAlphabeticalDrawOrder)
          event.getSource()).getAllLongNameSortedDFNs());
          this.expandedAlphaDrawOrder.setHaveGatheredLongNames(true);
          //now we need to sort the draw dfn's of the expanded drawOrder
          this.expandedAlphaDrawOrder.sortOnLongNames(true, false);
        } //end of if have expanded draw order
      } // end of if event type is complete sort
    } //end of if long name in this state
    else { //short name set case.
      if (event.getType() == NamesSortedEvent.COMPLETE_SORT) {
        this.haveSortedAllShortNames = true;
        this.alphaDrawOrder.setAllShortNameSortedDFNs(((FlatAlphabeticalDrawOrder)
        event.getSource()).getAllShortNameSortedDFNs());
        this.alphaDrawOrder.setHaveGatheredShortNames(true);
        this.alphaDrawOrder.setDrawDFNs(source.getDrawDFNs());
        //if have expanded alphaOrder, put data into it.
        //sort order may be different on expanded drawOrder.
        if (this.expandedAlphaDrawOrder != null) {
          this.expandedAlphaDrawOrder.setAllShortNameSortedDFNs(((FlatAlphabeticalDrawOrder)
          event.getSource()).getAllShortNameSortedDFNs());
          this.expandedAlphaDrawOrder.setHaveGatheredShortNames(true);
          //now we need to sort the draw dfn's of the expanded drawOrder
          this.expandedAlphaDrawOrder.sortOnLongNames(false, false);
        } //end of if have expanded draw order
      } //end of if event type is complete sort
    } //of else if short name state
    // Forwarded with this object as source, so listeners receive events from the state info and
    // not the draw order.
    alphabeticBroadcaster.broadcast(new NamesSortedEvent(this, event.getType()));
  } //of NamesSortedAction 
} //of class FieldPickerHolosTreeStateInfo
