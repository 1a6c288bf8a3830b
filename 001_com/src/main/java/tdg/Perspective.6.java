package tdg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;

import tdg.data.in.TDGDataGrid;
import tdg.draw.DetObj;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;
import tdg.draw.ToolTips;
import tdg.event.TDGErrorListener;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

public class Perspective extends PerspectiveBase implements Serializable, MouseListener, MouseMotionListener, TDGListener, TDGErrorListener, ActionListener, chartingClient, KeyListener
{
    static boolean LIGHTWEIGHT = true;
     int dimensionProtect = 100;
	int  TDGMouseAction;
	boolean DemoVersion;
	boolean firstWarning;

    transient Image offscreenImage = null; 
    transient Image old_offscreenImage = null; 


	ToolTips ToolTipPanel = null;

	protected transient Image EditMinus = null;
	protected transient Image EditPlus = null;
	protected boolean EditZoomState = true;
	protected boolean EditChart = false;


	protected VC m_VC;
	protected Detectiv m_Detectiv; 
	protected Point m_ZoomRectPoint; 
	protected boolean m_bZoomingInProgress; 
	protected Rectangle m_OldZoomRect;
	protected Point m_ScrollRectPoint; 
	protected Rectangle m_OldScrollRect; 
	protected boolean m_bScrollingInProgress;
	protected boolean DisplayToolTip;
	protected TDGDataGrid m_DataGrid = null;

	
	public void mouseExited(MouseEvent mouseevent)
	{
		// The tooltip is hidden only when tooltip display is enabled; otherwise exiting does
		// nothing.
		if(!getToolTipDisplay())
			return;
		DisplayToolTip = false;
		repaint();
	}

	
	public void mouseDragged(MouseEvent mouseevent)
	{
		int o = -3;
		IdentObj saveOb =  getSelectionID();

		Graphics g = getGraphics();
		JGraphType gt =  getJGraphType();
		if(saveOb != null)
			o = saveOb.getObjectID();
        
		if(getSelectionEnable() == 5)
		{
			if(m_bScrollingInProgress)
			{
				if(o == 20 || o == 26)
				{
					DetObj detobj = super.m_selList.firstDetObjElement();
					Assert.assert__2(detobj);
					Rectangle rect = m_VC.virtToDest(detobj.getBounds());
					Rectangle rect2;
					// Object 20 is bounded by the group scroller and follows the chart
					// orientation. Object 26 is bounded by the series scroller and follows the
					// legend orientation.
					if(o == 20)
					{
						rect2 = m_VC.virtToDest(getRect(getGroupScroller()));
					} else
					{
						rect2 = m_VC.virtToDest(getRect(getSeriesScroller()));
					}
					Point newpoint = new Point(mouseevent.getX(), mouseevent.getY());
					boolean vertical; 
					
					if(o == 20)
						vertical = gt.isOrientHorz();
					else
						vertical	= super.m_chart.m_Legend.isHorz();

					// Moves the thumb by the drag distance and clamps it inside the scroller
					// track. For example, a track at y=100 with height 200, a thumb of height 40
					// and a new y of 280 gives y = 300 - 40 = 260.
					if(vertical)
					{
						int i = newpoint.y - m_ScrollRectPoint.y;
						rect.y = rect.y + i;
						if(rect.y < rect2.y)
						{
							rect.y = rect2.y;
						} else
						if(rect.y + rect.height > rect2.y + rect2.height)
						{
							rect.y = (rect2.y + rect2.height) - rect.height;
						}
					} else
					{
						int j = newpoint.x - m_ScrollRectPoint.x;
						rect.x = rect.x + j;
						if(rect.x < rect2.x)
						{
							rect.x = rect2.x;
						} else
						if(rect.x + rect.width > rect2.x + rect2.width)
						{
							rect.x = (rect2.x + rect2.width) - rect.width;
						}
					}
					// In XOR mode, drawing the previous outline again erases it before the new
					// outline is drawn. m_OldScrollRect is null after a press, so the first drag
					// only draws.
					g.setXORMode(Color.yellow);
					if(m_OldScrollRect != null)
						g.drawRect(m_OldScrollRect.x, m_OldScrollRect.y, m_OldScrollRect.width, m_OldScrollRect.height);
					g.drawRect(rect.x, rect.y, rect.width, rect.height);
					g.setPaintMode();
					m_OldScrollRect = rect;
				}
			} else
			if(m_bZoomingInProgress)
			{
				Rectangle rect1 = m_VC.virtToDest(getFrameRect(false));
				Point newpoint1 = new Point(mouseevent.getX(), mouseevent.getY());
				Rectangle rect3 = m_VC.virtToDest(getFrameRect(false));
				// The drag point is clamped to the plot frame, so the zoom rectangle never extends
				// outside it.
				if(newpoint1.x < rect3.x)
				{
					newpoint1.x = rect3.x;
				} else
				if(newpoint1.x > rect3.x + rect3.width)
				{
					newpoint1.x = rect3.x + rect3.width;
				}
				if(newpoint1.y < rect3.y)
				{
					newpoint1.y = rect3.y;
				} else
				if(newpoint1.y > rect3.y + rect3.height)
				{
					newpoint1.y = rect3.y + rect3.height;
				}
				// The rectangle is built from the smaller corner and the absolute extents, so
				// dragging in any direction gives a non-negative width and height.
				int k = Math.min(newpoint1.x, m_ZoomRectPoint.x);
				int l = Math.min(newpoint1.y, m_ZoomRectPoint.y);
				int i1 = Math.abs(newpoint1.x - m_ZoomRectPoint.x);
				int j1 = Math.abs(newpoint1.y - m_ZoomRectPoint.y);
				// Direction 2 zooms horizontally and 1 vertically. The meaning is swapped for
				// charts with horizontal orientation.
				boolean zoomHorz = getZoomDirection() != 2 ? false : true;
				boolean zoomVert = getZoomDirection() != 1 ? false : true;
				if(isChartOrientHorz())
				{
					zoomHorz = getZoomDirection() != 1 ? false : true;
					zoomVert = getZoomDirection() != 2 ? false : true;
				}
				// A vertical zoom spans the full frame height, so only the x range follows the
				// mouse. A horizontal zoom spans the full frame width.
				if(zoomVert)
				{
					Point point3 = getFrameDepthOffset();
					int k1 = m_VC.virtToDestY(point3.y);
					l = rect3.y;
					j1 = rect3.height;
				} else
				if(zoomHorz)
				{
					k = rect3.x;
					i1 = rect3.width;
				}
				Rectangle rect4 = new Rectangle(k, l, i1, j1);
				g.setXORMode(Color.yellow);
				if(m_OldZoomRect != null)
					g.drawRect(m_OldZoomRect.x, m_OldZoomRect.y, m_OldZoomRect.width, m_OldZoomRect.height);
				g.drawRect(rect4.x, rect4.y, rect4.width, rect4.height);
				g.setPaintMode();
				m_OldZoomRect = new Rectangle(k, l, i1, j1);
			}
		} else
		if(o != 20 && o != 26)
		{
			if(super.m_selList != null)
				super.m_selList.mouseDrag(g, new Point(mouseevent.getX(), mouseevent.getY()), m_VC);
		} else
		{
			DetObj detobj1 = super.m_selList.firstDetObjElement();
			Assert.assert__2(detobj1);
			Rectangle rect5 = m_VC.virtToDest(detobj1.getBounds());
			Rectangle rect6;
			if(o == 20)
			{
				rect6 = m_VC.virtToDest(getRect(getGroupScroller()));
			} else
			{
				rect6 = m_VC.virtToDest(getRect(getSeriesScroller()));
			}
			Point point1 = new Point(mouseevent.getX(), mouseevent.getY());
			boolean gtHasButton;

			if(o == 20)
				gtHasButton =  gt.isOrientHorz();
			else
				gtHasButton =  super.m_chart.m_Legend.isHorz();

			if(gtHasButton)
				{
					int l1 = point1.y - m_ScrollRectPoint.y;
					rect5.y = rect5.y + l1;
					if(rect5.y < rect6.y)
					{
						rect5.y = rect6.y;
					} else
					if(rect5.y + rect5.height > rect6.y + rect6.height)
					{
						rect5.y = (rect6.y + rect6.height) - rect5.height;
					}
				} else
				{
					int j2 = point1.x - m_ScrollRectPoint.x;
					rect5.x = rect5.x + j2;
					if(rect5.x < rect6.x)
					{
						rect5.x = rect6.x;
					} else
					if(rect5.x + rect5.width > rect6.x + rect6.width)
					{
						rect5.x = (rect6.x + rect6.width) - rect5.width;
					}
				}
			g.setXORMode(Color.yellow);
			if(m_OldScrollRect != null)
				g.drawRect(m_OldScrollRect.x, m_OldScrollRect.y, m_OldScrollRect.width, m_OldScrollRect.height);
			g.drawRect(rect5.x, rect5.y, rect5.width, rect5.height);
			g.setPaintMode();
			m_OldScrollRect = rect5;
		}
		g.dispose();
		TDGMouseDragged(mouseevent);
	}

	
	public synchronized void mousePressed(MouseEvent mouseevent)
	{
		Point frameOrig = new Point(mouseevent.getX(), mouseevent.getY());
		// Both gesture flags are cleared on every press, so state left over from an earlier drag
		// never carries into the next one.
		m_bZoomingInProgress = false;
		m_bScrollingInProgress = false;
		// In demo mode the very first press is consumed. It only marks the warning as shown and
		// forces a recalculation.
		if(DemoVersion && !firstWarning)
		{
			firstWarning = true;
			needRecalc();
			return;
		}
		if(EditChart)
		{
			Dimension dim = getSize();
			// This 13x20 hit area in the top-right corner matches where paintComponent draws the
			// zoom icon, at width - 13, 0.
			Rectangle frameRect = new Rectangle(dim.width - 13, 0, 13, 20);
			if(frameRect.contains(mouseevent.getX(), mouseevent.getY()))
			{
				TDGEventManager.notifyPerspectiveListener(this, 3964, null);
				needRecalc();
			    return;
			}
		}
		Graphics g = getGraphics();
		// Zoom dragging is offered only for non-3D chart types, and only when the press lands
		// inside the plot frame.
		if(!super.m_chart.m_gt.is3DType())
		{
			Rectangle rect = m_VC.virtToDest(getFrameRect(false));
			m_bZoomingInProgress = getSelectionEnable() == 5 && rect.contains(frameOrig);
		}
		if(getSelectionEnable() == 5)
		{
			// A press on object 20 or 26 switches selection mode to 1 for the duration of
			// mouseDown, so the list selects it, and then restores mode 5. Scrolling starts only
			// if the selection really became one of those objects, and it cancels any zoom.
			DetObj saveAs = super.m_selList.testMouseDown(frameOrig, m_VC);
			IdentObj savePNG = ((saveAs == null) ? null : saveAs.getIdentID());
			if(savePNG != null && (savePNG.getObjectID() == 20 || savePNG.getObjectID() == 26))
			{
				setSelectionEnable(1);
				// Modifier bit 1 is SHIFT_MASK and bit 2 is CTRL_MASK. The arguments are: shift
				// held, ctrl not held, ctrl held.
				super.m_selList.mouseDown(g, new Point(mouseevent.getX(), mouseevent.getY()), (mouseevent.getModifiers() & 1) != 0, (mouseevent.getModifiers() & 2) == 0, (mouseevent.getModifiers() & 2) != 0, m_VC);
				IdentObj peoe = getSelectionID();
				setSelectionEnable(5);
				if(peoe != null && (peoe.getObjectID() == 20 || peoe.getObjectID() == 26))
				{
					m_ScrollRectPoint = new Point(mouseevent.getX(), mouseevent.getY());
					m_OldScrollRect = null;
					m_bScrollingInProgress = true;
				}
				m_bZoomingInProgress = false;
			} else
			if(m_bZoomingInProgress)
			{
				m_ZoomRectPoint = new Point(mouseevent.getX(), mouseevent.getY());
				m_OldZoomRect = null;
			}
		} else if(super.m_selList != null)
		{
			super.m_selList.mouseDown(g, new Point(mouseevent.getX(), mouseevent.getY()), (mouseevent.getModifiers() & 1) != 0, (mouseevent.getModifiers() & 2) == 0, (mouseevent.getModifiers() & 2) != 0, m_VC);
            IdentObj iicSel = getSelectionID();
            if( iicSel != null && 
				(
				 iicSel.getObjectID() == 20 || 
				 iicSel.getObjectID() == 26  
				)
				 )
			{
				m_ScrollRectPoint = new Point(mouseevent.getX(), mouseevent.getY());
				m_OldScrollRect = null;
			}
		}
		g.dispose();
		// Focus is taken so that the key listener receives subsequent key events.
		requestFocus();
		TDGMousePressed(mouseevent);
	}

	
	public void mouseClicked(MouseEvent mouseevent)
	{
	}

	
	public void mouseEntered(MouseEvent mouseevent)
	{
	}

