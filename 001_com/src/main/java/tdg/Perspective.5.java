package tdg;

import javax.swing.JComponent;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import tdg.draw.DetObj;
import tdg.draw.Detectiv;
import tdg.draw.IdentObj;
import tdg.draw.ToolTips;
import tdg.event.TDGErrorListener;
import tdg.event.TDGListener;
import tdg.utilities.TDGTimer;

public class Perspective extends PerspectiveBase implements Serializable, MouseListener,
                                       MouseMotionListener, TDGListener, TDGErrorListener, ActionListener, chartingClient, KeyListener {

  boolean DemoVersion;
  boolean firstWarning;
  ToolTips ToolTipPanel = null;

  protected VC m_VC;

  protected Detectiv m_Detectiv;
  protected Applet m_Applet = null;

  protected boolean m_bZoomingInProgress;
  protected Rectangle m_OldZoomRect;
  protected Rectangle m_OldScrollRect;
  protected boolean m_bScrollingInProgress;

  protected boolean DisplayToolTip;
  protected boolean mouseDidMove;
  public int ToolTipDelay;
  protected TDGTimer ToolTipTimer;
  protected DetObj Previous_ToolTip_detObj = null;
  protected DetObj ToolTip_detObj = null;

  public boolean isApplet() {
    return(m_Applet != null);
  }

  public boolean isGroupScrollerPresent() {
	boolean result = false;

	if (m_chart != null)
		result = m_chart.isGroupScrollerPresent();

	return(result);
  }

  public boolean isSeriesScrollerPresent() {
	boolean result = false;

	if (m_chart != null)
		result = m_chart.isSeriesScrollerPresent();

	return(result);
  }

  /**
   * Color mode 3 forces coloring by height; in mode 0 the graph type may pick it automatically.
   */
  public boolean isColorByHeight() {
    return( (getColorMode()==3) || shouldAutoColorByHeight() );
  }
  /**
   * Mode 2 colors by group except on pie types, which never honor it.
   */
  public boolean isColorByGroup() {
    return( (getColorMode()==2 && mayColorByGroup()) || shouldAutoColorByGroup() );
  }
  /**
   * Auto rules apply only in mode 0; any explicit mode turns them off.
   */
  boolean shouldAutoColorByHeight() {
    boolean result = false;

    JGraphType jgt = getJGraphType();
    if (getColorMode()==0) {
      result = jgt.is3DSurface() || jgt.isSpectralMap();
    }
    return(result);
  }
  boolean shouldAutoColorByGroup() {
    boolean result = false;

    JGraphType jgt = getJGraphType();
    int numseries = getNumSeries();
    if (getColorMode()==0) {
      if (jgt.is3DConnectGroups()) {
        result = true;
      } else if (numseries==1) {
        result = (jgt.is3DType() && !jgt.is3DConnectSeries()) || (jgt.isBLAType() && jgt.isRiserBar());
      }
    }
    return(result);
  }
  boolean mayColorByGroup() {
    boolean result = true;
    if (getJGraphType().isPieType())
	result = false;
    return(result);
  }

  public void keyTyped(KeyEvent e) {
    TDGKeyTyped( e );
  }

  public void keyReleased(KeyEvent e) {
    TDGKeyReleased( e );
  }

  public void keyPressed(KeyEvent keyevent) {
    IdentObj lastObj = getSelectionID();
    // -3 stands for no selection, so the inner switches below fall to their default branch.
    int id  = (lastObj==null)?(-3):(lastObj.getObjectID());
    // Up/down step through groups when series are not rows, and through series otherwise;
    // left/right move along the other axis.
    switch (keyevent.getKeyCode()) {
       	case KeyEvent.VK_UP:		 // Up Arrow pressed.
	    if (!getSeriesAreRows()) {
		if (getScrollOffsetGroup()>0)
		    setScrollOffsetGroup(getScrollOffsetGroup()-1);
	    } else {
		if (getScrollOffsetSeries()>0)
		    setScrollOffsetSeries(getScrollOffsetSeries()-1);
	    }
	    break;
       	case KeyEvent.VK_DOWN:		 // Down Arrow pressed.
	    if (!getSeriesAreRows()) {
		// The offset may grow only while the last visible column is still short of the total, so
		// the window never runs past the data.
		if (getScrollOffsetGroup()+getViewableDataRangeSG().getNumCols() < getNumTotalGroups())
		    setScrollOffsetGroup(getScrollOffsetGroup()+1);
	    } else {
		if (getScrollOffsetSeries()+getViewableDataRangeSG().getNumRows() < getNumTotalSeries())
		    setScrollOffsetSeries(getScrollOffsetSeries()+1);
	    }
	    break;
       	case KeyEvent.VK_RIGHT:		// Right Arrow pressed.
	      if (lastObj!=null) {
		  switch (id) {
		      case 22:
			  int offset = getScrollOffsetGroup();
			  if (offset+getViewableGroups()<getNumTotalGroups()) {
			    offset++;
			    setScrollOffsetGroup( offset );
			  }
			  break;
		      case 23:
			  // widen the visible group range, pulling the offset back if it runs past the end
			  int nGroups = getViewableGroups();
			  if (nGroups<getNumTotalGroups()) {
			    nGroups++;
			    setViewableGroups( nGroups );
			    // Keeps offset plus width within the total: with 10 groups, offset 5 and width 5,
			    // widening to 6 pulls the offset back to 4.
			    if (getScrollOffsetGroup()+nGroups > getNumTotalGroups()) {
			      setScrollOffsetGroup(getScrollOffsetGroup()-1);
			    }
			  }
			  break;
		      // Moves the opposite way from 22: right lowers the offset here, and left raises it.
		      case 24:
			  int offset6 = getScrollOffsetGroup();
			  if (offset6 > 0) {
			    offset6--;
			    setScrollOffsetGroup( offset6 );
			  }
			  break;
		      case 28:
			  int offset3 = getScrollOffsetSeries();
			  if (offset3+getViewableSeries()<getNumTotalSeries()) {
			    offset3++;
			    setScrollOffsetSeries( offset3 );
			  }
			  break;
		      case 29:
			  // widen the visible series range, pulling the offset back if it runs past the end
			  int nSeries = getViewableSeries();
			  if (nSeries<getNumTotalSeries()) {
			    nSeries++;
			    setViewableSeries( nSeries );
			    if (getScrollOffsetSeries()+nSeries > getNumTotalSeries()) {
			      setScrollOffsetSeries(getScrollOffsetSeries()-1);
			    }
			  }
			  break;
		      case 30:
			  int offset5 = getScrollOffsetSeries();
			  if (offset5 > 0) {
			    offset5--;
			    setScrollOffsetSeries( offset5 );
			  }
			  break;
		      default:
			  // Any other selected object scrolls exactly as if nothing were selected.
			  if (!getSeriesAreRows()) {
				if (getScrollOffsetSeries()+getViewableDataRangeSG().getNumRows() < getNumTotalSeries())
				    setScrollOffsetSeries(getScrollOffsetSeries()+1);
			  } else {
				if (getScrollOffsetGroup()+getViewableDataRangeSG().getNumCols() < getNumTotalGroups())
				    setScrollOffsetGroup(getScrollOffsetGroup()+1);
			  }
			  break;
		      }
	      } else {
		  if (!getSeriesAreRows()) {
			if (getScrollOffsetSeries()+getViewableDataRangeSG().getNumRows() < getNumTotalSeries())
			    setScrollOffsetSeries(getScrollOffsetSeries()+1);
		  } else {
			if (getScrollOffsetGroup()+getViewableDataRangeSG().getNumCols() < getNumTotalGroups())
			    setScrollOffsetGroup(getScrollOffsetGroup()+1);
		  }
	      }
	    break;
     	case KeyEvent.VK_LEFT:		// Left Arrow pressed.
	      if (lastObj!=null) {
		  switch (id) {
		      case 22:
			  int offset = getScrollOffsetGroup();
			  if (offset > 0) {
			    offset--;
			    setScrollOffsetGroup( offset );
			  }
			  break;
		      case 23:
			  int nGroups = getViewableGroups();
			  // Narrowing stops at one visible group.
			  if (nGroups>1) {
			    nGroups--;
			    setViewableGroups( nGroups );
			  }
			  break;
		      case 24:
			  int offset6 = getScrollOffsetGroup();
			  if (offset6<getNumTotalGroups()-getViewableGroups()) {
			    offset6++;
			    setScrollOffsetGroup( offset6 );
			  }
			  break;
		      case 28:
			  int offset3 = getScrollOffsetSeries();
			  if (offset3 > 0) {
			    offset3--;
			    setScrollOffsetSeries( offset3 );
			  }
			  break;
		      case 29:
			  int nSeries = getViewableSeries();
			  if (nSeries>1) {
			    nSeries--;
			    setViewableSeries( nSeries );
			  }
			  break;
		      case 30:
			  int offset5 = getScrollOffsetSeries();
			  if (offset5<getNumTotalSeries()-getViewableSeries()) {
			    offset5++;
			    setScrollOffsetSeries( offset5 );
			  }
			  break;
		      default:
			  if (!getSeriesAreRows()) {
			    if (getScrollOffsetSeries() > 0) {
				setScrollOffsetSeries(getScrollOffsetSeries()-1);
			    }
			  } else {
			    if (getScrollOffsetGroup() > 0) {
				setScrollOffsetGroup(getScrollOffsetGroup()-1);
			    }
			  }
			  break;
		      }
	      } else {
		  if (!getSeriesAreRows()) {
		    if (getScrollOffsetSeries() > 0) {
			setScrollOffsetSeries(getScrollOffsetSeries()-1);
		    }
		  } else {
		    if (getScrollOffsetGroup() > 0) {
			setScrollOffsetGroup(getScrollOffsetGroup()-1);
		    }
		  }
	      }
	    break;

	// Escape cancels whichever drag is active. Redrawing the last outline in XOR mode erases it
	// before the state is cleared.
	case KeyEvent.VK_ESCAPE: {
	    Graphics g = getGraphics();

	    if (getSelectionEnable() == 5) {
		//- cancel zooming
		if (m_bZoomingInProgress) {
		  g.setXORMode(Color.yellow);
		  if (m_OldZoomRect != null) {
		    g.drawRect(m_OldZoomRect.x,m_OldZoomRect.y,
			       m_OldZoomRect.width,m_OldZoomRect.height);
		  }
		  g.setPaintMode();
		  m_OldZoomRect = null;
		  m_bZoomingInProgress = false;
		}
	    } else {
		if (id==20 || id==26) {
		    //- cancel scrolling
		    g.setXORMode(Color.yellow);
		    if (m_OldScrollRect != null) {
		      g.drawRect(m_OldScrollRect.x,m_OldScrollRect.y,
				 m_OldScrollRect.width,m_OldScrollRect.height);
		    }
		    g.setPaintMode();
		    m_OldScrollRect = null;
		} else {
		    if (m_selList != null)
		      m_selList.cancelMoveDrag( g, m_VC );
		}
	    }
	    g.dispose();
	    break;
	}
    }
    // Listeners get every key, including the ones handled above.
    TDGKeyPressed( keyevent );
  }


  public void mouseReleased(MouseEvent evt) {

    int id = -3;
    Rectangle r;
    Graphics g = getGraphics();
    JGraphType jgt = getJGraphType();

    IdentObj lastObj = getSelectionID();
    if (lastObj!=null) {
	id = lastObj.getObjectID();
    }

    // In the demo version, releases are ignored until the first warning is shown, and listeners
    // are not told.
    if (DemoVersion && !firstWarning) {
	g.dispose();
	return;
    }

    if (getSelectionEnable() == 5) {
	if (m_bScrollingInProgress) {
	    if (id==20 || id==26) {
		boolean isHorz = false;

		if (id==20) {
		    r = m_VC.virtToDest(getRect(getGroupScroller()));
		} else {
		    r = m_VC.virtToDest(getRect(getSeriesScroller()));
		}

		// XOR-drawing the previous outline again removes it from the screen.
		g.setXORMode(Color.yellow);
		if (m_OldScrollRect != null) {
		  g.drawRect(m_OldScrollRect.x,m_OldScrollRect.y,
			     m_OldScrollRect.width,m_OldScrollRect.height);
		}
		g.setPaintMode();
		if (m_OldScrollRect != null) {

		    if (id==20) {
			isHorz = jgt.isOrientHorz();
		    } else {
			isHorz = m_chart.m_Legend.isHorz();
		    }

		    // frac is where the thumb sits along the track's free length, from 0 at the start to 1
		    // at the end. A 200-pixel track with a 40-pixel thumb 80 pixels in gives frac 0.5.
		    // With 20 groups and 10 shown, that gives offset 5.
		    double frac;
		    if (isHorz)
			frac = (double)(m_OldScrollRect.y - r.y)/
			    (r.height - m_OldScrollRect.height);
		    else
			frac = (double)(m_OldScrollRect.x - r.x)/
			    (r.width - m_OldScrollRect.width);

		    if (id==20) {
			int offset = (int)Math.round(frac * (getNumTotalGroups() - getNumGroups()));
			setScrollOffsetGroup( offset );
			// In this mode the chart is marked for recalculation after the offset changes.
			needRecalc();
		    } else {
			int offset = (int)Math.round(frac * (getNumTotalSeries() - getNumSeries()));
			setScrollOffsetSeries( offset );
			needRecalc();
		    }
		}
		m_OldScrollRect = null;
	    }
	} else if (m_bZoomingInProgress) {
	    g.setXORMode(Color.yellow);

	    if (m_OldZoomRect != null) {
	      g.drawRect(m_OldZoomRect.x,m_OldZoomRect.y,
			 m_OldZoomRect.width,m_OldZoomRect.height);
	    }

	    g.setPaintMode();

	    if (m_OldZoomRect != null) {
		if (getZoomDirection()==1) {
		  m_VC.virtToDest(getFrameDepthOffset());
		}
		// The drag outline is in screen coordinates and is converted back to virtual coordinates
		// for the zoom.
		doZoomIn(m_VC.destToVirt(m_OldZoomRect));
	    } else {
		// A click without a drag outline unzooms: a double click returns to level 0, and a single
		// click goes back one level.
		int index = -1;
		if (evt.getClickCount() > 1)
		  index = 0;
		else
		  index = getZoomIndex() - 1;
		setZoomIndex(index);
	    }
	    m_OldZoomRect = null;
	}
    } else {
	if (id==20 || id==26) {
	    //- scroll to the offset the scroller box was dragged to
	    if (id==20) {
		r = m_VC.virtToDest(getRect(getGroupScroller()));
	    } else {
		r = m_VC.virtToDest(getRect(getSeriesScroller()));
	    }

	    g.setXORMode(Color.yellow);
	    if (m_OldScrollRect != null) {
	      g.drawRect(m_OldScrollRect.x,m_OldScrollRect.y,
			 m_OldScrollRect.width,m_OldScrollRect.height);
	    }
	    g.setPaintMode();
	    if (m_OldScrollRect != null) {

		  boolean isHorz = false;
		  if (id==20) {
		      isHorz = jgt.isOrientHorz();
		  } else {
		      isHorz = m_chart.m_Legend.isHorz();
		  }

		  double frac;
		  if (isHorz)
		      frac = (double)(m_OldScrollRect.y - r.y)/
			  (r.height - m_OldScrollRect.height);
		  else
		      frac = (double)(m_OldScrollRect.x - r.x)/
			  (r.width - m_OldScrollRect.width);

		  if (id==20) {
		      int offset = (int)Math.round(frac * (getNumTotalGroups() - getNumGroups()));
	    	      setScrollOffsetGroup( offset );
		  } else {
		      int offset = (int)Math.round(frac * (getNumTotalSeries() - getNumSeries()));
	    	      setScrollOffsetSeries( offset );
		  }
	    }
	    m_OldScrollRect = null;
	} else {
	    // Outside scroller drags, the release ends a selection move or drag.
	    if (m_selList != null) {
		m_selList.mouseUp( g, m_VC );
	    }
	}
    }

    g.dispose();
    TDGMouseReleased( evt );
  }


  public void mouseMoved( MouseEvent evt ) {
    // Takes focus on hover so the arrow and Escape keys reach keyPressed.
    requestFocus();
    TDGMouseMoved( evt );
    // Listeners are told of every move even when tooltips are off.
    if( !getToolTipDisplay() ) {
      return;
    }

    int sx = evt.getX();
    int sy = evt.getY();
    int xx = m_VC.destToVirtX(sx);
    int yy = m_VC.destToVirtY(sy);

    // The hit test runs in virtual coordinates, matching the converted mouse position.
    ToolTip_detObj = m_Detectiv.findNodeOf(xx,yy,m_VC);

    if( (Previous_ToolTip_detObj!=null) && (ToolTip_detObj!=null) &&
	Previous_ToolTip_detObj.equals(ToolTip_detObj) ) {
      //- leave it running as long as still on the same object
      return;
    }
    // A new object under the pointer restarts the delay timer. A tooltip already showing is hidden
    // and the view repainted.
    mouseDidMove = true;
    Previous_ToolTip_detObj = ToolTip_detObj;

    ToolTipPanel.setToolTip( evt, ToolTip_detObj );
    ToolTipTimer.start( ToolTipDelay );
    if( DisplayToolTip ) {
      DisplayToolTip = false;
      repaint();
    }
  }


}
