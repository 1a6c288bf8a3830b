package tdg.utilities.beans;

/**
 * One bean property as a TDGSimpleBeanInfo lists it: its name, its read and write methods
 * ("get"/"set" + name unless given), whether it is bound, and its editor class if any.
 */
public class TDGSimplePropertyDescriptor
{
  private final String m_name;
  private final String m_getter;
  private final String m_setter;
  private final boolean m_bound;
  private final Class m_editorClass;

  public TDGSimplePropertyDescriptor(String name)
  {
    this(name, "get" + name, "set" + name, false, null);
  }

  public TDGSimplePropertyDescriptor(String name, String getter, String setter)
  {
    this(name, getter, setter, false, null);
  }

  public TDGSimplePropertyDescriptor(String name, String getter, String setter, boolean bound)
  {
    this(name, getter, setter, bound, null);
  }

  public TDGSimplePropertyDescriptor(String name, String getter, String setter, boolean bound,
                                     Class editorClass)
  {
    m_name = name;
    m_getter = getter;
    m_setter = setter;
    m_bound = bound;
    m_editorClass = editorClass;
  }

  public String getName() { return m_name; }
  public String getGetter() { return m_getter; }
  public String getSetter() { return m_setter; }
  public boolean isBound() { return m_bound; }
  public Class getEditorClass() { return m_editorClass; }
}
