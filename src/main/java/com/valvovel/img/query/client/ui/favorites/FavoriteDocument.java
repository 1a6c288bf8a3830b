package com.valvovel.img.query.client.ui.favorites;

import com.valvovel.img.query.client.DocumentDesc;
import com.valvovel.img.query.client.QueryApplication;
import com.valvovel.img.query.client.QueryDocumentBase;
import com.valvovel.img.query.client.QueryDocumentEvent;
import com.valvovel.img.query.client.QueryDocumentListener;
import com.valvovel.img.query.client.ui.DocumentFramePanel;
import com.valvovel.img.query.client.ui.MainFramePanel;
import com.valvovel.img.query.datadefinition.IDirectoryItem;

import java.awt.Component;
import java.io.Serializable;

/**
 *  Represents a favorite that is a document
 */
public class FavoriteDocument extends Favorite implements Serializable, Cloneable, QueryDocumentListener
{
  /**
   * Remote favorites carry a directory UID as well as a server path; local ones carry only a path
   * and keep the UID null.
   */
  protected boolean                       m_bRemoteDocument;
  protected String                        m_filePath;

  // when m_bRemoteDocument == true
  protected String                        m_docItemDirUID;
  
  // options as set when creating the document
  protected boolean                       m_bDocumentOptionsSet;
  /**
   * Only meaningful while m_bDocumentOptionsSet is true; clearDocumentOptions resets the flag but
   * keeps this value.
   */
  protected int                           m_documentOptions;

  // QueryDocumentListener attributes 
  transient QueryDocumentBase             m_listenedDoc;

  /**
   * Constructor used by the serialization tools, and in the various
   * other constructors
   */
  public FavoriteDocument()
  {
  }

  /**
   * Constructs a favorite document from a directory item
   * 
   * @param docItem    docItem that this favorite represents
   */
  public FavoriteDocument(IDirectoryItem docItem)
  {
    // The cast picks the private (FavoriteFolder, IDirectoryItem) constructor, because a bare null
    // would be ambiguous against the String overloads.
    this((FavoriteFolder)null, docItem);
  }

  /**
   * Construct a favorite document from all information
   * 
   * @param userName   name that should be shown in the FavoritesPanel
   * @param docItem    docItem that this favorite represents
   */
  public FavoriteDocument(String userName, IDirectoryItem docItem)
  {
    this(null, userName, docItem);
  }

  /**
   * Construct a favorite document from all information
   * 
   * @param userName        name that should be shown in the FavoritesPanel
   * @param docItemDirUID   uid for the docItem in the directory
   * @param filePath        filepath on the server
   */
  public FavoriteDocument(String userName, String docItemDirUID, String filePath)
  {
    this(null, userName, docItemDirUID, filePath);
  }

  /**
   * Construct a local favorite document
   * 
   * @param userName    name to show, also used as the local file to open
   */
  public FavoriteDocument(String userName)
  {
    // The cast picks the (FavoriteFolder, String) constructor over the public (String, String)
    // one, which would otherwise also accept null.
    this((FavoriteFolder)null, userName);
  }

  /**
   * Construct a local favorite document
   * 
   * @param userName    name that should be shown in the FavoritesPanel
   * @param filePath    local file to open
   */
  public FavoriteDocument(String userName, String filePath)
  {
    this((FavoriteFolder)null, userName, filePath);
  }

  /**
   * Construct a document as a favorite, as the child of a FavoriteFolder
   * 
   * @param parent      parent of the Document
   * @param docItem     docItem that this favorite represents
   */
  private FavoriteDocument(FavoriteFolder parent, IDirectoryItem docItem)
  {
    // docItem must not be null; its name becomes the display name.
    this(parent, docItem.getName(), docItem);
  }

  /**
   * Construct a document as a favorite, as the child of a FavoriteFolder
   * 
   * @param parent      parent of the Document
   * @param userName    name that should be shown in the FavoritesPanel
   * @param docItem     docItem that this favorite represents
   */
  private FavoriteDocument(FavoriteFolder parent, String userName, IDirectoryItem docItem)
  {
    // The directory item's location is stored as the server file path.
    this(parent, userName, docItem.getUID(), docItem.getLocation());
  }

