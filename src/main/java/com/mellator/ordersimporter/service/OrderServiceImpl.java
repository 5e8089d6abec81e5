/*
 * Persists orders through the Spring Data repository inside transactions and forwards order lists
 * to the logging notifier.
 */
package com.mellator.ordersimporter.service;

import com.mellator.ordersimporter.domain.Order;
import com.mellator.ordersimporter.repository.OrderRepository;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class OrderServiceImpl implements OrderService {

    private static final Logger log = LoggerFactory.getLogger(OrderServiceImpl.class);

    private OrderRepository orderRepository;

    private NotificationService notificationService;

    /**
     * Two NotificationService beans exist, so without this qualifier the injection would be
     * ambiguous and startup would fail.
     */
    public OrderServiceImpl(OrderRepository orderRepository, @Qualifier("loggingNotificationService") NotificationService notificationService) {
        this.orderRepository = orderRepository;
        this.notificationService = notificationService;
    }

    /**
     * All saves in the batch share one transaction, so a runtime failure on any order rolls back
     * the whole list.
     */
    @Transactional
    @Override
    public void save(List<Order> orders) {
        orderRepository.saveAll(orders);
    }

    @Transactional
    @Override
    public void save(Order order) {
        orderRepository.save(order);
    }

    @Override
    @Async
    public void notify(List<Order> orders) {
        notificationService.notify(orders);
    }
}
