package com.valvovel.img.query.client.ui.dialogs;

import com.valvovel.img.query.client.ui.helpers.SelectableListModel;
import javax.swing.ListModel;

/**
 * Data behind TableLinkEditPane; a null join or lookup list model hides that group in the pane.
 */
public interface TableLinkEditModel
{
    /**
     * Shown as the pane title.
     */
    public String getDescription();
    public ListModel getLinkFromDescription();
    public ListModel getLinkToDescription();

    public SelectableListModel getJoinTypeListModel();
    public SelectableListModel getLookupTypeListModel();

    /**
     * Accepts changes to the model, if any.
     * @return false if the changes were not successfully accepted.
     */
    public boolean accept();

}
