package com.valvovel.img.ReportViewer;

/**
 * The ViewerStrings class provides localized versions of all the strings used in the Viewer.
 * <p>
 * At present versions of the strings have been prepared in the following languages:
 * <ul>
 * <li> English (en)
 * <li> French (fr)
 * <li> German (de)
 * <li> Italian (it)
 * <li> Japanese (ja)
 * <li> Korean (ko)
 * <li> Portuguese (pt)
 * <li> Spanish (es)
 * <li> Simplified Chinese (zh_CN)
 * <li> Traditional Chinese (zh_TW)
 * </ul>
 * In the brackets is the ISO 639 language code that may be used (see setLanguage()).
 */
public class ViewerStrings
{
    /** The name of this application. */
    public String appletName;

    /** Information about this application. */
    public String appletInfo;

    /** Text to display when a report contains no group information. */
    public String noGroupInformation;

    /** Text to display when a report contains too much group information. */
    public String tooMuchGroupInformation;

    /** Text to display when the report being viewed is being loaded. */
    public String loading;

    /** of */
    public String of;

    /** Text to display when a group could not be found. */
    public String groupNotFound;

    /** Text to display when a search text string was not found. */
    public String textNotFound;

    /** Drill-down */
    public String drillDown;

    /** Text to display when an image in a report could not be located. */
    public String missingImage;

    /** Preview */
    public String preview;

    /** Unable to print report. */
    public String cannotPrint;

    /** No response from server. */
    public String noResponse;

    /** Tooltip text for a button */
    public String closeButtonTip;

    /** Tooltip text for a button */
    public String firstPageButtonTip;

    /** Tooltip text for a button */
    public String previousPageButtonTip;

    /** Tooltip text for a button */
    public String pageNumberTip;

    /** Tooltip text for a button */
    public String nextPageButtonTip;

    /** Tooltip text for a button */
    public String lastPageButtonTip;

    /** Tooltip text for a button */
    public String stopButtonTip;

    /** Tooltip text for a button */
    public String printButtonTip;

    /** Tooltip text for a button */
    public String exportButtonTip;

    /** Tooltip text for a button */
    public String refreshButtonTip;

    /** Tooltip text for a button */
    public String selectExpertButtonTip;

    /** Tooltip text for a button */
    public String groupTreeButtonTip;

    /** Tooltip text for a toolbar item */
    public String zoomChoiceTip;

    /** Tooltip text for a toolbar item */
    public String textSearchFieldTip;

    /** Tooltip text for a button */
    public String searchExpertButtonTip;

    /** Tooltip text for a button */
    public String findNextButtonTip;

    /** Tooltip text for a button */
    public String drillDownTip;

    /** Tooltip text for a button */
    public String drillDownMapTip;

    /** Tooltip text for a button */
    public String drillDownSubreportTip;

    /** Tooltip text for a button */
    public String resizeGroupTreeTip;

    /** Text for a tab when displaying the results of a subreport. */
    public String subreportTabText;

    /** String used for the leaves of the group tree. */
    public String groupByTotallerNode;

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    public String exportFormatDlgTitle;

    /** Label for a combo box allowing the user to select an export format. */
    public String exportFormatLabel;

    /** Label for a combo box allowing the user to specify whether to save or return an export file. */
    public String exportSaveTo;

    /** Title of dialog box used to collect user information. */
    public String userDataDlgTitle;

    /** Label for panel collecting database logon information. */
    public String databaseLogonLabel;

    /** Label for panel collecting subreport parameter (and logon) information. */
    public String subreportLogonLabel;

    /** Label for text box collecting the name of the database server. */
    public String serverName;

    /** Label for text box collecting the name of the database. */
    public String databaseName;

    /** Label for text box collecting the name of the user. */
    public String userId;

    /** Label for text box collecting the password. */
    public String password;

    /** Label for panel collecting parameter value. */
    public String parameterLabel;

    /** Label for text box collecting the parameter value. */
    public String parameter;

    /** Label for button allowing the user to browse the file system. */
    public String browse;

    /** Label for button allowing the user to return to a previous user data dialog. */
    public String previous;

    /** Label for button allowing the user to go on to the next user data dialog. */
    public String next;

    /** Label for a button allowing the requested user action to proceed. */
    public String ok;

    /** Label for a button allowing the requested user action to be aborted. */
    public String cancel;

    /** Label for a button allowing the requested user action to complete. */
    public String finish;

    /** Title of information dialog. */
    public String informationTitle;

    /** Title of dialog box allowing the user to specify an output file. */
    public String exportToDialogTitle;

    /** Message displayed when export has completed successfully. */
    public String exportCompleted;

    /** Title of error dialog. */
    public String errorMessageTitle;

    /** Message displayed when user specifies an invalid file name. */
    public String invalidFilename;

    /** Message displayed when attempt to write a file fails. */
    public String noWriteAccess;

    /** Message displayed when attempt to connect to server fails. */
    public String errorConnFailed;

    /** Title of pane containing database field tree. */
    public String databaseFields;

    /** Title of pane containing formula field tree. */
    public String formulaFields;

    /** Title of pane containing other fields tree. */
    public String otherFields;

    /** Title of popup menu item that results in a record selection formula being specified. */
    public String selectExpert;

    /** Title of popup menu item that results in a record search formula being specified. */
    public String searchExpert;

    /** Page Width */
    public String pageWidth;

    /** Whole Page */
    public String wholePage;

    /** Tooltip for an object */
    public String toolTipNumber;

    /** Tooltip for an object */
    public String toolTipCurrency;

    /** Tooltip for an object */
    public String toolTipBoolean;

    /** Tooltip for an object */
    public String toolTipDate;

    /** Tooltip for an object */
    public String toolTipTime;

    /** Tooltip for an object */
    public String toolTipDateTime;

    /** Tooltip for an object */
    public String toolTipString;

    /** Tooltip for an object */
    public String toolTipMemo;

    /** Tooltip for an object */
    public String toolTipTextObject;

    /** Tooltip for an object */
    public String toolTipCrossTab;

    /** Tooltip for an object */
    public String toolTipChart;

    /** Tooltip for an object */
    public String toolTipMap;

    /** Tooltip for an object */
    public String toolTipBlobField;

    /** Tooltip for an object */
    public String toolTipSubreport;

    /** Tooltip for an object */
    public String toolTipOLEObject;

    /** Name of the English language */
    public static final String englishName = "English";

    /** Name of the French language */
    public static final String frenchName = "French";

    /** Name of the German language */
    public static final String germanName = "German";

    /** Name of the Italian language */
    public static final String italianName = "Italian";

    /** Name of the Japanese language */
    public static final String japaneseName = "Japanese";

    /** Name of the Korean language */
    public static final String koreanName = "Korean";

    /** Name of the Portuguese language */
    public static final String portugueseName = "Portuguese";

    /** Name of the Spanish language */
    public static final String spanishName = "Spanish";

    /** Name of the Simplified Chinese language */
    public static final String simplifiedChineseName = "Simplified Chinese";

    /** Name of the Traditional Chinese language */
    public static final String traditionalChineseName = "Traditional Chinese";

    /** English language code */
    public static final String englishCode = "en";

    /** French language code */
    public static final String frenchCode = "fr";

    /** German language code */
    public static final String germanCode = "de";

    /** Italian language code */
    public static final String italianCode = "it";

    /** Japanese language code */
    public static final String japaneseCode = "ja";

    /** Korean language code */
    public static final String koreanCode = "ko";

    /** Portuguese language code */
    public static final String portugueseCode = "pt";

    /** Spanish language code */
    public static final String spanishCode = "es";

    /** Simplified Chinese language code */
    public static final String simplifiedChineseCode = "zh_CN";

    /** Traditional Chinese language code */
    public static final String traditionalChineseCode = "zh_TW";

    /** An array containing the language names (for a combo box). */
    public static final String[] languageNames = { englishName, frenchName, germanName, italianName,
                                                   japaneseName, koreanName, portugueseName, spanishName,
                                                   simplifiedChineseName, traditionalChineseName };

    /** An array containing the language code values (for a combo box). */
    public static final String[] languageCodes = { englishCode, frenchCode, germanCode, italianCode,
                                                   japaneseCode, koreanCode, portugueseCode, spanishCode,
                                                   simplifiedChineseCode, traditionalChineseCode };

    /** The current version number. */
    private static final String versionNumber = "1.2";

    /** The name of the author(s). */
    private static final String author = "Jan Example & Kim Sample";

    /** The copyright text. */
    private static final String copyright = "(C) 1998 Example Vendor.";

    /** The name of this application. */
    private static final String enAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String enAppletInfo
                                = enAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String enNoGroupInformation = "No group information.";

    /** Text to display when a report contains too much group information. */
    private static final String enTooMuchGroupInformation = "Too much group information.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String enLoading = "Loading...";

    /** of */
    private static final String enOf = " of ";

    /** Text to display when a group could not be found. */
    private static final String enGroupNotFound = "Group not found.";

    /** Text to display when a search text string was not found. */
    private static final String enTextNotFound = "Text not found.";

    /** Drill-down */
    private static final String enDrillDown = "Drill-down";

    /** Text to display when an image in a report could not be located. */
    private static final String enMissingImage = "Missing image";

    /** Preview */
    private static final String enPreview = "Preview";

    /** Unable to print report. */
    private static final String enCannotPrint = "Unable to print report.";

    /** No response from server. */
    private static final String enNoResponse = "No response from server.";

    /** Tooltip text for a button */
    private static final String enCloseButtonTip = "Close current view";

    /** Tooltip text for a button */
    private static final String enFirstPageButtonTip = "Go to first page";

    /** Tooltip text for a button */
    private static final String enPreviousPageButtonTip = "Go to previous page";

    /** Tooltip text for a button */
    private static final String enPageNumberTip = "Current and last page numbers";

    /** Tooltip text for a button */
    private static final String enNextPageButtonTip = "Go to next page";

    /** Tooltip text for a button */
    private static final String enLastPageButtonTip = "Go to last page";

    /** Tooltip text for a button */
    private static final String enStopButtonTip = "Stop";

    /** Tooltip text for a button */
    private static final String enPrintButtonTip = "Print report";

    /** Tooltip text for a button */
    private static final String enExportButtonTip = "Export report";

    /** Tooltip text for a button */
    private static final String enRefreshButtonTip = "Refresh data";

    /** Tooltip text for a button */
    private static final String enSelectExpertButtonTip = "Select records that match a condition";

    /** Tooltip text for a button */
    private static final String enGroupTreeButtonTip = "Show/hide group tree";

    /** Tooltip text for a toolbar item */
    private static final String enZoomChoiceTip = "Magnification factor";

    /** Tooltip text for a toolbar item */
    private static final String enTextSearchFieldTip = "Text to search for";

    /** Tooltip text for a button */
    private static final String enSearchExpertButtonTip = "Search for a record that matches a condition";

    /** Tooltip text for a button */
    private static final String enFindNextButtonTip = "Find next";

    /** Tooltip text for a button */
    private static final String enDrillDownTip = "Drill down on group";

    /** Tooltip text for a button */
    private static final String enDrillDownMapTip = "Drill down on map";

    /** Tooltip text for a button */
    private static final String enDrillDownSubreportTip = "Drill down on subreport";

    /** Tooltip text for a button */
    private static final String enResizeGroupTreeTip = "Resize group tree";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String enSubreportTabText = "Subreport";

    /** String used for the leaves of the group tree. */
    private static final String enGroupByTotallerNode = "Next level...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String enExportFormatDlgTitle = "Export";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String enExportFormatLabel = "Export Format";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String enExportSaveTo = "Save To";

    /** Title of dialog box used to collect user information. */
    private static final String enUserDataDlgTitle = "Provide Information";

    /** Label for panel collecting database logon information. */
    private static final String enDatabaseLogonLabel = "Database logon";

    /** Label for text box collecting the name of the database server. */
    private static final String enServerName = "Server name:";

    /** Label for text box collecting the name of the database. */
    private static final String enDatabaseName = "Database name:";

    /** Label for text box collecting the name of the user. */
    private static final String enUserId = "User Id:";

    /** Label for text box collecting the password. */
    private static final String enPassword = "Password:";

    /** Label for panel collecting parameter value. */
    private static final String enParameterLabel = "Enter Value for Parameter Field : ";

    /** Label for text box collecting the parameter value. */
    private static final String enParameter = "Parameter:";

    /** Label for button allowing the user to browse the file system. */
    private static final String enBrowse = "Browse...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String enPrevious = "< Back";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String enNext = "Next >";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String enCancel = "Cancel";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String enOk = "OK";

    /** Title of information dialog. */
    private static final String enInformationTitle = "Information";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String enExportToDialogTitle = "Export File To";

    /** Message displayed when export has completed successfully. */
    private static final String enExportCompleted = "Export completed";

    /** Title of error dialog. */
    private static final String enErrorMessageTitle = "Error";

    /** Message displayed when user specifies an invalid file name. */
    private static final String enInvalidFilename = "The specified filename is invalid.";

    /** Message displayed when attempt to write a file fails. */
    private static final String enNoWriteAccess = "No write access to the selected file.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String enErrorConnFailed = "Failed to connect to server.";

    /** Title of pane containing database field tree. */
    private static final String enDatabaseFields = "Database Fields";

    /** Title of pane containing formula field tree. */
    private static final String enFormulaFields = "Formula Fields";

    /** Title of pane containing other fields tree. */
    private static final String enOtherFields = "Other Fields";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String enSelectExpert = "Select Expert";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String enSearchExpert = "Search Expert";

    /** Page Width */
    private static final String enPageWidth = "Page Width";

    /** Whole Page */
    private static final String enWholePage = "Whole Page";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String enSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String enFinish = "Finish";

    /** Tooltip for an object */
    private static final String enToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String enToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String enToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String enToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String enToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String enToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String enToolTipString = "String";

    /** Tooltip for an object */
    private static final String enToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String enToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String enToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String enToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String enToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String enToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String enToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String enToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String frAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String frAppletInfo
                                = frAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String frNoGroupInformation = "Pas d'informations de groupe.";

    /** Text to display when a report contains too much group information. */
    private static final String frTooMuchGroupInformation = "Trop d'informations de groupe.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String frLoading = "Chargement...";

