/*
 * Picks the icon for each main-window tree node from the node's class. All icons are loaded from
 * the QueryResource once, when the renderer is built. Most node types are matched by the ending of
 * their fully qualified runtime class name, only DbFieldNode by instanceof, and a node that
 * matches none of the tests gets null.
 */
package com.valvovel.img.query.client.ui;

import com.valvovel.img.query.client.QueryResource;
import com.valvovel.img.query.client.lib.awt.WindowsTreeRenderer;
import javax.swing.Icon;

/**
 * Main window Tree renderer
 */

class DocumentTreeRenderer extends WindowsTreeRenderer
{
    protected Icon m_iconResult;
    protected Icon m_iconTable;
    protected Icon m_iconField;
    protected Icon m_iconDatabase;
    protected Icon m_iconSummary;
    protected Icon m_iconFormula;
    protected Icon m_iconSQLExp;
    protected Icon m_iconParameter;

    public DocumentTreeRenderer(QueryResource resource)
    {
        // The icons are looked up by resource key here, once, and reused on every getNodeIcon
        // call.
        m_iconTable     = resource.getIcon("TableNode");
        m_iconField     = resource.getIcon("FieldNode");
        m_iconDatabase  = resource.getIcon("database");
        m_iconSummary   = resource.getIcon("Summary");
        m_iconFormula   = resource.getIcon("Formula");
        m_iconSQLExp    = resource.getIcon("SQLExpression");
        m_iconParameter = resource.getIcon("Parameter");
        m_iconResult =    resource.getIcon("Result");
    }

    protected Icon getNodeIcon(Object objectNode, boolean bSelected, boolean bExpanded, boolean bFocus)
    {
        // Because this is the fully qualified name, the suffix test ignores the package, and any
        // class whose name ends with one of these suffixes gets that icon.
        String nodeName = objectNode.getClass().getName();
        if (nodeName.endsWith("DbTableNode"))
            return m_iconTable;
        else     if (objectNode instanceof DbFieldNode)
            return m_iconField;
        else if (nodeName.endsWith("DatabaseNode"))
            return m_iconDatabase;
        else if (nodeName.endsWith("SummaryFieldArrayNode"))
            return m_iconSummary;
        else if (nodeName.endsWith("FormulaFieldArrayNode"))
            return m_iconFormula;
        else if (nodeName.endsWith("SQLExpFieldArrayNode"))
            return m_iconSQLExp;
        else if (nodeName.endsWith("ParameterFieldArrayNode"))
            return m_iconParameter;
        else if (nodeName.endsWith("ResultFieldArrayNode"))
            return m_iconResult;

        // Any other node type gets a null icon.
        return null;
    }
}
