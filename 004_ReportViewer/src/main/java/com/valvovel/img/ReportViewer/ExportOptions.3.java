package com.valvovel.img.ReportViewer;

// Localized display strings: Japanese first, then Korean.
public class ExportOptions
{
  //----------------------------------------------------------//
  // Japanese text
  //----------------------------------------------------------//

  private static final String GUIDE_TEXT = "Guida";
  /**
   * Every constant here is private static final, so only code inside this class can read them, and
   * each value is fixed when the class is compiled. Java names are case-sensitive: entries 01 to
   * 03 start with a capital L and 04 to 07 with a lower-case l, and any reference must match
   * exactly.
   */
  private static final String LocalizedText01 = "クロス集計";
  private static final String LocalizedText02 = "チャート";
  private static final String LocalizedText03 = "マップ";
  private static final String localizedText04 = "ボールド フィールド";
  private static final String localizedText05 = "サブレポート";
  private static final String localizedText06 = "OLE オブジェクト";
  private static final String localizedText07 = "OLAP グリッド";

  // Export format names

  private static final String CRYSTAL_EXPORT_RPT_TEXT =
    "Crystal Reports (.rpt)";

  private static final String WORD_EXPORT_RTF_TEXT =
    "Microsoft Word (.doc)";

  private static final String EXCEL_EXPORT_XLS_TEXT =
    "Microsoft Excel (.xls)";

  private static final String RICH_TEXT_FORMAT_RTF_TEXT =
    "リッチ テキスト (.rtf)";

  private static final String ACROBAT_PDF_PDF_TEXT =
    "Adobe Acrobat (.pdf)";

  private static final String HTML_HTM_TEXT = "HTML (.htm)";

  private static final String INVALID_URL_TEXT = "無効な URL";

  private static final String YES_OPTION_TEXT = "真";

  private static final String NO_OPTION_TEXT = "偽";

  private static final String PICKLIST_SELECT = "選択";

  private static final String PICKLIST_CLEAR = "削除";

  /**
   * The escaped double quotes are part of the displayed text, and NULL stays in ASCII inside them.
   */
  private static final String PICKLIST_NULL = "\"NULL\"に値を設定";

  private static final String MULTIPLE_VALUES_PARM_LABEL1 = "値:";

  /**
   * Same value as LABEL1, but kept as a separate constant, so either label can change without
   * touching the other.
   */
  private static final String MULTIPLE_VALUES_PARM_LABEL2 = "値:";

  private static final String RANGE_VALUES_PARM_LABEL1 = "値の範囲:";

  private static final String RANGE_VALUES_PARM_LABEL2 = "および:";

  private static final String INCLUDE_ENDPOINT_TEXT = "この値を含む";

  private static final String NO_BOTTOM_RANGE_TEXT = "範囲の下限なし";

  private static final String NO_TOP_RANGE_TEXT = "範囲の上限なし";

  // Date/time field parts

  private static final String DATETIME_YEAR = "年";

  private static final String DATETIME_MONTH = "月";

  private static final String DATETIME_DAY = "日";

  private static final String DATETIME_HOUR = "時";

  private static final String DATETIME_MINUTE = "分";

  private static final String DATETIME_SECOND = "秒";

  // %1 and %2 are replaced by the lower and upper limit

  private static final String MAXCHARSCCNT1_PARM_LABEL =
    "%1 \u301c %2 \u306e\u9593\u306e\u6587\u5b57\u5217\u6570\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";

  /**
   * Same %1/%2 scheme as the character-count prompt above: with a lower limit of 1 and an upper
   * limit of 100, %1 becomes 1 and %2 becomes 100. Only the two ASCII tokens are placeholders. The
   * escaped characters around them are literal text, so a translation may move the tokens but must
   * keep both.
   */
  private static final String NUMBER_RANGE_TEXT =
    "%1 \u301c %2 \u306e\u9593\u306e\u5024\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";

  private static final String EXAMPLE_TEXT = "例";

  // Parameter prompt help lines

