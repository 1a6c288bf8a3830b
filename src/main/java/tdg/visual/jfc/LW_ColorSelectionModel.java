package tdg.visual.jfc;

import javax.swing.event.ChangeListener;

import java.awt.Color;

public interface LW_ColorSelectionModel
{
   /**
    * Returns the selected color.
    */
   public Color getSelectedColor();
    
    
    /**
     * Sets the selected color.
     */
    public void setSelectedColor(Color color);
    
   
   /**
    * Adds a ChangeListener to the model.
    */
   public void addChangeListener(ChangeListener listener);

    
   /**
    * Removes a ChangeListener from the model.
    */
   public void removeChangeListener(ChangeListener listener);

   
   /**
    * Calls all registered listeners for the model.
    */
   public void refreshListeners();
}

/* eof */
