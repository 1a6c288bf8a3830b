package tdg;

// Polar implementation of mathematical chart

public class JChart_2D_Polar extends JChart_2D_Circular {
   // Extends JChart_2D_Circular


   // Public Methods   *************************************************************************************************************

   // Calculate Method   ***********************************************************************************************************



   public void calc() {
      super.calc();
      // Polar charts add only markers after the base calculation.
      drawMarkers();
   }




   // Wants Legend   ***************************************************************************************************************

   public boolean wantLegend() {
      return true;
   }

   // Data Value Text Template  ***************************************************************************************************

   protected String processDataTextTemplate(String fmts[], String res) {

      // Data text is returned unchanged.
      return res;
   }

}
