package com.valvovel.img.query.datadefinition;

/**
 * Declaration of the IProcedure Java interface class.
 */
public interface IProcedure extends ITable {

/* parameters indexed property getter */
public IParameterField getParameters(int index);

/**
 * Replaces the parameter at index; addParameter appends.
 */
public void setParameters(int index, IParameterField iParameterField);

public void addParameter(IParameterField iParameterField);

public boolean removeParameter(IParameterField iParameterField);

/**
 * Exclusive upper bound for getParameters.
 */
public int getParameterCount();

} // end interface IProcedure
