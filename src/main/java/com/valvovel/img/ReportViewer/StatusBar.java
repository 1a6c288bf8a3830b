package com.valvovel.img.ReportViewer;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Status line that shows the button tip in preference to the status message. A daemon thread
 * clears stale tips.
 */
public class StatusBar extends Canvas implements Runnable  {
    private ReportViewer    applet;                 // Parent applet
    private String          message = "";           // Status message
    private String          tip = "";               // Button tip
    private boolean         tipSet;
    private Thread          tipThread;
    private boolean 		shuttingDown;
    
    public StatusBar(ReportViewer applet) {
        this.applet = applet;
    }

    // Stop painting, updating and the tip thread
    public void shutDown(){
    	// Only sets a flag. The tip thread ends after its next one-second sleep.
    	shuttingDown = true;
    }    

    // Update the status message
    public void setMessage(String message) {
    	if(shuttingDown){
    		return;
    	}
        // Compares references, so an equal string in a new object still repaints.
        if (this.message != message) {        	
            this.message = message;
            repaint();
        }
    }

    // Update the tip
    public void setTooltip(String tip) {
    	if(shuttingDown){
    		return;
    	}
        if (this.tip != tip) {
            this.tip = tip;
            // The tip must be non-null, because equals is called on it.
            tipSet = !this.tip.equals("");
            // Only one tip thread is started. It runs until shutDown.
            if (tipSet && tipThread == null) {
                tipThread = new Thread(this);
                tipThread.setPriority(Thread.NORM_PRIORITY - 1);
                // Daemon status keeps this thread from holding the JVM open.
                tipThread.setDaemon(true);
                tipThread.start();
            }
            repaint();
        }
    }

    // One line of the status font high
    public Dimension preferredSize() {
        return new Dimension(0, getFontMetrics(new Font("Dialog", Font.PLAIN, 10)).getHeight());
    }

    // Paint the status
    public void paint(Graphics g) {
    	if(shuttingDown){
    		return;
    	}
    	
        String tipStatus = ((tip.equals("")) ? message : tip);

        if (!tipStatus.equals("")) {
            g.setFont(new Font("Dialog", Font.PLAIN, 10));
            FontMetrics fM = g.getFontMetrics();
            int ascent = fM.getAscent();
            int descent = fM.getDescent();

            // Centres the text vertically. Example: height 20, ascent 10, descent 3 gives baseline
            // 13.
            g.drawString(tipStatus, 0, (size().height - (ascent + descent)) / 2 + ascent);
        }
    }

    // Thread for clearing the tip after a delay
    public void run() {
        tipThread.setName("Tip");
        for(;;) {
            Throwable caught = null;
            try {
                Thread.sleep(1000);
                // The first tick after a tip is set only clears tipSet, and a later tick clears
                // the tip. A tip therefore stays about one to two seconds.
                if (tipSet) tipSet = false;
                else {
                    if (!tip.equals("")) applet.showTip("");
                }
            } catch (ThreadDeath td) {
                // ThreadDeath is rethrown so the thread can still be stopped. Other failures are
                // logged, and the loop continues.
                throw td;
            } catch (Exception e) {
                caught = e;
            } catch (Error e) {
                caught = e;
            }
            if (caught != null) {
                System.err.println("Problem while updating status: " + caught);
                caught.printStackTrace();
            }
            if(shuttingDown){
            	return;
            }
        }
    }
}
