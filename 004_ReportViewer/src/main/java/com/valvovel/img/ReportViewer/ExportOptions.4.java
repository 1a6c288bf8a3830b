package com.valvovel.img.ReportViewer;

// Localized strings for the report viewer's labels, messages and tooltips in Korean,
// Portuguese, Spanish and Chinese, plus the parameter help text arrays.
public class ExportOptions {
    private static final String GUIDE_TEXT = "Guida";
    /**
     * The literals below hold accented and Chinese characters directly. The source must be
     * compiled with the encoding it is saved in, for example javac -encoding UTF-8. Under a
     * different default encoding these values change silently and no error is reported. The Korean
     * set holds only these four APS logon labels.
     */
    private static final String apsLogonLabelKo = "APS 로그온";
    private static final String apsNameLabelKo = "APS 이름";
    private static final String authTypeLabelKo = "인증 형식";
    private static final String userNameLabelKo = "사용자 이름";
    /**
     * The about text is the same string in the English, Portuguese and Spanish blocks. A change
     * here must be copied to viewerAboutTextPt and viewerAboutTextEs or the languages will
     * disagree.
     */
    private static final String viewerTitleEn = "Crystal Report Viewer";
    private static final String viewerAboutTextEn = "Crystal Report Viewer for Java 1.3.7 by Alex Carter & Sam Rivera. (C) 1998-2000 Example Company.";
    /**
     * The Portuguese block starts here. It follows the same order of entries as the Spanish and
     * Chinese blocks, so a value added to one language belongs at the same position in the others.
     */
    private static final String noGroupInfoPt = "Nenhuma informação de grupo.";
    private static final String tooManyGroupInfoPt = "Demasiadas informações de grupo.";
    private static final String loadingPt = "Carregando...";
    /**
     * The surrounding spaces are part of the value, so a caller joins the two numbers without
     * adding its own spacing. For example, "3" + ofSeparatorPt + "12" gives "3 de 12".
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
    private static final String exportFileTo = "Exportar Arquivo Para";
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
    /**
     * The file extension in parentheses is kept literally in every language, so it stays
     * recognisable as the saved file's suffix. Only the product name in front may be translated,
     * as rtfFormatLabelEs shows.
     */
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
    /**
     * The escaped quotes are part of the text. The quoted NULL stays in English in every language,
     * so only the words around it are translated.
     */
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
    /**
     * %1 and %2 are not java.util.Formatter specifiers, so String.format will not fill them in.
     * They must be replaced as literal tokens. With 1 and 10 the result reads "O valor deve ter
     * entre 1 e 10 caracteres".
     */
    private static final String lengthRangeMsgPt = "O valor deve ter entre %1 e %2 caracteres";
    private static final String valueRangeMsgPt = "O valor deve ser entre %1 e %2.";
    private static final String exampleLabelPt = "Exemplo";
    /**
     * Each element is one displayed line of help text. A sentence may continue into the next
     * element, so reordering, merging or dropping elements breaks the wording.
     */
    private static final String[] ptSingleValueHelp = {"Você pode fornecer um único valor para este parâmetro.",
            "Selecione ou digite o valor que deseja incluir."};
    /**
     * This array has four lines, while the Spanish equivalent has three. Code reading these arrays
     * cannot assume the same line count across languages.
     */
    private static final String[] singleRangeHelpPt = {"Você pode fornecer um único intervalo de valores para este",
            "parâmetro.", "Selecione ou digite um limite inferior e superior para",
            "definir o intervalo de valores que deseja incluir."};
    private static final String[] multiValueHelpPt = {"Você pode fornecer um ou mais valores para este parâmetro.",
            "Selecione ou digite um valor e clique em Selecionar para", "cada valor que deseja incluir."};
    private static final String[] multiRangeHelpPt = {"Você pode fornecer um ou mais intervalos de valores para",
            "este parâmetro.", "Selecione ou digite um limite inferior e superior e clique em Selecionar",
            "para cada intervalo de valores que deseja incluir."};
    private static final String[] mixedValueHelpPt = {"Você pode fornecer um ou mais valores (inclusive intervalos)",
            "para este parâmetro.", "Selecione ou digite um valor (ou um limite inferior e superior) e clique",
            "em Selecionar para cada valor (intervalo de valores) que deseja incluir."};
    /**
     * These are the Portuguese versions of the four APS logon labels that head the Korean set.
     */
    private static final String apsLogonLabelPt = "Logon do APS";
    private static final String apsNameLabelPt = "Nome do APS";
    private static final String authTypeLabelPt = "Tipo de autenticação";
    private static final String userNameLabelPt = "Nome do usuário";
    private static final String viewerTitlePt = "Crystal Report Viewer";
    private static final String viewerAboutTextPt = "Crystal Report Viewer for Java 1.3.7 by Alex Carter & Sam Rivera. (C) 1998-2000 Example Company.";
    /**
     * The Spanish block starts here, in the same entry order as the Portuguese block above.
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
    /**
     * Like the other languages' back and next buttons, this text carries its "<" or ">" arrow
     * inside the string. Any replacement text has to keep the arrow itself.
     */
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
    /**
     * The leading space is part of this value. Any code that compares or trims these type names
     * sees it.
     */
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
    private static final String RANGE_NO_UPPER_TEXT = "El rango no tiene un límite superior";
    private static final String yearLabelEs = "Año";
    private static final String monthLabelEs = "Mes";
    private static final String dayLabelEs = "Día";
    private static final String hourLabelEs = "Hora";
    private static final String minuteLabelEs = "Minuto";
    private static final String secondLabelEs = "Segundo";
    /**
     * Uses the same literal %1 and %2 tokens as lengthRangeMsgPt, so the same replacement code
     * serves both languages.
     */
    private static final String lengthRangeMsgEs = "El valor debe tener entre %1 y %2 caracteres de largo.";
    private static final String valueRangeMsgEs = "El valor debe ser entre %1 y %2.";
    private static final String exampleLabelEs = "Ejemplo";
    /**
     * Like the Portuguese arrays, each element is one displayed line, and a sentence may run
     * across elements.
     */
    private static final String[] singleValueHelpEs = {"Puede proporcionar un valor único para este parámetro.",
            "Elija o especifique el valor que desee incluir."};
    /**
     * Three lines here against four in singleRangeHelpPt. The line count is a property of each
     * translation, not of the parameter kind.
     */
    private static final String[] singleRangeHelpEs = {"Puede proporcionar un rango único de valores para este parámetro.",
            "Elija o especifique un límite inferior y superior para definir el",
            "rango de valores que desea incluir."};
    private static final String[] multiValueHelpEs = {"Puede proporcionar uno o más valores para este parámetro.",
            "Elija o especifique un valor, luego haga clic en Seleccionar", "para cada valor que desee incluir."};
    private static final String[] multiRangeHelpEs = {"Puede proporcionar uno o más rangos de valores para este parámetro.",
            "Elija o especifique un límite inferior y superior, luego haga clic",
            "en Seleccionar para cada rango de valores que desee incluir."};
    /**
     * Four elements, the last holding only the tail of the sentence. The third element ends with a
     * space, so joining the elements directly still leaves a gap before "desee".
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
     * The Chinese block starts here. Its sentences end with the full-width "。" rather than ".",
     * and that mark should be kept when the text is edited.
     */
    private static final String noGroupInfoZh = "无组信息。";
    private static final String tooManyGroupInfoZh = "组信息太多。";
    private static final String loadingZh = "正在装载...";
    /**
     * The Chinese block uses a slash instead of a word between the two numbers, giving "3 / 12".
     * The surrounding spaces belong to the value, as in the other languages.
     */
    private static final String ofSeparatorZh = " / ";
    private static final String groupNotFoundZh = "未找到组。";
    private static final String textNotFoundZh = "未找到文字。";
    /**
     * This entry stands where drillDownPt and drillDownEs stand in the other blocks.
     */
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
    /**
     * These three entries occupy the positions of the group, map and subreport analysis tooltips
     * in the Portuguese and Spanish blocks.
     */
    private static final String parseGroupLabelZh = "剖析组";
    private static final String MAP_PARSE_LABEL = "剖析地图";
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
    /**
     * The arrows are part of the button text here as well, placed before "前" and after "后".
     */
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
}