  /**
   * Construct a document as a favorite, as the child of a FavoriteFolder
   * 
   * @param parent          parent of the Document
   * @param userName        name that should be shown in the FavoritesPanel
   * @param docItemDirUID   uid for the docItem in the directory
   * @param filePath        filepath on the server
   */
  private FavoriteDocument(FavoriteFolder parent, String userName, String docItemDirUID, String filePath)
  {
    // The parent argument is never stored here, so the favorite starts without a parent.
    super(userName);
    setRemoteInfo(filePath, docItemDirUID);
  }

  /**
   * Construct a document as a favorite, as the child of a FavoriteFolder
   * 
   * @param parent          parent of the Document
   * @param userName        name to show, also used as the local file to open
   */
  private FavoriteDocument(FavoriteFolder parent, String userName)
  {
    // With no separate path, the display name doubles as the local file path.
    this(parent, userName, userName);
  }

  /**
   * Construct a document as a favorite, as the child of a FavoriteFolder
   * 
   * @param parent          parent of the Document
   * @param userName        name that should be shown in the FavoritesPanel
   * @param filePath        file to open
   */
  private FavoriteDocument(FavoriteFolder parent, String userName, String filePath)
  {
    super(userName);
    setLocalInfo(filePath);
  }
  
  public boolean                isRemoteDocument()
  {
    return m_bRemoteDocument;
  }
  
  public String                 getFilePath()
  {
    return m_filePath;
  }
  
  public String                 getDirItemUID()
  {
    // Local documents report "" rather than the stored null UID.
    return isRemoteDocument() ? m_docItemDirUID : "";
  }

  public int                    getDocumentOptions()
  {
    return m_documentOptions;
  }
  
  public void                   setDocumentOptions(int nNewOptions)
  {
    m_documentOptions = nNewOptions;
    m_bDocumentOptionsSet = true;
  }

  public boolean                isDocumentOptionsSet()
  {
    return m_bDocumentOptionsSet;
  }

  public void                   clearDocumentOptions()
  {
    m_bDocumentOptionsSet = false;
  }

  public DocumentDesc           getDocumentType()
  {
    DocumentDesc[]      docDescs = QueryApplication.GetApp().getQueryDocumentFactory().getSupportedDocumentDescs();
    // Throws if m_filePath is null. The extension includes the dot, so "a.rpt" gives ".rpt", and
    // getExt() is compared against that form, ignoring case.
    int                 nLastDotPos = m_filePath.lastIndexOf(".");

    // no extension: fall back to the report type
    if (nLastDotPos < 0)
      return QueryApplication.GetApp().getQueryDocumentFactory().getReportDocumentDesc();

    String              strExt = m_filePath.substring(nLastDotPos);

    for (int i = 0; i < docDescs.length; i++)
      if (docDescs[i].getExt().equalsIgnoreCase(strExt))
        return docDescs[i];

    // An unknown extension falls back to the report type too, so this method never returns a
    // type-less result from the shown code.
    return QueryApplication.GetApp().getQueryDocumentFactory().getReportDocumentDesc();
  }

  /**
   * The <code>listenToDocumentChange</code> registers that this
   * favorite has to listen to the changes
   * of document listenedDoc. A <code>null</code> value is ignored.
   *
   * @param listenedDoc
   *            documents to listen on
   */
  public void listenToDocumentChange(QueryDocumentBase listenedDoc)
  {
    // Re-registering the same document is skipped so the listener is not added twice; null never
    // clears the current listening.
    if ((m_listenedDoc == listenedDoc) || (listenedDoc == null))
    {
      // nothing to do
      return;
    }

    // first unlisten   (nothing happens, if m_listenedDoc is null)
    if (m_listenedDoc != null)
    {
      // Unregister from the old document before switching, or it would keep calling back into this
      // favorite.
      m_listenedDoc.removeQueryDocumentListener(this);
    }

    // now listen
    m_listenedDoc = listenedDoc;
    m_listenedDoc.addQueryDocumentListener(this);
  }
  
  protected void                setRemoteInfo(String filePath, String docItemDirUID)
  {
    // used for IDirectoryItem and filepath on the server
    m_bRemoteDocument = true;
    // Remote and local setters always write all three fields, so switching kinds never leaves a
    // stale UID behind.
    m_filePath = filePath;
    m_docItemDirUID = docItemDirUID;
  }

  protected void                setLocalInfo(String filePath)
  {
    // used for filepath on local machine
    m_bRemoteDocument = false;
    m_filePath = filePath;
    m_docItemDirUID = null;
  }

