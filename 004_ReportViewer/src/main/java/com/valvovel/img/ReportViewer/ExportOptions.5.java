package com.valvovel.img.ReportViewer;

/**
 * Holds the localized text used by the report viewer and stores
 * locale information. A LocalizedHelpText handler may be attached
 * for translating text.
 */
public class ExportOptions extends Object {
	
	private static final String GUIDE_TEXT = "Guida";// "Guide";
	private static final String RANGE_NO_UPPER_TEXT = "El rango no tiene un l\u00edmite superior";// "Range Has No Upper Limit";
	private static final String MAP_PARSE_LABEL = "\u5256\u6790\u5730\u56fe";// "Map Parse";
	private static final String DATABASE_DOMAIN_LABEL = "\u6570\u636e\u5e93\u57df";// "Database Domain";
	private static final String FORMULA_DOMAIN_LABEL = "\u516c\u5f0f\u57df";// "Formula Domain";
	private static final String OTHER_DOMAIN_LABEL = "\u5176\u5b83\u57df";// "Other Domain";
	private static final String SELECT_EXPERT_LABEL = "\u9009\u62e9\u4e13\u5bb6";// "Select Expert";
	private static final String SEARCH_EXPERT_LABEL = "\u641c\u7d22\u4e13\u5bb6";// "Search Expert";
	private static final String PAGE_WIDTH_LABEL = "\u9875\u5bbd";// "Page Width";
	private static final String WHOLE_PAGE_LABEL = "\u6574\u9875";// "Whole Page";
	private static final String NUMBER_LABEL = "\u7f16\u53f7";// "Number";
	private static final String CURRENCY_LABEL = "\u8d27\u5e01";// "Currency";
	private static final String BOOLEAN_LABEL = "\u5e03\u5c14\u578b";// "Boolean";
	private static final String DATE_LABEL = "\u65e5\u671f";// "Date";
	private static final String TIME_LABEL = "\u65f6\u95f4";// "Time";
	private static final String DATE_TIME_LABEL = "\u65e5\u671f - \u65f6\u95f4";// "Date Time";
	private static final String STRING_LABEL = "\u5b57\u7b26\u4e32";// "String";
	private static final String MEMO_LABEL = "\u5907\u5fd8\u5f55";// "Memo";
	private static final String TEXT_OBJECT_LABEL = "\u6587\u672c\u5bf9\u8c61";// "Text Object";
	private static final String CROSSTAB_LABEL = "\u4ea4\u53c9\u8868";// "CrossTab";
	private static final String CHART_LABEL = "\u56fe\u8868";// "Chart";
	private static final String MAP_LABEL = "\u6620\u5c04\u8868";// "Map";
	private static final String BLOB_FIELD_LABEL = "Blob\uff08\u4e8c\u8fdb\u5236\u6570\u636e\u5757\uff09\u5b57\u6bb5";// "Blob Field";
	private static final String SUBREPORT_LABEL = "\u5b50\u62a5\u544a";// "Subreport";
	private static final String OLE_OBJECT_LABEL = "OLE \u5bf9\u8c61";// "OLE Object";
	private static final String GRID_LABEL = "\u7f51\u683c";// "Grid";
	private static final String CRYSTAL_RPT_FORMAT_NAME = "Crystal Reports (.rpt)";// "Crystal Reports (.rpt)";
	private static final String WORD_DOC_FORMAT_NAME = "Microsoft Word (.doc)";// "MS Word (.doc)";
	private static final String EXCEL_XLS_FORMAT_NAME = "Microsoft Excel (.xls)";// "MS Excel (.xls)";
	private static final String RTF_FORMAT_NAME = "Rich Text Format (.rtf)";// "Rich Text Format (.rtf)";
	private static final String PDF_FORMAT_NAME = "Adobe Acrobat (.pdf)";// "Adobe Acrobat (.pdf)";
	private static final String HTML_FORMAT_NAME = "HTML (.htm)";// "HTML (.htm)";
	private static final String INVALID_URL_MESSAGE = "\u65e0\u6548\u7684 URL";// "Invalid URL";
	private static final String TRUE_LABEL = "\u771f";// "True";
	private static final String FALSE_LABEL = "\u5047";// "False";
	private static final String SELECT_LABEL = "\u9009\u5b9a";// "Select";
	private static final String DELETE_LABEL = "\u5220\u9664";// "Delete";
	private static final String SET_NULL_HINT = "\u5c06\u8fd9\u4e2a\u503c\u8bbe\u4e3a \"NULL\"";// "Set this value to \"NULL\"";
	private static final String VALUE_LABEL = "\u503c:";// "Value:";
	private static final String VALUE_LABEL_ALT = "\u503c:";// "Value:";
	private static final String VALUE_RANGE_LABEL = "\u503c\u7684\u8303\u56f4:";// "Value Range:";
	private static final String TO_LABEL = "\u5230:";// "To:";
	private static final String INCLUDE_VALUE_LABEL = "\u5305\u62ec\u8fd9\u4e2a\u503c";// "Include this value";
	private static final String NO_LOWER_LIMIT_MESSAGE = "\u6b64\u8303\u56f4\u6ca1\u6709\u4e0b\u9650";// "This range has no lower limit";
    private static final String NO_UPPER_LIMIT_MESSAGE = "\u6b64\u8303\u56f4\u6ca1\u6709\u4e0a\u9650";// "This range has no upper limit";
    private static final String YEAR_LABEL = "\u5e74";// "Y";
    private static final String MONTH_LABEL = "\u6708";// "M";
    private static final String DAY_LABEL = "\u65e5";// "D";
    private static final String HOUR_LABEL = "\u5c0f\u65f6";// "H";
    private static final String MINUTE_LABEL = "\u5206";// "M";
    private static final String SECOND_LABEL = "\u79d2";// "S";
    /**
     * %1 and %2 are literal placeholders that the caller replaces with the lower and upper bounds.
     * They are not java.util.Formatter specifiers, so the text should not be passed through
     * String.format.
     */
    private static final String LENGTH_RANGE_ERROR_MESSAGE = "\u8be5\u503c\u5fc5\u987b\u4ecb\u4e8e %1 \u5230 %2 \u5b57\u7b26\u957f\u4e4b\u95f4\u3002";// "This value must be between %1 and %2 characters in length.";
    private static final String VALUE_RANGE_ERROR_MESSAGE = "\u8be5\u503c\u5fc5\u987b\u4ecb\u4e8e %1 \u548c %2 \u4e4b\u95f4\u3002";// "This value must be between %1 and %2.";
    private static final String EXAMPLE_LABEL = "\u793a\u4f8b";// "Example";
    /**
     * Each help text is split across several array elements, kept in display order. The single and
     * range forms do not all have the same number of elements, so code reading them should use the
     * array length rather than a fixed count.
     */
    private static final String[] SINGLE_VALUE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u5355\u4e2a\u503c\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u8981\u542b\u62ec\u7684\u503c\u3002"
    };
    private static final String[] RANGE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u5355\u4e2a\u503c\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u63cf\u8ff0\u8981\u542b\u62ec\u7684\u503c\u7684", "\u8303\u56f4\u7684\u4e0a\u9650\u548c\u4e0b\u9650\u3002"
    };
    private static final String[] MULTI_VALUE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u4e00\u4e2a\u6216\u591a\u4e2a\u503c\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u503c\uff0c\u7136\u540e\u5bf9\u4e8e\u8981\u542b\u62ec\u7684\u6bcf\u4e2a\u503c\u5355\u51fb\u201c\u9009\u5b9a\u201d\u3002"
    };
    private static final String[] MULTI_RANGE_HELP_TEXT = new String[]
    {
        "\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u4e00\u4e2a\u6216\u591a\u4e2a\u503c\u7684\u8303\u56f4\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u4e0a\u9650\u6216\u4e0b\u9650\uff0c\u7136\u540e\u5bf9\u4e8e\u8981\u542b\u62ec\u7684\u6bcf\u4e2a\u503c", "\u7684\u8303\u56f4\u5355\u51fb\u201c\u9009\u5b9a\u201d\u3002"
    };
    private static final String[] MULTI_VALUE_RANGE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u4e00\u4e2a\u6216\u591a\u4e2a\u503c\uff08\u5305\u62ec\u8303\u56f4\uff09\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u503c\uff08\u6216\u8005\u4e0a\u9650\u53ca\u4e0b\u9650\uff09\uff0c\u7136\u540e\u5bf9\u4e8e\u8981\u542b\u62ec\u7684", "\u6bcf\u4e2a\u503c\uff08\u503c\u7684\u8303\u56f4\uff09\u5355\u51fb\u201c\u9009\u5b9a\u201d\u3002"
    };
    private static final String APS_LOGIN_LABEL = "APS \u767b\u5f55";// "APS Login";
    private static final String APS_NAME_LABEL = "APS \u540d\u79f0";// "APS Name";
    private static final String VALIDATION_TYPE_LABEL = "\u9a8c\u8bc1\u7c7b\u578b";// "Validation type";
    private static final String USER_NAME_LABEL = "\u7528\u6237\u540d";// "User name";



	/**
	 * Fixed text shown as the viewer title. Unlike the labels above, it is the same for every
	 * locale.
	 */
	private static final String VIEWER_TITLE = "Crystal Report Viewer";
	private static final String VIEWER_COPYRIGHT = 
		"Crystal Report Viewer for Java 1.3.7 by Alex Doe & Sam Roe. (C) 1998-2000 Example Software.";
	
	/**
	 * This second block repeats many of the labels above under different names. The suffixes 2,
	 * SHORT, LABEL and COLON keep the two sets apart, so an edit to one text may need the same
	 * edit in its counterpart.
	 */
	private static final String NO_GROUP_INFO="\u7121\u7fa4\u7d44\u8cc7\u8a0a\u3002";// "There is no group information.";
	private static final String TOO_MANY_GROUP_INFO="\u7fa4\u7d44\u8cc7\u8a0a\u904e\u591a\u3002";// "There is too many group information.";
	private static final String LOADING_TEXT="\u6b63\u5728\u8f09\u5165...";// "Loading...";
	
	// Report
	private static final String PAGE_SEPARATOR=" / ";
	public 		 String caption;
	private static final String GROUP_NOT_FOUND ="\u627e\u4e0d\u5230\u7fa4\u7d44\u3002";// "Group not found.";
	private static final String TEXT_NOT_FOUND ="\u627e\u4e0d\u5230\u6587\u5b57\u3002";// "Text not found.";
	private static final String SHOW_MORE_DATA="\u986f\u793a\u9032\u4e00\u6b65\u7684\u8cc7\u6599";// "Show More Data.";
	private static final String IMAGE_LOST="\u5f71\u50cf\u907a\u5931";// "Image Lost";
	private static final String PREVIEW_LABEL="\u9810\u89bd";// "Preview ";
	private static final String PRINT_FAILED="\u7121\u6cd5\u5217\u5370\u5831\u8868\u3002";// "Fail to print report.";
	private static final String NO_SERVER_RESPONSE = "\u6c92\u6709\u6536\u5230\u4f3a\u670d\u5668\u7684\u56de\u61c9\u3002";// "Didn't get a response from the server.";

	// TOOLBAR
	private static final String CLOSE_VIEW="\u95dc\u9589\u76ee\u524d\u986f\u793a\u65b9\u5f0f"; // "Close view";
	private static final String GO_FIRST_PAGE="\u5230\u7b2c\u4e00\u9801";// "Go First Page";
	private static final String GO_PREV_PAGE="\u5230\u4e0a\u4e00\u9801";// "Go Prev Page";
	private static final String CURRENT_LAST_PAGE="\u76ee\u524d\u53ca\u6700\u5f8c\u4e00\u9801\u9801\u78bc";// "Current and last page numbers";
	private static final String GO_NEXT_PAGE="\u5230\u4e0b\u4e00\u9801";// "Go Next Page";
	private static final String GO_LAST_PAGE="\u5230\u6700\u5f8c\u4e00\u9801";// "Go Last Page";
	private static final String STOP="\u505c\u6b62";// "Stop";
	private static final String PRINT_REPORT="\u5217\u5370\u5831\u8868";// "Print Report";
	private static final String EXPORT_REPORT="\u532f\u51fa\u5831\u8868";// "Export Report";
	private static final String REFRESH_DATA="\u66f4\u65b0\u8cc7\u6599";// "Refresh Data";
	private static final String SELECT_MATCHING_RECORDS="\u9078\u53d6\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";// "Select Matching Records";
	private static final String TOGGLE_GROUP_TREE="\u986f\u793a/\u96b1\u85cf\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb";// "Toggle Group Tree";
	private static final String SHOW_RATIO="\u986f\u793a\u6bd4\u4f8b";// "Show Ratio";
	private static final String SEARCH_TEXT="\u641c\u5c0b\u6587\u5b57";// "Search Text";
	private static final String SEARCH_MATCHING_RECORDS="\u641c\u5c0b\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";// "Search Matching Records";
	private static final String FIND_NEXT="\u5c0b\u627e\u4e0b\u4e00\u500b";// "Find Next";
	private static final String SHOW_MORE_GROUP_DATA="\u986f\u793a\u9032\u4e00\u6b65\u7684\u7fa4\u7d44\u8cc7\u6599";// "Show more group data";
	private static final String SHOW_MORE_CHART_DATA="\u986f\u793a\u9032\u4e00\u6b65\u7684\u5c0d\u61c9\u8868\u8cc7\u6599";// "Show more Chart/Map data";
	private static final String SHOW_MORE_SUBREPORT_DATA="\u986f\u793a\u9032\u4e00\u6b65\u7684\u5b50\u5831\u8868\u8cc7\u6599";// "Show more Subreport data";
	private static final String RESIZE_GROUP_TREE="\u8abf\u6574\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb\u5927\u5c0f";// "Resize Groups Tree";
	private static final String SUBREPORT_TITLE="\u5b50\u5831\u8868";// "Subreport";
	private static final String NEXT_LEVEL="\u4e0b\u4e00\u5c64...";// "Next Level...";
	private static final String EXPORT="\u532f\u51fa";// "Export";
	private static final String EXPORT_FORMAT="\u532f\u51fa\u683c\u5f0f";// "Export Format:";
	private static final String SAVE_AS="\u5132\u5b58\u6210";// "Save As: ";
	private static final String PLEASE_PROVIDE_INFO="\u8acb\u63d0\u4f9b\u4ee5\u4e0b\u8cc7\u8a0a";// "Please provide the following information";
	private static final String LOGIN_DATABASE="\u767b\u5165\u8cc7\u6599\u5eab";// "Login Database";
	private static final String SUBREPORT="\u5b50\u5831\u544a";// "Subreport";
	private static final String SERVER_NAME="\u4f3a\u670d\u5668\u540d\u7a31";// "Server Name";
	private static final String DATABASE_NAME="\u8cc7\u6599\u5eab\u540d\u7a31";// "Database Name";
	private static final String USER_ID="\u4f7f\u7528\u8005\u8b58\u5225\u78bc";// "User ID";
	private static final String PASSWORD="\u5bc6\u78bc";// "Password";
	private static final String ENTER_PARAM_VALUE="\u8f38\u5165\u53c3\u6578\u503c";// "Enter Parameter Value";
	private static final String PARAMETER="\u53c3\u6578";// "Parameter";
	private static final String BROWSE="\u700f\u89bd...";// "Browse...";
	private static final String PREVIOUS_ONE="< \u4e0a\u4e00\u500b";// "< Previous One";
	private static final String NEXT_ONE="\u4e0b\u4e00\u500b >";// "Next One >";
	private static final String OK="\u78ba\u5b9a";// "OK";
	private static final String CANCEL="\u53d6\u6d88";// "Cancel";
	private static final String DONE="\u5b8c\u6210";// "Done";
	private static final String HELP="\u8aaa\u660e";// "Help";
	private static final String INFO="\u8cc7\u8a0a";// "Information";
	private static final String EXPORT_FILE_TO="\u532f\u51fa\u6a94\u6848\u5230";// "Export file to";
	private static final String EXPORT_COMPLETE="\u532f\u51fa\u5b8c\u6210";// "Export completed";
	private static final String ERROR="\u932f\u8aa4";// "Error";
	private static final String INVALID_FILE_NAME="\u6307\u5b9a\u7684\u6a94\u540d\u7121\u6548\u3002";// "Invalid file name specified.";
	private static final String CANNOT_WRITE_FILE="\u7121\u6cd5\u5beb\u5165\u6240\u9078\u7684\u6a94\u6848\u3002";// "Unable to write to the file selected.";
	private static final String CONNECT_FAILED="\u9023\u7dda\u5230\u4f3a\u670d\u5668\u5931\u6557";// "Unable to connect to server";
	
	private static final String DATABASE_FIELD="\u8cc7\u6599\u5eab\u6b04\u4f4d";// "Database Field";
	private static final String FORMULA_FIELD="\u516c\u5f0f\u6b04\u4f4d";// "Formula Field";
	private static final String OTHER_FIELD="\u5176\u5b83\u6b04\u4f4d";// "Other Field";
	private static final String SELECT_EXPERT="\u9078\u53d6\u9032\u968e\u8005";// "Select Expert";
	private static final String SEARCH_EXPERT="\u641c\u5c0b\u9032\u968e\u8005";// "Search Expert";
	private static final String PAGE_WIDTH="\u9801\u5bec";// "Page Width";
	private static final String WHOLE_PAGE="\u6574\u9801";// "Whole Page";
	private static final String NUMBER="\u7de8\u865f";// "Number";
	private static final String CURRENCY="\u8ca8\u5e63";// "Currency";
	private static final String BOOLEAN="\u5e03\u6797";// "Boolean";
	private static final String DATE="\u65e5\u671f";// "Date";
	private static final String TIME="\u6642\u9593";// "Time";
	private static final String DATE_TIME="\u65e5\u671f-\u6642\u9593";// "Date-Time";
	private static final String STRING="\u5b57\u4e32";// "String";
	private static final String MEMO="\u5099\u5fd8\u9304";// "Memo";
	private static final String TEXT_OBJECT="\u6587\u5b57\u7269\u4ef6";// "Text Object";
	private static final String INTERACTION_TABLE="\u4ea4\u4e92 - \u8868\u683c";// "Interaction - Table";
	private static final String CHART="\u5716\u8868";// "Chart";
	private static final String CORRESPONDING="\u5c0d\u61c9";// "Corresponding ";
	private static final String BLOB_FIELD="Blob \u6b04\u4f4d";// "Blob Field";
	private static final String SUBREPORT2="\u5b50\u5831\u544a";// "Subreport";
	private static final String OLE_OBJECT="OLE \u7269\u4ef6";// "OLE Object";
	private static final String GRID="\u683c\u7dda";// "Grid";
	
	private static final String CRYSTAL_RPT_LABEL="Crystal Reports (.rpt)";// "Crystal Reports (.rpt)";
	private static final String WORD_DOC_LABEL="Microsoft Word (.doc)";// "MS Word (.doc)";
	private static final String EXCEL_XLS_LABEL="Microsoft Excel (.xls)";// "MS Excel (.xls)";
	private static final String RTF_LABEL="Rich Text Format (.rtf)";// "Rich Text Format (.rtf)";
	private static final String PDF_LABEL="Adobe Acrobat (.pdf)";// "Adobe Acrobat (.pdf)";
	private static final String HTML_LABEL="HTML (.htm)";// "HTML (.htm)";
	private static final String INVALID_URL_SHORT="\u7121\u6548 URL";// "Invalid URL";
	private static final String TRUE_SHORT="\u771f";// "True";
	private static final String FALSE_SHORT="\u5047";// "False";
	private static final String SELECT_SHORT="\u9078\u53d6";// "Select";
	private static final String DELETE_SHORT="\u522a\u9664";// "Delete";
	private static final String SET_NULL_HINT2="\u5c07\u9019\u500b\u6578\u503c\u8a2d\u5b9a\u70ba \"NULL\"";// "Set this value to \"NULL\"";
	private static final String VALUE_COLON="\u6578\u503c:";// "Value:";
	/**
	 * Differs from VALUE_COLON only in the colon character, so the two are not interchangeable
	 * where exact text is compared.
	 */
	private static final String VALUE_FULLWIDTH_COLON="\u6578\u503c\uff1a";// "Value:";
	private static final String VALUE_RANGE_IN_COLON="\u6578\u503c\u7bc4\u570d\u4ecb\u65bc\uff1a";// "Value Range In:";
	private static final String TO_FULLWIDTH_COLON="\u8207\uff1a";// "To :";
	private static final String INCLUDE_VALUE_SHORT="\u5305\u62ec\u9019\u500b\u6578\u503c";// "Include this value";
	private static final String NO_LOWER_LIMIT_SHORT="\u6b64\u7bc4\u570d\u6c92\u6709\u4e0b\u9650";// "This range has no lower limit";
	private static final String NO_UPPER_LIMIT_SHORT="\u6b64\u7bc4\u570d\u6c92\u6709\u4e0a\u9650";// "This range has no upper limit";
	private static final String YEAR_2="\u5e74";// "Y";
	private static final String MONTH_2="\u6708";// "M";
	private static final String DAY_2="\u65e5";// "D";
	private static final String HOUR_2="\u6642";// "H";
	private static final String MINUTE_2="\u5206";// "M";
	private static final String SECOND_2="\u79d2";// "S";
	/**
	 * Uses the same %1 and %2 placeholders as LENGTH_RANGE_ERROR_MESSAGE and
	 * VALUE_RANGE_ERROR_MESSAGE. Any code that fills one set must fill these the same way.
	 */
	private static final String LENGTH_RANGE_ERROR2="\u9019\u500b\u503c\u5fc5\u9808\u4ecb\u65bc %1 \u5230 %2 \u500b\u5b57\u5143\u4e4b\u9593\u3002";// "This value must be between %1 and %2 characters in length.";
	private static final String VALUE_RANGE_ERROR2="\u6578\u503c\u5fc5\u9808\u4ecb\u65bc %1 \u548c %2 \u4e4b\u9593\u3002";// "This value must be between %1 and %2.";
	private static final String EXAMPLE_2="\u7bc4\u4f8b";// "Example";
	
	private static final String[] SINGLE_VALUE_HELP2 = new String[]
	{
		"\u60a8\u53ef\u70ba\u6b64\u53c3\u6578\u63d0\u4f9b\u55ae\u4e00\u6578\u503c\u3002", "\u9078\u64c7\u6216\u8f38\u5165\u8981\u5305\u62ec\u7684\u6578\u503c\u3002"
	};
	private static final String[] RANGE_HELP2 = new String[]
	{
		"\u60a8\u53ef\u70ba\u6b64\u53c3\u6578\u63d0\u4f9b\u55ae\u4e00\u6578\u503c\u7bc4\u570d\u3002", "\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u4e0a\u9650\u548c\u4e00\u500b\u4e0b\u9650\uff0c\u4ee5\u63cf\u8ff0", "\u60a8\u6240\u8981\u5305\u62ec\u7684\u6578\u503c\u7bc4\u570d\u3002"
	};
	private static final String[] MULTI_VALUE_HELP2 = new String[]
	{
			"\u53ef\u4ee5\u70ba\u6b64\u53c3\u6578\u63d0\u4f9b\u4e00\u500b\u6216\u591a\u500b\u6578\u503c\u3002", "\u5c0d\u65bc\u60a8\u6240\u8981\u5305\u62ec\u7684\u5404\u500b\u6578\u503c\uff0c\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u6578\u503c\uff0c\u7136\u5f8c\u4e00\u4e0b[\u9078\u53d6] "
	};
	private static final String[] MULTI_RANGE_HELP2 = new String[]
	{
			"\u60a8\u53ef\u70ba\u9019\u500b\u53c3\u6578\u63d0\u4f9b\u4e00\u500b\u6216\u591a\u500b\u6578\u503c\u7bc4\u570d\u3002", "\u70ba\u6bcf\u4e00\u500b\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u4e0a\u9650\u548c\u4e00\u500b\u4e0b\u9650\uff0c\u7136\u5f8c\u6309\u4e00\u4e0b[\u9078\u53d6]", "\u60a8\u6240\u8981\u5305\u62ec\u7684\u6578\u503c\u7bc4\u570d\u3002"
	};
   private static final String[] MULTI_VALUE_RANGE_HELP2 = new String[]
   {
        "\u53ef\u70ba\u9019\u500b\u53c3\u6578\u63d0\u4f9b\u4e00\u500b\u6216\u591a\u500b\u503c\uff08\u5305\u62ec\u7bc4\u570d\uff09\u3002", "\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u6578\u503c\uff08\u6216\u4e00\u500b\u4e0a\u9650\u548c\u4e00\u500b\u4e0b\u9650\uff09\uff0c\u7136\u5f8c\u6309\u4e00\u4e0b[\u9078\u53d6]", "\u5c0d\u65bc\u60a8\u6240\u8981\u5305\u62ec\u7684\u5404\u500b\u6578\u503c(\u6578\u503c\u7bc4\u570d)\u3002"
   };
	private static final String APS_LOGIN2="APS \u767b\u5165";// "APS Login";
	private static final String APS_NAME2="APS \u540d\u7a31";// "APS Name";
	private static final String VALIDATION_TYPE2="\u9a57\u8b49\u985e\u578b";// "Validation Type";
	private static final String USER_NAME2="\u4f7f\u7528\u8005\u540d\u7a31";// "User Name";
	
	
	/** Program Supports display/print in English, French, German,
	 * Italian, Japanese, Korean, Portuguese, Spanish, Chinese,
	 * Simplified Chinese, and Traditional Chinese languages.
	 */
	public static final String[] SUPPORTED_LOCALES = {
		"en", "fr", "de", "it", "ja", "ko", "pt", "es", "zh", "zh_CN", "zh_TW"
	};
	/** French language.
	 */
	public static final String FRENCH_CODE = "fr";
	/** Spanish language.
	 */
	public static final String SPANISH_CODE = "es";
	/** Handler associated with this object for translating text.
	 */
	protected LocalizedHelpText activeHelper;
	/**
	 * Starts empty rather than null, so getLanguage and getCountry return "" instead of throwing
	 * until a locale has been stored.
	 */
	private String locale = "";
	
	/** Creates an instance using the English locale.
	 */
	public ExportOptions() {
		// The no-argument form always starts in "en", which is the first entry of
		// SUPPORTED_LOCALES.
		this("en");
	}
	
	/** String constructor.
	 * @param localeName The value will be passed onto the setLanguage method.
	 */
	public ExportOptions(String localeName) {
		super();
		// Field initializers, including locale = "", run right after super() and before
		// setLanguage. So whatever setLanguage stores is not overwritten afterwards. Anything
		// setLanguage reads from this object's fields sees only those initializers.
		setLanguage(localeName);
	}
	
	/** Returns the currently associated object used
	 * to translate text.
	 * @return Returns the object.
	 */
	public LocalizedHelpText getHandler() {
		// Returns the same reference last passed to setHandler. Changes made through it affect
		// this object.
		return activeHelper;
	}
	
	/** Sets the associated translation object that
	 * will be used.
	 * @param lht The new object that will be used to
	 * translate all text.
	 */
	public void setHandler(LocalizedHelpText lht) {
		// Stores the reference as given and replaces any earlier handler. This method does not
		// reject null.
		activeHelper = lht;
	}
	
	/** Returns the locale setting that is currently
	 * being used for localization.
	 */
	public String getLocale() {
		return locale;
	}
	
	/** Returns the language setting that is currently
	 * being used for localization.
	 */
	public String getLanguage() {
		// Lowercases before cutting at the first "_". So "ZH_TW" gives "zh", "en" is returned as
		// it is, and an empty locale gives "".
		String lang = locale.toLowerCase();
		int i = lang.indexOf('_');
		if (i >= 0) {
			lang = lang.substring(0, i);
		}
		return lang;
	}
	
	/** Returns the country setting that is currently
	 * being used for localization.
	 */
	public String getCountry() {
		String country = "";
		// Unlike getLanguage, this searches the stored locale without lowercasing it and
		// uppercases only the result. A locale with no "_" gives an empty country.
		int i = locale.indexOf('_');
		if (i >= 0) {
			// Keeps only the segment between the first and second "_". For example, "zh_tw" gives
			// "TW" and "en_us_posix" gives "US". "en_" gives an empty country.
			country = locale.substring(i + 1).toUpperCase();
			i = country.indexOf('_');
			if (i >= 0) {
				country = country.substring(0, i);
			}
		}
		return country;
	}
	
	/** Tests whether a specific locale is supported or not.
	 * @param test the locale to test
	 */
	public boolean isSupported(String test) {
		// The match ignores case, so "ZH_cn" counts as "zh_CN". A null argument throws
		// NullPointerException on the first equalsIgnoreCase call rather than returning false.
		for (int i = 0; i < SUPPORTED_LOCALES.length; i++) {
			if (test.equalsIgnoreCase(SUPPORTED_LOCALES[i])) {
				return true;
			}
		}
		// With no "_" left the answer is false. An empty string ends up here. So does "_", which
		// reduces to "" and then fails.
		int i = test.lastIndexOf('_');
		if (i >= 0) {
			// Falls back by dropping the last "_" segment and trying again, so a more specific
			// locale is accepted when its base is listed. "zh_HK" is not listed, but it reduces to
			// "zh", which is. "en_US_POSIX" becomes "en_US" and then "en". Each call is strictly
			// shorter than the last, so the recursion always ends. Removing "zh" from
			// SUPPORTED_LOCALES would reject every Chinese variant except zh_CN and zh_TW.
			return isSupported(test.substring(0, i));
		}
		return false;
	}

}
