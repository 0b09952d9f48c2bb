/*
 * Selects the data cells whose value satisfies a comparison the user types, such as ">= 10" or "<
 * 5". The action shows a dialog, parses the text into an operator and a compared value, clears the
 * selection, and then walks the data-cell grid. Each non-empty cell with a numeric or date/time
 * format is tested against the compared value. Cell text and compared text are both converted to
 * doubles through the cell's own format. The help button is created once in the constructor and
 * reused in every dialog.
 */
package com.ibm.statistics.lighttable.ui.actions.menu_actions;

import com.ibm.statistics.lighttable.LightPivotTable;
import com.ibm.statistics.lighttable.data.CellData;
import com.ibm.statistics.lighttable.ui.LtEditorInfo;
import com.ibm.statistics.lighttable.ui.LtResUtil;
import com.ibm.statistics.lighttable.ui.actions.LtBaseAction;
import com.spss.java_client.core.documents.data.dictionary.FormatType;
import com.spss.java_client.core.documents.data.dictionary.SPSS_Format;
import com.spss.shared.core_tools.format.CellValueFormatter;
import com.spss.shared.core_tools.format.ValueFormatter;
import com.spss.uitools.help.StatsHelp;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Date;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.InternationalFormatter;

/**
 * Select cells by expression
 * 
 */
public class SelectCellsByExpressionAction extends LtBaseAction{
    static String copyright(){return "\n\n(C) Copyright Example Vendor 1989, 2013.\n\n";}

    private JButton mHelpButton;

