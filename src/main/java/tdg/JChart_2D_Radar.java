/*
 * Completes a circular chart after the shared calculation. When the base type is 2, it draws lines
 * (only if connecting-line markers are enabled) and then markers; any other base type draws
 * risers. It always requests a legend and returns data text unchanged.
 */
package tdg;

public class JChart_2D_Radar extends JChart_2D_Circular {

    // Public Methods   *************************************************************************************************************

    // Calculate Method   ***********************************************************************************************************



    public void calc() {
        super.calc();

        // base type 2 draws lines and markers, otherwise risers
        if (m_nBaseType == 2) {
            if (m_Perspective.getConnectLineMarkers())
                drawLines(true);

            drawMarkers();
        }
        else {
            drawRisers();
        }


    }




    // Wants Legend   ***************************************************************************************************************

    public boolean wantLegend() {
        return true;
    }

    // Data Value Text Template  ***************************************************************************************************

    protected String processDataTextTemplate(String fmts[], String res) {

        return res;
    }
}