    /** of */
    private static final String frOf = " de ";

    /** Text to display when a group could not be found. */
    private static final String frGroupNotFound = "Groupe non trouvé.";

    /** Text to display when a search text string was not found. */
    private static final String frTextNotFound = "Texte non trouvé.";

    /** Drill-down */
    private static final String frDrillDown = "Exploration";

    /** Text to display when an image in a report could not be located. */
    private static final String frMissingImage = "Image manquante";

    /** Preview */
    private static final String frPreview = "Aperçu";

    /** Unable to print report. */
    private static final String frCannotPrint = "Impossible d'imprimer l'état.";

    /** No response from server. */
    private static final String frNoResponse = "Aucune réponse du serveur.";

    /** Tooltip text for a button */
    private static final String frCloseButtonTip = "Fermer affichage actuel";

    /** Tooltip text for a button */
    private static final String frFirstPageButtonTip = "Aller à la première page";

    /** Tooltip text for a button */
    private static final String frPreviousPageButtonTip = "Aller à la page précédente";

    /** Tooltip text for a button */
    private static final String frPageNumberTip = "Numéros des pages actuelles et précédentes";

    /** Tooltip text for a button */
    private static final String frNextPageButtonTip = "Aller à la page suivante";

    /** Tooltip text for a button */
    private static final String frLastPageButtonTip = "Aller à la dernière page";

    /** Tooltip text for a button */
    private static final String frStopButtonTip = "Arrêter";

    /** Tooltip text for a button */
    private static final String frPrintButtonTip = "Imprimer l'état";

    /** Tooltip text for a button */
    private static final String frExportButtonTip = "Exporter l'état";

    /** Tooltip text for a button */
    private static final String frRefreshButtonTip = "Mettre à jour les données";

    /** Tooltip text for a button */
    private static final String frSelectExpertButtonTip = "Sélectionner des enregistrements qui correspondent à une condition";

    /** Tooltip text for a button */
    private static final String frGroupTreeButtonTip = "Afficher/masquer l'arborescence de groupe";

    /** Tooltip text for a toolbar item */
    private static final String frTextSearchFieldTip = "Texte à rechercher";

    /** Tooltip text for a button */
    private static final String frSearchExpertButtonTip = "Rechercher un enregistrement qui correspond à une condition";

    /** Tooltip text for a button */
    private static final String frFindNextButtonTip = "Suivant";

    /** Tooltip text for a button */
    private static final String frDrillDownTip = "Explorer groupe";

    /** Tooltip text for a button */
    private static final String frDrillDownMapTip = "Explorer la carte";

    /** Tooltip text for a button */
    private static final String frDrillDownSubreportTip = "Explorer un sous-état";

    /** Tooltip text for a button */
    private static final String frResizeGroupTreeTip = "Redimensionner l'arborescence de groupe";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String frSubreportTabText = "Sous-état";

    /** String used for the leaves of the group tree. */
    private static final String frGroupByTotallerNode = "Niveau suivant...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String frExportFormatDlgTitle = "Exporter";

    /** Label for combo box allowing the user to select an export format. */
    private static final String frExportFormatLabel = "Format d'exportation";

    /** Label for combo box allowing the user to select whether to save or return an export file. */
    private static final String frExportSaveTo = "Enregistrer vers";

    /** Title of dialog box used to collect user information. */
    private static final String frUserDataDlgTitle = "Fournir des informations";

    /** Label for panel collecting database logon information. */
    private static final String frDatabaseLogonLabel = "Ouverture de session de base de données";

    /** Label for text box collecting the name of the database server. */
    private static final String frServerName = "Nom du serveur:";

    /** Label for text box collecting the name of the database. */
    private static final String frDatabaseName = "Nom de la base de données:";

    /** Label for text box collecting the name of the user. */
    private static final String frUserId = "ID utilisateur:";

    /** Label for text box collecting the password. */
    private static final String frPassword = "Mot de passe:";

    /** Label for panel collecting parameter value. */
    private static final String frParameterLabel = "Entrer une valeur de paramètre";

    /** Label for text box collecting the parameter value. */
    private static final String frParameter = "Paramètre:";

    /** Label for button allowing the user to browse the file system. */
    private static final String frBrowse = "Parcourir...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String frPrevious = "Préc";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String frNext = "Suivant";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String frOk = "OK";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String frCancel = "Annuler";

    /** Title of information dialog. */
    private static final String frInformationTitle = "Information";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String frExportToDialogTitle = "Exporter le fichier vers";

    /** Message displayed when export has completed successfully. */
    private static final String frExportCompleted = "Exportation terminée";

    /** Title of error dialog. */
    private static final String frErrorMessageTitle = "Erreur";

    /** Message displayed when user specifies an invalid file name. */
    private static final String frInvalidFilename = "Le nom de fichier est invalide.";

    /** Message displayed when attempt to write a file fails. */
    private static final String frNoWriteAccess = "Aucun accès d'écriture au fichier sélectionné.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String frErrorConnFailed = "Echec de connexion au serveur.";

    /** Title of pane containing database field tree. */
    private static final String frDatabaseFields = "Champs de base de données";

    /** Title of pane containing formula field tree. */
    private static final String frFormulaFields = "Champs de formule";

    /** Title of pane containing other fields tree. */
    private static final String frOtherFields = "Autres champs";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String frSelectExpert = "Expert Sélection";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String frSearchExpert = "Expert Recherche";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String frSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String frFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String frZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String frPageWidth = "Page Width";

    /** Whole Page */
    private static final String frWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String frToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String frToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String frToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String frToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String frToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String frToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String frToolTipString = "String";

    /** Tooltip for an object */
    private static final String frToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String frToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String frToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String frToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String frToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String frToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String frToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String frToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String deAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String deAppletInfo
                                = deAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String deNoGroupInformation = "Keine Gruppeninformation.";

    /** Text to display when a report contains too much group information. */
    private static final String deTooMuchGroupInformation = "Zu viel Gruppeninformation.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String deLoading = "Lädt...";

    /** of */
    private static final String deOf = " von ";

    /** Text to display when a group could not be found. */
    private static final String deGroupNotFound = "Gruppe nicht gefunden.";

    /** Text to display when a search text string was not found. */
    private static final String deTextNotFound = "Text nicht gefunden.";

    /** Drill-down */
    private static final String deDrillDown = "Drilldown";

    /** Text to display when an image in a report could not be located. */
    private static final String deMissingImage = "Fehlende Abbildung";

    /** Preview */
    private static final String dePreview = "Seitenansicht";

    /** Unable to print report. */
    private static final String deCannotPrint = "Kann Bericht nicht drucken.";

    /** No response from server. */
    private static final String deNoResponse = "Keine Antwort vom Server.";

    /** Tooltip text for a button */
    private static final String deCloseButtonTip = "Schließt aktuelle Ansicht";

    /** Tooltip text for a button */
    private static final String deFirstPageButtonTip = "Geht zur ersten Seite";

    /** Tooltip text for a button */
    private static final String dePreviousPageButtonTip = "Geht zur letzten Seite";

    /** Tooltip text for a button */
    private static final String dePageNumberTip = "Aktuelle und letzte Seitenzahlen";

    /** Tooltip text for a button */
    private static final String deNextPageButtonTip = "Geht zur nächsten Seite";

    /** Tooltip text for a button */
    private static final String deLastPageButtonTip = "Geht zur letzten Seite";

    /** Tooltip text for a button */
    private static final String deStopButtonTip = "Stop";

    /** Tooltip text for a button */
    private static final String dePrintButtonTip = "Druckt Bericht";

    /** Tooltip text for a button */
    private static final String deExportButtonTip = "Berichte exportieren";

    /** Tooltip text for a button */
    private static final String deRefreshButtonTip = "Aktualisiert Daten";

    /** Tooltip text for a button */
    private static final String deSelectExpertButtonTip = "Datensätze auswählen, die mit einer Bedingung übereinstimmen";

    /** Tooltip text for a button */
    private static final String deGroupTreeButtonTip = "Blendet Gruppenbaum ein/aus";

    /** Tooltip text for a toolbar item */
    private static final String deTextSearchFieldTip = "Zu suchender Text";

    /** Tooltip text for a button */
    private static final String deSearchExpertButtonTip = "Nach einem Datensatz suchen, der mit einer Bedingung übereinstimmt";

    /** Tooltip text for a button */
    private static final String deFindNextButtonTip = "Weitersuchen";

    /** Tooltip text for a button */
    private static final String deDrillDownTip = "Führt Drilldown auf Gruppe durch";

    /** Tooltip text for a button */
    private static final String deDrillDownMapTip = "Drilldown auf Karte";

    /** Tooltip text for a button */
    private static final String deDrillDownSubreportTip = "Drilldown auf Unterbericht";

    /** Tooltip text for a button */
    private static final String deResizeGroupTreeTip = "Ändert die Größe des Gruppenbaums";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String deSubreportTabText = "Unterbericht";

    /** String used for the leaves of the group tree. */
    private static final String deGroupByTotallerNode = "Nächste Ebene...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String deExportFormatDlgTitle = "Export";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String deExportFormatLabel = "Exportformat";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String deExportSaveTo = "Speichern unter";

    /** Title of dialog box used to collect user information. */
    private static final String deUserDataDlgTitle = "Informationen angeben";

    /** Label for panel collecting database logon information. */
    private static final String deDatabaseLogonLabel = "Datenbankanmeldung";

    /** Label for text box collecting the name of the database server. */
    private static final String deServerName = "Servername:";

    /** Label for text box collecting the name of the database. */
    private static final String deDatabaseName = "Datenbankname:";

    /** Label for text box collecting the name of the user. */
    private static final String deUserId = "Benutzer-ID:";

    /** Label for text box collecting the password. */
    private static final String dePassword = "Kennwort:";

    /** Label for panel collecting parameter value. */
    private static final String deParameterLabel = "Parameterwert eingeben";

    /** Label for text box collecting the parameter value. */
    private static final String deParameter = "Parameter:";

    /** Label for button allowing the user to browse the file system. */
    private static final String deBrowse = "Durchsuchen...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String dePrevious = "< Zurück";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String deNext = "Weiter >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String deOk = "OK";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String deCancel = "Abbrechen";

    /** Title of information dialog. */
    private static final String deInformationTitle = "Informationen";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String deExportToDialogTitle = "Datei exportieren an";

    /** Message displayed when export has completed successfully. */
    private static final String deExportCompleted = "Export abgeschlossen";

    /** Title of error dialog. */
    private static final String deErrorMessageTitle = "Fehler";

    /** Message displayed when user specifies an invalid file name. */
    private static final String deInvalidFilename = "Der angegebene Dateiname ist ungültig.";

    /** Message displayed when attempt to write a file fails. */
    private static final String deNoWriteAccess = "Kein Schreibzugriff auf die ausgewählte Datei.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String deErrorConnFailed = "Fehler bei der Verbindung mit dem Server.";

    /** Title of pane containing database field tree. */
    private static final String deDatabaseFields = "Datenbankfelder";

    /** Title of pane containing formula field tree. */
    private static final String deFormulaFields = "Formelfelder";

    /** Title of pane containing other fields tree. */
    private static final String deOtherFields = "Sonstige Felder";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String deSelectExpert = "Auswahl-Assistent";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String deSearchExpert = "Such-Assistent";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String deSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String deFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String deZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String dePageWidth = "Page Width";

    /** Whole Page */
    private static final String deWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String deToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String deToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String deToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String deToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String deToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String deToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String deToolTipString = "String";

    /** Tooltip for an object */
    private static final String deToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String deToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String deToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String deToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String deToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String deToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String deToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String deToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String itAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String itAppletInfo
                                = itAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String itNoGroupInformation = "Nessuna informazione disponibile sul gruppo.";

    /** Text to display when a report contains too much group information. */
    private static final String itTooMuchGroupInformation = "Troppe informazioni sul gruppo.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String itLoading = "Caricamento...";

    /** of */
    private static final String itOf = " di ";

    /** Text to display when a group could not be found. */
    private static final String itGroupNotFound = "Gruppo non trovato.";

    /** Text to display when a search text string was not found. */
    private static final String itTextNotFound = "Testo non trovato.";

    /** Drill-down */
    private static final String itDrillDown = "Analisi dettagliata";

    /** Text to display when an image in a report could not be located. */
    private static final String itMissingImage = "Immagine mancante";

    /** Preview */
    private static final String itPreview = "Anteprima";

    /** Unable to print report. */
    private static final String itCannotPrint = "Impossibile stampare il report.";

    /** No response from server. */
    private static final String itNoResponse = "Nessuna risposta dal server.";

    /** Tooltip text for a button */
    private static final String itCloseButtonTip = "Chiude la vista corrente";

    /** Tooltip text for a button */
    private static final String itFirstPageButtonTip = "Passa alla prima pagina";

    /** Tooltip text for a button */
    private static final String itPreviousPageButtonTip = "Passa alla pagina precedente";

    /** Tooltip text for a button */
    private static final String itPageNumberTip = "Numero pagina corrente e numero ultima pagina";

    /** Tooltip text for a button */
    private static final String itNextPageButtonTip = " Passa alla pagina seguente";

    /** Tooltip text for a button */
    private static final String itLastPageButtonTip = "Passa all'ultima pagina";

    /** Tooltip text for a button */
    private static final String itStopButtonTip = "Arresta";

    /** Tooltip text for a button */
    private static final String itPrintButtonTip = "Stampa il report";

    /** Tooltip text for a button */
    private static final String itExportButtonTip = "Esporta il report";

    /** Tooltip text for a button */
    private static final String itRefreshButtonTip = "Aggiorna i dati";

    /** Tooltip text for a button */
    private static final String itSelectExpertButtonTip = "Seleziona i record che soddisfano una condizione";

    /** Tooltip text for a button */
    private static final String itGroupTreeButtonTip = "Visualizza/Nasconde la struttura del gruppo";

    /** Tooltip text for a toolbar item */
    private static final String itTextSearchFieldTip = "Testo da cercare";

    /** Tooltip text for a button */
    private static final String itSearchExpertButtonTip = "Cerca un record che soddisfa una condizione";

