/*
 * Lays out a container's children in rows packed from the last child backward, so the bottom row
 * fills first and any short row sits on top, while children keep index order left to right and top
 * to bottom. layoutContainer splits children into rows with calcNumRevFittingComponents and takes
 * each row's tallest maximum height. It spreads spare height over the rows with distribute, then
 * revFitComponents spreads spare width within each row and places its children right to left. Gap
 * pads the outer edge and separates both children and rows.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.util.Vector;

/**
 * like FlowLayout except a new row is layed out above the last row
 *  horizontal gap in set to 5
 *  component gap set to 5
 */
public class BottomUpFlowLayout extends FlowLayout {
  public static final boolean DistributeWidth = true;

  public static final int Gap = 5;

  public static final int
    TOP       = 0
  , V_CENTER  = 1
  , BOTTOM    = 2
  ;
  
  int m_verticalAlign;

  public BottomUpFlowLayout(int hAlign, int vAlign) {
    super(hAlign);
    m_verticalAlign = vAlign;
  }
  
  /**
   * find components as usual but counting down - could remove code
   * repetition if we could use a ComponentSequence base class and store
   * iterators.  Or we could roll the loop and have an onElement method
   */
  int calcNumRevFittingComponents(int iLast, Container parent, int maxWidth) {
    // Walks down from iLast, charging each visible child its preferred width plus Gap, and stops
    // at the first child that does not fit; hidden children are counted but use no width. With
    // maxWidth 100 and widths 40, 40, 30 read from iLast down, 100 becomes 55, then 10, and the 30
    // stops the walk at 2.
    int numComps = 0;
    for(int i = iLast; i >= 0; i--){
      Component comp = parent.getComponent(i);
      if(comp.isVisible()){
        Dimension d = comp.getPreferredSize();
        if( d.width > maxWidth) break;
        maxWidth -= (d.width + Gap);
      }
      numComps++;
    }
    //try to get rid of this requirement that there always be 1 comp
    if(numComps > 1) return numComps;
    // At least one child is returned, so each row makes progress and the loop in layoutContainer
    // ends even when a child is wider than the row.
    return 1;
  }
  
  int [] getRevComponentsMaxWidth(
    int iLast, int numComps, Container parent
  ){
    int widths [] = new int[numComps];
    int i0 = iLast - numComps + 1;
    for(int i = iLast; i >= i0; i--){
      Component comp = parent.getComponent(i);
      if(comp.isVisible()){
        Dimension d = comp.getMaximumSize();
        widths[i - i0] = d.width;
      }
    }
    return widths;
  }
  
  int calcRevComponentsMaxHeight(int iLast, int numComps, Container parent){
    int maxHeight = 0;
    int i0 = iLast - numComps + 1;
    for(int i = iLast; i >= i0; i--){
      Component comp = parent.getComponent(i);
      if(comp.isVisible()){
        Dimension d = comp.getMaximumSize();
        if(d.height > maxHeight){ maxHeight = d.height; }
      }
    }
    return maxHeight;
  }
  
  int getNumVisibleComps(int iLast, int numComps, Container parent){
    int numVisible = 0;
    int i0 = iLast - numComps + 1;
    for(int i = iLast; i >= i0; i--){
      Component comp = parent.getComponent(i);
      if(comp.isVisible()){ numVisible++; }
    }
    return numVisible;
  }
  
