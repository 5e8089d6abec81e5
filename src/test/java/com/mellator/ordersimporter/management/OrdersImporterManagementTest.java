/*
 * Runs the importer against a temporary directory, backed by an in-memory H2 database. The test
 * checks that a file moved in is stored as orders and archived into a dated processed folder under
 * a numbered name, and that a second file is also picked up.
 */
package com.mellator.ordersimporter.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mellator.ordersimporter.domain.Order;
import com.mellator.ordersimporter.repository.OrderRepository;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

@SpringBootTest(properties = "spring.datasource.url=jdbc:h2:mem:test")
class OrdersImporterManagementTest {

    @Autowired
    OrdersImporterManagement ordersImporterManagement;

    @Autowired
    OrderRepository orderRepository;

    @TempDir
    Path staging;

    @TempDir
    Path watched;

    @Test
    void importsCompleteOrdersOfEachFileMovedIn() throws Exception {
        // start blocks, so it runs on a daemon thread that will not keep the JVM alive after the
        // test.
        Thread watcher = new Thread(() -> ordersImporterManagement.start(new String[]{watched.toString()}));
        watcher.setDaemon(true);
        watcher.start();
        // Gives the watcher time to register. A file arriving earlier would produce no create
        // event.
        Thread.sleep(1000);

        moveIn("orders.csv");
        // The resource has four rows, but two lack fields (see the parser test), so exactly two
        // orders are expected.
        awaitOrders(2);
        List<String> names = new ArrayList<>();
        orderRepository.findAll().forEach(order -> names.add(order.getCustomerName()));
        assertEquals(List.of("Claire Gute", "Darrin Van Huff"), names);

        // The archive folder name follows the pattern processed_yyyy_MM_dd, using today's date.
        Path processed = watched.resolve("processed_" + LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy_MM_dd")));
        try (Stream<Path> files = Files.list(processed)) {
            // The archived copy is renamed to orders_ followed by digits, then .csv.
            assertTrue(files.map(file -> file.getFileName().toString()).toList().get(0).matches("orders_\\d+\\.csv"));
        }
        assertTrue(Files.notExists(watched.resolve("orders.csv")));

        moveIn("more.csv");
        // A second file with the same rows adds two more orders, for four in total.
        awaitOrders(4);
    }

    private void moveIn(String name) throws Exception {
        // Staging first and then moving atomically means the watcher only ever sees a complete
        // file.
        Path file = Files.copy(Paths.get("src/test/resources/orders.csv"), staging.resolve(name));
        Files.move(file, watched.resolve(name), StandardCopyOption.ATOMIC_MOVE);
    }

    private void awaitOrders(long count) throws InterruptedException {
        // Polls up to 100 times at 100 ms, about ten seconds, then asserts the exact count.
        for (int i = 0; i < 100 && orderRepository.count() < count; i++) {
            Thread.sleep(100);
        }
        assertEquals(count, orderRepository.count());
    }
}