    public SelectCellsByExpressionAction(LtEditorInfo editorInfo) {
        super("SelectCellsByExpression", editorInfo);
        // The button opens the footnote help topic; it is placed in the dialog's option row next
        // to OK.
        mHelpButton = new JButton(LtResUtil.getString("IDS_HELP"));
        mHelpButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                StatsHelp.getStatsHelp().showHelp(StatsHelp.Book.BASE, "idh_idd_footnote");
            }
        });
        mEditorInfo.setupMacHelpButton(mHelpButton);
    }

    public void actionPerformed(ActionEvent e) {
        String inputText = showInputDialog();
        // Fewer than three characters cannot hold both an operator and a value, so shorter input
        // is ignored, as is a cancelled dialog (null).
        if (inputText != null && inputText.length() >= 3) {
            Expression expression = new Expression(inputText);
            ExpressionOperator operator = expression.getOperator();
            String comparedText = expression.getComparedValueText();

            if (operator != null && comparedText != null) {
                // Only leading whitespace is removed; for example "> 12.5" leaves " 12.5", which
                // becomes "12.5".
                comparedText = comparedText.replaceAll("^\\s+", "");
                // The old selection is cleared only once a valid operator and value have been
                // parsed.
                mEditorInfo.getSelectionMgr().clearSelection();
                LightPivotTable tableModel = mEditorInfo.getLightPivotTable();
                // The first data row lies below an optional title row, the layer label rows (only
                // when the layer area has height) and the corner rows; for example a title, 2
                // layer rows and a corner height of 3 give a start row of 6.
                int titleRow = tableModel.getTitleCellBounds().height > 0 ? 1 : 0;
                int layerRow = tableModel.getLayerCellBounds().height > 0 ? tableModel.getlayerLabelRowCount() : 0;
                Dimension cornerDimension = tableModel.getCornerCellDimensions();
                Dimension dataCellDimension = tableModel.getTableCellDimensions();
                int startRowIndex = titleRow + layerRow + cornerDimension.height;
                // Data columns start right after the corner columns.
                int startColIndex = cornerDimension.width;

                for (int rowIndex = startRowIndex; rowIndex <= (startRowIndex + dataCellDimension.height); rowIndex++) {
                    for (int colIndex = startColIndex; colIndex < dataCellDimension.width; colIndex++) {
                        CellData cellData = tableModel.getCell(rowIndex, colIndex);
                        String cellValue = getCellValue(cellData);
                        if (cellValue != null && cellValue.length() > 0) {
                            if (checkDataCells(operator, cellData, comparedText)) {
                                // The third argument is true so that each match is added to the
                                // selection built up so far.
                                mEditorInfo.getSelectionMgr().selectCell(rowIndex, colIndex, true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the typed text only when the first option (OK) is chosen; a closed or cancelled
     * dialog returns null.
     */
    private String showInputDialog() {
        String result = null;
        // The help button is a component option, so clicking it runs its own listener and does not
        // produce the OK result.
        Object[] options = new Object[] { LtResUtil.getString("IDS_OK"), mHelpButton };
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
        panel.add(new JLabel(LtResUtil.getString("SelectCellsByExpression_Input")));
        JTextField field = new JTextField(10);
        panel.add(field);

        if (JOptionPane.showOptionDialog(null, panel, LtResUtil.getString("SelectCellsByExpression"),
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, null) == JOptionPane.OK_OPTION) {
            result = field.getText();
        }

        return result;
    }

    private String getCellValue(CellData cellData) {
        String cellValue = null;
        if (cellData != null) {
            cellValue = cellData.getCellText();
        }
        return cellValue;
    }

    /**
     * Returns true when the cell's value compares true against the compared text under the
     * operator. Cells without a numeric or date/time format, and cells whose kind does not match
     * the kind of the compared text, always give false.
     */
    private boolean checkDataCells(ExpressionOperator operator, CellData cellData, String comparedText) {
        boolean ret = false;
        SPSS_Format spssFormat = cellData.getSPSSFormat();
        FormatType formatType = spssFormat.getFormatType();

        // Only numeric or date cells are compared, and the compared text must be of the same kind
        // (a plain number for numeric cells, a non-number for date cells)
        if (formatType.isNumericFormat() || formatType.isDateOrTimeFormat()) {

            if ((isNumericString(comparedText) && spssFormat.getFormatType().isDateOrTimeFormat())
                    || (!isNumericString(comparedText) && !spssFormat.getFormatType().isDateOrTimeFormat())) {
                return ret;
            }
        } else {
            return ret;
        }

        // If either text fails to parse it becomes NaN, and every comparison with NaN is false, so
        // such a cell is not selected.
        double decimalCellValue = getNumber(spssFormat, cellData.getCellText());
        double decimalComparedText = getNumber(spssFormat, comparedText);

        if (operator == ExpressionOperator.lessThan) {
            ret = decimalCellValue < decimalComparedText;
        } else if (operator == ExpressionOperator.lessThanOrEqual) {
            ret = decimalCellValue <= decimalComparedText;
        } else if (operator == ExpressionOperator.greatThan) {
            ret = decimalCellValue > decimalComparedText;
        } else if (operator == ExpressionOperator.greatThanOrEqual) {
            ret = decimalCellValue >= decimalComparedText;
        }

        return ret;
    }

    /**
     * Date/time formats are parsed with a formatter built from the cell's format, and the
     * resulting Date's milliseconds are converted to the table's double value. Other formats use
     * the table locale's NumberFormat, which parses the leading number of the text. Null format or
     * unparsable text gives NaN.
     */
    private double getNumber(SPSS_Format spssFormat, String value) {
        double decimalValue = Double.NaN;
        try {
            if (spssFormat != null) {
                if (spssFormat.getFormatType().isDateOrTimeFormat()) {
                    InternationalFormatter formatter = new InternationalFormatter();
                    CellValueFormatter valueFormatter = new CellValueFormatter();
                    formatter.setFormat(valueFormatter.buildFormatter(spssFormat));
                    Object obj = formatter.stringToValue(value);
                    if (obj instanceof Date) {
                        decimalValue = ValueFormatter.convertJavaDateLongToDouble(((Date) obj).getTime());
                    }
                } else {
                    NumberFormat formatter = NumberFormat.getNumberInstance(mEditorInfo.getLightPivotTable()
                            .getFormatSettings().getLocale());
                    decimalValue = formatter.parse(value).doubleValue();
                }
            }
        } catch (ParseException e) {
            // unparsable text yields NaN
        }

        return decimalValue;
    }

    /**
     * Text counts as numeric only when every character is a digit, the locale's decimal separator
     * or '.'; any other character, including a sign or a grouping separator, makes it false. Empty
     * text counts as numeric.
     */
    private boolean isNumericString(String comparedValueText) {
        boolean isNumericString = true;
        char[] charOfString = comparedValueText.toCharArray();
        DecimalFormatSymbols decimalFormat = new DecimalFormatSymbols(mEditorInfo.getLightPivotTable()
                .getFormatSettings().getLocale());
        for (char i : charOfString) {
            if (!Character.isDigit(i)) {
                if (i == decimalFormat.getDecimalSeparator() || i == '.') {
                    continue;
                } else {
                    isNumericString = false;
                    break;
                }
            } else {
                continue;
            }
        }
        return isNumericString;
    }

    /**
     * Only the four ordering comparisons exist; equality has no operator.
     */
    enum ExpressionOperator {
        greatThan, greatThanOrEqual, lessThan, lessThanOrEqual
    };

    /**
     * Splits the input at the first operator found; any text before the operator is ignored.
     */
    class Expression {
        private String comparedValueText;
        private ExpressionOperator operator;

        Expression(String inputText) {
            parse(inputText);
        }

        ExpressionOperator getOperator() {
            return operator;
        }

        String getComparedValueText() {
            return comparedValueText;
        }

        /**
         * Two-character operators are tested before single ones; testing ">" first would split
         * ">=5" at '>' and leave "=5" as the value. When no operator is found both fields stay
         * null.
         */
        private void parse(String inputText) {
            int index = -1;

            if ((index = inputText.indexOf("<=")) > -1) {
                operator = SelectCellsByExpressionAction.ExpressionOperator.lessThanOrEqual;
                comparedValueText = inputText.substring(index + 2);
                return;
            }

            if ((index = inputText.indexOf(">=")) > -1) {
                operator = SelectCellsByExpressionAction.ExpressionOperator.greatThanOrEqual;
                comparedValueText = inputText.substring(index + 2);
                return;
            }

            if ((index = inputText.indexOf(">")) > -1) {
                operator = SelectCellsByExpressionAction.ExpressionOperator.greatThan;
                comparedValueText = inputText.substring(index + 1);
                return;
            }

            if ((index = inputText.indexOf("<")) > -1) {
                operator = SelectCellsByExpressionAction.ExpressionOperator.lessThan;
                comparedValueText = inputText.substring(index + 1);
            }
        }
    }
}
