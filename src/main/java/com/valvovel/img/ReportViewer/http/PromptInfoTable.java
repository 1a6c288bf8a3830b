package com.valvovel.img.ReportViewer.http;

import java.util.Enumeration;
import java.util.Vector;

public class PromptInfoTable extends InfoTable
{
  private Vector prompts;
  private Vector shadowPrompts;

  public PromptInfoTable()
  {
    prompts = new Vector();
    shadowPrompts = new Vector();
  }

  /**
   *  Return an Enumeration for all the contained EMPromptInfo elements.
   * 
   */
  public Enumeration getElements()
  {
    return prompts.elements();
  }

  /**
   *  Delete all the contained EMPromptInfo elements.
   * 
   */
  public void resetAll()
  {
    prompts.removeAllElements();
  }

  /**
   *  Update the prompt table entry specified by an EMPromptInfo object.
   * 
   */
  public boolean update( EMPromptInfo promptNew )
  {
    // Only entries that still need input and have an index of 0 or more are stored; update returns
    // false otherwise.
    if ( promptNew.needsInfo() && promptNew.getIndex() >= 0 )
    {
      updateElement(promptNew);
      return true;
    }

    return false;
  }

  /**
   *  Update the prompt table entry specified by a string.
   * 
   */
  public void update( String newPrompt )
  {
    updateElement( new EMPromptInfo( newPrompt ) );
  }

  /**
   *  Update the Vector storage directly... non-public.
   * 
   */
  protected void updateElement( EMPromptInfo promptNew )
  {
    // find the place
    for( int i = 0 ; i < prompts.size() ; i++ )
      if( ( (EMPromptInfo) prompts.elementAt(i) ).getIndex() ==
          promptNew.getIndex() )
        try
        {
          prompts.setElementAt( promptNew, i );          
          return;
        }
        catch( ArrayIndexOutOfBoundsException aioobEx ) // from setElementAt() 
        {
          return;
        }
         
    prompts.addElement( promptNew ); // item not found
  }

  /**
    *  @return  A string fit to be faked as a URL request string.
    * 
    */
  public String toString()    
  {
    StringBuffer result = new StringBuffer();
    EMPromptInfo    dp;
  
    // combine the parameters
   
    for( int i = 0; i < prompts.size(); i++ )
    {
      dp = (EMPromptInfo) prompts.elementAt(i);
                  
      if( !( dp.needsInfo() ) )                 
      {                                
        result.append("&").append(dp.toString());
      }    
    }
    
	  String tmpResult = result.toString();

	  if ( tmpResult.length() == 0 )
	    return null;
	  else
	    return tmpResult;
  }

  /**
   *  Copy current table to a shadow table.
   * 
   */
  public void commit()
  {
    // This is a shallow copy: the Vector is new but the EMPromptInfo objects are shared.
    shadowPrompts = (Vector) prompts.clone();
  }

  /**
   *  Copy shadow table to current table.
   * 
   */
  public void revert()   
  {
    // Restores the committed entry list; entries replaced since the commit come back, while
    // changes made to shared objects remain.
    prompts = (Vector) shadowPrompts.clone();
  }
}
