/*
 * Supplies the user-facing text of a report viewer in any of eleven language codes, held in public
 * instance fields that the rest of the program reads directly. setLanguage picks the branch whose
 * code matches its argument, ignoring case, and assigns that language's literal to each text field
 * it handles. It also points five help-line array fields at shared static arrays, and an unmatched
 * code that contains an underscore is retried with its last segment removed. The applied code is
 * kept in currentLanguage and locale; getLanguage and getCountry split locale at the underscore,
 * and isSupported answers from SUPPORTED_LOCALES with the same fallback rule. formatMessage fills
 * the %1 and %2 placeholders that the range messages carry, and both constructors call setLanguage
 * first, so the assigned fields are filled before a caller can read them unless the code is
 * unknown.
 */
package com.valvovel.img.ReportViewer;

/**
 * Instances are plain mutable holders. setLanguage overwrites the public text fields one at a time
 * without any locking, so a thread reading fields while another thread switches language may see
 * some texts in the old language and some in the new. Sharing one instance across threads
 * therefore needs ordering from outside. Only instance state changes per language. The static
 * constants and arrays are shared by every instance and, being final, are never reassigned,
 * although the elements of the public and shared arrays can still be written.
 */
public class ExportOptions {
    // Italian and Spanish strings.
    private static final String helpButtonIt = "Guida";
    private static final String rangeNoUpperLimitMessageEs = "El rango no tiene un l\u00edmite superior";

    /**
     * Public constant that is also spliced into the French and German about texts built further
     * down. Because it is static final and initialized with a literal, it is a constant
     * expression, so classes elsewhere that read it get the value inlined when they are compiled.
     * Changing it therefore needs those readers rebuilt as well as this class.
     */
    public static final String version = "1.3.7";

    /**
     * The public text fields start as null, and the ones setLanguage handles get their values only
     * there. If construction was given a code that no branch matches, they all stay null, with
     * only a message on standard error. productName receives the same literal in every branch, so
     * it does not change with the language.
     */
    public String productName;
    public String aboutMessage;
    public String noGroupInfo;
    public String tooMuchGroupInfo;
    public String loading;
    /**
     * Every branch gives this separator its own surrounding spaces, for example " of " in English,
     * " de " in French, Portuguese and Spanish, " von " in German and " / " in Japanese and both
     * Chinese branches. So concatenating "3", the English value and "12" already yields "3 of 12",
     * with no spacing added by the caller.
     */
    public String ofSeparator;
    public String groupNotFound;
    public String textNotFound;
    public String drillDown;
    public String missingImage;
    public String preview;
    public String printFailed;
    public String noServerResponse;
    public String closeView;
    public String firstPage;
    public String previousPage;
    public String pageNumbers;
    public String nextPage;
    public String lastPage;
    public String stop;
    public String printReport;
    public String exportReport;
    public String refresh;
    public String selectRecords;
    public String toggleGroupTree;
    public String zoomFactor;
    public String searchText;
    public String searchRecord;
    public String findNext;
    public String drillDownGroup;
    public String drillDownMap;
    public String drillDownSubreport;
    public String resizeGroupTree;
    public String subreport;
    public String nextLevel;
    public String export;
    public String exportFormat;
    public String saveTo;
    public String provideInfo;
    public String databaseLogon;
    public String subreportTitle;
    public String serverName;
    public String databaseName;
    public String userId;
    public String password;
    public String enterParameterValue;
    public String parameter;
    public String browse;
    public String back;
    public String next;
    public String ok;
    public String cancel;
    public String finish;
    public String help;
    public String information;
    public String exportFileTo;
    public String exportCompleted;
    public String error;
    public String invalidFilename;
    public String noWriteAccess;
    public String connectFailed;
    public String databaseFields;
    public String formulaFields;
    public String otherFields;
    public String selectExpert;
    public String searchExpert;
    public String pageWidth;
    public String wholePage;
    public String numberType;
    public String currencyType;
    public String booleanType;
    public String dateType;
    public String timeType;
    public String dateTimeType;
    public String stringType;
    public String memoType;
    public String textObjectType;
    public String crossTabType;
    public String chartType;
    public String mapType;
    public String blobType;
    public String subreportType;
    public String oleObjectType;
    public String olapGridType;
    public String rptFormat;
    public String wordFormat;
    public String excelFormat;
    public String rtfFormat;
    public String pdfFormat;
    public String htmlFormat;
    public String invalidUrl;
    public String trueText;
    /**
     * Paired with trueLabel, which is declared much further down among the private constants
     * rather than next to it. Each branch of setLanguage assigns the two together, so their
     * declaration order has no effect on their values.
     */
    public String falseLabel;
    public String select;
    public String delete;
    public String setNullValue;
    public String valuePrompt;
    public String valuesPrompt;
    public String rangeBetween;
    /**
     * Paired with rangeBetween in every branch, as the label for the second end of a range. The
     * Korean branch gives it a symbol followed by a colon, with a leading space, where the other
     * branches use a word followed by a colon.
     */
    public String andLabel2;
    public String includeValue;
    public String noLowerLimit;
    public String noUpperLimit;
    public String year;
    public String month;
    public String day;
    public String hour;
    public String minute;
    public String second;
    /**
     * A template rather than finished text. Every branch writes %1 and %2 into it, and
     * formatMessage replaces them by number. With the English value and parameters {"1", "20"},
     * the result is "The value must be between 1 and 20 characters long.". Passing only one
     * parameter leaves the %2 spot empty instead of failing.
     */
    public String lengthRangeMessage;
    /**
     * Same placeholder scheme as lengthRangeMessage. With the German value and parameters {"0",
     * "100"}, formatMessage returns "Der Wert muß zwischen 0 und 100 liegen.". Because
     * substitution goes by number and not by position, a translation may put %2 before %1 and
     * still receive the right values.
     */
    public String rangeMessage;
    public String example;
    public String[] singleValueHelpText;
    public String[] singleRangeHelpText;
    public String[] multiValueHelpText;
    public String[] multiRangeHelpText;
    public String[] mixedValueHelpText;
    /**
     * First of the four logon-dialog texts that each branch assigns as its final block, together
     * with apsName, authType and userName. In every branch the three-letter APS prefix is kept
     * untranslated inside the label, and only the surrounding words change.
     */
    public String apsLogon;
    public String apsName;
    public String authType;
    public String userName;

    // Languages.
    public static final String languageEnglish = "English";
    public static final String languageFrench = "French";
    public static final String languageGerman = "German";
    public static final String languageItalian = "Italian";
    public static final String languageJapanese = "Japanese";
    public static final String languageKorean = "Korean";
    public static final String languagePortuguese = "Portuguese";
    public static final String languageSpanish = "Spanish";
    public static final String languageChinese = "Chinese";
    public static final String languageSimplifiedChinese = "Simplified Chinese";
    public static final String languageTraditionalChinese = "Traditional Chinese";

    /**
     * Display names listed in the same order as the locale constants that follow and as
     * SUPPORTED_LOCALES. So languageNames[i] names the language whose code is
     * SUPPORTED_LOCALES[i]; for example, index 9 is Simplified Chinese and zh_CN. Inserting or
     * reordering in one array without the other breaks that pairing by index. final fixes only the
     * array reference, so any caller can still replace elements.
     */
    public static final String languageNames[] = { languageEnglish, languageFrench, languageGerman, languageItalian,
        languageJapanese, languageKorean, languagePortuguese, languageSpanish, languageChinese,
        languageSimplifiedChinese, languageTraditionalChinese };

    /**
     * These codes equal, character for character, the strings setLanguage compares against and the
     * entries of SUPPORTED_LOCALES. setLanguage compares against its own literals, not these
     * constants. Renaming a constant therefore changes nothing, but changing a value has to be
     * repeated in setLanguage and in SUPPORTED_LOCALES for the three to keep agreeing.
     */
    public static final String localeEnglish = "en";
    public static final String localeFrench = "fr";
    public static final String localeGerman = "de";
    public static final String localeItalian = "it";
    public static final String localeJapanese = "ja";
    public static final String localeKorean = "ko";
    public static final String localePortuguese = "pt";
    public static final String localeSpanish = "es";
    public static final String localeChinese = "zh";
    /**
     * setLanguage treats zh_CN and plain zh as one case, so both codes load the same texts, while
     * zh_TW has a branch of its own. Any other zh_ code, such as zh_HK, matches no branch directly
     * and falls back to zh through the underscore retry.
     */
    public static final String localeSimplifiedChinese = "zh_CN";
    public static final String localeTraditionalChinese = "zh_TW";
	
	
	/** Program Supports display/print in English, French, German,
	 * Italian, Japanese, Korean, Portuguese, Spanish, Chinese,
	 * Simplified Chinese, and Traditional Chinese languages.
	 */
	public static final String[] SUPPORTED_LOCALES = {
		"en", "fr", "de", "it", "ja", "ko", "pt", "es", "zh", "zh_CN", "zh_TW"
	};
	/** Handler associated with this object for translating text.
	 */
	protected LocalizedHelpText activeHelper;

    // English strings.
    private static final String authors = "Jane Doe & John Roe";
    private static final String copyrightNotice = "(C) 1998-2000 Acme Corp.";
    private static final String productName2 = "Crystal Report Viewer";
     
    // Code of the language whose texts are loaded; null before the first successful setLanguage.
    protected String currentLanguage;

    /**
     * Filled by setLanguage with one about line that is the same literal in every branch. It is
     * not translated, so it does not change when the language changes.
     */
    public String aboutText;
    /**
     * The English constants from here to the logon labels hold the same wording that the en branch
     * of setLanguage writes inline. The branch assigns its own literals to the scalar fields, so
     * for a wording change to appear on screen it has to be made in the branch. Among these
     * constants, the branch takes only the help-line arrays by reference.
     */
    private static final String noGroupInfoMessage = "No group information.";
    private static final String tooMuchGroupInfoMessage = "Too much group information.";
    private static final String loadingMessage = "Loading...";
    private static final String pageOfSeparator = " of ";
    private static final String groupNotFoundMessage = "Group not found.";
    private static final String textNotFoundMessage = "Text not found.";
    private static final String drillDownLabel = "Drill-down";
    private static final String missingImageMessage = "Missing image";
    private static final String previewLabel = "Preview";
    private static final String printFailedMessage = "Unable to print report.";
    private static final String noServerResponseMessage = "No response from server.";
    private static final String closeViewTooltip = "Close current view";
    private static final String firstPageTooltip = "Go to first page";
    private static final String previousPageTooltip = "Go to previous page";
    private static final String pageNumbersTooltip = "Current and last page numbers";
    private static final String nextPageTooltip = "Go to next page";
    private static final String lastPageTooltip = "Go to last page";
    private static final String stopTooltip = "Stop";
    private static final String printReportTooltip = "Print report";
    private static final String exportReportTooltip = "Export report";
    private static final String refreshDataTooltip = "Refresh data";
    private static final String selectRecordsTooltip = "Select records that match a condition";
    private static final String groupTreeToggleTooltip = "Show/hide group tree";
    private static final String zoomFactorTooltip = "Magnification factor";
    private static final String searchTextTooltip = "Text to search for";
    private static final String searchRecordTooltip = "Search for a record that matches a condition";
    private static final String findNextLabel = "Find next";
    private static final String drillDownGroupTooltip = "Drill down on group";
    private static final String drillDownMapTooltip = "Drill down on map";
    private static final String drillDownSubreportTooltip = "Drill down on subreport";
    private static final String resizeGroupTreeTooltip = "Resize group tree";
    private static final String subreportLabel = "Subreport";
    private static final String nextLevelLabel = "Next level...";
    private static final String exportLabel = "Export";
    private static final String exportFormatLabel = "Export Format";
    private static final String saveToLabel = "Save To";
    private static final String provideInformationTitle = "Please Provide Information";
    private static final String databaseLogonTitle = "Database Logon";
    private static final String subreportPromptLabel = "Subreport";
    private static final String serverNameLabel = "Server name";
    private static final String databaseNameLabel = "Database name";
    private static final String userIdLabel = "User Id";
    private static final String passwordLabel = "Password";
    private static final String enterParameterValuePrompt = "Enter value for parameter field";
    private static final String parameterLabel = "Parameter";
    private static final String browseButton = "Browse...";
    private static final String backButton = "< Back";
    private static final String nextButton = "Next >";
    private static final String cancelButton = "Cancel";
    private static final String okButton = "OK";
    private static final String finishButton = "Finish";
    private static final String helpButton = "Help";
    private static final String informationTitle = "Information";
    private static final String exportFileToTitle = "Export File To";
    private static final String exportCompletedMessage = "Export completed";
    private static final String errorTitle = "Error";
    private static final String invalidFilenameMessage = "The specified filename is invalid.";
    private static final String noWriteAccessMessage = "No write access to the selected file.";
    private static final String connectFailedMessage = "Failed to connect to server.";
    private static final String databaseFieldsLabel = "Database Fields";
    private static final String formulaFieldsLabel = "Formula Fields";
    private static final String otherFieldsLabel = "Other Fields";
    private static final String selectExpertLabel = "Select Expert";
    private static final String searchExpertLabel = "Search Expert";
    private static final String pageWidthLabel = "Page Width";
    private static final String wholePageLabel = "Whole Page";
    private static final String numberTypeLabel = "Number";
    private static final String currencyTypeLabel = "Currency";
    private static final String booleanTypeLabel = "Boolean";
    private static final String dateTypeLabel = "Date";
    private static final String timeTypeLabel = "Time";
    private static final String dateTimeTypeLabel = "Date-Time";
    private static final String stringTypeLabel = "String";
    private static final String memoTypeLabel = "Memo";
    private static final String textObjectTypeLabel = "Text Object";
    private static final String crossTabTypeLabel = "Cross-Tab";
    private static final String chartTypeLabel = "Chart";
    private static final String mapTypeLabel = "Map";
    private static final String blobTypeLabel = "Blob Field";
    private static final String subreportTypeLabel = "Subreport";
    private static final String oleObjectTypeLabel = "OLE Object";
    private static final String olapGridTypeLabel = "OLAP Grid";
    /**
     * Export format names keep their file extension in parentheses and stay in English in most
     * languages. Among the setLanguage branches, only the Japanese and Spanish ones give the
     * rich-text entry different wording; every other format name is the same literal everywhere.
     */
    private static final String formatRptLabel = "Crystal Reports (.rpt)";
    private static final String formatDocLabel = "Microsoft Word (.doc)";
    private static final String formatXlsLabel = "Microsoft Excel (.xls)";
    private static final String formatRtfLabel = "Rich Text Format (.rtf)";
    private static final String formatPdfLabel = "Adobe Acrobat (.pdf)";
    private static final String formatHtmlLabel = "HTML (.htm)";
    private static final String invalidUrlMessage = "Invalid URL";
    /**
     * A public field placed among the private constants. setLanguage assigns it in every branch
     * alongside falseLabel, so its position in the class has no effect on its value.
     */
    public String trueLabel;
    private static final String falseLabel2 = "False";
    private static final String selectButton = "Select";
    private static final String deleteButton = "Delete";
    /**
     * The escaped quotes make the label show the word NULL inside double quotes. Each branch's
     * setNullValue uses the same escape, so the quotes survive translation.
     */
    private static final String setNullValueLabel = "Set the value to \"NULL\"";
    /**
     * Public, and filled by setLanguage in every branch together with valuesLabel. The Japanese,
     * Korean and Simplified Chinese branches give the two fields identical text, so in those
     * languages the singular and plural labels cannot be told apart by their content.
     */
    public String valueLabel;
    public String valuesLabel;
    private static final String rangeValuesLabel = "Range of values between:";
    private static final String andLabel = "and:";
    private static final String includeValueLabel = "Include this value";
    private static final String rangeNoLowerLimitMessage = "Range has no lower limit";
    private static final String rangeNoUpperLimitMessage = "Range has no upper limit";
    private static final String yearLabel = "Year";
    private static final String monthLabel = "Month";
    private static final String dayLabel = "Day";
    private static final String hourLabel = "Hour";
    private static final String minuteLabel = "Minute";
    private static final String secondLabel = "Second";
    /**
     * %1 and %2 are placeholders for formatMessage, not java.util.Formatter specifiers. Only
     * formatMessage in this class replaces them, and it reads a single digit after each percent
     * sign.
     */
    private static final String charLengthRangeMessage = "The value must be between %1 and %2 characters long.";
    /**
     * Example of the placeholder scheme: formatMessage with {"10", "99"} turns this into "The
     * value must be between 10 and 99.". Supplying no parameters, or a null array, removes both
     * placeholders and leaves the surrounding words and spaces in place.
     */
    private static final String valueRangeMessage = "The value must be between %1 and %2.";
    private static final String exampleLabel = "Example";
    /**
     * English help lines for a single-value parameter. The en branch points singleValueHelpLines
     * at this very array, not at a copy. So writing into singleValueHelpLines[0] on any instance
     * changes the English text for every instance. Each element is meant as one display line.
     */
    private static final String[] singleValueHelp = {
        "You can provide a single value for this parameter.",
        "Choose or enter the value you want to include."
    };
    /**
     * Three elements rather than two, because the second sentence is wrapped by hand across
     * elements 1 and 2. No element ends with a space, so joining them with an empty separator
     * would run "the" and "range" together. A caller joining the lines has to insert a line break
     * or a space.
     */
    private static final String[] singleRangeHelp = {
        "You can provide a single range of values for this parameter.",
        "Choose or enter a lower and an upper limit to describe the",
        "range of values you want to include."
    };
    /**
     * Bound to multiValueHelpLines by the en branch. Its two lines end with full sentences, so,
     * unlike the range arrays, it reads correctly whether the lines are shown separately or joined
     * with a space.
     */
    private static final String[] multiValueHelp = {
        "You can provide one or more values for this parameter.",
        "Choose or enter a value, then click Select, for each value you want to include."
    };
    /**
     * Bound to multiRangeHelpLines by the en branch. Like singleRangeHelp, its last sentence is
     * split across elements 1 and 2 with no trailing space, so the line breaks carry the word
     * spacing.
     */
    private static final String[] multiRangeHelp = {
        "You can provide one or more ranges of values for this parameter.",
        "Choose or enter a lower and an upper limit, then click Select, for each",
        "range of values you want to include."
    };
    /**
     * Bound to mixedValueHelpLines by the en branch. Three hand-wrapped lines, where elements 1
     * and 2 form a single sentence.
     */
    private static final String[] mixedValueHelp = {
        "You can provide one or more values (including ranges) for this parameter.",
        "Choose or enter a value (or a lower and an upper limit), then click Select,",
        "for each value (range of values) you want to include."
    };
    private static final String apsLogonTitle = "APS Logon";
    private static final String apsNameLabel = "APS name";
    private static final String authenticationTypeLabel = "Authentication type";
    private static final String userNameLabel = "User name";