    /** Tooltip text for a button */
    private static final String itFindNextButtonTip = "Trova il successivo";

    /** Tooltip text for a button */
    private static final String itDrillDownTip = "Fornisce dettagli sul gruppo";

    /** Tooltip text for a button */
    private static final String itDrillDownMapTip = "Fornisce dettagli sulla mappa";

    /** Tooltip text for a button */
    private static final String itDrillDownSubreportTip = "Fornisce dettagli sul sottoreport";

    /** Tooltip text for a button */
    private static final String itResizeGroupTreeTip = "Ridimensiona la struttura del gruppo";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String itSubreportTabText = "Sottoreport";

    /** String used for the leaves of the group tree. */
    private static final String itGroupByTotallerNode = "Livello successivo...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String itExportFormatDlgTitle = "Esporta";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String itExportFormatLabel = "Esporta formato";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String itExportSaveTo = "Salva in";

    /** Title of dialog box used to collect user information. */
    private static final String itUserDataDlgTitle = "Informazioni";

    /** Label for panel collecting database logon information. */
    private static final String itDatabaseLogonLabel = "Collegamento al database";

    /** Label for text box collecting the name of the database server. */
    private static final String itServerName = "Nome server:";

    /** Label for text box collecting the name of the database. */
    private static final String itDatabaseName = "Nome database:";

    /** Label for text box collecting the name of the user. */
    private static final String itUserId = "ID utente:";

    /** Label for text box collecting the password. */
    private static final String itPassword = "Parola di accesso:";

    /** Label for panel collecting parameter value. */
    private static final String itParameterLabel = "Valore del parametro";

    /** Label for text box collecting the parameter value. */
    private static final String itParameter = "Parametro:";

    /** Label for button allowing the user to browse the file system. */
    private static final String itBrowse = "Sfoglia...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String itPrevious = "< Prec";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String itNext = "Seguente >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String itOk = "OK";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String itCancel = "Annulla";

    /** Title of information dialog. */
    private static final String itInformationTitle = "Informazioni";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String itExportToDialogTitle = "Esporta file in";

    /** Message displayed when export has completed successfully. */
    private static final String itExportCompleted = "Esportazione completata";

    /** Title of error dialog. */
    private static final String itErrorMessageTitle = "Errore";

    /** Message displayed when user specifies an invalid file name. */
    private static final String itInvalidFilename = "Il nome file specificato non è valido.";

    /** Message displayed when attempt to write a file fails. */
    private static final String itNoWriteAccess = "Accesso in scrittura negato per il file selezionato.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String itErrorConnFailed = "Collegamento con il server non riuscito.";

    /** Title of pane containing database field tree. */
    private static final String itDatabaseFields = "Campi di database";

    /** Title of pane containing formula field tree. */
    private static final String itFormulaFields = "Campi di formula";

    /** Title of pane containing other fields tree. */
    private static final String itOtherFields = "Altri campi";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String itSelectExpert = " Esperto selezione";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String itSearchExpert = "Esperto ricerca";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String itSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String itFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String itZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String itPageWidth = "Page Width";

    /** Whole Page */
    private static final String itWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String itToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String itToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String itToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String itToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String itToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String itToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String itToolTipString = "String";

    /** Tooltip for an object */
    private static final String itToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String itToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String itToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String itToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String itToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String itToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String itToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String itToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String jaAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String jaAppletInfo
                                = jaAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String jaNoGroupInformation = "グループの情報がありません。";

    /** Text to display when a report contains too much group information. */
    private static final String jaTooMuchGroupInformation = "グループの情報が多すぎます。";

    /** Text to display when the report being viewed is being loaded. */
    private static final String jaLoading = "ロード中...";

    /** of */
    private static final String jaOf = " / ";

    /** Text to display when a group could not be found. */
    private static final String jaGroupNotFound = "グループがありません。";

    /** Text to display when a search text string was not found. */
    private static final String jaTextNotFound = "テキストがありません。";

    /** Drill-down */
    private static final String jaDrillDown = "ドリルダウン";

    /** Text to display when an image in a report could not be located. */
    private static final String jaMissingImage = "イメージがありません。";

    /** Preview */
    private static final String jaPreview = "プレビュー";

    /** Unable to print report. */
    private static final String jaCannotPrint = "レポートを出力できません。";

    /** No response from server. */
    private static final String jaNoResponse = "サーバから応答がありません。";

    /** Tooltip text for a button */
    private static final String jaCloseButtonTip = "現在の表示を閉じる";

    /** Tooltip text for a button */
    private static final String jaFirstPageButtonTip = "最初のページへジャンプ";

    /** Tooltip text for a button */
    private static final String jaPreviousPageButtonTip = "前のページへジャンプ";

    /** Tooltip text for a button */
    private static final String jaPageNumberTip = "現在ページと最後のページの番号";

    /** Tooltip text for a button */
    private static final String jaNextPageButtonTip = "次のページへジャンプ";

    /** Tooltip text for a button */
    private static final String jaLastPageButtonTip = "最後のページへジャンプ";

    /** Tooltip text for a button */
    private static final String jaStopButtonTip = "停止";

    /** Tooltip text for a button */
    private static final String jaPrintButtonTip = "レポートの出力";

    /** Tooltip text for a button */
    private static final String jaExportButtonTip = "レポートのエクスポート";

    /** Tooltip text for a button */
    private static final String jaRefreshButtonTip = "データのリフレッシュ";

    /** Tooltip text for a button */
    private static final String jaSelectExpertButtonTip = "条件に一致するレコードを選択";

    /** Tooltip text for a button */
    private static final String jaGroupTreeButtonTip = "グループ ツリーの表示/非表示";

    /** Tooltip text for a toolbar item */
    private static final String jaTextSearchFieldTip = "テキスト検索";

    /** Tooltip text for a button */
    private static final String jaSearchExpertButtonTip = "条件に一致するレコードを検索";

    /** Tooltip text for a button */
    private static final String jaFindNextButtonTip = "次を検索";

    /** Tooltip text for a button */
    private static final String jaDrillDownTip = "グループのドリルダウン";

    /** Tooltip text for a button */
    private static final String jaDrillDownMapTip = "マップのドリルダウン";

    /** Tooltip text for a button */
    private static final String jaDrillDownSubreportTip = "サブレポートのドリルダウン";

    /** Tooltip text for a button */
    private static final String jaResizeGroupTreeTip = "グループ ツリーのサイズ変更";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String jaSubreportTabText = "サブレポート";

    /** String used for the leaves of the group tree. */
    private static final String jaGroupByTotallerNode = "次のレベル...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String jaExportFormatDlgTitle = "エクスポート";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String jaExportFormatLabel = "エクスポート フォーマット";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String jaExportSaveTo = "保存先";

    /** Title of dialog box used to collect user information. */
    private static final String jaUserDataDlgTitle = "情報の提供";

    /** Label for panel collecting database logon information. */
    private static final String jaDatabaseLogonLabel = "データベース ログオン";

    /** Label for text box collecting the name of the database server. */
    private static final String jaServerName = "サーバ名";

    /** Label for text box collecting the name of the database. */
    private static final String jaDatabaseName = "データベース名";

    /** Label for text box collecting the name of the user. */
    private static final String jaUserId = "ユーザー Id:";

    /** Label for text box collecting the password. */
    private static final String jaPassword = "パスワード";

    /** Label for panel collecting parameter value. */
    private static final String jaParameterLabel = "パラメータ値の入力";

    /** Label for text box collecting the parameter value. */
    private static final String jaParameter = "パラメータ";

    /** Label for button allowing the user to browse the file system. */
    private static final String jaBrowse = "参照...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String jaPrevious = "< 戻る";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String jaNext = "次へ >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String jaOk = "OK";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String jaCancel = "キャンセル";

    /** Title of information dialog. */
    private static final String jaInformationTitle = "情報";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String jaExportToDialogTitle = "ファイルのエクスポート先";

    /** Message displayed when export has completed successfully. */
    private static final String jaExportCompleted = "エクスポートが完了しました。";

    /** Title of error dialog. */
    private static final String jaErrorMessageTitle = "エラー";

    /** Message displayed when user specifies an invalid file name. */
    private static final String jaInvalidFilename = "指定のファイル名は無効です。";

    /** Message displayed when attempt to write a file fails. */
    private static final String jaNoWriteAccess = "選択したファイルに書き込めません。";

    /** Message displayed when attempt to connect to server fails. */
    private static final String jaErrorConnFailed = "サーバーへの接続に失敗しました。";

    /** Title of pane containing database field tree. */
    private static final String jaDatabaseFields = "データベース フィールド";

    /** Title of pane containing formula field tree. */
    private static final String jaFormulaFields = "式フィールド";

    /** Title of pane containing other fields tree. */
    private static final String jaOtherFields = "その他のフィールド";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String jaSelectExpert = "選択エキスパート";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String jaSearchExpert = "検索エキスパート";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String jaSubreportLogonLabel = "サブレポート";

    /** Finish */
    private static final String jaFinish = "完了";

    /** Tooltip for a toolbar item */
    private static final String jaZoomChoiceTip = "拡大率";

    /** Page Width */
    private static final String jaPageWidth = "ページ幅";

    /** Whole Page */
    private static final String jaWholePage = "ページ全体";

    /** Tooltip for an object */
    private static final String jaToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String jaToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String jaToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String jaToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String jaToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String jaToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String jaToolTipString = "String";

    /** Tooltip for an object */
    private static final String jaToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String jaToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String jaToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String jaToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String jaToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String jaToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String jaToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String jaToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String koAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String koAppletInfo
                                = koAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String koNoGroupInformation = "그룹 정보가 없습니다.";

    /** Text to display when a report contains too much group information. */
    private static final String koTooMuchGroupInformation = "그룹 정보가 너무 많습니다.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String koLoading = "로딩 중...";

    /** of */
    private static final String koOf = " 중 ";

    /** Text to display when a group could not be found. */
    private static final String koGroupNotFound = "그룹이 없습니다.";

    /** Text to display when a search text string was not found. */
    private static final String koTextNotFound = "문자가 없습니다.";

    /** Drill-down */
    private static final String koDrillDown = "검색";

    /** Text to display when an image in a report could not be located. */
    private static final String koMissingImage = "이미지 없음";

    /** Preview */
    private static final String koPreview = "미리 보기";

    /** Unable to print report. */
    private static final String koCannotPrint = "보고서를 인쇄할 수 없습니다.";

    /** No response from server. */
    private static final String koNoResponse = "서버에서 응답이 없습니다.";

    /** Tooltip text for a button */
    private static final String koCloseButtonTip = "현재 보기 닫기";

    /** Tooltip text for a button */
    private static final String koFirstPageButtonTip = "첫 페이지로 가기";

    /** Tooltip text for a button */
    private static final String koPreviousPageButtonTip = "이전 페이지로 가기";

    /** Tooltip text for a button */
    private static final String koPageNumberTip = "현재 페이지와 마지막 페이지 번호";

    /** Tooltip text for a button */
    private static final String koNextPageButtonTip = "다음 페이지로 가기";

    /** Tooltip text for a button */
    private static final String koLastPageButtonTip = "마지막 페이지로 가기";

    /** Tooltip text for a button */
    private static final String koStopButtonTip = "멈춤";

    /** Tooltip text for a button */
    private static final String koPrintButtonTip = "보고서 인쇄";

    /** Tooltip text for a button */
    private static final String koExportButtonTip = "보고서 반출";

    /** Tooltip text for a button */
    private static final String koRefreshButtonTip = "데이터 재생";

    /** Tooltip text for a button */
    private static final String koSelectExpertButtonTip = "조건과 일치하는 레코드 선택하기";

    /** Tooltip text for a button */
    private static final String koGroupTreeButtonTip = "그룹 트리 표시하기 또는 감추기";

    /** Tooltip text for a toolbar item */
    private static final String koTextSearchFieldTip = "찾을 문자열";

    /** Tooltip text for a button */
    private static final String koSearchExpertButtonTip = "조건과 일치하는 레코드 찾기";

    /** Tooltip text for a button */
    private static final String koFindNextButtonTip = "다음 찾기";

    /** Tooltip text for a button */
    private static final String koDrillDownTip = "그룹 검색";

    /** Tooltip text for a button */
    private static final String koDrillDownMapTip = "맵 검색";

    /** Tooltip text for a button */
    private static final String koDrillDownSubreportTip = "하위 보고서 검색";

    /** Tooltip text for a button */
    private static final String koResizeGroupTreeTip = "그룹 트리의 크기 변경";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String koSubreportTabText = "하위 보고서";

    /** String used for the leaves of the group tree. */
    private static final String koGroupByTotallerNode = "다음 레벨...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String koExportFormatDlgTitle = "반출";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String koExportFormatLabel = "형식 반출";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String koExportSaveTo = "다른 곳에 저장";

    /** Title of dialog box used to collect user information. */
    private static final String koUserDataDlgTitle = "정보 제공";

    /** Label for panel collecting database logon information. */
    private static final String koDatabaseLogonLabel = "데이터베이스 로그온";

    /** Label for text box collecting the name of the database server. */
    private static final String koServerName = "서버 이름:";

    /** Label for text box collecting the name of the database. */
    private static final String koDatabaseName = "데이터베이스 이름:";

    /** Label for text box collecting the name of the user. */
    private static final String koUserId = "사용자 ID:";

    /** Label for text box collecting the password. */
    private static final String koPassword = "암호:";

    /** Label for panel collecting parameter value. */
    private static final String koParameterLabel = "매개변수 값 입력";

    /** Label for text box collecting the parameter value. */
    private static final String koParameter = "매개변수:";

    /** Label for button allowing the user to browse the file system. */
    private static final String koBrowse = "찾아보기...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String koPrevious = "< 이전으로";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String koNext = "다음으로 >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String koOk = "확인";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String koCancel = "취소";

    /** Title of information dialog. */
    private static final String koInformationTitle = "정보";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String koExportToDialogTitle = "파일 반출";

    /** Message displayed when export has completed successfully. */
    private static final String koExportCompleted = "반출 완료";

    /** Title of error dialog. */
    private static final String koErrorMessageTitle = "오류";

