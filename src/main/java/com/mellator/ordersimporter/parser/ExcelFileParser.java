/*
 * Registered as the excelFileParser bean and keeps the inherited preProcess, but it is not the
 * parser given to the observer.
 */
package com.mellator.ordersimporter.parser;

import com.mellator.ordersimporter.domain.Order;

import java.util.List;

public class ExcelFileParser extends AbstractFileParser {

    @Override
    public List<Order> parse(String filePath) {
        throw new UnsupportedOperationException("Excel file parser has not been supported yet!");
    }
}
