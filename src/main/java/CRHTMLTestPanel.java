/*
 * Shows HTML help pages in a CRHEditorPane inside a scroll pane, with a toolbar holding "first"
 * and "refresh" buttons. gotoPage turns a file name into a resource under "helppage/", found
 * relative to CRHTMLTest. It then queues a PageLoader, which runs later on the Swing event thread
 * and puts the previous document back if loading throws. Command links clicked in the editor
 * arrive in commandLinkActivated, and those prefixed with "page:" navigate the same way. test and
 * walk print the color attributes of the document tree currently loaded.
 */
import com.valvovel.img.query.client.assistant.CRHEditorPane;
import com.valvovel.img.query.client.assistant.CRHLinkListener;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.Document;
import javax.swing.text.Element;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.Enumeration;

class CRHTMLTestPanel
    extends JPanel
    implements CRHLinkListener
{

    protected CRHEditorPane m_html;
    /**
     * Resources are looked up through this class, so page names are resolved against its location
     * on the classpath.
     */
    protected Class m_baseClass;

    public CRHTMLTestPanel()
    {
        setLayout(new BorderLayout());
        JButton home = new JButton("first");
        home.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    gotoPage(CRHTMLTest.FirstPage);
                }
            }
        );

        JButton refresh = new JButton("refresh");
        refresh.addActionListener(
            new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    try
                    {
                        // The page currently shown is passed back to setPage. An IOException is
                        // swallowed, so a failed refresh does nothing visible.
                        m_html.setPage(m_html.getPage());
                    }
                    catch (IOException iox)
                    {}
                }
            }
        );

        // Helppage resources are resolved relative to the CRHTMLTest class.
        m_baseClass = CRHTMLTest.class;

        m_html = new CRHEditorPane();

        // Registers this panel so that command links from the editor reach commandLinkActivated.
        m_html.addCRCommandLinkListener(this);
        JScrollPane js = new JScrollPane();
        JViewport view = js.getViewport();
        view.add(m_html);
        // Lets the viewport keep an offscreen copy of its contents for scrolling.
        view.setBackingStoreEnabled(true);
        add(js, BorderLayout.CENTER);

        JPanel tool = new JPanel();
        tool.setLayout(new FlowLayout());
        tool.add(home);
        tool.add(refresh);
        add(tool, BorderLayout.NORTH);
    }

    public void commandLinkActivated(String command)
    {
        System.out.println("command activated: " + command);

        // For example, "page:faq.html" minus its 5-character prefix gives "faq.html", which is
        // loaded from "helppage/faq.html". Any other command is only printed.
        if (command.startsWith("page:"))
            gotoPage(command.substring(5));
    }

    protected void gotoPage(String pageFile)
    {
        URL url = m_baseClass.getResource("helppage/" + pageFile);
        // When no resource matches the name, nothing is queued and the current page stays on
        // screen.
        if (url != null)
            SwingUtilities.invokeLater(new PageLoader(url));
    }

    protected void test()
    {
        Document doc = m_html.getDocument();
        Element[] elements = doc.getRootElements();
        for (int i=0; i<elements.length; i++)
            walk(elements[i]);
    }

    protected void walk(Element e)
    {
        AttributeSet as = e.getAttributes();
        // Only attributes whose key equals "color" or "COLOR" are printed. All other attributes
        // are skipped.
        for (Enumeration names = as.getAttributeNames(); names.hasMoreElements();)
        {
            Object key = names.nextElement();
            if (key.equals("color") || key.equals("COLOR"))
            {
                Object value = as.getAttribute(key);
                System.out.println("attr: " + value);
            }
        }

        // The recursion is depth-first, so values print in document order.
        int children = e.getElementCount();
        for (int i=0; i<children; i++)
        {
            Element child = e.getElement(i);
            walk(child);
        }
    }

    protected class PageLoader
        implements Runnable
    {
        PageLoader(URL url) { m_url = url; }
        public void run()
        {
            // The current document is kept so that the catch block can put it back if loading the
            // new page throws.
            Document old = m_html.getDocument();
            try
            {
                System.out.println("*** going to page [" + m_url.getFile() + "]...");
                m_html.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                m_html.setPage(m_url);

        m_html.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                System.out.println("done");
            }
            catch (IOException ioe)
            {
                // Puts back the document captured before setPage, so the pane keeps showing the
                // old content.
                m_html.setDocument(old);
            }
        }

        protected URL m_url;
    }

}