    // French strings.
    private static final String productNameFr = "Crystal Report Viewer";
    private static final String aboutTextFr = productNameFr + " for Java " + version + " by "
        + authors + ". " + copyrightNotice;
    /**
     * French scalar constants, written with Unicode escapes for the non-ASCII letters, so their
     * bytes in the source do not depend on the file encoding. The fr branch of setLanguage writes
     * equivalent texts as plain literals instead, and among the French constants it takes only the
     * help arrays below by reference.
     */
    private static final String noGroupInfoMessageFr = "Pas d'informations de groupe.";
    private static final String tooMuchGroupInfoMessageFr = "Trop d'informations de groupe.";
    private static final String loadingMessageFr = "Chargement...";
    private static final String pageOfSeparatorFr = " de ";
    private static final String groupNotFoundMessageFr = "Groupe non trouv\u00e9.";
    private static final String textNotFoundMessageFr = "Texte non trouv\u00e9.";
    private static final String drillDownLabelFr = "Exploration";
    private static final String missingImageMessageFr = "Image manquante";
    private static final String previewLabelFr = "Aper\u00e7u";
    private static final String printFailedMessageFr = "Impossible d'imprimer l'\u00e9tat.";
    private static final String noServerResponseMessageFr = "Aucune r\u00e9ponse du serveur.";
    private static final String closeViewTooltipFr = "Fermer affichage actuel";
    private static final String firstPageTooltipFr = "Aller \u00e0 la premi\u00e8re page";
    private static final String previousPageTooltipFr = "Aller \u00e0 la page pr\u00e9c\u00e9dente";
    private static final String pageNumbersTooltipFr = "Num\u00e9ros des pages actuelle et derni\u00e8re";
    private static final String nextPageTooltipFr = "Aller \u00e0 la page suivante";
    private static final String lastPageTooltipFr = "Aller \u00e0 la derni\u00e8re page";
    private static final String stopTooltipFr = "Arr\u00eater";
    private static final String printReportTooltipFr = "Imprimer l'\u00e9tat";
    private static final String exportReportTooltipFr = "Exporter l'\u00e9tat";
    private static final String refreshDataTooltipFr = "Mettre \u00e0 jour les donn\u00e9es";
    private static final String selectRecordsTooltipFr = "S\u00e9lectionner des enregistrements qui correspondent \u00e0 une condition";
    private static final String groupTreeToggleTooltipFr = "Afficher/masquer l'arborescence de groupe";
    private static final String zoomFactorTooltipFr = "Facteur d'agrandissement";
    private static final String searchTextTooltipFr = "Texte \u00e0 rechercher";
    private static final String searchRecordTooltipFr = "Rechercher un enregistrement qui correspond \u00e0 une condition";
    private static final String findNextLabelFr = "Suivant";
    private static final String drillDownGroupTooltipFr = "Explorer groupe";
    private static final String drillDownMapTooltipFr = "Explorer la carte";
    private static final String drillDownSubreportTooltipFr = "Explorer un sous-\u00e9tat";
    private static final String resizeGroupTreeTooltipFr = "Redimensionner l'arborescence de groupe";
    private static final String subreportLabelFr = "Sous-\u00e9tat";
    private static final String nextLevelLabelFr = "Niveau suivant...";
    private static final String exportLabelFr = "Exporter";
    private static final String exportFormatLabelFr = "Format d'exportation";
    private static final String saveToLabelFr = "Enregistrer vers";
    private static final String provideInformationTitleFr = "Veuillez fournir des informations";
    private static final String databaseLogonTitleFr = "Ouverture de session de base de donn\u00e9es";
    private static final String subreportPromptLabelFr = "Sous-\u00e9tat";
    private static final String serverNameLabelFr = "Nom du serveur";
    private static final String databaseNameLabelFr = "Nom de la base de donn\u00e9es";
    private static final String userIdLabelFr = "ID utilisateur";
    private static final String passwordLabelFr = "Mot de passe";
    private static final String enterParameterValuePromptFr = "Entrer une valeur de param\u00e8tre";
    private static final String parameterLabelFr = "Param\u00e8tre";
    private static final String browseButtonFr = "Parcourir...";
    private static final String backButtonFr = "Pr\u00e9c";
    private static final String nextButtonFr = "Suivant";
    private static final String okButtonFr = "OK";
    private static final String cancelButtonFr = "Annuler";
    private static final String finishButtonFr = "Terminer";
    private static final String helpButtonFr = "Aide";
    private static final String informationTitleFr = "Information";
    private static final String exportFileToTitleFr = "Exporter le fichier vers";
    private static final String exportCompletedMessageFr = "Exportation termin\u00e9e";
    private static final String errorTitleFr = "Erreur";
    private static final String invalidFilenameMessageFr = "Le nom de fichier est invalide.";
    private static final String noWriteAccessMessageFr = "Aucun acc\u00e8s d'\u00e9criture au fichier s\u00e9lectionn\u00e9.";
    private static final String connectFailedMessageFr = "Echec de connexion au serveur.";
    private static final String databaseFieldsLabelFr = "Champs de base de donn\u00e9es";
    private static final String formulaFieldsLabelFr = "Champs de formule";
    private static final String otherFieldsLabelFr = "Autres champs";
    private static final String selectExpertLabelFr = "Expert S\u00e9lection";
    private static final String searchExpertLabelFr = "Expert Recherche";
    private static final String pageWidthLabelFr = "Largeur de page";
    private static final String wholePageLabelFr = "Page enti\u00e8re";
    private static final String numberTypeLabelFr = "Num\u00e9rique";
    private static final String currencyTypeLabelFr = "Devise";
    private static final String booleanTypeLabelFr = "Bool\u00e9en";
    private static final String dateTypeLabelFr = "Date";
    private static final String timeTypeLabelFr = "Heure";
    private static final String dateTimeTypeLabelFr = "Date-Heure";
    private static final String stringTypeLabelFr = "Cha\u00eene";
    private static final String memoTypeLabelFr = "M\u00e9mo";
    private static final String textObjectTypeLabelFr = "Objet texte";
    private static final String crossTabTypeLabelFr = "Table crois\u00e9e";
    private static final String chartTypeLabelFr = "Graphe";
    private static final String mapTypeLabelFr = "Carte";
    private static final String blobTypeLabelFr = "Champ Blob";
    private static final String subreportTypeLabelFr = "Sous-\u00e9tat";
    private static final String oleObjectTypeLabelFr = "Objet OLE";
    private static final String olapGridTypeLabelFr = "Grille OLAP";
    private static final String formatRptLabelFr = "Crystal Reports (.rpt)";
    private static final String formatDocLabelFr = "Microsoft Word (.doc)";
    private static final String formatXlsLabelFr = "Microsoft Excel (.xls)";
    private static final String formatRtfLabelFr = "Rich Text Format (.rtf)";
    private static final String formatPdfLabelFr = "Adobe Acrobat (.pdf)";
    private static final String formatHtmlLabelFr = "HTML (.htm)";
    private static final String invalidUrlMessageFr = "URL incorrecte";
    private static final String trueLabelFr = "Vrai";
    private static final String falseLabelFr = "Faux";
    private static final String selectButtonFr = "S\u00e9lectionner";
    private static final String deleteButtonFr = "Supprimer";
    private static final String setNullValueLabelFr = "D\u00e9finir la valeur sur \"NULL\"";
    private static final String valueLabelFr = "Valeur:";
    private static final String valuesLabelFr = "Valeurs:";
    private static final String rangeValuesLabelFr = "Ecart de valeurs comprises entre:";
    private static final String andLabelFr = "et:";
    private static final String includeValueLabelFr = "Inclure cette valeur";
    private static final String rangeNoLowerLimitMessageFr = "L'\u00e9cart n'a pas de limite inf\u00e9rieure";
    private static final String rangeNoUpperLimitMessageFr = "L'\u00e9cart n'a pas de limite sup\u00e9rieure";
    private static final String yearLabelFr = "Ann\u00e9e";
    private static final String monthLabelFr = "Mois";
    private static final String dayLabelFr = "Jour";
    private static final String hourLabelFr = "Heure";
    private static final String minuteLabelFr = "Minute";
    private static final String secondLabelFr = "Seconde";
    /**
     * French length template for formatMessage. With {"1", "20"} it becomes "La valeur doit
     * comporter de 1 à 20 caractères.". The character after each percent sign is a digit, so
     * nothing else in the sentence is taken as a directive.
     */
    private static final String charLengthRangeMessageFr = "La valeur doit comporter de %1 \u00e0 %2 caract\u00e8res.";
    private static final String valueRangeMessageFr = "La valeur doit \u00eatre entre %1 et %2.";
    private static final String exampleLabelFr = "Exemple";
    /**
     * The fr branch binds this array, frSingleRangeHelp, frMultiValueHelp, frMultiRangeHelp and
     * multipleValuesAndRangesHelpLinesFr to the five help-line fields by reference. Unlike the
     * French scalars above, these arrays hold literal accented letters, so they rely on the build
     * reading the source in the encoding it was saved in.
     */
    private static final String[] frSingleValueHelp = {
        "Indiquez une valeur unique pour ce paramètre.",
        "Choisissez ou entrez la valeur à inclure."
    };
    private static final String[] frSingleRangeHelp = {
        "Indiquez un écart de valeurs unique pour ce paramètre.",
        "Choisissez ou entrez une limite inférieure et supérieure",
        "pour indiquer l'écart de valeurs à inclure."
    };
    /**
     * Element 1 ends with a space and element 2 continues the same sentence. A caller that joins
     * the lines with no separator still gets correct spacing, while one that joins them with a
     * space gets two spaces at that point.
     */
    private static final String[] frMultiValueHelp = {
        "Indiquez une ou plusieurs valeurs pour ce paramètre.",
        "Choisissez ou entrez une valeur puis cliquez sur ",
        "Sélectionner pour chaque valeur à inclure."
    };
    /**
     * Four lines, the longest French help array: one sentence about the parameter, then a second
     * sentence wrapped over three elements with no trailing spaces. It is bound to
     * multiRangeHelpLines by the fr branch.
     */
    private static final String[] frMultiRangeHelp = {
        "Indiquez un ou plusieurs écarts de valeurs pour ce paramètre.",
        "Choisissez ou entrez une limite inférieure et supérieure",
        "puis cliquez sur Sélectionner pour chaque écart de valeurs",
        "à inclure."
    };
    /**
     * The brackets after the name declare the same String[] type as the bracket style used
     * elsewhere. This array is written with Unicode escapes, while its French siblings just above
     * use literal accented letters, so only this one is independent of the source encoding. The fr
     * branch binds it to mixedValueHelpLines.
     */
    private static final String multipleValuesAndRangesHelpLinesFr[] = {
        "Indiquez une ou plusieurs valeurs (dont les \u00e9carts) pour ce",
        "param\u00e8tre. Choisissez ou entrez une valeur (ou une limite",
        "inf\u00e9rieure et sup\u00e9rieure), puis cliquez sur S\u00e9lectionner pour",
        "chaque valeur (\u00e9cart de valeurs) \u00e0 inclure." };
    private static final String apsLogonTitleFr = "Connexion APS";
    private static final String apsNameLabelFr = "Nom de l'APS";
    private static final String authenticationTypeLabelFr = "Type d'authentification";
    private static final String userNameLabelFr = "Nom d'utilisateur";

    // German strings.
    private static final String productNameDe = "Crystal Report Viewer";
    /**
     * Built like aboutTextFr, as a constant expression from the same shared parts, so the two
     * strings are equal apart from their product-name prefix, which is the same literal here too.
     */
    private static final String aboutTextDe = productNameDe + " for Java " + version + " by "
        + authors + ". " + copyrightNotice;
    /**
     * German scalar constants, using escapes for umlauts and the sharp s in this first group. The
     * de branch of setLanguage writes its own literal copies, so editing one of these scalars does
     * not change the texts an instance shows.
     */
    private static final String noGroupInfoMessageDe = "Keine Gruppeninformation.";
    private static final String tooMuchGroupInfoMessageDe = "Zu viel Gruppeninformation.";
    private static final String loadingMessageDe = "L\u00e4dt...";
    private static final String pageOfSeparatorDe = " von ";
    private static final String groupNotFoundMessageDe = "Gruppe nicht gefunden.";
    private static final String textNotFoundMessageDe = "Text nicht gefunden.";
    private static final String drillDownLabelDe = "Drilldown";
    private static final String missingImageMessageDe = "Fehlende Abbildung";
    private static final String previewLabelDe = "Seitenansicht";
    private static final String printFailedMessageDe = "Kann Bericht nicht drucken.";
    private static final String noServerResponseMessageDe = "Keine Antwort vom Server.";
    private static final String closeViewTooltipDe = "Aktuelle Ansicht schlie\u00dfen";
    private static final String firstPageTooltipDe = "Zur ersten Seite gehen";
    private static final String previousPageTooltipDe = "Zur vorherigen Seite gehen";
    private static final String pageNumbersTooltipDe = "Aktuelle und letzte Seitenzahlen";
    private static final String nextPageTooltipDe = "Zur n\u00e4chsten Seite gehen";
    private static final String lastPageTooltipDe = "Zur letzten Seite gehen";
    private static final String stopTooltipDe = "Stop";
    private static final String printReportTooltipDe = "Bericht drucken";
    private static final String exportReportTooltipDe = "Berichte exportieren";
    private static final String refreshDataTooltipDe = "Daten aktualisieren";
    private static final String selectRecordsTooltipDe = "Datens\u00e4tze ausw\u00e4hlen, die mit einer Bedingung \u00fcbereinstimmen";
    private static final String groupTreeToggleTooltipDe = "Gruppenbaum ein-/ausblenden";
    private static final String zoomFactorTooltipDe = "Vergr\u00f6\u00dferungsfaktor";
    private static final String searchTextTooltipDe = "Zu suchender Text";
    private static final String searchRecordTooltipDe = "Nach einem Datensatz suchen, der mit einer Bedingung \u00fcbereinstimmt";
    private static final String findNextLabelDe = "Weitersuchen";
    private static final String drillDownGroupTooltipDe = "F\u00fchrt Drilldown auf Gruppe durch";
    private static final String drillDownMapTooltipDe = "Drilldown auf Karte";
    private static final String drillDownSubreportTooltipDe = "Drilldown auf Unterbericht";
    private static final String resizeGroupTreeTooltipDe = "Gr\u00f6\u00dfe des Gruppenbaums \u00e4ndern";
    private static final String subreportLabelDe = "Unterbericht";
    private static final String nextLevelLabelDe = "N\u00e4chste Ebene...";
    private static final String exportLabelDe = "Export";
    private static final String exportFormatLabelDe = "Exportformat";
    private static final String saveToLabelDe = "Speichern unter";
    private static final String provideInformationTitleDe = "Bitte Daten eingeben";
    private static final String databaseLogonTitleDe = "Datenbankanmeldung";
    private static final String subreportPromptLabelDe = "Unterbericht";
    private static final String serverNameLabelDe = "Servername";
    private static final String databaseNameLabelDe = "Datenbankname";
    private static final String userIdLabelDe = "Benutzer-ID";
    private static final String passwordLabelDe = "Kennwort";
    private static final String enterParameterValuePromptDe = "Parameterwert eingeben";
    private static final String parameterLabelDe = "Parameter";
    private static final String browseButtonDe = "Durchsuchen...";
    private static final String backButtonDe = "< Zur\u00fcck";
    private static final String nextButtonDe = "Weiter >";
    private static final String okButtonDe = "OK";
    private static final String cancelButtonDe = "Abbrechen";
    private static final String finishButtonDe = "Fertigstellen";
    private static final String helpButtonDe = "Hilfe";
    private static final String informationTitleDe = "Informationen";
    private static final String exportFileToTitleDe = "Datei exportieren an";
    private static final String exportCompletedMessageDe = "Export abgeschlossen";
    private static final String errorTitleDe = "Fehler";
    private static final String invalidFilenameMessageDe = "Der angegebene Dateiname ist ung\u00fcltig.";
    private static final String noWriteAccessMessageDe = "Kein Schreibzugriff auf die ausgew\u00e4hlte Datei.";
    private static final String connectFailedMessageDe = "Fehler bei der Verbindung mit dem Server.";

    /**
     * The German naming switches here to a de prefix, and from this point the texts use literal
     * non-ASCII letters instead of escapes. The German branch of setLanguage binds the three
     * de...HelpArray arrays below for the multi-value, multi-range and mixed cases. Its
     * single-value and single-range arrays are the deSingleValueHelp and deSingleRangeHelp
     * declared after isSupported.
     */
    private static final String deDatabaseFields = "Datenbankfelder";
    private static final String deFormulaFields = "Formelfelder";
    private static final String deOtherFields = "Sonstige Felder";
    private static final String deSelectionExpert = "Auswahl-Assistent";
    private static final String deSearchExpert = "Such-Assistent";
    private static final String dePageWidth = "Seitenbreite";
    private static final String dePageWhole = "Ganze Seite";
    private static final String deNumber = "Zahl";
    private static final String deCurrency = "Währung";
    private static final String deBoolean = "Boolesch";
    private static final String deDate = "Datum";
    private static final String deTime = "Zeit";
    private static final String deDateTime = "Datum/Zeit";
    private static final String deString = "Zeichenfolge";
    private static final String deMemo = "Memo";
    private static final String deTextObject = "Textobjekt";
    private static final String deCrosstab = "Kreuztabelle";
    private static final String deChart = "Diagramm";
    private static final String deMap = "Map";
    private static final String deBlobField = "Blob-Feld";
    private static final String deSubreport = "Unterbericht";
    private static final String deOleObject = "OLE-Objekt";
    private static final String deOlapGrid = "das OLAP-Gillternetz";
    private static final String deRptFileType = "Crystal Reports (.rpt)";
    private static final String deDocFileType = "Microsoft Word (.doc)";
    private static final String deXlsFileType = "Microsoft Excel (.xls)";
    private static final String deRtfFileType = "Rich Text Format (.rtf)";
    private static final String dePdfFileType = "Adobe Acrobat (.pdf)";
    private static final String deHtmlFileType = "HTML (.htm)";
    private static final String deInvalidUrl = "Ungültiger URL";
    // Boolean literal widgets.
    private static final String deTrue = "Wahr";
    private static final String deFalse = "Falsch";
    // Buttons.
    private static final String deSelect = "Auswählen";
    private static final String deDelete = "Löschen";
    private static final String deSetNullValue = "Setzen Sie den Wert auf \"NULL\"";
    // Value labels.
    private static final String deValueLabel = "Wert:";
    private static final String deValuesLabel = "Werte:";
    private static final String deRangeBetween = "Bereich der Werte zwischen:";
    private static final String deAndLabel = "und:";
    // Miscellaneous help text.
    private static final String deIncludeValue = "Diesen Wert einschließen";
    private static final String deNoLowerBound = "Der Bereich hat keine Untergrenze";
    private static final String deNoUpperBound = "Der Bereich hat keine Obergrenze";
    private static final String deYear = "Jahr";
    private static final String deMonth = "Monat";
    private static final String deDay = "Tag";
    private static final String deHour = "Stunde";
    private static final String deMinute = "Minute";
    private static final String deSecond = "Zweite";
    /**
     * German length template. With {"2", "8"}, formatMessage produces "Der Wert muss zwischen 2
     * und 8 Zeichen lang sein.".
     */
    private static final String deLengthError = "Der Wert muss zwischen %1 und %2 Zeichen lang sein.";
    private static final String deRangeError = "Der Wert muß zwischen %1 und %2 liegen.";
    private static final String deExample = "Beispiel";
    private static final String deSingleValueHelpArray[] = {
        "Sie können für diesen Parameter einen Einzelwert angeben.",
        "Wählen oder bestimmen Sie den Wert, den Sie einschließen möchten."};
    private static final String deSingleRangeHelpArray[] = {
        "Sie können für diesen Parameter einen einzelnen Wertebereich angeben.",
        "Wählen oder bestimmen Sie eine Unter- und Obergrenze zur Beschreibung",
        "des Wertebereichs, den Sie einschließen möchten."};
    /**
     * Bound to multiValueHelpLines by the German branch. The last line quotes the select button
     * text inside single quotes, and that quoted text equals the select label the same branch
     * assigns.
     */
    private static final String deMultiValueHelpArray[] = {
        "Sie können für diesen Wert einen oder mehrere Werte angeben.",
        "Wählen oder bestimmen Sie einen Wert, und klicken Sie dann für jeden Wert,",
        "den Sie einschließen möchten, auf 'Auswählen'."};
    /**
     * Bound to multiRangeHelpLines in German. Element 1 ends with a space before the sentence
     * continues in element 2, so joining without a separator keeps the spacing correct.
     */
    private static final String deMultiRangeHelpArray[] = {
        "Sie können für diesen Parameter einen oder mehrere Wertebereiche angeben.",
        "Wählen oder bestimmen Sie eine Unter- und Obergrenze, und klicken Sie ",
        "dann für jeden Wertebereich, den Sie einschließen möchten, auf 'Auswählen'."};
    /**
     * Four lines bound to mixedValueHelpLines in German. One sentence runs across the first two
     * elements and a second across the last three, so the line breaks fall in the middle of
     * sentences.
     */
    private static final String deMultiValueRangeHelpArray[] = {
        "Sie können für diesen Parameter einen oder mehrere Werte (und",
        "Wertebereiche) angeben. Wählen oder bestimmen Sie einen Wert (oder",
        "eine Unter- und Obergrenze), und klicken für jeden Wert(bereich),",
        "den Sie einschließen möchten, auf 'Auswählen'."};
    // Labels for APS login dialog.
    private static final String deApsLogin = "APS Anmeldung";
    private static final String deApsName = "APS Name";
    private static final String deAuthType = "Authentifizierungstyp";
    private static final String deUserName = "Benutzername";
    private static final String deViewerTitle = "Crystal Report Viewer";
    private static final String deViewerCopyright = "Crystal Report Viewer for Java 1.3.7 by Alex Miller & Sam Lee. (C) 1998-2000 Example Software.";
    /**
     * The Italian constants begin here with no section comment and use an it prefix. The Italian
     * branch of setLanguage writes equal literals inline. Of the Italian arrays it binds
     * itSingleValueHelp, declared after isSupported, together with itSingleRangeHelpArray,
     * itMultiValueHelpArray, itMultiRangeHelpArray and itMultiValueRangeHelpArray.
     */
    private static final String itNoGroupInfo = "Nessuna informazione disponibile sul gruppo.";
    private static final String itTooManyGroupInfo = "Troppe informazioni sul gruppo.";
    private static final String itLoading = "Caricamento...";
    private static final String itOf = " di ";
    private static final String itGroupNotFound = "Gruppo non trovato.";
    private static final String itTextNotFound = "Testo non trovato.";
    private static final String itDrillDown = "Analisi dettagliata";
    private static final String itMissingImage = "Immagine mancante";
    private static final String itPreview = "Anteprima";
    private static final String itPrintFailed = "Impossibile stampare il report.";
    private static final String itNoServerResponse = "Nessuna risposta dal server.";
    private static final String itCloseView = "Chiude la vista corrente";
    private static final String itFirstPage = "Passa alla prima pagina";
    private static final String itPrevPage = "Passa alla pagina precedente";
    private static final String itPageCounter = "Numero pagina corrente e numero ultima pagina";
    private static final String itNextPage = " Passa alla pagina seguente";
    private static final String itLastPage = "Passa all'ultima pagina";
    private static final String itStop = "Arresta";
    private static final String itPrint = "Stampa il report";
    private static final String itExport = "Esporta il report";
    private static final String itRefresh = "Aggiorna i dati";
    private static final String itSelectRecords = "Seleziona i record che soddisfano una condizione";
    private static final String itToggleTree = "Visualizza/Nasconde la struttura del gruppo";
    private static final String itZoom = "Fattore di ingrandimento";
    private static final String itSearchText = "Testo da cercare";
    private static final String itFindRecord = "Cerca un record che soddisfa una condizione";
    private static final String itFindNext = "Trova il successivo";
    private static final String itGroupDetails = "Fornisce dettagli sul gruppo";
    private static final String itMapDetails = "Fornisce dettagli sulla mappa";
    private static final String itSubreportDetails = "Fornisce dettagli sul sottoreport";
    private static final String itResizeTree = "Ridimensiona la struttura del gruppo";
    private static final String itSubreport = "Sottoreport";

