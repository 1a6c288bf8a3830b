/*
 * Runs a modal chart wizard and turns the user's selection into a chart object. start builds the
 * data, selection and wizard models from the data document and any existing chart, registers this
 * object as the wizard's listener, and shows the dialog, which blocks. On finish, onWizardChanged
 * decides whether the result is kept, sets m_bOk and disposes the dialog, which lets start resume.
 * Only then does start convert the selection into m_chartObj, which getChartObject returns.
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
import com.valvovel.img.query.client.lib.awt.WindowsDialog;
import com.valvovel.img.query.client.request.IReportObjectIdentifier;
import com.valvovel.img.query.client.ui.helpers.MessageBox;
import com.valvovel.img.query.datadefinition.IChartObject;
import com.valvovel.img.query.datadefinition.IDataDocument;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

import java.awt.BorderLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 *	chart expert for report viewer.
 */
public  class   QueryChartExpert
    implements  WizardChangeListener
{

/////////////////////////////////////////////////////////////////////////////
// Members
    protected java.awt.Component m_parent;
    protected IDataDocument m_dataDocument;
    protected QueryResource m_queryResource;
    protected JDialog m_chartFrame;

    protected IReportObjectIdentifier m_chartObjId;
    protected IChartObject m_chartObj;

    protected ChartDataFieldModel m_dataModel;
    protected ChartSelectionModel m_selectionModel;
    protected ChartWizardModel m_chartModel;

    /**
     * Reset to false at each start and only ever set to true in onWizardChanged, so it reports
     * whether the last run ended with a kept change.
     */
    protected boolean		  m_bOk = false;


/////////////////////////////////////////////////////////////////////////////
/**
 * Constructor.
 */
    public QueryChartExpert(
	    java.awt.Component parent,
	    IDataDocument dataDocument,
	    QueryResource queryResource	)
    {
      m_parent = parent;
      m_dataDocument = dataDocument;
      m_queryResource = queryResource;
    }

    public QueryChartExpert(
	    java.awt.Component parent,
	    IDataDocument dataDocument,
	    QueryResource queryResource,
	    IReportObjectIdentifier chartObjId,
	    IChartObject chartObj )
    {
      this(parent, dataDocument, queryResource);
      m_chartObjId = chartObjId;
      m_chartObj = chartObj;
    }

/////////////////////////////////////////////////////////////////////////////
/// Implementation of Object Overrides

/**
 * Called when the object is being deallocated.
 */
    public void finalize()
    {
	Debug.TRACE_FINALIZE(this);
    }



/////////////////////////////////////////////////////////////////////////////
// Methods

/**
 * Returns the chart object id.
 * @return chart object id.
 */
    public  IReportObjectIdentifier getChartObjectIdentifier()
    {
	return  m_chartObjId;
    }

/**
 * Returns the chart object definition.
 * @return chart object definition.
 */
    public  IChartObject getChartObject()
    {
	return  m_chartObj;
    }


/**
 * Starts chart wizard dialog.
 * @return true if OK, false if Cancel.
 */
    public boolean start()
    {
	Debug.ASSERT(m_dataDocument != null);
	Debug.ASSERT(m_dataDocument.getDataDefinition() != null);
	Debug.ASSERT(m_dataDocument.getDatabase() != null);
	// Editing needs both the identifier and the chart object, while a new chart needs neither. The
	// chart object can therefore be null when it reaches the converters below.
	Debug.ASSERT((m_chartObjId != null && m_chartObj != null) ||
	             (m_chartObjId == null && m_chartObj == null));

        m_bOk = false;

	// create wizard models
	m_dataModel = new DefaultChartDataFieldModel(m_dataDocument, m_queryResource);
    	m_selectionModel = new DefaultChartSelectionModel();
	DefaultChartSelectionConverter.convToChartSelectionModel(m_chartObj, m_selectionModel);
	m_chartModel = new DefaultChartWizardModel(m_dataModel, m_selectionModel);

	// create  wizard panel
	ChartWizardPanel chartPanel = new ChartWizardPanel(m_chartModel);
	// The listener is registered before the dialog is shown, since the modal show blocks and only
	// the finish event reaching onWizardChanged closes the dialog.
	m_chartModel.addWizardChangeListener(this);


	// create dialog
	java.awt.Frame parentFrame =
	    javax.swing.JOptionPane.getFrameForComponent(m_parent);
	m_chartFrame = new WindowsDialog(parentFrame);

	m_chartFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);  // closing goes through the window listener
	m_chartFrame.setTitle(m_queryResource.getString("ChartExpert.Msg.Title"));
	m_chartFrame.setModal(true);
	m_chartFrame.setResizable(false);
	// With DO_NOTHING_ON_CLOSE the window stays up. The close box only calls cancelChange on the
	// wizard model, and the dialog is hidden and disposed only in onWizardChanged.
	m_chartFrame.addWindowListener(new WindowAdapter() {
      	    public void windowClosing(WindowEvent e) {
             m_chartModel.cancelChange();
      	    }
        });

	m_chartFrame.getContentPane().setLayout(new BorderLayout());
	m_chartFrame.getContentPane().add (chartPanel, BorderLayout.CENTER);
	m_chartFrame.pack();
	try
	{
	  m_chartFrame.setLocationRelativeTo (parentFrame);
	  // show blocks until the modal dialog is hidden. Any exception from positioning or showing is
	  // swallowed, and start then returns whatever m_bOk holds.
	  m_chartFrame.show();
	}
	catch ( Exception ex )
	{
	  // ignored
	}

	if (m_bOk == true)
        {
	    // convert selection to chart object
	    m_chartObj = DefaultChartSelectionConverter.convToIChartObject(m_selectionModel, m_chartObj, m_dataDocument);
	}

        return  m_bOk;
    }