  @Override
  public boolean                equals(Object oOther)
  {
    if (oOther == this)
      return true;
    
    // The superclass check runs first; the instanceof test below still guards the cast.
    if (!super.equals(oOther))
      return false;

    if (!(oOther instanceof FavoriteDocument))
      return false;
    FavoriteDocument favDoc = (FavoriteDocument) oOther;

    if (m_bRemoteDocument != favDoc.m_bRemoteDocument)
      return false;
    // Null-safe string comparison: two nulls count as equal.
    if (!(    (m_filePath == null) && (favDoc.m_filePath == null)
           || (m_filePath != null) && m_filePath.equals(favDoc.m_filePath)))
      return false;
    if (!(    (m_docItemDirUID == null) && (favDoc.m_docItemDirUID == null)
           || (m_docItemDirUID != null) && m_docItemDirUID.equals(favDoc.m_docItemDirUID)))
      return false;

    return true;
  }

  /**
   * Handles an event indicating that the document will be closed.
   * This is one of the QueryDocumentListener interface methods
   *
   * @param doce The <code>QueryDocumentEvent</code> that is being dispatched.
   */
  public void onClosing(QueryDocumentEvent doce)
  {
    // Events from any document other than the one being listened to are ignored.
    if (doce.getDocument() == m_listenedDoc)
    {
      // The current view is captured before unregistering, so the options remembered for reopening
      // reflect the view at close time.
      mergeViewOptionsToDocOptions(getCurrentDocViewOptions());
      m_listenedDoc.removeQueryDocumentListener(this);
      // Dropping the reference lets a later listenToDocumentChange start fresh; the field is
      // transient, so it is also not serialized.
      m_listenedDoc = null;
    }
  }

  protected int                 getCurrentDocViewOptions()
  {
    // Assumes the application's main frame panel is a MainFramePanel; the cast throws otherwise.
    MainFramePanel    mainFramePanel = (MainFramePanel) QueryApplication.GetApp().getMainFramePanel();
    DocumentFramePanel  docu_frame_panel = mainFramePanel.getActiveDocumentFramePanel();
    
    if (docu_frame_panel != null)
    {
      Component   activePanel = docu_frame_panel.getActiveViewPanel();
      
      if (activePanel != null)
      {
        return docu_frame_panel.viewNameToDocOptions(activePanel.getName());
      }
    }

    // 0 means no view bits, so merging clears the view options when no document frame or view is
    // active.
    return 0;
  }
  
  protected void                mergeViewOptionsToDocOptions(int nViewOptions)
  {
    // view option bits 0x01 - 0x04
    int   nClearViewOptions = 0x07;
    // Only the low three bits are replaced. Example: options 0x1A with view 0x04 gives (0x1A &
    // ~0x07) | 0x04 = 0x1C.
    int   nNewDocumentOptions = (getDocumentOptions() & ~nClearViewOptions) | nViewOptions;

    setDocumentOptions(nNewDocumentOptions);
  }

  /**
   * Handles a save event indicating that a document will be saved.
   * This is one of the QueryDocumentListener interface methods, which we do nothing on
   *
   * @param doce The <code>QueryDocumentEvent</code> that is being dispatched.
   */
  public void onSaving(QueryDocumentEvent doce)
  {
  }

  /**
   * Handles a save event indicating that a document was saved.
   * This is one of the QueryDocumentListener interface methods, which we do nothing on
   *
   * @param doce The <code>QueryDocumentEvent</code> that is being dispatched.
   */
  public void onSaved(QueryDocumentEvent doce)
  {
  }

  /**
   * Handles an event indicating that the document has been closed.
   * This is one of the QueryDocumentListener interface methods, which we do nothing on
   *
   * @param doce The <code>QueryDocumentEvent</code> that is being dispatched.
   */
  public void onClosed(QueryDocumentEvent doce)
  {
  }

  /**
   * Handles a view change event indicating that a document view changed.
   * This is one of the QueryDocumentListener interface methods, which we do nothing on
   *
   * @param doce The <code>QueryDocumentEvent</code> that is being dispatched.
   */
  public void onViewChanged(QueryDocumentEvent doce)
  {
  }
  
  /**
   * @return a clone of the favorite
   */
  protected Object clone() throws CloneNotSupportedException
  {
    // Shallow copy: field values are shared with the original, including the listened document.
    return super.clone();
  }   
}