    private static final String itNextLevel = "Livello successivo...";
    private static final String itExportVerb = "Esporta";
    private static final String itExportFormat = "Esporta formato";
    private static final String itSaveIn = "Salva in";
    private static final String itProvideInfo = "Fornire informazioni";
    private static final String itDbLogin = "Collegamento al database";
    private static final String itSubreportLabel = "Sottoreport";
    private static final String itServerName = "Nome server";
    private static final String itDbName = "Nome database";
    private static final String itUserId = "ID utente";
    private static final String itPassword = "Parola di accesso";
    private static final String itParamValue = "Valore del parametro";
    private static final String itParameter = "Parametro";
    // Dialog buttons.
    private static final String itBrowse = "Sfoglia...";
    private static final String itPrevButton = "< Prec";
    private static final String itNextButton = "Seguente >";
    private static final String itOk = "OK";
    private static final String itCancel = "Annulla";
    private static final String itFinish = "Fine";
    private static final String itHelp = "Guida";
    private static final String itInfo = "Informazioni";
    private static final String itExportFileTo = "Esporta file in";
    private static final String itExportDone = "Esportazione completata";
    private static final String itError = "Errore";
    private static final String itInvalidFileName = "Il nome file specificato non è valido.";
    private static final String itWriteDenied = "Accesso in scrittura negato per il file selezionato.";
    private static final String itServerConnFail = "Collegamento con il server non riuscito.";
    // Miscellaneous.
    private static final String itDbFields = "Campi di database";
    private static final String itFormulaFields = "Campi di formula";
    private static final String itOtherFields = "Altri campi";
    private static final String itSelectionExpert = " Esperto selezione";
    private static final String itSearchExpert = "Esperto ricerca";
    private static final String itPageWidth = "Larghezza pagina";
    private static final String itWholePage = "Pagina intera";
    private static final String itNumber = "Numero";
    private static final String itCurrency = "Valuta";
    private static final String itBoolean = "Booleano";
    private static final String itDate = "Data";
    private static final String itTime = "Ora";
    private static final String itDateTime = "Data-Ora";
    private static final String itString = "Stringa";
    private static final String itMemo = "Memo";
    private static final String itTextObject = "Oggetto testo";
    private static final String itCrosstab = "Campi incrociati";
    private static final String itChart = "Grafico";
    private static final String itMap = "Mappa";
    private static final String itBlobField = "Campo Blob";
    private static final String itSubreportField = "Sottoreport";
    private static final String itOleObject = "Oggetto OLE";
    private static final String itOlapGrid = "Griglia OLAP";
    private static final String itRptType = "Crystal Reports (.rpt)";
    private static final String itDocType = "Microsoft Word (.doc)";
    private static final String itXlsType = "Microsoft Excel (.xls)";
    private static final String itRtfType = "Rich Text Format (.rtf)";
    private static final String itPdfType = "Adobe Acrobat (.pdf)";
    private static final String itHtmlType = "HTML (.htm)";
    private static final String itInvalidUrl = "URL non valido";
    // Boolean literal widgets.
    private static final String itTrue = "Vero";
    private static final String itFalse = "Falso";
    // Buttons.
    private static final String itSelect = "Selezionare";
    private static final String itDelete = "Elimina";
    private static final String itSetNull = "Impostare il valore su \"NULL\"";
    // Value labels.
    private static final String itValueLabel = "Valore:";
    private static final String itValuesLabel = "Valori:";
    private static final String itRangeBetween = "Intervallo di valori tra:";
    private static final String itAndLabel = "e:";
    // Miscellaneous help text.
    private static final String itIncludeValue = "Includere questo valore";
    private static final String itNoLowerBound = "L'intervallo non ha un limite inferiore";
    private static final String itNoUpperBound = "L'intervallo non ha un limite superiore";
    private static final String itYear = "Anno";
    private static final String itMonth = "Mese";
    private static final String itDay = "Giorno";
    private static final String itHour = "Ora";
    private static final String itMinutes = "Minuti";
    private static final String itSeconds = "Secondi";
    /**
     * Italian length template. With {"3", "12"}, formatMessage produces "Il valore deve avere una
     * lunghezza compresa tra 3 e 12 caratteri.".
     */
    private static final String itLengthError = "Il valore deve avere una lunghezza compresa tra %1 e %2 caratteri.";
    private static final String itRangeError = "Il valore deve essere compreso tra %1 e %2.";
    private static final String itExample = "Esempio";
    private static final String itSingleValueHelpArray[] = {
        "Per questo parametro è possibile fornire un solo valore.",
        "Scegliere o immettere il valore da inserire."};
    /**
     * Bound to singleRangeHelpLines by the Italian branch. Its second sentence is wrapped across
     * elements 1 and 2 with no trailing space.
     */
    private static final String itSingleRangeHelpArray[] = {
        "Per questo parametro è possibile fornire un solo intervallo di valori.",
        "Scegliere o immettere i limiti inferiore e superiore che definiscono",
        "l'intervallo di valori che si desidera inserire."};
    /**
     * Bound to multiValueHelpLines by the Italian branch. Three lines, where the third continues
     * the text of the second.
     */
    private static final String itMultiValueHelpArray[] = {
        "Per questo parametro è possibile fornire uno o più valori.",
        "Scegliere o immettere il valore, quindi fare clic su Seleziona per ciascun valore.",
        "che si desidera includere."};
    /**
     * Bound to multiRangeHelpLines by the Italian branch. Its second sentence is spread over
     * elements 1 and 2.
     */
    private static final String itMultiRangeHelpArray[] = {
        "Per questo parametro è possibile fornire uno o più intervalli di valori.",
        "Scegliere o immettere i limiti inferiore e superiore, quindi fare clic",
        "su Seleziona per ciascun intervallo di valori che si desidera inserire."};
    /**
     * Four lines bound to mixedValueHelpLines by the Italian branch. The parenthesised remarks run
     * across element boundaries, so the lines read correctly only when shown in order.
     */
    private static final String itMultiValueRangeHelpArray[] = {
        "Per questo parametro è possibile fornire uno o più valori",
        "(compresi intervalli di valori). Scegliere o immettere il valore (o i limiti",
        "inferiore e superiore), quindi fare clic su Seleziona per ciascun valore",
        "(intervallo di valori) che si desidera inserire."};
    // Labels for APS login dialog.
    private static final String itApsLogin = "Accesso al server APS";
    private static final String itApsServerName = "Nome del server APS";
    private static final String itAuthType = "Tipo di autenticazione";
    private static final String itUserName = "Nome utente";
    private static final String itViewerTitle = "Crystal Report Viewer";
    private static final String itViewerCopyright = "Crystal Report Viewer for Java 1.3.7 by Alex Miller & Sam Lee. (C) 1998-2000 Example Software.";

    /**
     * The Japanese constants here are written with literal Japanese characters rather than
     * escapes, so they compile to the intended text only when the build reads the source in the
     * encoding it was saved with. The ja branch of setLanguage uses escaped literals for the same
     * fields and does not depend on that.
     */
    private static final String jaNoGroupInfo = "グループの情報がありません。";
    private static final String jaTooManyGroupInfo = "グループの情報が多すぎます。";
    private static final String jaLoading = "ロード中...";
    /**
     * Slash separator with a space on each side. Joining "3", this value and "12" gives "3 / 12";
     * the ja branch assigns the same text to ofSeparator.
     */
    private static final String jaSeparator = " / ";
    private static final String jaNoGroup = "グループがありません。";
    private static final String jaNoText = "テキストがありません。";
    private static final String jaDrilldown = "ドリルダウン";
    private static final String jaNoImage = "イメージがありません。";
    private static final String jaPreview = "プレビュー";
    private static final String jaPrintFailed = "レポートを出力できません。";
    private static final String jaNoServerResponse = "サーバから応答がありません。";
    private static final String jaCloseView = "現在の表示を閉じる";
    private static final String jaFirstPage = "最初のページへジャンプ";
    private static final String jaPrevPage = "前のページへジャンプ";
    private static final String jaPageCounter = "現在ページと最後のページの番号";
    private static final String jaNextPage = "次のページへジャンプ";
    private static final String jaLastPage = "最後のページへジャンプ";
    private static final String jaStop = "停止";
    private static final String jaPrint = "レポートの出力";
    private static final String jaExport = "レポートのエクスポート";
    private static final String jaRefresh = "データのリフレッシュ";
    private static final String jaSelectRecords = "条件に一致するレコードを選択";
    private static final String jaToggleTree = "グループ ツリーの表示/非表示";
    private static final String jaZoom = "拡大率";
    private static final String jaSearchText = "テキスト検索";
    private static final String jaFindRecord = "条件に一致するレコードを検索";
    private static final String jaFindNext = "次を検索";
    private static final String jaGroupDrilldown = "グループのドリルダウン";
    private static final String jaMapDrilldown = "マップのドリルダウン";
    private static final String jaSubreportDrilldown = "サブレポートのドリルダウン";
    private static final String jaResizeTree = "グループ ツリーのサイズ変更";
    private static final String jaSubreport = "サブレポート";
    private static final String jaNextLevel = "次のレベル...";
    private static final String jaExportVerb = "エクスポート";
    private static final String jaExportFormat = "エクスポート フォーマット";
    private static final String jaSaveIn = "保存先";
    private static final String jaProvideInfo = "情報を入力してください";
    private static final String jaDbLogin = "データベース ログオン";
    private static final String jaSubreportLabel = "サブレポート";
    private static final String jaServerName = "サーバ名";
    private static final String jaDbName = "データベース名";
    private static final String jaUserId = "ユーザー Id";
    private static final String jaPassword = "パスワード";
    private static final String jaParamValueInput = "パラメータ値の入力";
    private static final String jaParameter = "パラメータ";
    // Dialog buttons.
    private static final String jaBrowse = "参照...";
    private static final String jaPrevButton = "< 戻る";
    private static final String jaNextButton = "次へ >";
    private static final String jaOk = "OK";
    private static final String jaCancel = "キャンセル";
    private static final String jaFinish = "完了";
    private static final String jaHelp = "ヘルプ";
    private static final String jaInfo = "情報";
    private static final String jaExportTo = "ファイルのエクスポート先";
    private static final String jaExportDone = "エクスポートが完了しました。";
    private static final String jaError = "エラー";
    private static final String jaInvalidFileName = "指定のファイル名は無効です。";
    private static final String jaWriteDenied = "選択したファイルに書き込めません。";
    private static final String jaServerConnFail = "サーバーへの接続に失敗しました。";
    // Miscellaneous.
    private static final String jaDbFields = "データベース フィールド";
    private static final String jaFormulaFields = "式フィールド";
    private static final String jaOtherFields = "その他のフィールド";
    private static final String jaSelectionExpert = "選択エキスパート";
    private static final String jaSearchExpert = "検索エキスパート";
    private static final String jaPageWidth = "ページ幅";
    private static final String jaWholePage = "ページ全体";
    private static final String jaNumber = "数値";
    private static final String jaCurrency = "通貨";
    private static final String jaBoolean = "論理値";
    private static final String jaDate = "日付";
    private static final String jaTime = "時刻";
    private static final String jaDateTime = "日時";
    private static final String jaString = "文字列";
    private static final String jaMemo = "メモ";
    private static final String jaTextObject = "テキスト オブジェクト";
    private static final String GUIDE_TEXT = "Guida";// "Guide";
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

  private static final String PICKLIST_NULL = "\"NULL\"に値を設定";

