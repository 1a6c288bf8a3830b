/*
 * Scroll panel whose preferred and minimum widths come from its own width field instead of
 * ScrollPanel. That width is set through getValue and reported by canExportAll. The other
 * ViewController calls pass straight through to the owning ReportView.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Component;
import java.awt.Dimension;

//scroll panel with a settable preferred width that forwards view commands to its owner
public class ResizablePanel extends ScrollPanel implements ViewController
{
    public ResizablePanel(ReportView owner, boolean canScrollVert, boolean canScrollHorz, boolean canResize)
    {
        super(owner, canScrollVert, canScrollHorz);
        this.owner = owner;

        // Without resizing, width starts at 0, so both size hints report zero width.
        if(!canResize)
        {
            width = 0;
        }
    }

    public void setListener(ViewListener vl)
    {
        listener = vl;
    }

    public int getMinWidth()
    {
        return minWidth;
    }

    //component interface
    public Dimension preferredSize()
    {
        // Height still comes from ScrollPanel; only the width is replaced, here and in minimumSize
        // alike.
        Dimension size = super.preferredSize();
        size.width = width;
        return size;
    }

    //component interface
    public Dimension minimumSize()
    {
        Dimension size = super.minimumSize();
        size.width = width;
        return size;
    }

    //scrolllistpanel interface
    public int onReset()
    {
        // Returns the default of 120 without changing the current width.
        return DEFAULT_WIDTH;
    }

//viewcontroller interface
    public int canExportAll()
    {
        return width;
    }

    /**
     * Clamps to minWidth, which starts at 0, so getValue(-5) yields width 0. It then resizes at
     * the current height and invalidates. It repaints the parent, which must exist, before
     * notifying the listener if one is set.
     */
    public void getValue(int w)
    {
        width = w;

        if(width < minWidth)
        {
            width = minWidth;
        }

        resize(width, size().height);

        PlatformSupport.invalidateComponent(this);

        //cause parent to relayout
        Component parent = getParent();
        parent.repaint();

        if(listener != null)
        {
            listener.onViewChanged();
        }
    }

    public void isRetryable(boolean retryable)
    {
        owner.isRetryable(retryable);
    }

    public void getSeed()
    {
        owner.getSeed();
    }

    public void isReadable()
    {
        owner.isReadable();
    }

    public void getUrlString()
    {
        owner.getUrlString();
    }

    public void setDocument(ReportObject document)
    {
        owner.setDocument(document);
    }

    private static final int DEFAULT_WIDTH = 120;
    private int width = DEFAULT_WIDTH;
    private int minWidth = 0;

    //view commands are forwarded to the owner
    private ReportView owner;
    private ViewListener listener;
}
