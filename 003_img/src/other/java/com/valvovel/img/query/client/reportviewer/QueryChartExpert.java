/*
 * Runs the chart wizard in a modal dialog and turns the user's choices into a chart object. start
 * builds a field model from the data document, fills a selection model from the existing chart
 * object (if any), and blocks in the modal dialog until it closes. While it is open, either
 * onWizardChanged (wizard finish) or the window-closing handler decides whether the changes are
 * kept by setting the shared m_bOk flag. After the dialog returns, a kept result is converted back
 * into m_chartObj, which callers read through getChartObject.
 */
package com.valvovel.img.query.client.reportviewer;

import com.valvovel.img.experts.chartwiz.ChartDataFieldModel;
import com.valvovel.img.experts.chartwiz.ChartSelectionModel;
import com.valvovel.img.experts.chartwiz.ChartWizardModel;
import com.valvovel.img.experts.chartwiz.ChartWizardPanel;
import com.valvovel.img.experts.chartwiz.DefaultChartSelectionModel;
import com.valvovel.img.experts.chartwiz.DefaultChartWizardModel;
import com.valvovel.img.experts.chartwiz.WizardChangeEvent;
import com.valvovel.img.experts.chartwiz.WizardChangeListener;
import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.Debug;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IDataDocument;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Runs the chart wizard in a modal dialog to create or modify a chart object.
 */
public class QueryChartExpert implements WizardChangeListener   {
	
    protected Component m_parent;
    protected IDataDocument m_dataDocument;
    protected QueryResource m_queryResource;
    protected JDialog m_chartFrame;
	protected IReportObjectIdentifier m_chartObjId;
	protected IChartObject m_chartObj;
    protected ChartDataFieldModel m_dataModel;
    protected ChartSelectionModel m_selectionModel;
    protected ChartWizardModel m_chartModel;
	/**
	 * Set only by the wizard-finish listener or the window-closing handler; start reads it after
	 * the modal dialog returns.
	 */
	protected boolean	m_bOk = false;
	
	/**
	 * create a Chart
	 */
	public QueryChartExpert(
		Component parent,
		IDataDocument dataDocument,
		QueryResource res) {
			m_parent = parent;
			m_dataDocument = dataDocument;
			m_queryResource = res;
	}

	/**
	 * modify a chart
	 */
	public QueryChartExpert(
		Component parent,
		IDataDocument dataDocument,
		QueryResource res,
		IReportObjectIdentifier chartObjId,
		IChartObject	chartObj ) {
			
			// Modify mode: start asserts the identifier and chart object are both set, or both
			// null as in create mode.
			this( parent, dataDocument,res);
	        m_chartObjId = chartObjId;
	        m_chartObj = chartObj;
	}
	
	public IReportObjectIdentifier getChartObjectIdentifier(){
		return m_chartObjId;
	}
	
	public IChartObject	getChartObject(){
		return m_chartObj;
	}
	
	/**
	 * Returns true only when the user kept changes; in that case getChartObject returns the
	 * rebuilt chart object.
	 */
	public boolean start(){
		
		// assertions
		Debug.ASSERT( m_dataDocument != null );
		Debug.ASSERT( m_dataDocument.getDataDefinition() != null );
		Debug.ASSERT( m_dataDocument.getDatabase()		!= null );
		Debug.ASSERT( ( m_chartObjId != null && m_chartObj != null ) || 
				( m_chartObjId == null && m_chartObj == null ) );
		
		// Reset so a result from an earlier run of the same expert does not leak into this one.
		m_bOk = false;
		
        m_dataModel = new DefaultChartDataFieldModel(m_dataDocument, m_queryResource);
		m_selectionModel = new DefaultChartSelectionModel();
		// Loads the existing chart's settings into the selection model, so the wizard opens on
		// them when modifying.
		DefaultChartSelectionConverter.convToChartSelectionModel(m_chartObj, m_selectionModel);
        m_chartModel = new DefaultChartWizardModel(m_dataModel, m_selectionModel);
        ChartWizardPanel panel = new ChartWizardPanel(m_chartModel);
		
		// Registers this object to receive the wizard's finish event, which closes the dialog in
		// onWizardChanged.
		m_chartModel.addWizardChangeListener(this);
        
		Frame f = JOptionPane.getFrameForComponent(m_parent);
		m_chartFrame = new JDialog(f, m_queryResource.getString("ChartExpert.Msg.Title"), true);
		m_chartFrame.setResizable(false);
        m_chartFrame.addWindowListener(new WindowAdapter(){
		  public void windowClosing(WindowEvent e) {
		  		if( m_chartModel.isChanged() ){
		  			// Closing with unsaved changes asks Yes/No; Yes keeps them, No leaves m_bOk
		  			// false; with no changes nothing is asked and the result stays false.
		  			int chk = MessageBox.showConfirmDialog(
		  				m_chartFrame,
		  				m_queryResource.getString("ChartExpert.Msg.ChartKeepChange"),
		  				m_queryResource.getString("ChartExpert.Msg.Title"),
		  				JOptionPane.YES_NO_OPTION
		  			);
		  			if( chk == JOptionPane.YES_OPTION){
		  				m_bOk = true;	
		  			}
		  		}
				return;
			}// method windowClosing()	
		});		
		Container cont = m_chartFrame.getContentPane();
		cont.setLayout(new BorderLayout());
		cont.add( panel, BorderLayout.CENTER );
		m_chartFrame.pack();
		
		try{
			// The dialog is modal, so this call blocks until the dialog is hidden by the close
			// button or disposed by onWizardChanged.
			m_chartFrame.show();
		}catch(Exception genException){
			// errors while showing the dialog are ignored
		}
		
		// Example: modifying a chart, accepting with changes sets m_bOk, so the selection model is
		// converted using the old chart object and document; otherwise m_chartObj keeps its
		// previous value.
		if( m_bOk ){
			// Chart object clean and create
			m_chartObj = DefaultChartSelectionConverter.convToIChartObject( m_selectionModel, m_chartObj, m_dataDocument );
		}
	
		return m_bOk;		
	}

	// WizardChangeListener implementation

	public void onWizardChanged(WizardChangeEvent wizardChangeEvent){
		// Events other than a wizard finish are ignored.
		if(wizardChangeEvent.isWizardFinish()){
			boolean isArg = false;
			// Finishing without accepting but with changes asks Yes/No/Cancel: Yes keeps the
			// changes, No discards them, and Cancel returns before the dispose below so the dialog
			// stays open.
			if ( !wizardChangeEvent.isAccepted() && m_chartModel.isChanged() ){
	  			int chk = MessageBox.showConfirmDialog(
	  				m_chartFrame,
	  				m_queryResource.getString("ChartExpert.Msg.ChartKeepChange"),
	  				m_queryResource.getString("ChartExpert.Msg.Title"),
	  				JOptionPane.YES_NO_CANCEL_OPTION
	  			);
				switch( chk ){
					case JOptionPane.YES_OPTION:
						isArg = true;
						break;
					// don't consider any other option worth
					case JOptionPane.NO_OPTION:
						break;
					case JOptionPane.CANCEL_OPTION:
						return;
				}						
			}
			try{
				// Accepting without changes leaves m_bOk false, so start returns false and the
				// chart object is not rebuilt.
				if( (wizardChangeEvent.isAccepted() && m_chartModel.isChanged()) || isArg )
					m_bOk = true;
			}finally{
				// Disposing ends the blocking show call in start; the null check guards against a
				// repeated finish event.
				if (m_chartFrame != null){
	                m_chartFrame.dispose();
	                m_chartFrame = null;
	            }
            }// finally
            return;
		}
	}	
}
