/*
 * Shows a borderless splash window with an image and a progress bar underneath, and acts as the
 * progress listener for the loader. showProgressUIFrame creates a hidden Frame as owner of a
 * Window, loads the image named under the SCREENIMAGE resource key and centres the window.
 * hideProgressUIFrame later finds that Window and Frame through the parent chain and disposes
 * both. reportProgress filters out small steps and then draws directly through paint(Component).
 */
package com.valvovel.img.apploader;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.io.InputStream;
import java.util.ResourceBundle;

public class ProgressUI extends Component implements AppLoader.ProgressListener 
{
	private static final Color BLUE = new Color(0, 0, 128);
	private static final Font PLAIN = new Font("Dialog", Font.PLAIN, 12);
	private static final Color PROGRASSBAR_COLOR = new Color(153,153,204);
	
	static final int TOPSPACING = 2;
	
	static final int BOTTOMSPACING = 2;
	
	protected static final int PROGRESS_INCREMENT = 5;
	
	private int m_completed;
	
	private String m_sDescription;

	int m_progressHeight = 15;

	protected LineBorder m_border = new LineBorder(Color.black);
	
	protected ImageComponent m_image;
	
	// c'tor
    public ProgressUI()
    {
		// compute m_progressHeight
		FontMetrics fontMetrics = getFontMetrics(PLAIN);
		// For example, a font height of 15 gives a bar height of 15 + 2 + 2 = 19.
		m_progressHeight = fontMetrics.getHeight() + TOPSPACING + BOTTOMSPACING;
	}
	
	public static ProgressUI showProgressUIFrame(ResourceBundle resourceBundle)
	{
		String  sImageFile = "SCREENIMAGE";
		
		Frame fParent = new Frame();
        Window win = new Window(fParent);
		
		String sFileName = resourceBundle.getString(sImageFile);
		Image m_icon = createImage(sFileName);

		ProgressUI pui = new com.valvovel.img.apploader.ProgressUI();		
		pui.m_image = new ImageComponent(m_icon);
		
		win.setLayout(new BorderLayout());		
		win.add("Center",pui);
		
		win.pack();
		Dimension windim = win.getSize();
		Dimension screendim = Toolkit.getDefaultToolkit().getScreenSize();
		// Centres horizontally and places the window at 3/8 of the free vertical space; a 768-high
		// screen with a 300-high window gives y = 468 * 3 / 8 = 175.
		win.setLocation((screendim.width - windim.width)/2,
			            3 * (screendim.height - windim.height) / 8);
		win.show();
		
		return pui;		
	}
	
	public static void hideProgressUIFrame(ProgressUI pui) 
	{
		Component container = pui.getParent();
		// Expects the structure built by showProgressUIFrame, with this component inside a Window
		// whose owner is a Frame.
		Frame fParent = (Frame) (((Window)container).getParent());
		((Window)container).setVisible(false);
		fParent.setVisible(false);
		
		((Window)container).dispose();
		fParent.dispose();		
	}

    /**
     * Synchronized because the loader thread paints through reportProgress while AWT may paint the
     * same component at the same time.
     */
    public synchronized void paint(Component component) 
    {
		if ( m_sDescription == null ) m_sDescription = "";
		
		Graphics g = component.getGraphics();

		g.setFont(PLAIN);
		
		FontMetrics fontMetrics = g.getFontMetrics();
		Dimension d = component.getSize();

		m_border.paintBorder(this,g,0,0,d.width,d.height);
		Insets insets = m_border.getBorderInsets(this);
		int x = insets.left, y = insets.top;

        // draw image icon
        Dimension dim = m_image.getPreferredSize();
        m_image.paint(g, x, y);

		// draw from bottom of image icon
		x = insets.left;
		y = y + dim.height;
		int iMaxWidth = dim.width;

		// center the description text in the progress bar
		int xDescribe = x + (iMaxWidth - fontMetrics.stringWidth(m_sDescription)) / 2;
		// Places the baseline so the text's full height is centred in the bar.
		int yDescribe = y + (m_progressHeight - fontMetrics.getHeight()) / 2 + fontMetrics.getAscent();

		// Draw the frame
		g.setColor(Color.lightGray);
		g.fillRect(x, y,
					iMaxWidth,
					m_progressHeight);

	    // draw the progress
		if ( m_completed != -1 ) 
		{
		    g.setColor(PROGRASSBAR_COLOR);

			if ( m_completed > 100 ) m_completed = 100;
			
            // For example, 45 percent of a 300-pixel bar fills 135 pixels.
            g.fillRect(x, y,
			iMaxWidth * m_completed / 100,
			m_progressHeight);			
		}

		// draw the text
		g.setFont(PLAIN);
		g.setColor(Color.black);
		g.drawString(m_sDescription,xDescribe,yDescribe);
    }

	public Dimension getPreferredSize() 
	{
		Insets insets = m_border.getBorderInsets(this);
		
		Dimension d = m_image.getPreferredSize();

		d.width += insets.left + insets.right;
		// Adds the bar under the image height, and the width is the image width plus the border
		// insets.
		d.height += m_progressHeight;
		d.height+= insets.top + insets.bottom;

		return d;		
	}

	public Dimension getMinimumSize() 
	{ 
		return getPreferredSize(); 
	}    	
	
	public void paint(Graphics g) 
	{
        paint(this);
	}

	public void update(Graphics g) 
	{
		paint(this);
	}
	
	// report progress		
	public void reportProgress(String sMessage,int iPercent)
	{
		// rule out unnecessary events
		if ( iPercent == m_completed ) 
		{
		    return;
		}
		else if ( iPercent != 100 )
		{
			// Updates below 100 that advance less than 5 points, or that go backwards, are
			// dropped; for example, from 0, a report of 3 is skipped and a report of 7 is drawn.
			int diff = iPercent - m_completed;
			if ( diff < PROGRESS_INCREMENT )
			{
				// PROGRESS_INCREMENT  limit
				return;				
			}			
		}

		// A report of 100 always passes the filter unless 100 is already shown, so the bar ends
		// full.
		m_completed = iPercent;
		m_sDescription = sMessage;		
		
		paint(this);
	}
	
	protected static Image createImage ( String name )
    {
		Image image = null;
        // The name is resolved relative to this class's package unless it starts with a slash.
        InputStream in = ProgressUI.class.getResourceAsStream( name );

        try
        {
            // Reads the whole stream until its end; a missing resource or
            // any exception leaves the image null.
            byte[] byteData = in.readAllBytes();
            image = Toolkit.getDefaultToolkit().createImage( byteData );
        }
        catch ( Exception e )
        {
        }
        return image;
    }
}
