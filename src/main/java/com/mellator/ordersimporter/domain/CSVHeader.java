/*
 * Lists the 21 column names of the orders CSV in their expected order. CSVFileParser passes the
 * values in declaration order as the header, so moving a constant changes which column that name
 * reads.
 */
package com.mellator.ordersimporter.domain;

public enum CSVHeader {
    ROW_ID("Row ID"),
    ORDER_ID("Order ID"),
    ORDER_DATE("Order Date"),
    SHIP_DATE("Ship Date"),
    SHIP_MODE("Ship Mode"),
    CUSTOMER_ID("Customer ID"),
    CUSTOMER_NAME("Customer Name"),
    SEGMENT("Segment"),
    COUNTRY("Country"),
    CITY("City"),
    STATE("State"),
    POSTAL_CODE("Postal Code"),
    REGION("Region"),
    PRODUCT_ID("Product ID"),
    CATEGORY("Category"),
    SUB_CATEGORY("Sub-Category"),
    PRODUCT_NAME("Product Name"),
    SALES("Sales"),
    QUANTITY("Quantity"),
    DISCOUNT("Discount"),
    PROFIT("Profit");

    /**
     * Exact header text used to look up a cell; the parser compares it without regard to case.
     */
    private String value;

    CSVHeader(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
