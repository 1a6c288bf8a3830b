package com.valvovel.img.ReportViewer;

/**
 * Localized user-interface texts of the report viewer. setLanguage fills the public
 * fields with the texts of one language code.
 */
public class ExportOptions {

    /**
     * Every public text field is null until the first setLanguage call that matches a known code.
     * Each later successful call overwrites them with the texts of the new language.
     */
    public String productName;
     
    public String aboutText;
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
    public String showHideGroupTree;
    public String magnificationFactor;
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
    public String trueLabel;
    public String falseLabel;
    public String select;
    public String delete;
    public String setNullValue;
    public String valueLabel;
    public String valuesLabel;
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
    /**
     * The %1 and %2 placeholders in this text and in rangeMessage are meant for formatMessage. A
     * translation must keep both markers. It may put them in any order, because formatMessage
     * substitutes by number, not by position.
     */
    public String lengthRangeMessage;
    public String rangeMessage;
    public String example;
    /**
     * These five fields receive the static arrays below as they are, not copies. Writing into an
     * element through one of these fields changes that language's help text for every instance of
     * this class.
     */
    public String[] singleValueHelpLines;
    public String[] singleRangeHelpLines;
    public String[] multiValueHelpLines;
    public String[] multiRangeHelpLines;
    public String[] mixedValueHelpLines;
    public String apsLogon;
    public String apsName;
    public String authType;
    public String userName;
    /**
     * This is the same code that the "es" branch of setLanguage matches, compared ignoring case.
     */
    public static final String SPANISH_CODE = "es";
    /**
     * Each element is one line of help text. Long sentences are split across elements, not wrapped
     * at display time.
     */
    private static final String[] singleValueHelp = {
        "You can provide a single value for this parameter.",
        "Choose or enter the value you want to include."
    };
    private static final String[] singleRangeHelp = {
        "You can provide a single range of values for this parameter.",
        "Choose or enter a lower and an upper limit to describe the",
        "range of values you want to include."
    };
    private static final String[] multiValueHelp = {
        "You can provide one or more values for this parameter.",
        "Choose or enter a value, then click Select, for each value you want to include."
    };
    private static final String[] multiRangeHelp = {
        "You can provide one or more ranges of values for this parameter.",
        "Choose or enter a lower and an upper limit, then click Select, for each",
        "range of values you want to include."
    };
    private static final String[] mixedValueHelp = {
        "You can provide one or more values (including ranges) for this parameter.",
        "Choose or enter a value (or a lower and an upper limit), then click Select,",
        "for each value (range of values) you want to include."
    };
    /**
     * In frMultiValueHelp, one sentence runs across two elements, and the first part ends with a
     * space. Joining the elements without a separator still reads correctly, while adding a
     * separator doubles that space.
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
    private static final String[] frMultiValueHelp = {
        "Indiquez une ou plusieurs valeurs pour ce paramètre.",
        "Choisissez ou entrez une valeur puis cliquez sur ",
        "Sélectionner pour chaque valeur à inclure."
    };
    private static final String[] frMultiRangeHelp = {
        "Indiquez un ou plusieurs écarts de valeurs pour ce paramètre.",
        "Choisissez ou entrez une limite inférieure et supérieure",
        "puis cliquez sur Sélectionner pour chaque écart de valeurs",
        "à inclure."
    };
    private static final String[] deSingleValueHelp = {
        "Sie können für diesen Parameter einen Einzelwert angeben.",
        "Wählen oder bestimmen Sie den Wert, den Sie einschließen möchten."
    };
    private static final String[] deSingleRangeHelp = {
        "Sie können für diesen Parameter einen einzelnen Wertebereich angeben.",
        "Wählen oder bestimmen Sie eine Unter- und Obergrenze zur Beschreibung",
        "des Wertebereichs, den Sie einschließen möchten."
    };
    private static final String GUIDE_TEXT = "Guida";
    private static final String[] itSingleValueHelp = {
        "Per questo parametro è possibile fornire un solo valore.",
        "Scegliere o immettere il valore da inserire."
    };
    private static final String[] ptSingleValueHelp = {
        "Você pode fornecer um único valor para este parâmetro.",
        "Selecione ou digite o valor que deseja incluir."
    };

    /**
     * Fills every public text field for one language code, compared ignoring case. The code must
     * not be null, because the first statement calls a method on it. Codes of the form "xx_YY"
     * without their own branch are retried without the part after the last underscore. If no
     * branch matches in the end, the fields are left as they were and a message goes to
     * System.err.
     */
    public void setLanguage(String language)
    {
        // Skips all reassignment when the code is unchanged. Since the test ignores case, "EN"
        // followed by "en" returns here. While currentLanguage is still null, equalsIgnoreCase
        // returns false, so the first call always goes on to the branches.
        if (language.equalsIgnoreCase(currentLanguage)) {
            return;
        }
        // Every branch assigns the same set of fields. If a field were left out of one branch, it
        // would keep the text of the previously selected language after a switch, or stay null if
        // that branch ran first.
        if (language.equalsIgnoreCase("en")) {
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs.";
            noGroupInfo ="No group information." ;
            tooMuchGroupInfo ="Too much group information." ;
            loading ="Loading...";
            // The spaces are part of the separator. The text is used as it is, so dropping them
            // would join it to the words on either side.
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
            // With formatMessage and the parameters {"1", "20"}, this becomes "The value must be
            // between 1 and 20 characters long."
            lengthRangeMessage ="The value must be between %1 and %2 characters long." ;
            rangeMessage ="The value must be between %1 and %2.";
            example ="Example";
            // The English arrays are shared, not copied, so every instance that selects "en"
            // refers to the same five arrays.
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

            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="Pas d'informations de groupe." ;
            tooMuchGroupInfo ="Trop d'informations de groupe." ;
            loading ="Chargement...";
            // This separator carries surrounding spaces, the same as the English " of ".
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
            lengthRangeMessage ="La valeur doit comporter de %1 à %2 caractères." ;
            rangeMessage ="La valeur doit être entre %1 et %2.";
            example ="Exemple";

            // As in the English branch, these assignments share the static arrays rather than
            // copying them.
            singleValueHelpLines = frSingleValueHelp;
            singleRangeHelpLines = frSingleRangeHelp;
            multiValueHelpLines = frMultiValueHelp;
            multiRangeHelpLines = frMultiRangeHelp;
            mixedValueHelpLines = multipleValuesAndRangesHelpLinesFr;

            apsLogon = "Connexion APS";
            apsName = "Nom de l'APS";
            authType = "Type d'authentification";
            userName = "Nom d'utilisateur";

        } else if (language.equalsIgnoreCase("de")){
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
            lengthRangeMessage ="Der Wert muss zwischen %1 und %2 Zeichen lang sein.";
            rangeMessage ="Der Wert muß zwischen %1 und %2 liegen.";
            example = "Beispiel";

            singleValueHelpLines = deSingleValueHelp;
            singleRangeHelpLines = deSingleRangeHelp;
            multiValueHelpLines = deMultiValueHelp;
            multiRangeHelpLines = deMultiRangeHelp;
            mixedValueHelpLines = deMultiValueRangeHelp;

            apsLogon = "APS Anmeldung";
            apsName = "APS Name";
            authType = "Authentifizierungstyp";
            userName = "Benutzername";

        } else if (language.equalsIgnoreCase("it")) {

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
            lengthRangeMessage ="Il valore deve avere una lunghezza compresa tra %1 e %2 caratteri.";
            rangeMessage ="Il valore deve essere compreso tra %1 e %2.";
            example ="Esempio";

            singleValueHelpLines = itSingleValueHelp;
            singleRangeHelpLines = itSingleRangeHelp;
            multiValueHelpLines = itMultiValueHelp;
            multiRangeHelpLines = itMultiRangeHelp;
            mixedValueHelpLines = itMultiValueRangeHelp;

            apsLogon = "Accesso al server APS";
            apsName = "Nome del server APS";
            authType = "Tipo di autenticazione";
            userName = "Nome utente";

         } else if (language.equalsIgnoreCase("ja")) {
            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="\u30b0\u30eb\u30fc\u30d7\u306e\u60c5\u5831\u304c\u3042\u308a\u307e\u305b\u3093\u3002" ;
            tooMuchGroupInfo ="\u30b0\u30eb\u30fc\u30d7\u306e\u60c5\u5831\u304c\u591a\u3059\u304e\u307e\u3059\u3002" ;
            loading ="\u30ed\u30fc\u30c9\u4e2d...";
            // The Japanese and both Chinese branches use " / " as the separator instead of a word.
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
            // The %1 and %2 markers stay ASCII inside the escaped text, so formatMessage finds
            // them as in every other language.
            lengthRangeMessage ="%1 \u301c %2 \u306e\u9593\u306e\u6587\u5b57\u5217\u6570\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
            rangeMessage ="%1 \u301c %2 \u306e\u9593\u306e\u5024\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002";
            example ="\u4f8b";

            singleValueHelpLines = jaSingleValueHelp;
            singleRangeHelpLines = jaSingleRangeHelp;
            multiValueHelpLines = jaMultiValueHelp;
            multiRangeHelpLines = jaMultiRangeHelp;
            mixedValueHelpLines = jaMixedValueHelp;

            apsLogon = "APS \u30ed\u30b0\u30aa\u30f3";
            apsName = "APS \u540d";
            authType = "\u8a8d\u8b58\u306e\u7a2e\u985e";
            userName = "\u30e6\u30fc\u30b6\u30fc\u540d";

        } else if (language.equalsIgnoreCase("ko")) {

            productName = "Crystal Report Viewer";
            aboutText ="Crystal Report Viewer for Java 1.3.7 by Jordan Blake & Casey Moore. (C) 1998-2000 Northwind Labs." ;
            noGroupInfo ="\uadf8\ub8f9 \uc815\ubcf4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4." ;
            tooMuchGroupInfo ="\uadf8\ub8f9 \uc815\ubcf4\uac00 \ub108\ubb34 \ub9ce\uc2b5\ub2c8\ub2e4." ;
            loading ="\ub85c\ub529 \uc911...";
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
            lengthRangeMessage ="\uac12\uc740 %1\uc790\uc5d0\uc11c %2\uc790 \uc0ac\uc774\uc5ec\uc57c \ud569\ub2c8\ub2e4.";
            rangeMessage ="\uac12\uc740 %1 \uc5d0\uc11c %2 \uc0ac\uc774\uc5ec\uc57c \ud569\ub2c8\ub2e4.";
            example ="\uc608";
            singleValueHelpLines = koSingleValueHelp;
            singleRangeHelpLines = koSingleRangeHelp;
            multiValueHelpLines = koMultiValueHelp;
            multiRangeHelpLines = koMultiRangeHelp;
            mixedValueHelpLines = koMixedValueHelp;
            apsLogon = "APS \ub85c\uadf8\uc628";
            apsName = "APS \uc774\ub984";
            authType = "\uc778\uc99d \ud615\uc2dd";
            userName = "\uc0ac\uc6a9\uc790 \uc774\ub984";

        } else if (language.equalsIgnoreCase("pt")) {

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
            rangeMessage ="O valor deve ser entre %1 e %2.";
            example ="Exemplo";

            singleValueHelpLines = ptSingleValueHelp;
            singleRangeHelpLines = ptSingleRangeHelp;
            multiValueHelpLines = ptMultiValueHelp;
            multiRangeHelpLines = ptMultiRangeHelp;
            mixedValueHelpLines = ptMixedValueHelp;

            apsLogon = "Logon do APS";
            apsName = "Nome do APS";
            authType = "Tipo de autenticação";
            userName = "Nome do usuário";

        } else if (language.equalsIgnoreCase("es")){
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
            rangeMessage ="El valor debe ser entre %1 y %2.";
            example ="Ejemplo";
            singleValueHelpLines = esSingleValueHelp;
            singleRangeHelpLines = esSingleRangeHelp;
            multiValueHelpLines = esMultiValueHelp;
            multiRangeHelpLines = esMultiRangeHelp;
            mixedValueHelpLines = esMixedValueHelp;
            apsLogon = "Iniciar sesión APS";
            apsName = "Nombre de APS";
            authType = "Tipo de autenticación";
            userName = "Nombre de usuario";

        } else if (language.equalsIgnoreCase("zh")||
                   language.equalsIgnoreCase("zh_CN")){
            // Both "zh" and "zh_CN" select this branch. Any other "zh_..." code without its own
            // branch, such as "zh_HK", ends up here as well through the underscore fallback at the
            // end of the method.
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
            singleValueHelpLines = singleValueHelpZh;
            singleRangeHelpLines = singleRangeHelpZh;
            multiValueHelpLines = multiValueHelpZh;
            multiRangeHelpLines = multiRangeHelpZh;
            mixedValueHelpLines = mixedValueHelpZh;

            apsLogon = "APS \u767b\u5f55";
            apsName = "APS \u540d\u79f0";
            authType = "\u9a8c\u8bc1\u7c7b\u578b";
            userName = "\u7528\u6237\u540d";

        } else if (language.equalsIgnoreCase("zh_TW")){

            // This exact match has to stay in its own branch ahead of the fallback. Without it,
            // "zh_TW" would be cut to "zh" and would get the texts of the branch above.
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

            singleValueHelpLines = twSingleValueHelp;
            singleRangeHelpLines = twSingleRangeHelp;
            multiValueHelpLines = twMultiValueHelp;
            multiRangeHelpLines = twMultiRangeHelp;
            mixedValueHelpLines = twMixedValueHelp;

            apsLogon = "APS \u767b\u5165";
            apsName = "APS \u540d\u7a31";
            authType = "\u9a57\u8b49\u985e\u578b";
            userName = "\u4f7f\u7528\u8005\u540d\u7a31";

        }else{
            // This is the fallback for codes with no branch of their own. Everything from the last
            // underscore onward is dropped and the call is retried. For example, "de_AT" becomes
            // "de", and "pt_BR_x" becomes "pt_BR" and then "pt". Each retry uses a shorter string,
            // so the recursion ends.
            int idx = language.lastIndexOf('_');
            if (idx>=0){
                // After a successful retry, currentLanguage holds the shortened code, "de" in the
                // example, not the code passed here. Calling again with "de_AT" therefore does not
                // take the early return. It runs the fallback again and reassigns the same texts.
                setLanguage(language.substring(0, idx)); // try again with generic language
            } else {
                // For an unknown code without an underscore, no field is touched. Texts from an
                // earlier call stay in place, or stay null if none succeeded, and currentLanguage
                // keeps its previous value.
                System.err.println("Unknown language code: "+language);
            }
            // Returning here keeps the code that matched no branch out of currentLanguage. The
            // recursive call has already recorded the shortened code if it matched.
            return;
        }

        // This line is reached only after one of the branches above has assigned all fields, so
        // currentLanguage always names a language whose texts are loaded.
        currentLanguage = language;
    }

