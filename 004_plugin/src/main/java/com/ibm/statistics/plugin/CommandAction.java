/*
 * Declares a flat list of command identifiers with no fields, constructors or methods, so each
 * constant is known only by its name and by the ordinal its position in the list gives it.
 */
package com.ibm.statistics.plugin;

/**
 * Unlike Alignment and CellValueFormat, which store an explicit int through their constructors,
 * this enum holds no value of its own, so any number taken from a constant is its ordinal(), fixed
 * by where it appears below.
 */
public enum CommandAction {
       /**
        * Ordinals start at zero in declaration order: kUnknown is 0, kSubmit 1, kIsBackendReady 2,
        * and kPostSpssOutput on the next line is 7, so inserting, removing or reordering a
        * constant shifts the ordinal of every constant after it.
        */
       kUnknown, kSubmit, kIsBackendReady, kIsXDriven, kStartSpss,kStopSpss,kQueueCommandPart,
       kPostSpssOutput, kGetVariableCount, kGetRowCount, kGetVariableName,kGetVariableLabel,
       kGetVariableType,kGetVariableFormat,kGetVariableMeasurementLevel,kCreateXPathDictionary,kRemoveXPathHandle,
       kEvaluateXPath, kGetStringListLength, kGetStringFromList, kRemoveStringList, kGetXmlUtf16,
       kGetImage, kGetSetting, kGetOMSTagList, kGetHandleList, kGetNumericValue,
       kGetStringValue, kNextCase, kRemoveCaseCursor, kGetVariableFormatType, kGetCursorPosition,
       kGetVarCMissingValues, kGetVarNMissingValues, kMakeCaseCursor, kHasCursor, kStartPivotTable,
       kAddOutlineFootnotes, kAddProcFootnotes, kAddTitleFootnotes, kHidePivotTableTitle,kPivotTableCaption,
       kAddCaptionFootnotes, kMinDataColumnWidth, kMaxDataColumnWidth, kAddDimension, kAddDimFootnotes,
       kSetFormatSpecCoefficient,kSetFormatSpecCoefficientSE,kSetFormatSpecCoefficientVar,kSetFormatSpecCorrelation,kSetFormatSpecGeneralStat,
       kSetFormatSpecMean,kSetFormatSpecCount,kSetFormatSpecPercent,kSetFormatSpecPercentNoSign,kSetFormatSpecProportion,
       kSetFormatSpecSignificance,kSetFormatSpecResidual,kSetFormatSpecVariable,kSetFormatSpecStdDev,kSetFormatSpecDifference,kSetFormatSpecSum,
       kAddNumberCategory, kAddStringCategory, kAddVarNameCategory,kAddVarValueDoubleCategory, kAddVarValueStringCategory,
       kAddCategoryFootnotes, kSetNumberCell,kSetStringCell, kSetVarNameCell, kSetVarValueDoubleCell, kSetVarValueStringCell,
       kAddCellFootnotes,kAddTextBlock, kSplitChange,kGetSpssOutputWidth, kGetSplitVariableNames, kStartProcedure,
       kEndProcedure,kSetVarNameAndType,kSetVarLabel,kSetVarCValueLabel,kSetVarNValueLabel, kSetVarCMissingValues, kSetVarNMissingValues,
       kSetVarMeasureLevel, kSetVarAlignment, kSetVarFormat,kCommitHeader,kSetValueChar,kSetValueNumeric,kCommitCaseRecord,
       kCommitNewCase,kEndChanges,kIsEndSplit, kGetVarAttributeNames,kGetDataFileAttributeNames,kFreeAttributeNames, kGetVarAttributes, kGetDataFileAttributes,kFreeAttributes,
       /**
        * Constants ending in InProcDS here, and those ending in InDS further down, are distinct
        * values from the similarly named ones above, each with its own name and ordinal.
        */
       kSetVarAttributes,kGetRowCountInProcDS,kGetVariableCountInProcDS,kGetVariableFormatInProcDS,kGetVariableLabelInProcDS,
       kGetVariableMeasurementLevelInProcDS,kGetVariableNameInProcDS,kGetVariableTypeInProcDS, kGetVarAttributeNamesInProcDS,
       kGetDataFileAttributeNamesInProcDS,kGetVarAttributesInProcDS,kGetDataFileAttributesInProcDS,kGetVarCMissingValuesInProcDS,
       kGetVarNMissingValuesInProcDS,kGetVariableFormatTypeInProcDS,kHasProcedure, kGetWeightVar, kGetSPSSLowHigh, kResetDataPass,
       kAllocNewVarsBuffer, kSetOneVarNameAndType, kGetNValueLabels, kFreeNValueLabels, kGetCValueLabels, kFreeCValueLabels,
       kIsNeedCache,kGetSystemMissingValue,kValidateVarName,kSetXDriveMode,kGetXDriveMode,kStartDataStep,kEndDataStep,
       kCreateDataset,kSetDatasetName,kGetNewDatasetName,kGetActive,kSetActive,kCopyDataset,kGetSpssDatasets, kGetOpenedSpssDatasets,
       kGetDatastepDatasets,kFreeStringArray,kFreeString,kCloseDataset,kInsertVariable,kDeleteVariable,kGetVarCountInDS,
       kGetVarNameInDS,kSetVarNameInDS,kGetVarLabelInDS, kSetVarLabelInDS,kGetVarTypeInDS,kSetVarTypeInDS,kGetVarFormatInDS,
       kSetVarFormatInDS,kGetVarAlignmentInDS,kSetVarAlignmentInDS,kGetVarMeasurementLevelInDS,kSetVarMeasurementLevelInDS,
       kGetVarNMissingValuesInDS,kGetVarCMissingValuesInDS,kSetVarNMissingValuesInDS, kSetVarCMissingValuesInDS,kGetVarAttributesNameInDS,
       kGetVarAttributesInDS,kSetVarAttributesInDS,kDelVarAttributesInDS,kSetDataFileAttributesInDS,kGetVarNValueLabelInDS,
       kFreeDoubleArray,kGetVarCValueLabelInDS, kSetVarNValueLabelInDS, kSetVarCValueLabelInDS,kDelVarValueLabelInDS,
       kDelVarNValueLabelInDS,kDelVarCValueLabelInDS,kInsertCase,kDeleteCase,kGetCaseCountInDS,kGetNCellValue,kGetCCellValue,
       kSetNCellValue,kSetCCellValue,kIsUTF8mode,kGetMultiResponseSetNames,kGetMultiResponseSet,kSetMultiResponseSetInDS,
       kGetMultiResponseSetNamesInProcDS,kGetMultiResponseSetInProcDS,kGetDataFileAttributeNamesInDS,kGetDataFileAttributesInDS,
       kGetMultiResponseSetNamesInDS,kGetMultiResponseSetInDS,kGetVarColumnWidthInDS,kSetVarColumnWidthInDS,kSaveFileInDS,kDelDataFileAttributesInDS,
       kDelMultiResponseSetInDS, kStopReceiveXdApiThread,kGetGraphic,kGetSPSSLocale,kGetOutputLanguage,kSetOutputLanguage,
       /**
        * valueOf(String) matches names exactly and is case-sensitive, so spellings that break the
        * pattern, such as kfetch_row, must be kept as written for any lookup by name to succeed.
        */
       kfetch_row,kGetDataFromXD,kCommitDataInDS,kGetCLocale,kGetNestDepth,kGetHostAppNameAndVersion,kGetHostAppName,kGetHostAppVersion,
       kGetHostAppCopyright,kSetHostAppNameAndVersion,kSetHostAppCopyright,kGetFileHandles,kSetDateCell,kGetCursorData,kTransCode,kCommitManyCases,
       kGetDataStep,kGetVariableRole,kGetVariableRoleInProcDS,kSetVarRole, kGetVarRoleInDS, kSetVarRoleInDS, kNextCasePtr,kCommitDataSet,kGetModelerServerMode,
       /**
        * kSetModelerServerMode is the last constant, so appending a new command after it is the
        * one change that leaves every existing ordinal as it is.
        */
       kSetModelerServerMode
       }
