/*
 * Shows a temporary tip in place of base text and clears the tip after about TIP_DURATION seconds.
 * setTip starts a single daemon thread on the first non-empty tip. Every second the thread counts
 * tipCountdown down and, at zero, calls setTip with an empty string, which brings the base text
 * back. shutdown sets stopped, which makes later text changes no-ops and ends the loop.
 */
package com.valvovel.img.ReportViewer;

import java.awt.Label;

public class StatusLabel extends Label implements Runnable {
   protected ReportViewer viewer;
   protected String baseText = "";
   protected String tipText = "";
   protected int tipCountdown;
   protected Thread tipThread;
   protected boolean stopped;
   protected final static int TIP_DURATION = 5;
   public StatusLabel(ReportViewer rv)
      { viewer = rv; }
   public void shutdown()
      { stopped = true;
        try { if (tipThread != null) tipThread.stop(); }
        catch (Exception exc) {} }
   public void setBaseText(String newText)
      { if (stopped) return;
        if (!baseText.equals(newText))
          { baseText = newText;
            refreshText(); } }
   public synchronized void setTip(String newText)
      { if (stopped) return;
        if (!tipText.equals(newText))
           { tipText = newText;
             if (!tipText.equals(""))
                { tipCountdown = TIP_DURATION;
                  if (tipThread == null)
                     { tipThread = new Thread(this, "Tip");
                       tipThread.setPriority(4);
                       try{tipThread.setDaemon(true);}
                       catch(Exception exc){} 
                       tipThread.start(); } }
              refreshText(); } }
   protected void refreshText()
      { setText(tipText.equals("")? baseText : tipText); }
   public void run()
      { do
        { Throwable error = null;
          try { Thread.sleep(1000);
                synchronized(this) 
                     { if ((tipCountdown > 0) && (--tipCountdown == 0)) setTip("");} }
          catch(ThreadDeath td) { return; }
          catch(Exception exc) { error = exc; }
          catch(Error err) { error = err; }
          if (error != null)
             { System.err.println("Problem while updating status: " + error);
               error.printStackTrace(); }
        } while(!stopped); } }