    /** Message displayed when user specifies an invalid file name. */
    private static final String koInvalidFilename = "지정한 파일 이름이 틀립니다.";

    /** Message displayed when attempt to write a file fails. */
    private static final String koNoWriteAccess = "선택한 파일에 대한 쓰기 사용 권한이 없습니다.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String koErrorConnFailed = "서버 연결에 실패";

    /** Title of pane containing database field tree. */
    private static final String koDatabaseFields = "데이터베이스 필드";

    /** Title of pane containing formula field tree. */
    private static final String koFormulaFields = "공식 필드";

    /** Title of pane containing other fields tree. */
    private static final String koOtherFields = "다른 필드";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String koSelectExpert = "전문가 선택";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String koSearchExpert = "전문가 찾기";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String koSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String koFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String koZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String koPageWidth = "Page Width";

    /** Whole Page */
    private static final String koWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String koToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String koToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String koToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String koToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String koToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String koToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String koToolTipString = "String";

    /** Tooltip for an object */
    private static final String koToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String koToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String koToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String koToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String koToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String koToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String koToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String koToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String ptAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String ptAppletInfo
                                = ptAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String ptNoGroupInformation = "Nenhuma informação de grupo.";

    /** Text to display when a report contains too much group information. */
    private static final String ptTooMuchGroupInformation = "Demasiadas informações de grupo.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String ptLoading = "Carregando...";

    /** of */
    private static final String ptOf = " de ";

    /** Text to display when a group could not be found. */
    private static final String ptGroupNotFound = "Grupo não encontrado.";

    /** Text to display when a search text string was not found. */
    private static final String ptTextNotFound = "Texto não encontrado.";

    /** Drill-down */
    private static final String ptDrillDown = "Detalhamento";

    /** Text to display when an image in a report could not be located. */
    private static final String ptMissingImage = "Imagem inexistente";

    /** Preview */
    private static final String ptPreview = "Visualização";

    /** Unable to print report. */
    private static final String ptCannotPrint = "Impossibilitado de Imprimir Relatório.";

    /** No response from server. */
    private static final String ptNoResponse = "Não há resposta do servidor.";

    /** Tooltip text for a button */
    private static final String ptCloseButtonTip = "Fechar a visualização atual";

    /** Tooltip text for a button */
    private static final String ptFirstPageButtonTip = "Ir para a primeira página";

    /** Tooltip text for a button */
    private static final String ptPreviousPageButtonTip = "Ir para a página anterior";

    /** Tooltip text for a button */
    private static final String ptPageNumberTip = "Número da atual e da última pagina";

    /** Tooltip text for a button */
    private static final String ptNextPageButtonTip = "Ir para a próxima página";

    /** Tooltip text for a button */
    private static final String ptLastPageButtonTip = "Ir para a última página";

    /** Tooltip text for a button */
    private static final String ptStopButtonTip = "Parar";

    /** Tooltip text for a button */
    private static final String ptPrintButtonTip = "Imprimir relatório";

    /** Tooltip text for a button */
    private static final String ptExportButtonTip = "Exportar relatório";

    /** Tooltip text for a button */
    private static final String ptRefreshButtonTip = "Atualizar dados";

    /** Tooltip text for a button */
    private static final String ptSelectExpertButtonTip = "Selecionar os registros que coincidam com a condição";

    /** Tooltip text for a button */
    private static final String ptGroupTreeButtonTip = "Mostrar/ocultar árvore de grupo";

    /** Tooltip text for a toolbar item */
    private static final String ptTextSearchFieldTip = "Texto a procurar";

    /** Tooltip text for a button */
    private static final String ptSearchExpertButtonTip = "Buscar um registro que coincida com a função";

    /** Tooltip text for a button */
    private static final String ptFindNextButtonTip = "Localizar o próximo";

    /** Tooltip text for a button */
    private static final String ptDrillDownTip = "Análise de dados no grupo";

    /** Tooltip text for a button */
    private static final String ptDrillDownMapTip = "Análise de dados no mapa";

    /** Tooltip text for a button */
    private static final String ptDrillDownSubreportTip = "Análise de dados no sub-relatório";

    /** Tooltip text for a button */
    private static final String ptResizeGroupTreeTip = "Redimensionar a árvore de grupo";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String ptSubreportTabText = "Sub-relatório";

    /** String used for the leaves of the group tree. */
    private static final String ptGroupByTotallerNode = "Próximo nível...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String ptExportFormatDlgTitle = "Exportar";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String ptExportFormatLabel = "Formato de Exportação";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String ptExportSaveTo = "Salvar em";

    /** Title of dialog box used to collect user information. */
    private static final String ptUserDataDlgTitle = "Fornecer Informação";

    /** Label for panel collecting database logon information. */
    private static final String ptDatabaseLogonLabel = "Conectar-se ao Banco de Dados";

    /** Label for text box collecting the name of the database server. */
    private static final String ptServerName = "Nome do Servidor:";

    /** Label for text box collecting the name of the database. */
    private static final String ptDatabaseName = "Nome do Banco de Dados:";

    /** Label for text box collecting the name of the user. */
    private static final String ptUserId = "Id do Usuário:";

    /** Label for text box collecting the password. */
    private static final String ptPassword = "Senha:";

    /** Label for panel collecting parameter value. */
    private static final String ptParameterLabel = "Digitar Valor Parâmetro";

    /** Label for text box collecting the parameter value. */
    private static final String ptParameter = "Parâmetro:";

    /** Label for button allowing the user to browse the file system. */
    private static final String ptBrowse = "Percorrer...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String ptPrevious = "< Anterior";

    /** Label for a button allowing the user to go on to the next user data dialog. */
    private static final String ptNext = "Próximo >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String ptOk = "OK";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String ptCancel = "Cancelar";

    /** Title of information dialog. */
    private static final String ptInformationTitle = "Informação";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String ptExportToDialogTitle = "Exportar Arquivo Para";

    /** Message displayed when export has completed successfully. */
    private static final String ptExportCompleted = "Exportação Finalizada";

    /** Title of error dialog. */
    private static final String ptErrorMessageTitle = "Erro";

    /** Message displayed when user specifies an invalid file name. */
    private static final String ptInvalidFilename = "O nome do arquivo especificado é inválido.";

    /** Message displayed when attempt to write a file fails. */
    private static final String ptNoWriteAccess = "Não há acesso escrito ao arquivo selecionado.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String ptErrorConnFailed = "Não conseguiu conectar-se ao Servidor";

    /** Title of pane containing database field tree. */
    private static final String ptDatabaseFields = "Campos de Banco de Dados";

    /** Title of pane containing formula field tree. */
    private static final String ptFormulaFields = "Campos de Fórmulas";

    /** Title of pane containing other fields tree. */
    private static final String ptOtherFields = "Outros campos";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String ptSelectExpert = "Especialista em Seleção";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String ptSearchExpert = "Especialista em Pesquisas";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String ptSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String ptFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String ptZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String ptPageWidth = "Page Width";

    /** Whole Page */
    private static final String ptWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String ptToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String ptToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String ptToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String ptToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String ptToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String ptToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String ptToolTipString = "String";

    /** Tooltip for an object */
    private static final String ptToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String ptToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String ptToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String ptToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String ptToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String ptToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String ptToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String ptToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String esAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String esAppletInfo
                                = esAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String esNoGroupInformation = "No hay información de grupo.";

    /** Text to display when a report contains too much group information. */
    private static final String esTooMuchGroupInformation = "Demasiada información de grupo.";

    /** Text to display when the report being viewed is being loaded. */
    private static final String esLoading = "Cargando...";

    /** of */
    private static final String esOf = " de ";

    /** Text to display when a group could not be found. */
    private static final String esGroupNotFound = "No se encontró el grupo.";

    /** Text to display when a search text string was not found. */
    private static final String esTextNotFound = "No se encontró el texto.";

    /** Drill-down */
    private static final String esDrillDown = "Traspasar";

    /** Text to display when an image in a report could not be located. */
    private static final String esMissingImage = "Imagen extraviada";

    /** Preview */
    private static final String esPreview = "Vista previa";

    /** Unable to print report. */
    private static final String esCannotPrint = "No se puede imprimir el informe.";

    /** No response from server. */
    private static final String esNoResponse = "El servidor no responde.";

    /** Tooltip text for a button */
    private static final String esCloseButtonTip = "Cerrar la vista actual";

    /** Tooltip text for a button */
    private static final String esFirstPageButtonTip = "Ir a la primera página";

    /** Tooltip text for a button */
    private static final String esPreviousPageButtonTip = "Ir a la página previa";

    /** Tooltip text for a button */
    private static final String esPageNumberTip = "Números de la página correinte y la última página";

    /** Tooltip text for a button */
    private static final String esNextPageButtonTip = "Ir a la próxima página";

    /** Tooltip text for a button */
    private static final String esLastPageButtonTip = "Ir a la última página";

    /** Tooltip text for a button */
    private static final String esStopButtonTip = "Parar";

    /** Tooltip text for a button */
    private static final String esPrintButtonTip = "Imprimir informe";

    /** Tooltip text for a button */
    private static final String esExportButtonTip = "Exporta el informe";

    /** Tooltip text for a button */
    private static final String esRefreshButtonTip = "Actualizar datos";

    /** Tooltip text for a button */
    private static final String esSelectExpertButtonTip = "Selecciona registros que cumplen una condición";

    /** Tooltip text for a button */
    private static final String esGroupTreeButtonTip = "Mostar/ocultar Arbol de grupo";

    /** Tooltip text for a toolbar item */
    private static final String esTextSearchFieldTip = "Texto para buscar";

    /** Tooltip text for a button */
    private static final String esSearchExpertButtonTip = "Busca un registro que cumple una condición";

    /** Tooltip text for a button */
    private static final String esFindNextButtonTip = "Buscar siguiente";

    /** Tooltip text for a button */
    private static final String esDrillDownTip = "Traspasar en el grupo";

    /** Tooltip text for a button */
    private static final String esDrillDownMapTip = "Traspasa en un mapa";

    /** Tooltip text for a button */
    private static final String esDrillDownSubreportTip = "Traspasa en un subinforme";

    /** Tooltip text for a button */
    private static final String esResizeGroupTreeTip = "Cambiar tamaño de árbol";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String esSubreportTabText = "Subinforme";

    /** String used for the leaves of the group tree. */
    private static final String esGroupByTotallerNode = "Próximo nivel...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String esExportFormatDlgTitle = "Exportar";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String esExportFormatLabel = "Exporta formato";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String esExportSaveTo = "Guardar en";

    /** Title of dialog box used to collect user information. */
    private static final String esUserDataDlgTitle = "Provee información";

    /** Label for panel collecting database logon information. */
    private static final String esDatabaseLogonLabel = "Inicio de sesión en base de datos";

    /** Label for text box collecting the name of the database server. */
    private static final String esServerName = "Nombre del servidor:";

    /** Label for text box collecting the name of the database. */
    private static final String esDatabaseName = "Nombre de base de datos:";

    /** Label for text box collecting the name of the user. */
    private static final String esUserId = "Id. del usuario:";

    /** Label for text box collecting the password. */
    private static final String esPassword = "Contraseña:";

    /** Label for panel collecting parameter value. */
    private static final String esParameterLabel = "Introduzca el valor del parámetro";

    /** Label for text box collecting the parameter value. */
    private static final String esParameter = "Parámetro:";

    /** Label for button allowing the user to browse the file system. */
    private static final String esBrowse = "Examinar...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String esPrevious = "< Vista previa";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String esNext = "Siguiente >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String esOk = "Aceptar";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String esCancel = "Cancelar";

    /** Title of information dialog. */
    private static final String esInformationTitle = "Información";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String esExportToDialogTitle = "Exporta archivo a";

    /** Message displayed when export has completed successfully. */
    private static final String esExportCompleted = "Exportación completa";

    /** Title of error dialog. */
    private static final String esErrorMessageTitle = "Error";

    /** Message displayed when user specifies an invalid file name. */
    private static final String esInvalidFilename = "El nombre de archivo especificado no es válido";

    /** Message displayed when attempt to write a file fails. */
    private static final String esNoWriteAccess = "No hay acceso para escribir en el archivo seleccionado.";

    /** Message displayed when attempt to connect to server fails. */
    private static final String esErrorConnFailed = "No se pudo conectar al servidor.";

    /** Title of pane containing database field tree. */
    private static final String esDatabaseFields = "Campos de base de datos";

    /** Title of pane containing formula field tree. */
    private static final String esFormulaFields = "Campos de fórmulas";

    /** Title of pane containing other fields tree. */
    private static final String esOtherFields = "Otros campos";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String esSelectExpert = "Asistente de selección";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String esSearchExpert = "Asistente de búsqueda";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String esSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String esFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String esZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String esPageWidth = "Page Width";

    /** Whole Page */
    private static final String esWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String esToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String esToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String esToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String esToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String esToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String esToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String esToolTipString = "String";

    /** Tooltip for an object */
    private static final String esToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String esToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String esToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String esToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String esToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String esToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String esToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String esToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String zhcnAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String zhcnAppletInfo
                                = zhcnAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String zhcnNoGroupInformation = "无组信息。";

    /** Text to display when a report contains too much group information. */
    private static final String zhcnTooMuchGroupInformation = "组信息太多。";

    /** Text to display when the report being viewed is being loaded. */
    private static final String zhcnLoading = "正在装载...";

    /** of */
    private static final String zhcnOf = " / ";

    /** Text to display when a group could not be found. */
    private static final String zhcnGroupNotFound = "未找到组。";

    /** Text to display when a search text string was not found. */
    private static final String zhcnTextNotFound = "未找到文字。";

    /** Drill-down */
    private static final String zhcnDrillDown = "剖析";

    /** Text to display when an image in a report could not be located. */
    private static final String zhcnMissingImage = "图象丢失";

    /** Preview */
    private static final String zhcnPreview = "预览";

    /** Unable to print report. */
    private static final String zhcnCannotPrint = "无法打印报表。";

    /** No response from server. */
    private static final String zhcnNoResponse = "服务器没有应答。";

