package tdg;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import tdg.draw.IdentObj;
import tdg.event.TDGErrorListener;
import tdg.event.TDGErrorManager;
import tdg.event.TDGEventManager;
import tdg.event.TDGListener;

/** Perspective Class
	An instance of this class encapsulates the information needed to
	generate a chart described both by a DataGrid and a Look. It provides
	a simple, high level interface to the underlying charting logic.
*/
public class Perspective 
extends PerspectiveBase 
implements Serializable, MouseListener, MouseMotionListener, 
						TDGListener, TDGErrorListener, ActionListener, chartingClient, KeyListener
{

	int current_graphType = -1;
	public int ToolTipDelay ;

    //******************************************************************
    //******************** methods from the look ***********************
	public double getQuadrantLineValueX(int quad_idx)
	{
		// This value is returned when the look stores nothing for this quadrant line, so callers
		// must test for it.
		double d_value = 1.234567E301;
		IdentObj quad_obj = new IdentObj(((PerspectiveBase)this).getQuadrantLine());
		quad_obj.setMiscID(quad_idx);
		Double dObj = (Double)super.m_look.get(new LookKeyObj(Attr.getAttr(157), quad_obj));
		if(dObj != null)
			d_value = dObj.doubleValue();
		return d_value;
	}
	
	public double getQuadrantLineValueY(int quad_idx)
	{
		double d_value = 1.234567E301;
		IdentObj quad_obj = new IdentObj(((PerspectiveBase)this).getQuadrantLine());
		quad_obj.setMiscID(quad_idx);
		Double dObj = (Double)super.m_look.get(new LookKeyObj(Attr.getAttr(158), quad_obj));
		if(dObj != null)
			d_value = dObj.doubleValue();
		return d_value;
	}
	
    //************* methods to get back data from the chart *************
    public int getSelGroup()
    {
		int i_value = -3;
		IdentObj obj = super.m_selList.firstElement();
		if(obj == null) 
		{
			return i_value; /*undefined*/
		}
		i_value = obj.getGroupID();
		// -3 marks "undefined" and is returned unchanged; the offset is added only to a real ID,
		// so an ID of 2 with offset 10 yields 12.
		if(i_value != -3)
			i_value += getEffectiveGroupOffset();
		
		return i_value;
    }

    public int getSelSeries()
    {
		int i_value = -3;
		IdentObj obj = super.m_selList.firstElement();
		if(obj == null) 
		{
			return i_value; /*undefined*/
		}
		i_value = obj.getSeriesID();
		if(i_value != -3)
			i_value += getEffectiveSeriesOffset();

		return i_value;
    }

	//*****************************************************************
	/**Get the Java image associated with the specified image name
	   (themeID)
	*/
    public Image getTexture(String imageID)
    {
		Object obj = (Object)super.m_look.get(imageID);
		if(obj != null)
			return (Image)obj;
		return null;
    }
    
	//*****************************************************************
	/**Get the display mode setting for this specific object */
    public int getTextureDisplayMode(IdentObj ident)
    {
		int i_value = 0;
		Integer iObj = (Integer)super.m_look.get(new LookKeyObj(Attr.getAttr(285), ident));
		if(iObj != null)
			i_value = iObj.intValue();
		return i_value;
    }
    
	//*****************************************************************
    public String getTexture(IdentObj ident)
    {
		String s_value = (String)super.m_look.get(new LookKeyObj(Attr.getAttr(286), ident));
		if(s_value != null)
			return s_value;
		// Unlike getTexture(String), a missing name raises an exception instead of returning null.
		throw new AssertionException("Image Name requested not found in look");
    }
    
    /**Get UI tool tip delay*/
    
    public int getToolTipDelay()
    {
		return ToolTipDelay;
	}

    //*****************************************************************
    public boolean getTransparentBorderColor(IdentObj ident)
    {
		boolean b_value = false;
		Boolean bObj = (Boolean)super.m_look.get(new LookKeyObj(Attr.getAttr(287), ident));
		if(bObj != null)
			b_value = bObj.booleanValue();
		return b_value;
    }
    
	//*****************************************************************
    public boolean getTransparentFillColor(IdentObj ident)
    {
		boolean b_value = false;
		Boolean bObj = (Boolean)super.m_look.get(new LookKeyObj(Attr.getAttr(288), ident));
		if(bObj != null)
			b_value = bObj.booleanValue();
		return b_value;
    }
    
    public boolean getUseSampleData()
    {
		// Attribute 226 must be present in the look, or unboxing throws NullPointerException.
		Boolean bObj = (Boolean)((PerspectiveBase)this).getFromLook(IdentObj.GLOBAL, 226);
		return bObj.booleanValue();
    }
    //*********************************************************************
    //************************ internals ***********************************
    //**********************************************************************

	synchronized void init()
	{
		clearZoomList();
		// m_chart is cleared before doReshape so that a failed graph type leaves no chart from the
		// previous type.
		super.m_chart = null;
		doReshape();
		//read the graphtype
		JGraphType gt = getJGraphType();
		// An unresolvable graph type is reported as error 3974, and the look is reset to
		// current_graphType (-1 unless assigned elsewhere), so the bad value does not stay in the
		// look; no chart is built and m_chart stays null.
		if(gt == null)
		{
			//bad graphtype
			TDGErrorManager.notifyErrorListener(this, 3974, "Invalid graphtype change attempted. value = " + ((PerspectiveBase)this).getGraphType() + ".", null);
			((PerspectiveBase)this).putToLookAndRepaint(IdentObj.GLOBAL, 271, new Integer(current_graphType));
			//current_graphType is still whatever it was before we entered this function
		}
		else
		{
			//create the sample data for this chart type
			if(getUseSampleData() == true)
			{
				// Sample data is loaded before createJChart, so the new chart is built from the
				// sampled grid rather than the previous data.
				TDGDataSampler samp = new TDGDataSampler(this, gt);
				setDataFromDataGrid(samp);
			}
			
			//create the new chart
			super.m_chart = createJChart(gt);
			
			// Bubble charts get marker shape 2 on series 0 through 5 only; any later series keep
			// their own shape.
			if(gt.isBubble())
			{
			    setMarkerShape(((PerspectiveBase)this).getSeries(0), 2);
				setMarkerShape(((PerspectiveBase)this).getSeries(1), 2);
				setMarkerShape(((PerspectiveBase)this).getSeries(2), 2);
				setMarkerShape(((PerspectiveBase)this).getSeries(3), 2);
				setMarkerShape(((PerspectiveBase)this).getSeries(4), 2);
				setMarkerShape(((PerspectiveBase)this).getSeries(5), 2);
			}

			// Listeners hear 3962 only after a chart was created, never for a rejected graph type.
			TDGEventManager.notifyPerspectiveListener(this, 3962, new Integer(gt.getIntegerGraphType()));
		}
	}

}

// EoF Perspective.java
