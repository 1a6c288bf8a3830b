/*
 * Provides a non-editable, borderless JEditorPane that renders HTML through CRHTMLEditorKit and
 * passes link commands to registered CRHLinkListeners. Callers register listeners with
 * addCRCommandLinkListener, and fireCRCommandLinkActivated sends a command string to each one in
 * registration order.
 */
package com.valvovel.img.query.client.assistant;

import javax.swing.JEditorPane;
import javax.swing.border.EmptyBorder;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;

import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

/**
 * <p>Watches for clicking on links and firec activated events
 *    to command link listener</p>
 */
public class CRHEditorPane extends JEditorPane
{
    public CRHEditorPane()
    {
        super();
        initPane();
    }

    public CRHEditorPane(URL initialPage) throws IOException
    {
        super(initialPage);
        initPane();
    }

    protected void initPane()
    {
        setEditable(false);
        setBorder(new EmptyBorder(0, 0, 0, 0));
    }

    public void addHyperlinkListener(HyperlinkListener what)
    {
        // Registering a standard HyperlinkListener throws InternalError, so link handling has to
        // be hooked through addCRCommandLinkListener.
        throw new InternalError("should not add HyperlinkListener");
    }

    public void addCRCommandLinkListener(CRHLinkListener what)
    {
        m_crCommandLinkListeners.addElement(what);
    }

    public void removeCRCommandLinkListener(CRHLinkListener what)
    {
        m_crCommandLinkListeners.removeElement(what);
    }

    /**
     * <p>Removes all child components from the JEditorPane before installing the
     * new document.</p>
     *
     * @param doc The document to set the pane with
     */
    public void setDocument(Document doc)
    {
        // Child components from the previous document are removed first, so none of them stay on
        // screen over the new page.
        removeAll();
        super.setDocument(doc);
    }

    public void fireCRCommandLinkActivated(String command)
    {
        CRHLinkListener hl;
        Enumeration list = m_crCommandLinkListeners.elements();
        while (list.hasMoreElements())
        {
            (hl = (CRHLinkListener) list.nextElement()).commandLinkActivated(command);
        }
    }


    public EditorKit getEditorKitForContentType(String type)
    {
        // The content type is matched case-insensitively, and each call creates a new
        // CRHTMLEditorKit. Other types get the default kit.
        if(type.equalsIgnoreCase("text/html"))
        {
            return new CRHTMLEditorKit();
        }
        return super.getEditorKitForContentType(type);
    }


    //////////////////////////////////////////////////////// Member variables

    protected Vector m_crCommandLinkListeners = new Vector();
 }