    /** Tooltip text for a button */
    private static final String zhcnCloseButtonTip = "关闭当前视图";

    /** Tooltip text for a button */
    private static final String zhcnFirstPageButtonTip = "到首页";

    /** Tooltip text for a button */
    private static final String zhcnPreviousPageButtonTip = "到前页";

    /** Tooltip text for a button */
    private static final String zhcnPageNumberTip = "当前及末页号";

    /** Tooltip text for a button */
    private static final String zhcnNextPageButtonTip = "到下页";

    /** Tooltip text for a button */
    private static final String zhcnLastPageButtonTip = "到末页";

    /** Tooltip text for a button */
    private static final String zhcnStopButtonTip = "停止";

    /** Tooltip text for a button */
    private static final String zhcnPrintButtonTip = "打印报表";

    /** Tooltip text for a button */
    private static final String zhcnExportButtonTip = "输出报表";

    /** Tooltip text for a button */
    private static final String zhcnRefreshButtonTip = "刷新数据";

    /** Tooltip text for a button */
    private static final String zhcnSelectExpertButtonTip = "选择符合条件的数据";

    /** Tooltip text for a button */
    private static final String zhcnGroupTreeButtonTip = "显示/隐藏组树";

    /** Tooltip text for a toolbar item */
    private static final String zhcnTextSearchFieldTip = "搜索文字";

    /** Tooltip text for a button */
    private static final String zhcnSearchExpertButtonTip = "搜索符合条件的记录";

    /** Tooltip text for a button */
    private static final String zhcnFindNextButtonTip = "查找下一个";

    /** Tooltip text for a button */
    private static final String zhcnDrillDownTip = "剖析组";

    /** Tooltip text for a button */
    private static final String zhcnDrillDownMapTip = "剖析地图";

    /** Tooltip text for a button */
    private static final String zhcnDrillDownSubreportTip = "剖析子报表";

    /** Tooltip text for a button */
    private static final String zhcnResizeGroupTreeTip = "改变组树大小";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String zhcnSubreportTabText = "子报表";

    /** String used for the leaves of the group tree. */
    private static final String zhcnGroupByTotallerNode = "下一级...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String zhcnExportFormatDlgTitle = "输出";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String zhcnExportFormatLabel = "输出格式";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String zhcnExportSaveTo = "存入";

    /** Title of dialog box used to collect user information. */
    private static final String zhcnUserDataDlgTitle = "供应者信息";

    /** Label for panel collecting database logon information. */
    private static final String zhcnDatabaseLogonLabel = "数据库登录";

    /** Label for text box collecting the name of the database server. */
    private static final String zhcnServerName = "服务器名:";

    /** Label for text box collecting the name of the database. */
    private static final String zhcnDatabaseName = "数据库名:";

    /** Label for text box collecting the name of the user. */
    private static final String zhcnUserId = "用户标识:";

    /** Label for text box collecting the password. */
    private static final String zhcnPassword = "口令:";

    /** Label for panel collecting parameter value. */
    private static final String zhcnParameterLabel = "输入参数值";

    /** Label for text box collecting the parameter value. */
    private static final String zhcnParameter = "参数:";

    /** Label for button allowing the user to browse the file system. */
    private static final String zhcnBrowse = "浏览...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String zhcnPrevious = "< 前";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String zhcnNext = "后 >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String zhcnOk = "确认";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String zhcnCancel = "取消";

    /** Title of information dialog. */
    private static final String zhcnInformationTitle = "信息";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String zhcnExportToDialogTitle = "输出文件到";

    /** Message displayed when export has completed successfully. */
    private static final String zhcnExportCompleted = "输出完成";

    /** Title of error dialog. */
    private static final String zhcnErrorMessageTitle = "错误";

    /** Message displayed when user specifies an invalid file name. */
    private static final String zhcnInvalidFilename = "指定文件名不合法。";

    /** Message displayed when attempt to write a file fails. */
    private static final String zhcnNoWriteAccess = "选中文件不能作写操作。";

    /** Message displayed when attempt to connect to server fails. */
    private static final String zhcnErrorConnFailed = "连接服务器失败";

    /** Title of pane containing database field tree. */
    private static final String zhcnDatabaseFields = "数据库域";

    /** Title of pane containing formula field tree. */
    private static final String zhcnFormulaFields = "公式域";

    /** Title of pane containing other fields tree. */
    private static final String zhcnOtherFields = "其它域";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String zhcnSelectExpert = "选择专家";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String zhcnSearchExpert = "搜索专家";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String zhcnSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String zhcnFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String zhcnZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String zhcnPageWidth = "Page Width";

    /** Whole Page */
    private static final String zhcnWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String zhcnToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String zhcnToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String zhcnToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String zhcnToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String zhcnToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String zhcnToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String zhcnToolTipString = "String";

    /** Tooltip for an object */
    private static final String zhcnToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String zhcnToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String zhcnToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String zhcnToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String zhcnToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String zhcnToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String zhcnToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String zhcnToolTipOLEObject = "OLE Object";

    /** The name of this application. */
    private static final String zhtwAppletName = "Crystal Smart Viewer";

    /** Information about this application. */
    private static final String zhtwAppletInfo
                                = zhtwAppletName + " " + versionNumber + " for Java by "
                                + author + ". " + copyright;

    /** Text to display when a report contains no group information. */
    private static final String zhtwNoGroupInformation = "無群組資訊。";

    /** Text to display when a report contains too much group information. */
    private static final String zhtwTooMuchGroupInformation = "群組資訊過多。";

    /** Text to display when the report being viewed is being loaded. */
    private static final String zhtwLoading = "正在載入...";

    /** of */
    private static final String zhtwOf = " / ";

    /** Text to display when a group could not be found. */
    private static final String zhtwGroupNotFound = "找不到群組。";

    /** Text to display when a search text string was not found. */
    private static final String zhtwTextNotFound = "找不到文字。";

    /** Drill-down */
    private static final String zhtwDrillDown = "顯示進一步的資料";

    /** Text to display when an image in a report could not be located. */
    private static final String zhtwMissingImage = "影像遺失";

    /** Preview */
    private static final String zhtwPreview = "預覽";

    /** Unable to print report. */
    private static final String zhtwCannotPrint = "無法列印報表。";

    /** No response from server. */
    private static final String zhtwNoResponse = "沒有收到伺服器的回應。";

    /** Tooltip text for a button */
    private static final String zhtwCloseButtonTip = "關閉目前顯示方式";

    /** Tooltip text for a button */
    private static final String zhtwFirstPageButtonTip = "到第一頁";

    /** Tooltip text for a button */
    private static final String zhtwPreviousPageButtonTip = "到上一頁";

    /** Tooltip text for a button */
    private static final String zhtwPageNumberTip = "目前及最後一頁頁碼";

    /** Tooltip text for a button */
    private static final String zhtwNextPageButtonTip = "到下一頁";

    /** Tooltip text for a button */
    private static final String zhtwLastPageButtonTip = "到最後一頁";

    /** Tooltip text for a button */
    private static final String zhtwStopButtonTip = "停止";

    /** Tooltip text for a button */
    private static final String zhtwPrintButtonTip = "列印報表";

    /** Tooltip text for a button */
    private static final String zhtwExportButtonTip = "匯出報表";

    /** Tooltip text for a button */
    private static final String zhtwRefreshButtonTip = "更新資料";

    /** Tooltip text for a button */
    private static final String zhtwSelectExpertButtonTip = "選取符合條件的記錄";

    /** Tooltip text for a button */
    private static final String zhtwGroupTreeButtonTip = "顯示/隱藏群組樹狀結構";

    /** Tooltip text for a toolbar item */
    private static final String zhtwTextSearchFieldTip = "搜尋文字";

    /** Tooltip text for a button */
    private static final String zhtwSearchExpertButtonTip = "搜尋符合條件的記錄";

    /** Tooltip text for a button */
    private static final String zhtwFindNextButtonTip = "尋找下一個";

    /** Tooltip text for a button */
    private static final String zhtwDrillDownTip = "顯示進一步的群組資料";

    /** Tooltip text for a button */
    private static final String zhtwDrillDownMapTip = "顯示進一步的對應表資料";

    /** Tooltip text for a button */
    private static final String zhtwDrillDownSubreportTip = "顯示進一步的子報表資料";

    /** Tooltip text for a button */
    private static final String zhtwResizeGroupTreeTip = "調整群組樹狀結構大小";

    /** Text for a tab when displaying the results of a subreport. */
    private static final String zhtwSubreportTabText = "子報表";

    /** String used for the leaves of the group tree. */
    private static final String zhtwGroupByTotallerNode = "下一層...";

    /** Title of dialog box allowing the user to specify a format for exporting a file. */
    private static final String zhtwExportFormatDlgTitle = "匯出";

    /** Label for a combo box allowing the user to select an export format. */
    private static final String zhtwExportFormatLabel = "匯出格式";

    /** Label for a combo box allowing the user to select whether to save or return an export file. */
    private static final String zhtwExportSaveTo = "儲存成";

    /** Title of dialog box used to collect user information. */
    private static final String zhtwUserDataDlgTitle = "提供資訊";

    /** Label for panel collecting database logon information. */
    private static final String zhtwDatabaseLogonLabel = "登入資料庫";

    /** Label for text box collecting the name of the database server. */
    private static final String zhtwServerName = "伺服器名稱:";

    /** Label for text box collecting the name of the database. */
    private static final String zhtwDatabaseName = "資料庫名稱:";

    /** Label for text box collecting the name of the user. */
    private static final String zhtwUserId = "使用者識別碼:";

    /** Label for text box collecting the password. */
    private static final String zhtwPassword = "密碼:";

    /** Label for panel collecting parameter value. */
    private static final String zhtwParameterLabel = "輸入參數值";

    /** Label for text box collecting the parameter value. */
    private static final String zhtwParameter = "參數:";

    /** Label for button allowing the user to browse the file system. */
    private static final String zhtwBrowse = "瀏覽...";

    /** Label for button allowing the user to return to a previous user data dialog. */
    private static final String zhtwPrevious = "< 上一個";

    /** Label for button allowing the user to go on to the next user data dialog. */
    private static final String zhtwNext = "下一個 >";

    /** Label for a button allowing the requested user action to proceed. */
    private static final String zhtwOk = "確定";

    /** Label for a button allowing the requested user action to be aborted. */
    private static final String zhtwCancel = "取消";

    /** Title of information dialog. */
    private static final String zhtwInformationTitle = "資訊";

    /** Title of dialog box allowing the user to specify an output file. */
    private static final String zhtwExportToDialogTitle = "匯出檔案到";

    /** Message displayed when export has completed successfully. */
    private static final String zhtwExportCompleted = "匯出完成";

    /** Title of error dialog. */
    private static final String zhtwErrorMessageTitle = "錯誤";

    /** Message displayed when user specifies an invalid file name. */
    private static final String zhtwInvalidFilename = "指定的檔名無效。";

    /** Message displayed when attempt to write a file fails. */
    private static final String zhtwNoWriteAccess = "無法寫入所選的檔案。";

    /** Message displayed when attempt to connect to server fails. */
    private static final String zhtwErrorConnFailed = "連線到伺服器失敗";

    /** Title of pane containing database field tree. */
    private static final String zhtwDatabaseFields = "資料庫欄位";

    /** Title of pane containing formula field tree. */
    private static final String zhtwFormulaFields = "公式欄位";

    /** Title of pane containing other fields tree. */
    private static final String zhtwOtherFields = "其它欄位";

    /** Title of popup menu item that results in a record selection formula being specified. */
    private static final String zhtwSelectExpert = "選取進階者";

    /** Title of popup menu item that results in a record search formula being specified. */
    private static final String zhtwSearchExpert = "搜尋進階者";

    /** Label for panel collecting subreport parameter (and logon) information. */
    private static final String zhtwSubreportLogonLabel = "Subreport";

    /** Finish */
    private static final String zhtwFinish = "Finish";

    /** Tooltip for a toolbar item */
    private static final String zhtwZoomChoiceTip = "Magnification factor";

    /** Page Width */
    private static final String zhtwPageWidth = "Page Width";

    /** Whole Page */
    private static final String zhtwWholePage = "Whole Page";

    /** Tooltip for an object */
    private static final String zhtwToolTipNumber = "Number";

    /** Tooltip for an object */
    private static final String zhtwToolTipCurrency = "Currency";

    /** Tooltip for an object */
    private static final String zhtwToolTipBoolean = "Boolean";

    /** Tooltip for an object */
    private static final String zhtwToolTipDate = "Date";

    /** Tooltip for an object */
    private static final String zhtwToolTipTime = "Time";

    /** Tooltip for an object */
    private static final String zhtwToolTipDateTime = "DateTime";

    /** Tooltip for an object */
    private static final String zhtwToolTipString = "String";

    /** Tooltip for an object */
    private static final String zhtwToolTipMemo = "Memo";

    /** Tooltip for an object */
    private static final String zhtwToolTipTextObject = "Text Object";

    /** Tooltip for an object */
    private static final String zhtwToolTipCrossTab = "Cross-Tab";

    /** Tooltip for an object */
    private static final String zhtwToolTipChart = "Chart";

    /** Tooltip for an object */
    private static final String zhtwToolTipMap = "Map";

    /** Tooltip for an object */
    private static final String zhtwToolTipBlobField = "Blob Field";

    /** Tooltip for an object */
    private static final String zhtwToolTipSubreport = "Subreport";

    /** Tooltip for an object */
    private static final String zhtwToolTipOLEObject = "OLE Object";

    /**
     * The current language.
     */
    private String language = "";

    /**
     * A new ViewerStrings object sets up the English strings as defaults.
     */
    public ViewerStrings()
    {
        // Delegates to the language constructor. The language field starts as "", so the equality
        // guard in setLanguage never skips this first load, and every public string field gets its
        // English value.
        this(englishCode);
    }
    /**
     * A new ViewerStrings object sets up the strings specified by the language code.
     * @param language the ISO 639 language code to use (see list above)
     */
    public ViewerStrings(String language)
    {
        // An unrecognised code leaves every public string field null and getLanguage() returning
        // "". Only the codes in languageCodes fill the fields. A null argument throws
        // NullPointerException, because setLanguage calls language.equals before any check.
        setLanguage(language);
    }

