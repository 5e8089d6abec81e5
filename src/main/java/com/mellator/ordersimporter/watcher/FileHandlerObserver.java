/*
 * Reads the orders parsed from one file and splits them into complete and incomplete ones. The
 * incomplete group goes to the order service's notify in one call. Each complete order is then
 * saved on its own, and a failed save is logged without stopping the rest.
 */
package com.mellator.ordersimporter.watcher;

import com.mellator.ordersimporter.domain.Order;
import com.mellator.ordersimporter.parser.FileParser;
import com.mellator.ordersimporter.service.OrderService;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;

public class FileHandlerObserver implements Observer {
    private static final Logger log = LoggerFactory.getLogger(FileHandlerObserver.class);

    private OrderService orderService;
    private FileParser fileParser;

    /**
     * The qualifier picks the parser bean named "csvFileParser" when more than one FileParser
     * exists.
     */
    public FileHandlerObserver(OrderService orderService, @Qualifier("csvFileParser") FileParser fileParser){
        this.orderService = orderService;
        this.fileParser = fileParser;
    }

    @Override
    public void handleFile(String filePath) {
        List<Order> orders = fileParser.parse(filePath);
        // true: orders with every field filled in, false: orders with at least one empty or unreadable field
        Map<Boolean, List<Order>> orderMap = orders.stream()
                .collect(Collectors.partitioningBy(
                        order -> !"".equals(order.getOrderId()) && order.getOrderDate() != null
                && order.getShipDate() != null && order.getQuantity() != null && order.getDiscount() != null
                && order.getProfit() != null && !"".equals(order.getProductId()) && !"".equals(order.getCustomerName())
                && !"".equals(order.getCategory()) && !"".equals(order.getCustomerId())
                ));
        // partitioningBy always puts both true and false keys in the map, so these lookups give
        // lists that may be empty but are never null.
        orderService.notify(orderMap.get(false));
        for(Order order: orderMap.get(true)) {
            // The try sits inside the loop so that one failing save skips only that order.
            try {
                orderService.save(order);
            }catch (Exception ex){
                log.error("Error to save " + order.toString() + " into database: " + ex.getMessage());
            }
        }
    }
}
