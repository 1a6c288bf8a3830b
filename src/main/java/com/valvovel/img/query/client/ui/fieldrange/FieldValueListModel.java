/*
 * Holds field values, each wrapped in a ValueObject that pairs the raw value with a conversion
 * model supplying its text and ordering. Through the ORDERED and UNIQUE option bits, addElement
 * can keep the list sorted, free of duplicates, or both. With autoWrap, callers add and read raw
 * values and the wrapping happens inside. Without it, callers pass ValueObjects, which they obtain
 * through fromText or createElementFromValue. Each change to the stored data fires the matching
 * list event.
 */
package com.valvovel.img.query.client.ui.fieldrange;

import com.valvovel.img.query.client.ui.helpers.Config;
import com.valvovel.img.query.client.ui.helpers.EditableListModel;
import javax.swing.AbstractListModel;

import java.util.Vector;

public class FieldValueListModel
extends AbstractListModel
implements EditableListModel
{
  //***************************************************************************
  // Inner classes
  //***************************************************************************

  public static class ValueObject
  {
    /**
     * Returns null when there is no conversion model or when the model cannot parse the text.
     */
    static ValueObject CreateFromText(String text,
				      String[] tokens,
				      FieldValueConversionModel conversionModel)
    {
      if (conversionModel == null)
	return(null);
      Object value = conversionModel.fromText(text, tokens);
      if (value == null)
	return(null);
      return(new ValueObject(value, conversionModel));
    }

    public ValueObject(Object value,
		       FieldValueConversionModel conversionModel)
    {
      m_value = value;
      m_conversionModel = conversionModel;
    }

    public Object getValue() { return(m_value); }

    /**
     * Only this object's conversion model is used; the other object's model is ignored.
     */
    public int compare(ValueObject other)
    {
      return(m_conversionModel.compare(m_value, other.m_value));
    }

    public String toString()
    {
      // Swing list renderers display an element through toString, so the list shows the converted
      // text.
      return(m_conversionModel.convert(m_value));
    }

    // Data members
    Object m_value;
    FieldValueConversionModel m_conversionModel;
  }

  //***************************************************************************
  // Public methods
  //***************************************************************************

  public FieldValueListModel(int options,
			     FieldValueConversionModel conversionModel,
			     boolean autoWrap)
  {
    // Construct as a list of object-wrapped values using the provided
    // conversion model
    m_options = options;
    // Options combine bit flags; for example, ORDERED | UNIQUE = 3 gives a sorted list without
    // duplicates.
    m_conversionModel = conversionModel;
    m_autoWrap = autoWrap;
  }

  public FieldValueListModel(int options,
			     FieldValueConversionModel conversionModel)
  {
    this(options, conversionModel, false);
  }

  public void setConversionModel(FieldValueConversionModel conversionModel)
  {
    // The list is cleared before the swap, since the stored ValueObjects keep a reference to the
    // old model.
    removeAllElements();
    m_conversionModel = conversionModel;
  }

  public Object fromText(String text,
			 String[] tokens)
  {
    // Only valid without autoWrap, because it returns an already wrapped ValueObject.
    Config.Assert(!m_autoWrap);
    return(ValueObject.CreateFromText(text, tokens, m_conversionModel));
  }

  public int getSize()
  {
    return(m_data.size());
  }

  public Object getElementAt(int index)
  {
    Object element = m_data.elementAt(index);
    // Without autoWrap the stored ValueObject itself is returned; with it, the raw value is
    // returned and a null slot reads as null.
    if (!m_autoWrap)
      return(element);

    @SuppressWarnings("cast")
    ValueObject valueObject = (ValueObject)element;
    if (valueObject != null)
      return(valueObject.getValue());
    else
      return(null);
  }

  /**
   * Returns the insertion index, the index of an equal existing element when UNIQUE is set, or -1
   * for null input.
   */
  public int addElement(Object element)
  {
    if (element == null)
      return(-1);

    if (m_autoWrap)
    {
      Config.Assert(!(element instanceof ValueObject));
      element = new ValueObject(element, m_conversionModel);
    }

    Config.Assert(element instanceof ValueObject);

    int insertionIndex;

    boolean ordered = ((m_options & ORDERED) == 0 ? false : true);
    boolean unique  = ((m_options & UNIQUE)  == 0 ? false : true);
    int size = m_data.size();
    // Linear scan that inserts before the first greater element; for example, adding 4 to [1,3,5]
    // breaks at index 2, giving [1,3,4,5]. When duplicates are allowed, an equal value goes after
    // the existing equals. Sorting requires a conversion model; without one the value is appended.
    if (ordered && (m_conversionModel != null))
    {
      for (insertionIndex = 0; insertionIndex < size; insertionIndex++)
      {
	ValueObject data = (ValueObject)m_data.elementAt(insertionIndex);
	int compare = ((ValueObject)element).compare(data);
	if (unique && (compare == 0))
	{
          // Value already in the list
	  return(insertionIndex);
	}
	if (compare < 0)
	  break;
      }
    }
    else
    {
      // Without ordering, duplicates are detected with equals on the raw values, and a null value
      // matches only a null value.
      if (unique)
      {
	// This check compares the wrapped values, since each add may wrap a new instance.
	Object value = ((ValueObject)element).m_value;
	for (int index = 0; index < size; index++)
	{
	  ValueObject data = (ValueObject)m_data.elementAt(index);
	  if ((data != null) && ((value == null) ? (data.m_value == null) : value.equals(data.m_value)))
	    return(index);  // Already in the list
	}
      }
      insertionIndex = m_data.size();
    }

    m_data.insertElementAt(element, insertionIndex);
    fireIntervalAdded(this, insertionIndex, insertionIndex);

    return(insertionIndex);
  }

  /**
   * Inserting and replacing skip ordering, uniqueness and auto-wrapping, so a ValueObject is
   * required even when autoWrap is on.
   */
  public void insertElementAt(Object element, int index)
  {
    Config.Assert(element instanceof ValueObject);

    m_data.insertElementAt(element, index);
    fireIntervalAdded(this, index, index);
  }

  public void setElementAt(Object element, int index)
  {
    Config.Assert(element instanceof ValueObject);

    m_data.setElementAt(element, index);
    fireContentsChanged(this, index, index);
  }

  public Object removeElementAt(int index)
  {
    Object object = m_data.elementAt(index);
    m_data.removeElementAt(index);
    fireIntervalRemoved(this, index, index);
    return(object);
  }

  public void removeAllElements()
  {
    int size = m_data.size();
    if (size > 0)
    {
      m_data.removeAllElements();
      fireIntervalRemoved(this, 0, size - 1);
    }
  }

  public int indexOf(Object element)
  {
    // Uses equals on the stored objects, which ValueObject does not override, so only that same
    // instance is found.
    return(m_data.indexOf(element));
  }

  public Object createElementFromValue(Object value)
  {
    Config.Assert(m_autoWrap == false);
    return(new ValueObject(value, m_conversionModel));
  }

  /**
   * Unwraps an element back to its raw value; only valid without autoWrap.
   */
  public Object elementToValue(Object element)
  {
    Config.Assert(m_autoWrap == false);
    return(((ValueObject)element).m_value);
  }

  //***************************************************************************
  // Constants
  //***************************************************************************

  // Options
  public static final int ORDERED = 1;
  /**
   * Option bits, tested with a bitwise AND in addElement.
   */
  public static final int UNIQUE  = 2;

  //***************************************************************************
  // Data
  //***************************************************************************

  Vector m_data = new Vector();
  /**
   * A bit set made of ORDERED and UNIQUE.
   */
  int m_options;
  FieldValueConversionModel m_conversionModel;
  /**
   * When true, callers deal in raw values and the model wraps and unwraps them itself.
   */
  boolean m_autoWrap;
}