    /**
     * Returns the current language being used.
     * @return the ISO 639 language code for the current language (see list above)
     */
    public String getLanguage()
    {
        // Holds "" until a setLanguage call succeeds. Afterwards it is always one of the values in
        // languageCodes, never the rejected argument of a failed call.
        return language;
    }

    /**
     * Returns whether the given language can be set.
     * @param language the ISO 639 language code to check
     * @return true if the strings for the language specified can be loaded
     */
    public boolean canSetLanguage(String language)
    {
        // A linear scan over languageCodes, so a newly added language is accepted here only once
        // its code is appended to that array. The order of languageCodes must stay parallel to
        // languageNames, because the two arrays share indices for a combo box.
        for (int i = 0; i < ViewerStrings.languageCodes.length; i++)
        {
            // The comparison is an exact, case-sensitive String.equals. "zh_CN" matches, but
            // "zh-CN", "zh_cn" or "en_US" do not. A null language throws NullPointerException here
            // instead of returning false.
            if (language.equals(ViewerStrings.languageCodes[i]))
                return true;
        }

        // Even a pure query writes this line to standard error when the code is not found, so
        // probing with arbitrary codes produces log output.
        System.err.println("Unknown language code: " + language);
        // The result only says whether setLanguage would load strings. It does not change the
        // current language or any field.
        return false;
    }

