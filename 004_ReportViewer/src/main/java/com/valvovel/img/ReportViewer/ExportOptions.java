package com.valvovel.img.ReportViewer;

/**
 * Holds the interface text. There is one private constant per message for each language written
 * out here, the tables of language names and locale codes, and a public instance field named for
 * each message.
 */
public class ExportOptions {
    // Italian and Spanish strings.
    private static final String helpButtonIt = "Guida";
    private static final String rangeNoUpperLimitMessageEs = "El rango no tiene un l\u00edmite superior";

    /**
     * A static final String set from a literal is a compile-time constant, so other classes that
     * read it get the value copied in when they are compiled. After changing it, recompile those
     * classes as well. It is also folded into each about text below.
     */
    public static final String version = "1.3.7";

    // Locale strings.
    public String productName;
    public String aboutMessage;
    public String noGroupInfo;
    public String tooMuchGroupInfo;
    public String loading;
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
    public String falseLabel;
    public String select;
    public String delete;
    public String setNullValue;
    public String valuePrompt;
    public String valuesPrompt;
    public String rangeBetween;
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
    public String lengthRangeMessage;
    public String rangeMessage;
    public String example;
    /**
     * The help texts are arrays of separate lines, and their lengths differ by language:
     * multiValueHelp has two lines in English but frMultiValueHelp has three. Code reading them
     * must go by the array length, not a fixed count.
     */
    public String[] singleValueHelpText;
    public String[] singleRangeHelpText;
    public String[] multiValueHelpText;
    public String[] multiRangeHelpText;
    public String[] mixedValueHelpText;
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
     * Display names in the same order as SUPPORTED_LOCALES, entry for entry; see the note there
     * before inserting or reordering.
     */
    public static final String languageNames[] = { languageEnglish, languageFrench, languageGerman, languageItalian,
        languageJapanese, languageKorean, languagePortuguese, languageSpanish, languageChinese,
        languageSimplifiedChinese, languageTraditionalChinese };

    public static final String localeEnglish = "en";
    public static final String localeFrench = "fr";
    public static final String localeGerman = "de";
    public static final String localeItalian = "it";
    public static final String localeJapanese = "ja";
    public static final String localeKorean = "ko";
    public static final String localePortuguese = "pt";
    public static final String localeSpanish = "es";
    public static final String localeChinese = "zh";
    public static final String localeSimplifiedChinese = "zh_CN";
    public static final String localeTraditionalChinese = "zh_TW";

    /**
     * Kept in the same order and length as languageNames, eleven entries each, so entry i here is
     * the locale code for entry i there. Adding, removing or moving a language means changing both
     * arrays at the same position. The codes are ISO 639 language codes. The two regional Chinese
     * entries add an ISO 3166 country code after an underscore, the same shape
     * java.util.Locale.toString() produces, e.g. "zh_TW". A hyphenated tag such as "zh-TW" would
     * be a different string. The plain "zh" entry sits before them and names Chinese with no
     * region.
     */
    public static final String SUPPORTED_LOCALES[] = { localeEnglish, localeFrench, localeGerman, localeItalian, 
        localeJapanese, localeKorean, localePortuguese, localeSpanish, localeChinese, 
        localeSimplifiedChinese, localeTraditionalChinese };

    protected LocalizedHelpText activeHelper;

