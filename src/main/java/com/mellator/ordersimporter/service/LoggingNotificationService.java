/*
 * Reports orders by writing each one's toString at error level between start and end banner lines,
 * so one batch shows as one block in the log.
 */
package com.mellator.ordersimporter.service;

import com.mellator.ordersimporter.domain.Order;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("loggingNotificationService")
public class LoggingNotificationService implements NotificationService {

    private static final Logger log = LoggerFactory.getLogger(LoggingNotificationService.class);

    @Override
    public void notify(List<Order> orders) {

        // A null or empty list writes nothing, not even the banners.
        if (CollectionUtils.isEmpty(orders)) {
            return;
        }

        log.error("================================= Invalid orders ./START ==========================================");

        // One log line per order, in list order.
        orders.forEach(order -> {
            log.error(order.toString());
        });

        log.error("================================= Invalid orders ./END ===========================================");

    }
}
