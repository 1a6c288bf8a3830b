package com.valvovel.img.apploader;

/**
 * The classes AppLoader preloads, one array per group, as fully qualified names. The groups are
 * described by the keys of asProperties in AppLoader, in the same order.
 */
class ClassesInfo
{
	static final String[] sm_asXMLClasses =
	{
		"com.valvovel.img.xmlserializer.XMLSerializer",
		"com.valvovel.img.xmlserializer.XMLNodeInfoDriver",
		"com.valvovel.img.xmlserializer.XMLNodeInfoProviderNode",
		"com.valvovel.img.xmlserializer.XMLParseTreeNode",
		"com.valvovel.img.query.datadefinition.DataDefinitionXMLSerializer",
		"com.valvovel.img.query.client.ClientXMLSerializer",
		"com.valvovel.img.query.client.ZippedXMLFile"
	};

	static final String[] sm_asSwingClasses =
	{
		"javax.swing.JFrame",
		"javax.swing.JPanel",
		"javax.swing.JMenuBar",
		"javax.swing.JToolBar",
		"javax.swing.JButton",
		"javax.swing.JComboBox",
		"javax.swing.JList",
		"javax.swing.JTree",
		"javax.swing.JTable",
		"javax.swing.JScrollPane",
		"javax.swing.JSplitPane",
		"javax.swing.JTabbedPane",
		"javax.swing.JDialog"
	};

	static final String[] sm_asWorksheetClasses =
	{
		"com.valvovel.img.holos.worksheet.Worksheet",
		"com.valvovel.img.holos.worksheet.WorksheetUtilities",
		"com.valvovel.img.holos.worksheet.WorksheetLayoutManager",
		"com.valvovel.img.holos.worksheet.Heading",
		"com.valvovel.img.holos.worksheet.RowHeading",
		"com.valvovel.img.holos.worksheet.ColumnHeading",
		"com.valvovel.img.holos.worksheet.SectionTray",
		"com.valvovel.img.holostools.util.ConfigItem"
	};

	static final String[] sm_asReportViewerClasses =
	{
		"com.valvovel.img.ReportViewer.ReportViewerBean",
		"com.valvovel.img.ReportViewer.ReportViewerFrame",
		"com.valvovel.img.ReportViewer.PagePanel",
		"com.valvovel.img.query.client.reportviewer.QueryChartExpert"
	};

	static final String[] sm_asQueryClasses =
	{
		"com.valvovel.img.query.client.QueryClient",
		"com.valvovel.img.query.client.QueryApplication",
		"com.valvovel.img.query.client.QueryDocument",
		"com.valvovel.img.query.client.QueryResource",
		"com.valvovel.img.query.client.remote.RemoteQueryApplication"
	};
}