// WizardChangeListener implementation

    public void onWizardChanged(WizardChangeEvent e)
    {
        if(e.isWizardFinish())
	{
	    int iValid = m_selectionModel.validateSelection();
	    boolean bValid = (iValid == ChartSelectionModel.SEL_OKAY);
	    // A change is kept without asking only when the user accepted, the model changed and the
	    // selection validated.
	    boolean bOk = (e.isAccepted() && m_chartModel.isChanged() && bValid);	// false if invalid selection
	    boolean bQuery = false;
	    String strBundleKey = "";
	    int	request;

	    // validation fails, ask whether to commit
	    if (m_chartModel.isChanged())
	    {
	      // Two mixed cases ask first: accepted but invalid shows the validation message, and
	      // declined but valid asks whether to keep the change. Declined and invalid, or an
	      // unchanged model, closes without asking.
	      if (e.isAccepted() == true && bValid == false)
	      {
		// message box apply/discard category cancel
		strBundleKey = getChartMessageKey(iValid);
		bQuery = true;
	      }
	      else if (e.isAccepted() == false && bValid == true)
	      {
              // message box apply/discard category cancel
		strBundleKey = "ChartExpert.Msg.ChartKeepChange";
		bQuery = true;
	      }
	    }

	    if (bQuery && (strBundleKey.length() > 0))
	    {
	      request = MessageBox.showConfirmDialog(	m_chartFrame,
					    m_queryResource.getString(strBundleKey),
					    m_queryResource.getString("ChartExpert.Msg.Title"),
					    JOptionPane.YES_NO_CANCEL_OPTION);
	      // YES keeps the change even for an invalid selection. CANCEL returns and leaves the
	      // dialog open with m_bOk untouched. NO falls through with bOk still false, as it is in
	      // both asking cases.
	      switch (request)
	      {
		case JOptionPane.YES_OPTION:
		    bOk = true;
		    break;

		case JOptionPane.CANCEL_OPTION:
		    return;	// do nothing

		default:
		    break;
	      }
	    }

	    if (bOk == true)
	    {
	       m_bOk = true;
	    }
	    if (m_chartFrame != null)
	    {
		m_chartFrame.setVisible(false);
		m_chartFrame.dispose();
                // Nulling the field after dispose makes any later finish event skip the close
                // step.
                m_chartFrame = null;
	    }
	}
    }

    /**
     * Maps a validation code to a message key: SEL_NO_CONDITION gives
     * ChartExpert.Msg.ChartNoConditionField, SEL_NO_DATA gives ChartExpert.Msg.ChartNoDataField,
     * and every other code gives the inconsistent-selection key.
     */
    protected String getChartMessageKey(int errorCode)
    {
        String strKey = "";
	switch (errorCode)
	{
	  case ChartSelectionModel.SEL_NO_CONDITION:
	    strKey = "ChartNoConditionField";
	    break;
	  case ChartSelectionModel.SEL_NO_DATA:
	    strKey = "ChartNoDataField";
	    break;
	  default:
	    strKey = "ChartIncosistentSelection";
	    break;
	}
	return "ChartExpert.Msg." + strKey;
    }

/////////////////////////////////////////////////////////////////////////////
} // class QueryChartExpert
