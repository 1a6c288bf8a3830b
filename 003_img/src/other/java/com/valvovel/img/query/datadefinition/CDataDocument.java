/*
 * Ties a database description to a data definition, with a display name and file name. The
 * constructors fill in a new default object for whichever of the two is not given, and the
 * no-argument constructor leaves both null until the setters are called.
 */
package com.valvovel.img.query.datadefinition;

public class CDataDocument extends CBase implements IDataDocument
{
  //// IDataDocument : ICBase
  String m_Name;
  String m_FileName;
  IDatabase m_Database;
  IDataDefinition m_DataDefinition;

  public CDataDocument()
  {
  }
  public CDataDocument(IDatabase database)
  {
    // Pairs the given database with a new, empty data definition.
    this(database, new CDataDefinition());
  }
  public CDataDocument(IDataDefinition dataDefinition)
  {
    // Pairs the given data definition with a new, empty database.
    this(new CDatabase(), dataDefinition);
  }
  public CDataDocument(IDatabase database, IDataDefinition dataDefinition)
  {
    // Both references are stored as given, so a null passed here stays null.
    m_Database = database;
    m_DataDefinition = dataDefinition;
  }
  public String getName()
  {
    return m_Name;
  }
  public void setName(String name)
  {
    m_Name = name;
  }

  public String getFileName()
  {
    return m_FileName;
  }
  public void setFileName(String name)
  {
    m_FileName = name;
  }

  public IDatabase getDatabase()
  {
    return m_Database;
  }
  public void setDatabase(IDatabase database)
  {
    m_Database = database;
  }
  public IDataDefinition getDataDefinition()
  {
    return m_DataDefinition;
  }
  public void setDataDefinition(IDataDefinition dataDefinition)
  {
    m_DataDefinition = dataDefinition;
  }
}