	void TDGMousePressed(MouseEvent mouseevent)
	{

		// Press resets the action to 0 and a drag sets it to 1. The release event reports whether
		// a drag happened in between.
		TDGMouseAction = 0;
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3965, new TDGMouseState(mouseevent, detobj));
	}

	void TDGMouseDragged(MouseEvent mouseevent)
	{
		TDGMouseAction = 1;
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3966, new TDGMouseState(mouseevent, detobj));
	}

	void TDGMouseReleased(MouseEvent mouseevent)
	{
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3967, new TDGMouseState(mouseevent, detobj, TDGMouseAction == 1));
	}

	void TDGMouseMoved(MouseEvent mouseevent)
	{
		DetObj detobj = m_Detectiv.findNodeOf(m_VC.destToVirtX(mouseevent.getX()), m_VC.destToVirtY(mouseevent.getY()), m_VC);
		TDGEventManager.notifyPerspectiveListener(this, 3968, new TDGMouseState(mouseevent, detobj));
	}

	void TDGKeyPressed(KeyEvent keyevent)
	{
		TDGEventManager.notifyPerspectiveListener(this, 3969, new KeyState(keyevent));
	}

	void TDGKeyTyped(KeyEvent keyevent)
	{
		// The key codes do not follow handler order: typed uses 3971 and released uses 3970.
		TDGEventManager.notifyPerspectiveListener(this, 3971, new KeyState(keyevent));
	}

	void TDGKeyReleased(KeyEvent keyevent)
	{
		TDGEventManager.notifyPerspectiveListener(this, 3970, new KeyState(keyevent));
	}

	
    public synchronized boolean isChartReady()
    {
        return m_nChartState == CHART_COMPLETE;
    }

	
    public synchronized int getChartState()
    {
        return m_nChartState;
    }

    private void chartFinal ()
    {
    }

    private synchronized void setChartState(int nNewState)
    {
        m_nChartState = nNewState;
        // Reaching CHART_COMPLETE always triggers chartFinal.
        if(m_nChartState == CHART_COMPLETE)
            chartFinal();
    }

    
    public synchronized void beginDrawProcess()
    {
        setChartState(CALC_DONE_DRAW_IN_PROGRESS);
        repaint();
    }

    
    public void chartCreationFailed (Exception exc)
    {
        // Resetting to CALC_TO_BEGIN makes the next paint start a fresh calculation.
        setChartState(CALC_TO_BEGIN);
        System.err.println("Error in CalcPaint of Chart. Exception = " + exc);
        exc.printStackTrace();
        repaint();
    }

    
    public void needRecalc()
    {
        setChartState(CALC_TO_BEGIN);
        repaint();
    }

    
    public void print(Graphics gr)
    {
		super.print(gr);
		// The detective overlay is drawn on top of the base print output.
		m_Detectiv.paint(gr, m_VC);
    }

	public void update(Graphics gr)
	{
        // In non-lightweight mode, paint is called straight away instead of going through the
        // inherited update.
        if(Perspective.LIGHTWEIGHT)
        {
            super.update(gr);
        } else
        {
		paint(gr);
        }
	}

		
    public synchronized void paintComponent(Graphics screenGraphics) 
	{
		Dimension offScreenDimension = getSize();
		JGraphType gt =  getJGraphType();
		if (m_DataGrid != null)
		{
			// Grid data is applied only when a fresh calculation is about to begin. This keeps a
			// running calculation from seeing its data change.
			if (getChartState() == CALC_TO_BEGIN && m_DataGrid.isDirty())
			{
				setDataFromDataGrid(m_DataGrid);
			}
		}
        if(getUseOffScreen())
        {
            // Relies on the state constants being ordered: any state past CALC_IN_PROGRESS means
            // the off-screen image is finished, so it is copied to the screen and the chart is
            // marked complete.
            if(getChartState() > CALC_IN_PROGRESS)
			{
                setChartState(CHART_COMPLETE);
				screenGraphics.drawImage(offscreenImage, 0, 0, this);
			if(EditChart)
			{
				// retry drawing the zoom icon until the image is ready, up to 100 attempts
				int timeOut = 100;
				boolean success = false;
				if(EditZoomState == true)
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditPlus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				} else
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditMinus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				}
				// drawImage returns false while the icon is not fully loaded. After 100 failed
				// tries, another repaint is scheduled.
				if(!success)
					repaint();
			}
			if(Perspective.LIGHTWEIGHT)
			    super.m_selList.hilite(screenGraphics, m_VC);
			else
				super.m_selList.hilite(screenGraphics, m_VC);
			if(getToolTipDisplay() && DisplayToolTip && gt != null)
				ToolTipPanel.update(screenGraphics);

		    } else
                if(getChartState() == CALC_TO_BEGIN)
			{
				setChartState(CALC_IN_PROGRESS);
                old_offscreenImage = offscreenImage;
                if(Perspective.LIGHTWEIGHT && old_offscreenImage != null)
					screenGraphics.drawImage(old_offscreenImage, 0, 0, this);
    			if(offScreenDimension.width == 0 && ((Perspective)this) != null)
    				offScreenDimension = getMinimumSize();

				// while the component still has its minimum size, postpone the calculation a limited number of times
				if(offScreenDimension.equals(getMinimumSize()) && dimensionProtect > 0)
				{
					--dimensionProtect;
					setChartState(CALC_TO_BEGIN);
					repaint();
					return;
				}
                // The image comes from the shared static frame first. If that yields null, the
                // component's own createImage is used instead.
                offscreenImage = TDGStatics.TDGStaticFrame.createImage(offScreenDimension.width, offScreenDimension.height);
				if (offscreenImage == null)
				{
					offscreenImage = createImage(offScreenDimension.width, offScreenDimension.height);
				}
                // startPaint renders into whatever graphics context is stored here, so this must
                // be set before it is called.
                TDGStatics.setGraphicsContext(offscreenImage.getGraphics());
                startPaint();
			}
            else 
			{
                if(old_offscreenImage != null)
					screenGraphics.drawImage(old_offscreenImage, 0, 0, this);
				else
				{
					screenGraphics.setColor(Color.white);
					screenGraphics.fillRect(0, 0, offScreenDimension.width, offScreenDimension.height);
					screenGraphics.setColor(Color.black);
					screenGraphics.drawString("Creating Chart ...", 20, 30);
				}
            }
		} else
		{
			// Without an off-screen image, every paint recalculates and draws straight onto the
			// screen.
			TDGStatics.setGraphicsContext(screenGraphics);
    		if(offScreenDimension.width == 0 && ((Perspective)this) != null)
    				offScreenDimension = getMinimumSize();
				if(offScreenDimension.equals(getMinimumSize()) && dimensionProtect > 0)
				{
					--dimensionProtect;
					setChartState(CALC_TO_BEGIN);
					repaint();
					return;
				}
			try {
                m_Detectiv.resetList();
				calc();
				super.m_selList.calc();
                m_Detectiv.paint(screenGraphics, m_VC);
			}
			catch (Exception exc)
			{
				chartCreationFailed(exc);
			}

			if(EditChart)
			{
				int timeOut = 100;
				boolean success = false;
				if(EditZoomState == true)
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditPlus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				} else
				{
					while(!success && timeOut > 0)
					{
						if(success = screenGraphics.drawImage(EditMinus, offScreenDimension.width - 13, 0, this))
							break;
						timeOut--;
					}
				}
				if(!success)
					repaint();
			}
			if(Perspective.LIGHTWEIGHT)
			    super.m_selList.hilite(screenGraphics, m_VC);
			else
				super.m_selList.hilite(screenGraphics, m_VC);
		
			if(getToolTipDisplay() && DisplayToolTip && gt != null)
				ToolTipPanel.update(screenGraphics);
                        setChartState(CHART_COMPLETE);
		}

    } // end of paintComponent


    protected void startPaint()
    {
		Exception exc = null;
        // doPainting reports failure by returning the exception rather than throwing it. Null
        // means success, and the following repaint copies the image.
        exc = doPainting(TDGStatics.getGraphicsContext());
		if(exc == null)
			beginDrawProcess();
		else
		    chartCreationFailed(exc);
     }
}
