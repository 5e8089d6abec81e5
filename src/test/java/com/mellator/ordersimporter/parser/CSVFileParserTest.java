/*
 * Tests CSVFileParser on the shared orders.csv resource. The header is skipped and each of the
 * four data rows becomes an Order with its columns mapped to fields. Blank text stays an empty
 * string, while a missing date or quantity becomes null. A missing path yields an empty list
 * instead of an exception.
 */
package com.mellator.ordersimporter.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mellator.ordersimporter.domain.Order;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CSVFileParserTest {

    @TempDir
    Path dir;

    @Test
    void parsesRowsAfterHeaderIntoFields() throws Exception {
        Path file = Files.copy(Paths.get("src/test/resources/orders.csv"), dir.resolve("orders.csv"));

        List<Order> orders = new CSVFileParser().parse(file.toString());

        // Four data rows follow the header line.
        assertEquals(4, orders.size());
        Order order = orders.get(0);
        assertEquals("CA-2016-152156", order.getOrderId());
        assertEquals(LocalDate.of(2016, 11, 8), order.getOrderDate());
        assertEquals(LocalDate.of(2016, 11, 11), order.getShipDate());
        assertEquals("Second Class", order.getShipMode());
        assertEquals("CG-12520", order.getCustomerId());
        assertEquals("Claire Gute", order.getCustomerName());
        assertEquals("FUR-BO-10001798", order.getProductId());
        assertEquals("Furniture", order.getCategory());
        assertEquals("Bush Somerset Collection Bookcase, Oak", order.getProductName());
        assertEquals(2, order.getQuantity());
        // Exact double comparison holds because the parsed text matches these literals.
        assertEquals(0.2, order.getDiscount());
        assertEquals(41.9136, order.getProfit());
        // An empty text cell becomes an empty string, not null.
        assertEquals("", orders.get(2).getCustomerName());
        // Missing typed values come back null instead of dropping the row.
        assertNull(orders.get(3).getOrderDate());
        assertNull(orders.get(3).getQuantity());
    }

    @Test
    void missingFileGivesNoOrders() {
        // The parser handles the missing file itself and returns an empty list.
        assertTrue(new CSVFileParser().parse(dir.resolve("missing.csv").toString()).isEmpty());
    }
}