    /**
     * Sets the current language to be that specified.
     * @param language the ISO 639 language code to use (see list above)
     */
    public void setLanguage(String language)
    {
        // Don't do anything if the current language is being selected
        if (language.equals(this.language))
            return;

        // Each branch below must assign every public string field. A field left out of a branch
        // keeps whatever the previously loaded language put there, or stays null if no language
        // was loaded before. The branch codes must also match the entries in languageCodes, or
        // canSetLanguage and setLanguage will disagree.
        if (language.equals(ViewerStrings.englishCode))
        {
            appletName = enAppletName;
            appletInfo = enAppletInfo;
            noGroupInformation = enNoGroupInformation;
            tooMuchGroupInformation = enTooMuchGroupInformation;
            loading = enLoading;
            // The value carries its own surrounding spaces so callers can join page numbers
            // directly. For example, "3" + of + "10" gives "3 of 10" in English and "3 / 10" for
            // Japanese and both Chinese variants. Trimming these values would make the numbers run
            // together.
            of = enOf;
            groupNotFound = enGroupNotFound;
            textNotFound = enTextNotFound;
            drillDown = enDrillDown;
            missingImage = enMissingImage;
            preview = enPreview;
            cannotPrint = enCannotPrint;
            noResponse = enNoResponse;
            closeButtonTip = enCloseButtonTip;
            firstPageButtonTip = enFirstPageButtonTip;
            previousPageButtonTip = enPreviousPageButtonTip;
            pageNumberTip = enPageNumberTip;
            nextPageButtonTip = enNextPageButtonTip;
            lastPageButtonTip = enLastPageButtonTip;
            stopButtonTip = enStopButtonTip;
            printButtonTip = enPrintButtonTip;
            exportButtonTip = enExportButtonTip;
            refreshButtonTip = enRefreshButtonTip;
            groupTreeButtonTip = enGroupTreeButtonTip;
            zoomChoiceTip = enZoomChoiceTip;
            textSearchFieldTip = enTextSearchFieldTip;
            selectExpertButtonTip = enSelectExpertButtonTip;
            searchExpertButtonTip = enSearchExpertButtonTip;
            findNextButtonTip = enFindNextButtonTip;
            drillDownTip = enDrillDownTip;
            drillDownMapTip = enDrillDownMapTip;
            drillDownSubreportTip = enDrillDownSubreportTip;
            resizeGroupTreeTip = enResizeGroupTreeTip;
            subreportTabText = enSubreportTabText;
            groupByTotallerNode = enGroupByTotallerNode;
            exportFormatDlgTitle = enExportFormatDlgTitle;
            exportFormatLabel = enExportFormatLabel;
            exportSaveTo = enExportSaveTo;
            userDataDlgTitle = enUserDataDlgTitle;
            databaseLogonLabel = enDatabaseLogonLabel;
            serverName = enServerName;
            databaseName = enDatabaseName;
            userId = enUserId;
            password = enPassword;
            parameterLabel = enParameterLabel;
            parameter = enParameter;
            browse = enBrowse;
            // Unlike the French value, the English "previous" and "next" labels carry arrow
            // characters, so their widths differ from language to language. Layouts that size
            // buttons from these strings must allow for this.
            previous = enPrevious;
            next = enNext;
            ok = enOk;
            cancel = enCancel;
            informationTitle = enInformationTitle;
            exportToDialogTitle = enExportToDialogTitle;
            exportCompleted = enExportCompleted;
            errorMessageTitle = enErrorMessageTitle;
            invalidFilename = enInvalidFilename;
            noWriteAccess = enNoWriteAccess;
            errorConnFailed = enErrorConnFailed;
            databaseFields = enDatabaseFields;
            formulaFields = enFormulaFields;
            otherFields = enOtherFields;
            selectExpert = enSelectExpert;
            searchExpert = enSearchExpert;
            pageWidth = enPageWidth;
            wholePage = enWholePage;
            // In several languages the values assigned from this point on are the English text, so
            // switching language may leave some labels unchanged on screen.
            subreportLogonLabel = enSubreportLogonLabel;
            finish = enFinish;
            toolTipNumber = enToolTipNumber;
            toolTipCurrency = enToolTipCurrency;
            toolTipBoolean = enToolTipBoolean;
            toolTipDate = enToolTipDate;
            toolTipTime = enToolTipTime;
            toolTipDateTime = enToolTipDateTime;
            toolTipString = enToolTipString;
            toolTipMemo = enToolTipMemo;
            toolTipTextObject = enToolTipTextObject;
            toolTipCrossTab = enToolTipCrossTab;
            toolTipChart = enToolTipChart;
            toolTipMap = enToolTipMap;
            toolTipBlobField = enToolTipBlobField;
            toolTipSubreport = enToolTipSubreport;
            toolTipOLEObject = enToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.frenchCode))
        {
            // The French values are assigned in the same order as the English branch. Keeping
            // every branch in the same order makes a missing field easy to spot by comparing
            // branches side by side.
            appletName = frAppletName;
            appletInfo = frAppletInfo;
            noGroupInformation = frNoGroupInformation;
            tooMuchGroupInformation = frTooMuchGroupInformation;
            loading = frLoading;
            // The French value is " de ", padded with spaces like the English one, so "3" + of +
            // "10" gives "3 de 10".
            of = frOf;
            groupNotFound = frGroupNotFound;
            textNotFound = frTextNotFound;
            drillDown = frDrillDown;
            missingImage = frMissingImage;
            preview = frPreview;
            cannotPrint = frCannotPrint;
            noResponse = frNoResponse;
            closeButtonTip = frCloseButtonTip;
            firstPageButtonTip = frFirstPageButtonTip;
            previousPageButtonTip = frPreviousPageButtonTip;
            pageNumberTip = frPageNumberTip;
            nextPageButtonTip = frNextPageButtonTip;
            lastPageButtonTip = frLastPageButtonTip;
            stopButtonTip = frStopButtonTip;
            printButtonTip = frPrintButtonTip;
            exportButtonTip = frExportButtonTip;
            refreshButtonTip = frRefreshButtonTip;
            groupTreeButtonTip = frGroupTreeButtonTip;
            zoomChoiceTip = frZoomChoiceTip;
            textSearchFieldTip = frTextSearchFieldTip;
            selectExpertButtonTip = frSelectExpertButtonTip;
            searchExpertButtonTip = frSearchExpertButtonTip;
            findNextButtonTip = frFindNextButtonTip;
            drillDownTip = frDrillDownTip;
            drillDownMapTip = frDrillDownMapTip;
            drillDownSubreportTip = frDrillDownSubreportTip;
            resizeGroupTreeTip = frResizeGroupTreeTip;
            subreportTabText = frSubreportTabText;
            groupByTotallerNode = frGroupByTotallerNode;
            exportFormatDlgTitle = frExportFormatDlgTitle;
            exportFormatLabel = frExportFormatLabel;
            exportSaveTo = frExportSaveTo;
            userDataDlgTitle = frUserDataDlgTitle;
            databaseLogonLabel = frDatabaseLogonLabel;
            serverName = frServerName;
            databaseName = frDatabaseName;
            userId = frUserId;
            password = frPassword;
            parameterLabel = frParameterLabel;
            parameter = frParameter;
            browse = frBrowse;
            previous = frPrevious;
            next = frNext;
            ok = frOk;
            cancel = frCancel;
            informationTitle = frInformationTitle;
            exportToDialogTitle = frExportToDialogTitle;
            exportCompleted = frExportCompleted;
            errorMessageTitle = frErrorMessageTitle;
            invalidFilename = frInvalidFilename;
            noWriteAccess = frNoWriteAccess;
            errorConnFailed = frErrorConnFailed;
            databaseFields = frDatabaseFields;
            formulaFields = frFormulaFields;
            otherFields = frOtherFields;
            selectExpert = frSelectExpert;
            searchExpert = frSearchExpert;
            pageWidth = frPageWidth;
            wholePage = frWholePage;
            subreportLogonLabel = frSubreportLogonLabel;
            finish = frFinish;
            toolTipNumber = frToolTipNumber;
            toolTipCurrency = frToolTipCurrency;
            toolTipBoolean = frToolTipBoolean;
            toolTipDate = frToolTipDate;
            toolTipTime = frToolTipTime;
            toolTipDateTime = frToolTipDateTime;
            toolTipString = frToolTipString;
            toolTipMemo = frToolTipMemo;
            toolTipTextObject = frToolTipTextObject;
            toolTipCrossTab = frToolTipCrossTab;
            toolTipChart = frToolTipChart;
            toolTipMap = frToolTipMap;
            toolTipBlobField = frToolTipBlobField;
            toolTipSubreport = frToolTipSubreport;
            toolTipOLEObject = frToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.germanCode))
        {
            // The German branch. Every public field listed in the English branch must appear here
            // too, or it silently keeps the previous language's text.
            appletName = deAppletName;
            appletInfo = deAppletInfo;
            noGroupInformation = deNoGroupInformation;
            tooMuchGroupInformation = deTooMuchGroupInformation;
            loading = deLoading;
            // " von " keeps the surrounding spaces that callers rely on when joining page numbers.
            of = deOf;
            groupNotFound = deGroupNotFound;
            textNotFound = deTextNotFound;
            drillDown = deDrillDown;
            missingImage = deMissingImage;
            preview = dePreview;
            cannotPrint = deCannotPrint;
            noResponse = deNoResponse;
            closeButtonTip = deCloseButtonTip;
            firstPageButtonTip = deFirstPageButtonTip;
            previousPageButtonTip = dePreviousPageButtonTip;
            pageNumberTip = dePageNumberTip;
            nextPageButtonTip = deNextPageButtonTip;
            lastPageButtonTip = deLastPageButtonTip;
            stopButtonTip = deStopButtonTip;
            printButtonTip = dePrintButtonTip;
            exportButtonTip = deExportButtonTip;
            refreshButtonTip = deRefreshButtonTip;
            groupTreeButtonTip = deGroupTreeButtonTip;
            zoomChoiceTip = deZoomChoiceTip;
            textSearchFieldTip = deTextSearchFieldTip;
            selectExpertButtonTip = deSelectExpertButtonTip;
            searchExpertButtonTip = deSearchExpertButtonTip;
            findNextButtonTip = deFindNextButtonTip;
            drillDownTip = deDrillDownTip;
            drillDownMapTip = deDrillDownMapTip;
            drillDownSubreportTip = deDrillDownSubreportTip;
            resizeGroupTreeTip = deResizeGroupTreeTip;
            subreportTabText = deSubreportTabText;
            groupByTotallerNode = deGroupByTotallerNode;
            exportFormatDlgTitle = deExportFormatDlgTitle;
            exportFormatLabel = deExportFormatLabel;
            exportSaveTo = deExportSaveTo;
            userDataDlgTitle = deUserDataDlgTitle;
            databaseLogonLabel = deDatabaseLogonLabel;
            serverName = deServerName;
            databaseName = deDatabaseName;
            userId = deUserId;
            password = dePassword;
            parameterLabel = deParameterLabel;
            parameter = deParameter;
            browse = deBrowse;
            previous = dePrevious;
            next = deNext;
            ok = deOk;
            cancel = deCancel;
            informationTitle = deInformationTitle;
            exportToDialogTitle = deExportToDialogTitle;
            exportCompleted = deExportCompleted;
            errorMessageTitle = deErrorMessageTitle;
            invalidFilename = deInvalidFilename;
            noWriteAccess = deNoWriteAccess;
            errorConnFailed = deErrorConnFailed;
            databaseFields = deDatabaseFields;
            formulaFields = deFormulaFields;
            otherFields = deOtherFields;
            selectExpert = deSelectExpert;
            searchExpert = deSearchExpert;
            pageWidth = dePageWidth;
            wholePage = deWholePage;
            subreportLogonLabel = deSubreportLogonLabel;
            finish = deFinish;
            toolTipNumber = deToolTipNumber;
            toolTipCurrency = deToolTipCurrency;
            toolTipBoolean = deToolTipBoolean;
            toolTipDate = deToolTipDate;
            toolTipTime = deToolTipTime;
            toolTipDateTime = deToolTipDateTime;
            toolTipString = deToolTipString;
            toolTipMemo = deToolTipMemo;
            toolTipTextObject = deToolTipTextObject;
            toolTipCrossTab = deToolTipCrossTab;
            toolTipChart = deToolTipChart;
            toolTipMap = deToolTipMap;
            toolTipBlobField = deToolTipBlobField;
            toolTipSubreport = deToolTipSubreport;
            toolTipOLEObject = deToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.italianCode))
        {
            // The Italian branch follows the same full assignment list as the English branch.
            appletName = itAppletName;
            appletInfo = itAppletInfo;
            noGroupInformation = itNoGroupInformation;
            tooMuchGroupInformation = itTooMuchGroupInformation;
            loading = itLoading;
            of = itOf;
            groupNotFound = itGroupNotFound;
            textNotFound = itTextNotFound;
            drillDown = itDrillDown;
            missingImage = itMissingImage;
            preview = itPreview;
            cannotPrint = itCannotPrint;
            noResponse = itNoResponse;
            closeButtonTip = itCloseButtonTip;
            firstPageButtonTip = itFirstPageButtonTip;
            previousPageButtonTip = itPreviousPageButtonTip;
            pageNumberTip = itPageNumberTip;
            nextPageButtonTip = itNextPageButtonTip;
            lastPageButtonTip = itLastPageButtonTip;
            stopButtonTip = itStopButtonTip;
            printButtonTip = itPrintButtonTip;
            exportButtonTip = itExportButtonTip;
            refreshButtonTip = itRefreshButtonTip;
            groupTreeButtonTip = itGroupTreeButtonTip;
            zoomChoiceTip = itZoomChoiceTip;
            textSearchFieldTip = itTextSearchFieldTip;
            selectExpertButtonTip = itSelectExpertButtonTip;
            searchExpertButtonTip = itSearchExpertButtonTip;
            findNextButtonTip = itFindNextButtonTip;
            drillDownTip = itDrillDownTip;
            drillDownMapTip = itDrillDownMapTip;
            drillDownSubreportTip = itDrillDownSubreportTip;
            resizeGroupTreeTip = itResizeGroupTreeTip;
            subreportTabText = itSubreportTabText;
            groupByTotallerNode = itGroupByTotallerNode;
            exportFormatDlgTitle = itExportFormatDlgTitle;
            exportFormatLabel = itExportFormatLabel;
            exportSaveTo = itExportSaveTo;
            userDataDlgTitle = itUserDataDlgTitle;
            databaseLogonLabel = itDatabaseLogonLabel;
            serverName = itServerName;
            databaseName = itDatabaseName;
            userId = itUserId;
            password = itPassword;
            parameterLabel = itParameterLabel;
            parameter = itParameter;
            browse = itBrowse;
            previous = itPrevious;
            next = itNext;
            ok = itOk;
            cancel = itCancel;
            informationTitle = itInformationTitle;
            exportToDialogTitle = itExportToDialogTitle;
            exportCompleted = itExportCompleted;
            errorMessageTitle = itErrorMessageTitle;
            invalidFilename = itInvalidFilename;
            noWriteAccess = itNoWriteAccess;
            errorConnFailed = itErrorConnFailed;
            databaseFields = itDatabaseFields;
            formulaFields = itFormulaFields;
            otherFields = itOtherFields;
            selectExpert = itSelectExpert;
            searchExpert = itSearchExpert;
            pageWidth = itPageWidth;
            wholePage = itWholePage;
            subreportLogonLabel = itSubreportLogonLabel;
            finish = itFinish;
            toolTipNumber = itToolTipNumber;
            toolTipCurrency = itToolTipCurrency;
            toolTipBoolean = itToolTipBoolean;
            toolTipDate = itToolTipDate;
            toolTipTime = itToolTipTime;
            toolTipDateTime = itToolTipDateTime;
            toolTipString = itToolTipString;
            toolTipMemo = itToolTipMemo;
            toolTipTextObject = itToolTipTextObject;
            toolTipCrossTab = itToolTipCrossTab;
            toolTipChart = itToolTipChart;
            toolTipMap = itToolTipMap;
            toolTipBlobField = itToolTipBlobField;
            toolTipSubreport = itToolTipSubreport;
            toolTipOLEObject = itToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.japaneseCode))
        {
            // The Japanese branch. These values are non-Latin text, so the fonts used to display
            // them must be able to render the script.
            appletName = jaAppletName;
            appletInfo = jaAppletInfo;
            noGroupInformation = jaNoGroupInformation;
            tooMuchGroupInformation = jaTooMuchGroupInformation;
            loading = jaLoading;
            // " / " is used instead of a word, so "3" + of + "10" reads "3 / 10".
            of = jaOf;
            groupNotFound = jaGroupNotFound;
            textNotFound = jaTextNotFound;
            drillDown = jaDrillDown;
            missingImage = jaMissingImage;
            preview = jaPreview;
            cannotPrint = jaCannotPrint;
            noResponse = jaNoResponse;
            closeButtonTip = jaCloseButtonTip;
            firstPageButtonTip = jaFirstPageButtonTip;
            previousPageButtonTip = jaPreviousPageButtonTip;
            pageNumberTip = jaPageNumberTip;
            nextPageButtonTip = jaNextPageButtonTip;
            lastPageButtonTip = jaLastPageButtonTip;
            stopButtonTip = jaStopButtonTip;
            printButtonTip = jaPrintButtonTip;
            exportButtonTip = jaExportButtonTip;
            refreshButtonTip = jaRefreshButtonTip;
            groupTreeButtonTip = jaGroupTreeButtonTip;
            zoomChoiceTip = jaZoomChoiceTip;
            textSearchFieldTip = jaTextSearchFieldTip;
            selectExpertButtonTip = jaSelectExpertButtonTip;
            searchExpertButtonTip = jaSearchExpertButtonTip;
            findNextButtonTip = jaFindNextButtonTip;
            drillDownTip = jaDrillDownTip;
            drillDownMapTip = jaDrillDownMapTip;
            drillDownSubreportTip = jaDrillDownSubreportTip;
            resizeGroupTreeTip = jaResizeGroupTreeTip;
            subreportTabText = jaSubreportTabText;
            groupByTotallerNode = jaGroupByTotallerNode;
            exportFormatDlgTitle = jaExportFormatDlgTitle;
            exportFormatLabel = jaExportFormatLabel;
            exportSaveTo = jaExportSaveTo;
            userDataDlgTitle = jaUserDataDlgTitle;
            databaseLogonLabel = jaDatabaseLogonLabel;
            serverName = jaServerName;
            databaseName = jaDatabaseName;
            userId = jaUserId;
            password = jaPassword;
            parameterLabel = jaParameterLabel;
            parameter = jaParameter;
            browse = jaBrowse;
            previous = jaPrevious;
            next = jaNext;
            ok = jaOk;
            cancel = jaCancel;
            informationTitle = jaInformationTitle;
            exportToDialogTitle = jaExportToDialogTitle;
            exportCompleted = jaExportCompleted;
            errorMessageTitle = jaErrorMessageTitle;
            invalidFilename = jaInvalidFilename;
            noWriteAccess = jaNoWriteAccess;
            errorConnFailed = jaErrorConnFailed;
            databaseFields = jaDatabaseFields;
            formulaFields = jaFormulaFields;
            otherFields = jaOtherFields;
            selectExpert = jaSelectExpert;
            searchExpert = jaSearchExpert;
            pageWidth = jaPageWidth;
            wholePage = jaWholePage;
            subreportLogonLabel = jaSubreportLogonLabel;
            finish = jaFinish;
            toolTipNumber = jaToolTipNumber;
            toolTipCurrency = jaToolTipCurrency;
            toolTipBoolean = jaToolTipBoolean;
            toolTipDate = jaToolTipDate;
            toolTipTime = jaToolTipTime;
            toolTipDateTime = jaToolTipDateTime;
            toolTipString = jaToolTipString;
            toolTipMemo = jaToolTipMemo;
            toolTipTextObject = jaToolTipTextObject;
            toolTipCrossTab = jaToolTipCrossTab;
            toolTipChart = jaToolTipChart;
            toolTipMap = jaToolTipMap;
            toolTipBlobField = jaToolTipBlobField;
            toolTipSubreport = jaToolTipSubreport;
            toolTipOLEObject = jaToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.koreanCode))
        {
            // The Korean branch follows the same full assignment list.
            appletName = koAppletName;
            appletInfo = koAppletInfo;
            noGroupInformation = koNoGroupInformation;
            tooMuchGroupInformation = koTooMuchGroupInformation;
            loading = koLoading;
            // " 중 " is joined between the two numbers exactly as given, so the word order stays
            // number, separator, number.
            of = koOf;
            groupNotFound = koGroupNotFound;
            textNotFound = koTextNotFound;
            drillDown = koDrillDown;
            missingImage = koMissingImage;
            preview = koPreview;
            cannotPrint = koCannotPrint;
            noResponse = koNoResponse;
            closeButtonTip = koCloseButtonTip;
            firstPageButtonTip = koFirstPageButtonTip;
            previousPageButtonTip = koPreviousPageButtonTip;
            pageNumberTip = koPageNumberTip;
            nextPageButtonTip = koNextPageButtonTip;
            lastPageButtonTip = koLastPageButtonTip;
            stopButtonTip = koStopButtonTip;
            printButtonTip = koPrintButtonTip;
            exportButtonTip = koExportButtonTip;
            refreshButtonTip = koRefreshButtonTip;
            groupTreeButtonTip = koGroupTreeButtonTip;
            zoomChoiceTip = koZoomChoiceTip;
            textSearchFieldTip = koTextSearchFieldTip;
            selectExpertButtonTip = koSelectExpertButtonTip;
            searchExpertButtonTip = koSearchExpertButtonTip;
            findNextButtonTip = koFindNextButtonTip;
            drillDownTip = koDrillDownTip;
            drillDownMapTip = koDrillDownMapTip;
            drillDownSubreportTip = koDrillDownSubreportTip;
            resizeGroupTreeTip = koResizeGroupTreeTip;
            subreportTabText = koSubreportTabText;
            groupByTotallerNode = koGroupByTotallerNode;
            exportFormatDlgTitle = koExportFormatDlgTitle;
            exportFormatLabel = koExportFormatLabel;
            exportSaveTo = koExportSaveTo;
            userDataDlgTitle = koUserDataDlgTitle;
            databaseLogonLabel = koDatabaseLogonLabel;
            serverName = koServerName;
            databaseName = koDatabaseName;
            userId = koUserId;
            password = koPassword;
            parameterLabel = koParameterLabel;
            parameter = koParameter;
            browse = koBrowse;
            previous = koPrevious;
            next = koNext;
            ok = koOk;
            cancel = koCancel;
            informationTitle = koInformationTitle;
            exportToDialogTitle = koExportToDialogTitle;
            exportCompleted = koExportCompleted;
            errorMessageTitle = koErrorMessageTitle;
            invalidFilename = koInvalidFilename;
            noWriteAccess = koNoWriteAccess;
            errorConnFailed = koErrorConnFailed;
            databaseFields = koDatabaseFields;
            formulaFields = koFormulaFields;
            otherFields = koOtherFields;
            selectExpert = koSelectExpert;
            searchExpert = koSearchExpert;
            pageWidth = koPageWidth;
            wholePage = koWholePage;
            subreportLogonLabel = koSubreportLogonLabel;
            finish = koFinish;
            toolTipNumber = koToolTipNumber;
            toolTipCurrency = koToolTipCurrency;
            toolTipBoolean = koToolTipBoolean;
            toolTipDate = koToolTipDate;
            toolTipTime = koToolTipTime;
            toolTipDateTime = koToolTipDateTime;
            toolTipString = koToolTipString;
            toolTipMemo = koToolTipMemo;
            toolTipTextObject = koToolTipTextObject;
            toolTipCrossTab = koToolTipCrossTab;
            toolTipChart = koToolTipChart;
            toolTipMap = koToolTipMap;
            toolTipBlobField = koToolTipBlobField;
            toolTipSubreport = koToolTipSubreport;
            toolTipOLEObject = koToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.portugueseCode))
        {
            // The Portuguese branch follows the same full assignment list.
            appletName = ptAppletName;
            appletInfo = ptAppletInfo;
            noGroupInformation = ptNoGroupInformation;
            tooMuchGroupInformation = ptTooMuchGroupInformation;
            loading = ptLoading;
            of = ptOf;
            groupNotFound = ptGroupNotFound;
            textNotFound = ptTextNotFound;
            drillDown = ptDrillDown;
            missingImage = ptMissingImage;
            preview = ptPreview;
            cannotPrint = ptCannotPrint;
            noResponse = ptNoResponse;
            closeButtonTip = ptCloseButtonTip;
            firstPageButtonTip = ptFirstPageButtonTip;
            previousPageButtonTip = ptPreviousPageButtonTip;
            pageNumberTip = ptPageNumberTip;
            nextPageButtonTip = ptNextPageButtonTip;
            lastPageButtonTip = ptLastPageButtonTip;
            stopButtonTip = ptStopButtonTip;
            printButtonTip = ptPrintButtonTip;
            exportButtonTip = ptExportButtonTip;
            refreshButtonTip = ptRefreshButtonTip;
            groupTreeButtonTip = ptGroupTreeButtonTip;
            zoomChoiceTip = ptZoomChoiceTip;
            textSearchFieldTip = ptTextSearchFieldTip;
            selectExpertButtonTip = ptSelectExpertButtonTip;
            searchExpertButtonTip = ptSearchExpertButtonTip;
            findNextButtonTip = ptFindNextButtonTip;
            drillDownTip = ptDrillDownTip;
            drillDownMapTip = ptDrillDownMapTip;
            drillDownSubreportTip = ptDrillDownSubreportTip;
            resizeGroupTreeTip = ptResizeGroupTreeTip;
            subreportTabText = ptSubreportTabText;
            groupByTotallerNode = ptGroupByTotallerNode;
            exportFormatDlgTitle = ptExportFormatDlgTitle;
            exportFormatLabel = ptExportFormatLabel;
            exportSaveTo = ptExportSaveTo;
            userDataDlgTitle = ptUserDataDlgTitle;
            databaseLogonLabel = ptDatabaseLogonLabel;
            serverName = ptServerName;
            databaseName = ptDatabaseName;
            userId = ptUserId;
            password = ptPassword;
            parameterLabel = ptParameterLabel;
            parameter = ptParameter;
            browse = ptBrowse;
            previous = ptPrevious;
            next = ptNext;
            ok = ptOk;
            cancel = ptCancel;
            informationTitle = ptInformationTitle;
            exportToDialogTitle = ptExportToDialogTitle;
            exportCompleted = ptExportCompleted;
            errorMessageTitle = ptErrorMessageTitle;
            invalidFilename = ptInvalidFilename;
            noWriteAccess = ptNoWriteAccess;
            errorConnFailed = ptErrorConnFailed;
            databaseFields = ptDatabaseFields;
            formulaFields = ptFormulaFields;
            otherFields = ptOtherFields;
            selectExpert = ptSelectExpert;
            searchExpert = ptSearchExpert;
            pageWidth = ptPageWidth;
            wholePage = ptWholePage;
            subreportLogonLabel = ptSubreportLogonLabel;
            finish = ptFinish;
            toolTipNumber = ptToolTipNumber;
            toolTipCurrency = ptToolTipCurrency;
            toolTipBoolean = ptToolTipBoolean;
            toolTipDate = ptToolTipDate;
            toolTipTime = ptToolTipTime;
            toolTipDateTime = ptToolTipDateTime;
            toolTipString = ptToolTipString;
            toolTipMemo = ptToolTipMemo;
            toolTipTextObject = ptToolTipTextObject;
            toolTipCrossTab = ptToolTipCrossTab;
            toolTipChart = ptToolTipChart;
            toolTipMap = ptToolTipMap;
            toolTipBlobField = ptToolTipBlobField;
            toolTipSubreport = ptToolTipSubreport;
            toolTipOLEObject = ptToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.spanishCode))
        {
            // The Spanish branch follows the same full assignment list.
            appletName = esAppletName;
            appletInfo = esAppletInfo;
            noGroupInformation = esNoGroupInformation;
            tooMuchGroupInformation = esTooMuchGroupInformation;
            loading = esLoading;
            of = esOf;
            groupNotFound = esGroupNotFound;
            textNotFound = esTextNotFound;
            drillDown = esDrillDown;
            missingImage = esMissingImage;
            preview = esPreview;
            cannotPrint = esCannotPrint;
            noResponse = esNoResponse;
            closeButtonTip = esCloseButtonTip;
            firstPageButtonTip = esFirstPageButtonTip;
            previousPageButtonTip = esPreviousPageButtonTip;
            pageNumberTip = esPageNumberTip;
            nextPageButtonTip = esNextPageButtonTip;
            lastPageButtonTip = esLastPageButtonTip;
            stopButtonTip = esStopButtonTip;
            printButtonTip = esPrintButtonTip;
            exportButtonTip = esExportButtonTip;
            refreshButtonTip = esRefreshButtonTip;
            groupTreeButtonTip = esGroupTreeButtonTip;
            zoomChoiceTip = esZoomChoiceTip;
            textSearchFieldTip = esTextSearchFieldTip;
            selectExpertButtonTip = esSelectExpertButtonTip;
            searchExpertButtonTip = esSearchExpertButtonTip;
            findNextButtonTip = esFindNextButtonTip;
            drillDownTip = esDrillDownTip;
            drillDownMapTip = esDrillDownMapTip;
            drillDownSubreportTip = esDrillDownSubreportTip;
            resizeGroupTreeTip = esResizeGroupTreeTip;
            subreportTabText = esSubreportTabText;
            groupByTotallerNode = esGroupByTotallerNode;
            exportFormatDlgTitle = esExportFormatDlgTitle;
            exportFormatLabel = esExportFormatLabel;
            exportSaveTo = esExportSaveTo;
            userDataDlgTitle = esUserDataDlgTitle;
            databaseLogonLabel = esDatabaseLogonLabel;
            serverName = esServerName;
            databaseName = esDatabaseName;
            userId = esUserId;
            password = esPassword;
            parameterLabel = esParameterLabel;
            parameter = esParameter;
            browse = esBrowse;
            previous = esPrevious;
            next = esNext;
            ok = esOk;
            cancel = esCancel;
            informationTitle = esInformationTitle;
            exportToDialogTitle = esExportToDialogTitle;
            exportCompleted = esExportCompleted;
            errorMessageTitle = esErrorMessageTitle;
            invalidFilename = esInvalidFilename;
            noWriteAccess = esNoWriteAccess;
            errorConnFailed = esErrorConnFailed;
            databaseFields = esDatabaseFields;
            formulaFields = esFormulaFields;
            otherFields = esOtherFields;
            selectExpert = esSelectExpert;
            searchExpert = esSearchExpert;
            pageWidth = esPageWidth;
            wholePage = esWholePage;
            subreportLogonLabel = esSubreportLogonLabel;
            finish = esFinish;
            toolTipNumber = esToolTipNumber;
            toolTipCurrency = esToolTipCurrency;
            toolTipBoolean = esToolTipBoolean;
            toolTipDate = esToolTipDate;
            toolTipTime = esToolTipTime;
            toolTipDateTime = esToolTipDateTime;
            toolTipString = esToolTipString;
            toolTipMemo = esToolTipMemo;
            toolTipTextObject = esToolTipTextObject;
            toolTipCrossTab = esToolTipCrossTab;
            toolTipChart = esToolTipChart;
            toolTipMap = esToolTipMap;
            toolTipBlobField = esToolTipBlobField;
            toolTipSubreport = esToolTipSubreport;
            toolTipOLEObject = esToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.simplifiedChineseCode))
        {
            // The Simplified Chinese branch is selected only by the exact string "zh_CN".
            appletName = zhcnAppletName;
            appletInfo = zhcnAppletInfo;
            noGroupInformation = zhcnNoGroupInformation;
            tooMuchGroupInformation = zhcnTooMuchGroupInformation;
            loading = zhcnLoading;
            of = zhcnOf;
            groupNotFound = zhcnGroupNotFound;
            textNotFound = zhcnTextNotFound;
            drillDown = zhcnDrillDown;
            missingImage = zhcnMissingImage;
            preview = zhcnPreview;
            cannotPrint = zhcnCannotPrint;
            noResponse = zhcnNoResponse;
            closeButtonTip = zhcnCloseButtonTip;
            firstPageButtonTip = zhcnFirstPageButtonTip;
            previousPageButtonTip = zhcnPreviousPageButtonTip;
            pageNumberTip = zhcnPageNumberTip;
            nextPageButtonTip = zhcnNextPageButtonTip;
            lastPageButtonTip = zhcnLastPageButtonTip;
            stopButtonTip = zhcnStopButtonTip;
            printButtonTip = zhcnPrintButtonTip;
            exportButtonTip = zhcnExportButtonTip;
            refreshButtonTip = zhcnRefreshButtonTip;
            groupTreeButtonTip = zhcnGroupTreeButtonTip;
            zoomChoiceTip = zhcnZoomChoiceTip;
            textSearchFieldTip = zhcnTextSearchFieldTip;
            selectExpertButtonTip = zhcnSelectExpertButtonTip;
            searchExpertButtonTip = zhcnSearchExpertButtonTip;
            findNextButtonTip = zhcnFindNextButtonTip;
            drillDownTip = zhcnDrillDownTip;
            drillDownMapTip = zhcnDrillDownMapTip;
            drillDownSubreportTip = zhcnDrillDownSubreportTip;
            resizeGroupTreeTip = zhcnResizeGroupTreeTip;
            subreportTabText = zhcnSubreportTabText;
            groupByTotallerNode = zhcnGroupByTotallerNode;
            exportFormatDlgTitle = zhcnExportFormatDlgTitle;
            exportFormatLabel = zhcnExportFormatLabel;
            exportSaveTo = zhcnExportSaveTo;
            userDataDlgTitle = zhcnUserDataDlgTitle;
            databaseLogonLabel = zhcnDatabaseLogonLabel;
            serverName = zhcnServerName;
            databaseName = zhcnDatabaseName;
            userId = zhcnUserId;
            password = zhcnPassword;
            parameterLabel = zhcnParameterLabel;
            parameter = zhcnParameter;
            browse = zhcnBrowse;
            previous = zhcnPrevious;
            next = zhcnNext;
            ok = zhcnOk;
            cancel = zhcnCancel;
            informationTitle = zhcnInformationTitle;
            exportToDialogTitle = zhcnExportToDialogTitle;
            exportCompleted = zhcnExportCompleted;
            errorMessageTitle = zhcnErrorMessageTitle;
            invalidFilename = zhcnInvalidFilename;
            noWriteAccess = zhcnNoWriteAccess;
            errorConnFailed = zhcnErrorConnFailed;
            databaseFields = zhcnDatabaseFields;
            formulaFields = zhcnFormulaFields;
            otherFields = zhcnOtherFields;
            selectExpert = zhcnSelectExpert;
            searchExpert = zhcnSearchExpert;
            pageWidth = zhcnPageWidth;
            wholePage = zhcnWholePage;
            subreportLogonLabel = zhcnSubreportLogonLabel;
            finish = zhcnFinish;
            toolTipNumber = zhcnToolTipNumber;
            toolTipCurrency = zhcnToolTipCurrency;
            toolTipBoolean = zhcnToolTipBoolean;
            toolTipDate = zhcnToolTipDate;
            toolTipTime = zhcnToolTipTime;
            toolTipDateTime = zhcnToolTipDateTime;
            toolTipString = zhcnToolTipString;
            toolTipMemo = zhcnToolTipMemo;
            toolTipTextObject = zhcnToolTipTextObject;
            toolTipCrossTab = zhcnToolTipCrossTab;
            toolTipChart = zhcnToolTipChart;
            toolTipMap = zhcnToolTipMap;
            toolTipBlobField = zhcnToolTipBlobField;
            toolTipSubreport = zhcnToolTipSubreport;
            toolTipOLEObject = zhcnToolTipOLEObject;
        }
        else if (language.equals(ViewerStrings.traditionalChineseCode))
        {
            // The Traditional Chinese branch is selected only by the exact string "zh_TW".
            appletName = zhtwAppletName;
            appletInfo = zhtwAppletInfo;
            noGroupInformation = zhtwNoGroupInformation;
            tooMuchGroupInformation = zhtwTooMuchGroupInformation;
            loading = zhtwLoading;
            of = zhtwOf;
            groupNotFound = zhtwGroupNotFound;
            textNotFound = zhtwTextNotFound;
            drillDown = zhtwDrillDown;
            missingImage = zhtwMissingImage;
            preview = zhtwPreview;
            cannotPrint = zhtwCannotPrint;
            noResponse = zhtwNoResponse;
            closeButtonTip = zhtwCloseButtonTip;
            firstPageButtonTip = zhtwFirstPageButtonTip;
            previousPageButtonTip = zhtwPreviousPageButtonTip;
            pageNumberTip = zhtwPageNumberTip;
            nextPageButtonTip = zhtwNextPageButtonTip;
            lastPageButtonTip = zhtwLastPageButtonTip;
            stopButtonTip = zhtwStopButtonTip;
            printButtonTip = zhtwPrintButtonTip;
            exportButtonTip = zhtwExportButtonTip;
            refreshButtonTip = zhtwRefreshButtonTip;
            groupTreeButtonTip = zhtwGroupTreeButtonTip;
            zoomChoiceTip = zhtwZoomChoiceTip;
            textSearchFieldTip = zhtwTextSearchFieldTip;
            selectExpertButtonTip = zhtwSelectExpertButtonTip;
            searchExpertButtonTip = zhtwSearchExpertButtonTip;
            findNextButtonTip = zhtwFindNextButtonTip;
            drillDownTip = zhtwDrillDownTip;
            drillDownMapTip = zhtwDrillDownMapTip;
            drillDownSubreportTip = zhtwDrillDownSubreportTip;
            resizeGroupTreeTip = zhtwResizeGroupTreeTip;
            subreportTabText = zhtwSubreportTabText;
            groupByTotallerNode = zhtwGroupByTotallerNode;
            exportFormatDlgTitle = zhtwExportFormatDlgTitle;
            exportFormatLabel = zhtwExportFormatLabel;
            exportSaveTo = zhtwExportSaveTo;
            userDataDlgTitle = zhtwUserDataDlgTitle;
            databaseLogonLabel = zhtwDatabaseLogonLabel;
            serverName = zhtwServerName;
            databaseName = zhtwDatabaseName;
            userId = zhtwUserId;
            password = zhtwPassword;
            parameterLabel = zhtwParameterLabel;
            parameter = zhtwParameter;
            browse = zhtwBrowse;
            previous = zhtwPrevious;
            next = zhtwNext;
            ok = zhtwOk;
            cancel = zhtwCancel;
            informationTitle = zhtwInformationTitle;
            exportToDialogTitle = zhtwExportToDialogTitle;
            exportCompleted = zhtwExportCompleted;
            errorMessageTitle = zhtwErrorMessageTitle;
            invalidFilename = zhtwInvalidFilename;
            noWriteAccess = zhtwNoWriteAccess;
            errorConnFailed = zhtwErrorConnFailed;
            databaseFields = zhtwDatabaseFields;
            formulaFields = zhtwFormulaFields;
            otherFields = zhtwOtherFields;
            selectExpert = zhtwSelectExpert;
            searchExpert = zhtwSearchExpert;
            pageWidth = zhtwPageWidth;
            wholePage = zhtwWholePage;
            subreportLogonLabel = zhtwSubreportLogonLabel;
            finish = zhtwFinish;
            toolTipNumber = zhtwToolTipNumber;
            toolTipCurrency = zhtwToolTipCurrency;
            toolTipBoolean = zhtwToolTipBoolean;
            toolTipDate = zhtwToolTipDate;
            toolTipTime = zhtwToolTipTime;
            toolTipDateTime = zhtwToolTipDateTime;
            toolTipString = zhtwToolTipString;
            toolTipMemo = zhtwToolTipMemo;
            toolTipTextObject = zhtwToolTipTextObject;
            toolTipCrossTab = zhtwToolTipCrossTab;
            toolTipChart = zhtwToolTipChart;
            toolTipMap = zhtwToolTipMap;
            toolTipBlobField = zhtwToolTipBlobField;
            toolTipSubreport = zhtwToolTipSubreport;
            toolTipOLEObject = zhtwToolTipOLEObject;
        }
        else
        {
            // An unknown code leaves the current strings and language unchanged
            System.err.println("Unknown language code: " + language);
            // Returning here, before the assignment below, keeps the language field consistent
            // with the strings actually loaded. After a failed call, getLanguage() still reports
            // the previous successful code, or "" if no code has ever succeeded.
            return;
        }

        // The code is recorded only after all fields have been assigned, so the early-return guard
        // at the top of this method skips reloading only when the fields really do hold this
        // language. Moving this line above the branches would make a failed code look loaded.
        this.language = language;
    }
}