    /**
     * Replaces %1 .. %9 in the message with the matching parameter and %% with a
     * single percent sign; any other character after % is kept together with the %.
     */
	public String formatMessage(String message, String []parameters) {
		// A null parameter array is allowed and counts as zero parameters, so every %1 .. %9 in
		// the message is dropped. A null message is not allowed, because message.length() is
		// called on it.
		int parameterCount = 0;
		if (parameters != null) {
			parameterCount = parameters.length;
		}
		StringBuffer result = new StringBuffer();
		// Set by a '%'. The next character is then read as the control character and the flag is
		// cleared. Only one character is examined, so "%10" becomes the first parameter followed
		// by a literal "0".
		boolean isControl = false;
		int len = message.length();
		for (int i = 0; i < len; i++) {
			char ch = message.charAt(i);
			if (isControl) {
				isControl = false;
				switch (ch) {
					case '1' : case '2' : case '3' : case '4' :
					case '5' : case '6' : case '7' : case '8' :
					case '9' : {
						// The digit maps to a zero-based index: '1' gives 0 and '9' gives 8. A %0
						// never reaches this case and is handled by the default branch.
						int parmIdx = ch - '1';	// '1' (first parameter) .. '9' (ninth)
						// A placeholder beyond the supplied parameters produces nothing. For "%1
						// and %3" with {"a", "b"}, the result is "a and ".
						if (parmIdx < parameterCount) {
							// A null element is appended by StringBuffer as the text "null".
							result.append(parameters[parmIdx]);
						}
						break;
					}
					case '%' : {
						result.append('%');
						break;
					}
					default : {
						// An unknown control character is kept together with its percent sign, so
						// "%a" and "%0" come through unchanged.
						result.append('%').append(ch);
						break;
					}
				}
			} else {
				if (ch == '%') {
					// The percent sign itself is not appended until the next character decides its
					// meaning. A '%' at the very end of the message is therefore dropped, so
					// "100%" becomes "100".
					isControl = true;
				} else {
					result.append(ch);
				}
			}
		}
		// For example, "The value must be between %1 and %2." with {"3", "10"} gives "The value
		// must be between 3 and 10.", and "%%1" with any parameters gives "%1".
		return (result.toString());
	}

}
