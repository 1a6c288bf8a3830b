package tdg;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.ImageObserver;
import java.io.Serializable;
import tdg.draw.Detectiv;
import tdg.event.TDGErrorListener;
import tdg.event.TDGListener;

public class Perspective extends PerspectiveBase implements Serializable,
        MouseListener, MouseMotionListener, TDGListener, TDGErrorListener,
        ActionListener, chartingClient, KeyListener {


    // ======================================================
    //
    // members

    protected VC m_VC;
    protected Detectiv m_Detectiv;

    // ===========================================================
    //
    // public translateCube(double x, double y, double z)

    public void translateCube(double x, double y, double z) {

        // The cast relies on 3D graph types always holding a JChart_3D; when there is no chart,
        // nothing happens.
        if (getJGraphType().is3DType()) {
            JChart_3D chart = (JChart_3D) getGraphObject();
            if (chart != null) {
                chart.translateCube(x, y, z);
            }
        }

    }

    // ===========================================================
    //
    // public updateParamsFromMatrix()
    //
    // Return value - NONE

    public void updateParamsFromMatrix() {

        if (getJGraphType().is3DType()) {
            JChart_3D chart = (JChart_3D) getGraphObject();
            if (chart != null) {
                chart.updateParamsFromMatrix();
            }
        }


    }

    class createChart implements Runnable {

        protected Image offScreen;
        protected chartingClient CTO;
        Exception er = null;

        public createChart(Image img, chartingClient c) {
            offScreen = img;
            CTO = c;
        }

        public void run() {
            er = doPainting(offScreen.getGraphics());
            if (er == null) {
                CTO.beginDrawProcess();
            } else {
                CTO.chartCreationFailed(er);
            }
        }

        /**
         * Returns the failure instead of throwing it, so run() can pass it to chartCreationFailed;
         * null means the chart was painted.
         */
        Exception doPainting(Graphics g) {
            TDGStatics.setGraphicsContext(g);
            // Until firstWarning is set, the notice is drawn in place of the chart and no chart
            // calculation runs.
            if ((DemoVersion) && (!firstWarning)) {

                g.setColor(Color.lightGray);
                g.fillRect(0, 0, offScreen.getWidth(null), offScreen.getHeight(null));
                g.setColor(Color.black);
                g.setFont(new Font("TimesRoman", Font.BOLD, 14));
                g.drawString("This is an UNLICENSED copy of Perspective for Java.", 10, 15);
                g.drawString("It is for evaluation purposes only.", 10, 30);
                g.drawString("Please purchase a licensed copy of Perspective for Java.", 10, 45);
                g.drawString("if you are deploying this applet on a server", 10, 60);
                g.drawString("Contact Example Vendor Co. at", 10, 75);
                g.drawString("\"www.vendor.example/charts\" OR", 10, 90);
                g.drawString("Call 555/010-0100", 10, 105);
                g.drawString("Click Here to Continue", 10, 135);

            } else {

                try {
                    // The detection list is cleared before the chart and selection are
                    // recalculated and painted, so only shapes from this pass stay in it.
                    m_Detectiv.resetList();
                    calc();
                    m_selList.calc();
                    m_Detectiv.paint(g, m_VC);
                } catch (Exception e) {
                    return e;
                }

                if (EditChart) {
                    
                    boolean created = false;
                    int countDown = 100;
                    
                    // retry the edit icon until the image is fully drawn or attempts run out
                    if (EditZoomState) {
                        while ((!created) && (countDown > 0)) {
                            // drawImage returns false while the image is still loading. The icon
                            // sits 13 pixels in from the right edge at the top.
                            created = g.drawImage(EditPlus, offscreenImage.getWidth(null)
                                    - 13, 0, (ImageObserver) CTO);
                            countDown--;
                        }
                    } else {
                        while ((!created) && (countDown > 0)) {
                            created = g.drawImage(EditMinus, offscreenImage.getWidth(null) - 13,
                                    0, (ImageObserver) CTO);
                            countDown--;
                        }
                    }
                    
                    // After 100 failed attempts, a repaint is requested so the icon is drawn on a
                    // later pass.
                    if (!created) {
                        ((Component) CTO).repaint();
                    }
                    
                }

            }
            return null;
        }
    }

    /**
     * Supplies radix-sort key bytes one char at a time. A null key or an index past the end yields
     * 0, so a string sorts before any longer string it is a prefix of.
     */
    class Latin1Compare implements RadixCompare {

        public final int getKeyByteAt(Object key, int byteIndex) {
            if (key == null) {
                return 0;
            }
            String s = (String) key;
            if (byteIndex >= s.length()) {
                return 0;
            }
            // Only the low 8 bits of each char are kept, so every key byte falls in 0 to 255.
            return (int) s.charAt(byteIndex) & 0xFF;
        }
    }
    boolean DemoVersion;
    boolean firstWarning;
    /**
     * Transient images are not serialized and are null after deserialization.
     */
    transient Image offscreenImage = null;
    protected boolean EditZoomState = true;
    protected boolean EditChart = false;
    protected transient Image EditMinus = null;
    protected transient Image EditPlus = null;

}
