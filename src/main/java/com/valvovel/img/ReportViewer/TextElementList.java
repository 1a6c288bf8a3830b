package com.valvovel.img.ReportViewer;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Text elements of one line in the order added, with start and end offsets. The offsets default to
 * 0 and are never checked against each other or the list.
 */
class TextElementList
{
  protected Vector           items;
  /**
   * Set only through the setters below.
   */
  protected int              startOffset;
  protected int              endOffset;


  /**
   * Create a list entry.
   */
  public TextElementList()
  {
    items = new Vector();
  } // TextElementList()


  /**
   * Add a text element to the list.
   */
  public void add(EPTextElement element)
  {
    items.addElement(element);
  } // add()


  /**
   * Return the number of elements in this list.
   */
  public int size()
  {
    return items.size();
  } // size()


  /**
   * Return an enumeration of the text elements in this line.
   */
  public Enumeration elements()
  {
    return items.elements();
  } // elements()


  /**
   * Return the start offset for this line.
   */
  public int getStartOffset()
  {
    return startOffset;
  } // getStartOffset()


  /**
   * Set the start offset for this line.
   */
  public void setStartOffset(int offset)
  {
    startOffset = offset;
  } // setStartOffset()


  /**
   * Return the end offset for this line.
   */
  public int getEndOffset()
  {
    return endOffset;
  } // getEndOffset()


  /**
   * Set the end offset for this line.
   */
  public void setEndOffset(int offset)
  {
    endOffset = offset;
  } // setEndOffset()


} // class TextElementList
