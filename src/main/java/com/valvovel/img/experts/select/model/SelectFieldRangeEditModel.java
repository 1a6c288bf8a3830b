package com.valvovel.img.experts.select.model;

import com.valvovel.img.query.client.ui.fieldrange.FREditModel;

/**
 * The edit model used for editing a field item.
 */
public interface SelectFieldRangeEditModel extends FREditModel
{
}
