package com.valvovel.img.ReportViewer;

import java.awt.Event;
import java.awt.Graphics;

/**
 * A tree that knows how to be drawn into a ScrollablePanel.
 */
public class GroupTreeCanvas extends TreeCanvas { 
   private ScrollablePanel parent; 
   public GroupTreeCanvas(ScrollablePanel parent) { this.parent = parent; }
   /** Paints the control */
   public void paint(Graphics g)
      { Throwable error = null;
        try {if (getRoot() != null)
               { parent.translateGraphics(g);
                 int vy = parent.getViewOffset().y;
                 g.translate(0, 0);
                 // Only rows between -vy and the visible height are drawn.
                 setInsets(vy, 0, 0, 0);
                 int height = getRoot().drawTree(g, 0, 0, -vy, -vy + parent.size().height);
                 /* If the tree has no nodes, the call to drawTree won't draw anything. Mark
                    this by lying about the size of the contents */
                 parent.setContentSize((height > 0)? 240 : 0, height);
               } }
        catch (ThreadDeath td) { throw td; }
        catch (Exception | Error exc) { error = exc; }
        if (error != null) 
           { System.err.println("Couldn't paint group tree control: " + error);
             error.printStackTrace(); } }
      /**
       * The event object is modified in place, shifted by the view offset before the tree sees it.
       */
      public boolean handleEvent(Event evt) { evt.x -= parent.getViewOffset().x;
                                              evt.y -= parent.getViewOffset().y;
                                              return super.handleEvent(evt); } }