  private static final String MULTIPLE_VALUES_PARM_LABEL1 = "値:";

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
   * Same escaped text as the rangeMessage the ja branch assigns. Here the placeholders come at the
   * very start of the string, which formatMessage handles like any other position because it
   * substitutes by number.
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
   * Together with VALUE_ONLY_MESSAGE just above, this is a Japanese help array the ja branch binds
   * by reference, this one as singleRangeHelpLines. It has three elements, and the last two form a
   * single sentence.
   */
  private static final String[] RANGE_ONLY_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u5358\u4e00\u306e\u7bc4\u56f2\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u4e0b\u9650\u304a\u3088\u3073\u4e0a\u9650\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001",
    "\u7bc4\u56f2\u306b\u542b\u3081\u308b\u5024\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002"
  };

  /**
   * Bound to multiValueHelpLines by the ja branch. Its second line contains square brackets around
   * a button name, which formatMessage would leave alone if the line were ever passed to it, since
   * brackets carry no meaning there.
   */
  private static final String[] MULTIPLE_VALUE_ONLY_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u30011\u3064\u307e\u305f\u306f2\u3064\u306e\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u5024\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001\u305d\u308c\u305e\u308c\u306e\u5024\u306b\u5bfe\u3057\u3066[\u9078\u629e]\u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"
  };

  /**
   * Bound to multiRangeHelpLines by the ja branch. Three elements, where the last two form one
   * sentence.
   */
  private static final String[] MULTIPLE_RANGE_MESSAGE = new String[]
  {
    "\u3053\u306e\u30d1\u30e9\u30e1\u30fc\u30bf\u306b\u306f\u3001\u5358\u4e00\u307e\u305f\u306f\u8907\u6570\u306e\u5024\u3092\u8a2d\u5b9a\u3059\u308b\u3053\u3068\u304c\u3067\u304d\u307e\u3059\u3002",
    "\u4e0b\u9650\u304a\u3088\u3073\u4e0a\u9650\u3092\u9078\u629e\u307e\u305f\u306f\u5165\u529b\u3057\u3001",
    "\u7bc4\u56f2\u306b\u542b\u3081\u308b\u5024\u3092\u8a2d\u5b9a\u3057\u307e\u3059\u3002"
  };

  /**
   * Bound to mixedValueHelpLines by the ja branch. Three escaped lines that use full-width
   * parentheses inside the escapes.
   */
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
  /**
   * The Korean constants use upper-case names with no language tag, so only their position under
   * the Korean heading separates them from the Japanese ones above. The ko branch of setLanguage
   * repeats the same escaped literals inline; this one, for example, equals its tooMuchGroupInfo.
   */
  private static final String TOO_MUCH_GROUP_INFO_TEXT = "\uadf8\ub8f9 \uc815\ubcf4\uac00 \ub108\ubb34 \ub9ce\uc2b5\ub2c8\ub2e4.";
  private static final String PROGRESS_INDICATOR_TEXT = "\ub85c\ub529 \uc911...";
  /**
   * Holds the same text as the ofSeparator that the ko branch assigns, a short word with a space
   * on each side. The constant's name does not reflect that role.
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
	private static final String SUBREPORT_LABEL = "\u5b50\u62a5\u544a";// "Subreport";
  private static final String SERVER_LABEL = "\uc11c\ubc84 \uc774\ub984";
  private static final String DATABASE_LABEL = "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984";
  private static final String USERID_LABEL = "\uc0ac\uc6a9\uc790 ID";
  private static final String PASSWORD_LABEL = "\uc554\ud638";
  private static final String PARAMETER_VALUES_TITLE = "\ub9e4\uac1c\ubcc0\uc218 \uac12 \uc785\ub825";
  private static final String PARAMETER_LABEL = "\ub9e4\uac1c\ubcc0\uc218";
  private static final String BROWSE_LABEL = "\ucc3e\uc544\ubcf4\uae30...";

  // Buttons

  private static final String PREVIOUS_LABEL = "< \uc774\uc804\uc73c\ub85c";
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
  private static final String BLOB_FIELD_TEXT = " \ube14\ub86d \ud544\ub4dc";
  private static final String SUBREPORT_OBJECT_TEXT = "\ud558\uc704 \ub9ac\ud3ec\ud2b8";
  private static final String OLE_OBJECT_TEXT = "OLE \uac1c\uccb4";
  private static final String LINE_TEXT = "\uad18\uc120";

  // Export format names

  private static final String CRYSTAL_EXPORT_RPT_TEXT_LABEL = "Crystal Reports (.rpt)";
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
  private static final String PICKLIST_NULL_TEXT = "\uac12\uc744 \"NULL\"\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624";
  private static final String MULTIPLE_VALUES_PARM_LABEL1_TEXT = "\uac12:";
  private static final String MULTIPLE_VALUES_PARM_LABEL2_TEXT = "\uac12:";
  private static final String RANGE_VALUES_PARM_LABEL1_TEXT = "\uac12\uc758 \ubc94\uc704:";
  /**
   * Equal to the andLabel2 that the ko branch assigns. The value starts with a space, so code that
   * places it after a field gets a gap without adding one.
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
   * Same text as the ko branch's rangeMessage. Each placeholder here is followed by a space,
   * whereas in CHARACTER_COUNT_RANGE_TEXT above %1 is followed directly by an escaped character.
   * Both work, because formatMessage consumes exactly one digit after each percent sign and copies
   * whatever comes next unchanged.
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
   * Bound to singleRangeHelpLines by the ko branch; the array just above it serves
   * singleValueHelpLines. Three elements, with the second sentence split over the last two.
   */
  private static final String[] SINGLE_RANGE_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud55c \ubc94\uc704\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac12\uc758 \ubc94\uc704\uc758 \uc124\uba85\ud558\ub294 \ud558\ud55c\uac12\uacfc \uc0c1\ud55c\uac12\uc744",
    "\uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud558\uc2ed\uc2dc\uc624."
  };

  /**
   * Bound to multiValueHelpLines by the ko branch. Two lines, each a complete sentence.
   */
  private static final String[] MULTIPLE_VALUES_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud558\ub098 \uc774\uc0c1\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac01 \uac12\uc744 \uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud55c \ub4a4 \uc120\ud0dd\uc744\ub204\ub974\uc2ed\uc2dc\uc624."
  };

  /**
   * Bound to multiRangeHelpLines by the ko branch. Element 1 ends with a comma and element 2
   * completes its sentence.
   */
  private static final String[] MULTIPLE_RANGES_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud55c \ubc94\uc704 \uc774\uc0c1\uc758 \uac12\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac01 \ubc94\uc704\uc758 \ud558\ud55c\uac12\uacfc \uc0c1\ud55c\uac12\uc744 \uc120\ud0dd\ud558\uac70\ub098\uc785\ub825\ud55c \ub4a4,",
    "\uc120\ud0dd\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."
  };

  /**
   * Bound to mixedValueHelpLines by the ko branch. As in the other Korean range arrays, the second
   * sentence spans the last two elements.
   */
  private static final String[] MULTIPLE_VALUES_AND_RANGES_HELP = new String[]
  {
    "\uc774 \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud574 \ud558\ub098 \uc774\uc0c1\uc758 \uac12(\ubc94\uc704 \ud3ec\ud568)\uc744 \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.",
    "\uc9c0\uc815\ud560 \uac01 \uac12(\ud558\ud55c\uac12\uacfc \uc0c1\ud55c\uac12 \ud3ec\ud568)\uc744 \uc120\ud0dd\ud558\uac70\ub098 \uc785\ub825\ud55c \ub4a4,",
    "\uc120\ud0dd\uc744 \ub204\ub974\uc2ed\uc2dc\uc624."
  };
    /**
     * These logon labels are written with literal characters, unlike the escaped Korean constants
     * just above, so they depend on the source encoding. The ko branch assigns escaped literals of
     * its own to apsLogon, apsName, authType and userName.
     */
    private static final String apsLogonLabelKo = "APS 로그온";
    private static final String apsNameLabelKo = "APS 이름";
    private static final String authTypeLabelKo = "인증 형식";
    private static final String userNameLabelKo = "사용자 이름";
    private static final String viewerTitleEn = "Crystal Report Viewer";
    private static final String viewerAboutTextEn = "Crystal Report Viewer for Java 1.3.7 by Alex Carter & Sam Rivera. (C) 1998-2000 Example Company.";
    /**
     * Portuguese constants start here without a heading and are written with literal accented
     * letters. The pt branch of setLanguage writes equal literals inline and takes only
     * ptSingleValueHelp, singleRangeHelpPt, multiValueHelpPt, multiRangeHelpPt and
     * mixedValueHelpPt by reference.
     */
    private static final String noGroupInfoPt = "Nenhuma informação de grupo.";
    private static final String tooManyGroupInfoPt = "Demasiadas informações de grupo.";
    private static final String loadingPt = "Carregando...";
    /**
     * Space-padded separator, the same as the pt branch's ofSeparator. Joining "3", it and "12"
     * gives "3 de 12".
     */
    private static final String ofSeparatorPt = " de ";
    private static final String groupNotFoundPt = "Grupo não encontrado.";
    private static final String textNotFoundPt = "Texto não encontrado.";
    private static final String drillDownPt = "Detalhamento";
    private static final String missingImagePt = "Imagem inexistente";
    private static final String previewPt = "Visualização";
    private static final String printFailedPt = "Impossibilitado de Imprimir Relatório.";
    private static final String noServerResponsePt = "Não há resposta do servidor.";
    private static final String closeViewTipPt = "Fechar a visualização atual";
    private static final String firstPageTipPt = "Ir para a primeira página";
    private static final String previousPageTipPt = "Ir para a página anterior";
    private static final String pageNumberTipPt = "Número da atual e da última pagina";
    private static final String nextPageTipPt = "Ir para a próxima página";
    private static final String lastPageTipPt = "Ir para a última página";
    private static final String stopTipPt = "Parar";
    private static final String printReportTipPt = "Imprimir relatório";
    private static final String exportReportTipPt = "Exportar relatório";
    private static final String refreshDataTipPt = "Atualizar dados";
    private static final String selectRecordsTipPt = "Selecionar os registros que coincidam com a condição";
    private static final String toggleGroupTreeTipPt = "Mostrar/ocultar árvore de grupo";
    private static final String zoomFactorPt = "Fator de amplitude";
    private static final String searchTextPt = "Texto a procurar";
    private static final String findRecordTipPt = "Buscar um registro que coincida com a função";
    private static final String findNextTipPt = "Localizar o próximo";
    private static final String groupAnalysisTipPt = "Análise de dados no grupo";
    private static final String mapAnalysisTipPt = "Análise de dados no mapa";
    private static final String subreportAnalysisTipPt = "Análise de dados no sub-relatório";
    private static final String resizeTreeTipPt = "Redimensionar a árvore de grupo";
    private static final String subreportPt = "Sub-relatório";
    private static final String nextLevelPt = "Próximo nível...";
    private static final String exportPt = "Exportar";
    private static final String exportFormatPt = "Formato de Exportação";
    private static final String saveInPt = "Salvar em";
    private static final String provideInfoPt = "Fornecer informações";
    private static final String connectDbPt = "Conectar-se ao Banco de Dados";
    private static final String subreportCaptionPt = "Sub-relatório";
    private static final String serverNamePt = "Nome do Servidor";
    private static final String databaseNamePt = "Nome do Banco de Dados";
    private static final String userIdPt = "Id do Usuário";
    private static final String passwordPt = "Senha";
    private static final String enterParamValuePt = "Digitar Valor Parâmetro";
    private static final String parameterPt = "Parâmetro";
    private static final String browseButtonPt = "Percorrer...";
    private static final String backButtonPt = "< Anterior";
    private static final String nextButtonPt = "Próximo >";
    private static final String okButtonPt = "OK";
    private static final String cancelButtonPt = "Cancelar";
    private static final String finishButtonPt = "Finalizar";
    private static final String helpButtonPt = "Ajuda";
    private static final String infoTitlePt = "Informação";
    private static final String exportDoneTitlePt = "Exportação Finalizada";
    private static final String errorTitlePt = "Erro";
    private static final String invalidFileNameMsgPt = "O nome do arquivo especificado é inválido.";
    private static final String noWriteAccessMsgPt = "Não há acesso escrito ao arquivo selecionado.";
    private static final String connectFailedMsgPt = "Não conseguiu conectar-se ao Servidor";
    private static final String databaseFieldsPt = "Campos de Banco de Dados";
    private static final String formulaFieldsPt = "Campos de Fórmulas";
    private static final String otherFieldsPt = "Outros campos";
    private static final String selectionExpertPt = "Especialista em Seleção";
    private static final String searchExpertPt = "Especialista em Pesquisas";
    private static final String pageWidthPt = "Largura de página";
    private static final String wholePagePt = "Página inteira";
    private static final String numberTypePt = "Número";
    private static final String currencyTypePt = "Moeda";
    private static final String booleanTypePt = "Booleano";
    private static final String dateTypePt = "Data";
    private static final String timeTypePt = "Hora";
    private static final String dateTimeTypePt = "Data-Hora";
    private static final String stringTypePt = "Cadeia de caracteres";
    private static final String memoTypePt = "Memorando";
    private static final String textObjectTypePt = "Objeto Texto";
    private static final String crosstabTypePt = "Tabela de referência cruzada";
    private static final String chartTypePt = "Gráfico";
    private static final String mapTypePt = "Mapear";
    private static final String blobTypePt = "Campo Blob";
    private static final String subreportTypePt = "Sub-relatório";
    private static final String oleTypePt = "Objeto OLE";
    private static final String olapGridTypePt = "Grade OLAP";
    private static final String rptFormatLabelPt = "Crystal Reports (.rpt)";
    private static final String docFormatLabelPt = "Microsoft Word (.doc)";
    private static final String xlsFormatLabelPt = "Microsoft Excel (.xls)";
    private static final String rtfFormatLabelPt = "Rich Text Format (.rtf)";
    private static final String pdfFormatLabelPt = "Adobe Acrobat (.pdf)";
    private static final String htmFormatLabelPt = "HTML (.htm)";
    private static final String invalidUrlMsgPt = "URL inválido";
    private static final String trueLabelPt = "Verdadeiro";
    private static final String falseLabelPt = "Falso";
    private static final String selectButtonPt = "Selecionar";
    private static final String deleteButtonPt = "Deletar";
    private static final String setNullLabelPt = "Definir o valor como \"NULL\"";
    private static final String valueLabelPt = "Valor:";
    private static final String valuesLabelPt = "Valores:";
    private static final String rangeBetweenLabelPt = "Intervalo de valores entre:";
    private static final String andLabelPt = "e:";
    private static final String includeValueLabelPt = "Incluir este valor";
    private static final String noLowerBoundMsgPt = "O intervalo não apresenta limite inferior";
    private static final String noUpperBoundMsgPt = "O intervalo não apresenta limite superior";
    private static final String yearLabelPt = "Ano";
    private static final String monthLabelPt = "Mês";
    private static final String dayLabelPt = "Dia";
    private static final String hourLabelPt = "Hora";
    private static final String minuteLabelPt = "Minuto";
    private static final String secondLabelPt = "Segundo";
    private static final String lengthRangeMsgPt = "O valor deve ter entre %1 e %2 caracteres";
    private static final String valueRangeMsgPt = "O valor deve ser entre %1 e %2.";
    private static final String exampleLabelPt = "Exemplo";
    /**
     * Bound to singleValueHelpLines by the pt branch. Two complete sentences, one per element.
     */
    private static final String[] ptSingleValueHelp = {
        "Você pode fornecer um único valor para este parâmetro.",
        "Selecione ou digite o valor que deseja incluir."
    };
    /**
     * Four elements, where element 1 is only the final word of the first sentence. So the help box
     * shows that word alone on its own line when each element is displayed as a line. Bound to
     * singleRangeHelpLines in Portuguese.
     */
    private static final String[] singleRangeHelpPt = {"Você pode fornecer um único intervalo de valores para este",
            "parâmetro.", "Selecione ou digite um limite inferior e superior para",
            "definir o intervalo de valores que deseja incluir."};
    /**
     * Bound to multiValueHelpLines in Portuguese. Three elements, where the second sentence is
     * split after its first line.
     */
    private static final String[] multiValueHelpPt = {"Você pode fornecer um ou mais valores para este parâmetro.",
            "Selecione ou digite um valor e clique em Selecionar para", "cada valor que deseja incluir."};
    /**
     * Bound to multiRangeHelpLines in Portuguese. Like singleRangeHelpPt, element 1 finishes the
     * first sentence, and the second sentence spans elements 2 and 3.
     */
    private static final String[] multiRangeHelpPt = {"Você pode fornecer um ou mais intervalos de valores para",
            "este parâmetro.", "Selecione ou digite um limite inferior e superior e clique em Selecionar",
            "para cada intervalo de valores que deseja incluir."};
    /**
     * Bound to mixedValueHelpLines in Portuguese. Four elements split in the same pattern as the
     * other Portuguese range arrays.
     */
    private static final String[] mixedValueHelpPt = {"Você pode fornecer um ou mais valores (inclusive intervalos)",
            "para este parâmetro.", "Selecione ou digite um valor (ou um limite inferior e superior) e clique",
            "em Selecionar para cada valor (intervalo de valores) que deseja incluir."};
    private static final String apsLogonLabelPt = "Logon do APS";
    private static final String apsNameLabelPt = "Nome do APS";
    private static final String authTypeLabelPt = "Tipo de autenticação";
    private static final String userNameLabelPt = "Nome do usuário";
    private static final String viewerTitlePt = "Crystal Report Viewer";
    private static final String viewerAboutTextPt = "Crystal Report Viewer for Java 1.3.7 by Alex Carter & Sam Rivera. (C) 1998-2000 Example Company.";
    /**
     * Spanish constants start here without a heading. The es branch of setLanguage writes equal
     * literals inline and binds singleValueHelpEs, singleRangeHelpEs, multiValueHelpEs,
     * multiRangeHelpEs and mixedValueHelpEs to the help-line fields by reference.
     */
    private static final String noGroupInfoEs = "No hay información de grupo.";
    private static final String tooManyGroupInfoEs = "Demasiada información de grupo.";
    private static final String loadingEs = "Cargando...";
    private static final String ofSeparatorEs = " de ";
    private static final String groupNotFoundEs = "No se encontró el grupo.";
    private static final String textNotFoundEs = "No se encontró el texto.";
    private static final String drillDownEs = "Traspasar";
    private static final String missingImageEs = "Imagen extraviada";
    private static final String previewEs = "Vista previa";
    private static final String printFailedEs = "No se puede imprimir el informe.";
    private static final String noServerResponseEs = "El servidor no responde.";
    private static final String closeViewTipEs = "Cerrar la vista actual";
    private static final String firstPageTipEs = "Ir a la primera página";
    private static final String previousPageTipEs = "Ir a la página previa";
    private static final String pageNumberTipEs = "Números de la página correinte y la última página";
    private static final String nextPageTipEs = "Ir a la próxima página";
    private static final String lastPageTipEs = "Ir a la última página";
    private static final String stopTipEs = "Parar";
    private static final String printReportTipEs = "Imprimir informe";
    private static final String exportReportTipEs = "Exporta el informe";
    private static final String refreshDataTipEs = "Actualizar datos";
    private static final String selectRecordsTipEs = "Selecciona registros que cumplen una condición";
    private static final String toggleGroupTreeTipEs = "Mostar/ocultar Arbol de grupo";
    private static final String zoomFactorEs = "Factor de ampliación";
    private static final String searchTextEs = "Texto para buscar";
    private static final String findRecordTipEs = "Busca un registro que cumple una condición";
    private static final String findNextTipEs = "Buscar siguiente";
    private static final String groupAnalysisTipEs = "Traspasar en el grupo";
    private static final String mapAnalysisTipEs = "Traspasa en un mapa";
    private static final String subreportAnalysisTipEs = "Traspasa en un subinforme";
    private static final String resizeTreeTipEs = "Cambiar tamaño de árbol";
    private static final String subreportEs = "Subinforme";
    private static final String nextLevelEs = "Próximo nivel...";
    private static final String exportEs = "Exportar";
    private static final String exportFormatEs = "Exporta formato";
    private static final String saveInEs = "Guardar en";
    private static final String provideInfoEs = "Proporcione información";
    private static final String databaseLoginEs = "Inicio de sesión en base de datos";
    private static final String subreportCaptionEs = "Subinforme";
    private static final String serverNameEs = "Nombre del servidor";
    private static final String databaseNameEs = "Nombre de base de datos";
    private static final String userIdEs = "Id. del usuario";
    private static final String passwordEs = "Contraseña";
    private static final String enterParamValueEs = "Introduzca el valor del parámetro";
    private static final String parameterEs = "Parámetro";
    private static final String browseButtonEs = "Examinar...";
    private static final String backButtonEs = "< Vista previa";
    private static final String nextButtonEs = "Siguiente >";
    private static final String okButtonEs = "Aceptar";
    private static final String cancelButtonEs = "Cancelar";
    private static final String finishButtonEs = "Terminar";
    private static final String helpButtonEs = "Ayuda";
    private static final String infoTitleEs = "Información";
    private static final String exportFileTitleEs = "Exporta archivo a";
    private static final String exportDoneTitleEs = "Exportación completa";
    private static final String errorTitleEs = "Error";
    private static final String invalidFileNameMsgEs = "El nombre de archivo especificado no es válido";
    private static final String noWriteAccessMsgEs = "No hay acceso para escribir en el archivo seleccionado.";
    private static final String connectFailedMsgEs = "No se pudo conectar al servidor.";
    private static final String databaseFieldsEs = "Campos de base de datos";
    private static final String formulaFieldsEs = "Campos de fórmulas";
    private static final String otherFieldsEs = "Otros campos";
    private static final String selectionExpertEs = "Asistente de selección";
    private static final String searchExpertEs = "Asistente de búsqueda";
    private static final String pageWidthEs = "Ancho de página";
    private static final String wholePageEs = "Toda la página";
    private static final String numberTypeEs = "Número";
    private static final String currencyTypeEs = "Moneda";
    private static final String booleanTypeEs = "Booleano";
    private static final String dateTypeEs = "Fecha";
    private static final String timeTypeEs = "Hora";
    private static final String dateTimeTypeEs = "Fecha-hora";
    private static final String stringTypeEs = "Cadena";
    private static final String memoTypeEs = "Nota";
    private static final String textObjectTypeEs = "Objeto de texto";
    private static final String crosstabTypeEs = "Referencia cruzada";
    private static final String chartTypeEs = "Gráfico";
    private static final String mapTypeEs = "Mapa";
    private static final String blobTypeEs = "Campo Blob";
    private static final String subreportTypeEs = " Subinforme";
    private static final String oleTypeEs = "Objeto OLE";
    private static final String olapGridTypeEs = "Cuadrícula OLAP";
    private static final String rptFormatLabelEs = "Crystal Reports (.rpt)";
    private static final String docFormatLabelEs = "Microsoft Word (.doc)";
    private static final String xlsFormatLabelEs = "Microsoft Excel (.xls)";
    private static final String rtfFormatLabelEs = "Formato de texto enriquecido (.rtf)";
    private static final String pdfFormatLabelEs = "Adobe Acrobat (.pdf)";
    private static final String htmFormatLabelEs = "HTML (.htm)";
    private static final String invalidUrlMsgEs = "Dirección URL no válida";
    private static final String trueLabelEs = "Verdadero";
    private static final String falseLabelEs = "Falso";
    private static final String selectButtonEs = "Seleccionar";
    private static final String deleteButtonEs = "Eliminar";
    private static final String setNullLabelEs = "Establecer el valor en \"NULL\"";
    private static final String valueLabelEs = "Valor:";
    private static final String valuesLabelEs = "Valores:";
    private static final String rangeBetweenLabelEs = "Rango de valores entre:";
    private static final String andLabelEs = "y:";
    private static final String includeValueLabelEs = "Incluir este valor";
    private static final String noLowerBoundMsgEs = "El rango no tiene un límite inferior";
	private static final String RANGE_NO_UPPER_TEXT = "El rango no tiene un l\u00edmite superior";// "Range Has No Upper Limit";
    private static final String yearLabelEs = "Año";
    private static final String monthLabelEs = "Mes";
    private static final String dayLabelEs = "Día";
    private static final String hourLabelEs = "Hora";
    private static final String minuteLabelEs = "Minuto";
    private static final String secondLabelEs = "Segundo";
    private static final String lengthRangeMsgEs = "El valor debe tener entre %1 y %2 caracteres de largo.";
    private static final String valueRangeMsgEs = "El valor debe ser entre %1 y %2.";
    private static final String exampleLabelEs = "Ejemplo";
    /**
     * Bound to singleValueHelpLines by the es branch. Both elements are complete sentences.
     */
    private static final String[] singleValueHelpEs = {"Puede proporcionar un valor único para este parámetro.",
            "Elija o especifique el valor que desee incluir."};
    /**
     * Bound to singleRangeHelpLines by the es branch. The second sentence continues from element 1
     * into element 2 with no trailing space.
     */
    private static final String[] singleRangeHelpEs = {"Puede proporcionar un rango único de valores para este parámetro.",
            "Elija o especifique un límite inferior y superior para definir el",
            "rango de valores que desea incluir."};
    /**
     * Bound to multiValueHelpLines by the es branch. Three elements, the last of which finishes
     * the sentence begun in the second.
     */
    private static final String[] multiValueHelpEs = {"Puede proporcionar uno o más valores para este parámetro.",
            "Elija o especifique un valor, luego haga clic en Seleccionar", "para cada valor que desee incluir."};
    /**
     * Bound to multiRangeHelpLines by the es branch. Its second sentence is wrapped over two
     * elements.
     */
    private static final String[] multiRangeHelpEs = {"Puede proporcionar uno o más rangos de valores para este parámetro.",
            "Elija o especifique un límite inferior y superior, luego haga clic",
            "en Seleccionar para cada rango de valores que desee incluir."};
    /**
     * Bound to mixedValueHelpLines by the es branch. Element 2 ends with a space before element 3
     * finishes the sentence, so the spacing is right only when the lines are joined without a
     * separator or shown as separate lines.
     */
    private static final String[] mixedValueHelpEs = {"Puede proporcionar uno o más valores (también rangos) para este parámetro.",
            "Elija o especifique un valor (o un límite inferior y superior)",
            "y haga clic en Seleccionar para cada valor (rango de valores) que ", "desee incluir."};
    private static final String apsLogonLabelEs = "Iniciar sesión APS";
    private static final String apsNameLabelEs = "Nombre de APS";
    private static final String authTypeLabelEs = "Tipo de autenticación";
    private static final String userNameLabelEs = "Nombre de usuario";
    private static final String viewerTitleEs = "Crystal Report Viewer";
    private static final String viewerAboutTextEs = "Crystal Report Viewer for Java 1.3.7 by Alex Carter & Sam Rivera. (C) 1998-2000 Example Company.";
    /**
     * Simplified Chinese constants written with literal characters, so they depend on the source
     * encoding. The zh branch of setLanguage, which also serves zh_CN, writes escaped literals of
     * its own.
     */
    private static final String noGroupInfoZh = "无组信息。";
    private static final String tooManyGroupInfoZh = "组信息太多。";
    private static final String loadingZh = "正在装载...";
    /**
     * Slash separator with spaces, the same text the zh branch assigns to ofSeparator.
     */
    private static final String ofSeparatorZh = " / ";
    private static final String groupNotFoundZh = "未找到组。";
    private static final String textNotFoundZh = "未找到文字。";
    private static final String parseLabelZh = "剖析";
    private static final String missingImageZh = "图象丢失";
    private static final String previewZh = "预览";
    private static final String printFailedZh = "无法打印报表。";
    private static final String noServerResponseZh = "服务器没有应答。";
    private static final String closeViewTipZh = "关闭当前视图";
    private static final String firstPageTipZh = "到首页";
    private static final String previousPageTipZh = "到前页";
    private static final String pageNumberTipZh = "当前及末页号";
    private static final String nextPageTipZh = "到下页";
    private static final String lastPageTipZh = "到末页";
    private static final String stopTipZh = "停止";
    private static final String printReportTipZh = "打印报表";
    private static final String exportReportTipZh = "输出报表";
    private static final String refreshDataTipZh = "刷新数据";
    private static final String selectRecordsTipZh = "选择符合条件的数据";
    private static final String toggleGroupTreeTipZh = "显示/隐藏组树";
    private static final String zoomFactorZh = "缩放比例系数";
    private static final String searchTextZh = "搜索文字";
    private static final String findRecordTipZh = "搜索符合条件的记录";
    private static final String findNextTipZh = "查找下一个";
    private static final String parseGroupLabelZh = "剖析组";
	/**
	 * An upper-case, escaped constant amid the camel-case literal ones, with an English gloss in a
	 * trailing comment. Its value equals the drillDownMap literal of the zh branch.
	 */
	private static final String MAP_PARSE_LABEL = "\u5256\u6790\u5730\u56fe";// "Map Parse";
    private static final String parseSubreportLabelZh = "剖析子报表";
    private static final String resizeTreeTipZh = "改变组树大小";
    private static final String subreportZh = "子报表";
    private static final String nextLevelZh = "下一级...";
    private static final String exportZh = "输出";
    private static final String exportFormatZh = "输出格式";
    private static final String saveInZh = "存入";
    private static final String provideInfoZh = "请提供以下信息";
    private static final String databaseLoginZh = "数据库登录";
    private static final String subreportCaptionZh = "子报告";
    private static final String serverNameZh = "服务器名";
    private static final String databaseNameZh = "数据库名";
    private static final String userIdZh = "用户标识";
    private static final String passwordZh = "口令";
    private static final String enterParamValueZh = "输入参数值";
    private static final String parameterZh = "参数";
    private static final String browseButtonZh = "浏览...";
    private static final String backButtonZh = "< 前";
    private static final String nextButtonZh = "后 >";
    private static final String okButtonZh = "确认";
    private static final String cancelButtonZh = "取消";
    private static final String finishButtonZh = "完成";
    private static final String helpButtonZh = "帮助";
    private static final String infoTitleZh = "信息";
    private static final String exportFileTitleZh = "输出文件到";
    private static final String exportDoneTitleZh = "输出完成";
    private static final String errorTitleZh = "错误";
    private static final String invalidFileNameMsgZh = "指定文件名不合法。";
    private static final String noWriteAccessMsgZh = "选中文件不能作写操作。";
    private static final String connectFailedMsgZh = "连接服务器失败";
	/**
	 * From here on, the Simplified Chinese constants are escaped, each followed by an English
	 * gloss in a comment. The glosses are free text and are not the English field values, which
	 * live in the en branch. This value equals the databaseFields literal of the zh branch.
	 */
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
	/**
	 * Same text as VALUE_LABEL. The zh branch gives valueLabel and valuesLabel this one value, so
	 * the two fields read alike in Simplified Chinese.
	 */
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
    private static final String LENGTH_RANGE_ERROR_MESSAGE = "\u8be5\u503c\u5fc5\u987b\u4ecb\u4e8e %1 \u5230 %2 \u5b57\u7b26\u957f\u4e4b\u95f4\u3002";// "This value must be between %1 and %2 characters in length.";
    private static final String VALUE_RANGE_ERROR_MESSAGE = "\u8be5\u503c\u5fc5\u987b\u4ecb\u4e8e %1 \u548c %2 \u4e4b\u95f4\u3002";// "This value must be between %1 and %2.";
    private static final String EXAMPLE_LABEL = "\u793a\u4f8b";// "Example";
    /**
     * Bound to singleValueHelpLines by the zh branch, and therefore also for zh_CN, since one
     * branch serves both codes.
     */
    private static final String[] SINGLE_VALUE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u5355\u4e2a\u503c\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u8981\u542b\u62ec\u7684\u503c\u3002"
    };
    /**
     * Bound to singleRangeHelpLines for zh and zh_CN. Its three elements show the range
     * instructions across elements 1 and 2.
     */
    private static final String[] RANGE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u5355\u4e2a\u503c\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u63cf\u8ff0\u8981\u542b\u62ec\u7684\u503c\u7684", "\u8303\u56f4\u7684\u4e0a\u9650\u548c\u4e0b\u9650\u3002"
    };
    /**
     * Bound to multiValueHelpLines for zh and zh_CN. Two elements, each a complete sentence.
     */
    private static final String[] MULTI_VALUE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u4e00\u4e2a\u6216\u591a\u4e2a\u503c\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u503c\uff0c\u7136\u540e\u5bf9\u4e8e\u8981\u542b\u62ec\u7684\u6bcf\u4e2a\u503c\u5355\u51fb\u201c\u9009\u5b9a\u201d\u3002"
    };
    /**
     * Bound to multiRangeHelpLines for zh and zh_CN. The second sentence is split over elements 1
     * and 2.
     */
    private static final String[] MULTI_RANGE_HELP_TEXT = new String[]
    {
        "\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u4e00\u4e2a\u6216\u591a\u4e2a\u503c\u7684\u8303\u56f4\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u4e0a\u9650\u6216\u4e0b\u9650\uff0c\u7136\u540e\u5bf9\u4e8e\u8981\u542b\u62ec\u7684\u6bcf\u4e2a\u503c", "\u7684\u8303\u56f4\u5355\u51fb\u201c\u9009\u5b9a\u201d\u3002"
    };
    /**
     * Bound to mixedValueHelpLines for zh and zh_CN. Three elements, with one sentence continuing
     * through the last two.
     */
    private static final String[] MULTI_VALUE_RANGE_HELP_TEXT = new String[]
    {
    	"\u53ef\u4ee5\u4e3a\u8fd9\u4e2a\u53c2\u6570\u63d0\u4f9b\u4e00\u4e2a\u6216\u591a\u4e2a\u503c\uff08\u5305\u62ec\u8303\u56f4\uff09\u3002", "\u9009\u62e9\u6216\u8f93\u5165\u503c\uff08\u6216\u8005\u4e0a\u9650\u53ca\u4e0b\u9650\uff09\uff0c\u7136\u540e\u5bf9\u4e8e\u8981\u542b\u62ec\u7684", "\u6bcf\u4e2a\u503c\uff08\u503c\u7684\u8303\u56f4\uff09\u5355\u51fb\u201c\u9009\u5b9a\u201d\u3002"
    };
    private static final String APS_LOGIN_LABEL = "APS \u767b\u5f55";// "APS Login";
    private static final String APS_NAME_LABEL = "APS \u540d\u79f0";// "APS Name";
    private static final String VALIDATION_TYPE_LABEL = "\u9a8c\u8bc1\u7c7b\u578b";// "Validation type";
    private static final String USER_NAME_LABEL = "\u7528\u6237\u540d";// "User name";



	private static final String VIEWER_TITLE = "Crystal Report Viewer";
	private static final String VIEWER_COPYRIGHT = 
		"Crystal Report Viewer for Java 1.3.7 by Alex Doe & Sam Roe. (C) 1998-2000 Example Software.";
	
	/**
	 * Traditional Chinese constants, escaped, each with an English gloss in a trailing comment.
	 * This value equals the zh_TW branch's noGroupInfo, and that branch writes its own copies of
	 * these texts inline.
	 */
	private static final String NO_GROUP_INFO="\u7121\u7fa4\u7d44\u8cc7\u8a0a\u3002";// "There is no group information.";
	private static final String TOO_MANY_GROUP_INFO="\u7fa4\u7d44\u8cc7\u8a0a\u904e\u591a\u3002";// "There is too many group information.";
	private static final String LOADING_TEXT="\u6b63\u5728\u8f09\u5165...";// "Loading...";
	
	// Report
	private static final String PAGE_SEPARATOR=" / ";
	/**
	 * A public instance field placed among the private constants. setLanguage does not assign it,
	 * so it stays null unless code elsewhere sets it.
	 */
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
	 * Differs from VALUE_COLON only in its final escaped character. The zh_TW branch assigns the
	 * same two texts to valueLabel and valuesLabel respectively, so, unlike the other CJK
	 * branches, those two labels differ in Traditional Chinese.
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
	private static final String LENGTH_RANGE_ERROR2="\u9019\u500b\u503c\u5fc5\u9808\u4ecb\u65bc %1 \u5230 %2 \u500b\u5b57\u5143\u4e4b\u9593\u3002";// "This value must be between %1 and %2 characters in length.";
	private static final String VALUE_RANGE_ERROR2="\u6578\u503c\u5fc5\u9808\u4ecb\u65bc %1 \u548c %2 \u4e4b\u9593\u3002";// "This value must be between %1 and %2.";
	private static final String EXAMPLE_2="\u7bc4\u4f8b";// "Example";
	
	/**
	 * Bound to singleValueHelpLines by the zh_TW branch. Two elements, one sentence each.
	 */
	private static final String[] SINGLE_VALUE_HELP2 = new String[]
	{
		"\u60a8\u53ef\u70ba\u6b64\u53c3\u6578\u63d0\u4f9b\u55ae\u4e00\u6578\u503c\u3002", "\u9078\u64c7\u6216\u8f38\u5165\u8981\u5305\u62ec\u7684\u6578\u503c\u3002"
	};
	/**
	 * Bound to singleRangeHelpLines by the zh_TW branch. Three elements, where the last two form
	 * one sentence.
	 */
	private static final String[] RANGE_HELP2 = new String[]
	{
		"\u60a8\u53ef\u70ba\u6b64\u53c3\u6578\u63d0\u4f9b\u55ae\u4e00\u6578\u503c\u7bc4\u570d\u3002", "\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u4e0a\u9650\u548c\u4e00\u500b\u4e0b\u9650\uff0c\u4ee5\u63cf\u8ff0", "\u60a8\u6240\u8981\u5305\u62ec\u7684\u6578\u503c\u7bc4\u570d\u3002"
	};
	/**
	 * Bound to multiValueHelpLines by the zh_TW branch. The second element ends with a space after
	 * its closing bracket, which shows up as trailing whitespace if the line is drawn on its own.
	 */
	private static final String[] MULTI_VALUE_HELP2 = new String[]
	{
			"\u53ef\u4ee5\u70ba\u6b64\u53c3\u6578\u63d0\u4f9b\u4e00\u500b\u6216\u591a\u500b\u6578\u503c\u3002", "\u5c0d\u65bc\u60a8\u6240\u8981\u5305\u62ec\u7684\u5404\u500b\u6578\u503c\uff0c\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u6578\u503c\uff0c\u7136\u5f8c\u4e00\u4e0b[\u9078\u53d6] "
	};
	/**
	 * Bound to multiRangeHelpLines by the zh_TW branch. Three elements, with the instruction
	 * sentence split between the second and third.
	 */
	private static final String[] MULTI_RANGE_HELP2 = new String[]
	{
			"\u60a8\u53ef\u70ba\u9019\u500b\u53c3\u6578\u63d0\u4f9b\u4e00\u500b\u6216\u591a\u500b\u6578\u503c\u7bc4\u570d\u3002", "\u70ba\u6bcf\u4e00\u500b\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u4e0a\u9650\u548c\u4e00\u500b\u4e0b\u9650\uff0c\u7136\u5f8c\u6309\u4e00\u4e0b[\u9078\u53d6]", "\u60a8\u6240\u8981\u5305\u62ec\u7684\u6578\u503c\u7bc4\u570d\u3002"
	};
   /**
    * Bound to mixedValueHelpLines by the zh_TW branch. Indented differently from its neighbours,
    * which has no effect on the value.
    */
   private static final String[] MULTI_VALUE_RANGE_HELP2 = new String[]
   {
        "\u53ef\u70ba\u9019\u500b\u53c3\u6578\u63d0\u4f9b\u4e00\u500b\u6216\u591a\u500b\u503c\uff08\u5305\u62ec\u7bc4\u570d\uff09\u3002", "\u9078\u64c7\u6216\u8f38\u5165\u4e00\u500b\u6578\u503c\uff08\u6216\u4e00\u500b\u4e0a\u9650\u548c\u4e00\u500b\u4e0b\u9650\uff09\uff0c\u7136\u5f8c\u6309\u4e00\u4e0b[\u9078\u53d6]", "\u5c0d\u65bc\u60a8\u6240\u8981\u5305\u62ec\u7684\u5404\u500b\u6578\u503c(\u6578\u503c\u7bc4\u570d)\u3002"
   };
	private static final String APS_LOGIN2="APS \u767b\u5165";// "APS Login";
	private static final String APS_NAME2="APS \u540d\u7a31";// "APS Name";
	private static final String VALIDATION_TYPE2="\u9a57\u8b49\u985e\u578b";// "Validation Type";
	private static final String USER_NAME2="\u4f7f\u7528\u8005\u540d\u7a31";// "User Name";
	/** French language.
	 */
	public static final String FRENCH_CODE = "fr";
    /**
     * Equal in value to localeSpanish and to the es literal that setLanguage matches. As a
     * constant expression it is inlined into classes that read it, just like FRENCH_CODE above.
     */
    public static final String SPANISH_CODE = "es";
	/**
	 * Starts as the empty string rather than null, so getLocale, getLanguage and getCountry return
	 * "" instead of throwing when no branch has matched yet. Each successful setLanguage replaces
	 * it with the exact argument that matched, keeping the caller's case, so "EN" is stored as
	 * "EN".
	 */
	private String locale = "";
	
	/** Creates an instance using the English locale.
	 */
	public ExportOptions() {
		// Delegates so that both constructors share one path. setLanguage("en") runs with
		// currentLanguage still null, takes the English branch and fills the text fields before
		// the object is returned.
		this("en");
	}
	
	/** String constructor.
	 * @param localeName The value will be passed onto the setLanguage method.
	 */
	public ExportOptions(String localeName) {
		// Calls Object's constructor. Field initialisers such as locale = "" run after it and
		// before setLanguage, so setLanguage starts with locale empty and currentLanguage null.
		super();
		// A null localeName makes setLanguage throw NullPointerException from equalsIgnoreCase. An
		// unknown code leaves the text fields null and only prints to standard error, so callers
		// can test isSupported first to rule out that second case.
		setLanguage(localeName);
	}
	
	/** Returns the currently associated object used
	 * to translate text.
	 * @return Returns the object.
	 */
	public LocalizedHelpText getHandler() {
		// Returns the stored reference unchanged. No constructor assigns activeHelper, so the
		// result is null until setHandler has been called.
		return activeHelper;
	}
	
	/** Sets the associated translation object that
	 * will be used.
	 * @param lht The new object that will be used to
	 * translate all text.
	 */
	public void setHandler(LocalizedHelpText lht) {
		// Replaces the reference without copying and accepts null. setLanguage neither reads nor
		// updates it, so switching language and switching handler are independent of each other.
		activeHelper = lht;
	}
	
	/** Returns the locale setting that is currently
	 * being used for localization.
	 */
	public String getLocale() {
		// Gives the code exactly as last accepted by a setLanguage branch, for example zh_TW or
		// EN, or "" if none has matched. After a fallback, the shortened code is what is stored:
		// setLanguage("fr_CA") leaves fr here, not fr_CA.
		return locale;
	}
	
	/** Returns the language setting that is currently
	 * being used for localization.
	 */
	public String getLanguage() {
		// Lower-cases before splitting, so a locale stored as "ZH_TW" gives "zh_tw" here and then
		// "zh" below.
		String lang = locale.toLowerCase();
		// Keeps only the text before the first underscore, so zh_TW yields zh. A code without an
		// underscore, such as ko, or the initial empty string, is returned whole.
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
		// Default result, returned for any code with no country part, such as fr or the initial
		// empty locale.
		String country = "";
		// The country part begins after the first underscore. locale is searched as stored, but
		// the piece cut out is upper-cased below, so case in the stored code does not matter.
		int i = locale.indexOf('_');
		if (i >= 0) {
			// Example: a stored zh_tw gives "tw", which is upper-cased to "TW".
			country = locale.substring(i + 1).toUpperCase();
			// A further underscore would start a variant, which is cut off; a code like de_de_x
			// would give "DE".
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
		// Compares ignoring case, so ZH_tw matches zh_TW. A null test throws NullPointerException
		// on the first comparison.
		for (int i = 0; i < SUPPORTED_LOCALES.length; i++) {
			if (test.equalsIgnoreCase(SUPPORTED_LOCALES[i])) {
				return true;
			}
		}
		// When there is no exact match, the last underscore segment is dropped and the check
		// repeats, mirroring setLanguage's fallback. For example, fr_CA_x becomes fr_CA and then
		// fr, which is found. The number of recursions is at most the number of underscores.
		int i = test.lastIndexOf('_');
		if (i >= 0) {
			return isSupported(test.substring(0, i));
		}
		// Reached for a code without an underscore that is not in the list, such as xx or "".
		// isSupported reads SUPPORTED_LOCALES while setLanguage compares its own literals, so the
		// two must be edited together for their answers to agree.
		return false;
	}
    /**
     * Declared after the methods, but assigned in every branch of setLanguage like the text fields
     * at the top of the class.
     */
    public String showHideGroupTree;
    public String magnificationFactor;
    /**
     * Holds a reference to one of the static help arrays chosen by setLanguage, never a fresh
     * array. Writing an element through it changes the text for every instance set to that
     * language, while reassigning the field affects only this instance.
     */
    public String[] singleValueHelpLines;
    public String[] singleRangeHelpLines;
    public String[] multiValueHelpLines;
    public String[] multiRangeHelpLines;
    public String[] mixedValueHelpLines;
    /**
     * The German branch binds this array to singleValueHelpLines. It is declared here, apart from
     * the rest of the German text.
     */
    private static final String[] deSingleValueHelp = {
        "Sie können für diesen Parameter einen Einzelwert angeben.",
        "Wählen oder bestimmen Sie den Wert, den Sie einschließen möchten."
    };
    /**
     * The German branch binds this array to singleRangeHelpLines. Its second sentence is split
     * over elements 1 and 2.
     */
    private static final String[] deSingleRangeHelp = {
        "Sie können für diesen Parameter einen einzelnen Wertebereich angeben.",
        "Wählen oder bestimmen Sie eine Unter- und Obergrenze zur Beschreibung",
        "des Wertebereichs, den Sie einschließen möchten."
    };
    /**
     * The Italian branch binds this array to singleValueHelpLines. The other four Italian help
     * arrays it uses are declared with the Italian constants above.
     */
    private static final String[] itSingleValueHelp = {
        "Per questo parametro è possibile fornire un solo valore.",
        "Scegliere o immettere il valore da inserire."
    };

    /**
     * Applies one language to this instance. An exact, case-insensitive match selects a branch
     * that assigns literal text to each text field it covers and binds the five help-line fields
     * to static arrays. After that, currentLanguage and locale record the argument. When nothing
     * matches, the code is retried without its last underscore segment, or an error line is
     * printed, and the method returns with fields, currentLanguage and locale unchanged by that
     * call. Fields a branch does not assign keep whatever value they had before the switch.
     */
    public void setLanguage(String language)
    {
        // Returns at once when the code equals the one already applied, ignoring case.
        // currentLanguage is null before the first success, and equalsIgnoreCase(null) is false,
        // so the first call always proceeds. A null argument throws NullPointerException here.
        if (language.equalsIgnoreCase(currentLanguage)) {
            return;
        }
        // Each branch is a case-insensitive comparison with a literal. en also matches EN or En,
        // and the argument is later stored with the caller's casing.
        if (language.equalsIgnoreCase("en")) {
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs.";
            noGroupInfo ="No group information." ;
            tooMuchGroupInfo ="Too much group information." ;
            loading ="Loading...";
            ofSeparator =" of ";
            groupNotFound ="Group not found." ;
            textNotFound ="Text not found." ;
            drillDown ="Drill-down";
            missingImage ="Missing image";
            preview ="Preview";
            printFailed ="Unable to print report." ;
            noServerResponse ="No response from server." ;
            closeView ="Close current view";
            firstPage ="Go to first page";
            previousPage ="Go to previous page";
            pageNumbers ="Current and last page numbers";
            nextPage ="Go to next page";
            lastPage ="Go to last page";
            stop ="Stop";
            printReport ="Print report";
            exportReport ="Export report";
            refresh ="Refresh data";
            showHideGroupTree ="Show/hide group tree";
            magnificationFactor ="Magnification factor";
            searchText ="Text to search for";
            selectRecords ="Select records that match a condition";
            searchRecord ="Search for a record that matches a condition";
            findNext ="Find next";
            drillDownGroup ="Drill down on group";
            drillDownMap ="Drill down on map";
            drillDownSubreport ="Drill down on subreport";
            resizeGroupTree ="Resize group tree";
            subreport ="Subreport";
            nextLevel ="Next level...";
            export ="Export";
            exportFormat ="Export Format";
            saveTo ="Save To";
            provideInfo ="Please Provide Information";
            databaseLogon ="Database Logon";
            subreportTitle ="Subreport";
            serverName ="Server name";
            databaseName ="Database name";
            userId ="User Id";
            password ="Password";
            enterParameterValue ="Enter value for parameter field";
            parameter ="Parameter";
            browse ="Browse...";
            back ="< Back";
            next ="Next >";
            ok ="OK";
            cancel ="Cancel" ;
            finish ="Finish" ;
            help ="Help" ;
            information ="Information" ;
            exportFileTo ="Export File To" ;
            exportCompleted ="Export completed";
            error ="Error" ;
            invalidFilename ="The specified filename is invalid.";
            noWriteAccess ="No write access to the selected file.";
            connectFailed ="Failed to connect to server.";
            databaseFields ="Database Fields";
            formulaFields ="Formula Fields";
            otherFields ="Other Fields";
            selectExpert ="Select Expert";
            searchExpert ="Search Expert";
            pageWidth ="Page Width";
            wholePage ="Whole Page";
            numberType ="Number";
            currencyType ="Currency";
            booleanType ="Boolean";
            dateType ="Date";
            timeType ="Time";
            dateTimeType ="Date-Time";
            stringType ="String";
            memoType ="Memo";
            textObjectType ="Text Object";
            crossTabType ="Cross-Tab";
            chartType ="Chart";
            mapType ="Map";
            blobType ="Blob Field";
            subreportType ="Subreport";
            oleObjectType ="OLE Object";
            olapGridType ="OLAP Grid";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="Invalid URL";
            trueLabel ="True";
            falseLabel ="False" ;
            select ="Select";
            delete ="Delete";
            setNullValue ="Set the value to \"NULL\"";
            valueLabel ="Value:";
            valuesLabel ="Values:";
            rangeBetween ="Range of values between:";
            andLabel2 ="and:";
            includeValue ="Include this value";
            noLowerLimit ="Range has no lower limit";
            noUpperLimit ="Range has no upper limit";
            year ="Year";
            month ="Month";
            day ="Day";
            hour ="Hour";
            minute ="Minute";
            second ="Second";
            // English length template. formatMessage(lengthRangeMessage, {"1", "20"}) yields "The
            // value must be between 1 and 20 characters long.".
            lengthRangeMessage ="The value must be between %1 and %2 characters long." ;
            rangeMessage ="The value must be between %1 and %2.";
            example ="Example";
            // Binds the shared English array itself; writing through the field therefore affects
            // every English instance.
            singleValueHelpLines = singleValueHelp;
            singleRangeHelpLines = singleRangeHelp;
            multiValueHelpLines = multiValueHelp;
            multiRangeHelpLines = multiRangeHelp;
            mixedValueHelpLines = mixedValueHelp;

            apsLogon = "APS Logon";
            apsName = "APS name";
            authType = "Authentication type";
            userName = "User name";
        } else if (language.equalsIgnoreCase("fr")) {

            // French branch. Its texts are plain literals with accented characters, so they come
            // out right only if the source is compiled in the encoding it was saved in, unlike the
            // escaped French constants above.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="Pas d'informations de groupe." ;
            tooMuchGroupInfo ="Trop d'informations de groupe." ;
            loading ="Chargement...";
            ofSeparator =" de ";
            groupNotFound ="Groupe non trouvé." ;
            textNotFound ="Texte non trouvé." ;
            drillDown ="Exploration";
            missingImage ="Image manquante";
            preview ="Aperçu";
            printFailed ="Impossible d'imprimer l'état." ;
            noServerResponse ="Aucune réponse du serveur." ;
            closeView ="Fermer affichage actuel";
            firstPage ="Aller à la première page";
            previousPage ="Aller à la page précédente";
            pageNumbers ="Numéros des pages actuelle et dernière";
            nextPage ="Aller à la page suivante";
            lastPage ="Aller à la dernière page";
            stop ="Arrêter";
            printReport ="Imprimer l'état";
            exportReport ="Exporter l'état";
            refresh ="Mettre à jour les données";
            showHideGroupTree ="Afficher/masquer l'arborescence de groupe";
            magnificationFactor ="Facteur d'agrandissement";
            searchText ="Texte à rechercher";
            selectRecords ="Sélectionner des enregistrements qui correspondent à une condition";
            searchRecord ="Rechercher un enregistrement qui correspond à une condition";
            findNext ="Suivant";
            drillDownGroup ="Explorer groupe";
            drillDownMap ="Explorer la carte";
            drillDownSubreport ="Explorer un sous-état";
            resizeGroupTree ="Redimensionner l'arborescence de groupe";
            subreport ="Sous-état";
            nextLevel ="Niveau suivant...";
            export ="Exporter";
            exportFormat ="Format d'exportation";
            saveTo ="Enregistrer vers";
            provideInfo ="Veuillez fournir des informations";
            databaseLogon ="Ouverture de session de base de données";
            subreportTitle ="Sous-état";
            serverName ="Nom du serveur";
            databaseName ="Nom de la base de données";
            userId ="ID utilisateur";
            password ="Mot de passe";
            enterParameterValue ="Entrer une valeur de paramètre";
            parameter ="Paramètre";
            browse ="Parcourir...";
            back ="Préc";
            next ="Suivant" ;
            ok ="OK";
            cancel ="Annuler";
            finish ="Terminer";
            help ="Aide";
            information ="Information";
            exportFileTo ="Exporter le fichier vers";
            exportCompleted ="Exportation terminée";
            error ="Erreur";
            invalidFilename ="Le nom de fichier est invalide.";
            noWriteAccess ="Aucun accès d'écriture au fichier sélectionné.";
            connectFailed ="Echec de connexion au serveur.";
            databaseFields ="Champs de base de données";
            formulaFields ="Champs de formule";
            otherFields ="Autres champs";
            selectExpert ="Expert Sélection";
            searchExpert ="Expert Recherche";
            pageWidth ="Largeur de page";
            wholePage ="Page entière";
            numberType ="Numérique";
            currencyType ="Devise";
            booleanType ="Booléen";
            dateType ="Date";
            timeType ="Heure";
            dateTimeType ="Date-Heure";
            stringType ="Chaîne";
            memoType ="Mémo";
            textObjectType ="Objet texte";
            crossTabType ="Table croisée";
            chartType ="Graphe";
            mapType ="Carte";
            blobType ="Champ Blob";
            subreportType ="Sous-état";
            oleObjectType ="Objet OLE";
            olapGridType ="Grille OLAP";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="URL incorrecte";
            trueLabel ="Vrai";
            falseLabel ="Faux" ;
            select ="Sélectionner";
            delete ="Supprimer";
            setNullValue ="Définir la valeur sur \"NULL\"";
            valueLabel ="Valeur:";
            valuesLabel ="Valeurs:";
            rangeBetween ="Ecart de valeurs comprises entre:";
            andLabel2 ="et:";
            includeValue ="Inclure cette valeur";
            noLowerLimit ="L'écart n'a pas de limite inférieure";
            noUpperLimit ="L'écart n'a pas de limite supérieure";
            year ="Année";
            month ="Mois";
            day ="Jour";
            hour ="Heure";
            minute ="Minute";
            second ="Seconde";
            // French length template. With {"1", "20"}, formatMessage gives "La valeur doit
            // comporter de 1 à 20 caractères.".
            lengthRangeMessage ="La valeur doit comporter de %1 à %2 caractères." ;
            rangeMessage ="La valeur doit être entre %1 et %2.";
            example ="Exemple";

            // The French arrays are bound by reference, so these five fields share storage with
            // every other French instance.
            singleValueHelpLines = frSingleValueHelp;
            singleRangeHelpLines = frSingleRangeHelp;
            multiValueHelpLines = frMultiValueHelp;
            multiRangeHelpLines = frMultiRangeHelp;
            // The mixed-case French array uses the irregular name
            // multipleValuesAndRangesHelpLinesFr, and it is the one bound here.
            mixedValueHelpLines = multipleValuesAndRangesHelpLinesFr;

            apsLogon = "Connexion APS";
            apsName = "Nom de l'APS";
            authType = "Type d'authentification";
            userName = "Nom d'utilisateur";

        } else if (language.equalsIgnoreCase("de")){
            // German branch. Its literals contain umlauts and the sharp s directly, so the same
            // source-encoding rule as for the French branch applies.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="Keine Gruppeninformation." ;
            tooMuchGroupInfo ="Zu viel Gruppeninformation." ;
            loading ="Lädt...";
            ofSeparator =" von ";
            groupNotFound ="Gruppe nicht gefunden." ;
            textNotFound ="Text nicht gefunden." ;
            drillDown ="Drilldown";
            missingImage ="Fehlende Abbildung";
            preview ="Seitenansicht";
            printFailed ="Kann Bericht nicht drucken." ;
            noServerResponse ="Keine Antwort vom Server." ;
            closeView ="Aktuelle Ansicht schließen";
            firstPage ="Zur ersten Seite gehen";
            previousPage ="Zur vorherigen Seite gehen";
            pageNumbers ="Aktuelle und letzte Seitenzahlen";
            nextPage ="Zur nächsten Seite gehen";
            lastPage ="Zur letzten Seite gehen";
            stop ="Stop";
            printReport ="Bericht drucken";
            exportReport ="Berichte exportieren";
            refresh ="Daten aktualisieren";
            showHideGroupTree ="Gruppenbaum ein-/ausblenden";
            magnificationFactor ="Vergrößerungsfaktor";
            searchText ="Zu suchender Text";
            selectRecords ="Datensätze auswählen, die mit einer Bedingung übereinstimmen";
            searchRecord ="Nach einem Datensatz suchen, der mit einer Bedingung übereinstimmt";
            findNext ="Weitersuchen";
            drillDownGroup ="Führt Drilldown auf Gruppe durch";
            drillDownMap ="Drilldown auf Karte";
            drillDownSubreport ="Drilldown auf Unterbericht";
            resizeGroupTree ="Größe des Gruppenbaums ändern";
            subreport ="Unterbericht";
            nextLevel ="Nächste Ebene...";
            export ="Export";
            exportFormat ="Exportformat";
            saveTo ="Speichern unter";
            provideInfo ="Bitte Daten eingeben";
            databaseLogon ="Datenbankanmeldung";
            subreportTitle ="Unterbericht";
            serverName ="Servername";
            databaseName ="Datenbankname";
            userId ="Benutzer-ID";
            password ="Kennwort";
            enterParameterValue ="Parameterwert eingeben";
            parameter ="Parameter";
            browse ="Durchsuchen...";
            back ="< Zurück";
            next ="Weiter >";
            ok ="OK";
            cancel ="Abbrechen" ;
            finish ="Fertigstellen";
            help ="Hilfe";
            information ="Informationen";
            exportFileTo ="Datei exportieren an";
            exportCompleted ="Export abgeschlossen";
            error ="Fehler";
            invalidFilename ="Der angegebene Dateiname ist ungültig.";
            noWriteAccess ="Kein Schreibzugriff auf die ausgewählte Datei.";
            connectFailed ="Fehler bei der Verbindung mit dem Server.";
            databaseFields ="Datenbankfelder";
            formulaFields ="Formelfelder";
            otherFields ="Sonstige Felder";
            selectExpert ="Auswahl-Assistent";
            searchExpert ="Such-Assistent";
            pageWidth ="Seitenbreite";
            wholePage ="Ganze Seite";
            numberType ="Zahl";
            currencyType ="Währung";
            booleanType ="Boolesch";
            dateType ="Datum";
            timeType ="Zeit";
            dateTimeType ="Datum/Zeit";
            stringType ="Zeichenfolge";
            memoType ="Memo";
            textObjectType ="Textobjekt";
            crossTabType ="Kreuztabelle";
            chartType ="Diagramm";
            mapType ="Map";
            blobType ="Blob-Feld";
            subreportType ="Unterbericht";
            oleObjectType ="OLE-Objekt";
            olapGridType ="das OLAP-Gillternetz";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="Ungültiger URL";
            trueLabel ="Wahr";
            falseLabel ="Falsch" ;
            select ="Auswählen";
            delete ="Löschen";
            setNullValue ="Setzen Sie den Wert auf \"NULL\"";
            valueLabel ="Wert:";
            valuesLabel ="Werte:";
            rangeBetween ="Bereich der Werte zwischen:";
            andLabel2 ="und:";
            includeValue ="Diesen Wert einschließen";
            noLowerLimit ="Der Bereich hat keine Untergrenze";
            noUpperLimit ="Der Bereich hat keine Obergrenze";
            year ="Jahr";
            month ="Monat";
            day ="Tag";
            hour ="Stunde";
            minute ="Minute";
            second ="Zweite";
            // German length template. With {"2", "8"}, formatMessage gives "Der Wert muss zwischen
            // 2 und 8 Zeichen lang sein.".
            lengthRangeMessage ="Der Wert muss zwischen %1 und %2 Zeichen lang sein.";
            rangeMessage ="Der Wert muß zwischen %1 und %2 liegen.";
            example = "Beispiel";

            // The German help arrays come from two places: the single-value and single-range
            // arrays are declared after isSupported, and the other three are declared with the
            // German constants.
            singleValueHelpLines = deSingleValueHelp;
            singleRangeHelpLines = deSingleRangeHelp;
            multiValueHelpLines = deMultiValueHelpArray;
            multiRangeHelpLines = deMultiRangeHelpArray;
            mixedValueHelpLines = deMultiValueRangeHelpArray;

            apsLogon = "APS Anmeldung";
            apsName = "APS Name";
            authType = "Authentifizierungstyp";
            userName = "Benutzername";

        } else if (language.equalsIgnoreCase("it")) {

            // Italian branch. It matches "it" in any case; a code such as it_CH has no branch and
            // reaches this one through the underscore fallback.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="Nessuna informazione disponibile sul gruppo." ;
            tooMuchGroupInfo ="Troppe informazioni sul gruppo." ;
            loading ="Caricamento...";
            ofSeparator =" di ";
            groupNotFound ="Gruppo non trovato." ;
            textNotFound ="Testo non trovato." ;
            drillDown ="Analisi dettagliata";
            missingImage ="Immagine mancante";
            preview ="Anteprima";
            printFailed ="Impossibile stampare il report." ;
            noServerResponse ="Nessuna risposta dal server." ;
            closeView ="Chiude la vista corrente";
            firstPage ="Passa alla prima pagina";
            previousPage ="Passa alla pagina precedente";
            pageNumbers ="Numero pagina corrente e numero ultima pagina";
            nextPage =" Passa alla pagina seguente";
            lastPage ="Passa all'ultima pagina";
            stop ="Arresta";
            printReport ="Stampa il report";
            exportReport ="Esporta il report";
            refresh ="Aggiorna i dati";
            showHideGroupTree ="Visualizza/Nasconde la struttura del gruppo";
            magnificationFactor ="Fattore di ingrandimento";
            searchText ="Testo da cercare";
            selectRecords ="Seleziona i record che soddisfano una condizione";
            searchRecord ="Cerca un record che soddisfa una condizione";
            findNext ="Trova il successivo";
            drillDownGroup ="Fornisce dettagli sul gruppo";
            drillDownMap ="Fornisce dettagli sulla mappa";
            drillDownSubreport ="Fornisce dettagli sul sottoreport";
            resizeGroupTree ="Ridimensiona la struttura del gruppo";
            subreport ="Sottoreport";
            nextLevel ="Livello successivo...";
            export ="Esporta";
            exportFormat ="Esporta formato";
            saveTo ="Salva in";
            provideInfo ="Fornire informazioni";
            databaseLogon ="Collegamento al database";
            subreportTitle ="Sottoreport";
            serverName ="Nome server";
            databaseName ="Nome database";
            userId ="ID utente";
            password ="Parola di accesso";
            enterParameterValue ="Valore del parametro";
            parameter ="Parametro";
            browse ="Sfoglia...";
            back ="< Prec";
            next ="Seguente >";
            ok ="OK";
            cancel ="Annulla" ;
            finish ="Fine";
            help ="Guida";
            information ="Informazioni";
            exportFileTo ="Esporta file in";
            exportCompleted ="Esportazione completata";
            error ="Errore";
            invalidFilename ="Il nome file specificato non è valido.";
            noWriteAccess ="Accesso in scrittura negato per il file selezionato.";
            connectFailed ="Collegamento con il server non riuscito.";
            databaseFields ="Campi di database";
            formulaFields ="Campi di formula";
            otherFields ="Altri campi";
            selectExpert =" Esperto selezione";
            searchExpert ="Esperto ricerca";
            pageWidth ="Larghezza pagina";
            wholePage ="Pagina intera";
            numberType ="Numero";
            currencyType ="Valuta";
            booleanType ="Booleano";
            dateType ="Data";
            timeType ="Ora";
            dateTimeType ="Data-Ora";
            stringType ="Stringa";
            memoType ="Memo";
            textObjectType ="Oggetto testo";
            crossTabType ="Campi incrociati";
            chartType ="Grafico";
            mapType ="Mappa";
            blobType ="Campo Blob";
            subreportType ="Sottoreport";
            oleObjectType ="Oggetto OLE";
            olapGridType ="Griglia OLAP";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="URL non valido";
            trueLabel ="Vero";
            falseLabel ="Falso" ;
            select ="Selezionare";
            delete ="Elimina";
            setNullValue ="Impostare il valore su \"NULL\"";
            valueLabel ="Valore:";
            valuesLabel ="Valori:";
            rangeBetween ="Intervallo di valori tra:";
            andLabel2 ="e:";
            includeValue ="Includere questo valore";
            noLowerLimit ="L'intervallo non ha un limite inferiore";
            noUpperLimit ="L'intervallo non ha un limite superiore";
            year ="Anno";
            month ="Mese";
            day ="Giorno";
            hour ="Ora";
            minute ="Minuti";
            second ="Secondi";
            // Italian length template. With {"3", "12"}, formatMessage gives "Il valore deve avere
            // una lunghezza compresa tra 3 e 12 caratteri.".
            lengthRangeMessage ="Il valore deve avere una lunghezza compresa tra %1 e %2 caratteri.";
            rangeMessage ="Il valore deve essere compreso tra %1 e %2.";
            example ="Esempio";

            // The first array comes from after isSupported and the other four from the Italian
            // constants; all five are bound by reference.
            singleValueHelpLines = itSingleValueHelp;
            singleRangeHelpLines = itSingleRangeHelpArray;
            multiValueHelpLines = itMultiValueHelpArray;
            multiRangeHelpLines = itMultiRangeHelpArray;
            mixedValueHelpLines = itMultiValueRangeHelpArray;

            apsLogon = "Accesso al server APS";
            apsName = "Nome del server APS";
            authType = "Tipo di autenticazione";
            userName = "Nome utente";

         } else if (language.equalsIgnoreCase("ja")) {
            // Japanese branch. From here on, the non-Latin texts are written as Unicode escapes,
            // so these branches do not depend on the source encoding the way the Latin-script
            // branches do.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="\u30b0\u30eb\u30fc\u30d7\u306e\u60c5\u5831\u304c\u3042\u308a\u307e\u305b\u3093\u3002" ;
            tooMuchGroupInfo ="\u30b0\u30eb\u30fc\u30d7\u306e\u60c5\u5831\u304c\u591a\u3059\u304e\u307e\u3059\u3002" ;
            loading ="\u30ed\u30fc\u30c9\u4e2d...";
            // Slash separator with spaces. Joining "3", it and "12" gives "3 / 12".
            ofSeparator =" / ";
            groupNotFound ="\u30b0\u30eb\u30fc\u30d7\u304c\u3042\u308a\u307e\u305b\u3093\u3002" ;
            textNotFound ="\u30c6\u30ad\u30b9\u30c8\u304c\u3042\u308a\u307e\u305b\u3093\u3002" ;
            drillDown ="\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
            missingImage ="\u30a4\u30e1\u30fc\u30b8\u304c\u3042\u308a\u307e\u305b\u3093\u3002" ;
            preview ="\u30d7\u30ec\u30d3\u30e5\u30fc";
            printFailed ="\u30ec\u30dd\u30fc\u30c8\u3092\u51fa\u529b\u3067\u304d\u307e\u305b\u3093\u3002" ;
            noServerResponse ="\u30b5\u30fc\u30d0\u304b\u3089\u5fdc\u7b54\u304c\u3042\u308a\u307e\u305b\u3093\u3002" ;
            closeView ="\u73fe\u5728\u306e\u8868\u793a\u3092\u9589\u3058\u308b";
            firstPage ="\u6700\u521d\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
            previousPage ="\u524d\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
            pageNumbers ="\u73fe\u5728\u30da\u30fc\u30b8\u3068\u6700\u5f8c\u306e\u30da\u30fc\u30b8\u306e\u756a\u53f7";
            nextPage ="\u6b21\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
            lastPage ="\u6700\u5f8c\u306e\u30da\u30fc\u30b8\u3078\u30b8\u30e3\u30f3\u30d7";
            stop ="\u505c\u6b62";
            printReport ="\u30ec\u30dd\u30fc\u30c8\u306e\u51fa\u529b";
            exportReport ="\u30ec\u30dd\u30fc\u30c8\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8";
            refresh ="\u30c7\u30fc\u30bf\u306e\u30ea\u30d5\u30ec\u30c3\u30b7\u30e5";
            showHideGroupTree ="\u30b0\u30eb\u30fc\u30d7 \u30c4\u30ea\u30fc\u306e\u8868\u793a/\u975e\u8868\u793a";
            magnificationFactor ="\u62e1\u5927\u7387";
            searchText ="\u30c6\u30ad\u30b9\u30c8\u691c\u7d22";
            selectRecords ="\u6761\u4ef6\u306b\u4e00\u81f4\u3059\u308b\u30ec\u30b3\u30fc\u30c9\u3092\u9078\u629e";
            searchRecord ="\u6761\u4ef6\u306b\u4e00\u81f4\u3059\u308b\u30ec\u30b3\u30fc\u30c9\u3092\u691c\u7d22";
            findNext ="\u6b21\u3092\u691c\u7d22";
            drillDownGroup ="\u30b0\u30eb\u30fc\u30d7\u306e\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
            drillDownMap ="\u30de\u30c3\u30d7\u306e\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
            drillDownSubreport ="\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8\u306e\u30c9\u30ea\u30eb\u30c0\u30a6\u30f3";
            resizeGroupTree ="\u30b0\u30eb\u30fc\u30d7 \u30c4\u30ea\u30fc\u306e\u30b5\u30a4\u30ba\u5909\u66f4";
            subreport ="\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8";
            nextLevel ="\u6b21\u306e\u30ec\u30d9\u30eb...";
            export ="\u30a8\u30af\u30b9\u30dd\u30fc\u30c8";
            exportFormat ="\u30a8\u30af\u30b9\u30dd\u30fc\u30c8 \u30d5\u30a9\u30fc\u30de\u30c3\u30c8";
            saveTo ="\u4fdd\u5b58\u5148";
            provideInfo ="\u60c5\u5831\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044";
            databaseLogon ="\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9 \u30ed\u30b0\u30aa\u30f3";
            subreportTitle ="\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8";
            serverName ="\u30b5\u30fc\u30d0\u540d";
            databaseName ="\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u540d";
            userId ="\u30e6\u30fc\u30b6\u30fc Id";
            password ="\u30d1\u30b9\u30ef\u30fc\u30c9";
            enterParameterValue ="\u30d1\u30e9\u30e1\u30fc\u30bf\u5024\u306e\u5165\u529b";
            parameter ="\u30d1\u30e9\u30e1\u30fc\u30bf";
            browse ="\u53c2\u7167...";
            back ="< \u623b\u308b";
            next ="\u6b21\u3078 >";
            ok ="OK";
            cancel ="\u30ad\u30e3\u30f3\u30bb\u30eb" ;
            finish ="\u5b8c\u4e86";
            help ="\u30d8\u30eb\u30d7";
            information ="\u60c5\u5831";
            exportFileTo ="\u30d5\u30a1\u30a4\u30eb\u306e\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u5148";
            exportCompleted ="\u30a8\u30af\u30b9\u30dd\u30fc\u30c8\u304c\u5b8c\u4e86\u3057\u307e\u3057\u305f\u3002";
            error ="\u30a8\u30e9\u30fc";
            invalidFilename ="\u6307\u5b9a\u306e\u30d5\u30a1\u30a4\u30eb\u540d\u306f\u7121\u52b9\u3067\u3059\u3002";
            noWriteAccess ="\u9078\u629e\u3057\u305f\u30d5\u30a1\u30a4\u30eb\u306b\u66f8\u304d\u8fbc\u3081\u307e\u305b\u3093\u3002";
            connectFailed ="\u30b5\u30fc\u30d0\u30fc\u3078\u306e\u63a5\u7d9a\u306b\u5931\u6557\u3057\u307e\u3057\u305f\u3002" ;
            databaseFields ="\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9 \u30d5\u30a3\u30fc\u30eb\u30c9";
            formulaFields ="\u5f0f\u30d5\u30a3\u30fc\u30eb\u30c9";
            otherFields ="\u305d\u306e\u4ed6\u306e\u30d5\u30a3\u30fc\u30eb\u30c9";
            selectExpert ="\u9078\u629e\u30a8\u30ad\u30b9\u30d1\u30fc\u30c8";
            searchExpert ="\u691c\u7d22\u30a8\u30ad\u30b9\u30d1\u30fc\u30c8";
            pageWidth ="\u30da\u30fc\u30b8\u5e45";
            wholePage ="\u30da\u30fc\u30b8\u5168\u4f53";
            numberType ="\u6570\u5024";
            currencyType ="\u901a\u8ca8";
            booleanType ="\u8ad6\u7406\u5024";
            dateType ="\u65e5\u4ed8";
            timeType ="\u6642\u523b";
            dateTimeType ="\u65e5\u6642";
            stringType ="\u6587\u5b57\u5217";
            memoType ="\u30e1\u30e2";
            textObjectType ="\u30c6\u30ad\u30b9\u30c8 \u30aa\u30d6\u30b8\u30a7\u30af\u30c8";
            crossTabType ="\u30af\u30ed\u30b9\u96c6\u8a08";
            chartType ="\u30c1\u30e3\u30fc\u30c8";
            mapType ="\u30de\u30c3\u30d7";
            blobType ="\u30dc\u30fc\u30eb\u30c9 \u30d5\u30a3\u30fc\u30eb\u30c9";
            subreportType ="\u30b5\u30d6\u30ec\u30dd\u30fc\u30c8";
            oleObjectType ="OLE \u30aa\u30d6\u30b8\u30a7\u30af\u30c8";
            olapGridType ="OLAP \u30b0\u30ea\u30c3\u30c9";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="\u30ea\u30c3\u30c1 \u30c6\u30ad\u30b9\u30c8 (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="\u7121\u52b9\u306a URL";
            trueLabel ="\u771f";
            falseLabel ="\u507d";
            select ="\u9078\u629e";
            delete ="\u524a\u9664";
            setNullValue ="\"NULL\"\u306b\u5024\u3092\u8a2d\u5b9a";
            valueLabel ="\u5024:";
            // Same text as valueLabel in Japanese, so the singular and plural labels look
            // identical.
            valuesLabel ="\u5024:";
            rangeBetween ="\u5024\u306e\u7bc4\u56f2:";
            andLabel2 ="\u304a\u3088\u3073:";
            includeValue ="\u3053\u306e\u5024\u3092\u542b\u3080";
            noLowerLimit ="\u7bc4\u56f2\u306e\u4e0b\u9650\u306a\u3057";
            noUpperLimit ="\u7bc4\u56f2\u306e\u4e0a\u9650\u306a\u3057";
            year ="\u5e74";
            month ="\u6708";
            day ="\u65e5";
            hour ="\u6642";
            minute ="\u5206";
            second ="\u79d2";
            // Here %1 is the very first character of the template. formatMessage reads the percent
            // sign at index 0 and the digit after it, so with {"1", "20"} the output begins with
            // "1".
            lengthRangeMessage ="%1 \u301c %2 \u306e\u9593\u306e\u6587\u5b57\u5217\u6570\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
            rangeMessage ="%1 \u301c %2 \u306e\u9593\u306e\u5024\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
            example ="\u4f8b";

            // The Japanese help arrays are bound by reference, like those of every other branch.
            singleValueHelpLines = VALUE_ONLY_MESSAGE;
            singleRangeHelpLines = RANGE_ONLY_MESSAGE;
            multiValueHelpLines = MULTIPLE_VALUE_ONLY_MESSAGE;
            multiRangeHelpLines = MULTIPLE_RANGE_MESSAGE;
            mixedValueHelpLines = MULTIPLE_VALUE_AND_RANGE_MESSAGE;

            apsLogon = "APS \u30ed\u30b0\u30aa\u30f3";
            apsName = "APS \u540d";
            authType = "\u8a8d\u8b58\u306e\u7a2e\u985e";
            userName = "\u30e6\u30fc\u30b6\u30fc\u540d";

        } else if (language.equalsIgnoreCase("ko")) {

            // Korean branch, with escaped texts that mostly repeat the Korean constants declared
            // above.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="\uadf8\ub8f9 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." ;
            tooMuchGroupInfo ="\uadf8\ub8f9 \uc815\ubcf4\uac00 \ub108\ubb34 \ub9ce\uc2b5\ub2c8\ub2e4." ;
            loading ="\ub85c\ub529 \uc911...";
            // A short word with a space on each side; joining "3", it and "12" places that word
            // between the numbers with single spaces.
            ofSeparator =" \uc911 ";
            groupNotFound ="\uadf8\ub8f9\uc774 \uc5c6\uc2b5\ub2c8\ub2e4." ;
            textNotFound ="\ubb38\uc790\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." ;
            drillDown ="\uac80\uc0c9";
            missingImage ="\uc774\ubbf8\uc9c0 \uc5c6\uc74c";
            preview ="\ubbf8\ub9ac \ubcf4\uae30";
            printFailed ="\ubcf4\uace0\uc11c\ub97c \uc778\uc1c4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4." ;
            noServerResponse ="\uc11c\ubc84\uc5d0\uc11c \uc751\ub2f5\uc774 \uc5c6\uc2b5\ub2c8\ub2e4." ;
            closeView ="\ud604\uc7ac \ubcf4\uae30 \ub2eb\uae30";
            firstPage ="\uccab \ud398\uc774\uc9c0\ub85c \uac00\uae30";
            previousPage ="\uc774\uc804 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
            pageNumbers ="\ud604\uc7ac \ud398\uc774\uc9c0\uc640 \ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0 \ubc88\ud638";
            nextPage ="\ub2e4\uc74c \ud398\uc774\uc9c0\ub85c \uac00\uae30";
            lastPage ="\ub9c8\uc9c0\ub9c9 \ud398\uc774\uc9c0\ub85c \uac00\uae30";
            stop ="\uba48\ucda4";
            printReport ="\ubcf4\uace0\uc11c \uc778\uc1c4";
            exportReport ="\ubcf4\uace0\uc11c \ubc18\ucd9c";
            refresh ="\ub370\uc774\ud130 \uc7ac\uc0dd";
            showHideGroupTree ="\uadf8\ub8f9 \ud2b8\ub9ac \ud45c\uc2dc\ud558\uae30 \ub610\ub294 \uac10\ucd94\uae30";
            magnificationFactor ="\ud655\ub300 \uc694\uc18c";
            searchText ="\ucc3e\uc744 \ubb38\uc790\uc5f4";
            selectRecords ="\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \uc120\ud0dd\ud558\uae30";
            searchRecord ="\uc870\uac74\uacfc \uc77c\uce58\ud558\ub294 \ub808\ucf54\ub4dc \ucc3e\uae30";
            findNext ="\ub2e4\uc74c \ucc3e\uae30";
            drillDownGroup ="\uadf8\ub8f9 \uac80\uc0c9";
            drillDownMap ="\ub9f5 \uac80\uc0c9";
            drillDownSubreport ="\ud558\uc704 \ubcf4\uace0\uc11c \uac80\uc0c9";
            resizeGroupTree ="\uadf8\ub8f9 \ud2b8\ub9ac\uc758 \ud06c\uae30 \ubcc0\uacbd";
            subreport ="\ud558\uc704 \ubcf4\uace0\uc11c";
            nextLevel ="\ub2e4\uc74c \ub808\ubca8...";
            export ="\ubc18\ucd9c";
            exportFormat ="\ud615\uc2dd \ubc18\ucd9c";
            saveTo ="\ub2e4\ub978 \uacf3\uc5d0 \uc800\uc7a5";
            provideInfo ="\uc815\ubcf4\ub97c \uc81c\uacf5\ud574 \uc8fc\uc2ed\uc2dc\uc624";
            databaseLogon ="\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub85c\uadf8\uc628";
            subreportTitle ="\ud558\uc704 \ub9ac\ud3ec\ud2b8";
            serverName ="\uc11c\ubc84 \uc774\ub984";
            databaseName ="\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc774\ub984";
            userId ="\uc0ac\uc6a9\uc790 ID";
            password ="\uc554\ud638";
            enterParameterValue ="\ub9e4\uac1c\ubcc0\uc218 \uac12 \uc785\ub825";
            parameter ="\ub9e4\uac1c\ubcc0\uc218";
            browse ="\ucc3e\uc544\ubcf4\uae30...";
            back ="< \uc774\uc804\uc73c\ub85c";
            next ="\ub2e4\uc74c\uc73c\ub85c >";
            ok ="\ud655\uc778";
            cancel ="\ucde8\uc18c" ;
            finish ="\ub9c8\uce68";
            help ="\ub3c4\uc6c0\ub9d0";
            information ="\uc815\ubcf4";
            exportFileTo ="\ud30c\uc77c \ubc18\ucd9c";
            exportCompleted ="\ubc18\ucd9c \uc644\ub8cc";
            error ="\uc624\ub958";
            invalidFilename ="\uc9c0\uc815\ud55c \ud30c\uc77c \uc774\ub984\uc774 \ud2c0\ub9bd\ub2c8\ub2e4.";
            noWriteAccess ="\uc120\ud0dd\ud55c \ud30c\uc77c\uc5d0 \ub300\ud55c \uc4f0\uae30 \uc0ac\uc6a9 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.";
            connectFailed ="\uc11c\ubc84 \uc5f0\uacb0\uc5d0 \uc2e4\ud328";
            databaseFields ="\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud544\ub4dc";
            formulaFields ="\uacf5\uc2dd \ud544\ub4dc";
            otherFields ="\ub2e4\ub978 \ud544\ub4dc";
            selectExpert ="\uc804\ubb38\uac00 \uc120\ud0dd";
            searchExpert ="\uc804\ubb38\uac00 \ucc3e\uae30";
            pageWidth ="\ud398\uc774\uc9c0 \ub108\ube44";
            wholePage ="\uc804\uccb4 \ud398\uc774\uc9c0";
            numberType ="\ubc88\ud638";
            currencyType ="\ud1b5\ud654";
            booleanType ="\ubd80\uc6b8";
            dateType ="\ub0a0\uc9dc";
            timeType ="\uc2dc\uac04";
            dateTimeType ="\ub0a0\uc9dc-\uc2dc\uac04";
            stringType ="\ubb38\uc790\uc5f4";
            memoType ="\uba54\ubaa8";
            textObjectType ="\ud14d\uc2a4\ud2b8 \uac1c\uccb4";
            crossTabType ="\uad50\ucc28 \ud0ed";
            chartType ="\ucc28\ud2b8";
            mapType ="\ub9f5";
            blobType =" \ube14\ub86d \ud544\ub4dc";
            subreportType ="\ud558\uc704 \ub9ac\ud3ec\ud2b8";
            oleObjectType ="OLE \uac1c\uccb4";
            olapGridType ="\uad18\uc120";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="\uc720\ud6a8\ud558\uc9c0 \uc54a\ub294 URL";
            trueLabel ="\ucc38";
            falseLabel ="\uac70\uc9d3" ;
            select ="\uc120\ud0dd\ud558\uc2ed\uc2dc\uc624";
            delete ="\uc0ad\uc81c";
            setNullValue ="\uac12\uc744 \"NULL\"\ub85c \uc124\uc815\ud558\uc2ed\uc2dc\uc624";
            valueLabel ="\uac12:";
            valuesLabel ="\uac12:";
            rangeBetween ="\uac12\uc758 \ubc94\uc704:";
            // Starts with a space, unlike the word labels of the Latin-script branches.
            andLabel2 =" ~:";
            includeValue ="\uc774 \uac12\uc744 \ud3ec\ud568\ud568";
            noLowerLimit ="\ubc94\uc704\uc758 \ud558\ud55c\uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
            noUpperLimit ="\ubc94\uc704\uc758 \uc0c1\ud55c\uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4";
            year ="\ub144";
            month ="\uc6d4";
            day ="\uc77c";
            hour ="\uc2dc";
            minute ="\ubd84";
            second ="\ucd08";
            // %1 is followed directly by an escaped character with no space. formatMessage
            // consumes only the digit, so with {"5", "9"} the 5 sits right against that character,
            // and the same holds for %2.
            lengthRangeMessage ="\uac12\uc740 %1\uc790\uc5d0\uc11c %2\uc790 \uc0ac\uc774\uc5ec\uc57c \ud569\ub2c8\ub2e4.";
            rangeMessage ="\uac12\uc740 %1 \uc5d0\uc11c %2 \uc0ac\uc774\uc5ec\uc57c \ud569\ub2c8\ub2e4.";
            example ="\uc608";
            // The Korean arrays are bound by reference; four of them carry the long upper-case
            // names declared with the Korean constants.
            singleValueHelpLines = SINGLE_VALUE_HELP;
            singleRangeHelpLines = SINGLE_RANGE_HELP;
            multiValueHelpLines = MULTIPLE_VALUES_HELP;
            multiRangeHelpLines = MULTIPLE_RANGES_HELP;
            mixedValueHelpLines = MULTIPLE_VALUES_AND_RANGES_HELP;
            apsLogon = "APS \ub85c\uadf8\uc628";
            apsName = "APS \uc774\ub984";
            authType = "\uc778\uc99d \ud615\uc2dd";
            userName = "\uc0ac\uc6a9\uc790 \uc774\ub984";

        } else if (language.equalsIgnoreCase("pt")) {

            // Portuguese branch, written with literal accented letters.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="Nenhuma informação de grupo." ;
            tooMuchGroupInfo ="Demasiadas informações de grupo." ;
            loading ="Carregando...";
            ofSeparator =" de ";
            groupNotFound ="Grupo não encontrado." ;
            textNotFound ="Texto não encontrado." ;
            drillDown ="Detalhamento";
            missingImage ="Imagem inexistente";
            preview ="Visualização";
            printFailed ="Impossibilitado de Imprimir Relatório." ;
            noServerResponse ="Não há resposta do servidor." ;
            closeView ="Fechar a visualização atual";
            firstPage ="Ir para a primeira página";
            previousPage ="Ir para a página anterior";
            pageNumbers ="Número da atual e da última pagina";
            nextPage ="Ir para a próxima página";
            lastPage ="Ir para a última página";
            stop ="Parar";
            printReport ="Imprimir relatório";
            exportReport ="Exportar relatório";
            refresh ="Atualizar dados";
            showHideGroupTree ="Mostrar/ocultar árvore de grupo";
            magnificationFactor ="Fator de amplitude";
            searchText ="Texto a procurar";
            selectRecords ="Selecionar os registros que coincidam com a condição";
            searchRecord ="Buscar um registro que coincida com a função";
            findNext ="Localizar o próximo";
            drillDownGroup ="Análise de dados no grupo";
            drillDownMap ="Análise de dados no mapa";
            drillDownSubreport ="Análise de dados no sub-relatório";
            resizeGroupTree ="Redimensionar a árvore de grupo";
            subreport ="Sub-relatório";
            nextLevel ="Próximo nível...";
            export ="Exportar";
            exportFormat ="Formato de Exportação";
            saveTo ="Salvar em";
            provideInfo ="Fornecer informações";
            databaseLogon ="Conectar-se ao Banco de Dados";
            subreportTitle ="Sub-relatório";
            serverName ="Nome do Servidor";
            databaseName ="Nome do Banco de Dados";
            userId ="Id do Usuário";
            password ="Senha";
            enterParameterValue ="Digitar Valor Parâmetro";
            parameter ="Parâmetro";
            browse ="Percorrer...";
            back ="< Anterior";
            next ="Próximo >";
            ok ="OK";
            cancel ="Cancelar" ;
            finish ="Finalizar";
            help ="Ajuda";
            information ="Informação";
            exportFileTo ="Exportar Arquivo Para";
            exportCompleted ="Exportação Finalizada";
            error ="Erro";
            invalidFilename ="O nome do arquivo especificado é inválido.";
            noWriteAccess ="Não há acesso escrito ao arquivo selecionado.";
            connectFailed ="Não conseguiu conectar-se ao Servidor";
            databaseFields ="Campos de Banco de Dados";
            formulaFields ="Campos de Fórmulas";
            otherFields ="Outros campos";
            selectExpert ="Especialista em Seleção";
            searchExpert ="Especialista em Pesquisas";
            pageWidth ="Largura de página";
            wholePage ="Página inteira";
            numberType ="Número";
            currencyType ="Moeda";
            booleanType ="Booleano";
            dateType ="Data";
            timeType ="Hora";
            dateTimeType ="Data-Hora";
            stringType ="Cadeia de caracteres";
            memoType ="Memorando";
            textObjectType ="Objeto Texto";
            crossTabType ="Tabela de referência cruzada";
            chartType ="Gráfico";
            mapType ="Mapear";
            blobType ="Campo Blob";
            subreportType ="Sub-relatório";
            oleObjectType ="Objeto OLE";
            olapGridType ="Grade OLAP";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="URL inválido";
            trueLabel ="Verdadeiro";
            falseLabel ="Falso" ;
            select ="Selecionar";
            delete ="Deletar";
            setNullValue ="Definir o valor como \"NULL\"";
            valueLabel ="Valor:";
            valuesLabel ="Valores:";
            rangeBetween ="Intervalo de valores entre:";
            andLabel2 ="e:";
            includeValue ="Incluir este valor";
            noLowerLimit ="O intervalo não apresenta limite inferior";
            noUpperLimit ="O intervalo não apresenta limite superior";
            year ="Ano";
            month ="Mês";
            day ="Dia";
            hour ="Hora";
            minute ="Minuto";
            second ="Segundo";
            lengthRangeMessage ="O valor deve ter entre %1 e %2 caracteres";
            // Portuguese value-range template. With {"1", "31"}, formatMessage gives "O valor deve
            // ser entre 1 e 31.".
            rangeMessage ="O valor deve ser entre %1 e %2.";
            example ="Exemplo";

            // The Portuguese help arrays are bound by reference; four of them split their first
            // sentence so that a short word stands on its own line.
            singleValueHelpLines = ptSingleValueHelp;
            singleRangeHelpLines = singleRangeHelpPt;
            multiValueHelpLines = multiValueHelpPt;
            multiRangeHelpLines = multiRangeHelpPt;
            mixedValueHelpLines = mixedValueHelpPt;

            apsLogon = "Logon do APS";
            apsName = "Nome do APS";
            authType = "Tipo de autenticação";
            userName = "Nome do usuário";

        } else if (language.equalsIgnoreCase("es")){
            // Spanish branch, written with literal accented letters and the
            // inverted-punctuation-free style of the constants above.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="No hay información de grupo." ;
            tooMuchGroupInfo ="Demasiada información de grupo." ;
            loading ="Cargando...";
            ofSeparator =" de ";
            groupNotFound ="No se encontró el grupo." ;
            textNotFound ="No se encontró el texto.";
            drillDown ="Traspasar";
            missingImage ="Imagen extraviada";
            preview ="Vista previa";
            printFailed ="No se puede imprimir el informe." ;
            noServerResponse ="El servidor no responde." ;
            closeView ="Cerrar la vista actual";
            firstPage ="Ir a la primera página";
            previousPage ="Ir a la página previa";
            pageNumbers ="Números de la página correinte y la última página";
            nextPage ="Ir a la próxima página";
            lastPage ="Ir a la última página";
            stop ="Parar";
            printReport ="Imprimir informe";
            exportReport ="Exporta el informe";
            refresh ="Actualizar datos";
            showHideGroupTree ="Mostar/ocultar Arbol de grupo";
            magnificationFactor ="Factor de ampliación";
            searchText ="Texto para buscar";
            selectRecords ="Selecciona registros que cumplen una condición";
            searchRecord ="Busca un registro que cumple una condición";
            findNext ="Buscar siguiente";
            drillDownGroup ="Traspasar en el grupo";
            drillDownMap ="Traspasa en un mapa";
            drillDownSubreport ="Traspasa en un subinforme";
            resizeGroupTree ="Cambiar tamaño de árbol";
            subreport ="Subinforme";
            nextLevel ="Próximo nivel...";
            export ="Exportar";
            exportFormat ="Exporta formato";
            saveTo ="Guardar en";
            provideInfo ="Proporcione información";
            databaseLogon ="Inicio de sesión en base de datos";
            subreportTitle ="Subinforme";
            serverName ="Nombre del servidor";
            databaseName ="Nombre de base de datos";
            userId ="Id. del usuario";
            password ="Contraseña";
            enterParameterValue ="Introduzca el valor del parámetro";
            parameter ="Parámetro";
            browse ="Examinar...";
            back ="< Vista previa";
            next ="Siguiente >";
            ok ="Aceptar";
            cancel ="Cancelar" ;
            finish ="Terminar";
            help ="Ayuda";
            information ="Información";
            exportFileTo ="Exporta archivo a";
            exportCompleted = "Exportación completa";
            error ="Error";
            invalidFilename ="El nombre de archivo especificado no es válido";
            noWriteAccess ="No hay acceso para escribir en el archivo seleccionado.";
            connectFailed ="No se pudo conectar al servidor.";
            databaseFields ="Campos de base de datos";
            formulaFields ="Campos de fórmulas";
            otherFields ="Otros campos";
            selectExpert ="Asistente de selección";
            searchExpert ="Asistente de búsqueda";
            pageWidth ="Ancho de página";
            wholePage ="Toda la página";
            numberType ="Número";
            currencyType ="Moneda";
            booleanType ="Booleano";
            dateType ="Fecha";
            timeType ="Hora";
            dateTimeType ="Fecha-hora";
            stringType ="Cadena";
            memoType ="Nota";
            textObjectType ="Objeto de texto";
            crossTabType ="Referencia cruzada";
            chartType ="Gráfico";
            mapType ="Mapa";
            blobType ="Campo Blob";
            subreportType =" Subinforme";
            oleObjectType ="Objeto OLE";
            olapGridType ="Cuadrícula OLAP";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Formato de texto enriquecido (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="Dirección URL no válida";
            trueLabel ="Verdadero";
            falseLabel ="Falso" ;
            select ="Seleccionar";
            delete ="Eliminar";
            setNullValue ="Establecer el valor en \"NULL\"";
            valueLabel ="Valor:";
            valuesLabel ="Valores:";
            rangeBetween ="Rango de valores entre:";
            andLabel2 ="y:";
            includeValue ="Incluir este valor";
            noLowerLimit ="El rango no tiene un límite inferior";
            noUpperLimit ="El rango no tiene un límite superior";
            year ="Año";
            month ="Mes";
            day ="Día";
            hour ="Hora";
            minute ="Minuto";
            second ="Segundo";
            lengthRangeMessage ="El valor debe tener entre %1 y %2 caracteres de largo.";
            // Spanish value-range template. With {"1", "10"}, formatMessage gives "El valor debe
            // ser entre 1 y 10.".
            rangeMessage ="El valor debe ser entre %1 y %2.";
            example ="Ejemplo";
            // The Spanish help arrays are bound by reference.
            singleValueHelpLines = singleValueHelpEs;
            singleRangeHelpLines = singleRangeHelpEs;
            multiValueHelpLines = multiValueHelpEs;
            multiRangeHelpLines = multiRangeHelpEs;
            mixedValueHelpLines = mixedValueHelpEs;
            apsLogon = "Iniciar sesión APS";
            apsName = "Nombre de APS";
            authType = "Tipo de autenticación";
            userName = "Nombre de usuario";

        } else if (language.equalsIgnoreCase("zh")||
                   language.equalsIgnoreCase("zh_CN")){
            // One branch serves both zh and zh_CN. setLanguage("zh_CN") stores zh_CN, while
            // setLanguage("zh") stores zh, so getCountry returns CN for the first and "" for the
            // second even though the texts are identical. Switching between the two re-runs this
            // branch, because the early-return check compares the codes, not the texts.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="\u65e0\u7ec4\u4fe1\u606f\u3002" ;
            tooMuchGroupInfo ="\u7ec4\u4fe1\u606f\u592a\u591a\u3002" ;
            loading ="\u6b63\u5728\u88c5\u8f7d...";
            ofSeparator =" / ";
            groupNotFound ="\u672a\u627e\u5230\u7ec4\u3002" ;
            textNotFound ="\u672a\u627e\u5230\u6587\u5b57\u3002" ;
            drillDown ="\u5256\u6790";
            missingImage ="\u56fe\u8c61\u4e22\u5931";
            preview ="\u9884\u89c8";
            printFailed ="\u65e0\u6cd5\u6253\u5370\u62a5\u8868\u3002" ;
            noServerResponse ="\u670d\u52a1\u5668\u6ca1\u6709\u5e94\u7b54\u3002" ;
            closeView ="\u5173\u95ed\u5f53\u524d\u89c6\u56fe";
            firstPage ="\u5230\u9996\u9875";
            previousPage ="\u5230\u524d\u9875";
            pageNumbers ="\u5f53\u524d\u53ca\u672b\u9875\u53f7";
            nextPage ="\u5230\u4e0b\u9875";
            lastPage ="\u5230\u672b\u9875";
            stop ="\u505c\u6b62";
            printReport ="\u6253\u5370\u62a5\u8868";
            exportReport ="\u8f93\u51fa\u62a5\u8868";
            refresh ="\u5237\u65b0\u6570\u636e";
            showHideGroupTree ="\u663e\u793a/\u9690\u85cf\u7ec4\u6811";
            magnificationFactor ="\u7f29\u653e\u6bd4\u4f8b\u7cfb\u6570";
            searchText ="\u641c\u7d22\u6587\u5b57";
            selectRecords ="\u9009\u62e9\u7b26\u5408\u6761\u4ef6\u7684\u6570\u636e";
            searchRecord ="\u641c\u7d22\u7b26\u5408\u6761\u4ef6\u7684\u8bb0\u5f55";
            findNext ="\u67e5\u627e\u4e0b\u4e00\u4e2a";
            drillDownGroup ="\u5256\u6790\u7ec4";
            drillDownMap ="\u5256\u6790\u5730\u56fe";
            drillDownSubreport ="\u5256\u6790\u5b50\u62a5\u8868";
            resizeGroupTree ="\u6539\u53d8\u7ec4\u6811\u5927\u5c0f";
            subreport ="\u5b50\u62a5\u8868";
            nextLevel ="\u4e0b\u4e00\u7ea7...";
            export ="\u8f93\u51fa";
            exportFormat ="\u8f93\u51fa\u683c\u5f0f";
            saveTo ="\u5b58\u5165";
            provideInfo ="\u8bf7\u63d0\u4f9b\u4ee5\u4e0b\u4fe1\u606f";
            databaseLogon ="\u6570\u636e\u5e93\u767b\u5f55";
            subreportTitle ="\u5b50\u62a5\u544a";
            serverName ="\u670d\u52a1\u5668\u540d";
            databaseName ="\u6570\u636e\u5e93\u540d";
            userId ="\u7528\u6237\u6807\u8bc6";
            password ="\u53e3\u4ee4";
            enterParameterValue ="\u8f93\u5165\u53c2\u6570\u503c";
            parameter ="\u53c2\u6570";
            browse ="\u6d4f\u89c8...";
            back ="< \u524d";
            next ="\u540e >";
            ok ="\u786e\u8ba4";
            cancel ="\u53d6\u6d88" ;
            finish ="\u5b8c\u6210";
            help ="\u5e2e\u52a9";
            information ="\u4fe1\u606f";
            exportFileTo ="\u8f93\u51fa\u6587\u4ef6\u5230";
            exportCompleted = "\u8f93\u51fa\u5b8c\u6210";
            error ="\u9519\u8bef";
            invalidFilename ="\u6307\u5b9a\u6587\u4ef6\u540d\u4e0d\u5408\u6cd5\u3002";
            noWriteAccess ="\u9009\u4e2d\u6587\u4ef6\u4e0d\u80fd\u4f5c\u5199\u64cd\u4f5c\u3002";
            connectFailed ="\u8fde\u63a5\u670d\u52a1\u5668\u5931\u8d25";
            // From here the Simplified Chinese field texts equal the escaped upper-case constants
            // declared with their English glosses.
            databaseFields ="\u6570\u636e\u5e93\u57df";
            formulaFields ="\u516c\u5f0f\u57df";
            otherFields ="\u5176\u5b83\u57df";
            selectExpert ="\u9009\u62e9\u4e13\u5bb6";
            searchExpert ="\u641c\u7d22\u4e13\u5bb6";
            pageWidth ="\u9875\u5bbd";
            wholePage ="\u6574\u9875";
            numberType ="\u7f16\u53f7";
            currencyType ="\u8d27\u5e01";
            booleanType ="\u5e03\u5c14\u578b";
            dateType ="\u65e5\u671f";
            timeType ="\u65f6\u95f4";
            dateTimeType ="\u65e5\u671f - \u65f6\u95f4";
            stringType ="\u5b57\u7b26\u4e32";
            memoType ="\u5907\u5fd8\u5f55";
            textObjectType ="\u6587\u672c\u5bf9\u8c61";
            crossTabType ="\u4ea4\u53c9\u8868";
            chartType ="\u56fe\u8868";
            mapType ="\u6620\u5c04\u8868";
            blobType ="Blob\uff08\u4e8c\u8fdb\u5236\u6570\u636e\u5757\uff09\u5b57\u6bb5";
            subreportType ="\u5b50\u62a5\u544a";
            oleObjectType ="OLE \u5bf9\u8c61";
            olapGridType ="\u7f51\u683c";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="\u65e0\u6548\u7684 URL";
            trueLabel ="\u771f";
            falseLabel ="\u5047" ;
            select ="\u9009\u5b9a";
            delete ="\u5220\u9664";
            setNullValue ="\u5c06\u8fd9\u4e2a\u503c\u8bbe\u4e3a \"NULL\"";
            valueLabel ="\u503c:";
            valuesLabel ="\u503c:";
            rangeBetween ="\u503c\u7684\u8303\u56f4:";
            andLabel2 ="\u5230:";
            includeValue ="\u5305\u62ec\u8fd9\u4e2a\u503c";
            noLowerLimit ="\u6b64\u8303\u56f4\u6ca1\u6709\u4e0b\u9650";
            noUpperLimit ="\u6b64\u8303\u56f4\u6ca1\u6709\u4e0a\u9650";
            year ="\u5e74";
            month ="\u6708";
            day ="\u65e5";
            hour ="\u5c0f\u65f6";
            minute ="\u5206";
            second ="\u79d2";
            lengthRangeMessage ="\u8be5\u503c\u5fc5\u987b\u4ecb\u4e8e %1 \u5230 %2 \u5b57\u7b26\u957f\u4e4b\u95f4\u3002";
            rangeMessage ="\u8be5\u503c\u5fc5\u987b\u4ecb\u4e8e %1 \u548c %2 \u4e4b\u95f4\u3002";
            example ="\u793a\u4f8b";
            // Shared with every zh and zh_CN instance by reference.
            singleValueHelpLines = SINGLE_VALUE_HELP_TEXT;
            singleRangeHelpLines = RANGE_HELP_TEXT;
            multiValueHelpLines = MULTI_VALUE_HELP_TEXT;
            multiRangeHelpLines = MULTI_RANGE_HELP_TEXT;
            mixedValueHelpLines = MULTI_VALUE_RANGE_HELP_TEXT;

            apsLogon = "APS \u767b\u5f55";
            apsName = "APS \u540d\u79f0";
            authType = "\u9a8c\u8bc1\u7c7b\u578b";
            userName = "\u7528\u6237\u540d";

        } else if (language.equalsIgnoreCase("zh_TW")){

            // Traditional Chinese branch, matched only for zh_TW in any case. Codes such as zh_HK
            // skip it and fall back to plain zh, which loads the Simplified texts.
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="\u7121\u7fa4\u7d44\u8cc7\u8a0a\u3002" ;
            tooMuchGroupInfo ="\u7fa4\u7d44\u8cc7\u8a0a\u904e\u591a\u3002" ;
            loading ="\u6b63\u5728\u8f09\u5165...";
            ofSeparator =" / ";
            groupNotFound ="\u627e\u4e0d\u5230\u7fa4\u7d44\u3002" ;
            textNotFound ="\u627e\u4e0d\u5230\u6587\u5b57\u3002" ;
            drillDown ="\u986f\u793a\u9032\u4e00\u6b65\u7684\u8cc7\u6599";
            missingImage ="\u5f71\u50cf\u907a\u5931";
            preview ="\u9810\u89bd";
            printFailed ="\u7121\u6cd5\u5217\u5370\u5831\u8868\u3002" ;
            noServerResponse ="\u6c92\u6709\u6536\u5230\u4f3a\u670d\u5668\u7684\u56de\u61c9\u3002" ;
            closeView ="\u95dc\u9589\u76ee\u524d\u986f\u793a\u65b9\u5f0f";
            firstPage ="\u5230\u7b2c\u4e00\u9801";
            previousPage ="\u5230\u4e0a\u4e00\u9801";
            pageNumbers ="\u76ee\u524d\u53ca\u6700\u5f8c\u4e00\u9801\u9801\u78bc";
            nextPage ="\u5230\u4e0b\u4e00\u9801";
            lastPage ="\u5230\u6700\u5f8c\u4e00\u9801";
            stop ="\u505c\u6b62";
            printReport ="\u5217\u5370\u5831\u8868";
            exportReport ="\u532f\u51fa\u5831\u8868";
            refresh ="\u66f4\u65b0\u8cc7\u6599";
            showHideGroupTree ="\u986f\u793a/\u96b1\u85cf\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb";
            magnificationFactor ="\u986f\u793a\u6bd4\u4f8b";
            searchText ="\u641c\u5c0b\u6587\u5b57";
            selectRecords ="\u9078\u53d6\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";
            searchRecord ="\u641c\u5c0b\u7b26\u5408\u689d\u4ef6\u7684\u8a18\u9304";
            findNext ="\u5c0b\u627e\u4e0b\u4e00\u500b";
            drillDownGroup ="\u986f\u793a\u9032\u4e00\u6b65\u7684\u7fa4\u7d44\u8cc7\u6599";
            drillDownMap ="\u986f\u793a\u9032\u4e00\u6b65\u7684\u5c0d\u61c9\u8868\u8cc7\u6599";
            drillDownSubreport ="\u986f\u793a\u9032\u4e00\u6b65\u7684\u5b50\u5831\u8868\u8cc7\u6599";
            resizeGroupTree ="\u8abf\u6574\u7fa4\u7d44\u6a39\u72c0\u7d50\u69cb\u5927\u5c0f";
            subreport ="\u5b50\u5831\u8868";
            nextLevel ="\u4e0b\u4e00\u5c64...";
            export ="\u532f\u51fa";
            exportFormat ="\u532f\u51fa\u683c\u5f0f";
            saveTo ="\u5132\u5b58\u6210";
            provideInfo ="\u8acb\u63d0\u4f9b\u4ee5\u4e0b\u8cc7\u8a0a";
            databaseLogon ="\u767b\u5165\u8cc7\u6599\u5eab";
            subreportTitle ="\u5b50\u5831\u544a";
            serverName ="\u4f3a\u670d\u5668\u540d\u7a31";
            databaseName ="\u8cc7\u6599\u5eab\u540d\u7a31";
            userId ="\u4f7f\u7528\u8005\u8b58\u5225\u78bc";
            password ="\u5bc6\u78bc";
            enterParameterValue ="\u8f38\u5165\u53c3\u6578\u503c";
            parameter ="\u53c3\u6578";
            browse ="\u700f\u89bd...";
            back ="< \u4e0a\u4e00\u500b";
            next ="\u4e0b\u4e00\u500b >";
            ok ="\u78ba\u5b9a";
            cancel ="\u53d6\u6d88" ;
            finish ="\u5b8c\u6210";
            help ="\u8aaa\u660e";
            information ="\u8cc7\u8a0a";
            exportFileTo ="\u532f\u51fa\u6a94\u6848\u5230";
            exportCompleted = "\u532f\u51fa\u5b8c\u6210";
            error ="\u932f\u8aa4";
            invalidFilename ="\u6307\u5b9a\u7684\u6a94\u540d\u7121\u6548\u3002";
            noWriteAccess ="\u7121\u6cd5\u5beb\u5165\u6240\u9078\u7684\u6a94\u6848\u3002";
            connectFailed ="\u9023\u7dda\u5230\u4f3a\u670d\u5668\u5931\u6557";
            databaseFields ="\u8cc7\u6599\u5eab\u6b04\u4f4d";
            formulaFields ="\u516c\u5f0f\u6b04\u4f4d";
            otherFields ="\u5176\u5b83\u6b04\u4f4d";
            selectExpert ="\u9078\u53d6\u9032\u968e\u8005";
            searchExpert ="\u641c\u5c0b\u9032\u968e\u8005";
            pageWidth ="\u9801\u5bec";
            wholePage ="\u6574\u9801";
            numberType ="\u7de8\u865f";
            currencyType ="\u8ca8\u5e63";
            booleanType ="\u5e03\u6797";
            dateType ="\u65e5\u671f";
            timeType ="\u6642\u9593";
            dateTimeType ="\u65e5\u671f-\u6642\u9593";
            stringType ="\u5b57\u4e32";
            memoType ="\u5099\u5fd8\u9304";
            textObjectType ="\u6587\u5b57\u7269\u4ef6";
            crossTabType ="\u4ea4\u4e92 - \u8868\u683c";
            chartType ="\u5716\u8868";
            mapType ="\u5c0d\u61c9";
            blobType ="Blob \u6b04\u4f4d";
            subreportType ="\u5b50\u5831\u544a";
            oleObjectType ="OLE \u7269\u4ef6";
            olapGridType ="\u683c\u7dda";
            rptFormat ="Crystal Reports (.rpt)";
            wordFormat ="Microsoft Word (.doc)";
            excelFormat ="Microsoft Excel (.xls)";
            rtfFormat ="Rich Text Format (.rtf)";
            pdfFormat ="Adobe Acrobat (.pdf)";
            htmlFormat ="HTML (.htm)";
            invalidUrl ="\u7121\u6548 URL";
            trueLabel ="\u771f";
            falseLabel ="\u5047" ;
            select ="\u9078\u53d6";
            delete ="\u522a\u9664";
            setNullValue ="\u5c07\u9019\u500b\u6578\u503c\u8a2d\u5b9a\u70ba \"NULL\"";
            // valueLabel and valuesLabel differ here only in their final colon character.
            valueLabel ="\u6578\u503c:";
            valuesLabel ="\u6578\u503c\uff1a";
            rangeBetween ="\u6578\u503c\u7bc4\u570d\u4ecb\u65bc\uff1a";
            andLabel2 ="\u8207\uff1a";
            includeValue ="\u5305\u62ec\u9019\u500b\u6578\u503c";
            noLowerLimit ="\u6b64\u7bc4\u570d\u6c92\u6709\u4e0b\u9650";
            noUpperLimit ="\u6b64\u7bc4\u570d\u6c92\u6709\u4e0a\u9650";
            year ="\u5e74";
            month ="\u6708";
            day ="\u65e5";
            hour ="\u6642";
            minute ="\u5206";
            second ="\u79d2";
            lengthRangeMessage ="\u9019\u500b\u503c\u5fc5\u9808\u4ecb\u65bc %1 \u5230 %2 \u500b\u5b57\u5143\u4e4b\u9593\u3002";
            rangeMessage ="\u6578\u503c\u5fc5\u9808\u4ecb\u65bc %1 \u548c %2 \u4e4b\u9593\u3002";
            example ="\u7bc4\u4f8b";

            // The Traditional Chinese help arrays are bound by reference.
            singleValueHelpLines = SINGLE_VALUE_HELP2;
            singleRangeHelpLines = RANGE_HELP2;
            multiValueHelpLines = MULTI_VALUE_HELP2;
            multiRangeHelpLines = MULTI_RANGE_HELP2;
            mixedValueHelpLines = MULTI_VALUE_RANGE_HELP2;

            apsLogon = "APS \u767b\u5165";
            apsName = "APS \u540d\u7a31";
            authType = "\u9a57\u8b49\u985e\u578b";
            userName = "\u4f7f\u7528\u8005\u540d\u7a31";

        }else{
            // No branch matched. The code is either retried shorter or reported, and in both cases
            // this call touches no field.
            int idx = language.lastIndexOf('_');
            if (idx>=0){
                // The recursive call gets the text before the last underscore. If that matches, it
                // records the shorter code in currentLanguage and locale. It also repeats the
                // early-return check, so setLanguage("fr_CA") while fr is current changes nothing.
                // A chain like de_AT_x recurses to de_AT and then to de.
                setLanguage(language.substring(0, idx)); // try again with generic language
            } else {
                // Reached only for a code without an underscore. After a fallback, the message
                // names the shortened code: xx_YY reports xx. The previous language's texts,
                // currentLanguage and locale all remain as they were.
                System.err.println("Unknown language code: "+language);
            }
            // Without this return, the lines below would record an unmatched or shortened argument
            // as current even though its texts were never loaded, and a later call with that code
            // would then be skipped by the early check.
            return;
        }

        // These lines are reached only after one of the branches above has assigned all fields, so
        // currentLanguage always names a language whose texts are loaded.
        currentLanguage = language;
        // locale always receives the same value as currentLanguage. It is the field that
        // getLocale, getLanguage and getCountry read.
        locale = language;
    }

    /**
     * Replaces %1 .. %9 in the message with the matching parameter and %% with a
     * single percent sign; any other character after % is kept together with the %.
     */
	public String formatMessage(String message, String []parameters) {
		// A null parameters array counts as zero parameters, so every %1 to %9 in the message is
		// dropped instead of failing. For example, "Between %1 and %2" becomes "Between  and "
		// with both surrounding spaces kept.
		int parameterCount = 0;
		if (parameters != null) {
			parameterCount = parameters.length;
		}
		StringBuffer result = new StringBuffer();
		// True exactly when the previous character was a percent sign not yet consumed, so the
		// current character is read as a directive instead of being copied.
		boolean isControl = false;
		// A null message throws NullPointerException here, and an empty message gives back an
		// empty string.
		int len = message.length();
		// A single left-to-right pass. Trace of "%1-%2%" with {"a", "b"}: % sets isControl, 1
		// appends a, - is copied, % sets isControl, 2 appends b, and the final % sets isControl
		// just as the loop ends, so the result is "a-b".
		for (int i = 0; i < len; i++) {
			char ch = message.charAt(i);
			if (isControl) {
				// Cleared before the switch, so every directive consumes exactly one character.
				// %12 therefore means parameter 1 followed by a literal 2, not parameter 12.
				isControl = false;
				switch (ch) {
					case '1' : case '2' : case '3' : case '4' :
					case '5' : case '6' : case '7' : case '8' :
					case '9' : {
						// Maps digits to zero-based indices: '1' gives 0 and '9' gives 8. %0 is
						// not a case here and falls to the default, coming out as %0.
						int parmIdx = ch - '1';	// '1' (first parameter) .. '9' (ninth)
						// A placeholder beyond the supplied count is removed silently, so with two
						// parameters %3 adds nothing. A null element in parameters is appended by
						// StringBuffer as the four letters null.
						if (parmIdx < parameterCount) {
							result.append(parameters[parmIdx]);
						}
						break;
					}
					case '%' : {
						// %% yields one literal percent sign: "50%% of %1" with {"10"} gives "50%
						// of 10".
						result.append('%');
						break;
					}
					default : {
						// Any other character after a percent sign is kept together with the
						// percent, so "%s" and "%d" pass through unchanged.
						result.append('%').append(ch);
						break;
					}
				}
			} else {
				if (ch == '%') {
					// The percent sign is not written yet; it is emitted later only by the %% or
					// default case. A percent sign at the very end of the message has no following
					// character, so the loop ends with isControl still true and that trailing sign
					// is dropped.
					isControl = true;
				} else {
					result.append(ch);
				}
			}
		}
		// A message with no percent sign comes back with the same characters as the input, in a
		// new string.
		return (result.toString());
	}
}
