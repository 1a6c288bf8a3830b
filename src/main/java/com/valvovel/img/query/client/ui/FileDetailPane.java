/*
 * A Swing panel that shows one file's details as either its document summary properties in a text
 * area or a thumbnail image, or nothing at all. setFile picks the view and places the matching
 * component in a reused scroll pane. Both readers open a session on a lazily loaded native
 * library, read from it, and then close it. When a reader finds nothing, a centred label with a
 * localized message is shown instead.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsScrollPane;
import com.valvovel.img.query.client.lib.nativeclipboard.NativeWindowsMethod;
import com.valvovel.img.query.client.ui.helpers.NativeWindowsMethodFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.ImageProducer;
import java.awt.image.MemoryImageSource;

public class FileDetailPane extends JPanel
{
    /**
     * View codes passed to setFile; any value other than 1 or 2 leaves the panel empty.
     */
    public static final int VIEW_NONE        = 0;
    public static final int VIEW_SUMMARYINFO = 1;
    public static final int VIEW_PREVIEW     = 2;

    /**
     * Minimum side margins in pixels for the summary text; they only raise the text area's own
     * margins, never lower them.
     */
    static final int TEXT_LEFT_SPACING = 2;
    static final int TEXT_RIGHT_SPACING = 1;

    /**
     * Thumbnail width requested from the native reader; the reader may write back a different
     * width.
     */
    protected static final int PREVIEW_WIDTH = 180;

    protected NativeWindowsMethod m_NativeMethods;
    protected QueryResource m_queryResource;

    protected int    m_eView;
    protected String m_filename;

    protected JScrollPane m_Scroller;

    protected JTextArea m_SummaryInfo;
    protected JLabel    m_ThumbnailPreview;
    protected ImageIcon m_previewIcon;
    protected JLabel    m_NothingToShow;

    /**
     * Creates all view components once so setFile can reuse them; the native library is loaded
     * only when first needed.
     */
    public FileDetailPane(QueryResource queryResource)
    {
        super(new BorderLayout());

        m_queryResource = queryResource;

        m_filename = "";
        m_eView    = VIEW_NONE;

        m_previewIcon      = new ImageIcon();
        m_ThumbnailPreview = new JLabel(m_previewIcon);
        m_SummaryInfo      = new JTextArea();
        m_SummaryInfo.setEditable(false);
        m_SummaryInfo.setOpaque(false);
        m_SummaryInfo.setLineWrap(true);
        m_SummaryInfo.setWrapStyleWord(true);

        // Edits a clone, so the Insets object returned by getMargin is not changed in place. For
        // example, a left margin of 0 becomes 2, while a left margin of 5 stays 5.
        Insets margin = (Insets) m_SummaryInfo.getMargin().clone();
        margin.left = Math.max(margin.left, TEXT_LEFT_SPACING);
        margin.right = Math.max(margin.right, TEXT_RIGHT_SPACING);
        m_SummaryInfo.setMargin(margin);

        m_NothingToShow = new JLabel();
        m_NothingToShow.setHorizontalAlignment(SwingConstants.CENTER);
        
        m_Scroller = new WindowsScrollPane();
    }

    public void setFile(String filename)
    {
        // Keeps the current view and changes only the file.
        setFile(filename, m_eView);
    }

    public void setFile(String filename, int view)
    {
        // Names are compared ignoring case, so a call with the same name and view returns without
        // rebuilding anything.
        if (!m_filename.equalsIgnoreCase(filename) || m_eView!=view)
        {
            m_filename = filename;
            m_eView = view;
            JComponent viewComponent = null;

            switch (m_eView)
            {
            case VIEW_SUMMARYINFO: viewComponent = getShowSummaryComponent(); break;
            case VIEW_PREVIEW:     viewComponent = getShowPreviewComponent(); break;
            default:
                break;
            }

            // Clears the old view first; for VIEW_NONE, or an unknown view code, the panel is left
            // empty.
            removeAll();
            if (viewComponent!=null)
            {
                m_Scroller.setViewportView(viewComponent);
                add(m_Scroller, BorderLayout.CENTER);
            }

            // The child list changed, so layout must be redone before repainting.
            validate();
            repaint();
        }
    }

    protected JComponent getShowSummaryComponent()
    {
        // A null or empty result means no field had text, so the message label is shown instead.
        String strSummaryInfo = getSummaryInfoText(m_filename);
        if (strSummaryInfo!=null && strSummaryInfo.length()>0)
        {
            m_SummaryInfo.setText(strSummaryInfo);
            return     m_SummaryInfo;
        }
        else
        {
            m_NothingToShow.setText(m_queryResource.getString("Text.NoSummary"));
            return m_NothingToShow;
        }
    }

    protected JComponent getShowPreviewComponent()
    {
        ImageProducer ip = getPreviewProducer(m_filename);
        if (ip!=null)
        {
            Image pi = m_ThumbnailPreview.createImage(ip);
            m_previewIcon.setImage(pi);
            return m_ThumbnailPreview;
        }
        else
        {
            m_NothingToShow.setText(m_queryResource.getString("Text.NoPreview"));
            return m_NothingToShow;
        }
    }

    protected ImageProducer getPreviewProducer(String filename)
    {
        ImageProducer ip = null;

        //
        // Get the preview image for this office file
        //
        NativeWindowsMethod nativeMethod = getNativeMethod();
        if (nativeMethod!=null && m_filename.length()>0)
        {
            // A key of zero means the session could not be opened, and nothing is read.
            long sessionKey = nativeMethod.startReadingOLEDocumentSummaryInfo(filename);
            if (sessionKey!=0)
            {
                // w carries the size in and out. The first call gets no pixel buffer and the
                // requested width, and w is then read back as the actual size. For example, a
                // reported 180 by 135 image needs a buffer of 24300 ints.
                int[] w = new int[2];
                w[0] = PREVIEW_WIDTH;
                w[1] = -1;
                if (nativeMethod.readOLEDocumentSummaryThumbNail(sessionKey, w, null))
                {
                    if (w[0]>0 && w[1]>0)
                    {
                        int[] ax = new int[w[0]*w[1]];
                        if (nativeMethod.readOLEDocumentSummaryThumbNail(sessionKey, w, ax))
                        {
                            // Pixels are taken row by row from offset 0, with each row w[0] ints
                            // long.
                            ip = new MemoryImageSource(w[0], w[1], ax, 0, w[0]);
                        }
                    }
                }
                // The session is ended whether or not the thumbnail reads succeeded.
                nativeMethod.endReadingOLEDocumentSummaryInfo(sessionKey);
            }
        }

        return ip;
    }

    protected String getSummaryInfoText(String filename)
    {
        NativeWindowsMethod nativeMethod = getNativeMethod();
        StringBuffer summaryText = new StringBuffer(1024);
        boolean      addComma = false;

        if (nativeMethod!=null && m_filename.length()>0)
        {
            //
            // Append the summary info fields to the string buffer
            //
            long hSummInfo = nativeMethod.startReadingOLEDocumentSummaryInfo(filename);
            if (hSummInfo!=0)
            {
                String s;
                // The order matters: the heading key uses the index, so title uses
                // Text.SummaryInfoHeading0 and keywords uses Text.SummaryInfoHeading4.
                int[] propertyIds = {
                         NativeWindowsMethod.PID_TITLE,
                         NativeWindowsMethod.PID_AUTHOR,
                         NativeWindowsMethod.PID_SUBJECT,
                         NativeWindowsMethod.PID_COMMENTS,
                         NativeWindowsMethod.PID_KEYWORDS,
                           };
                for (int i=0; i<propertyIds.length; i++)
                {
                    s = nativeMethod.readOLEDocumentSummaryString(hSummInfo, propertyIds[i]);
                    if (s!=null && s.length()>0)
                    {
                        addComma = true;
                        // Each non-empty field adds a block like "-- heading --", then its value,
                        // then a blank line.
                        summaryText.append("-- ").append(m_queryResource.getString("Text.SummaryInfoHeading"+i)).append(" --\n");
                        summaryText.append(s).append("\n\n");
                    }
                }

                nativeMethod.endReadingOLEDocumentSummaryInfo(hSummInfo);
            }
        }

        // The flag is set once any field is added; if none is added, null is returned rather than
        // an empty string.
        return addComma?new String(summaryText):null;
    }

    //
    // helper
    //
    protected NativeWindowsMethod getNativeMethod()
    {
        // Loaded on first use; if loading returns null, the next call tries again.
        if (m_NativeMethods==null)
            m_NativeMethods = NativeWindowsMethodFactory.loadNativeWindowsLib();
        return m_NativeMethods;
    }
}
