/*
 * Builds an applet that steps a sample-data chart through numbered graph types, one per timer
 * tick, with Start and Stop buttons. The shared counter chart drives the cycle. On each tick,
 * timer1_TimerEvent either applies that number (graph type, title, color mode and Y1 label format)
 * or skips it, then advances the counter, wrapping after 86. init turns off the titles, subtitle,
 * footnote and axis titles once. The tick handler then turns on the main title and resets the
 * other display flags each time.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ChartTypes extends Applet
{
    /**
     * The graph type for the next tick. It stays between 0 and 86 and is changed only by
     * timer1_TimerEvent.
     */
    int chart = 0;
    tdg.utilities.TDGTimer timer1;
    java.awt.Panel panel1;
    tdg.Perspective perspective1;
    java.awt.Button Start;
    java.awt.Button Stop;

    public void init()
    {
setLayout(null);
        setSize(447,293);
        // new Color(int) reads the value as RGB: 16777215 is 0xFFFFFF, the same white as
        // Color.white, and 12632256 below is 0xC0C0C0.
        setBackground(new Color(16777215));
        panel1 = new java.awt.Panel();
        panel1.setLayout(null);
        panel1.setBounds(0,0,447,250);
        add(panel1);
        perspective1 = new tdg.Perspective();
        perspective1.setBounds(0,0,447,250);
        panel1.add(perspective1);
        Start = new java.awt.Button();
Start.setActionCommand("button");
Start.setLabel("Start");
Start.setBounds(96,256,61,27);
Start.setFont(new Font("Dialog", Font.BOLD, 12));
Start.setBackground(new Color(12632256));
        add(Start);
        Stop = new java.awt.Button();
Stop.setActionCommand("button");
Stop.setLabel("Stop");
Stop.setBounds(252,256,62,26);
Stop.setFont(new Font("Dialog", Font.BOLD, 12));
Stop.setBackground(new Color(12632256));
        add(Stop);
        timer1 = new tdg.utilities.TDGTimer(1000, true);
        timer1.start();

        // Insert user code from here
        perspective1.setUseSampleData(true);
        perspective1.setSubtitleString("");
        perspective1.setO1TitleString("");
        perspective1.setY2TitleDisplay(false);
        perspective1.setTitleDisplay(false);
        perspective1.setFootnoteString("");
        perspective1.setSubtitleDisplay(false);
        perspective1.setFootnoteDisplay(false);
        perspective1.setY1TitleDisplay(false);
        perspective1.setY1TitleString("");
        perspective1.setTitleString("");
        perspective1.setO1AxisSide(0);
        perspective1.setY2TitleString("");
        perspective1.setO1TitleDisplay(false);
        perspective1.setDepthRadius(40);
        // The size set at the end of init, 498 by 303, replaces the 447 by 293 set at the start.
        perspective1.setBounds(0,0,447,250);

        SymAction lSymAction = new SymAction();
        timer1.addActionListener(lSymAction);
        Start.addActionListener(lSymAction);
        Stop.addActionListener(lSymAction);

        setLayout(null);
        setSize(498,303);
    }
    class SymAction implements ActionListener
    {
        public void actionPerformed(ActionEvent event)
        {
            Object object = event.getSource();
            if (object == timer1)
                timer1_TimerEvent(event);
            else if (object == Start)
                button1_Action(event);
            else if (object == Stop)
                button2_Action(event);
        }
    }
void timer1_TimerEvent(ActionEvent event)
{
  // A skipped number changes nothing on screen, but the counter still advances. So at chart 3 the
  // type 2 chart stays visible for a second tick.
  switch(chart)
  {
    // these graph types are skipped in the rotation
    case 3:
    case 8:
    case 11:
    case 15:
    case 16:
	break;
    default:
	  perspective1.setGraphType(chart);
	  perspective1.setTitleString("Chart Type # " + chart);
          perspective1.setSubtitleDisplay(false);
          perspective1.setY1TitleDisplay(false);
          perspective1.setY2TitleDisplay(false);
    
	  // The color mode is set on every shown tick because it persists in the chart. Types 9 and 10
	  // get mode 2, and every other type resets it to 0.
	  if(chart == 9)
	  	  perspective1.setColorMode(2);
	  else if(chart == 10)
		  perspective1.setColorMode(2);
	  else
		  perspective1.setColorMode(0);
	  // Types 23, 30, 35, 40, 47 and 54 use the percent Y1 label format; the rest reset it to general.
	  if(chart == 23)
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_PERCENT);
	  else if(chart == 30)
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_PERCENT);
	  else if(chart == 35)
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_PERCENT);
	  else if(chart == 40)
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_PERCENT);
	  else if(chart == 47)
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_PERCENT);
	  else if(chart == 54)
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_PERCENT);
	  else
		  perspective1.setY1LabelFormat(tdg.TDGNumberFormat.FORMAT_GENERAL);
	  // The repaint happens only in this branch, so skipped ticks do not redraw.
	  perspective1.repaint();
	  break;
  }
  chart++;
  // After type 86 is handled, chart becomes 87 and resets to 0. That cycle covers 87 numbers, 82
  // of them shown.
  if(chart > 86)
	chart = 0;
}
/**
 * Restarts the timer so the cycle carries on from the current counter value.
 */
void button1_Action(ActionEvent event)
{
  timer1.start();
}
/**
 * Halts the timer and leaves the last chart shown. The counter keeps its value for the next Start.
 */
void button2_Action(ActionEvent event)
{
  timer1.stop();
}
}