    // English strings.
    private static final String authors = "Jane Doe & John Roe";
    private static final String copyrightNotice = "(C) 1998-2000 Acme Corp.";
    /**
     * Cannot be called productName, since an instance field of that name is declared in this class
     * and Java allows only one field per name in a class.
     */
    private static final String productName2 = "Crystal Report Viewer";
    private static final String aboutText = productName2 + " for Java " + version + " by "
        + authors + ". " + copyrightNotice;
    private static final String noGroupInfoMessage = "No group information.";
    private static final String tooMuchGroupInfoMessage = "Too much group information.";
    private static final String loadingMessage = "Loading...";
    /**
     * The leading and trailing spaces are part of the separator, so it can sit directly between
     * two page numbers: 3, " of " and 12 give "3 of 12". The French and German separators keep the
     * same spacing.
     */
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
    private static final String formatRptLabel = "Crystal Reports (.rpt)";
    private static final String formatDocLabel = "Microsoft Word (.doc)";
    private static final String formatXlsLabel = "Microsoft Excel (.xls)";
    private static final String formatRtfLabel = "Rich Text Format (.rtf)";
    private static final String formatPdfLabel = "Adobe Acrobat (.pdf)";
    private static final String formatHtmlLabel = "HTML (.htm)";
    private static final String invalidUrlMessage = "Invalid URL";
    private static final String trueLabel = "True";
    /**
     * Cannot be called falseLabel, which is the public instance field above. Its counterpart is
     * trueLabel, while the matching public field is trueText.
     */
    private static final String falseLabel2 = "False";
    private static final String selectButton = "Select";
    private static final String deleteButton = "Delete";
    /**
     * The escaped quotes are part of the text, so the label shows the word NULL inside double
     * quotes.
     */
    private static final String setNullValueLabel = "Set the value to \"NULL\"";
    /**
     * The trailing colon is part of the label in every language, as in "and:" and "Range of values
     * between:", so it should not be added again where the label is shown.
     */
    private static final String valueLabel = "Value:";
    private static final String valuesLabel = "Values:";
    private static final String rangeValuesLabel = "Range of values between:";
    /**
     * The matching public field is andLabel2, since this constant already holds the name andLabel.
     */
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
     * %1 and %2 are literal markers, not java.util.Formatter or MessageFormat placeholders, so
     * they have to be replaced as plain substrings. For example, limits 1 and 20 give "The value
     * must be between 1 and 20 characters long." Every translation must keep both markers, in
     * whatever order its grammar needs.
     */
    private static final String charLengthRangeMessage = "The value must be between %1 and %2 characters long.";
    /**
     * Uses the same %1 and %2 markers as the length message; for limits 0 and 100 it reads "The
     * value must be between 0 and 100."
     */
    private static final String valueRangeMessage = "The value must be between %1 and %2.";
    private static final String exampleLabel = "Example";
    private static final String singleValueHelp[] = {
        "You can provide a single value for this parameter.",
        "Choose or enter the value you want to include." };
    /**
     * One sentence runs across the second and third elements, so an element is a piece of a
     * wrapped line rather than a whole sentence.
     */
    private static final String singleRangeHelp[] = {
        "You can provide a single range of values for this parameter.",
        "Choose or enter a lower and an upper limit to describe the",
        "range of values you want to include." };
    private static final String multiValueHelp[] = {
        "You can provide one or more values for this parameter.",
        "Choose or enter a value, then click Select, for each value you want to include." };
    private static final String multiRangeHelp[] = {
        "You can provide one or more ranges of values for this parameter.",
        "Choose or enter a lower and an upper limit, then click Select, for each",
        "range of values you want to include." };
    private static final String mixedValueHelp[] = {
        "You can provide one or more values (including ranges) for this parameter.",
        "Choose or enter a value (or a lower and an upper limit), then click Select,",
        "for each value (range of values) you want to include." };
    private static final String apsLogonTitle = "APS Logon";
    private static final String apsNameLabel = "APS name";
    private static final String authenticationTypeLabel = "Authentication type";
    private static final String userNameLabel = "User name";

    // French strings.
    private static final String productNameFr = "Crystal Report Viewer";
    /**
     * Built from the same authors, notice and version as the English text, and productNameFr holds
     * the same words, so this string equals aboutText. The joining words " for Java " and " by "
     * stay English here.
     */
    private static final String aboutTextFr = productNameFr + " for Java " + version + " by "
        + authors + ". " + copyrightNotice;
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
     * Keeps both %1 and %2, so the same substitution works on the French text as on the English
     * one.
     */
    private static final String charLengthRangeMessageFr = "La valeur doit comporter de %1 \u00e0 %2 caract\u00e8res.";
    private static final String valueRangeMessageFr = "La valeur doit \u00eatre entre %1 et %2.";
    private static final String exampleLabelFr = "Exemple";
    private static final String frSingleValueHelp[] = {
        "Indiquez une valeur unique pour ce param\u00e8tre.",
        "Choisissez ou entrez la valeur \u00e0 inclure." };
    private static final String frSingleRangeHelp[] = {
        "Indiquez un \u00e9cart de valeurs unique pour ce param\u00e8tre.",
        "Choisissez ou entrez une limite inf\u00e9rieure et sup\u00e9rieure",
        "pour indiquer l'\u00e9cart de valeurs \u00e0 inclure." };
    private static final String frMultiValueHelp[] = {
        "Indiquez une ou plusieurs valeurs pour ce param\u00e8tre.",
        "Choisissez ou entrez une valeur puis cliquez sur ",
        "S\u00e9lectionner pour chaque valeur \u00e0 inclure." };
    private static final String frMultiRangeHelp[] = {
        "Indiquez un ou plusieurs \u00e9carts de valeurs pour ce param\u00e8tre.",
        "Choisissez ou entrez une limite inf\u00e9rieure et sup\u00e9rieure",
        "puis cliquez sur S\u00e9lectionner pour chaque \u00e9cart de valeurs",
        "\u00e0 inclure." };
    /**
     * Four lines here against three in the English mixedValueHelp; each language sets its own wrap
     * points.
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
     * Same construction as the French about text, so it also equals aboutText, and a version
     * change shows up in all three.
     */
    private static final String aboutTextDe = productNameDe + " for Java " + version + " by "
        + authors + ". " + copyrightNotice;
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
}
