/*
 * Reads an orders CSV into Order objects. parse first calls the inherited preProcess, which moves
 * the file into a dated processed folder, then reads the moved copy with Commons CSV. The 21
 * CSVHeader values are given as the header, so each cell is named by its column position. Every
 * data row becomes one Order, and date or number cells that fail to parse become null instead of
 * stopping the file.
 */
package com.mellator.ordersimporter.parser;

import com.mellator.ordersimporter.domain.CSVHeader;
import com.mellator.ordersimporter.domain.Order;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSVFileParser extends AbstractFileParser {
    private static final Logger log = LoggerFactory.getLogger(CSVFileParser.class);
    /**
     * Two-digit years fall in 2000–2099, so "05.03.21" parses to 5 March 2021.
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("dd.MM.yy");

    /**
     *  Moves the input file aside and parses its rows into orders, skipping the header row.
     */
    @Override
    public List<Order> parse(String filePath) {
        // Kept outside the try so the rows read before an IOException are still returned.
        List<Order> orders = new ArrayList<>();
        
        // preProcess runs before the reader opens, so the file has already left its original path
        // and the moved copy is read; both resources close in reverse order.
        try (final BufferedReader reader = Files.newBufferedReader(preProcess(filePath));
             CSVParser csvParser = new CSVParser(reader, CSVFormat.DEFAULT
                    .withHeader(Arrays.stream(CSVHeader.values())
                            .map(CSVHeader::value)
                            .toArray(String[]::new)
                    )
                    .withIgnoreHeaderCase()
                    .withTrim())) {

            for (CSVRecord csvRecord : csvParser) {
                // With explicit header names, the file's own header line comes back as record 1;
                // without this skip its text would become an order with null dates and numbers.
                if (csvRecord.getRecordNumber() == 1L) { // skip header
                    continue;
                }

                // Twelve of the 21 columns are mapped. Text cells are copied as read after
                // trimming, and dates and numbers go through parseOrNull, so "" for Quantity gives
                // a null quantity.
                Order order = Order.builder()
                        .orderId(csvRecord.get(CSVHeader.ORDER_ID.value()))
                        .orderDate(parseOrNull(csvRecord.get(CSVHeader.ORDER_DATE.value()), value -> LocalDate.parse(value, DATE_TIME_FORMATTER)))
                        .shipDate(parseOrNull(csvRecord.get(CSVHeader.SHIP_DATE.value()), value -> LocalDate.parse(value, DATE_TIME_FORMATTER)))
                        .shipMode(csvRecord.get(CSVHeader.SHIP_MODE.value()))
                        .quantity(parseOrNull(csvRecord.get(CSVHeader.QUANTITY.value()), Integer::parseInt))
                        .discount(parseOrNull(csvRecord.get(CSVHeader.DISCOUNT.value()), Double::parseDouble))
                        .profit(parseOrNull(csvRecord.get(CSVHeader.PROFIT.value()), Double::parseDouble))
                        .productId(csvRecord.get(CSVHeader.PRODUCT_ID.value()))
                        .customerName(csvRecord.get(CSVHeader.CUSTOMER_NAME.value()))
                        .category(csvRecord.get(CSVHeader.CATEGORY.value()))
                        .customerId(csvRecord.get(CSVHeader.CUSTOMER_ID.value()))
                        .productName(csvRecord.get(CSVHeader.PRODUCT_NAME.value()))
                        .build();
                orders.add(order);
            }
        } catch (IOException ex) {
            // The error is only logged, so the caller receives the orders collected so far,
            // possibly none.
            log.error("Error when parsing file: ", ex);
        }

        return orders;
    }

    /**
     *  Gives null for an empty or malformed value, so that its order is reported as invalid.
     */
    private static <T> T parseOrNull(String value, Function<String, T> parser) {
        // Only DateTimeParseException and NumberFormatException are caught; any other exception
        // from the parser function still escapes.
        try {
            return parser.apply(value);
        } catch (DateTimeParseException | NumberFormatException ex) {
            return null;
        }
    }
}