  private static final String[] VALUE_ONLY_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u5358\u4e00\u306e\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u7bc4\u56f2\u306b\u542b\u3081\u308b\u5024\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002"
  };

  /**
   * Each element is one displayed help line, so the element count sets the line count. The
   * single-value and multiple-value arrays hold two lines; this one and the other two range arrays
   * hold three.
   */
  private static final String[] RANGE_ONLY_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u5358\u4e00\u306e\u7bc4\u56f2\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u4e0b\u9650\u304a\u3088\u3073\u4e0a\u9650\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001",
    "\u7bc4\u56f2\u306b\u542b\u3081\u308b\u5024\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002"
  };

  private static final String[] MULTIPLE_VALUE_ONLY_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u30011\u3064\u307e\u305f\u306f2\u3064\u306e\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u5024\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001\u305d\u308c\u305e\u308c\u306e\u5024\u306b\u5bfe\u3057\u3066[\u9078\u629e]\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"
  };

  private static final String[] MULTIPLE_RANGE_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u5358\u4e00\u307e\u305f\u306f\u8907\u6570\u306e\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u4e0b\u9650\u304a\u3088\u3073\u4e0a\u9650\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001",
    "\u7bc4\u56f2\u306b\u542b\u3081\u308b\u5024\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002"
  };

  private static final String[] MULTIPLE_VALUE_AND_RANGE_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u5358\u4e00\u307e\u305f\u306f\u8907\u6570\u306e\u5024\uff08\u7bc4\u56f2\u3082\u542b\u3080\uff09\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u5024\uff08\u307e\u305f\u306f\u4e0b\u9650\u3068\u4e0a\u9650\uff09\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001",
    "\u305d\u308c\u305e\u308c\u306e\u5024\uff08\u307e\u305f\u306f\u7bc4\u56f2\uff09\u306b\u5bfe\u3057\u3066[\u9078\u629e]\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"
  };

  // APS logon dialog

  private static final String APS_LOGON_TEXT = "APS \u30ed\u30b0\u30aa\u30f3";

  private static final String APS_NAME_TEXT = "APS \u540d";

  private static final String AUTHENTICATION_TYPE_TEXT = "\u8a8d\u8b58\u306e\u7a2e\u985e";

  private static final String USER_NAME_TEXT = "\u30e6\u30fc\u30b6\u30fc\u540d";

  //----------------------------------------------------------//
  // Banner panel
  //----------------------------------------------------------//

  private static final String viewerTitle =
    "Crystal Report Viewer";

  private static final String viewerCopyright =
    "Crystal Report Viewer for Java 1.3.7 by Alex Sample & Jordan Example. (C) 1998-2000 Example Corp.";

  //----------------------------------------------------------//
  // Korean text
  //----------------------------------------------------------//

  private static final String NO_GROUP_INFO_TEXT = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
  private static final String TOO_MUCH_GROUP_INFO_TEXT = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \ub108\ubb34 \ub9ce\uc2b5\ub2c8\ub2e4.";
  private static final String PROGRESS_INDICATOR_TEXT = "\ub85c\ub529 \uc911...";
  /**
   * The leading and trailing spaces belong to the value. Trimming them would change the spacing
   * wherever this text is joined to other text.
   */
  private static final String PERF_FILE_TEXT = " \uc911 ";
  private static final String NO_GROUPS_TEXT = "\uadf8\ub8f9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
  private static final String NO_CHARACTERS_TEXT = "\ubb38\uc790\uac00 \uc5c6\uc2b5\ub2c8\ub2e4.";
  private static final String FIND_TEXT = "\uac80\uc0c9";
  private static final String NO_IMAGE_TEXT = "\uc774\ubbf8\uc9c0 \uc5c6\uc74c";
  private static final String PREVIEW_TEXT = "\ubbf8\ub9ac \ubcf4\uae30";
  private static final String CANNOT_PRINT_REPORT_TEXT = "\ubcf4\uace0\uc11c\ub97c \uc778\uc1c4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.";
  private static final String SERVER_NOT_RESPONDING_TEXT = "\uc11c\ubc84\uc5d0\uc11c \uc751\ub2f5\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";

  // Toolbar hints

  private static final String CLOSE_THIS_REPORT_TEXT = "\ud604\uc7ac \ubcf4\uae30 \ub2eb\uae30";
  private static final String GO_FIRST_REPORT_TEXT = "\uccab \ud398\uc774\uc9c0\ub85c \uac00\uae30";
  private static final String GO_PREVIOUS_REPORT_PAGE_TEXT = "\uc774\uc804 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
  private static final String CURRENT_TOTAL_REPORT_PAGE_NUMBER_TEXT = "\ud604\uc7ac \ud398\uc774\uc9c0\uc640 \ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0 \ubc88\ud638";
  private static final String GO_NEXT_REPORT_PAGE_TEXT = "\ub2e4\uc74c \ud398\uc774\uc9c0\ub85c \uac00\uae30";
  private static final String GO_LAST_REPORT_PAGE_TEXT = "\ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
  private static final String STOP_ROWS_TEXT = "\uba48\ucda4";
  private static final String PRINT_REPORT_MENU_TEXT = "\ubcf4\uace0\uc11c \uc778\uc1c4";
  private static final String EXPORT_REPORT_TEXT = "\ubcf4\uace0\uc11c \ubc18\ucd9c";
  private static final String REFRESH_DATA_TEXT = "\ub370\uc774\ud130 \uc7ac\uc0dd";
  private static final String SELECT_RECORDS_TEXT = "\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \uc120\ud0dd\ud558\uae30";
  private static final String SHOWHIDE_REPORT_TREE_TEXT = "\uadf8\ub8f9 \ud2b8\ub9ac \ud45c\uc2dc\ud558\uae30 \ub610\ub294 \uac10\ucd94\uae30";
  private static final String ZOOM_CONTROL_TEXT = "\ud655\ub300 \uc694\uc18c";
  private static final String FIND_FIELD_TEXT = "\ucc3e\uc744 \ubb38\uc790\uc5f4";
  private static final String FIND_RECORDS_TEXT = "\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \ucc3e\uae30";
  private static final String FIND_NEXT_TEXT = "\ub2e4\uc74c \ucc3e\uae30";
  private static final String SEARCH_GROUP_TEXT = "\uadf8\ub8f9 \uac80\uc0c9";
  private static final String SEARCH_MAP_TEXT = "\ub9f5 \uac80\uc0c9";
  private static final String SEARCH_SUBREPORT_TEXT = "\ud558\uc704 \ubcf4\uace0\uc11c \uac80\uc0c9";
  private static final String RESIZE_GROUP_TREE_TEXT = "\uadf8\ub8f9 \ud2b8\ub9ac\uc758 \ud06c\uae30 \ubcc0\uacbd";
  private static final String SUBREPORT_TEXT = "\ud558\uc704 \ubcf4\uace0\uc11c";
  private static final String LEVEL_DOWN_TEXT = "\ub2e4\uc74c \ub808\ubca8...";

  // Export and logon dialogs

  private static final String EXPORT_TEXT = "\ubc18\ucd9c";
  private static final String EXPORT_FORMAT_TEXT = "\ud615\uc2dd \ubc18\ucd9c";
  private static final String SAVE_AS_TEXT = "\ub2e4\ub978 \uacf3\uc5d0 \uc800\uc7a5";
  private static final String PROVIDE_INFO_TEXT = "\uc815\ubcf4\ub97c \uc81c\uacf5\ud574 \uc8fc\uc2ed\uc2dc\uc624";
  private static final String DATABASE_LOGON_TEXT = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628";
  private static final String SUBREPORT_LABEL = "\ud558\uc704 \ub9ac\ud3ec\ud2b8";
  private static final String SERVER_LABEL = "\uc11c\ubc84 \uc774\ub984";
  private static final String DATABASE_LABEL = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984";
  private static final String USERID_LABEL = "\uc0ac\uc6a9\uc790 ID";
  private static final String PASSWORD_LABEL = "\uc554\ud638";
  private static final String PARAMETER_VALUES_TITLE = "\ub9e4\uac1c\ubcc0\uc218 \uac12 \uc785\ub825";
  private static final String PARAMETER_LABEL = "\ub9e4\uac1c\ubcc0\uc218";
  private static final String BROWSE_LABEL = "\ucc3e\uc544\ubcf4\uae30...";

  // Buttons

  private static final String PREVIOUS_LABEL = "< \uc774\uc804\uc73c\ub85c";
  /**
   * The ASCII angle brackets are part of the button text: '<' leads the previous label and '>'
   * trails the next one.
   */
  private static final String NEXT_LABEL = "\ub2e4\uc74c\uc73c\ub85c >";
  private static final String OK_LABEL = "\ud655\uc778";
  private static final String CANCEL_LABEL = "\ucde8\uc18c";
  private static final String FINISH_LABEL = "\ub9c8\uce68";
  private static final String HELP_LABEL = "\ub3c4\uc6c0\ub9d0";

  // Messages

  private static final String INFORMATION_TEXT = "\uc815\ubcf4";
  private static final String EXPORTING_REPORT_TEXT = "\ud30c\uc77c \ubc18\ucd9c";
  private static final String EXPORTDIALOG_COMPLETE_TEXT = "\ubc18\ucd9c \uc644\ub8cc";
  private static final String ERROR_TEXT = "\uc624\ub958";
  private static final String FILENAME_ERROR_TEXT = "\uc9c0\uc815\ud55c \ud30c\uc77c \uc774\ub984\uc774 \ud2c0\ub9bd\ub2c8\ub2e4.";
  private static final String WRITE_PERMISSIONS_ERROR_TEXT = "\uc120\ud0dd\ud55c \ud30c\uc77c\uc5d0 \ub300\ud55c \uc4f0\uae30 \uc0ac\uc6a9 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
  private static final String SERVER_CONNECTION_FAILED_TEXT = "\uc11c\ubc84 \uc5f0\uacb0\uc5d0 \uc2e4\ud328";

  // Field kinds, zoom choices and value types

  private static final String DATABASE_FIELD_TEXT = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc";
  private static final String FORMULA_FIELD_TEXT = "\uacf5\uc2dd \ud544\ub4dc";
  private static final String OTHER_FIELD_TEXT = "\ub2e4\ub978 \ud544\ub4dc";
  private static final String SELECT_EXPERT_TEXT = "\uc804\ubb38\uac00 \uc120\ud0dd";
  private static final String SEARCH_EXPERT_TEXT = "\uc804\ubb38\uac00 \ucc3e\uae30";
  private static final String PAGE_WIDTH_TEXT = "\ud398\uc774\uc9c0 \ub108\ube44";
  private static final String WHOLE_PAGE_TEXT = "\uc804\uccb4 \ud398\uc774\uc9c0";
  private static final String NUMBER_TEXT = "\ubc88\ud638";
  private static final String CURRENCY_TEXT = "\ud1b5\ud654";
  private static final String BOOLEAN_TEXT = "\ubd80\uc6b8";
  private static final String DATE_TEXT = "\ub0a0\uc9dc";
  private static final String TIME_TEXT = "\uc2dc\uac04";
  private static final String DATETIME_TEXT = "\ub0a0\uc9dc-\uc2dc\uac04";
  private static final String STRING_TEXT = "\ubb38\uc790\uc5f4";
  private static final String MEMO_TEXT = "\uba54\ubaa8";
  private static final String TEXT_OBJECT_TEXT = "\ud14d\uc2a4\ud2b8 \uac1c\uccb4";
  private static final String CROSSTAB_TEXT = "\uad50\ucc28 \ud0ed";
  private static final String CHART_TEXT = "\ucc28\ud2b8";
  private static final String MAP_TEXT = "\ub9f5";
  /**
   * The leading space is part of the value, not stray padding.
   */
  private static final String BLOB_FIELD_TEXT = " \ube14\ub86d \ud544\ub4dc";
  private static final String SUBREPORT_OBJECT_TEXT = "\ud558\uc704 \ub9ac\ud3ec\ud2b8";
  private static final String OLE_OBJECT_TEXT = "OLE \uac1c\uccb4";
  private static final String LINE_TEXT = "\uad18\uc120";

  // Export format names

  private static final String CRYSTAL_EXPORT_RPT_TEXT_LABEL = "Crystal Reports (.rpt)";
  /**
   * These labels repeat the Japanese section's export names character for character, except the
   * .rtf entry. Because they are separate constants, editing one section never changes the other.
   */
  private static final String WORD_EXPORT_RTF_TEXT_LABEL = "Microsoft Word (.doc)";
  private static final String EXCEL_EXPORT_XLS_TEXT_LABEL = "Microsoft Excel (.xls)";
  private static final String RICH_TEXT_FORMAT_RTF_TEXT_LABEL = "Rich Text Format (.rtf)";
  private static final String ACROBAT_PDF_PDF_TEXT_LABEL = "Adobe Acrobat (.pdf)";
  private static final String HTML_HTM_TEXT_LABEL = "HTML (.htm)";
  private static final String INVALID_URL_LABEL = "\uc720\ud6a8\ud558\uc9c0 \uc54a\ub294 URL";

  // Parameter prompt labels

  private static final String TRUE_OPTION_TEXT = "\ucc38";
  private static final String FALSE_OPTION_TEXT = "\uac70\uc9d3";
  private static final String PICKLIST_SELECT_TEXT = "\uc120\ud0dd\ud558\uc2ed\uc2dc\uc624";
  private static final String PICKLIST_CLEAR_TEXT = "\uc0ad\uc81c";
  /**
   * As in the Japanese picklist text, the escaped quotes around NULL are shown to the user.
   */
  private static final String PICKLIST_NULL_TEXT = "\uac12\uc744 \"NULL\"\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624";
  private static final String MULTIPLE_VALUES_PARM_LABEL1_TEXT = "\uac12:";
  /**
   * Same value as LABEL1_TEXT, but kept as a separate constant, so either label can change alone.
   */
  private static final String MULTIPLE_VALUES_PARM_LABEL2_TEXT = "\uac12:";
  private static final String RANGE_VALUES_PARM_LABEL1_TEXT = "\uac12\uc758 \ubc94\uc704:";
  /**
   * The leading space before the tilde is part of the label.
   */
  private static final String RANGE_VALUES_PARM_LABEL2_TEXT = " ~:";
  private static final String INCLUDE_ENDPOINT_OPTION_TEXT = "\uc774 \uac12\uc744 \ud3ec\ud568\ud568";
  private static final String NO_BOTTOM_RANGE_OPTION_TEXT = "\ubc94\uc704\uc758 \ud558\ud55c\uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
  private static final String NO_TOP_RANGE_OPTION_TEXT = "\ubc94\uc704\uc758 \uc0c1\ud55c\uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
  private static final String DATETIME_YEAR_TEXT = "\ub144";
  private static final String DATETIME_MONTH_TEXT = "\uc6d4";
  private static final String DATETIME_DAY_TEXT = "\uc77c";
  private static final String DATETIME_HOUR_TEXT = "\uc2dc";
  private static final String DATETIME_MINUTE_TEXT = "\ubd84";
  private static final String DATETIME_SECOND_TEXT = "\ucd08";

  // %1 and %2 are replaced by the lower and upper limit

  private static final String CHARACTER_COUNT_RANGE_TEXT = "\uac12\uc740 %1\uc790\uc5d0\uc11c %2\uc790 \uc0ac\uc774\uc5ec\uc57c \ud569\ub2c8\ub2e4.";
  /**
   * The %1 and %2 tokens sit inside the sentence here, not at its start, and the character-count
   * line above does the same. With limits 5 and 50, the text reads with 5 in place of %1 and 50 in
   * place of %2. Dropping either token loses that limit from the message.
   */
  private static final String VALUE_RANGE_TEXT = "\uac12\uc740 %1 \uc5d0\uc11c %2 \uc0ac\uc774\uc5ec\uc57c \ud569\ub2c8\ub2e4.";
  private static final String EXAMPLE_OPTION_TEXT = "\uc608";

  // Parameter prompt help lines

  private static final String[] SINGLE_VALUE_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud558\ub098\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac12\uc744 \uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
  };

  /**
   * The Korean help arrays have the same line counts, in the same declared order, as the Japanese
   * arrays: 2, 3, 2, 3, 3. Adding or removing a line in one language leaves the other unchanged.
   */
  private static final String[] SINGLE_RANGE_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud55c \ubc94\uc704\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac12\uc758 \ubc94\uc704\uc758 \uc124\uba85\ud558\ub294 \ud558\ud55c\uac12\uacfc \uc0c1\ud55c\uac12\uc744",
    "\uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
  };

  private static final String[] MULTIPLE_VALUES_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud558\ub098 \uc774\uc0c1\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac01 \uac12\uc744 \uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud55c \ub4a4 \uc120\ud0dd\uc744\ub204\ub974\uc2ed\uc2dc\uc624."
  };

  private static final String[] MULTIPLE_RANGES_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud55c \ubc94\uc704 \uc774\uc0c1\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac01 \ubc94\uc704\uc758 \ud558\ud55c\uac12\uacfc \uc0c1\ud55c\uac12\uc744 \uc120\ud0dd\ud558\uac70\ub098\uc785\ub825\ud55c \ub4a4,",
    "\uc120\ud0dd\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."
  };

  private static final String[] MULTIPLE_VALUES_AND_RANGES_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud558\ub098 \uc774\uc0c1\uc758 \uac12(\ubc94\uc704 \ud3ec\ud568)\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac01 \uac12(\ud558\ud55c\uac12\uacfc \uc0c1\ud55c\uac12 \ud3ec\ud568)\uc744 \uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud55c \ub4a4,",
    "\uc120\ud0dd\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."
  };
}