  void revFitComponents(
    int iLast, int numComps, Container parent
  , int x0, int y0, int width, int height
  ){
    //could find widths and hieghts outside the horizontal loop 
    //like the revFitComps accumulates the widths...
    int [] widths = getRevComponentsMaxWidth(iLast, numComps, parent);
    int numVisible = getNumVisibleComps(iLast, numComps, parent);
    // This is the width left for children after the gaps between visible ones; distribute grows
    // each width up to its maximum and returns what none could take.
    int extraWidth = width -  (numVisible - 1) * Gap;
    int leftoverWidth = distribute(extraWidth, widths);

    if(leftoverWidth > 0){
      int hAlign = getAlignment();
      // Narrowing width moves the row's right edge left: by half the leftover for CENTER, by all
      // of it for any alignment other than RIGHT, and not at all for RIGHT.
      if(hAlign == FlowLayout.CENTER){
        width -= leftoverWidth/2;
      }else if(hAlign != FlowLayout.RIGHT){
        width -= leftoverWidth; //leftover width added to right margin
      };
    }
    int i0 = iLast - numComps + 1;
    for(int i = iLast; i >= i0; i--){
      Component comp = parent.getComponent(i);
      if(comp.isVisible()){
        Dimension maxSize = comp.getMaximumSize();
        int compWidth = widths[i - i0];
        int componentHeight = 
          (height > (maxSize.height)) ?  maxSize.height  : height;
        // Children are placed right to left, so width becomes the x offset of each child's left
        // edge before Gap is taken off for the next child.
        width -= compWidth;
        int compY = y0;
        if(m_verticalAlign == V_CENTER){
          compY += ((height   - componentHeight)/2);
        }else if(m_verticalAlign == BOTTOM){
          compY += ((height   - componentHeight));
        }
        comp.setBounds(x0 + width, compY, compWidth, componentHeight);
        width -= Gap;
      }
    }
  }
  
  public void layoutContainer(Container parent) {
    Dimension compSize   = parent.getSize();
    Insets    insets     = parent.getInsets();
    int       numComps   = parent.getComponentCount();
    int       width      = compSize.width - insets.left - insets.right - 2*Gap;
    int       heightOfComp = compSize.height - insets.top - insets.bottom - 2*Gap;

    Vector rowComps = new Vector();
    
    int iLast = numComps - 1;
    // An empty container has no rows to lay out.
    if(numComps == 0) return;
    do{
      // Rows are collected bottom row first; each entry is the count of children ending at iLast.
      int rowComps_i = 
        calcNumRevFittingComponents (iLast, parent, width);
      rowComps.addElement(new Integer(rowComps_i));
      iLast = iLast - rowComps_i;
    }while(iLast >= 0);

    int numRows = rowComps.size();
    int rowHts[] = new int[numRows];
    int i0 = 0;
    for(int irow = numRows - 1; irow >= 0; irow--){
      int numComps_i = ((Integer) rowComps.elementAt(irow)).intValue();
      rowHts[irow] = calcRevComponentsMaxHeight
        ( i0 + numComps_i - 1, numComps_i, parent);
      i0 += numComps_i;
    }

    int extraHeight = heightOfComp - (numRows - 1)*Gap;
    distribute(extraHeight, rowHts);

    int x0 = insets.left + Gap;
    int y0 = insets.top + Gap;
    i0 = 0;
    for(int irow = numRows - 1; irow >= 0; irow--){
      int numComps_i = ((Integer) rowComps.elementAt(irow)).intValue();
      int rowHt = rowHts[irow];
      revFitComponents
          (i0 + numComps_i - 1, numComps_i, parent, x0, y0, width, rowHt);
      i0 += numComps_i;
      y0 += (rowHt + Gap);
    }
  }
  
  /**
   * Grows each field from 0 in equal shares, capping it at its starting value and pooling any
   * overflow for another round. With extra 100 and fields 30 and 200, each gets 50; the first caps
   * at 30 and returns 20, which the second takes to reach 70, giving 30 and 70 and returning 0.
   */
  int distribute(int extra, int[] fields){
    int nFields = fields.length;
    int nUnfilled = nFields;
    int added[] = new int[nFields];
    while((extra > 0) && (nUnfilled > 0)){
      int addPerFieldf = extra/nUnfilled;
      //bug - if extra is smaller than nUnfilled this rounds to 0
      extra = 0;
      for(int i = 0; i < nFields; i++ ){
        if(added[i] >= 0){
          added[i] += addPerFieldf;
          if(added[i] > fields[i]){
            extra += added[i] - fields[i];
            added[i] = -1;
            nUnfilled--;
          }
        }
      }
    }
    for(int i = 0; i < nFields; i++){
      if(added[i] == -1){
        fields[i] = fields[i];
      }else{
        fields[i] = added[i];
      }
    }
    return extra;
  }
}
